package jallavan;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

public class gestione_db {

									
							/**
							 * 
							 * Metodo: esportaAdi
							 * 
							 * Scelta:
							 * Esportazione in formato ADI
							 * 
							 */		
							public static void esportaAdi() throws IOException
							{
								String tmp=null;
								int risp=msgBox.boxQuestion("Il file adif sarà salvato in root.\n Vuoi cambiare destinazione?","Esporta ADI");
								String nomeFile = variabiliGlobali.nomeDbLog.substring(0, variabiliGlobali.nomeDbLog.length()-3);
								if(risp==0)//Vuoi cambiare la destinazione del file
									{									
									String percorso=selezionaPercorso();
									if(percorso!=null)
										nomeFile=percorso + File.separator + nomeFile;
									}							
								try
								{	
									File f=new File(nomeFile + ".adi");
									if(f.exists())
										f.delete();
									
									FileOutputStream fos = new FileOutputStream(nomeFile+".adi",true);
									PrintWriter scrivi = new PrintWriter(fos);
									String testa="ADI Export from JContestLogHQB "+ variabiliGlobali.release + "\r\n";
									testa=testa +"<PROGRAMID:14>JContestLogHQB\r\n";
									testa=testa +"<PROGRAMVERSION:5>"+ variabiliGlobali.release + "\r\n";
									testa=testa +"<EOH>\r\n";
									try {
										Class.forName("org.sqlite.JDBC");
										Connection con = DriverManager.getConnection("jdbc:sqlite:"+variabiliGlobali.path + variabiliGlobali.nomeDbLog);	
										Statement st = con.createStatement();		 
										ResultSet ri=st.executeQuery("select * from log order by id");
										String temp="";
										while(ri.next())
										{	tmp = ri.getString("CALL").trim();
											temp="<CALL:" + Integer.toString(tmp.length()) + ">" + tmp + " ";
											String rigaAdif=temp;
											
											tmp=ri.getString("DATA");
											tmp=dataAdif(tmp);
											temp="<QSO_DATE:8>" + tmp + " ";
											rigaAdif=rigaAdif + temp;
											
											String[] tt=ri.getString("ORA").split(":");
											if(tt[0].length()==1)
												tt[0]="0" + tt[0];
											tmp=tt[0] + tt[1];
											rigaAdif=rigaAdif +"<TIME_ON:4>" + tmp + " ";									
																	
											tmp=ri.getString("MODO").trim(); //SSB, CW, ATV, RTTY, PSK31, DIG(JT65, FT8 or RTTY) 
											
											if(tmp.equals("SSB"))
												rigaAdif=rigaAdif +"<MODE:" + Integer.toString(tmp.length()) + ">" + tmp + " ";
											else if(tmp.equals("CW"))
												rigaAdif=rigaAdif +"<MODE:" + Integer.toString(tmp.length()) + ">" + tmp + " ";
											else if(tmp.equals("ATV"))
												rigaAdif=rigaAdif +"<MODE:" + Integer.toString(tmp.length()) + ">" + tmp + " ";
											else if(tmp.equals("SSB/CW"))
												rigaAdif=rigaAdif +"<MODE:3>SSB ";
											else if(tmp.equals("CW/SSB"))
												rigaAdif=rigaAdif +"<MODE:2>CW ";
											else if(tmp.equals("RTTY"))
												rigaAdif=rigaAdif +"<MODE:" + Integer.toString(tmp.length()) + ">" + tmp + " ";
											else if(tmp.equals("PSK31"))
												rigaAdif=rigaAdif +"<MODE:" + Integer.toString(tmp.length()) + ">" + tmp + " ";
											else if(tmp.equals("JT6"))
												rigaAdif=rigaAdif +"<MODE:" + Integer.toString(tmp.length()) + ">" + tmp + " ";
											else if(tmp.equals("JT65"))
												rigaAdif=rigaAdif +"<MODE:" + Integer.toString(tmp.length()) + ">" + tmp + " ";
											else if(tmp.equals("FT8"))
												rigaAdif=rigaAdif +"<MODE:" + Integer.toString(tmp.length()) + ">" + tmp + " ";
											else if(tmp.equals("DIG"))
												{
												if(ri.getString("NOTE")!=null)
													{
														String tm=ri.getString("NOTE").trim();
														if(tm.equals("JT65"))
														{
															tmp="JT65";
															rigaAdif=rigaAdif +"<MODE:" + Integer.toString(tmp.length()) + ">" + tmp + " ";
														}
														else if(tm.equals("FT8"))
														{
															tmp="FT8";
															rigaAdif=rigaAdif +"<MODE:" + Integer.toString(tmp.length()) + ">" + tmp + " ";
														}
														else
														{
															tmp="RTTY";
															rigaAdif=rigaAdif +"<MODE:" + Integer.toString(tmp.length()) + ">" + tmp + " ";
														}
													}
												else
													{
													tmp="RTTY";
													rigaAdif=rigaAdif +"<MODE:" + Integer.toString(tmp.length()) + ">" + tmp + " ";
													}
												}
											else
												{
												tmp="RTTY";
												rigaAdif=rigaAdif +"<MODE:" + Integer.toString(tmp.length()) + ">" + tmp + " ";
												}
																				
											int freqEdi=ri.getInt("FREQ");	
											switch(freqEdi)
											{
												case 50:
													tmp="6M";
													break;
												case 70:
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
											rigaAdif=rigaAdif + "<BAND:" + Integer.toString(tmp.length()) + ">" + tmp + " ";
											tmp=ri.getString("RST_TX").trim();
											rigaAdif=rigaAdif +"<RST_SENT:" + Integer.toString(tmp.length()) + ">" +  tmp + " ";
											tmp=ri.getString("RST_RX").trim();
											rigaAdif=rigaAdif +"<RST_RCVD:" + Integer.toString(tmp.length()) + ">" +  tmp + " ";
											tmp=ri.getString("SERIALE").trim();
											rigaAdif=rigaAdif +"<STX:" + Integer.toString(tmp.length()) + ">" +  tmp + " ";
											tmp=ri.getString("PROG").trim();
											rigaAdif=rigaAdif +"<SRX:" + Integer.toString(tmp.length()) + ">" +  tmp + " ";											
											tmp=ri.getString("SERIALE").trim() + "/" + ri.getString("PROG").trim();
											if(ri.getString("SCAMBIO")!=null)
												tmp=tmp + "/" + ri.getString("SCAMBIO").trim();	
											if(ri.getString("NOTE")!=null)
												tmp=tmp + " / " + ri.getString("NOTE").trim();
											rigaAdif=rigaAdif +"<COMMENTS:" + Integer.toString(tmp.length()) + ">" +  tmp + " ";	
											tmp=ri.getString("LOCATORE").trim();	
											if(tmp.length()>0)
												rigaAdif=rigaAdif +"<GRIDSQUARE:" + Integer.toString(tmp.length()) + ">" + tmp + " ";	
											tmp=Integer.toString(ri.getInt("PUNTI"));	
											rigaAdif=rigaAdif +"<POINT:" + Integer.toString(tmp.length()) + ">" + tmp + " ";
											tmp=variabiliGlobali.locContest;
											rigaAdif=rigaAdif +"<MY_GRIDSQUARE:" + Integer.toString(tmp.length()) + ">" + tmp + " ";	
											rigaAdif=rigaAdif + "<EOR>";
											testa=testa + rigaAdif + "\r\n";											
										}
										ri.close();
										st.close();
										con.close();
									}
									catch(Exception e){
										if(e.getMessage()!=null)
											msgBox.boxInfo(e.getMessage(),e.getClass().getName());}																
									scrivi.append(testa);
									scrivi.close();
								}
								catch(IOException e)
								{
									if(e.getMessage()!=null)
										msgBox.boxInfo(e.getMessage(),e.getClass().getName());
									}
							}
	
							
							/**
							 * 
							 * Metodo: leggiFileAdi
							 * 
							 * Scelta:
							 * Leggi
							 * file .adi
						    * e salva i QSO
							 * nel log
							 */	
							public static void leggiFileAdi(String pathFile) throws IOException
							{					
								try
								{	   
									File name = new File(pathFile);
		
									BufferedReader input =  new BufferedReader(new FileReader(name));
									StringBuffer buf=new StringBuffer();
									String tt;
									int fi=0,i=0,dp=0;
									int fl=0;
									String c="";
									while ((tt = input.readLine()) != null) {
										buf.append(tt);
									    }
						    		input.close();
						    		String ttp=buf.toString().trim();
									ttp=ttp.toUpperCase();
									i=ttp.indexOf("<EOH>");
									String temp=ttp.substring(i+5);
									temp=temp.trim();
									while(temp.length()>5)
									{
										fl=0;
										fi=temp.indexOf("<EOR>");
										String te= temp.trim().substring(0,fi);
										temp=temp.substring(fi+5);
										i=te.indexOf("<CALL");	
										c=te.substring(i);
										i=c.indexOf("<CALL");
										fi=c.indexOf(">");
										i=fi+1+Integer.parseInt(c.substring(i+6,fi));
										String callQso=c.substring(fi+1,i);
										variabiliGlobali.dxcc=trovaDxcc(callQso);
										i=te.indexOf("<QSO_DATE");	
										c=te.substring(i);
										fi=c.indexOf(">")+i;
										String dataQso=te.substring(fi+1,fi+1+8);
										dataQso=dataQso.substring(6) + "/" + dataQso.substring(4,6) + "/" + dataQso.substring(0,4);
										//<TIME_ON:4>1726 
										i=te.indexOf("<TIME_ON");	
										c=te.substring(i);
										System.out.println(c);
										i=c.indexOf("<TIME_ON");
										fi=c.indexOf(">");
										i=Integer.parseInt(c.substring(i+9,fi));
										String oraQso=c.substring(fi+1,fi+1+i);
										if(oraQso.trim().length()>4)
											oraQso=oraQso.substring(0,2) + ":" + oraQso.substring(2,4); 
										else
											oraQso=oraQso.substring(0,2) + ":" + oraQso.substring(2); 
										
										String banda="";
											
										i=te.indexOf("<BAND");
										if(i>0)
										{
										c=te.substring(i);
										i=c.indexOf("<BAND");
										fi=c.indexOf(">");
										i=Integer.parseInt(c.substring(i+6,fi));
										banda=c.substring(fi+1,fi+1+i);
										banda=convertiBanda(banda);
										}
										else
											banda=Integer.toString(variabiliGlobali.freqContest);
										
										i=te.indexOf("<MODE");
										c=te.substring(i);
										i=c.indexOf("<MODE");
										fi=c.indexOf(">");
										i=Integer.parseInt(c.substring(i+6,fi));
										String modo=c.substring(fi+1,fi+1+i);
										if(variabiliGlobali.tipoContest==7)
										{
											if(modo.equals("SSB"))
												modo="SSB";
											else
												if(modo.equals("CW"))
													modo="CW";
												else
													modo="FT8";
										}
										//<RST_SENT:2>59 
										i=te.indexOf("<RST_SENT");
										c=te.substring(i);
										i=c.indexOf("<RST_SENT");
										fi=c.indexOf(">");
										i=Integer.parseInt(c.substring(i+10,fi));
										String rstSend=c.substring(fi+1,fi+1+i);
										//<RST_RCVD:2>59
										i=te.indexOf("<RST_RCVD");
										c=te.substring(i);
										i=c.indexOf("<RST_RCVD");
										fi=c.indexOf(">");
										i=Integer.parseInt(c.substring(i+10,fi));
										String rstRcvd=c.substring(fi+1,fi+1+i);
										//<COMMENTS:14>1 59 01 / TO
										String coments="";
										i=te.indexOf("<COMMENTS");
										if(i>0)
											{
											c=te.substring(i);
											i=c.indexOf("<COMMENTS");
											fi=c.indexOf(">");
											i=Integer.parseInt(c.substring(i+10,fi));
											coments=c.substring(fi+1,fi+1+i);
											}
										String sca="0";										
											if(coments.length()>0)
											{
											String [] scambio=coments.split("/");
											if(scambio.length>2)
												sca=scambio[2].trim();
											}
											String sRx = "1";
											i=te.indexOf("<SRX");
											if(i > 0)
												{
												c=te.substring(i);
												i=c.indexOf("<SRX");
												fi=c.indexOf(">");
												dp=c.indexOf(":");
												i=Integer.parseInt(c.substring(i+dp+1,fi));
												if(i>0)
													sRx=c.substring(fi+1,fi+1+i);
												}

												//<GRIDSQUARE:6>JN48om
												
										i=te.indexOf("<GRIDSQUARE");
										String gridSq="";
										if(i>0)
											{
											i=te.indexOf("<GRIDSQUARE");
											c=te.substring(i);
											i=c.indexOf("<GRIDSQUARE");
											fi=c.indexOf(">");
											i=Integer.parseInt(c.substring(i+12,fi));
											if(i>0)
											{
												gridSq=c.substring(fi+1,fi+1+i);
												if(gridSq.length() < 6)
													gridSq = gridSq.substring(0, 4) + "MM";
												if(procGenerale.verificaLocatore(gridSq)!=0)
													fl=1;	
												}
											else
												fl=1;
											}
										else
											gridSq = variabiliGlobali.locContest;
										//Controllo validità dati
										if(fl!=1)								
										{
										String rigaQso=Integer.toString(variabiliGlobali.serialeContest) + ";";
										rigaQso=rigaQso + dataQso + ";" + oraQso;
										rigaQso=rigaQso + ";" + banda + ";" + modo;
										rigaQso=rigaQso + ";" + callQso + ";" + rstSend;
										rigaQso=rigaQso + ";" + rstRcvd + ";" + sRx;
										rigaQso=rigaQso + ";" + gridSq + ";" + variabiliGlobali.dxcc + ";"+sca +";0;0";
										salvaDati(rigaQso);
										scriviSeriale();
										}
									}
									
									
								}
							catch (Exception e) 
							{
								if(e.getMessage()!=null)
									System.err.println(e.getClass().getName() + " : " +  e.getMessage()) ; 
								}
							}
						
							
							
							
							
							
							
							
							
							/**
							 * 
							 * Metodo: leggiFileEdi
							 * 
							 * Scelta:
							 * Leggi
							 * file EDI
						    * e salva i QSO
							 * nel log
							 */	
							public static void leggiFileEdi(String pathFile) throws IOException
							{					
								try
								{	
									File name = new File(pathFile);
		
									BufferedReader input =  new BufferedReader(new FileReader(name));
									String tt;
									String ty ="@";
									int a=0,i=0;
									int fl=0;
									while ((tt = input.readLine()) != null) {
										if(fl==0)
											{
											if(tt.length()>11)
												if(tt.substring(0,11).equals("[QSORecords"))
												{
												fl=1;
												}
											}
										else
											{
											if(!tt.substring(0,4).equals("[END"))
												{
												ty=ty + tt + "@";
												i++;
												}
											}
									    }
						    		input.close();
						    		ty=ty.substring(1);
						    		String[] dati=ty.split("@");
						    		for(a=0;a<dati.length;a++)
						    		{
						    			fl=0;
						    			String[] da=dati[a].split(";");
						    			// data (6): aammgg
						    			// ora (4): hhmm
						    			String callQso=da[2];
						    			variabiliGlobali.dxcc=trovaDxcc(callQso);
						    			String dataQso=da[0];						    			
						    			dataQso=dataQso.substring(4) + "/" + dataQso.substring(2,4) + "/20" + dataQso.substring(0,2);
						    			String oraQso=da[1];
										oraQso=oraQso.substring(0,2) + ":" + oraQso.substring(2); 
										String banda=Integer.toString(variabiliGlobali.freqContest);
										String modo="SSB";
										String rstRcvd="599";
										String rstSend="599";
										i=Integer.parseInt(da[3]);
										switch(i)
										{
										case 1:										
											modo="SSB";
											rstRcvd=da[6];
											rstSend=da[4];
											break;
										case 2:
											modo="CW";
											rstRcvd=da[6];
											rstSend=da[4];
											break;
										case 3:
											modo="SSB/CW";
											rstRcvd=da[6];
											rstSend=da[4];
											break;
										case 4:
											modo="CW/SSB";
											rstRcvd=da[6];
											rstSend=da[4];
											break;
										case 7:
											modo="RTTY";
											rstRcvd=da[6];
											rstSend=da[4];
											break;
										case 9:
											modo="ATV";
											rstRcvd=da[6];
											rstSend=da[4];
											break;
										}
										String serRx = da[7];
										String Sca = da[8];
										String gridSq=da[9];
										
										if(gridSq.length() < 6)
											gridSq = gridSq.substring(0, 4) + "MM";
										procGenerale.verificaLocatore(gridSq);
										
										//Controllo validità dati
										if(fl!=1)								
										{
										String rigaQso=Integer.toString(variabiliGlobali.serialeContest) + ";";
										rigaQso=rigaQso + dataQso + ";" + oraQso;
										rigaQso=rigaQso + ";" + banda + ";" + modo;
										rigaQso=rigaQso + ";" + callQso + ";" + rstSend;
										rigaQso=rigaQso + ";" + rstRcvd + ";" + serRx;
										rigaQso=rigaQso + ";" + gridSq + ";" + variabiliGlobali.dxcc + ";"+Sca +";0;0";
										salvaDati(rigaQso);
										scriviSeriale();
										}						    			
						    		}
									
								}
							catch (Exception e) 
							{
								if(e.getMessage()!=null)
									System.err.println(e.getClass().getName() + " : " +  e.getMessage()) ; 
								}
							}
						
														
							
			
}
