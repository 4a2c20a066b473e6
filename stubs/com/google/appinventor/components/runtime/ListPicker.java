// Stand-in for App Inventor's ListPicker: a button that picks from a dialog.
package com.google.appinventor.components.runtime;

import android.app.AlertDialog;

public class ListPicker extends Button {
	private String[] elements = {};
	private int selectionIndex; // 0: none

	public ListPicker(ComponentContainer container) {
		super(container);
		// App Inventor opens a picker activity, not this dialog.
		view.setOnClickListener(v -> new AlertDialog.Builder(view.getContext())
			.setItems(elements, (dialog, which) -> selectionIndex = which + 1).show());
	}

	public void ElementsFromString(String text) { elements = text.split(","); }
	public int SelectionIndex() { return selectionIndex; }
}
