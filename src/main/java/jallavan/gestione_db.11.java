package jallavan;
import java.io.IOException;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

public class gestione_db {

	public static void esportaEdiVenetoUhf(int freqShf) throws IOException {

		String tmp = "";
		String nomeFile = null;
		nomeFile = Integer.toString(freqShf) + "-"
				+ variabiliGlobali.nomeDbLog.substring(4, variabiliGlobali.nomeDbLog.length() - 3);

		int risp = msgBox.boxQuestion("Il file edi sarà salvato in root.\n Vuoi cambiare destinazione?", "Esporta EDI");
		if (risp == JOptionPane.YES_OPTION) {
			String percorso = selezionaPercorso();
			if (percorso != null)
				nomeFile = percorso + java.io.File.separator + nomeFile;
		}

		try {
			java.io.File f = new java.io.File(nomeFile + ".edi");
			if (f.exists())
				f.delete();
			java.io.FileOutputStream fos = new java.io.FileOutputStream(nomeFile + ".edi", true);
			java.io.PrintWriter scrivi = new java.io.PrintWriter(fos);

			String testa = "";
			String remark = "";

			try {
				Class.forName("org.sqlite.JDBC");
				java.sql.Connection con = java.sql.DriverManager
						.getConnection("jdbc:sqlite:" + variabiliGlobali.path + variabiliGlobali.nomeDbLog);
				java.sql.Statement st = con.createStatement();

				java.sql.ResultSet ri = st.executeQuery("select * from info");
				while (ri.next()) {
					testa = "[REG1TEST;1]\r\n";
					testa += "TName=" + ri.getString("CONTEST") + "\r\n";
					testa += "TDate=" + dataEdi(ri.getString("DATA_INIZIO")) + ";" + dataEdi(ri.getString("DATA_FINE"))
							+ "\r\n";
					testa += "PCall=" + ri.getString("CALL_C") + "\r\n";
					testa += "PWWLo=" + ri.getString("LOCATORE_C") + "\r\n";
					testa += "PExch= \r\n";
					testa += "PAdr1=" + ri.getString("QTH") + "\r\n";
					testa += "PAdr2= \r\n";
					testa += "PSect=" + ri.getString("CATEGORIA") + "\r\n";
					switch (freqShf) {
					case 432:
						testa += "PBand=432 MHz\r\n";
						break;
					case 1296:
						testa += "PBand=1,3 GHz\r\n";
						break;
					}
					tmp = ri.getString("COD_SCAMBIO") + "\r\n";
					testa += "PClub=" + tmp;
					testa += "RName=" + ri.getString("NOME_OP") + "\r\n";
					testa += "RCall=" + ri.getString("CALL") + "\r\n";
					testa += "RAdr1=" + ri.getString("INDIRIZZO") + "\r\n";
					testa += "RAdr2=" + ri.getString("CITTA") + "\r\n";
					testa += "RPoCo=" + ri.getString("CAP") + "\r\n";
					testa += "RCity=" + ri.getString("CITTA") + "\r\n";
					testa += "RCoun=" + ri.getString("STATO") + "\r\n";
					testa += "RPhon=\r\n";
					testa += "RHBBS=" + ri.getString("EMAIL") + "\r\n";
					testa += "MOpe1=" + ri.getString("OP1") + "\r\n";
					testa += "MOpe2=\r\n";
					testa += "STXEq=" + ri.getString("TX") + "\r\n";
					testa += "SPowe=" + ri.getString("POWER") + "\r\n";
					testa += "SRXEq=" + ri.getString("RX") + "\r\n";
					testa += "SAnte=" + ri.getString("ANTENNA") + "\r\n";
					testa += "SAntH=" + ri.getString("ALT_A") + ";" + ri.getString("ALT_M") + "\r\n";
					remark = ri.getString("NOTE");
				}
				ri.close();
				int[] punti = new int[5];
				ri = st.executeQuery(
						"select count(*) as tot from log where  PUNTI > 0 and FREQ = " + freqShf);
				int qs = ri.getInt("tot");
				punti[0] = qs;
				ri = st.executeQuery(
						"Select SUM(QRB) as totale from log where  PUNTI > 0 and FREQ = " + freqShf);
				punti[1] = ri.getInt("totale");
				ri = st.executeQuery("Select SUM(MOLT) as totale from log"
						+ " WHERE  PUNTI > 0 and  FREQ = " + freqShf);
				punti[2] = ri.getInt("totale");
				/* count of distinct DXCC */

				ri = st.executeQuery("Select count( distinct( DXCC )) as totale from log"
						+ " where   PUNTI > 0 and FREQ = " + freqShf);
				punti[3] = ri.getInt("totale");
				ri = st.executeQuery(
						"Select SUM(PUNTI) as totale from log where FREQ = " + freqShf);
				punti[4] = ri.getInt("totale");
				ri.close();
				int totPunti = 0;
				switch (variabiliGlobali.tipoContest) {
				case 3:
					totPunti = punti[4] * punti[2];
					break;
				default:
					totPunti = punti[4];
				}

				testa += "CQSOs=" + Integer.toString(punti[0]) + ";1\r\n";
				testa += "CQSOP=" + Integer.toString(totPunti) + "\r\n";
				testa += "CWWLs=0;0;0" + "\r\n";
				testa += "CWWLB=0" + "\r\n";
				testa += "CExcs=" + Integer.toString(punti[0]) + ";" + Integer.toString(totPunti) + ";"
						+ Integer.toString(punti[2]) + "\r\n";
				testa += "CExcB=" + Integer.toString(totPunti) + "\r\n";
				testa += "CDXCs=" + Integer.toString(totPunti) + ";0;0" + "\r\n";
				testa += "CDXCB=0" + "\r\n";
				testa += "CToSc=" + Integer.toString(totPunti) + "\r\n";
				ResultSet ro = st.executeQuery(
						"Select call,locatore from log where PUNTI > 0 AND FREQ = " + freqShf);
				int X = 0;
				tmp = "";
				while (ro.next()) {
					int Y = procGenerale.calcolaDistanza(variabiliGlobali.locContest, ro.getString("LOCATORE"));
					if (X < Y) {
						X = Y;
						tmp = "CODXC=" + ro.getString("CALL") + ";" + ro.getString("LOCATORE") + ";"
								+ Integer.toString(X);
					}
				}
				ro.close();
				if (tmp.trim().length() == 0)
					tmp = "CODXC=";
				testa += tmp + "\r\n";
				testa += "[Remarks] " + remark;
				testa = testa.trim();
				testa += "\r\n";

				ri = st.executeQuery("select count(*) as tot from log  where FREQ = " + freqShf);
				punti[0] = ri.getInt("tot");

				testa += "[QSORecords;" + Integer.toString(punti[0]) + "]\r\n";
				ri.close();
				ri = st.executeQuery("select * from log  where FREQ = " + freqShf + " order by id");
				while (ri.next()) {

					tmp = dataEdiQso(ri.getString("DATA"));
					String rigaEdi = tmp.substring(2) + ";";
					String[] tmc = ri.getString("ORA").split(":");
					if (tmc[0].length() == 1)
						tmc[0] = "0" + tmc[0];
					rigaEdi += tmc[0] + tmc[1] + ";";
					rigaEdi += ri.getString("CALL").trim() + ";";
					tmp = ri.getString("MODO").trim();
					String rsT = ri.getString("RST_TX").trim();
					String rsR = ri.getString("RST_RX").trim();
					if (tmp.equals("SSB")) {
						rigaEdi += "1;";
					} else if (tmp.equals("CW")) {
						rigaEdi += "2;";
					} else if (tmp.equals("SSB/CW")) {
						rigaEdi += "3;";
					} else if (tmp.equals("CW/SSB")) {
						rigaEdi += "4;";
					} else if (tmp.equals("ATV")) {
						rigaEdi += "9;";
					} else if (tmp.equals("FT8")) {
						rigaEdi += "7;";
						rsT = "599";
						rsR = "599";
					} else {
						rigaEdi += "7;";
					}
					rigaEdi += rsT + ";";
					rigaEdi += ri.getString("SERIALE").trim() + ";";
					rigaEdi += rsR + ";";
					rigaEdi += ri.getString("PROG").trim() + ";";
					tmp = "";
					rigaEdi += tmp + ";";
					rigaEdi += ri.getString("LOCATORE").trim() + ";";
					rigaEdi += Integer.toString(ri.getInt("PUNTI")) + ";";
					rigaEdi += ";";
					if (ri.getInt("DXCC_M") != 0) {
						rigaEdi += "N;";
					} else {
						rigaEdi += ";";
					}
					if (ri.getInt("MOLT") != 0) {
						rigaEdi += "N;";
					} else {
						rigaEdi += ";";
					}
					if (ri.getInt("PUNTI") == 0) {
						rigaEdi += "D";
					}
					testa += rigaEdi + "\r\n";
				}
				testa += "[END;JContestLog JAVA by N0CALL - " + variabiliGlobali.release + "] \r\n";
				ri.close();
				st.close();

				con.close();

			} catch (Exception e) {
				if (e.getMessage() != null)
					msgBox.boxInfo(e.getMessage(), e.getClass().getName());
			}
			scrivi.append(testa);
			scrivi.close();
		} catch (java.io.IOException e) {
			if (e.getMessage() != null)
				msgBox.boxInfo(e.getMessage(), e.getClass().getName());
		}
	}

}
