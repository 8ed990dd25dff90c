// Stand-in for the Mono runtime's IGCUserPeer: each Java peer keeps the objects that its managed
// twin hands over, so the garbage collector of either side does not drop them.
package mono.android;

public interface IGCUserPeer
{
	void monodroidAddReference (Object obj);

	void monodroidClearReferences ();
}
