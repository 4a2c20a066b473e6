// Stand-in for App Inventor's Form: an activity whose components stand in a column.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import java.util.*;

public abstract class Form extends Activity implements ComponentContainer {
	private LinearLayout column;
	final List<String[]> delegatedEvents = new ArrayList<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		column = new LinearLayout(this);
		column.setOrientation(LinearLayout.VERTICAL);
		setContentView(column);
		$define();
		EventDispatcher.dispatchEvent(this, "Initialize");
	}

	public abstract void $define();
	public abstract boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);
	public abstract void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);

	public Form $form() { return this; }
	public void $add(View view) { column.addView(view); }
	public void Title(String title) { setTitle(title); }
}
