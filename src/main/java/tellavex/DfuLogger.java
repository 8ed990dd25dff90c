/*
 * Provides the DFU library's log listener through a managed logger class. The static block
 * registers onLogEvent's native method, and onLogEvent forwards each log event unchanged to
 * managed code. One of the two constructors also passes a string to the managed side.
 */
package tellavex;

import mono.android.IGCUserPeer;

public class DfuLogger
	extends
		java.lang.Object
	implements
		IGCUserPeer,
		no.nordicsemi.android.dfu.DfuLogListener
{
	public static final String __md_methods;
	static {
		// Like the interface implementor, this entry names an invoker type after the handler
		// getter.
		__md_methods = 
			"n_onLogEvent:(Ljava/lang/String;ILjava/lang/String;)V:GetOnLogEvent_Ljava_lang_String_ILjava_lang_String_Handler:Laerdal.Dfu.Droid.IDfuLogListenerInvoker, Laerdal.Dfu\n" +
			"";
		mono.android.Runtime.register ("Laerdal.Dfu.Specific.DfuLogger, Laerdal.Dfu", DfuLogger.class, __md_methods);
	}


	public DfuLogger ()
	{
		super ();
		mono.android.TypeManager.Activate ("Laerdal.Dfu.Specific.DfuLogger, Laerdal.Dfu", "", this, new java.lang.Object[] {  });
	}


	/**
	 * The string goes only to the managed constructor that takes System.String. The Java
	 * superclass is built with no argument.
	 */
	public DfuLogger (java.lang.String p0)
	{
		super ();
		mono.android.TypeManager.Activate ("Laerdal.Dfu.Specific.DfuLogger, Laerdal.Dfu", "System.String, mscorlib", this, new java.lang.Object[] { p0 });
	}


	@Override
	public void onLogEvent (java.lang.String p0, int p1, java.lang.String p2)
	{
		n_onLogEvent (p0, p1, p2);
	}

	private native void n_onLogEvent (java.lang.String p0, int p1, java.lang.String p2);

	/**
	 * This list is created on the first add and emptied, not released, by
	 * monodroidClearReferences.
	 */
	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
