package dalvivex;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.os.Bundle;

import mono.android.Runtime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start, under Robolectric, Android's stand-in here. app launches MainActivity as the
 * launcher does, with a Bundle of -Dbundle=key=value,...; dfu runs DfuService on the firmware
 * file -Dfirmware=path for the device -Daddress=..., with Bluetooth off, as no device answers
 * here. Each activation and each call that reaches the managed side is printed.
 */
@RunWith (RobolectricTestRunner.class)
public class Start
{
	private final Application app = RuntimeEnvironment.getApplication ();

	@Before
	public void print ()
	{
		Runtime.managed = new ManagedLog (System.out::println);
	}

	@Test
	public void app ()
	{
		Bundle state = new Bundle ();
		// Pairs without '=' are skipped and each splits at its first '=', so user=a=b gives user →
		// a=b; the empty default gives an empty Bundle.
		for (String pair : System.getProperty ("bundle", "").split (","))
			if (pair.contains ("="))
				state.putString (pair.substring (0, pair.indexOf ('=')), pair.substring (pair.indexOf ('=') + 1));
		Activity activity = Robolectric.buildActivity (MainActivity.class, app.getPackageManager ().getLaunchIntentForPackage (app.getPackageName ()))
			.create (state).start ().resume ().get ();
		System.out.println ("MainActivity resumed: " + activity.isResumed ());
	}

	@Test
	public void dfu ()
	{
		String address = System.getProperty ("address", "C0:FF:EE:00:00:01");
		ManagedLog.listen (app, address);
		// Bluetooth goes off after the listeners are registered and before the update, so the
		// update ends in the disabled-adapter error.
		shadowOf (BluetoothAdapter.getDefaultAdapter ()).setEnabled (false);
		ManagedLog.update (address, System.getProperty ("firmware", "firmware.bin"));
	}
}
