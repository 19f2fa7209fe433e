/*
 * Shows a modal dialog that sets up a new contest log. Picking a contest from the fixed list runs
 * the list's action listener, which refills the frequency list, changes which exchange, category
 * and section inputs are visible, prefills the contest name and stores a numeric code in
 * tipoContest. Pressing Ok runs verificaDati, which checks the callsign, the locator (skipped for
 * code 100) and, for some codes, the exchange. On success it copies the trimmed, upper-cased
 * inputs into the instance fields, packs them with getData and writes them to the shared
 * variabiliGlobali fields together with a generated log database file name. Any other button sets
 * variabiliGlobali.flagScambio to 0 and closes the dialog. The dialog is modal and shown at the
 * end of the constructor, so building the object blocks until the dialog is disposed; only then
 * can the caller read variabiliGlobali or getData.
 */
package jallavan;

import java.awt.Color;
import java.awt.Font;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

// PANNELLO NUOVO CONTEST SERVE PER INIZIARE UN NUOVO LOG

public class nuovoContest implements ActionListener{

	private JPanel contentPane;
	private JTextField nomeContest;
	private JTextField locatoreContest;
	private JTextField callContest;
	/**
	 * Typed exchange input, shown together with lblScambio only for contests that need a typed
	 * value such as a section code, a province or a reference; on Ok its text becomes scambio.
	 */
	private JTextField txtScambio;
	private JComboBox cbContest;
	private JComboBox cbFreq;
	private JButton btnOk;
	private JButton btnInfo;
	private JLabel lblScambio;
	private JLabel lblNewLabel_4;
	private JLabel lblNewLabel_2;
	private JCheckBox chSez;
	private JPanel panel;
	/**
	 * Drop-down for a chosen exchange value: a category (IT/EC, ROOKIE, YOUNG) for the IAC
	 * contests or an area multiplier (1, 2, 5) for the Lazio 144 contests. For codes 2, 20, 51, 5
	 * and 18, its selection replaces the typed exchange on Ok.
	 */
	private JComboBox cbIac;
	private JLabel lblNewLabel_1;
	
	/**
	 * The modal dialog, owned by the frame passed to the constructor; the Ok and Annulla handlers
	 * dispose it, which ends the caller's wait.
	 */
	JDialog finestra;
	
	/**
	 * Results of the dialog, null until Ok is pressed; getData returns them in the order tipo,
	 * nome, call, locatore, freq, scambio, which differs from the order of these declarations.
	 */
	String tipo		= null;
	String nome		= null;
	String locatore	= null;
	String call	    = null;
	String freq		= null;
	String scambio 	= null;
	/**
	 * Numeric code of the selected contest, set by the cbContest listener. It picks the checks in
	 * verificaDati and the special exchange handling in actionPerformed, and it is copied to
	 * variabiliGlobali.tipoContest.
	 */
	int tipoContest	= 0;
	/**
	 * Becomes 1 when the under-26 box is ticked at Ok and is passed on as variabiliGlobali.mIt9;
	 * nothing in this class sets it back to 0.
	 */
	int young       = 0;

	/**
	 * Section code input at the same bounds as nomeContest. The IAC and Trofei entries show it and
	 * hide the name field, and on Ok its trimmed text goes to variabiliGlobali.iacSez for codes 2,
	 * 20 and 51.
	 */
	private JTextField txtCodSez;
	/**
	 * Create the dialog.
	 */
	public nuovoContest(JFrame f) {
		
		// Because the dialog is modal, the setVisible(true) at the end of this constructor does
		// not return until a button disposes the dialog.
		finestra = new JDialog(f);
		finestra.setModal(true);
		finestra.setBounds(200, 200, 350, 400);
		finestra.setTitle("Nuovo contest");
		
		// The panel has a null layout, so every widget below is placed by its setBounds pixel
		// coordinates; moving one control means editing those numbers by hand.
		Panel contentPane = new Panel();
		contentPane.setSize(280, 280);
		contentPane.setLayout(null);
				
		// Starts hidden; the cbContest listener rewrites its text for each contest (COD SEZIONE,
		// PROVINCIA, Ref. Cima, CODICE, Categoria, MOLT AREA) and toggles its visibility.
		lblScambio = new JLabel("COD PV");
		lblScambio.setBounds(150, 120, 100, 14);
		contentPane.add(lblScambio);
		lblScambio.setVisible(false);
		
		txtScambio = new JTextField();
		txtScambio.setHorizontalAlignment(SwingConstants.CENTER);
		txtScambio.setBounds(150, 145, 80, 20);
		contentPane.add(txtScambio);
		txtScambio.setVisible(false);
		
		btnInfo = new JButton("?");		
		btnInfo.setBounds(240, 142, 25, 23);
		btnInfo.addActionListener(new ActionListener() {
			
			private JFrame f;
			public void ActionListener(JFrame f){
				this.f=f;
			}
			public void actionPerformed(ActionEvent e) {
				
				new apriImmagine(f);
				// After the image window is opened, focus is sent back to the exchange field so
				// the user can keep typing.
				txtScambio.requestFocus();
			}
		});		
		btnInfo.setVisible(false);
		contentPane.add(btnInfo);
		
		// Starts hidden; its state is read only when Ok is pressed, where a tick sets young to 1.
		chSez = new JCheckBox("YOUNG under 26");
		chSez.setBackground(new Color(204, 255, 255));
		chSez.setFont(new Font("Tahoma", Font.PLAIN, 10));
		chSez.setHorizontalAlignment(SwingConstants.LEFT);
		chSez.setBounds(150, 145, 115, 23);
		chSez.setVisible(false);
		contentPane.add(chSez);
		
		JLabel lblNewLabel = new JLabel("Seleziona dalla lista il tipo di contest");
		lblNewLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
		lblNewLabel.setBounds(10, 11, 250, 14);
		contentPane.add(lblNewLabel);
				
		lblNewLabel_1 = new JLabel("Digita il nome del contest");
		lblNewLabel_1.setFont(new Font("Tahoma", Font.PLAIN, 12));
		lblNewLabel_1.setBounds(10, 69, 255, 14);
		contentPane.add(lblNewLabel_1);
		
		lblNewLabel_4 = new JLabel("Freq / MHz");
		lblNewLabel_4.setFont(new Font("Tahoma", Font.PLAIN, 12));
		lblNewLabel_4.setBounds(164, 176, 100, 14);
		contentPane.add(lblNewLabel_4);
		
		cbFreq = new JComboBox();
		cbFreq.setBounds(162, 200, 98, 22);
		// Hovering over the frequency list opens its drop-down without a click.
		cbFreq.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent arg0) {
				cbFreq.showPopup();
			}
		});
		contentPane.add(cbFreq);
		
		nomeContest = new JTextField();
		nomeContest.setBounds(10, 89, 250, 20);
		contentPane.add(nomeContest);
		nomeContest.setColumns(10);
		
		lblNewLabel_2 = new JLabel("Locatore in contest");
		lblNewLabel_2.setBounds(10, 120, 150, 14);
		contentPane.add(lblNewLabel_2);
		
		locatoreContest = new JTextField();
		locatoreContest.setHorizontalAlignment(SwingConstants.CENTER);
		locatoreContest.setBounds(10, 145, 125, 20);
		contentPane.add(locatoreContest);
		locatoreContest.setColumns(10);
		
		JLabel lblNewLabel_3 = new JLabel("Nominativo in contest");
		lblNewLabel_3.setFont(new Font("Tahoma", Font.PLAIN, 12));
		lblNewLabel_3.setBounds(10, 176, 146, 14);
		contentPane.add(lblNewLabel_3);
		
		callContest = new JTextField();
		callContest.setHorizontalAlignment(SwingConstants.CENTER);
		callContest.setBounds(10, 201, 125, 20);
		contentPane.add(callContest);
		callContest.setColumns(10);
		
		// Annulla uses this class as its listener; actionPerformed treats any source other than
		// btnOk as a cancel.
		JButton btnAnn = new JButton("Annulla");
		btnAnn.setBounds(10, 241, 91, 23);
		btnAnn.addActionListener(this);
		contentPane.add(btnAnn);
		
		btnOk = new JButton("Ok");
		btnOk.setBounds(169, 241, 91, 23);
		btnOk.addActionListener(this);
		contentPane.add(btnOk);
						
		// COMBO CONTEST	
		cbContest = new JComboBox();	
		cbContest.setFont(new Font("Tahoma", Font.BOLD, 12));
		cbContest.setBounds(10, 36, 250, 22);
		cbContest.setEditable(false);
		// Hovering over the contest list opens its drop-down without a click.
		cbContest.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent arg0) {
				cbContest.showPopup();
			}
		});
		
		// The first item becomes the initial selection. These items are added before the action
		// listener below is registered, so the constructor sets up the form for this first entry
		// itself, further down.
		cbContest.addItem("VHF-UHF-SHF-Reg-1");
		cbContest.addItem("Trofei-Ari-Vhf-Uhf-Sup");
		cbContest.addItem("Contest-VHF-Sud");
		cbContest.addItem("CQ-VHF");
		cbContest.addItem("FD-Ciociaria");
		cbContest.addItem("FD-Ferragosto-50-144");
		cbContest.addItem("FD-Sicilia-144");
		cbContest.addItem("IAC-VHF-UHF");
		cbContest.addItem("IAC-SHF");
		cbContest.addItem("IARU-ATV-Reg-1");
		cbContest.addItem("Lazio-144MHz-SSB");
		cbContest.addItem("Lazio-144MHz-CW");
		cbContest.addItem("Maratona-50Mhz");
		cbContest.addItem("Pile-UP-Contest");
		cbContest.addItem("Province-50Mhz");
		cbContest.addItem("Romagna-Microwave");
		cbContest.addItem("Sezioni-VHF-UHF");
		cbContest.addItem("Sezioni-SHF");
		cbContest.addItem("SotaItalia");
		cbContest.addItem("Vecchiacchi-VHF-UHF");
		cbContest.addItem("Vecchiacchi-SHF");
		cbContest.addItem("Veneto-VHF-UHF");
		cbContest.addItem("Log-generico");
		
		
		
		contentPane.add(cbContest);
		
		txtCodSez = new JTextField();
		txtCodSez.setHorizontalAlignment(SwingConstants.CENTER);
		txtCodSez.setColumns(10);
		txtCodSez.setBounds(10, 89, 125, 20);
		contentPane.add(txtCodSez);
		
		// Starts hidden; only the IAC and Lazio 144 entries make it visible and load its items.
		cbIac = new JComboBox();
		cbIac.setBounds(142, 145, 123, 22);
		contentPane.add(cbIac);
		cbIac.setVisible(false);
		
		cbIac.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent arg0) {
				cbIac.showPopup();
			}
		});
		
		
		
		// Runs each time the contest selection changes. Each branch compares the selected text
		// exactly and sets the visible inputs, the frequency list, tipoContest and the default
		// contest name; text that matches no branch leaves the form unchanged.
		cbContest.addActionListener(new ActionListener() {
			
			public void actionPerformed(ActionEvent e) {
				
				JComboBox tmpCombo = (JComboBox) e.getSource();
				// Matching is on the exact item text, so renaming an entry in the list above needs
				// the same change in the matching branch here.
				String nome = (String)tmpCombo.getSelectedItem();
				
				if (nome.equals("VHF-UHF-SHF-Reg-1")){
					
					txtScambio.setVisible(false);
					lblScambio.setVisible(false);
					btnInfo.setVisible(false);
					
					// The list is emptied before refilling so frequencies from the previous
					// contest do not pile up; the first frequency added to the empty list becomes
					// the selection.
					cbFreq.removeAllItems();
					
					cbFreq.addItem("50");
					cbFreq.addItem("70");
					cbFreq.addItem("144");
					cbFreq.addItem("432");
					cbFreq.addItem("1296");
					cbFreq.addItem("2320");
					cbFreq.addItem("5760");
					cbFreq.addItem("10000");
					cbFreq.addItem("24000");
					cbFreq.addItem("47000");
					cbFreq.addItem("76000");
					
					// Code 1; the name field is prefilled with "VHF-UHF-SHF", not the list text,
					// and the user may edit it.
					tipoContest = 1;					
					lblNewLabel_4.setText("Freq / MHz");
					lblNewLabel_2.setVisible(true);
					locatoreContest.setVisible(true);
					chSez.setVisible(false);
					lblScambio.setVisible(false);
					cbIac.setVisible(false);
					txtCodSez.setVisible(false);
					nomeContest.setVisible(true);
					
					lblNewLabel_1.setText("Digita il nome del contest");
					nomeContest.setText("VHF-UHF-SHF");					
				}
				else if (nome.equals("Pile-UP-Contest")){
					
					txtScambio.setVisible(false);
					lblScambio.setVisible(false);
					btnInfo.setVisible(false);
					cbFreq.removeAllItems();
					
					cbFreq.addItem("144");
					
					// Code 12, with 144 as the only frequency.
					tipoContest			= 12;
					
					lblNewLabel_4.setText("Freq / MHz");
					lblNewLabel_2.setVisible(true);
					locatoreContest.setVisible(true);
					chSez.setVisible(false);
					cbIac.setVisible(false);
					txtCodSez.setVisible(false);
					nomeContest.setVisible(true);
					
					lblNewLabel_1.setText("Digita il nome del contest");
					nomeContest.setText("Pile-UP-Contest");
				
					
				}
				else if (nome.equals("Sezioni-VHF-UHF")){
				
					// Code 3 further down: verificaDati requires this section code to pass
					// procGenerale.verificaStringa and to be a nonzero number.
					txtScambio.setVisible(true);
					lblScambio.setText("COD SEZIONE");
					lblScambio.setVisible(true);
					btnInfo.setVisible(false);				
					
					cbFreq.removeAllItems();
					cbFreq.addItem("144");
					cbFreq.addItem("432");
									
					tipoContest			= 3;					
					lblNewLabel_4.setText("Freq / MHz");	
					lblNewLabel_2.setVisible(true);
					locatoreContest.setVisible(true);
					chSez.setVisible(false);
					cbIac.setVisible(false);
					txtCodSez.setVisible(false);
					nomeContest.setVisible(true);
					
					lblNewLabel_1.setText("Digita il nome del contest");
					nomeContest.setText("Sezioni-VHF-UHF");
					
				}
				else if (nome.equals("Sezioni-SHF")){
				
					txtScambio.setVisible(true);
					lblScambio.setVisible(true);
					lblScambio.setText("COD SEZIONE");
					btnInfo.setVisible(false);	
					
					cbFreq.removeAllItems();				
									
					cbFreq.addItem("1296");
					cbFreq.addItem("2320");
					cbFreq.addItem("5760");
					cbFreq.addItem("10000");
					cbFreq.addItem("24000");
					cbFreq.addItem("47000");
					
					lblNewLabel_4.setText("Freq / MHz");
				
					// Code 53; the section code is typed like code 3, but verificaDati runs no
					// check on it.
					tipoContest			= 53;
					lblNewLabel_2.setVisible(true);
					locatoreContest.setVisible(true);
					chSez.setVisible(false);
					cbIac.setVisible(false);
					txtCodSez.setVisible(false);
					nomeContest.setVisible(true);
					
					lblNewLabel_1.setText("Digita il nome del contest");
					nomeContest.setText("Sezioni-SHF");
					
				}
				else if (nome.equals("Romagna-Microwave")){
					
					txtScambio.setVisible(false);
					lblScambio.setVisible(false);
					btnInfo.setVisible(false);
					
					cbFreq.removeAllItems();
					
					cbFreq.addItem("1296");
					cbFreq.addItem("2320");
					cbFreq.addItem("5760");
					cbFreq.addItem("10000");
					cbFreq.addItem("24000");
					cbFreq.addItem("47000");
					
					lblNewLabel_4.setText("Freq / MHz");
					
					// Code 54; no typed exchange, only the microwave frequencies.
					tipoContest			= 54;
					lblNewLabel_2.setVisible(true);
					locatoreContest.setVisible(true);
					chSez.setVisible(false);
					cbIac.setVisible(false);
					txtCodSez.setVisible(false);
					nomeContest.setVisible(true);
					
					lblNewLabel_1.setText("Digita il nome del contest");
					nomeContest.setText("Romagna-Microwave");					
					
				}
				else if (nome.equals("Vecchiacchi-SHF")){
				
					// Code 55: verificaDati looks up the typed province with
					// gestione_db.verificaProvincia.
					txtScambio.setVisible(true);
					lblScambio.setText("PROVINCIA");
					lblScambio.setVisible(true);
					btnInfo.setVisible(false);				
					
					cbFreq.removeAllItems();
					
					cbFreq.addItem("1296");
					cbFreq.addItem("2320");
					cbFreq.addItem("5760");
					cbFreq.addItem("10000");
					cbFreq.addItem("24000");
					cbFreq.addItem("47000");
								
					tipoContest			= 55;
					lblNewLabel_4.setText("Freq / MHz");
					lblNewLabel_2.setVisible(true);
					locatoreContest.setVisible(true);
					chSez.setVisible(false);
					cbIac.setVisible(false);
					txtCodSez.setVisible(false);
					nomeContest.setVisible(true);
					
					lblNewLabel_1.setText("Digita il nome del contest");
					nomeContest.setText("Vecchiacchi-SHF");
					
					
				}
				else if (nome.equals("IAC-ATV")){
					
					txtScambio.setVisible(true);
					lblScambio.setText("CODICE");
					lblScambio.setVisible(true);
					btnInfo.setVisible(false);
					
					cbFreq.removeAllItems();
					
					cbFreq.addItem("1296");					
											
								
					tipoContest			= 52;					
					lblNewLabel_4.setText("Freq / MHz");					
					lblNewLabel_2.setVisible(true);
					locatoreContest.setVisible(true);
					chSez.setVisible(false);
					cbIac.setVisible(false);					
					txtCodSez.setVisible(false);
					nomeContest.setVisible(true);
					
					lblNewLabel_1.setText("Digita il nome del contest");
					nomeContest.setText("IAC-ATV");
					
					
				}
				else if (nome.equals("IAC-VHF-UHF")){
				
					// The label reads Categoria, but the category is picked from cbIac, so the
					// typed exchange field stays hidden.
					txtScambio.setVisible(false);
					lblScambio.setText("Categoria");
					lblScambio.setVisible(true);
					btnInfo.setVisible(false);	
					
					
					cbFreq.removeAllItems();
					
					cbFreq.addItem("50");
					cbFreq.addItem("144");
					cbFreq.addItem("432");
					cbFreq.addItem("1296");
											
					tipoContest			= 2;					
					lblNewLabel_4.setText("Freq / MHz");	
					lblNewLabel_2.setVisible(true);
					locatoreContest.setVisible(true);
					chSez.setVisible(false);
					
					
					// The name is set twice, and the later text wins. The name field is then
					// hidden, but actionPerformed still reads its text into nome, so Ok here gives
					// nome "IAC-VHF-UHF".
					nomeContest.setText("IAC");
					
					cbIac.setVisible(true);				
					cbIac.removeAllItems();
					cbIac.addItem("IT/EC");
					cbIac.addItem("ROOKIE");
					cbIac.addItem("YOUNG");
					
					// The prompt is relabelled because the slot under it now shows txtCodSez
					// instead of the name field.
					lblNewLabel_1.setText("Digita il codice della sezione ARI");					
					nomeContest.setText("IAC-VHF-UHF");
					txtCodSez.setVisible(true);
					nomeContest.setVisible(false);
					
				}			
				else if (nome.equals("Trofei-Ari-Vhf-Uhf-Sup")){
				
					txtScambio.setVisible(false);
					lblScambio.setText("Categoria");
					lblScambio.setVisible(false);
					btnInfo.setVisible(false);	
					
					cbFreq.removeAllItems();
					cbFreq.addItem("144");
					cbFreq.addItem("432");
					cbFreq.addItem("1296");
					cbFreq.addItem("2320");
					cbFreq.addItem("5760");
					cbFreq.addItem("10000");
					cbFreq.addItem("24000");
					cbFreq.addItem("47000");
					cbFreq.addItem("76000");
								
					
					// Code 20 uses txtCodSez like the IAC entries but keeps cbIac hidden; on Ok it
					// is handled with code 2, so its exchange is read from cbIac's current
					// selection.
					tipoContest			= 20;					
					lblNewLabel_4.setText("Freq / MHz");				
					lblNewLabel_2.setVisible(true);
					locatoreContest.setVisible(true);
					chSez.setVisible(false);					
					nomeContest.setText("Trofei-Ari-Vhf-Uhf-Sup");	
					
					cbIac.setVisible(false);
					lblNewLabel_1.setText("Digita il codice della sezione ARI");					
					txtCodSez.setVisible(true);
					nomeContest.setVisible(false);
					
				}
				else if (nome.equals("IAC-SHF")){
					
					txtScambio.setVisible(false);
					lblScambio.setText("Categoria");
					lblScambio.setVisible(true);
					btnInfo.setVisible(false);
									
					cbFreq.removeAllItems();
					
					cbFreq.addItem("2320");
					cbFreq.addItem("5760");
					cbFreq.addItem("10000");
					cbFreq.addItem("24000");
					cbFreq.addItem("47000");
					cbFreq.addItem("76000");
					lblNewLabel_4.setText("Freq / MHz");				
								
					// Code 51 shares the IAC layout; on Ok its exchange comes from cbIac and its
					// section code from txtCodSez.
					tipoContest			= 51;					
					lblNewLabel_2.setVisible(true);
					locatoreContest.setVisible(true);
					chSez.setVisible(false);
					
					nomeContest.setText("IAC");
					
					cbIac.setVisible(true);				
					cbIac.removeAllItems();
					cbIac.addItem("IT/EC");
					cbIac.addItem("ROOKIE");
					cbIac.addItem("YOUNG");
					
					lblNewLabel_1.setText("Digita il codice della sezione ARI");					
					txtCodSez.setVisible(true);
					nomeContest.setVisible(false);					
					nomeContest.setText("IAC-SHF");
				
				}
				else if (nome.equals("Lazio-50MHz")){
					
					txtScambio.setVisible(false);
					lblScambio.setVisible(false);
					lblScambio.setText("FASCIA");
					
					btnInfo.setVisible(false);
					
					cbFreq.removeAllItems();				
					cbFreq.addItem("50");
					
					lblNewLabel_4.setText("Freq / MHz");
					
					tipoContest			= 4;
					lblNewLabel_2.setVisible(true);
					locatoreContest.setVisible(true);
					chSez.setVisible(false);
					cbIac.setVisible(false);
					txtCodSez.setVisible(false);
					nomeContest.setVisible(true);
					
					txtCodSez.setVisible(false);
					nomeContest.setVisible(true);
					
					lblNewLabel_1.setText("Digita il nome del contest");
					nomeContest.setText("Lazio-50-MHz");					
					
				}
				
				else if (nome.equals("Lazio-144MHz-SSB")){
					
					// Code 5: cbIac is refilled with the area multipliers 1, 2 and 5, and on Ok
					// the chosen multiplier replaces the exchange.
					txtScambio.setVisible(false);
					lblScambio.setVisible(true);
					lblScambio.setText("MOLT AREA");
					
					cbIac.setVisible(true);				
					cbIac.removeAllItems();
					cbIac.addItem("1");
					cbIac.addItem("2");
					cbIac.addItem("5");					
					
					chSez.setVisible(false);
					btnInfo.setVisible(false);
						
					cbFreq.removeAllItems();
					cbFreq.addItem("144");					
							
					lblNewLabel_4.setText("Freq / MHz");										
					tipoContest			= 5;
					lblNewLabel_2.setVisible(true);
					locatoreContest.setVisible(true);
					txtCodSez.setVisible(false);
					nomeContest.setVisible(true);
					
					txtCodSez.setVisible(false);
					nomeContest.setVisible(true);
					
					lblNewLabel_1.setText("Digita il nome del contest");
					nomeContest.setText("Lazio-144-SSB");
					
					
				}
				else if (nome.equals("Lazio-144MHz-CW")){
					
					txtScambio.setVisible(false);
					lblScambio.setVisible(true);
					lblScambio.setText("MOLT AREA");
					
					cbIac.setVisible(true);				
					cbIac.removeAllItems();
					cbIac.addItem("1");
					cbIac.addItem("2");
					cbIac.addItem("5");					
					
					btnInfo.setVisible(false);
						
					cbFreq.removeAllItems();
					cbFreq.addItem("144");					
							
					lblNewLabel_4.setText("Freq / MHz");										
					// Code 18 gets the same multiplier handling on Ok as code 5.
					tipoContest			= 18;
					lblNewLabel_2.setVisible(true);
					locatoreContest.setVisible(true);
					chSez.setVisible(false);
					txtCodSez.setVisible(false);
					nomeContest.setVisible(true);
					
					txtCodSez.setVisible(false);
					nomeContest.setVisible(true);
					
					lblNewLabel_1.setText("Digita il nome del contest");
					nomeContest.setText("Lazio-144-CW");					
					
				}
				
				else if (nome.equals("Veneto-UHF-SHF")){
				
					txtScambio.setVisible(false);
					lblScambio.setVisible(false);
					btnInfo.setVisible(false);				
					
					cbFreq.removeAllItems();
					cbFreq.addItem("432");
					cbFreq.addItem("1296");
										
								
					tipoContest			= 6;					
					lblNewLabel_4.setText("Freq / MHz");				
					lblNewLabel_2.setVisible(true);
					locatoreContest.setVisible(true);
					chSez.setVisible(false);
					cbIac.setVisible(false);
					txtCodSez.setVisible(false);					
					nomeContest.setVisible(true);
					
					lblNewLabel_1.setText("Digita il nome del contest");
					nomeContest.setText("Veneto-UHF-SHF");
					
				}
				else if (nome.equals("Veneto-VHF-UHF")){
					
					txtScambio.setVisible(false);
					lblScambio.setVisible(false);
					btnInfo.setVisible(false);
					
					cbFreq.removeAllItems();
					cbFreq.addItem("144");
					cbFreq.addItem("432");
					cbFreq.addItem("1296");
										
								
					// Code 15; no exchange input is shown.
					tipoContest			= 15;
					
					lblNewLabel_4.setText("Freq / MHz");
					
					lblNewLabel_2.setVisible(true);
					locatoreContest.setVisible(true);
					chSez.setVisible(false);
					cbIac.setVisible(false);
					txtCodSez.setVisible(false);
					nomeContest.setVisible(true);
					
					lblNewLabel_1.setText("Digita il nome del contest");
					nomeContest.setText("Veneto-VHF-UHF");				
					
				}
				
				else if (nome.equals("FD-Ferragosto-50-144")){
					
					txtScambio.setVisible(false);
					lblScambio.setVisible(false);
					btnInfo.setVisible(false);
					
					cbFreq.removeAllItems();
					cbFreq.addItem("50");
										
								
					// Code 17, with 50 as the only frequency loaded.
					tipoContest			= 17;
					
					lblNewLabel_4.setText("Freq / MHz");
					
					lblNewLabel_2.setVisible(true);
					locatoreContest.setVisible(true);
					chSez.setVisible(false);
					cbIac.setVisible(false);
					txtCodSez.setVisible(false);
					nomeContest.setVisible(true);
					
					lblNewLabel_1.setText("Digita il nome del contest");
					nomeContest.setText("FD-Ferragosto-50-144");				
					
				}
				else if (nome.equals("SotaItalia")){
				
					// Code 8: the reference is typed into txtScambio and stored as the exchange
					// without a check in verificaDati.
					txtScambio.setVisible(true);					
					lblScambio.setText("Ref. Cima");
					lblScambio.setVisible(true);
					btnInfo.setVisible(false);				
					
					cbFreq.removeAllItems();
					cbFreq.addItem("144");
										
								
					tipoContest			= 8;					
					lblNewLabel_4.setText("Freq / MHz");				
					lblNewLabel_2.setVisible(true);
					locatoreContest.setVisible(true);
					chSez.setVisible(false);
					cbIac.setVisible(false);
					txtCodSez.setVisible(false);
					nomeContest.setVisible(true);
															
					lblNewLabel_1.setText("Digita il nome del contest");
					nomeContest.setText("SotaItalia");
										
				}
				else if (nome.equals("Province-50Mhz")){
				
					// Code 10: verificaDati requires the typed province to be found by
					// gestione_db.verificaProvincia.
					txtScambio.setVisible(true);
					lblScambio.setText("PROVINCIA");
					lblScambio.setVisible(true);
					btnInfo.setVisible(false);				
					
					cbFreq.removeAllItems();
					cbFreq.addItem("50");
										
								
					tipoContest			= 10;					
					lblNewLabel_4.setText("Freq / MHz");
					
					lblNewLabel_2.setVisible(true);
					locatoreContest.setVisible(true);
					chSez.setVisible(false);
					cbIac.setVisible(false);
					txtCodSez.setVisible(false);					
					nomeContest.setVisible(true);
					
					lblNewLabel_1.setText("Digita il nome del contest");
					nomeContest.setText("Province-50MHz");
					
					
				}
				else if (nome.equals("FD-Ciociaria")){
					
					// Code 14, checked as a province like code 10.
					txtScambio.setVisible(true);
					lblScambio.setText("PROVINCIA");
					lblScambio.setVisible(true);
					btnInfo.setVisible(false);
					
					cbFreq.removeAllItems();
					cbFreq.addItem("144");
										
								
					tipoContest			= 14;
					
					lblNewLabel_4.setText("Freq / MHz");
					
					lblNewLabel_2.setVisible(true);
					locatoreContest.setVisible(true);
					chSez.setVisible(false);
					cbIac.setVisible(false);
					txtCodSez.setVisible(false);
					nomeContest.setVisible(true);
					
					lblNewLabel_1.setText("Digita il nome del contest");
					nomeContest.setText("FD-Ciociaria");					
					
				}
								
				else if (nome.equals("Vecchiacchi-VHF-UHF")){
				
					txtScambio.setVisible(true);
					lblScambio.setText("PROVINCIA");
					lblScambio.setVisible(true);
					btnInfo.setVisible(false);				
					
					cbFreq.removeAllItems();
					cbFreq.addItem("144");
					cbFreq.addItem("432");
										
									
					// Code 11, checked as a province like code 10.
					tipoContest			= 11;
					lblNewLabel_4.setText("Freq / MHz");
					lblNewLabel_2.setVisible(true);
					locatoreContest.setVisible(true);
					chSez.setVisible(false);
					cbIac.setVisible(false);
					txtCodSez.setVisible(false);
					nomeContest.setVisible(true);
					
					lblNewLabel_1.setText("Digita il nome del contest");
					nomeContest.setText("Vecchiacchi-VHF-UHF");
					
				}	
				else if (nome.equals("FD-Sicilia-144")){
					
					txtScambio.setVisible(false);
					lblScambio.setText("PROVINCIA");
					lblScambio.setVisible(false);
					btnInfo.setVisible(false);
					
					cbFreq.removeAllItems();
					cbFreq.addItem("144");
										
								
					// Code 13; the label text is set but the label stays hidden, so no exchange is
					// asked for.
					tipoContest			= 13;
					
					lblNewLabel_4.setText("Freq / MHz");
					
					lblNewLabel_2.setVisible(true);
					locatoreContest.setVisible(true);
					chSez.setVisible(false);
					cbIac.setVisible(false);
					txtCodSez.setVisible(false);
					nomeContest.setVisible(true);
					
					lblNewLabel_1.setText("Digita il nome del contest");
					nomeContest.setText("FD-Sicilia-144");					
					
				}
				else if (nome.equals("Contest-VHF-Sud")){
				
					txtScambio.setVisible(false);
					lblScambio.setVisible(false);
					btnInfo.setVisible(false);				
					cbFreq.removeAllItems();
					cbFreq.addItem("50");
					cbFreq.addItem("144");
										
							
					// Code 16; the prefilled name is "VHF-SUD", not the list text.
					tipoContest			= 16;
					lblNewLabel_4.setText("Freq / MHz");
					lblNewLabel_2.setVisible(true);
					locatoreContest.setVisible(true);
					chSez.setVisible(false);
					cbIac.setVisible(false);
					txtCodSez.setVisible(false);
					nomeContest.setVisible(true);
					
					lblNewLabel_1.setText("Digita il nome del contest");
					nomeContest.setText("VHF-SUD");
					
				}
				else if (nome.equals("Maratona-50Mhz")){
					
					txtScambio.setVisible(false);
					lblScambio.setVisible(false);
					btnInfo.setVisible(false);
					
					cbFreq.removeAllItems();
					cbFreq.addItem("50");
										
								
					lblNewLabel_4.setText("Freq / MHz");
					lblNewLabel_2.setVisible(true);
					locatoreContest.setVisible(true);
					chSez.setVisible(false);
										
					// Code 7, with 50 as the only frequency.
					tipoContest			= 7;
					cbIac.setVisible(false);
					txtCodSez.setVisible(false);
					nomeContest.setVisible(true);
									
					lblNewLabel_1.setText("Digita il nome del contest");
					nomeContest.setText("Maratona-50");
					
					
				}
				else if (nome.equals("CQ-VHF")){
					
					txtScambio.setVisible(false);
					lblScambio.setVisible(false);
					btnInfo.setVisible(false);
					
					lblNewLabel_2.setVisible(true);
					locatoreContest.setVisible(true);
					
					lblNewLabel_4.setText("Freq / MHz");
					cbFreq.removeAllItems();
					cbFreq.addItem("50");
					cbFreq.addItem("144");
							
					// Code 30, with the 50 and 144 frequencies.
					tipoContest			= 30;
					chSez.setVisible(false);
					cbIac.setVisible(false);
					txtCodSez.setVisible(false);					
					nomeContest.setVisible(true);
					
					lblNewLabel_1.setText("Digita il nome del contest");
					nomeContest.setText("CQ-VHF");
					
					
				}
				else if (nome.equals("Log-generico")){
					
					// The generic log hides the locator, and its code 100 makes verificaDati skip
					// the locator check. The list now holds bands in metres or centimetres, so
					// picking "20" gives freqContest 20 and a database name such as
					// "20-Log-generico-<nanoTime>.db".
					txtScambio.setVisible(false);
					lblScambio.setVisible(false);
					btnInfo.setVisible(false);
					
					lblNewLabel_2.setVisible(false);
					locatoreContest.setVisible(false);
					
					lblNewLabel_4.setText("Banda - Mt/cm");
					
					cbFreq.removeAllItems();
					
					cbFreq.addItem("160");
					cbFreq.addItem("80");
					cbFreq.addItem("30");
					cbFreq.addItem("40");
					cbFreq.addItem("20");
					cbFreq.addItem("17");
					cbFreq.addItem("15");
					cbFreq.addItem("12");
					cbFreq.addItem("10");
					
					cbFreq.addItem("50");
					cbFreq.addItem("70");
					cbFreq.addItem("144");
					cbFreq.addItem("432");
					cbFreq.addItem("1296");				
					tipoContest			= 100;
					
					
					chSez.setVisible(false);
					cbIac.setVisible(false);
					txtCodSez.setVisible(false);
					nomeContest.setVisible(true);
					
					lblNewLabel_1.setText("Digita il nome del contest");
					nomeContest.setText("Log-generico");					
					
				}
				
				else if (nome.equals("IARU-ATV-Reg-1")){
					
					txtScambio.setVisible(true);
					lblScambio.setText("CODICE");
					lblScambio.setVisible(true);
					btnInfo.setVisible(false);
					
					cbFreq.removeAllItems();
					
					cbFreq.addItem("432");
					cbFreq.addItem("1296");
					cbFreq.addItem("2320");
					cbFreq.addItem("5760");
					cbFreq.addItem("10000");
					cbFreq.addItem("24000");
					cbFreq.addItem("47000");
											
								
					// Code 70; the code is typed into txtScambio but not checked.
					tipoContest			= 70;					
					lblNewLabel_4.setText("Freq / MHz");					
					lblNewLabel_2.setVisible(true);
					locatoreContest.setVisible(true);
					chSez.setVisible(false);
					cbIac.setVisible(false);					
					txtCodSez.setVisible(false);
					nomeContest.setVisible(true);
					
					lblNewLabel_1.setText("Digita il nome del contest");
					nomeContest.setText("IARU-ATV-Reg-1");
					
					
				}
				
				
				
				
				// Re-fits the dialog after the visibility and text changes above.
				finestra.pack();
			}
		});
		
		// Wait notice, hidden until Ok is pressed, placed over the name and locator area.
		panel = new JPanel();
		panel.setBackground(new Color(224, 255, 255));
		panel.setForeground(new Color(240, 248, 255));
		panel.setBorder(new LineBorder(new Color(0, 0, 0)));
		panel.setBounds(20, 94, 230, 69);
		panel.setVisible(false);
		contentPane.add(panel);
		panel.setLayout(null);
		
		JLabel lbInfo = new JLabel("Attendere ......");
		lbInfo.setForeground(new Color(255, 0, 0));
		lbInfo.setFont(new Font("Tahoma", Font.BOLD, 18));
		lbInfo.setBounds(10, 11, 210, 47);
		panel.add(lbInfo);
		contentPane.add(panel);
		
				
		
		// Repeats the setup of the first branch of the listener by hand, because the initial
		// selection was made before the listener existed and so never ran it.
		cbFreq.removeAllItems();
		cbFreq.addItem("50");
		cbFreq.addItem("70");
		cbFreq.addItem("144");
		cbFreq.addItem("432");
		cbFreq.addItem("1296");
		cbFreq.addItem("2320");
		cbFreq.addItem("5760");
		cbFreq.addItem("10000");
		cbFreq.addItem("24000");
		cbFreq.addItem("47000");
		cbFreq.addItem("76000");				
		tipoContest			= 1;
		
		// actionPerformed overwrites tipo with the selected item text before getData reads it.
		tipo = "VHF-UHF-Reg-1";
		
		
		
		// The dialog is filled, packed and centred before setVisible, because that call blocks
		// until the dialog closes.
		finestra.getContentPane().add(contentPane);
		finestra.setResizable(false);
		// A null reference centres the dialog on the screen, replacing the position given to
		// setBounds.
		finestra.setLocationRelativeTo(null);
		finestra.pack();
		finestra.setVisible(true);
	}
	
	/**
	 * Builds a new array on each call from the current field values; before Ok every entry is
	 * null. actionPerformed depends on these index positions.
	 */
	public String[] getData(){
		
		final String[] info = {tipo, nome, call, locatore, freq, scambio};		
		return info;		
	}

	/**
	 * Handles Ok and Annulla. Ok validates, publishes the data and closes; any other source counts
	 * as a cancel.
	 */
	public void actionPerformed(ActionEvent ae) {
		
		if (ae.getSource()== btnOk){
			
			/**********************************************************/
			/** VERIFICA DEI DATI INSERITI E MESSAGGIO DI ATTESA     **/
			/**********************************************************/
				if (verificaDati() == 0) return;
				 
				
				// Reached only when verificaDati returned 1; on a failure the handler has already
				// returned and the dialog stays open for corrections.
				panel.setVisible(true);
				panel.updateUI();
				
				// Every text input is trimmed and upper-cased, so " jn61fw " becomes "JN61FW".
				this.nome		= this.nomeContest.getText().trim().toUpperCase();
				this.locatore	= this.locatoreContest.getText().trim().toUpperCase();
				this.call	    = this.callContest.getText().trim().toUpperCase();
				// tipo is the visible list text, while nome is the editable name field, which can
				// differ, as with "VHF-UHF-SHF" against "VHF-UHF-SHF-Reg-1".
				this.tipo		= (String) this.cbContest.getSelectedItem();
				this.freq		= (String) this.cbFreq.getSelectedItem();
				this.scambio 	= this.txtScambio.getText().trim().toUpperCase();
				
				if (chSez.isSelected()) {
					
					young = 1;
				}
				// Index map used below: 0 tipo, 1 nome, 2 call, 3 locatore, 4 freq, 5 scambio.
				final String[] info = getData();
				
				//*********NOME DELL'ARCHIVIO DATI************
				
			
				long tt = System.nanoTime();	
								
				String nC = null;
			
				// Frequency, contest type and the nanosecond clock joined with dashes, so 144 on
				// CQ-VHF could give "144-CQ-VHF-123456789"; the clock value keeps repeated logs
				// from sharing a name.
				nC = info[4] + "-" + info[0] + "-" + String.valueOf(tt);
				
				variabiliGlobali.nomeDbLog = nC + ".db";
								
				
				variabiliGlobali.callContest	= info[2];
				variabiliGlobali.locContest		= info[3];
				variabiliGlobali.nomeContest	= info[1];
				// Every item this class loads into cbFreq is a digit string, so "1296" parses to
				// 1296.
				variabiliGlobali.freqContest	= Integer.parseInt(info[4]);
				
				// 1 marks a confirmed setup; the cancel branch stores 0 instead.
				variabiliGlobali.flagScambio	= 1;				
				variabiliGlobali.scambioContest	= info[5];
				variabiliGlobali.tipoContest	= tipoContest;
				
				// For codes 2 and 20 the exchange taken from txtScambio above is replaced by the
				// cbIac selection, and the section code is read from txtCodSez.
				if (tipoContest == 2 || tipoContest==20 ) {
					variabiliGlobali.scambioContest = (String) cbIac.getSelectedItem();
					variabiliGlobali.iacSez 		= txtCodSez.getText().trim();
				}
				// Code 51 gets the same treatment as codes 2 and 20.
				if (tipoContest == 51) {
					variabiliGlobali.scambioContest = (String) cbIac.getSelectedItem();
					variabiliGlobali.iacSez 		= txtCodSez.getText().trim();
				}
				// For the Lazio 144 codes only the exchange is replaced with the chosen
				// multiplier; iacSez is left untouched.
				if (tipoContest == 5 || tipoContest==18 ) {
					variabiliGlobali.scambioContest = (String) cbIac.getSelectedItem();					
				}
				
				variabiliGlobali.mIt9	= young;
				
				// Disposing ends the modal wait, so the constructor returns to its caller after
				// this point.
				finestra.dispose();
							
				
		}
		
		else {
			
			// Cancel: only the flag is written, and the instance fields stay null.
			variabiliGlobali.flagScambio = 0;
			finestra.dispose();			
			
		}
	}
	
	
	// ***************  VERIFICA DATI DEL LOG CONTEST ****************************
	public int verificaDati(){
		
		// Returns 1 when every check passes, else 0. Checks keep running after a failure, so
		// several message boxes can appear in a row, and focus ends on the last field that failed.
		int a = 1;
		
		// A callsign is required for every contest; blank or whitespace-only input is cleared and
		// refused.
		if (callContest.getText().trim().length() == 0){
			
			msgBox.boxInfo("Manca il nominativo","Errore call");
			callContest.setText("");
			callContest.requestFocus();
			a=0;
		}
		// Code 100 is the generic log, whose locator field is hidden; every other code set by the
		// listener is below 100.
		if (tipoContest < 100) {
			
			// The trimmed locator must have 4 to 6 characters: "JN61" and "JN61FW" pass the length
			// test, while "JN6" and "JN61FW12" fail it.
			if (locatoreContest.getText().trim().length() < 4 || locatoreContest.getText().trim().length() > 6) {
				
				msgBox.boxInfo("Manca il Locatore","Errore Locatore");
				locatoreContest.setText("");
				locatoreContest.requestFocus();
				a=0;
				
			}
			else {
				
				// Any nonzero result from procGenerale.verificaLocatore is treated as an invalid
				// locator; unlike the length error, the text is kept for editing.
				if (procGenerale.verificaLocatore(locatoreContest.getText().trim().toUpperCase()) != 0) {
					msgBox.boxInfo("Locatore errato","Errore Locatore");
					locatoreContest.requestFocus();
					a=0;
				}
			}
		}
		// Only the codes listed below get an exchange check; every other code passes this step
		// with no test.
		switch (tipoContest){
		
		// tt is declared in this case, but its scope is the whole switch block, so the later cases
		// assign it without declaring it again.
		case 10:	String tt = txtScambio.getText().trim();
					// A result of 0 from gestione_db.verificaProvincia means the province
					// abbreviation was not found.
					if (gestione_db.verificaProvincia(tt) == 0) {
						msgBox.boxInfo("Sigla provincia non presente!","Errore sigla provincia");
						txtScambio.setText("");
						txtScambio.requestFocus();
						a=0;						
					}
					break;
		case 11:	tt= txtScambio.getText().trim();
					if (gestione_db.verificaProvincia(tt) == 0) {
							msgBox.boxInfo("Sigla provincia non presente!","Errore sigla provincia");
							txtScambio.setText("");
							txtScambio.requestFocus();
							a=0;							
					}						
					break;
		case 14:	tt= txtScambio.getText().trim();					
					if (gestione_db.verificaProvincia(tt) == 0) {
						msgBox.boxInfo("Sigla provincia non presente!","Errore sigla provincia");
						txtScambio.setText("");
						txtScambio.requestFocus();
						a=0;						
					}						
					break;
		
		case 55:	tt= txtScambio.getText().trim();
					if (gestione_db.verificaProvincia(tt) == 0) {
							msgBox.boxInfo("Sigla provincia non presente!","Errore sigla provincia");
							txtScambio.setText("");
							txtScambio.requestFocus();
							a=0;							
					}					
					break;
					
		// Because || short-circuits, parseInt runs only when verificaStringa returns 0; a value
		// such as "0" or "000" is then refused by the zero test.
		case 3:		if (procGenerale.verificaStringa(txtScambio.getText().trim()) != 0 ||
						Integer.parseInt(txtScambio.getText().trim()) ==0) {
						msgBox.boxInfo("Manca il codice sezione","Errore codice sezione");					
						txtScambio.setText("");
						txtScambio.requestFocus();
						a=0;}				
					break;			
		}
		return a;		
	}
}
