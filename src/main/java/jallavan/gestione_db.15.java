package jallavan;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.JOptionPane;

public  class gestione_db {
	
	public static void esportaHfAdif() throws IOException {
	String tmp=null;
	PrintWriter scrivi;
	String risposta=null;
	int risp=msgBox.boxQuestion("Il file adif sarà salvato in root.\n Vuoi cambiare destinazione?","Esporta ADIF");
	String nomeFile=variabiliGlobali.nomeDbLog.substring(0,variabiliGlobali.nomeDbLog.length()-3);
	if (risp==JOptionPane.YES_OPTION ) {
		risposta=selezionaPercorso();
		if (risposta!=null) nomeFile=risposta+File.separator+nomeFile;
	}
	 try {
	   File f=new File(nomeFile+".adif");
	   if (f.exists()) {
		 f.delete();
	   }
	   FileOutputStream fos=new FileOutputStream (nomeFile+".adif",true);
	   scrivi=new PrintWriter (fos);
	   String testa="ADIF Export from JContestLogHQB "+variabiliGlobali.release+"\r\n";
	   testa=testa+"<PROGRAMID:14>JContestLogHQB\r\n"; 
	   testa=testa+"<PROGRAMVERSION:5>"+variabiliGlobali.release+"\r\n"; 
	   testa=testa+"<EOH>\r\n"; 
	   try {
		  Class.forName("org.sqlite.JDBC");
		  Connection con=DriverManager.getConnection("jdbc:sqlite:"+variabiliGlobali.path+variabiliGlobali.nomeDbLog);
		  Statement st=con.createStatement();
		  ResultSet ri;
		  String temp;
		  String rigaAdif;
		  ri=st.executeQuery("select * from log order by id");
		  while (ri.next()) {
			 tmp=ri.getString("CALL").trim();
			 temp="<CALL:"+Integer.toString(tmp.length())+">"+tmp+" ";
			 rigaAdif=temp;
			 tmp=gestione_db.dataAdif(ri.getString("DATA"));
			 temp="<QSO_DATE:8>"+tmp+" ";
			 rigaAdif=rigaAdif+temp;
			 String[] tt=ri.getString("ORA").split(":");
			 if (tt[0].length()==1) tt[0]="0"+tt[0];
			 tmp=tt[0]+tt[1];
			 rigaAdif=rigaAdif+"<TIME_ON:4>"+tmp+" ";
			 tmp=ri.getString("MODO").trim();
			 if (tmp.equals("SSB")) {
				rigaAdif=rigaAdif+"<MODE:"+Integer.toString(tmp.length())+">"+tmp+" ";
			 } else if (tmp.equals("CW")) {
				 rigaAdif=rigaAdif+"<MODE:"+Integer.toString(tmp.length())+">"+tmp+" ";
			 } else if (tmp.equals("ATV")) {
				 rigaAdif=rigaAdif+"<MODE:"+Integer.toString(tmp.length())+">"+tmp+" ";	 
			 } else if (tmp.equals("SSB/CW")) {
				 rigaAdif=rigaAdif+"<MODE:3>SSB ";
			 } else if (tmp.equals("CW/SSB")) {
				 rigaAdif=rigaAdif+"<MODE:2>CW ";
			 } else if (tmp.equals("RTTY")) {
				 rigaAdif=rigaAdif+"<MODE:"+Integer.toString(tmp.length())+">"+tmp+" ";
			 } else if (tmp.equals("PSK31")) {
				 rigaAdif=rigaAdif+"<MODE:"+Integer.toString(tmp.length())+">"+tmp+" ";
			 } else if (tmp.equals("JT6")) {
				 rigaAdif=rigaAdif+"<MODE:"+Integer.toString(tmp.length())+">"+tmp+" ";
			 } else if (tmp.equals("JT65")) {
				 rigaAdif=rigaAdif+"<MODE:"+Integer.toString(tmp.length())+">"+tmp+" ";
			 } else if (tmp.equals("FT8")) {
				 rigaAdif=rigaAdif+"<MODE:"+Integer.toString(tmp.length())+">"+tmp+" ";
			 } else {
				 tmp="RTTY";
				 rigaAdif=rigaAdif+"<MODE:"+Integer.toString(tmp.length())+">"+tmp+" ";
			 }
			 int fre=ri.getInt("FREQ");
			 tmp=gestione_db.convertiFrequenza(fre);
			 rigaAdif=rigaAdif+"<BAND:"+Integer.toString(tmp.length())+">"+tmp+" ";
			 tmp=ri.getString("RST_TX").trim();
			 rigaAdif=rigaAdif+"<RST_SENT:"+Integer.toString(tmp.length())+">"+tmp+" ";
			 tmp=ri.getString("RST_RX").trim();
			 rigaAdif=rigaAdif+"<RST_RCVD:"+Integer.toString(tmp.length())+">"+tmp+" ";
			 tmp=ri.getString("SERIALE").trim();
			 rigaAdif=rigaAdif+"<STX:"+Integer.toString(tmp.length())+">"+tmp+" ";
			 tmp=ri.getString("PROG").trim();
			 rigaAdif=rigaAdif+"<SRX:"+Integer.toString(tmp.length())+">"+tmp+" ";
			 tmp=ri.getString("SERIALE").trim()+"/"+ri.getString("LOCATORE").trim();
			 if (ri.getString("SCAMBIO")!=null) tmp=tmp+"/"+ri.getString("SCAMBIO").trim();
			 if (ri.getString("NOTE")!=null) tmp=tmp+" / "+ri.getString("NOTE").trim();
			 rigaAdif=rigaAdif+"<COMMENTS:"+Integer.toString(tmp.length())+">"+tmp+" ";
			 tmp=ri.getString("LOCATORE").trim();
			 if (tmp.length()>0) rigaAdif=rigaAdif+"<CHECK:"+Integer.toString(tmp.length())+">"+tmp+" ";
			 rigaAdif=rigaAdif+"<EOR>";
			 testa=testa+rigaAdif+"\r\n";
	       }
		  ri.close();
		  st.close();
		  con.close();
	   } catch (Exception e) {
		   if (e.getMessage()!=null) msgBox.boxInfo(e.getMessage(),e.getClass().getName());
	   }
	   scrivi.append(testa);
	   scrivi.close();
	 } catch (IOException e) {
			if (e.getMessage()!=null) msgBox.boxInfo(e.getMessage(),e.getClass().getName());
	 }
	} // fine esporta HF adif	
	
	public static String convertiBanda(String ff) {
	String tmp=null;
		switch (ff) {
		case "160M": tmp="160"; break;
		case "80M": tmp="80"; break;
		case "40M": tmp="40"; break;
		case "30M": tmp="30"; break;
		case "20M": tmp="20"; break;
		case "17M": tmp="17"; break;
		case "15M": tmp="15"; break;
		case "12M": tmp="12"; break;
		case "10M": tmp="10"; break;
		case "6M": tmp="50"; break;
		case "4M": tmp="70"; break;
		case "2M": tmp="144"; break;
		case "70CM": tmp="432"; break;
		case "23CM": tmp="1296"; break;
		case "13CM": tmp="2320"; break;
		case "6CM": tmp="5760"; break;
		case "3CM": tmp="10000"; break;
		case "1.25CM": tmp="24000"; break;
		case "6MM": tmp="47000"; break;
		case "4MM": tmp="76000"; break;
		} 
	return tmp;
	}

	public static String convertiFrequenza(int ff) {
	String tmp=null;
		switch (ff) {
		case 160: tmp="160M"; break;
		case 80: tmp="80M"; break;
		case 40: tmp="40M"; break;
		case 30: tmp="30M"; break;
		case 20: tmp="20M"; break;
		case 17: tmp="17M"; break;
		case 15: tmp="15M"; break;
		case 12: tmp="12M"; break;
		case 10: tmp="10M"; break;
		case 50: tmp="6M"; break;
		case 70: tmp="4M"; break;
		case 144: tmp="2M"; break;
		case 432: tmp="70CM"; break;
		case 1296: tmp="23CM"; break;
		case 2320: tmp="13CM"; break;
		case 5760: tmp="6CM"; break;
		case 10000: tmp="3CM"; break;
		case 24000: tmp="1.25CM"; break;
		case 47000: tmp="6MM"; break;
		case 76000: tmp="4MM"; break;
		} 
	return tmp;
	}
}
