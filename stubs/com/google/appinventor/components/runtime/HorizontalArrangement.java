// Stand-in for App Inventor's HorizontalArrangement.
package com.google.appinventor.components.runtime;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class HorizontalArrangement implements ComponentContainer {
	private final LinearLayout view;

	public HorizontalArrangement(ComponentContainer container) {
		view = new LinearLayout(container.$form());
		container.$add(view);
	}

	public Form $form() { return (Form) view.getContext(); }
	public void $add(View child) { view.addView(child); }

	/**
	 * Here 2 gives start; in App Inventor 2 aligns right.
	 */
	public void AlignHorizontal(int alignment) { view.setGravity(alignment == 3 ? Gravity.CENTER_HORIZONTAL : Gravity.START); }
}
