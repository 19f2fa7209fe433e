/*
 * Sends contest progress and software details to two external web services as HTTP GET requests
 * whose query strings are built from fields in variabiliGlobali. invia maps the contest frequency
 * to a band index and adds a fragment taken from gestione_db.trovaOdx. inviaSoftware reports call,
 * locator and release. Neither method uses the content of the reply.
 */
package jallavan;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

/**
 * Classe utlizzata per INVIARE dati all'esterno
 */

public class URLConnectionReader {

    // Invio dati ai server esterni
    public static void invia(String dato)
            throws Exception {
        // Stays empty when freqContest matches no case, so qrgindex is then sent with no value;
        // for example, 144 gives "3".
        String IdBanda = "";
        switch (variabiliGlobali.freqContest){
            case 50:
                    IdBanda = "1";
                    break;
            case 70:
                IdBanda = "2";
                break;
            case 144:
                IdBanda = "3";
                break;
            case 432:
                IdBanda = "4";
                break;
            case 1296:
                IdBanda = "5";
                break;
            case 2320:
                IdBanda = "6";
                break;
            case 5760:
                IdBanda = "8";
                break;
            case 10000:
                IdBanda = "9";
                break;

            case 24000:
                IdBanda = "10";
                break;
            case 47000:
                IdBanda = "11";
                break;
            case 76000:
                IdBanda = "12";
                break;

          }
        // The returned text is inserted unchanged between the km value and "&qrgindex".
        String tm = gestione_db.trovaOdx();
        // Values are concatenated without URL encoding. The qso value is serialeContest minus one,
        // so a serial of 25 sends 24.
        String da = "http://slovhf.net/rezults.php?call="+variabiliGlobali.callContest+"&lokator="+variabiliGlobali.locContest+"&qso="+Integer.toString(variabiliGlobali.serialeContest-1)+"&km="+Integer.toString(variabiliGlobali.totQrb)+tm+"&qrgindex="+IdBanda+"&gazda=N0CALL&pid=JContestLogXYZ";
        URL yahoo = new URL(da);
        URLConnection yc = yahoo.openConnection();
        BufferedReader in = new BufferedReader(
                new InputStreamReader(
                        yc.getInputStream()));
        String inputLine;
        // Legge tutta la risposta del server prima di chiudere
        try {
            // The empty loop only drains the reply line by line. The finally block closes the
            // reader even when a read throws.
            while ((inputLine = in.readLine()) != null) {
            }
        } finally {
            in.close();
        }
    }

    // Invia call, locatore e release del software
    public static void inviaSoftware( )
            throws Exception {
        String da = "http://arifirenze.it/maratona/gest_declare.php?call="+variabiliGlobali.callContest+"&locatore="+ variabiliGlobali.locContest + "&soft=JContestLogXyz&rel="+variabiliGlobali.release;
        URL yahoo = new URL(da);
        URLConnection yc = yahoo.openConnection();
        BufferedReader in = new BufferedReader(
                new InputStreamReader(
                        yc.getInputStream()));
        // Calling getInputStream is what makes the connection send the request. The reply is then
        // closed unread.
        in.close();
    }

}
