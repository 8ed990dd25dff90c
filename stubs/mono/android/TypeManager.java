// Stand-in for the Mono runtime's TypeManager: hands each activation of a Java peer to the
// managed side, which creates the peer's managed twin.
package mono.android;

public class TypeManager
{
	public static void Activate (String typeName, String signature, Object instance, Object[] parameterList)
	{
		Runtime.managed.activate (typeName, signature, instance, parameterList);
	}
}
