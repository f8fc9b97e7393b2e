// Stand-in for the Amir_RecyclerView library's list view: the support RecyclerView stand-in, raising
// <event>_onscrolled(int dx, int dy) as it scrolls.
package com.aghajari.rv;

import android.support.v7.widget.RecyclerView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class Amir_RecyclerView extends ViewWrapper<RecyclerView> {
	public Builder Initializer(BA ba, String eventName) {
		return new Builder(ba, eventName.toLowerCase(BA.cul));
	}

	public class Builder {
		private final BA ba;
		private final String eventName;

		Builder(BA ba, String eventName) {
			this.ba = ba;
			this.eventName = eventName;
		}

		/** A vertical list, the only layout here. */
		public Builder ListView() {
			return this;
		}

		public Amir_RecyclerView Build() {
			RecyclerView list = new RecyclerView(ba.context);
			list.addOnScrollListener(new RecyclerView.OnScrollListener() {
				@Override
				public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
					ba.raiseEvent(Amir_RecyclerView.this, eventName + "_onscrolled", dx, dy);
				}
			});
			setObject(list);
			return Amir_RecyclerView.this;
		}
	}

	public void setAdapter(RecyclerView.Adapter adapter) {
		getObject().setAdapter(adapter);
	}

	public Amir_RVAdapter getAdapter2() {
		return (Amir_RVAdapter) AbsObjectWrapper.ConvertToWrapper(new Amir_RVAdapter(), getObject().getAdapter());
	}

	/** The first or last visible item's position, counting only items that show completely when asked; -1 when none. */
	public int GetVisibleItemPosition(boolean first, boolean completely) {
		return getObject().findVisiblePosition(first, completely);
	}
}
