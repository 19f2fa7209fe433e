package jallavan;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

public class formPrincipale extends JFrame {

	private JPanel contentPane;

	private String oraLog;
	private String tmpModo;

	private SimpleDateFormat formatOra = new SimpleDateFormat("HH:mm:ss");;
	private GregorianCalendar dataOggi = new GregorianCalendar();

	public JTextField txtData;
	public JTextField txtOra;
	private JTextField txtFreq;
	private JTextField txtLocatore;
	private JTextField txtProg;
	private JTextField txtRsrx;
	private JTextField txtRstx;
	private JTextField txtCall;
	private JCheckBox chSez;
	private JTable tabella;
	private JLabel lbNominativo;
	private JLabel lbProgressivo;
	private JLabel lbLocatore;
	private JLabel lblNomeCall;
	private JList listMolti;
	private JTextField txtCodScambio;

	public static JCheckBoxMenuItem registraQso;
	private JPopupMenu popupMenu;

	/**
	 * Inizializza la form dei dati da inserire
	 */
	public void inizializzaMaschera() {

		// Formatta il seriale che verrà vissualizzato
		lbProgressivo.setText(procGenerale.formattaSeriale(variabiliGlobali.serialeContest));
		// Scrive nominativo e locatore dei parametri di configurazione
		lbNominativo.setText(variabiliGlobali.callContest);
		lbLocatore.setText(variabiliGlobali.locContest);
		// Frequenza e orario di sistema
		txtFreq.setText(Integer.toString(variabiliGlobali.freqContest));
		oraLog = formatOra.format(dataOggi.getTime());
		txtOra.setText(oraLog);
		txtCall.setText("");
		txtProg.setText("");
		txtLocatore.setText("");
		if (txtCodScambio.isVisible() == true) {
			txtCodScambio.setText("");
		}
		if (chSez.isVisible() == true) {
			chSez.setSelected(false);
		}

		// Setta i rapporti di default in base al modo
		if (tmpModo == "SSB") {
			txtRstx.setText("59");
			txtRsrx.setText("59");
			variabiliGlobali.modoContest = "SSB";
		} else if (tmpModo == "CW") {
			txtRstx.setText("599");
			txtRsrx.setText("599");
			variabiliGlobali.modoContest = "CW";
		} else if (tmpModo == "ATV") {
			txtRstx.setText("P5");
			txtRsrx.setText("P5");
			variabiliGlobali.modoContest = "ATV";
		} else if (tmpModo == "SSB/CW") {
			txtRstx.setText("59");
			txtRsrx.setText("599");
			variabiliGlobali.modoContest = "SSB/CW";
		} else if (tmpModo == "CW/SSB") {
			txtRstx.setText("599");
			txtRsrx.setText("59");
			variabiliGlobali.modoContest = "CW/SSB";
		} else if (tmpModo == "FM") {
			txtRstx.setText("59");
			txtRsrx.setText("59");
			variabiliGlobali.modoContest = "FM";
		} else if (tmpModo == "FT8") {
			variabiliGlobali.modoContest = "FT8";

		} else {
			txtRstx.setText("599");
			txtRsrx.setText("599");
			variabiliGlobali.modoContest = "DIG";
		}

		// Aggiornamento della tabella del Log
		DefaultTableModel mo = (DefaultTableModel) tabella.getModel();
		mo.setRowCount(0);
		gestione_db.aggiornaRigaLog(mo);
	}

	/**
	 * Verifica che ci sia il codice di scambio (sezione, fascia, codice o
	 * provincia) richiesto dal tipo di contest
	 */
	public int verificaCodScambio() {
		int esito = 1;

		switch (variabiliGlobali.tipoContest) {
		case 3:
		case 53:
			if (txtCodScambio.getText().length() != 4
					|| Integer.parseInt(txtCodScambio.getText().trim()) == 0) {
				String msg = "Codice sezione mancante o errato!\r\nVuoi inserire il codice di sezione?";
				esito = msgBox.boxQuestion(msg, "Codice Sezione");
			}
			break;
		case 5:
		case 18:
			if (Integer.parseInt(txtCodScambio.getText().trim()) > 5
					|| Integer.parseInt(txtCodScambio.getText().trim()) == 0) {
				msgBox.boxInfo("Valore fascia mancante o errato!", "Fascia");
				esito = 0;
			}
			break;
		case 8:
		case 52:
			if (txtCodScambio.getText().length() == 0) {
				String msg = "Codice mancante o errato!\r\nVuoi inserire il codice?";
				esito = msgBox.boxQuestion(msg, "Codice I-QRP");
			}
			break;
		case 10:
		case 11:
		case 14:
		case 55:
			if (txtCodScambio.getText().length() == 0) {
				String msg = "Provincia mancante o errata!\r\nVuoi inserire la provincia?";
				esito = msgBox.boxQuestion(msg, "Provincia");
			}
			break;
		}

		return esito;

	}

	/**
	 * Verifica i dati inseriti se validi per il salvataggio
	 */
	public int verificaDati() {
		int esito = 1;

		// Verifico nominativo
		if (txtCall.getText().trim().length() == 0) {
			msgBox.boxInfo("Manca il nominativo", "Errore call");
			txtCall.setText("");
			txtCall.requestFocus();
			esito = 0;
		}

		// VERIFICA RAPPORTO TRASMESSO
		if (variabiliGlobali.tipoContest == 52 || variabiliGlobali.tipoContest == 70) {
			if (txtRstx.getText().trim().length() != 2) {
				msgBox.boxInfo("Manca il rapporto o il rapporto è errato", "Errore RSTX");
				txtRstx.setText("");
				txtRstx.requestFocus();
				esito = 0;
			}
		} else {
			if (tmpModo == "FT8") {
				if ((txtRstx.getText().trim().length() == 0) || (txtRstx.getText().trim().length() > 5)) {
					msgBox.boxInfo("Manca il rapporto o il rapporto è errato ( max 5 digit )", "Errore RSTX");
					txtRstx.setText("");
					txtRstx.requestFocus();
					esito = 0;
				}

			} else {
				if ((txtRstx.getText().trim().length() == 0)
						|| (procGenerale.verificaStringa(txtRstx.getText()) != 0)) {
					msgBox.boxInfo("Manca il rapporto", "Errore RSTX");
					txtRstx.setText("");
					txtRstx.requestFocus();
					esito = 0;
				}
			}
		}

		// VERIFICA RAPPORTO RICEVUTO
		if (variabiliGlobali.tipoContest == 52 || variabiliGlobali.tipoContest == 70) {
			if (txtRsrx.getText().trim().length() != 2) {
				msgBox.boxInfo("Manca il rapportoo il rapporto è errato", "Errore RSRX");
				txtRsrx.setText("");
				txtRsrx.requestFocus();
				esito = 0;
			}
		} else {
			if (tmpModo == "FT8") {
				if ((txtRsrx.getText().trim().length() == 0) || (txtRsrx.getText().trim().length() > 5)) {
					msgBox.boxInfo("Manca il rapporto o il rapporto è errato ( max 5 digit )", "Errore RSRX");
					txtRsrx.setText("");
					txtRsrx.requestFocus();
					esito = 0;
				}
			} else {
				if ((txtRsrx.getText().trim().length() == 0)
						|| (procGenerale.verificaStringa(txtRsrx.getText()) != 0)) {
					msgBox.boxInfo("Manca il rapporto", "Errore RSRX");
					txtRsrx.setText("");
					txtRsrx.requestFocus();
					esito = 0;

				}
			}
		}

		// VERIFICA PROGRESSIVO
		if (procGenerale.verificaStringa(txtProg.getText()) != 0) {
			msgBox.boxInfo("Solo numeri", "Errore progressivo");
			txtProg.setText("");
			txtProg.requestFocus();
			esito = 0;
		}

		// VERIFICA LOCATORE
		if (variabiliGlobali.tipoContest != 10 && variabiliGlobali.tipoContest < 100) {
			if ((txtLocatore.getText().trim().length() < 4) || (txtLocatore.getText().trim().length() > 6)) {
				msgBox.boxInfo("Manca il Locatore", "Errore Locatore");
				txtLocatore.setText("");
				txtLocatore.requestFocus();
				esito = 0;
			} else if ((txtLocatore.getText().trim().length() > 3) && (txtLocatore.getText().trim().length() < 6)) {
				msgBox.boxInfo("Locatore non completo", "Errore Locatore");
				txtLocatore.requestFocus();
				esito = 0;
			} else if (procGenerale.verificaLocatore(txtLocatore.getText().trim().toUpperCase()) !=0) {
			    msgBox.boxInfo("Locatore errato", "Errore Locatore");
			    	txtLocatore.requestFocus();
			    	esito = 0;
			}
		}	
		
		// SE MANCA IL CAMPO SCAMBIO METTE "XX", O UNO SPAZIO PER I CONTEST 8, 52 E 70
		if (txtCodScambio.getText().length() == 0) {
			if (variabiliGlobali.tipoContest !=8 && variabiliGlobali.tipoContest !=52 && variabiliGlobali.tipoContest !=70 )
			 	txtCodScambio.setText("XX");
			else
			 	txtCodScambio.setText(" ");
		}

		return esito;
	}

	/**
	 * Azzera i campi dopo l'inserimento di un qso
	 */
	private int azzeraCampi() {
		int esito = 0;
		// azzero l'etichetta nome environment
		lblNomeCall.setText("");
		variabiliGlobali.dxcc = "";
		// Azzerare il le zone dopo aver inserito il log
		txtCall.setText("");
		txtProg.setText("");
		txtLocatore.setText("");

		if (txtCodScambio.isVisible() == true) {
			txtCodScambio.setText("");
		}
		if (chSez.isVisible() == true) {
			chSez.setSelected(false);
		}
		
		variabiliGlobali.mIt9 = 1;

		if (tmpModo == "SSB") {
			txtRstx.setText("59");
			txtRsrx.setText("59");
			variabiliGlobali.modoContest = "SSB";
		} else if (tmpModo == "CW") {
			txtRstx.setText("599");
			txtRsrx.setText("599");
			variabiliGlobali.modoContest = "CW";
		} else if (tmpModo == "ATV") {
			txtRstx.setText("P5");
			txtRsrx.setText("P5");
			variabiliGlobali.modoContest = "ATV";
		} else if (tmpModo == "SSB/CW") {
			txtRstx.setText("59");
			txtRsrx.setText("599");
			variabiliGlobali.modoContest = "SSB/CW";
		} else if (tmpModo == "CW/SSB") {
			txtRstx.setText("599");
			txtRsrx.setText("59");
			variabiliGlobali.modoContest = "CW/SSB";
		} else if (tmpModo == "RTTY") {
			txtRstx.setText("599");
			txtRsrx.setText("599");
			variabiliGlobali.modoContest = "RTTY";
		} else if (tmpModo == "JT6") {
			txtRstx.setText("599");
			txtRsrx.setText("599");
			variabiliGlobali.modoContest = "JT6";
		} else if (tmpModo == "PSK31") {
			txtRstx.setText("599");
			txtRsrx.setText("599");
			variabiliGlobali.modoContest = "PSK31";
		} else if (tmpModo == "FSK144") {
			txtRstx.setText("599");
			txtRsrx.setText("599");
			variabiliGlobali.modoContest = "FSK144";
		} else if (tmpModo == "FT8") {
			variabiliGlobali.modoContest = "FT8";
		} else if (tmpModo == "JT65") {
			txtRstx.setText("599");
			txtRsrx.setText("599");
			variabiliGlobali.modoContest = "JT65";
		} else {
			txtRstx.setText("599");
			txtRsrx.setText("599");
			variabiliGlobali.modoContest = "DIG";
		}
		return esito;
	}

	/**
	 * Crea la riga da inserire nel log
	 */
	private String creaRigaLog() {
		// Creo la linea da scrivere nel log, campi separati da tabulazione
		String rigaQso = "";
		rigaQso = Integer.toString(variabiliGlobali.serialeContest) + "\t";
		rigaQso += txtData.getText() + "\t" + txtOra.getText();
		rigaQso += "\t" + txtFreq.getText() + "\t" + tmpModo;
		rigaQso += "\t" + txtCall.getText() + "\t" + txtRstx.getText();
		rigaQso += "\t" + txtRsrx.getText() + "\t" + txtProg.getText();
		rigaQso += "\t" + txtLocatore.getText();

		return rigaQso.toUpperCase();
	}

	/**
	 * Crea la riga da inserire nel DB
	 */
	private String creaRigaDb() {
		// Creo la linea da scrivere nel DB
		// "id;data;ora;freq;modo;call;rstx;rsrx;progr;loc;dxcc;CodScam;sezRm;flagreport;"
		String rigaQso = "";
		String tmpScambio;
		String tmpSezRm = "0";
		if (txtCodScambio.isVisible() == true) {
			tmpScambio = txtCodScambio.getText().toUpperCase().trim();
		} else {
			tmpScambio = " ";
		}

		if (chSez.isSelected() == true) {
			tmpSezRm = "1";
		}

		if (variabiliGlobali.tipoContest == 5 || variabiliGlobali.tipoContest == 18) {
			if (Integer.parseInt(tmpScambio) == 5) {
				tmpSezRm = "1";
			}
		}

		if (variabiliGlobali.tipoContest == 7) {
			tmpScambio = "1";
		}

		String tmpOra = txtOra.getText().replace(".", ":");
		rigaQso = Integer.toString(variabiliGlobali.serialeContest) + ";";
		rigaQso += txtData.getText().trim() + ";" + tmpOra;
		rigaQso += ";" + txtFreq.getText().trim() + ";" + tmpModo;
		rigaQso += ";" + txtCall.getText().toUpperCase().trim() + ";" + txtRstx.getText().trim();
		rigaQso += ";" + txtRsrx.getText().trim() + ";" + txtProg.getText().trim();
		rigaQso += ";" + txtLocatore.getText().toUpperCase().trim() + ";" + variabiliGlobali.dxcc;
		rigaQso += ";" + tmpScambio + ";" + tmpSezRm;
		if (registraQso.isSelected() == true) {
			rigaQso += ";1";
		} else {
			rigaQso += ";0";
		}

		return rigaQso.toUpperCase();
	}

	/**
	 * Setta il nome delle colonne della lista dei molti
	 */
	private int settaEtichetteListaMolti() {

		switch (variabiliGlobali.tipoContest) {
		case 1:
		case 2:
		case 6:
		case 12:
		case 13:
		case 16:
		case 17:
		case 20:
		case 51:
		case 52:
		case 70:
		case 54:
			listMolti.setBorder(new TitledBorder(null, "Call - QRB   ODX", TitledBorder.LEFT, TitledBorder.TOP,
					null, new Color(95, 158, 160)));
			break;
		case 3:
		case 53:
			listMolti.setBorder(new TitledBorder(null, "Call - QRB - Cod-Sez", TitledBorder.LEFT, TitledBorder.TOP,
					null, new Color(95, 158, 160)));
			break;
		case 4:
		case 5:
		case 18:
			listMolti.setBorder(
					new TitledBorder(null, "Call - Punti", TitledBorder.LEFT, TitledBorder.TOP, null, new Color(95, 158, 160)));
			break;
		case 7:
			listMolti.setBorder(
					new TitledBorder(null, "Call - GRIDSQUARE", TitledBorder.LEFT, TitledBorder.TOP, null, new Color(95, 158, 160)));
			break;
		case 10:
		case 14:
			listMolti.setBorder(new TitledBorder(null, "Call - PV", TitledBorder.LEFT, TitledBorder.TOP, null,
					new Color(95, 158, 160)));
			break;
		case 11:
		case 55:
			listMolti.setBorder(new TitledBorder(null, "Call - PV - MODO", TitledBorder.LEFT, TitledBorder.TOP, null,
					new Color(95, 158, 160)));
			break;

		default:
			listMolti.setBorder(
					new TitledBorder(null, "Call ", TitledBorder.LEFT, TitledBorder.TOP, null, new Color(95, 158, 160)));
			break;
		}

		return 1;
	}

	/**
	 * Class che gestisce il popup menù
	 */
	class PopupListener extends MouseAdapter {

		public void mousePressed(MouseEvent e) {

			if (e.isPopupTrigger()) {
				popupMenu.show(e.getComponent(), e.getX(), e.getY());
				contentPane.updateUI();
			}
		}

		public void mouseReleased(MouseEvent e) {
			if (e.isPopupTrigger()) {
				popupMenu.show(e.getComponent(), e.getX(), e.getY());
				contentPane.updateUI();
			}
		}
	}

}
