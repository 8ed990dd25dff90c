/*
 * Specialises the DFU library's base service so that two of its overridable queries are answered
 * by managed code. isDebug and getNotificationTarget each return the result of a native call, and
 * that call is bound at class load. The constructor activates the managed service.
 */
package tellavex;

import mono.android.IGCUserPeer;

public class DfuService
	extends
		no.nordicsemi.android.dfu.DfuBaseService
	implements
		IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_isDebug:()Z:GetIsDebugHandler\n" +
			"n_getNotificationTarget:()Ljava/lang/Class;:GetGetNotificationTargetHandler\n" +
			"";
		mono.android.Runtime.register ("Laerdal.Dfu.Specific.DfuService, Laerdal.Dfu", DfuService.class, __md_methods);
	}


	public DfuService ()
	{
		super ();
		mono.android.TypeManager.Activate ("Laerdal.Dfu.Specific.DfuService, Laerdal.Dfu", "", this, new java.lang.Object[] {  });
	}


	/**
	 * The boolean comes from the managed handler, and no Java default is used.
	 */
	@Override
	public boolean isDebug ()
	{
		return n_isDebug ();
	}

	private native boolean n_isDebug ();


	/**
	 * The returned Class comes from managed code. Java code does not check it for null.
	 */
	@Override
	public java.lang.Class getNotificationTarget ()
	{
		return n_getNotificationTarget ();
	}

	private native java.lang.Class n_getNotificationTarget ();

	/**
	 * This list is created on the first add and emptied by monodroidClearReferences.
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
