package jallavan;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.io.File;
import java.io.IOException;
import java.util.Timer;

import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

// Main window of the contest logger: menu bar construction, the menu action listeners,
// and the audio and FT8 options.
// Members used here but declared elsewhere in the class:
//   public Process proc
//   private mappaIac fmB
//   protected class ImportaEdiActionListener implements ActionListener
//   protected class RicaLogActionListener implements ActionListener
//   protected class RicaDxccActionListener implements ActionListener
//   protected class AboutActionListener implements ActionListener
//   protected class TastiActionListener implements ActionListener
//   protected class SendDeclaredOnLine implements ActionListener
//   protected class ApriInfoActionListener implements ActionListener
//   protected class EsportaEdiActionListener implements ActionListener
//   protected class ApriActionListener implements ActionListener
//   protected class NuovoActionListener implements ActionListener
//   protected class CancellaActionListener implements ActionListener
//   protected class ListaActionListener implements ActionListener
//   protected class ListaDxccActionListener implements ActionListener
//   protected class ExitActionListener implements ActionListener
//   public void aggiornaRiepilogo()
//   public void inizializzaMaschera()
//   private int settaEtichetteListaMolti()
@SuppressWarnings("serial")
public class formPrincipale extends JFrame{

	public JTextField  txtData,txtOra;
	private JTextField  txtCall;	
	private JLabel lbProgressivo;
	private JLabel lbInfoAudio;
	private DefaultListModel modListMolt;
	private DefaultTableModel mod;
	private Timer t;
	private JMenuItem importaAdif,importaEdi,esportaEdi;
	private JMenu menuImporta;
	private JMenuItem sendDeclared;
	public JMenuItem iacBonus;
	private JCheckBoxMenuItem noloca,noRicloca,locParziale;
	public static JCheckBoxMenuItem registraQso;
	public static JRadioButtonMenuItem audioSingolo,audioContinuo;
	public static JRadioButtonMenuItem abilitaJtdx,abilitaWsjt;
	public static JMenu abilitaMenuFt8;
	private int idMod;
	
	public registraQso regi = new registraQso();
	
	protected class ClusterActionListener implements ActionListener {
  		public void actionPerformed(ActionEvent e) {
  			try {
  			      String[] cmd = new String[3];
  			      cmd[0] = "cmd.exe";
  			      cmd[1] = "/C";
  			      cmd[2] = "java -jar JClusterHqb.jar";
  			      Runtime rt = Runtime.getRuntime();
                proc = rt.exec(cmd);
		 
            } catch (IOException e1) {

              e1.printStackTrace();
            }
        }
	}	
	protected class ChatActionListener implements ActionListener {
  		public void actionPerformed(ActionEvent e) {
  			try {
  			      String[] cmd = new String[3];
  			      cmd[0] = "cmd.exe";
  			      cmd[1] = "/C";
  			      cmd[2] = "java -jar JChatHqb.jar";
  			      gestXml.salvaXml();
  			      Runtime rt = Runtime.getRuntime();
                proc = rt.exec(cmd);
		 
            } catch (IOException e1) {

              e1.printStackTrace();
            }
        }
	}
	protected class EsportaAdifActionListener implements ActionListener {
  		public void actionPerformed(ActionEvent e) {
  			try {
  				if(variabiliGlobali.tipoContest<100) {
            		gestione_db.esportaAdif();
            	}else {
            		gestione_db.esportaHfAdif();
            	}
            	msgBox.boxInfo( "Fatto!", "Export adif");
            	txtCall.requestFocus();
            } catch (IOException e1) {
              e1.printStackTrace();
            }
        }
    }
    protected class EsportaAdiActionListener implements ActionListener {
  		public void actionPerformed(ActionEvent e) {
  			try {
  				if(variabiliGlobali.tipoContest<100) {
            		gestione_db.esportaAdi();
            	}else {
            		gestione_db.esportaHfAdif();
            	}
            	msgBox.boxInfo( "Fatto!", "Export adi");
            	txtCall.requestFocus();
            } catch (IOException e1) {
              e1.printStackTrace();
            }
        }
    }

    protected class AzzeraLogActionListener implements ActionListener {
  		public void actionPerformed(ActionEvent e) {
  			if(msgBox.boxQuestion("ATTENZIONE; Sei sicuro di azzerare il log?", "Azzeramento log")==0) {
  			if(msgBox.boxQuestion("ATTENZIONE; tutti i qso andranno persi. \r\n Vuoi continuare?", "Azzeramento log")==0) {
  				gestione_db.azzeraLog();
  				File cartellaAudio = new File(variabiliGlobali.pathAudio);
  				try {
  					gestione_db.cancellaFile(cartellaAudio);
  				} catch (IOException e1) {
  					e1.printStackTrace();
  				}
            	inizializzaMaschera();
            	variabiliGlobali.totQrb=0;
    			variabiliGlobali.totFatti=0;
    			variabiliGlobali.totMolt=0;
  			}
  			}
         }
    }
    protected class PostContestActionListener implements ActionListener {
  		public void actionPerformed(ActionEvent e) {
  			txtOra.requestFocus();
         }
    }
    protected class IacBonusActionListener implements ActionListener {

    	private JFrame f;

      public IacBonusActionListener(JFrame f) {
        this.f = f;
      }
  		public void actionPerformed(ActionEvent e) {
  			if(variabiliGlobali.iacB==0) {
  				fmB=new mappaIac(f);
  				variabiliGlobali.iacB=1;
  			}
         }
    }
	protected void ModActionListener(MouseAdapter mouseAdapter) {
        
		int tmpFreq=variabiliGlobali.freqContest;
		new formModifica(this,idMod,tmpFreq);  
		
		if(tmpFreq!=variabiliGlobali.freqContest)
			variabiliGlobali.freqContest=tmpFreq;
		gestione_db.mostraMolti(modListMolt);
		aggiornaRiepilogo();
		procGenerale.svuotaTabella(mod);
		gestione_db.aggiornaRigaLog(mod);
		gestione_db.leggiSeriale();
		lbProgressivo.setText(procGenerale.formattaSeriale(variabiliGlobali.serialeContest));
		txtCall.requestFocus();
    }
    
    /**
	 * @return txtOra
	 */
    public JTextField getTxtOra() {
		return txtOra;
	}
    /**
	 * @param txtOra
	 */
	public void setTxtOra(JTextField txtOra) {
		this.txtOra = txtOra;
	}
		
	protected JMenuBar creaMenu(formPrincipale ff) {
		JMenuBar barraMenu = new JMenuBar();
		//Crea menu file
		JMenu menuFile = new JMenu("File");
		
		JMenuItem nuovo = new JMenuItem("Nuovo");
	    JMenuItem apri = new JMenuItem("Apri");
	    JMenuItem cancella = new JMenuItem("Cancella log db");
	    JMenuItem esci = new JMenuItem("Exit");

	    menuFile.add(nuovo); menuFile.addSeparator(); menuFile.add(apri); menuFile.addSeparator();
	    menuFile.add(cancella); menuFile.addSeparator();
	    menuFile.add(esci);
	    //Crea menu gestione
	    
	    JMenu menuGestione = new JMenu("Gestione");
	    JMenuItem datiContest = new JMenuItem("Dati contest");
	    JMenu menuEsporta = new JMenu("Esporta");
	    esportaEdi = new JMenuItem("file edi - cabrillo");
	    JMenuItem esportaAdif = new JMenuItem("file adif");
	    JMenuItem esportaAdi = new JMenuItem("file adi");

	    menuImporta = new JMenu("Importa");
	    importaAdif = new JMenuItem("file adif");
	    importaEdi = new JMenuItem("file edi");
	    

	    menuEsporta.add(esportaEdi);menuEsporta.addSeparator();menuEsporta.add(esportaAdif);menuEsporta.addSeparator();
	    menuEsporta.add(esportaAdi);
	    menuImporta.add(importaAdif);menuImporta.addSeparator();menuImporta.add(importaEdi);
	    menuImporta.setEnabled(false);
	    
	    menuGestione.add(datiContest);menuGestione.addSeparator();menuGestione.add(menuEsporta);menuGestione.addSeparator();
	    menuGestione.add(menuImporta);
	  //Crea menu utility
	    
	    JMenu menuUtility = new JMenu("Utilità");
	    JMenuItem azzeralog = new JMenuItem("Azzera log");
	    JMenuItem ricalog = new JMenuItem("Ricalcola log");
	    JMenuItem ricaDxcc = new JMenuItem("Ricalcola DXCC");
	    JMenuItem listalog = new JMenuItem("Elenco QSO");
	    JMenuItem listaDxcc = new JMenuItem("Elenco DXCC");
	    JMenuItem cluster = new JMenuItem("Cluster - sperimentale");
	    JMenuItem chat = new JMenuItem("Chat KST - sperimentale");
	    sendDeclared = new JMenuItem("Invia declared - sperimentale");sendDeclared.setEnabled(false);
	    iacBonus = new JMenuItem("IAC Bonus");
	    
	    menuUtility.add(azzeralog);menuUtility.addSeparator();menuUtility.add(ricalog);menuUtility.add(ricaDxcc);
	    menuUtility.addSeparator();menuUtility.add(listalog);menuUtility.add(listaDxcc);menuUtility.addSeparator();
	    menuUtility.add(cluster);menuUtility.addSeparator();menuUtility.add(chat);menuUtility.addSeparator();
	    menuUtility.add(sendDeclared);menuUtility.addSeparator();menuUtility.add(iacBonus);
	  //Crea menu configurazione
	    
	    JMenu menuConfig = new JMenu("Configura");
	    JCheckBoxMenuItem postcontest = new JCheckBoxMenuItem("Post Contest");
	    postcontest.addItemListener(new ItemListener() {
	            public void itemStateChanged(ItemEvent e) {
	              if (e.getStateChange() != ItemEvent.DESELECTED) {
	            	  t.cancel();
	            	  variabiliGlobali.postContest=1;
	            	  txtOra.setEditable(true);
	            	  txtData.setEditable(true);
	            	  txtOra.requestFocus();
	              }
	              else {	            	  
	            	  orologio o = new orologio(ff);
	                  t = new Timer();
	                  t.schedule(o, 10, 1 * 1000);
	                  variabiliGlobali.postContest=1;
	                  txtOra.setEditable(false);
	                  txtData.setEditable(false);
	                  txtCall.requestFocus();
	              }
	            }
	          });
	    postcontest.setSelected(false);
	    noloca = new JCheckBoxMenuItem("No Locatore");
	    noloca.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
              if (e.getStateChange() != ItemEvent.DESELECTED) {
            	  variabiliGlobali.noLoca=1;
              }
              else {	            	 
            	  variabiliGlobali.noLoca=0;
              }
            }
          });
	    noloca.setSelected(false);
	    noRicloca = new JCheckBoxMenuItem("No Ricerca Locatore");
	    noRicloca.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
              if (e.getStateChange() != ItemEvent.DESELECTED) {
            	  variabiliGlobali.noRicLoca=1;
              }
              else {	            	 
            	  variabiliGlobali.noRicLoca=0;
              }
            }
          });
	    noRicloca.setSelected(false);
	    locParziale = new JCheckBoxMenuItem("Locatore parziale");
	    locParziale.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
              if (e.getStateChange() != ItemEvent.DESELECTED) {
            	  variabiliGlobali.noLoca=3;
              }
              else {	            	 
            	  variabiliGlobali.noLoca=0;
              }
            }
          });
	    locParziale.setSelected(false);
	    registraQso = new JCheckBoxMenuItem("Registra QSO");
	    registraQso.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {

              if (e.getStateChange() != ItemEvent.DESELECTED) {
            	  registraQso.setSelected(true);
            	  audioContinuo.setEnabled(true);
            	  audioSingolo.setEnabled(true);
            	  int setA = gestione_db.settaAudio(0);
            	  if(setA==1) {
            		  audioSingolo.setSelected(true);
            		  variabiliGlobali.regOnTipo=1;
            	  }else {
            		  audioContinuo.setSelected(true);
            		  variabiliGlobali.regOnTipo=2;
            	  }
              }
              else {	            	 
            	  gestione_db.settaAudio(3);
            	  registraQso.setSelected(false);
            	  audioContinuo.setEnabled(false);
            	  audioSingolo.setEnabled(false);
            	  if(variabiliGlobali.regOn!=0) {
            		  regi.stopAudio("");
            		  variabiliGlobali.regOn=0;
            		  lbInfoAudio.setForeground(Color.RED);
            		  lbInfoAudio.setText("AUDIO OFF");
            	  }
              }
            }
          });
	    
	    /**
		* Creo gruppo bottoni audio abilita
		*/
		ButtonGroup group = new ButtonGroup();
		
		audioContinuo = new JRadioButtonMenuItem("Tutto il contest");
		audioContinuo.setSelected(true);
		audioContinuo.setMnemonic(KeyEvent.VK_R);
		audioContinuo.addActionListener(actionAudio);
		group.add(audioContinuo);
		
		audioSingolo = new JRadioButtonMenuItem("Singolo qso");
		audioSingolo.setMnemonic(KeyEvent.VK_R);
		audioSingolo.addActionListener(actionAudio);
		group.add(audioSingolo);
		
	    menuConfig.add(registraQso);menuConfig.addSeparator();menuConfig.add(audioContinuo);menuConfig.add(audioSingolo);menuConfig.addSeparator();menuConfig.add(postcontest);
	    menuConfig.add(noloca);menuConfig.add(noRicloca);menuConfig.add(locParziale);
	    
	    JMenu menuFt8 = new JMenu("FT8");
	    JMenuItem logJtdx = new JMenuItem("Aggiorna log JTDX");
	    JMenuItem logWsjt = new JMenuItem("Aggiorna log WSJT-X");
	    menuFt8.add(logJtdx);menuFt8.add(logWsjt);
	    
	    abilitaMenuFt8 = new JMenu("Abilita FT8");
	    
	    JCheckBoxMenuItem abilitaFt8 = new JCheckBoxMenuItem("Agg. automatico Log FT8 ");
	    abilitaFt8.setSelected(true);
	    abilitaFt8.addItemListener(new ItemListener() {
	            public void itemStateChanged(ItemEvent e) {
	              if (e.getStateChange() != ItemEvent.DESELECTED) {
	            	  abilitaJtdx.setEnabled(true);
	            	  abilitaWsjt.setEnabled(true);
	            	  variabiliGlobali.abiFt8 = 1;
	              }
	              else {	            	  
	            	  abilitaJtdx.setEnabled(false);
	            	  abilitaWsjt.setEnabled(false);
	            	  variabiliGlobali.abiFt8 = 0;
	              }
	            }
	          });
	    variabiliGlobali.abiFt8=1;
	    ButtonGroup groupFt8 = new ButtonGroup();
		
	    abilitaJtdx = new JRadioButtonMenuItem("Log JTDX");
	    abilitaJtdx.setSelected(true);
	    abilitaJtdx.setMnemonic(KeyEvent.VK_R);
		abilitaJtdx.addActionListener(abilitaLogFt8);
		groupFt8.add(abilitaJtdx);
		
		abilitaWsjt = new JRadioButtonMenuItem("Log WSJT-X");
		abilitaWsjt.setMnemonic(KeyEvent.VK_R);
		abilitaWsjt.addActionListener(abilitaLogFt8);
		groupFt8.add(abilitaWsjt);
		
	    abilitaJtdx.setSelected(true);
	    abilitaMenuFt8.add(abilitaFt8);abilitaMenuFt8.addSeparator();abilitaMenuFt8.add(abilitaJtdx);abilitaMenuFt8.add(abilitaWsjt);
	    menuFt8.add(logJtdx);menuFt8.add(logWsjt);menuFt8.addSeparator();menuFt8.add(abilitaMenuFt8);
	    //Crea menu help
	    JMenu menuHelp = new JMenu("?");
	    JMenuItem about = new JMenuItem("Info JContestLogHqb");
	    JMenuItem tastiHelp = new JMenuItem("Tasti Funzione");

	    menuHelp.add(about); menuHelp.add(tastiHelp);
	    
	    //Assemble tutto
	    barraMenu.add(menuFile);
	    barraMenu.add(menuGestione);
	    barraMenu.add(menuUtility);
	    barraMenu.add(menuFt8);barraMenu.add(menuConfig);
	    barraMenu.add(menuHelp);

	    //Eventi principale menu
	    esci.addActionListener(new ExitActionListener(  ));
	    nuovo.addActionListener(new NuovoActionListener(this));
	    datiContest.addActionListener(new ApriInfoActionListener(this));
	    esportaEdi.addActionListener(new EsportaEdiActionListener(this));
	    esportaAdif.addActionListener(new EsportaAdifActionListener());
	    esportaAdi.addActionListener(new EsportaAdiActionListener());
	    importaEdi.addActionListener(new ImportaEdiActionListener(this));
	    importaAdif.addActionListener(new ImportaAdifActionListener(this));
	    azzeralog.addActionListener(new AzzeraLogActionListener());
	    ricalog.addActionListener(new RicaLogActionListener(this));
	    ricaDxcc.addActionListener(new RicaDxccActionListener(this));
	    apri.addActionListener(new ApriActionListener(this));
	    listalog.addActionListener(new ListaActionListener(this));
	    listaDxcc.addActionListener(new ListaDxccActionListener(this));
	    cluster.addActionListener(new ClusterActionListener());
	    chat.addActionListener(new ChatActionListener());
	    about.addActionListener(new AboutActionListener(this));
	    tastiHelp.addActionListener(new TastiActionListener(this));
	    cancella.addActionListener(new CancellaActionListener(this));
	    sendDeclared.addActionListener(new SendDeclaredOnLine());
	    
	    logJtdx.addActionListener(new LogJtdxActionListener());
	    logWsjt.addActionListener(new LogWsjtActionListener());
	    postcontest.addActionListener(new PostContestActionListener());
	    iacBonus.addActionListener(new IacBonusActionListener(this));
	    abilitaMenuFt8.setEnabled(false);
	    abilitaJtdx.setVisible(false);
	    abilitaWsjt.setVisible(false);
	    gestione_db.verificaProgrammiFt8();
	    /**
   	     * Leggo xml
   	     */
  		gestXml.leggiXml();
	    
	    if(variabiliGlobali.logFt8==0) {
			abilitaJtdx.setSelected(true);
		}else{
			abilitaWsjt.setSelected(true);
		}
		return barraMenu;
  	}
	
	protected class LogJtdxActionListener implements ActionListener {
  		public void actionPerformed(ActionEvent e) {
  			gestione_db.leggiHome("JTDX");
         }
    }
	protected class LogWsjtActionListener implements ActionListener {
  		public void actionPerformed(ActionEvent e) {
  			gestione_db.leggiHome("WSJT-X");
         }
    }
	
  	ActionListener actionAudio = new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			
			String timeStamp = String.valueOf(System.nanoTime());
			
			try {
				String command = e.getActionCommand();
						
				if(command!="Singolo qso") {
					gestione_db.settaAudio(2);
					variabiliGlobali.regOnTipo=2;
				}else {
					gestione_db.settaAudio(1);
					variabiliGlobali.regOnTipo=1;
				}
			}catch(Exception ex) {
				ex.printStackTrace();
				}	
		}
	};
 		 
    ActionListener abilitaLogFt8 = new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			
			try {
				String command = e.getActionCommand();
						
				if(command!="Log WSJT-X") {
					variabiliGlobali.logFt8=0;
					gestXml.salvaFt8Xml(2,0);					
				}else {
					variabiliGlobali.logFt8=1;
					gestXml.salvaFt8Xml(2,1);
				}
			}catch(Exception ex) {
				ex.printStackTrace();
				}	
		}
	};
    
    /**
     * Classe listener per import adif 
     */	
	protected class ImportaAdifActionListener implements ActionListener {

      private JFrame f;
	
	  public ImportaAdifActionListener(JFrame f) {
	        this.f = f;
	  }
	  public void actionPerformed(ActionEvent e) 
	  {
		  variabiliGlobali.flagScambio=0;
		  new apriImporta(f,false);
		   
		  if(msgBox.boxQuestion("Vuoi procedere al ricalcolo del log?", "Ricalcolo punteggio")==0) {
		  	  msgBox.boxInfo( "ATTENZIONE: la procedura richiede alcuni secondi!", "Ricalcolo log.");
		  	  new progressBar(f,false);
		      settaEtichetteListaMolti();
	          msgBox.boxInfo( "Fatto!", "Ricalcolo log.");
		  }
		  gestione_db.mostraMolti(modListMolt);
		  aggiornaRiepilogo();
		  procGenerale.svuotaTabella(mod);
		  gestione_db.aggiornaRigaLog(mod);
		  gestione_db.leggiSeriale();
		  lbProgressivo.setText(procGenerale.formattaSeriale(variabiliGlobali.serialeContest));
		  txtCall.requestFocus();
	  }
	}
}
