// Stand-in for the Amir_RecyclerView pull-to-refresh plug-in: wraps the list in a plain FrameLayout; a pull past
// its top shows a spinner and raises <event>_onrefreshstart, setRefreshing(false) <event>_onrefreshcomplete.
package com.aghajari.rvplugins;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import anywheresoftware.b4a.BA;

public class Amir_RVRefreshLayout {
	private BA ba;
	private String eventName;
	private Layout layout;
	private int background = Color.WHITE, color = Color.BLACK, width, height, elevation;

	public Builder Initializer(BA ba, String eventName, View list) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		return new Builder(list);
	}

	public Builder UpdateView() {
		return new Builder(null);
	}

	/** One indicator style here: the round spinner. */
	public void setStyle(int style) {
	}

	public void setRefreshing(boolean refreshing) {
		layout.setRefreshing(refreshing, false);
	}

	public class Builder {
		private final View list;

		Builder(View list) {
			this.list = list;
		}

		public Builder MaterialRefreshView() {
			return this;
		}

		public Builder BackgroundColor(int color) {
			background = color;
			return this;
		}

		public Builder Color(int color) {
			Amir_RVRefreshLayout.this.color = color;
			return this;
		}

		public Builder ViewHeight(int height) {
			Amir_RVRefreshLayout.this.height = height;
			return this;
		}

		public Builder ViewWidth(int width) {
			Amir_RVRefreshLayout.this.width = width;
			return this;
		}

		public Builder ShadowElevation(int elevation) {
			Amir_RVRefreshLayout.this.elevation = elevation;
			return this;
		}

		/** The first build puts the refresh layout in the list's place; each build styles the spinner. */
		public void Build() {
			if (list != null) layout = new Layout(list);
			layout.style();
		}
	}

	class Layout extends FrameLayout {
		private final View list;
		private final FrameLayout indicator;
		private final ProgressBar spinner;
		private final int slop;
		private float downY;
		private boolean pulling, refreshing;

		Layout(View list) {
			super(list.getContext());
			this.list = list;
			ViewGroup parent = (ViewGroup) list.getParent();
			int index = parent.indexOfChild(list);
			ViewGroup.LayoutParams lp = list.getLayoutParams();
			parent.removeViewAt(index);
			addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			parent.addView(this, index, lp);
			indicator = new FrameLayout(getContext());
			spinner = new ProgressBar(getContext());
			indicator.addView(spinner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			indicator.setVisibility(GONE);
			addView(indicator);
			slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
		}

		void style() {
			GradientDrawable circle = new GradientDrawable();
			circle.setShape(GradientDrawable.OVAL);
			circle.setColor(background);
			indicator.setBackground(circle);
			indicator.setElevation(elevation);
			int pad = Math.min(width, height) / 5;
			indicator.setPadding(pad, pad, pad, pad);
			indicator.setLayoutParams(new LayoutParams(width, height, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
			spinner.setIndeterminateTintList(ColorStateList.valueOf(color));
		}

		/** The spinner rests just below the top while refreshing; a pull raises the start event, the end of a refresh the complete event. */
		void setRefreshing(boolean on, boolean pulled) {
			boolean was = refreshing;
			refreshing = on;
			indicator.setVisibility(on ? VISIBLE : GONE);
			indicator.setTranslationY(on ? height / 2f : 0);
			if (on && pulled) ba.raiseEvent(Amir_RVRefreshLayout.this, eventName + "_onrefreshstart");
			if (was && !on) ba.raiseEventFromUI(Amir_RVRefreshLayout.this, eventName + "_onrefreshcomplete");
		}

		@Override
		public boolean onInterceptTouchEvent(MotionEvent e) {
			if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
				downY = e.getY();
				pulling = false;
			} else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && !list.canScrollVertically(-1)
					&& e.getY() - downY > slop) {
				pulling = true;
			}
			return pulling;
		}

		@Override
		public boolean onTouchEvent(MotionEvent e) {
			float pull = (e.getY() - downY) / 2;
			switch (e.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				return true;
			case MotionEvent.ACTION_MOVE:
				if (!pulling) return true;
				indicator.setVisibility(VISIBLE);
				indicator.setTranslationY(Math.min(pull, 3f * height) - height);
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (pulling) setRefreshing(e.getActionMasked() == MotionEvent.ACTION_UP && pull >= 2f * height, true);
				pulling = false;
				return true;
			}
			return false;
		}
	}
}
