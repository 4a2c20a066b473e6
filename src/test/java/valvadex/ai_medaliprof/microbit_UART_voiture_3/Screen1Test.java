/*
 * Drives Screen1 under Robolectric through its Android views and the in-memory BluetoothLE,
 * checking status text, the device list, sent commands and received text. Helpers press buttons
 * with real touch events, open the device list and connect to the second device found. The last
 * test calls the frame's procedures by selector directly.
 */
package valvadex.ai_medaliprof.microbit_UART_voiture_3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import com.google.appinventor.components.runtime.*;
import edu.mit.appinventor.ble.BluetoothLE;
import gnu.expr.ModuleMethod;
import gnu.mapping.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
	/**
	 * JUnit makes a new instance for each test, so each test gets a fresh form.
	 */
	final Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();
	final BluetoothLE microbit = screen.BluetoothLE1;

	String status() { return screen.lblStatus.view.getText().toString(); }

	/**
	 * Down then up for each button, so each one raises TouchDown then TouchUp.
	 */
	void press(Button... buttons) {
		for (Button button : buttons)
			for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
				button.view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
	}

	/**
	 * Opening the picker shows a dialog, which is returned as the latest one.
	 */
	ShadowAlertDialog deviceList() {
		screen.ListBLE.view.performClick();
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog());
	}

	/**
	 * Picking item 1 selects "B", which SelectionIndex reports as 2.
	 */
	void connectToSecondDevice() {
		screen.btnScan.view.performClick();
		microbit.deviceSeen("A");
		microbit.deviceSeen("B");
		deviceList().clickOnItem(1);
		screen.btnConnect.view.performClick();
	}

	@Test
	public void startsThenListsDevicesUntilScanStops() {
		assertEquals("micro:bit UART voiture", screen.getTitle());
		assertEquals("Déconnecté", status());
		screen.btnScan.view.performClick();
		assertEquals("Recherche…", status());
		microbit.deviceSeen("A");
		screen.btStopScan.view.performClick();
		// Seen after the scan stopped, so "B" is not listed.
		microbit.deviceSeen("B");
		assertArrayEquals(new String[] {"A"}, deviceList().getItems());
	}

	@Test
	public void connectsToPickedDeviceDrivesAndDisconnects() {
		connectToSecondDevice();
		assertEquals("Connecté", status());
		// Connecting stopped the scan, so "C" is not added.
		microbit.deviceSeen("C");
		assertEquals(2, deviceList().getItems().length);
		press(screen.Haut, screen.gauche, screen.droite, screen.bas);
		screen.btnDisconnect.view.performClick();
		assertEquals("Déconnecté", status());
		// Pressed after disconnecting, so nothing more is recorded.
		press(screen.Haut);
		assertEquals("[B: H#, B: S#, B: G#, B: S#, B: D#, B: S#, B: B#, B: S#]", microbit.received.toString());
	}

	@Test
	public void exchangesWithTheMicrobitAndThePage() {
		connectToSecondDevice();
		microbit.bytesSent("6E400001-B5A3-F393-E0A9-E50E24DCCA9E", "6E400002-B5A3-F393-E0A9-E50E24DCCA9E", "Vu".getBytes());
		assertEquals("Vu", screen.lblRecu.view.getText().toString());
		((WebViewer) shadowOf(screen.WebViewer1.view).getJavascriptInterface("AppInventor")).setWebViewString("B#");
		// The page string is posted to the view, so the looper must run before it is sent.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[B: B#]", microbit.received.toString());
	}

	@Test
	public void connectWithNothingPickedShowsAnError() {
		screen.btnConnect.view.performClick();
		// Index 0 reaches Connect, whose exception dispatchEvent turns into a toast.
		assertEquals("No device at index 0", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void runsTheFormsProceduresBySelector() throws Throwable {
		// The asserts show selector 5 reading back what 4 stored, 14 toasting a Throwable's
		// message, and 15 dispatching like dispatchEvent.
		procedure(4, Symbol.valueOf("x"), 7);
		assertEquals(7, procedure(5, Symbol.valueOf("x")));
		procedure(14, new Exception("boom"));
		assertEquals("boom", ShadowToast.getTextOfLatestToast());
		assertEquals(false, procedure(15, screen.btnScan, "btStopScan", "Click", null));
		assertEquals(true, procedure(15, screen.btnScan, "btnScan", "Click", null));
		// A wrong argument type surfaces as WrongType, with a message that names the argument
		// number and the procedure.
		assertTrue(assertThrows(WrongType.class, () -> procedure(5, 1)).getMessage().startsWith("argument 1 of 5"));
	}

	/**
	 * The selector also serves as the procedure's name.
	 */
	Object procedure(int selector, Object... args) throws Throwable {
		return new ModuleMethod(screen.frame, selector, selector).applyN(args);
	}
}
