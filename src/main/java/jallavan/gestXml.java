package jallavan;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/*
 *  File di configurazione letto anche da JChatHqb e JClusterHqb
 */
public class gestXml {

	private static final String nomeFile = "jallavan.xml";
	// errore del file che c'e' ma non si legge: non va riscritto, perderebbe le chiavi degli altri programmi
	private static String errore;

	// legge il file, vuoto se non esiste ancora
	private static Properties leggiFile() {
		Properties conf = new Properties();
		errore = null;
		try (FileInputStream in = new FileInputStream(nomeFile)) {
			conf.loadFromXML(in);
		} catch (IOException e) {
			if (new File(nomeFile).exists()) errore = nomeFile + " non leggibile, impostazioni non salvate: " + e.getMessage();
		}
		return conf;
	}

	private static void scriviFile(Properties conf) {
		// Skips writing while the existing file cannot be parsed, keeping the keys other programs
		// stored in it.
		if (errore != null) {
			msgBox.boxInfo(errore, "Configurazione");
			return;
		}
		try (FileOutputStream out = new FileOutputStream(nomeFile)) {
			conf.storeToXML(out, "JContestLogHqb");
		} catch (IOException e) {
			msgBox.boxInfo(e.getMessage(), "Configurazione");
		}
	}

	// salva i dati del contest aperto
	public static void salvaXml() {
		// Read, change, write: keys not set here are kept from the file.
		Properties conf = leggiFile();
		conf.setProperty("callContest", String.valueOf(variabiliGlobali.callContest));
		conf.setProperty("locContest", String.valueOf(variabiliGlobali.locContest));
		conf.setProperty("freqContest", String.valueOf(variabiliGlobali.freqContest));
		conf.setProperty("tipoContest", String.valueOf(variabiliGlobali.tipoContest));
		conf.setProperty("nomeDbLog", String.valueOf(variabiliGlobali.nomeDbLog));
		scriviFile(conf);
	}

	// legge il log ft8 scelto
	public static void leggiXml() {
		Properties conf = leggiFile();
		// A missing key keeps the current logFt8. A non-numeric value throws
		// NumberFormatException.
		variabiliGlobali.logFt8 = Integer.parseInt(conf.getProperty("logFt8", String.valueOf(variabiliGlobali.logFt8)));
	}

	// a = 0 JTDX installato, a = 1 WSJT-X installato, a = 2 log ft8 scelto
	public static void salvaFt8Xml(int a, int b) {
		// An a outside 0..2 throws ArrayIndexOutOfBoundsException.
		String[] chiavi = { "jtdx", "wsjt", "logFt8" };
		Properties conf = leggiFile();
		conf.setProperty(chiavi[a], String.valueOf(b));
		scriviFile(conf);
	}
}
