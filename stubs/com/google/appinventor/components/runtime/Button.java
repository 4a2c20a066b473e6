// Stand-in for App Inventor's Button.
package com.google.appinventor.components.runtime;

import android.view.MotionEvent;

public class Button implements Component {
	public final android.widget.Button view;

	public Button(ComponentContainer container) {
		view = new android.widget.Button(container.$form());
		container.$add(view);
		view.setOnClickListener(v -> EventDispatcher.dispatchEvent(this, "Click"));
		view.setOnTouchListener((v, event) -> {
			if (event.getAction() == MotionEvent.ACTION_DOWN)
				EventDispatcher.dispatchEvent(this, "TouchDown");
			// Unlike App Inventor, ACTION_CANCEL raises no TouchUp here.
			if (event.getAction() == MotionEvent.ACTION_UP)
				EventDispatcher.dispatchEvent(this, "TouchUp");
			return false;
		});
	}

	public Form $form() { return (Form) view.getContext(); }
	public void Text(String text) { view.setText(text); }
}
