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

import javax.swing.JOptionPane;

public class gestione_db {

	/**
	 * Esporta il log in formato Cabrillo
	 * @throws IOException 
	 */
	public static void esportaCabrilloHf() throws IOException {
		String tmp=null;
		// preparo il nome del file log cbr da salvare in root
		String nomeFile=null;
		int lun=0;
		nomeFile=variabiliGlobali.nomeDbLog.substring(0, (variabiliGlobali.nomeDbLog.length()-3));
		// chiedo se vuole salvare in altra directory
		int risp=msgBox.boxQuestion("Il file Cabrillo sarà salvato in root.\n Vuoi cambiare destinazione?", "Esporta Cabrillo");
		if ( risp==JOptionPane.YES_OPTION ) {
			String percorso = selezionaPercorso();
			if ( percorso!=null ) {
			    nomeFile=nomeFile=percorso+File.separator+nomeFile;
			}
		}
		try {
			File f=new File(nomeFile+".log");
			if(f.exists()){f.delete();}
			FileOutputStream fos=new FileOutputStream(nomeFile+".log",true);
			PrintWriter scrivi=new PrintWriter (fos);
			String testa="";
			int freqCbr=0;
			String myCall=null;
			String myLoc=null;
			String myPv=null;
			String riga="";
			NumberFormat SerFormat=new DecimalFormat("0000");
			try {Class.forName("org.sqlite.JDBC");
			Connection con=DriverManager.getConnection("jdbc:sqlite:"+variabiliGlobali.path+variabiliGlobali.nomeDbLog);
			Statement st=con.createStatement();
			ResultSet ri=st.executeQuery("select * from info");
			while (ri.next()){
				testa="START-OF-LOG: 3.0\r\n";
				testa=testa+"CREATED-BY: JContestLogHQB by N0CALL - Ver. "+variabiliGlobali.release+"\r\n";
				testa=testa+"LOCATION: DX"+"\r\n";
				testa=testa+"CONTEST: "+ri.getString("CONTEST")+"\r\n";
				testa=testa+"CALLSIGN: "+ri.getString("CALL_C")+"\r\n";
				testa=testa+"CATEGORY: "+ri.getString("CATEGORIA")+"\r\n";
				testa=testa+"NAME: "+ri.getString("NOME_OP")+"\r\n";
				testa=testa+"ADDRESS: "+ri.getString("INDIRIZZO")+"\r\n";
				testa=testa+"ADDRESS: "+ri.getString("CAP")+" "+ri.getString("CITTA")+"\r\n";
				testa=testa+"ADDRESS: "+ri.getString("STATO")+"\r\n";
				testa=testa+"SOAPBOX: "+ri.getString("TX")+" "+ri.getString("ANTENNA")+"\r\n";
				myCall=ri.getString("CALL_C");
			}
			ri.close();
			int[] punti=new int[5];
			// conto il numero di qso
			ri=st.executeQuery("select count(*) as tot from log");
            int qs=ri.getInt("tot");
            punti[0]=qs;
            ri.close();
            testa=testa+"SOAPBOX: QSO: " + Integer.toString(punti[0])+"\r\n";
            testa=testa+"CLAIMED-SCORE: "+Integer.toString(punti[0])+"\r\n";
            ri=st.executeQuery("select * from log order by id");
            while (ri.next()){
            	riga="QSO: ";
            	switch (ri.getInt("FREQ")){
            	case 2:
            		riga=riga+"144 ";
            	break;
            	case 4:
            		riga=riga+"70 ";
            	break;
            	case 6:
            		riga=riga+"50 ";
            	break;
            	case 10:
            		riga=riga+"28000 ";
            	break;
            	case 12:
            		riga=riga+"24900 ";
            	break;
            	case 15:
            		riga=riga+"21000 ";
            	break;
            	case 17:
            		riga=riga+"18100 ";
            	break;
            	case 20:
            		riga=riga+"14000 ";
            	break;
            	case 30:
            		riga=riga+"10100 ";
            	break;
            	case 40:
            		riga=riga+"7100 ";
            	break;
            	case 70:
            		riga=riga+"432 ";
            	break;
            	case 80:
            		riga=riga+"3700 ";
            	break;
            	case 160:
            		riga=riga+"1800 ";
            	break;
            	default:
            		
            	}
            	tmp=ri.getString("MODO").trim();
            	if(tmp.equals("SSB")){riga=riga+"PH "; }
            	else if(tmp.equals("CW")){riga=riga+"CW "; }
            	else if(tmp.equals("FM")){riga=riga+"FM "; }
            	else { riga=riga+"RY "; }
            	tmp=ri.getString("DATA");
            	tmp=dataCbrQso(tmp);
            	riga=riga+tmp+" ";
            	String[] tmc=ri.getString("ORA").split(":");
            	if( tmc[0].length()==1 ){tmc[0]="0"+tmc[0]; }
            	riga=riga+tmc[0]+tmc[1]+" ";
            	tmp=myCall.trim();
            	String tt=String.format("%-9s", tmp);
            	riga=riga+tt+" ";
            	tt=String.format("%-3s", ri.getString("RST_TX").trim());
                riga=riga+tt+" ";
            	tt=SerFormat.format(Integer.parseInt(ri.getString("SERIALE").trim()));
            	tt=String.format("%-4s", tt.trim());
                riga=riga+tt+" ";
                tmp=(ri.getString("CALL")).trim();
                tt=String.format("%-9s", tmp );
            	riga=riga+tt+" ";
            	tt=String.format("%-3s", ri.getString("RST_RX").trim());
                riga=riga+tt+" ";
            	tt=SerFormat.format(Integer.parseInt(ri.getString("PROG").trim()));
            	tt=String.format("%-4s", tt.trim());
                riga=riga+tt+" ";
            	riga=riga+ri.getString("LOCATORE").trim()+" ";
            	testa=testa+riga+"\r\n";
            }
            testa=testa+"END-OF-LOG: "+"\r\n";
            // chiudo tutto
            ri.close();
            st.close();
            con.close();
		}
		catch(Exception e){if(e.getMessage()!=null) msgBox.boxInfo(e.getMessage(), e.getClass().getName());}
		scrivi.append(testa);
		scrivi.close();
		}
		catch (IOException e) {
			if(e.getMessage()!=null) msgBox.boxInfo(e.getMessage(), e.getClass().getName());
		}
	}

	/**
	 * Modifica la data da formato europeo in formato ediroga
	 * @param datalog data da convertire
	 * @return data ediroga
	 */
	public static String dataEdi(String datalog){
	String tmp[]=datalog.split("/");
	String dataEdiroga;
	if (tmp[2].length()>2) { dataEdiroga=(tmp[2]+tmp[1]+tmp[0]); }
	else {dataEdiroga="20"+tmp[2]+tmp[1]+tmp[0]; }
	return dataEdiroga;
	}
	
	/**
	 * Modifica la data da formato europeo in formato Cabrillo (aaaa-mm-gg)
	 * @param datalog data da convertire
	 * @return data Cabrillo
	 */
	public static  String dataCbrQso(String datalog){
	String tmp[]=datalog.split("/");
	String dataEdiroga;
	if (tmp[2].length()>2) { 
	  dataEdiroga=(tmp[2]+"-"+tmp[1]+"-"+tmp[0]); }
	else {dataEdiroga="20"+tmp[2]+"-"+tmp[1]+"-"+tmp[0]; }
	return dataEdiroga;
	}

	/**
	 * Modifica la data da formato europeo in formato ediroga
	 * @param datalog data da convertire
	 * @return data ediroga
	 */
	public static String dataEdiQso(String datalog){
	String tmp[]=datalog.split("/");
	String dataEdiroga;
	dataEdiroga=(tmp[2]+tmp[1]+tmp[0]);
	return dataEdiroga;
	}

	/**
	 * Modifica la data da formato europeo in formato adif
	 * @param datalog data da convertire
	 * @return data adif
	 */
	public static String dataAdif(String datalog){
	String tmp[]=datalog.split("/");
	String dataEdiroga;
	dataEdiroga=(tmp[2]+tmp[1]+tmp[0]);
	return dataEdiroga;
	}

	/**
	 * Esporta in log adif del contest effettuato
	 * @throws IOException 
	 */
	public static void esportaAdif() throws IOException {
		String tmp=null;
		int risp=msgBox.boxQuestion("Il file adif sarà salvato in root.\n Vuoi cambiare destinazione?", "Esporta ADIF");
		String nomeFile=variabiliGlobali.nomeDbLog.substring(0, (variabiliGlobali.nomeDbLog.length()-3));
		// chiedo se vuole salvare in altra directory
		if ( risp==JOptionPane.YES_OPTION ) {
			String percorso = selezionaPercorso();
			if ( percorso!=null ) {
			    nomeFile=nomeFile=percorso+File.separator+nomeFile;
			}
		}
		try {
		File f=new File(nomeFile+".adif");
		if(f.exists()){f.delete();}
		FileOutputStream fos=new FileOutputStream(nomeFile+".adif",true);
		PrintWriter scrivi=new PrintWriter (fos);
		String testa="ADIF Export from JContestLogHQB "+variabiliGlobali.release+"\r\n";
		testa=testa+"<PROGRAMID:14>JContestLogHQB"+"\r\n";
		testa=testa+"<PROGRAMVERSION:5>"+variabiliGlobali.release+"\r\n";
		testa=testa+"<EOH>"+"\r\n";
		try {Class.forName("org.sqlite.JDBC");
		Connection con=DriverManager.getConnection("jdbc:sqlite:"+variabiliGlobali.path+variabiliGlobali.nomeDbLog);
		Statement st=con.createStatement();
		ResultSet ri=st.executeQuery("select * from log order by id");
		while (ri.next()){
			tmp=ri.getString("CALL").trim();
			String temp="<CALL:"+(Integer.toString(tmp.length()))+">"+tmp+" ";
			String rigaAdif=temp;
			tmp=dataAdif(ri.getString("DATA"));
			temp="<QSO_DATE:8>"+tmp+" ";
			rigaAdif=rigaAdif+temp;
           	String[] tmc=ri.getString("ORA").split(":");
           	if( tmc[0].length()==1 ){tmc[0]="0"+tmc[0]; }
           	tmp=tmc[0]+tmc[1];
           	rigaAdif=rigaAdif+"<TIME_ON:4>"+tmp+" ";
           	tmp=ri.getString("MODO").trim();
			if(tmp.equals("SSB")){
				rigaAdif=rigaAdif+"<MODE:"+(Integer.toString(tmp.length()))+">"+tmp+" ";
		    }
			else if(tmp.equals("CW")){
				rigaAdif=rigaAdif+"<MODE:"+(Integer.toString(tmp.length()))+">"+tmp+" ";
		    }
			else if(tmp.equals("ATV")){
					rigaAdif=rigaAdif+"<MODE:"+(Integer.toString(tmp.length()))+">"+tmp+" ";
		    }
			else if(tmp.equals("SSB/CW")){
				rigaAdif=rigaAdif+"<MODE:3>SSB ";
		    }
			else if(tmp.equals("CW/SSB")){
				rigaAdif=rigaAdif+"<MODE:2>CW ";
		    }
			else if(tmp.equals("RTTY")){
				rigaAdif=rigaAdif+"<MODE:"+(Integer.toString(tmp.length()))+">"+tmp+" ";
		    }
			else if(tmp.equals("PSK31")){
				rigaAdif=rigaAdif+"<MODE:"+(Integer.toString(tmp.length()))+">"+tmp+" ";
		    }
			else if(tmp.equals("JT6")){
				rigaAdif=rigaAdif+"<MODE:"+(Integer.toString(tmp.length()))+">"+tmp+" ";
		    }
			else if(tmp.equals("JT65")){
				rigaAdif=rigaAdif+"<MODE:"+(Integer.toString(tmp.length()))+">"+tmp+" ";
		    }
			else if(tmp.equals("FT8")){
				rigaAdif=rigaAdif+"<MODE:"+(Integer.toString(tmp.length()))+">"+tmp+" ";
		    }
			else if(tmp.equals("DIG")){
				if(ri.getString("NOTE")!=null) {
					String tm=ri.getString("NOTE").trim();
					if(tm.equals("JT65")) {
					tmp="JT65";	
			        rigaAdif=rigaAdif+"<MODE:"+(Integer.toString(tmp.length()))+">"+tmp+" ";
				}
					else if(tm.equals("FT8")){
						tmp="FT8";	
				        rigaAdif=rigaAdif+"<MODE:"+(Integer.toString(tmp.length()))+">"+tmp+" ";
					}
					else{
						tmp="RTTY";	
				        rigaAdif=rigaAdif+"<MODE:"+(Integer.toString(tmp.length()))+">"+tmp+" ";
					}
				}
				else {
					tmp="RTTY";	
			        rigaAdif=rigaAdif+"<MODE:"+(Integer.toString(tmp.length()))+">"+tmp+" ";
				}
		    }
			else {
					tmp="RTTY";
					rigaAdif=rigaAdif+"<MODE:"+(Integer.toString(tmp.length()))+">"+tmp+" ";  
		    }
			int freqEdi=ri.getInt("FREQ");
			System.out.println(freqEdi);
			switch(freqEdi){
				case  2:
				  tmp="2M";
				break;
				case  50:
					tmp="6M";
				break;
				case  70:
					tmp="4M";
				break;
				case 144:
					tmp="2M";
				break;
				case 432:
					tmp="70CM";
				break;
				case 1296:
					tmp="23CM";
				break;
				case 2320:
					tmp="13CM";
				break;
				case 5760:
					tmp="6CM";
				break;
				case 10000:
					tmp="3CM";
				break;
				case 24000:
					tmp="1.25CM";
				break;
				case 47000:
					tmp="6MM";
			    break;
			    case 76000:
					tmp="4MM";
		    	break;
			}
			rigaAdif=rigaAdif+"<BAND:"+(Integer.toString(tmp.length()))+">"+tmp+" ";
			tmp=ri.getString("RST_TX").trim();
			rigaAdif=rigaAdif+"<RST_SENT:"+(Integer.toString(tmp.length()))+">"+tmp+" ";
			tmp=ri.getString("RST_RX").trim();
			rigaAdif=rigaAdif+"<RST_RCVD:"+(Integer.toString(tmp.length()))+">"+tmp+" ";
			tmp=ri.getString("SERIALE").trim();
			rigaAdif=rigaAdif+"<STX:"+(Integer.toString(tmp.length()))+">"+tmp+" ";
			tmp=ri.getString("PROG").trim();
			rigaAdif=rigaAdif+"<SRX:"+(Integer.toString(tmp.length()))+">"+tmp+" ";
			tmp=(ri.getString("SERIALE")).trim()+"/"+(ri.getString("PROG")).trim(); 
			if(ri.getString("SCAMBIO")!=null){tmp=tmp+"/"+(ri.getString("SCAMBIO")).trim();}
			if(ri.getString("NOTE")!=null){tmp=tmp+" / "+(ri.getString("NOTE")).trim();}
			rigaAdif=rigaAdif+"<COMMENTS:"+(Integer.toString(tmp.length()))+">"+tmp+" ";
			tmp=ri.getString("LOCATORE").trim();
			if(tmp.length() > 0) {
				rigaAdif=rigaAdif+"<GRIDSQUARE:"+(Integer.toString(tmp.length()))+">"+tmp+" ";
		    }
			tmp=Integer.toString(ri.getInt("PUNTI"));
			rigaAdif=rigaAdif+"<POINT:"+(Integer.toString(tmp.length()))+">"+tmp+" ";
			tmp=variabiliGlobali.locContest;
			rigaAdif=rigaAdif+"<MY_GRIDSQUARE:"+(Integer.toString(tmp.length()))+">"+tmp+" ";
			rigaAdif=rigaAdif+"<EOR>";
			testa=testa+rigaAdif+"\r\n";
		}
		ri.close();
        st.close();
        con.close();
		}
		catch(Exception e){if(e.getMessage()!=null) msgBox.boxInfo(e.getMessage(), e.getClass().getName());}
		scrivi.append(testa);
		scrivi.close();
		}
		catch (IOException e) {
			if(e.getMessage()!=null) msgBox.boxInfo(e.getMessage(), e.getClass().getName());
		}
	}
}
