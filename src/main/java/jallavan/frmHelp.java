/*
 * Shows a fixed-size modal dialog owned by the given frame, displaying the image tastihelp.jpg
 * through immagine. The constructor builds a separate JDialog and returns only after the user
 * closes it.
 */
package jallavan;

import java.awt.HeadlessException;

import javax.swing.JDialog;
import javax.swing.JFrame;

/*
 *  Visualizza i tasti funzione
 */
@SuppressWarnings("serial")
public class frmHelp extends JDialog {

	private immagine im;
	JDialog finestra;

	public frmHelp(JFrame f) throws HeadlessException {
		finestra = new JDialog(f);
		finestra.setModal(true);

		finestra.setBounds(100, 200, 700, 500);
		finestra.setTitle("Tasti funzione");
		im = new immagine("tastihelp.jpg");
		im.setSize(690, 450);
		im.setBounds(5, 5, 690, 450);
		finestra.add(im);

		finestra.setResizable(false);
		finestra.setLocationRelativeTo(null);
		finestra.setVisible(true);

	}

}
