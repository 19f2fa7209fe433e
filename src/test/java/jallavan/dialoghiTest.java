package jallavan;

import static org.junit.Assert.assertEquals;

import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

public class dialoghiTest {

	@BeforeClass
	public static void prepara() throws Exception {
		ambienteProva.prepara();
	}

	@Test
	public void importaEdiScriveIQsoNelLog() throws Exception {
		File edi = new File("edi" + File.separator + "prova.edi");
		// Three records are in the file, but the test expects only the first two in the log. The
		// 4-character locator JN18 comes back as JN18MM.
		Files.write(edi.toPath(), ("[REG1TEST;1]\r\nPCall=IK0ABC\r\n[QSORecords;2]\r\n"
				+ "240601;1405;DL1ABC;3;59;001;57;003;;JO62QM;850;;N;N;\r\n"
				+ "240601;0910;F6XYZ;2;599;002;579;011;;JN18;600;;N;;\r\n"
				+ "240601;0915;F6ZZZ;1;59;003;59;012;;JN6XAA;4236;;N;;\r\n"
				+ "[END;JContestLogXYZ]\r\n").getBytes("UTF-8"));
		ambienteProva.nuovoLog(1, 144, "IK0ABC", "JN61FW", "");
		gestione_db.leggiFileEdi(edi.getPath());
		assertEquals("2", ambienteProva.valore("select count(*) from log"));
		assertEquals("01/06/2024|14:05|DL1ABC|144|SSB/CW|59|57|3|JO62QM|1", ambienteProva.valore(
				"select DATA||'|'||ORA||'|'||CALL||'|'||FREQ||'|'||MODO||'|'||RST_TX||'|'||RST_RX||'|'||PROG||'|'||LOCATORE||'|'||SERIALE from log order by ID"));
		assertEquals("F6XYZ|CW|JN18MM|2", ambienteProva.valore(
				"select CALL||'|'||MODO||'|'||LOCATORE||'|'||SERIALE from log order by ID desc"));
		// The serial moves on to 3 after two imported QSOs.
		assertEquals(3, variabiliGlobali.serialeContest);
	}

	// i dialoghi non si aprono senza schermo: il listener dei bottoni su una istanza non costruita
	@Test
	public void sceltaBandaImpostaFreqContest() throws Exception {
		vecchFrequenze sez = ambienteProva.senzaFinestra(vecchFrequenze.class);
		// The label must map to MHz: "10 GHz" gives 10000, not 10.
		sez.new JRadioButtonListener().actionPerformed(new ActionEvent(sez, ActionEvent.ACTION_PERFORMED, "10 GHz"));
		assertEquals(10000, variabiliGlobali.freqContest);
		iacFrequenze iac = ambienteProva.senzaFinestra(iacFrequenze.class);
		iac.new JRadioButtonListener().actionPerformed(new ActionEvent(iac, ActionEvent.ACTION_PERFORMED, "76 GHz"));
		assertEquals(76000, variabiliGlobali.freqContest);
		atvFrequenze atv = ambienteProva.senzaFinestra(atvFrequenze.class);
		atv.new JRadioButtonListener().actionPerformed(new ActionEvent(atv, ActionEvent.ACTION_PERFORMED, "432 MHz"));
		assertEquals(432, variabiliGlobali.freqContest);
	}
}
