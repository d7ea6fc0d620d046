/**
 * Plain stand-in for the host program: loads the plug-in class named by its argument and
 * executes it.
 */
public class PlugInHost
{
	public static void main (String [] args) throws Exception
	{
		PlugInI plugIn = (PlugInI) Class.forName (args[0]).getDeclaredConstructor ().newInstance ();
		plugIn.execute ();
	}
}
