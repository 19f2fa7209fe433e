/*
 * Shows a modal dialog that lists the names of the files in the edi folder. Picking one enables
 * the import button. After two Yes answers, that button empties the log (except for contest type
 * 7) and the audio folder, then loads the chosen file through gestione_db.leggiFileEdi. The
 * selected name and the folder path are kept in fields so the button handler can join them into
 * the file path. Because the dialog is modal, the constructor returns only after the handler
 * disposes it.
 */
package jallavan;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class apriImportaEdi implements ActionListener {
    private JDialog finestra;
    private DefaultListModel listFile;
    private JButton btnApri;
    private String percorso;

    private String selezione;

    // Crea la maschera di apertura file edi
    public apriImportaEdi(final javax.swing.JFrame f) {
        finestra = new JDialog(f);
        finestra.setModal(true);
        finestra.setBounds(200, 200, 565, 185);
        finestra.setTitle("Apri file edi");

        final java.awt.Panel contentPane = new java.awt.Panel();
        contentPane.setBounds(200, 200, 565, 160);
        contentPane.setLayout(null);
        listFile = new DefaultListModel();
        final JList list = new JList(listFile);
        list.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                // The button stays disabled until a selection exists, so selezione is always set
                // before actionPerformed can run. The trimmed name is later appended to percorso.
                selezione = ((String) list.getSelectedValue()).trim();
                // Abilito l'importazione del file selezionato
                btnApri.setEnabled(true);
            }
        });
        JScrollPane scrollTab = new JScrollPane(list);
        scrollTab.setBounds(10, 11, 400, 140);
        contentPane.add(scrollTab);

        // Bottone per importazione del file
        btnApri = new JButton("Importa file");
        btnApri.setFont(new Font("Tahoma", Font.BOLD, 13));
        btnApri.setBounds(419, 127, 135, 25);
        btnApri.addActionListener(this);
        btnApri.setEnabled(false);
        contentPane.add(btnApri);
        // carico i file edi presenti nella cartella
        File di = new File("edi/");
        // listFiles returns null when the edi folder is missing or unreadable. The loop test then
        // leaves the list empty.
        File[] fl = di.listFiles();
        // getPath drops the trailing slash and the separator is added back, so choosing "a.edi" on
        // Linux gives "edi/a.edi".
        percorso = di.getPath() + File.separator;
        for (int i = 0; fl != null && i < fl.length; i++) {
            listFile.addElement(fl[i].getName());
        }

        finestra.getContentPane().add(contentPane);
        JLabel lblInfo = new JLabel("Seleziona un file");
        lblInfo.setHorizontalAlignment(SwingConstants.CENTER);
        lblInfo.setFont(new Font("Tahoma", Font.PLAIN, 15));
        lblInfo.setBounds(419, 47, 129, 22);
        contentPane.add(lblInfo);

        JLabel lblDallaLista = new JLabel("dalla lista");
        lblDallaLista.setHorizontalAlignment(SwingConstants.CENTER);
        lblDallaLista.setFont(new Font("Tahoma", Font.PLAIN, 15));
        lblDallaLista.setBounds(419, 80, 129, 22);
        contentPane.add(lblDallaLista);
        finestra.setLocationRelativeTo(null);
        finestra.setResizable(false);
        finestra.pack();
        // On a modal dialog setVisible blocks here until the dialog is closed.
        finestra.setVisible(true);

    }

    // Importa il file selezionato
    public void actionPerformed(ActionEvent e) {
        // Once hidden, the button cannot start the import a second time while it runs.
        btnApri.setVisible(false);
        if (msgBox.boxQuestion("ATTENZIONE; Vuoi sostituire i dati dell'archivio con quelli del file edi che stai importanto?",
                "Importazione edi") == 0) {
            if (msgBox.boxQuestion("ATTENZIONE; tutti i qso andranno persi e sostiuiti con quelli del file da importare. \r\n Vuoi continuare?",
                    "Importazione edi") == 0) {
            	// boxQuestion returns 0 for Yes. For contest type 7 the log is not emptied; only
            	// the files in the audio folder are removed.
            	if (variabiliGlobali.tipoContest != 7)gestione_db.azzeraLog();
                final File cartellaAudio = new File(variabiliGlobali.pathAudio);
                try {
					gestione_db.cancellaFile(cartellaAudio);
				} catch (IOException e1) {
					msgBox.boxInfo(e1.getMessage(), e1.getClass().getName());
				}
            }
        }
        msgBox.boxInfo("ATTENZIONE: la procedura di importazione richiede alcuni minuti non chiudere la maschera!","Importazione log.");
        try {
			// A read error is shown in a message box, and the dialog is still disposed below.
			gestione_db.leggiFileEdi(percorso + selezione);
		} catch (IOException e1) {
			msgBox.boxInfo(e1.getMessage(), e1.getClass().getName());
		}
        finestra.dispose();
    }

}
