package jallavan;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.DefaultListModel;

public class gestione_db {

	//-----------aggiorna la lista a video ---------------
		public static void mostraMolti(DefaultListModel listMolt){
			String riga = "";
			Connection con;
			listMolt.clear();
			try {
				Class.forName("org.sqlite.JDBC");
				con = DriverManager.getConnection("jdbc:sqlite:" + variabiliGlobali.path+variabiliGlobali.nomeDbLog);
				Statement st = con.createStatement();
				ResultSet ri = null;
				switch (variabiliGlobali.tipoContest) {
				
				//tipo cliccando solto le caller dei paesi molt del contest!! SpecialE!!
				case 1:
				case 15:
				case 20:
					ri = st.executeQuery("select CALL,PUNTI,LOCATORE from log where PUNTI > 0 order by PUNTI DESC limit 20");
					while(ri.next()) {
						riga = "  "+ri.getString("CALL") + " - " + ri.getString("PUNTI") + " - "  + ri.getString("LOCATORE");
						listMolt.addElement(riga);
					}
					ri.close();
					break;
					
				//tipo cliccando solto le caller dei locatori molt del contest!!SpecialE!!
				case 2:
				case 17:
				case 51:
				case 54:
					ri = st.executeQuery("select CALL,QRB ,LOCATORE from log where QRB > 0"
							+ " and FREQ = " + variabiliGlobali.freqContest + " order by PUNTI DESC limit 20");
					while(ri.next()) {
						riga = "  "+ri.getString("CALL") + " - " + ri.getString("QRB") + " - "  + ri.getString("LOCATORE");
						listMolt.addElement(riga);
					}
					ri.close();
					break;
				
					//tipo cliccando solto le scambio molt del contest!!SpecialE!!
				case 3:
					ri = st.executeQuery("select CALL,PUNTI,SCAMBIO,MOLT from log where MOLT > 0 order by SCAMBIO");
					while(ri.next()) {
						riga = "  "+ri.getString("CALL") + " - " + ri.getString("PUNTI") + " - "  + ri.getString("SCAMBIO");
						listMolt.addElement(riga);
					}
					ri.close();
					break;
					//tipo cliccando solto le caller molt del contest!! SpecialE!!
				case 4:
				case 5:
				case 18:
					ri = st.executeQuery("select CALL,PUNTI,SCAMBIO,MOLT from log where PUNTI > 0 order by CALL");
					while(ri.next()) {
						riga = "  "+ri.getString("CALL") + " - " + ri.getString("PUNTI");
						listMolt.addElement(riga);
					}
					ri.close();
					break;
				//tipo cliccando solto le locatori molt giornalieri del contest!! SpecialE!!
				case 6:
					ri = st.executeQuery("select CALL,PUNTI ,LOCATORE from log where PUNTI > 0"
							+ " and FREQ = " + variabiliGlobali.freqContest + " order by PUNTI DESC limit 20");
					while(ri.next()) {
						riga = "  "+ri.getString("CALL") + " - " + ri.getString("PUNTI") + " - "  + ri.getString("LOCATORE");
						listMolt.addElement(riga);
					}
					ri.close();
					break;
				
			//tipo cliccando solto le provincie IS di OGNI BANDE Molt!!SpecialE!!
				case 7:
					PreparedStatement psModo = con.prepareStatement("select DISTINCT(LOCATORE),CALL,PUNTI from log where MODO = ? order by PUNTI DESC limit 20");
					psModo.setString(1, String.valueOf(variabiliGlobali.modoContest));
					ri = psModo.executeQuery();
					while(ri.next()) {
						riga = "  "+ri.getString("CALL") + " - " + ri.getString("LOCATORE");
						listMolt.addElement(riga);
					}
					ri.close();
					psModo.close();
					break;
				//tipo cliccando solto tutte le caller Molt del contest!! Bandiera SpecialE!!
				case 8:
					ri = st.executeQuery("select CALL,PUNTI,SCAMBIO from log where PUNTI > 0 order by CALL");
					while(ri.next()) {
						riga = "  "+ri.getString("CALL") + " - " + ri.getString("PUNTI") + " - "  + ri.getString("SCAMBIO");
						listMolt.addElement(riga);
					}
					ri.close();
					break;
				//tipo cliccando solto le scambio Molt del contest!! joker!!
				case 10:
				case 14:	
					ri = st.executeQuery("select CALL,SCAMBIO from log where MOLT > 0 order by SCAMBIO");
					while(ri.next()) {
						riga = "  "+ri.getString("CALL") + " - " + ri.getString("SCAMBIO");
						listMolt.addElement(riga);
					}
					ri.close();
					break;
				//tipo cliccando solto tutte le provincie/regioni molt del contest!! Bandiera SpecialE!!	
				case 11:
					ri = st.executeQuery("select CALL,DXCC,SCAMBIO,MODO from log where PUNTI > 0 order by SCAMBIO");
					while(ri.next()) {
						if (ri.getString("DXCC").equals("I") || ri.getString("DXCC").equals("IS")){
							riga = "  "+ri.getString("CALL") + " - " + ri.getString("SCAMBIO") + " - " + ri.getString("MODO");
							listMolt.addElement(riga);
						}
						else{
							riga = "  "+ri.getString("CALL") + " - " + ri.getString("DXCC") + " - " +ri.getString("MODO");
							listMolt.addElement(riga);
						}
					}
					ri.close();
					break;
			
				//tipo cliccando solto le locator Molt del contest!!SpecialE!!
				case 13:
					ri = st.executeQuery("select CALL,QRB,LOCATORE from log where QRB > 0 order by QRB DESC limit 20");
					while(ri.next()) {
						riga = "  "+ri.getString("CALL") + " - " + ri.getString("QRB") + " - "  + ri.getString("LOCATORE");
						listMolt.addElement(riga);
					}
					ri.close();
					break;
				//tipo cliccando solto le locator Molt del contest!!WW Bandiera!!
				case 52:
					ri = st.executeQuery("select CALL,QRB,LOCATORE from log where PUNTI > 0 order by PUNTI DESC limit 20");
					while(ri.next()) {
						riga = "  "+ri.getString("CALL") + " - " + ri.getString("QRB") + " - "  + ri.getString("LOCATORE");
						listMolt.addElement(riga);
					}
					ri.close();
					break;
				//tipo cliccando solto tutte le caller Molt del contest!! CQWW RTTY!!
				case 53:
					ri = st.executeQuery("select CALL,PUNTI ,SCAMBIO,MOLT from log where MOLT > 0 and FREQ = "
							+ variabiliGlobali.freqContest + "  order by SCAMBIO");
					while(ri.next()) {
						riga = "  "+ri.getString("CALL") + " - " + ri.getString("PUNTI") + " - "  + ri.getString("SCAMBIO");
						listMolt.addElement(riga);
					}
					ri.close();
					break;		
				}
				
				st.close();
				con.close();
				}
			catch (Exception e) {if(e.getMessage() != null) msgBox.boxInfo(e.getMessage(), e.getClass().getName());}
			}

		//------------ legge il database del log de Fare e riempe la listbox
		public static void leggiFatti (String crit, DefaultListModel listFatt){
			String riga = "";
			Connection con;
			listFatt.clear();
			String filtro = "%" + crit + "%";
			try {
				Class.forName("org.sqlite.JDBC");
				con = DriverManager.getConnection("jdbc:sqlite:" + variabiliGlobali.path+variabiliGlobali.nomeDbLog);
				PreparedStatement st = null;
				ResultSet ri = null;
						
				switch (variabiliGlobali.tipoContest) {
				case 6:
				case 51:
				case 53:
				case 54:
				case 70:
					st = con.prepareStatement("select DISTINCT(CALL),LOCATORE,SCAMBIO from log where  (CALL like ?" +
					" or LOCATORE like ?) and FREQ = " + variabiliGlobali.freqContest + " limit 10");
					st.setString(1, filtro);
					st.setString(2, filtro);
					break;
				case 7:
					st = con.prepareStatement("select DISTINCT(CALL),LOCATORE,SCAMBIO from log where  (CALL like ?" +
					" or LOCATORE like ?) and FREQ = " + variabiliGlobali.freqContest + " AND MODO = ? limit 10");
					st.setString(1, filtro);
					st.setString(2, filtro);
					st.setString(3, String.valueOf(variabiliGlobali.modoContest));
					break;
				case 10:
					st = con.prepareStatement("select DISTINCT(CALL),LOCATORE,SCAMBIO from log where  (CALL like ?" +
					" or LOCATORE like ?) and MODO = ? limit 10");
					st.setString(1, filtro);
					st.setString(2, filtro);
					st.setString(3, String.valueOf(variabiliGlobali.modoContest));
					break;
				case 11:
					st = con.prepareStatement("select DISTINCT(CALL),LOCATORE,SCAMBIO from log where  (CALL like ?" +
					" or LOCATORE like ? or SCAMBIO like ?) limit 10");
					st.setString(1, filtro);
					st.setString(2, filtro);
					st.setString(3, filtro);
					break;
				case 17:
					st = con.prepareStatement("select DISTINCT(CALL),LOCATORE from log where  (CALL like ?" +
					" or LOCATORE like ?) and FREQ = " + variabiliGlobali.freqContest + " limit 10");
					st.setString(1, filtro);
					st.setString(2, filtro);
					break;
				case 55:
					st = con.prepareStatement("select DISTINCT(CALL),LOCATORE,SCAMBIO from log where  (CALL like ?" +
					" or LOCATORE like ? or SCAMBIO like ?) and FREQ = " + variabiliGlobali.freqContest +
					" limit 10");
					st.setString(1, filtro);
					st.setString(2, filtro);
					st.setString(3, filtro);
					break;
				default:	
					st = con.prepareStatement("select DISTINCT(CALL),LOCATORE,SCAMBIO from log where (CALL like ?" +
					" or LOCATORE like ?) limit 10");
					st.setString(1, filtro);
					st.setString(2, filtro);
					break;		
				}
				ri = st.executeQuery();
				variabiliGlobali.totFatti = 0;
				while(ri.next()) {
					if(variabiliGlobali.tipoContest != 11){
						riga = riga + ri.getString("CALL") + "@" + ri.getString("LOCATORE")+ " - ";
					}
					else {
						riga = riga + ri.getString("CALL") + "@" + ri.getString("LOCATORE")+ "@"+
								ri.getString("SCAMBIO")	+ " - ";
					}
					variabiliGlobali.totFatti = 1;	
				}
				listFatt.addElement(riga);
				ri.close();
				st.close();
				con.close();
			}
				catch (Exception e) {if(e.getMessage() != null) msgBox.boxInfo(e.getMessage(), e.getClass().getName());}
			}
	//-------------- legge la tabella dei locatori ------------------
			public static Vector<Vector<String>> leggiRigaLocatori(){
				String sql = "";
				Connection con ;
				Vector<Vector<String>> rigaLocatore = new Vector<Vector<String>>();
				try {
					Class.forName("org.sqlite.JDBC");
					con = DriverManager.getConnection("jdbc:sqlite:dxcc");
					Statement st = con.createStatement();
					ResultSet ri = null;
					sql = "select * from LOC_CALL LIMIT 50";
					ri = st.executeQuery(sql);
					while(ri.next()){
						Vector<String> riga =new Vector<String>();
						riga.add(Integer.toString(ri.getInt ("ID")));
						riga.add(ri.getString("CALL"));
						riga.add(ri.getString("LOCATORE"));
						rigaLocatore.add(riga);
					}
					ri.close();
					st.close();
					con.close();
				}catch (Exception e) {if(e.getMessage() != null) msgBox.boxInfo(e.getMessage(), e.getClass().getName());}
				
				return rigaLocatore;
			}
		
		// ----------------legge la riga del qso -------------------
			public static Vector<Vector<String>> leggiRigaLog(){
				String sql = "";
				Connection con ;
				Vector<Vector<String>> rigaQso = new Vector<Vector<String>>();
				try {
					Class.forName("org.sqlite.JDBC");
					con = DriverManager.getConnection("jdbc:sqlite:" + variabiliGlobali.path+variabiliGlobali.nomeDbLog);
					Statement st = con.createStatement();
					ResultSet ri = null;
					PreparedStatement psModo = null;
					switch (variabiliGlobali.tipoContest) {
					//visualizza i qso della banda del contest, dall'ultimo
					case 6:
					case 51:
					case 53:
					case 55:
					case 70:
						sql = "select * from log where FREQ = " + variabiliGlobali.freqContest + " ORDER BY ID DESC";
						ri = st.executeQuery(sql);
						break;
					//visualizza i qso del modo del contest, dall'ultimo
					case 7: 
						sql = "select * from log where MODO = ? ORDER BY ID DESC";
						psModo = con.prepareStatement(sql);
						psModo.setString(1, String.valueOf(variabiliGlobali.modoContest));
						ri = psModo.executeQuery();
						break;
					//visualizza tutti i qso, dall'ultimo
					default:
						sql = "select * from log ORDER BY ID DESC";
						ri = st.executeQuery(sql);
						break;
					}
					while(ri.next()){
						Vector<String> riga =new Vector<String>();
						riga.add(Integer.toString(ri.getInt ("SERIALE")));
						riga.add(ri.getString("CALL"));
						switch (variabiliGlobali.tipoContest) {
						case 1:
						case 2:
						case 6:
						case 13:
						case 20:
						case 51:	
							riga.add(Integer.toString(ri.getInt ("PROG")));
							riga.add(ri.getString("LOCATORE"));
							riga.add(Integer.toString(ri.getInt ("PUNTI")));
							riga.add(ri.getString("RST_RX"));
							riga.add(ri.getString("DXCC"));
							riga.add(ri.getString("ORA"));
							break;
						case 3:
						case 4:
						case 5:
						case 8:
						case 18:
						case 53:
							riga.add(Integer.toString(ri.getInt ("PROG")));
							riga.add(ri.getString("LOCATORE"));
							riga.add(Integer.toString(ri.getInt ("PUNTI")));
							riga.add(ri.getString("RST_RX"));
							riga.add(ri.getString("SCAMBIO"));
							riga.add(ri.getString("ORA"));
							break;
						case 7:
							riga.add(Integer.toString(ri.getInt ("QRB")));
							riga.add(ri.getString("LOCATORE"));
							riga.add(Integer.toString(ri.getInt ("PUNTI")));
							riga.add(ri.getString("RST_RX"));
							riga.add(ri.getString("DXCC"));
							riga.add(ri.getString("ORA"));
							break;
						case 10:
							riga.add(Integer.toString(ri.getInt ("PROG")));
							riga.add(ri.getString("LOCATORE"));
							riga.add(Integer.toString(ri.getInt ("MODO")));
							riga.add(ri.getString("RST_RX"));
							riga.add(ri.getString("SCAMBIO"));
							riga.add(ri.getString("ORA"));
							break;
						case 11:
						case 55:
							riga.add(Integer.toString(ri.getInt ("PROG")));
							riga.add(ri.getString("LOCATORE"));
							riga.add(Integer.toString(ri.getInt ("PUNTI")));
							riga.add(ri.getString("SCAMBIO"));
							riga.add(ri.getString("DXCC"));
							riga.add(ri.getString("ORA"));
							break;
						case 14:
							riga.add(Integer.toString(ri.getInt ("PROG")));
							riga.add(ri.getString("LOCATORE"));
							riga.add(Integer.toString(ri.getInt ("PUNTI")));
							riga.add(ri.getString("SCAMBIO"));
							riga.add(ri.getString("RST_RX"));
							riga.add(ri.getString("ORA"));
							break;
						case 17:
							riga.add(Integer.toString(ri.getInt ("PROG")));
							riga.add(ri.getString("LOCATORE"));
							riga.add(Integer.toString(ri.getInt ("PUNTI")));
							riga.add(ri.getString("RST_RX"));
							riga.add(Integer.toString(ri.getInt ("FREQ")));
							riga.add(ri.getString("ORA"));
							break;	
						case 52:
							riga.add(Integer.toString(ri.getInt ("PROG")));
							riga.add(ri.getString("LOCATORE"));
							riga.add(Integer.toString(ri.getInt ("QRB")));
							riga.add(Integer.toString(ri.getInt ("PUNTI")));
							riga.add(ri.getString("RST_RX"));
							riga.add(ri.getString("DXCC"));
							riga.add(ri.getString("ORA"));
							break;
						default:
							riga.add(Integer.toString(ri.getInt ("PROG")));
							riga.add(ri.getString("LOCATORE"));
							riga.add(Integer.toString(ri.getInt ("PUNTI")));
							riga.add(ri.getString("RST_RX"));
							riga.add(ri.getString("DXCC"));
							riga.add(ri.getString("ORA"));
							break;	
						}
						rigaQso.add(riga);
					}
					ri.close();
					if (psModo != null) psModo.close();
					st.close();
					con.close();
				}catch (Exception e) {if(e.getMessage() != null) msgBox.boxInfo(e.getMessage(), e.getClass().getName());}
				
				return rigaQso;
			}
	}
