package jallavan;
import java.io.File;
import java.io.IOException;

public class formPrincipale extends javax.swing.JFrame {

    private mappaIac fmB;
    public javax.swing.JTextField txtOra;
    private javax.swing.JTextField txtCall;
    private javax.swing.JLabel lblNomeDb;
    private javax.swing.JLabel lbNominativo;
    private javax.swing.JLabel lbLocatore;
    private javax.swing.JLabel lbProgressivo;
    private javax.swing.DefaultListModel modListMolt;
    private javax.swing.table.DefaultTableModel mod;
    public Process proc;

    // listener dei menu e dei pulsanti della finestra principale
    protected class NuovoActionListener implements java.awt.event.ActionListener {

        private javax.swing.JFrame f;

        public NuovoActionListener(javax.swing.JFrame f) {
            super();
            this.f = f;
        }

        public void actionPerformed(java.awt.event.ActionEvent e) {
            variabiliGlobali.flagScambio = 0;
            new nuovoContest(f);

            if (variabiliGlobali.flagScambio != 0) {
                gestione_db.creaDbLog();
                formPrincipale.this.nuovoContest();
                formPrincipale.this.aggiornaMaschera();
                formPrincipale.this.lblNomeDb.setText("Contest: " + variabiliGlobali.nomeDbLog);
            }

            txtCall.requestFocus();
        }
    }

    protected class ApriActionListener implements java.awt.event.ActionListener {

        private javax.swing.JFrame f;

        public ApriActionListener(javax.swing.JFrame f) {
            super();
            this.f = f;
        }

        public void actionPerformed(java.awt.event.ActionEvent e) {
            variabiliGlobali.flagScambio = 0;
            new apriContest(f, false, true);
            if ((variabiliGlobali.flagScambio) != 0) {
                gestione_db.caricaDefault();
                gestione_db.leggiSeriale();
                formPrincipale.this.aggiornaMaschera();
                gestione_db.mostraMolti(formPrincipale.this.modListMolt);
                // cartella audio del contest: nome del db senza l'estensione
                File di = new File("audio/");
                variabiliGlobali.pathAudio = di.getPath() + File.separator;
                String Dir = variabiliGlobali.pathAudio + variabiliGlobali.nomeDbLog.substring(0, variabiliGlobali.nomeDbLog.length() - 3);
                di = new File(Dir);
                variabiliGlobali.pathAudio = di.getPath() + File.separator;

                String now = variabiliGlobali.nomeDbLog;
                now = "Contest: " + now;
                formPrincipale.this.lblNomeDb.setText("Contest: " + variabiliGlobali.nomeDbLog);

            }
            txtCall.requestFocus();
        }
    }

    protected class ListaActionListener implements java.awt.event.ActionListener {

        private javax.swing.JFrame f;

        public ListaActionListener(javax.swing.JFrame f) {
            super();
            this.f = f;
        }

        public void actionPerformed(java.awt.event.ActionEvent e) {
            variabiliGlobali.flagScambio = 0;
            new formLista(f);
           boolean ical = false;
            int rit = msgBox.boxQuestion("Vuoi procedere al ricalcolo del log?",
                    "Ricalcolo punteggio");
            if (rit == 0) {
                msgBox.boxInfo("ATTENZIONE: la procedura richiede alcuni secondi!",
                        "Ricalcolo log.");
                new progressBar(this.f,ical);
                formPrincipale.this.settaEtichetteListaMolti();
                msgBox.boxInfo("Fatto!",
                        "Ricalcolo log.");
            }

            gestione_db.mostraMolti(formPrincipale.this.modListMolt);
            formPrincipale.this.aggiornaRiepilogo();
            procGenerale.svuotaTabella(formPrincipale.this.mod);
            gestione_db.aggiornaRigaLog(formPrincipale.this.mod);
            gestione_db.leggiSeriale();

            if (variabiliGlobali.flagScambio != 0) {
                formPrincipale.this.lbProgressivo.setText(procGenerale.formattaSeriale(variabiliGlobali.serialeContest));
            }
            txtCall.requestFocus();
        }
    }

    protected class ListaDxccActionListener implements java.awt.event.ActionListener {

        private javax.swing.JFrame f;

        public ListaDxccActionListener(javax.swing.JFrame f) {
            super();
            this.f = f;
        }

        public void actionPerformed(java.awt.event.ActionEvent e) {
            variabiliGlobali.flagScambio = 0;
            new formListaDxcc(f);
            gestione_db.mostraMolti(formPrincipale.this.modListMolt);
            formPrincipale.this.aggiornaRiepilogo();
            procGenerale.svuotaTabella(formPrincipale.this.mod);
            gestione_db.aggiornaRigaLog(formPrincipale.this.mod);
            gestione_db.leggiSeriale();

            if (variabiliGlobali.flagScambio != 0) {
                formPrincipale.this.lbProgressivo.setText(procGenerale.formattaSeriale(
                        variabiliGlobali.serialeContest));
            }
            txtCall.requestFocus();
        }
    }

    protected class CancellaActionListener implements java.awt.event.ActionListener {

        private javax.swing.JFrame f;

        public CancellaActionListener(javax.swing.JFrame f) {
            super();
            this.f = f;
        }

        public void actionPerformed(java.awt.event.ActionEvent e) {
            variabiliGlobali.flagScambio = 0;
            new apriContest(f, false, false);
            txtCall.requestFocus();
        }
    }

    // chiude l'applicazione
    protected class ExitActionListener implements java.awt.event.ActionListener {

        public ExitActionListener() {
            super();
        }

        public void actionPerformed(java.awt.event.ActionEvent e) {

            System.exit(0);
        }
    }

    protected class EsportaEdiActionListener implements java.awt.event.ActionListener {

        private javax.swing.JFrame f;

        public EsportaEdiActionListener(javax.swing.JFrame f) {
            super();
            this.f = f;
        }

        public void actionPerformed(java.awt.event.ActionEvent e) {
            new formDatiContest(f, 1);
            txtCall.requestFocus();
        }
    }

    protected class ApriInfoActionListener implements java.awt.event.ActionListener {

        private javax.swing.JFrame f;

        public ApriInfoActionListener(javax.swing.JFrame f) {
            super();
            this.f = f;
        }

        public void actionPerformed(java.awt.event.ActionEvent e) {
            new formDatiContest(f, 0);
            lbNominativo.setText(variabiliGlobali.callContest);
            lbLocatore.setText(variabiliGlobali.locContest);
            formPrincipale.this.aggiornaRiepilogo();

            txtCall.requestFocus();
        }
    }

    protected class SendDeclaredOnLine implements java.awt.event.ActionListener {

        public SendDeclaredOnLine() {
            super();
        }

        public void actionPerformed(java.awt.event.ActionEvent e) {
            try {
                URLConnectionReader.invia(null);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    protected class AboutActionListener implements java.awt.event.ActionListener {

        private javax.swing.JFrame f;

        public AboutActionListener(javax.swing.JFrame f) {
            super();
            this.f = f;
        }

        public void actionPerformed(java.awt.event.ActionEvent e) {
            new frmAbout(f);
            txtCall.requestFocus();
        }
    }

    protected class TastiActionListener implements java.awt.event.ActionListener {

        private javax.swing.JFrame f;

        public TastiActionListener(javax.swing.JFrame f) {
            super();
            this.f = f;
        }

        public void actionPerformed(java.awt.event.ActionEvent e) {
            new frmHelp(f);
            txtCall.requestFocus();
        }
    }

    protected class IacBonusActionListener implements java.awt.event.ActionListener {

        private javax.swing.JFrame f;

        public IacBonusActionListener(javax.swing.JFrame f) {
            super();
            this.f = f;
        }

        public void actionPerformed(java.awt.event.ActionEvent e) {
            // apre la mappa una sola volta
            if ((variabiliGlobali.iacB) == 0) {
                fmB = new mappaIac(f);
                variabiliGlobali.iacB = 1;
            }

        }
    }

    protected class PostContestActionListener implements java.awt.event.ActionListener {

        public PostContestActionListener() {
            super();
        }

        public void actionPerformed(java.awt.event.ActionEvent e) {
            formPrincipale.this.txtOra.requestFocus();
        }
    }

    protected class RicaDxccActionListener implements java.awt.event.ActionListener {

        private javax.swing.JFrame f;

        public RicaDxccActionListener(javax.swing.JFrame f) {
            super();
            this.f = f;
        }

        public void actionPerformed(java.awt.event.ActionEvent e) {
            msgBox.boxInfo(
                    "ATTENZIONE: la procedura richiede alcuni secondi, non interromperla prima del termine!",
                    "Ricalcolo paesi DXCC.");
            new progressBar(this.f,true);
            msgBox.boxInfo("Fatto!",
                    "Ricalcolo paesi dxcc.");
            boolean ical = false;
            int rit = msgBox.boxQuestion("Vuoi procedere al ricalcolo del log?",
                    "Ricalcolo punteggio");
            if (rit == 0) {
                msgBox.boxInfo("ATTENZIONE: la procedura richiede alcuni secondi!",
                        "Ricalcolo log.");
                new progressBar(this.f,ical);
                formPrincipale.this.settaEtichetteListaMolti();
                msgBox.boxInfo("Fatto!",
                        "Ricalcolo log.");

                procGenerale.svuotaTabella(formPrincipale.this.mod);
                gestione_db.aggiornaRigaLog(formPrincipale.this.mod);
                gestione_db.mostraMolti(formPrincipale.this.modListMolt);
                formPrincipale.this.aggiornaRiepilogo();
            }

            txtCall.requestFocus();
        }
    }

    protected class RicaLogActionListener implements java.awt.event.ActionListener {

        private javax.swing.JFrame f;

        public RicaLogActionListener(javax.swing.JFrame f) {
            super();
            this.f = f;
        }

        public void actionPerformed(java.awt.event.ActionEvent e) {
            boolean rit = false;
            msgBox.boxInfo(
                    "ATTENZIONE: la procedura richiede alcuni secondi, non interromperla prima del termine!",
                    "Ricalcolo log.");
            new progressBar(this.f,rit);
            formPrincipale.this.settaEtichetteListaMolti();

            msgBox.boxInfo("Fatto!",
                    "Ricalcolo log.");

            procGenerale.svuotaTabella(formPrincipale.this.mod);
            gestione_db.aggiornaRigaLog(formPrincipale.this.mod);
            gestione_db.mostraMolti(formPrincipale.this.modListMolt);
            formPrincipale.this.aggiornaRiepilogo();

            txtCall.requestFocus();

        }
    }

    protected class EsportaAdifActionListener implements java.awt.event.ActionListener {

        public void actionPerformed(java.awt.event.ActionEvent e) {
            try {
                if (variabiliGlobali.tipoContest < 100) {
                    gestione_db.esportaAdif();
                } else {
                    gestione_db.esportaHfAdif();
                }
                msgBox.boxInfo("Fatto!",
                        "Export adif");
                txtCall.requestFocus();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    protected class EsportaAdiActionListener implements java.awt.event.ActionListener {

        public void actionPerformed(java.awt.event.ActionEvent e) {
            try {
                if (variabiliGlobali.tipoContest < 100) {
                    gestione_db.esportaAdi();
                } else {
                    gestione_db.esportaHfAdif();
                }

                msgBox.boxInfo("Fatto!",
                        "Export adi");
                txtCall.requestFocus();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    protected class AzzeraLogActionListener implements java.awt.event.ActionListener {

        public void actionPerformed(java.awt.event.ActionEvent e) {
            int rit;
            // emette messaggio di conferma
            rit = msgBox.boxQuestion(
                    "ATTENZIONE; Sei sicuro di azzerare il log?",
                    "Azzeramento log");

            if (rit == 0) {
                rit = msgBox.boxQuestion(
                        "ATTENZIONE; tutti i qso andranno persi. \r\n Vuoi continuare?",
                        "Azzeramento log");
            } else {
                return;
            }

            if (rit == 0) {
                // azzera il log e cancella la cartella audio
                gestione_db.azzeraLog();
                File cartellaAudio = new File(variabiliGlobali.pathAudio);
                try {
                    gestione_db.cancellaFile(cartellaAudio);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                // reinizializza la finestra principale
                formPrincipale.this.inizializzaMaschera();
                variabiliGlobali.totQrb = 0;
                variabiliGlobali.totFatti = 0;
                variabiliGlobali.totMolt = 0;
            }
        }
    }

    protected class ImportaEdiActionListener implements java.awt.event.ActionListener {

        private javax.swing.JFrame f;

        public ImportaEdiActionListener(javax.swing.JFrame f) {
            super();
            this.f = f;
        }

        public void actionPerformed(java.awt.event.ActionEvent e) {
            new apriImportaEdi(f);
            int rit;

            rit = msgBox.boxQuestion(
                    "Vuoi procedere al ricalcolo del log?",
                    "Ricalcolo punteggio");
            if (rit == 0) {
                msgBox.boxInfo(
                        "ATTENZIONE: la procedura richiede alcuni secondi!",
                        "Ricalcolo log.");
                new progressBar(this.f,false);

                formPrincipale.this.settaEtichetteListaMolti();
                msgBox.boxInfo("Fatto!",
                        "Ricalcolo log.");

            }
            gestione_db.mostraMolti(formPrincipale.this.modListMolt);
            formPrincipale.this.aggiornaRiepilogo();
            procGenerale.svuotaTabella(formPrincipale.this.mod);
            gestione_db.aggiornaRigaLog(formPrincipale.this.mod);
            gestione_db.leggiSeriale();
            formPrincipale.this.lbProgressivo.setText(procGenerale.formattaSeriale(variabiliGlobali.serialeContest));

            txtCall.requestFocus();

        }
    }

    // salva la configurazione e avvia JChatHqb
    protected class ChatActionListener implements java.awt.event.ActionListener {

        public ChatActionListener() {
            super();
        }

        public void actionPerformed(java.awt.event.ActionEvent e) {
            try {
                String cmdJaudioCall[] = new String[3];
                cmdJaudioCall[0] = "cmd.exe";
                cmdJaudioCall[1] = "/C";
                cmdJaudioCall[2] = "java -jar JChatHqb.jar";

                gestXml.salvaXml();

                Runtime rt = Runtime.getRuntime();
                proc = rt.exec(cmdJaudioCall);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    // avvia JClusterHqb
    protected class ClusterActionListener implements java.awt.event.ActionListener {

        public ClusterActionListener() {
            super();
        }

        public void actionPerformed(java.awt.event.ActionEvent e) {
            try {
                String cmdLcluster[] = new String[3];
                cmdLcluster[0] = "cmd.exe";
                cmdLcluster[1] = "/C";
                cmdLcluster[2] = "java -jar JClusterHqb.jar";

                Runtime rt = Runtime.getRuntime();
                proc = rt.exec(cmdLcluster);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }
}
