/*
 * Opens a fixed-size modal dialog showing info.jpg from the image folder; since the modal dialog
 * is made visible last, the constructor returns only after it closes.
 */
package jallavan;

import javax.swing.JDialog;
import javax.swing.JFrame;

/*
 *  Visualizza l'immagine di aiuto del nuovo contest
 */
public class apriImmagine {

	private immagine im;
	JDialog finestra;

	public apriImmagine(JFrame f) {
		finestra = new JDialog(f);
		finestra.setModal(true);

		finestra.setBounds(100, 200, 410, 330);
		finestra.setTitle("Info");
		im = new immagine("info.jpg");
		im.setBounds(5, 5, 400, 300);
		finestra.add(im);

		finestra.setResizable(false);
		finestra.setLocationRelativeTo(null);
		finestra.setVisible(true);

	}

}
