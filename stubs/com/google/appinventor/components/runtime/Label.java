// Stand-in for App Inventor's Label.
package com.google.appinventor.components.runtime;

import android.widget.TextView;

public class Label implements Component {
	public final TextView view;

	public Label(ComponentContainer container) {
		view = new TextView(container.$form());
		container.$add(view);
	}

	public Form $form() { return (Form) view.getContext(); }
	public void Text(String text) { view.setText(text); }
}
