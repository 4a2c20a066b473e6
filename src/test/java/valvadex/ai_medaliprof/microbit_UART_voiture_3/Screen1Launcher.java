/*
 * Starts the app through its launch intent under Robolectric and prints the window's view tree,
 * one line per view: its class, the text of a TextView in quotes, and its children indented two
 * more spaces.
 */
package valvadex.ai_medaliprof.microbit_UART_voiture_3;

import android.app.Activity;
import android.view.*;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** Starts the launcher activity and prints its screen. */
@RunWith(RobolectricTestRunner.class)
public class Screen1Launcher {
	@Test
	public void start() throws Exception {
		// getLaunchIntentForPackage gives null when no launcher activity is declared, and the next
		// line would then throw.
		var launch = RuntimeEnvironment.getApplication().getPackageManager()
			.getLaunchIntentForPackage("valvadex.ai_medaliprof.microbit_UART_voiture_3");
		var screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		print(Robolectric.buildActivity(screen, launch).setup().get().getWindow().getDecorView(), "");
	}

	static void print(View view, String indent) {
		System.out.println(indent + view.getClass().getSimpleName()
			+ (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
		// The recursion stops at views that are not ViewGroups.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			print(((ViewGroup) view).getChildAt(i), indent + "  ");
	}
}
