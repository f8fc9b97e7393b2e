// Stand-in for the support library's RecyclerView: a vertical list on a plain ScrollView that creates
// and binds rows (one holder per view type) as they come into view, and reports scrolling.
package android.support.v7.widget;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Extends ScrollView, unlike RecyclerView, which is a ViewGroup that does its own scrolling.
 */
public class RecyclerView extends ScrollView {
	public static final int NO_POSITION = -1;

	public abstract static class ViewHolder {
		public final View itemView;

		public ViewHolder(View itemView) {
			this.itemView = itemView;
		}
	}

	public abstract static class Adapter {
		RecyclerView view;

		public abstract int getItemCount();

		public int getItemViewType(int position) {
			return 0;
		}

		public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

		public abstract void onBindViewHolder(ViewHolder holder, int position);

		public final void notifyDataSetChanged() {
			if (view != null) view.reset(false);
		}
	}

	public abstract static class OnScrollListener {
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		}
	}

	private final LinearLayout rows;
	private final SparseArray<ViewHolder> holders = new SparseArray<>();
	private Adapter adapter;
	private OnScrollListener scrollListener;
	private final Runnable fill = this::fill;
	private boolean scrolledPending;

	public RecyclerView(Context context) {
		super(context);
		rows = new LinearLayout(context);
		rows.setOrientation(LinearLayout.VERTICAL);
		addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setAdapter(Adapter adapter) {
		if (this.adapter != null) this.adapter.view = null;
		this.adapter = adapter;
		if (adapter != null) adapter.view = this;
		reset(true);
		scrollTo(0, 0);
	}

	public Adapter getAdapter() {
		return adapter;
	}

	/**
	 * A second call replaces the first listener; RecyclerView keeps a list and calls every
	 * listener added.
	 */
	public void addOnScrollListener(OnScrollListener listener) {
		scrollListener = listener;
	}

	/** A new adapter drops the rows and holders; a data change rebinds the rows shown and keeps the holders. */
	void reset(boolean newAdapter) {
		if (newAdapter) {
			rows.removeAllViews();
			holders.clear();
		} else {
			while (rows.getChildCount() > adapter.getItemCount()) rows.removeViewAt(rows.getChildCount() - 1);
			for (int i = 0; i < rows.getChildCount(); i++) place(i);
		}
		removeCallbacks(fill);
		post(fill);
	}

	/** Binds the holder of the position's view type (created when there is none free) and shows it at that row. */
	private int place(int position) {
		int type = adapter.getItemViewType(position);
		ViewHolder holder = holders.get(type);
		if (holder == null || holder.itemView.getParent() == rows && rows.indexOfChild(holder.itemView) != position) {
			holder = adapter.onCreateViewHolder(this, type);
			holders.put(type, holder);
		}
		adapter.onBindViewHolder(holder, position);
		View v = holder.itemView;
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		if (rows.getChildAt(position) != v) {
			if (v.getParent() != null) ((ViewGroup) v.getParent()).removeView(v);
			if (position < rows.getChildCount()) rows.removeViewAt(position);
			rows.addView(v, position, new LinearLayout.LayoutParams(lp.width, lp.height));
		}
		return lp.height;
	}

	/** Adds rows while they would show within one screen below the visible part. */
	private void fill() {
		int bottom = 0;
		for (int i = 0; i < rows.getChildCount(); i++) bottom += rows.getChildAt(i).getLayoutParams().height;
		while (adapter != null && getHeight() > 0 && rows.getChildCount() < adapter.getItemCount()
				&& bottom < getScrollY() + 2 * getHeight()) {
			bottom += place(rows.getChildCount());
			scrolledPending = true;
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (scrolledPending && scrollListener != null) {
			scrolledPending = false;
			scrollListener.onScrolled(this, 0, 0);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		removeCallbacks(fill);
		post(fill);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollListener != null) scrollListener.onScrolled(this, l - oldl, t - oldt);
		fill();
	}

	/** The first or last row that shows on screen, partly or completely; NO_POSITION when none does. */
	public int findVisiblePosition(boolean first, boolean completely) {
		int top = getScrollY(), bottom = top + getHeight();
		int n = rows.getChildCount();
		for (int k = 0; k < n; k++) {
			int i = first ? k : n - 1 - k;
			View v = rows.getChildAt(i);
			boolean shows = completely ? v.getTop() >= top && v.getBottom() <= bottom : v.getBottom() > top && v.getTop() < bottom;
			if (shows) return i;
		}
		return NO_POSITION;
	}
}
