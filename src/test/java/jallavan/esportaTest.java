package jallavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.BeforeClass;
import org.junit.Test;

/*
 *  Esportazioni che non chiedono nulla all'operatore: edi SHF per banda (la cartella e' gia' in pathexp,
 *  come la sceglie formDatiContest), sommario .sum del Cabrillo, miglior ODX del declared
 */
public class esportaTest {

	@BeforeClass
	public static void prepara() throws Exception {
		ambienteProva.prepara();
	}

	@Test
	public void ediShfScriveTestaERigheDellaSolaBanda() throws Exception {
		ambienteProva.nuovoLog(53, 1296, "IK4ABC", "JN54QD", "BO");
		gestione_db.salvaDati("1;12/05/2024;08:05;1296;SSB;I4XYZ;59;59;1;JN54RM;I;FE;0;0");
		variabiliGlobali.freqContest = 2320;
		gestione_db.salvaDati("1;12/05/2024;09:10;2320;CW;IW4ZZZ;599;599;2;JN63GV;I;RA;0;0");
		// le date che formDatiContest salva (salvaInfo) prima di esportare
		try (Connection con = DriverManager.getConnection("jdbc:sqlite:" + variabiliGlobali.path + variabiliGlobali.nomeDbLog)) {
			con.createStatement().executeUpdate("UPDATE info SET DATA_INIZIO = '12/05/24', DATA_FINE = '13/05/24'");
		}
		variabiliGlobali.pathexp = "edi";
		gestione_db.esportaEdiShf(2320);
		variabiliGlobali.pathexp = null;
		String nome = variabiliGlobali.nomeDbLog;
		String edi = new String(Files.readAllBytes(Paths.get("edi", "2320-" + nome.substring(4, nome.length() - 3) + ".edi")));
		String punti = ambienteProva.valore("select PUNTI from log where FREQ = 2320");
		assertTrue(edi.startsWith("[REG1TEST;1]\r\nTName=PROVA\r\n"));
		assertTrue(edi.contains("TDate=20240512;20240513\r\nPCall=IK4ABC\r\nPWWLo=JN54QD\r\nPExch=BO\r\n"));
		assertTrue(edi.contains("PBand=2,3 GHz\r\n"));
		assertTrue(edi.contains("CQSOs=1;1\r\n"));
		assertTrue(edi, edi.contains("[QSORecords;1]\r\n240512;0910;IW4ZZZ;2;599;1;599;2;RA;JN63GV;" + punti + ";;;N;\r\n[END;"));
	}

	@Test
	public void sommarioContaQsoEProvincePerModo() throws Exception {
		ambienteProva.nuovoLog(10, 50, "IK0ABC", "JN61FW", "RM");
		gestione_db.salvaDati("1;12/05/2024;10:00;50;SSB;I0AAA;59;59;1;JN61GV;I;RM;0;0");
		gestione_db.salvaDati("2;12/05/2024;10:05;50;SSB;IK1BBB;59;59;2;JN35TB;I;TO;0;0");
		gestione_db.salvaDati("3;12/05/2024;10:10;50;CW;IK2CCC;599;599;3;JN45NL;I;MI;0;0");
		gestione_db.generaSum("edi/sommario");
		String sum = new String(Files.readAllBytes(Paths.get("edi/sommario.sum")));
		assertTrue(sum.startsWith("Contest delle Province Italiane 50MHz - Sommario e Statistiche per IK0ABC\r\n"));
		assertTrue(sum, sum.contains("SSB\t2\t2\t0\t2\t 1\r\nCW\t1\t1\t0\t1\t 1\r\n"));
		assertTrue(sum.contains("TOT\t3\t3\t0\t3\t 1\r\n"));
		assertTrue(sum.contains("Punteggio: 3 Punti/QSO x 3 Mlt. = 9 Punti"));
	}

	@Test
	public void odxEIlQsoPiuLontano() throws Exception {
		ambienteProva.nuovoLog(1, 144, "IK0ABC", "JN61FW", "");
		gestione_db.salvaDati("1;12/05/2024;10:00;144;SSB;I4XYZ;59;59;1;JN54QD;I; ;0;0");
		gestione_db.salvaDati("2;12/05/2024;10:05;144;SSB;DL1ABC;59;59;4;JO62QM;DL; ;0;0");
		gestione_db.salvaDati("3;12/05/2024;10:10;144;SSB;9A2AA;59;59;7;JN75AB;9A; ;0;0");
		String qrb = ambienteProva.valore("select QRB from log where CALL = 'DL1ABC'");
		assertEquals("&dxcall=DL1ABC&dxlokator=JO62QM&dxqrb=" + qrb, gestione_db.trovaOdx());
	}
}
