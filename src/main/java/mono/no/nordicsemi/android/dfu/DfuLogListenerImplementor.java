/*
 * Implements the DFU library's log listener on behalf of a managed interface. onLogEvent passes
 * its three arguments unchanged to a native method, which the registration string binds when the
 * class loads. The constructor activates the managed implementor.
 */
package mono.no.nordicsemi.android.dfu;

public class DfuLogListenerImplementor
	extends
		java.lang.Object
	implements
		mono.android.IGCUserPeer,
		no.nordicsemi.android.dfu.DfuLogListener
{
	public static final String __md_methods;
	static {
		// After the handler getter, a fourth colon-separated field names the managed invoker type
		// that supplies the handler.
		__md_methods = 
			"n_onLogEvent:(Ljava/lang/String;ILjava/lang/String;)V:GetOnLogEvent_Ljava_lang_String_ILjava_lang_String_Handler:Laerdal.Dfu.Droid.IDfuLogListenerInvoker, Laerdal.Dfu\n" +
			"";
		mono.android.Runtime.register ("Laerdal.Dfu.Droid.IDfuLogListenerImplementor, Laerdal.Dfu", DfuLogListenerImplementor.class, __md_methods);
	}


	public DfuLogListenerImplementor ()
	{
		super ();
		mono.android.TypeManager.Activate ("Laerdal.Dfu.Droid.IDfuLogListenerImplementor, Laerdal.Dfu", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onLogEvent (java.lang.String p0, int p1, java.lang.String p2)
	{
		n_onLogEvent (p0, p1, p2);
	}

	private native void n_onLogEvent (java.lang.String p0, int p1, java.lang.String p2);

	/**
	 * This list holds references that the managed side adds, until monodroidClearReferences
	 * empties it.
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
