package jallavan;

import javax.swing.JFrame;

// SEGNAPOSTO
public class apriImmagine {
	public apriImmagine(JFrame f) {
	}
}
