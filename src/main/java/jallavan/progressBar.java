/*
 * Shows a modal dialog that recalculates rows of the log table in an SQLite database on a
 * background thread, while a progress bar counts the rows. The constructor builds the dialog and
 * blocks until it is closed. Pressing start hides the start button and label and shows the bar.
 * The constructor flag then picks one of two workers: aggLog rescores every row with PUNTI > 0 by
 * the rules chosen by variabiliGlobali.tipoContest, and aggDxcc rewrites each row's DXCC from a
 * prefix lookup in a second database. Both workers update barraPr and, in a finally block, enable
 * and show btnStop, whose only action is to dispose the dialog.
 */
package jallavan;

import java.awt.Color;
import java.awt.Font;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;

public class progressBar implements ActionListener{
	/**
	 * Worker threads write to this bar: they set its maximum to the row count and then advance it
	 * by one per row.
	 */
	public JProgressBar barraPr;
	/**
	 * Modal, so the constructor's setVisible(true) call does not return until the exit button
	 * disposes it.
	 */
	JDialog finestra;
	/**
	 * Hidden at first and placed at the same bounds as btnStart. A worker shows and enables it
	 * only from its finally block, so it appears after success and after failure alike.
	 */
	public JButton btnStop;
    public JButton btnStart;
	private JLabel lbltesto ;
	private JPanel contentPane;	
	/**
	 * Copy of the constructor flag. false runs gestione_db.verificaDoppi and then aggLog; true
	 * runs aggDxcc.
	 */
	private boolean fl;
		
	
	/**
	 * f is the owner frame. fla selects the job that start launches. Every step before the final
	 * setVisible(true) must happen first, because for a modal dialog that call blocks the caller
	 * until the dialog is disposed.
	 */
	public progressBar(JFrame f, boolean fla) {
		
		fl=fla;		
		finestra = new JDialog(f);
		finestra.setModal(true);		
		finestra.setBounds(400, 200, 800, 400);  		
		// An AWT Panel uses FlowLayout by default, so components are laid out in the order they
		// are added. pack then sizes the dialog to fit them, and setLocationRelativeTo(null)
		// centres it on screen.
		Panel contentPane = new Panel();		
		contentPane.setSize(280, 280);					
		barraPr = new JProgressBar();	
		barraPr.setBounds(20, 204, 367, 14);
		contentPane.add(barraPr);	
		// The bar stays hidden until start is pressed, so the label is the only hint shown before
		// the work begins.
		barraPr.setVisible(false);		
		lbltesto = new JLabel("Click su Start per iniziare ed attendere.");
		lbltesto.setForeground(Color.BLUE);
		lbltesto.setFont(new Font("Tahoma", Font.BOLD, 11));
		lbltesto.setBounds(35, 204, 330, 14);
		lbltesto.setHorizontalAlignment(SwingConstants.LEFT);
		contentPane.add(lbltesto);			
		btnStart = new JButton("start");		
		// Runs on the Swing event thread. Only gestione_db.verificaDoppi runs here synchronously;
		// aggLog and aggDxcc each start their own thread and return at once, so the dialog stays
		// responsive while rows are processed.
		btnStart.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				// inizio  azioni perfomance database sqllite
				lbltesto.setText("Preparazione dati in corso.");
				btnStart.setVisible(false);
				lbltesto.setVisible(false);
				barraPr.setVisible(true);					
				// In the aggLog path, verificaDoppi finishes on the event thread before the
				// scoring thread starts, so the scoring pass sees whatever state that call leaves.
				if(fl==false){
					gestione_db.verificaDoppi();		
					aggLog();	
				}else{
					aggDxcc();					
				}
			}
		});
		btnStart.setBounds(30, 35, 89, 23);		
		contentPane.add(btnStart);		
		 
		// Only disposes the dialog. It does not stop a worker thread that is still running.
		btnStop = new JButton("exit");
		btnStop.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
			finestra.dispose();					              
			}
		});
		btnStop.setVisible(false);
		btnStop.setBounds(30, 35, 89, 23);
		contentPane.add(btnStop);
		finestra.add(contentPane);	
		finestra.setLocationRelativeTo(null);
		finestra.setResizable(false);
		finestra.pack();
		// Blocks here until btnStop disposes the dialog, so a caller constructing this object
		// resumes only after the user presses exit.
		finestra.setVisible(true);
	}
	
	/**
	 * Steps the bar from 0 to 100 on its own thread, sleeping 10 ms per step, so the run takes
	 * about one second. Each step is also printed to standard output.
	 */
	private void inicio(){
	      Thread t = new Thread(new Runnable() {
	         public void run() {
	        	 barraPr.setStringPainted(true);
	        
	   	      int MAX=1250;
		      for( int x=0; x <= 100 ;x++) {
		      barraPr.setValue(x);  // seta a barrar de progressao
		      System.out.println("Progreso "+x+" ...\n");
		      try { Thread.sleep(10); } catch (InterruptedException e) {}
		      }			
		      
	         }
	      } );
	      t.start();	      
	   }
	/**
	 * Required by the ActionListener interface. Both buttons have their own anonymous listeners
	 * and neither is wired to this method.
	 */
	@Override
	public void actionPerformed(ActionEvent arg0) {
		
	}

	/**
	 * Binds params in order to placeholders 1..n with setObject, runs the query and returns column
	 * tot. The SQL must therefore alias its single value as tot, for example "select count(*) as
	 * tot from molti where ID_PFX like ?". The statement is closed in finally, which also closes
	 * its ResultSet under JDBC rules. Any SQLException still propagates to the caller.
	 */
	private static int contaRighe(Connection con, String sql, Object... params) throws SQLException {
		PreparedStatement ps = con.prepareStatement(sql);
		try {
			for (int i = 0; i < params.length; i++) {
				ps.setObject(i + 1, params[i]);
			}
			ResultSet rs = ps.executeQuery();
			// Callers compare this with 0 to decide whether a key is new. For example, a count of
			// 0 for a DXCC value in molti means no earlier row has claimed it.
			return rs.getInt("tot");
		} finally {
			ps.close();
		}
	}

	/**
	 * Same parameter binding as contaRighe, but runs an INSERT or UPDATE and discards the affected
	 * row count. The statement is closed even when the update throws.
	 */
	private static void eseguiAggiornamento(Connection con, String sql, Object... params) throws SQLException {
		PreparedStatement ps = con.prepareStatement(sql);
		try {
			for (int i = 0; i < params.length; i++) {
				ps.setObject(i + 1, params[i]);
			}
			ps.executeUpdate();
		} finally {
			ps.close();
		}
	}
			
	/**
	 * Starts a thread that walks every log row in ID order and replaces its DXCC column with the
	 * value found by prefix matching the row's CALL against a separate SQLite file.
	 */
	private void aggDxcc() {
		Thread t = new Thread(new Runnable() {
		         public void run() {
		        	 barraPr.setStringPainted(true);
		        	 Connection con = null;
		        	 try {
	        			Class.forName("org.sqlite.JDBC");
	        			 // The main log database lives at variabiliGlobali.path plus
	        			 // variabiliGlobali.nomeDbLog. JDBC autocommit is on by default, so each
	        			 // row's update is committed on its own.
	        			 con = DriverManager.getConnection("jdbc:sqlite:" +variabiliGlobali.path + variabiliGlobali.nomeDbLog);	        							  
						  Statement st = con.createStatement();	         						  
						  Statement sto =con.createStatement();	         						  
						  
						  int qrb = 0;	         						  
						  int x=0;
						  ResultSet ri;
						  // Used only to size the bar: x starts at 1, and setMaximum makes a full
						  // bar equal one step per row.
						  ri  = st.executeQuery("select count(*) as tot from log");							 
						  int totQso = ri.getInt("tot");
						  x =1;							 
						  barraPr.setValue(x);  // seta a barra           
						  barraPr.setMaximum(totQso);	  
						  try{				 
							  // A failure of this query is only printed; it is not rethrown.
							  ri  = st.executeQuery("select CALL,ID from log order by ID");		        				 
							  }catch(Exception b){
								  b.printStackTrace();
								}							 
						   while ( ri.next())	        	     {		           
		        		   barraPr.setValue(x);  // seta a barra 
		        	 	   int molt=0;	        		
		        	 	   int punti=0;
		        		   int dxc=0;
		        		   x=x+1;
		        		   
		        		   String dxcc =null;
		        		   String callDxcc=null; 
		        		  
		        		   // CALL is trimmed before the lookup, so stored trailing blanks do not
		        		   // change which prefixes are tried.
		        		   callDxcc =ri.getString("CALL").trim();
		        		   // Cleared for every row, so the IS check below never sees a value
		        		   // carried over from the previous row.
		        		   variabiliGlobali.dxccBarra="";
		        		  
		        		   String callRic = gestione_db.verificaBarrato(callDxcc);                        			    
		        		   // The length guard protects substring(0,3). Example: "SV2ABC" becomes
		        		   // "SV1", while "SV2ASP" is kept as it is.
		        		   if(callRic.trim().length()>2){
		        			   if (callRic.substring(0,3).equals("SV2")){
		        				   if(!callRic.equals("SV2ASP")){
		        					   callRic="SV1";
		        				   }
		        			   }
		        		   }
		        		   // Runs after the SV2 rewrite. "SV1" cannot start with R1F, so the two
		        		   // rules never affect each other. Any call starting R1F becomes "R1FJ".
		        		   if(callRic.trim().length()>2){
		        			   if (callRic.substring(0,3).equals("R1F")){
		        				   callRic="R1FJ";		        				  
		        			   }
		        		   }
		        		   
		        		  Connection con1 = null;
		        		  try{
		        	 	   Class.forName("org.sqlite.JDBC");
						   // jdbc:sqlite:dxcc opens a file named dxcc relative to the process
						   // working directory. A new connection is opened for every log row and
						   // closed again before the next one.
						   con1 = DriverManager.getConnection("jdbc:sqlite:dxcc");
						   // Each query returns at most one DXCC row: the first whose CALL starts
						   // with the pattern, ordered by CALL and then id_pfx.
						   PreparedStatement st1 = con1.prepareStatement("select * from DXCC where CALL like ? order by CALL,id_pfx limit 1");
						   ResultSet ri1 = null ;						   							
							// Tries every prefix of callRic, shortest first. For "IK0ABC" the
							// patterns are "I%", "IK%", "IK0%" and so on up to the full call. dxcc
							// is overwritten on each match, so it ends as the ID_PFX from the
							// longest prefix that matched anything.
							for(int i=1;i<callRic.length()+1;i++){								
							   st1.setString(1, callRic.substring(0,i) + "%");
							   ri1 = st1.executeQuery();
							   while (ri1.next()){ 		       
							   dxcc=ri1.getString("ID_PFX");
							   if(dxcc.equals("IS") &&	variabiliGlobali.dxccBarra.trim().length()>0){
							     dxcc="I";
							   }							
							 }			
						  }
						  ri1.close();		
						  st1.close();
						  con1.close();	
						  // Writes through the main connection with a fresh PreparedStatement, so
						  // st's open result set ri is not disturbed. If no prefix matched, dxcc
						  // is null and String.valueOf stores the text "null".
						  eseguiAggiornamento(con, "UPDATE log SET DXCC = ? WHERE ID =?", String.valueOf(dxcc), ri.getInt("ID"));
						  } catch(Exception abc){
							  // An error on one row is reported in a message box and the loop goes
							  // on to the next row.
							  msgBox.boxInfo(abc.getMessage(), abc.getClass().getName());
						  } finally {
							  // The per-row dxcc connection is handed to gestione_db.chiudi
							  // whether the row succeeded or not.
							  gestione_db.chiudi(con1);
						  }		 						  
		        	} 
		        						  					         						 
				     sto.close();
					 st.close();
					 con.close(); 
	        	}
	        	catch(Exception er){
	        		msgBox.boxInfo(er.getMessage(), er.getClass().getName());
	        	} finally {
	        		gestione_db.chiudi(con);
	        		// Runs after success and after an error alike, so the user can always close
	        		// the dialog once the thread ends.
	        		btnStop.setEnabled(true);
	        		btnStop.setVisible(true);
	        	}			
	        	
	        	//fine function
		         
		         }
		      } );
		      t.start();	      		        	
		}

	/**
	 * Starts a thread that recomputes PUNTI, QRB, MOLT and DXCC_M for every log row with PUNTI >
	 * 0, in ID order, using the rule set selected by variabiliGlobali.tipoContest, and then sums
	 * the results into variabiliGlobali. The molti table acts as a set of keys already counted. A
	 * row earns a multiplier only when its key is absent from molti, and then inserts it. Because
	 * rows go in ID order, the earliest row with a new key gets the multiplier.
	 */
	private void aggLog() {
		Thread t = new Thread(new Runnable() {
		         public void run() {
		        	 barraPr.setStringPainted(true);
		        	 Connection con = null;
		        	 try {
	        			Class.forName("org.sqlite.JDBC");
	        			 con = DriverManager.getConnection("jdbc:sqlite:" +variabiliGlobali.path + variabiliGlobali.nomeDbLog);	        							  
						  Statement st = con.createStatement();	         						  
						  // Row updates go through sto or through fresh PreparedStatements.
						  // Executing another statement on st would close ri, the result set that
						  // the loop is still reading.
						  Statement sto =con.createStatement();	         						  
						  
						  int qrb = 0;	         						  
						  int x=0;
						  ResultSet ri;
						  // Sizes the bar. It counts the same PUNTI > 0 rows that the loop below
						  // visits.
						  ri  = st.executeQuery("select count(*) as tot from log where PUNTI > 0");							 
						  int totQso = ri.getInt("tot");
						  x =1;							 
						  barraPr.setValue(x);  // seta a barra           
						  barraPr.setMaximum(totQso);		
						  // Only the rule with tipoContest 8 adds to these two totals during the
						  // loop, so they are zeroed here to keep a second run from accumulating
						  // on top of the first.
						  variabiliGlobali.totMolt_12=0;
						  variabiliGlobali.totQrb_12=0;
						  try{				 
							  // A failure of this query is only printed; it is not rethrown.
							  ri  = st.executeQuery("select CALL, MODO,LOCATORE,DXCC,ID,PUNTI,SCAMBIO,FREQ from log where PUNTI > 0 order by ID");		        				 
							  }catch(Exception b){
								  b.printStackTrace();
								}							 
						   while ( ri.next())	        	     {		           
		        		   barraPr.setValue(x);  // seta a barra 
		        	 	   int molt=0;	        		
		        	 	   int punti=0;
		        		   int dxc=0;
		        		    
		        		
		        		   // A tipoContest value with no matching case leaves the row untouched,
		        		   // but the bar still advances.
		        		   switch (variabiliGlobali.tipoContest) {
		        		   case 14:			        			   
		        			   int mo=1;		        			   
		        			   qrb = procGenerale.calcolaDistanza(variabiliGlobali.locContest, ri.getString("LOCATORE").trim()); // calcolo qrb
		        			  
		        			   if (ri.getString("DXCC").equals("I") || ri.getString("DXCC").equals("IS")){			        			    
	        		    		   if (!ri.getString("SCAMBIO").trim().equals("XX")   ){		        		    	 
	        		    			  // LIKE with no wildcard compares the whole value, and in
	        		    			  // SQLite it ignores ASCII case, so "mi" and "MI" count as
	        		    			  // the same key.
	        		    			  if (contaRighe(con, "select count(*) as tot from molti where COD_PV like ?", ri.getString("SCAMBIO").trim()) == 0){	{
		        		        			  String querySq= "INSERT INTO molti (ID_PFX,MODO,LOCATORE,COD_PV) VALUES (?,?,?,?)";
		                                    	PreparedStatement stat = con.prepareStatement(querySq);
		                                    	stat.setString(1, ri.getString("DXCC").trim());
		                                    	stat.setString(2, ri.getString("MODO").trim());
		                                    	stat.setString(3, ri.getString("LOCATORE").trim());
		                                    	stat.setString(4, ri.getString("SCAMBIO").trim());		                                  
		                                    	stat.executeUpdate();		        						                                   	
			                                    stat.close();	        			        			   
		        			        			 molt=1;	        		    		  		        				  		        				  
		        			        		  }
		        			        		}			        			       			        			 	
	        		    		  if(ri.getString("SCAMBIO").trim().equals("FR") || ri.getString("CALL").trim().equals("IU0AAA"))  {mo=2;}	  	        		    		           			    
		        			        		}					        			 			        			                           
			        			        	}
			        			    sto.execute("UPDATE log SET PUNTI = '"+ qrb*mo + "', QRB = '" +qrb + "', MOLT = '" + molt + "', DXCC_M = '" +molt+"' WHERE ID =" + ri.getInt("ID"));
				        	     break;  
		        		   // Uses the result of verificaBarrato unless it contains any of the
		        		   // listed prefixes anywhere in it. In that case the raw trimmed CALL is
		        		   // passed to trovaIt9. molt becomes 1 only when mIt9 exceeds 1. Example:
		        		   // qrb 300 and mIt9 2 store PUNTI 600 and MOLT 1.
		        		   case 13:		        			   
		        			   String callRic = gestione_db.verificaBarrato(ri.getString("CALL").trim());
		        			   String callTmp=callRic;
		        			   // indexOf tests for a match at any position, not only at the start,
		        			   // so a call with the text after a slash also matches.
		        			   if(callRic.indexOf("IT9")!=-1){
		        			   		callTmp=ri.getString("CALL").trim();
		        			   		
		        				}
		        			   if(callRic.indexOf("IW9")!=-1){
		        				    callTmp = ri.getString("CALL").trim();
		        			   }
			        			if(callRic.indexOf("IQ9")!=-1){
			        				 callTmp = ri.getString("CALL").trim();
			        			}
			        			if(callRic.indexOf("IH9")!=-1){
			        				 callTmp = ri.getString("CALL").trim();
			        			}
			        			if(callRic.indexOf("ID9")!=-1){
			        				 callTmp = ri.getString("CALL").trim();
			        			}
			        			if(callRic.indexOf("IG9")!=-1){
			        				 callTmp = ri.getString("CALL").trim();
			        			}
			        			variabiliGlobali.mIt9=gestione_db.trovaIt9(callTmp);
			        			if (variabiliGlobali.mIt9>1)  {molt=1;}			        					        	
			        			qrb = procGenerale.calcolaDistanza(variabiliGlobali.locContest, ri.getString("LOCATORE").trim()); // calcolo qrb
			        			sto.execute("UPDATE log SET PUNTI = '"+ qrb*variabiliGlobali.mIt9 + "', QRB = '" +qrb + "', MOLT = '" + molt + "', DXCC_M = '" +molt+"' WHERE ID =" + ri.getInt("ID"));
			        			break;
		        		   // Same call selection and PUNTI = qrb times mIt9 as case 13, but molt
		        		   // is never set, so MOLT and DXCC_M are always stored as 0.
		        		   case 16:		
		        			   String callRi = gestione_db.verificaBarrato(ri.getString("CALL").trim());
		        			   String callTm=callRi;
		        			   if(callRi.indexOf("IT9")!=-1){
		        			   		callTm=ri.getString("CALL").trim();
		        			   		
		        				}
		        			   if(callRi.indexOf("IW9")!=-1){
		        				    callTm = ri.getString("CALL").trim();
		        			   }
			        			if(callRi.indexOf("IQ9")!=-1){
			        				 callTm = ri.getString("CALL").trim();
			        			}
			        			if(callRi.indexOf("IH9")!=-1){
			        				 callTm = ri.getString("CALL").trim();
			        			}
			        			if(callRi.indexOf("ID9")!=-1){
			        				 callTm = ri.getString("CALL").trim();
			        			}
			        			if(callRi.indexOf("IG9")!=-1){
			        				 callTm = ri.getString("CALL").trim();
			        			}
			        			variabiliGlobali.mIt9=gestione_db.trovaIt9(callTm);		        					        			   			        			
			        			qrb = procGenerale.calcolaDistanza(variabiliGlobali.locContest, ri.getString("LOCATORE").trim()); // calcolo qrb
			        			sto.execute("UPDATE log SET PUNTI = '"+ qrb*variabiliGlobali.mIt9 + "', QRB = '" +qrb + "', MOLT = '" + molt + "', DXCC_M = '" +molt+"' WHERE ID =" + ri.getInt("ID"));
			        			break;
			        	   // Both values share one rule: the first row for each DXCC value gets
			        	   // MOLT 1, and PUNTI equals the distance. Example: two rows with the
			        	   // same DXCC and qrb 180 both get PUNTI 180, but only the first gets
			        	   // MOLT 1.
			        	   case 20 :
			        	   case 12 :			        		     			        			    	
			        			 if (contaRighe(con, "select count(*) as tot from molti where ID_PFX like ?", ri.getString("DXCC").trim()) == 0){	
			        				    String ySql= "INSERT INTO molti (ID_PFX,MODO,LOCATORE) VALUES (?,?,?)";
		        				   eseguiAggiornamento(con, ySql, ri.getString("DXCC").trim(), ri.getString("MODO").trim(), ri.getString("LOCATORE").trim());
			        				molt=1;	        					
		        				  }
			        			qrb = procGenerale.calcolaDistanza(variabiliGlobali.locContest, ri.getString("LOCATORE").trim()); // calcolo qrb
	        					sto.execute("UPDATE log SET PUNTI = '"+ qrb + "', QRB = '" +qrb + "', MOLT = '" + molt + "', DXCC_M = '" +molt+"' WHERE ID =" + ri.getInt("ID")  );	        					 										        			 
	        					break;
		        		   // Same rule as cases 12 and 20: one multiplier per new DXCC, with PUNTI
		        		   // equal to qrb.
		        		   case 17 :	
		        			   
			        			  if (contaRighe(con, "select count(*) as tot from molti where ID_PFX like ?", ri.getString("DXCC").trim()) == 0){	
				        				    String querySql= "INSERT INTO molti (ID_PFX,MODO,LOCATORE) VALUES (?,?,?)";
			        				   eseguiAggiornamento(con, querySql, ri.getString("DXCC").trim(), ri.getString("MODO").trim(), ri.getString("LOCATORE").trim());
				        				molt=1;				        			         					
			        				  }
			        			  qrb = procGenerale.calcolaDistanza(variabiliGlobali.locContest, ri.getString("LOCATORE").trim()); // calcolo qrb
			        			  sto.execute("UPDATE log SET PUNTI = '"+ qrb + "', QRB = '" +qrb + "', MOLT = '" + molt + "', DXCC_M = '" +molt+"' WHERE ID =" + ri.getInt("ID"));			        			
			        			break;
			        	  // Every row scores 1 and QRB is stored as 1. A multiplier goes to each
			        	  // new SCAMBIO value, stored in COD_PV, except the placeholder XX.
			        	  case 10 :
			        			  qrb = 1;			        			     	 
								if (!ri.getString("SCAMBIO").trim().equals("XX")   ){    
				        			 if ( contaRighe(con, "select count(*) as tot from molti where COD_PV like ?", ri.getString("SCAMBIO").trim()) == 0	){
				        				String querySq= "INSERT INTO molti (ID_PFX,MODO,LOCATORE,COD_PV) VALUES (?,?,?,?)";
				                        PreparedStatement stat = con.prepareStatement(querySq);
				                        stat.setString(1, ri.getString("DXCC").trim());
				                        stat.setString(2, ri.getString("MODO").trim());
				                        stat.setString(3, ri.getString("LOCATORE").trim());
				                        stat.setString(4, ri.getString("SCAMBIO").trim());		                      
				                        stat.executeUpdate();	        		
				                        stat.close();		        			 
				                        molt=1;	        				
				        			}									
								}        						 
			        			   sto.execute("UPDATE log SET PUNTI = '"+ qrb + "', QRB = '" +qrb + "', MOLT = '" + molt + "', DXCC_M = '" +molt+"' WHERE ID =" + ri.getInt("ID"));
			        			  break;
		        		   case 11:		        			   
		        			   punti=0;	        				   
		        			   dxc=0;	        				   		        				   
		        				molt=0; 		        			  
		        			    qrb = procGenerale.calcolaDistanza(variabiliGlobali.locContest, ri.getString("LOCATORE").trim()); // calcolo qrb
		        			    
		        			    String queryS=  "select count(*) as tot from molti where ID_PFX like ?";
								// Every insert in this case writes COD_PV, so later checks can
								// match rows on MODO and SCAMBIO.
								if (contaRighe(con, queryS, ri.getString("DXCC").trim()) == 0){
									String querySql= "INSERT INTO molti (ID_PFX,MODO,COD_PV) VALUES (?,?,?)";
				                  	PreparedStatement stat = con.prepareStatement(querySql);
				                   	stat.setString(1, ri.getString("DXCC").trim());
				                    stat.setString(2, ri.getString("MODO").trim());         		                     
				                    stat.setString(3, ri.getString("SCAMBIO").trim());         		                     
				                    stat.executeUpdate();		        				
				                    stat.close();	        		
	        			  			dxc=1;
	        			  			if(ri.getString("DXCC").trim().equals("I") || ri.getString("DXCC").trim().equals("IS")){molt=2;}else{molt=1;}	        			 		
								} else {
									// For other DXCC values that are already known, only a new
									// mode for that DXCC earns MOLT 1.
									if(!ri.getString("DXCC").trim().equals("I")  && !ri.getString("DXCC").trim().equals("IS")){   
		        			 			if( contaRighe(con, "select count(*) as tot from molti where MODO = ? AND ID_PFX = ?", ri.getString("MODO").trim(), ri.getString("DXCC").trim()) == 0){
		        			 				String querySql= "INSERT INTO molti (ID_PFX,MODO,COD_PV) VALUES (?,?,?)";
		                                   	PreparedStatement stat = con.prepareStatement(querySql);
		                                   	stat.setString(1, ri.getString("DXCC").trim());
		                                   	stat.setString(2, ri.getString("MODO").trim());		                                 
		                                   	stat.setString(3, ri.getString("SCAMBIO").trim());		                                 
		                                   	stat.executeUpdate();		        						                                	
			                                stat.close();		        		
			                                molt=1;				        		
							            	}	        			 			
		        			 		}else{		        			 			
		        			 			// Example for IS: the first row in CW gets MOLT 2 from the
		        			 			// new-DXCC branch. A later CW row with an unseen SCAMBIO
		        			 			// gets 1. A first SSB row with an unseen SCAMBIO gets 2,
		        			 			// because no SSB row for IS exists yet.
		        			 			if( contaRighe(con, "select count(*) as tot from molti where MODO = ? AND COD_PV = ?", ri.getString("MODO").trim(), ri.getString("SCAMBIO").trim()) == 0){
		        			 				if( contaRighe(con, "select count(*) as tot from molti where MODO = ? AND ID_PFX = ?", ri.getString("MODO").trim(), ri.getString("DXCC").trim()) == 0){
		        			 					String querySql= "INSERT INTO molti (ID_PFX,MODO,COD_PV) VALUES (?,?,?)";
		                                      	PreparedStatement stat = con.prepareStatement(querySql);
		                                      	stat.setString(1, ri.getString("DXCC").trim());
		                                      	stat.setString(2, ri.getString("MODO").trim());		                                  
		                                      	stat.setString(3, ri.getString("SCAMBIO").trim());		                                  
		                                      	stat.executeUpdate();		        						                                  	
			                                    stat.close();		        		
			                                    molt=2;	        			 					        		 
			                                  }else{
		        			 					String querySql= "INSERT INTO molti (ID_PFX,MODO,COD_PV) VALUES (?,?,?)";
		                                      	PreparedStatement stat = con.prepareStatement(querySql);
		                                      	stat.setString(1, ri.getString("DXCC").trim());
		                                      	stat.setString(2, ri.getString("MODO").trim());		                                  
		                                      	stat.setString(3, ri.getString("SCAMBIO").trim());		                                  
		                                      	stat.executeUpdate();		        						                                  	
			                                    stat.close();		        		
			                                    molt=1;	        			 					        		
			                                  }	        			 				
		        			 		}		        			 				        			 					
							   }							    	
						}sto.execute("UPDATE log SET PUNTI = '"+ qrb + "', QRB = '" +qrb + "', MOLT = '" + molt + "', DXCC_M = '" +dxc+"' WHERE ID =" + ri.getInt("ID"));								        					
						break;
		        	    // One multiplier per locator square, which is the first four characters of
		        	    // LOCATORE. CW rows score double the distance. Example: qrb 400 gives
		        	    // PUNTI 800 in CW and 400 otherwise.
		        	    case 15:									            	
					        punti=0;	        				   
			        		dxc=0;	        				   		        				   
			        		molt=0; 		        			  
			        		qrb = procGenerale.calcolaDistanza(variabiliGlobali.locContest, ri.getString("LOCATORE").trim()); // calcolo qrb
								// substring(0,4) needs a LOCATORE of at least four characters. A
								// shorter value throws, and the outer catch then ends the whole
								// pass.
								if (contaRighe(con, "select count(*) as tot from molti where LOCATORE like ?", ri.getString("LOCATORE").substring(0,4)) == 0){
								   String querySq= "INSERT INTO molti (ID_PFX,MODO,LOCATORE) VALUES (?,?,?)";
					               PreparedStatement stat = con.prepareStatement(querySq);
					               stat.setString(1, ri.getString("DXCC").trim());
					               stat.setString(2, ri.getString("MODO").trim());         		                     
					               stat.setString(3, ri.getString("LOCATORE").substring(0,4));         		                     
					               stat.executeUpdate();		        				
					               stat.close();	        		
					               molt=1;	        			 		
								 }
							   if(ri.getString("MODO").trim().equals("CW") ){	   
								   punti=qrb;
								   punti=punti*2;	   
								} else{punti=qrb;}
							   sto.execute("UPDATE log SET PUNTI = '"+ punti + "', QRB = '" +qrb + "', MOLT = '" + molt + "', DXCC_M = '" +molt+"' WHERE ID =" + ri.getInt("ID"));								        					
								break;		        		 
		        	    // PUNTI is qrb times the larger of scambioContest and SCAMBIO read as a
		        	    // number. MOLT and DXCC_M are not written in this case.
		        	    case 5:			        			 
		        	    case 18:
		        			qrb = procGenerale.calcolaDistanza(variabiliGlobali.locContest, ri.getString("LOCATORE").trim()); // calcolo qrb
			        			punti = qrb;
			        			int a = Integer.parseInt(variabiliGlobali.scambioContest);
			        			// SCAMBIO is parsed only when procGenerale.verificaStringa returns
			        			// 0; otherwise b is 0, so the contest value is used.
			        			int b = procGenerale.verificaStringa(ri.getString("SCAMBIO")) == 0 ? Integer.parseInt(ri.getString("SCAMBIO")) : 0;	 
			        		// Example: scambioContest "10" with SCAMBIO "25" gives b 25, and qrb
			        		// 300 gives PUNTI 7500. SCAMBIO "5" keeps b at 10, giving 3000.
			        		if (a >= b){b=a;} 		
			        		punti=punti*b;	
			        		sto.execute("UPDATE log SET PUNTI = '"+ punti + "', QRB = '" +qrb + "' WHERE ID =" + ri.getInt("ID"));								        					
							break;		        		    
		        	   // Every row scores 1 with QRB stored as 1. One multiplier per square,
		        	   // matched exactly with = rather than LIKE on the first four characters of
		        	   // LOCATORE.
		        	   case 30 :
		        			if (contaRighe(con, "select count(*) as tot from molti where LOCATORE = ?", ri.getString("LOCATORE").substring(0,4)) == 0){	
								String querySql= "INSERT INTO molti (ID_PFX,MODO,LOCATORE) VALUES (?,?,?)";
							   	PreparedStatement stat = con.prepareStatement(querySql);
							   	stat.setString(1, ri.getString("DXCC").trim());
							   	stat.setString(2, ri.getString("MODO").trim());
							    stat.setString(3, ri.getString("LOCATORE").substring(0,4));
							    stat.executeUpdate();		        		
		                        stat.close();	        				          					
			        			molt=1;	        				        				  
		        			} 		        				
		        			qrb = 1;  						            			 										        			 
			        		sto.execute("UPDATE log SET PUNTI = '"+ qrb + "', QRB = '" +qrb + "', MOLT = '" + molt + "', DXCC_M = '" +molt+"' WHERE ID =" + ri.getInt("ID"));								        					
			        		break;
			        	case 6 :
		        		    qrb = 0; 
		        		    molt = 0;
			        	    if (ri.getString("DXCC").equals("I") || ri.getString("DXCC").equals("IS")){
								qrb = procGenerale.calcolaDistanza(variabiliGlobali.locContest, ri.getString("LOCATORE").trim()); // calcolo qrb
								// FREQ is read as an integer and then stored as text in COD_PV, so
								// 432 is stored and matched as the string "432".
								int totLoc = contaRighe(con, "select count(*) as tot from molti where LOCATORE like ? and COD_PV like ?", ri.getString("LOCATORE").substring(0,4), Integer.toString(ri.getInt("FREQ")));
								System.out.println(ri.getString("CALL").trim());									
								if (totLoc==0){
									String querySq= "INSERT INTO molti (ID_PFX,MODO,LOCATORE,COD_PV) VALUES (?,?,?,?)";
		                             PreparedStatement stat = con.prepareStatement(querySq);
		                             stat.setString(1, ri.getString("DXCC").trim());
		                             stat.setString(2, ri.getString("MODO").trim());
		                             stat.setString(3, ri.getString("LOCATORE").substring(0,4) );		                        
		                             stat.setString(4, Integer.toString(ri.getInt("FREQ")));		                            
		                             stat.executeUpdate();	
				        			 stat.close();
				        			 													
								molt = 1;
								System.out.println(Integer.toString(ri.getInt("FREQ")));
				        			}
			        		}
							sto.execute("UPDATE log SET PUNTI = '"+ qrb + "', QRB = '" +qrb + "', MOLT = '" + molt + "', DXCC_M = '" +molt+"' WHERE ID =" + ri.getInt("ID"));								        					
			        		break;
					 // Walks rows in ID order and sets SCAMBIO to 1 on each one it writes. The
					 // checks against log with SCAMBIO '1' therefore see rows that this pass has
					 // already handled, plus any that already held 1.
					 case 7 :	        		    
				          punti = 1;		        				
				          dxc= 0;
				          molt = 0;		        			  
				          String Lo = "";
				          Lo = ri.getString("LOCATORE").trim();  
				          // A four-character locator gets "MM" appended before the distance is
				          // computed, so it names a sub-square inside that square.
				          if(Lo.length()==4){
					        	Lo =Lo + "MM";
					         }									   						    	
					   qrb = procGenerale.calcolaDistanza(variabiliGlobali.locContest, Lo); // calcolo qrb
					 	   					        			    	
					    queryS= "select count(*) as tot from log where SCAMBIO ='1' and DXCC = ?";
				        				         
				        // The first row for a DXCC scores 10 with DXCC_M 1. Rows in JT65, FT8 or
				        // FSK144 get no multiplier and insert nothing into molti.
				        if (contaRighe(con, queryS, ri.getString("DXCC").trim()) == 0){
				             if (ri.getString("MODO").trim().equals("JT65") || ri.getString("MODO").trim().equals("FT8") || ri.getString("MODO").trim().equals("FSK144")){				        				  
								   dxc=1;
								   molt = 0; 
								   punti=10;
								}else {		
		        		
				             		String querySql= "INSERT INTO molti (ID_PFX,MODO,LOCATORE) VALUES (?,?,?)";
	                                PreparedStatement stat = con.prepareStatement(querySql);
	                                stat.setString(1, ri.getString("DXCC").trim());
	                                stat.setString(2, ri.getString("MODO").trim());         		                     
	                                stat.setString(3, ri.getString("LOCATORE").substring(0,4));         		                     
	                                stat.executeUpdate();         		
	                                stat.close();							
								    dxc=1;
								    molt = 1; 
								    punti=10;	
		        			     } 		        		
				       } else{       
				        	    System.out.println(ri.getString("CALL"));
				        	    // For the three listed modes a repeat DXCC scores 10 only the
				        	    // first time in that mode, and 0 after.
				        	    if (ri.getString("MODO").trim().equals("JT65") || ri.getString("MODO").trim().equals("FT8") || ri.getString("MODO").trim().equals("FSK144")){			
		        			 		queryS= "select count(*) as tot from log where SCAMBIO ='1' and DXCC like ? AND MODO = ?";
					                if (contaRighe(con, queryS, ri.getString("DXCC").trim(), ri.getString("MODO").trim()) == 0){
							        		punti=10;	    	   
					        		    } else{					        		
							  	             punti=0;
					                 }
								   }else{	   
										// For other modes a repeat of the same CALL, MODO and
										// LOCATORE scores 0. Otherwise the row scores 1, or 10
										// with MOLT 1 if its DXCC is new to molti or its mode and
										// square pair is new.
										queryS= "select count(*) as tot from log where SCAMBIO = '1' and CALL like ? AND MODO = ? AND LOCATORE = ?";
											if (contaRighe(con, queryS, ri.getString("CALL").trim(), ri.getString("MODO").trim(), ri.getString("LOCATORE").trim()) == 0){
								              	 punti=1;	        			 				        		 				        				 
								              	 queryS=  "select count(*) as tot from molti where ID_PFX like ?"  ;
								                 if(contaRighe(con, queryS, ri.getString("DXCC").trim()) == 0){
								                     String querySql= "INSERT INTO molti (ID_PFX,MODO,LOCATORE) VALUES (?,?,?)";
								                     PreparedStatement stat = con.prepareStatement(querySql);
								                     stat.setString(1, ri.getString("DXCC").trim());
						                             stat.setString(2, ri.getString("MODO").trim());
							                         stat.setString(3, ri.getString("LOCATORE").substring(0,4));
							                         stat.executeUpdate();		        		
						                             stat.close();	        				          					
						                             molt=1;	        				        				  				        			 		
						                             punti=10;	        		
							                         }else    {    				        		          					
						                        	   queryS= "select count(*) as tot from molti where MODO = ? AND LOCATORE like ?";
									                   if(contaRighe(con, queryS, ri.getString("MODO").trim(), ri.getString("LOCATORE").trim().substring(0,4)) == 0){
										        			String querySql= "INSERT INTO molti (ID_PFX,MODO,LOCATORE) VALUES (?,?,?)";
										                  	PreparedStatement stat = con.prepareStatement(querySql);
										                   	stat.setString(1, ri.getString("DXCC").trim());
										                    stat.setString(2, ri.getString("MODO").trim());         		                     
										                    stat.setString(3, ri.getString("LOCATORE").substring(0,4));         		                     
										                    stat.executeUpdate();		        				
										                    stat.close();	        		
										                    molt=1;	        			 					        		  		
										                    punti=10;	        				}        				
									                   }	        			 				
											          } else{	
											           	 punti=0;	        				     			        				 										        				     
											        	 }
										}      		
									  }        			 				        			 					
								// Marking SCAMBIO 1 here is what makes the duplicate checks above
								// work for later rows of the same pass.
								sto.execute("UPDATE log SET PUNTI = '"+ punti + "', QRB = '" +qrb + "', MOLT = '" + molt + "', DXCC_M = '" +dxc+"', SCAMBIO = 1 WHERE ID =" + ri.getInt("ID"));								        									
		      			   break;
		        	   // A non-empty SCAMBIO doubles the distance, sets MOLT 1 and adds to the
		        	   // global totals. Example: qrb 150 stores PUNTI 300 and adds 1 to totMolt_12
		        	   // and 300 to totQrb_12.
		        	   case 8 :	
		        		   qrb = 0;
		        		   molt=0; 
		        		   int p_molt=0;
		        		   if(ri.getString("SCAMBIO").trim().length()!=0){
		        			   qrb = procGenerale.calcolaDistanza(variabiliGlobali.locContest, ri.getString("LOCATORE").trim()); // calcolo qrb
		        			   p_molt=qrb*2;
		        			   variabiliGlobali.totMolt_12 =variabiliGlobali.totMolt_12+1; 
		        			   variabiliGlobali.totQrb_12= variabiliGlobali.totQrb_12+ p_molt;
		        			   molt=1;
							   }else{ 
								qrb = procGenerale.calcolaDistanza(variabiliGlobali.locContest, ri.getString("LOCATORE").trim()); // calcolo qrb
								p_molt=qrb;
								  }  									     	
		        				
						           sto.execute("UPDATE log SET PUNTI = '"+ p_molt + "', QRB = '" +qrb + "', MOLT = '" + molt + "', DXCC_M = '" +molt+"' WHERE ID =" + ri.getInt("ID"));								        					
		        		break;        						        							      				      					   
		        	  case 3 :			        		                    
		        		  qrb = 0;
		        		  molt=0;		        				
		        		  if (ri.getString("DXCC").equals("I") || ri.getString("DXCC").equals("IS")){
		        			    qrb = procGenerale.calcolaDistanza(variabiliGlobali.locContest, ri.getString("LOCATORE").trim()); // calcolo qrb
			        		    if (!ri.getString("SCAMBIO").trim().equals("XX")   ){		        		    	 
		        			    		if (contaRighe(con, "select count(*) as tot from molti where COD_PV like ?", ri.getString("SCAMBIO").trim()) == 0){
		        			    			 String querySql= "INSERT INTO molti (ID_PFX,MODO,LOCATORE,COD_PV) VALUES (?,?,?,?)";
			                                    	PreparedStatement stat = con.prepareStatement(querySql);
			                                    	stat.setString(1, ri.getString("DXCC").trim());
			                                    	stat.setString(2, ri.getString("MODO").trim());
                                                    stat.setString(3, ri.getString("LOCATORE").trim());
                                                    stat.setString(4, ri.getString("SCAMBIO").trim());                                                                                                                    
			                                    	stat.executeUpdate();		        						                                   	
				                                    stat.close();	        			        			   
			        			        			 molt=1;	        				         			    				  
			        		    		}			        						        		    		
			        						}		        					sto.execute("UPDATE log SET PUNTI = '"+ qrb + "', QRB = '" +qrb + "', MOLT = '" + molt + "', DXCC_M = '" +molt+"' WHERE ID =" + ri.getInt("ID"));								        					
		                              	break;}				        
		        			   sto.execute("UPDATE log SET PUNTI = '"+ qrb + "', QRB = '" +qrb + "', MOLT = '" + molt + "', DXCC_M = '" +molt+"' WHERE ID =" + ri.getInt("ID"));								        					
		                       break;
		        	  case 2 :
		        		  int puntiSpec=0;
		        		  int idBonus=0;		             
		             		int totLocIac = contaRighe(con, "select count(*) as tot from molti where LOCATORE like ?", ri.getString("LOCATORE").trim().substring(0,4));
		             		
		        			 if (totLocIac == 0){
		        			     	if (ri.getString("DXCC").equals("I") || ri.getString("DXCC").equals("IS")){
		        			     		// The bonus PUNTI and its ID come from the punti_iac row
		        			     		// whose LOC matches the square.
		        			     		queryS= "select PUNTI,ID from punti_iac where LOC like ?" ;	
		        			     		PreparedStatement psa = con.prepareStatement(queryS);
		        			     		psa.setString(1, ri.getString("LOCATORE").trim().substring(0,4));
		        			     		ResultSet ra = psa.executeQuery();
		        			     		puntiSpec=ra.getInt("PUNTI");
		        			     		idBonus=ra.getInt("ID");
		        			     		ra.close();
		        			     		psa.close();
		        				     }
		        			     	String querySql= "INSERT INTO molti (ID_PFX,MODO,ID_IAC,LOCATORE) VALUES (?,?,?,?)";
		        				   eseguiAggiornamento(con, querySql, ri.getString("DXCC").trim(), ri.getString("MODO").trim(), String.valueOf(idBonus), ri.getString("LOCATORE").trim().substring(0,4));
		        				   molt=1;	        					
		        				  }	
		        			  qrb = procGenerale.calcolaDistanza(variabiliGlobali.locContest, ri.getString("LOCATORE").trim()); 
		        			  puntiSpec=puntiSpec+qrb;
							   sto.execute("UPDATE log SET PUNTI = '"+ puntiSpec + "', QRB = '" +qrb + "', MOLT = '" + molt + "', DXCC_M = '" +molt+"' WHERE ID =" + ri.getInt("ID"));								        					
			        		break;
			          // Same rule as case 12: one multiplier per new DXCC, with PUNTI equal to
			          // qrb.
			          case 1 :	        		    
		        		   qrb = procGenerale.calcolaDistanza(variabiliGlobali.locContest, ri.getString("LOCATORE").trim()); // calcolo qrb
		        			 queryS= "select count(*) as tot from molti where ID_PFX like ?"  ;
		        					if(contaRighe(con, queryS, ri.getString("DXCC").trim()) == 0) {
										String querySql= "INSERT INTO molti (ID_PFX,MODO,LOCATORE) VALUES (?,?,?)";
									   eseguiAggiornamento(con, querySql, ri.getString("DXCC").trim(), ri.getString("MODO").trim(), ri.getString("LOCATORE").trim());
									   molt=1;	        					
		        					}	        			 				
						            sto.execute("UPDATE log SET PUNTI = '"+ qrb + "', QRB = '" +qrb + "', MOLT = '" + molt + "', DXCC_M = '" +molt+"' WHERE ID =" + ri.getInt("ID"));								        					
							break;
			          case 4 :
		        		   qrb = procGenerale.calcolaDistanza(variabiliGlobali.locContest, ri.getString("LOCATORE").trim()); // calcolo qrb
		        		   if (!ri.getString("DXCC").equals("I") && !ri.getString("DXCC").equals("IS")){
		        			   punti=1;
		        			   molt=0;
		        		   }else if (ri.getString("DXCC").equals("IS")){
		        			   punti=10;
		        			   molt=0;
		        		   }else if (ri.getString("SCAMBIO").equals("1")){
		        			   punti=10;
		        			   molt=1;
		        		   }else{
		        			   punti=procGenerale.calcolaPuntiLazio(ri.getString("CALL"));
		        			   molt=0;
		        		   }
		        		   // molt is written into SCAMBIO, not MOLT. Rows in the third tier keep
		        		   // "1" and all others become "0", so a rerun puts each row back in the
		        		   // same tier.
		        		   sto.execute("UPDATE log SET PUNTI = '"+ punti + "', QRB = '" +qrb + "', SCAMBIO = '" + molt + "' WHERE ID =" + ri.getInt("ID"));
		        		   break;
		        		   // FREQ is parsed from text. 432 and 1296 multiply the distance by 4 and
		        		   // every other value by 10. Example: qrb 123 at 432 gives 492.
		        		   case 70 :					        		   
				        		   if (Integer.parseInt(ri.getString("FREQ").trim())!=432 && Integer.parseInt(ri.getString("FREQ").trim())!=1296){
				        			    qrb = procGenerale.calcolaDistanza(variabiliGlobali.locContest, ri.getString("LOCATORE").trim()); // calcolo qrb
						        		punti=qrb*10;
				        		   }else{
				        			   qrb = procGenerale.calcolaDistanza(variabiliGlobali.locContest, ri.getString("LOCATORE").trim()); // calcolo qrb
						        		punti=qrb*4;
				        		   }			        						        		   
				        		   // An empty SCAMBIO halves the points, rounding up. Example: 492
				        		   // becomes 246.
				        		   if(ri.getString("SCAMBIO").trim().length()==0){
				        			   punti= (int) Math.ceil(punti/2.0);
				        		   }
									sto.execute("UPDATE log SET PUNTI = '"+ punti + "', QRB = '" +qrb + "' WHERE ID =" + ri.getInt("ID"));								        					
						        	break;
		        		   // Like case 2, but the key is the square together with FREQ, stored in
		        		   // ID_LOC, so the bonus and the multiplier can repeat on each FREQ.
		        		   case 51 :
		        			   int puntiSpe=0;
		        			   int idBonu=0;
		        			   if (contaRighe(con, "select count(*) as tot from molti where LOCATORE like ? and ID_LOC = ?", ri.getString("LOCATORE").trim().substring(0,4), ri.getInt("FREQ")) == 0){
		        				   if (ri.getString("DXCC").equals("I") || ri.getString("DXCC").equals("IS")){
		        					   queryS= "select PUNTI,ID from punti_iac where LOC like ?" ;
		        					   PreparedStatement psa = con.prepareStatement(queryS);
		        					   psa.setString(1, ri.getString("LOCATORE").trim().substring(0,4));
		        					   ResultSet ra = psa.executeQuery();
		        					   puntiSpe=ra.getInt("PUNTI");
		        					   idBonu=ra.getInt("ID");
		        					   ra.close();
		        					   psa.close();
		        				   }
		        				   String querySql= "INSERT INTO molti (ID_PFX,MODO,ID_LOC,ID_IAC,LOCATORE) VALUES (?,?,?,?,?)";
		        				   eseguiAggiornamento(con, querySql, ri.getString("DXCC").trim(), ri.getString("MODO").trim(), String.valueOf(ri.getInt("FREQ")), String.valueOf(idBonu), ri.getString("LOCATORE").trim().substring(0,4));
		        				   molt=1;
		        			   }
		        			   qrb = procGenerale.calcolaDistanza(variabiliGlobali.locContest, ri.getString("LOCATORE").trim()); // calcolo qrb
		        			   puntiSpe=puntiSpe+qrb;
		        			   sto.execute("UPDATE log SET PUNTI = '"+ puntiSpe + "', QRB = '" +qrb + "', MOLT = '" + molt + "', DXCC_M = '" +molt+"' WHERE ID =" + ri.getInt("ID"));
		        			   break;
		        		   // One multiplier per new DXCC. A SCAMBIO longer than one character
		        		   // doubles the distance. Example: qrb 220 with SCAMBIO "AB" gives 440.
		        		   case 52 :
		        			   if (contaRighe(con, "select count(*) as tot from molti where ID_PFX like ?", ri.getString("DXCC").trim()) == 0){
		        				   String querySql= "INSERT INTO molti (ID_PFX,MODO,LOCATORE) VALUES (?,?,?)";
		        				   eseguiAggiornamento(con, querySql, ri.getString("DXCC").trim(), ri.getString("MODO").trim(), ri.getString("LOCATORE").trim());
		        				   molt=1;
		        			   }
		        			   qrb = procGenerale.calcolaDistanza(variabiliGlobali.locContest, ri.getString("LOCATORE").trim()); // calcolo qrb
		        			   if(ri.getString("SCAMBIO").trim().length()>1){punti=qrb*2;}else{punti=qrb;}
		        			   sto.execute("UPDATE log SET PUNTI = '"+ punti + "', QRB = '" +qrb + "', MOLT = '" + molt + "', DXCC_M = '" +molt+"' WHERE ID =" + ri.getInt("ID"));
		        			   break;
		        		   case 53 :
		        			   qrb = 0;
		        			   punti=qrb;
		        			   if (ri.getString("DXCC").equals("I") || ri.getString("DXCC").equals("IS")){
		        				   qrb = procGenerale.calcolaDistanza(variabiliGlobali.locContest, ri.getString("LOCATORE").trim()); // calcolo qrb
		        				   punti=qrb;
		        				   if (!ri.getString("SCAMBIO").trim().equals("XX")   ){
		        					   if (contaRighe(con, "select count(*) as tot from molti where COD_PV like ? and ID_LOC = ?", ri.getString("SCAMBIO").trim(), ri.getInt("FREQ")) == 0){
		        						   String querySql= "INSERT INTO molti (ID_PFX,ID_LOC,LOCATORE,COD_PV) VALUES (?,?,?,?)";
		        						   PreparedStatement stat = con.prepareStatement(querySql);
		        						   stat.setString(1, ri.getString("DXCC").trim());
		        						   stat.setInt(2, ri.getInt("FREQ"));
		        						   stat.setString(3, ri.getString("LOCATORE").trim());
		        						   stat.setString(4, ri.getString("SCAMBIO").trim());
		        						   stat.executeUpdate();
		        						   stat.close();
		        						   molt=1;
		        					   }
		        					   // Example: qrb 90 at FREQ 10000 stores PUNTI 360. A FREQ
		        					   // not in the list keeps PUNTI equal to qrb.
		        					   switch (ri.getInt("FREQ")){
		        						   case 2320:punti=qrb*2;break;
		        						   case 5760:punti=qrb*3;  break;
		        						   case 10000:punti=qrb*4;break;
		        						   case 24000:punti=qrb*5;  break;
		        						   case 47000:punti=qrb*6;  break;
		        						   default:punti = qrb;break;
		        					   }
		        				   }
		        			   }
		        			   sto.execute("UPDATE log SET PUNTI = '"+ punti + "', QRB = '" +qrb + "', MOLT = '" + molt + "', DXCC_M = '" +molt+"' WHERE ID =" + ri.getInt("ID"));
		        			   break;
		        		   // No multiplier tracking, so MOLT and DXCC_M are stored as 0. Note that
		        		   // this table differs from case 53: 10000 gives times 1 and 47000 gives
		        		   // times 10.
		        		   case 54 : 
					        		   molt=0; 		
					        		   qrb = 0;					        		 
					        		   punti=qrb;		        		
					        		   qrb = procGenerale.calcolaDistanza(variabiliGlobali.locContest, ri.getString("LOCATORE").trim()); // calcolo qrb
					        		   punti=qrb;	        		
					        		   switch (ri.getInt("FREQ")){
						        			case 10000:punti=qrb*1;break;						        			
						            		case 2320:punti=qrb*2;break;
						        			case 5760:punti=qrb*3;  break;
						        			case 24000:punti=qrb*5;  break;
						        			case 47000:punti=qrb*10;  break;
						        			default:punti = qrb;break;  
						        		}	        		
					        		sto.execute("UPDATE log SET PUNTI = '"+ punti + "', QRB = '" +qrb + "', MOLT = '" + molt + "', DXCC_M = '" +molt+"' WHERE ID =" + ri.getInt("ID"));								        					
									break;	    
		        		   case 55 :			        		   
			        		   punti=0;	        				   
			        		   dxc=0;	        				   		        				   
			        		   molt=0; 		  
			        		   qrb = 0;
				        	   qrb = procGenerale.calcolaDistanza(variabiliGlobali.locContest, ri.getString("LOCATORE").trim()); // calcolo qrb
				        		  queryS=  "select count(*) as tot from molti where ID_PFX like ?"  ;
				        		  if (contaRighe(con, queryS, ri.getString("DXCC").trim()) == 0){
												String querySql= "INSERT INTO molti (ID_PFX,MODO,COD_PV) VALUES (?,?,?)";
							                  	PreparedStatement stat = con.prepareStatement(querySql);
							                   	stat.setString(1, ri.getString("DXCC").trim());
							                    stat.setString(2, ri.getString("MODO").trim());         		                     
							                    stat.setString(3, ri.getString("SCAMBIO").trim());         		                     
							                    stat.executeUpdate();		        				
							                    stat.close();	        		
		        			  			   dxc=1;		        			  			
		        			  			   if(ri.getString("DXCC").trim().equals("I") || ri.getString("DXCC").trim().equals("IS")){molt=2;}else{molt=1;}			        			 		
				        		   } else {		        				
				        			   if(ri.getString("DXCC").trim().equals("I") || ri.getString("DXCC").trim().equals("IS")) {							    			
					        			  if( contaRighe(con, "select count(*) as tot from molti where MODO = ? AND COD_PV = ?", ri.getString("MODO").trim(), ri.getString("SCAMBIO").trim()) == 0){
				        			 				String querySql= "INSERT INTO molti (ID_PFX,MODO,COD_PV) VALUES (?,?,?)";
				                                  	PreparedStatement stat = con.prepareStatement(querySql);
				                                  	stat.setString(1, ri.getString("DXCC").trim());
				                                  	stat.setString(2, ri.getString("MODO").trim());		                                 
				                                  	stat.setString(3, ri.getString("SCAMBIO").trim());		                                 
				                                  	stat.executeUpdate();		        						                                	
					                                stat.close();		        		
					                                molt=1;	        			 					  
					        			  }
		  						   }					        			 						        			 		
				        	   }
				        	   // Same multiplier table as case 53, but applied to every row.
				        	   // Example: qrb 100 at 5760 gives 300.
				        	   switch (ri.getInt("FREQ")){
					        			case 10000:punti=qrb*4;break;						        			
					            		case 2320:punti=qrb*2;break;
					        			case 5760:punti=qrb*3;  break;
					        			case 24000:punti=qrb*5;  break;
					        			case 47000:punti=qrb*6;  break;
					        			default:punti = qrb;break;  
					        		}		
		        			  sto.execute("UPDATE log SET PUNTI = '"+ punti + "', QRB = '" +qrb + "', MOLT = '" + molt + "', DXCC_M = '" +dxc+"' WHERE ID =" + ri.getInt("ID"));								        					
		        			  break;
		        		   // Every row scores 1 with QRB stored as 1. One multiplier per new DXCC.
		        		   case 100 :
		        			   if (contaRighe(con, "select count(*) as tot from molti where ID_PFX like ?", ri.getString("DXCC").trim()) == 0){
		        				   String ySql= "INSERT INTO molti (ID_PFX,MODO,LOCATORE) VALUES (?,?,?)";
		        				   eseguiAggiornamento(con, ySql, ri.getString("DXCC").trim(), ri.getString("MODO").trim(), ri.getString("LOCATORE").trim());
		        				   molt=1;
		        			   }
		        			   qrb = 1;
		        			   sto.execute("UPDATE log SET PUNTI = '"+ qrb + "', QRB = '" +qrb + "', MOLT = '" + molt + "', DXCC_M = '" +molt+"' WHERE ID =" + ri.getInt("ID"));
		        			   break;
		        		   default:
		        			   break;
	      			   }		        		
		        	   // x feeds barraPr.setValue at the top of the next iteration, so the bar
		        	   // lags one row behind the row count.
		        	   x++;
		        	// Adds 10 ms per row, so 1000 rows take at least 10 seconds longer.
		        	try { Thread.sleep(10); } catch (InterruptedException e) {}
     	        	} 
		        		
		        	// These sums cover every log row, not only the PUNTI > 0 rows scored above.
		        	if(variabiliGlobali.tipoContest==6){
		        		        		    	        								 
		        		    // For tipoContest 6, totals are kept separately for FREQ 432 and FREQ
		        		    // 1296.
		        		    ri  = sto.executeQuery("select sum(PUNTI) as tot,sum(MOLT) as totM, sum(QRB) as totQ , sum(DXCC_M) as totDxcc from log where FREQ = 432");    								 
							variabiliGlobali.totQrb_432 = ri.getInt("totQ");
							variabiliGlobali.totPunti_432 = ri.getInt("tot");
							variabiliGlobali.totDxcc = ri.getInt("totDxcc");
							variabiliGlobali.totMolt_432 = ri.getInt("totM");
							ri  = sto.executeQuery("select sum(PUNTI) as tot,sum(MOLT) as totM, sum(QRB) as totQ , sum(DXCC_M) as totDxcc from log where FREQ = 1296");    								 
							variabiliGlobali.totQrb_12 = ri.getInt("totQ");
							variabiliGlobali.totPunti_12 = ri.getInt("tot");
							// totDxcc is overwritten here, so it ends as the FREQ 1296 sum and not
							// the total of both.
							variabiliGlobali.totDxcc = ri.getInt("totDxcc");
							variabiliGlobali.totMolt_12 = ri.getInt("totM");
		        	}else{		        		
		        		  // Every other tipoContest gets one set of totals across the whole log.
		        		  ri  = sto.executeQuery("select sum(PUNTI) as tot,sum(MOLT) as totM, sum(QRB) as totQ , sum(DXCC_M) as totDxcc from log");    								 
						  variabiliGlobali.totQrb = ri.getInt("totQ");
						  variabiliGlobali.totPunti = ri.getInt("tot");
						  variabiliGlobali.totDxcc = ri.getInt("totDxcc");
						  variabiliGlobali.totMolt = ri.getInt("totM");
				    } 		               				        	     					       				
       				sto.close();
					st.close();
					con.close(); 
        		}
        		catch(Exception er){
        			// Any exception that escapes a case, such as a short LOCATORE or a non-numeric
        			// FREQ, ends the whole pass here after a message box. Rows already updated
        			// keep their new values.
        			msgBox.boxInfo(er.getMessage(), er.getClass().getName());
        		} finally {
        			gestione_db.chiudi(con);
        			btnStop.setEnabled(true);
        			btnStop.setVisible(true);
        		}			        	
        		//fine function	
		         }
		      } );
		      // Returns as soon as the thread starts. The pass finishes in the background while
		      // the modal dialog stays open.
		      t.start();	        	
		}
	}
