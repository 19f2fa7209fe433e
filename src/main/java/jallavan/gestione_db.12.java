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

    public static void esportaEdiShf (int freqShf) throws IOException {

        String tmp= null;
        String nomeFile=null;
        String origNomeFile= null;

        if (variabiliGlobali.tipoContest == 51 || variabiliGlobali.tipoContest == 6) {
            nomeFile = gestione_db.creaNomeIac(freqShf);
            origNomeFile=nomeFile;
        }
        else if (variabiliGlobali.tipoContest == 70 || variabiliGlobali.tipoContest == 53 || variabiliGlobali.tipoContest == 54){
            nomeFile = Integer.toString(freqShf) + "-" + variabiliGlobali.nomeDbLog.substring(4,variabiliGlobali.nomeDbLog.length()-3);
        }
        else {
            nomeFile = variabiliGlobali.nomeDbLog.substring(0, variabiliGlobali.nomeDbLog.length() - 3);
        }

        // Se devo salvare in una cartella diversa dalla dir di esecuzione di contestlog
        if(variabiliGlobali.pathexp!=null)
            nomeFile=variabiliGlobali.pathexp + File.separator + nomeFile;

        System.out.println(nomeFile);
        File f= null;
        try {
            // stabilisco il nome del file in funzione del nome del db di log
            f= new File(nomeFile + ".edi");

            // Creo il file di esportazione in formato EDI
            // controllo se esiste. Se si lo cancello
            if (f.exists())
                f.delete();
            FileOutputStream fos = new FileOutputStream(nomeFile + ".edi", true);
            PrintWriter scrivi = new PrintWriter(fos);
            String testa= "";
            String remark = "";
            try {
                Class.forName("org.sqlite.JDBC");
                Connection con = DriverManager.getConnection("jdbc:sqlite:"+variabiliGlobali.path+variabiliGlobali.nomeDbLog);
                Statement st = con.createStatement();

            // -- da info
                ResultSet ri = st.executeQuery("select * from info");
                while(ri.next()) {
                    testa = "[REG1TEST;1]\r\n";

                    // nome del contest
                    testa += "TName="+ri.getString("CONTEST") + "\r\n";
                    // data di inizio e di fine contest
                    testa +=  "TDate="+dataEdi(ri.getString("DATA_INIZIO")) + ";"+dataEdi(ri.getString("DATA_FINE"))+"\r\n";
                    // nominativo
                    testa +=  "PCall="+ri.getString("CALL_C") +"\r\n";
                    // locatore
                    testa +=  "PWWLo="+ri.getString("LOCATORE_C")+ "\r\n";
                    // codice di scambio
                    tmp=ri.getString("COD_SCAMBIO") + "\r\n";
                    testa += "PExch="+tmp;
                    // QTH
                    testa += "PAdr1="+ri.getString("QTH")+"\r\n";
                    testa +=  "PAdr2=\r\n";
                    //Sezione Iac stabilita in base ai dati dell'operatore e PBand
                    switch (freqShf) {
                        case 432:
                            testa += "PSect="+ ri.getString("CATEGORIA") + "\r\n";
                            testa += "PBand=432 MHz\r\n";
                            break;
                        case 1296:
                            testa += "PSect="+ ri.getString("CATEGORIA") + "\r\n";
                            testa += "PBand=1,2 GHz\r\n";
                            break;
                        case 2320:
                            if (variabiliGlobali.tipoContest == 51)
                                testa += "PSect=" + origNomeFile.trim().substring(0, 4) + "\r\n";
                            else
                                testa += "PSect="+ ri.getString("CATEGORIA") + "\r\n";
                            testa += "PBand=2,3 GHz\r\n";
                            break;
                        case 5760:
                            if (variabiliGlobali.tipoContest == 51) {
                                testa += "PSect=" + origNomeFile.trim().substring(0, 4) + "\r\n";
                            }
                            else
                                testa += "PSect="+ ri.getString("CATEGORIA") + "\r\n";
                            testa += "PBand=5,7 GHz\r\n";
                            break;
                        case 10000:
                            if (variabiliGlobali.tipoContest == 51) {
                                testa += "PSect=" + origNomeFile.trim().substring(0, 4) + "\r\n";
                            }
                            else
                                testa += "PSect="+ ri.getString("CATEGORIA") + "\r\n";
                            testa += "PBand=10 GHz\r\n";
                            break;
                        case 24000:
                            if (variabiliGlobali.tipoContest == 51) {
                                testa += "PSect=" + origNomeFile.trim().substring(0, 4) + "\r\n";
                            }
                            else
                                testa += "PSect="+ ri.getString("CATEGORIA") + "\r\n";
                            testa += "PBand=24 GHz\r\n";
                            break;
                        case 47000:
                            if (variabiliGlobali.tipoContest == 51) {
                                testa += "PSect=" + origNomeFile.trim().substring(0, 4) + "\r\n";
                            }
                            else
                                testa += "PSect="+ ri.getString("CATEGORIA") + "\r\n";
                            testa += "PBand=47 GHz\r\n";
                            break;
                        case 76000:
                            if (variabiliGlobali.tipoContest == 51) {
                                testa += "PSect=" + origNomeFile.trim().substring(0, 4) + "\r\n";
                            }
                            else
                                testa += "PSect="+ ri.getString("CATEGORIA") + "\r\n";
                            testa += "PBand=76 GHz\r\n";
                            break;
                    }
                    // club

                    tmp= "PClub=" + ri.getString("COD_SCAMBIO") + "\r\n";
                    testa += tmp;

                    // Sezione relativa all'operatore titolare
                    // nome dell'operatore titolare
                    testa += "RName="+ri.getString("NOME_OP")+ "\r\n";
                    // nominativo dell'operatore
                    testa += "RCall="+ri.getString("CALL")+ "\r\n"	;
                    // indirizzo dell'operatore
                    testa +=  "RAdr1="+ri.getString("INDIRIZZO")+ "\r\n";
                    // città dell'operatore
                    testa += "RAdr2="+ri.getString("CITTA")+"\r\n";
                    // CAP dell'operatore
                    testa += "RPoCo="+ri.getString("CAP")+ "\r\n";
                    // città
                    testa += "RCity="+ri.getString("CITTA")+"\r\n";
                    // stato
                    testa += "RCoun="+ri.getString("STATO")+ "\r\n";
                    // numero di telefono
                    testa += "RPhon=\r\n";
                    // indirizzo mail
                    testa +=  "RHBBS="+ri.getString("EMAIL") + "\r\n";
                    // operatore che immette il log
                    testa += "MOpe1="+ri.getString("OP1")+ "\r\n";
                    testa +=  "MOpe2="+"\r\n";
                    // radio trasmittente
                    testa += "STXEq="+ri.getString("TX")+ "\r\n";
                    // Potenza in uscita
                    testa += "SPowe="+ri.getString("POWER")+ "\r\n";
                    // radio ricevente
                    testa += "SRXEq="+ri.getString("RX")+ "\r\n";
                    // antenna
                    testa += "SAnte="+ri.getString("ANTENNA")+ "\r\n";
                    // altezza antenna
                    testa +=  "SAntH="+ri.getString("ALT_A")+";"+ri.getString("ALT_M")+ "\r\n";
                    remark= ri.getString("NOTE");
                }
                ri.close();

                // determinare dxcc, multiplier, punti al variare del contest...
                int punti [] = new int[5];
                // 0 - qso totali
                // 1 - qrb totali
                // 2 - moltiplicatori totali
                // 3 - dxcc totali
                // 4 - punti da tabella

                // 0 - qso totali
                ri = st.executeQuery("select count(*) as tot" +
                        " from log" +
                        " where PUNTI > 0 and FREQ = "+freqShf);
                int qs=ri.getInt("tot");
                punti[0]=qs;

                // 1 - qrb totali
                ri = st.executeQuery("Select SUM(QRB) as totale from log where PUNTI > 0 and FREQ = "+freqShf);
                punti[1]=ri.getInt("totale");
                // 2 - moltiplicatori totali
                ri = st.executeQuery("Select SUM(MOLT) as totale from log where PUNTI > 0 and FREQ = "+freqShf);
                punti[2]=ri.getInt("totale");
                // 3 - dxcc totali
                ri = st.executeQuery("Select count( distinct( DXCC )) as totale from log where PUNTI > 0 and FREQ = "+freqShf);
                punti[3]=ri.getInt("totale");
                // 4 - punti da tabella
                ri = st.executeQuery("Select SUM(PUNTI) as totale from log where FREQ = "+freqShf);
                punti[4]=ri.getInt("totale");
                ri.close();

                int totQrb=punti[1];

                testa += "CQSOs="+ Integer.toString(punti[0])+";1\r\n";
                testa += "CQSOP="+ Integer.toString(totQrb)+"\r\n";
                testa += "CWWLs=0;0;0"+ "\r\n";
                testa += "CWWLB=0"+ "\r\n";
                int totPunti=0;
                // qso, punti, moltiplicatori e totale punti
                switch (variabiliGlobali.tipoContest) {
                    case 3:
                    case 53:
                        totPunti=punti[4] * punti[2];
                        testa += "CExcs=" + Integer.toString(punti[0]) + ";" + Integer.toString(totQrb) + ";" + Integer.toString(punti[2]) + "\r\n";
                        testa += "CExcB=" + Integer.toString(totPunti) + "\r\n";
                        break;
                    default:
                        testa += "CExcs=" + Integer.toString(punti[0]) + ";" + Integer.toString(totQrb) + ";" + Integer.toString(punti[2]) + "\r\n";
                        totPunti=punti[4];
                        testa += "CExcB=" + Integer.toString(totPunti) + "\r\n";
                        break;
                }
                testa += "CDXCs="+ Integer.toString(punti[3])+";0;0"+ "\r\n";
                testa += "CDXCB=0"+ "\r\n";

                testa += "CToSc="+ Integer.toString(totPunti) + "\r\n";
                // stazione contattata più lontana: call, locatore, distanza
                ResultSet ro = st.executeQuery("Select call,locatore from log where FREQ = "+freqShf);
                int X=0;
                int Y;
                tmp="";
                while( ro.next()) {
                Y = procGenerale.calcolaDistanza (variabiliGlobali.locContest, ro.getString ("LOCATORE"));                    if (X < Y) {
                    X =Y;
                    tmp = "CODXC=" + ro.getString("CALL") + ";" + ro.getString("LOCATORE") + ";" +Integer.toString(X);
                }
            }
                ro.close();
                if (tmp.trim().length() == 0) tmp="CODXC=";


                testa += tmp+"\r\n";

                testa += "[Remarks] " + remark;
                testa = testa.trim() + "\r\n" ;


                ri = st.executeQuery("select count(*) as tot" +
                        " from log" +
                        " where FREQ = "+freqShf);
                punti[0]=ri.getInt("tot");
                testa += "[QSORecords;" +Integer.toString(punti[0])+ "]\r\n";
                ri.close();

                ri = st.executeQuery("select * from log where FREQ = "+freqShf+" order by id");
                while (ri.next()) {
                    String rigaEdi="";
                    // data
                    tmp=dataEdiQso(ri.getString ("DATA"));
                    rigaEdi +=tmp.substring(2) + ";";
                    // ora
                    String[] tmc= ri.getString("ORA").split(":");
                    if (tmc[0].length() == 1) tmc[0] = "0"+ tmc[0] ;
                    rigaEdi += tmc[0]+ tmc[1] + ";";
                    // nominativo
                    rigaEdi +=ri.getString("CALL").trim()+ ";";
                    //  modo
                    tmp= ri.getString("MODO").trim();
                    String rsT="";
                    String rsR="";
                    rsT=ri.getString("RST_TX").trim();
                    rsR=ri.getString("RST_RX").trim();
                    if (tmp.equals ("SSB")) rigaEdi += "1" + ";";
                    else if (tmp.equals ("CW")) rigaEdi += "2" + ";";
                    else if (tmp.equals ("SSB/CW")) rigaEdi += "3" + ";";
                    else if (tmp.equals ("CW/SSB")) rigaEdi += "4" + ";";
                    else if (tmp.equals ("ATV")) rigaEdi += "9" + ";";
                    else if (tmp.equals ("FT8")) {
                        rigaEdi += "7" + ";";
                        rsT="599"; rsR="599";}
                    else rigaEdi += "7" + ";";
/*
1 : SSB
2 : CW
3 : SSB/CW
4 : CW/SSB
7 : Digital
9 : ATV
 */
                    // rstT
                    rigaEdi += rsT + ";";
                    // numtx
                    rigaEdi += ri.getString("SERIALE").trim() + ";";
                    //rstR
                    rigaEdi += rsR + ";";
                    //numrx
                    rigaEdi += ri.getString("PROG").trim() + ";";
                    // exch
                    tmp="";
                    switch (variabiliGlobali.tipoContest) {
                        case 3:
                        case 53:
                            tmp =ri.getString("SCAMBIO").trim();
                            if (tmp.equals("XX")) tmp="";
                            break;
                        case 70:
                            tmp =ri.getString("SCAMBIO").trim();
                            break;
                        default:
                            break;
                    }
                    rigaEdi += tmp + ";";
                    // locator
                    rigaEdi += ri.getString("LOCATORE").trim()+ ";";
                    // punti  o qrb a seconda del contest
                    switch (variabiliGlobali.tipoContest) {
                        case 2:
                        case 51:
                            rigaEdi += Integer.toString(ri.getInt ("QRB"))+ ";";
                            break;
                        default:
                            rigaEdi += Integer.toString(ri.getInt ("PUNTI"))+ ";";
                            break;
                    }
                    // campo vuoto
                    rigaEdi += ";";
                    // if dxcc==1 'N'
                    if (ri.getInt ("DXCC_M") != 0) rigaEdi +=   "N"+ ";";
                    else rigaEdi +=  ";";
                    // if mol==1 'N'
                    if (ri.getInt ("MOLT")  !=0) rigaEdi +=  "N"+";";
                    else rigaEdi +=  ";";
                    // qso senza punti 'D'
                    if (ri.getInt ("PUNTI") == 0 && variabiliGlobali.tipoContest != 53) rigaEdi +=  "D";
                    if (ri.getInt ("PUNTI") == 0 && variabiliGlobali.tipoContest == 53) rigaEdi +=  "D";

                    testa += rigaEdi+"\r\n";
                }
                testa += "[END;JContestLogHQB JAVA by N0CALL - "+variabiliGlobali.release+"] " + "\r\n";
                ri.close();

                st.close();
                con.close();
            } catch (Exception e) {
                if (e.getMessage()!=null)
                    msgBox.boxInfo(e.getMessage(), e.getClass().getName());

            }
            scrivi.append(testa);
            scrivi.close();
        }   catch (IOException e){
            if (e.getMessage()!=null)
                msgBox.boxInfo(e.getMessage(), e.getClass().getName());
        }
    }
}
