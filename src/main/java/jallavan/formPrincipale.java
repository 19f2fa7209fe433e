/*
 * Main window of a contest logging program: it opens or creates a contest log, builds a
 * fixed-layout entry form, the menu bar, the QSO table and three side lists, then saves each QSO
 * to the log database. A QSO moves through the fields txtCall, txtRsrx (or txtRstx for FT8),
 * txtProg, txtLocatore and, when it is visible, txtCodScambio. Enter on the last field runs
 * verificaDati (and verificaCodScambio), builds a semicolon row with creaRigaDb, saves it through
 * gestione_db, advances the serial and refreshes the table, multiplier list and summary. State is
 * shared through static fields of variabiliGlobali that almost every handler reads or writes. The
 * contest type tipoContest selects branches in configuraMaschera, intestazioneTabella,
 * larghezzaColonne, aggiornaRiepilogo and the key handlers. The constructor calls
 * configuraMaschera before inizializzaMaschera, because the mode that inizializzaMaschera uses is
 * set while configuraMaschera fills the mode combo.
 */
package jallavan;
import java.awt.EventQueue;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Timer;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Panel;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.IOException;
import java.util.Vector;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import org.eclipse.wb.swing.FocusTraversalOnArray;
import javax.swing.ButtonGroup;
import javax.swing.JMenuBar;

/**
 * Single frame that holds both the entry form and the menu handlers; the inner listener classes
 * reach its private fields directly through formPrincipale.this, so field names and meanings must
 * stay in step with them.
 */
@SuppressWarnings("serial")
public class formPrincipale extends JFrame {

	/**
	 * Root panel with a null layout, so every child is placed by its own setBounds call and
	 * nothing reflows when text or fonts change.
	 */
	private JPanel contentPane;
	/**
	 * Date and time strings of the frame's construction moment, copied into txtData and txtOra as
	 * their initial text.
	 */
	private String dataLog=null;
	private String oraLog = null;
	/**
	 * Mode string last chosen in cbModo_1, written by its action listener; azzeraCampi and
	 * inizializzaMaschera use it to pick the default reports, creaRigaDb writes it into every
	 * saved row, and verificaDati relaxes the report checks when it is FT8. It stays null until
	 * the combo fires for the first time.
	 */
	private String tmpModo = null;
	/**
	 * Call prefix typed so far, used as the search key for the locator archive and the worked list
	 * while the operator types; key handlers rebuild it on each keystroke, backslash and
	 * backspace.
	 */
	private String tmpRicLoca=null;
	private static final long serialVersionUID = 1L;
	/**
	 * Pattern dd/MM/yyyy for txtData; creaRigaDb copies txtData text as it stands into the row.
	 */
	private SimpleDateFormat format = new SimpleDateFormat ("dd/MM/yyyy");
	/**
	 * Pattern HH:mm:ss for txtOra; creaRigaDb replaces dots with colons, so a hand-typed
	 * "12.30.00" is saved as "12:30:00".
	 */
	private SimpleDateFormat formatOra = new SimpleDateFormat ("HH:mm:ss");
	/**
	 * Built once when the frame is constructed; dataLog, oraLog and inizializzaMaschera all format
	 * this same instant.
	 */
	private GregorianCalendar dataOggi = new GregorianCalendar();
	/**
	 * Public and read-only unless post-contest mode is on; the post-contest menu item makes both
	 * date and time editable.
	 */
	public JTextField txtData;
	public JTextField txtOra;
	/**
	 * Read-only display of variabiliGlobali.freqContest; it is changed only by the F5, F7 and F8
	 * handlers, and its text goes into every saved row.
	 */
	private JTextField txtFreq;
	private JTextField txtLocatore;
	/**
	 * Progressive number received from the other station; for some contest types its focus handler
	 * fills it and skips it.
	 */
	private JTextField txtProg;
	private JTextField txtRsrx;
	private JTextField txtRstx;
	private JTextField txtCall;
	/**
	 * Section flag, shown only for types 4, 5 and 18; F5 toggles it, and its state becomes the
	 * sezRm field ("1" or "0") of the saved row.
	 */
	private JCheckBox chSez;
	
	private JComboBox cbModo;
	/**
	 * Mode selector whose items configuraMaschera rebuilds for every contest type; its action
	 * listener sets modoContest and the default reports.
	 */
	private JComboBox cbModo_1;
	/**
	 * QSO table backed by mod; a double click on a row opens that QSO for editing.
	 */
	private JTable tabella;
	private JTable tbLoca;
	/**
	 * Shows the database file name of the open contest; updated when a contest is created or
	 * opened from the menu.
	 */
	private JLabel lblNomeDb;
	private JLabel lbNominativo;
	private JLabel lbProgressivo;
	private JLabel lbLocatore;
	private JLabel lbAngolo;
	public JLabel lblQso;
	private JLabel lblMolti;
	private JLabel lblQrb;
	private JLabel lblTotale;
	private JLabel lblMedia;
	/**
	 * Caption above txtCodScambio; configuraMaschera renames it per type (Cod SEZ, Area, Ref.
	 * Cima, PROV, Cod ATV).
	 */
	private JLabel lblCodScambio;
	private JLabel lblEtDxcc;
	private JLabel lblDeclared;

	/**
	 * Shows the station's own exchange, read from scambioContest, for the types that exchange a
	 * code; hidden otherwise.
	 */
	private JLabel lblCod;

	/**
	 * Help caption for frequency keys; configuraMaschera rewrites its text per type and the
	 * constructor hides it at the end.
	 */
	private JLabel lblFCambiaFrequenza;
	private JLabel lblFSezRm;
	private JLabel lblHelpCall;
	private JLabel lblFPerAngolo;
	/**
	 * Caption above txtFreq, set to "Freq" or "Band" by configuraMaschera.
	 */
	private JLabel label_2;
	/**
	 * Recording indicator: green "AUDIO ON" while a capture runs, red "AUDIO OFF" otherwise; every
	 * start and stop of regi updates it.
	 */
	private JLabel lbInfoAudio;
	/**
	 * Distance to the first archived locator, filled when Enter is pressed in the call field.
	 */
	private JLabel lbKm;
	/**
	 * Shows "op: " plus variabiliGlobali.nomeCall after each keystroke lookup; azzeraCampi and F1
	 * clear it.
	 */
	private JLabel lblNomeCall;
	private JList listMolti;
	private JList listLog;
	private JList listLocatori;
	private JList listFatti;
	/**
	 * Caption above txtLocatore, set to "Locatore", "SQUARE" or "Codice" by configuraMaschera.
	 */
	private JLabel label_4;
	/**
	 * Static so code outside this frame can reach it; the constructor hides it once the form is
	 * built.
	 */
	public static JLabel lbAudioOff;
	/**
	 * Model for the locator archive list; each element is a "CALL - LOCATOR" string and handlers
	 * split it on "-" to take the locator part.
	 */
	private DefaultListModel modListLoc;
	/**
	 * Model for the multiplier list, refilled by gestione_db.mostraMolti after every change to the
	 * log.
	 */
	private DefaultListModel modListMolt;
	/**
	 * Model for the list of already worked stations matching the typed prefix, filled by
	 * gestione_db.leggiFatti.
	 */
	private DefaultListModel modListFatti;
	private JButton btnLista;
	/**
	 * Table model shared by every refresh; each handler calls procGenerale.svuotaTabella on it
	 * before gestione_db.aggiornaRigaLog reloads the rows.
	 */
	private DefaultTableModel mod; 
	/**
	 * Clock timer; post-contest mode cancels it, and leaving that mode creates a new Timer,
	 * because a cancelled java.util.Timer accepts no further tasks.
	 */
	private Timer t;
	/**
	 * Exchange code field; shown only by the types that configuraMaschera marks, and when it is
	 * visible it is the last field, whose Enter saves the QSO.
	 */
	private JTextField txtCodScambio;
	private JMenuItem importaAdif;
	private JMenuItem importaEdi;
	private JMenuItem esportaEdi;
	private JMenu menuImporta;
	private JMenuItem sendDeclared;
	/**
	 * Enabled only for contest type 2 by configuraMaschera; it opens the bonus map once.
	 */
	public JMenuItem iacBonus;
	/**
	 * These three menu checks write variabiliGlobali.noLoca (1 or 3) and noRicLoca (1), which
	 * control how the locator archive fills txtLocatore.
	 */
	private JCheckBoxMenuItem noloca;
	private JCheckBoxMenuItem noRicloca;
	private JCheckBoxMenuItem locParziale;
	/**
	 * Static recording switch read by every key handler that starts or stops regi; creaRigaDb also
	 * stores its state as the last field of the row.
	 */
	public static JCheckBoxMenuItem registraQso;
	/**
	 * Radio pair that chooses between one recording per QSO (regOnTipo 1) and one continuous
	 * recording (regOnTipo 2).
	 */
	public static JRadioButtonMenuItem audioSingolo;
	public static JRadioButtonMenuItem audioContinuo;
	/**
	 * Radio pair that chooses which external FT8 log gestione_db.aggiornaLogFt8 targets, stored as
	 * logFt8 0 or 1.
	 */
	public static JRadioButtonMenuItem abilitaJtdx,abilitaWsjt;
	public static JMenu abilitaMenuFt8;
	/**
	 * Popup menu of the locator archive list; its only item copies the selected locator into
	 * txtLocatore.
	 */
	private JPopupMenu popupMenu;
	private JMenuItem popRichiama;
	private JMenuItem popRimuovi;
	/**
	 * Serial id of the row the operator double-clicked, parsed from table column 0 and passed to
	 * formModifica.
	 */
	private int idMod;
	/**
	 * Handle of the last external process launched from the menu; nothing waits for it or reads
	 * its output.
	 */
	public Process proc;
	public int exitVal ;
	/**
	 * Bonus map window, created at most once by IacBonusActionListener; after each QSO saved from
	 * the locator field it is reloaded while variabiliGlobali.iacB is 1.
	 */
	private mappaIac fmB;
	/**
	 * Window title, built from the release string in variabiliGlobali.
	 */
	private String titolo;
	

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// Builds the frame on the Swing event thread; the constructor itself may end the program
		// with System.exit when no contest is opened or created.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					formPrincipale mainContest = new formPrincipale();
					mainContest.setVisible(true);
					// Centering after setVisible works because a null argument to
					// setLocationRelativeTo centers the window on the screen.
					mainContest.setLocationRelativeTo(null); //centra form
					mainContest.txtCall.requestFocus();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * One recorder for the frame's whole life; every capture start and stop in the handlers goes
	 * through this instance.
	 */
	public registraQso regi=new registraQso();
	
	/**
	 * Shows the locator popup; both press and release are checked because platforms differ on
	 * which mouse event isPopupTrigger reports as the popup gesture.
	 */
	class PopupListener extends MouseAdapter {
		@Override
		public void mousePressed(MouseEvent e) {
			if (e.isPopupTrigger()) {
				popupMenu.show(e.getComponent(), e.getX(), e.getY());
				// Repaints the content pane after the popup opens.
				contentPane.updateUI();
			}
		}

		@Override
		public void mouseReleased(MouseEvent e) {
			if (e.isPopupTrigger()) {
				popupMenu.show(e.getComponent(), e.getX(), e.getY());
				contentPane.updateUI();
			}
		}
	}

	/**
	 * Create the frame.
	 */
	@SuppressWarnings({ "rawtypes", "deprecation" })
	public formPrincipale() {
		// The title passed here is replaced by titolo a few lines below.
		super("Finestra Menu");
		setResizable(false);
		// The menu is built before any form field exists; its listeners refer to fields such as
		// txtOra and lbInfoAudio, which is harmless because they only run after construction ends,
		// but creaMenu itself must not touch those fields.
		super.setJMenuBar(creaMenu(this));
		titolo = "Log Contest JavaHQB - Rel. "+variabiliGlobali.release;
		setTitle(titolo);
		// Both strings come from the single dataOggi instant, so date and time agree at startup.
		dataLog = format.format(dataOggi.getTime());
		oraLog = formatOra.format(dataOggi.getTime());
		// Folders are relative to the working directory; each path stored in variabiliGlobali ends
		// with the separator, so later code only appends a file name.
		File di = new File("db/");
		variabiliGlobali.path = di.getPath()+File.separator;
		di = new File("img/");
		variabiliGlobali.pathimg = di.getPath()+File.separator;
		di = new File("bkqso/");
		variabiliGlobali.pathBk = di.getPath()+File.separator;
		di = new File("audio/");
		variabiliGlobali.pathAudio = di.getPath()+File.separator;

		// Cleared so the result of the opening dialog can be read: 1 means an existing contest was
		// opened, 2 means a new one was created, any other value closes the program.
		variabiliGlobali.flagScambio = 0;
		// Apre o crea un nuovo contest
		new apriContest(this,true,true );
		// Branch 1 loads the opened contest: defaults, serial, XML settings, then the registration
		// record; the network call runs only when regOnLine is positive, and its exceptions are
		// printed without stopping startup.
		if (variabiliGlobali.flagScambio == 1){
			//apro il db e copio i parametri nelle variabiliGlobali
		     gestione_db.caricaDefault();
		     gestione_db.leggiSeriale();
		     gestXml.salvaXml();
		     //..................................................
		     // Controllo db registrazione
		     gestione_db.leggiRegSoftware();
		     if (variabiliGlobali.regOnLine > 0) {
		    	 try {
					URLConnectionReader.inviaSoftware();
					gestione_db.aggVersSoftware();
				} catch (Exception e) {
					e.printStackTrace();
				}
		     }	    
		     //..................................................		     
		} else if (variabiliGlobali.flagScambio == 2){
			// A newly created contest goes through nuovoContest, which repeats the same loading
			// steps as branch 1.
			nuovoContest();
		} else {
			// The dialog was closed without a choice, so the frame is never shown.
			System.exit(0);
		}
		//---------------------------------
		// Creo cartella audio del contest
		String Dir =variabiliGlobali.pathAudio+variabiliGlobali.nomeDbLog.substring(0, (variabiliGlobali.nomeDbLog.length() - 3));
		new File(Dir).mkdir();
		di = new File(Dir);
		// From here on pathAudio points inside the contest's own folder, which
		// AzzeraLogActionListener deletes on reset.
		variabiliGlobali.pathAudio = di.getPath()+File.separator;
		//---------------------------------

		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// Bounds are fixed and the frame is not resizable, so every setBounds below fits this 803
		// x 551 window.
		setBounds(100, 100, 803, 551);
		contentPane = new JPanel();
		contentPane.setBackground(new Color(212, 208, 200));
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		contentPane.setLayout(null);

		JPanel panel_1 = new JPanel();
		// Station strip: own call, next serial, own locator and, for exchange contests, own code.
		panel_1.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null), "Dati stazione", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(95, 158, 160)));
		panel_1.setBounds(10, 5, 585, 58);
		contentPane.add(panel_1);
		panel_1.setLayout(null);

		//Call ...................
		lbNominativo = new JLabel(variabiliGlobali.callContest);
		lbNominativo.setForeground(Color.BLUE);
		lbNominativo.setFont(new Font("Tahoma", Font.BOLD, 20));
		lbNominativo.setBounds(40, 11, 117, 36);
		lbNominativo.setHorizontalAlignment(SwingConstants.LEFT);
		panel_1.add(lbNominativo);

		//Progressivo ...................
		lbProgressivo = new JLabel("0000");
		lbProgressivo.setBackground(Color.GRAY);
		lbProgressivo.setFont(new Font("Tahoma", Font.ITALIC, 30));
		lbProgressivo.setForeground(Color.RED);
		lbProgressivo.setHorizontalAlignment(SwingConstants.CENTER);
		lbProgressivo.setBounds(184, 11, 98, 36);
		// Shows the serial the next QSO will receive, formatted by procGenerale.formattaSeriale.
		lbProgressivo.setText(procGenerale.formattaSeriale(variabiliGlobali.serialeContest));
		panel_1.add(lbProgressivo);
		
		//Locatore
		lbLocatore = new JLabel(variabiliGlobali.locContest);
		lbLocatore.setForeground(Color.BLUE);
		lbLocatore.setFont(new Font("Tahoma", Font.BOLD, 20));
		lbLocatore.setBounds(326, 11, 89, 36);
		lbLocatore.setHorizontalAlignment(SwingConstants.CENTER);
		panel_1.add(lbLocatore);
	
		//Label genrica usata X= Codice sez ...................
		lblCod = new JLabel();
		lblCod.setForeground(Color.BLUE);
		lblCod.setFont(new Font("Tahoma", Font.BOLD, 20));
		lblCod.setHorizontalAlignment(SwingConstants.CENTER);
		lblCod.setBounds(459, 11, 89, 36);
		// Hidden here; configuraMaschera shows it for the types that send a code.
		lblCod.setVisible(false);
		panel_1.add(lblCod);
		// ...................
		Panel panel = new Panel();
		// Entry panel; it uses an AWT Panel with a null layout, so each label and field below is
		// placed by coordinates.
		panel.setBounds(10, 75, 585, 196);
		panel.setBackground(new Color(204, 255, 255));
		panel.setLayout(null);

		JLabel lblDataddmmyyyy = new JLabel("Data (dd/mm/YYYY)");
		lblDataddmmyyyy.setFont(new Font("Dialog", Font.BOLD, 14));
		lblDataddmmyyyy.setBounds(10, 11, 135, 20);
		panel.add(lblDataddmmyyyy);

		txtData = new JTextField();
		txtData.setText(dataLog);
		// Not editable except in post-contest mode, where the date can be typed for QSOs entered
		// after the event.
		txtData.setEditable(false);
		txtData.setHorizontalAlignment(SwingConstants.CENTER);
		txtData.setFont(new Font("Tahoma", Font.BOLD, 18));
		txtData.setColumns(10);
		txtData.setBounds(10, 37, 130, 40);
		panel.add(txtData);

		JLabel label_1 = new JLabel("Ora (HH:mm)");
		label_1.setFont(new Font("Dialog", Font.BOLD, 14));
		label_1.setBounds(155, 11, 95, 20);
		panel.add(label_1);

		txtOra = new JTextField();
		txtOra.setEditable(false);
		txtOra.setText(oraLog);
		txtOra.setHorizontalAlignment(SwingConstants.CENTER);
		txtOra.setFont(new Font("Tahoma", Font.BOLD, 18));
		txtOra.setColumns(10);
		txtOra.setBounds(144, 37, 106, 40);
		// Enter in the time field moves on to the call; this matters only in post-contest mode,
		// where focus returns to the time field after each save.
		txtOra.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				switch (e.getKeyCode()) {
				case KeyEvent.VK_ENTER:
					txtCall.requestFocus();
					break;
				}
			}
		});
		panel.add(txtOra);

		//Freq....................
		label_2 = new JLabel("Freq");
		label_2.setFont(new Font("Dialog", Font.BOLD, 14));
		label_2.setBounds(268, 11, 59, 20);
		panel.add(label_2);

		txtFreq = new JTextField();
		// Read-only here; the frequency changes only through function keys and the frequency
		// dialogs.
		txtFreq.setEditable(false);
		txtFreq.setText("0");
		txtFreq.setHorizontalAlignment(SwingConstants.CENTER);
		txtFreq.setFont(new Font("Tahoma", Font.BOLD, 16));
		txtFreq.setColumns(10);
		txtFreq.setBounds(259, 37, 84, 40);
		panel.add(txtFreq);
		//Modo ...................
		JLabel label_3 = new JLabel("Modo");
		label_3.setFont(new Font("Dialog", Font.BOLD, 14));
		label_3.setBounds(360, 11, 59, 20);
		panel.add(label_3);
		// Angolo
		lbAngolo = new JLabel("0°");
		// Bearing to the other station in whole degrees, updated by F1 in the locator field and by
		// the locator archive lookups.
		lbAngolo.setFont(new Font("Tahoma", Font.BOLD, 18));
		lbAngolo.setForeground(Color.RED);
		lbAngolo.setHorizontalAlignment(SwingConstants.CENTER);
		lbAngolo.setBounds(481, 36, 94, 20);
		panel.add(lbAngolo);
		// Locatore ...................
		txtLocatore = new JTextField();
		//------------------------------------------------------------------
		txtLocatore.addFocusListener(new FocusAdapter() {
			// For type 10 the locator is skipped and focus goes straight to the province field;
			// verificaDati does not check the locator for that type.
			@Override
			public void focusGained(FocusEvent arg0) {
				//----------------------------------------------------------------------------------------------------------------------------			
				if (variabiliGlobali.tipoContest == 10) {
					txtCodScambio.requestFocus();
				}
			}
		});
		//------------------------------------------------------------------
		txtLocatore.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				// A space typed in the locator is removed on key release, so no blank reaches the
				// saved row.
				if (e.getKeyCode() == KeyEvent.VK_SPACE ) {
					txtLocatore.setText(txtLocatore.getText().trim());
				}
			}//keyRelased
			@Override
			public void keyPressed(KeyEvent e) {
				// Enter saves from this field only when the code field is hidden; when it is
				// visible, focus moves on and that field's Enter saves the QSO.
				switch (e.getKeyCode()) {
				//----------------------------------------------------------------------------------------------------------------------------
				case KeyEvent.VK_ENTER:
					if (txtCodScambio.isVisible()){
						txtCodScambio.requestFocus();
					}else {
						// Verifico se il locatore è stato inserito per intero:
						if (variabiliGlobali.tipoContest == 7) {
							// Types 7 and 30 complete a 4 or 5 character square to six characters
							// before validation, e.g. "JN61" or "JN61F" becomes "JN61MM", so the
							// length checks in verificaDati pass.
							if (txtLocatore.getText().trim().length() > 3 && txtLocatore.getText().trim().length() < 6) {
								String ll = txtLocatore.getText().trim();
								txtLocatore.setText(ll.substring(0, 4)+"MM");
							}
						}else {
							if (variabiliGlobali.tipoContest == 30) {
								if (txtLocatore.getText().trim().length() > 3 && txtLocatore.getText().trim().length() < 6) {
									String ll = txtLocatore.getText().trim();
									txtLocatore.setText(ll.substring(0, 4)+"MM");
								}
							}
						}
						// Save sequence: validate, build the row, store it, update the external
						// FT8 log, then store and show the new serial; nothing runs when
						// verificaDati returns 0.
						if (verificaDati() !=0) {	
							String datoQso = creaRigaDb();
							gestione_db.salvaDati(datoQso);
							// The FT8 log is written only when automatic update is enabled and the
							// contest mode is FT8; an IOException is shown in a box, and the QSO
							// already stored stays saved.
							if (variabiliGlobali.abiFt8 !=0) {
								if (variabiliGlobali.modoContest.equals("FT8")) {
									try {
										gestione_db.aggiornaLogFt8(datoQso);
									} catch (IOException e1) {
										msgBox.boxInfo(e1.getMessage(), e1.getClass().getName());
									}
								}
							}
							// The audio file name below uses serialeContest - 1 as the number of
							// the QSO just saved.
							gestione_db.scriviSeriale();
							lbProgressivo.setText(procGenerale.formattaSeriale(variabiliGlobali.serialeContest));
							// **********************************************
							// Registra
							if (variabiliGlobali.regOn !=0 ) {
								if (registraQso.isSelected()) {
									// Stop
						    		regi.stopAudio(Integer.toString(variabiliGlobali.serialeContest -1)+"_"+txtCall.getText().trim()+"_"+Integer.toString(variabiliGlobali.freqContest));
									// regOnTipo 2 is continuous recording, set by the "Tutto il
									// contest" radio item.
									if (variabiliGlobali.regOnTipo == 2) {
										//Avvio subito nuova registrazione
										String nC = String.valueOf(System.nanoTime());
										regi.captureAudio(nC+".aif");
										variabiliGlobali.nomeAudioTemp = nC+".aif";
										variabiliGlobali.regOn = 1;
										lbInfoAudio.setForeground(Color.GREEN);
										lbInfoAudio.setText("AUDIO ON");							
									}else {
										variabiliGlobali.regOn = 0;
										lbInfoAudio.setForeground(Color.RED);
										lbInfoAudio.setText("AUDIO OFF");
									}

								}
							}
							// **********************************************
							procGenerale.svuotaTabella(mod);
							gestione_db.aggiornaRigaLog(mod);
							gestione_db.mostraMolti(modListMolt);
							variabiliGlobali.noteQso ="";
							azzeraCampi();
							aggiornaRiepilogo();
							//-------------------------------------------------------------------
		        			if (variabiliGlobali.iacB == 1) {
		        				// Ricarico bonus
		        				fmB.caricaBomusIac();
		        			}  
							//-------------------------------------------------------------------
							tabella.updateUI();
							txtCall.requestFocus();
							if (variabiliGlobali.postContest == 1) {
								txtOra.requestFocus();
								}else {
									txtCall.requestFocus();
								}
							}
					}
					break;
				//----------------------------------------------------------------------------------------------------------------------------
				case KeyEvent.VK_F1:
					// F1 computes the bearing from the station's own locator to the typed one,
					// only for types below 100; HF type 100 uses this field for a code instead of
					// a locator.
					if (variabiliGlobali.tipoContest < 100) {
					int ango = procGenerale.calcolaAngolo(variabiliGlobali.locContest, txtLocatore.getText().toUpperCase());
					lbAngolo.setText(Integer.toString(ango)+"°");
					}
					break;
				//----------------------------------------------------------------------------------------------------------------------------
				case KeyEvent.VK_F4:
					// F4 opens the note dialog; cancelling returns null and keeps the earlier
					// note, otherwise the trimmed upper-case text is kept in noteQso until the
					// next save clears it.
					String tta = msgBox.inputNoteQso();
					if (tta!=null){
						variabiliGlobali.noteQso = tta.trim().toUpperCase();
					}
					txtLocatore.requestFocus();
					break;
				case KeyEvent.VK_F5:
					// F5 toggles the section flag for types 4, 5 and 18; the checkbox's item
					// listener then rewrites the code field.
					if (variabiliGlobali.tipoContest ==4 || variabiliGlobali.tipoContest ==5 || variabiliGlobali.tipoContest ==18 ) {
						if (chSez.isSelected()){
							chSez.setSelected(false);
						}else {
							chSez.setSelected(true);
						}
					}
					break;
				//----------------------------------------------------------------------------------------------------------------------------	
				}
			}
		});	//legge locatore e calcola angolo
		txtLocatore.setHorizontalAlignment(SwingConstants.CENTER);
		txtLocatore.setFont(new Font("Tahoma", Font.BOLD, 20));
		txtLocatore.setColumns(10);
		txtLocatore.setBounds(370, 114, 110, 40);
		panel.add(txtLocatore);
		//---------------------------------------
		//Label Locatore
		label_4 = new JLabel("Locatore");
		label_4.setFont(new Font("Dialog", Font.BOLD, 14));
		label_4.setBounds(377, 88, 72, 20);
		panel.add(label_4);
		//---------------------------------------
		//Progressivo RX
		txtProg = new JTextField();
		// When the progressive field gains focus it prefills and looks up the locator archive for
		// the typed call, so moving on from the reports fills the locator automatically.
		txtProg.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent arg0) {
				//----------------------------------------------------------------------------------------------------------------------------			
				if (variabiliGlobali.tipoContest == 2 || variabiliGlobali.tipoContest == 12  || variabiliGlobali.tipoContest == 51 || variabiliGlobali.tipoContest == 7 || variabiliGlobali.tipoContest == 8 || variabiliGlobali.tipoContest == 30 ) {
					// Types 2, 12, 51, 7, 8 and 30 do not exchange a progressive: the field is
					// forced to "1" and focus jumps past it to the locator.
					txtProg.setText("1");
					txtLocatore.requestFocus();
				}else {
					// Type 52 defaults to "1" only when the field is empty, so a typed value
					// survives.
					if (variabiliGlobali.tipoContest == 52 ) {
						if (txtProg.getText().length()==0) {
							txtProg.setText("1");
						}
					}
				}
				// The lookup key becomes the full typed call, replacing the prefix built keystroke
				// by keystroke.
				tmpRicLoca = txtCall.getText().trim();
				// *****************************************
				if(variabiliGlobali.noRicLoca == 0) {	
					modListLoc.removeAllElements();
						gestione_db.leggiLocatori(tmpRicLoca, modListLoc);
						if (!modListLoc.isEmpty()) {
							String[] tmp = modListLoc.getElementAt(0).toString().split("-");
							// A locator longer than three characters is used for the bearing; a 4
							// or 5 character one is padded to the square center, e.g. "JN61"
							// becomes "JN61MM", because calcolaAngolo is given six characters.
							if (tmp[1].trim().length() >3) {
								String tmpLoc = "";
								if (tmp[1].trim().length() < 6) {
									tmpLoc = tmp[1].trim().substring(0, 4)+"MM";
								}else {
									tmpLoc = tmp[1].trim();
								}
								if (variabiliGlobali.tipoContest < 100 ) {
								int ango = procGenerale.calcolaAngolo(variabiliGlobali.locContest,tmpLoc );
								lbAngolo.setText(Integer.toString(ango)+"°");	
								}
							}			
							// With noLoca 0 the archived locator is copied in full; with noLoca 1
							// ("No Locatore") the field stays empty for typing.
							if (variabiliGlobali.noLoca == 0 && variabiliGlobali.tipoContest != 100) {
								txtLocatore.setText(tmp[1].trim());
							}
							// With noLoca 3 ("Locatore parziale") only the first two characters
							// are copied, e.g. "JN61FW" gives "JN".
							if (variabiliGlobali.noLoca == 3 && variabiliGlobali.tipoContest != 100) {
								txtLocatore.setText(tmp[1].trim().substring(0, 2));
							}
						}
					} 
				// *****************************************
			}//focusGained
		});
		txtProg.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				switch (e.getKeyCode()) {
				//----------------------------------------------------------------------------------------------------------------------------			
				case KeyEvent.VK_ENTER:
					// Enter checks the progressive; for type 100 an empty field becomes "1", and a
					// non-zero result from verificaStringa is treated as not numeric, so the field
					// is cleared and keeps focus.
					String tm= ""; 
					tm =txtProg.getText();
					if (variabiliGlobali.tipoContest == 100) {
						if (tm.length() == 0) {
							txtProg.setText("1");
							tm = "1";
						}
					}
					if (procGenerale.verificaStringa (tm) != 0) {
						msgBox.boxInfo("Solo numeri", "Errore progressivo");
						txtProg.setText("");
						txtProg.requestFocus();
					} else {
						txtLocatore.requestFocus();
					}
					break;
				//----------------------------------------------------------------------------------------------------------------------------	
				}
			}
		});
		txtProg.setHorizontalAlignment(SwingConstants.CENTER);
		txtProg.setFont(new Font("Tahoma", Font.BOLD, 20));
		txtProg.setColumns(10);
		txtProg.setBounds(290, 114, 72, 40);
		panel.add(txtProg);
		//---------------------------------------------------
		// Label progressivo
		JLabel label_5 = new JLabel("Prog Rx");
		label_5.setFont(new Font("Dialog", Font.BOLD, 14));
		label_5.setBounds(295, 88, 72, 20);
		panel.add(label_5);
		//---------------------------------------------------
		//RstRX
		txtRsrx = new JTextField();
		// Enter on the received report moves to the progressive field, whose focus handler may
		// skip straight to the locator.
		txtRsrx.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				switch (e.getKeyCode()) {
				//----------------------------------------------------------------------------------------------------------------------------			
				case KeyEvent.VK_ENTER:
					txtProg.requestFocus();
					break;
				//----------------------------------------------------------------------------------------------------------------------------	
				}
			}
		});
		txtRsrx.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent arg0) {
			}//focusGained
		});
		txtRsrx.setHorizontalAlignment(SwingConstants.CENTER);
		txtRsrx.setFont(new Font("Tahoma", Font.BOLD, 20));
		txtRsrx.setColumns(10);
		txtRsrx.setBounds(220, 113, 60, 40);
		panel.add(txtRsrx);
		//---------------------------------------------------
		// Label rst rx
		JLabel label_6 = new JLabel("RST_rx");
		label_6.setFont(new Font("Dialog", Font.BOLD, 14));
		label_6.setBounds(226, 88, 59, 20);
		panel.add(label_6);
		//---------------------------------------------------
		// Label rst tx
		JLabel label_7 = new JLabel("RST_tx");
		label_7.setFont(new Font("Dialog", Font.BOLD, 14));
		label_7.setBounds(162, 88, 51, 20);
		panel.add(label_7);
		//---------------------------------------------------
		//Campo rst tx
		txtRstx = new JTextField();
		txtRstx.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent arg0) {
			}
		});
		// Enter on the sent report moves to the received report; the call field sends focus here
		// first only in FT8, where both reports are typed.
		txtRstx.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				switch (e.getKeyCode()) {
				//----------------------------------------------------------------------------------------------------------------------------			
				case KeyEvent.VK_ENTER:
					txtRsrx.requestFocus();
					break;
				//----------------------------------------------------------------------------------------------------------------------------	
				}
			}
		});
		txtRstx.setHorizontalAlignment(SwingConstants.CENTER);
		txtRstx.setFont(new Font("Tahoma", Font.BOLD, 20));
		txtRstx.setColumns(10);
		txtRstx.setBounds(154, 113, 60, 40);
		panel.add(txtRstx);
		//---------------------------------------------------
		//Modo del contest
		cbModo_1 = new JComboBox();
		cbModo_1.setFont(new Font("Tahoma", Font.BOLD, 18));
		//....................................................
		cbModo_1.addActionListener (new ActionListener () {
		    public void actionPerformed(ActionEvent e) {
		    		//****************************************************						
	                JComboBox tmpCombo = (JComboBox)e.getSource();
	                // configuraMaschera's first addItem into the emptied combo selects that item,
	                // so this listener also runs there and sets tmpModo to the contest's first
	                // mode.
	                tmpModo = (String) tmpCombo.getSelectedItem();
	                if (tmpModo == "SSB") {
	                	variabiliGlobali.modoContest = "SSB";
	                	txtRstx.setText("59");
	                	txtRsrx.setText("59");
	            		procGenerale.svuotaTabella(mod);
	            		gestione_db.aggiornaRigaLog(mod);
	            	    gestione_db.mostraMolti(modListMolt); 
	                }else if (tmpModo == "CW"){
	                	variabiliGlobali.modoContest = "CW";
	                	txtRstx.setText("599");
	                	txtRsrx.setText("599");
	            		procGenerale.svuotaTabella(mod);
	            		gestione_db.aggiornaRigaLog(mod);
	            	    gestione_db.mostraMolti(modListMolt); 
	                }else if (tmpModo == "ATV"){
	                	variabiliGlobali.modoContest = "ATV";
	                	txtRstx.setText("P5");
	                	txtRsrx.setText("P5");
	            		procGenerale.svuotaTabella(mod);
	            		gestione_db.aggiornaRigaLog(mod);
	            	    gestione_db.mostraMolti(modListMolt); 
	                }else if (tmpModo == "SSB/CW"){
	                	// Reports are set before modoContest in these mixed-mode branches; the
	                	// order does not matter because neither call depends on the other.
	                	txtRstx.setText("599");
	                	txtRsrx.setText("59");
	                	variabiliGlobali.modoContest = "SSB/CW";
	            		procGenerale.svuotaTabella(mod);
	            		gestione_db.aggiornaRigaLog(mod);
	            	    gestione_db.mostraMolti(modListMolt); 
	                }else if (tmpModo == "CW/SSB"){
	                	txtRstx.setText("59");
	                	txtRsrx.setText("599");
	                	variabiliGlobali.modoContest = "CW/SSB";
	            		procGenerale.svuotaTabella(mod);
	            		gestione_db.aggiornaRigaLog(mod);
	            	    gestione_db.mostraMolti(modListMolt); 
	                }else if (tmpModo == "FM"){
	                	txtRstx.setText("59");
	                	txtRsrx.setText("59");
	                	variabiliGlobali.modoContest = "FM";
	            		procGenerale.svuotaTabella(mod);
	            		gestione_db.aggiornaRigaLog(mod);
	            	    gestione_db.mostraMolti(modListMolt); 
	                }else if (tmpModo == "FT8"){
	                	variabiliGlobali.modoContest = "FT8";
	            		procGenerale.svuotaTabella(mod);
	            		gestione_db.aggiornaRigaLog(mod);
	            	    gestione_db.mostraMolti(modListMolt); 
	                }else if (tmpModo == "FSK144"){
	                	txtRstx.setText("599");
	                	txtRsrx.setText("599");
	                	variabiliGlobali.modoContest = "FSK144";
	            		procGenerale.svuotaTabella(mod);
	            		gestione_db.aggiornaRigaLog(mod);
	            	    gestione_db.mostraMolti(modListMolt); 
	                }else if (tmpModo == "JT65"){
	                	txtRstx.setText("599");
	                	txtRsrx.setText("599");
	                	variabiliGlobali.modoContest = "JT65";
	            		procGenerale.svuotaTabella(mod);
	            		gestione_db.aggiornaRigaLog(mod);
	            	    gestione_db.mostraMolti(modListMolt); 
	                }else{
	                	// Any other item (RTTY, JT6, PSK31, DIG and others) is stored as "DIG"
	                	// with 599 reports; azzeraCampi later maps RTTY, JT6, PSK31, FSK144 and
	                	// JT65 to their own names, so modoContest can change after the first save.
	                	variabiliGlobali.modoContest = "DIG";
	                	txtRstx.setText("599");
	                	txtRsrx.setText("599");
	            		procGenerale.svuotaTabella(mod);
	            		gestione_db.aggiornaRigaLog(mod);
	            	    gestione_db.mostraMolti(modListMolt); 
	                }
		    }	
		});	
		cbModo_1.setBounds(353, 38, 118, 39);
		cbModo_1.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent arg0) {
			}
		});

		panel.add(cbModo_1);

		//Call....................
		txtCall = new JTextField();
		//------------------------------------------------------------------------
		// Focus lost
		//....................................................
		txtCall.addFocusListener(new FocusAdapter() {
			// Leaving the call field rejects the station's own call, then asks about a possible
			// duplicate when the worked list found matches (totFatti non-zero) for types other
			// than 7, and finally looks up the DXCC prefix.
			@Override
			public void focusLost(FocusEvent arg0) {
//				----------------------------------------------------------------------------------------------------------------------------			
				// Non accetto il call proprio
				if (variabiliGlobali.callContest.equals(txtCall.getText().toUpperCase().trim())) {
					// The message box is shown and focus is sent back, but the typed text is kept
					// for the operator to correct.
					msgBox.boxInfo("Il proprio call non è ammesso come corrispondente!!!", "Errore");
					txtCall.requestFocus();
				}else {
				
				// Type 7 never asks about duplicates; other types ask only for a non-empty call
				// and types below 100. Answering yes (0) sets qsoDoppio to 1 for the later save.
				if (variabiliGlobali.tipoContest != 7) {
					if (variabiliGlobali.totFatti != 0) {
						if (txtCall.getText().length()>0 && variabiliGlobali.tipoContest < 100 ) {
							if (msgBox.boxQuestion("CALL già collegato o simile! \r\n Vuoi registrarlo ugualmente?", "QSO doppio") ==0){
								variabiliGlobali.qsoDoppio = 1;
							}else{
								variabiliGlobali.qsoDoppio = 0;
								txtCall.requestFocus();
							}
						}
					}
				}
					// The DXCC prefix is looked up even when the duplicate was declined;
					// txtCodScambio's focus handler and the province checks read it later.
					variabiliGlobali.dxcc = gestione_db.trovaDxcc(txtCall.getText().trim().toUpperCase());
					
				}
			}//focusLost
		});
		//....................................................
		//------------------------------------------------------------------------
		txtCall.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				// A backslash is turned into "/" in place of the last character, e.g. "CALL\"
				// becomes "CALL/", and both lookups run again for the new text.
				if (e.getKeyCode() == KeyEvent.VK_BACK_SLASH ) {
					String tmp = txtCall.getText().trim();
					txtCall.setText(tmp.substring(0, tmp.length() -1) + "/");
					tmpRicLoca =  txtCall.getText().trim();
					modListLoc.removeAllElements();
					if (variabiliGlobali.noRicLoca == 0 ) {
					gestione_db.leggiLocatori(tmpRicLoca, modListLoc);
					}
					gestione_db.leggiFatti(tmpRicLoca, modListFatti);						
				}
				// A typed space is removed on release so calls never carry blanks.
				if (e.getKeyCode() == KeyEvent.VK_SPACE ) {
					txtCall.setText(txtCall.getText().trim() );
				}
			}//keyRelased
			@Override
			public void keyPressed(KeyEvent e) {
				// keyPressed runs before the typed character reaches the field, so text-based
				// branches below work on the old content.
				int i =0;
				switch (e.getKeyCode()) {
				//----------------------------------------------------------------------------------------------------------------------------			
				case KeyEvent.VK_F1:
				    // F1 clears the form and the duplicate flag; in single-QSO recording mode it
				    // also stops the running capture without naming it.
				    azzeraCampi();
					lblNomeCall.setText("");
					variabiliGlobali.qsoDoppio = 0;
					if (variabiliGlobali.regOn !=0 ) {
						if (registraQso.isSelected()) {
							if (variabiliGlobali.regOnTipo == 1) {
								regi.stopAudio("");
								variabiliGlobali.regOn = 0;
								lbInfoAudio.setForeground(Color.RED);
								lbInfoAudio.setText("AUDIO OFF");						
							}
						}
					}				
					break;
				//----------------------------------------------------------------------------------------------------------------------------
				case KeyEvent.VK_ENTER:
					// FT8 needs both reports typed, so Enter goes to the sent report; other modes
					// already have default reports and go to the received one.
					if (variabiliGlobali.modoContest== "FT8")  {
					   	txtRstx.requestFocus();
					}else {
						txtRsrx.requestFocus();
					}
					variabiliGlobali.dxcc = gestione_db.trovaDxcc(txtCall.getText().trim().toUpperCase());
					//  Calcolo punti Lazio  -----------------------------------------
					if (variabiliGlobali.tipoContest == 5 || variabiliGlobali.tipoContest == 18) {
						int punti = procGenerale.calcolaPuntiLazio2019(txtCall.getText().trim());
						txtCodScambio.setText(Integer.toString(punti));
					}
					//------------------------------------- 	
					// Usa il primo locatore in archivio.................................
					if (variabiliGlobali.noRicLoca == 0) {
						if (!modListLoc.isEmpty()) {
							String[] tmp = modListLoc.getElementAt(0).toString().split("-");
							if (tmp[1].trim().length() >3) {
								String tmpLoc = "";
								if (tmp[1].trim().length() < 6) {
									tmpLoc = tmp[1].trim().substring(0, 4)+"MM";
								}else {
									tmpLoc = tmp[1].trim();
								}
								if (variabiliGlobali.tipoContest < 100) {
								int ango = procGenerale.calcolaAngolo(variabiliGlobali.locContest,tmpLoc);
								int dist = procGenerale.calcolaDistanza(variabiliGlobali.locContest,tmpLoc);
								lbAngolo.setText(Integer.toString(ango)+"°");
								lbKm.setText(Integer.toString(dist));
								}
							}
							if (variabiliGlobali.noLoca == 0 && variabiliGlobali.tipoContest != 100) {
								txtLocatore.setText(tmp[1].trim());
							}
							if (variabiliGlobali.noLoca == 3  && variabiliGlobali.tipoContest != 100) {
								txtLocatore.setText(tmp[1].trim().substring(0, 2));
							}
						}
					} 
					break;
				//----------------------------------------------------------------------------------------------------------------------------			
				case KeyEvent.VK_BACK_SPACE:
					// i is the call length before the deletion, so the new prefix is the first i-1
					// characters, e.g. "ABC1" (i = 4) becomes "ABC"; both lookups run on that
					// prefix.
					i =txtCall.getText().trim().length();
					if (i>0) {	
						modListLoc.removeAllElements();
						if (variabiliGlobali.noRicLoca == 0) {
							gestione_db.leggiLocatori(tmpRicLoca.substring(0, i-1), modListLoc);
						} 
						gestione_db.leggiFatti(tmpRicLoca.substring(0, i-1), modListFatti);						
						tmpRicLoca =tmpRicLoca.substring(0, i-1);
					}else{
						// Stop
						if (variabiliGlobali.regOn != 0) {
							// With the field already empty, backspace stops a single-QSO recording
							// and clears both lists and the worked counter, so a new QSO starts
							// clean.
							if (registraQso.isSelected()) {
								if (variabiliGlobali.regOnTipo == 1) {
							    		regi.stopAudio("");
									variabiliGlobali.regOn = 0;
									lbInfoAudio.setForeground(Color.RED);
									lbInfoAudio.setText("AUDIO OFF");
								}
							}		
						}
						tmpRicLoca ="";
						modListLoc.removeAllElements();
						modListFatti.removeAllElements();
						variabiliGlobali.totFatti = 0;
					}
					break;
				//----------------------------------------------------------------------------------------------------------------------------	
				case KeyEvent.VK_F5:
					// F5 changes frequency according to type: 51, 70, 53, 54, 55 and 100 open a
					// frequency dialog, while 17 toggles between 50 and 144. Types 70, 53, 54 and
					// 55 also reread and redisplay the serial.
					if (variabiliGlobali.tipoContest == 51 ) {
						new iacFrequenze();
						txtFreq.setText(Integer.toString(variabiliGlobali.freqContest));
						procGenerale.svuotaTabella(mod);
						gestione_db.aggiornaRigaLog(mod);
					    gestione_db.mostraMolti(modListMolt); 
						txtCall.requestFocus();
					}else {
						if (variabiliGlobali.tipoContest == 70 ) {
							new atvFrequenze();
							txtFreq.setText(Integer.toString(variabiliGlobali.freqContest));
							gestione_db.leggiSeriale();
							procGenerale.svuotaTabella(mod);
							gestione_db.aggiornaRigaLog(mod);
						    gestione_db.mostraMolti(modListMolt); 
						    lbProgressivo.setText(procGenerale.formattaSeriale(variabiliGlobali.serialeContest));
							txtCall.requestFocus();
						}else {
							if (variabiliGlobali.tipoContest == 53 ) {
								new vecchFrequenze();
								txtFreq.setText(Integer.toString(variabiliGlobali.freqContest));
								gestione_db.leggiSeriale();
								procGenerale.svuotaTabella(mod);
								gestione_db.aggiornaRigaLog(mod);
							    gestione_db.mostraMolti(modListMolt); 
							    lbProgressivo.setText(procGenerale.formattaSeriale(variabiliGlobali.serialeContest));
								txtCall.requestFocus();
							}else {
								if (variabiliGlobali.tipoContest == 54 ) {
									new vecchFrequenze();
									txtFreq.setText(Integer.toString(variabiliGlobali.freqContest));
									gestione_db.leggiSeriale();
									procGenerale.svuotaTabella(mod);
									gestione_db.aggiornaRigaLog(mod);
								    gestione_db.mostraMolti(modListMolt); 
								    lbProgressivo.setText(procGenerale.formattaSeriale(variabiliGlobali.serialeContest));
									txtCall.requestFocus();
								}else {
									if (variabiliGlobali.tipoContest == 55 ) {
										new vecchFrequenze();
										txtFreq.setText(Integer.toString(variabiliGlobali.freqContest));
										gestione_db.leggiSeriale();
										procGenerale.svuotaTabella(mod);
										gestione_db.aggiornaRigaLog(mod);
									    gestione_db.mostraMolti(modListMolt); 
									    lbProgressivo.setText(procGenerale.formattaSeriale(variabiliGlobali.serialeContest));
										txtCall.requestFocus();
									}else {
										// Type 17 has no dialog: F5 flips between 50 and 144, and
										// any other value becomes 50.
										if (variabiliGlobali.tipoContest == 17 ) {
											if (variabiliGlobali.freqContest == 50 ) {
												variabiliGlobali.freqContest = 144;
											}else {
												variabiliGlobali.freqContest = 50;
											}
											txtFreq.setText(Integer.toString(variabiliGlobali.freqContest));
											txtCall.requestFocus();
										}else {
											if (variabiliGlobali.tipoContest == 100 ) {
												new hfFrequenze();
												txtFreq.setText(Integer.toString(variabiliGlobali.freqContest));
												txtCall.requestFocus();
											}
										}
									}
								}
							}
						}
					}
					break;
				//----------------------------------------------------------------------------------------------------------------------------	
				case KeyEvent.VK_F7:
					// F7 moves type 6 to 432 and reloads serial, table, multipliers and summary;
					// for types 2 and 12 it selects combo index 2, which in their item lists is
					// "SSB/CW".
					if (variabiliGlobali.tipoContest == 6 ) {
						variabiliGlobali.freqContest = 432;
						gestione_db.leggiSeriale();
						txtFreq.setText(Integer.toString(variabiliGlobali.freqContest));
						procGenerale.svuotaTabella(mod);
						gestione_db.aggiornaRigaLog(mod);
						gestione_db.mostraMolti(modListMolt); 
						aggiornaRiepilogo();
						lbProgressivo.setText(procGenerale.formattaSeriale(variabiliGlobali.serialeContest));
						txtCall.requestFocus();
					}else if (variabiliGlobali.tipoContest == 2 || variabiliGlobali.tipoContest == 12 ) {
						cbModo_1.setSelectedIndex(2);
					}
					break;
				//----------------------------------------------------------------------------------------------------------------------------	
				case KeyEvent.VK_F8:
					if (variabiliGlobali.tipoContest == 6 ) {
						variabiliGlobali.freqContest = 1296;
						gestione_db.leggiSeriale();
						txtFreq.setText(Integer.toString(variabiliGlobali.freqContest));
						procGenerale.svuotaTabella(mod);
						gestione_db.aggiornaRigaLog(mod);
						gestione_db.mostraMolti(modListMolt); 
						aggiornaRiepilogo();
						lbProgressivo.setText(procGenerale.formattaSeriale(variabiliGlobali.serialeContest));
						txtCall.requestFocus();
					}else if (variabiliGlobali.tipoContest == 2 || variabiliGlobali.tipoContest == 12 ) {
						cbModo_1.setSelectedIndex(3);
					}
					break;
				//----------------------------------------------------------------------------------------------------------------------------			
				case KeyEvent.VK_F9:
					// F9 selects index 0 (SSB in most lists); types 52 and 70 are excluded because
					// their only item is ATV.
					if (variabiliGlobali.tipoContest == 52 || variabiliGlobali.tipoContest == 70) {
					}else {
						cbModo_1.setSelectedIndex(0);
					}
					break;
				//----------------------------------------------------------------------------------------------------------------------------		
				case KeyEvent.VK_F11:
					// F11 selects index 1 (CW); the excluded types have a one-item combo, where
					// setSelectedIndex(1) would throw IllegalArgumentException.
					if (variabiliGlobali.tipoContest == 52  || variabiliGlobali.tipoContest == 70 || variabiliGlobali.tipoContest == 5 || variabiliGlobali.tipoContest == 18) {
					}else {
						cbModo_1.setSelectedIndex(1);
					}
					break;
				//----------------------------------------------------------------------------------------------------------------------------	
				case KeyEvent.VK_F12:
					break;
				//----------------------------------------------------------------------------------------------------------------------------	
				case KeyEvent.VK_F4:
					// F4 toggles recording by hand when the option is selected: it starts a new
					// nanoTime-named capture or stops the current one without naming it.
					if (registraQso.isSelected()){
				if (variabiliGlobali.regOn == 0) {
							//Avvia nuovo audio
							String nC = String.valueOf(System.nanoTime());
							regi.captureAudio(nC+".aif");
							variabiliGlobali.nomeAudioTemp = nC+".aif";
							variabiliGlobali.regOn = 1;
							lbInfoAudio.setForeground(Color.GREEN);
							lbInfoAudio.setText("AUDIO ON");							
						}else {
							// Stop
									regi.stopAudio("");
							variabiliGlobali.regOn = 0;
							lbInfoAudio.setForeground(Color.RED);
							lbInfoAudio.setText("AUDIO OFF");
						}				
					}
					break;
				//----------------------------------------------------------------------------------------------------------------------------				
				default:
					// Any other key starts a capture when recording is selected and not running;
					// this is how single-QSO recording starts again after each save.
					if (variabiliGlobali.regOn == 0) {
						if (registraQso.isSelected()){
							String nC = String.valueOf(System.nanoTime());
							regi.captureAudio(nC+".aif");
							variabiliGlobali.nomeAudioTemp = nC+".aif";
							variabiliGlobali.regOn = 1;
							lbInfoAudio.setForeground(Color.GREEN);
							lbInfoAudio.setText("AUDIO ON");							
						}
					}
					// The prefix is the old text plus the typed character, e.g. "AB" and '1' give
					// "AB1", because the field does not yet hold the new character.
					tmpRicLoca =txtCall.getText().trim()+ e.getKeyChar();
					modListLoc.removeAllElements();
					lblNomeCall.setText("");
					if (variabiliGlobali.noRicLoca == 0) {
						gestione_db.leggiLocatori(tmpRicLoca, modListLoc);
					} 
					gestione_db.leggiFatti(tmpRicLoca, modListFatti);
					// Shown only when the lookups left a non-null name in
					// variabiliGlobali.nomeCall.
					if(variabiliGlobali.nomeCall != null) {
						lblNomeCall.setText("op: "+variabiliGlobali.nomeCall);
					}

					break;
			}//switch	
			}//keypressed
		});
		//....................................................
		txtCall.setHorizontalAlignment(SwingConstants.CENTER);
		txtCall.setFont(new Font("Tahoma", Font.BOLD, 20));
		txtCall.setFocusable(true);
		txtCall.setColumns(10);
		txtCall.setBounds(10, 113, 140, 40);
		panel.add(txtCall);
		//---------------------------------------
		//Label call
		JLabel label_8 = new JLabel("Call");
		label_8.setFont(new Font("Dialog", Font.BOLD, 14));
		label_8.setBounds(20, 88, 43, 20);
		panel.add(label_8);
		//---------------------------------------
		//Label aiuto tasti call
		lblHelpCall = new JLabel("F9 for SSB - F11 for CW - F1 - azzera campi");
		lblHelpCall.setForeground(Color.BLUE);
		lblHelpCall.setFont(new Font("Tahoma", Font.PLAIN, 10));
		lblHelpCall.setBounds(10, 179, 140, 14);
		panel.add(lblHelpCall);
		//---------------------------------------
		JLabel lblAntenna = new JLabel("Antenna / qrb");
		lblAntenna.setFont(new Font("Dialog", Font.BOLD, 14));
		lblAntenna.setBounds(480, 11, 100, 20);
		panel.add(lblAntenna);
		// F1 per angolo antenna
		lblFPerAngolo = new JLabel("F1 per angolo antenna / F4 note");
		lblFPerAngolo.setForeground(Color.BLUE);
		lblFPerAngolo.setFont(new Font("Tahoma", Font.PLAIN, 10));
		lblFPerAngolo.setBounds(380, 157, 186, 14);
		panel.add(lblFPerAngolo);
		//     Cod Sezione
		//---------------------------------------
		lblCodScambio = new JLabel("Cod Sez");
		lblCodScambio.setFont(new Font("Dialog", Font.BOLD, 14));
		lblCodScambio.setBounds(492, 88, 91, 20);
		panel.add(lblCodScambio);
		//---------------------------------------
		txtCodScambio = new JTextField();

		txtCodScambio.setHorizontalAlignment(SwingConstants.CENTER);
		txtCodScambio.setFont(new Font("Tahoma", Font.BOLD, 20));
		txtCodScambio.setColumns(10);
		txtCodScambio.setBounds(489, 114, 70, 40);
		// Types 5 and 18 get a narrower code field (ending at x = 529) so the section checkbox
		// placed at x = 528 fits beside it.
		if (variabiliGlobali.tipoContest == 5 || variabiliGlobali.tipoContest == 18  ) {
			txtCodScambio.setBounds(489, 114, 40, 40);
		}
		
		//------------------------------------------------------------------------
		// Propone il prefisso DXCC come codice
		//....................................................
		txtCodScambio.addFocusListener(new FocusAdapter() {
			// For type 10, foreign stations get their DXCC prefix proposed as the code; Italian
			// stations (prefix "I" or "IS") get an empty field and must type their province.
			@Override
			public void focusGained(FocusEvent arg0) {
				if (variabiliGlobali.tipoContest == 10) {
					if (variabiliGlobali.dxcc.equals("I") || variabiliGlobali.dxcc.equals("IS")) {
						txtCodScambio.setText("");
					}else {
						txtCodScambio.setText(variabiliGlobali.dxcc);
					}
				}
			}
		});
		// ----------------------------------------------------------------------------------------------------------------------------			
		txtCodScambio.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				switch (e.getKeyCode()) {
				//----------------------------------------------------------------------------------------------------------------------------			
				case KeyEvent.VK_ENTER:
					// Per-type validation; rispV set to 0 keeps focus here and blocks the save.
					String tm = txtCodScambio.getText();
					int posizione = 0;
					int rispV = 1;
					// Verifico validità dati
					switch (variabiliGlobali.tipoContest) {
					// Type 8 accepts any code, including an empty one, which verificaDati later
					// turns into a single space.
					case 8:
						break;
					// Province types check the code only for Italian stations; verificaProvincia
					// returning 0 means no match, and the field is cleared.
					case 10:
					case 11:
					case 14:
					case 55:
						if (variabiliGlobali.dxcc.equals("I") || variabiliGlobali.dxcc.equals("IS") ){
								posizione = gestione_db.verificaProvincia(tm);
								if (posizione ==0) {
									msgBox.boxInfo("Provincia errata o mancante", "Errore Provincia");
									txtCodScambio.setText("");
									txtCodScambio.requestFocus();
									rispV = 0;
								}	
						}
						break;
						
					// ATV types accept an empty code, but a typed one must be numeric and pass
					// verificaCodAtv. When the numeric check fails it clears the field, so the
					// second check, which rereads the length, is skipped.
					case 52:
					case 70:
						if (txtCodScambio.getText().length() > 0) {//se è stato inserito
							if (procGenerale.verificaStringa (tm) != 0) {
								msgBox.boxInfo("Solo numeri", "Errore codice");
								txtCodScambio.setText("");
								txtCodScambio.requestFocus();
								rispV = 0;
							}
						}
						if (txtCodScambio.getText().length() > 0) {//se è stato inserito
							if (procGenerale.verificaCodAtv(tm) != 0) {
								msgBox.boxInfo("Codice ATV formalmente errato.", "Errore codice ATV");
								txtCodScambio.requestFocus();
								rispV = 0;
							
							}
						}
						break;
					// Other types check only Italian stations: first digits only, then
					// verificaCodScambio, whose result replaces rispV.
					default:
						if (variabiliGlobali.dxcc.equals("I") || variabiliGlobali.dxcc.equals("IS") ){
							if (procGenerale.verificaStringa (tm) != 0) {
								msgBox.boxInfo("Solo numeri", "Errore codice");
								txtCodScambio.setText("");
								txtCodScambio.requestFocus();
								rispV = 0;
							}
						}
						// verificaCodScambio returns 0 when the operator answers yes to
						// re-entering the code or for an invalid area; answering no returns a
						// non-zero value and lets the QSO be saved.
						if (variabiliGlobali.dxcc.equals("I") || variabiliGlobali.dxcc.equals("IS") ){
							rispV = verificaCodScambio();
						}
						break;
					}

					if (rispV == 0) {	
						txtCodScambio.requestFocus();
					}else {
						// Same save sequence as Enter in the locator field, except that this path
						// does not update the external FT8 log or reload the bonus map.
						if (verificaDati() !=0) {					
							// mette su foglio e scrive progressivo da inviare
							String datoQso = creaRigaDb();
							gestione_db.salvaDati(datoQso);
							gestione_db.scriviSeriale();
							lbProgressivo.setText(procGenerale.formattaSeriale(variabiliGlobali.serialeContest));
							// **********************************************
							// Registra
							if (variabiliGlobali.regOn !=0 ) {
								if (registraQso.isSelected()) {
									// Stop
						    		regi.stopAudio(Integer.toString(variabiliGlobali.serialeContest -1)+"_"+txtCall.getText().trim()+"_"+Integer.toString(variabiliGlobali.freqContest));
									if (variabiliGlobali.regOnTipo == 2) {
										//Avvio subito nuova registrazione
										String nC = String.valueOf(System.nanoTime());
										regi.captureAudio(nC+".aif");
										variabiliGlobali.nomeAudioTemp = nC+".aif";
										variabiliGlobali.regOn = 1;
										lbInfoAudio.setForeground(Color.GREEN);
										lbInfoAudio.setText("AUDIO ON");							
									}else {
										variabiliGlobali.regOn = 0;
										lbInfoAudio.setForeground(Color.RED);
										lbInfoAudio.setText("AUDIO OFF");
									}

								}
							}
							// **********************************************
							procGenerale.svuotaTabella(mod);
							gestione_db.aggiornaRigaLog(mod);
							gestione_db.mostraMolti(modListMolt);
							variabiliGlobali.noteQso = "";
							azzeraCampi();
							aggiornaRiepilogo();
							tabella.updateUI();
							txtCall.requestFocus();
							if (variabiliGlobali.postContest == 1) {
							txtOra.requestFocus();
							}else {
								txtCall.requestFocus();
							}
						}
					}
					break;
				//----------------------------------------------------------------------------------------------------------------------------	
				case KeyEvent.VK_F4:
					String tta = msgBox.inputNoteQso();
					if (tta!=null){
						variabiliGlobali.noteQso = tta.trim().toUpperCase();
					}
					txtLocatore.requestFocus();
					break;
				//----------------------------------------------------------------------------------------------------------------------------	
				case KeyEvent.VK_F5:
					// F5 here toggles the section flag just as it does in the locator field.
					if (variabiliGlobali.tipoContest ==4 || variabiliGlobali.tipoContest ==5 || variabiliGlobali.tipoContest ==18 ) {
						if (chSez.isSelected()){
							chSez.setSelected(false);
						}else {
							chSez.setSelected(true);
						}
					}
					break;
				//----------------------------------------------------------------------------------------------------------------------------	
				}
			}
		});
		//....................................................
		panel.add(txtCodScambio);
		//------------------------------------
		// Etichetta F5 cambio frequenza
		lblFCambiaFrequenza = new JLabel("F5 cambia frequenza");
		lblFCambiaFrequenza.setForeground(Color.RED);
		lblFCambiaFrequenza.setFont(new Font("Tahoma", Font.PLAIN, 10));
		lblFCambiaFrequenza.setBounds(269, 179, 106, 14);
		panel.add(lblFCambiaFrequenza);
		//-------------------------------------
		// Etichetta F5 moltiplicatore
		lblFSezRm = new JLabel("F5 inserisci Moltiplicatore");
		lblFSezRm.setForeground(Color.RED);
		lblFSezRm.setFont(new Font("Tahoma", Font.PLAIN, 10));
		lblFSezRm.setBounds(381, 171, 180, 14);
		lblFSezRm.setVisible(false);
		panel.add(lblFSezRm);
		//-------------------------------------
		panel.setFocusTraversalPolicy(new FocusTraversalOnArray(new Component[]{txtData, txtOra, txtCall, txtRsrx, txtProg, txtLocatore, txtCodScambio}));
		contentPane.add(panel);

		chSez = new JCheckBox("Lazio");
		chSez.setFont(new Font("Tahoma", Font.BOLD, 10));
		chSez.setBackground(new Color(204, 255, 255));
		chSez.setHorizontalAlignment(SwingConstants.LEFT);
		chSez.setBounds(528, 124, 55, 23);
		// Selecting the section flag sets the code to "5"; clearing it restores the band value
		// held in variabiliGlobali.fasciaLazio.
		chSez.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				 
				if(e.getStateChange() == ItemEvent.SELECTED) {
					System.out.println("1");
					txtCodScambio.setText("5");
				}else {
					System.out.println("2");
					txtCodScambio.setText(Integer.toString( variabiliGlobali.fasciaLazio));
				}
			}
		});
		chSez.setVisible(false);
		panel.add(chSez);
		
		//audio off
		lbInfoAudio = new JLabel("AUDIO OFF");
		lbInfoAudio.setHorizontalAlignment(SwingConstants.CENTER);
		lbInfoAudio.setForeground(Color.RED);
		lbInfoAudio.setBackground(Color.LIGHT_GRAY);
		lbInfoAudio.setBounds(68, 93, 84, 14);
		panel.add(lbInfoAudio);
		
		lbAudioOff = new JLabel("F4 Audio Off");
		lbAudioOff.setForeground(Color.RED);
		lbAudioOff.setFont(new Font("Tahoma", Font.PLAIN, 10));
		lbAudioOff.setBounds(164, 179, 95, 14);
		panel.add(lbAudioOff);
		
		//Label con i km -----------------
		lbKm = new JLabel("0");
		lbKm.setHorizontalAlignment(SwingConstants.CENTER);
		lbKm.setForeground(Color.RED);
		lbKm.setFont(new Font("Tahoma", Font.BOLD, 18));
		lbKm.setBounds(481, 62, 94, 20);
		panel.add(lbKm);
		//...........................
		//Label per nome op -----------------
		lblNomeCall = new JLabel("op: Marco");
		lblNomeCall.setForeground(Color.BLUE);
		lblNomeCall.setFont(new Font("Tahoma", Font.BOLD, 12));
		lblNomeCall.setBounds(20, 153, 240, 20);
		panel.add(lblNomeCall);

		//-----------------
		//Tabella
		Vector<String> testaCol = intestazioneTabella();

		//-------------------------
		Vector<Vector<String>> datiRighe = gestione_db.leggiRigaLog();
		// Headers come from intestazioneTabella and rows from gestione_db.leggiRigaLog;
		// larghezzaColonne must run after the table exists and must match the header count.
		mod = new DefaultTableModel(datiRighe, testaCol);
		tabella = new JTable(mod);
		larghezzaColonne();

		// A double click opens the QSO whose id is in column 0 (SER) of the selected row; single
		// clicks do nothing.
		tabella.addMouseListener(new MouseAdapter() {

			@Override
			public void mousePressed(MouseEvent x) {  
				JTable tb = (JTable)x.getSource();
				@SuppressWarnings("unused")
				Point p = x.getPoint();    
				@SuppressWarnings("unused")
				int rows = tb.rowAtPoint(p);
				
				if (x.getClickCount() == 2) { 
					// doppio click
					String tmp =   (String) tabella.getValueAt(tabella.getSelectedRow(), 0);
					// Column 0 holds the serial as a string, and parseInt turns it into the id
					// passed to formModifica.
					idMod  =  Integer.parseInt(tmp);
					ModActionListener(this);
					tabella.updateUI();
				}//if
				
			}//mouseclick
  
		});

		JScrollPane scrollTab = new JScrollPane(tabella);
		scrollTab.setBounds(10, 355, 581, 121);
		contentPane.add(scrollTab);

		//---------------------------------
		//Lista locatori
		modListLoc = new DefaultListModel();
		// The list models are created here, after the key handlers that use them were attached;
		// those handlers run only after construction, so the order is safe.
		modListMolt = new DefaultListModel();
		modListFatti = new DefaultListModel();
		//----------------------------------------
		// Riepilogo

		JPanel panel_2 = new JPanel();
		panel_2.setBounds(601, 5, 186, 105);
		contentPane.add(panel_2);
		panel_2.setLayout(null);
		panel_2.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null), "Riepilogo", TitledBorder.CENTER, TitledBorder.TOP, null, new Color(95, 158, 160)));

		//Qso
		lblQso = new JLabel("QSO");
		lblQso.setBounds(10, 20, 89, 14);
		lblQso.setFont(new Font("Tahoma", Font.PLAIN, 11));
		panel_2.add(lblQso);
		//Molti
		lblMolti = new JLabel("");
		lblMolti.setBounds(142, 20, 34, 14);
		lblMolti.setFont(new Font("Tahoma", Font.PLAIN, 11));
		panel_2.add(lblMolti);
		//Qrb
		lblQrb = new JLabel("QRB:");
		lblQrb.setBounds(10, 40, 68, 14);
		lblQrb.setFont(new Font("Tahoma", Font.PLAIN, 11));
		panel_2.add(lblQrb);
		//Totale 
		lblTotale = new JLabel("Tot QRB:");
		lblTotale.setBounds(10, 58, 166, 14);
		lblTotale.setFont(new Font("Tahoma", Font.PLAIN, 12));
		panel_2.add(lblTotale);
		//Media
		lblMedia = new JLabel("Media");
		lblMedia.setBounds(98, 40, 78, 14);
		lblMedia.setFont(new Font("Tahoma", Font.PLAIN, 11));
		panel_2.add(lblMedia);
		//Numero di DXCC
		lblEtDxcc = new JLabel("DXCC: ");
		lblEtDxcc.setFont(new Font("Tahoma", Font.PLAIN, 11));
		lblEtDxcc.setBounds(98, 20, 34, 14);
		panel_2.add(lblEtDxcc);
		//Declared
		lblDeclared = new JLabel("Declared:");
		lblDeclared.setFont(new Font("Tahoma", Font.BOLD, 13));
		lblDeclared.setBounds(10, 80, 166, 14);
		panel_2.add(lblDeclared);
		//---------------------------------------
		//Bottone lista
		btnLista = new JButton("Lista");
		btnLista.setFont(new Font("Tahoma", Font.BOLD, 14));
		btnLista.setBounds(10, 314, 72, 30);
		btnLista.addActionListener(new ActionListener() {
			private JFrame f = formPrincipale.this;

			public void ActionListener(JFrame f){
				this.f = f;
			}

			@Override
			public void actionPerformed(ActionEvent arg0) {
				// After the list window closes the operator may recalculate the log; every path
				// then reloads multipliers, summary, table and serial, because the list window may
				// have changed QSOs.
				variabiliGlobali.flagScambio = 0;
				new formLista(f);
				if (msgBox.boxQuestion("Vuoi procedere al ricalcolo del log?", "Ricalcolo punteggio") ==0) {
					msgBox.boxInfo("ATTENZIONE: la procedura richiede alcuni secondi, non interromperla prima del termine!", "Ricalcolo log.");
					// The second argument false selects the log recalculation;
					// RicaDxccActionListener passes true for the DXCC recalculation.
					new progressBar(f,false);
					settaEtichetteListaMolti();
					msgBox.boxInfo("Fatto!", "Ricalcolo log.");
				}
	    		gestione_db.mostraMolti(modListMolt); 
				aggiornaRiepilogo();
				procGenerale.svuotaTabella(mod);
				gestione_db.aggiornaRigaLog(mod);
				gestione_db.leggiSeriale();
				lbProgressivo.setText(procGenerale.formattaSeriale(variabiliGlobali.serialeContest));
				txtCall.requestFocus();
			}
		});
		contentPane.add(btnLista);
		//............................
		lblNomeDb = new JLabel("Contest: "+variabiliGlobali.nomeDbLog);
		lblNomeDb.setHorizontalAlignment(SwingConstants.CENTER);
		lblNomeDb.setForeground(new Color(0, 153, 102));
		lblNomeDb.setBackground(Color.LIGHT_GRAY);
		lblNomeDb.setBounds(10, 277, 472, 14);
		contentPane.add(lblNomeDb);

		JLabel lbInfoModifica = new JLabel("Per modificare QSO fare doppio click sulla riga.");
		lbInfoModifica.setHorizontalAlignment(SwingConstants.CENTER);
		lbInfoModifica.setForeground(Color.BLUE);
		lbInfoModifica.setBackground(Color.LIGHT_GRAY);
		lbInfoModifica.setBounds(59, 480, 472, 14);
		contentPane.add(lbInfoModifica);
		//*******************************
		// LISTA IN CUI SEGNALARE I LAVORATI
		listFatti = new JList(modListFatti);
		listFatti.setBounds(92, 293, 499, 51);
		contentPane.add(listFatti);
		listFatti.setBorder(new TitledBorder(null, "Lavorati", TitledBorder.LEFT, TitledBorder.TOP, null, new Color(95, 158, 160)));
		listFatti.setSelectionMode (ListSelectionModel.SINGLE_SELECTION);
		//---------------------------------------
		//Lista molti
		listMolti = new JList(modListMolt);
		listMolti.setBounds(601, 278, 184, 196);
		contentPane.add(listMolti);
		listMolti.setSelectionMode (ListSelectionModel.SINGLE_SELECTION);
		//---------------------------------------
		//Lista locatori
		listLocatori = new JList(modListLoc);
		listLocatori.setLayoutOrientation(JList.VERTICAL);
		listLocatori.setBounds(603, 117, 184, 154);
		//Menu popup lista locatori..................
		popupMenu = new JPopupMenu();
        JMenuItem popSeleziona = new JMenuItem("Seleziona");
        // Copies the locator part of a "CALL - LOCATOR" entry into txtLocatore; with no selection
        // (index -1) it does nothing.
        popSeleziona.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // copia il locatore selezionato nel campo locatore
                int aa = listLocatori.getSelectedIndex();
                if (aa > -1){
                	String sl =  listLocatori.getSelectedValue().toString();
                	String[] ty = sl.trim().split("-");
                	System.out.println(ty[0].trim());
                	txtLocatore.setText(ty[1].trim());
                }
            }
        });
        popupMenu.add(popSeleziona);
		// The same listener instance serves press and release, so the popup opens on whichever
		// event the platform uses.
		MouseListener popupListener = new PopupListener();
		listLocatori.addMouseListener(popupListener);
		listLocatori.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null), "Archivio locatori", TitledBorder.LEFT, TitledBorder.TOP, null, new Color(95, 158, 160)));
		listLocatori.setSelectionMode (ListSelectionModel.SINGLE_SELECTION);
		//---------------------------
		JScrollPane scrollList = new JScrollPane(listLocatori);
		scrollList.setBounds(601, 121, 186, 150);
		contentPane.add(scrollList);
		//....................................................
		variabiliGlobali.noLoca=0;
		// Both locator options start at 0, matching the unchecked menu items created in creaMenu.
		variabiliGlobali.noRicLoca=0;
	    // configuraMaschera fills the mode combo, which sets tmpModo; inizializzaMaschera then
	    // uses it for the default reports, so the two calls must keep this order.
	    configuraMaschera();
		gestione_db.mostraMolti(modListMolt); 
		aggiornaRiepilogo();
		inizializzaMaschera();
		lbAudioOff.setVisible(false);
		lblFCambiaFrequenza.setVisible(false);
		lblHelpCall.setVisible(false);
		lblNomeCall.setText("");
		// Setta audio se è il caso
		int setA=gestione_db.settaAudio(0);
		// settaAudio(0) returns the stored recording setting: 3 means disabled, 1 means one
		// recording per QSO, and any other value means continuous recording.
		if (setA !=3) {
			//Audio abilitato
			registraQso.setSelected(true);
			// Selecting registraQso above fires its item listener, which reads settaAudio(0)
			// again; the radio items are then set to match.
			audioContinuo.setEnabled(true);
			audioSingolo.setEnabled(true);
			if (setA == 1) {
				audioSingolo.setSelected(true);
				variabiliGlobali.regOnTipo = 1;
			} else {
				audioContinuo.setSelected(true);
				variabiliGlobali.regOnTipo = 2;
			}
		}else {
			//Audio disabilitato
			registraQso.setSelected(false);
			audioContinuo.setEnabled(false);
			audioSingolo.setEnabled(false);
		}
        // The orologio task runs every 1000 ms after a 10 ms delay on Timer t, which is a separate
        // thread from the Swing event thread.
        orologio o = new orologio(this);
        t = new Timer();
        t.schedule(o, 10, 1000);
	 }
	//formPrincipale


	protected void ModActionListener(MouseAdapter mouseAdapter) {
        
		// The frequency before editing is saved and put back after formModifica, so editing a QSO
		// on another band, e.g. a 432 QSO while working 144, leaves the current frequency at 144.
		int tmpFreq=variabiliGlobali.freqContest;
		new formModifica(this,idMod,tmpFreq);  
		
		if(tmpFreq!=variabiliGlobali.freqContest)
			variabiliGlobali.freqContest=tmpFreq;
		// The edit may change points, multipliers or the serial, so everything shown is reloaded.
		gestione_db.mostraMolti(modListMolt);
		aggiornaRiepilogo();
		procGenerale.svuotaTabella(mod);
		gestione_db.aggiornaRigaLog(mod);
		gestione_db.leggiSeriale();
		lbProgressivo.setText(procGenerale.formattaSeriale(variabiliGlobali.serialeContest));
		txtCall.requestFocus();
    }
    
    /**
	 * @return txtOra
	 */
    public JTextField getTxtOra() {
		return txtOra;
	}
    /**
	 * @param txtOra
	 */
	public void setTxtOra(JTextField txtOra) {
		this.txtOra = txtOra;
	}
		
	/**
	 * Builds the menu bar and assigns the menu fields used later by configuraMaschera; ff is kept
	 * so the post-contest listener can create a new clock task for this frame.
	 */
	protected JMenuBar creaMenu(formPrincipale ff) {
		JMenuBar barraMenu = new JMenuBar();
		//Crea menu file
		JMenu menuFile = new JMenu("File");
		
		JMenuItem nuovo = new JMenuItem("Nuovo");
	    JMenuItem apri = new JMenuItem("Apri");
	    JMenuItem cancella = new JMenuItem("Cancella log db");
	    JMenuItem esci = new JMenuItem("Exit");

	    menuFile.add(nuovo); menuFile.addSeparator(); menuFile.add(apri); menuFile.addSeparator();
	    menuFile.add(cancella); menuFile.addSeparator();
	    menuFile.add(esci);
	    //Crea menu gestione
	    
	    JMenu menuGestione = new JMenu("Gestione");
	    JMenuItem datiContest = new JMenuItem("Dati contest");
	    JMenu menuEsporta = new JMenu("Esporta");
	    esportaEdi = new JMenuItem("file edi - cabrillo");
	    JMenuItem esportaAdif = new JMenuItem("file adif");
	    JMenuItem esportaAdi = new JMenuItem("file adi");

	    menuImporta = new JMenu("Importa");
	    importaAdif = new JMenuItem("file adif");
	    importaEdi = new JMenuItem("file edi");
	    

	    menuEsporta.add(esportaEdi);menuEsporta.addSeparator();menuEsporta.add(esportaAdif);menuEsporta.addSeparator();
	    menuEsporta.add(esportaAdi);
	    menuImporta.add(importaAdif);menuImporta.addSeparator();menuImporta.add(importaEdi);
	    // Import stays disabled until configuraMaschera enables it for the contest types that
	    // allow import.
	    menuImporta.setEnabled(false);
	    
	    menuGestione.add(datiContest);menuGestione.addSeparator();menuGestione.add(menuEsporta);menuGestione.addSeparator();
	    menuGestione.add(menuImporta);
	  //Crea menu utility
	    
	    JMenu menuUtility = new JMenu("Utilità");
	    JMenuItem azzeralog = new JMenuItem("Azzera log");
	    JMenuItem ricalog = new JMenuItem("Ricalcola log");
	    JMenuItem ricaDxcc = new JMenuItem("Ricalcola DXCC");
	    JMenuItem listalog = new JMenuItem("Elenco QSO");
	    JMenuItem listaDxcc = new JMenuItem("Elenco DXCC");
	    JMenuItem cluster = new JMenuItem("Cluster - sperimentale");
	    JMenuItem chat = new JMenuItem("Chat KST - sperimentale");
	    // Disabled at creation; configuraMaschera enables it only for types 1 and 20.
	    sendDeclared = new JMenuItem("Invia declared - sperimentale");sendDeclared.setEnabled(false);
	    iacBonus = new JMenuItem("IAC Bonus");
	    
	    menuUtility.add(azzeralog);menuUtility.addSeparator();menuUtility.add(ricalog);menuUtility.add(ricaDxcc);
	    menuUtility.addSeparator();menuUtility.add(listalog);menuUtility.add(listaDxcc);menuUtility.addSeparator();
	    menuUtility.add(cluster);menuUtility.addSeparator();menuUtility.add(chat);menuUtility.addSeparator();
	    menuUtility.add(sendDeclared);menuUtility.addSeparator();menuUtility.add(iacBonus);
	  //Crea menu configurazione
	    
	    JMenu menuConfig = new JMenu("Configura");
	    JCheckBoxMenuItem postcontest = new JCheckBoxMenuItem("Post Contest");
	    // Checking post-contest stops the clock and makes date and time editable; unchecking
	    // creates a new clock task and Timer, because the cancelled Timer cannot schedule again.
	    postcontest.addItemListener(new ItemListener() {
	            public void itemStateChanged(ItemEvent e) {
	              if (e.getStateChange() != ItemEvent.DESELECTED) {
	            	  t.cancel();
	            	  variabiliGlobali.postContest=1;
	            	  txtOra.setEditable(true);
	            	  txtData.setEditable(true);
	            	  txtOra.requestFocus();
	              }
	              else {	            	  
	            	  orologio o = new orologio(ff);
	                  t = new Timer();
	                  t.schedule(o, 10, 1 * 1000);
	                  variabiliGlobali.postContest=0;
	                  txtOra.setEditable(false);
	                  txtData.setEditable(false);
	                  txtCall.requestFocus();
	              }
	            }
	          });
	    postcontest.setSelected(false);
	    noloca = new JCheckBoxMenuItem("No Locatore");
	    // noloca and locParziale both write noLoca (1 and 3); unchecking either one sets it back
	    // to 0, even when the other is still checked.
	    noloca.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
              if (e.getStateChange() != ItemEvent.DESELECTED) {
            	  variabiliGlobali.noLoca=1;
              }
              else {	            	 
            	  variabiliGlobali.noLoca=0;
              }
            }
          });
	    noloca.setSelected(false);
	    noRicloca = new JCheckBoxMenuItem("No Ricerca Locatore");
	    // Sets noRicLoca to 1 while checked, which stops every archive lookup in the call and
	    // progressive handlers.
	    noRicloca.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
              if (e.getStateChange() != ItemEvent.DESELECTED) {
            	  variabiliGlobali.noRicLoca=1;
              }
              else {	            	 
            	  variabiliGlobali.noRicLoca=0;
              }
            }
          });
	    noRicloca.setSelected(false);
	    locParziale = new JCheckBoxMenuItem("Locatore parziale");
	    locParziale.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
              if (e.getStateChange() != ItemEvent.DESELECTED) {
            	  variabiliGlobali.noLoca=3;
              }
              else {	            	 
            	  variabiliGlobali.noLoca=0;
              }
            }
          });
	    locParziale.setSelected(false);
	    registraQso = new JCheckBoxMenuItem("Registra QSO");
	    // Checking recording enables the radio pair and picks a mode from the stored setting;
	    // unchecking stores 3 (disabled), disables the pair and stops any running capture.
	    registraQso.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {

              if (e.getStateChange() != ItemEvent.DESELECTED) {
            	  // setSelected with the state already in place fires no new item event, so this
            	  // call does not recurse.
            	  registraQso.setSelected(true);
            	  audioContinuo.setEnabled(true);
            	  audioSingolo.setEnabled(true);
            	  int setA = gestione_db.settaAudio(0);
            	  if(setA==1) {
            		  audioSingolo.setSelected(true);
            		  variabiliGlobali.regOnTipo=1;
            	  }else {
            		  audioContinuo.setSelected(true);
            		  variabiliGlobali.regOnTipo=2;
            	  }
              }
              else {	            	 
            	  gestione_db.settaAudio(3);
            	  registraQso.setSelected(false);
            	  audioContinuo.setEnabled(false);
            	  audioSingolo.setEnabled(false);
            	  if(variabiliGlobali.regOn!=0) {
            		  regi.stopAudio("");
            		  variabiliGlobali.regOn=0;
            		  lbInfoAudio.setForeground(Color.RED);
            		  lbInfoAudio.setText("AUDIO OFF");
            	  }
              }
            }
          });
	    
	    /**
		* Creo gruppo bottoni audio abilita
		*/
		ButtonGroup group = new ButtonGroup();
		
		// Both radio items share actionAudio, which stores the choice through settaAudio and
		// regOnTipo.
		audioContinuo = new JRadioButtonMenuItem("Tutto il contest");
		audioContinuo.setSelected(true);
		audioContinuo.setMnemonic(KeyEvent.VK_R);
		audioContinuo.addActionListener(actionAudio);
		group.add(audioContinuo);
		
		audioSingolo = new JRadioButtonMenuItem("Singolo qso");
		audioSingolo.setMnemonic(KeyEvent.VK_R);
		audioSingolo.addActionListener(actionAudio);
		group.add(audioSingolo);
		
	    menuConfig.add(registraQso);menuConfig.addSeparator();menuConfig.add(audioContinuo);menuConfig.add(audioSingolo);menuConfig.addSeparator();menuConfig.add(postcontest);
	    menuConfig.add(noloca);menuConfig.add(noRicloca);menuConfig.add(locParziale);
	    
	    JMenu menuFt8 = new JMenu("FT8");
	    JMenuItem logJtdx = new JMenuItem("Aggiorna log JTDX");
	    JMenuItem logWsjt = new JMenuItem("Aggiorna log WSJT-X");
	    menuFt8.add(logJtdx);menuFt8.add(logWsjt);
	    
	    abilitaMenuFt8 = new JMenu("Abilita FT8");
	    
	    JCheckBoxMenuItem abilitaFt8 = new JCheckBoxMenuItem("Agg. automatico Log FT8 ");
	    // Selected before the listener is added, so no event fires; abiFt8 is therefore set to 1
	    // by hand below to match.
	    abilitaFt8.setSelected(true);
	    abilitaFt8.addItemListener(new ItemListener() {
	            public void itemStateChanged(ItemEvent e) {
	              if (e.getStateChange() != ItemEvent.DESELECTED) {
	            	  abilitaJtdx.setEnabled(true);
	            	  abilitaWsjt.setEnabled(true);
	            	  variabiliGlobali.abiFt8 = 1;
	              }
	              else {	            	  
	            	  abilitaJtdx.setEnabled(false);
	            	  abilitaWsjt.setEnabled(false);
	            	  variabiliGlobali.abiFt8 = 0;
	              }
	            }
	          });
	    variabiliGlobali.abiFt8=1;
	    ButtonGroup groupFt8 = new ButtonGroup();
		
	    // Both FT8 log items share abilitaLogFt8; the ButtonGroup keeps exactly one selected.
	    abilitaJtdx = new JRadioButtonMenuItem("Log JTDX");
	    abilitaJtdx.setSelected(true);
	    abilitaJtdx.setMnemonic(KeyEvent.VK_R);
		abilitaJtdx.addActionListener(abilitaLogFt8);
		groupFt8.add(abilitaJtdx);
		
		abilitaWsjt = new JRadioButtonMenuItem("Log WSJT-X");
		abilitaWsjt.setMnemonic(KeyEvent.VK_R);
		abilitaWsjt.addActionListener(abilitaLogFt8);
		groupFt8.add(abilitaWsjt);
		
	    abilitaJtdx.setSelected(true);
	    abilitaMenuFt8.add(abilitaFt8);abilitaMenuFt8.addSeparator();abilitaMenuFt8.add(abilitaJtdx);abilitaMenuFt8.add(abilitaWsjt);
	    // logJtdx and logWsjt were already added above; adding a component again moves it, so each
	    // item appears once, now above the separator.
	    menuFt8.add(logJtdx);menuFt8.add(logWsjt);menuFt8.addSeparator();menuFt8.add(abilitaMenuFt8);
	    //Crea menu help
	    JMenu menuHelp = new JMenu("?");
	    JMenuItem about = new JMenuItem("Info JContestLogHqb");
	    JMenuItem tastiHelp = new JMenuItem("Tasti Funzione");

	    menuHelp.add(about); menuHelp.add(tastiHelp);
	    
	    //Assemble tutto
	    barraMenu.add(menuFile);
	    barraMenu.add(menuGestione);
	    barraMenu.add(menuUtility);
	    barraMenu.add(menuFt8);barraMenu.add(menuConfig);
	    barraMenu.add(menuHelp);

	    //Eventi principale menu
	    esci.addActionListener(new ExitActionListener(  ));
	    nuovo.addActionListener(new NuovoActionListener(this));
	    datiContest.addActionListener(new ApriInfoActionListener(this));
	    esportaEdi.addActionListener(new EsportaEdiActionListener(this));
	    esportaAdif.addActionListener(new EsportaAdifActionListener());
	    esportaAdi.addActionListener(new EsportaAdiActionListener());
	    importaEdi.addActionListener(new ImportaEdiActionListener(this));
	    importaAdif.addActionListener(new ImportaAdifActionListener(this));
	    azzeralog.addActionListener(new AzzeraLogActionListener());
	    ricalog.addActionListener(new RicaLogActionListener(this));
	    ricaDxcc.addActionListener(new RicaDxccActionListener(this));
	    apri.addActionListener(new ApriActionListener(this));
	    listalog.addActionListener(new ListaActionListener(this));
	    listaDxcc.addActionListener(new ListaDxccActionListener(this));
	    cluster.addActionListener(new ClusterActionListener());
	    chat.addActionListener(new ChatActionListener());
	    about.addActionListener(new AboutActionListener(this));
	    tastiHelp.addActionListener(new TastiActionListener(this));
	    cancella.addActionListener(new CancellaActionListener(this));
	    sendDeclared.addActionListener(new SendDeclaredOnLine());
	    
	    logJtdx.addActionListener(new LogJtdxActionListener());
	    logWsjt.addActionListener(new LogWsjtActionListener());
	    postcontest.addActionListener(new PostContestActionListener());
	    iacBonus.addActionListener(new IacBonusActionListener(this));
	    // The FT8 submenu starts disabled and its radio items hidden; they are public static
	    // fields, so other code can change them.
	    abilitaMenuFt8.setEnabled(false);
	    abilitaJtdx.setVisible(false);
	    abilitaWsjt.setVisible(false);
	    gestione_db.verificaProgrammiFt8();
	    /**
   	     * Leggo xml
   	     */
  		gestXml.leggiXml();
	    
	    // logFt8 is read from the XML settings just above; 0 selects the first program's log and
	    // any other value selects the second.
	    if(variabiliGlobali.logFt8==0) {
			abilitaJtdx.setSelected(true);
		}else{
			abilitaWsjt.setSelected(true);
		}
		return barraMenu;
  	}
	
	/**
	 * Passes the program name shown on the menu item to gestione_db.leggiHome.
	 */
	protected class LogJtdxActionListener implements ActionListener {
  		public void actionPerformed(ActionEvent e) {
  			gestione_db.leggiHome("JTDX");
         }
    }
	protected class LogWsjtActionListener implements ActionListener {
  		public void actionPerformed(ActionEvent e) {
  			gestione_db.leggiHome("WSJT-X");
         }
    }
	
  	/**
  	 * The action command is the menu item's text, so "Singolo qso" stores mode 1 and any other
  	 * item stores mode 2; exceptions are printed and ignored.
  	 */
  	ActionListener actionAudio = new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			
			try {
				String command = e.getActionCommand();
						
				if(command!="Singolo qso") {
					gestione_db.settaAudio(2);
					variabiliGlobali.regOnTipo=2;
				}else {
					gestione_db.settaAudio(1);
					variabiliGlobali.regOnTipo=1;
				}
			}catch(Exception ex) {
				ex.printStackTrace();
				}	
		}
	};
 		 
    /**
     * The second FT8 log item stores logFt8 1 and the other stores 0, and both write the choice
     * with salvaFt8Xml(2, value).
     */
    ActionListener abilitaLogFt8 = new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			
			try {
				String command = e.getActionCommand();
						
				if(command!="Log WSJT-X") {
					variabiliGlobali.logFt8=0;
					gestXml.salvaFt8Xml(2,0);					
				}else {
					variabiliGlobali.logFt8=1;
					gestXml.salvaFt8Xml(2,1);
				}
			}catch(Exception ex) {
				ex.printStackTrace();
				}	
		}
	};
    
    /**
     * Classe listener per import adif 
     */	
	protected class ImportaAdifActionListener implements ActionListener {

      private JFrame f;
	
	  public ImportaAdifActionListener(JFrame f) {
	        this.f = f;
	  }
	  /**
	   * Shows the import dialog, optionally recalculates the log, then reloads multipliers,
	   * summary, table and serial so imported QSOs appear.
	   */
	  public void actionPerformed(ActionEvent e) 
	  {
		  variabiliGlobali.flagScambio=0;
		  new apriImporta(f,false);
		   
		  // boxQuestion returns 0 for yes; any other answer skips the recalculation but keeps the
		  // refresh.
		  if(msgBox.boxQuestion("Vuoi procedere al ricalcolo del log?", "Ricalcolo punteggio")==0) {
		  	  msgBox.boxInfo( "ATTENZIONE: la procedura richiede alcuni secondi!", "Ricalcolo log.");
		  	  new progressBar(f,false);
		      settaEtichetteListaMolti();
	          msgBox.boxInfo( "Fatto!", "Ricalcolo log.");
		  }
		  gestione_db.mostraMolti(modListMolt);
		  aggiornaRiepilogo();
		  procGenerale.svuotaTabella(mod);
		  gestione_db.aggiornaRigaLog(mod);
		  gestione_db.leggiSeriale();
		  lbProgressivo.setText(procGenerale.formattaSeriale(variabiliGlobali.serialeContest));
		  txtCall.requestFocus();
	  }
	}


    // listener dei menu e dei pulsanti della finestra principale
    protected class NuovoActionListener implements java.awt.event.ActionListener {

        private javax.swing.JFrame f;

        public NuovoActionListener(javax.swing.JFrame f) {
            super();
            this.f = f;
        }

        /**
         * flagScambio is cleared before the dialog, so a non-zero value afterwards means a new
         * contest was confirmed; only then are the database, settings, audio folder and form
         * rebuilt.
         */
        public void actionPerformed(java.awt.event.ActionEvent e) {
            variabiliGlobali.flagScambio = 0;
            new nuovoContest(f);

            if (variabiliGlobali.flagScambio != 0) {
                gestione_db.creaDbLog();
                formPrincipale.this.nuovoContest();
                // Same naming rule as at startup: the db name minus its last three characters,
                // e.g. "test.db" gives "audio/test".
                File di = new File("audio/" + variabiliGlobali.nomeDbLog.substring(0, variabiliGlobali.nomeDbLog.length() - 3));
                di.mkdir();
                variabiliGlobali.pathAudio = di.getPath() + File.separator;
                formPrincipale.this.aggiornaMaschera();
                formPrincipale.this.lblNomeDb.setText("Contest: " + variabiliGlobali.nomeDbLog);
            }

            txtCall.requestFocus();
        }
    }

    protected class ApriActionListener implements java.awt.event.ActionListener {

        private javax.swing.JFrame f;

        public ApriActionListener(javax.swing.JFrame f) {
            super();
            this.f = f;
        }

        /**
         * Opens an existing contest; a non-zero flagScambio after the dialog means one was chosen,
         * and settings, form and audio folder are then reloaded for it.
         */
        public void actionPerformed(java.awt.event.ActionEvent e) {
            variabiliGlobali.flagScambio = 0;
            new apriContest(f, false, true);
            if (variabiliGlobali.flagScambio != 0) {
                gestione_db.caricaDefault();
                gestione_db.leggiSeriale();
                gestXml.salvaXml();
                formPrincipale.this.aggiornaMaschera();
                // i totali del contest aperto, che aggiornaMaschera azzera
                gestione_db.caricaDefault();
                formPrincipale.this.aggiornaRiepilogo();
                gestione_db.mostraMolti(formPrincipale.this.modListMolt);
                // cartella audio del contest: nome del db senza l'estensione
                File di = new File("audio/");
                variabiliGlobali.pathAudio = di.getPath() + File.separator;
                String Dir = variabiliGlobali.pathAudio + variabiliGlobali.nomeDbLog.substring(0, variabiliGlobali.nomeDbLog.length() - 3);
                di = new File(Dir);
                di.mkdir();
                variabiliGlobali.pathAudio = di.getPath() + File.separator;

                formPrincipale.this.lblNomeDb.setText("Contest: " + variabiliGlobali.nomeDbLog);

            }
            txtCall.requestFocus();
        }
    }

    protected class ListaActionListener implements java.awt.event.ActionListener {

        private javax.swing.JFrame f;

        public ListaActionListener(javax.swing.JFrame f) {
            super();
            this.f = f;
        }

        /**
         * The serial label is refreshed only when the list window set flagScambio, while table,
         * multipliers and summary are always reloaded.
         */
        public void actionPerformed(java.awt.event.ActionEvent e) {
            variabiliGlobali.flagScambio = 0;
            new formLista(f);
            int rit = msgBox.boxQuestion("Vuoi procedere al ricalcolo del log?",
                    "Ricalcolo punteggio");
            if (rit == 0) {
                msgBox.boxInfo("ATTENZIONE: la procedura richiede alcuni secondi!",
                        "Ricalcolo log.");
                new progressBar(this.f,false);
                formPrincipale.this.settaEtichetteListaMolti();
                msgBox.boxInfo("Fatto!",
                        "Ricalcolo log.");
            }

            gestione_db.mostraMolti(formPrincipale.this.modListMolt);
            formPrincipale.this.aggiornaRiepilogo();
            procGenerale.svuotaTabella(formPrincipale.this.mod);
            gestione_db.aggiornaRigaLog(formPrincipale.this.mod);
            gestione_db.leggiSeriale();

            if (variabiliGlobali.flagScambio != 0) {
                formPrincipale.this.lbProgressivo.setText(procGenerale.formattaSeriale(variabiliGlobali.serialeContest));
            }
            txtCall.requestFocus();
        }
    }

    protected class ListaDxccActionListener implements java.awt.event.ActionListener {

        private javax.swing.JFrame f;

        public ListaDxccActionListener(javax.swing.JFrame f) {
            super();
            this.f = f;
        }

        /**
         * Same refresh as the QSO list handler, without the recalculation question.
         */
        public void actionPerformed(java.awt.event.ActionEvent e) {
            variabiliGlobali.flagScambio = 0;
            new formListaDxcc(f);
            gestione_db.mostraMolti(formPrincipale.this.modListMolt);
            formPrincipale.this.aggiornaRiepilogo();
            procGenerale.svuotaTabella(formPrincipale.this.mod);
            gestione_db.aggiornaRigaLog(formPrincipale.this.mod);
            gestione_db.leggiSeriale();

            if (variabiliGlobali.flagScambio != 0) {
                formPrincipale.this.lbProgressivo.setText(procGenerale.formattaSeriale(
                        variabiliGlobali.serialeContest));
            }
            txtCall.requestFocus();
        }
    }

    protected class CancellaActionListener implements java.awt.event.ActionListener {

        private javax.swing.JFrame f;

        public CancellaActionListener(javax.swing.JFrame f) {
            super();
            this.f = f;
        }

        /**
         * Opens the same contest dialog as Apri but with its last argument false; nothing on the
         * form is refreshed afterwards.
         */
        public void actionPerformed(java.awt.event.ActionEvent e) {
            variabiliGlobali.flagScambio = 0;
            new apriContest(f, false, false);
            txtCall.requestFocus();
        }
    }

    // chiude l'applicazione
    protected class ExitActionListener implements java.awt.event.ActionListener {

        public ExitActionListener() {
            super();
        }

        /**
         * Ends the program at once, without stopping a running audio capture.
         */
        public void actionPerformed(java.awt.event.ActionEvent e) {

            System.exit(0);
        }
    }

    protected class EsportaEdiActionListener implements java.awt.event.ActionListener {

        private javax.swing.JFrame f;

        public EsportaEdiActionListener(javax.swing.JFrame f) {
            super();
            this.f = f;
        }

        /**
         * formDatiContest with mode 1 serves the EDI/Cabrillo export; ApriInfoActionListener uses
         * mode 0 for editing contest data.
         */
        public void actionPerformed(java.awt.event.ActionEvent e) {
            new formDatiContest(f, 1);
            txtCall.requestFocus();
        }
    }

    protected class ApriInfoActionListener implements java.awt.event.ActionListener {

        private javax.swing.JFrame f;

        public ApriInfoActionListener(javax.swing.JFrame f) {
            super();
            this.f = f;
        }

        /**
         * After editing contest data, the own call and locator labels and the summary are
         * refreshed, since those values may have changed.
         */
        public void actionPerformed(java.awt.event.ActionEvent e) {
            new formDatiContest(f, 0);
            lbNominativo.setText(variabiliGlobali.callContest);
            lbLocatore.setText(variabiliGlobali.locContest);
            formPrincipale.this.aggiornaRiepilogo();

            txtCall.requestFocus();
        }
    }

    protected class SendDeclaredOnLine implements java.awt.event.ActionListener {

        public SendDeclaredOnLine() {
            super();
        }

        /**
         * Exceptions from the send are printed; nothing is shown to the operator.
         */
        public void actionPerformed(java.awt.event.ActionEvent e) {
            try {
                URLConnectionReader.invia(null);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    protected class AboutActionListener implements java.awt.event.ActionListener {

        private javax.swing.JFrame f;

        public AboutActionListener(javax.swing.JFrame f) {
            super();
            this.f = f;
        }

        public void actionPerformed(java.awt.event.ActionEvent e) {
            new frmAbout(f);
            txtCall.requestFocus();
        }
    }

    protected class TastiActionListener implements java.awt.event.ActionListener {

        private javax.swing.JFrame f;

        public TastiActionListener(javax.swing.JFrame f) {
            super();
            this.f = f;
        }

        public void actionPerformed(java.awt.event.ActionEvent e) {
            new frmHelp(f);
            txtCall.requestFocus();
        }
    }

    protected class IacBonusActionListener implements java.awt.event.ActionListener {

        private javax.swing.JFrame f;

        public IacBonusActionListener(javax.swing.JFrame f) {
            super();
            this.f = f;
        }

        public void actionPerformed(java.awt.event.ActionEvent e) {
            // apre la mappa una sola volta
            if (variabiliGlobali.iacB == 0) {
                // The map is created only while iacB is 0, and iacB then becomes 1, so later
                // clicks do nothing and each saved QSO reloads this same window.
                fmB = new mappaIac(f);
                variabiliGlobali.iacB = 1;
            }

        }
    }

    protected class PostContestActionListener implements java.awt.event.ActionListener {

        public PostContestActionListener() {
            super();
        }

        /**
         * Runs along with postcontest's item listener; both send focus to the time field when the
         * item is checked.
         */
        public void actionPerformed(java.awt.event.ActionEvent e) {
            formPrincipale.this.txtOra.requestFocus();
        }
    }

    protected class RicaDxccActionListener implements java.awt.event.ActionListener {

        private javax.swing.JFrame f;

        public RicaDxccActionListener(javax.swing.JFrame f) {
            super();
            this.f = f;
        }

        /**
         * First recalculates DXCC prefixes (progressBar with true), then optionally the log; the
         * table and lists are refreshed only when the operator chooses to recalculate.
         */
        public void actionPerformed(java.awt.event.ActionEvent e) {
            msgBox.boxInfo(
                    "ATTENZIONE: la procedura richiede alcuni secondi, non interromperla prima del termine!",
                    "Ricalcolo paesi DXCC.");
            new progressBar(this.f,true);
            msgBox.boxInfo("Fatto!",
                    "Ricalcolo paesi dxcc.");
            int rit = msgBox.boxQuestion("Vuoi procedere al ricalcolo del log?",
                    "Ricalcolo punteggio");
            if (rit == 0) {
                msgBox.boxInfo("ATTENZIONE: la procedura richiede alcuni secondi!",
                        "Ricalcolo log.");
                new progressBar(this.f,false);
                formPrincipale.this.settaEtichetteListaMolti();
                msgBox.boxInfo("Fatto!",
                        "Ricalcolo log.");

                procGenerale.svuotaTabella(formPrincipale.this.mod);
                gestione_db.aggiornaRigaLog(formPrincipale.this.mod);
                gestione_db.mostraMolti(formPrincipale.this.modListMolt);
                formPrincipale.this.aggiornaRiepilogo();
            }

            txtCall.requestFocus();
        }
    }

    protected class RicaLogActionListener implements java.awt.event.ActionListener {

        private javax.swing.JFrame f;

        public RicaLogActionListener(javax.swing.JFrame f) {
            super();
            this.f = f;
        }

        /**
         * Recalculates the log without asking, then reloads the table, multipliers and summary.
         */
        public void actionPerformed(java.awt.event.ActionEvent e) {
            msgBox.boxInfo(
                    "ATTENZIONE: la procedura richiede alcuni secondi, non interromperla prima del termine!",
                    "Ricalcolo log.");
            new progressBar(this.f,false);
            formPrincipale.this.settaEtichetteListaMolti();

            msgBox.boxInfo("Fatto!",
                    "Ricalcolo log.");

            procGenerale.svuotaTabella(formPrincipale.this.mod);
            gestione_db.aggiornaRigaLog(formPrincipale.this.mod);
            gestione_db.mostraMolti(formPrincipale.this.modListMolt);
            formPrincipale.this.aggiornaRiepilogo();

            txtCall.requestFocus();

        }
    }

    protected class EsportaAdifActionListener implements java.awt.event.ActionListener {

        /**
         * Types below 100 use the VHF ADIF export and type 100 and above the HF one; an
         * IOException is only printed, with no message and no focus change.
         */
        public void actionPerformed(java.awt.event.ActionEvent e) {
            try {
                if (variabiliGlobali.tipoContest < 100) {
                    gestione_db.esportaAdif();
                } else {
                    gestione_db.esportaHfAdif();
                }
                msgBox.boxInfo("Fatto!",
                        "Export adif");
                txtCall.requestFocus();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    protected class EsportaAdiActionListener implements java.awt.event.ActionListener {

        /**
         * Same split as the ADIF export; type 100 and above write the same HF ADIF file for both
         * menu items.
         */
        public void actionPerformed(java.awt.event.ActionEvent e) {
            try {
                if (variabiliGlobali.tipoContest < 100) {
                    gestione_db.esportaAdi();
                } else {
                    gestione_db.esportaHfAdif();
                }

                msgBox.boxInfo("Fatto!",
                        "Export adi");
                txtCall.requestFocus();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    protected class AzzeraLogActionListener implements java.awt.event.ActionListener {

        /**
         * Needs two yes answers (0); cancelling the first returns at once, and a non-zero second
         * answer skips the reset.
         */
        public void actionPerformed(java.awt.event.ActionEvent e) {
            int rit;
            // emette messaggio di conferma
            rit = msgBox.boxQuestion(
                    "ATTENZIONE; Sei sicuro di azzerare il log?",
                    "Azzeramento log");

            if (rit == 0) {
                rit = msgBox.boxQuestion(
                        "ATTENZIONE; tutti i qso andranno persi. \r\n Vuoi continuare?",
                        "Azzeramento log");
            } else {
                return;
            }

            // After the log is cleared the contest's audio folder is deleted; a failure there is
            // printed and the reset goes on.
            if (rit == 0) {
                // azzera il log e cancella la cartella audio
                gestione_db.azzeraLog();
                File cartellaAudio = new File(variabiliGlobali.pathAudio);
                try {
                    gestione_db.cancellaFile(cartellaAudio);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                // reinizializza la finestra principale
                gestione_db.caricaDefault();
                // aggiornaMaschera already zeroes the totals before computing its summary, so the
                // three assignments below repeat that.
                formPrincipale.this.aggiornaMaschera();
                variabiliGlobali.totQrb = 0;
                variabiliGlobali.totFatti = 0;
                variabiliGlobali.totMolt = 0;
            }
        }
    }

    protected class ImportaEdiActionListener implements java.awt.event.ActionListener {

        private javax.swing.JFrame f;

        public ImportaEdiActionListener(javax.swing.JFrame f) {
            super();
            this.f = f;
        }

        public void actionPerformed(java.awt.event.ActionEvent e) {
            // Shows the EDI import dialog, then offers recalculation and always reloads
            // multipliers, summary, table and serial.
            new apriImportaEdi(f);
            int rit;

            rit = msgBox.boxQuestion(
                    "Vuoi procedere al ricalcolo del log?",
                    "Ricalcolo punteggio");
            if (rit == 0) {
                msgBox.boxInfo(
                        "ATTENZIONE: la procedura richiede alcuni secondi!",
                        "Ricalcolo log.");
                new progressBar(this.f,false);

                formPrincipale.this.settaEtichetteListaMolti();
                msgBox.boxInfo("Fatto!",
                        "Ricalcolo log.");

            }
            gestione_db.mostraMolti(formPrincipale.this.modListMolt);
            formPrincipale.this.aggiornaRiepilogo();
            procGenerale.svuotaTabella(formPrincipale.this.mod);
            gestione_db.aggiornaRigaLog(formPrincipale.this.mod);
            gestione_db.leggiSeriale();
            formPrincipale.this.lbProgressivo.setText(procGenerale.formattaSeriale(variabiliGlobali.serialeContest));

            txtCall.requestFocus();

        }
    }

    // salva la configurazione e avvia JChatHqb
    protected class ChatActionListener implements java.awt.event.ActionListener {

        public ChatActionListener() {
            super();
        }

        /**
         * Writes the current settings with gestXml.salvaXml, then launches a separate jar through
         * "cmd.exe /C", which exists only on Windows; the process handle is kept in proc and not
         * waited on.
         */
        public void actionPerformed(java.awt.event.ActionEvent e) {
            try {
                String cmdJchat[] = new String[3];
                cmdJchat[0] = "cmd.exe";
                cmdJchat[1] = "/C";
                cmdJchat[2] = "java -jar JChatHqb.jar";

                gestXml.salvaXml();

                Runtime rt = Runtime.getRuntime();
                proc = rt.exec(cmdJchat);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    // avvia JClusterHqb
    protected class ClusterActionListener implements java.awt.event.ActionListener {

        public ClusterActionListener() {
            super();
        }

        /**
         * Launches another jar the same way without writing settings first; an IOException, for
         * example when cmd.exe is missing, is printed.
         */
        public void actionPerformed(java.awt.event.ActionEvent e) {
            try {
                String cmdLcluster[] = new String[3];
                cmdLcluster[0] = "cmd.exe";
                cmdLcluster[1] = "/C";
                cmdLcluster[2] = "java -jar JClusterHqb.jar";

                Runtime rt = Runtime.getRuntime();
                proc = rt.exec(cmdLcluster);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

	// adatta etichette, modi e menu al tipo di contest selezionato
	public void configuraMaschera() {
		// Per-type form setup: exchange field and captions, mode list, help texts, menu enablement
		// and the multiplier list title. A type with no case here leaves every control as it was.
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
			
			// Type 2 adds two digital modes only when the current frequency is 50; on other bands
			// the combo has four items.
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
			// Types 2, 8, 51 and 52 hide the serial label; the progressive handler forces "1" for
			// several of them.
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
			// Types 5 and 18 have a single mode, so F9 and F11 are disabled for them in the call
			// field handler.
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
			// Type 8 widens the code field to 90 pixels for the longer code typed there.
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
			// Type 10 hides the total, DXCC and multiplier labels; aggiornaRiepilogo shows
			// multipliers in lblMedia instead.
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
			// Type 17 labels the frequency as "Band", because F5 only flips it between 50 and 144.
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
			// Type 30 renames the locator caption to "SQUARE"; the locator Enter handler completes
			// squares for it.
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
			// Type 100 uses the locator field for a code, so verificaDati skips locator checks for
			// types 100 and above, and the locator options are disabled.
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
		

	public void nuovoContest() {
		// Same loading sequence as the startup branch for an opened contest: defaults, serial, XML
		// settings, then the registration record and its network send.
		gestione_db.caricaDefault();
		gestione_db.leggiSeriale();
		gestXml.salvaXml();
		gestione_db.leggiRegSoftware();
		// se il software e' registrato prova ad inviare la versione al sito
		if (variabiliGlobali.regOnLine > 0) {
			try {
				URLConnectionReader.inviaSoftware();
				gestione_db.aggVersSoftware();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void aggiornaMaschera() {
		// setColumnIdentifiers rebuilds the table columns and drops their widths, so
		// larghezzaColonne must follow it.
		mod.setColumnIdentifiers(intestazioneTabella());
		larghezzaColonne();
		// inizializzaMaschera reads serial and frequency loaded before this call and resets the
		// entry fields.
		inizializzaMaschera();
		// imposta i totali a 0
		variabiliGlobali.totQrb = 0;
		// Totals are zeroed before configuraMaschera and aggiornaRiepilogo so the summary does not
		// show the previous contest's values; ApriActionListener reloads them after this method
		// returns.
		variabiliGlobali.totFatti = 0;
		variabiliGlobali.totMolt = 0;
		configuraMaschera();
		gestione_db.mostraMolti(modListMolt);
		aggiornaRiepilogo();

	}

	// intestazione delle colonne della tabella in base al tipo di contest
	private Vector<String> intestazioneTabella() {
		// Every layout starts with SER and CALL and ends with ORA, so column 0 always holds the id
		// that the double-click handler parses.
		@SuppressWarnings("unchecked")
		Vector<String> testaCol = new Vector<>();
		testaCol.add("SER");
		testaCol.add("CALL");
		// Column counts per type: 7 for type 100, 8 for the default and most types, 9 for 11, 14
		// and 55, 10 for 52; larghezzaColonne must not address an index beyond these.
		switch (variabiliGlobali.tipoContest) {
		case 2:
		case 51:
		testaCol.add("PROG");
		testaCol.add("LOCATORE");
		testaCol.add("PUNTI");	
		testaCol.add("RX");
		testaCol.add("DXCC");
		break;
		case 3:
		case 53:
		testaCol.add("PROG");
		testaCol.add("LOCATORE");
		testaCol.add("QRB");	
		testaCol.add("RX");
		testaCol.add("SEZ");
		break;
		case 10:
		case 4:
			testaCol.add("PROG");
			testaCol.add("LOCATORE");
			testaCol.add("PUNTI");	
			testaCol.add("RX");
			testaCol.add("MOLT");
			break;
		case 18:
		case 5:
		testaCol.add("PROG");
		testaCol.add("LOCATORE");
		testaCol.add("PUNTI");	
		testaCol.add("RX");
		testaCol.add("AREA");
		break;
		case 8:
		testaCol.add("PROG");
		testaCol.add("LOCATORE");
		testaCol.add("PUNTI");	
		testaCol.add("RX");
		testaCol.add("BONUS");
		break;
		case 7:
			testaCol.add("QRB");
			testaCol.add("LOCATORE");
			testaCol.add("PUNTI");	
			testaCol.add("RX");
			testaCol.add("DXCC");
			break;
		case 11:
		case 55:
		testaCol.add("PROG");
		testaCol.add("LOCATORE");
		testaCol.add("QRB");	
		testaCol.add("PV");
		testaCol.add("DXCC");
		testaCol.add("MODO");
		break;
		case 14:
		testaCol.add("PROG");
		testaCol.add("LOCATORE");
		testaCol.add("QRB");	
		testaCol.add("PV");
		testaCol.add("RX");
		testaCol.add("MODO");
		break;
		case 30:
		testaCol.add("PROG");
		testaCol.add("CODICE");
		testaCol.add("PUNTI");
		testaCol.add("RX");
		testaCol.add("DXCC");
		break;
		case 100:
		testaCol.add("PROG");
		testaCol.add("CODICE");
		testaCol.add("RX");
		testaCol.add("DXCC");
		break;
		case 52:
			testaCol.add("PROG");
			testaCol.add("LOCATORE");
			testaCol.add("QRB");	
			testaCol.add("PUNTI");	
			testaCol.add("RX");
			testaCol.add("COD");
			testaCol.add("DXCC");
			break;
		case 17:
			testaCol.add("PROG");
			testaCol.add("LOCATORE");
			testaCol.add("QRB");	
			testaCol.add("RX");
			testaCol.add("FREQ");
			break;
		default: 
			testaCol.add("PROG");
			testaCol.add("LOCATORE");
			testaCol.add("QRB");	
			testaCol.add("RX");
			testaCol.add("DXCC");
			break;
		}
		testaCol.add("ORA");
		return testaCol;
	}

	// larghezza delle colonne della tabella in base al tipo di contest
	private void larghezzaColonne() {
		// Columns 0 to 3 exist in every layout, so they are set before the switch; the per-type
		// branches then set only indices that their header list contains.
		tabella.getColumnModel().getColumn(0).setResizable(false);
		tabella.getColumnModel().getColumn(0).setPreferredWidth(30);
		tabella.getColumnModel().getColumn(1).setPreferredWidth(85);
		tabella.getColumnModel().getColumn(2).setPreferredWidth(30);
		tabella.getColumnModel().getColumn(3).setPreferredWidth(60);
		// The 8-column types also size index 7; types 3 and 53 have 8 columns as well.
		switch (variabiliGlobali.tipoContest) {
		case 1:
		case 2:
		case 12:
		case 13:
		case 16:
		case 20:
			tabella.getColumnModel().getColumn(4).setPreferredWidth(30);
			tabella.getColumnModel().getColumn(5).setPreferredWidth(30);
			tabella.getColumnModel().getColumn(6).setPreferredWidth(30);
			tabella.getColumnModel().getColumn(7).setPreferredWidth(40);
			break;
		//-----------------------------------------------
		case 3:
		case 53:
			tabella.getColumnModel().getColumn(4).setPreferredWidth(30);
			tabella.getColumnModel().getColumn(5).setPreferredWidth(30);
			tabella.getColumnModel().getColumn(6).setPreferredWidth(30);
			tabella.getColumnModel().getColumn(7).setPreferredWidth(30);
			break;
		//-----------------------------------------------
		case 11:
		case 14:
		case 55:
			tabella.getColumnModel().getColumn(4).setPreferredWidth(30);
			tabella.getColumnModel().getColumn(5).setPreferredWidth(30);
			tabella.getColumnModel().getColumn(6).setPreferredWidth(30);
			tabella.getColumnModel().getColumn(7).setPreferredWidth(30);
			tabella.getColumnModel().getColumn(8).setPreferredWidth(40);
			break;
		// Type 52 has 10 columns, so indices up to 9 are valid only here.
		case 52:
			tabella.getColumnModel().getColumn(4).setPreferredWidth(30);
			tabella.getColumnModel().getColumn(5).setPreferredWidth(30);
			tabella.getColumnModel().getColumn(6).setPreferredWidth(30);
			tabella.getColumnModel().getColumn(7).setPreferredWidth(30);
			tabella.getColumnModel().getColumn(8).setPreferredWidth(40);
			tabella.getColumnModel().getColumn(9).setPreferredWidth(40);
			break;
		// Sizes only up to index 6; any higher column keeps the default width.
		default:
			tabella.getColumnModel().getColumn(4).setPreferredWidth(30);
			tabella.getColumnModel().getColumn(5).setPreferredWidth(30);
			tabella.getColumnModel().getColumn(6).setPreferredWidth(30);
			break;
		}
	}

	// aggiorna le stringhe dei totali in base al tipo di contest
	public void aggiornaRiepilogo() {

		// Fills the summary labels per type; the QSO count is serialeContest - 1 because the
		// serial already holds the number of the next QSO, e.g. 13 means 12 logged.
		switch (variabiliGlobali.tipoContest) {
		case 1:
		case 13:
		case 20:
		case 12:
		case 54:
			lblDeclared.setVisible(true);
			lblMedia.setVisible(true);
			lblQrb.setVisible(true);

			lblQso.setText("QSO: " + Integer.toString(variabiliGlobali.serialeContest - 1));
			lblQrb.setText("QRB: " + Integer.toString(variabiliGlobali.Qrb));
			lblMolti.setText(Integer.toString(variabiliGlobali.totMolt));
			lblTotale.setVisible(true);

			// The serial > 1 guard avoids dividing by zero before the first QSO; the division is
			// integer, so 1000 km over 3 QSOs shows 333.
			if (variabiliGlobali.serialeContest > 1) {
				int xx = Math.round(variabiliGlobali.totQrb / (variabiliGlobali.serialeContest - 1));
				lblMedia.setText("Med: " + Integer.toString(xx));
			}

			lblTotale.setText("Tot QRB: " + Integer.toString(variabiliGlobali.totQrb));
			lblDeclared.setText("DECLARED: " + Integer.toString(variabiliGlobali.totPunti));

			break;

		case 2:
		case 51:

			lblDeclared.setVisible(true);
			lblMedia.setVisible(true);
			lblQrb.setVisible(true);

			lblQso.setText("QSO: " + Integer.toString(variabiliGlobali.serialeContest - 1));
			lblQrb.setText("QRB: " + Integer.toString(variabiliGlobali.Qrb));
			lblTotale.setVisible(false);

			if (variabiliGlobali.serialeContest > 1) {
				int xx = Math.round(variabiliGlobali.totQrb / (variabiliGlobali.serialeContest - 1));
				lblMedia.setText("Med: " + Integer.toString(xx));
			}

			lblTotale.setText("Tot QRB: " + Integer.toString(variabiliGlobali.totQrb));
			lblDeclared.setText("DECLARED: " + Integer.toString(variabiliGlobali.totPunti));

			break;

		case 53:

		case 3:
			lblDeclared.setVisible(true);
			lblMedia.setVisible(true);
			lblQrb.setVisible(true);

			lblQso.setText("QSO: " + Integer.toString(variabiliGlobali.serialeContest - 1));
			lblQrb.setText("QRB: " + Integer.toString(variabiliGlobali.Qrb));
			lblMolti.setText(Integer.toString(variabiliGlobali.totMolt));
			lblTotale.setVisible(true);

			if (variabiliGlobali.serialeContest > 1) {
				int xx = Math.round(variabiliGlobali.totQrb / (variabiliGlobali.serialeContest - 1));
				lblMedia.setText("Med: " + Integer.toString(xx));
			}
			// Types 3 and 53 multiply points by at least 1, e.g. 120 points with 0 multipliers
			// gives 120 and with 5 gives 600.
			int yy = variabiliGlobali.totPunti * Math.max(variabiliGlobali.totMolt, 1);
			lblTotale.setText("Tot QRB: " + Integer.toString(variabiliGlobali.totQrb));
			lblDeclared.setText("DECLARED: " + Integer.toString(yy));

			break;

		case 8:
			lblDeclared.setVisible(true);
			lblMedia.setVisible(true);
			lblQrb.setVisible(true);

			lblQso.setText("QSO: " + Integer.toString(variabiliGlobali.serialeContest - 1));
			lblQrb.setText("QRB: " + Integer.toString(variabiliGlobali.Qrb));
			lblMolti.setText(Integer.toString(variabiliGlobali.totMolt_12));
			lblTotale.setVisible(true);

			if (variabiliGlobali.serialeContest > 1) {
				int xx = Math.round(variabiliGlobali.totQrb / (variabiliGlobali.serialeContest - 1));
				lblMedia.setText("Med: " + Integer.toString(xx));
			}
			if (variabiliGlobali.totMolt == 0)
				variabiliGlobali.totMolt = 1;

			// Type 8 takes the 1296-band counters: multipliers x distance, or just the distance
			// when there are no multipliers, then adds totPunti, e.g. 3 x 200 + 50 = 650.
			int yx;
			if (variabiliGlobali.totMolt_12 == 0)
				yx = variabiliGlobali.totQrb_12;
			else
				yx = variabiliGlobali.totMolt_12 * variabiliGlobali.totQrb_12;
			yx = yx + variabiliGlobali.totPunti;

			lblTotale.setText("Tot QRB: " + Integer.toString(variabiliGlobali.totQrb));
			lblDeclared.setText("DECLARED: " + Integer.toString(yx));

			break;

		case 4:
			lblDeclared.setVisible(true);
			lblMedia.setVisible(false);
			lblQrb.setVisible(true);

			lblQso.setText("QSO: " + Integer.toString(variabiliGlobali.serialeContest - 1));
			// Type 4 shows points in the QRB label and hides the average, the multipliers and the
			// total.
			lblQrb.setText("Punti: " + Integer.toString(variabiliGlobali.Qrb));
			lblMolti.setVisible(false);
			lblTotale.setVisible(false);

			// declared
			lblDeclared.setText("DECLARED: " + Integer.toString(variabiliGlobali.totPunti));
			break;

		case 5:
		case 18:
			lblDeclared.setVisible(true);
			lblMedia.setVisible(true);
			lblQrb.setVisible(true);

			lblQso.setText("QSO: " + Integer.toString(variabiliGlobali.serialeContest - 1));
			lblQrb.setText("QRB: " + Integer.toString(variabiliGlobali.Qrb));
			lblMolti.setText("");
			lblTotale.setVisible(true);

			if (variabiliGlobali.serialeContest > 1) {
				int xx = Math.round(variabiliGlobali.totQrb / (variabiliGlobali.serialeContest - 1));
				lblMedia.setText("Med: " + Integer.toString(xx));
			}

			lblTotale.setText("Tot QRB: " + Integer.toString(variabiliGlobali.totQrb));
			lblDeclared.setText("DECLARED: " + Integer.toString(variabiliGlobali.totPunti));

			break;

		case 6:

			lblDeclared.setVisible(true);
			lblMedia.setVisible(true);
			lblQrb.setVisible(true);

			lblQso.setText("QSO: " + Integer.toString(variabiliGlobali.serialeContest - 1));
			lblQrb.setText("QRB: " + Integer.toString(variabiliGlobali.Qrb));

			// Type 6 uses the 432 counters for any frequency except 1296, so the summary follows
			// the F7 and F8 band switch.
			if (variabiliGlobali.freqContest != 1296) {
				lblMolti.setText(Integer.toString(variabiliGlobali.totMolt_432));

				lblTotale.setVisible(true);

				if (variabiliGlobali.serialeContest > 1) {
					int xx = Math.round(variabiliGlobali.totQrb_432 / (variabiliGlobali.serialeContest - 1));
					lblMedia.setText("Med: " + Integer.toString(xx));
				}

				lblTotale.setText("Tot QRB: " + Integer.toString(variabiliGlobali.totQrb_432));
				lblDeclared.setText(
						"DECLARED: " + Integer.toString(variabiliGlobali.totPunti_432 * variabiliGlobali.totMolt_432));
			} else {
				lblMolti.setText(Integer.toString(variabiliGlobali.totMolt_12));

				lblTotale.setVisible(true);

				if (variabiliGlobali.serialeContest > 1) {
					int xx = Math.round(variabiliGlobali.totQrb_12 / (variabiliGlobali.serialeContest - 1));
					lblMedia.setText("Med: " + Integer.toString(xx));
				}

				lblTotale.setText("Tot QRB: " + Integer.toString(variabiliGlobali.totQrb_12));
				lblDeclared
						.setText("DECLARED: " + Integer.toString(variabiliGlobali.totPunti_12 * variabiliGlobali.totMolt_12));
			}
			break;

		case 7:
			lblDeclared.setVisible(true);
			lblMedia.setVisible(true);
			lblQrb.setVisible(true);
			lblQso.setText("QSO: " + Integer.toString(variabiliGlobali.serialeContest - 1));
			lblQrb.setText("QRB: " + Integer.toString(variabiliGlobali.Qrb));
			lblMolti.setText(Integer.toString(variabiliGlobali.totMolt));

			lblTotale.setVisible(false);
			// For type 7 lblMedia shows multipliers and lblMolti the DXCC count; the score is
			// points x multipliers x DXCC, e.g. 10 x 4 x 2 = 80.
			lblMedia.setText("Molti: " + Integer.toString(variabiliGlobali.totMolt));
			lblMolti.setText(Integer.toString(variabiliGlobali.totDxcc));

			lblQrb.setText("Punti: " + Integer.toString(variabiliGlobali.totPunti));
			lblDeclared.setText("DECLARED: "
					+ Integer.toString(variabiliGlobali.totPunti * variabiliGlobali.totMolt * variabiliGlobali.totDxcc));
			break;

		case 10:
			lblDeclared.setVisible(true);
			lblMedia.setVisible(true);
			lblQrb.setVisible(true);
			lblQso.setText("QSO: " + Integer.toString(variabiliGlobali.serialeContest - 1));
			lblQrb.setText("QRB: " + Integer.toString(variabiliGlobali.Qrb));
			lblMolti.setText(Integer.toString(variabiliGlobali.totMolt));

			lblTotale.setVisible(false);
			lblMedia.setText("Molti: " + Integer.toString(variabiliGlobali.totMolt));

			// Types 10, 14 and 55 declare points x multipliers; a total with no multiplier yet is
			// therefore 0.
			lblQrb.setText("Punti: " + Integer.toString(variabiliGlobali.totPunti));
			lblDeclared
					.setText("DECLARED: " + Integer.toString(variabiliGlobali.totPunti * variabiliGlobali.totMolt));
			break;

		case 11:
			lblDeclared.setVisible(true);
			lblMedia.setVisible(true);
			lblQrb.setVisible(true);
			lblQso.setText("QSO: " + Integer.toString(variabiliGlobali.serialeContest - 1));
			lblQrb.setText("QRB: " + Integer.toString(variabiliGlobali.Qrb));
			lblMolti.setText(Integer.toString(variabiliGlobali.totMolt));
			lblTotale.setVisible(true);

			lblMedia.setText("Molti: " + Integer.toString(variabiliGlobali.totMolt));
			lblMolti.setText(Integer.toString(variabiliGlobali.totDxcc));

			lblQrb.setText("Punti: " + Integer.toString(variabiliGlobali.totPunti));
			lblTotale.setText("Tot QRB: " + Integer.toString(variabiliGlobali.totQrb));
			lblDeclared
					.setText("DECLARED: " + Integer.toString(variabiliGlobali.totPunti * variabiliGlobali.totMolt));
			break;

		case 14:
			lblDeclared.setVisible(true);
			lblMedia.setVisible(true);
			lblQrb.setVisible(true);
			lblQso.setText("QSO: " + Integer.toString(variabiliGlobali.serialeContest - 1));
			lblQrb.setText("QRB: " + Integer.toString(variabiliGlobali.Qrb));
			lblMolti.setText(Integer.toString(variabiliGlobali.totMolt));

			lblTotale.setVisible(false);
			lblMedia.setText("Molti: " + Integer.toString(variabiliGlobali.totMolt));

			lblQrb.setText("Punti: " + Integer.toString(variabiliGlobali.totPunti));
			lblDeclared
					.setText("DECLARED: " + Integer.toString(variabiliGlobali.totPunti * variabiliGlobali.totMolt));
			break;

		case 15:
			lblDeclared.setVisible(true);
			lblMedia.setVisible(true);
			lblQrb.setVisible(true);

			lblQso.setText("QSO: " + Integer.toString(variabiliGlobali.serialeContest - 1));
			lblQrb.setText("QRB: " + Integer.toString(variabiliGlobali.Qrb));
			lblMolti.setText(Integer.toString(variabiliGlobali.totMolt));
			lblTotale.setVisible(true);

			if (variabiliGlobali.serialeContest > 1) {
				int xx = Math.round(variabiliGlobali.totQrb / (variabiliGlobali.serialeContest - 1));
				lblMedia.setText("Med: " + Integer.toString(xx));
			}

			lblTotale.setText("Tot QRB: " + Integer.toString(variabiliGlobali.totQrb));
			lblDeclared.setText(
					"DECLARED: " + Integer.toString(variabiliGlobali.totPunti * variabiliGlobali.totMolt));

			break;

		case 16:
			lblDeclared.setVisible(true);
			lblMedia.setVisible(true);
			lblQrb.setVisible(true);

			lblQso.setText("QSO: " + Integer.toString(variabiliGlobali.serialeContest - 1));
			lblQrb.setText("QRB: " + Integer.toString(variabiliGlobali.Qrb));
			lblMolti.setText(Integer.toString(variabiliGlobali.totMolt));
			lblTotale.setVisible(true);

			if (variabiliGlobali.serialeContest > 1) {
				int xx = Math.round(variabiliGlobali.totQrb / (variabiliGlobali.serialeContest - 1));
				lblMedia.setText("Med: " + Integer.toString(xx));
			}

			lblTotale.setText("Tot QRB: " + Integer.toString(variabiliGlobali.totQrb));
			lblDeclared.setText("DECLARED: " + Integer.toString(variabiliGlobali.totPunti));

			break;
			
		case 17:
			lblDeclared.setVisible(true);
			lblMedia.setVisible(true);
			lblQrb.setVisible(true);
			
			lblQso.setText("QSO: " + Integer.toString(variabiliGlobali.serialeContest - 1));
			lblQrb.setText("QRB: " + Integer.toString(variabiliGlobali.Qrb));
			lblTotale.setVisible(true);
			
			if (variabiliGlobali.serialeContest > 1) {
				int xx = Math.round(variabiliGlobali.totQrb / (variabiliGlobali.serialeContest - 1));
				lblMedia.setText("Med: " + Integer.toString(xx));
			}
			
			lblTotale.setText("Tot QRB: " + Integer.toString(variabiliGlobali.totQrb));
			lblDeclared.setText("DECLARED: " + Integer.toString(variabiliGlobali.totPunti));
			
			break;

		// Types 30 and 100 show only the QSO and multiplier counts; no score is computed.
		case 30:
			lblQso.setText("QSO: " + Integer.toString(variabiliGlobali.serialeContest - 1));
			lblMolti.setText(Integer.toString(variabiliGlobali.totMolt));
			lblTotale.setVisible(false);
			lblDeclared.setVisible(false);
			lblMedia.setVisible(false);
			lblQrb.setVisible(false);
			break;

		case 52:
			lblDeclared.setVisible(true);
			lblMedia.setVisible(true);
			lblQrb.setVisible(true);

			lblQso.setText("QSO: " + Integer.toString(variabiliGlobali.serialeContest - 1));
			lblQrb.setText("QRB: " + Integer.toString(variabiliGlobali.Qrb));
			lblMolti.setText(Integer.toString(variabiliGlobali.totMolt));
			lblTotale.setVisible(true);

			if (variabiliGlobali.serialeContest > 1) {
				int xx = Math.round(variabiliGlobali.totQrb / (variabiliGlobali.serialeContest - 1));
				lblMedia.setText("Med: " + Integer.toString(xx));
			}

			lblTotale.setText("Tot QRB: " + Integer.toString(variabiliGlobali.totQrb));
			lblDeclared.setText("DECLARED: " + Integer.toString(variabiliGlobali.totPunti));

			break;

		case 55:
			lblDeclared.setVisible(true);
			lblMedia.setVisible(true);
			lblQrb.setVisible(true);
			lblQso.setText("QSO: " + Integer.toString(variabiliGlobali.serialeContest - 1));
			lblQrb.setText("QRB: " + Integer.toString(variabiliGlobali.Qrb));
			lblMolti.setText(Integer.toString(variabiliGlobali.totMolt));
			lblTotale.setVisible(true);

			lblMedia.setText("Molti: " + Integer.toString(variabiliGlobali.totMolt));
			lblMolti.setText(Integer.toString(variabiliGlobali.totDxcc));

			lblQrb.setText("Punti: " + Integer.toString(variabiliGlobali.totPunti));
			lblTotale.setText("Tot QRB: " + Integer.toString(variabiliGlobali.totQrb));
			lblDeclared
					.setText("DECLARED: " + Integer.toString(variabiliGlobali.totPunti * variabiliGlobali.totMolt));
			break;

		case 70:
			lblDeclared.setVisible(true);
			lblMedia.setVisible(true);
			lblQrb.setVisible(true);

			lblQso.setText("QSO: " + Integer.toString(variabiliGlobali.serialeContest - 1));
			lblQrb.setText("QRB: " + Integer.toString(variabiliGlobali.Qrb));
			lblMolti.setText(Integer.toString(variabiliGlobali.totMolt));
			lblTotale.setVisible(true);

			if (variabiliGlobali.serialeContest > 1) {
				int xx = Math.round(variabiliGlobali.totQrb / (variabiliGlobali.serialeContest - 1));
				lblMedia.setText("Med: " + Integer.toString(xx));
			}

			lblTotale.setText("Tot QRB: " + Integer.toString(variabiliGlobali.totQrb));
			lblDeclared.setText("DECLARED: " + Integer.toString(variabiliGlobali.totPunti));

			break;

		case 100:
			lblQso.setText("QSO: " + Integer.toString(variabiliGlobali.serialeContest - 1));
			lblMolti.setText(Integer.toString(variabiliGlobali.totMolt));
			lblTotale.setVisible(false);
			lblDeclared.setVisible(false);
			lblMedia.setVisible(false);
			lblQrb.setVisible(false);
			break;

		}

	}


	/**
	 * Inizializza la form dei dati da inserire
	 */
	public void inizializzaMaschera() {

		// Formatta il seriale che verrà vissualizzato
		lbProgressivo.setText(procGenerale.formattaSeriale(variabiliGlobali.serialeContest));
		// Scrive nominativo e locatore dei parametri di configurazione
		lbNominativo.setText(variabiliGlobali.callContest);
		// Header labels are refreshed from the loaded configuration, so this method also works
		// after another contest has been opened.
		lbLocatore.setText(variabiliGlobali.locContest);
		// Frequenza e orario di sistema
		txtFreq.setText(Integer.toString(variabiliGlobali.freqContest));
		// Reformats dataOggi, the instant captured when the frame was built.
		oraLog = formatOra.format(dataOggi.getTime());
		txtOra.setText(oraLog);
		txtCall.setText("");
		txtProg.setText("");
		txtLocatore.setText("");
		// Hidden fields keep their text; creaRigaDb writes a single space for a hidden code field
		// anyway.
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
			txtRstx.setText("599");
			txtRsrx.setText("59");
			variabiliGlobali.modoContest = "SSB/CW";
		} else if (tmpModo == "CW/SSB") {
			txtRstx.setText("59");
			txtRsrx.setText("599");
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
		// Setting the row count to 0 empties the model before reloading, the same effect the
		// handlers get from svuotaTabella.
		mo.setRowCount(0);
		gestione_db.aggiornaRigaLog(mo);
	}

	/**
	 * Verifica che ci sia il codice di scambio (sezione, fascia, codice o
	 * provincia) richiesto dal tipo di contest
	 */
	public int verificaCodScambio() {
		// Returns 1 when the code is acceptable or the operator declines to re-enter it; otherwise
		// it returns the boxQuestion answer (0 for yes) or 0 for an invalid area.
		int esito = 1;

		switch (variabiliGlobali.tipoContest) {
		case 3:
		case 53:
			// Types 3 and 53 need exactly four characters and a non-zero value, e.g. "0012" passes
			// and "0000" or "12" asks; parseInt runs only once the length test has passed.
			if (txtCodScambio.getText().length() != 4
					|| Integer.parseInt(txtCodScambio.getText().trim()) == 0) {
				String msg = "Codice sezione mancante o errato!\r\nVuoi inserire il codice di sezione?";
				esito = msgBox.boxQuestion(msg, "Codice Sezione");
			}
			break;
		case 5:
		case 18:
			// Area for types 5 and 18 must be numeric and in 1..5, e.g. "3" passes and "0" or "6"
			// fails; the numeric check comes first so parseInt is reached only for digits.
			if (procGenerale.verificaStringa(txtCodScambio.getText().trim()) != 0
					|| Integer.parseInt(txtCodScambio.getText().trim()) > 5
					|| Integer.parseInt(txtCodScambio.getText().trim()) == 0) {
				msgBox.boxInfo("Valore fascia mancante o errato!", "Fascia");
				esito = 0;
			}
			break;
		case 8:
		case 52:
			// Types 8 and 52 only require a non-empty code.
			if (txtCodScambio.getText().length() == 0) {
				String msg = "Codice mancante o errato!\r\nVuoi inserire il codice?";
				esito = msgBox.boxQuestion(msg, "Codice I-QRP");
			}
			break;
		case 10:
		case 11:
		case 14:
		case 55:
			// Province types only require a non-empty value here; the content is checked by
			// verificaProvincia in the key handler.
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
		// Every check runs even after a failure, each showing its own box and taking focus, so the
		// last failing field ends up focused; the result is 0 if any check fails.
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
			// ATV types need a two-character report such as "P5".
			if (txtRstx.getText().trim().length() != 2) {
				msgBox.boxInfo("Manca il rapporto o il rapporto è errato", "Errore RSTX");
				txtRstx.setText("");
				txtRstx.requestFocus();
				esito = 0;
			}
		} else {
			// FT8 reports are free text of 1 to 5 characters, e.g. "-12"; other modes need a
			// non-empty numeric report.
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
			// The progressive must pass the numeric check; the focus handler puts "1" there for
			// types that do not exchange one.
			msgBox.boxInfo("Solo numeri", "Errore progressivo");
			txtProg.setText("");
			txtProg.requestFocus();
			esito = 0;
		}

		// VERIFICA LOCATORE
		if (variabiliGlobali.tipoContest != 10 && variabiliGlobali.tipoContest < 100) {
			// The locator is checked for types below 100 except 10: lengths outside 4..6 are
			// missing, 4 or 5 are incomplete (e.g. "JN61"), so only six characters reach
			// verificaLocatore.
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
			// An empty code becomes "XX", or a single space for types 8, 52 and 70; this runs
			// before creaRigaDb reads the field.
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
		// Resets the entry fields after a save or on F1 and always returns 0; the DXCC prefix is
		// cleared so the next call's lookup sets it again.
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
		
		// mIt9 is reset to 1 for every new QSO.
		variabiliGlobali.mIt9 = 1;

		// Unlike the mode listener and inizializzaMaschera, this chain keeps RTTY, JT6, PSK31,
		// FSK144 and JT65 under their own names in modoContest.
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
			txtRstx.setText("599");
			txtRsrx.setText("59");
			variabiliGlobali.modoContest = "SSB/CW";
		} else if (tmpModo == "CW/SSB") {
			txtRstx.setText("59");
			txtRsrx.setText("599");
			variabiliGlobali.modoContest = "CW/SSB";
		} else if (tmpModo == "FM") {
			txtRstx.setText("59");
			txtRsrx.setText("59");
			variabiliGlobali.modoContest = "FM";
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
		// A hidden code field is stored as a single space whatever its text, so stale text in a
		// hidden field never reaches the database.
		if (txtCodScambio.isVisible() == true) {
			tmpScambio = txtCodScambio.getText().toUpperCase().trim();
		} else {
			tmpScambio = " ";
		}

		if (chSez.isSelected() == true) {
			tmpSezRm = "1";
		}

		// For types 5 and 18 a numeric code of 5 also sets the section flag to "1", matching what
		// the checkbox writes into the field when selected.
		if (variabiliGlobali.tipoContest == 5 || variabiliGlobali.tipoContest == 18) {
			if (procGenerale.verificaStringa(tmpScambio) == 0 && Integer.parseInt(tmpScambio) == 5) {
				tmpSezRm = "1";
			}
		}

		// Type 7 stores "1" as the exchange for every QSO.
		if (variabiliGlobali.tipoContest == 7) {
			tmpScambio = "1";
		}

		// Dots typed in the time are turned into colons, e.g. "12.30.00" becomes "12:30:00".
		String tmpOra = txtOra.getText().replace(".", ":");
		rigaQso = Integer.toString(variabiliGlobali.serialeContest) + ";";
		rigaQso += txtData.getText().trim() + ";" + tmpOra;
		rigaQso += ";" + txtFreq.getText().trim() + ";" + tmpModo;
		rigaQso += ";" + txtCall.getText().toUpperCase().trim() + ";" + txtRstx.getText().trim();
		rigaQso += ";" + txtRsrx.getText().trim() + ";" + txtProg.getText().trim();
		rigaQso += ";" + txtLocatore.getText().toUpperCase().trim() + ";" + variabiliGlobali.dxcc;
		rigaQso += ";" + tmpScambio + ";" + tmpSezRm;
		// The last field records whether the recording option was selected when the QSO was saved.
		if (registraQso.isSelected() == true) {
			rigaQso += ";1";
		} else {
			rigaQso += ";0";
		}

		// The whole row is upper-cased, including the mode and the note-free fields, so lookups
		// and exports see one letter case.
		return rigaQso.toUpperCase();
	}

	/**
	 * Setta il nome delle colonne della lista dei molti
	 */
	private int settaEtichetteListaMolti() {

		// Restores the multiplier list title after a recalculation; types 10 and 14 get "Call -
		// PV" here, a shorter title than the one configuraMaschera sets.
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

		// Always returns 1; callers ignore the value.
		return 1;
	}


}
