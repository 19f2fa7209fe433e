/*
 * Panel that loads a file named relative to variabiliGlobali.pathimg, by plain concatenation, and
 * paints it unscaled at its top-left corner on each repaint.
 */
package jallavan;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/*
 *  Pannello con una immagine della cartella img
 */
@SuppressWarnings("serial")
public class immagine extends JPanel {

	private Image img;

	public immagine(String file) {
		img = new ImageIcon(variabiliGlobali.pathimg + file).getImage();
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		g.drawImage(img, 0, 0, this);
	}

}
