package jallavan;

import javax.swing.JFrame;

// SEGNAPOSTO
public class frmAbout {
	public frmAbout(JFrame f) {
	}
}
