package jallavan;
import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.DefaultListModel;

public class gestione_db {
	
	//  <<<<<<<<<<<<<<<<<<   cancella QSO da Modifica >>>>>>>>>>>>>>>>>>>>>>>>>>>

	public static void cancellaQsoModFreq(int idMod) {
		try {
			String querySql = null;
			Class.forName("org.sqlite.JDBC");
			Connection con = DriverManager.getConnection(
				  "jdbc:sqlite:" + variabiliGlobali.path + variabiliGlobali.nomeDbLog);
			Statement stat = con.createStatement();

			switch (variabiliGlobali.tipoContest) {
				case 6: case 53: case 70:
					querySql = "delete from log where SERIALE ='" + Integer.toString(idMod) + "' and FREQ = '" + Integer.toString(variabiliGlobali.freqContest) + "'";
					break;
				default:  // altri tipologie di contest
					querySql = "delete from log where SERIALE ='" + Integer.toString(idMod) + "'";
					break;
			}
		stat.execute(querySql);

		// riscrive serialeContest
	variabiliGlobali.serialeContest--;
				if (variabiliGlobali.tipoContest == 6) {
					if (variabiliGlobali.freqContest == 432) {
				querySql = "UPDATE seriale SET PROGRESSIVO = '" + variabiliGlobali.serialeContest + "';";
					} else {
				querySql = "UPDATE seriale SET PROGRESSIVO_1 = '" + variabiliGlobali.serialeContest + "';";
					} // chiude else freq  
				} else if (variabiliGlobali.tipoContest == 70) {
					switch (variabiliGlobali.freqContest) {
						case 432:
							querySql = "UPDATE seriale SET PROGRESSIVO = '" + variabiliGlobali.serialeContest + "';";
							break;
						case 1296:
							querySql = "UPDATE seriale SET PROGRESSIVO_1= '" + variabiliGlobali.serialeContest + "';";
							break;
						case 2320:
							querySql = "UPDATE seriale SET PROGRESSIVO_2 = '" + variabiliGlobali.serialeContest + "';";
							break;
						case 5760:
							querySql = "UPDATE seriale SET PROGRESSIVO_3 = '" + variabiliGlobali.serialeContest + "';";
							break;
						case 10000:
							querySql = "UPDATE seriale SET PROGRESSIVO_4 = '" + variabiliGlobali.serialeContest + "';";
							break;
						case 24000:
							querySql = "UPDATE seriale SET PROGRESSIVO_5 = '" + variabiliGlobali.serialeContest + "';";
							break;
						case 47000:
							querySql = "UPDATE seriale SET PROGRESSIVO_6 = '" + variabiliGlobali.serialeContest + "';";
							break;
						
					}
				} else if (variabiliGlobali.tipoContest == 53) {
					switch (variabiliGlobali.freqContest) {
						case 1296:
							querySql = "UPDATE seriale SET PROGRESSIVO = '" + variabiliGlobali.serialeContest + "';";
							break;
						case 2320:
							querySql = "UPDATE seriale SET PROGRESSIVO_1= '" + variabiliGlobali.serialeContest + "';";
							break;
						case 5760:
							querySql = "UPDATE seriale SET PROGRESSIVO_2 = '" + variabiliGlobali.serialeContest + "';";
							break;
						case 10000:
							querySql = "UPDATE seriale SET PROGRESSIVO_3 = '" + variabiliGlobali.serialeContest + "';";
							break;
						case 24000:
							querySql = "UPDATE seriale SET PROGRESSIVO_4 = '" + variabiliGlobali.serialeContest + "';";
							break;
						case 47000:
							querySql = "UPDATE seriale SET PROGRESSIVO_5 = '" + variabiliGlobali.serialeContest + "';";
							break;
						
					}
				} else {   // altri tipologie di contest 
				querySql = "UPDATE seriale SET PROGRESSIVO = '" + variabiliGlobali.serialeContest + "';";
				} // chiude if contest
		stat.execute(querySql);
		stat.close();
		con.close();
            } catch (Exception e) {
            if (e.getMessage() != null) {
                msgBox.boxInfo(e.getMessage(),e.getClass().getName());
             }
             
             }
		
    }  // chiude cancellaQsoModFreq
	
	//  <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<     verifica presenza file AUDIO  >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

	public static int verificaFileAudio (String nomeAudio) {
		int fl = 0;
		File file2 = new File(nomeAudio); 
        if(file2.exists()){ 
            try {
                throw new IOException("file exists");
            } catch (IOException e) {
                e.printStackTrace();
                fl = 1;
				
			} 
        } 
		return fl;
	}
	
	//  <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<   carica form modifica qso >>>>>>>>>>>>>>>>>>>>>>>>>>

	public static void caricaQsoMod(formModifica fdc, int idMod, int idFreq) {
		try {
			String quer = null;
			Class.forName("org.sqlite.JDBC");
			Connection con = DriverManager.getConnection(
					"jdbc:sqlite:" + variabiliGlobali.path + variabiliGlobali.nomeDbLog );
				Statement st = con.createStatement();
           		 switch (variabiliGlobali.tipoContest) {
					case 6: case 53: case 54: case 70:
						quer = "select * from log where SERIALE = '" + Integer.toString(idMod) + "' and FREQ = '" + Integer.toString(idFreq) + "'";
						break;
					default:  // altri tipologie di contest
						quer = "select * from log where SERIALE = '" + Integer.toString(idMod) + "'";
						break;
				} 
			 ResultSet ri = st.executeQuery(quer);
				
			while (ri.next()) {
				if (formPrincipale.registraQso.isEnabled()) {
					int flAudio = ri.getInt("AUDIO");  //  se zero no audio
					if (flAudio == 0) {
						fdc.buttonPlay.setEnabled(false);   // play
						fdc.buttonPause.setEnabled(false);   // pause
						fdc.stepDown.setEnabled(false);
						fdc.stepUp.setEnabled(false);
						fdc.labelDuration.setVisible(false);
						fdc.labelTimeCounter.setVisible(false);
					} else {
						fdc.fileAudioQso = variabiliGlobali.pathAudio + ri.getString("NOMEAUDIO").trim() + ".aif";
						fdc.buttonPlay.setEnabled(true);   // play
						fdc.buttonPause.setEnabled(true);   // pause
						fdc.stepDown.setEnabled(true);
						fdc.stepUp.setEnabled(true);
						fdc.labelDuration.setVisible(true);
						fdc.labelTimeCounter.setVisible(true);
					
					}
				}
					fdc.txtData.setText(ri.getString("DATA"));
					fdc.txtOra.setText(ri.getString("ORA"));
					fdc.txtCall.setText(ri.getString("CALL"));
					fdc.txtFreq.setText(Integer.toString(ri.getInt("FREQ")));
	        	    fdc.cbModo.setSelectedItem(ri.getString("MODO"));
					fdc.txtLocatore.setText(ri.getString("LOCATORE"));
					fdc.txtProg.setText(ri.getString("PROG"));
				    fdc.txtQrb.setText(Integer.toString(ri.getInt("PUNTI")));
					fdc.txtNote.setText(ri.getString("NOTE"));
					fdc.txtDxcc.setText(ri.getString("DXCC"));
					fdc.txtRtx.setText(ri.getString("RST_TX"));
					fdc.txtRrx.setText(ri.getString("RST_RX"));

			  switch (variabiliGlobali.tipoContest) {
					case 3:
						fdc.txtCodScambio.setText(ri.getString("SCAMBIO"));
						break;
					case 4:
						if (ri.getString("SCAMBIO").equals("1")) {
							fdc.chSez.setSelected(true);
						}
						break;
					case 5:
                        fdc.txtCodScambio.setText(ri.getString("SCAMBIO"));
						break;
					case 8:
						fdc.txtCodScambio.setText(ri.getString("SCAMBIO"));
						break;
					case 10:
						fdc.txtCodScambio.setText(ri.getString("SCAMBIO"));
						break;
					case 11:
						fdc.txtCodScambio.setText(ri.getString("SCAMBIO"));
						break;
					case 14:
						fdc.txtCodScambio.setText(ri.getString("SCAMBIO"));
						break;
					case 18:
						fdc.txtCodScambio.setText(ri.getString("SCAMBIO"));
						break;
					case 52:
						fdc.txtCodScambio.setText(ri.getString("SCAMBIO"));
						break;
					case 53:
						fdc.txtCodScambio.setText(ri.getString("SCAMBIO"));
						break;
					case 55:
						fdc.txtCodScambio.setText(ri.getString("SCAMBIO"));
						break;
					case 70:
						fdc.txtCodScambio.setText(ri.getString("SCAMBIO"));
						break;

			  } // chiude case 
					fdc.finestra.setTitle("Modifica QSO progressivo nr: " + Integer.toString(ri.getInt("SERIALE")));
					if (idMod == variabiliGlobali.serialeContest - 1 && variabiliGlobali.freqContest == ri.getInt("FREQ")) {
						fdc.btnElimina.setVisible(true);
					} // attiva il tasto elimina QSO
					variabiliGlobali.idRicMod = ri.getInt("ID");    // progressivo db
				} // chiude  while

				ri.close();
				st.close();
				con.close();

			} catch (Exception e) {
			if (e.getMessage() != null) {
					msgBox.boxInfo(e.getMessage(),e.getClass().getName());
				}

		}
	}
	
	//  <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<   Registra qso modificato >>>>>>>>>>>>>>>>>>>>>>>>>>

	public static void salvaQsoMod(formModifica fdc, int idMod) {
		
		 String Dxcc =  trovaDxcc(fdc.txtCall.getText().trim().toUpperCase()); 
	     String tmpOra = fdc.txtOra.getText().trim().toUpperCase().replace(".", ":"); 
		try {
			Class.forName("org.sqlite.JDBC");
			Connection con = DriverManager.getConnection(
					"jdbc:sqlite:" + variabiliGlobali.path + variabiliGlobali.nomeDbLog );
			String tmpModo = (String) fdc.cbModo.getSelectedItem();
			// gli apici nel testo inserito vengono raddoppiati per SQL
			String query = "UPDATE log SET CALL = '" + fdc.txtCall.getText().trim().toUpperCase().replace("'", "''") + "'," + 
			"DATA = '" + fdc.txtData.getText().trim().toUpperCase().replace("'", "''") + "'," + "ORA = '" + tmpOra.replace("'", "''") + "'," +	
			"LOCATORE = '" + fdc.txtLocatore.getText().trim().toUpperCase().replace("'", "''") + "'," + "PROG ='" + fdc.txtProg.getText().trim().toUpperCase().replace("'", "''") + "'," +
			"DXCC ='" + Dxcc + "'," + "MODO ='" + tmpModo + "'," + "RST_TX = '" + fdc.txtRtx.getText().trim().toUpperCase().replace("'", "''") + "'," + "RST_RX = '" +  fdc.txtRrx.getText().trim().toUpperCase().replace("'", "''") + "'," +
			"NOTE = '" +  fdc.txtNote.getText().trim().toUpperCase().replace("'", "''") + "'," + "PUNTI = '" + Integer.parseInt(fdc.txtQrb.getText().trim()) + "' ";
			   switch (variabiliGlobali.tipoContest) {
					case 1:
						query = query + " WHERE SERIALE = '" + Integer.toString(idMod) + "'";
	        			break;
                    case 2:
						query = query + " WHERE SERIALE = '" + Integer.toString(idMod) + "'";
	        			break;
					case 3:
						query = query + ",SCAMBIO = '" + fdc.txtCodScambio.getText().trim().toUpperCase().replace("'", "''") + 
						"' WHERE SERIALE = '" + Integer.toString(idMod) + "'";
						 break;
					case 4:
						String tmp = "0";
						if (fdc.chSez.isSelected()) {
							tmp = "1";
						}
						query = query + ",SCAMBIO = '" + tmp + "' WHERE SERIALE = '" + Integer.toString(idMod) + "'";
						 break;
					case 5:
                         int sca = Integer.parseInt(fdc.txtCodScambio.getText().trim());
						 if (sca < 5)
						    query = query + ",SCAMBIO = '" + fdc.txtCodScambio.getText().trim().toUpperCase() +  
							"', MOLT = '0' WHERE SERIALE = '" + Integer.toString(idMod) + "'";
						 else
						  query = query + ",SCAMBIO = '" + fdc.txtCodScambio.getText().trim().toUpperCase() +  
							"', MOLT = '1' WHERE SERIALE = '" + Integer.toString(idMod) + "'";
						 break;
					case 6:
						query =	query + ",FREQ = '" + Integer.parseInt(fdc.txtFreq.getText().trim()) + "' WHERE ID = '" + variabiliGlobali.idRicMod + "'";
						 break;
					case 7:
						query =	query +" WHERE SERIALE = '" + Integer.toString(idMod) + "'";
						break;
					case 8:
						 String sc = " ";
						 if (fdc.txtCodScambio.getText().trim().length() != 0) {
							sc = fdc.txtCodScambio.getText().trim().toUpperCase().replace("'", "''");
						 }
						query =	query + ",SCAMBIO = '" + sc +  
						 "' WHERE SERIALE = '" + Integer.toString(idMod) + "'";
						 break;
                    case 10:
						if(Dxcc.equals("I") || Dxcc.equals("IS")) {
							query =	query + ",SCAMBIO = '" + fdc.txtCodScambio.getText().trim().toUpperCase().replace("'", "''") +  
							"' WHERE SERIALE = '" + Integer.toString(idMod) + "'";
						   } else {
								query =	query + ",SCAMBIO = 'XX' WHERE SERIALE = '" + Integer.toString(idMod) + "'";
							}
						 break;
					case 11:
						if(Dxcc.equals("I") || Dxcc.equals("IS")) {  
							query =	query + ",SCAMBIO = '" + fdc.txtCodScambio.getText().trim().toUpperCase().replace("'", "''") +  
						    "' WHERE SERIALE = '" + Integer.toString(idMod) + "'";
						} else {
							query =	query + ",SCAMBIO = 'XX' WHERE SERIALE = '" + Integer.toString(idMod) + "'";
				    	}
						break;
					case 12:
						query =	query + " WHERE SERIALE = '" + Integer.toString(idMod) + "'";
						break;
					case 13:
						query =	query + " WHERE SERIALE = '" + Integer.toString(idMod) + "'";
						break;
					case 14:
						if(Dxcc.equals("I") || Dxcc.equals("IS")) { 
							query =	query + ",SCAMBIO = '" + fdc.txtCodScambio.getText().trim().toUpperCase().replace("'", "''") +  
							"' WHERE SERIALE = '" + Integer.toString(idMod) + "'";
							} else {
							query =	query + ",SCAMBIO = 'XX' WHERE SERIALE = '" + Integer.toString(idMod) + "'";
				    		}
						 break;
					case 15:
						query =	query + " WHERE SERIALE = '" + Integer.toString(idMod) + "'";
						 break;
					case 16:
						query =	query + " WHERE SERIALE = '" + Integer.toString(idMod) + "'";
						 break;
					case 17:
						query =	query + ",FREQ = '" + Integer.parseInt(fdc.txtFreq.getText().trim()) +  
						"' WHERE SERIALE = '" + Integer.toString(idMod) + "'";
						break;
					case 18:
						sca = Integer.parseInt(fdc.txtCodScambio.getText().trim());
						if (sca < 5)
		    			   query = query + ",SCAMBIO = '" + fdc.txtCodScambio.getText().trim().toUpperCase() +  
						   "', MOLT = '0' WHERE SERIALE = '" + Integer.toString(idMod) + "'";
						else
		    			query = query + ",SCAMBIO = '" + fdc.txtCodScambio.getText().trim().toUpperCase() +  
						"', MOLT = '1' WHERE SERIALE = '" + Integer.toString(idMod) + "'";
					     break;
					case 20:
						query =	query + " WHERE SERIALE = '" + Integer.toString(idMod) + "'";
						break;
					case 51:
						query =	query + ",FREQ = '" + Integer.parseInt(fdc.txtFreq.getText().trim()) +  
						"' WHERE SERIALE = '" + Integer.toString(idMod) + "'";
						 break;
					case 52:
						String sc1 ="";
						if (fdc.txtCodScambio.getText().trim().length() != 0) {
							sc1 = fdc.txtCodScambio.getText().trim().toUpperCase().replace("'", "''");
						 }
						query =	query + ",SCAMBIO = '" + sc1 +  
				 		"' WHERE SERIALE = '" + Integer.toString(idMod) + "'";
						break;
				    case 53:
						query = query + ",SCAMBIO = '" + fdc.txtCodScambio.getText().trim().toUpperCase().replace("'", "''") +  
						"' WHERE ID = '" + variabiliGlobali.idRicMod + "'";
						break;
					case 54:
						query =	query + ",FREQ = '" + Integer.parseInt(fdc.txtFreq.getText().trim()) + "' WHERE ID = '" + variabiliGlobali.idRicMod + "'";
                        break;
				    case 55:
						if(Dxcc.equals("I") || Dxcc.equals("IS")) { 
							query =	query + ",FREQ = '" + Integer.parseInt(fdc.txtFreq.getText().trim()) +
							"',SCAMBIO = '" + fdc.txtCodScambio.getText().trim().toUpperCase().replace("'", "''") + 
							"' WHERE SERIALE = '" + Integer.toString(idMod) + "'";
					   } else {
							query =	query + ",FREQ = '" + Integer.parseInt(fdc.txtFreq.getText().trim()) + 
							"',SCAMBIO = 'XX' WHERE SERIALE = '" + Integer.toString(idMod) + "'";
				       }
						break;
					case 70:
						query =	query + ",FREQ = '" + Integer.parseInt(fdc.txtFreq.getText().trim()) + "'"; 
						String sc2 = "";
						if (fdc.txtCodScambio.getText().trim().length() != 0) {
							sc2 = fdc.txtCodScambio.getText().trim().toUpperCase().replace("'", "''");
						}
    					query = query + ",SCAMBIO = '" + sc2 + "' WHERE ID = '" + variabiliGlobali.idRicMod + "'";

					     break;
					case 100:
						query =	query + ",FREQ = '" + Integer.parseInt(fdc.txtFreq.getText().trim()) +  
						"' WHERE SERIALE = '" + Integer.toString(idMod) + "'";
						 break;
				} // case
				Statement sta = con.createStatement();
				sta.executeUpdate(query);
				sta.close();
				con.close();

			 } catch (Exception ex) {
			  if (ex.getMessage() != null) {
			   msgBox.boxInfo(ex.getMessage(), ex.getClass().getName());
			  }
			 }
	} // chiude Registra Qso modificato
	
	//   <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<    leggi call locatori >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

	public static void leggiLocatori(String crit, DefaultListModel listLocat) {
    	   try {
     	      Class.forName("org.sqlite.JDBC");
		      Connection con = DriverManager.getConnection("jdbc:sqlite:" + "dxcc");
     	      Statement st = con.createStatement();
				if (crit.trim().length() > 2) {
					crit = crit + "%";
                } else { 
    			    crit = "%" + crit + "%";
		        }
				// gli apici nel criterio vengono raddoppiati per SQL
				crit = crit.replace("'", "''");
				variabiliGlobali.nomeCall = ""; 
				ResultSet ri = st.executeQuery("select * from LOC_CALL where  (CALL like '" + 
					crit + "' or LOCATORE like '" + crit + "')  and fl < 11 order by CALL,QTA DESC limit 20");
					while (ri.next()) {
					String riga = "  " + ri.getString("CALL") + " - " + ri.getString("LOCATORE") + " - " + ri.getInt("qta");
					listLocat.addElement(riga);
				    if (ri.getString("NOME") != null) {
			    		variabiliGlobali.nomeCall = ri.getString("NOME");
					}
				} // chiude while
				ri.close();
				st.close();
				con.close();
  			} catch (Exception e) {
               if (e.getMessage() != null) {
				    msgBox.boxInfo(e.getMessage(),e.getClass().getName());
				}
         }
	}	


}    // <<<<<<<<<<<<<<<<<<<<<<<      CHIUDE   GESTIONE  DATABASE  >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
