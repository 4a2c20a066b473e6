// Stand-in for App Inventor's EventDispatcher.
package com.google.appinventor.components.runtime;

public class EventDispatcher {
	public static void registerEventForDelegation(Form form, String componentName, String eventName) {
		form.delegatedEvents.add(new String[] {componentName, eventName});
	}

	/**
	 * Returns void; App Inventor's returns whether a handler ran.
	 */
	public static void dispatchEvent(Component component, String eventName, Object... args) {
		Form form = component.$form();
		boolean handled = false;
		for (String[] pair : form.delegatedEvents)
			if (pair[1].equals(eventName) && form.dispatchEvent(component, pair[0], eventName, args))
				handled = true;
		form.dispatchGenericEvent(component, eventName, !handled, args);
	}
}
