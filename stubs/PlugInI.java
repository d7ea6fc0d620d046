/**
 * Stand-in for the host program's plug-in interface; only the member the plug-in implements.
 */
public interface PlugInI
{
	void execute ();
}
