// Stand-in for the UI framework's generated base activity, which is not served for Java: a plain
// Activity with the two constructors that the peers call.
package crc643f46942d9dd1fff9;

public class FormsAppCompatActivity
	extends
		android.app.Activity
{
	public FormsAppCompatActivity ()
	{
		super ();
	}


	public FormsAppCompatActivity (int contentLayoutId)
	{
		super ();
	}
}
