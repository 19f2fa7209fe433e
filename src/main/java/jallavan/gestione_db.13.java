package jallavan;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class gestione_db {

	public static void generaSum(String nomeFile) throws IOException {

		String tmp = null;
		int lun = 0;

		try {

			File f = new File(nomeFile + ".sum");
			if (f.exists()) {
				// elimina il file
				f.delete();
			}

			FileOutputStream fos = new FileOutputStream(nomeFile + ".sum", true);
			PrintWriter scrivi = new PrintWriter(fos);

			String testa = "";
			int freqCbr = 0;
			String myCall = null;
			String myLoc = null;
			String myPv = null;
			NumberFormat SerFormat = new DecimalFormat("0000");

			try {
				// carica il driver
				Class.forName("org.sqlite.JDBC");
				Connection con = null;
				con = DriverManager.getConnection("jdbc:sqlite:" + variabiliGlobali.path + variabiliGlobali.nomeDbLog);
				Statement st = con.createStatement();
				ResultSet ri = st.executeQuery("select * from info");

				while (ri.next()) {

					testa = "Contest delle Province Italiane 50MHz - Sommario e Statistiche per " + ri.getString("CALL_C")
							+ "\r\n";
					testa += "\r\n\r\n\r\n";
					testa += "Sommario QSO/Punti" + "\r\n\r\n";
					testa += "MODO \t QSO \t PROV \t DUP \t\t PUNTI \t MEDIA\r\n ";
					testa += "----------------------------------------------------------- \r\n";

				}

				ri.close();
				int[] punti = new int[6];
				// contatori per modo
				ri = st.executeQuery("select count(*) as tot from log where modo ='SSB'");
				int qs = ri.getInt("tot");
				punti[0] = qs;
				ri = st.executeQuery("select count(*) as tot from log where modo ='CW'");
				qs = ri.getInt("tot");
				punti[1] = qs;
				ri = st.executeQuery("select count(*) as tot from log where modo ='SSB' and punti = 0");
				qs = ri.getInt("tot");
				punti[2] = qs;
				ri = st.executeQuery("select count(*) as tot from molti where modo ='SSB'");
				qs = ri.getInt("tot");
				punti[3] = qs;
				ri = st.executeQuery("select count(*) as tot from molti where modo ='CW'");
				qs = ri.getInt("tot");
				punti[4] = qs;
				ri = st.executeQuery("select count(*) as tot from log where modo ='CW' and punti = 0");
				qs = ri.getInt("tot");
				punti[5] = qs;

				ri.close();

				testa += "SSB\t" + punti[0] + "\t" + punti[3] + "\t" + punti[2] + "\t" + punti[0] + "\t 1" + "\r\n";
				testa += "CW\t" + punti[1] + "\t" + punti[4] + "\t" + punti[5] + "\t" + punti[1] + "\t 1" + "\r\n";
				testa += "----------------------------------------------------------- \r\n";
				int totD = punti[2] + punti[5];
				int totQ = punti[0] + punti[1] - totD;
				int totP = punti[3] + punti[4];
				testa += "TOT\t" + totQ + "\t" + totP + "\t" + totD + "\t" + totQ + "\t 1" + "\r\n" + "\r\n" + "\r\n";
				totD = totQ * totP;
				testa += "Punteggio: " + totQ + " Punti/QSO x " + totP + " Mlt. = " + totD + " Punti\r\n\r\n";

				ri.close();
				st.close();
				con.close();

			}

			catch (Exception e) {

				if (e.getMessage() != null)
					msgBox.boxInfo(e.getMessage(), e.getClass().getName());
			}

			
			 scrivi.append(testa); 
			 //scrive nel file
			 scrivi.close();

		}

		catch (IOException e) {
			if (e.getMessage() != null)
				msgBox.boxInfo(e.getMessage(), e.getClass().getName());
		}

	}

	/*** EXPORT CABRILLO ***/

	public static void esportaCabrillo() throws IOException {

		String tmp = null;
		String nomeFile = null;

		int lun = 0;

		nomeFile = variabiliGlobali.nomeDbLog.substring(0, variabiliGlobali.nomeDbLog.length() - 3);

		// finestra per spostamento salvataggio
		int risp = msgBox.boxQuestion("Il file Cabrillo sarà salvato in root.\n Vuoi cambiare destinazione?",
				"Esporta Cabrillo");
		if (risp == 0) {
			String percorso = selezionaPercorso();
			if (percorso != null) nomeFile = percorso + File.separator + nomeFile;
		}

		try {

			File f = new File(nomeFile + ".log");
			if (f.exists()) {
				// elimina il file
				f.delete();
			}

			FileOutputStream fos = new FileOutputStream(nomeFile + ".log", true);
			PrintWriter scrivi = new PrintWriter(fos);

			String testa = "";
			int freqCbr = 0;
			String myCall = null;
			String myLoc = null;
			String myPv = null;
			NumberFormat SerFormat = new DecimalFormat("0000");

			try {
				// carica il driver
				Class.forName("org.sqlite.JDBC");
				Connection con = null;
				con = DriverManager.getConnection("jdbc:sqlite:" + variabiliGlobali.path + variabiliGlobali.nomeDbLog);
				Statement st = con.createStatement();
				ResultSet ri = st.executeQuery("select * from info");

				while (ri.next()) {

					testa = "START-OF-LOG: 3.0" + "\r\n";
					testa += "CREATED-BY: JContestLogHQB by N0CALL - Ver. " + variabiliGlobali.release + "\r\n";
					testa += "LOCATION: DX" + "\r\n";// serve a stabilire se è attivo da patria o da fuori
					testa += "CONTEST: " + ri.getString("CONTEST") + "\r\n";
					testa += "CALLSIGN: " + ri.getString("CALL_C") + "\r\n";
					testa += "CATEGORY: " + ri.getString("CATEGORIA") + "\r\n";
					testa += "NAME: " + ri.getString("NOME_OP") + "\r\n";
					testa += "ADDRESS: " + ri.getString("INDIRIZZO") + "\r\n";
					testa += "ADDRESS: " + ri.getString("CAP") + " " + ri.getString("CITTA") + "\r\n";
					testa += "ADDRESS=" + ri.getString("STATO") + "\r\n";

					freqCbr = ri.getInt("FREQ");
					myCall = ri.getString("CALL_C");
					myLoc = ri.getString("LOCATORE_C");
					myPv = ri.getString("COD_SCAMBIO");

				}

				ri.close();
				int[] punti = new int[5];

				// 0=tot qso
				ri = st.executeQuery("select count(*) as tot from log");
				int qs = ri.getInt("tot");
				punti[0] = qs;

				ri = st.executeQuery("Select SUM(MOLT) as totale from log");
				punti[2] = ri.getInt("totale");

				// 4 = somma punti
				ri = st.executeQuery("Select SUM(PUNTI) as totale from log");

				punti[4] = ri.getInt("totale");

				ri.close();

				testa += "SOAPBOX: QSO: " + Integer.toString(punti[0]) + " - PUNTI: " + Integer.toString(punti[4])
						+ " - PROV: " + Integer.toString(punti[2]) + "\r\n";
				int totPunti = punti[4] * punti[2];
				testa += "CLAIMED-SCORE: " + Integer.toString(totPunti) + "\r\n";

				ri = st.executeQuery("select * from log order by id");

				while (ri.next()) {
					// ogni riga è un qso
					String riga = "QSO: ";
					riga += Integer.toString(freqCbr) + " ";

					// sistemo il modo

					tmp = ri.getString("MODO");

					tmp = tmp.trim();

					if (tmp.equals("SSB")) {
						riga += "PH" + " ";
					}

					else if (tmp.equals("CW")) {
						riga += "CW" + " ";
					}

					else {
						riga += "RY" + " ";
					}

					// sistemo la data
					tmp = ri.getString("DATA");
					tmp = gestione_db.dataCbrQso(tmp);

					riga += tmp + " ";

					// sistemo l'ora
					tmp = ri.getString("ORA");
					String[] tmc = tmp.split(":");

					if (tmc[0].length() == 1) {
						tmc[0] = "0" + tmc[0];
					}

					riga += tmc[0] + tmc[1] + " ";

					// sistemo la stazione chiamante
					tmp = myCall.trim();
					String tt = String.format("%-9s", tmp);
					riga += tt + " ";

					// sistemo il Rst Tx
					tmp = ri.getString("RST_TX");
					tmp = tmp.trim();
					tt = String.format("%-3s", tmp);
					riga += tt + " ";

					// sistemo il seriale progressivo
					String sem = ri.getString("SERIALE");
					sem = sem.trim();
					String st1 = SerFormat.format(Integer.parseInt(sem));
					st1 = String.format("%-4s", st1.trim());
					riga += st1 + " ";

					// scambio
					tmp = myPv.trim();
					tt = String.format("%-4s", tmp);
					riga += tt;

					// stazione corrispondente
					tmp = ri.getString("CALL");
					tmp = tmp.trim();
					tt = String.format("%-9s", tmp);
					riga += tt + " ";

					// RST lavoro
					tmp = ri.getString("RST_RX");
					tmp = tmp.trim();
					tt = String.format("%-3s", tmp);
					riga += tt + " ";

					// seriale del corrispondente
					tmp = ri.getString("PROG");
					tmp = tmp.trim();
					st1 = SerFormat.format(Integer.parseInt(tmp));
					st1 = String.format("%-4s", st1.trim());
					riga += st1 + " ";

					// ripeto lo scambio
					// se punti diversi da 0 ripeto il dato
					if (ri.getInt("PUNTI") != 0) {
						tmp = ri.getString("SCAMBIO");
						tmp = tmp.trim();
						tt = String.format("%-4s", tmp);
					} else {
						tt = "XX";
					}

					riga += tt + " ";

					testa += riga + "\r\n";

				}

				testa += "END-OF-LOG: " + "\r\n";
				ri.close();
				st.close();
				con.close();

			}

			catch (Exception e) {

				if (e.getMessage() != null)
					msgBox.boxInfo(e.getMessage(), e.getClass().getName());
			}

			
			 scrivi.append(testa); 
			 //scrive nel file
			 scrivi.close();
			
			generaSum(nomeFile);// genera_sum

		}

		catch (IOException e) {
			if (e.getMessage() != null)
				msgBox.boxInfo(e.getMessage(), e.getClass().getName());
		}

	}
	
	
	/*** EXPORT CABRILLO ***/

	public static void esportaCabrilloCqVhf() throws IOException {

		String tmp = null;
		String nomeFile = null;

		int lun = 0;

		nomeFile = variabiliGlobali.nomeDbLog.substring(0, variabiliGlobali.nomeDbLog.length() - 3);

		// finestra per spostamento salvataggio
		int risp = msgBox.boxQuestion("Il file Cabrillo sarà salvato in root.\n Vuoi cambiare destinazione?",
				"Esporta Cabrillo");
		if (risp == 0) {
			String percorso = selezionaPercorso();
			if (percorso != null) nomeFile = percorso + File.separator + nomeFile;
		}

		try {

			File f = new File(nomeFile + ".log");
			if (f.exists()) {
				// elimina il file
				f.delete();
			}

			FileOutputStream fos = new FileOutputStream(nomeFile + ".log", true);
			PrintWriter scrivi = new PrintWriter(fos);

			String testa = "";
			int freqCbr = 0;
			String myCall = null;
			String myLoc = null;
			String myPv = null;
			NumberFormat SerFormat = new DecimalFormat("0000");

			try {
				// carica il driver
				Class.forName("org.sqlite.JDBC");
				Connection con = null;
				con = DriverManager.getConnection("jdbc:sqlite:" + variabiliGlobali.path + variabiliGlobali.nomeDbLog);
				Statement st = con.createStatement();
				ResultSet ri = st.executeQuery("select * from info");

				while (ri.next()) {

					testa = "START-OF-LOG: 3.0" + "\r\n";
					testa += "CREATED-BY: JContestLogHQB by N0CALL - Ver. " + variabiliGlobali.release + "\r\n";
					testa += "LOCATION: DX" + "\r\n";// serve a stabilire se è attivo da patria o da fuori
					testa += "CONTEST: " + ri.getString("CONTEST") + "\r\n";
					testa += "CALLSIGN: " + ri.getString("CALL_C") + "\r\n";
					testa += "CATEGORY: " + ri.getString("CATEGORIA") + "\r\n";
					testa += "CATEGORY-BAND: " + "\r\n";
					testa += "CATEGORY-POWER: " + "\r\n";
					testa += "NAME: " + ri.getString("NOME_OP") + "\r\n";
					testa += "ADDRESS: " + ri.getString("INDIRIZZO") + "\r\n";
					testa += "ADDRESS: " + ri.getString("CAP") + " " + ri.getString("CITTA") + "\r\n";
					testa += "ADDRESS=" + ri.getString("STATO") + "\r\n";

					freqCbr = ri.getInt("FREQ");
					myCall = ri.getString("CALL_C");
					myLoc = ri.getString("LOCATORE_C");

				}

				ri.close();
				int[] punti = new int[5];

				// 0=tot qso
				ri = st.executeQuery("select count(*) as tot from log");
				int qs = ri.getInt("tot");
				punti[0] = qs;

				ri = st.executeQuery("Select SUM(MOLT) as totale from log");
				punti[2] = ri.getInt("totale");

				// 4 = somma punti
				ri = st.executeQuery("Select SUM(PUNTI) as totale from log");

				punti[4] = ri.getInt("totale");

				ri.close();

				testa += "SOAPBOX: QSO: " + Integer.toString(punti[0]) + " - POINTS: " + Integer.toString(punti[4])
						+ " - SQUARE: " + Integer.toString(punti[2]) + "\r\n";
				int totPunti = punti[4] * punti[2];
				testa += "CLAIMED-SCORE: " + Integer.toString(totPunti) + "\r\n";

				ri = st.executeQuery("select * from log order by id");

				while (ri.next()) {
					// ogni riga è un qso
					String riga = "QSO:   ";
					
					String tt = String.format("%-3s", Integer.toString(ri.getInt("FREQ")));
					riga += tt;
										
					// sistemo il modo
					tmp = ri.getString("MODO");

					tmp = tmp.trim();

					if (tmp.equals("SSB")) {
						riga += " PH" + " ";
					}

					else if (tmp.equals("CW")) {
						riga += " CW" + " ";
					}

					else {
						riga += " RY" + " ";
					}

					// sistemo la data
					tmp = ri.getString("DATA");
					tmp = gestione_db.dataCbrQso(tmp);

					riga += tmp + " ";

					// sistemo l'ora
					tmp = ri.getString("ORA");
					String[] tmc = tmp.split(":");

					if (tmc[0].length() == 1) {
						tmc[0] = "0" + tmc[0];
					}

					riga += tmc[0] + tmc[1] + " ";

					// sistemo la stazione chiamante
					tmp = myCall.trim();
					tt = String.format("%-9s", tmp);
					riga += tt + "  ";
					
					
					// sistemo il Locatore quadrato tx
					tmp = myLoc.substring(0, 4);
					tmp = tmp.trim();
					tt = String.format("%-4s", tmp);
					riga += tt + " ";
					
					// campo vuoto lato tx
					tmp = "";
					tt = String.format("%-3s", tmp);
					riga += tt + " ";

					// CALL THREY
					tmp = ri.getString("CALL");
					tmp = tmp.trim();
					tt = String.format("%-9s", tmp);
					riga += tt + "  ";

					// LOC THREY
					tmp = ri.getString("LOCATORE");
					tt = tmp.trim().substring(0, 4);
					tt = String.format("%-4s", tt);
					riga += tt + " ";
					
					// campo vuoto lato rx
					tmp = "";
					tt = String.format("%-3s", tmp);
					riga += tt + " ";

					testa += riga + "\r\n";

				}

				testa += "END-OF-LOG: " + "\r\n";
				ri.close();
				st.close();
				con.close();

			}

			catch (Exception e) {

				if (e.getMessage() != null)
					msgBox.boxInfo(e.getMessage(), e.getClass().getName());
			}

			
			 scrivi.append(testa); 
			 //scrive nel file
			 scrivi.close();

		}

		catch (IOException e) {
			if (e.getMessage() != null)
				msgBox.boxInfo(e.getMessage(), e.getClass().getName());
		}

	}

}
