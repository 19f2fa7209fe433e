/*
 * Builds and shows a modal dialog where the operator enters station and contest details, then
 * either saves them or checks, saves and exports them. The constructor lays out two titled panels
 * of text fields and adapts the exchange, date and locator controls to
 * variabiliGlobali.tipoContest. It then passes itself to gestione_db.caricaInfo and blocks in
 * setVisible until the dialog is disposed. actionPerformed handles the one action button that the
 * flag chose, plus Exit, and the export path proceeds only when verificaDati returns 1. The public
 * text fields are what the form exposes when it passes this to gestione_db.
 */
package jallavan;

import java.awt.Color;
import java.awt.Font;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

/**
 * The class is its own ActionListener for all three buttons, so a single handler tells them apart
 * by event source.
 */
public class formDatiContest implements ActionListener{

	private JPanel contentPane;
	/**
	 * These fields are public so the object handed to gestione_db exposes them; every one is
	 * created in the constructor before caricaInfo is called.
	 */
	public JTextField txtCall;
	public JTextField txtOperatore;
	public JTextField txtLocatore;
	public JTextField txtIndirizzo;
	public JTextField txtCitta;
	public JTextField txtCap;
	public JTextField txtEmail;
	public JTextField txtStato;
	public JTextField txtNomeContest;
	public JTextField txtCat;
	public JTextField txtCallContest;
	public JTextField txtDataIni;
	public JTextField txtdataFine;
	public JTextField txtLocCont;
	/**
	 * Holds the exchange value. It starts hidden, and the constructor's switch decides whether it
	 * shows and what its label says.
	 */
	public JTextField txtScambio;
	public JTextField txtQth;
	public JTextField txtOpe;
	public JTextField txtTx;
	public JTextField txtRx;
	public JTextField txtPwr;
	public JTextField txtAntenna;
	public JTextField txtTerra;
	public JTextField txtMare;
	public JTextField txtNote;
	
	/**
	 * Only one of btnSalva and btnExport is ever created, chosen by the constructor's flag. The
	 * other stays null, which the source comparisons in actionPerformed tolerate because an event
	 * source is never null.
	 */
	private JButton btnSalva;
	private JButton btnExport;
	private JButton btnExit;
	private JLabel lblLocatoreDelContest;
	private JLabel lblDataFine;
	private JLabel label;
	private JLabel lblLocalitDelContest;

	/**
	 * Modal dialog owned by the frame passed in; each path in actionPerformed that closes the form
	 * disposes it.
	 */
	JDialog finestra;
	
	/**
	 * A non-zero flag gives an Export button and zero gives a Salva button. Because the dialog is
	 * modal, the setVisible(true) at the end blocks, so the constructor returns only after the
	 * dialog has been closed.
	 */
	public formDatiContest(JFrame w, int flag) {
		
			finestra = new JDialog(w);
			finestra.setModal(true);
			finestra.setBounds(100, 100, 520, 540);
			finestra.setTitle("Dati riepilogo contest");
			
			// With a null layout, each component sits at the absolute bounds set on it, so moving
			// or widening one field means adjusting its neighbours by hand.
			Panel contentPane = new Panel();
			contentPane.setBounds(100, 100, 590, 540);
			contentPane.setLayout(null);

			
		//////////////////////////////////// TIPO STAZIONE //////////////////////////////

			JPanel panel = new JPanel();
			panel.setBounds(10, 10, 574, 180);				//574
			panel.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "Dati stazione", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(95, 158, 160)));
			panel.setLayout(null);
			
			JLabel lblNewLabel = new JLabel("Call");
			// Red labels mark the fields the form treats as mandatory, as the notice at the bottom
			// of the dialog says; the colour enforces nothing, and the checks are in verificaDati.
			lblNewLabel.setForeground(Color.RED);
			lblNewLabel.setBounds(10, 20, 46, 14);
			lblNewLabel.setFont(new Font("Tahoma", Font.PLAIN, 11));
			panel.add(lblNewLabel);
			
			JLabel lblNomeOperatore = new JLabel("Nome operatore");
			lblNomeOperatore.setBounds(129, 20, 154, 14);
			lblNomeOperatore.setFont(new Font("Tahoma", Font.PLAIN, 11));
			panel.add(lblNomeOperatore);
			
			JLabel lblLocatore = new JLabel("Locatore");
			lblLocatore.setBounds(379, 20, 154, 14);
			lblLocatore.setFont(new Font("Tahoma", Font.PLAIN, 11));
			panel.add(lblLocatore);
			
			JLabel lblIndirizzo = new JLabel("Indirizzo");
			lblIndirizzo.setBounds(10, 70, 154, 14);
			lblIndirizzo.setFont(new Font("Tahoma", Font.PLAIN, 11));
			panel.add(lblIndirizzo);
			
			JLabel lblCitt = new JLabel("Città");
			lblCitt.setBounds(320, 70, 154, 14);
			lblCitt.setFont(new Font("Tahoma", Font.PLAIN, 11));
			panel.add(lblCitt);
			
			JLabel lblCap = new JLabel("CAP");
			lblCap.setBounds(10, 120, 116, 14);
			lblCap.setFont(new Font("Tahoma", Font.PLAIN, 11));
			panel.add(lblCap);
			
			JLabel lblEmail = new JLabel("e-Mail");
			lblEmail.setForeground(Color.RED);
			lblEmail.setBounds(129, 120, 154, 14);
			lblEmail.setFont(new Font("Tahoma", Font.PLAIN, 11));
			panel.add(lblEmail);
			
			JLabel lblCountry = new JLabel("Country");
			lblCountry.setBounds(345, 120, 154, 14);
			lblCountry.setFont(new Font("Tahoma", Font.PLAIN, 11));
			panel.add(lblCountry);
			
			txtCall = new JTextField();
			txtCall.setBounds(10, 40, 109, 20);
			panel.add(txtCall);
			txtCall.setColumns(10);
			
			txtOperatore = new JTextField();
			txtOperatore.setColumns(10);
			txtOperatore.setBounds(129, 40, 245, 20);
			panel.add(txtOperatore);			
			
			txtLocatore = new JTextField();
			txtLocatore.setColumns(10);
			txtLocatore.setHorizontalAlignment(SwingConstants.CENTER);
			txtLocatore.setBounds(379, 40, 109, 20);
			panel.add(txtLocatore);
			
			txtIndirizzo = new JTextField();
			txtIndirizzo.setColumns(10);
			txtIndirizzo.setBounds(10, 90, 300, 20);
			panel.add(txtIndirizzo);
			
			txtCitta = new JTextField();
			txtCitta.setColumns(10);
			txtCitta.setBounds(320, 90, 168, 20);
			panel.add(txtCitta);
			
			txtCap = new JTextField();
			txtCap.setColumns(10);
			txtCap.setBounds(10, 140, 109, 20);
			panel.add(txtCap);
			
			txtEmail = new JTextField();
			txtEmail.setColumns(10);
			txtEmail.setBounds(128, 140, 212, 20);
			panel.add(txtEmail);
			
			txtStato = new JTextField();
			txtStato.setColumns(10);
			txtStato.setBounds(345, 140, 143, 20);
			panel.add(txtStato);
			
			contentPane.add(panel);						
		
		///////////////////////////// TIPO CONTEST ////////////////////////////////////
			
			JPanel panel_1 = new JPanel();
			panel_1.setBounds(10, 200, 570, 300);		//570
			panel_1.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "Dati contest", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(95, 158, 160)));
			panel_1.setLayout(null);
			
			JLabel lblContest = new JLabel("Nome contest");
			lblContest.setForeground(Color.RED);
			lblContest.setFont(new Font("Tahoma", Font.PLAIN, 11));
			lblContest.setBounds(10, 20, 143, 14);
			panel_1.add(lblContest);		
			
			JLabel lblCategoria = new JLabel("Categoria");
			lblCategoria.setForeground(Color.RED);
			lblCategoria.setFont(new Font("Tahoma", Font.PLAIN, 11));
			lblCategoria.setBounds(258, 20, 64, 14);
			panel_1.add(lblCategoria);
			
			
			JLabel lblCallDelContest = new JLabel("Call del contest");
			lblCallDelContest.setForeground(Color.RED);
			lblCallDelContest.setFont(new Font("Tahoma", Font.PLAIN, 11));
			lblCallDelContest.setBounds(352, 20, 109, 14);
			panel_1.add(lblCallDelContest);			
			
			txtNomeContest = new JTextField();
			txtNomeContest.setColumns(10);
			txtNomeContest.setBounds(10, 40, 238, 20);
			panel_1.add(txtNomeContest);		
			
			txtCat = new JTextField();
			txtCat.setColumns(10);
			txtCat.setBounds(258, 40, 86, 20);
			panel_1.add(txtCat);
			
			txtCallContest = new JTextField();
			txtCallContest.setColumns(10);
			txtCallContest.setBounds(352, 40, 109, 20);
			panel_1.add(txtCallContest);
			
			JLabel lblDdmmyy = new JLabel("( dd/mm/yy )");
			lblDdmmyy.setFont(new Font("Tahoma", Font.PLAIN, 10));
			lblDdmmyy.setForeground(Color.RED);
			lblDdmmyy.setBounds(94, 70, 74, 14);
			panel_1.add(lblDdmmyy);
			
			
			// Kept in a field rather than a local so the contest-type switch can hide it together
			// with the end date for types 2 and 51.
			label = new JLabel("( dd/mm/yy )");
			label.setFont(new Font("Tahoma", Font.PLAIN, 10));
			label.setForeground(Color.RED);
			label.setBounds(305, 70, 74, 14);
			panel_1.add(label);
			
			// Kept as a field so that type 100 can hide it along with txtLocCont.
			lblLocatoreDelContest = new JLabel("Locatore del contest");
			lblLocatoreDelContest.setForeground(Color.RED);
			lblLocatoreDelContest.setFont(new Font("Tahoma", Font.PLAIN, 11));
			lblLocatoreDelContest.setBounds(400, 70, 124, 14);
			panel_1.add(lblLocatoreDelContest);					
						
			JLabel lblDataInizioContest = new JLabel("Data inizio");
			lblDataInizioContest.setBounds(10, 92, 74, 14);
			lblDataInizioContest.setFont(new Font("Tahoma", Font.PLAIN, 11));
			panel_1.add(lblDataInizioContest);	
			
			txtDataIni = new JTextField();
			txtDataIni.setColumns(10);
			txtDataIni.setHorizontalAlignment(SwingConstants.CENTER);
			txtDataIni.setBounds(76, 90, 109, 20);
			panel_1.add(txtDataIni);
			
			lblDataFine = new JLabel("Data fine");
			lblDataFine.setBounds(216, 92, 56, 14);
			lblDataFine.setFont(new Font("Tahoma", Font.PLAIN, 11));
			panel_1.add(lblDataFine);
			
			txtdataFine = new JTextField();
			txtdataFine.setColumns(10);
			txtdataFine.setHorizontalAlignment(SwingConstants.CENTER);
			txtdataFine.setBounds(280, 90, 109, 20);
			// When the end date is empty or whitespace only, giving it focus copies the start
			// date, so a one-day entry needs the date typed once. An end date that is already
			// filled in is left alone.
			txtdataFine.addFocusListener(new FocusAdapter() {
				@Override
				public void focusGained(FocusEvent arg0) {
					if (txtdataFine.getText().trim().length() == 0) {
						txtdataFine.setText(txtDataIni.getText());
					}
				}
			});
			panel_1.add(txtdataFine);
			
			txtLocCont = new JTextField();
			txtLocCont.setColumns(10);
			txtLocCont.setHorizontalAlignment(SwingConstants.CENTER);
			txtLocCont.setBounds(400, 90, 109, 20);
			panel_1.add(txtLocCont);								
			
			txtScambio = new JTextField();
			// Hidden by default; only the switch below makes it visible.
			txtScambio.setVisible(false);
			txtScambio.setColumns(10);
			txtScambio.setHorizontalAlignment(SwingConstants.CENTER);
			txtScambio.setBounds(471, 40, 86, 20);
			panel_1.add(txtScambio);
			
			// Kept as a field because type 8 changes its text.
			lblLocalitDelContest = new JLabel("Località del contest");
			lblLocalitDelContest.setBounds(10, 120, 154, 14);
			lblLocalitDelContest.setFont(new Font("Tahoma", Font.PLAIN, 11));
			panel_1.add(lblLocalitDelContest);
			
			// Its text and visibility are set by the switch below; for a type not listed there it
			// stays hidden, with no text.
			final JLabel lblCodiceScambio = new JLabel();
			lblCodiceScambio.setForeground(Color.RED);
			lblCodiceScambio.setBounds(471, 20, 93, 14);
			lblCodiceScambio.setFont(new Font("Tahoma", Font.PLAIN, 11));
			lblCodiceScambio.setVisible(false);
			panel_1.add(lblCodiceScambio);		
			
			// Sets how the exchange field is presented for each contest type. Types 2 and 51 also
			// hide and disable the end date and disable the category, which is why verificaDati
			// copies the start date into the end date for those same two types. The black label
			// colour used for 2, 51, 15 and 20 drops the red mandatory marking, and verificaDati
			// indeed requires no exchange for those types.
			switch (variabiliGlobali.tipoContest) {
			case 1:
			case 30:
				txtScambio.setVisible(false);
				lblCodiceScambio.setVisible(false);
				break;
			case 2:
			case 51:
				txtScambio.setVisible(true);
				lblCodiceScambio.setVisible(true);
				lblCodiceScambio.setForeground(Color.BLACK);
				lblCodiceScambio.setText("Codice Sezione");
				txtdataFine.setEnabled(false);
				lblDataFine.setVisible(false);
				label.setVisible(false);
				txtdataFine.setVisible(false);
				txtCat.setEnabled(false);
				break;
			case 3:
			case 6:
			case 53:
				txtScambio.setVisible(true);
				lblCodiceScambio.setVisible(true);
				lblCodiceScambio.setText("Codice Sezione");
				break;
			case 5:
			case 18:
				txtScambio.setVisible(true);
				lblCodiceScambio.setVisible(true);
				lblCodiceScambio.setText("Area");
				break;
			case 8: 	// contest cime
				txtScambio.setVisible(true);
				lblCodiceScambio.setVisible(true);
				lblCodiceScambio.setText("Ref. Cima");
				lblLocalitDelContest.setText("Nome cima attivata");
				break;		
			case 10:
			case 11:
			case 14:
			case 55:
				txtScambio.setVisible(true);
				lblCodiceScambio.setVisible(true);
				lblCodiceScambio.setText("Sigla Provincia");
				break;
				
			case 15:
				txtScambio.setVisible(true);
				lblCodiceScambio.setVisible(true);
				lblCodiceScambio.setText("Codice Sezione");
				lblCodiceScambio.setForeground(Color.BLACK);			
				break;
				
			case 20:
				txtScambio.setVisible(true);
				lblCodiceScambio.setVisible(true);
				lblCodiceScambio.setForeground(Color.BLACK);
				lblCodiceScambio.setText("Codice Sezione");
				// Explicitly shows and enables the date and category controls again, leaving them
				// as they were created.
				txtdataFine.setEnabled(true);
				lblDataFine.setVisible(true);
				label.setVisible(true);
				txtdataFine.setVisible(true);
				txtCat.setEnabled(true);
				break;
			case 52:
			case 70:
				txtScambio.setVisible(true);
				lblCodiceScambio.setVisible(true);
				lblCodiceScambio.setText("Codice ATV");
				break;
			// Hides the contest locator, which matches verificaDati checking the locator only for
			// types below 100.
			case 100:
				txtLocCont.setVisible(false);
				lblLocatoreDelContest.setVisible(false);
				break;
			// Any other type keeps the exchange field and its label hidden and leaves the date and
			// category controls as created.
			default:
				break;
			}
			
			JLabel lblOperatori = new JLabel("Operatori");
			lblOperatori.setForeground(Color.RED);
			lblOperatori.setBounds(307, 121, 154, 14);
			lblOperatori.setFont(new Font("Tahoma", Font.PLAIN, 11));
			panel_1.add(lblOperatori);
			
			
			txtQth = new JTextField();
			txtQth.setColumns(10);
			txtQth.setBounds(10, 140, 273, 20);
			panel_1.add(txtQth);				
			
			txtOpe = new JTextField();
			txtOpe.setColumns(10);
			txtOpe.setBounds(305, 140, 204, 20);
			// Copies whatever txtCall holds at this moment, which is before gestione_db.caricaInfo
			// is called further down.
			txtOpe.setText(txtCall.getText());
			panel_1.add(txtOpe);			
						
			JLabel lblTrasmettitore = new JLabel("Trasmettitore");
			lblTrasmettitore.setBounds(10, 170, 154, 14);
			lblTrasmettitore.setFont(new Font("Tahoma", Font.PLAIN, 11));
			panel_1.add(lblTrasmettitore);
			
			JLabel lblRicevitore = new JLabel("Ricevitore");
			lblRicevitore.setFont(new Font("Tahoma", Font.PLAIN, 11));
			lblRicevitore.setBounds(216, 171, 154, 14);
			panel_1.add(lblRicevitore);
			
			JLabel lblPotenzaWatt = new JLabel("Potenza Watt");
			lblPotenzaWatt.setForeground(Color.RED);
			lblPotenzaWatt.setBounds(423, 170, 98, 14);
			lblPotenzaWatt.setFont(new Font("Tahoma", Font.PLAIN, 11));
			panel_1.add(lblPotenzaWatt);
			
			txtTx = new JTextField();
			txtTx.setColumns(10);
			txtTx.setBounds(10, 190, 195, 20);
			panel_1.add(txtTx);
			
			txtRx = new JTextField();
			txtRx.setColumns(10);
			txtRx.setBounds(216, 190, 195, 20);
			// Each time the receiver field gains focus, its text is replaced with the transmitter
			// text and anything typed there before is lost. A different receiver must therefore be
			// typed after focus arrives.
			txtRx.addFocusListener(new FocusAdapter() {
				@Override
				public void focusGained(FocusEvent arg0) {
					txtRx.setText(txtTx.getText());
				}
			});			
			panel_1.add(txtRx);
			
			txtPwr = new JTextField();
			txtPwr.setColumns(10);
			txtPwr.setHorizontalAlignment(SwingConstants.CENTER);
			txtPwr.setBounds(423, 190, 86, 20);
			panel_1.add(txtPwr);
			
			JLabel lblSistemeDiAntenna = new JLabel("Sistema di antenna");
			lblSistemeDiAntenna.setForeground(Color.RED);
			lblSistemeDiAntenna.setFont(new Font("Tahoma", Font.PLAIN, 11));
			lblSistemeDiAntenna.setBounds(10, 220, 154, 14);
			panel_1.add(lblSistemeDiAntenna);				
			
			JLabel lblAltezzaDaTerra = new JLabel("Altezza da terra");
			lblAltezzaDaTerra.setFont(new Font("Tahoma", Font.PLAIN, 11));
			lblAltezzaDaTerra.setBounds(321, 221, 86, 14);
			panel_1.add(lblAltezzaDaTerra);
			
			JLabel lblAltezzaDalMare = new JLabel("Altezza dal mare");
			lblAltezzaDalMare.setFont(new Font("Tahoma", Font.PLAIN, 11));
			lblAltezzaDalMare.setBounds(423, 220, 104, 14);
			panel_1.add(lblAltezzaDalMare);
			
			txtAntenna = new JTextField();
			txtAntenna.setColumns(10);
			txtAntenna.setBounds(10, 240, 289, 20);
			panel_1.add(txtAntenna);
			
			txtTerra = new JTextField();
			txtTerra.setColumns(10);
			txtTerra.setHorizontalAlignment(SwingConstants.CENTER);
			txtTerra.setBounds(321, 240, 86, 20);
			panel_1.add(txtTerra);
			
			txtMare = new JTextField();
			txtMare.setColumns(10);
			txtMare.setHorizontalAlignment(SwingConstants.CENTER);
			txtMare.setBounds(423, 240, 86, 20);
			panel_1.add(txtMare);
			
			JLabel lblSoapbox = new JLabel("Remarks");
			lblSoapbox.setFont(new Font("Tahoma", Font.PLAIN, 11));
			lblSoapbox.setBounds(10, 271, 154, 14);
			panel_1.add(lblSoapbox);
			
			txtNote = new JTextField();
			txtNote.setBounds(80, 271, 400, 20);
			panel_1.add(txtNote);
			
			
			// Both buttons occupy the same bounds, which is only possible because exactly one of
			// them is created.
			if(flag != 0){
				/////////////////////////////////////// EXPORT EDI ////////////////////////////////////
				btnExport = new JButton("Export");
				btnExport.setBounds(20, 510, 89, 23);
				btnExport.addActionListener(this);
				contentPane.add(btnExport);
			}else{
				btnSalva = new JButton("Salva");
				btnSalva.setBounds(20, 510, 89, 23);
				btnSalva.addActionListener(this);
				contentPane.add(btnSalva);				
			}
			
			btnExit = new JButton("Exit");
			btnExit.setBounds(482, 510, 89, 23);
			btnExit.addActionListener(this);
			contentPane.add(btnExit);						
											
			contentPane.add(panel_1);			
			
			// Called after every text field exists, so the form it receives has no null fields. It
			// also runs before the dialog is shown, so loaded values are there on first display.
			gestione_db.caricaInfo(this);
			finestra.getContentPane().add(contentPane);
			
			JLabel lblICampiRossi = new JLabel("I campi rossi sono obbligatori");
			lblICampiRossi.setHorizontalAlignment(SwingConstants.CENTER);
			lblICampiRossi.setForeground(Color.RED);
			lblICampiRossi.setFont(new Font("Tahoma", Font.BOLD | Font.ITALIC, 12));
			lblICampiRossi.setBounds(120, 514, 339, 14);
			contentPane.add(lblICampiRossi);
			
			// Centres the dialog on screen at its current size, replacing the 100,100 position
			// given to setBounds.
			finestra.setLocationRelativeTo(null);
			finestra.setResizable(false);
			finestra.pack();
			// Blocks here until dispose is called, since the dialog is modal.
			finestra.setVisible(true);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if(e.getSource()== btnSalva){			
			// The save path replaces apostrophes and ampersands with spaces in a few free-text
			// fields and runs no validation. For example, a contest name "A&B's" first becomes
			// "A&B s" and then "A B s".
			String tNote = txtNote.getText(); 
			if(tNote.indexOf("'")!= -1) {
				txtNote.setText(tNote.replace("'", " "));
			}
			
			tNote = txtNomeContest.getText(); 
			if(tNote.indexOf("'")!= -1) {
				txtNomeContest.setText(tNote.replace("'", " "));
			}
			
			// Re-read from the field so the ampersand pass works on the text already cleaned of
			// apostrophes; reusing the earlier tNote would put the apostrophes back.
			tNote = txtNomeContest.getText(); 
			if(tNote.indexOf("&")!= -1) {
				txtNomeContest.setText(tNote.replace("&", " "));
			}
			
			tNote = txtTx.getText(); 
			if(tNote.indexOf("&")!= -1) {
				txtTx.setText(tNote.replace("&", " "));
			}
			
			tNote = txtTx.getText(); 
			if(tNote.indexOf("'")!= -1) {
				txtTx.setText(tNote.replace("'", " "));
			}
			
			tNote = txtRx.getText(); 
			if(tNote.indexOf("&")!= -1) {
				txtRx.setText(tNote.replace("&", " "));
			}
			
			tNote = txtRx.getText(); 
			if(tNote.indexOf("'")!= -1) {
				txtRx.setText(tNote.replace("'", " "));
			}			
			
			// Saves and closes even when required fields are empty, because this path never calls
			// verificaDati.
			gestione_db.salvaInfo(this);
			finestra.dispose();
			
		}else if(e.getSource()== btnExport){							
			try {
				// Nothing is saved or exported unless every check passes. On failure verificaDati
				// has already shown its message, and the dialog stays open.
				if(verificaDati() == 1){
					gestione_db.salvaInfo(this);
					// Cleared before each export so a destination chosen in an earlier export is
					// not carried over; only types 51, 53, 54 and 70 can set it again below.
					variabiliGlobali.pathexp =null; 
					// Each contest type maps to one export routine; types 6, 51, 53/54 and 70 call
					// their routine once for each listed value, in the order given.
					switch (variabiliGlobali.tipoContest) {
					case 6:
						gestione_db.esportaEdiVenetoUhf(432);
						gestione_db.esportaEdiVenetoUhf(1296);
						break;

					case 10:
						gestione_db.esportaCabrillo();
						break;
					case 17:
						gestione_db.esportaEdiMagenta();					
						break;
					case 30:
						gestione_db.esportaCabrilloCqVhf();					
						break;
					case 51:	
						// Only these types ask about the destination; any answer other than 0
						// leaves pathexp null.
						int risp = msgBox.boxQuestion("Il file edi sarà salvato in root.\n Vuoi cambiare destinazione?", "Esporta EDI");
						if(risp == 0)	
							variabiliGlobali.pathexp = gestione_db.selezionaPercorso();
						gestione_db.esportaEdiShf(2320);
						gestione_db.esportaEdiShf(5760);						
						gestione_db.esportaEdiShf(10000);
						gestione_db.esportaEdiShf(24000);
						gestione_db.esportaEdiShf(47000);
						gestione_db.esportaEdiShf(76000);
						break;	
					case 53:
					case 54:
						int risp2 = msgBox.boxQuestion("Il file edi sarà salvato in root.\n Vuoi cambiare destinazione?", "Esporta EDI");
						if(risp2 == 0)	
							variabiliGlobali.pathexp = gestione_db.selezionaPercorso();
						gestione_db.esportaEdiShf(1296);
						gestione_db.esportaEdiShf(2320);
						gestione_db.esportaEdiShf(5760);						
						gestione_db.esportaEdiShf(10000);
						gestione_db.esportaEdiShf(24000);
						gestione_db.esportaEdiShf(47000);
						break;
					case 70:
						int risp1 = msgBox.boxQuestion("Il file edi sarà salvato in root.\n Vuoi cambiare destinazione?", "Esporta EDI");
						if(risp1 == 0)	
							variabiliGlobali.pathexp = gestione_db.selezionaPercorso();
						gestione_db.esportaEdiShf(432);
						gestione_db.esportaEdiShf(1296);
						gestione_db.esportaEdiShf(2320);
						gestione_db.esportaEdiShf(5760);						
						gestione_db.esportaEdiShf(10000);
						gestione_db.esportaEdiShf(24000);
						gestione_db.esportaEdiShf(47000);
						break;
					case 100:						
						gestione_db.esportaCabrilloHf();
						break;
					default:
						gestione_db.esportaEdi();
					}
					
					// Reached only when every export call returned normally. An IOException skips
					// this message, leaves the dialog open and reports nothing beyond a stack
					// trace.
					msgBox.boxInfo("Fatto!","Export edi" );
					finestra.dispose();
				}
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			
		}else{					
			// Exit, and any other source, closes without saving.
			finestra.dispose();
		}
	}

	/**
	 * Returns 1 when the form is acceptable and 0 otherwise. Most checks show a message, usually
	 * clear the field and move focus, but keep going, so several messages can appear in one run.
	 * The e-mail, antenna, operators and power checks return at once, and the apostrophe cleanup
	 * and exchange check run only if none of those early returns fired.
	 */
	public int verificaDati(){
		int valido=1;
		//////////////////////// VERIFICA CALL CONTEST //////////////////////////////
		if(txtCallContest.getText().trim().length()==0){
			msgBox.boxInfo("Manca il nominativo","Errore call");
			txtCallContest.setText("");
			txtCallContest.requestFocus();
			valido = 0; 					
		}	
		
		/////////////////////// VERIFICA DATE /////////////////////////////////////
		String tt = txtDataIni.getText();
		char[] inizio = tt.toCharArray();
		
		// For these types the end date field is hidden, so it is filled from the start date before
		// the length check.
		if(variabiliGlobali.tipoContest == 2 || variabiliGlobali.tipoContest == 51){
			txtdataFine.setText(txtDataIni.getText());
		}
		tt = txtdataFine.getText();
		char[] fine = tt.toCharArray();
		
		// Both dates must be exactly eight characters long. Only positions 0-1, 3-4 and 6-7 are
		// kept and joined with slashes, so any separator is normalised: "05.11.23" becomes
		// "05/11/23". The kept characters are taken exactly as typed.
		if(inizio.length == 8 && fine.length == 8){
			String fi = new String(""+inizio[0]+inizio[1]+"/"+inizio[3]+inizio[4]+"/"+inizio[6]+inizio[7]);
			txtDataIni.setText(fi);
			
			fi = new String(""+fine[0]+fine[1]+"/"+fine[3]+fine[4]+"/"+fine[6]+fine[7]);
			txtdataFine.setText(fi);									
		}else{
			msgBox.boxInfo("Mancano le date del contest o sono in formato errato!","Errore Date");
			txtDataIni.setText("");
			txtdataFine.setText("");
			txtDataIni.requestFocus();
			valido= 0 ;
		}
		
		///////////////////// VERIFICA CALL STAZIONE ///////////////////////
		if(txtCall.getText().trim().length()==0){
			msgBox.boxInfo("Manca Call di stazione!","Errore Call");
			txtCall.setText("");
			txtCall.requestFocus();
			valido= 0 ;					
		}		
		
		//////////////// CATEGORIA //////////////////////////////////		
		if(txtCat.getText().trim().length()==0){
			msgBox.boxInfo("Manca la categoria","Errore Categoria");
			txtCat.setText("");
			txtCat.requestFocus();
			valido= 0 ;					
		}		
			
		//////// VERIFICO E-MAIL ////////////////////////////////////
		if(txtEmail.getText().trim().length()==0){
			msgBox.boxInfo("Manca l'indirizzo mail","Errore e-mail");
			txtEmail.setText("");
			txtEmail.requestFocus();
			valido= 0 ;					
		}		
		String tp = txtEmail.getText().trim();
		if(tp.indexOf("@") == -1){
			msgBox.boxInfo("Inserire un indirizzo mail valido!","Errore e-mail");
			txtEmail.setText("");
			txtEmail.requestFocus();
			valido= 0 ;
			return valido;
		}
		
		////// VERIFICO ANTENNA ////////////////////////////////////
		if(txtAntenna.getText().trim().length()==0){
			msgBox.boxInfo("Mancano i dati sistema antenna!","Errore Antenna");
			txtAntenna.setText("");
			txtAntenna.requestFocus();
			valido= 0 ;
			return valido;
		}
		
		///// VERIFICO OPERATORI ////////////////////////////////////
		if(txtOpe.getText().trim().length()==0){
			msgBox.boxInfo("Mancano gli operatori!","Errore Operatori");
			// Unlike the other checks, this one refills the operators field with the station call
			// instead of clearing it, so the next attempt can pass as long as the call is filled
			// in.
			txtOpe.setText(txtCall.getText());					
			txtOpe.requestFocus();
			valido= 0 ;
			return valido;					
		}		
		
		///// VERIFICO POTENZA ////////////////////////////////////
		if(txtPwr.getText().trim().length()==0){
			msgBox.boxInfo("Manca la potenza usata!","Errore Potenza");
			txtPwr.setText("");
			txtPwr.requestFocus();
			valido= 0 ;
			return valido;
		}		
		// verificaStringa must return 0 for the power to be accepted; any other result is reported
		// as non-numeric input.
		if(procGenerale.verificaStringa(txtPwr.getText().trim()) != 0){
			msgBox.boxInfo("Solo valori numerici!","Errore Potenza");
			txtPwr.setText("");
			txtPwr.requestFocus();
			valido= 0 ;
			return valido;
		}		

		//////// VERIFICA LOCATORE ///////////////////////////////////////
		if(variabiliGlobali.tipoContest < 100){    // diverso dal contest HF
			// After trimming, the locator must be 4 to 6 characters and then pass verificaLocatore
			// in upper case. A locator of the right length that fails keeps its text so it can be
			// corrected.
			if(txtLocCont.getText().trim().length()<4 || txtLocCont.getText().trim().length()>6){
				msgBox.boxInfo("Manca il Locatore","Errore Locatore");
				txtLocCont.setText("");
				txtLocCont.requestFocus();
				valido= 0 ;
			}else{
				if(procGenerale.verificaLocatore(txtLocCont.getText().trim().toUpperCase()) != 0){
					msgBox.boxInfo("Locatore errato","Errore Locatore");
					txtLocCont.requestFocus();
					valido= 0 ;
				}
			}
		}
								
		// The same apostrophe-to-space cleanup as the save path, over a wider set of fields. It
		// writes back into the fields, so the salvaInfo call after a successful check sees the
		// cleaned text.
		String tNote = txtNote.getText(); 
		if(tNote.indexOf("'")!= -1) {
			txtNote.setText(tNote.replace("'", " "));
		}
		
		tNote = txtAntenna.getText(); 
		if(tNote.indexOf("'")!= -1) {
			txtAntenna.setText(tNote.replace("'", " "));
		}
		
		tNote = txtOpe.getText(); 
		if(tNote.indexOf("'")!= -1) {
			txtOpe.setText(tNote.replace("'", " "));
		}
		
		tNote = txtQth.getText(); 
		if(tNote.indexOf("'")!= -1) {
			txtQth.setText(tNote.replace("'", " "));
		}
		
		tNote = txtOperatore.getText(); 
		if(tNote.indexOf("'")!= -1) {
			txtOperatore.setText(tNote.replace("'", " "));
		}
		
		tNote = txtIndirizzo.getText(); 
		if(tNote.indexOf("'")!= -1) {
			txtIndirizzo.setText(tNote.replace("'", " "));
		}
		
		tNote = txtCitta.getText(); 
		if(tNote.indexOf("'")!= -1) {
			txtCitta.setText(tNote.replace("'", " "));
		}					
		
		tNote = txtStato.getText(); 
		if(tNote.indexOf("'")!= -1) {
			txtStato.setText(tNote.replace("'", " "));
		}					
		
		// Requires the exchange only for types 3, 53, 5, 18, 10, 11 and 14. Every other type
		// passes without it, including types whose exchange field the constructor shows.
		switch (variabiliGlobali.tipoContest) {
		case 1:				
			break;
			
		case 2:
			break;
			
		case 3:
		case 53:
			if(txtScambio.getText().trim().length()==0){
				msgBox.boxInfo("Manca il codice!","Errore Codice");
				txtScambio.setText("");
				txtScambio.requestFocus();
				valido= 0 ;					
			}			
			break;
			
		case 5:
		case 18:
			if(txtScambio.getText().trim().length()==0){
				msgBox.boxInfo("Manca la fascia!","Errore Fascia");
				txtScambio.setText("");
				txtScambio.requestFocus();
				valido= 0 ;					
			}			
			break;

		case 6:

			break;
			
		case 10:
		case 11:
		case 14:
			if(txtScambio.getText().trim().length()==0){
				msgBox.boxInfo("Manca sigla provincia!","Errore Provincia");
				txtScambio.setText("");
				txtScambio.requestFocus();
				valido= 0 ;					
			}			
			break;

		case 20:
			break;

			
		case 17:
		
			break;

		default:
			break;
		}
		// Still 0 if any earlier check that did not return failed, even when everything after it
		// passed.
		return valido;
	}
}
