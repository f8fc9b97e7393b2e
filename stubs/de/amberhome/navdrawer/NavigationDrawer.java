// Stand-in for the NavigationDrawer library: a content panel filling the parent and a navigation panel
// that slides in over it from the left or right edge, with a dimmed shade behind it; plain B4A panels.
package de.amberhome.navdrawer;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

public class NavigationDrawer {
	public static final int GRAVITY_RIGHT = Gravity.RIGHT;
	private PanelWrapper content, navigation;
	private View shade;
	private int gravity, width;

	/** Fills the parent with the content panel and puts the closed navigation panel, drawerWidth wide, at the gravity's edge. */
	public void Initialize2(BA ba, String eventName, PanelWrapper parent, int drawerWidth, int gravity) {
		this.gravity = gravity;
		width = drawerWidth;
		int w = parent.getWidth(), h = parent.getHeight();
		content = panel(ba);
		parent.AddView(content.getObject(), 0, 0, w, h);
		shade = new View(ba.context);
		shade.setBackgroundColor(Color.argb(128, 0, 0, 0));
		shade.setOnClickListener(v -> CloseDrawer2(this.gravity));
		shade.setVisibility(View.INVISIBLE);
		parent.AddView(shade, 0, 0, w, h);
		navigation = panel(ba);
		navigation.getObject().setVisibility(View.INVISIBLE);
		navigation.getObject().setClickable(true);
		parent.AddView(navigation.getObject(), gravity == GRAVITY_RIGHT ? w - drawerWidth : 0, 0, drawerWidth, h);
	}

	private static PanelWrapper panel(BA ba) {
		return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), new BALayout(ba.context));
	}

	public PanelWrapper getContentPanel() {
		return content;
	}

	public PanelWrapper getNavigationPanel() {
		return navigation;
	}

	public void OpenDrawer2(int gravity) {
		if (gravity != this.gravity) return;
		View nav = navigation.getObject();
		shade.setVisibility(View.VISIBLE);
		nav.setVisibility(View.VISIBLE);
		shade.bringToFront();
		nav.bringToFront();
		nav.setTranslationX(gravity == GRAVITY_RIGHT ? width : -width);
		nav.animate().translationX(0).setDuration(200);
	}

	public void CloseDrawer2(int gravity) {
		if (gravity != this.gravity) return;
		View nav = navigation.getObject();
		shade.setVisibility(View.INVISIBLE);
		nav.animate().translationX(gravity == GRAVITY_RIGHT ? width : -width).setDuration(200)
				.withEndAction(() -> nav.setVisibility(View.INVISIBLE));
	}
}
