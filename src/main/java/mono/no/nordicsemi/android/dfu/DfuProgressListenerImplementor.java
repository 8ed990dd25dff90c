/*
 * Implements the DFU library's progress listener for a managed interface. Each of the twelve
 * callbacks calls the native method of the same name with the same arguments, and the Java side
 * adds no logic, filtering or ordering. The static block binds those natives through the
 * registration string, and the parameterless constructor activates the managed implementor.
 * Progress, error and state events therefore reach managed code in the order and on the thread the
 * library calls them. refList keeps objects that the managed peer adds reachable.
 */
package mono.no.nordicsemi.android.dfu;

public class DfuProgressListenerImplementor
	extends
		java.lang.Object
	implements
		mono.android.IGCUserPeer,
		no.nordicsemi.android.dfu.DfuProgressListener
{
	public static final String __md_methods;
	static {
		// There are twelve entries, one for each callback below. Each gives the native name, the
		// JNI signature, the handler getter and the invoker type that holds that getter.
		__md_methods = 
			"n_onDeviceConnected:(Ljava/lang/String;)V:GetOnDeviceConnected_Ljava_lang_String_Handler:Laerdal.Dfu.Droid.IDfuProgressListenerInvoker, Laerdal.Dfu\n" +
			"n_onDeviceConnecting:(Ljava/lang/String;)V:GetOnDeviceConnecting_Ljava_lang_String_Handler:Laerdal.Dfu.Droid.IDfuProgressListenerInvoker, Laerdal.Dfu\n" +
			"n_onDeviceDisconnected:(Ljava/lang/String;)V:GetOnDeviceDisconnected_Ljava_lang_String_Handler:Laerdal.Dfu.Droid.IDfuProgressListenerInvoker, Laerdal.Dfu\n" +
			"n_onDeviceDisconnecting:(Ljava/lang/String;)V:GetOnDeviceDisconnecting_Ljava_lang_String_Handler:Laerdal.Dfu.Droid.IDfuProgressListenerInvoker, Laerdal.Dfu\n" +
			"n_onDfuAborted:(Ljava/lang/String;)V:GetOnDfuAborted_Ljava_lang_String_Handler:Laerdal.Dfu.Droid.IDfuProgressListenerInvoker, Laerdal.Dfu\n" +
			"n_onDfuCompleted:(Ljava/lang/String;)V:GetOnDfuCompleted_Ljava_lang_String_Handler:Laerdal.Dfu.Droid.IDfuProgressListenerInvoker, Laerdal.Dfu\n" +
			"n_onDfuProcessStarted:(Ljava/lang/String;)V:GetOnDfuProcessStarted_Ljava_lang_String_Handler:Laerdal.Dfu.Droid.IDfuProgressListenerInvoker, Laerdal.Dfu\n" +
			"n_onDfuProcessStarting:(Ljava/lang/String;)V:GetOnDfuProcessStarting_Ljava_lang_String_Handler:Laerdal.Dfu.Droid.IDfuProgressListenerInvoker, Laerdal.Dfu\n" +
			"n_onEnablingDfuMode:(Ljava/lang/String;)V:GetOnEnablingDfuMode_Ljava_lang_String_Handler:Laerdal.Dfu.Droid.IDfuProgressListenerInvoker, Laerdal.Dfu\n" +
			"n_onError:(Ljava/lang/String;IILjava/lang/String;)V:GetOnError_Ljava_lang_String_IILjava_lang_String_Handler:Laerdal.Dfu.Droid.IDfuProgressListenerInvoker, Laerdal.Dfu\n" +
			"n_onFirmwareValidating:(Ljava/lang/String;)V:GetOnFirmwareValidating_Ljava_lang_String_Handler:Laerdal.Dfu.Droid.IDfuProgressListenerInvoker, Laerdal.Dfu\n" +
			"n_onProgressChanged:(Ljava/lang/String;IFFII)V:GetOnProgressChanged_Ljava_lang_String_IFFIIHandler:Laerdal.Dfu.Droid.IDfuProgressListenerInvoker, Laerdal.Dfu\n" +
			"";
		// This registration runs once per class load. It must come before any instance makes a
		// native call.
		mono.android.Runtime.register ("Laerdal.Dfu.Droid.IDfuProgressListenerImplementor, Laerdal.Dfu", DfuProgressListenerImplementor.class, __md_methods);
	}


	public DfuProgressListenerImplementor ()
	{
		super ();
		// The empty signature string picks the managed parameterless constructor.
		mono.android.TypeManager.Activate ("Laerdal.Dfu.Droid.IDfuProgressListenerImplementor, Laerdal.Dfu", "", this, new java.lang.Object[] {  });
	}


	/**
	 * The connect and disconnect callbacks receive one string from the library and forward it as
	 * is. A null string is passed through unchanged.
	 */
	@Override
	public void onDeviceConnected (java.lang.String p0)
	{
		n_onDeviceConnected (p0);
	}

	private native void n_onDeviceConnected (java.lang.String p0);


	@Override
	public void onDeviceConnecting (java.lang.String p0)
	{
		n_onDeviceConnecting (p0);
	}

	private native void n_onDeviceConnecting (java.lang.String p0);


	@Override
	public void onDeviceDisconnected (java.lang.String p0)
	{
		n_onDeviceDisconnected (p0);
	}

	private native void n_onDeviceDisconnected (java.lang.String p0);


	@Override
	public void onDeviceDisconnecting (java.lang.String p0)
	{
		n_onDeviceDisconnecting (p0);
	}

	private native void n_onDeviceDisconnecting (java.lang.String p0);


	@Override
	public void onDfuAborted (java.lang.String p0)
	{
		n_onDfuAborted (p0);
	}

	private native void n_onDfuAborted (java.lang.String p0);


	@Override
	public void onDfuCompleted (java.lang.String p0)
	{
		n_onDfuCompleted (p0);
	}

	private native void n_onDfuCompleted (java.lang.String p0);


	@Override
	public void onDfuProcessStarted (java.lang.String p0)
	{
		n_onDfuProcessStarted (p0);
	}

	private native void n_onDfuProcessStarted (java.lang.String p0);


	@Override
	public void onDfuProcessStarting (java.lang.String p0)
	{
		n_onDfuProcessStarting (p0);
	}

	private native void n_onDfuProcessStarting (java.lang.String p0);


	@Override
	public void onEnablingDfuMode (java.lang.String p0)
	{
		n_onEnablingDfuMode (p0);
	}

	private native void n_onEnablingDfuMode (java.lang.String p0);


	/**
	 * The two ints and the string are forwarded raw, and no meaning is assigned to them in Java.
	 */
	@Override
	public void onError (java.lang.String p0, int p1, int p2, java.lang.String p3)
	{
		n_onError (p0, p1, p2, p3);
	}

	private native void n_onError (java.lang.String p0, int p1, int p2, java.lang.String p3);


	@Override
	public void onFirmwareValidating (java.lang.String p0)
	{
		n_onFirmwareValidating (p0);
	}

	private native void n_onFirmwareValidating (java.lang.String p0);


	/**
	 * The JNI signature (Ljava/lang/String;IFFII)V must match this parameter list exactly: a
	 * string, an int, two floats and two ints. Changing one without the other breaks binding.
	 */
	@Override
	public void onProgressChanged (java.lang.String p0, int p1, float p2, float p3, int p4, int p5)
	{
		n_onProgressChanged (p0, p1, p2, p3, p4, p5);
	}

	private native void n_onProgressChanged (java.lang.String p0, int p1, float p2, float p3, int p4, int p5);

	/**
	 * This list is created on the first add and cleared without being set back to null.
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
