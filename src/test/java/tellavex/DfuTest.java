/*
 * Drives DfuService and the DFU listener peers under Robolectric and checks which callbacks reach
 * the managed side. Before each test a ManagedLog records lines into calls, and the four listener
 * peers are registered, two of them for ADDRESS only. of(peer) then picks one peer class's lines.
 * The tests run the service on a missing file or on a real file with Bluetooth off, send progress
 * and error broadcasts directly, or tap the notification the service leaves behind.
 */
package tellavex;

import android.app.Application;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dalvivex.ManagedLog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import mono.android.Runtime;
import no.nordicsemi.android.dfu.DfuBaseService;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith (RobolectricTestRunner.class)
public class DfuTest
{
	// The implementors are registered for this address alone, so every broadcast here carries it.
	private static final String ADDRESS = "C0:FF:EE:00:00:01";
	// No file exists at this path, so the update ends in ERROR_FILE_NOT_FOUND.
	private static final String MISSING = "/no/such/firmware.bin";
	private final List<String> calls = new ArrayList<> ();
	private Application app;

	@Before
	public void listen ()
	{
		Runtime.managed = new ManagedLog (calls::add);
		app = RuntimeEnvironment.getApplication ();
		ManagedLog.listen (app, ADDRESS);
	}

	private List<String> of (String peer)
	{
		// The prefix includes the dot. "DfuService.isDebug []" becomes "isDebug []", and
		// DfuProgressListener does not match lines of DfuProgressListenerImplementor.
		return calls.stream ().filter (c -> c.startsWith (peer + ".")).map (c -> c.substring (peer.length () + 1)).collect (Collectors.toList ());
	}

	@Test
	public void missingFileEndsInFileNotFound ()
	{
		// The manifest must declare DfuService, or the start in update would resolve to nothing.
		assertNotNull (app.getPackageManager ().resolveService (new Intent (app, DfuService.class), 0));
		ManagedLog.update (ADDRESS, MISSING);
		// The service asks isDebug once and getNotificationTarget three times, and ManagedLog
		// answers the latter with DfuNotificationActivity.
		assertEquals (List.of ("isDebug []", "getNotificationTarget []", "getNotificationTarget []", "getNotificationTarget []"), of ("DfuService"));
		List<String> error = List.of ("onDeviceDisconnected [" + ADDRESS + "]",
			"onError [" + ADDRESS + ", " + DfuBaseService.ERROR_FILE_NOT_FOUND + ", " + DfuBaseService.ERROR_TYPE_OTHER + ", DFU FILE NOT FOUND]");
		// The adapter for any device and the implementor for ADDRESS must receive identical lines.
		assertEquals (error, of ("DfuProgressListener"));
		assertEquals (error, of ("DfuProgressListenerImplementor"));
	}

	@Test
	public void notificationOpensTheActivityThatTheTwinNamed () throws Exception
	{
		ManagedLog.update (ADDRESS, MISSING);
		// Sending the first notification's contentIntent starts the activity that
		// getNotificationTarget returned.
		shadowOf (app.getSystemService (NotificationManager.class)).getAllNotifications ().get (0).contentIntent.send ();
		Intent tap = shadowOf (app).getNextStartedActivity ();
		assertNotNull (app.getPackageManager ().resolveActivity (tap, 0));
		calls.clear ();
		// create() without a Bundle, so onCreate logs [null] after the activation with no
		// arguments.
		Robolectric.buildActivity (DfuNotificationActivity.class, tap).create ();
		assertEquals (List.of ("activate Laerdal.Dfu.Specific.DfuNotificationActivity, Laerdal.Dfu () []",
			"DfuNotificationActivity.onCreate [null]"), calls);
	}

	@Test
	public void progressCallbacksReachTheTwinsWithTheirArguments ()
	{
		LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance (app);
		// connecting, starting, enabling DFU mode, validating, disconnecting, completed, aborted, 0 %
		for (int progress : new int[] { -1, -2, -3, -4, -5, -6, -7, 0 })
			broadcasts.sendBroadcast (new Intent (DfuBaseService.BROADCAST_PROGRESS).putExtra (DfuBaseService.EXTRA_DEVICE_ADDRESS, ADDRESS)
				.putExtra (DfuBaseService.EXTRA_DATA, progress));
		// Progress 42 carries both speeds and the part counts, which arrive as 1.5, 1.25, 1 and 2.
		broadcasts.sendBroadcast (new Intent (DfuBaseService.BROADCAST_PROGRESS).putExtra (DfuBaseService.EXTRA_DEVICE_ADDRESS, ADDRESS)
			.putExtra (DfuBaseService.EXTRA_DATA, 42).putExtra (DfuBaseService.EXTRA_SPEED_B_PER_MS, 1.5f)
			.putExtra (DfuBaseService.EXTRA_AVG_SPEED_B_PER_MS, 1.25f).putExtra (DfuBaseService.EXTRA_PART_CURRENT, 1)
			.putExtra (DfuBaseService.EXTRA_PARTS_TOTAL, 2));
		// Error code 8 with the communication-state type is expected to reach the listeners as
		// GATT CONN TIMEOUT.
		broadcasts.sendBroadcast (new Intent (DfuBaseService.BROADCAST_ERROR).putExtra (DfuBaseService.EXTRA_DEVICE_ADDRESS, ADDRESS)
			.putExtra (DfuBaseService.EXTRA_DATA, 8).putExtra (DfuBaseService.EXTRA_ERROR_TYPE, DfuBaseService.ERROR_TYPE_COMMUNICATION_STATE));
		// LocalBroadcastManager queues deliveries on the main looper, and idling it runs them
		// before the asserts.
		shadowOf (Looper.getMainLooper ()).idle ();
		String a = " [" + ADDRESS + "]";
		// Several broadcasts yield two callbacks. -6 gives onDeviceDisconnected then
		// onDfuCompleted, -7 gives onDeviceDisconnected then onDfuAborted, and 0 gives
		// onDfuProcessStarted then onProgressChanged with absent extras read as 0 and 0.0. The
		// error is preceded by onDeviceDisconnected.
		List<String> expected = List.of ("onDeviceConnecting" + a, "onDeviceConnected" + a, "onDfuProcessStarting" + a,
			"onEnablingDfuMode" + a, "onFirmwareValidating" + a, "onDeviceDisconnecting" + a,
			"onDeviceDisconnected" + a, "onDfuCompleted" + a, "onDeviceDisconnected" + a, "onDfuAborted" + a,
			"onDfuProcessStarted" + a, "onProgressChanged [" + ADDRESS + ", 0, 0.0, 0.0, 0, 0]",
			"onProgressChanged [" + ADDRESS + ", 42, 1.5, 1.25, 1, 2]",
			"onDeviceDisconnected" + a, "onError [" + ADDRESS + ", 8, " + DfuBaseService.ERROR_TYPE_COMMUNICATION_STATE + ", GATT CONN TIMEOUT]");
		assertEquals (expected, of ("DfuProgressListener"));
		assertEquals (expected, of ("DfuProgressListenerImplementor"));
	}

	@Test
	public void logOfARealFileWithBluetoothOffReachesBothLoggers () throws Exception
	{
		File firmware = File.createTempFile ("app", ".bin");
		// The file only needs to exist with some content so that it opens, and the run then fails
		// at the disabled adapter.
		Files.write (firmware.toPath (), new byte[] { 1, 2, 3, 4 });
		shadowOf (BluetoothAdapter.getDefaultAdapter ()).setEnabled (false);
		ManagedLog.update (ADDRESS, firmware.getPath ());
		// DfuLogger is activated with its one String argument, the tag DFU.
		assertTrue (calls.contains ("activate Laerdal.Dfu.Specific.DfuLogger, Laerdal.Dfu (System.String, mscorlib) [DFU]"));
		List<String> log = List.of ("onLogEvent [" + ADDRESS + ", " + DfuBaseService.LOG_LEVEL_VERBOSE + ", [DFU] Opening file...]",
			"onLogEvent [" + ADDRESS + ", " + DfuBaseService.LOG_LEVEL_INFO + ", [DFU] Firmware file opened successfully]",
			"onLogEvent [" + ADDRESS + ", " + DfuBaseService.LOG_LEVEL_ERROR + ", [DFU] Bluetooth adapter disabled]");
		// containsAll, so other log lines and their order are not checked.
		assertTrue (of ("DfuLogger").containsAll (log));
		assertTrue (of ("DfuLogListenerImplementor").containsAll (log));
		// The disabled-adapter error arrives with error type 0.
		assertTrue (of ("DfuProgressListener").contains ("onError [" + ADDRESS + ", " + DfuBaseService.ERROR_BLUETOOTH_DISABLED + ", 0, BLUETOOTH ADAPTER DISABLED]"));
	}
}
