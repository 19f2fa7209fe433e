package jallavan;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class gestione_db {

	public static void salvaDati(String datoQso){
		String[] qso = datoQso.split(";");
		String querySql="";	
		int molti=0;
		ResultSet ri = null;
		PreparedStatement sel = null;
		int punti=0;
		int dxc=0;
		try {
			Class.forName("org.sqlite.JDBC");
			Connection con = DriverManager.getConnection("jdbc:sqlite:"+variabiliGlobali.path+variabiliGlobali.nomeDbLog);
			Statement st = con.createStatement();
			switch(variabiliGlobali.tipoContest){
			case 70://RSGB 432Mhz
				if (Integer.parseInt(qso[3])==432 || Integer.parseInt(qso[3])==1296) {
					variabiliGlobali.Qrb =procGenerale.calcolaDistanza(variabiliGlobali.locContest, qso[9]);
					punti = (variabiliGlobali.Qrb*4);
				} else {
					variabiliGlobali.Qrb =procGenerale.calcolaDistanza(variabiliGlobali.locContest, qso[9]);
					punti = (variabiliGlobali.Qrb*10);
				}			
				if (qso[11].trim().length()==0) punti =(int) Math.ceil(punti / 2.0);	
				break;
			case 1: // UBA
			case 12://TO15
			case 17://italia regione part.regione
			case 20://Alpe Adria Contest
				if (variabiliGlobali.qsoDoppio==0) {
					variabiliGlobali.Qrb =procGenerale.calcolaDistanza(variabiliGlobali.locContest, qso[9]);
					querySql = "select count(*) as tot from molti where ID_PFX like ?";
					sel = con.prepareStatement(querySql);
					sel.setString(1, qso[10].trim());
					ri= sel.executeQuery();
					if(ri.getInt("tot")==0) {	
						querySql ="INSERT INTO molti (ID_PFX,MODO,LOCATORE) VALUES (?,?,?)";
						PreparedStatement stat = con.prepareStatement(querySql);
						stat.setString(1, qso[10]);	
						stat.setString(2, qso[4]);	
						stat.setString(3, qso[9]);	
						stat.executeUpdate();
						stat.close();
						molti=1;
						variabiliGlobali.totMolt++;
					}		
					st.close();
				} else { 
					variabiliGlobali.Qrb=0;
				}
				punti=variabiliGlobali.Qrb;
				break;
			case 2://IACA
				int puntiSpec=0;
				int idBonus=0;
				if (variabiliGlobali.qsoDoppio==0) {
					variabiliGlobali.Qrb =procGenerale.calcolaDistanza(variabiliGlobali.locContest, qso[9]);
					querySql = "select count(*) as tot from molti where LOCATORE like ?";
					sel = con.prepareStatement(querySql);
					sel.setString(1, qso[9].trim().substring(0, 4));
					ri= sel.executeQuery();
					if(ri.getInt("tot")==0) {
						//verifica se esistono i punti speciali
						if (qso[10].equals("I") || qso[10].equals("IS")) {
							querySql = "select PUNTI,ID from punti_iac where LOC like ?";
							sel = con.prepareStatement(querySql);
							sel.setString(1, qso[9].trim().substring(0, 4));
							ResultSet ra= sel.executeQuery();
							puntiSpec=ra.getInt("PUNTI");
							idBonus=ra.getInt("ID");
							ra.close();
						}
						querySql ="INSERT INTO molti (ID_PFX,MODO,LOCATORE,ID_IAC) VALUES (?,?,?,?)";
						PreparedStatement stat = con.prepareStatement(querySql);
						stat.setString(1, qso[10]);	
						stat.setString(2, qso[4]);	
						stat.setString(3, qso[9].trim().substring(0, 4));
						stat.setInt(4, idBonus);
						stat.executeUpdate();
						stat.close();
						molti=1;
						variabiliGlobali.totMolt++;
					}
					ri.close();
					st.close();
				} else { 
					variabiliGlobali.Qrb=0;
				}
				punti=variabiliGlobali.Qrb+puntiSpec;
				break;
			case 3://Sezionali
				variabiliGlobali.Qrb =0;
				if (variabiliGlobali.qsoDoppio==0) {
					if (qso[10].equals("I") || qso[10].equals("IS")) {
						variabiliGlobali.Qrb =procGenerale.calcolaDistanza(variabiliGlobali.locContest, qso[9]);
						if (!qso[11].trim().equals("XX")) {
							querySql = "select count(*) as tot from molti where COD_PV like ?";
							sel = con.prepareStatement(querySql);
							sel.setString(1, qso[11].trim());
							ri= sel.executeQuery();
							if(ri.getInt("tot")==0) {	
								querySql ="INSERT INTO molti (ID_PFX,MODO,LOCATORE,COD_PV) VALUES (?,?,?,?)";
								PreparedStatement stat = con.prepareStatement(querySql);
								stat.setString(1, qso[10]);	
								stat.setString(2, qso[4]);	
								stat.setString(3, qso[9]);	
								stat.setString(4, qso[11]);
								stat.executeUpdate();
								stat.close();
								molti=1;
								variabiliGlobali.totMolt++;
							}
						}
					}
				}
				punti=variabiliGlobali.Qrb;
				break;
			case 4://ARLAC
				//calcola i punti
				variabiliGlobali.Qrb =procGenerale.calcolaDistanza(variabiliGlobali.locContest, qso[9]);
				if (!(qso[10].equals("I")) && !(qso[10].equals("IS")) ) {
					punti=1;
				} else {
					if (qso[10].equals("IS")) {
						punti=10;
					} else {
						if (qso[12].equals("1")) {
							//Contratto
							punti=10;
						} else {
							punti=procGenerale.calcolaPuntiLazio(qso[5]);
						}
					}
				}
				
				
				break;
			case 5://Contest_Montagna
			case 18://Contest_Collina
				 
				//calcola i punti e il Qrb
				variabiliGlobali.Qrb =procGenerale.calcolaDistanza(variabiliGlobali.locContest, qso[9]);
				punti=variabiliGlobali.Qrb;
				int a=Integer.parseInt(variabiliGlobali.scambioContest);
				int b =Integer.parseInt(qso[11]);
				if (a>=b) {
					b=a;
				}
				punti=punti*b;
				if (qso[12].equals("1")) {
					molti=1;
				}
				break;
			case 6: //Contest_nazionale_VHF
				variabiliGlobali.Qrb =0;
				molti=0;
				if (variabiliGlobali.qsoDoppio==0) {
					if (qso[10].equals("I") || qso[10].equals("IS")) {
						variabiliGlobali.Qrb =procGenerale.calcolaDistanza(variabiliGlobali.locContest, qso[9]);
						querySql = "select count(*) as tot from molti where LOCATORE like ? and COD_PV like ?";
						sel = con.prepareStatement(querySql);
						sel.setString(1, qso[9].substring(0, 4));
						sel.setString(2, Integer.toString(variabiliGlobali.freqContest).trim());
						ri= sel.executeQuery();
						if(ri.getInt("tot")==0) {	
							querySql ="INSERT INTO molti (ID_PFX,MODO,LOCATORE,COD_PV) VALUES (?,?,?,?)";
							PreparedStatement stat = con.prepareStatement(querySql);
							stat.setString(1, qso[10]);	
							stat.setString(2, qso[4]);	
							stat.setString(3, qso[9].substring(0, 4));
							stat.setString(4, Integer.toString(variabiliGlobali.freqContest).trim());
							stat.executeUpdate();
							stat.close();
							molti=1;
							if (variabiliGlobali.freqContest!=1296) { //432 Mhz
								variabiliGlobali.totMolt_432++;
							} else { //1200 Mhz
								variabiliGlobali.totMolt_12++;
							}
						}
					}
				}
				punti=variabiliGlobali.Qrb;	
				break;
			case 7: //Contest_DXpedition
				variabiliGlobali.Qrb =procGenerale.calcolaDistanza(variabiliGlobali.locContest, qso[9]);
				punti=0;
				dxc=0;
				molti=0;
				querySql = "select count(*) as tot from log where DXCC = ?";
				sel = con.prepareStatement(querySql);
				sel.setString(1, qso[10].trim());
				ri= sel.executeQuery();
				if(ri.getInt("tot")==0) {	
					//salva il qso
					if (!qso[4].trim().equals("JT65") && !qso[4].trim().equals("FT8") && !qso[4].trim().equals("FSK144")) {
						querySql ="INSERT INTO molti (ID_PFX,MODO,LOCATORE) VALUES (?,?,?)";
						PreparedStatement stat = con.prepareStatement(querySql);
						stat.setString(1, qso[10]);	
						stat.setString(2, qso[4]);	
						stat.setString(3, qso[9].substring(0, 4));
						stat.executeUpdate();
						stat.close();
						dxc=1;
						variabiliGlobali.totDxcc ++;
						molti=1;
						variabiliGlobali.totMolt++;
						punti=10;
					} else {
						//jt65, ft8 o fsk144 no moltiplicatori
						dxc=1;
						variabiliGlobali.totDxcc ++;
						molti=0;
						punti=10;	
					}
					
				} else {
					if (!qso[4].trim().equals("JT65") && !qso[4].trim().equals("FT8") && !qso[4].trim().equals("FSK144")) {
						querySql = "select count(*) as tot from log where CALL like ? AND MODO = ? AND LOCATORE = ?";
						sel = con.prepareStatement(querySql);
						sel.setString(1, qso[5].trim());
						sel.setString(2, qso[4].trim());
						sel.setString(3, qso[9].trim());
						ri= sel.executeQuery();
						if (ri.getInt("tot")==0) {
							//salva i punti
							punti=1;
							querySql = "select count(*) as tot from molti where ID_PFX like ?";
							sel = con.prepareStatement(querySql);
							sel.setString(1, qso[10].trim());
							ri= sel.executeQuery();
							if(ri.getInt("tot")==0) {	
								//salva il qso
								querySql ="INSERT INTO molti (ID_PFX,MODO,LOCATORE) VALUES (?,?,?)";
								PreparedStatement stat = con.prepareStatement(querySql);
								stat.setString(1, qso[10]);	
								stat.setString(2, qso[4]);	
								stat.setString(3, qso[9].substring(0, 4));
								stat.executeUpdate();
								stat.close();
								dxc=0;
								molti=1;
								variabiliGlobali.totMolt++;
								punti=10;
							} else {
								querySql = "select count(*) as tot from molti where MODO = ? AND LOCATORE like ?";
								sel = con.prepareStatement(querySql);
								sel.setString(1, qso[4].trim());
								sel.setString(2, qso[9].substring(0, 4));
								ri= sel.executeQuery();
								if(ri.getInt("tot")==0) {	
									//salva il qso
									querySql ="INSERT INTO molti (ID_PFX,MODO,LOCATORE) VALUES (?,?,?)";
									PreparedStatement stat = con.prepareStatement(querySql);
									stat.setString(1, qso[10]);	
									stat.setString(2, qso[4]);	
									stat.setString(3, qso[9].substring(0, 4));
									stat.executeUpdate();
									stat.close();
									molti=1;
									variabiliGlobali.totMolt++;
									punti=10;
								}
							}
						} else {
							punti=0;
						}	
					} else {
						//JT65 punti speciali
						querySql = "select count(*) as tot from log where DXCC like ? AND MODO = ?";
						sel = con.prepareStatement(querySql);
						sel.setString(1, qso[10].trim());
						sel.setString(2, qso[4].trim());
						ri= sel.executeQuery();
						if (ri.getInt("tot")==0) {
							punti=10;
						} else {
							punti=0;	
						}
						
					}
					
				}			
				break;
			case 8://Contest MicroOnde
				variabiliGlobali.Qrb=0;
				punti=variabiliGlobali.Qrb;
				molti=0;
				if (variabiliGlobali.qsoDoppio==0) {
					if (qso[11].trim().length()!=0) {
						//calcola sia localita che qrb
						variabiliGlobali.Qrb =procGenerale.calcolaDistanza(variabiliGlobali.locContest, qso[9]);
						punti=variabiliGlobali.Qrb*2;
						variabiliGlobali.totMolt_12++;
						variabiliGlobali.totQrb_12+=punti;
						molti=1;
					} else {
						variabiliGlobali.Qrb =procGenerale.calcolaDistanza(variabiliGlobali.locContest, qso[9]);
						punti=variabiliGlobali.Qrb;		
					}
				}	
				break;
			case 10://MarconiMemorial
				variabiliGlobali.Qrb =1;		
				if (!qso[11].trim().equals("XX")) {
					querySql = "select count(*) as tot from molti where COD_PV like ?";
					sel = con.prepareStatement(querySql);
					sel.setString(1, qso[11].trim());
					ri= sel.executeQuery();
					if(ri.getInt("tot")==0) {	
						querySql ="INSERT INTO molti (ID_PFX,MODO,LOCATORE,COD_PV) VALUES (?,?,?,?)";
						PreparedStatement stat = con.prepareStatement(querySql);
						stat.setString(1, qso[10]);	
						stat.setString(2, qso[4]);	
						stat.setString(3, qso[9]);	
						stat.setString(4, qso[11]);
						stat.executeUpdate();
						stat.close();
						molti=1;
						variabiliGlobali.totMolt++;
					}
				}
				punti=variabiliGlobali.Qrb;
				break;
			case 11://Contest TRI
				variabiliGlobali.Qrb =procGenerale.calcolaDistanza(variabiliGlobali.locContest, qso[9]);
				punti=0;
				dxc=0;
				molti=0;
				querySql = "select count(*) as tot from log where MODO = ? AND CALL like ?";
				sel = con.prepareStatement(querySql);
				sel.setString(1, qso[4].trim());
				sel.setString(2, qso[5].trim());
				ri= sel.executeQuery();
				if(ri.getInt("tot")==0) {	
					//salva il dxcc
					querySql = "select count(*) as tot from molti where ID_PFX like ?";
					sel = con.prepareStatement(querySql);
					sel.setString(1, qso[10].trim());
					ri= sel.executeQuery();
					if(ri.getInt("tot")==0) {	
						//salva il qso
						querySql ="INSERT INTO molti (ID_PFX,MODO,COD_PV) VALUES (?,?,?)";
						PreparedStatement stat = con.prepareStatement(querySql);
						stat.setString(1, qso[10]);	
						stat.setString(2, qso[4]);	
						stat.setString(3, qso[11]);	
						stat.executeUpdate();
						stat.close();
						dxc=1;
						variabiliGlobali.totDxcc ++;
						if (qso[10].equals("I") || qso[10].equals("IS")) {
							molti=2;
							variabiliGlobali.totMolt++;
							variabiliGlobali.totMolt++;
						} else {
							molti=1;
							variabiliGlobali.totMolt++;
							qso[11]="XX";
						}	
					} else {
						if (qso[10].equals("I") || qso[10].equals("IS")) {
							querySql = "select count(*) as tot from molti where MODO = ? AND COD_PV like ?";
							sel = con.prepareStatement(querySql);
							sel.setString(1, qso[4].trim());
							sel.setString(2, qso[11].trim());
							ri= sel.executeQuery();
							if(ri.getInt("tot")==0) {	
								querySql = "select count(*) as tot from molti where MODO = ? AND ID_PFX like ?";
								sel = con.prepareStatement(querySql);
								sel.setString(1, qso[4].trim());
								sel.setString(2, qso[10].trim());
								ri= sel.executeQuery();
								if(ri.getInt("tot")==0) {	
									querySql ="INSERT INTO molti (ID_PFX,MODO,COD_PV) VALUES (?,?,?)";
									PreparedStatement stat = con.prepareStatement(querySql);
									stat.setString(1, qso[10]);	
									stat.setString(2, qso[4]);
									stat.setString(3, qso[11]);
									stat.executeUpdate();
									stat.close();
									molti=2;
									variabiliGlobali.totMolt++;
									variabiliGlobali.totMolt++;
								} else {
									querySql ="INSERT INTO molti (ID_PFX,MODO,COD_PV) VALUES (?,?,?)";
									PreparedStatement stat = con.prepareStatement(querySql);
									stat.setString(1, qso[10]);	
									stat.setString(2, qso[4]);
									stat.setString(3, qso[11]);
									stat.executeUpdate();
									stat.close();
									molti=1;
									variabiliGlobali.totMolt++;
								}
								
							}						
						} else {
							qso[11]="XX";
							//verifica il dxcc
							querySql = "select count(*) as tot from molti where MODO = ? AND ID_PFX like ?";
							sel = con.prepareStatement(querySql);
							sel.setString(1, qso[4].trim());
							sel.setString(2, qso[10].trim());
							ri= sel.executeQuery();
							if(ri.getInt("tot")==0) {	
								//salva il qso
								querySql ="INSERT INTO molti (ID_PFX,MODO,COD_PV) VALUES (?,?,?)";
								PreparedStatement stat = con.prepareStatement(querySql);
								stat.setString(1, qso[10]);	
								stat.setString(2, qso[4]);	
								stat.setString(3, qso[11]);	
								stat.executeUpdate();
								stat.close();
								molti=1;
								variabiliGlobali.totMolt++;	
							}
						}	
					}
					punti=variabiliGlobali.Qrb;
				} else {
					punti=0;
				}			
				break;
			case 13://WARC
				if (variabiliGlobali.qsoDoppio==0) {
					variabiliGlobali.Qrb =procGenerale.calcolaDistanza(variabiliGlobali.locContest, qso[9]);
					querySql = "select count(*) as tot from molti where ID_PFX like ?";
					sel = con.prepareStatement(querySql);
					sel.setString(1, qso[10].trim());
					ri= sel.executeQuery();
					if(ri.getInt("tot")==0) {	
						//salva il qso
						querySql ="INSERT INTO molti (ID_PFX,MODO,LOCATORE) VALUES (?,?,?)";
						PreparedStatement stat = con.prepareStatement(querySql);
						stat.setString(1, qso[10]);	
						stat.setString(2, qso[4]);	
						stat.setString(3, qso[9]);	
						stat.executeUpdate();
						stat.close();
						molti=1;
						variabiliGlobali.totMolt++;
					}
					if (variabiliGlobali.mIt9>1) {
						molti=1;
					}
				} else { 
					variabiliGlobali.Qrb=0;
				}
				punti=variabiliGlobali.Qrb*variabiliGlobali.mIt9;
				break;
			case 14://Contest ANRILS
				int mo=1;
				variabiliGlobali.Qrb =procGenerale.calcolaDistanza(variabiliGlobali.locContest, qso[9]);
				if (qso[10].equals("I") || qso[10].equals("IS")) {
					if (!qso[11].trim().equals("XX")) {
						querySql = "select count(*) as tot from molti where COD_PV like ?";
						sel = con.prepareStatement(querySql);
						sel.setString(1, qso[11].trim());
						ri= sel.executeQuery();
						if(ri.getInt("tot")==0) {	
							querySql ="INSERT INTO molti (ID_PFX,MODO,LOCATORE,COD_PV) VALUES (?,?,?,?)";
							PreparedStatement stat = con.prepareStatement(querySql);
							stat.setString(1, qso[10]);	
							stat.setString(2, qso[4]);	
							stat.setString(3, qso[9]);	
							stat.setString(4, qso[11]);
							stat.executeUpdate();
							stat.close();
							molti=1;
							variabiliGlobali.totMolt++;
						}
						if (qso[11].trim().equals("FR") || qso[5].trim().equals("IW3GST")) {
							mo=2;
						}
					}
				} 
				punti=variabiliGlobali.Qrb*mo;
				break;
			case 15://ARKC
				//i punti sono doppi per ogni qso in CW
				variabiliGlobali.Qrb=0;
				molti=0;
				if (variabiliGlobali.qsoDoppio==0) {
					variabiliGlobali.Qrb =procGenerale.calcolaDistanza(variabiliGlobali.locContest, qso[9]);
					querySql = "select count(*) as tot from molti where LOCATORE like ?";
					sel = con.prepareStatement(querySql);
					sel.setString(1, qso[9].substring(0, 4));
					ri= sel.executeQuery();
					if(ri.getInt("tot")==0) {	
						//salva il qso
						querySql ="INSERT INTO molti (ID_PFX,MODO,LOCATORE) VALUES (?,?,?)";
						PreparedStatement stat = con.prepareStatement(querySql);
						stat.setString(1, qso[10]);	
						stat.setString(2, qso[4]);	
						stat.setString(3, qso[9].substring(0, 4));	
						stat.executeUpdate();
						stat.close();
						molti=1;
						variabiliGlobali.totMolt++;
					}
				}
				if (qso[4].equals("CW")) {
					punti=variabiliGlobali.Qrb;
					punti*=2;
				} else {
					punti=variabiliGlobali.Qrb;
				}
				break;
			case 16://Giornate Mond. Week_VHF
				if (variabiliGlobali.qsoDoppio==0) {
					variabiliGlobali.Qrb =procGenerale.calcolaDistanza(variabiliGlobali.locContest, qso[9]);
					querySql = "select count(*) as tot from molti where ID_PFX like ?";
					sel = con.prepareStatement(querySql);
					sel.setString(1, qso[10].trim());
					ri= sel.executeQuery();
					if(ri.getInt("tot")==0) {	
						//salva il qso
						querySql ="INSERT INTO molti (ID_PFX,MODO,LOCATORE) VALUES (?,?,?)";
						PreparedStatement stat = con.prepareStatement(querySql);
						stat.setString(1, qso[10]);	
						stat.setString(2, qso[4]);	
						stat.setString(3, qso[9]);	
						stat.executeUpdate();
						stat.close();
						molti=1;
					} 
				} else { 
					variabiliGlobali.Qrb=0;
				}
				punti=variabiliGlobali.Qrb*variabiliGlobali.mIt9;
				break;
			case 30://Alppt
				querySql = "select count(*) as tot from molti where LOCATORE like ?";
				sel = con.prepareStatement(querySql);
				sel.setString(1, qso[9].substring(0, 4));
				ri= sel.executeQuery();
				if(ri.getInt("tot")==0) {	
					//salva il qso
					querySql ="INSERT INTO molti (ID_PFX,MODO,LOCATORE) VALUES (?,?,?)";
					PreparedStatement stat = con.prepareStatement(querySql);
					stat.setString(1, qso[10]);	
					stat.setString(2, qso[4]);	
					stat.setString(3, qso[9].substring(0, 4));	
					stat.executeUpdate();
					stat.close();
					molti=1;
					variabiliGlobali.totMolt++;
					punti=1;
				}
				break;	
			case 51: // IACA_ITALIA_01
				puntiSpec=0;
				idBonus=0;
				if (variabiliGlobali.qsoDoppio==0) {
					variabiliGlobali.Qrb =procGenerale.calcolaDistanza(variabiliGlobali.locContest, qso[9]);
					querySql = "select count(*) as tot from molti where LOCATORE like ?"+" and ID_LOC ="+variabiliGlobali.freqContest;
					sel = con.prepareStatement(querySql);
					sel.setString(1, qso[9].trim().substring(0, 4));
					ri= sel.executeQuery();
					if(ri.getInt("tot")==0) {
						//verifica se esistono i punti speciali
						if (qso[10].equals("I") || qso[10].equals("IS")) {
							querySql = "select PUNTI,ID from punti_iac where LOC like ?";
							sel = con.prepareStatement(querySql);
							sel.setString(1, qso[9].trim().substring(0, 4));
							ResultSet ra= sel.executeQuery();
							puntiSpec=ra.getInt("PUNTI");
							idBonus=ra.getInt("ID");
							System.out.println(puntiSpec);
							ra.close();
						}
						querySql ="INSERT INTO molti (ID_PFX,MODO,LOCATORE,ID_LOC,ID_IAC) VALUES (?,?,?,?,?)";
						PreparedStatement stat = con.prepareStatement(querySql);
						stat.setString(1, qso[10]);	
						stat.setString(2, qso[4]);	
						stat.setString(3, qso[9].trim().substring(0, 4));
						stat.setInt(4, variabiliGlobali.freqContest);
						stat.setInt(5, idBonus);
						stat.executeUpdate();
						stat.close();
						molti=1;
						variabiliGlobali.totMolt++;
					}
					
				} else { 
					variabiliGlobali.Qrb=0;
				}
				punti=variabiliGlobali.Qrb+puntiSpec;
				break;
			case 52://AUGE_ITALIA
				if (variabiliGlobali.qsoDoppio==0) {
					variabiliGlobali.Qrb =procGenerale.calcolaDistanza(variabiliGlobali.locContest, qso[9]);
					querySql = "select count(*) as tot from molti where ID_PFX like ?";
					sel = con.prepareStatement(querySql);
					sel.setString(1, qso[10].trim());
					ri= sel.executeQuery();
					if(ri.getInt("tot")==0) {	
						//salva il qso
						querySql ="INSERT INTO molti (ID_PFX,MODO,LOCATORE) VALUES (?,?,?)";
						PreparedStatement stat = con.prepareStatement(querySql);
						stat.setString(1, qso[10]);	
						stat.setString(2, qso[4]);	
						stat.setString(3, qso[9]);	
						stat.executeUpdate();
						stat.close();
						molti=1;
						variabiliGlobali.totMolt++;
					}
				} else { 
					variabiliGlobali.Qrb=0;
				}
				if (qso[11].trim().length()>1) {
					punti=variabiliGlobali.Qrb*2;
				} else {
					punti=variabiliGlobali.Qrb;
				}
				break;
			case 53://AUGE_PROVINCIA
				variabiliGlobali.Qrb =0;
				punti=variabiliGlobali.Qrb;
				if (variabiliGlobali.qsoDoppio==0) {
					if (qso[10].equals("I") || qso[10].equals("IS")) {
						variabiliGlobali.Qrb =procGenerale.calcolaDistanza(variabiliGlobali.locContest, qso[9]);
						if (!qso[11].trim().equals("XX")) {
							querySql = "select count(*) as tot from molti where COD_PV like ?"+" and ID_LOC ="+variabiliGlobali.freqContest;
							sel = con.prepareStatement(querySql);
							sel.setString(1, qso[11].trim());
							ri= sel.executeQuery();
							if(ri.getInt("tot")==0) {	
								//salva il provincia
								querySql ="INSERT INTO molti (ID_PFX,ID_LOC,LOCATORE,COD_PV) VALUES (?,?,?,?)";
								PreparedStatement stat = con.prepareStatement(querySql);
								stat.setString(1, qso[10]);	
								stat.setInt(2, variabiliGlobali.freqContest);	
								stat.setString(3, qso[9]);	
								stat.setString(4, qso[11]);
								stat.executeUpdate();
								stat.close();
								molti=1;
								variabiliGlobali.totMolt++;
							}
						}
						//imposta i punti per la banda
						switch(variabiliGlobali.freqContest) {
							case 2320:
								//13cm
								punti=variabiliGlobali.Qrb*2;
							break;
							case 5760:
								//6cm
								punti=variabiliGlobali.Qrb*3;
							break;
							case 10000:
								//3cm
								punti=variabiliGlobali.Qrb*4;
								break;
							case 24000:
								//1.25cm
								punti=variabiliGlobali.Qrb*5;
								break;
							case 47000:
								//6mm
								punti=variabiliGlobali.Qrb*6;
							break;
							default:
								punti=variabiliGlobali.Qrb;
						}		
					}
				} 
				break;
			case 54://AUGE INTERNAZIONALE
				variabiliGlobali.Qrb =0;
				punti=variabiliGlobali.Qrb;
				if (variabiliGlobali.qsoDoppio==0) {
					variabiliGlobali.Qrb =procGenerale.calcolaDistanza(variabiliGlobali.locContest, qso[9]);
					//imposta i punti per la banda
					switch(variabiliGlobali.freqContest) {
						case 2320:
							//13cm
							punti=variabiliGlobali.Qrb*2;
						break;
						case 5760:
							//6cm
							punti=variabiliGlobali.Qrb*3;
						break;
						case 10000:
							//3cm
							punti=variabiliGlobali.Qrb*1;
							break;
						case 24000:
							//1.25cm
							punti=variabiliGlobali.Qrb*5;
							break;
						case 47000:
							//6mm
							punti=variabiliGlobali.Qrb*10;
						break;
						default:
							punti=variabiliGlobali.Qrb;
					}
				}
				break;
			case 55://AUGE MALTA
					variabiliGlobali.Qrb =procGenerale.calcolaDistanza(variabiliGlobali.locContest, qso[9]);
					punti=0;
					dxc=0;
					molti=0;
					querySql = "select count(*) as tot from log where MODO = ? AND CALL like ?"+" and FREQ = "+variabiliGlobali.freqContest;
					sel = con.prepareStatement(querySql);
					sel.setString(1, qso[4].trim());
					sel.setString(2, qso[5].trim());
					ri= sel.executeQuery();
					if(ri.getInt("tot")==0) {
						//imposta i punti per la banda
						switch(variabiliGlobali.freqContest) {
							case 2320:
								//13cm
								punti=variabiliGlobali.Qrb*2;
							break;
							case 5760:
								//6cm
								punti=variabiliGlobali.Qrb*3;
							break;
							case 10000:
								//3cm
								punti=variabiliGlobali.Qrb*4;
								break;
							case 24000:
								//1.25cm
								punti=variabiliGlobali.Qrb*5;
								break;
							case 47000:
								//6mm
								punti=variabiliGlobali.Qrb*6;
							break;
							default:
								punti=variabiliGlobali.Qrb;
						}		
						querySql = "select count(*) as tot from molti where ID_PFX like ?";
						sel = con.prepareStatement(querySql);
						sel.setString(1, qso[10].trim());
						ri= sel.executeQuery();
						if(ri.getInt("tot")==0) {	
							//salva il QSO
							querySql ="INSERT INTO molti (ID_PFX,MODO,COD_PV) VALUES (?,?,?)";
							PreparedStatement stat = con.prepareStatement(querySql);
							stat.setString(1, qso[10]);	
							stat.setString(2, qso[4]);
							stat.setString(3, qso[11]);
							stat.executeUpdate();
							stat.close();
							dxc=1;
							variabiliGlobali.totDxcc ++;
							if (qso[10].equals("I") || qso[10].equals("IS")) {
								molti=2;
								variabiliGlobali.totMolt++;
								variabiliGlobali.totMolt++;
							} else {
								molti=1;
								variabiliGlobali.totMolt++;
								qso[11]="XX";
							}	
						} else {
							if (qso[10].equals("I") || qso[10].equals("IS")) {
								querySql = "select count(*) as tot from molti where MODO = ? AND COD_PV like ?";
								sel = con.prepareStatement(querySql);
								sel.setString(1, qso[4].trim());
								sel.setString(2, qso[11].trim());
								ri= sel.executeQuery();
								if(ri.getInt("tot")==0) {	
									querySql ="INSERT INTO molti (ID_PFX,MODO,COD_PV) VALUES (?,?,?)";
									PreparedStatement stat = con.prepareStatement(querySql);
									stat.setString(1, qso[10]);	
									stat.setString(2, qso[4]);	
									stat.setString(3, qso[11]);	
									stat.executeUpdate();
									stat.close();
									molti=1;
									variabiliGlobali.totMolt++;
								}
							}		
						}
					}
				break;
			case 100:
				querySql = "select count(*) as tot from molti where ID_PFX like ?";
				sel = con.prepareStatement(querySql);
				sel.setString(1, qso[10].trim());
				ri= sel.executeQuery();
				if(ri.getInt("tot")==0) {	
					querySql ="INSERT INTO molti (ID_PFX,MODO,LOCATORE) VALUES (?,?,?)";
					PreparedStatement stat = con.prepareStatement(querySql);
					stat.setString(1, qso[10]);	
					stat.setString(2, qso[4]);	
					stat.setString(3, qso[9]);	
					stat.executeUpdate();
					stat.close();
					molti=1;
					variabiliGlobali.totMolt++;
				}
				punti=1;
				break;
			
			} 
			st.close();
			con.close();
			int sRx=1;
			try {
				sRx=Integer.parseInt(qso[8]);
			} catch (Exception err) {
				sRx=1;
			}
		
			querySql ="INSERT INTO log (DATA,ORA,CALL,FREQ,MODO,RST_TX,RST_RX,LOCATORE,SERIALE,PROG,QRB,DXCC,MOLT,DXCC_M,NOTE,SCAMBIO,PUNTI,AUDIO,NOMEAUDIO) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			Connection co = DriverManager.getConnection("jdbc:sqlite:"+variabiliGlobali.path+variabiliGlobali.nomeDbLog);
			PreparedStatement tbQso;
			tbQso = co.prepareStatement(querySql);
			tbQso.setString(1, qso[1]); //data
			tbQso.setString(2, qso[2]); //ora
			tbQso.setString(3, qso[5]); //nominativo
			tbQso.setInt(4, Integer.parseInt(qso[3])); //frequenza
			tbQso.setString(5, qso[4]); //modo
			tbQso.setString(6, qso[6]); //rst_tx
			tbQso.setString(7, qso[7]); //rst_rx
			tbQso.setString(8, qso[9]); //locatore
			tbQso.setInt(9, Integer.parseInt(qso[0])); //seriale tx
			tbQso.setInt(10, sRx); //seriale rx
			tbQso.setInt(11, (variabiliGlobali.Qrb)); //qrb
			tbQso.setString(12, qso[10]); //dxcc|provincia_rx
			tbQso.setInt(13, molti); //dxcc|provincia_multiplator
			tbQso.setInt(14, dxc); //dxcc_multiplator
			tbQso.setString(15, variabiliGlobali.noteQso); //note
			if (variabiliGlobali.tipoContest==4) {
				qso[11]=qso[12];
			}
			tbQso.setString(16, qso[11]); //scambio
			tbQso.setInt(17, (punti)); //PUNTI
			tbQso.setInt(18,Integer.parseInt(qso[13])); //audio
			if (Integer.parseInt(qso[13])==1) { //audio
				String nomeAudio=null;
				String[] tm  = qso[5].split("/");
				if (tm.length==1) {
					nomeAudio=Integer.toString(variabiliGlobali.serialeContest)+"_"+tm[0]+"_"+ Integer.toString(variabiliGlobali.freqContest);
				} else { //tratta il nominativo/prec. nel nome audio
					nomeAudio=Integer.toString(variabiliGlobali.serialeContest)+"_"+tm[0]+"-"+ tm[1]+ "_"+ Integer.toString(variabiliGlobali.freqContest);
				}
				tbQso.setString(19, nomeAudio); //nome file audio
			} else {
				tbQso.setString(19, " "); //nome file audio
			}
			tbQso.executeUpdate();	
			tbQso.close();
			co.close();
			switch(variabiliGlobali.tipoContest) {
				case 4:
					variabiliGlobali.Qrb=punti;
					break;
				case 6:
					if (variabiliGlobali.freqContest!=1296) { //432 Mhz
						variabiliGlobali.totQrb_432+=variabiliGlobali.Qrb;
						variabiliGlobali.totPunti_432+=punti;
					} else { //1200 Mhz
						variabiliGlobali.totQrb_12+=variabiliGlobali.Qrb;
						variabiliGlobali.totPunti_12+=punti;
					}
					variabiliGlobali.totQrb+=variabiliGlobali.Qrb;
					variabiliGlobali.totPunti+=punti;
					break;
				case 8:
					variabiliGlobali.totQrb+=variabiliGlobali.Qrb;
					variabiliGlobali.totPunti+=punti;
					break;
				default:
					variabiliGlobali.totQrb+=variabiliGlobali.Qrb;
					variabiliGlobali.totPunti+=punti;
					break;
			}
			variabiliGlobali.qsoDoppio=0;
			salvaQsoBk(datoQso);
		} catch(Exception e) {
			if(e.getMessage()!=null) {
				msgBox.boxInfo(e.getMessage(),e.getClass().getName());
				System.err.println(e.getClass().getName()+" : "+e.getMessage());
			}
		} 
	}
}
