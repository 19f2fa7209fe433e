package jallavan;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Locale;

public class gestione_db {

    //CARICO I DATI NELLE VARIABILI GLOBALI
    public static void caricaDefault() {
        try {
            Class.forName("org.sqlite.JDBC");

            Connection con = DriverManager.getConnection("jdbc:sqlite:" + variabiliGlobali.path + variabiliGlobali.nomeDbLog);
            Statement st = con.createStatement();
            //AGGIORNO DATI INFO PRESI DAL DB

            ResultSet ri = st.executeQuery("select * from info");
            variabiliGlobali.callContest = ri.getString("CALL_C");
            variabiliGlobali.freqContest = ri.getInt("FREQ");
            variabiliGlobali.locContest = ri.getString("LOCATORE_C");
            variabiliGlobali.tipoContest = ri.getInt("TIPO_CONTEST");
            variabiliGlobali.scambioContest = ri.getString("COD_SCAMBIO");

            //PRELEVO I DATI PER IL CONTEST
            if (variabiliGlobali.tipoContest == 6) {
                //AGGIORNO DATI DEL 432 MHz
                ResultSet rig = st.executeQuery("select sum(PUNTI) as tot,sum(MOLT) as totM, sum(QRB) as totQ , sum(DXCC_M) as totDxcc from log where FREQ = 432");
                variabiliGlobali.totQrb_432 = rig.getInt("totQ");
                variabiliGlobali.totPunti_432 = rig.getInt("tot");
                variabiliGlobali.totDxcc = rig.getInt("totDxcc");
                variabiliGlobali.totMolt_432 = rig.getInt("totM");

                //AGGIORNO DATI DEL 1296 MHz
                rig = st.executeQuery("select sum(PUNTI) as tot,sum(MOLT) as totM, sum(QRB) as totQ , sum(DXCC_M) as totDxcc from log where FREQ = 1296");
                variabiliGlobali.totQrb_12 = rig.getInt("totQ");
                variabiliGlobali.totPunti_12 = rig.getInt("tot");
                variabiliGlobali.totDxcc = rig.getInt("totDxcc");
                variabiliGlobali.totMolt_12 = rig.getInt("totM");
                rig.close();
            } else if (variabiliGlobali.tipoContest == 8)
            {
                ResultSet rig = st.executeQuery("select sum(PUNTI) as tot, SUM(QRB) as totQ, SUM(DXCC_M) as dxc, SUM(MOLT) as totM  from log");

                variabiliGlobali.totPunti = rig.getInt("tot");
                variabiliGlobali.totQrb = rig.getInt("totQ");
                variabiliGlobali.totDxcc = rig.getInt("dxc");
                variabiliGlobali.totMolt = rig.getInt("totM");
                //AGGIORNO I MULTIPLIERS //CAMPO DXCC/MULT
                rig = st.executeQuery("select sum(PUNTI) as tot,  SUM(MOLT) as totM  from log where MOLT = 1");
                variabiliGlobali.totQrb_12 = rig.getInt("tot");
                variabiliGlobali.totMolt_12 = rig.getInt("totM");
                rig.close();
            } else {
                ResultSet rig = st.executeQuery("select sum(PUNTI) as tot, SUM(QRB) as totQ, SUM(DXCC_M) as dxc, SUM(MOLT) as totM  from log");

                variabiliGlobali.totPunti = rig.getInt("tot");
                variabiliGlobali.totQrb = rig.getInt("totQ");
                variabiliGlobali.totDxcc = rig.getInt("dxc");
                variabiliGlobali.totMolt = rig.getInt("totM");
                rig.close();
            }


            st.close();
            con.close();
            variabiliGlobali.Qrb = 0;
            variabiliGlobali.totFatti = 0;
        } catch (Exception e) {
            if (e.getMessage() != null) {
                msgBox.boxInfo(e.getMessage(), e.getClass().getName());
            }
        }

    }

    public static void verificaColonneTabella() {

        try {
            Class.forName("org.sqlite.JDBC");

            Connection con = DriverManager.getConnection("jdbc:sqlite:" + variabiliGlobali.path + variabiliGlobali.nomeDbLog);
            Statement st = con.createStatement();
            ResultSet rs = st.executeQuery("select * from info");
            ResultSetMetaData md = rs.getMetaData();


            md.getColumnCount();


            //			 SE MINORE DEL NUMERO PREVISTO BLOCCO I CAMPI CHE GESTISCONO LA REGISTRAZIONE
            if (md.getColumnCount() < 29) {
                formPrincipale.registraQso.setEnabled(false);
                formPrincipale.audioContinuo.setEnabled(false);
                formPrincipale.audioSingolo.setEnabled(false);
                formPrincipale.registraQso.setSelected(false);
                formPrincipale.audioContinuo.setEnabled(false);
                formPrincipale.audioSingolo.setEnabled(false);
                formPrincipale.lbAudioOff.setVisible(false);
                variabiliGlobali.regOn = 0;
            } else {
                //SE PRESENTE ATTIVO I PULSANTI
                formPrincipale.registraQso.setEnabled(true);
                formPrincipale.audioContinuo.setEnabled(true);
                formPrincipale.audioSingolo.setEnabled(true);
                formPrincipale.registraQso.setSelected(false);
                formPrincipale.audioContinuo.setEnabled(false);
                formPrincipale.audioSingolo.setEnabled(false);
                formPrincipale.lbAudioOff.setVisible(true);
                variabiliGlobali.regOn = 0;
            }

            rs.close();
            st.close();
            con.close();
        } catch (Exception e) {
            if (e.getMessage() != null) {
                msgBox.boxInfo(e.getMessage(), e.getClass().getName());
            }
        }
    }

    //DICHIARO IL RECUPERO DEL SERIALE
    public static void leggiSeriale()
    {
        try {
            Class.forName("org.sqlite.JDBC");

            Connection con = DriverManager.getConnection("jdbc:sqlite:" + variabiliGlobali.path + variabiliGlobali.nomeDbLog);
            Statement st = con.createStatement();
            ResultSet ri = st.executeQuery("select * from seriale");

            //IMPOSTO IL SERIALE
            if (variabiliGlobali.tipoContest == 6)
            {
                if (variabiliGlobali.freqContest == 432) {
                    variabiliGlobali.serialeContest = ri.getInt("PROGRESSIVO");
                } else {
                    variabiliGlobali.serialeContest = ri.getInt("PROGRESSIVO_1");
                }
            } else if (variabiliGlobali.tipoContest == 70) {
                switch (variabiliGlobali.freqContest) {
                    case 432:
                        variabiliGlobali.serialeContest = ri.getInt("PROGRESSIVO");
                        break;
                    case 1296:
                        variabiliGlobali.serialeContest = ri.getInt("PROGRESSIVO_1");
                        break;
                    case 2320:
                        variabiliGlobali.serialeContest = ri.getInt("PROGRESSIVO_2");
                        break;
                    case 5760:
                        variabiliGlobali.serialeContest = ri.getInt("PROGRESSIVO_3");
                        break;
                    case 10000:
                        variabiliGlobali.serialeContest = ri.getInt("PROGRESSIVO_4");
                        break;
                    case 24000:
                        variabiliGlobali.serialeContest = ri.getInt("PROGRESSIVO_5");
                        break;
                    case 47000:
                        variabiliGlobali.serialeContest = ri.getInt("PROGRESSIVO_6");
                        break;
                }
            } else if (variabiliGlobali.tipoContest == 53) {
                switch (variabiliGlobali.freqContest) {
                    case 1296:
                        variabiliGlobali.serialeContest = ri.getInt("PROGRESSIVO");
                        break;
                    case 2320:
                        variabiliGlobali.serialeContest = ri.getInt("PROGRESSIVO_1");
                        break;
                    case 5760:
                        variabiliGlobali.serialeContest = ri.getInt("PROGRESSIVO_2");
                        break;
                    case 10000:
                        variabiliGlobali.serialeContest = ri.getInt("PROGRESSIVO_3");
                        break;
                    case 24000:
                        variabiliGlobali.serialeContest = ri.getInt("PROGRESSIVO_4");
                        break;
                    case 47000:
                        variabiliGlobali.serialeContest = ri.getInt("PROGRESSIVO_5");
                        break;
                }

            } else if (variabiliGlobali.tipoContest == 54) {
                switch (variabiliGlobali.freqContest) {
                    case 1296:
                        variabiliGlobali.serialeContest = ri.getInt("PROGRESSIVO");
                        break;
                    case 2320:
                        variabiliGlobali.serialeContest = ri.getInt("PROGRESSIVO_1");
                        break;
                    case 5760:
                        variabiliGlobali.serialeContest = ri.getInt("PROGRESSIVO_2");
                        break;
                    case 10000:
                        variabiliGlobali.serialeContest = ri.getInt("PROGRESSIVO_3");
                        break;
                    case 24000:
                        variabiliGlobali.serialeContest = ri.getInt("PROGRESSIVO_4");
                        break;
                    case 47000:
                        variabiliGlobali.serialeContest = ri.getInt("PROGRESSIVO_5");
                        break;
                }
            } else {
                variabiliGlobali.serialeContest = ri.getInt("PROGRESSIVO");
            }


            ri.close();
            st.close();
            con.close();
        } catch (Exception e) {
            if (e.getMessage() != null) {
                msgBox.boxInfo(e.getMessage(), e.getClass().getName());
            }
        }
    }

    //AGGIORNO IL NUOVO SERIALE DEL CONTEST
    public static void aggiornaSerialeAtv(int oldF, int newF) {
        String query = null;
        try {
            Class.forName("org.sqlite.JDBC");

            Connection con = DriverManager.getConnection("jdbc:sqlite:" + variabiliGlobali.path + variabiliGlobali.nomeDbLog);
            Statement sta = con.createStatement();
            //AGGIORNO IL SERIALE DELLA FREQUENZA INSERITA
            switch (newF) {
                case 432:
                    query = "UPDATE seriale SET PROGRESSIVO = '" + variabiliGlobali.serialeContest + "';";
                    break;
                case 1296:
                    query = "UPDATE seriale SET PROGRESSIVO_1= '" + variabiliGlobali.serialeContest + "';";
                    break;
                case 2320:
                    query = "UPDATE seriale SET PROGRESSIVO_2 = '" + variabiliGlobali.serialeContest + "';";
                    break;
                case 5760:
                    query = "UPDATE seriale SET PROGRESSIVO_3 = '" + variabiliGlobali.serialeContest + "';";
                    break;
                case 10000:
                    query = "UPDATE seriale SET PROGRESSIVO_4 = '" + variabiliGlobali.serialeContest + "';";
                    break;
                case 24000:
                    query = "UPDATE seriale SET PROGRESSIVO_5 = '" + variabiliGlobali.serialeContest + "';";
                    break;
                case 47000:
                    query = "UPDATE seriale SET PROGRESSIVO_6 = '" + variabiliGlobali.serialeContest + "';";
                    break;
            }
            sta.executeUpdate(query);


            //AGGIORNO IL SERIALE DELLA FREQUENZA ABBANDONATA
            switch (oldF) {
                case 432:
                    query = "UPDATE seriale SET PROGRESSIVO = PROGRESSIVO -1";
                    break;
                case 1296:
                    query = "UPDATE seriale SET PROGRESSIVO_1 =PROGRESSIVO_1 -1";
                    break;
                case 2320:
                    query = "UPDATE seriale SET PROGRESSIVO_2 = PROGRESSIVO_2 -1";
                    break;
                case 5760:
                    query = "UPDATE seriale SET PROGRESSIVO_3 =PROGRESSIVO_3 -1";
                    break;
                case 10000:
                    query = "UPDATE seriale SET PROGRESSIVO_4 = PROGRESSIVO_4 -1";
                    break;
                case 24000:
                    query = "UPDATE seriale SET PROGRESSIVO_5 = PROGRESSIVO_5 -1";
                    break;
                case 47000:
                    query = "UPDATE seriale SET PROGRESSIVO_6 = PROGRESSIVO_6 -1";
                    break;
            }
            sta.executeUpdate(query);

            sta.close();
            con.close();

        } catch (Exception e) {
            if (e.getMessage() != null) {
                msgBox.boxInfo(e.getMessage(), e.getClass().getName());
            }
        }
    }

    //AGGIORNO IL NUOVO SERIALE DEL CONTEST
    public static void scriviSeriale() {
        String query = null;

        variabiliGlobali.serialeContest++;
        try {
            Class.forName("org.sqlite.JDBC");

            Connection con = DriverManager.getConnection("jdbc:sqlite:" + variabiliGlobali.path + variabiliGlobali.nomeDbLog);
            if (variabiliGlobali.tipoContest == 6)
            {
                if (variabiliGlobali.freqContest == 432) {
                    query = "UPDATE seriale SET PROGRESSIVO = '" + variabiliGlobali.serialeContest + "';";
                } else {
                    query = "UPDATE seriale SET PROGRESSIVO_1 = '" + variabiliGlobali.serialeContest + "';";
                }
            } else if (variabiliGlobali.tipoContest == 70) {
                switch (variabiliGlobali.freqContest) {
                    case 432:
                        query = "UPDATE seriale SET PROGRESSIVO = '" + variabiliGlobali.serialeContest + "';";
                        break;
                    case 1296:
                        query = "UPDATE seriale SET PROGRESSIVO_1 = '" + variabiliGlobali.serialeContest + "';";
                        break;
                    case 2320:
                        query = "UPDATE seriale SET PROGRESSIVO_2 = '" + variabiliGlobali.serialeContest + "';";
                        break;
                    case 5760:
                        query = "UPDATE seriale SET PROGRESSIVO_3 = '" + variabiliGlobali.serialeContest + "';";
                        break;
                    case 10000:
                        query = "UPDATE seriale SET PROGRESSIVO_4 = '" + variabiliGlobali.serialeContest + "';";
                        break;
                    case 24000:
                        query = "UPDATE seriale SET PROGRESSIVO_5 = '" + variabiliGlobali.serialeContest + "';";
                        break;
                    case 47000:
                        query = "UPDATE seriale SET PROGRESSIVO_6 = '" + variabiliGlobali.serialeContest + "';";
                        break;
                }
            } else if (variabiliGlobali.tipoContest == 53) {
                switch (variabiliGlobali.freqContest) {
                    case 1296:
                        query = "UPDATE seriale SET PROGRESSIVO = '" + variabiliGlobali.serialeContest + "';";
                        break;
                    case 2320:
                        query = "UPDATE seriale SET PROGRESSIVO_1 = '" + variabiliGlobali.serialeContest + "';";
                        break;
                    case 5760:
                        query = "UPDATE seriale SET PROGRESSIVO_2 = '" + variabiliGlobali.serialeContest + "';";
                        break;
                    case 10000:
                        query = "UPDATE seriale SET PROGRESSIVO_3 = '" + variabiliGlobali.serialeContest + "';";
                        break;
                    case 24000:
                        query = "UPDATE seriale SET PROGRESSIVO_4 = '" + variabiliGlobali.serialeContest + "';";
                        break;
                    case 47000:
                        query = "UPDATE seriale SET PROGRESSIVO_5 = '" + variabiliGlobali.serialeContest + "';";
                        break;
                }
            } else if (variabiliGlobali.tipoContest == 54) {
                switch (variabiliGlobali.freqContest) {
                    case 1296:
                        query = "UPDATE seriale SET PROGRESSIVO = '" + variabiliGlobali.serialeContest + "';";
                        break;
                    case 2320:
                        query = "UPDATE seriale SET PROGRESSIVO_1 = '" + variabiliGlobali.serialeContest + "';";
                        break;
                    case 5760:
                        query = "UPDATE seriale SET PROGRESSIVO_2 = '" + variabiliGlobali.serialeContest + "';";
                        break;
                    case 10000:
                        query = "UPDATE seriale SET PROGRESSIVO_3 = '" + variabiliGlobali.serialeContest + "';";
                        break;
                    case 24000:
                        query = "UPDATE seriale SET PROGRESSIVO_4 = '" + variabiliGlobali.serialeContest + "';";
                        break;
                    case 47000:
                        query = "UPDATE seriale SET PROGRESSIVO_5 = '" + variabiliGlobali.serialeContest + "';";
                        break;
                }
            } else {
                query = "UPDATE seriale SET PROGRESSIVO = '" + variabiliGlobali.serialeContest + "';";

            }
            Statement sta = con.createStatement();

            sta.executeUpdate(query);

            sta.close();
            con.close();
        } catch (Exception e) {
            if (e.getMessage() != null) {
                msgBox.boxInfo(e.getMessage(), e.getClass().getName());
            }
        }
    }

    //DECREMENTO IL SERIALE DEL CONTEST
    public static void aggiornaSeriale() {
        String query = null;
        variabiliGlobali.serialeContest--;

        try {
            Class.forName("org.sqlite.JDBC");

            Connection con = DriverManager.getConnection("jdbc:sqlite:" + variabiliGlobali.path + variabiliGlobali.nomeDbLog);
            if (variabiliGlobali.tipoContest == 6)
            {
                if (variabiliGlobali.freqContest == 432) {
                    query = "UPDATE seriale SET PROGRESSIVO = '" + variabiliGlobali.serialeContest + "';";
                } else {
                    query = "UPDATE seriale SET PROGRESSIVO_1 = '" + variabiliGlobali.serialeContest + "';";
                }
            } else if (variabiliGlobali.tipoContest == 70) {
                switch (variabiliGlobali.freqContest) {
                    case 432:
                        query = "UPDATE seriale SET PROGRESSIVO = '" + variabiliGlobali.serialeContest + "';";
                        break;
                    case 1296:
                        query = "UPDATE seriale SET PROGRESSIVO_1 = '" + variabiliGlobali.serialeContest + "';";
                        break;
                    case 2320:
                        query = "UPDATE seriale SET PROGRESSIVO_2 = '" + variabiliGlobali.serialeContest + "';";
                        break;
                    case 5760:
                        query = "UPDATE seriale SET PROGRESSIVO_3 = '" + variabiliGlobali.serialeContest + "';";
                        break;
                    case 10000:
                        query = "UPDATE seriale SET PROGRESSIVO_4 = '" + variabiliGlobali.serialeContest + "';";
                        break;
                    case 24000:
                        query = "UPDATE seriale SET PROGRESSIVO_5 = '" + variabiliGlobali.serialeContest + "';";
                        break;
                    case 47000:
                        query = "UPDATE seriale SET PROGRESSIVO_6 = '" + variabiliGlobali.serialeContest + "';";
                        break;
                }
            } else if (variabiliGlobali.tipoContest == 53 || variabiliGlobali.tipoContest == 54) {
                switch (variabiliGlobali.freqContest) {
                    case 1296:
                        query = "UPDATE seriale SET PROGRESSIVO = '" + variabiliGlobali.serialeContest + "';";
                        break;
                    case 2320:
                        query = "UPDATE seriale SET PROGRESSIVO_1 = '" + variabiliGlobali.serialeContest + "';";
                        break;
                    case 5760:
                        query = "UPDATE seriale SET PROGRESSIVO_2 = '" + variabiliGlobali.serialeContest + "';";
                        break;
                    case 10000:
                        query = "UPDATE seriale SET PROGRESSIVO_3 = '" + variabiliGlobali.serialeContest + "';";
                        break;
                    case 24000:
                        query = "UPDATE seriale SET PROGRESSIVO_4 = '" + variabiliGlobali.serialeContest + "';";
                        break;
                    case 47000:
                        query = "UPDATE seriale SET PROGRESSIVO_5 = '" + variabiliGlobali.serialeContest + "';";
                        break;
                }
            } else {
                query = "UPDATE seriale SET PROGRESSIVO = '" + variabiliGlobali.serialeContest + "';";
            }
            Statement sta = con.createStatement();

            sta.executeUpdate(query);

            sta.close();
            con.close();


        } catch (Exception e) {
            if (e.getMessage() != null) {
                msgBox.boxInfo(e.getMessage(), e.getClass().getName());
            }
        }


    }

    //PASSO LA DATA-ORA
    public static String creaData() {

        GregorianCalendar myDa = new GregorianCalendar();
        SimpleDateFormat fomatoData = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ITALIAN);
        return fomatoData.format(myDa.getTime());

    }
}
