package jallavan;

import javax.swing.JFrame;

// SEGNAPOSTO
public class apriImportaEdi {
	public apriImportaEdi(JFrame f) {
	}
}
