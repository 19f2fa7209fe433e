/*
 * Tests for work done on an open contest log: saving and reloading the contest data, rebuilding
 * points and DXCC through the progressBar workers, searching the QSO list, reading the locator
 * archive and marking IAC bonus squares. Each test opens a fresh log with ambienteProva.nuovoLog,
 * enters QSOs with ambienteProva.registra and reads results back with ambienteProva.valore. A
 * message whose title ends in Exception or Error becomes an AssertionError through msgBox, so a
 * reported failure fails the test.
 */
package jallavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.table.DefaultTableModel;

import org.junit.BeforeClass;
import org.junit.Test;

public class gestioneLogTest {

	@BeforeClass
	public static void prepara() throws Exception {
		ambienteProva.prepara();
		// Gives the static registraQso menu item an instance before any test runs.
		formPrincipale.registraQso = new JCheckBoxMenuItem("Registra QSO");
	}

	/**
	 * Opens its own SQLite connection to the named file for one statement and closes both
	 * statement and connection, so the data can be changed without going through the program's
	 * code.
	 */
	private static void esegui(String db, String sql) throws Exception {
		try (Connection con = DriverManager.getConnection("jdbc:sqlite:" + db); Statement st = con.createStatement()) {
			st.executeUpdate(sql);
		}
	}

	// il lavoro del tasto start di progressBar (aggLog o aggDxcc), atteso fino al tasto exit
	private static void lavoroProgressBar(String metodo) throws Exception {
		// The form is built without a window, and the bar and exit button are supplied by hand;
		// the button starts hidden, so its becoming visible marks the end of the work.
		progressBar pb = ambienteProva.senzaFinestra(progressBar.class);
		pb.barraPr = new JProgressBar();
		pb.btnStop = new JButton("exit");
		pb.btnStop.setVisible(false);
		// Reflection reaches the worker method by name whatever its access.
		Method m = progressBar.class.getDeclaredMethod(metodo);
		m.setAccessible(true);
		m.invoke(pb);
		// Polls every 20 ms for at most 500 rounds, about 10 seconds, before the assert gives up.
		for (int i = 0; i < 500 && !pb.btnStop.isVisible(); i++) {
			Thread.sleep(20);
		}
		assertTrue(pb.btnStop.isVisible());
	}

	@Test
	public void datiContestSalvatiECaricati() throws Exception {
		ambienteProva.nuovoLog(1, 144, "IK0ABC", "JN61FW", "");
		formDatiContest d = ambienteProva.senzaFinestra(formDatiContest.class);
		d.txtNomeContest.setText("prova luglio");
		d.txtCallContest.setText("ik0abc/p");
		d.txtLocCont.setText("jn61gx");
		d.txtCall.setText("ik0abc");
		d.txtOperatore.setText("mario rossi");
		d.txtQth.setText("roma");
		// Fields are typed in lower case; salvaInfo stores them upper case, so the global
		// callContest reads IK0ABC/P.
		gestione_db.salvaInfo(d);
		assertEquals("IK0ABC/P", variabiliGlobali.callContest);
		// A second, empty form proves the values come back from the database and not from the
		// first form.
		formDatiContest c = ambienteProva.senzaFinestra(formDatiContest.class);
		gestione_db.caricaInfo(c);
		assertEquals("PROVA LUGLIO", c.txtNomeContest.getText());
		assertEquals("JN61GX", c.txtLocCont.getText());
		assertEquals("MARIO ROSSI", c.txtOperatore.getText());
		assertEquals("ROMA", c.txtQth.getText());
	}

	@Test
	public void ricalcolaLog() throws Exception {
		ambienteProva.nuovoLog(1, 144, "IK0ABC", "JN61FW", "");
		ambienteProva.registra("DL1ABC", "JO62QM");
		ambienteProva.registra("DK2XYZ", "JO40HC");
		ambienteProva.registra("DL1ABC", "JO62QM");
		// Wrong points and an empty multiplier table force aggLog to recompute every row instead
		// of keeping old values.
		esegui(variabiliGlobali.path + variabiliGlobali.nomeDbLog, "UPDATE log SET PUNTI = 7, QRB = 7, MOLT = 1");
		esegui(variabiliGlobali.path + variabiliGlobali.nomeDbLog, "DELETE FROM molti");
		gestione_db.verificaDoppi();
		lavoroProgressBar("aggLog");
		// The first DL1ABC scores its 1179 km as points and one multiplier, DK2XYZ scores 955 with
		// no new multiplier since molti ends up holding only DL, and the repeated DL1ABC is a
		// duplicate at 0; 1179 + 955 gives the 2134 total.
		assertEquals("DL1ABC 1179 1179 1,DK2XYZ 955 955 0,DL1ABC 0 0 0", ambienteProva.valore(
				"select group_concat(r, ',') from (select CALL||' '||QRB||' '||PUNTI||' '||MOLT as r from log order by ID)"));
		assertEquals("DL", ambienteProva.valore("select group_concat(ID_PFX) from molti"));
		assertEquals(2134, variabiliGlobali.totPunti);
	}

	@Test
	public void ricalcolaLogConLocatoreCortoMostraLErroreELiberaIlLog() throws Exception {
		ambienteProva.nuovoLog(1, 144, "IK0ABC", "JN61FW", "");
		ambienteProva.registra("DL1ABC", "JO62QM");
		// la modifica del QSO accetta un locatore di 4 caratteri
		esegui(variabiliGlobali.path + variabiliGlobali.nomeDbLog, "UPDATE log SET LOCATORE = 'JO62'");
		// The default handler completes the future with whatever the worker thread throws, and the
		// get waits at most 5 seconds for it.
		CompletableFuture<Throwable> errore = new CompletableFuture<Throwable>();
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> errore.complete(e));
		lavoroProgressBar("aggLog");
		assertTrue(errore.get(5, TimeUnit.SECONDS).getMessage().startsWith("java.lang.StringIndexOutOfBoundsException"));
		// Clearing the handler keeps later tests from having their thread errors swallowed here.
		Thread.setDefaultUncaughtExceptionHandler(null);
		// A further QSO being saved, for a count of 2, shows the log is still usable after the
		// failed rebuild.
		ambienteProva.registra("DK2XYZ", "JO40HC");
		assertEquals("2", ambienteProva.valore("select count(*) from log"));
	}

	@Test
	public void ricalcolaDxcc() throws Exception {
		ambienteProva.nuovoLog(1, 144, "IK0ABC", "JN61FW", "");
		ambienteProva.registra("DL1ABC/P", "JO62QM");
		ambienteProva.registra("IS0ABC/1", "JN61GX");
		esegui(variabiliGlobali.path + variabiliGlobali.nomeDbLog, "UPDATE log SET DXCC = 'X'");
		lavoroProgressBar("aggDxcc");
		assertEquals("DL,I", ambienteProva.valore("select group_concat(DXCC) from (select DXCC from log order by ID)"));
	}

	@Test
	public void ricercaNellaListaQso() throws Exception {
		ambienteProva.nuovoLog(100, 144, "IK0ABC", "JN61FW", "");
		ambienteProva.registra("DL1ABC", "JO62QM");
		ambienteProva.registra("DK2XYZ", "JO40HC");
		esegui(variabiliGlobali.path + variabiliGlobali.nomeDbLog, "UPDATE log SET NOTE = 'PORTATILE'");
		variabiliGlobali.flagScambio = 0;
		DefaultTableModel mod = new DefaultTableModel(0, 15);
		// The lower case text l1 still finds DL1ABC; column 3 holds the call and column 12 the
		// note.
		gestione_db.aggiornaRigaLista(mod, "l1", 1);
		assertEquals(1, mod.getRowCount());
		assertEquals("DL1ABC", mod.getValueAt(0, 3));
		assertEquals("PORTATILE", mod.getValueAt(0, 12));
		mod.setRowCount(0);
		// A search text with a quote gives no rows and raises no error.
		gestione_db.aggiornaRigaLista(mod, "D'L", 1);
		assertEquals(0, mod.getRowCount());
	}

	@Test
	public void ricercaNellaListaQsoVenetoPerBandaOTutti() throws Exception {
		ambienteProva.nuovoLog(6, 432, "IK0ABC", "JN61FW", "");
		ambienteProva.registra("IK3AAA", "JN55AA");
		// The second QSO is entered on a different band from the first.
		variabiliGlobali.freqContest = 1296;
		ambienteProva.registra("IK3AAB", "JN55AA");
		DefaultTableModel mod = new DefaultTableModel(0, 15);
		variabiliGlobali.flagScambio = 0;
		// With flagScambio at 0 only one of the two IK3 QSOs is listed; at 1 both are.
		gestione_db.aggiornaRigaLista(mod, "IK3", 1);
		assertEquals(1, mod.getRowCount());
		// "Mostra tutti i QSO"
		variabiliGlobali.flagScambio = 1;
		mod.setRowCount(0);
		gestione_db.aggiornaRigaLista(mod, "IK3", 1);
		assertEquals(2, mod.getRowCount());
	}

	@Test
	public void archivioLocatori() throws Exception {
		// Two archive rows share the IK0 prefix, but only the one with fl 1 is listed, formatted
		// with two leading spaces as call, locator and QTA joined by " - ", and its NOME is copied
		// to nomeCall.
		esegui("dxcc", "INSERT INTO LOC_CALL (CALL, LOCATORE, QTA, fl, NOME) VALUES ('IK0XYZ', 'JN61GX', 3, 1, 'MARIO'), ('IK0XYW', 'JN61AA', 1, 11, 'ESCLUSO')");
		DefaultListModel lista = new DefaultListModel();
		gestione_db.leggiLocatori("IK0", lista);
		assertEquals(1, lista.size());
		assertEquals("  IK0XYZ - JN61GX - 3", lista.get(0));
		assertEquals("MARIO", variabiliGlobali.nomeCall);
	}

	@Test
	public void bonusIacSegnatiInRosso() throws Exception {
		ambienteProva.nuovoLog(2, 144, "IK0ABC", "JN61FW", "RM");
		ambienteProva.registra("IZ0XYZ", "JN62LA");
		mappaIac mappa = ambienteProva.senzaFinestra(mappaIac.class);
		// One label for each of the 46 squares; label index is the punti_iac ID minus one, so ID
		// 17 is labels[16].
		mappa.labels = new JLabel[46];
		for (int i = 0; i < 46; i++) {
			mappa.labels[i] = new JLabel();
		}
		mappa.caricaBomusIac();
		// JN62 ha ID 17 in punti_iac
		assertEquals(Color.RED, mappa.labels[16].getForeground());
		// The neighbouring label stays uncoloured, so only the worked square is marked.
		assertNotEquals(Color.RED, mappa.labels[15].getForeground());
	}
}
