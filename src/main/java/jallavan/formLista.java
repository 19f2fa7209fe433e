/*
 * Shows a modal dialog that lists logged QSOs in a table, filters them by call as the user types,
 * and plays back the audio recording linked to a selected row. The constructor builds every
 * component, loads the rows from gestione_db, and then shows the dialog. Each list refresh follows
 * the same pattern: svuotaTabella empties the model, then aggiornaRigaLista refills it with a
 * filter string and a mode flag. Clicking a row stores idMod, idFreq and fileAudioQso, which the
 * Modifica button and the audio controls then use. Playback state lives in isPlaying and isPause,
 * and every action that reloads the list or closes the dialog stops playback first.
 */
package jallavan;

import java.awt.Color;
import java.awt.Font;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.Vector;

import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

/**
 * The dialog object itself is registered as the listener for the Esci button; the other controls
 * get their own anonymous listeners.
 */
public class formLista implements ActionListener {

	private JButton btnModifica;
	private JButton btnExpAscii;
	public JCheckBox chAllFreq;
	private JPanel panelAudio;
	// gestione impostazione accesso a database
	private DefaultTableModel mod;
	private JTable tabella;

	// varie ed eventuali
	JDialog finestra;
	// valori della linea selezionata
	int idMod;
	/**
	 * Filled from the Freq column (index 4) of the clicked row.
	 */
	int idFreq;

	// gestione ascolto audio qso
	public ascoltaQso playQso = new ascoltaQso();
	public String fileAudioQso;
	public int flAudio; // flag per verificare se è presente il file audio
						// associato
	private AudioPlayer player = new AudioPlayer();
	private Thread playbackThread;
	private PlayingTimer timer;
	/**
	 * Volatile because the playback thread clears it through resetControls while the event thread
	 * reads it in the button handlers.
	 */
	private volatile boolean isPlaying = false;
	/**
	 * True only between pausePlaying and the next resumePlaying, stopPlaying, avanti or indietro;
	 * the Pause button uses it to choose between pausing and resuming.
	 */
	private boolean isPause = false;
	public JLabel labelTimeCounter = new JLabel("000");
	public JLabel labelDuration = new JLabel("00:00:00");
	public JLabel lbAudio;
	public JButton buttonPlay = new JButton("Play");
	public JButton buttonPause = new JButton("Pause");
	public JButton stepDown = new JButton("-5");
	public JButton stepUp = new JButton("+5");
	private final JLabel lblFile = new JLabel("File: ");
	private final JLabel lbNomeAudio = new JLabel(" - ");
	private JTextField txtRicerca;
	/**
	 * Holds the search text as it will be once the pending keystroke is applied, because
	 * keyPressed runs before the field updates its text.
	 */
	private String tmpRicCom;
	private final JLabel lblNewLabel = new JLabel("Ricerca CALL");

	/**
	 * Create the dialog.
	 */

	public formLista(JFrame f) {

		// The dialog is modal, so setVisible(true) at the end of the constructor does not return
		// until the dialog is disposed.
		finestra = new JDialog(f);
		finestra.setModal(true);
		finestra.setBounds(100, 100, 800, 515);
		finestra.setTitle("Elenco QSO");

		Panel contentPane = new Panel();
		contentPane.setBounds(100, 100, 800, 515);
		// With a null layout, every component is placed by its own setBounds call.
		contentPane.setLayout(null);

		JPanel panel = new JPanel();
		panel.setBounds(10, 403, 780, 45);
		contentPane.add(panel);
		panel.setLayout(null);

		JButton btnEsci = new JButton("Esci");
		btnEsci.setBounds(688, 11, 91, 23);
		btnEsci.addActionListener(this);
		panel.add(btnEsci);

		btnModifica = new JButton("Modifica");
		btnModifica.setBounds(592, 11, 91, 23);
		btnModifica.setEnabled(false);
		// A final local copy lets the anonymous listener pass the owner frame to formModifica.
		final JFrame principale = f;
		btnModifica.addActionListener(new ActionListener() {
			private JFrame f;

			public void ActionListener(JFrame f) {
				this.f = f;
			}

			public void actionPerformed(ActionEvent e) {
				if (isPlaying) {
					stopPlaying();
				}
				// The global contest frequency is saved before the edit form is built and written
				// back afterwards if it changed, so the list keeps its frequency.
				int tmpFreq = variabiliGlobali.freqContest;
				@SuppressWarnings("unused")
				formModifica frModifica = new formModifica(principale, idMod, idFreq);
				if (tmpFreq != variabiliGlobali.freqContest) {
					variabiliGlobali.freqContest = tmpFreq;
				}
				// The search text and the checkbox are reset so that the reload below shows the
				// unfiltered list in the default mode (flagScambio 0).
				txtRicerca.setText("");
				tmpRicCom = "";
				// flag visualizza tutti i qso
				variabiliGlobali.flagScambio = 0;
				chAllFreq.setSelected(false);
				// aggiornata la lista
				procGenerale.svuotaTabella(mod);
				gestione_db.aggiornaRigaLista(mod, "", 0);

				// se il modello è vuoto disabilita il pulsante modifica
				if (mod.getRowCount() == 0) {
					btnModifica.setEnabled(false);
				}

			}
		});
		panel.add(btnModifica);

		btnExpAscii = new JButton("Exp ASCII");
		btnExpAscii.setBounds(10, 11, 91, 23);
		btnExpAscii.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (isPlaying) {
					stopPlaying();
				}
				// The confirmation box appears only on success; an IOException is only printed.
				try {
					gestione_db.esportaAscii();
					msgBox.boxInfo("Fatto!", "Export txt");
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		});
		panel.add(btnExpAscii);

		chAllFreq = new JCheckBox("Mostra tutti i QSO");
		chAllFreq.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (isPlaying) {
					stopPlaying();
				}

				// The global flag is set before the reload, so the refresh happens after the new
				// choice is stored.
				if (chAllFreq.isSelected()) {
					variabiliGlobali.flagScambio = 1; // visualizza tutti i qso

				} else {
					variabiliGlobali.flagScambio = 0;
				}

				// aggiornata la lista
				procGenerale.svuotaTabella(mod);
				gestione_db.aggiornaRigaLista(mod, "", 0);
			}
		});
		chAllFreq.setBounds(107, 11, 143, 23);
		chAllFreq.setVisible(false);
		// lista qualsiasi freq è disponibile solo per alcuni contest

		if (variabiliGlobali.tipoContest == 51 || variabiliGlobali.tipoContest == 53
				|| variabiliGlobali.tipoContest == 54 || variabiliGlobali.tipoContest == 7
				|| variabiliGlobali.tipoContest == 70 || variabiliGlobali.tipoContest == 55) {
			chAllFreq.setVisible(true);
		}

		panel.add(chAllFreq);

		contentPane.add(panel);

		txtRicerca = new JTextField();
		txtRicerca.setBounds(405, 14, 135, 20);
		panel.add(txtRicerca);
		txtRicerca.setColumns(10);

		lblNewLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		lblNewLabel.setForeground(Color.RED);
		lblNewLabel.setBounds(302, 20, 93, 14);
		panel.add(lblNewLabel);
		txtRicerca.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {

				// The current text length is taken before the key is applied; for example, "IK2"
				// plus backspace searches "IK", and "IK2" plus typing A searches "IK2A". Backspace
				// always drops the last character, wherever the caret is.
				int i = txtRicerca.getText().length();
				switch (e.getKeyCode()) {
				case KeyEvent.VK_BACK_SPACE: {
					if (i > 0) {
						tmpRicCom = txtRicerca.getText().substring(0, i - 1);
						// aggiornata la lista
						procGenerale.svuotaTabella(mod);
						gestione_db.aggiornaRigaLista(mod, tmpRicCom, 1);

					} else {
						tmpRicCom = "";
					}
				}
					break;
				default: {
					// Keys with no printable character, such as arrows, Shift or control codes,
					// leave the list unchanged.
					if (e.getKeyChar() == KeyEvent.CHAR_UNDEFINED || Character.isISOControl(e.getKeyChar())) {
						break;
					}
					tmpRicCom = txtRicerca.getText() + e.getKeyChar();
					// aggiornata la lista
					procGenerale.svuotaTabella(mod);
					gestione_db.aggiornaRigaLista(mod, tmpRicCom, 1);
				}
					break;
				}

			}

		});

		// Headers are 8 fixed columns, then 4 or 6 columns that depend on the contest, then note,
		// audio and file, which gives 15 or 17 columns in total.
		Vector<String> testaCol = new Vector<String>();
		testaCol.add("Date");
		testaCol.add("Time");
		testaCol.add("Ser");
		testaCol.add("Call");
		testaCol.add("Freq");
		testaCol.add("Mod");
		testaCol.add("Rx");
		testaCol.add("Tx");
		// Cases without a break share one branch: 2 with 51, 5 with 18, 11 with 55, and 52 with
		// 70. Types 52, 53 and 70 add six columns instead of four.
		switch (variabiliGlobali.tipoContest) {
		case 2:
		case 51: {
			testaCol.add("Prog");
			testaCol.add("Grid");
			testaCol.add("Punti");
			testaCol.add("Qrb");
		}
			break;
		case 3: {
			testaCol.add("Prog");
			testaCol.add("Grid");
			testaCol.add("Qrb");
			testaCol.add("SEZ");
		}
			break;
		case 4: {
			testaCol.add("Prog");
			testaCol.add("Grid");
			testaCol.add("Punti");
			testaCol.add("MOLT");
		}
			break;
		case 5:
		case 18: {
			testaCol.add("Prog");
			testaCol.add("Grid");
			testaCol.add("Punti");
			testaCol.add("Area");
		}
			break;
		case 7: {
			testaCol.add("Punti");
			testaCol.add("Grid");
			testaCol.add("Qrb");
			testaCol.add("Dxcc");
		}
			break;
		case 8: {
			testaCol.add("Prog");
			testaCol.add("Grid");
			testaCol.add("Qrb");
			testaCol.add("Molt");
		}
			break;
		case 10:

		{
			testaCol.add("Prog");
			testaCol.add("Grid");
			testaCol.add("Punti");
			testaCol.add("PROV");
		}
			break;

		case 11:
		case 55:
			testaCol.add("Prog");
			testaCol.add("Qrb");
			testaCol.add("Dxcc");
			testaCol.add("PV");
			break;

		case 14: {
			testaCol.add("Prog");
			testaCol.add("Grid");
			testaCol.add("Qrb");
			testaCol.add("PROV");
		}
			break;
		case 52:
		case 70:

		{
			testaCol.add("Prog");
			testaCol.add("Grid");
			testaCol.add("Qrb");
			testaCol.add("Punti");
			testaCol.add("Dxcc");
			testaCol.add("Atv");
		}
			break;
		case 53: {
			testaCol.add("Prog");
			testaCol.add("Grid");
			testaCol.add("Qrb");
			testaCol.add("Punti");
			testaCol.add("SEZ");
			testaCol.add("Dxcc");
		}
			break;
		case 54: {
			testaCol.add("Prog");
			testaCol.add("Grid");
			testaCol.add("Punti");
			testaCol.add("Qrb");
		}
			break;
		default: {
			testaCol.add("Prog");
			testaCol.add("Grid");
			testaCol.add("Qrb");
			testaCol.add("Dxcc");

		}
			break;
		}

		testaCol.add("note");
		testaCol.add("audio");
		testaCol.add("file");

		Vector<Vector<String>> datiRighe = gestione_db.leggiRigaLista();
		// DefaultTableModel matches each row vector to the headers by position.
		mod = new DefaultTableModel(datiRighe, testaCol);
		tabella = new JTable();
		tabella = new JTable(mod);
		// Widths are set only for indices 0–14; in a 15-column layout, 13 and 14 are audio and
		// file, which are shrunk to 1.
		tabella.getColumnModel().getColumn(0).setResizable(true);
		tabella.getColumnModel().getColumn(0).setPreferredWidth(100);
		tabella.getColumnModel().getColumn(1).setPreferredWidth(80);
		tabella.getColumnModel().getColumn(2).setPreferredWidth(50);
		tabella.getColumnModel().getColumn(3).setPreferredWidth(100);
		tabella.getColumnModel().getColumn(4).setPreferredWidth(60);
		tabella.getColumnModel().getColumn(5).setPreferredWidth(40);
		tabella.getColumnModel().getColumn(6).setPreferredWidth(40);
		tabella.getColumnModel().getColumn(7).setPreferredWidth(40);
		tabella.getColumnModel().getColumn(8).setPreferredWidth(40);
		tabella.getColumnModel().getColumn(9).setPreferredWidth(80);
		tabella.getColumnModel().getColumn(10).setPreferredWidth(50);
		tabella.getColumnModel().getColumn(11).setPreferredWidth(50);
		tabella.getColumnModel().getColumn(12).setPreferredWidth(100);
		tabella.getColumnModel().getColumn(13).setPreferredWidth(1);
		tabella.getColumnModel().getColumn(14).setPreferredWidth(1);

		tabella.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				// Ser and Freq are parsed with Integer.parseInt, which throws
				// NumberFormatException on non-numeric text.
				String tmp = (String) (tabella.getValueAt(tabella.getSelectedRow(), 2));
				idMod = Integer.parseInt(tmp);
				tmp = (String) (tabella.getValueAt(tabella.getSelectedRow(), 4));
				idFreq = Integer.parseInt(tmp);
				btnModifica.setEnabled(true);

				// per ascoltare il qso
				tmp = (String) (tabella.getValueAt(tabella.getSelectedRow(), tabella.getColumnCount() - 2));
				if (Integer.parseInt(tmp) > 0) {
					tmp = (String) (tabella.getValueAt(tabella.getSelectedRow(), tabella.getColumnCount() - 1));
					lbNomeAudio.setText(tmp + ".aif");
					fileAudioQso = variabiliGlobali.pathAudio + tmp + ".aif";
					buttonPlay.setEnabled(true);
					buttonPause.setEnabled(true);
					stepDown.setEnabled(true);
					stepUp.setEnabled(true);
					labelDuration.setVisible(true);
					labelTimeCounter.setVisible(true);
				} else {
					buttonPlay.setEnabled(false);
					buttonPause.setEnabled(false);
					stepDown.setEnabled(false);
					stepUp.setEnabled(false);
					labelDuration.setVisible(false);
					labelTimeCounter.setVisible(false);
					lbNomeAudio.setText(" - ");
					fileAudioQso = "";
				}

			}
		});

		JScrollPane scrollTab = new JScrollPane(tabella);
		scrollTab.setBounds(10, 11, 780, 381);
		contentPane.add(scrollTab);
		// Passing null centres the dialog on the screen, replacing the position given to
		// setBounds.
		finestra.setLocationRelativeTo(null);
		finestra.getContentPane().add(contentPane);

		panelAudio = new JPanel();
		panelAudio.setBackground(new Color(255, 248, 220));
		panelAudio.setBounds(10, 459, 780, 45);
		contentPane.add(panelAudio);
		panelAudio.setLayout(null);

		JLabel label = new JLabel("Durata");
		label.setHorizontalAlignment(SwingConstants.LEFT);
		label.setFont(new Font("Dialog", Font.BOLD, 12));
		label.setBounds(215, 11, 46, 23);
		panelAudio.add(label);

		labelDuration.setFont(new Font("Dialog", Font.BOLD, 12));
		labelDuration.setBounds(271, 11, 62, 23);
		panelAudio.add(labelDuration);

		labelTimeCounter.setHorizontalAlignment(SwingConstants.CENTER);
		labelTimeCounter.setFont(new Font("Dialog", Font.BOLD, 12));
		labelTimeCounter.setBounds(359, 11, 56, 23);
		panelAudio.add(labelTimeCounter);

		stepDown.setFont(new Font("Dialog", Font.BOLD, 12));
		stepDown.setBounds(424, 11, 78, 23);
		// Seeking is ignored unless playback is running, because avanti and indietro use the
		// player thread and the timer.
		stepDown.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if (isPlaying) {
					indietro();
				}

			}
		});
		panelAudio.add(stepDown);

		buttonPlay.setFont(new Font("Dialog", Font.BOLD, 12));
		buttonPlay.setEnabled(false);
		buttonPlay.setBounds(505, 11, 78, 23);
		buttonPlay.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {

				// Play toggles playback: playBack sets isPlaying straight away, so the next press
				// stops it instead.
				if (!isPlaying) {
					playBack();
				} else {
					stopPlaying();
				}
			}
		});
		panelAudio.add(buttonPlay);

		buttonPause.setFont(new Font("Dialog", Font.BOLD, 12));
		buttonPause.setEnabled(false);
		buttonPause.setBounds(593, 11, 78, 23);
		buttonPause.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {

				// When paused, the same button resumes; when playback is not running, a press does
				// nothing.
				if (isPlaying && !isPause) {
					pausePlaying();
				} else if (isPause) {
					resumePlaying();
				}
			}
		});
		panelAudio.add(buttonPause);

		stepUp.setFont(new Font("Dialog", Font.BOLD, 12));
		stepUp.setBounds(675, 11, 78, 23);
		stepUp.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if (isPlaying) {
					avanti();
				}

			}
		});
		panelAudio.add(stepUp);

		stepDown.setEnabled(false);
		stepUp.setEnabled(false);
		// JComponent.setEnabled does not reach child components, so each button is disabled
		// separately above.
		panelAudio.setEnabled(false);

		lblFile.setHorizontalAlignment(SwingConstants.LEFT);
		lblFile.setFont(new Font("Dialog", Font.BOLD, 12));
		lblFile.setBounds(10, 11, 46, 23);
		panelAudio.add(lblFile);

		lbNomeAudio.setFont(new Font("Dialog", Font.BOLD, 12));
		lbNomeAudio.setBounds(66, 11, 125, 23);
		panelAudio.add(lbNomeAudio);
		finestra.setResizable(false);
		finestra.pack();
		finestra.setVisible(true);

	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == btnModifica) {
			// Pulsante modifica

		} else if (e.getSource() == btnExpAscii) {
			// Pulsante ExportAscii
			if (isPlaying) {
				stopPlaying();
			}
			finestra.dispose();
		} else {
			// pulsante esci
			if (isPlaying) {
				stopPlaying();
			}
			finestra.dispose();
		}
	}

	/**
	 * Start playing the audio file of the selected QSO.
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
	 * Stop the currently playing Audio File.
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
	 * Pause the currently playing Audio File.
	 */
	private void pausePlaying() {
		// Relabelling to Resume matches isPause becoming true, which sends the next Pause press to
		// resumePlaying.
		buttonPause.setText("Resume");
		isPause = true;
		player.pause();
		timer.pauseTimer();
		playbackThread.interrupt();
	}

	/**
	 * Resume the currently playing Audio File.
	 */
	private void resumePlaying() {
		// The player and the timer are resumed together so the counter stays in step with the
		// audio.
		buttonPause.setText("Pause");
		isPause = false;
		player.resume();
		timer.resumeTimer();
		playbackThread.interrupt();
	}

	/**
	 * andare avanti nel file
	 */
	private void avanti() {
		// Seeks forward by 5 units of player.avanti and then resumes, so a step also ends any
		// pause.
		buttonPause.setText("Pause");
		isPause = false;
		player.avanti(5);
		player.resume();
		timer.resumeTimer();
		playbackThread.interrupt();
	}

	/**
	 * andare indietro nel file
	 */
	private void indietro() {
		buttonPause.setText("Pause");
		isPause = false;
		// The negative value (-5) is passed here, while avanti gets +5; the step also resumes
		// playback, as in avanti.
		player.indietro(-5);
		player.resume();
		timer.resumeTimer();
		playbackThread.interrupt();
	}

	/**
	 * Reset (rewind) media controls.
	 */
	private void resetControls() {
		// Runs on the playback thread when play finishes or fails. Clearing isPlaying makes the
		// next Play press start new playback; isPause is not changed here.
		timer.reset();
		timer.interrupt();
		buttonPlay.setText("Play");
		buttonPause.setEnabled(false);
		isPlaying = false;
	}

}
