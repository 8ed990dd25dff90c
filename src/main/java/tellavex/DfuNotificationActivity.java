/*
 * Declares an Android activity whose onCreate is handled entirely in managed code. Registration
 * binds one native method, and the constructor activates the managed activity.
 */
package tellavex;

import mono.android.IGCUserPeer;

public class DfuNotificationActivity
	extends
		android.app.Activity
	implements
		IGCUserPeer
{
	public static final String __md_methods;
	static {
		// Only onCreate is registered, so every other lifecycle method keeps the default behaviour
		// of android.app.Activity.
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("Laerdal.Dfu.Specific.DfuNotificationActivity, Laerdal.Dfu", DfuNotificationActivity.class, __md_methods);
	}


	public DfuNotificationActivity ()
	{
		super ();
		mono.android.TypeManager.Activate ("Laerdal.Dfu.Specific.DfuNotificationActivity, Laerdal.Dfu", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onCreate (android.os.Bundle p0)
	{
		n_onCreate (p0);
	}

	private native void n_onCreate (android.os.Bundle p0);

	/**
	 * This list holds references that the managed side adds, until they are cleared.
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
