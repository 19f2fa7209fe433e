/*
 * Builds a modal dialog that lists the rows returned by gestione_db.leggiRigaListaDxcc in a
 * scrollable table with nine named columns, plus an Esci button that disposes the dialog. The
 * dialog is shown at the end of the constructor, which therefore returns only after the dialog is
 * closed.
 */
package jallavan;

import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/*
 *  Elenco dei DXCC collegati, uno per riga
 */
public class formListaDxcc implements ActionListener {

	JDialog finestra;

	public formListaDxcc(JFrame f) {

		finestra = new JDialog(f);
		finestra.setModal(true);
		finestra.setBounds(100, 100, 800, 445);
		finestra.setTitle("Elenco DXCC");

		Panel contentPane = new Panel();
		contentPane.setBounds(100, 100, 800, 445);
		// With a null layout, each child appears only where its own setBounds places it.
		contentPane.setLayout(null);

		Vector<String> testaCol = new Vector<String>();
		testaCol.add("Date");
		testaCol.add("Time");
		testaCol.add("Call");
		testaCol.add("Freq");
		testaCol.add("Mod");
		testaCol.add("Dxcc");
		testaCol.add("Grid");
		testaCol.add("Qrb");
		testaCol.add("note");

		// The table places each row's values under these headers by position only, so the rows
		// must follow the Date…note order.
		DefaultTableModel mod = new DefaultTableModel(gestione_db.leggiRigaListaDxcc(), testaCol);
		JTable tabella = new JTable(mod);
		JScrollPane scrollTab = new JScrollPane(tabella);
		scrollTab.setBounds(10, 11, 780, 381);
		contentPane.add(scrollTab);

		JButton btnEsci = new JButton("Esci");
		btnEsci.setBounds(699, 410, 91, 23);
		btnEsci.addActionListener(this);
		contentPane.add(btnEsci);

		finestra.getContentPane().add(contentPane);
		finestra.setResizable(false);
		finestra.setLocationRelativeTo(null);
		finestra.pack();
		finestra.setVisible(true);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		finestra.dispose();
	}

}
