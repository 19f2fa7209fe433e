package jallavan;

import javax.swing.JOptionPane;

/*
 *  Finestre di messaggio, domanda e nota del qso
 */
public class msgBox {

	public static void boxInfo(String msg, String titolo) {
		JOptionPane.showMessageDialog(null, msg, titolo, JOptionPane.INFORMATION_MESSAGE);
	}

	// 0 = si, 1 = no
	public static int boxQuestion(String msg, String titolo) {
		return JOptionPane.showConfirmDialog(null, msg, titolo, JOptionPane.YES_NO_OPTION);
	}

	// null se annullato
	public static String inputNoteQso() {
		return JOptionPane.showInputDialog(null, "Nota del qso:", "Note", JOptionPane.QUESTION_MESSAGE);
	}
}
