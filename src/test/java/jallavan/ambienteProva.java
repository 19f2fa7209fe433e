package jallavan;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.DefaultListModel;
import javax.swing.JTextField;

import sun.misc.Unsafe;

/*
 *  Cartella di lavoro delle prove: target/prova (la workingDirectory di surefire),
 *  con le cartelle del programma e un dxcc fatto da dxcc.sql
 */
public class ambienteProva {

	/**
	 * All paths are relative, so everything lands in the working directory of the run. The dxcc
	 * database is deleted and rebuilt from dxcc.sql two folders up, so every run starts from the
	 * same data.
	 */
	public static void prepara() throws Exception {
		for (String d : new String[] { "db", "bkqso", "audio", "adif", "edi", "img" }) {
			new File(d).mkdirs();
		}
		new File("dxcc").delete();
		Class.forName("org.sqlite.JDBC");
		try (Connection con = DriverManager.getConnection("jdbc:sqlite:dxcc"); Statement st = con.createStatement()) {
			st.executeUpdate(new String(Files.readAllBytes(Paths.get("../../dxcc.sql")), "UTF-8"));
		}
		// come il costruttore di formPrincipale
		variabiliGlobali.path = "db" + File.separator;
		variabiliGlobali.pathimg = "img" + File.separator;
		variabiliGlobali.pathBk = "bkqso" + File.separator;
		variabiliGlobali.pathAudio = "audio" + File.separator;
	}

	// crea il contest come l'OK di nuovoContest e apriContest, poi lo apre come formPrincipale
	public static void nuovoLog(int tipo, int freq, String call, String loc, String scambio) {
		// nanoTime gives each call its own log file, so tests do not see each other's QSOs.
		variabiliGlobali.nomeDbLog = freq + "-prova-" + System.nanoTime() + ".db";
		variabiliGlobali.callContest = call;
		variabiliGlobali.locContest = loc;
		variabiliGlobali.nomeContest = "PROVA";
		variabiliGlobali.freqContest = freq;
		variabiliGlobali.scambioContest = scambio;
		variabiliGlobali.iacSez = scambio;
		variabiliGlobali.tipoContest = tipo;
		variabiliGlobali.mIt9 = 0;
		variabiliGlobali.flagScambio = 2;
		gestione_db.creaDbLog();
		gestione_db.caricaDefault();
		gestione_db.leggiSeriale();
	}

	// primo valore della prima riga di una query sul log aperto
	public static String valore(String sql) throws Exception {
		try (Connection con = DriverManager.getConnection("jdbc:sqlite:" + variabiliGlobali.path + variabiliGlobali.nomeDbLog);
				Statement st = con.createStatement(); ResultSet ri = st.executeQuery(sql)) {
			// null when the query returns no rows.
			return ri.next() ? ri.getString(1) : null;
		}
	}

	// un QSO come l'Invio della finestra principale: il campo call (lavorati, doppio confermato con Si, dxcc),
	// la riga di creaRigaDb, salvaDati e scriviSeriale
	public static String registra(String call, String loc) {
		gestione_db.leggiFatti(call, new DefaultListModel());
		// A call already worked is stored as a duplicate, as if the question had been answered
		// yes.
		if (variabiliGlobali.totFatti != 0) {
			variabiliGlobali.qsoDoppio = 1;
		}
		variabiliGlobali.dxcc = gestione_db.trovaDxcc(call);
		// Date, time, mode and reports are fixed so exported lines can be compared exactly. The
		// whole row is upper-cased.
		String riga = (variabiliGlobali.serialeContest + ";01/06/2024;14:05;" + variabiliGlobali.freqContest + ";SSB;" + call
				+ ";59;59;001;" + loc + ";" + variabiliGlobali.dxcc + "; ;0;0").toUpperCase();
		gestione_db.salvaDati(riga);
		gestione_db.scriviSeriale();
		return riga;
	}

	// le finestre (JDialog, JFrame) non si costruiscono headless: l'oggetto senza costruttore, con i campi di testo vuoti
	public static <T> T senzaFinestra(Class<T> c) throws Exception {
		// allocateInstance skips every constructor and field initializer. Only public JTextField
		// fields get a value; all other fields stay null or zero.
		Field f = Unsafe.class.getDeclaredField("theUnsafe");
		f.setAccessible(true);
		T o = c.cast(((Unsafe) f.get(null)).allocateInstance(c));
		for (Field t : c.getFields()) {
			if (t.getType() == JTextField.class) {
				t.set(o, new JTextField());
			}
		}
		return o;
	}
}
