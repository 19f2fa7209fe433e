/*
 * Tests ADIF and EDI import and the commands that empty a log or delete its files, checking the
 * database rows, the seriale counter and the files left on disk. ambienteProva.nuovoLog gives each
 * test a fresh log, and msgBox turns any message titled with an exception name into an
 * AssertionError.
 */
package jallavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.BeforeClass;
import org.junit.Test;

/*
 *  Importa › file adif ed edi (leggiFileAdi, leggiFileEdi), Utilità › Azzera log (azzeraLog, cancellaFile) e File › Cancella log db (cancellaFileDb)
 */
public class importaTest {

	@BeforeClass
	public static void prepara() throws Exception {
		ambienteProva.prepara();
	}

	@Test
	public void adifSalvaIQsoESaltaIlLocatoreErrato() throws Exception {
		ambienteProva.nuovoLog(1, 144, "IK0ABC", "JN61FW", "");
		// Three records: the second has an invalid locator and is skipped, the third has only a 4
		// character locator and no SRX.
		String adif = "Esportato per prova\r\n<ADIF_VER:5>3.1.0 <EOH>\r\n"
				+ "<CALL:6>dl1abc <QSO_DATE:8>20240512 <TIME_ON:6>101500 <BAND:2>2m <MODE:3>SSB <RST_SENT:2>59 <RST_RCVD:2>57 <SRX:3>012 <GRIDSQUARE:6>JO62QM <EOR>\r\n"
				+ "<CALL:6>F5ZZZZ <QSO_DATE:8>20240512 <TIME_ON:4>1018 <BAND:2>2m <MODE:2>CW <RST_SENT:3>599 <RST_RCVD:3>599 <GRIDSQUARE:6>JN1ZQM <EOR>\r\n"
				+ "<CALL:5>I4XYZ <QSO_DATE:8>20240512 <TIME_ON:4>1020 <BAND:2>2m <MODE:2>CW <RST_SENT:3>599 <RST_RCVD:3>589 <GRIDSQUARE:4>JN54 <EOR>\r\n";
		Files.write(Paths.get("adif", "prova.adi"), adif.getBytes());
		gestione_db.leggiFileAdi("adif" + File.separator + "prova.adi");
		assertEquals("2", ambienteProva.valore("select count(*) from log"));
		// The first record is stored with its call upper cased, date and time reformatted, band 2m
		// as 144, SRX 012 as 12 and DXCC DL.
		assertEquals("1 DL1ABC 12/05/2024 10:15 144 SSB 59 57 12 JO62QM DL",
				ambienteProva.valore("select SERIALE||' '||CALL||' '||DATA||' '||ORA||' '||FREQ||' '||MODO||' '||RST_TX||' '||RST_RX||' '||PROG||' '||LOCATORE||' '||DXCC from log order by id"));
		// The skipped record uses no serial, so I4XYZ gets serial 2, its locator is filled out to
		// JN54MM and PROG reads 1.
		assertEquals("2 I4XYZ 10:20 CW 589 1 JN54MM I",
				ambienteProva.valore("select SERIALE||' '||CALL||' '||ORA||' '||MODO||' '||RST_RX||' '||PROG||' '||LOCATORE||' '||DXCC from log where CALL = 'I4XYZ'"));
		// Two QSOs saved leave the counter at the next serial, 3.
		assertEquals("3", ambienteProva.valore("select PROGRESSIVO from seriale"));
	}

	// un file adif o edi che non si legge (qui una cartella): l'errore arriva all'utente
	@Test
	public void fileIllegibileMostraLErrore() throws Exception {
		// A directory named like a data file makes the reader fail on opening; the AssertionError
		// from msgBox carries the exception text, in the operating system's wording.
		for (String f : new String[] { "adif/cartella.adi", "edi/cartella.edi" }) {
			new File(f).mkdirs();
			String errore = "";
			try {
				if (f.endsWith(".adi")) gestione_db.leggiFileAdi(f); else gestione_db.leggiFileEdi(f);
			} catch (AssertionError e) {
				errore = e.getMessage();
			}
			assertEquals("java.io.FileNotFoundException: " + f + " (Is a directory)", errore);
		}
	}

	@Test
	public void azzeraLogSvuotaLogMoltiSerialeEAudio() throws Exception {
		ambienteProva.nuovoLog(1, 144, "IK0ABC", "JN61FW", "");
		// One QSO is stored straight from a semicolon separated row and the counter is written, so
		// azzeraLog has a row and a serial to undo.
		gestione_db.salvaDati("1;12/05/2024;10:00;144;SSB;DL1ABC;59;59;1;JO62QM;DL; ;0;0");
		gestione_db.scriviSeriale();
		File audio = new File(variabiliGlobali.pathAudio, "1_DL1ABC_144.wav");
		// A file in a subfolder checks that cancellaFile goes down into subfolders too.
		File sotto = new File(variabiliGlobali.pathAudio, "contest" + File.separator + "2_I4XYZ_144.wav");
		sotto.getParentFile().mkdirs();
		audio.createNewFile();
		sotto.createNewFile();
		gestione_db.azzeraLog();
		gestione_db.cancellaFile(new File(variabiliGlobali.pathAudio));
		assertEquals("0", ambienteProva.valore("select count(*) from log"));
		assertEquals("0", ambienteProva.valore("select count(*) from molti"));
		// Emptying the log sets both the stored counter and serialeContest back to 1.
		assertEquals("1", ambienteProva.valore("select PROGRESSIVO from seriale"));
		assertEquals(1, variabiliGlobali.serialeContest);
		assertFalse(audio.exists());
		assertFalse(sotto.exists());
	}

	@Test
	public void cancellaLogDbTieneLeSottocartelle() throws Exception {
		ambienteProva.nuovoLog(1, 144, "IK0ABC", "JN61FW", "");
		File log = new File(variabiliGlobali.path, variabiliGlobali.nomeDbLog);
		File vecchio = new File(variabiliGlobali.path, "vecchi" + File.separator + "1-vecchio.db");
		vecchio.getParentFile().mkdirs();
		vecchio.createNewFile();
		// Only the named database in the top folder is removed; the file under vecchi is kept.
		gestione_db.cancellaFileDb(new File(variabiliGlobali.path), variabiliGlobali.nomeDbLog);
		assertFalse(log.exists());
		assertTrue(vecchio.exists());
	}
}
