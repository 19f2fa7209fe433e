/*
 * Each test builds a fresh log through ambienteProva and adds QSOs with registra or salvaDati. It
 * then runs one gestione_db export and checks the text that was written. Output file names come
 * from the log database name without ".db", and that name embeds nanoTime, so each log writes to
 * its own files. Export settings live in variabiliGlobali, so tests set freqContest and pathexp
 * before an export and reset pathexp after it.
 */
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
 *  Esportazioni: edi, Cabrillo con il sommario .sum, adif e adi, ascii (alla domanda sulla cartella
 *  msgBox risponde No: i file vanno nella cartella di lavoro), edi SHF per banda (la cartella e' gia'
 *  in pathexp, come la sceglie formDatiContest), miglior ODX del declared
 */
public class esportaTest {

	@BeforeClass
	public static void prepara() throws Exception {
		ambienteProva.prepara();
	}

	// contest con i dati che formDatiContest salva (salvaInfo) prima di esportare e due QSO; ritorna il nome dei file
	private static String logConDueQso(int tipo) throws Exception {
		ambienteProva.nuovoLog(tipo, 144, "IK0ABC", "JN61FW", "");
		try (Connection con = DriverManager.getConnection("jdbc:sqlite:" + variabiliGlobali.path + variabiliGlobali.nomeDbLog)) {
			// The dates are stored as dd/mm/yy and appear in the edi as TDate=20240512;20240513.
			con.createStatement().executeUpdate("UPDATE info SET DATA_INIZIO = '12/05/24', DATA_FINE = '13/05/24', CATEGORIA = 'SO',"
					+ " NOME_OP = 'MARIO', INDIRIZZO = 'VIA ROMA 1', CAP = '00100', CITTA = 'ROMA', STATO = 'ITALY'");
		}
		// registra stamps every QSO 01/06/2024 14:05, SSB, 59/59. That is why the exports show
		// 240601;1405 and 2024-06-01 1405.
		ambienteProva.registra("DL1ABC", "JO62QM");
		ambienteProva.registra("F5XYZ", "JN18DU");
		// For example, "144-prova-123.db" gives "144-prova-123".
		return variabiliGlobali.nomeDbLog.replace(".db", "");
	}

	private static String leggi(String file) throws Exception {
		return new String(Files.readAllBytes(Paths.get(file)), "UTF-8");
	}

	@Test
	public void ediECabrilloConSommario() throws Exception {
		String nome = logConDueQso(1);
		gestione_db.esportaEdi();
		gestione_db.esportaCabrillo();
		String edi = leggi(nome + ".edi");
		assertTrue(edi.startsWith("[REG1TEST;1]\r\nTName=PROVA\r\nTDate=20240512;20240513\r\nPCall=IK0ABC\r\nPWWLo=JN61FW\r\n"));
		assertTrue(edi.contains("PBand=144 MHz\r\n"));
		// CQSOP is the sum of the two QSO points: 1179 + 1104 = 2283. The ODX line names DL1ABC,
		// the QSO worth 1179.
		assertTrue(edi.contains("CQSOs=2;1\r\nCQSOP=2283\r\n"));
		assertTrue(edi.contains("CODXC=DL1ABC;JO62QM;1179\r\n"));
		assertTrue(edi, edi.contains("[QSORecords;2]\r\n240601;1405;DL1ABC;1;59;1;59;1;;JO62QM;1179;;;N;\r\n"
				+ "240601;1405;F5XYZ;1;59;2;59;1;;JN18DU;1104;;;N;\r\n[END;"));
		String cbr = leggi(nome + ".log");
		assertTrue(cbr.startsWith("START-OF-LOG: 3.0\r\n"));
		assertTrue(cbr, cbr.contains("CALLSIGN: IK0ABC\r\nCATEGORY: SO\r\nNAME: MARIO\r\n"
				+ "ADDRESS: VIA ROMA 1\r\nADDRESS: 00100 ROMA\r\nADDRESS: ITALY\r\n"));
		assertTrue(cbr.contains("QSO: 144 PH 2024-06-01 1405 IK0ABC    59  0001     DL1ABC    59  0001      \r\n"));
		assertTrue(cbr.endsWith("END-OF-LOG: \r\n"));
		assertTrue(leggi(nome + ".sum").contains("IK0ABC"));
	}

	@Test
	public void cabrilloHfScriveLaFrequenzaDelleBandeVhf() throws Exception {
		ambienteProva.nuovoLog(100, 144, "IK0ABC", "JN61FW", "");
		// Each pass changes freqContest so that registra files the QSO on that band. Serials rise
		// from 0001 to 0005 in the loop's order.
		for (int banda : new int[] { 144, 70, 50, 432, 1296 }) {
			variabiliGlobali.freqContest = banda;
			ambienteProva.registra("DL" + banda + "A", "JO62QM");
		}
		gestione_db.esportaCabrilloHf();
		String cbr = leggi(variabiliGlobali.nomeDbLog.replace(".db", ".log"));
		assertTrue(cbr, cbr.contains("QSO: 144 PH 2024-06-01 1405 IK0ABC    59  0001 DL144A "));
		assertTrue(cbr.contains("QSO: 70 PH 2024-06-01 1405 IK0ABC    59  0002 DL70A "));
		assertTrue(cbr.contains("QSO: 50 PH 2024-06-01 1405 IK0ABC    59  0003 DL50A "));
		assertTrue(cbr.contains("QSO: 432 PH 2024-06-01 1405 IK0ABC    59  0004 DL432A "));
		// 1296 MHz is written as 1.2G, while the other bands keep their number in MHz.
		assertTrue(cbr.contains("QSO: 1.2G PH 2024-06-01 1405 IK0ABC    59  0005 DL1296A "));
	}

	@Test
	public void adifEAdi() throws Exception {
		String nome = logConDueQso(1);
		gestione_db.esportaAdif();
		gestione_db.esportaAdi();
		String riga = "<CALL:6>DL1ABC <QSO_DATE:8>20240601 <TIME_ON:4>1405 <MODE:3>SSB <BAND:2>2M <RST_SENT:2>59 <RST_RCVD:2>59"
				+ " <STX:1>1 <SRX:1>1 <COMMENTS:4>1/1/ <GRIDSQUARE:6>JO62QM <POINT:4>1179 <MY_GRIDSQUARE:6>JN61FW <EOR>";
		String adif = leggi(nome + ".adif");
		assertTrue(adif.startsWith("ADIF Export from JContestLogHQB 1.2.3"));
		assertTrue(adif, adif.contains(riga));
		// The pieces after splitting on <EOR>, minus one, count the records: two QSOs give two
		// markers.
		assertEquals(2, adif.split("<EOR>").length - 1);
		assertTrue(leggi(nome + ".adi").contains(riga));
	}

	@Test
	public void ascii() throws Exception {
		String nome = logConDueQso(1);
		gestione_db.esportaAscii();
		String txt = leggi(nome + ".txt");
		assertTrue(txt.startsWith("DATA \t ORA \t CALL \t FREQ"));
		assertTrue(txt, txt.contains("01/06/2024\t14:05\tF5XYZ\t144\tSSB\t59\t2\t59\t1\tJN18DU\t1104"));
	}

	@Test
	public void ediShfScriveTestaERigheDellaSolaBanda() throws Exception {
		ambienteProva.nuovoLog(53, 1296, "IK4ABC", "JN54QD", "BO");
		// freqContest moves to 2320 before the second row, the band exported below.
		gestione_db.salvaDati("1;12/05/2024;08:05;1296;SSB;I4XYZ;59;59;1;JN54RM;I;FE;0;0");
		variabiliGlobali.freqContest = 2320;
		gestione_db.salvaDati("1;12/05/2024;09:10;2320;CW;IW4ZZZ;599;599;2;JN63GV;I;RA;0;0");
		// le date che formDatiContest salva (salvaInfo) prima di esportare
		try (Connection con = DriverManager.getConnection("jdbc:sqlite:" + variabiliGlobali.path + variabiliGlobali.nomeDbLog)) {
			con.createStatement().executeUpdate("UPDATE info SET DATA_INIZIO = '12/05/24', DATA_FINE = '13/05/24'");
		}
		// esportaEdiShf writes into pathexp. It is set back to null right after so later tests do
		// not inherit it.
		variabiliGlobali.pathexp = "edi";
		gestione_db.esportaEdiShf(2320);
		variabiliGlobali.pathexp = null;
		String nome = variabiliGlobali.nomeDbLog;
		// The name is the band plus the log name without its first four characters and its ".db"
		// suffix. For example, "1296-prova-42.db" gives "2320--prova-42.edi".
		String edi = new String(Files.readAllBytes(Paths.get("edi", "2320-" + nome.substring(4, nome.length() - 3) + ".edi")));
		// The points are read from the log rather than written out, so the check does not hinge on
		// the distance figure.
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
		// Per-mode rows for two SSB QSOs and one CW QSO from three provinces. The score line
		// multiplies 3 points per QSO by 3 multipliers to give 9.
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
		// Of the three QSOs worked from JN61FW, DL1ABC in JO62QM must come out as the farthest.
		// Its QRB is taken from the log.
		assertEquals("&dxcall=DL1ABC&dxlokator=JO62QM&dxqrb=" + qrb, gestione_db.trovaOdx());
	}
}
