package jallavan;

import javax.swing.JPanel;

// SEGNAPOSTO
@SuppressWarnings("serial")
public class immagine extends JPanel {
	public immagine(String file) {
	}
}
