/*
 * Tests saving, editing and deleting QSOs and the numbers that follow: QRB, points, multipliers,
 * IAC bonus, backup file and serial counter. Each test opens a fresh log through
 * ambienteProva.nuovoLog and enters QSOs with registra, or saves through the edit form and the
 * main form's row builder, then reads the log, molti and seriale tables back with SQL. Several
 * helpers run the same check for more than one contest type.
 */
package jallavan;

import static org.junit.Assert.assertEquals;

import java.awt.event.ActionEvent;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

public class salvaQsoTest {

	// CALL QRB PUNTI MOLT dei QSO in ordine
	private static final String RIGHE = "select group_concat(r, ',') from (select CALL||' '||QRB||' '||PUNTI||' '||MOLT as r from log order by ID)";

	@BeforeClass
	public static void prepara() throws Exception {
		ambienteProva.prepara();
	}

	@Test
	public void qsoIacQrbBonusMoltiBackupESeriale() throws Exception {
		// Call and locator are entered lower case and stored upper case.
		ambienteProva.nuovoLog(2, 144, "IK0ABC", "JN61FW", "RM");
		String riga = ambienteProva.registra("iz0xyz", "jn62la");
		// 42 km, quadrato JN62 da 500 punti (ID 17 in punti_iac)
		assertEquals("IZ0XYZ 42 542 1", ambienteProva.valore(RIGHE));
		// The square is stored as its 4 character form JN62 with its punti_iac ID, under the
		// prefix I.
		assertEquals("I JN62 17", ambienteProva.valore("select ID_PFX||' '||LOCATORE||' '||ID_IAC from molti"));
		assertEquals("2", ambienteProva.valore("select PROGRESSIVO from seriale"));
		assertEquals(2, variabiliGlobali.serialeContest);
		// The backup file sits in bkqso, named as the database with .txt, and holds the saved row
		// plus CRLF.
		String bk = "bkqso/" + variabiliGlobali.nomeDbLog.replace(".db", ".txt");
		assertEquals(riga + "\r\n", new String(Files.readAllBytes(Paths.get(bk)), "UTF-8"));
	}

	@Test
	public void qsoDxccMoltiEDoppioAZero() throws Exception {
		ambienteProva.nuovoLog(1, 144, "IK0ABC", "JN61FW", "");
		ambienteProva.registra("DL1ABC", "JO62QM");
		ambienteProva.registra("DK2XYZ", "JO40HC");
		ambienteProva.registra("DL1ABC", "JO62QM");
		// The repeated DL1ABC scores nothing, and qsoDoppio is back to 0 once the QSO is saved.
		assertEquals("DL1ABC 1179 1179 1,DK2XYZ 955 955 0,DL1ABC 0 0 0", ambienteProva.valore(RIGHE));
		assertEquals("DL", ambienteProva.valore("select group_concat(ID_PFX) from molti"));
		assertEquals(2134, variabiliGlobali.totPunti);
		assertEquals(1, variabiliGlobali.totMolt);
		assertEquals(0, variabiliGlobali.qsoDoppio);
	}

	// l'Invio della finestra principale (creaRigaDb, salvaDati) per una stazione estera senza fascia (XX):
	// il QSO vale QRB per la fascia propria
	@Test
	public void qsoFasciaStazioneEsteraSenzaFascia() throws Exception {
		ambienteProva.nuovoLog(5, 144, "IK0ABC", "JN61FW", "3");
		variabiliGlobali.dxcc = "DL";
		formPrincipale fp = ambienteProva.senzaFinestra(formPrincipale.class);
		// Every text and check field of the main form gets a new component, so creaRigaDb can read
		// each of them.
		for (Field c : formPrincipale.class.getDeclaredFields()) {
			if (c.getType() == JTextField.class || c.getType() == JCheckBox.class) {
				c.setAccessible(true);
				c.set(fp, c.getType().getDeclaredConstructor().newInstance());
			}
		}
		formPrincipale.registraQso = new JCheckBoxMenuItem();
		for (String[] campo : new String[][] { { "txtCodScambio", "XX" }, { "txtCall", "DL1ABC" }, { "txtLocatore", "JO62QM" }, { "txtFreq", "144" }, { "txtProg", "001" } }) {
			Field f = formPrincipale.class.getDeclaredField(campo[0]);
			f.setAccessible(true);
			((JTextField) f.get(fp)).setText(campo[1]);
		}
		Method m = formPrincipale.class.getDeclaredMethod("creaRigaDb");
		m.setAccessible(true);
		gestione_db.salvaDati((String) m.invoke(fp));
		// 3537 is three times the 1179 km QRB.
		assertEquals("DL1ABC XX 1179 3537", ambienteProva.valore("select CALL||' '||SCAMBIO||' '||QRB||' '||PUNTI from log"));
	}

	@Test
	public void modificaQso() throws Exception {
		ambienteProva.nuovoLog(1, 144, "IK0ABC", "JN61FW", "");
		ambienteProva.registra("DL1ABC", "JO62QM");
		ambienteProva.registra("DK2XYZ", "JO40HC");
		formModifica fm = ambienteProva.senzaFinestra(formModifica.class);
		fm.cbModo = new JComboBox(new String[] { "SSB", "CW" });
		fm.cbModo.setSelectedItem("CW");
		fm.txtCall.setText("f1abc");
		fm.txtData.setText("01/06/2024");
		fm.txtOra.setText("14.10");
		fm.txtLocatore.setText("jn18du");
		fm.txtProg.setText("002");
		fm.txtRtx.setText("59");
		fm.txtRrx.setText("57");
		fm.txtQrb.setText("10");
		// Only QSO 1 is rewritten: the call is upper cased and gives DXCC F, 14.10 becomes 14:10,
		// and PUNTI takes the typed QRB of 10.
		gestione_db.salvaQsoMod(fm, 1);
		assertEquals("F1ABC F 14:10 JN18DU CW 57 10",
				ambienteProva.valore("select CALL||' '||DXCC||' '||ORA||' '||LOCATORE||' '||MODO||' '||RST_RX||' '||PUNTI from log where SERIALE = 1"));
		assertEquals("DK2XYZ JO40HC", ambienteProva.valore("select CALL||' '||LOCATORE from log where SERIALE = 2"));
	}

	// il tasto Salva della modifica col RST_tx vuoto (codScambio null dove il contest non ha il campo):
	// il messaggio e il QSO 1 invariato
	private static void salvaSenzaRst(int tipo, JTextField codScambio) throws Exception {
		ambienteProva.nuovoLog(tipo, 144, "IK0ABC", "JN61FW", "");
		ambienteProva.registra("IK0AAA", "JN61GW");
		formModifica fm = ambienteProva.senzaFinestra(formModifica.class);
		fm.cbModo = new JComboBox(new String[] { "SSB" });
		fm.txtCall.setText("IK0CCC");
		fm.txtRrx.setText("59");
		fm.txtDxcc.setText("I");
		fm.txtCodScambio = codScambio;
		// The Salva button is set through reflection so the event source below is that same
		// button.
		Field salva = formModifica.class.getDeclaredField("btnSalva");
		salva.setAccessible(true);
		salva.set(fm, new JButton("Salva"));
		// Clearing the list first leaves in it only the messages from this save.
		msgBox.messaggi.clear();
		fm.actionPerformed(new ActionEvent(salva.get(fm), ActionEvent.ACTION_PERFORMED, "Salva"));
		assertEquals("[Manca il rapporto]", msgBox.messaggi.toString());
		assertEquals("IK0AAA 59", ambienteProva.valore("select CALL||' '||RST_TX from log where SERIALE = 1"));
	}

	@Test
	public void modificaSenzaRstNonSalvata() throws Exception {
		// Contest types 3 and 8, each with an exchange code in its own format.
		salvaSenzaRst(3, new JTextField("0567"));
		salvaSenzaRst(8, new JTextField("12"));
	}

	@Test
	public void modificaSenzaRstNeCodiceScambio() throws Exception {
		// Contest 2 has no exchange code field, so the field is left null.
		salvaSenzaRst(2, null);
	}

	@Test
	public void cancellaUltimoQso() throws Exception {
		ambienteProva.nuovoLog(1, 144, "IK0ABC", "JN61FW", "");
		ambienteProva.registra("DL1ABC", "JO62QM");
		ambienteProva.registra("DK2XYZ", "JO40HC");
		// Deleting the last QSO gives its serial back: the counter and serialeContest both return
		// to 2.
		gestione_db.cancellaQsoMod(2);
		assertEquals("DL1ABC", ambienteProva.valore("select group_concat(CALL) from log"));
		assertEquals("2", ambienteProva.valore("select PROGRESSIVO from seriale"));
		assertEquals(2, variabiliGlobali.serialeContest);
	}

	@Test
	public void modificaCqVhfCambiaSoloIlSuoQso() throws Exception {
		ambienteProva.nuovoLog(30, 144, "IK0ABC", "JN61FW", "");
		ambienteProva.registra("IK0AAA", "JN61GW");
		ambienteProva.registra("IK0BBB", "JN63AA");
		formModifica fm = ambienteProva.senzaFinestra(formModifica.class);
		fm.cbModo = new JComboBox(new String[] { "SSB" });
		fm.txtCall.setText("IK0CCC");
		fm.txtData.setText("01/06/2024");
		fm.txtOra.setText("10:05");
		fm.txtLocatore.setText("JN63AA");
		fm.txtProg.setText("1");
		fm.txtQrb.setText("0");
		// Editing QSO 2 leaves QSO 1 untouched, even though both use the same serial on different
		// QSOs.
		gestione_db.salvaQsoMod(fm, 2);
		assertEquals("IK0AAA,IK0CCC", ambienteProva.valore("select group_concat(CALL) from log order by ID"));
	}

	// Romagna-Microwave: il QSO 1 su 1296, poi il QSO 1 su 2320, eliminato con cancellaQsoMod o cancellaQsoModFreq
	private static void eliminaIlQso1Di2320(boolean perBanda) throws Exception {
		ambienteProva.nuovoLog(54, 1296, "IK0ABC", "JN61FW", "");
		ambienteProva.registra("IK0AAA", "JN61GW");
		variabiliGlobali.freqContest = 2320;
		// Reading the serial again after the band change makes the second QSO start at 1 on 2320.
		gestione_db.leggiSeriale();
		ambienteProva.registra("IK0AAA", "JN61GW");
		if (perBanda) {
			gestione_db.cancellaQsoModFreq(1);
		} else {
			gestione_db.cancellaQsoMod(1);
		}
		assertEquals("1296", ambienteProva.valore("select group_concat(FREQ) from log"));
		// After deletion one counter stays at 2 while the other is back to 1.
		assertEquals("2-1", ambienteProva.valore("select PROGRESSIVO || '-' || PROGRESSIVO_1 from seriale"));
	}

	@Test
	public void eliminaUltimoQso2320RomagnaTieneIl1296() throws Exception {
		eliminaIlQso1Di2320(false);
	}

	@Test
	public void eliminaQsoPerBanda2320RomagnaTieneIl1296() throws Exception {
		eliminaIlQso1Di2320(true);
	}
}
