// Stand-in for the PagerBullet library's adapter: the pages of a PagerBulletWrapper, in order.
package com.porya.pagerbullet;

import android.view.View;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;
import java.util.List;

public class PagerBulletAdapter {
	final List<View> pages = new ArrayList<>();
	PagerBulletWrapper.Pager pager;

	public void Initialize(BA ba) {
		pages.clear();
		pager = null;
	}

	/** Adds a page; a pager that shows this adapter shows it at once. */
	public void AddPage(View page) {
		pages.add(page);
		if (pager != null) pager.add(page);
	}

	public int getCount() {
		return pages.size();
	}
}
