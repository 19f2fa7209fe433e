/*
 * Shows a modal dialog that lists the files in variabiliGlobali.path. Depending on the third
 * constructor argument, it either picks one file as the contest log to open or deletes one after
 * two confirmations. Results go back to the caller through shared fields. Opening sets nomeDbLog
 * and sets flagScambio to 1. The new-contest button runs nuovoContest; if flagScambio comes back
 * as 1, it sets flagScambio to 2 and calls gestione_db.creaDbLog. Because the dialog is modal, the
 * constructor blocks in setVisible until the dialog is disposed, so the caller reads those fields
 * after construction returns.
 */
package jallavan;

import java.awt.Color;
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

public class apriContest implements ActionListener {
	private java.awt.Panel contentPane;
    private JDialog finestra;
    private DefaultListModel listFile;
    private JButton btnApri;
    private JButton btnNuovo;
    private String percorso;
    private JLabel lbNuovo;
    /**
     * Bare file name of the current list selection. The list listener sets it, and actionPerformed
     * uses it.
     */
    private String selezione;
    /**
     * True selects open mode and false selects delete mode. It is fixed at construction and picks
     * the title, the button text and the actionPerformed branch.
     */
    private Boolean flApri;

    // Crea la maschera di apertura file
    public apriContest(final javax.swing.JFrame f, Boolean flag, Boolean fla) {
        // The flag argument only sets whether the new-contest button is visible.
        flApri = fla;
        finestra = new JDialog(f);
        finestra.setModal(true);
        finestra.setBounds(200, 200, 565, 185);
        if (flApri) finestra.setTitle("Apri contest  - Rel. "+ variabiliGlobali.release);
        else finestra.setTitle("Cancella file contest");

        final java.awt.Panel contentPane = new java.awt.Panel();
        contentPane.setBounds(200, 200, 565, 160);
        contentPane.setLayout(null);
        listFile = new DefaultListModel();
        final JList list = new JList(listFile);
        // btnApri is created further down, but this listener only runs once the dialog is showing,
        // so the field is set by then.
        list.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                // Entries have the form "name @ date", so splitting on "@" and trimming the first
                // piece gives the bare name; for example, "log1 @ date" yields "log1".
                String ttp = (String) list.getSelectedValue();
                String[] tp = ttp.split("@");
                selezione = tp[0].trim();
                // In cancellazione non si puo' selezionare il log in uso
                if (!flApri) {
                    if (!variabiliGlobali.nomeDbLog.equals(selezione)) btnApri.setEnabled(true);
                    else btnApri.setEnabled(false);
                } else btnApri.setEnabled(true);
            }
        });
        list.setBounds(10, 11, 400, 140);
        JScrollPane scrollTab = new JScrollPane(list);
        scrollTab.setBounds(10, 11, 400, 140);
        contentPane.add(scrollTab);

        // Bottone per apertura o cancellazione del file
        if (flApri) btnApri = new JButton("Apri contest");
        else btnApri = new JButton("Cancella file");
        btnApri.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent arg0) {
            }
        });
        btnApri.setFont(new Font("Tahoma", Font.BOLD, 13));
        btnApri.setBounds(419, 127, 135, 25);
        btnApri.addActionListener(this);
        // Stays disabled until an entry is selected, so a click on it always finds selezione set.
        btnApri.setEnabled(false);
        contentPane.add(btnApri);

        // carico i file gia' formattati
        File di = new File(variabiliGlobali.path);
        // listFiles returns null when the path is not a readable directory, and the check below
        // handles that case like an empty folder.
        File[] fl = di.listFiles();
        SimpleDateFormat datForm = new SimpleDateFormat("dd/MM/yyyy");
        // Se non esistono file nella directory la lista rimane vuota
        if (fl != null && fl.length != 0) {
            for (int i = 0; i < fl.length; i++) {
                long nrDat = fl[i].lastModified();
                Date dt = new Date(nrDat);
                // Joins the file name and its last-modified day in the "name @ dd/MM/yyyy" form
                // that the selection listener splits.
                listFile.addElement(fl[i].getName() + " @ " + datForm.format(dt));
            }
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

        // Pulsante per la creazione del nuovo File. Viene posto a 0 flagScambio
        btnNuovo = new JButton("Nuovo contest");
        btnNuovo.setFont(new Font("Tahoma", Font.BOLD, 13));
        btnNuovo.setEnabled(true);
        btnNuovo.setVisible(flag);
        btnNuovo.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent arg0) {
                // Reset to 0 so that only a 1 written during nuovoContest counts as confirmed
                // data. lbNuovo is assigned after this listener is attached, but before any click
                // can reach it.
                variabiliGlobali.flagScambio = 0;
                // rendo invisibile il bottone
                btnNuovo.setVisible(false);
                // Rendo visibile label che avvisa che il data base e' in generazione.
                lbNuovo.setVisible(true);
                // Rendo invisibile il bottone apri
                btnApri.setVisible(false);
                // flagScambio is checked as soon as this constructor returns. A value of 1 means
                // the new-contest data was filled in.
                new nuovoContest(f);
                // Se ha valorizzato i dati per creare il nuovo file
                if (variabiliGlobali.flagScambio == 1) {
                    // ordino di scrivere il database
                    variabiliGlobali.flagScambio = 2;
                    // Creo il nuovo contest formattato
                    gestione_db.creaDbLog();
                    // Disposing the dialog ends the modal wait in this class's own setVisible
                    // call.
                    finestra.dispose();
                } else {
                    // When no data was confirmed, the buttons come back and the waiting label is
                    // hidden, so the user can choose again.
                    btnNuovo.setVisible(true);
                    lbNuovo.setVisible(false);
                    btnApri.setVisible(true);
                }

            }
        });
        btnNuovo.setBounds(417, 16, 135, 25);
        contentPane.add(btnNuovo);

        // Crea un messaggio nel mentre si genera il database.
        lbNuovo = new JLabel("Attendere generazione");
        lbNuovo.setForeground(Color.RED);
        lbNuovo.setHorizontalAlignment(SwingConstants.CENTER);
        lbNuovo.setFont(new Font("Tahoma", Font.PLAIN, 12));
        lbNuovo.setBounds(407, 17, 158, 22);
        lbNuovo.setVisible(false);
        contentPane.add(lbNuovo);
        finestra.setLocationRelativeTo(null);
        finestra.setResizable(false);
        // pack resizes the dialog to fit its content, replacing the size given to setBounds.
        finestra.pack();
        finestra.setVisible(true);

    }

    // Gestione controlli eseguiti nella finestra
    public void actionPerformed(ActionEvent e) {
        // Only btnApri has this object registered as a listener, so the else branch just closes
        // the dialog.
        if (e.getSource() == btnApri) {
        	if (flApri) {
        		variabiliGlobali.nomeDbLog = selezione;
               	// A value of 1 tells the caller that a log was chosen. The dialog closes right
               	// after.
               	variabiliGlobali.flagScambio = 1;
        	} else {
                // Deletion goes ahead only when both questions return 0. Any other answer closes
                // the dialog without touching files.
                if (msgBox.boxQuestion("ATTENZIONE; Sei sicuro di cancellare il log: " + selezione + "?", "Cancellazione log") == 0) {
                    if (msgBox.boxQuestion("ATTENZIONE; tutti i qso andranno persi. \r\n Vuoi continuare?",
                            "Cancellazione log") == 0) {
                        File cartelladb = new File(variabiliGlobali.path);
                        try {
							// Receives the folder and the bare name. An IOException is shown in a
							// message box, and the dialog still closes.
							gestione_db.cancellaFileDb(cartelladb,selezione);
						} catch (IOException e1) {
							msgBox.boxInfo(e1.getMessage(), e1.getClass().getName());
						}
                    }
                }
        	}
           finestra.dispose();            
        }
        else {
        	finestra.dispose();
        }
        
    }

}
