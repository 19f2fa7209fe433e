package jallavan;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

/*
 *  Cartella di lavoro delle prove: target/prova (la workingDirectory di surefire),
 *  con le cartelle del programma e un dxcc fatto da dxcc.sql
 */
public class ambienteProva {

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
			return ri.next() ? ri.getString(1) : null;
		}
	}
}
