/*
 * Tests the Extin window end to end. open starts it through its main method, then walks the
 * content pane to find the text area, text field and combo box, and the tests type text and click
 * buttons on them. Each test keeps the prompt text the area shows on opening, so setting the area
 * back to it resets the input between cases. After each test, close disposes every frame, so
 * showing finds only the new window.
 */
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

/**
 * Drives the Extin window as a user would; needs a display (Xvfb).
 */
public class ExtinTest
{
	private Extin window;
	private JTextArea area;
	private JTextField field;
	private JComboBox combo;
	private String prompt;

	// the showing Extin window, or null
	private static Extin showing ()
	{
		// Frame.getFrames also returns frames disposed by earlier tests, so only a frame that is
		// showing is taken.
		for (Frame f : Frame.getFrames ())
			if (f instanceof Extin && f.isShowing ())
				return (Extin) f;
		return null;
	}

	// opens the window through its start and finds its parts
	private void open ()
	{
		Extin.main (new String[0]);
		window = showing ();
		// If a type occurs more than once, the last one met in depth-first order is kept.
		for (Component c : parts ())
		{
			if (c instanceof JTextArea)
				area = (JTextArea) c;
			if (c instanceof JTextField)
				field = (JTextField) c;
			if (c instanceof JComboBox)
				combo = (JComboBox) c;
		}
		// This is read before any input, so it holds only the prompt.
		prompt = area.getText ();
	}

	// every component of the window's content pane
	private List<Component> parts ()
	{
		List<Component> all = new ArrayList<Component> ();
		walk (window.getContentPane (), all);
		return all;
	}

	private static void walk (Container c, List<Component> all)
	{
		for (Component child : c.getComponents ())
		{
			all.add (child);
			if (child instanceof Container)
				walk ((Container) child, all);
		}
	}

	private void press (String text)
	{
		// Every button with this text is clicked, not just the first.
		for (Component c : parts ())
			if (c instanceof AbstractButton && text.equals (((AbstractButton) c).getText ()))
				((AbstractButton) c).doClick ();
	}

	// pastes after the prompt and presses Go
	private void go (String pasted)
	{
		// Appends rather than replaces, so the prompt stays in front as when a user pastes after
		// it.
		area.setText (area.getText () + pasted);
		press ("Go");
	}

	@After
	public void close ()
	{
		for (Frame f : Frame.getFrames ())
			f.dispose ();
	}

	@Test
	public void goCleansTheSequenceAndComputes ()
	{
		open ();
		go ("MKWVTFISL LFLF\nSSAYSCGW 21");
		// Go must drop the prompt, spaces, newline and digits, leaving only letters.
		assertEquals ("MKWVTFISLLFLFSSAYSCGW", area.getText ());
		assertEquals ("12552.0", field.getText ());

		area.setText (prompt);
		go ("ky c");
		assertEquals ("kyc\n\nWarning: 0 Tryptophan.\n", area.getText ());
		assertEquals ("1552.0", field.getText ());

		area.setText (prompt);
		press ("Go");
		// With only the prompt, the cleaned sequence is empty and the result is 0.0.
		assertEquals ("\n\nWarning: 0 Tryptophan.\n", area.getText ());
		assertEquals ("0.0", field.getText ());
	}

	@Test
	public void comboShowsAndUsesItsFormula ()
	{
		open ();
		// Relies on the formula label being the second child of the combo box's parent.
		JLabel label = (JLabel) combo.getParent ().getComponent (1);
		combo.setSelectedIndex (3);
		assertEquals ("5690 * n Trp + 1280 * n Tyr", label.getText ());
		// The sequence has two W and one Y: 5690 * 2 + 1280 * 1 = 12660.
		go ("MKWVTFISLLFLFSSAYSCGW");
		assertEquals ("12660.0", field.getText ());
	}

	@Test
	public void clearRestoresThePrompt ()
	{
		open ();
		go ("WYC");
		press ("Clear");
		assertEquals (prompt, area.getText ());
		assertEquals ("", field.getText ());
	}

	@Test
	public void closingDisposesTheWindow ()
	{
		open ();
		// Sends the event that the title bar's close button sends; the window must end up
		// disposed, not merely hidden.
		window.dispatchEvent (new WindowEvent (window, WindowEvent.WINDOW_CLOSING));
		assertFalse (window.isDisplayable ());
	}

	@Test
	public void plugInOpensTheWindow ()
	{
		PlugInI plugIn = new PlugInExtin ();
		plugIn.execute ();
		assertNotNull (showing ());
	}

	@Test
	public void rulesThatGoRestsOn ()
	{
		open ();
		// Underscore and dollar sign survive along with letters; digits, spaces, newline and
		// hyphen go.
		assertEquals ("ab_$C", window.removeAllNonLetters ("1a b\n_$-C2"));
		// Both cases count: "wWxW" gives three matches for "w".
		assertEquals (3, window.count ("wWxW", "w"));
		assertEquals (7177.0, window.coeff (1, 1, 3, 0), 0);
		assertEquals (6990.0, window.coeff (1, 1, 3, 1), 0);
		assertEquals (7150.0, window.coeff (1, 1, 3, 2), 0);
		assertEquals (6970.0, window.coeff (1, 1, 3, 3), 0);
		// An index past the last formula gives 0.
		assertEquals (0.0, window.coeff (1, 1, 3, 4), 0);
	}
}
