package jallavan;

import java.awt.Color;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class formPrincipale extends JFrame {
	private JLabel lbProgressivo;
	private JLabel lblMolti;
	private JLabel lblTotale;
	private JLabel lblCodScambio;
	private JLabel lblEtDxcc;
	private JLabel lblCod; //etichetta con il codice di scambio del contest
	private JLabel lblFCambiaFrequenza;
	private JLabel lblFSezRm;
	private JLabel lblHelpCall;
	private JLabel lblFPerAngolo;
	private JComboBox cbModo_1;
	private JCheckBox chSez;
	private JLabel label_2;
	private JList listMolti;
	private JLabel label_4;
	private JTextField txtCodScambio;
	private JMenuItem importaAdif;
	private JMenuItem importaEdi;
	private JMenuItem esportaEdi;
	private JMenu menuImporta;
	private JMenuItem sendDeclared;
	public JMenuItem iacBonus;
	private JCheckBoxMenuItem noloca;
	private JCheckBoxMenuItem noRicloca;
	private JCheckBoxMenuItem locParziale;
	
	// adatta etichette, modi e menu al tipo di contest selezionato
	public void configuraMaschera() {
		switch (variabiliGlobali.tipoContest) {
		case 1:
		case 20:
			lblEtDxcc.setText("DXCC: ");
			lblCod.setVisible(false);//Codice Es. PISA x CAPOLUOGHI - RefCima x SOTA
			lblCodScambio.setVisible(false);// Label del codice
			txtCodScambio.setVisible(false);// campo e input
			cbModo_1.removeAllItems();//in questi contest i modi possibili sono SSB e CW rimuovo RTTY,PSK
			cbModo_1.addItem("SSB");
			cbModo_1.addItem("CW");
			lblFCambiaFrequenza.setVisible(false);//mostra al cambio di frequenza x i contest
			chSez.setVisible(false);//flag della sezione x i portatili-casa
			lblFSezRm.setVisible(false);//Roma un moltiplicatore
			esportaEdi.setEnabled(true); //esportazione x Edi
			importaAdif.setEnabled(true);
			lblFPerAngolo.setVisible(true);//mostra la direzione ENTER ANGOLO
			lblHelpCall.setText("F9 for SSB - F11 for CW - F1 azzera campi");//aiuto
			listMolti.setBorder(new TitledBorder(null, "Call - QRB   ODX", TitledBorder.LEFT, TitledBorder.TOP, null, new Color(95, 158, 160)));
			label_4.setText("Locatore");
			menuImporta.setEnabled(true);
			label_2.setText("Freq");
			noloca.setEnabled(true);
			noRicloca.setEnabled(true);
			locParziale.setEnabled(true);
			lbProgressivo.setVisible(true);
			sendDeclared.setEnabled(true);
			iacBonus.setEnabled(false);
			break;
		case 2:
			lblEtDxcc.setText("DXCC: ");
			lblEtDxcc.setVisible(false);
			lblMolti.setVisible(false);
			lblCodScambio.setVisible(false);// Label del codice
			txtCodScambio.setVisible(false);// campo e input
			lblCod.setVisible(false);//Codice Es. PISA x CAPOLUOGHI - RefCima x SOTA
			cbModo_1.removeAllItems();//in questi contest i modi possibili sono SSB e CW rimuovo RTTY,PSK
			cbModo_1.addItem("SSB");
			cbModo_1.addItem("CW");
			cbModo_1.addItem("SSB/CW");
			cbModo_1.addItem("CW/SSB");
			
			if (variabiliGlobali.freqContest==50) {
				cbModo_1.addItem("JT65");
				cbModo_1.addItem("FSK144");
			}
			lblFCambiaFrequenza.setForeground(Color.BLUE);
			lblFCambiaFrequenza.setText("F7 for SSB/CW - F8 for CW/SSB");
			lblFPerAngolo.setVisible(true);
			esportaEdi.setEnabled(true);
			chSez.setVisible(false);//flag della sezione x i portatili-casa
			lblFSezRm.setVisible(false);//Roma un moltiplicatore
			importaAdif.setEnabled(true);
			menuImporta.setEnabled(true);
			lblHelpCall.setText("F9 for SSB - F11 for CW - F1 azzera campi");//aiuto
			listMolti.setBorder(new TitledBorder(null, "Call - QRB   ODX", TitledBorder.LEFT, TitledBorder.TOP, null, new Color(95, 158, 160)));
			label_4.setText("Locatore");
			label_2.setText("Freq");
			noloca.setEnabled(true);
			noRicloca.setEnabled(true);
			locParziale.setEnabled(true);
			lbProgressivo.setVisible(false);
			sendDeclared.setEnabled(false);
			iacBonus.setEnabled(true);
			break;
		case 3:
			lblEtDxcc.setText("Molt: ");
			lblCodScambio.setVisible(true);// Label del codice
			txtCodScambio.setVisible(true);// campo e input
			lblCodScambio.setText("Cod SEZ");
			lblCod.setVisible(true);
			lblCod.setText(variabiliGlobali.scambioContest);//Codice Es. PISA x CAPOLUOGHI - RefCima x SOTA
			txtCodScambio.setText("");
			cbModo_1.removeAllItems();//in questi contest i modi possibili sono SSB e CW rimuovo RTTY,PSK
			cbModo_1.addItem("SSB");
			cbModo_1.addItem("CW");
			lblFCambiaFrequenza.setVisible(false);//mostra al cambio di frequenza x i contest
			chSez.setVisible(false);//flag della sezione x i portatili-casa
			esportaEdi.setEnabled(true);
			lblFSezRm.setVisible(false);//Roma un moltiplicatore
			importaAdif.setEnabled(false);
			menuImporta.setEnabled(true);
			lblFPerAngolo.setVisible(true);//mostra la direzione ENTER ANGOLO
			lblHelpCall.setText("F9 for SSB - F11 for CW - F1 azzera campi");//aiuto
			listMolti.setBorder(new TitledBorder(null, "Call - QRB - Cod-Sez", TitledBorder.LEFT, TitledBorder.TOP, null, new Color(95, 158, 160)));
			label_4.setText("Locatore");
			label_2.setText("Freq");
			noloca.setEnabled(true);
			noRicloca.setEnabled(true);
			locParziale.setEnabled(true);
			lbProgressivo.setVisible(true);
			sendDeclared.setEnabled(false);
			iacBonus.setEnabled(false);
			break;
		case 4:
			lblEtDxcc.setText("Molt: ");
			lblCodScambio.setVisible(false);// Label del codice
			txtCodScambio.setVisible(false);// campo e input
			lblCod.setVisible(false);//Codice Es. PISA x CAPOLUOGHI - RefCima x SOTA
			lblCod.setText(variabiliGlobali.scambioContest);//scambio con la stazione
			esportaEdi.setEnabled(true);
			cbModo_1.removeAllItems();//in questi contest i modi possibili sono SSB e CW rimuovo RTTY,PSK
			cbModo_1.addItem("SSB");
			cbModo_1.addItem("CW");
			lblFCambiaFrequenza.setVisible(false);//mostra al cambio di frequenza x i contest
			chSez.setVisible(true);//flag della sezione x i portatili-casa
			lblFSezRm.setVisible(true);//Roma un moltiplicatore
			importaAdif.setEnabled(false);
			menuImporta.setEnabled(false);
			lblFPerAngolo.setVisible(true);//mostra la direzione ENTER ANGOLO
			lblHelpCall.setText("F9 for SSB - F11 for CW - F1 azzera campi");//aiuto
			listMolti.setBorder(new TitledBorder(null, "Call - Punti ", TitledBorder.LEFT, TitledBorder.TOP, null, new Color(95, 158, 160)));
			label_4.setText("Locatore");
			label_2.setText("Freq");
			noloca.setEnabled(true);
			noRicloca.setEnabled(true);
			locParziale.setEnabled(true);
			lbProgressivo.setVisible(true);
			sendDeclared.setEnabled(false);
			iacBonus.setEnabled(false);
			break;
		case 5:
		case 18:
			lblEtDxcc.setText("Molt: ");
			lblEtDxcc.setVisible(false);
			lblCodScambio.setVisible(true);// Label del codice
			txtCodScambio.setVisible(true);// campo e input
			lblCod.setVisible(true);
			lblCod.setText("A - " + variabiliGlobali.scambioContest);//scambio con la stazione
			lblCodScambio.setText("Area");
			txtCodScambio.setText("");
			cbModo_1.removeAllItems();
			// un solo modo: SSB per il tipo 5, CW per il tipo 18
			if (variabiliGlobali.tipoContest == 5) {
				cbModo_1.addItem("SSB");
			} else {
				cbModo_1.addItem("CW");
			}
			esportaEdi.setEnabled(true);
			lblFCambiaFrequenza.setVisible(false);//mostra al cambio di frequenza x i contest
			chSez.setVisible(true);//flag della sezione x i portatili-casa
			lblFSezRm.setText("F5 - Inserisci moltiplicatore Lazio");
			lblFSezRm.setVisible(true);//Roma un moltiplicatore
			importaAdif.setEnabled(false);
			menuImporta.setEnabled(false);
			lblFPerAngolo.setVisible(true);//mostra la direzione ENTER ANGOLO
			lblHelpCall.setText("F1 - azzera campi");//aiuto
			listMolti.setBorder(new TitledBorder(null, "Call - Punti", TitledBorder.LEFT, TitledBorder.TOP, null, new Color(95, 158, 160)));
			label_4.setText("Locatore");
			label_2.setText("Freq");
			noloca.setEnabled(true);
			noRicloca.setEnabled(true);
			locParziale.setEnabled(true);
			lbProgressivo.setVisible(true);
			sendDeclared.setEnabled(false);
			iacBonus.setEnabled(false);
			break;
		case 6:
			lblEtDxcc.setText("MOLT: ");
			lblCodScambio.setVisible(false);// Label del codice
			txtCodScambio.setVisible(false);// campo e input
			lblCod.setVisible(false);
			cbModo_1.removeAllItems();//in questi contest i modi possibili sono SSB e CW rimuovo RTTY,PSK
			cbModo_1.addItem("SSB");
			cbModo_1.addItem("CW");
			lblFCambiaFrequenza.setText("Cambia Frequenza: F7 432 - F8 1296");
			lblFCambiaFrequenza.setForeground(Color.RED);
			chSez.setVisible(false);//flag della sezione x i portatili-casa
			lblFSezRm.setVisible(false);//Roma un moltiplicatore
			importaAdif.setEnabled(false);
			menuImporta.setEnabled(false);
			lblFPerAngolo.setVisible(true);//mostra la direzione ENTER ANGOLO
			lblHelpCall.setText("F9 for SSB - F11 for CW - F1 azzera campi");//aiuto
			listMolti.setBorder(new TitledBorder(null, "Call - QRB   ODX", TitledBorder.LEFT, TitledBorder.TOP, null, new Color(95, 158, 160)));
			label_4.setText("Locatore");
			esportaEdi.setEnabled(true);
			label_2.setText("Freq");
			noloca.setEnabled(true);
			noRicloca.setEnabled(true);
			locParziale.setEnabled(true);
			lbProgressivo.setVisible(true);
			sendDeclared.setEnabled(false);
			iacBonus.setEnabled(false);
			break;
		case 7:
			lblEtDxcc.setText("DXCC: ");
			lblCodScambio.setVisible(false);// Label del codice
			txtCodScambio.setVisible(false);// campo e input
			lblCod.setVisible(false);
			cbModo_1.removeAllItems();
			cbModo_1.addItem("SSB");
			cbModo_1.addItem("CW");
			cbModo_1.addItem("FT8");
			cbModo_1.addItem("JT65");
			cbModo_1.addItem("FSK144");
			lblFCambiaFrequenza.setVisible(false);//mostra al cambio di frequenza x i contest
			chSez.setVisible(false);//flag della sezione x i portatili-casa
			lblFSezRm.setVisible(false);//Roma un moltiplicatore
			lblFPerAngolo.setVisible(true);//mostra la direzione ENTER ANGOLO
			importaAdif.setEnabled(true);
			importaEdi.setEnabled(false);
			menuImporta.setEnabled(true);
			esportaEdi.setEnabled(true);
			lblHelpCall.setText("F9 for SSB - F11 for CW - F1 azzera campi");//aiuto
			listMolti.setBorder(new TitledBorder(null, "Call - GRIDSQUARE", TitledBorder.LEFT, TitledBorder.TOP, null, new Color(95, 158, 160)));
			label_4.setText("Locatore");
			label_2.setText("Freq");
			noloca.setEnabled(true);
			noRicloca.setEnabled(true);
			locParziale.setEnabled(true);
			lbProgressivo.setVisible(true);
			sendDeclared.setEnabled(false);
			iacBonus.setEnabled(false);
			break;
		case 8:
			lblEtDxcc.setText("Molt: ");
			lblCodScambio.setVisible(true);// Label del codice
			txtCodScambio.setVisible(true);// campo e input
			lblCodScambio.setText("Ref. Cima");
			lblCod.setVisible(true);
			lblCod.setText(variabiliGlobali.scambioContest);//Codice Es. PISA x CAPOLUOGHI - RefCima x SOTA
			txtCodScambio.setBounds(489, 114, 90, 40);
			txtCodScambio.setText("");
			cbModo_1.removeAllItems();//in questi contest i modi possibili sono SSB e CW rimuovo RTTY,PSK
			cbModo_1.addItem("SSB");
			cbModo_1.addItem("CW");
			lblFCambiaFrequenza.setVisible(false);//mostra al cambio di frequenza x i contest
			chSez.setVisible(false);//flag della sezione x i portatili-casa
			lblFSezRm.setVisible(false);//Roma un moltiplicatore
			lblFPerAngolo.setVisible(true);//mostra la direzione ENTER ANGOLO
			importaAdif.setEnabled(false);
			menuImporta.setEnabled(false);
			esportaEdi.setEnabled(true);
			lblHelpCall.setText("F9 for SSB - F11 for CW - F1 azzera campi");//aiuto
			listMolti.setBorder(new TitledBorder(null, "Call - QRB - Codice", TitledBorder.LEFT, TitledBorder.TOP, null, new Color(95, 158, 160)));
			label_4.setText("Locatore");
			label_2.setText("Freq");
			noloca.setEnabled(true);
			noRicloca.setEnabled(true);
			locParziale.setEnabled(true);
			lbProgressivo.setVisible(false);
			sendDeclared.setEnabled(false);
			iacBonus.setEnabled(false);
			break;
		
		case 10:
			lblTotale.setVisible(false);
			lblEtDxcc.setVisible(false);
			lblMolti.setVisible(false);
			lblCodScambio.setVisible(true);// Label del codice
			txtCodScambio.setVisible(true);// campo e input
			lblCodScambio.setText("PROV");
			lblCod.setVisible(true);
			lblCod.setText(variabiliGlobali.scambioContest);//Codice Es. AL x ALESSANDRINO
			txtCodScambio.setText("");
			cbModo_1.removeAllItems();//in questi contest i modi possibili sono SSB e CW rimuovo RTTY,PSK
			cbModo_1.addItem("SSB");
			cbModo_1.addItem("CW");
			lblFCambiaFrequenza.setVisible(false);//mostra al cambio di frequenza x i contest
			lblFCambiaFrequenza.setText("F5 cambia frequenza");
			chSez.setVisible(false);//flag della sezione x i portatili-casa
			lblFSezRm.setVisible(false);//Roma un moltiplicatore
			lblFPerAngolo.setVisible(true);//mostra la direzione ENTER ANGOLO
			importaAdif.setEnabled(false);
			menuImporta.setEnabled(false);
			esportaEdi.setEnabled(true);
			lblHelpCall.setText("F9 for SSB - F11 for CW - F1 azzera campi");//aiuto
			listMolti.setBorder(new TitledBorder(null, "Call - Provincia", TitledBorder.LEFT, TitledBorder.TOP, null, new Color(95, 158, 160)));
			label_4.setText("Locatore");
			label_2.setText("Freq");
			noloca.setEnabled(true);
			noRicloca.setEnabled(true);
			locParziale.setEnabled(true);
			lbProgressivo.setVisible(true);
			sendDeclared.setEnabled(false);
			iacBonus.setEnabled(false);
			break;
		case 11:
			lblTotale.setVisible(false);
			lblEtDxcc.setVisible(true);
			lblEtDxcc.setText("DXCC: ");
			lblMolti.setVisible(true);
			lblCodScambio.setVisible(true);// Label del codice
			txtCodScambio.setVisible(true);// campo e input
			lblCodScambio.setText("PROV");
			lblCod.setVisible(true);
			lblCod.setText(variabiliGlobali.scambioContest);//Codice Es. PISA x CAPOLUOGHI - RefCima x SOTA
			txtCodScambio.setText("");
			cbModo_1.removeAllItems();//in questi contest i modi possibili sono SSB e CW rimuovo RTTY,PSK
			cbModo_1.addItem("SSB");
			cbModo_1.addItem("CW");
			lblFCambiaFrequenza.setVisible(false);//mostra al cambio di frequenza x i contest
			chSez.setVisible(false);//flag della sezione x i portatili-casa
			lblFSezRm.setVisible(false);//Roma un moltiplicatore
			lblFPerAngolo.setVisible(true);//mostra la direzione ENTER ANGOLO
			importaAdif.setEnabled(true);
			esportaEdi.setEnabled(true);
			menuImporta.setEnabled(true);
			lblHelpCall.setText("F9 for SSB - F11 for CW - F1 azzera campi");//aiuto
			listMolti.setBorder(new TitledBorder(null, "Call - PV - MODO", TitledBorder.LEFT, TitledBorder.TOP, null, new Color(95, 158, 160)));
			label_4.setText("Locatore");
			label_2.setText("Freq");
			noloca.setEnabled(true);
			noRicloca.setEnabled(true);
			locParziale.setEnabled(true);
			lbProgressivo.setVisible(true);
			sendDeclared.setEnabled(false);
			iacBonus.setEnabled(false);
			break;
		case 12:
			lblEtDxcc.setText("DXCC: ");//DXCC prefisso del minativo trasmesso
			lblCodScambio.setVisible(false);// Label del codice
			txtCodScambio.setVisible(false);// campo e input
			lblCod.setVisible(false);//Codice Es. PISA x CAPOLUOGHI - RefCima x SOTA
			cbModo_1.removeAllItems();
			cbModo_1.addItem("SSB");
			cbModo_1.addItem("CW");
			cbModo_1.addItem("SSB/CW");
			cbModo_1.addItem("CW/SSB");
			cbModo_1.addItem("DIG");
			lblFCambiaFrequenza.setForeground(Color.BLUE);
			lblFCambiaFrequenza.setText("F7 for SSB/CW - F8 for CW/SSB");
			lblFPerAngolo.setVisible(true);
			chSez.setVisible(false);//flag della sezione x i portatili-casa
			lblFSezRm.setVisible(false);//Roma un moltiplicatore
			importaAdif.setEnabled(false);
			menuImporta.setEnabled(false);
			esportaEdi.setEnabled(true);
			lblHelpCall.setText("F9 for SSB - F11 for CW - F1 azzera campi");//aiuto
			listMolti.setBorder(new TitledBorder(null, "Call - QRB   ODX", TitledBorder.LEFT, TitledBorder.TOP, null, new Color(95, 158, 160)));
			label_4.setText("Locatore");
			label_2.setText("Freq");
			noloca.setEnabled(true);
			noRicloca.setEnabled(true);
			locParziale.setEnabled(true);
			lbProgressivo.setVisible(true);
			sendDeclared.setEnabled(false);
			iacBonus.setEnabled(false);
			break;
		case 13:
			lblEtDxcc.setText("DXCC: ");
			lblEtDxcc.setVisible(false);
			lblMolti.setVisible(false);
			lblCod.setVisible(false);
			lblCodScambio.setVisible(false);// Label del codice
			txtCodScambio.setVisible(false);// campo e input
			cbModo_1.removeAllItems();//in questi contest i modi possibili sono SSB e CW rimuovo RTTY,PSK
			cbModo_1.addItem("SSB");
			cbModo_1.addItem("CW");
			lblFCambiaFrequenza.setVisible(false);//mostra al cambio di frequenza x i contest
			chSez.setVisible(false);//flag della sezione x i portatili-casa
			lblFSezRm.setVisible(false);//Roma un moltiplicatore
			esportaEdi.setEnabled(true);
			importaAdif.setEnabled(false);
			importaEdi.setEnabled(false);
			lblFPerAngolo.setVisible(true);//mostra la direzione ENTER ANGOLO
			lblHelpCall.setText("F9 for SSB - F11 for CW - F1 azzera campi");//aiuto
			listMolti.setBorder(new TitledBorder(null, "Call - QRB   ODX", TitledBorder.LEFT, TitledBorder.TOP, null, new Color(95, 158, 160)));
			label_4.setText("Locatore");
			menuImporta.setEnabled(true);
			label_2.setText("Freq");
			noloca.setEnabled(true);
			noRicloca.setEnabled(true);
			locParziale.setEnabled(true);
			lbProgressivo.setVisible(true);
			sendDeclared.setEnabled(false);
			iacBonus.setEnabled(false);
			break;
		case 14:
			lblTotale.setVisible(false);
			lblEtDxcc.setVisible(false);
			lblMolti.setVisible(false);
			lblCodScambio.setVisible(true);// Label del codice
			txtCodScambio.setVisible(true);// campo e input
			lblCodScambio.setText("PROV");
			lblCod.setVisible(true);
			lblCod.setText(variabiliGlobali.scambioContest);//Codice Es. AL x ALESSANDRINO
			txtCodScambio.setText("");
			cbModo_1.removeAllItems();//in questi contest i modi possibili sono SSB e CW rimuovo RTTY,PSK
			cbModo_1.addItem("SSB");
			cbModo_1.addItem("CW");
			lblFCambiaFrequenza.setVisible(false);//mostra al cambio di frequenza x i contest
			lblFCambiaFrequenza.setText("F5 cambia frequenza");
			chSez.setVisible(false);//flag della sezione x i portatili-casa
			lblFSezRm.setVisible(false);//Roma un moltiplicatore
			lblFPerAngolo.setVisible(true);//mostra la direzione ENTER ANGOLO
			importaAdif.setEnabled(false);
			menuImporta.setEnabled(false);
			esportaEdi.setEnabled(true);
			lblHelpCall.setText("F9 for SSB - F11 for CW - F1 azzera campi");//aiuto
			listMolti.setBorder(new TitledBorder(null, "Call - Provincia", TitledBorder.LEFT, TitledBorder.TOP, null, new Color(95, 158, 160)));
			label_4.setText("Locatore");
			label_2.setText("Freq");
			noloca.setEnabled(true);
			noRicloca.setEnabled(true);
			locParziale.setEnabled(true);
			lbProgressivo.setVisible(true);
			sendDeclared.setEnabled(false);
			iacBonus.setEnabled(false);
			break;
		case 15:
			lblEtDxcc.setText("MOLT: ");
			lblCod.setVisible(false);
			lblCodScambio.setVisible(false);// Label del codice
			txtCodScambio.setVisible(false);// campo e input
			cbModo_1.removeAllItems();//in questi contest i modi possibili sono SSB e CW rimuovo RTTY,PSK
			cbModo_1.addItem("SSB");
			cbModo_1.addItem("CW");
			chSez.setVisible(false);//flag della sezione x i portatili-casa
			lblFSezRm.setVisible(false);//Roma un moltiplicatore
			esportaEdi.setEnabled(true);
			importaAdif.setEnabled(true);
			importaEdi.setEnabled(false);
			lblFPerAngolo.setVisible(true);//mostra la direzione ENTER ANGOLO
			lblHelpCall.setText("F9 for SSB - F11 for CW - F1 azzera campi");//aiuto
			listMolti.setBorder(new TitledBorder(null, "Call - QRB   ODX", TitledBorder.LEFT, TitledBorder.TOP, null, new Color(95, 158, 160)));
			label_4.setText("Locatore");
			menuImporta.setEnabled(true);
			label_2.setText("Freq");
			noloca.setEnabled(true);
			noRicloca.setEnabled(true);
			locParziale.setEnabled(true);
			lbProgressivo.setVisible(true);
			sendDeclared.setEnabled(false);
			iacBonus.setEnabled(false);
			break;
		case 16:
			lblEtDxcc.setText("DXCC: ");
			lblEtDxcc.setVisible(false);
			lblMolti.setVisible(false);
			lblCod.setVisible(false);
			lblCodScambio.setVisible(false);// Label del codice
			txtCodScambio.setVisible(false);// campo e input
			cbModo_1.removeAllItems();//in questi contest i modi possibili sono SSB e CW rimuovo RTTY,PSK
			cbModo_1.addItem("SSB");
			cbModo_1.addItem("CW");
			lblFCambiaFrequenza.setVisible(false);//mostra al cambio di frequenza x i contest
			chSez.setVisible(false);//flag della sezione x i portatili-casa
			lblFSezRm.setVisible(false);//Roma un moltiplicatore
			esportaEdi.setEnabled(true);
			importaAdif.setEnabled(false);
			importaEdi.setEnabled(false);
			lblFPerAngolo.setVisible(true);//mostra la direzione ENTER ANGOLO
			lblHelpCall.setText("F9 for SSB - F11 for CW - F1 azzera campi");//aiuto
			listMolti.setBorder(new TitledBorder(null, "Call - QRB   ODX", TitledBorder.LEFT, TitledBorder.TOP, null, new Color(95, 158, 160)));
			label_4.setText("Locatore");
			menuImporta.setEnabled(true);
			label_2.setText("Freq");
			noloca.setEnabled(true);
			noRicloca.setEnabled(true);
			locParziale.setEnabled(true);
			lbProgressivo.setVisible(true);
			sendDeclared.setEnabled(false);
			iacBonus.setEnabled(false);
			break;
		case 17:
			lblEtDxcc.setText("DXCC: ");
			lblEtDxcc.setVisible(false);
			lblCodScambio.setVisible(false);// Label del codice
			txtCodScambio.setVisible(false);// campo e input
			lblCod.setVisible(false);
			cbModo_1.removeAllItems();//in questi contest i modi possibili sono SSB e CW rimuovo RTTY,PSK
			cbModo_1.addItem("SSB");
			cbModo_1.addItem("CW");
			lblFPerAngolo.setVisible(false);
			chSez.setVisible(false);//flag della sezione x i portatili-casa
			lblFSezRm.setVisible(false);//Roma un moltiplicatore
			esportaEdi.setEnabled(true);
			importaAdif.setEnabled(true);
			menuImporta.setEnabled(true);
			lblHelpCall.setText("F9 for SSB - F11 for CW - F1 azzera campi");//aiuto
			listMolti.setBorder(new TitledBorder(null, "Call ", TitledBorder.LEFT, TitledBorder.TOP, null, new Color(95, 158, 160)));
			label_4.setText("Locatore");
			label_2.setText("Band");
			noloca.setEnabled(false);
			locParziale.setEnabled(true);
			noRicloca.setEnabled(true);
			lbProgressivo.setVisible(true);
			sendDeclared.setEnabled(false);
			iacBonus.setEnabled(false);
			break;
		case 30:
			lblEtDxcc.setText("DXCC: ");//DXCC prefisso del minativo trasmesso
			lblCodScambio.setVisible(false);// Label del codice
			txtCodScambio.setVisible(false);// campo e input
			lblCod.setVisible(false);//Codice Es. PISA x CAPOLUOGHI - RefCima x SOTA
			cbModo_1.removeAllItems();
			cbModo_1.addItem("SSB");
			cbModo_1.addItem("CW");
			cbModo_1.addItem("RTTY");
			cbModo_1.addItem("JT6");
			cbModo_1.addItem("FT8");
			cbModo_1.addItem("FSK144");
			cbModo_1.addItem("FM");
			lblFPerAngolo.setVisible(false);

			chSez.setVisible(false);//flag della sezione x i portatili-casa
			lblFSezRm.setVisible(false);//Roma un moltiplicatore
			esportaEdi.setEnabled(true);
			importaAdif.setEnabled(true);
			menuImporta.setEnabled(true);
			lblHelpCall.setText("F9 for SSB - F11 for CW - F1 azzera campi");//aiuto
			listMolti.setBorder(new TitledBorder(null, "Call ", TitledBorder.LEFT, TitledBorder.TOP, null, new Color(95, 158, 160)));
			label_4.setText("SQUARE");
			label_2.setText("Band");
			noloca.setEnabled(false);
			locParziale.setEnabled(true);
			noRicloca.setEnabled(true);
			lbProgressivo.setVisible(true);
			sendDeclared.setEnabled(false);
			iacBonus.setEnabled(false);
			break;
		case 51:
			lblFPerAngolo.setVisible(true);
			lblEtDxcc.setText("DXCC: ");
			lblEtDxcc.setVisible(false);
			lblMolti.setVisible(false);

			lblCodScambio.setVisible(false);// Label del codice
			txtCodScambio.setVisible(false);// campo e input
			lblCod.setVisible(false);//Codice Es. PISA x CAPOLUOGHI - RefCima x SOTA
			cbModo_1.removeAllItems();//in questi contest i modi possibili sono SSB e CW rimuovo RTTY,PSK
			cbModo_1.addItem("SSB");
			cbModo_1.addItem("CW");
			esportaEdi.setEnabled(true);
			lblFCambiaFrequenza.setText("F5 cambia frequenza");
			lblFCambiaFrequenza.setForeground(Color.RED);
			chSez.setVisible(false);//flag della sezione x i portatili-casa
			lblFSezRm.setVisible(false);//Roma un moltiplicatore
			importaAdif.setEnabled(false);
			menuImporta.setEnabled(false);
			lblHelpCall.setText("F9 for SSB - F11 for CW - F1 azzera campi");//aiuto
			listMolti.setBorder(new TitledBorder(null, "Call - QRB   ODX", TitledBorder.LEFT, TitledBorder.TOP, null, new Color(95, 158, 160)));
			label_2.setText("Freq");
			label_4.setText("Locatore");
			noloca.setEnabled(true);
			noRicloca.setEnabled(true);
			locParziale.setEnabled(true);
			lbProgressivo.setVisible(false);
			sendDeclared.setEnabled(false);
			iacBonus.setEnabled(false);
			break;
		case 52:
			lblEtDxcc.setText("DXCC: ");
			lblCodScambio.setVisible(true);// Label del codice
			txtCodScambio.setVisible(true);// campo e input
			lblCodScambio.setText("Cod ATV");
			lblCod.setVisible(true);
			lblCod.setText(variabiliGlobali.scambioContest);
			txtCodScambio.setText("");
			cbModo_1.removeAllItems();
			cbModo_1.addItem("ATV");
			lblFCambiaFrequenza.setVisible(false);//mostra al cambio di frequenza x i contest
			esportaEdi.setEnabled(true);
			chSez.setVisible(false);//flag della sezione x i portatili-casa
			lblFSezRm.setVisible(false);//Roma un moltiplicatore
			importaAdif.setEnabled(false);
			menuImporta.setEnabled(false);
			lblFPerAngolo.setVisible(true);//mostra la direzione ENTER ANGOLO
			lblHelpCall.setText("F1 azzera campi");//aiuto
			listMolti.setBorder(new TitledBorder(null, "Call - QRB   ODX", TitledBorder.LEFT, TitledBorder.TOP, null, new Color(95, 158, 160)));
			label_4.setText("Locatore");
			label_2.setText("Freq");
			noloca.setEnabled(true);
			noRicloca.setEnabled(true);
			locParziale.setEnabled(true);
			lbProgressivo.setVisible(false);
			sendDeclared.setEnabled(false);
			iacBonus.setEnabled(false);
			break;
		case 53:
			lblEtDxcc.setText("Molt: ");
			lblCodScambio.setVisible(true);// Label del codice
			txtCodScambio.setVisible(true);// campo e input
			lblCodScambio.setText("Cod SEZ");
			lblCod.setVisible(true);
			lblCod.setText(variabiliGlobali.scambioContest);
			txtCodScambio.setText("");
			cbModo_1.removeAllItems();//in questi contest i modi possibili sono SSB e CW rimuovo RTTY,PSK
			cbModo_1.addItem("SSB");
			cbModo_1.addItem("CW");
			chSez.setVisible(false);//flag della sezione x i portatili-casa
			esportaEdi.setEnabled(true);
			lblFSezRm.setVisible(false);//Roma un moltiplicatore
			importaAdif.setEnabled(false);
			menuImporta.setEnabled(false);
			lblFPerAngolo.setVisible(true);//mostra la direzione ENTER ANGOLO
			lblHelpCall.setText("F9 for SSB - F11 for CW - F1 azzera campi");//aiuto
			listMolti.setBorder(new TitledBorder(null, "Call - QRB - Cod-Sez", TitledBorder.LEFT, TitledBorder.TOP, null, new Color(95, 158, 160)));
			label_4.setText("Locatore");
			label_2.setText("Freq");
			noloca.setEnabled(true);
			noRicloca.setEnabled(true);
			locParziale.setEnabled(true);
			lbProgressivo.setVisible(true);
			sendDeclared.setEnabled(false);
			iacBonus.setEnabled(false);
			break;
		case 54:
			lblEtDxcc.setText("Molt: ");
			lblCodScambio.setVisible(false);// Label del codice
			txtCodScambio.setVisible(false);// campo e input
			lblCodScambio.setText("Cod SEZ");
			lblCod.setVisible(true);
			lblCod.setText(variabiliGlobali.scambioContest);
			txtCodScambio.setText("");
			cbModo_1.removeAllItems();//in questi contest i modi possibili sono SSB e CW rimuovo RTTY,PSK
			cbModo_1.addItem("SSB");
			cbModo_1.addItem("CW");
			chSez.setVisible(false);//flag della sezione x i portatili-casa
			esportaEdi.setEnabled(true);
			lblFSezRm.setVisible(false);//Roma un moltiplicatore
			importaAdif.setEnabled(false);
			menuImporta.setEnabled(false);
			lblFPerAngolo.setVisible(true);//mostra la direzione ENTER ANGOLO
			lblHelpCall.setText("F9 for SSB - F11 for CW - F1 azzera campi");//aiuto
			listMolti.setBorder(new TitledBorder(null, "Call - QRB - Cod-Sez", TitledBorder.LEFT, TitledBorder.TOP, null, new Color(95, 158, 160)));
			label_4.setText("Locatore");
			label_2.setText("Freq");
			noloca.setEnabled(true);
			noRicloca.setEnabled(true);
			locParziale.setEnabled(true);
			lbProgressivo.setVisible(true);
			sendDeclared.setEnabled(false);
			iacBonus.setEnabled(false);
			break;
		case 55:
			lblTotale.setVisible(false);
			lblEtDxcc.setVisible(true);
			lblEtDxcc.setText("DXCC: ");
			lblMolti.setVisible(true);
			lblCodScambio.setVisible(true);// Label del codice
			txtCodScambio.setVisible(true);// campo e input
			lblCodScambio.setText("PROV");
			lblCod.setVisible(true);
			lblCod.setText(variabiliGlobali.scambioContest);//Codice Es. PISA x CAPOLUOGHI - RefCima x SOTA
			txtCodScambio.setText("");
			cbModo_1.removeAllItems();//in questi contest i modi possibili sono SSB e CW rimuovo RTTY,PSK
			cbModo_1.addItem("SSB");
			cbModo_1.addItem("CW");
			chSez.setVisible(false);//flag della sezione x i portatili-casa
			lblFSezRm.setVisible(false);//Roma un moltiplicatore
			lblFPerAngolo.setVisible(true);//mostra la direzione ENTER ANGOLO
			importaAdif.setEnabled(true);
			esportaEdi.setEnabled(true);
			menuImporta.setEnabled(false);
			lblHelpCall.setText("F9 for SSB - F11 for CW - F1 azzera campi");//aiuto
			listMolti.setBorder(new TitledBorder(null, "Call - PV - MODO", TitledBorder.LEFT, TitledBorder.TOP, null, new Color(95, 158, 160)));
			label_4.setText("Locatore");
			label_2.setText("Freq");
			noloca.setEnabled(true);
			noRicloca.setEnabled(true);
			locParziale.setEnabled(true);
			lbProgressivo.setVisible(true);
			sendDeclared.setEnabled(false);
			iacBonus.setEnabled(false);
			break;
		case 70:
			lblEtDxcc.setText("DXCC: ");
			lblCodScambio.setVisible(true);// Label del codice
			txtCodScambio.setVisible(true);// campo e input
			lblCodScambio.setText("Cod ATV");
			lblCod.setVisible(true);
			lblCod.setText(variabiliGlobali.scambioContest);
			txtCodScambio.setText("");
			cbModo_1.removeAllItems();
			cbModo_1.addItem("ATV");
			lblFCambiaFrequenza.setText("Cambia Frequenza: F5");
			lblFCambiaFrequenza.setForeground(Color.RED);
			esportaEdi.setEnabled(true);
			chSez.setVisible(false);//flag della sezione x i portatili-casa
			lblFSezRm.setVisible(false);//Roma un moltiplicatore
			importaAdif.setEnabled(false);
			menuImporta.setEnabled(false);
			lblFPerAngolo.setVisible(true);//mostra la direzione ENTER ANGOLO
			lblHelpCall.setText("F9 for SSB - F11 for CW - F1 azzera campi");//aiuto
			listMolti.setBorder(new TitledBorder(null, "Call - QRB   ODX", TitledBorder.LEFT, TitledBorder.TOP, null, new Color(95, 158, 160)));
			label_4.setText("Locatore");
			label_2.setText("Freq");
			noloca.setEnabled(true);
			noRicloca.setEnabled(true);
			locParziale.setEnabled(true);
			lbProgressivo.setVisible(true);
			sendDeclared.setEnabled(false);
			iacBonus.setEnabled(false);
			break;
		case 100:
			lblEtDxcc.setText("DXCC: ");
			lblCodScambio.setVisible(false);// Label del codice
			txtCodScambio.setVisible(false);// campo e input
			lblCod.setVisible(false);
			cbModo_1.removeAllItems();
			cbModo_1.addItem("SSB");
			cbModo_1.addItem("CW");
			cbModo_1.addItem("RTTY");
			cbModo_1.addItem("PSK31");
			cbModo_1.addItem("JT6");
			cbModo_1.addItem("FT8");
			cbModo_1.addItem("FSK144");
			cbModo_1.addItem("FM");
			lblFPerAngolo.setVisible(false);
			chSez.setVisible(false);//flag della sezione x i portatili-casa
			lblFSezRm.setVisible(false);//Roma un moltiplicatore
			esportaEdi.setEnabled(true);
			importaAdif.setEnabled(true);
			menuImporta.setEnabled(true);
			lblHelpCall.setText("F9 for SSB - F11 for CW - F1 azzera campi");//aiuto
			listMolti.setBorder(new TitledBorder(null, "Call ", TitledBorder.LEFT, TitledBorder.TOP, null, new Color(95, 158, 160)));
			label_4.setText("Codice");
			label_2.setText("Band");
			noloca.setEnabled(false);
			locParziale.setEnabled(false);
			noRicloca.setEnabled(false);
			lbProgressivo.setVisible(true);
			sendDeclared.setEnabled(false);
			iacBonus.setEnabled(false);
			break;
		}// fine switch
		}
		
}
