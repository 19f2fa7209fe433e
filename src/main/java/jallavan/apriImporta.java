/*
 * Shows a modal dialog listing the files in the adif folder under the working directory and
 * imports the chosen one through gestione_db.leggiFileAdi. Before the import it asks twice for
 * confirmation. If both answers are yes, it empties the log with azzeraLog unless tipoContest is
 * 7, and it clears the audio folder. The chosen name is joined with the folder path kept in
 * percorso.
 */
package jallavan;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class apriImporta implements ActionListener {
	private java.awt.Panel contentPane;
    private JDialog finestra;
    private DefaultListModel listFile;
    private JButton btnApri;
    private JButton btnNuovo;
    private String percorso;

    /**
     * Bare file name from the list. Entries here hold only the name, and the listener still splits
     * on "@" and trims, which leaves the name unchanged.
     */
    private String selezione;

    // Crea la maschera di apertura file
    public apriImporta(final javax.swing.JFrame f, Boolean flag) {
        finestra = new JDialog(f);
        finestra.setModal(true);
        finestra.setBounds(200, 200, 565, 185);
        finestra.setTitle("Apri file adif");

        final java.awt.Panel contentPane = new java.awt.Panel();
        contentPane.setBounds(200, 200, 565, 160);
        contentPane.setLayout(null);
        listFile = new DefaultListModel();
        final JList list = new JList(listFile);
        list.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                String ttp = (String) list.getSelectedValue();
                String[] tp = ttp.split("@");
                selezione = tp[0].trim();
                // Abilito l'importazione del file selezionato
                btnApri.setEnabled(true);

            }
        });
        list.setBounds(10, 11, 400, 140);
        JScrollPane scrollTab = new JScrollPane(list);
        scrollTab.setBounds(10, 11, 400, 140);
        contentPane.add(scrollTab);

        // Bottone per importazione del file
        btnApri = new JButton("Importa file");
        btnApri.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent arg0) {
            }
        });
        btnApri.setFont(new Font("Tahoma", Font.BOLD, 13));
        btnApri.setBounds(419, 127, 135, 25);
        btnApri.addActionListener(this);
        // Disabled until an entry is selected, so selezione is set before this button can trigger
        // actionPerformed.
        btnApri.setEnabled(false);
        contentPane.add(btnApri);
        // carico i file adif presenti nella cartella
        File di = new File("adif/");
        File[] fl = di.listFiles();
        // Folder path plus separator; for example, "adif" becomes "adif/" where the separator is
        // "/". selezione is appended to it at import time.
        percorso = di.getPath() + File.separator;
        SimpleDateFormat datForm = new SimpleDateFormat("dd/MM/YYYY");
        // listFiles gives null when the folder is missing, and the loop condition then adds
        // nothing.
        for (int i = 0; fl != null && i < fl.length; i++) {
            long nrDat = fl[i].lastModified();
            Date dt = new Date(nrDat);
            // Only the name is listed; the date computed above is not shown.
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
        finestra.setVisible(true);

    }

    // Gestione controlli eseguiti nella finestra
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == btnApri) {

            // The button is hidden before the questions, so it cannot be clicked again while this
            // handler runs.
            btnApri.setVisible(false);
            // Both questions must return 0 before the log is emptied and the audio folder cleared.
            if (msgBox.boxQuestion("ATTENZIONE; Vuoi sostituire i dati dell'archivio con quelli del file adi che stai importanto?",
                    "Importazione adi") == 0) {
                if (msgBox.boxQuestion("ATTENZIONE; tutti i qso andranno persi e sostiuiti con quelli del file da importare. \r\n Vuoi continuare?",
                        "Importazione adi") == 0) {
                    // Se si fa una importazione da un file noto il database viene svuotato.
                	// Se invece e' un file sconosciuto non si fa nulla.
                	if (variabiliGlobali.tipoContest != 7)gestione_db.azzeraLog();
                    final File cartellaAudio = new File(variabiliGlobali.pathAudio);
                    try {
						// Receives the whole audio folder. An IOException is only reported, and
						// the handler carries on.
						gestione_db.cancellaFile(cartellaAudio);
					} catch (IOException e1) {
						msgBox.boxInfo(e1.getMessage(), e1.getClass().getName());
					}
                }
            }
           // This notice and the read below sit outside the confirmation block, so they run after
           // the questions whatever the answers were.
           msgBox.boxInfo("ATTENZIONE: la procedura di importazione richiede alcuni minuti non chiudere la maschera!","Importazione log.");
           // For example, percorso "adif/" and selezione "gara.adi" give "adif/gara.adi".
           String pathAdif = percorso+selezione;
           try {
			// An IOException is shown in a message box, and the dialog still closes.
			gestione_db.leggiFileAdi(pathAdif);
		} catch (IOException e1) {
			msgBox.boxInfo(e1.getMessage(), e1.getClass().getName());
		}
           
           finestra.dispose();            
        }
        else {
        	// Only btnApri has this object registered as a listener, so this branch just closes
        	// the dialog.
        	finestra.dispose(); 
        }
        
    }

}
