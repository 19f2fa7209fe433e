/*
 * Shows a modal dialog for editing one logged QSO. The constructor places every widget at fixed
 * coordinates and adapts the mode list, the exchange-code field and the button visibility to
 * variabiliGlobali.tipoContest. It then calls gestione_db.caricaQsoMod with this instance and
 * shows the dialog, so it does not return until the dialog is disposed. actionPerformed checks the
 * reports with verificaDatiRST and the exchange code with verificaCodScambio, then saves with
 * salvaQsoMod, deletes with cancellaQsoMod, or just closes. A bottom strip plays fileAudioQso on a
 * background thread through AudioPlayer and PlayingTimer; isPlaying and isPause are shared between
 * the event thread and that thread.
 */
package jallavan;

import java.awt.Color;
import java.awt.Font;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;

import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class formModifica implements ActionListener {
	
	/**
	 * These fields are public, and the constructor and the save path hand this whole instance to
	 * gestione_db, which fills and reads them.
	 */
	public JTextField txtData, txtOra, txtFreq, txtLocatore, txtProg, txtRrx, txtRtx, txtCall, txtQrb, txtNote;
	/**
	 * txtCodScambio is created only for tipoContest 3, 53, 5, 18, 8, 10, 14, 11, 52, 55 and 70,
	 * and stays null otherwise. Code that touches it must either sit in those cases or check for
	 * null, as the focus step in actionPerformed does. txtDxcc always exists but is never shown;
	 * its trimmed text being "I" or "IS" is what turns on most exchange-code checks.
	 */
	public JTextField txtCodScambio, txtDxcc;
	public JComboBox cbModo;
	/**
	 * Created only when tipoContest is 4, so it is null for every other contest type.
	 */
	public JCheckBox chSez;
	private JButton btnSalva, btnAnnulla;
	/**
	 * btnElimina is hidden at construction and this class never shows it. btnFreq becomes visible
	 * only for tipoContest 17, 51, 55 and 100.
	 */
	public JButton btnElimina, btnFreq;
	public JButton btnPlay, btnStop;
	private JLabel label_55;
	
	JDialog finestra;
	/**
	 * Set from codMod after the record is loaded; save and delete use it to identify the record.
	 */
	private int idQso;
	private int flagFreq = 0;
	/**
	 * Holds the frequency text as it stood right after loading, before btnFreq can change txtFreq.
	 */
	public String oldFreq;
	public ascoltaQso playQso = new ascoltaQso();
	/**
	 * The constructor never sets this; playBack reads it at the moment Play starts.
	 */
	public String fileAudioQso;
	public int flAudio;
	private AudioPlayer player = new AudioPlayer();
	private Thread playbackThread;
	private PlayingTimer timer;
	/**
	 * volatile because the playback thread clears it in resetControls while the event thread reads
	 * it in the button listeners and close paths.
	 */
	private volatile boolean isPlaying = false;
	private boolean isPause = false;
	/**
	 * labelTimeCounter is handed to each new PlayingTimer. labelDuration receives the clip length
	 * once the clip has loaded.
	 */
	public JLabel labelTimeCounter = new JLabel("000");
	public JLabel labelDuration = new JLabel("00:00:00");
	public JLabel lbAudio;
	public JButton buttonPlay = new JButton("Play");
	public JButton buttonPause = new JButton("Pause");
	public JButton stepDown = new JButton("-5");
	public JButton stepUp = new JButton("+5");
	
	public JPanel panel_2;
	
	
	/**
	 * @wbp.parser.constructor
	 */
	public formModifica(JFrame f, int codMod, int freqMod) {
		finestra = new JDialog(f);
		// Because the dialog is modal, setVisible(true) at the end blocks until a button disposes
		// the dialog.
		finestra.setModal(true);
		finestra.setBounds(100, 100, 586, 310);
		finestra.setTitle("Modifica QSO");
		// Both this AWT Panel and its children use a null layout, so every widget depends on the
		// explicit setBounds values.
		Panel contentPane = new Panel();
		contentPane.setBounds(100, 100, 580, 310);
		contentPane.setLayout(null);

		Panel panel = new Panel();
		panel.setLayout(null);
		panel.setBackground(new Color(204, 255, 255));
		panel.setBounds(10, 10, 558, 183);
		contentPane.add(panel);
		
		JLabel label = new JLabel("Data (dd/mm/YYYY)");
		label.setFont(new Font("Tahoma", Font.BOLD, 11));
		label.setBounds(10, 11, 135, 14);
		panel.add(label);
		
		txtData = new JTextField();
		txtData.setText("21/12/2014");
		txtData.setHorizontalAlignment(SwingConstants.CENTER);
		txtData.setFont(new Font("Tahoma", Font.BOLD, 14));
		txtData.setColumns(10);
		txtData.setBounds(10, 32, 124, 29);
		panel.add(txtData);
		
		JLabel label_1 = new JLabel("Ora (HH:mm)");
		label_1.setFont(new Font("Dialog", Font.BOLD, 11));
		label_1.setBounds(144, 11, 81, 14);
		panel.add(label_1);
		
		txtOra = new JTextField();
		txtOra.setText("16:23:03");
		txtOra.setHorizontalAlignment(SwingConstants.CENTER);
		txtOra.setFont(new Font("Tahoma", Font.BOLD, 14));
		txtOra.setColumns(10);
		txtOra.setBounds(144, 31, 81, 29);
		panel.add(txtOra);
		
		JLabel label_2 = new JLabel("Freq");
		label_2.setFont(new Font("Dialog", Font.BOLD, 11));
		label_2.setBounds(249, 11, 59, 14);
		panel.add(label_2);
		
		txtFreq = new JTextField();
		txtFreq.setText("0");
		txtFreq.setHorizontalAlignment(SwingConstants.CENTER);
		txtFreq.setFont(new Font("Tahoma", Font.BOLD, 14));
		// The user cannot type a frequency here; the only change made by this class comes from the
		// btnFreq listener.
		txtFreq.setEditable(false);
		txtFreq.setColumns(10);
		txtFreq.setBounds(235, 32, 73, 29);
		panel.add(txtFreq);
		
		txtLocatore = new JTextField();
		txtLocatore.setHorizontalAlignment(SwingConstants.CENTER);
		txtLocatore.setFont(new Font("Tahoma", Font.BOLD, 15));
		txtLocatore.setColumns(10);
		txtLocatore.setBounds(336, 88, 102, 30);
		panel.add(txtLocatore);
		
		JLabel label_5 = new JLabel("Locatore");
		label_5.setFont(new Font("Dialog", Font.BOLD, 11));
		// For tipoContest 100 the same locator field is relabelled "Codice".
		if (variabiliGlobali.tipoContest == 100) {
			label_5.setText("Codice");
		}
		label_5.setBounds(340, 72, 72, 14);
		panel.add(label_5);
		
		txtProg = new JTextField();
		txtProg.setHorizontalAlignment(SwingConstants.CENTER);
		txtProg.setFont(new Font("Tahoma", Font.BOLD, 15));
		txtProg.setColumns(10);
		txtProg.setBounds(259, 88, 72, 30);
		panel.add(txtProg);
		
		JLabel label_6 = new JLabel("Prog Rx");
		label_6.setFont(new Font("Dialog", Font.BOLD, 11));
		label_6.setBounds(271, 72, 72, 14);
		panel.add(label_6);
		
		txtRrx = new JTextField();
		txtRrx.setHorizontalAlignment(SwingConstants.CENTER);
		txtRrx.setFont(new Font("Tahoma", Font.BOLD, 15));
		txtRrx.setColumns(10);
		txtRrx.setBounds(199, 88, 51, 30);
		panel.add(txtRrx);
		
		JLabel label_7 = new JLabel("RST_rx");
		label_7.setFont(new Font("Dialog", Font.BOLD, 11));
		label_7.setBounds(199, 72, 59, 14);
		panel.add(label_7);
		
		JLabel label_8 = new JLabel("RST_tx");
		label_8.setFont(new Font("Dialog", Font.BOLD, 11));
		label_8.setBounds(144, 72, 51, 14);
		panel.add(label_8);
		
		txtRtx = new JTextField();
		txtRtx.setHorizontalAlignment(SwingConstants.CENTER);
		txtRtx.setFont(new Font("Tahoma", Font.BOLD, 15));
		txtRtx.setColumns(10);
		txtRtx.setBounds(144, 88, 51, 30);
		panel.add(txtRtx);
		
		JLabel label_3 = new JLabel("Modo");
		label_3.setFont(new Font("Dialog", Font.BOLD, 11));
		label_3.setBounds(340, 11, 59, 14);
		panel.add(label_3);
		
		cbModo = new JComboBox();
		cbModo.setFont(new Font("Tahoma", Font.BOLD, 14));
		// Pre-fills both reports from the chosen mode. For example, SSB gives 59/59, CW gives
		// 599/599, "SSB/CW" gives tx 599 and rx 59, "CW/SSB" the reverse, and ATV gives P5/P5. FT8
		// leaves the fields untouched, and any other mode gets 599/599. Every selection, including
		// one made from code, overwrites what the user typed. The listener is registered before
		// the items are added, so adding the first item already selects it and runs this code.
		cbModo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JComboBox tmpCombo = (JComboBox)e.getSource();
				String tmpModo = (String)tmpCombo.getSelectedItem();
				if (tmpModo.equals("SSB")) {
					txtRtx.setText("59");
					txtRrx.setText("59");
				} else if (tmpModo.equals("CW")) {
					txtRtx.setText("599");
					txtRrx.setText("599");
				} else if (tmpModo.equals("SSB/CW")) {
					txtRtx.setText("599");
					txtRrx.setText("59");
				} else if (tmpModo.equals("CW/SSB")) {
					txtRtx.setText("59");
					txtRrx.setText("599");
				} else if (tmpModo.equals("ATV")) {
					txtRtx.setText("P5");
					txtRrx.setText("P5");
				} else if (tmpModo.equals("FM")) {
					txtRtx.setText("59");
					txtRrx.setText("59");
				} else if (tmpModo.equals("RTTY")) {
					txtRtx.setText("599");
					txtRrx.setText("599");
				} else if (tmpModo.equals("JT6")) {
					txtRtx.setText("599");
					txtRrx.setText("599");
				} else if (tmpModo.equals("PSK31")) {
					txtRtx.setText("599");
					txtRrx.setText("599");
				} else if (tmpModo.equals("FSK144")) {
					txtRtx.setText("599");
					txtRrx.setText("599");
				} else if (tmpModo.equals("FT8")) {
					// FT8: i rapporti restano invariati
				} else if (tmpModo.equals("JT65")) {
					txtRtx.setText("599");
					txtRrx.setText("599");
				} else {
					txtRtx.setText("599");
					txtRrx.setText("599");					
				}
				// Re-packs the dialog after the report fields change.
				finestra.pack();
			}
		});
		cbModo.setBounds(318, 32, 94, 29);
		// Merely hovering over the combo opens its list.
		cbModo.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent ev) {
				cbModo.showPopup();
			}
		});
		// Builds the mode list from tipoContest. For example, type 2 or 51 gets four modes, plus
		// JT65 and FSK144 when freqContest is 50. Any type not named here gets the default
		// seven-mode list. verificaDatiRST later branches on the selected mode.
		if (variabiliGlobali.tipoContest == 70 || variabiliGlobali.tipoContest == 52 ) {
			cbModo.addItem("ATV");
		} else if (variabiliGlobali.tipoContest == 2 || variabiliGlobali.tipoContest == 51 ) {
			cbModo.addItem("SSB");
			cbModo.addItem("CW");
			cbModo.addItem("SSB/CW");
			cbModo.addItem("CW/SSB");
			if (variabiliGlobali.freqContest == 50) {
				cbModo.addItem("JT65");
				cbModo.addItem("FSK144");
			}
		} else if (variabiliGlobali.tipoContest == 12) {
			cbModo.addItem("SSB");
			cbModo.addItem("CW");
			cbModo.addItem("SSB/CW");
			cbModo.addItem("CW/SSB");
			cbModo.addItem("JT65");
			cbModo.addItem("FT8");
			cbModo.addItem("FSK144");
			cbModo.addItem("DIG");
		} else if (variabiliGlobali.tipoContest == 54) {
			cbModo.addItem("SSB");
			cbModo.addItem("CW");
			cbModo.addItem("FM");
		} else if (variabiliGlobali.tipoContest == 5 ) {
			cbModo.addItem("SSB");
		} else if (variabiliGlobali.tipoContest == 18 ) {
			cbModo.addItem("CW");
		} else if (variabiliGlobali.tipoContest == 100 ) {
			cbModo.addItem("SSB");
			cbModo.addItem("CW");
			cbModo.addItem("RTTY");
			cbModo.addItem("PSK31");
			cbModo.addItem("JT6");
			cbModo.addItem("JT65");
			cbModo.addItem("FT8");
			cbModo.addItem("FSK144");
			cbModo.addItem("FM");
		} else {
			cbModo.addItem("SSB");
			cbModo.addItem("CW");
			cbModo.addItem("JT65");
			cbModo.addItem("FT8");
			cbModo.addItem("FSK144");
			cbModo.addItem("DIG");
			cbModo.addItem("FM");	
		}
		panel.add(cbModo);
		
		txtCall = new JTextField();
		txtCall.setHorizontalAlignment(SwingConstants.CENTER);
		txtCall.setFont(new Font("Tahoma", Font.BOLD, 15));
		txtCall.setFocusable(true);
		txtCall.setColumns(10);
		txtCall.setBounds(10, 89, 124, 30);
		panel.add(txtCall);
		
		JLabel label_9 = new JLabel("Call");
		label_9.setFont(new Font("Dialog", Font.BOLD, 11));
		label_9.setBounds(20, 72, 72, 14);
		panel.add(label_9);
		
		txtQrb = new JTextField();
		txtQrb.setHorizontalAlignment(SwingConstants.CENTER);
		txtQrb.setFont(new Font("Tahoma", Font.BOLD, 15));
		txtQrb.setColumns(10);
		txtQrb.setBounds(422, 31, 72, 30);
		txtQrb.setEditable(false);
		// For tipoContest 100 both the QRB field and its label are hidden.
		if (variabiliGlobali.tipoContest == 100) {
			txtQrb.setVisible(false);
		}
		panel.add(txtQrb);
		
		JLabel lblQrb = new JLabel("QRB / Punti");
		lblQrb.setFont(new Font("Dialog", Font.BOLD, 11));
		lblQrb.setBounds(434, 11, 72, 14);
		if (variabiliGlobali.tipoContest == 100) {
			lblQrb.setVisible(false);
		}
		panel.add(lblQrb);
		

			
		JLabel lblNote = new JLabel("Note");
		lblNote.setFont(new Font("Dialog", Font.BOLD, 11));
		lblNote.setBounds(20, 123, 72, 14);
		panel.add(lblNote);
		
		txtNote = new JTextField();
		txtNote.setHorizontalAlignment(SwingConstants.CENTER);
		txtNote.setFont(new Font("Tahoma", Font.BOLD, 15));
		txtNote.setFocusable(true);
		txtNote.setColumns(10);
		txtNote.setBounds(10, 140, 522, 30);
		panel.add(txtNote);



		JPanel panel_1 = new JPanel();
		panel_1.setBackground(new Color(240, 248, 255));
		panel_1.setBounds(10, 199, 558, 46);
		contentPane.add(panel_1);
		panel_1.setLayout(null);
		
		btnAnnulla = new JButton("Annulla");
		btnAnnulla.setBounds(476, 11, 82, 23);
		btnAnnulla.addActionListener(this);
		panel_1.add(btnAnnulla);
		
		btnSalva = new JButton("Salva");
		btnSalva.setBounds(0, 11, 82, 23);
		btnSalva.addActionListener(this);
		panel_1.add(btnSalva);
		
		btnElimina = new JButton("Elimina");
		btnElimina.setBounds(85, 11, 82, 23);
		btnElimina.addActionListener(this);
		btnElimina.setVisible(false);
		panel_1.add(btnElimina);
		
		btnFreq = new JButton("Freq");
		btnFreq.setBounds(389, 11, 82, 23);
		// Picks a frequency chooser by tipoContest. Types 54 and 55 are tested before the "< 70"
		// branch, and so is 17, which shows no chooser at all. For 17 it toggles: if txtFreq reads
		// "50" it sets 144, otherwise 50. In every branch, whatever variabiliGlobali.freqContest
		// holds afterwards is copied into txtFreq.
		btnFreq.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (variabiliGlobali.tipoContest == 54 || variabiliGlobali.tipoContest == 55) {
					new vecchFrequenze();
				} else if (variabiliGlobali.tipoContest == 17) {
					if (txtFreq.getText().trim().equals("50")) {
						variabiliGlobali.freqContest = 144;
					} else {
						variabiliGlobali.freqContest= 50;
					}
				} else if (variabiliGlobali.tipoContest < 70) {
					new iacFrequenze();
				} else if (variabiliGlobali.tipoContest == 70) {
					new atvFrequenze();
				} else {
					new hfFrequenze();
				}
				txtFreq.setText(Integer.toString(variabiliGlobali.freqContest));
				
			}
		});
		btnFreq.setVisible(false);
		panel_1.add(btnFreq);
		
		// For the types that have an exchange code, creates txtCodScambio and its label at the
		// same position. It also decides btnFreq visibility and whether the QRB label reads
		// "Punti". Types with no case here get neither field.
		switch (variabiliGlobali.tipoContest) {
			case 3:
			case 53:
				txtCodScambio = new JTextField();
				txtCodScambio.setHorizontalAlignment(SwingConstants.CENTER);
				txtCodScambio.setFont(new Font("Tahoma", Font.BOLD, 15));
				txtCodScambio.setColumns(10);
				txtCodScambio.setBounds(445, 88, 80, 30);
				panel.add(txtCodScambio);		
				label_55 = new JLabel("COD SEZ");
				label_55.setFont(new Font("Dialog", Font.BOLD, 11));
				label_55.setBounds(450, 72, 72, 14);
				panel.add(label_55);
				break;
			case 4:
				chSez = new JCheckBox("Sez Lazio");
				chSez.setBackground(new Color(204, 255, 255));
				chSez.setHorizontalAlignment(SwingConstants.LEFT);
				chSez.setBounds(445, 93, 97, 23);
				chSez.setVisible(true);
				panel.add(chSez);
				break;
			case 5:
			case 18:
				txtCodScambio = new JTextField();
				txtCodScambio.setHorizontalAlignment(SwingConstants.CENTER);
				txtCodScambio.setFont(new Font("Tahoma", Font.BOLD, 15));
				txtCodScambio.setColumns(10);
				txtCodScambio.setBounds(445, 88, 80, 30);
				panel.add(txtCodScambio);		
				label_55 = new JLabel("AREA");
				label_55.setFont(new Font("Dialog", Font.BOLD, 11));
				label_55.setBounds(450, 72, 72, 14);
				panel.add(label_55);
				break;
			case 8:
				txtCodScambio = new JTextField();
				txtCodScambio.setHorizontalAlignment(SwingConstants.CENTER);
				txtCodScambio.setFont(new Font("Tahoma", Font.BOLD, 15));
				txtCodScambio.setColumns(10);
				txtCodScambio.setBounds(445, 88, 80, 30);
				panel.add(txtCodScambio);		
				label_55 = new JLabel("Ref. Cima");
				label_55.setFont(new Font("Dialog", Font.BOLD, 11));
				label_55.setBounds(450, 72, 72, 14);
				panel.add(label_55);
				break;
			case 10:
			case 14:
				txtCodScambio = new JTextField();
				txtCodScambio.setHorizontalAlignment(SwingConstants.CENTER);
				txtCodScambio.setFont(new Font("Tahoma", Font.BOLD, 15));
				txtCodScambio.setColumns(10);
				txtCodScambio.setBounds(445, 88, 80, 30);
				panel.add(txtCodScambio);		
				label_55 = new JLabel("COD PV");
				label_55.setFont(new Font("Dialog", Font.BOLD, 11));
				label_55.setBounds(450, 72, 72, 14);
				panel.add(label_55);
				lblQrb.setText("Punti");
				break;
			case 11:
				txtCodScambio = new JTextField();
				txtCodScambio.setHorizontalAlignment(SwingConstants.CENTER);
				txtCodScambio.setFont(new Font("Tahoma", Font.BOLD, 15));
				txtCodScambio.setColumns(10);
				txtCodScambio.setBounds(445, 88, 80, 30);
				panel.add(txtCodScambio);		
				label_55 = new JLabel("COD PV");
				label_55.setFont(new Font("Dialog", Font.BOLD, 11));
				label_55.setBounds(450, 72, 72, 14);
				panel.add(label_55);
				lblQrb.setText("Punti");
				break;
			case 17:
			case 51:
			case 100:
				btnFreq.setVisible(true);
				break;
			case 52:
				txtCodScambio = new JTextField();
				txtCodScambio.setHorizontalAlignment(SwingConstants.CENTER);
				txtCodScambio.setFont(new Font("Tahoma", Font.BOLD, 15));
				txtCodScambio.setColumns(10);
				txtCodScambio.setBounds(445, 88, 80, 30);
				panel.add(txtCodScambio);		
				label_55 = new JLabel("COD ATV");
				label_55.setFont(new Font("Dialog", Font.BOLD, 11));
				label_55.setBounds(450, 72, 72, 14);
				panel.add(label_55);
				lblQrb.setText("Punti");
				break;
			case 55:
				txtCodScambio = new JTextField();
				txtCodScambio.setHorizontalAlignment(SwingConstants.CENTER);
				txtCodScambio.setFont(new Font("Tahoma", Font.BOLD, 15));
				txtCodScambio.setColumns(10);
				txtCodScambio.setBounds(445, 88, 80, 30);
				panel.add(txtCodScambio);		
				label_55 = new JLabel("COD PV");
				label_55.setFont(new Font("Dialog", Font.BOLD, 11));
				label_55.setBounds(450, 72, 72, 14);
				panel.add(label_55);
				btnFreq.setVisible(true);
				lblQrb.setText("Punti");
				break;
			case 70:
				txtCodScambio = new JTextField();
				txtCodScambio.setHorizontalAlignment(SwingConstants.CENTER);
				txtCodScambio.setFont(new Font("Tahoma", Font.BOLD, 15));
				txtCodScambio.setColumns(10);
				txtCodScambio.setBounds(445, 88, 80, 30);
				panel.add(txtCodScambio);		
				label_55 = new JLabel("COD ATV");
				label_55.setFont(new Font("Dialog", Font.BOLD, 11));
				label_55.setBounds(450, 72, 72, 14);
				panel.add(label_55);
				lblQrb.setText("Punti");
				break;
		}
		
		// Always created but invisible. actionPerformed reads its text to decide whether the
		// exchange code must be checked.
		txtDxcc = new JTextField();
		txtDxcc.setVisible(false);
		panel.add(txtDxcc);
		
		panel_2 = new JPanel();
		panel_2.setBackground(new Color(255, 248, 220));
		panel_2.setBounds(10, 255, 558, 46);
		contentPane.add(panel_2);
		panel_2.setLayout(null);
		
		// Cleared before the record loads.
		flAudio = 0;
		buttonPlay.setFont(new Font("Dialog", Font.BOLD, 12));
		buttonPlay.setBounds(300, 11, 78, 23);
		// Play and Pause start disabled.
		buttonPlay.setEnabled(false);
		// A single button both starts playback and stops it, depending on isPlaying.
		buttonPlay.addActionListener(new ActionListener() {
		      public void actionPerformed(ActionEvent ev) {
		          if (!isPlaying) {
		              playBack(); 
		          } else {
		              stopPlaying();
		          }
		      }
		});
		buttonPause.setFont(new Font("Dialog", Font.BOLD, 12));
		buttonPause.setBounds(388, 11, 78, 23);
		buttonPause.setEnabled(false);
		// Pause and Resume share this button. While not playing and not paused, a click does
		// nothing.
		buttonPause.addActionListener(new ActionListener() {
		      public void actionPerformed(ActionEvent ev) {
		          if (isPlaying && !isPause) {
		              pausePlaying(); 
		          } else if (isPause) {
		              resumePlaying();
		          }
		      }
		});
		stepUp.setFont(new Font("Dialog", Font.BOLD, 12));
		stepUp.setBounds(470, 11, 78, 23);
		// Skipping works only while playing; it moves the player by 5 through avanti.
		stepUp.addActionListener(new ActionListener() {
		      public void actionPerformed(ActionEvent ev) {
		          if (isPlaying) {
		              avanti();
		          }
		      }
		});
		stepDown.setFont(new Font("Dialog", Font.BOLD, 12));
		stepDown.setBounds(219, 11, 78, 23);
		// Moves back through indietro with -5, only while playing.
		stepDown.addActionListener(new ActionListener() {
		      public void actionPerformed(ActionEvent ev) {
		          if (isPlaying) {
		              indietro();
		          }
		      }
		});
		stepDown.setEnabled(false);
		stepUp.setEnabled(false);
		labelTimeCounter.setHorizontalAlignment(SwingConstants.CENTER);
		labelTimeCounter.setFont(new Font("Dialog", Font.BOLD, 12));
		labelTimeCounter.setBounds(154, 11, 56, 23);
		labelDuration.setFont(new Font("Dialog", Font.BOLD, 12));
		labelDuration.setBounds(66, 11, 62, 23);
		panel_2.add(buttonPlay);
		panel_2.add(buttonPause);
		panel_2.add(stepDown);
		panel_2.add(stepUp);
		panel_2.add(labelTimeCounter);
		panel_2.add(labelDuration);
		contentPane.add(panel_2);
		
		lbAudio = new JLabel("Durata");
		lbAudio.setHorizontalAlignment(SwingConstants.LEFT);
		lbAudio.setBounds(10, 11, 46, 23);
		lbAudio.setFont(new Font("Dialog", Font.BOLD, 12));
		panel_2.add(lbAudio);
		
		// Runs only after every widget exists, so the loader has fields to fill. oldFreq and idQso
		// are captured right after it returns.
		gestione_db.caricaQsoMod(this, codMod, freqMod);
		System.out.println("mod: " + codMod);
		oldFreq = txtFreq.getText();
		idQso = codMod;
		finestra.getContentPane().add(contentPane);
		finestra.setResizable(false);
		finestra.pack();
		finestra.setVisible(true);			
	}

	/**
	 * Chooses the action by source: Salva validates and then saves, Elimina deletes, and any other
	 * source is Annulla and just closes. Every path that closes the dialog stops playback first if
	 * it is running.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == btnSalva) {
			//Controllo la correttezza dei dati: RST e codice di scambio
			int rispV = 1;
			// rispV starts from the report check; 0 anywhere below keeps the dialog open.
			rispV = verificaDatiRST();
			switch (variabiliGlobali.tipoContest) {
				// The code is checked only for "I"/"IS" stations with a non-empty code. A numeric
				// code goes to verificaCodScambio: result 0 keeps the text and blocks the save, 1
				// replaces the code with "XX" and allows it, and 2 saves it unchanged. Non-numeric
				// text is rejected unless it is "XX". Other stations are forced to "XX". Example:
				// with "12", the question is asked; if it returns 1, "XX" is saved.
				case 3:
				case 53:
					String tm = txtCodScambio.getText();
					String tmpDx = txtDxcc.getText().trim();
					if ( (tmpDx.equals("I") || tmpDx.equals("IS")) && (tm.trim().length() > 0) ) {
						if ( procGenerale.verificaStringa(tm) == 0 ) {
							int rV = verificaCodScambio();
							if (rV == 0 ) {
								txtCodScambio.setText(tm);
								rispV = 0;
								// This break leaves the whole switch, with the same effect as the
								// one below.
								break;
							} else if (rV == 1) {
								txtCodScambio.setText("XX");
							}
						} else {
							if (! tm.trim().equals("XX")) {
								msgBox.boxInfo("Solo numeri", "Errore");
								txtCodScambio.setText("");
								rispV = 0;
							}
						}
					} else {
						txtCodScambio.setText("XX");
					}
					break;
				// Only "I"/"IS" stations are checked; a numeric code outside 1..5 gets 0 back from
				// verificaCodScambio and blocks the save. Other stations keep whatever they typed.
				case 5:
				case 18:
					tm = txtCodScambio.getText();
					tmpDx = txtDxcc.getText().trim();
					if (tmpDx.equals("I") || tmpDx.equals("IS") ) {
						if ( procGenerale.verificaStringa(tm) == 0 ) {
							int rV = verificaCodScambio();
							if (rV == 0 ) {
								txtCodScambio.setText(tm);
								rispV = 0;
								break;
							} else if (rV == 1) {
								txtCodScambio.setText("XX");
							}
						} else {
							msgBox.boxInfo("Solo numeri", "Errore");
							txtCodScambio.setText("");
							rispV = 0;
						}
					}
					break;
				// Type 8 reads the field but applies no check.
				case 8:
					tm = txtCodScambio.getText();
					tmpDx = txtDxcc.getText().trim();
					break;
				case 10:
				case 11:
				case 14:
				case 55:
					tm = txtCodScambio.getText();
					tmpDx = txtDxcc.getText().trim();
					if (tmpDx.equals("I") || tmpDx.equals("IS") ) {
						// A result of 0 from gestione_db.verificaProvincia rejects the code,
						// clears it and blocks the save.
						if ( gestione_db.verificaProvincia(tm) == 0 ) {
							msgBox.boxInfo("Provincia errata o mancante", "Errore Provincia");
							txtCodScambio.setText("");
							txtCodScambio.requestFocus();
							rispV = 0;
						}
					} 
					break;
				// An empty ATV code is accepted. A non-empty one must pass
				// procGenerale.verificaStringa and then verificaCodAtv.
				case 52:
				case 70:
					tm = txtCodScambio.getText();
					if (tm.length() > 0) {
						if ( procGenerale.verificaStringa(tm) != 0 ) {
							msgBox.boxInfo("Solo numeri", "Errore codice ATV");
							txtCodScambio.setText("");
							txtCodScambio.requestFocus();
							rispV = 0;
						} else if (tm.length() > 0) {
							if ( procGenerale.verificaCodAtv(tm) != 0 ) {
								msgBox.boxInfo("Codice ATV formalmente errato.", "Errore codice ATV");
								txtCodScambio.requestFocus();
								rispV = 0;								
							}
						}
					}
					break;
			}
			// On failure the dialog stays open and focus moves to the code field when it exists.
			if (rispV == 0) {
				if (txtCodScambio != null) {
					txtCodScambio.requestFocus();
				}
			} else {
				gestione_db.salvaQsoMod(this, idQso);
				if (isPlaying) {
					stopPlaying();
				}
				finestra.dispose();
			}
		} else if (e.getSource() == btnElimina) {
			gestione_db.cancellaQsoMod(idQso);
			// Deleting also sets variabiliGlobali.flagScambio to 1; saving and cancelling leave it
			// alone.
			variabiliGlobali.flagScambio = 1;
			if (isPlaying) {
				stopPlaying();
			}
			finestra.dispose();
		} else if (e.getSource() == btnFreq) {
			// btnFreq ha un proprio listener
		} else {
			if (isPlaying) {
				stopPlaying();
			}
			finestra.dispose();
		}		
	}

	/**
	 * Returns 2 when nothing is wrong or the contest type has no rule here. Callers reach it only
	 * after procGenerale.verificaStringa has returned 0 for the text.
	 */
	public int verificaCodScambio() {
		int a = 2;
		switch (variabiliGlobali.tipoContest) {
			case 3:
			case 53:
				// Length is tested on the raw text and the value on the trimmed text. For example,
				// "0000" passes the length test but parses to 0, so the question is asked; "1234"
				// returns 2. In this case the method returns whatever msgBox.boxQuestion answered.
				if (txtCodScambio.getText().length() != 4  || Integer.parseInt(txtCodScambio.getText().trim()) == 0) {
					a =msgBox.boxQuestion("Codice sezione mancante o errato!\r\nVuoi inserire il codice di sezione?", "Codice Sezione") ;
				}
				break;
			case 5:
			case 18:
				// Example: "7" is greater than 5, so a message is shown and 0 returned; "3"
				// returns 2.
				if ( Integer.parseInt(txtCodScambio.getText().trim()) > 5 || Integer.parseInt(txtCodScambio.getText().trim()) == 0) {
					msgBox.boxInfo("Valore fascia mancante o errato!\r\nDevi inserire l AREA.", "AREA");
					a = 0;
				}
				break;

		}
		return a;
	}
	
	/**
	 * A new PlayingTimer and a new thread are made for each play. isPlaying is set on the event
	 * thread before the thread starts, so a second click always goes to stopPlaying.
	 */
	private void playBack() {
        timer = new PlayingTimer(labelTimeCounter);
        timer.start();
         
        isPlaying = true;
         
        playbackThread = new Thread(new Runnable() {
            public void run() {
                try {
                    buttonPlay.setText("Stop");
                    buttonPlay.setEnabled(true);
                    buttonPause.setText("Pause");
                    buttonPause.setEnabled(true);
 
                    // The thread loads the clip, links it to the timer, shows its length and calls
                    // play. resetControls runs once play returns.
                    player.load(fileAudioQso);
                    timer.setAudioClip(player.getAudioClip());
                    labelDuration.setText(player.getClipLengthString());
                    player.play();
                    resetControls();
                } catch (UnsupportedAudioFileException ex) {
                    resetControls();
                    ex.printStackTrace();
                    msgBox.boxInfo(ex.getMessage(), ex.getClass().getName());
                } catch (LineUnavailableException ex) {
                    resetControls();
                    ex.printStackTrace();
                    msgBox.boxInfo(ex.getMessage(), ex.getClass().getName());
                } catch (IOException ex) {
                    resetControls();
                    ex.printStackTrace();
                    msgBox.boxInfo(ex.getMessage(), ex.getClass().getName());
                }
            }
        });
         
        playbackThread.start();
	}

    /**
     * isPlaying is not cleared here; resetControls clears it on the playback thread once play
     * returns.
     */
    private void stopPlaying() {
        isPause = false;
        buttonPause.setText("Pause");
        buttonPause.setEnabled(false);
        timer.reset();
        timer.interrupt();
        player.stop();
        playbackThread.interrupt();
    }	
    
    /**
     * Changes only the pause state; isPlaying stays true, so Stop still works while paused.
     */
    private void pausePlaying() {
        buttonPause.setText("Resume");
        isPause = true;
        player.pause();
        timer.pauseTimer();
        playbackThread.interrupt();
    }
     
    private void resumePlaying() {
        buttonPause.setText("Pause");
        isPause = false;
        player.resume();
        timer.resumeTimer();
        playbackThread.interrupt();
    }
    /**
     * Clears any pause, moves forward by 5 and resumes, so a paused clip restarts after the skip.
     */
    private void avanti() {
        buttonPause.setText("Pause");
        isPause = false;
        player.avanti(5);
        player.resume();
        timer.resumeTimer();
        playbackThread.interrupt();
    }
    /**
     * Same as avanti but passes -5 to player.indietro.
     */
    private void indietro() {
        buttonPause.setText("Pause");
        isPause = false;
        player.indietro(-5);
        player.resume();
        timer.resumeTimer();
        playbackThread.interrupt();
    }
    /**
     * Called on the playback thread at the end or on error. It disables Pause and clears
     * isPlaying, so the next Play click starts a fresh playback.
     */
    private void resetControls() {
        timer.reset();
        timer.interrupt();
        buttonPlay.setText("Play");
        buttonPause.setEnabled(false);
        isPlaying = false;
    }	
	
	/**
	 * Returns 1 if both reports are acceptable, otherwise 0. The tx and rx checks run
	 * independently, so both error messages can appear. For tipoContest 52 or 70, each report must
	 * be exactly 2 characters after trimming, such as "P5". With FT8, 1 to 5 characters of any
	 * kind pass, such as "-12". Otherwise the report must be non-empty and
	 * procGenerale.verificaStringa must return 0 for it.
	 */
	public int verificaDatiRST() {
		int a = 1;
		String tmpModo = (String)cbModo.getSelectedItem();
		if (variabiliGlobali.tipoContest == 52 || variabiliGlobali.tipoContest == 70) {
			if ( txtRtx.getText().trim().length() != 2 ) {
				msgBox.boxInfo("Manca il rapporto o il rapporto è errato", "Errore RSTX");
				a = 0;			
			}
		} else {
			if (tmpModo == "FT8") {
				if ( txtRtx.getText().trim().length() == 0 || txtRtx.getText().trim().length() > 5 ) {
					msgBox.boxInfo("Manca il rapporto o il rapporto è errato ( max 5 digit )", "Errore RSTX");
					a = 0;					
				}			
			} else {
				if ( txtRtx.getText().trim().length() == 0 || procGenerale.verificaStringa(txtRtx.getText()) != 0 ) {
					msgBox.boxInfo("Manca il rapporto", "Errore RSTX");
					a = 0;
				}
			}
		}
		if (variabiliGlobali.tipoContest == 52 || variabiliGlobali.tipoContest == 70) {
			if ( txtRrx.getText().trim().length() != 2 ) {
				msgBox.boxInfo("Manca il rapportoo il rapporto è errato", "Errore RSRX");
				a = 0;			
			}
		} else {
			if (tmpModo == "FT8") {
				if ( txtRrx.getText().trim().length() == 0 || txtRrx.getText().trim().length() > 5 ) {
					msgBox.boxInfo("Manca il rapporto o il rapporto è errato ( max 5 digit )", "Errore RSTX");
					a = 0;					
				}			
			} else {
				if ( txtRrx.getText().trim().length() == 0 || procGenerale.verificaStringa(txtRrx.getText()) != 0 ) {
					msgBox.boxInfo("Manca il rapporto", "Errore RSRX");
					a = 0;
				}
			}
		}
		return a;
	}
}
