/*
 * Checks under Robolectric that MainActivity's constructors, lifecycle and result callbacks reach
 * the managed side. Before each test a ManagedLog turns every activation and call into one line in
 * calls, and each test then drives the activity and compares those lines. The reference test reads
 * the private refList field by reflection.
 */
package dalvivex;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import mono.android.Runtime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith (RobolectricTestRunner.class)
public class MainActivityTest
{
	private final List<String> calls = new ArrayList<> ();

	@Before
	public void listen ()
	{
		// Runtime.managed is static and shared across tests, so it is replaced before each one to
		// write into this instance's fresh list.
		Runtime.managed = new ManagedLog (calls::add);
	}

	@Test
	public void launcherStartsMainActivityThroughItsTwin ()
	{
		Application app = RuntimeEnvironment.getApplication ();
		// The launcher's intent must name MainActivity, so the test below starts the same
		// component the launcher would.
		Intent launch = app.getPackageManager ().getLaunchIntentForPackage (app.getPackageName ());
		assertEquals (MainActivity.class.getName (), launch.getComponent ().getClassName ());
		Bundle state = new Bundle ();
		state.putString ("user", "ada");
		Activity activity = Robolectric.buildActivity (MainActivity.class, launch).create (state).start ().resume ().get ();
		// The no-argument constructor activates with an empty signature and [] arguments, and
		// onCreate then receives the Bundle holding user=ada.
		assertEquals (List.of ("activate NeoNatalie.Live.Droid.MainActivity, NeoNatalie.Live.Android () []",
			"MainActivity.onCreate [Bundle[{user=ada}]]"), calls);
		assertTrue (activity.isResumed ());
	}

	@Test
	public void intConstructorActivatesTheTwinWithTheInt ()
	{
		new MainActivity (7);
		// With 7, the signature reads System.Int32, mscorlib and the arguments print as [7].
		assertEquals (List.of ("activate NeoNatalie.Live.Droid.MainActivity, NeoNatalie.Live.Android (System.Int32, mscorlib) [7]"), calls);
	}

	@Test
	public void permissionResultReachesTheTwin ()
	{
		MainActivity activity = Robolectric.buildActivity (MainActivity.class).setup ().get ();
		// setup() already logged the activation and onCreate, so clearing leaves only the call
		// under test.
		calls.clear ();
		activity.onRequestPermissionsResult (3, new String[] { "android.permission.BLUETOOTH_CONNECT" }, new int[] { PackageManager.PERMISSION_GRANTED });
		// PERMISSION_GRANTED prints as 0, and Arrays.deepToString prints the nested arrays as
		// lists.
		assertEquals (List.of ("MainActivity.onRequestPermissionsResult [3, [android.permission.BLUETOOTH_CONNECT], [0]]"), calls);
	}

	@Test
	public void activityResultReachesTheTwin ()
	{
		MainActivity activity = Robolectric.buildActivity (MainActivity.class).setup ().get ();
		activity.startActivityForResult (new Intent (Intent.ACTION_GET_CONTENT), 5);
		Intent data = new Intent ().putExtra ("file", "app.zip");
		calls.clear ();
		// The result is paired with the intent started above, so request code 5 returns with
		// RESULT_OK, which is -1.
		shadowOf (activity).receiveResult (shadowOf (activity).getNextStartedActivity (), Activity.RESULT_OK, data);
		assertEquals (List.of ("MainActivity.onActivityResult [5, -1, " + data + "]"), calls);
	}

	@Test
	public void referencesAreKeptUntilCleared () throws Exception
	{
		MainActivity activity = Robolectric.buildActivity (MainActivity.class).get ();
		Field refList = MainActivity.class.getDeclaredField ("refList");
		refList.setAccessible (true);
		// Clearing before any add leaves refList null, so the list is made by the first add.
		activity.monodroidClearReferences ();
		assertNull (refList.get (activity));
		Object peer = new Object ();
		activity.monodroidAddReference (peer);
		activity.monodroidAddReference (peer);
		List<?> kept = (List<?>) refList.get (activity);
		// Adding the same peer twice keeps both entries.
		assertEquals (List.of (peer, peer), kept);
		activity.monodroidClearReferences ();
		// Clearing empties the same list instead of dropping or replacing it.
		assertSame (kept, refList.get (activity));
		assertTrue (kept.isEmpty ());
	}
}
