package jallavan;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;
import javax.swing.table.DefaultTableModel;

public class gestione_db {

 public static Vector <Vector<String>> leggiRigaLista()
 {
   Vector <Vector<String>> rigaQso = new Vector <Vector<String>>();
   try { 
       Class.forName("org.sqlite.JDBC");
       Connection con = DriverManager.getConnection("jdbc:sqlite:" + variabiliGlobali.path + variabiliGlobali.nomeDbLog);
       Statement st = con.createStatement();
       ResultSet ri = null;
       switch (variabiliGlobali.tipoContest ) {
           case 70 :
           case 55 :
           case 54 :
           case 53 :
           case 51 :    
           case 6  : ri = st.executeQuery("select * from log where FREQ = " + variabiliGlobali.freqContest + " ORDER BY ID DESC");break;
           case 7  : ri = st.executeQuery("select * from log where MODO = '" + variabiliGlobali.modoContest  + "' ORDER BY ID DESC");break;      
           default : ri = st.executeQuery("select * from log ORDER BY ID DESC"); break;
       }
       while (ri.next()) {
          Vector <String> riga = new Vector<String>(); 
          riga.add(ri.getString("DATA"));
          riga.add(ri.getString("ORA"));
          riga.add(Integer.toString(ri.getInt("SERIALE")));
          riga.add(ri.getString("CALL"));
          riga.add(Integer.toString(ri.getInt("FREQ")));
          riga.add(ri.getString("MODO"));
          riga.add(ri.getString("RST_RX"));
          riga.add(ri.getString("RST_TX"));
          switch (variabiliGlobali.tipoContest) {
            case 1 :
            case 6 :                                     
            case 13:
            case 20:    riga.add(Integer.toString(ri.getInt("PROG")));

                        riga.add(ri.getString("LOCATORE"));
                        riga.add(Integer.toString(ri.getInt("PUNTI")));
                        riga.add(ri.getString("DXCC"));
                        riga.add(ri.getString("NOTE"));
                    break;
            
            case 2 :    riga.add(Integer.toString(ri.getInt("PROG")));
                        riga.add(ri.getString("LOCATORE"));
                        riga.add(Integer.toString(ri.getInt("PUNTI")));
                        riga.add(Integer.toString(ri.getInt("QRB")));
                        riga.add(ri.getString("NOTE"));
                    break;

            case 51 :   riga.add(Integer.toString(ri.getInt("PROG")));

                        riga.add(ri.getString("LOCATORE"));
                        riga.add(Integer.toString(ri.getInt("PUNTI")));
                        riga.add(Integer.toString(ri.getInt("QRB")));
                        riga.add(ri.getString("NOTE"));
                    break;
                    
            case 3 :                                     
            case 4 :                                     
            case 5 :                                     
            case 8 :                                     
            case 10:                                     
            case 14:                                     
            case 18: riga.add(Integer.toString(ri.getInt("PROG")));

                     riga.add(ri.getString("LOCATORE"));
                     riga.add(Integer.toString(ri.getInt("PUNTI")));
                     riga.add(ri.getString("SCAMBIO"));
                     riga.add(ri.getString("NOTE"));
                    break;
            
            case 7 :                                                              
                     riga.add(Integer.toString(ri.getInt("PUNTI")));
                     riga.add(ri.getString("LOCATORE"));
                     riga.add(Integer.toString(ri.getInt("QRB")));
                     riga.add(ri.getString("DXCC"));
                     riga.add(ri.getString("NOTE"));
                    break;

            case 11 :
            case 55 : 
                    riga.add(Integer.toString(ri.getInt("PROG")));
                    riga.add(Integer.toString(ri.getInt("PUNTI")));
                    riga.add(ri.getString("DXCC"));
                    riga.add(ri.getString("SCAMBIO"));
                    riga.add(ri.getString("NOTE"));
                    break;
            case 52 :
            case 70 : riga.add(Integer.toString(ri.getInt("PROG")));
                      riga.add(ri.getString("LOCATORE"));
                      riga.add(Integer.toString(ri.getInt("QRB")));
                      riga.add(Integer.toString(ri.getInt("PUNTI")));
                      riga.add(ri.getString("DXCC"));
                      riga.add(ri.getString("SCAMBIO"));
                      riga.add(ri.getString("NOTE"));
                    break;
           
            case 53 :  riga.add(Integer.toString(ri.getInt("PROG")));
                       riga.add(ri.getString("LOCATORE"));
                       riga.add(Integer.toString(ri.getInt("QRB")));
                       riga.add(Integer.toString(ri.getInt("PUNTI")));
                       riga.add(ri.getString("SCAMBIO"));
                       riga.add(ri.getString("DXCC"));
                       riga.add(ri.getString("NOTE"));
                    break;
                    
            case 54: riga.add(Integer.toString(ri.getInt("PROG")));

                     riga.add(ri.getString("LOCATORE"));
                     riga.add(Integer.toString(ri.getInt("PUNTI")));
                     riga.add(Integer.toString(ri.getInt("QRB")));
                     riga.add(ri.getString("NOTE"));
                    break;
   default : riga.add(Integer.toString(ri.getInt("PROG")));
             riga.add(ri.getString("LOCATORE"));
             riga.add(Integer.toString(ri.getInt("PUNTI")));
             riga.add(ri.getString("DXCC"));
             riga.add(ri.getString("NOTE"));
            break;
          }
          if (!formPrincipale.registraQso.isEnabled()) {
              riga.add("0");
              riga.add("");
          }
          else {
              riga.add(ri.getString("AUDIO"));
              riga.add(ri.getString("NOMEAUDIO"));
          }
          rigaQso.add(riga);
       }  
       ri.close();
       st.close();
       con.close();
       return rigaQso;  
      }
     catch (Exception e)  {
          if (e.getMessage() == null) ;
          else msgBox.boxInfo(e.getMessage(),e.getClass().getName());
      } 
       return rigaQso;          
  }
 
 
 public static void aggiornaRigaLog(DefaultTableModel tbl)
 {
   try { 
       Class.forName("org.sqlite.JDBC");
       Connection con = DriverManager.getConnection("jdbc:sqlite:" + variabiliGlobali.path + variabiliGlobali.nomeDbLog);
       Statement st = con.createStatement();
       ResultSet ri = null;
       switch (variabiliGlobali.tipoContest ) {
           case 70 :
           case 55 :
           case 54 :
           case 53 :
           case 51 :    
           case 6  : ri = st.executeQuery("select * from log where FREQ = " + variabiliGlobali.freqContest + " ORDER BY ID DESC");break;
           case 7  : ri = st.executeQuery("select * from log where MODO = '" + variabiliGlobali.modoContest  + "' ORDER BY ID DESC");break;      
           default : ri = st.executeQuery("select * from log ORDER BY ID DESC"); break;
       }
       
       while (ri.next()) {
          Vector <String> riga = new Vector<String>(); 
          riga.add(Integer.toString(ri.getInt("SERIALE")));
          riga.add(ri.getString("CALL"));
          switch (variabiliGlobali.tipoContest) {
            case  1: 
            case  6:                               
            case 13:
            case 20:   riga.add(Integer.toString(ri.getInt("PROG")));
                       riga.add(ri.getString("LOCATORE"));
                       riga.add(Integer.toString(ri.getInt("PUNTI"))); 
                       riga.add(ri.getString("RST_RX"));
                       riga.add(ri.getString("DXCC"));
                       riga.add(ri.getString("ORA"));
                       break; 
            
            case  2: case 51: 
                       riga.add(Integer.toString(ri.getInt("PROG")));  
                       riga.add(ri.getString("LOCATORE"));
                       riga.add(Integer.toString(ri.getInt("PUNTI"))); 
                       riga.add(ri.getString("RST_RX")); 
                       riga.add(ri.getString("DXCC"));  
                       riga.add(ri.getString("ORA")); 
                       break;
                    
            case 18:
            case 10:
            case  3:                                     
            case 53:
            case  4: case  5: case  8:                                   
                      riga.add(Integer.toString(ri.getInt("PROG"))); 
                      riga.add(ri.getString("LOCATORE"));
                      riga.add(Integer.toString(ri.getInt("PUNTI")));
                      riga.add(ri.getString("RST_RX"));
                      riga.add(ri.getString("SCAMBIO"));
                      riga.add(ri.getString("ORA"));
                      break;
            
            case 7 :                                                              
                      riga.add(Integer.toString(ri.getInt("QRB")));   
                      riga.add(ri.getString("LOCATORE"));
                      riga.add(Integer.toString(ri.getInt("PUNTI")));
                      riga.add(ri.getString("RST_RX"));
                      riga.add(ri.getString("DXCC"));
                      riga.add(ri.getString("ORA"));
                    break;

            case 11 :
            case 55 :
                    riga.add(Integer.toString(ri.getInt("PROG"))); 
                    riga.add(ri.getString("LOCATORE")); 
                    riga.add(Integer.toString(ri.getInt("PUNTI"))); 
                    riga.add(ri.getString("SCAMBIO")); 
                    riga.add(ri.getString("DXCC")); 
                    riga.add(ri.getString("MODO")); 
                    riga.add(ri.getString("ORA")); 
                    break; 

            case 14:
                    riga.add(Integer.toString(ri.getInt("PROG"))); 
                    riga.add(ri.getString("LOCATORE")); 
                    riga.add(Integer.toString(ri.getInt("PUNTI"))); 
                    riga.add(ri.getString("SCAMBIO")); 
                    riga.add(ri.getString("RST_RX")); 
                    riga.add(ri.getString("MODO")); 
                    riga.add(ri.getString("ORA")); 
                    break; 
                   
            case 17:
                    riga.add(Integer.toString(ri.getInt("PROG"))); 
                    riga.add(ri.getString("LOCATORE")); 
                    riga.add(Integer.toString(ri.getInt("PUNTI"))); 
                    riga.add(ri.getString("RST_RX")); 
                    riga.add(Integer.toString(ri.getInt("FREQ"))); 
                    riga.add(ri.getString("ORA")); 
                    break; 
 
            case 52: 
                    riga.add(Integer.toString(ri.getInt("PROG"))); 
                    riga.add(ri.getString("LOCATORE")); 
                    riga.add(Integer.toString(ri.getInt("QRB"))); 
                    riga.add(Integer.toString(ri.getInt("PUNTI"))); 
                    riga.add(ri.getString("RST_RX"));
                    riga.add(ri.getString("SCAMBIO"));
                    riga.add(ri.getString("DXCC"));
                    riga.add(ri.getString("ORA"));
                    break;  
            
     case 100 : riga.add(Integer.toString(ri.getInt("PROG")));
                riga.add(ri.getString("LOCATORE"));
                riga.add(ri.getString("RST_RX"));
                riga.add(ri.getString("DXCC"));
                riga.add(ri.getString("ORA"));
               break; 
     default : riga.add(Integer.toString(ri.getInt("PROG")));
               riga.add(ri.getString("LOCATORE")); 
               riga.add(Integer.toString(ri.getInt("PUNTI")));
               riga.add(ri.getString("RST_RX")); 
               riga.add(ri.getString("DXCC")); 
               riga.add(ri.getString("ORA"));
            break;
          }
          tbl.addRow(riga);
       }  
       ri.close();
       st.close();
       con.close();
      }
     catch (Exception e)  {
          if (e.getMessage() == null) ;
          else msgBox.boxInfo(e.getMessage(),e.getClass().getName());
      }           
   } 

 
 public static void aggiornaRigaLista(DefaultTableModel tbl,String criRic, int fl)
 {
   int i = 0;
   String inizQue = null;
   // double the quotes so the search text stays inside the SQL literal
   if (criRic != null) criRic = criRic.replace("'", "''");
   if (variabiliGlobali.flagScambio == 1)   
       if (fl != 0) inizQue = "select * from log where CALL like '%" + criRic + "%'  ";
           else inizQue = "select * from log ";
   else 
       if (fl != 0) inizQue = "select * from log where CALL like '%" + criRic + "%' AND ";
       else inizQue = "select * from log where ";
   try { 
       Class.forName("org.sqlite.JDBC");
       Connection con = DriverManager.getConnection("jdbc:sqlite:" + variabiliGlobali.path + variabiliGlobali.nomeDbLog);
       Statement st = con.createStatement();
       ResultSet ri = null;
       switch (variabiliGlobali.tipoContest ) {
           case 6  : ri = st.executeQuery(inizQue + " FREQ = " + variabiliGlobali.freqContest + " ORDER BY ID DESC");break;
           
           case 7  : if (variabiliGlobali.flagScambio == 1) {
                        ri = st.executeQuery(inizQue + " ORDER BY ID DESC");
                     }
                     else ri = st.executeQuery(inizQue + " MODO = '" + variabiliGlobali.modoContest  + "' ORDER BY ID DESC");
                     break;      
           
           case 51 :
           case 53 :
           case 54 :
           case 55 :
           case 70 : if (variabiliGlobali.flagScambio == 1) {
                        inizQue = inizQue + " ORDER BY ID DESC";
                        ri = st.executeQuery(inizQue);
                     }  
                     else {    
                          inizQue = inizQue + " FREQ = " + variabiliGlobali.freqContest + " ORDER BY ID DESC";
                          ri = st.executeQuery(inizQue);
                     }          
                     break;
                     
           default : if (variabiliGlobali.flagScambio == 0 && fl == 0) ri = st.executeQuery("select * from log ORDER BY ID DESC");
                     else if (variabiliGlobali.flagScambio == 0 && fl != 0) {
                          inizQue = "select * from log where CALL like '%" + criRic + "%'  ";
                          ri = st.executeQuery(inizQue + " ORDER BY ID DESC");
                       }
                       else ri = st.executeQuery(inizQue + " ORDER BY ID DESC");
                       break;
       }
       while (ri.next()) {
          Vector <String> riga = new Vector<String>(); 
          riga.add(ri.getString("DATA"));
          riga.add(ri.getString("ORA"));
          riga.add(Integer.toString(ri.getInt("SERIALE")));
          riga.add(ri.getString("CALL"));
          riga.add(Integer.toString(ri.getInt("FREQ")));
          riga.add(ri.getString("MODO"));
          riga.add(ri.getString("RST_RX"));
          riga.add(ri.getString("RST_TX"));
          switch (variabiliGlobali.tipoContest) {
            case 1 :
            case 6 :                                     
            case 13:
            case 20:    riga.add(Integer.toString(ri.getInt("PROG")));
                        riga.add(ri.getString("LOCATORE"));
                        riga.add(Integer.toString(ri.getInt("PUNTI")));
                        riga.add(ri.getString("DXCC"));
                        riga.add(ri.getString("NOTE"));
                    break;
            
            case 2 :
            case 51:
            case 54: riga.add(Integer.toString(ri.getInt("PROG")));
                    
                     riga.add(ri.getString("LOCATORE"));
                     riga.add(Integer.toString(ri.getInt("PUNTI")));
                     riga.add(Integer.toString(ri.getInt("QRB")));
                     riga.add(ri.getString("NOTE"));
                    break;
                    
            case 3 :                                     
            case 4 :
            case 5 :
            case 8 :
            case 10:
            case 18:
            case 14:                             
                        riga.add(Integer.toString(ri.getInt("PROG")));
                        riga.add(ri.getString("LOCATORE"));
                        riga.add(Integer.toString(ri.getInt("PUNTI")));
                        riga.add(ri.getString("SCAMBIO"));
                        riga.add(ri.getString("NOTE"));
                    break;
            
            case 7 :                                                              
                        riga.add(Integer.toString(ri.getInt("PUNTI")));
                        riga.add(ri.getString("LOCATORE"));
                        riga.add(Integer.toString(ri.getInt("QRB")));
                        riga.add(ri.getString("DXCC"));
                        riga.add(ri.getString("NOTE"));
                    break;
            case 55 :                                                              
            case 11 : riga.add(Integer.toString(ri.getInt("PROG")));
                        riga.add(Integer.toString(ri.getInt("PUNTI")));
                        riga.add(ri.getString("DXCC"));
                        riga.add(ri.getString("SCAMBIO"));
                        riga.add(ri.getString("NOTE"));
                    break;
            case 52 :
            case 70 :   riga.add(Integer.toString(ri.getInt("PROG")));
                        riga.add(ri.getString("LOCATORE"));
                        riga.add(Integer.toString(ri.getInt("QRB")));
                        riga.add(Integer.toString(ri.getInt("PUNTI")));
                        riga.add(ri.getString("DXCC"));
                        riga.add(ri.getString("SCAMBIO"));
                        riga.add(ri.getString("NOTE"));
                    break;
           
            case 53   : riga.add(Integer.toString(ri.getInt("PROG")));
                        riga.add(ri.getString("LOCATORE"));
                        riga.add(Integer.toString(ri.getInt("QRB")));
                        riga.add(Integer.toString(ri.getInt("PUNTI")));
                        riga.add(ri.getString("SCAMBIO"));
                        riga.add(ri.getString("DXCC"));
                        riga.add(ri.getString("NOTE"));
                    break;
                    
            default : riga.add(Integer.toString(ri.getInt("PROG")));
                        riga.add(ri.getString("LOCATORE"));
                        riga.add(Integer.toString(ri.getInt("PUNTI")));
                        riga.add(ri.getString("DXCC"));
                        riga.add(ri.getString("ORA"));
                    break;
                    
          }
          if (!formPrincipale.registraQso.isEnabled()) {
              riga.add("0");
              riga.add("");
          }
          else {
              riga.add(ri.getString("AUDIO"));
              riga.add(ri.getString("NOMEAUDIO"));
          }
          tbl.addRow(riga);
       }  
       ri.close();
       st.close();
       con.close();
      }
     catch (Exception e)  {
          if (e.getMessage() == null) ;
          else msgBox.boxInfo(e.getMessage(),e.getClass().getName());
      } 
 }  
 
         
 public static void aggiornaRigaLocatori(DefaultTableModel tbl,String testo)
 {
   int i = 0;
   // double the quotes so the search text stays inside the SQL literal
   if (testo != null) testo = testo.replace("'", "''");
    try { 
        Class.forName("org.sqlite.JDBC");
        Connection con = DriverManager.getConnection("jdbc:sqlite:dxcc");              
        Statement st = con.createStatement();
        ResultSet ri = st.executeQuery("select * from LOC_CALL where CALL like '%" +  testo + "%' or LOCATORE like '%" + testo + "%' order by call limit 30");
        while (ri.next()) {
           Vector <String> riga = new Vector<String>(); 
           riga.add(ri.getString("ID"));
           riga.add(ri.getString("CALL"));  
           riga.add(ri.getString("LOCATORE"));  
           tbl.addRow(riga);
        }
        ri.close();
        st.close();
        con.close();
       }
      catch (Exception e)  {
           if (e.getMessage() == null) ;
           else msgBox.boxInfo(e.getMessage(),e.getClass().getName());
       } 
 }    
 
 public static  Vector <Vector<String>> leggiRigaListaDxcc()
 {
   Vector <Vector<String>> rigaQso = new Vector <Vector<String>>();
   int i = 0;
   try { 
       Class.forName("org.sqlite.JDBC");
       Connection con = DriverManager.getConnection("jdbc:sqlite:" + variabiliGlobali.path + variabiliGlobali.nomeDbLog);
       Statement st = con.createStatement();
       ResultSet ri = null;
       ri = st.executeQuery("select distinct(DXCC),call,data, ora,freq,modo,locatore, qrb,note from log where dxcc_m = 1 group by DXCC ORDER BY DXCC,data");
     
       while (ri.next()) {
          Vector <String> riga = new Vector<String>(); 
          riga.add(ri.getString("DATA"));
          riga.add(ri.getString("ORA"));
          
          riga.add(ri.getString("CALL"));
          riga.add(Integer.toString(ri.getInt("FREQ")));
          riga.add(ri.getString("MODO"));
          riga.add(ri.getString("DXCC"));
          riga.add(ri.getString("LOCATORE"));
          riga.add(Integer.toString(ri.getInt("QRB")));
          riga.add(ri.getString("NOTE"));
          rigaQso.add(riga);
       }
      ri.close();
      st.close();
      con.close();
      return rigaQso;  
     }
    catch (Exception e)  {
         if (e.getMessage() == null) ;
         else msgBox.boxInfo(e.getMessage(),e.getClass().getName());
     } 
     return rigaQso;    
 }

}
