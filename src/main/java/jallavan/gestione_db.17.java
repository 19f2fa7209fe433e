package jallavan;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class gestione_db {

	/*
	 * toglie dal nominativo della tabella DXCC la parte che inizia con "("
	 */
	public static void modificaDatiDb() {

		try {

			Class.forName("org.sqlite.JDBC");

			Connection con = DriverManager.getConnection("jdbc:sqlite:dxcc");
			Statement st = con.createStatement();
			PreparedStatement sta = con.prepareStatement("UPDATE dxcc SET call = ? where id = ?");
			ResultSet ri = null;

			String que = "select * from DXCC order by id_pfx";
			ri = st.executeQuery(que);
			int a = 1;

			while (ri.next()) {
				String dxcc = ri.getString("call");
				int i = dxcc.indexOf("(");
				String callQso = dxcc.substring(0, i);
				sta.setString(1, callQso);
				sta.setInt(2, ri.getInt("id"));

				sta.execute();
			}
			ri.close();
			sta.close();
			st.close();
			con.close();

		} catch (Exception e) {
			if (e.getMessage() != null)
				msgBox.boxInfo(e.getMessage(), e.getClass().getName());
		}

	}

	/*
	 * Trova il miglior ODX
	 */
	public static String trovaOdx() {
		String tmp = "";
		try {

			Class.forName("org.sqlite.JDBC");

			Connection con = DriverManager.getConnection("jdbc:sqlite:" + //
					variabiliGlobali.path + variabiliGlobali.nomeDbLog);
			Statement st = con.createStatement();
			ResultSet ro = st.executeQuery("Select call,locatore,qrb from log");
			int X = 0;
			while (ro.next()) {
				if (ro.getString("LOCATORE").trim().length() > 0) {
					int Y = ro.getInt("qrb");
					if (X < Y) {
						X = Y;
						tmp = "&dxcall=" + ro.getString("CALL") //
								+ "&dxlokator=" + ro.getString("LOCATORE") //
								+ "&dxqrb=" + Integer.toString(X);
					}
				}
			}
			ro.close();
			st.close();
			con.close();
		} catch (Exception e) {
			if (e.getMessage() != null)
				msgBox.boxInfo(e.getMessage(), e.getClass().getName());
		}
		return tmp;
	}
	
	/*
	 * verifica se nel pc dell'operatore sono installati i programmi ft8 WSJT-X,
	 * JTDX
	 */
	public static int verificaProgrammiFt8() {
		int a = 0;
		String userprofile = System.getProperty("user.home");
		
		gestXml.salvaFt8Xml(0, 0);
		gestXml.salvaFt8Xml(1, 0);

		File home = new File(userprofile);
		File srcDir = new File(
				home.getPath() + File.separator + "AppData" + File.separator + "Local" + File.separator + "WSJT-X");

		if (srcDir.exists()) {
			a = 1;
			formPrincipale.abilitaMenuFt8.setEnabled(true);
			formPrincipale.abilitaWsjt.setVisible(true);
			gestXml.salvaFt8Xml(1,1);
		} 
		srcDir = new File(
				home.getPath() + File.separator + "AppData" + File.separator + "Local" + File.separator + "JTDX");

		if (srcDir.exists()) {
			a = 1;
			formPrincipale.abilitaMenuFt8.setEnabled(true);
			formPrincipale.abilitaJtdx.setVisible(true);
			gestXml.salvaFt8Xml(0,1);
		}
		return a;
	}
	
	/*
	 * cerca i file di log dai programmi ft8
	 */
	public static void leggiHome(String tipoPrg) {
		String userprofile = System.getProperty("user.home");
		int a = 0;
		File home = new File(userprofile);
		File srcDir = new File(
				home.getPath() + File.separator + "AppData" + File.separator + "Local" + File.separator + tipoPrg);
		

		if (srcDir.exists()) {
			String[] children = srcDir.list();
			for (int i = 0; i < children.length; i++) {
				File pp = new File(srcDir, children[i]);
				if (pp.getName().equals("wsjtx_log.adi")) {

					long tt = System.nanoTime();
					String nC = srcDir + File.separator + String.valueOf(tt) + "_" + pp.getName();
					String nomeLog = srcDir + File.separator + pp.getName();
					try {

						rinominaFile.originale(nomeLog, nC);
						generaLogFt8(nomeLog);

						a ++;
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			if (a != 0) {
				msgBox.boxInfo("Generato!!", "Genera log");	
			} else {
				msgBox.boxInfo("Attenzione: Nella cartella di lavoro non esiste il file di log del programma WSJT-X/JTDX.\n\r" 
			    + "Crea prima il file di log dal programma WSJT-X/JTDX e poi riesegui la procedura!!", "Genera log");

			}	
	
		} else {
			msgBox.boxInfo("Attenzione: il programma WSJT-X o JTDX non risultano installati sul pc\n\r"
			 + "pertanto non è possibile procedere all'aggionamento del log!!", "Genera log");

		}
		
		return;
	}

	/*
	 * Esporta i qso FT8 del database nel file di log ADIF dei programmi ft8
	 */
	public static void generaLogFt8(String nomeFile) throws IOException {
		String tmp = null;
		try {

			File f = new File(nomeFile);
			if (f.exists()) {
				f.delete();
			}

			FileOutputStream fos = new FileOutputStream(nomeFile, true);
			PrintWriter scrivi = new PrintWriter(fos);
			String testa = "WSJT-X ADIF Export<eoh>\r\n";

			try {

				Class.forName("org.sqlite.JDBC");
				Connection con = DriverManager.getConnection("jdbc:sqlite:" + //
						variabiliGlobali.path + variabiliGlobali.nomeDbLog);
				Statement st = con.createStatement();

				ResultSet ri = st.executeQuery("select * from log where MODO = 'FT8' order by id");

				while (ri.next()) {

					tmp = ri.getString("CALL").trim();
					String temp = "<CALL:" + Integer.toString(tmp.length()) + ">" + tmp + " ";
					String rigaAdif = temp;
					
					tmp = dataAdif(ri.getString("DATA")); 					
					temp = "<QSO_DATE:8>" + tmp + " ";
					rigaAdif += temp;

					String tt[] = ri.getString("ORA").split(":");
					if (tt[0].length() == 1) {
						tt[0] = "0" + tt[0];
					}
					tmp = tt[0] + tt[1];

					rigaAdif += "<TIME_ON:4>" + tmp + " ";

					tmp = ri.getString("MODO").trim();
					rigaAdif += "<MODE:" + Integer.toString(tmp.length()) + ">" + tmp + " ";

					int freqEdi = ri.getInt("FREQ");
					tmp = convertiFrequenza(freqEdi);
					rigaAdif += "<BAND:" + Integer.toString(tmp.length()) + ">" + tmp + " ";

					tmp = ri.getString("RST_TX").trim();
					rigaAdif += "<RST_SENT:" + Integer.toString(tmp.length()) + ">" + tmp + " ";

					tmp = ri.getString("RST_RX").trim();
					rigaAdif += "<RST_RCVD:" + Integer.toString(tmp.length()) + ">" + tmp + " ";

					tmp = ri.getString("LOCATORE").trim();
					if (tmp.length() > 0) {
						rigaAdif += "<GRIDSQUARE:" + Integer.toString(tmp.length()) + ">" + tmp + " ";
					}

					tmp = variabiliGlobali.callContest;
					rigaAdif += "<STATION_CALLSIGN:" + Integer.toString(tmp.length()) + ">" + tmp + " ";

					tmp = variabiliGlobali.locContest;
					rigaAdif += "<MY_GRIDSQUARE:" + Integer.toString(tmp.length()) + ">" + tmp + " ";

					rigaAdif = rigaAdif + "<EOR>";

					testa = testa + rigaAdif + "\r\n";

				}

				ri.close();
				st.close();
				con.close();

			} catch (Exception e) {
				if (e.getMessage() != null)
					msgBox.boxInfo(e.getMessage(), e.getClass().getName());
			}

			scrivi.append(testa);
			scrivi.close();

		} catch (IOException e) {
			if (e.getMessage() != null)
				msgBox.boxInfo(e.getMessage(), e.getClass().getName());
		}

	}
	
	/*
	 * permette di salvare un qso nel file di log del programma ft8
	 */
	public static void aggiornaLogFt8(String rigaQso) throws IOException {		
			String tmp = null;
			String[] qso = rigaQso.split(";");
			
			String userprofile = System.getProperty("user.home");
			File home = new File(userprofile);
			
			if (variabiliGlobali.logFt8 != 1) { 	
				tmp = "JTDX" + File.separator + "wsjtx_log.adi";
			} else {
				tmp = "WSJT-X" + File.separator + "wsjtx_log.adi";
			}
			System.out.println(tmp);		
				
			FileOutputStream fos = new FileOutputStream(home.getPath() + File.separator + "AppData" + File.separator + "Local" + File.separator + tmp, true);
			PrintWriter scrivi = new PrintWriter(fos);
			String testa = "";
						 				
			tmp = qso[5].trim();
			String temp = "<CALL:" + Integer.toString(tmp.length()) + ">" + tmp + " ";
			String rigaAdif = temp;					
			
			tmp = dataAdif(qso[1]); 					
			temp = "<QSO_DATE:8>" + tmp + " ";
			rigaAdif += temp;

			String tt[] = qso[2].split(":");
			if (tt[0].length() == 1) {
				tt[0] = "0" + tt[0];
			}
			tmp = tt[0] + tt[1];

			rigaAdif += "<TIME_ON:4>" + tmp + " ";		
			
			tmp = qso[4].trim();
			 
			 if(tmp.equals("FT8")) {
				rigaAdif += "<MODE:" + Integer.toString(tmp.length()) + ">" + tmp + " ";
			}else {
				if(tmp.equals("RTTY")) {
					rigaAdif += "<MODE:" + Integer.toString(tmp.length()) + ">" + tmp + " ";
				}else {
					if(tmp.equals("PSK31")) {
						rigaAdif += "<MODE:" + Integer.toString(tmp.length()) + ">" + tmp + " ";
					}else {
						if(tmp.equals("JT6")){
							rigaAdif += "<MODE:" + Integer.toString(tmp.length()) + ">" + tmp + " ";
						}else {
							if(tmp.equals("JT65")) {
								rigaAdif += "<MODE:" + Integer.toString(tmp.length()) + ">" + tmp + " ";
							}
						}
					}
						
				}
			}		
			
			int freqEdi = Integer.parseInt(qso[3]);
			tmp = convertiFrequenza(freqEdi);
			rigaAdif += "<BAND:" + Integer.toString(tmp.length()) + ">" + tmp + " ";
			
			tmp = qso[6].trim();
			rigaAdif += "<RST_SENT:" + Integer.toString(tmp.length()) + ">" + tmp + " ";

			tmp = qso[7].trim();
			rigaAdif += "<RST_RCVD:" + Integer.toString(tmp.length())+ ">" + tmp + " ";

			tmp = qso[9].trim();
			
			if (tmp.length() > 0) {
				rigaAdif += "<GRIDSQUARE:" + Integer.toString(tmp.length())+ ">" + tmp + " ";
			}
			tmp = variabiliGlobali.callContest;
			rigaAdif += "<STATION_CALLSIGN:" + Integer.toString(tmp.length())+ ">" + tmp + " ";

			tmp = variabiliGlobali.locContest;
			rigaAdif += "<MY_GRIDSQUARE:" + Integer.toString(tmp.length())+ ">" + tmp + " ";
			rigaAdif = rigaAdif + "<EOR>";

			testa = testa + rigaAdif + "\r\n";
			System.out.println(testa);
			scrivi.append(testa);
			scrivi.close();	
	}

}
