package jallavan;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;

public class gestione_db {

    public static void creaDbLog() {

        try {
            Class.forName("org.sqlite.JDBC");
            Connection con = DriverManager.getConnection("jdbc:sqlite:" + variabiliGlobali.path + variabiliGlobali.nomeDbLog);
            Statement stat = con.createStatement();
            String querySql = "CREATE TABLE log ( ID INTEGER PRIMARY KEY AUTOINCREMENT , DATA CHAR(10), ORA CHAR(5),"
                    + "CALL CHAR(20),"
                    + "FREQ INT, MODO CHAR(10),RST_TX CHAR(5),RST_RX CHAR(5),LOCATORE CHAR(10),SERIALE CHAR(5),PROG CHAR(5),MOLT INT,"
                    + " SCAMBIO CHAR(10),PUNTI INT,QRB INT,DXCC CHAR(10),DXCC_M INT,NOTE TEXT,AUDIO INT,  NOMEAUDIO CHAR(50))";
            //campo locatore a 100 caratteri per il tipo contest 100
            if (variabiliGlobali.tipoContest == 100) {
                querySql = "CREATE TABLE log ( ID INTEGER PRIMARY KEY AUTOINCREMENT , DATA CHAR(10), ORA CHAR(5),"
                        + "CALL CHAR(20),"
                        + "FREQ INT, MODO CHAR(10),RST_TX CHAR(5),RST_RX CHAR(5),LOCATORE CHAR(100),SERIALE CHAR(5),PROG CHAR(5),MOLT INT,"
                        + " SCAMBIO CHAR(10),PUNTI INT,QRB INT,DXCC CHAR(10),DXCC_M INT,NOTE TEXT, AUDIO INT,  NOMEAUDIO CHAR(50) )";
            }
          
            stat.executeUpdate(querySql);
            querySql = "CREATE TABLE info ( CALL CHAR(20),NOME_OP  CHAR(50),LOCATORE  CHAR(10),INDIRIZZO  CHAR(50),CITTA CHAR(50),CAP CHAR(10),EMAIL  CHAR(50),STATO  CHAR(20),CONTEST  CHAR(100),CATEGORIA  CHAR(50),CALL_C CHAR(20),LOCATORE_C  CHAR(10)"
                    + ",QTH  CHAR(50),DATA_INIZIO  CHAR(10),DATA_FINE  CHAR(10),OP1 CHAR(20),OP2 CHAR(20),TX CHAR(50),RX CHAR(50),ANTENNA  CHAR(100),POWER  CHAR(20),ALT_A  CHAR(10),ALT_M CHAR(10),TIME INT,FREQ INT, TIPO_CONTEST INT,COD_SCAMBIO  CHAR(10),NOTE  TEXT, AUDIO INT)";

            stat.executeUpdate(querySql);
            //popolo la tabella con le info generali
            querySql = "INSERT INTO info (CALL_C,LOCATORE_C,TIPO_CONTEST,FREQ,CONTEST, AUDIO) VALUES (?,?,?,?,?,?)";
            PreparedStatement sta = con.prepareStatement(querySql);
            sta.setString(1, variabiliGlobali.callContest.toUpperCase());
            sta.setString(2, variabiliGlobali.locContest.toUpperCase());
            sta.setInt(3, variabiliGlobali.tipoContest);
            sta.setInt(4, variabiliGlobali.freqContest);
            sta.setString(5, variabiliGlobali.nomeContest.toUpperCase());
            sta.setInt(6, 1);

            sta.executeUpdate();
            sta.close();
            String dxc = null;
            dxc = trovaDxcc(variabiliGlobali.callContest.toUpperCase());

            if (dxc.equals("I") || dxc.equals("IS")) {
                dxc = "IT";
            } else {
                dxc = "EC";
            }
            PreparedStatement sup;
            switch (variabiliGlobali.tipoContest) {
                case 2:
                    switch (variabiliGlobali.freqContest) {
                        case 50:
                            sup = con.prepareStatement("UPDATE info SET CATEGORIA = ?, COD_SCAMBIO = ?");
                            sup.setString(1, "1" + dxc);
                            sup.setString(2, String.valueOf(variabiliGlobali.iacSez));
                            sup.executeUpdate();
                            sup.close();
                            break;
                        case 144:
                            sup = con.prepareStatement("UPDATE info SET CATEGORIA = ?, COD_SCAMBIO = ?");
                            sup.setString(1, "2" + dxc);
                            sup.setString(2, String.valueOf(variabiliGlobali.iacSez));
                            sup.executeUpdate();
                            sup.close();
                            break;
                        case 432:
                            sup = con.prepareStatement("UPDATE info SET CATEGORIA = ?, COD_SCAMBIO = ?");
                            sup.setString(1, "3" + dxc);
                            sup.setString(2, String.valueOf(variabiliGlobali.iacSez));
                            sup.executeUpdate();
                            sup.close();
                            break;
                        case 1296:
                            sup = con.prepareStatement("UPDATE info SET CATEGORIA = ?, COD_SCAMBIO = ?");
                            sup.setString(1, "4" + dxc);
                            sup.setString(2, String.valueOf(variabiliGlobali.iacSez));
                            sup.executeUpdate();
                            sup.close();
                            break;
                    }
                    if (variabiliGlobali.scambioContest.trim().equals("YOUNG") || variabiliGlobali.scambioContest.trim().equals("ROOKIE")) {
                        stat.execute("UPDATE info SET NOTE = '" + variabiliGlobali.scambioContest.trim() + "'");
                    }
                    break;
                case 3:
                case 4:
                case 5:
                case 8:
                case 18:
                    sup = con.prepareStatement("UPDATE info SET COD_SCAMBIO = ?");
                    sup.setString(1, String.valueOf(variabiliGlobali.scambioContest));
                    sup.executeUpdate();
                    sup.close();
                    break;
                case 20:
                    sup = con.prepareStatement("UPDATE info SET  COD_SCAMBIO = ?");
                    sup.setString(1, String.valueOf(variabiliGlobali.iacSez));
                    sup.executeUpdate();
                    sup.close();
                    break;
                case 52:

                    sup = con.prepareStatement("UPDATE info SET CATEGORIA = '4TV', COD_SCAMBIO = ?");
                    sup.setString(1, String.valueOf(variabiliGlobali.scambioContest));
                    sup.executeUpdate();
                    sup.close();
                    break;

                case 51:
                    sup = con.prepareStatement("UPDATE info SET CATEGORIA = ?, COD_SCAMBIO = ?");
                    sup.setString(1, "5" + dxc);
                    sup.setString(2, String.valueOf(variabiliGlobali.iacSez));
                    sup.executeUpdate();
                    sup.close();
                    if (variabiliGlobali.scambioContest.trim().equals("YOUNG") || variabiliGlobali.scambioContest.trim().equals("ROOKIE")) {
                        stat.execute("UPDATE info SET NOTE = '" + variabiliGlobali.scambioContest.trim() + "'");
                    }
                    break;
                default:
                    sup = con.prepareStatement("UPDATE info SET COD_SCAMBIO = ?");
                    sup.setString(1, String.valueOf(variabiliGlobali.scambioContest));
                    sup.executeUpdate();
                    sup.close();
                    break;
            }
            querySql = "CREATE TABLE molti ( ID_PFX CHAR(10),STATO CHAR(50),MODO CHAR(10),LOCATORE CHAR(10),PFX CHAR(10),ID_LOC INT, COD_PV CHAR(20), ID_IAC INT)";

            stat.executeUpdate(querySql);
            switch (variabiliGlobali.tipoContest) {
                case 6:
                    querySql = "CREATE TABLE seriale  ( PROGRESSIVO INT,PROGRESSIVO_1 INT )";
                    stat.executeUpdate(querySql);
                    querySql = "INSERT INTO seriale (PROGRESSIVO,PROGRESSIVO_1) VALUES (?,?)";
                    sta = con.prepareStatement(querySql);
                    sta.setInt(1, 1);
                    sta.setInt(2, 1);
                    sta.executeUpdate();

                    break;
                case 54:
                case 53:
                    querySql = "CREATE TABLE seriale  ( PROGRESSIVO INT,PROGRESSIVO_1 INT,PROGRESSIVO_2 INT,PROGRESSIVO_3 INT,PROGRESSIVO_4 INT,PROGRESSIVO_5 INT)";
                    stat.executeUpdate(querySql);
                    querySql = "INSERT INTO seriale (PROGRESSIVO,PROGRESSIVO_1,PROGRESSIVO_2,PROGRESSIVO_3,PROGRESSIVO_4,PROGRESSIVO_5) VALUES (?,?,?,?,?,?)";
                    sta = con.prepareStatement(querySql);
                    sta.setInt(1, 1);
                    sta.setInt(2, 1);
                    sta.setInt(3, 1);
                    sta.setInt(4, 1);
                    sta.setInt(5, 1);
                    sta.setInt(6, 1);
                    sta.executeUpdate();

                    break;
                case 70:
                    querySql = "CREATE TABLE seriale  ( PROGRESSIVO INT,PROGRESSIVO_1 INT,PROGRESSIVO_2 INT,PROGRESSIVO_3 INT,PROGRESSIVO_4 INT,PROGRESSIVO_5 INT,PROGRESSIVO_6 INT )";
                    stat.executeUpdate(querySql);
                    querySql = "INSERT INTO seriale (PROGRESSIVO,PROGRESSIVO_1,PROGRESSIVO_2,PROGRESSIVO_3,PROGRESSIVO_4,PROGRESSIVO_5,PROGRESSIVO_6) VALUES (?,?,?,?,?,?,?)";
                    sta = con.prepareStatement(querySql);
                    sta.setInt(1, 1);
                    sta.setInt(2, 1);
                    sta.setInt(3, 1);
                    sta.setInt(4, 1);
                    sta.setInt(5, 1);
                    sta.setInt(6, 1);
                    sta.setInt(7, 1);
                    sta.executeUpdate();
                    break;
                default:
                    querySql = "CREATE TABLE seriale ( PROGRESSIVO INT)";
                    stat.executeUpdate(querySql);
                    querySql = "INSERT INTO seriale (PROGRESSIVO) VALUES (?)";
                    sta = con.prepareStatement(querySql);
                    sta.setInt(1, 1);
                    sta.executeUpdate();
                    break;
            }

            //creo la tabella locatori IAC
            if (variabiliGlobali.tipoContest == 2 || variabiliGlobali.tipoContest == 51) {

                querySql = "CREATE TABLE punti_iac  ( LOC CHAR(6),PUNTI INT, ID INT)";
                stat.executeUpdate(querySql);
                //Loc 250 punti
                String[] lo = {"JN35", "JN44", "JN45", "JN53", "JN54", "JN55", "JN65"};
                for (int i = 0; i < lo.length; i++) {
                    querySql = "INSERT INTO punti_iac (LOC,PUNTI,ID) VALUES (?,?,?)";
                    PreparedStatement sl = con.prepareStatement(querySql);
                    sl.setString(1, lo[i]);
                    sl.setInt(2, 250);
                    sl.setInt(3, i + 1);
                    sl.executeUpdate();
                    sl.close();
                }

                //Loc 500 punti
                String[] lo1 = {"JN33", "JN34", "JN40", "JN41", "JN43", "JN46", "JN52", "JN56", "JN61", "JN62", "JN63", "JN64", "JN66", "JN72"};
                for (int i = 0; i < lo1.length; i++) {
                    querySql = "INSERT INTO punti_iac (LOC,PUNTI,ID) VALUES (?,?,?)";
                    PreparedStatement sl = con.prepareStatement(querySql);
                    sl.setString(1, lo1[i]);
                    sl.setInt(2, 500);
                    sl.setInt(3, i + 8);
                    sl.executeUpdate();
                    sl.close();
                }

                //Loc 1000 punti
                String[] lo2 = {"JM48", "JM49", "JM56", "JM65", "JM66", "JM67", "JM68", "JM76", "JM77", "JM78", "JM79", "JM87", "JM88", "JM89", "JM99", "JN36", "JN51", "JN57", "JN60", "JN67", "JN70", "JN71", "JN80", "JN81", "JN90"};
                for (int i = 0; i < lo2.length; i++) {
                    querySql = "INSERT INTO punti_iac (LOC,PUNTI,ID) VALUES (?,?,?)";
                    PreparedStatement sl = con.prepareStatement(querySql);
                    sl.setString(1, lo2[i]);
                    sl.setInt(2, 1000);
                    sl.setInt(3, i + 22);
                    sl.executeUpdate();
                    sl.close();
                }
            }

            sta.close();
            stat.close();
            variabiliGlobali.serialeContest = 1;
            con.close();
        } catch (Exception e) {
            if (e.getMessage() != null) {
                msgBox.boxInfo(e.getMessage(), e.getClass().getName());
            }
        }
    }
}
