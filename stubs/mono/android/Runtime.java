// Stand-in for the Mono runtime, a host that can't be had here. register binds each native method
// of a peer's table, by the line's own name and signature, through the JNI library built from
// monodroid.c beside this folder; every bound method reaches dispatch, and from there the
// managed side: the one replaceable handler below.
package mono.android;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Runtime
{
	/**
	 * The managed side. By default it does what a managed twin does that only calls base.
	 */
	public interface Managed
	{
		default void activate (String typeName, String signature, Object peer, Object[] args)
		{
		}

		/**
		 * method names the peer's Java method, handler the table's handler getter; ints and
		 * floats come boxed. The result is returned by ()Z and ()Ljava/lang/Class; methods.
		 */
		default Object call (Object peer, String method, String handler, Object[] args) throws Throwable
		{
			return callBase (peer, method, args);
		}
	}

	public static Managed managed = new Managed () { };

	/** The handler getter of each bound native method, by peer class and native name. */
	static final Map<Class<?>, Map<String, String>> handlers = new ConcurrentHashMap<> ();

	static
	{
		System.loadLibrary ("monodroid");
	}

	/**
	 * managedType is ignored in this stub; the Mono runtime uses it to find the managed type
	 * behind the natives it registers.
	 */
	public static void register (String managedType, Class<?> type, String methods)
	{
		Map<String, String> table = handlers.computeIfAbsent (type, t -> new ConcurrentHashMap<> ());
		for (String line : methods.split ("\n"))
		{
			String[] field = line.split (":");
			// The shape keeps I, F, Z and V, and writes L for each object or array.
			bind (type, field [0], field [1], field [1].replaceAll ("\\[*L[^;]*;|\\[+.", "L"));
			table.put (field [0], field [2]);
		}
	}

	private static native void bind (Class<?> type, String name, String signature, String shape);

	/** Called by every bound native method with the peer and its arguments. */
	static Object dispatch (Object peer, Object[] args) throws Throwable
	{
		StackWalker.StackFrame caller = StackWalker.getInstance (StackWalker.Option.RETAIN_CLASS_REFERENCE)
			.walk (frames -> frames.filter (StackWalker.StackFrame::isNativeMethod).findFirst ()).get ();
		String name = caller.getMethodName ();
		return managed.call (peer, name.substring (2), handlers.get (caller.getDeclaringClass ()).get (name), args);
	}

	/**
	 * Runs the Java superclass's method of that name on the peer, as base.Method () does in
	 * managed code; returns null where there is none.
	 */
	public static Object callBase (Object peer, String method, Object[] args) throws Throwable
	{
		for (Class<?> type = peer.getClass ().getSuperclass (); type != null; type = type.getSuperclass ())
			for (Method base : type.getDeclaredMethods ())
				if (base.getName ().equals (method) && base.getParameterCount () == args.length && !Modifier.isAbstract (base.getModifiers ()))
					return MethodHandles.privateLookupIn (peer.getClass (), MethodHandles.lookup ())
						.unreflectSpecial (base, peer.getClass ()).bindTo (peer).invokeWithArguments (args);
		return null;
	}
}
