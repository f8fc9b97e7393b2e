// Stand-in for the Amir_RecyclerView library's adapter: asks the module's <event>_getitemcount and
// _getitemviewtype subs, and gives _oncreateviewholder / _onbindviewholder a B4A panel per row.
package com.aghajari.rv;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

public class Amir_RVAdapter extends AbsObjectWrapper<RecyclerView.Adapter> {
	/** The list does not wrap around at its ends. */
	public static final int LOOP_NEVER = 0;

	public void Initialize(BA ba, String eventName, int loop) {
		setObject(new Adapter(ba, eventName.toLowerCase(BA.cul)));
	}

	public void NotifyDataSetChanged() {
		getObject().notifyDataSetChanged();
	}

	static class Holder extends RecyclerView.ViewHolder {
		final PanelWrapper panel;

		Holder(PanelWrapper panel) {
			super(panel.getObject());
			this.panel = panel;
		}
	}

	static class Adapter extends RecyclerView.Adapter {
		private final BA ba;
		private final String eventName;

		Adapter(BA ba, String eventName) {
			this.ba = ba;
			this.eventName = eventName;
		}

		/** A sub's int answer; none (as while the activity is paused) counts as 0. */
		private int ask(String event, Object... params) {
			Object answer = ba.raiseEvent(this, eventName + event, params);
			return answer == null ? 0 : ((Number) answer).intValue();
		}

		@Override
		public int getItemCount() {
			return ask("_getitemcount");
		}

		@Override
		public int getItemViewType(int position) {
			return ask("_getitemviewtype", position);
		}

		/** The holder is a panel as wide as the list and as high as the list's visible part, until the module sets its height. */
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			BALayout layout = new BALayout(parent.getContext());
			layout.setLayoutParams(new ViewGroup.LayoutParams(parent.getWidth(), parent.getHeight()));
			PanelWrapper panel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), layout);
			ba.raiseEvent(this, eventName + "_oncreateviewholder", panel, viewType);
			return new Holder(panel);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			ba.raiseEvent(this, eventName + "_onbindviewholder", ((Holder) holder).panel, position);
		}
	}
}
