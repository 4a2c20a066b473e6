/*
 * Builds a form with scan, connect and direction controls that sends short text commands to a
 * Bluetooth LE device and shows the bytes it sends back. The constructor only queues records as
 * ModuleMethods on frame: global thunks, components with property thunks, events and one
 * do-after-creation thunk. $define later creates the components, computes the globals, registers
 * the events and runs the thunk, in that order. Created components and handlers live in
 * formEnvironment and global values in globalVarEnvironment, which the static lambdas reach
 * through the static Screen1 field. dispatchEvent finds a handler by component and event name and
 * turns any failure into a log line and a toast, and send writes only while g$connecte is true.
 */
package valvadex.ai_medaliprof.microbit_UART_voiture_3;

import android.util.Log;
import android.widget.Toast;

import com.google.appinventor.components.runtime.*;

import edu.mit.appinventor.ble.BluetoothLE;

import gnu.expr.ModuleMethod;
import gnu.mapping.*;
import static gnu.mapping.Values.empty;

import java.util.*;

/** The form Screen1; Screen1$frame runs its procedures by selector. */
public class Screen1 extends Form {
	/**
	 * Set by the constructor; the static lambdas reach the form only through this field, so they
	 * act on the most recently constructed Screen1.
	 */
	public static Screen1 Screen1;

	public HorizontalArrangement HorizontalArrangement1, HorizontalArrangement2, HorizontalArrangement3,
		HorizontalArrangement4;
	public Button btnScan, btStopScan, btnConnect, btnDisconnect, Haut, gauche, droite, bas;
	public ListPicker ListBLE;
	public Label lblStatus, Label1, lblRecu, Label2, Label3;
	public WebViewer WebViewer1;
	public BluetoothLE BluetoothLE1;

	/**
	 * Every ModuleMethod built in this class targets this frame, and its selector picks the
	 * procedure that runs.
	 */
	final Screen1$frame frame = new Screen1$frame();
	/**
	 * formEnvironment binds Screen1, each created component and each handler under
	 * "component$event"; globalVarEnvironment holds global values, first from their thunks in
	 * $define, later rewritten by the connection handlers; Symbol.valueOf gives one object per
	 * name, so keys built from equal strings match.
	 */
	private final Map<Symbol, Object> formEnvironment = new HashMap<>(), globalVarEnvironment = new HashMap<>();
	/**
	 * Filled by the constructor and consumed once in $define: events as {component, event},
	 * components as {container symbol, class, name, init thunk or null}, globals as {symbol,
	 * thunk}.
	 */
	private final List<Object[]> events = new ArrayList<>(), components = new ArrayList<>(), globalVars = new ArrayList<>();
	private final List<Object> formDoAfterCreation = new ArrayList<>();

	/**
	 * Only queues work, so no component exists until $define runs; each container must be listed
	 * before its children, because creation looks the container up by name (HorizontalArrangement1
	 * before btnScan, for example).
	 */
	public Screen1() {
		frame.$main = this;
		Screen1 = this;
		// g$UART is later used as the service UUID, g$RX as the characteristic written to and g$TX
		// as the one subscribed to; send and the Connected handler cast all three to String, so
		// their thunks must yield strings.
		globalVar("g$UART", 22);
		globalVar("g$RX", 25);
		globalVar("g$TX", 26);
		globalVar("g$connecte", 86);
		addToFormDoAfterCreation(new ModuleMethod(frame, 28, "Screen1"));
		event("Screen1", "Initialize", 30);
		component("Screen1", HorizontalArrangement.class, "HorizontalArrangement1", 31);
		component("HorizontalArrangement1", Button.class, "btnScan", 33, "Click", 35);
		component("HorizontalArrangement1", Button.class, "btStopScan", 36, "Click", 38);
		component("HorizontalArrangement1", Button.class, "btnConnect", 39, "Click", 41);
		component("HorizontalArrangement1", Button.class, "btnDisconnect", 42, "Click", 44);
		component("Screen1", ListPicker.class, "ListBLE", 45);
		component("Screen1", Label.class, "lblStatus", 47);
		component("Screen1", Label.class, "Label1", 49);
		component("Screen1", Label.class, "lblRecu", 51);
		component("Screen1", Label.class, "Label2", 53);
		component("Screen1", HorizontalArrangement.class, "HorizontalArrangement2", 55);
		component("HorizontalArrangement2", Button.class, "Haut", 57, "TouchUp", 59, "TouchDown", 60);
		component("Screen1", HorizontalArrangement.class, "HorizontalArrangement3", 61);
		component("HorizontalArrangement3", Button.class, "gauche", 63, "TouchDown", 65, "TouchUp", 66);
		component("HorizontalArrangement3", Label.class, "Label3", 67);
		component("HorizontalArrangement3", Button.class, "droite", 69, "TouchDown", 71, "TouchUp", 72);
		component("Screen1", HorizontalArrangement.class, "HorizontalArrangement4", 73);
		component("HorizontalArrangement4", Button.class, "bas", 75, "TouchDown", 77, "TouchUp", 78);
		component("Screen1", WebViewer.class, "WebViewer1", 79, "WebViewStringChange", 81);
		// Init selector 0 means BluetoothLE1 gets no property thunk, but its four events are still
		// registered.
		component("Screen1", BluetoothLE.class, "BluetoothLE1", 0,
			"Connected", 82, "BytesReceived", 83, "DeviceFound", 84, "Disconnected", 85);
	}

	private void globalVar(String name, int thunk) {
		addToGlobalVars(Symbol.valueOf(name), new ModuleMethod(frame, thunk, name));
	}

	// init 0: no init thunk; events: (name, handler selector) pairs.
	private void component(String container, Class<?> type, String name, int init, Object... events) {
		// A null thunk makes creation skip initialisation; an odd number of event entries would
		// make the loop below index past the end.
		addToComponents(Symbol.valueOf(container), type, name, init == 0 ? null : new ModuleMethod(frame, init, name));
		for (int i = 0; i < events.length; i += 2)
			event(name, (String) events[i], (int) events[i + 1]);
	}

	private void event(String componentName, String eventName, int handler) {
		addToEvents(componentName, eventName);
		// The key joins the names with "$", the same way lookupHandler builds it, e.g.
		// "btnScan$Click".
		String name = componentName + "$" + eventName;
		addToFormEnvironment(Symbol.valueOf(name), new ModuleMethod(frame, handler, name));
	}

	@Override
	public void $define() {
		// Bound first so that top-level components, whose container is "Screen1", find this form
		// during creation.
		addToFormEnvironment(Symbol.valueOf("Screen1"), this);
		try {
			// Each record is created, stored in its field and initialised, in constructor order.
			for (Object[] component : components)
				new ModuleMethod(frame, 21, "create-component").apply1(component);
			// Each global is computed once here; later changes go through
			// addToGlobalVarEnvironment directly.
			for (Object[] global : globalVars)
				addToGlobalVarEnvironment((Symbol) global[0], ((ModuleMethod) global[1]).apply0());
			// Handlers stay inert until their event is registered here, since only registered
			// events reach dispatchEvent.
			for (Object[] event : events)
				new ModuleMethod(frame, 20, "register-event").apply1(event);
			// Runs last, once every component, global and event is in place.
			new ModuleMethod(frame, 18, "run-do-after-creation").apply0();
		} catch (Throwable e) {
			// Any failure aborts form creation, with the cause attached.
			throw new IllegalStateException(e);
		}
	}

	String getSimpleName(Object object) { return object.getClass().getSimpleName(); }
	void androidLogForm(Object message) { Log.i("Screen1", String.valueOf(message)); }
	void addToFormEnvironment(Symbol name, Object object) { formEnvironment.put(name, object); }
	/**
	 * Gives null when the name is unbound; dispatchEvent relies on that to reject unknown names.
	 */
	Object lookupInFormEnvironment(Symbol name) { return formEnvironment.get(name); }
	Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
		return formEnvironment.getOrDefault(name, defaultValue);
	}
	boolean isBoundInFormEnvironment(Symbol name) { return formEnvironment.containsKey(name); }
	void addToGlobalVarEnvironment(Symbol name, Object object) { globalVarEnvironment.put(name, object); }
	void addToEvents(Object componentName, Object eventName) {
		events.add(new Object[] {componentName, eventName});
	}
	void addToComponents(Object container, Object type, Object name, Object initThunk) {
		components.add(new Object[] {container, type, name, initThunk});
	}
	void addToGlobalVars(Object name, Object thunk) { globalVars.add(new Object[] {name, thunk}); }
	void addToFormDoAfterCreation(Object thunk) { formDoAfterCreation.add(thunk); }

	/**
	 * Logs first, then shows the same text as a long toast.
	 */
	void sendError(Object message) {
		androidLogForm(message);
		Toast.makeText(this, String.valueOf(message), Toast.LENGTH_LONG).show();
	}

	/**
	 * Only the message is shown, so a Throwable without one logs and toasts "null".
	 */
	Object processException(Object exception) {
		sendError(((Throwable) exception).getMessage());
		return empty;
	}

	@Override
	public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
		// An event can be offered under any registered component name, so this binding must be
		// this very instance: a btnScan click offered as "btStopScan" returns false, and only the
		// "btnScan" binding runs btnScan$Click.
		Object handler = lookupHandler(componentName, eventName);
		if (lookupInFormEnvironment(Symbol.valueOf(componentName)) != component || handler == null)
			return false;
		// Null args become an empty array so that no-argument handlers match.
		try {
			((ModuleMethod) handler).applyN(args == null ? new Object[0] : args);
		} catch (Throwable e) {
			// A failing handler is reported and still counts as handled; Connect with nothing
			// picked, for example, toasts "No device at index 0".
			processException(e);
		}
		return true;
	}

	@Override
	public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
		// Screen1 has no generic event handlers.
	}

	Object lookupHandler(Object componentName, Object eventName) {
		return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
	}

	/**
	 * Gives null for an unset name, which send treats as not connected.
	 */
	private Object global(String name) { return globalVarEnvironment.get(Symbol.valueOf(name)); }

	/**
	 * Writes only when g$connecte is exactly Boolean.TRUE, so before any connection or after a
	 * disconnect the command is dropped; it always returns empty, so handlers that return its
	 * result yield no value.
	 */
	private Object send(Object command) {
		if (Boolean.TRUE.equals(global("g$connecte")))
			BluetoothLE1.WriteStrings((String) global("g$UART"), (String) global("g$RX"), false, command);
		return empty;
	}

	/**
	 * Runs the queued thunks in the order they were added, through the static form.
	 */
	static Object lambda2() throws Throwable {
		for (Object thunk : Screen1.formDoAfterCreation)
			((ModuleMethod) thunk).apply0();
		return empty;
	}

	/**
	 * Reads a {component, event} record as addToEvents builds it; without this registration
	 * dispatchEvent never sees that event.
	 */
	static Object lambda3(Object event) {
		Object[] record = (Object[]) event;
		EventDispatcher.registerEventForDelegation(Screen1, (String) record[0], (String) record[1]);
		return empty;
	}

	/**
	 * Reads a record as addToComponents builds it and calls the class's ComponentContainer
	 * constructor with the container already bound under record[0].
	 */
	static Object lambda5(Object component) throws Throwable {
		Object[] record = (Object[]) component;
		Object created = ((Class<?>) record[1]).getConstructor(ComponentContainer.class)
			.newInstance(Screen1.lookupInFormEnvironment((Symbol) record[0]));
		// Needs a public field named exactly like the component; otherwise getField throws, and
		// $define wraps the failure.
		Screen1.class.getField((String) record[2]).set(Screen1, created);
		// This binding lets later children use the component as their container and lets
		// dispatchEvent match the instance.
		Screen1.addToFormEnvironment(Symbol.valueOf((String) record[2]), created);
		// Init thunks run only after the field is set, because they read it, e.g.
		// Screen1.btnScan.Text.
		if (record[3] != null)
			((ModuleMethod) record[3]).apply0();
		return empty;
	}

	/**
	 * Each lambda that only calls another returns the same value or has the same effect; the
	 * callees either return a constant string or set one property.
	 */
	static Object lambda4() { return "6E400001-B5A3-F393-E0A9-E50E24DCCA9E"; }
	static Object lambda6() { return lambda4(); }
	static Object lambda7() { return "6E400003-B5A3-F393-E0A9-E50E24DCCA9E"; }
	static Object lambda8() { return lambda7(); }
	static Object lambda9() { return "6E400002-B5A3-F393-E0A9-E50E24DCCA9E"; }
	static Object lambda10() { return lambda9(); }
	static Object lambda11() { Screen1.Title("micro:bit UART voiture"); return empty; }
	static Object lambda12() { return lambda11(); }
	static Object lambda13() { Screen1.HorizontalArrangement1.AlignHorizontal(3); return empty; }
	static Object lambda14() { return lambda13(); }
	static Object lambda15() { Screen1.btnScan.Text("Scanner"); return empty; }
	static Object lambda16() { return lambda15(); }
	static Object lambda17() { Screen1.btStopScan.Text("Arrêter"); return empty; }
	static Object lambda18() { return lambda17(); }
	static Object lambda19() { Screen1.btnConnect.Text("Connecter"); return empty; }
	static Object lambda20() { return lambda19(); }
	static Object lambda21() { Screen1.btnDisconnect.Text("Déconnecter"); return empty; }
	static Object lambda22() { return lambda21(); }
	static Object lambda23() { Screen1.ListBLE.Text("Appareils"); return empty; }
	static Object lambda24() { return lambda23(); }
	static Object lambda25() { Screen1.lblStatus.Text("Statut"); return empty; }
	static Object lambda26() { return lambda25(); }
	static Object lambda27() { Screen1.Label1.Text("Reçu :"); return empty; }
	static Object lambda28() { return lambda27(); }
	static Object lambda29() { Screen1.lblRecu.Text("-"); return empty; }
	static Object lambda30() { return lambda29(); }
	static Object lambda31() { Screen1.Label2.Text("Pilotage"); return empty; }
	static Object lambda32() { return lambda31(); }
	static Object lambda33() { Screen1.HorizontalArrangement2.AlignHorizontal(3); return empty; }
	static Object lambda34() { return lambda33(); }
	static Object lambda35() { Screen1.Haut.Text("Haut"); return empty; }
	static Object lambda36() { return lambda35(); }
	static Object lambda37() { Screen1.HorizontalArrangement3.AlignHorizontal(3); return empty; }
	static Object lambda38() { return lambda37(); }
	static Object lambda39() { Screen1.gauche.Text("Gauche"); return empty; }
	static Object lambda40() { return lambda39(); }
	/**
	 * The spaces make Label3 a gap between gauche and droite in their row.
	 */
	static Object lambda41() { Screen1.Label3.Text("   "); return empty; }
	static Object lambda42() { return lambda41(); }
	static Object lambda43() { Screen1.droite.Text("Droite"); return empty; }
	static Object lambda44() { return lambda43(); }
	static Object lambda45() { Screen1.HorizontalArrangement4.AlignHorizontal(3); return empty; }
	static Object lambda46() { return lambda45(); }
	static Object lambda47() { Screen1.bas.Text("Bas"); return empty; }
	static Object lambda48() { return lambda47(); }
	/**
	 * Loads a page from the app's assets; its WebViewString changes later go out through send.
	 */
	static Object lambda49() { Screen1.WebViewer1.HomeUrl("file:///android_asset/index.html"); return empty; }
	static Object lambda50() { return lambda49(); }
	/**
	 * Boolean.FALSE is a value that send treats as not connected.
	 */
	static Object lambda51() { return Boolean.FALSE; }
	static Object lambda52() { return lambda51(); }

	/**
	 * Runs when the form raises Initialize after $define, so the status starts as "Déconnecté".
	 */
	Object Screen1$Initialize() { lblStatus.Text("Déconnecté"); return empty; }
	Object btnScan$Click() { BluetoothLE1.StartScanning(); lblStatus.Text("Recherche…"); return empty; }
	Object btStopScan$Click() { BluetoothLE1.StopScanning(); return empty; }
	/**
	 * SelectionIndex counts from 1 and is 0 with nothing picked; the second listed device gives 2.
	 */
	Object btnConnect$Click() { BluetoothLE1.Connect(ListBLE.SelectionIndex()); return empty; }
	Object btnDisconnect$Click() { BluetoothLE1.Disconnect(); return empty; }
	/**
	 * Each direction button sends its own code on TouchDown and "S#" on TouchUp, so a command
	 * lasts only while the button is held.
	 */
	Object Haut$TouchUp() { return send("S#"); }
	Object Haut$TouchDown() { return send("H#"); }
	Object gauche$TouchDown() { return send("G#"); }
	Object gauche$TouchUp() { return send("S#"); }
	Object droite$TouchDown() { return send("D#"); }
	Object droite$TouchUp() { return send("S#"); }
	Object bas$TouchDown() { return send("B#"); }
	Object bas$TouchUp() { return send("S#"); }
	/**
	 * The page's string goes out unchanged as the command.
	 */
	Object WebViewer1$WebViewStringChange(Object value) { return send(value); }

	Object BluetoothLE1$Connected() {
		// Set first so that sends work from now on; stopping the scan freezes the device list, and
		// the unsigned subscription to g$TX makes BytesReceived deliver values from 0 to 255.
		addToGlobalVarEnvironment(Symbol.valueOf("g$connecte"), Boolean.TRUE);
		lblStatus.Text("Connecté");
		BluetoothLE1.StopScanning();
		BluetoothLE1.RegisterForBytes((String) global("g$UART"), (String) global("g$TX"), false);
		return empty;
	}

	Object BluetoothLE1$BytesReceived(Object serviceUuid, Object characteristicUuid, Object byteValues) {
		// Each value is narrowed with byteValue, so 200 and -56 give the same byte; [86, 117]
		// shows "Vu", and an empty list shows an empty label.
		List<?> values = (List<?>) byteValues;
		byte[] bytes = new byte[values.size()];
		for (int i = 0; i < bytes.length; i++)
			bytes[i] = ((Number) values.get(i)).byteValue();
		lblRecu.Text(new String(bytes));
		return empty;
	}

	/**
	 * Replaces the whole list on every find with the comma-joined names.
	 */
	Object BluetoothLE1$DeviceFound() { ListBLE.ElementsFromString(BluetoothLE1.DeviceList()); return empty; }

	Object BluetoothLE1$Disconnected() {
		// Clearing the flag makes send drop every later command.
		addToGlobalVarEnvironment(Symbol.valueOf("g$connecte"), Boolean.FALSE);
		lblStatus.Text("Déconnecté");
		return empty;
	}
}
