/**
 * Plug-in entry that opens the window through Extin's main method.
 */
public class PlugInExtin implements PlugInI
{
	public void execute()
	{
		String[] args = new String[1];
		args[0] = "Sample Labs";
		
		Extin.main(args);
	}
}
