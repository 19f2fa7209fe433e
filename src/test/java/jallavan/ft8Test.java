/*
 * Before each test, user.home points at a fresh folder so the JTDX and WSJT-X logs under
 * AppData/Local are written there, and a new type 7 log at 50 MHz is opened. After each test,
 * user.home and logFt8 are restored so later tests keep the real values.
 */
package jallavan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/*
 *  Menu FT8: riscrive il log di JTDX / WSJT-X e vi accoda i qso FT8, in una home della prova
 */
public class ft8Test {

	String home;
	File locale;

	@BeforeClass
	public static void prepara() throws Exception {
		ambienteProva.prepara();
	}

	@Before
	public void casa() {
		home = System.getProperty("user.home");
		// A new folder per test, inside the working folder, made absolute before it becomes
		// user.home.
		File casa = new File("casa-" + System.nanoTime()).getAbsoluteFile();
		locale = new File(casa, "AppData" + File.separator + "Local");
		System.setProperty("user.home", casa.getPath());
		ambienteProva.nuovoLog(7, 50, "IK0ABC", "JN61FW", "");
	}

	@After
	public void ripristina() {
		System.setProperty("user.home", home);
		variabiliGlobali.logFt8 = 0;
	}

	@Test
	public void generaLogRiscriveIlLogConIQsoFt8() throws Exception {
		File jtdx = new File(locale, "JTDX");
		jtdx.mkdirs();
		Files.write(new File(jtdx, "wsjtx_log.adi").toPath(), "vecchio".getBytes());
		// Only the FT8 row appears in the rewritten log; the SSB row is left out.
		gestione_db.salvaDati("1;12/05/2024;10:00;50;FT8;DL1ABC;-05;-10;1;JO62QM;DL;1;0;0");
		gestione_db.salvaDati("2;12/05/2024;10:05;50;SSB;I4XYZ;59;59;1;JN54QD;I;1;0;0");
		gestione_db.leggiHome("JTDX");
		assertEquals("Generato!!", msgBox.messaggi.get(msgBox.messaggi.size() - 1));
		assertEquals("WSJT-X ADIF Export<eoh>\r\n<CALL:6>DL1ABC <QSO_DATE:8>20240512 <TIME_ON:4>1000 <MODE:3>FT8 <BAND:2>6M "
				+ "<RST_SENT:3>-05 <RST_RCVD:3>-10 <GRIDSQUARE:6>JO62QM <STATION_CALLSIGN:6>IK0ABC <MY_GRIDSQUARE:6>JN61FW <EOR>\r\n",
				new String(Files.readAllBytes(new File(jtdx, "wsjtx_log.adi").toPath())));
		// The old log content survives in exactly one copy whose name ends in _wsjtx_log.adi.
		File[] copia = jtdx.listFiles((d, n) -> n.endsWith("_wsjtx_log.adi"));
		assertEquals(1, copia.length);
		assertArrayEquals("vecchio".getBytes(), Files.readAllBytes(copia[0].toPath()));
	}

	@Test
	public void aggiornaLogAccodaIlQsoAlLogWsjtx() throws Exception {
		File wsjt = new File(locale, "WSJT-X");
		wsjt.mkdirs();
		Files.write(Paths.get(wsjt.getPath(), "wsjtx_log.adi"), "WSJT-X ADIF Export<eoh>\r\n".getBytes());
		// A logFt8 value of 1 sends the QSO to the WSJT-X log, matching the folder made above.
		variabiliGlobali.logFt8 = 1;
		gestione_db.aggiornaLogFt8("3;12/05/2024;09:07;144;FT8;OH1XYZ;-12;-08;1;KP20LE;OH;1;0;0");
		// The 144 MHz row is written as band 2M and appended after the existing header line.
		assertEquals("WSJT-X ADIF Export<eoh>\r\n<CALL:6>OH1XYZ <QSO_DATE:8>20240512 <TIME_ON:4>0907 <MODE:3>FT8 <BAND:2>2M "
				+ "<RST_SENT:3>-12 <RST_RCVD:3>-08 <GRIDSQUARE:6>KP20LE <STATION_CALLSIGN:6>IK0ABC <MY_GRIDSQUARE:6>JN61FW <EOR>\r\n",
				new String(Files.readAllBytes(Paths.get(wsjt.getPath(), "wsjtx_log.adi"))));
	}
}
