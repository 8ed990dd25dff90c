package dalvivex;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import java.util.Arrays;
import java.util.function.Consumer;

import mono.android.Runtime;
import no.nordicsemi.android.dfu.DfuBaseService;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import tellavex.DfuLogger;
import tellavex.DfuNotificationActivity;
import tellavex.DfuProgressListener;
import tellavex.DfuService;
import mono.no.nordicsemi.android.dfu.DfuLogListenerImplementor;
import mono.no.nordicsemi.android.dfu.DfuProgressListenerImplementor;

import static org.robolectric.Shadows.shadowOf;

/**
 * The managed side as the start and the tests play it: each activation and each call that reaches
 * it becomes a line, then it does what the managed twins do: it calls base, and names
 * DfuNotificationActivity as the DFU notification's target.
 */
public class ManagedLog
	implements
		Runtime.Managed
{
	private final Consumer<String> out;

	public ManagedLog (Consumer<String> out)
	{
		this.out = out;
	}

	@Override
	public void activate (String typeName, String signature, Object peer, Object[] args)
	{
		// deepToString prints nested arrays by content, e.g. a String[] argument as [a, b]; no
		// arguments give [].
		out.accept ("activate " + typeName + " (" + signature + ") " + Arrays.deepToString (args));
	}

	@Override
	public Object call (Object peer, String method, String handler, Object[] args) throws Throwable
	{
		// The peer's simple class name leads each line; DfuTest filters on that prefix.
		out.accept (peer.getClass ().getSimpleName () + "." + method + " " + Arrays.deepToString (args));
		// getNotificationTarget never reaches base, so the notification opens
		// DfuNotificationActivity; every other call runs the Java superclass's method and returns
		// its result.
		return method.equals ("getNotificationTarget") ? DfuNotificationActivity.class : Runtime.callBase (peer, method, args);
	}

	/**
	 * Registers the four DFU listener peers as the managed app does: the adapter and the logger
	 * for any device, the two implementors for the one address.
	 */
	public static void listen (Context context, String address)
	{
		DfuServiceListenerHelper.registerProgressListener (context, new DfuProgressListener ());
		DfuServiceListenerHelper.registerProgressListener (context, new DfuProgressListenerImplementor (), address);
		DfuServiceListenerHelper.registerLogListener (context, new DfuLogger ("DFU"));
		DfuServiceListenerHelper.registerLogListener (context, new DfuLogListenerImplementor (), address);
	}

	/**
	 * Starts DfuService with the firmware file as the app does, runs the update on this thread
	 * and delivers its broadcasts.
	 */
	public static void update (String address, String firmware)
	{
		Application app = RuntimeEnvironment.getApplication ();
		// start does not run the service here: Robolectric only records the intent, which the next
		// line runs synchronously.
		new DfuServiceInitiator (address).setBinOrHex (DfuBaseService.TYPE_APPLICATION, firmware).start (app, DfuService.class);
		Robolectric.buildIntentService (DfuService.class, shadowOf (app).getNextStartedService ()).create ().handleIntent ();
		// The service's broadcasts wait on the main looper until it idles.
		shadowOf (Looper.getMainLooper ()).idle ();
	}
}
