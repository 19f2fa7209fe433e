package jallavan;

import javax.swing.JFrame;

// SEGNAPOSTO
public class formListaDxcc {
	public formListaDxcc(JFrame f) {
	}
}
