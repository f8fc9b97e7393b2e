// Stand-in for the PagerBullet library's pager: shows one page of its adapter at a time over a row of
// bullets, on plain FrameLayout and LinearLayout views; a sideways swipe or GotoPage changes the page.
package com.porya.pagerbullet;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class PagerBulletWrapper extends ViewWrapper<FrameLayout> {
	public void Initialize(BA ba, PagerBulletAdapter adapter, String eventName) {
		Pager pager = new Pager(ba.context);
		adapter.pager = pager;
		for (View page : adapter.pages) pager.add(page);
		setObject(pager);
	}

	public void setDotsColor(int selected, int unselected) {
		Pager pager = (Pager) getObject();
		pager.selected = selected;
		pager.unselected = unselected;
		pager.show();
	}

	/** One transition here: the page is swapped in place. */
	public void setTransition(int transition) {
	}

	public int getCurrentItem() {
		return ((Pager) getObject()).current;
	}

	/** Shows the page at that index; an index outside the pages is ignored. */
	public void GotoPage(int index) {
		Pager pager = (Pager) getObject();
		if (index < 0 || index >= pager.pages.getChildCount()) return;
		pager.current = index;
		pager.show();
	}

	static class Pager extends FrameLayout {
		final FrameLayout pages;
		final LinearLayout dots;
		int current, selected = Color.WHITE, unselected = Color.GRAY;
		private final int slop, dot;
		private float downX;

		Pager(Context context) {
			super(context);
			pages = new FrameLayout(context);
			dots = new LinearLayout(context);
			addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			dot = Math.round(8 * getResources().getDisplayMetrics().density);
			LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			lp.bottomMargin = dot;
			addView(dots, lp);
			slop = ViewConfiguration.get(context).getScaledTouchSlop();
		}

		void add(View page) {
			pages.addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			View bullet = new View(getContext());
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dot, dot);
			lp.setMargins(dot / 2, 0, dot / 2, 0);
			dots.addView(bullet, lp);
			show();
		}

		/** Only the current page is visible; its bullet has the selected colour. */
		void show() {
			for (int i = 0; i < pages.getChildCount(); i++) {
				pages.getChildAt(i).setVisibility(i == current ? VISIBLE : GONE);
				GradientDrawable round = new GradientDrawable();
				round.setShape(GradientDrawable.OVAL);
				round.setColor(i == current ? selected : unselected);
				dots.getChildAt(i).setBackground(round);
			}
		}

		@Override
		public boolean onInterceptTouchEvent(MotionEvent e) {
			if (e.getActionMasked() == MotionEvent.ACTION_DOWN) downX = e.getX();
			return e.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(e.getX() - downX) > slop;
		}

		/** A swipe to the left shows the next page, to the right the previous one. */
		@Override
		public boolean onTouchEvent(MotionEvent e) {
			if (e.getActionMasked() == MotionEvent.ACTION_UP) {
				float dx = e.getX() - downX;
				int next = current + (dx < -slop ? 1 : dx > slop ? -1 : 0);
				if (next >= 0 && next < pages.getChildCount()) {
					current = next;
					show();
				}
			}
			return true;
		}
	}
}
