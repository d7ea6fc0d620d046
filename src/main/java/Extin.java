/*
 * Opens a Swing window for working out a protein's extinction coefficient from a pasted
 * single-letter sequence. The combo box picks one of four formulas and shows its text in a label.
 * Go strips the prompt and every non-identifier character from the text area, counts W, Y and C
 * case-insensitively, and applies the selected formula. It then shows the result and warns when no
 * W is present. Clear restores the prompt and empties the result field.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class Extin extends JFrame 
{
	private JTextArea ta = new JTextArea (10, 10);
	private JLabel lb1 = new JLabel ("<html>Extinction coefficient  (e280 M<small><sup>-1</sup></small> cm<small><sup>-1</sup></small>)</html>");
	private JTextField tf = new JTextField (8);
	private JButton bn = new JButton ("Go"),
				 	clear = new JButton ("Clear");
	final private String start = "Paste (Ctrl-v or Apple-v) single-letter code protein sequence here:\n";
	private JComboBox jcb1;
	private JLabel jlb2;
	
	final private String[] types = new String[]{"Native/Denatured w disulfide bonds", "Native/Denatured w/o disulfied bonds", 
						"Denatured w disulfied bonds", "Denatured w/o disulfied bonds"};
	/**
	 * Entries line up by index with types and with the branches of coeff(int, int, int, int), so
	 * all three must be edited together.
	 */
	final private String[] formula = new String[]{"5500 * n Trp + 1490 * n Tyr + 125 * n Cys / 2", "5500 * n Trp + 1490 * n Tyr", 
						"5690 * n Trp + 1280 * n Tyr + 120 * n Cys / 2", "5690 * n Trp + 1280 * n Tyr"};
						
	public Extin ()
	{
		// window settings
		Toolkit toolkit = Toolkit.getDefaultToolkit();	
	  	Dimension screenSize = toolkit.getScreenSize();
	   	int screenHeight = screenSize.height;
	   	int screenWidth = screenSize.width;
    	// For example, a 1920x1080 screen gives a 1440x540 window placed at y=216, though main's
    	// later pack replaces this size.
    	this.setSize(screenWidth * 3 / 4, screenHeight / 2);
    	this.setLocation (40, screenHeight / 5);
       	Image img = toolkit.getImage ("icon.gif");	// icon image
       	this.setIconImage (img);
       	this.setTitle("Extinction Coefficient");
       	this.addWindowListener (new WindowAdapter ()
       	{
       		public void windowClosing (WindowEvent e)
           	{
           		// Only this window is released; the JVM is not exited here.
           		dispose();
           	}
       	});
       	
       	// content panes
		Container contentPane = this.getContentPane();
		contentPane.setLayout (new BorderLayout ());
		Container p1 = new JPanel ();
		jcb1 = new JComboBox (types);
		// The listener reads jlb2, which is assigned below, but it runs only on a later selection
		// event, so jlb2 is set by then.
		jcb1.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae)
		   	{
		       	int index = jcb1.getSelectedIndex();
		       	jlb2.setText(formula[index]);
			}
		});
		jlb2 = new JLabel (formula[0]);
		p1.add (jcb1);
		p1.add (jlb2);
		contentPane.add (p1, "North");
		ta.setText (start);
		contentPane.add (new JScrollPane (ta), "Center");
		Container p2 = new JPanel ();
		p2.add (lb1);
		p2.add (tf);
		p2.add (bn);
		p2.add (clear);
		contentPane.add (p2, "South");
		
		// event handler
 		bn.addActionListener (new ActionListener ()
		{
	      	public void actionPerformed (ActionEvent e)
	      	{
	         	cal ();
	      	}
		});
		clear.addActionListener (new ActionListener ()
		{
	       public void actionPerformed (ActionEvent e)
	       {
	          	ta.setText (start);
	          	tf.setText ("");
	       }
		});
	}
   	
   	public void cal ()	// calculate extinction coefficient
   	{
	   	String seq = ta.getText();
	   	// Only text after the first prompt is kept; since the cleaned sequence replaces the area's
	   	// text, a repeated Go finds no prompt and uses all the text.
	   	if (seq.indexOf(start) > -1) // keep only the text after the prompt
	   	{
	   		seq = seq.substring(seq.indexOf(start) + start.length(), seq.length());
	   	}
		seq = removeAllNonLetters (seq);	// remove characters that are not letters
    	ta.setText (seq);
    	double coef = coeff (seq);
		tf.setText (Double.toString (coef));
		if (count (seq, "W") == 0) // zero Trp
	    	ta.setText (ta.getText() + "\n\nWarning: 0 Tryptophan.\n");
	}
	
	public double coeff (String seq)	// calculate coeff from the sequence
	{
		return coeff (count(seq, "W"), count(seq, "Y"), count(seq, "C"), jcb1.getSelectedIndex());
	}
	
	/**
	 * Integer arithmetic, so the Cys term truncates: w=2, y=3, c=4 at index 0 gives
	 * 11000+4470+250=15720, and c=3 gives 375/2=187. An index outside 0 to 3 yields 0.0.
	 */
	public double coeff (int w, int y, int c, int index)	// calculate coeff
	{
		double coef = 0.0;
		if (index == 0)
	    	coef = 5500 * w + 1490 * y + 125 * c / 2;
		if (index == 1)
			coef = 5500 * w + 1490 * y;
		if (index == 2)
	    	coef =  5690 * w + 1280 * y + 120 * c / 2;
	   if (index == 3)
			coef = 5690 * w + 1280 * y;
		return coef;
	}
   	
   	public int count (String seq, String key) 	// how many characters are the same as key
   	{
	   	int ct = 0;
	   	// Both sides are upper-cased, so "w" and "W" match; only a one-character key can ever
	   	// equal a one-character slice.
	   	seq = seq.toUpperCase();
	   	key = key.toUpperCase();
	   	for (int i = 0; i < seq.length(); i ++)
	       	if (seq.substring(i, i + 1).equals(key))
	          		ct ++;
	   	return ct;
   	}
   	
   	/**
   	 * Compacts in place: c skips the leading run of kept characters, then each later kept
   	 * character is copied down to c, e.g. "AC 1G" gives c=2 and then "ACG". Kept means
   	 * Character.isJavaIdentifierStart, which also accepts '_' and '$'.
   	 */
   	public String removeAllNonLetters (String input)
	{
   		StringBuffer str = new StringBuffer (input);
   		int c = 0;
      	while (c < str.length() && Character.isJavaIdentifierStart(str.charAt(c))) c++;
      	if (c < str.length())
        	for (int d = c + 1; d < str.length(); d++)
            if (Character.isJavaIdentifierStart(str.charAt(d)))
                str.setCharAt(c++, str.charAt(d));
    	// Truncating drops the leftover tail beyond the copied characters.
    	str.setLength(c);
    	return (str.toString());	
	}
	
	public static void main (String [] args) 
	{
		Window window = new Extin ();
		
		window.show ();
		// Packing after show resizes the visible window to its preferred size.
		window.pack ();
	}
}
