package jallavan;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

public class gestione_db {

	//********* ESPORTA FILE EDI

	/**
	 * Exports the current log to an EDI text file, building the header and one line per QSO from the database.
	 */
	public static void esportaEdiMagenta ()  throws IOException {
		String tmp=null;
		String nomeFile = null;

		PrintWriter scrivi;
		FileOutputStream   fos;
		String percorso=null;
		File f;

		/** Calcola il nome del file ediMagenta dal nome del file di log **/
		nomeFile = (variabiliGlobali.nomeDbLog.substring(0,(variabiliGlobali.nomeDbLog.length())-3));
		int risp = msgBox.boxQuestion ("Il file edi sarà salvato in root.\n Vuoi cambiare destinazione?", "Esporta EDI");
		if (risp==0){
			percorso=selezionaPercorso();
			if (percorso!=null)
				nomeFile=percorso+File.separator+nomeFile;
		}

		try{
			f = new File(nomeFile+".edi");

			if(f.exists())
				f.delete();

			fos = new FileOutputStream(nomeFile+".edi",true);
			scrivi = new PrintWriter(fos);

			String testa="";
			String remark ="";

			try {
				Class.forName("org.sqlite.JDBC");
				Connection con= DriverManager.getConnection("jdbc:sqlite:"+variabiliGlobali.path+variabiliGlobali.nomeDbLog);

				Statement st=con.createStatement();
				ResultSet ri= st.executeQuery("select * from "+"info");

				/**Crea l'intestazione */
				while (ri.next()) {
					testa="[REG1TEST;1]\r\n";
					testa=testa+"TName="+ri.getString("CONTEST")+"\r\n";
					testa=testa+"TDate="+dataEdi(ri.getString("DATA_INIZIO"))+";"+dataEdi(ri.getString("DATA_FINE"))+"\r\n";
					testa=testa+"PCall="+ri.getString("CALL_C")+"\r\n";
					testa=testa+"PWWLo="+ri.getString("LOCATORE_C")+"\r\n";
					tmp="\r\n";
					testa=testa+"PExch="+tmp;
					testa=testa+"PAdr1="+ri.getString("QTH")+"\r\n";
					testa=testa+"PAdr2="+"\r\n";
					testa=testa+"PSect="+ri.getString("CATEGORIA")+"\r\n";
					testa=testa+"PBand=144 MHz\r\n";
					tmp="N\r\n";
					testa=testa+"PClub="+tmp;
					testa=testa+"RName="+ri.getString("NOME_OP")+"\r\n";
					testa=testa+"RCall="+ri.getString("CALL")+"\r\n";
					testa=testa+"RAdr1="+ri.getString("INDIRIZZO")+"\r\n";
					testa=testa+"RAdr2="+ri.getString("CITTA")+"\r\n";
					testa=testa+"RPoCo="+ri.getString("CAP")+"\r\n";
					testa=testa+"RCity="+ri.getString("CITTA")+"\r\n";
					testa=testa+"RCoun="+ri.getString("STATO")+"\r\n";
					testa=testa+"RPhon="+"\r\n";
					testa=testa+"RHBBS="+ri.getString("EMAIL")+"\r\n";
					testa=testa+"MOpe1="+ri.getString("OP1")+"\r\n";
					testa=testa+"MOpe2="+"\r\n";
					testa=testa+"STXEq="+ri.getString("TX")+"\r\n";
					testa=testa+"SPowe="+ri.getString("POWER")+"\r\n";
					testa=testa+"SRXEq="+ri.getString("RX")+"\r\n";
					testa=testa+"SAnte="+ri.getString("ANTENNA")+"\r\n";
					testa=testa+"SAntH="+ri.getString("ALT_A")+";"+ri.getString("ALT_M")+"\r\n";
					remark = ri.getString("NOTE");
				}

				ri.close();
				int[] punti = new int [5];

				ri= st.executeQuery("select count(*) as tot from log where PUNTI > 0");
				int qs = ri.getInt("tot");
				punti[0]=qs;

				ri= st.executeQuery("Select SUM(QRB) as totale from log  where PUNTI > 0");
				punti[1]=ri.getInt("totale");

				ri= st.executeQuery("Select SUM(MOLT) as totale from log where PUNTI > 0");
				punti[2]=ri.getInt("totale");

				ri= st.executeQuery("Select count( distinct( DXCC )) as totale from log  where PUNTI > 0");
				punti[3]=ri.getInt("totale");

				ri= st.executeQuery("Select SUM(PUNTI) as totale from log");
				punti[4]=ri.getInt("totale");
				ri.close();
				int totPunti = 0;

				totPunti = punti[4];

				testa=testa+"CQSOs="+Integer.toString(punti[0])+";"+"1\r\n";
				testa=testa+"CQSOP="+Integer.toString(punti[1])+"\r\n";
				testa=testa+"CWWLs="+"0;0;0"+"\r\n";
				testa=testa+"CWWLB="+"0"+"\r\n";
				testa=testa+"CExcs="+Integer.toString(punti[0])+";"+Integer.toString(punti[4])+";"+Integer.toString(punti[2])+"\r\n";
				testa=testa+"CExcB="+  Integer.toString(totPunti)  +"\r\n";

				testa=testa+"CDXCs="+Integer.toString(punti[3])+";"+"0"+";"+"0"+"\r\n";
				testa=testa+"CDXCB="+"0"+"\r\n";
				testa=testa+"CToSc="+Integer.toString(totPunti)+"\r\n";

				ResultSet ro =st.executeQuery("Select call,locatore from log");
				int X=0;
				tmp="";

				// cerca il collegamento piu' distante (ODX)
				while (ro.next()){
					if (ro.getString("LOCATORE").trim().length()>0){
						int Y = procGenerale.calcolaDistanza(variabiliGlobali.locContest,ro.getString("LOCATORE"));
						if (X < Y ){
							X = Y;
							tmp = "CODXC="+ ro.getString("CALL")+";"+ro.getString("LOCATORE")+";"+Integer.toString(X);
						}
					}
				}
				ro.close();
				if (tmp.trim().length()==0)
					tmp="CODXC=";
				testa=testa+tmp+"\r\n";
				testa=testa+"[Remarks] "+remark;
				testa=testa.trim()+"\r\n";
				//***************************************************
				/** CREA CORPO LOG */
				ri= st.executeQuery("select count(*) as tot from log");
				punti[0]= ri.getInt("tot");
				testa=testa+"[QSORecords;"+Integer.toString(punti[0])+"]\r\n";
				ri.close();

				ri= st.executeQuery("select * from log order by id");

				while (ri.next()) {

					//useremo tmp per preparare la riga di log

					tmp = dataEdiQso(ri.getString("DATA"));

					String rigaEdi = tmp.substring(2)+";";

					String[] tmc = ri.getString("ORA").split(":");

					//scrivo l'ora con 4 cifre

					if (tmc[0].length()==1)
						tmc[0]="0"+tmc[0];

					rigaEdi=rigaEdi+tmc[0]+tmc[1]+";";

					rigaEdi=rigaEdi+ri.getString("CALL").trim()+";";

					tmp = ri.getString("MODO").trim();
					String rsT = ri.getString("RST_TX").trim();
					String rsR = ri.getString("RST_RX").trim();

					if (tmp.equals ("SSB"))
						rigaEdi=rigaEdi+"1;";
					else
						if (tmp.equals ("CW"))
							rigaEdi=rigaEdi+"2;";
						else
							rigaEdi=rigaEdi+"7;";
					rigaEdi=rigaEdi+rsT+";";
					rigaEdi=rigaEdi+ri.getString("SERIALE").trim()+";";
					rigaEdi=rigaEdi+rsR+";";
					rigaEdi=rigaEdi+ri.getString("PROG").trim()+";";
					tmp="";

					rigaEdi=rigaEdi+tmp+";";
					rigaEdi=rigaEdi+ri.getString("LOCATORE").trim() +";";
					rigaEdi=rigaEdi+Integer.toString( ri.getInt("PUNTI"))+";";
					rigaEdi=rigaEdi+";";

					if (ri.getInt("DXCC_M")!=0)
						rigaEdi=rigaEdi+"N;";
					else
						rigaEdi=rigaEdi+";";
					if (ri.getInt("MOLT")!=0)
						rigaEdi=rigaEdi+"N;";
					else
						rigaEdi=rigaEdi+";";

					if (ri.getInt("PUNTI") == 0)
						rigaEdi=rigaEdi+"D";

					rigaEdi=rigaEdi+";" + Integer.toString(ri.getInt("FREQ"));

					testa=testa+rigaEdi+"\r\n";
				}

				testa=testa+"[END;"+"JContestLogABC JAVA by IZ0ABC - "+variabiliGlobali.release+"]\r\n";
				ri.close();
				st.close();
				con.close();

			} catch (Exception e) {
				if (e.getMessage()!=null)
					msgBox.boxInfo(e.getMessage(), e.getClass().getName());
			}

			/** FINE CREAZIONE FILE EDI */

			scrivi.append(testa);
			scrivi.close();

		} catch (IOException e) {
			if (e.getMessage()!=null)
				msgBox.boxInfo(e.getMessage(), e.getClass().getName());
		}

	}

	/** FINE ESPORTA EDI
 **/
}
