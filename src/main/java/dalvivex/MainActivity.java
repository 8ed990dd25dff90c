/*
 * Connects an Android activity to a managed .NET peer. The static block registers the native
 * methods with the Mono runtime when the class loads, before any instance exists. Each constructor
 * then activates the matching managed object. The onCreate, permission-result and activity-result
 * overrides do no work in Java and pass their arguments straight to native methods that the
 * managed side implements. refList keeps objects that the managed peer hands over reachable until
 * it clears them.
 */
package dalvivex;

import android.content.Intent;
import android.os.Bundle;

import crc643f46942d9dd1fff9.FormsAppCompatActivity;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class MainActivity
	extends
		FormsAppCompatActivity
	implements
		IGCUserPeer
{
	/**
	 * Each line of this string holds a native method name, its JNI signature and the managed
	 * handler getter that binds it. The list ends with an empty string.
	 */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onRequestPermissionsResult:(I[Ljava/lang/String;[I)V:GetOnRequestPermissionsResult_IarrayLjava_lang_String_arrayIHandler\n" +
			"n_onActivityResult:(IILandroid/content/Intent;)V:GetOnActivityResult_IILandroid_content_Intent_Handler\n" +
			"";
		// If a name or signature here stops matching a native declaration below, that method
		// cannot be bound.
		mono.android.Runtime.register ("NeoNatalie.Live.Droid.MainActivity, NeoNatalie.Live.Android", MainActivity.class, __md_methods);
	}


	public MainActivity ()
	{
		super ();
		// An empty signature string selects the managed parameterless constructor.
		TypeManager.Activate ("NeoNatalie.Live.Droid.MainActivity, NeoNatalie.Live.Android", "", this, new Object[] {  });
	}


	/**
	 * This overload passes its int to the superclass and has activation pick the managed
	 * constructor that takes one System.Int32.
	 */
	public MainActivity (int p0)
	{
		super (p0);
		TypeManager.Activate ("NeoNatalie.Live.Droid.MainActivity, NeoNatalie.Live.Android", "System.Int32, mscorlib", this, new Object[] { p0 });
	}


	@Override
	public void onCreate (Bundle p0)
	{
		n_onCreate (p0);
	}

	private native void n_onCreate (Bundle p0);


	@Override
	public void onRequestPermissionsResult (int p0, String[] p1, int[] p2)
	{
		n_onRequestPermissionsResult (p0, p1, p2);
	}

	private native void n_onRequestPermissionsResult (int p0, String[] p1, int[] p2);


	@Override
	public void onActivityResult (int p0, int p1, Intent p2)
	{
		n_onActivityResult (p0, p1, p2);
	}

	private native void n_onActivityResult (int p0, int p1, Intent p2);

	/**
	 * This list is created on the first add, so it stays null if nothing was ever added.
	 * monodroidClearReferences allows for that.
	 */
	private ArrayList refList;
	@Override
	public void monodroidAddReference (Object obj)
	{
		if (refList == null)
			refList = new ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
