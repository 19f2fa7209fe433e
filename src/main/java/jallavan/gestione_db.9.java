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
    
   public static void esportaAscii() throws IOException{
    String nomeFile;
    int risp = msgBox.boxQuestion("Il file ascii/txt sarà salvato in root.\n Vuoi cambiare destinazione?", "Esporta EDI");
    nomeFile = variabiliGlobali.nomeDbLog.substring(0, variabiliGlobali.nomeDbLog.length()-3);
    if (risp == 0){
         String percorso = selezionaPercorso();
         if (percorso !=null){
             nomeFile = percorso +File.separator+nomeFile;
         }
     }
    try{
            File f = new File(nomeFile + ".txt");
            if (f.exists()){
             f.delete();
            }
            FileOutputStream fos = new FileOutputStream(nomeFile + ".txt",true);
            PrintWriter scrivi = new PrintWriter(fos);
            String testa= "DATA \t ORA \t CALL \t FREQ \t MODO \t RST_TX \t PROG_TX \t RST_RX \t PROG_RX \t LOCATORE \t QRB \t COD \r\n ";
            try{
                Class.forName("org.sqlite.JDBC");
                Connection con = DriverManager.getConnection("jdbc:sqlite:"+ variabiliGlobali.path + variabiliGlobali.nomeDbLog);
                Statement st = con.createStatement();
                ResultSet ri;
                ri= st.executeQuery("select * from log order by id");
                String rigaEdi = null;
                while (ri.next()){
                  rigaEdi = ri.getString("DATA") + "\t";
                  rigaEdi = rigaEdi + ri.getString("ORA") + "\t";
                  rigaEdi = rigaEdi + ri.getString("CALL").trim() + "\t";
                  rigaEdi = rigaEdi + Integer.toString( ri.getInt("FREQ") ) + "\t";
                  rigaEdi = rigaEdi + ri.getString("MODO").trim() + "\t";
                  rigaEdi = rigaEdi + ri.getString("RST_TX").trim() + "\t";
                  rigaEdi = rigaEdi + ri.getString("SERIALE").trim() + "\t";
                  rigaEdi = rigaEdi + ri.getString("RST_RX").trim() + "\t";
                  rigaEdi = rigaEdi + ri.getString("PROG").trim() + "\t"; 
                  rigaEdi = rigaEdi + ri.getString("LOCATORE").trim() + "\t";
                  rigaEdi = rigaEdi + Integer.toString( ri.getInt("PUNTI")) + "\t";
                  if ( ri.getString("SCAMBIO") != null)
                             rigaEdi = rigaEdi + ri.getString("SCAMBIO").trim();
                  testa = testa + rigaEdi.trim() + "\r\n";   
               }
                ri.close(); st.close(); con.close();    
               }catch(Exception e){if (e.getMessage() != null) msgBox.boxInfo(e.getMessage(),e.getClass().getName());} 
            scrivi.append(testa);
            scrivi.close();
           }catch (IOException e) {if (e.getMessage() != null) msgBox.boxInfo(e.getMessage(),e.getClass().getName());}           
   }

    public static void esportaEdi() throws IOException{
    String tmp = null;
    String nomeFile = null;
    if (variabiliGlobali.tipoContest == 2 || variabiliGlobali.tipoContest == 51 
            || variabiliGlobali.tipoContest == 52 ){
        nomeFile = creaNomeIac(variabiliGlobali.freqContest);
       }
    else nomeFile = variabiliGlobali.nomeDbLog.substring(0, variabiliGlobali.nomeDbLog.length()-3);
    int risp = msgBox.boxQuestion("Il file edi sarà salvato in root.\n Vuoi cambiare destinazione?", "Esporta EDI");
    if (risp == 0){
         String percorso = selezionaPercorso();
         if (percorso !=null){
             nomeFile = percorso +File.separator+nomeFile;
         }
     }
    try{
            File f = new File(nomeFile + ".edi");
            if (f.exists()){
             f.delete();
            }
            FileOutputStream fos = new FileOutputStream(nomeFile + ".edi",true);
            PrintWriter scrivi = new PrintWriter(fos);
            String testa="";
            String remark = "";
            try{
                Class.forName("org.sqlite.JDBC");
                Connection con = DriverManager.getConnection("jdbc:sqlite:"+ variabiliGlobali.path + variabiliGlobali.nomeDbLog);
                Statement st = con.createStatement();
                ResultSet ri;
                ri= st.executeQuery("select * from info");
                int freqEdi;
                while (ri.next()){  // intestazione
                  testa = "[REG1TEST;1]\r\n";
                 testa = testa +"TName="+ ri.getString("CONTEST") + "\r\n";
                 testa = testa +"TDate="+ dataEdi(ri.getString("DATA_INIZIO")) +";"+
                         dataEdi(ri.getString("DATA_FINE")) + "\r\n";
                 testa = testa + "PCall="+ ri.getString("CALL_C") + "\r\n";
                 testa = testa + "PWWLo="+ ri.getString("LOCATORE_C") + "\r\n";
                   switch(variabiliGlobali.tipoContest){
                      case 3: case 5:
                      case 8:  case 10: case 11: case 14: 
                      case 18: case 52: case 53:
                      case 55:
                          tmp = ri.getString("COD_SCAMBIO") + "\r\n";
                          break;
                       default: tmp = "\r\n"; break;
                    } 
                 testa = testa + "PExch="+ tmp;
                 testa = testa + "PAdr1="+ ri.getString("QTH") + "\r\n";
                 testa = testa + "PAdr2=\r\n";
                 testa = testa + "PSect="+ ri.getString("CATEGORIA") + "\r\n";                  
                 freqEdi = ri.getInt("FREQ");
                 switch (freqEdi){
                 case 50: testa = testa + "PBand=50 MHz\r\n";break;
                 case 70: testa = testa + "PBand=70 MHz\r\n";break;
                 case 144: testa = testa + "PBand=144 MHz\r\n";break;
                 case 432: testa = testa + "PBand=432 MHz\r\n";break;
                 case 1296: testa = testa + "PBand=1,3 GHz\r\n";break;
                 case 2320: testa = testa + "PBand=2,3 GHz\r\n";break;
                 case 5760: testa = testa + "PBand=5,7 GHz\r\n";break;
                 case 10000: testa = testa + "PBand=10 GHz\r\n";break;
                 case 24000: testa = testa + "PBand=24 GHz\r\n";break;
                 case 47000: testa = testa + "PBand=47 GHz\r\n";break;
                 case 76000: testa = testa + "PBand=76 GHz\r\n";break;
                 }
                  switch(variabiliGlobali.tipoContest){
                   case 1: case 4: case 5: case 18: tmp = "N\r\n"; break;
                   case 3: case 8: case 11: case 53: case 55: 
                       tmp =  ri.getString("COD_SCAMBIO") + "\r\n"; break;
                   case 14: case 15: case 20: case 52:                      
                       tmp =  ri.getString("COD_SCAMBIO") + "\r\n"; break;
                   case 2: tmp = ri.getString("COD_SCAMBIO") + "\r\n"; break;
                   default: tmp = "N\r\n";
                } 
                 testa = testa +"PClub="+ tmp;
                 testa = testa +"RName="+ ri.getString("NOME_OP") + "\r\n";
                 testa = testa +"RCall="+ ri.getString("CALL") + "\r\n";
                 testa = testa +"RAdr1="+ ri.getString("INDIRIZZO") + "\r\n";
                 testa = testa +"RAdr2="+ ri.getString("CITTA") + "\r\n";
                 testa = testa +"RPoCo="+ ri.getString("CAP") + "\r\n";
                 testa = testa +"RCity="+ ri.getString("CITTA") + "\r\n";
                 testa = testa +"RCoun="+ ri.getString("STATO") + "\r\n";
                 testa = testa +"RPhon=\r\n";
                 testa = testa +"RHBBS="+ ri.getString("EMAIL") + "\r\n";
                 testa = testa +"MOpe1="+ ri.getString("OP1") + "\r\n";
                 testa = testa +"MOpe2=\r\n";
                 testa = testa +"STXEq="+ ri.getString("TX") + "\r\n";
                 testa = testa +"SPowe="+ ri.getString("POWER") + "\r\n";
                 testa = testa +"SRXEq="+ ri.getString("RX") + "\r\n";
                 testa = testa +"SAnte="+ ri.getString("ANTENNA") + "\r\n";
                 testa = testa +"SAntH="+ ri.getString("ALT_A") + ";" + ri.getString("ALT_M") + "\r\n";
                 remark = ri.getString("NOTE");
               }
                ri.close();
                // conteggi andamento contest
                int []punti = new int[6];
                ri= st.executeQuery("select count(*) as tot from log where PUNTI > 0"); // numero qso
                int qs = ri.getInt("tot"); punti[0] = qs; 
                ri= st.executeQuery("Select SUM(QRB) as totale from log  where PUNTI > 0");
                punti[1] = ri.getInt("totale");
                ri= st.executeQuery("Select SUM(MOLT) as totale from log where PUNTI > 0") ;
                punti[2] = ri.getInt("totale");
                ri= st.executeQuery("Select count( distinct( DXCC )) as totale from log  where PUNTI > 0");
                punti[3] = ri.getInt("totale");
                ri= st.executeQuery("Select SUM(PUNTI) as totale from log");
                punti[4] = ri.getInt("totale");
                if (variabiliGlobali.tipoContest == 8){
                  ri= st.executeQuery("Select SUM(PUNTI) as totale from log where MOLT = 1 and PUNTI > 0");
                  punti[5] = ri.getInt("totale");
                 }
                 
                 ri.close();
               int totPunti = 0;
               switch (variabiliGlobali.tipoContest){                      
                      case 3: case 53: totPunti = punti[4] * punti[2] ; break;
                      case 8: totPunti = punti[4] + punti[5] * punti[2]; break;
                      case 11: totPunti = punti[4] * punti[2]; break;
                      case 15: case 55: totPunti = punti[4] * punti[2]; break;
                      default: totPunti = punti[4];
                  }
                 testa = testa + "CQSOs="+Integer.toString(punti[0])+";1\r\n";
                 testa = testa + "CQSOP="+Integer.toString(punti[1])+"\r\n";
                 testa = testa + "CWWLs=0;0;0"  + "\r\n";
                 testa = testa + "CWWLB=0" + "\r\n";
                 testa = testa + "CExcs="+ Integer.toString(punti[0]) + ";" + Integer.toString(punti[4])+";"+ /* punti */
                         Integer.toString(punti[2]) + "\r\n" ;  // molt
                 testa = testa + "CExcB="+ Integer.toString(totPunti) + "\r\n";
                 testa = testa + "CDXCs="+ Integer.toString(punti[3]) + ";0;0" + "\r\n";
                 testa = testa + "CDXCB=0"+ "\r\n";
                 testa = testa + "CToSc="+ Integer.toString(totPunti)+ "\r\n";  
                 
                 ResultSet ro= st.executeQuery("Select call,locatore from log");
                 int Y,X;
                 X=0;tmp = "";
                 // QSO piu' distante dal locatore del contest
                 while (ro.next()){
                  if ( ro.getString("LOCATORE").trim().length()> 0 ){
                   Y = procGenerale.calcolaDistanza(variabiliGlobali.locContest,ro.getString("LOCATORE"));
                   if (X < Y){ 
                     X=Y;
                     tmp = "CODXC="+ro.getString("CALL") + ";" + ro.getString("LOCATORE")+";"+ Integer.toString(X);
                   }
                  }
                 }
                 ro.close();
                 if (tmp.trim().length() == 0) tmp = "CODXC=";
                 testa = testa + tmp + "\r\n";
                 testa = testa + "[Remarks] " + remark;
                 testa = testa.trim() + "\r\n";
                 // fine intestazione
                 // formato qso 
                 ri= st.executeQuery("select count(*) as tot from log"); // numero qso
                 punti[0] = ri.getInt("tot");
                 testa = testa + "[QSORecords;" + Integer.toString(punti[0])+ "]\r\n";
                 ri.close();   
                 ri= st.executeQuery("select * from log order by id");                 
                 while (ri.next()){
                  tmp = dataEdiQso(ri.getString("DATA"));
                  String rigaEdi = tmp.substring(2)+";";
                  String[] tmc = ri.getString("ORA").split(":");
                  if (tmc[0].length()==1) tmc[0] = "0"+tmc[0];
                  rigaEdi=rigaEdi+tmc[0] + tmc[1]+";";
                  rigaEdi=rigaEdi + ri.getString("CALL").trim()+";";   
                  tmp = ri.getString("MODO").trim();
                  String rsT = ri.getString("RST_TX").trim();
                  String rsR = ri.getString("RST_RX").trim();
                  if (tmp.equals("SSB")) rigaEdi = rigaEdi + "1;";
                  else if (tmp.equals("CW")) rigaEdi = rigaEdi + "2;";
                  else if  (tmp.equals("SSB/CW")) rigaEdi = rigaEdi + "3;";
                  else if (tmp.equals("CW/SSB")) rigaEdi = rigaEdi + "4;";
                  else if (tmp.equals("ATV")) rigaEdi = rigaEdi + "9;";
                  else if (tmp.equals("FT8")){rigaEdi = rigaEdi + "7;"; rsT = "599"; rsR = "599";}
                  else rigaEdi = rigaEdi + "7;";
                  
                  rigaEdi=rigaEdi + rsT +";"; 
                  rigaEdi = rigaEdi + ri.getString("SERIALE").trim() + ";";
                  rigaEdi=rigaEdi + rsR +";"; 
                  rigaEdi = rigaEdi + ri.getString("PROG").trim() + ";";
                  tmp = "";
                   switch (variabiliGlobali.tipoContest){
                      case 3: case 5: 
                      case 8: case 10: case 11: case 14:
                      case 18: case 53: case 55: 
                          tmp = ri.getString("SCAMBIO").trim(); 
                          if (tmp.equals("XX")) tmp = "";
                          break;
                      case 52: tmp = ri.getString("SCAMBIO").trim(); 
                          break;
                  }  
                  rigaEdi = rigaEdi + tmp + ";";
                  rigaEdi=rigaEdi + ri.getString("LOCATORE").trim() +";"; 
                  switch (variabiliGlobali.tipoContest){
                    case 2: case 51:
                       rigaEdi = rigaEdi + Integer.toString( ri.getInt("QRB")) + ";";
                       break;
                    default:
                       rigaEdi = rigaEdi + Integer.toString( ri.getInt("PUNTI")) + ";";    
                  }
                  rigaEdi = rigaEdi + ";";
                  if ( ri.getInt("DXCC_M") != 0 )
                     rigaEdi = rigaEdi + "N;";
                  else  rigaEdi = rigaEdi + ";";  
                  if (ri.getInt("MOLT") != 0 )
                     rigaEdi = rigaEdi + "N;";
                  else  rigaEdi = rigaEdi + ";";
                  if ( ri.getInt("PUNTI") == 0 && variabiliGlobali.tipoContest != 3)
                      rigaEdi = rigaEdi + "D";
                  else if ( ri.getInt("PUNTI") == 0 )
                          rigaEdi = rigaEdi + "D"; 
                  if (variabiliGlobali.tipoContest == 55)
                      rigaEdi = rigaEdi + ";" + Integer.toString( ri.getInt("FREQ"));
                 testa = testa + rigaEdi + "\r\n"; 
                  }
                 testa = testa +"[END;JContestLogXYZ JAVA by XX0XYZ - "+variabiliGlobali.release+"]"+"\r\n";
                 ri.close(); st.close(); con.close();    
               }catch(Exception e){if (e.getMessage() != null) msgBox.boxInfo(e.getMessage(),e.getClass().getName());} 
            scrivi.append(testa);
            scrivi.close();
           }catch (IOException e) {if (e.getMessage() != null) msgBox.boxInfo(e.getMessage(),e.getClass().getName());}           
   }

}
