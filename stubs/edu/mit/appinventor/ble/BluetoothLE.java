// Stand-in for the BluetoothLE extension: the radio and a micro:bit, in memory.
package edu.mit.appinventor.ble;

import com.google.appinventor.components.runtime.*;
import java.util.*;

public class BluetoothLE implements Component {
	private final Form form;
	private final List<String> devices = new ArrayList<>();
	private final Map<String, Boolean> signedBySubscription = new HashMap<>();
	private boolean scanning;
	private String device;
	public final List<String> received = new ArrayList<>(); // "device: text", in order

	public BluetoothLE(ComponentContainer container) { form = container.$form(); }

	public Form $form() { return form; }
	/**
	 * Only sets a flag; devices arrive only through deviceSeen.
	 */
	public void StartScanning() { scanning = true; }
	public void StopScanning() { scanning = false; }
	public String DeviceList() { return String.join(",", devices); }

	public void Connect(int index) {
		if (index < 1 || index > devices.size())
			throw new IllegalArgumentException("No device at index " + index);
		device = devices.get(index - 1);
		EventDispatcher.dispatchEvent(this, "Connected");
	}

	public void Disconnect() {
		device = null;
		EventDispatcher.dispatchEvent(this, "Disconnected");
	}

	public void RegisterForBytes(String serviceUuid, String characteristicUuid, boolean signed) {
		signedBySubscription.put(serviceUuid + characteristicUuid, signed);
	}

	/**
	 * Ignores both UUIDs and utf16 and transmits nothing, unlike the extension; it only records
	 * the device and the text.
	 */
	public void WriteStrings(String serviceUuid, String characteristicUuid, boolean utf16, Object values) {
		received.add(device + ": " + values);
	}

	public void deviceSeen(String name) {
		if (scanning && devices.add(name))
			EventDispatcher.dispatchEvent(this, "DeviceFound");
	}

	public void bytesSent(String serviceUuid, String characteristicUuid, byte[] bytes) {
		Boolean signed = signedBySubscription.get(serviceUuid + characteristicUuid);
		if (signed == null)
			return;
		List<Integer> values = new ArrayList<>();
		for (byte b : bytes)
			values.add(signed ? b : b & 0xff);
		EventDispatcher.dispatchEvent(this, "BytesReceived", serviceUuid, characteristicUuid, values);
	}
}
