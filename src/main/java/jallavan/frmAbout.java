/*
 * Shows a small modal dialog with the program name and the release string from
 * variabiliGlobali.release, closed by the Ok button. Components sit at absolute positions, and the
 * constructor returns only once the dialog is dismissed.
 */
package jallavan;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/*
 *  Nome e release del programma
 */
public class frmAbout implements ActionListener {

	JDialog finestra;

	public frmAbout(JFrame f) {
		finestra = new JDialog(f);
		finestra.setModal(true);
		finestra.setBounds(100, 200, 300, 160);
		finestra.setTitle("Info");
		// With no layout manager, each component appears only at the bounds given to it.
		finestra.getContentPane().setLayout(null);

		JLabel lblNome = new JLabel("JContestLogHqb");
		lblNome.setHorizontalAlignment(SwingConstants.CENTER);
		lblNome.setFont(new Font("Tahoma", Font.BOLD, 18));
		lblNome.setBounds(10, 15, 274, 25);
		finestra.getContentPane().add(lblNome);

		JLabel lblRelease = new JLabel("Rel. " + variabiliGlobali.release);
		lblRelease.setHorizontalAlignment(SwingConstants.CENTER);
		lblRelease.setFont(new Font("Tahoma", Font.PLAIN, 15));
		lblRelease.setBounds(10, 45, 274, 22);
		finestra.getContentPane().add(lblRelease);

		JButton btnOk = new JButton("Ok");
		btnOk.setBounds(112, 85, 69, 23);
		btnOk.addActionListener(this);
		finestra.getContentPane().add(btnOk);

		finestra.setResizable(false);
		finestra.setLocationRelativeTo(null);
		finestra.setVisible(true);
	}

	/**
	 * This listener is registered only on the Ok button, so any event it receives closes the
	 * dialog.
	 */
	public void actionPerformed(ActionEvent ae) {
		finestra.dispose();
	}

}
