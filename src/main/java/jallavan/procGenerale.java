/*
 * Static helpers: a check on four-character codes, zero-padded serials, window centring, table
 * clearing, Lazio scoring from a callsign, and distance, bearing and format checks on
 * six-character grid locators. Both scoring methods pick the callsign part to score by the same
 * rule. The 2019 variant also reads variabiliGlobali.dxcc and writes variabiliGlobali.fasciaLazio.
 * Distance and bearing share one conversion of locator characters to the centre of the smallest
 * grid cell in degrees. Apart from that one field write, the methods keep no state.
 */
package jallavan;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.text.DecimalFormat;

import javax.swing.JFrame;
import javax.swing.table.DefaultTableModel;

public class procGenerale {
	
	/**
	 * Returns 1 when the first four characters are all equal or step by exactly one code point up
	 * or down, else 0: "1234", "4321" and "7777" give 1, "1243" gives 0. Fewer than four
	 * characters throws ArrayIndexOutOfBoundsException.
	 */
	public static int verificaCodAtv( String codAtv){
		// arriva il codice attivo da verificare
		// ritorna 1 se non conforme
		
		char[] tt = codAtv.toCharArray();
		int xx= 0;
		int a=0;
		int b=0;
		int c=0;
		int d=0;
		// Integer.valueOf receives the char widened to its code, so for "1234" a to d are 49 to
		// 52, not the digit values; only their differences matter.
		a=Integer.valueOf(tt[0]); 
		b=Integer.valueOf(tt[1]);
		c=Integer.valueOf(tt[2]);
		d=Integer.valueOf(tt[3]);
		
		if(tt[0] == tt[1] && tt[1] == tt[2] && tt[2] == tt[3]) xx=1;
		if((a-b== 1 && b-c == 1 && c-d == 1) || (b-a== 1 && c-b == 1 && d-c == 1)) xx=1;
	
		return xx;
	
	}

	public static String formattaSeriale(int valo) {
		// Pads to at least four digits: 7 gives "0007", while 12345 stays "12345".
		DecimalFormat myF = new DecimalFormat("0000");
		String risp = myF.format(valo);
		return risp;
	}

	/**
	 * Uses the frame's current size, so call it after pack or setSize; a frame larger than the
	 * screen gets negative coordinates.
	 */
	public static void centraFinestra(JFrame f) {
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frmSize = f.getSize();
		f.setLocation((dim.width - frmSize.width) / 2,
				(dim.height - frmSize.height) / 2);
	}

	public static void svuotaTabella(DefaultTableModel tbl) {
		// Removing from the last row down keeps the indexes still to visit valid; going upward
		// would skip rows as later ones shift. An empty model skips the loop.
		for (int i = tbl.getRowCount() - 1; i >= 0; i--)
			tbl.removeRow(i);
	}

	// ritorna il punteggio per la fascia di appartenenza x il Lazio
	public static int calcolaPuntiLazio(String youCall) {
		// Takes the shorter of the first two '/' parts, the first on a tie, and ignores any later
		// parts; an empty input ends with area "" and 0 points.
		String[] tmp = youCall.split("/");
		String area = null;
		int punti = 0;
		if (tmp.length != 1) {
			if (tmp[0].trim().length() > tmp[1].trim().length()) {
				area =  tmp[1].trim();
			} else {
				area =  tmp[0].trim();
			}
		} else
			area = tmp[0].trim();

		// A short part equal to P, M, MM, A, AA or QRP falls back to the first part: "IK0ABC/P"
		// picks "P", then "IK0ABC".
		if (area.length() < 4) {
			if (area.equals("P"))
				area = tmp[0].trim();
			else if (area.equals("M"))
				area = tmp[0].trim();
			else if (area.equals("MM"))
				area = tmp[0].trim();
			else if (area.equals("A"))
				area = tmp[0].trim();
			else if (area.equals("AA"))
				area = tmp[0].trim();
			else if (area.equals("QRP"))
				area = tmp[0].trim();
		}
		// Later tests overwrite earlier ones, so the highest band present wins: any 7, 8 or 9
		// gives 10, else 5, 6 or 0 gives 4, else 1 to 4 gives 2, and no digit gives 0. "IK0ABC"
		// scores 4; "IS0/IK1ABC" scores the shorter "IS0", also 4.
		if (area.indexOf("1") != -1)
			punti = 2;
		if (area.indexOf("2") != -1)
			punti = 2;
		if (area.indexOf("3") != -1)
			punti = 2;
		if (area.indexOf("4") != -1)
			punti = 2;
		if (area.indexOf("5") != -1)
			punti = 4;
		if (area.indexOf("6") != -1)
			punti = 4;
		if (area.indexOf("0") != -1)
			punti = 4;
		if (area.indexOf("7") != -1)
			punti = 10;
		if (area.indexOf("8") != -1)
			punti = 10;
		if (area.indexOf("9") != -1)
			punti = 10;
		return punti;
	}

	// ritorna il punteggio per la fascia di appartenenza x il Lazio -
	// regolamento ARI Lazio 2019
	public static int calcolaPuntiLazio2019(String youCall) {
		// Chooses the scored part exactly as calcolaPuntiLazio does.
		String[] tmp = youCall.split("/");
		String area = null;
		int punti = 0;
		if (tmp.length != 1) {
			if (tmp[0].trim().length() > tmp[1].trim().length()) {
				area =  tmp[1].trim();
			} else {
				area =  tmp[0].trim();
			}
		} else
			area = tmp[0].trim();

		if (area.length() < 4) {
			if (area.equals("P"))
				area = tmp[0].trim();
			else if (area.equals("M"))
				area = tmp[0].trim();
			else if (area.equals("MM"))
				area = tmp[0].trim();
			else if (area.equals("A"))
				area = tmp[0].trim();
			else if (area.equals("AA"))
				area = tmp[0].trim();
			else if (area.equals("QRP"))
				area = tmp[0].trim();
		}
		
		// Needs variabiliGlobali.dxcc set beforehand, since equals on null throws. "I" uses the
		// same digit bands with 1, 2 or 5 points, so "IK0ABC" gives 2; "IS" gives 5 and any other
		// value 2, whatever the callsign.
		if(variabiliGlobali.dxcc.equals("I")){
			if (area.indexOf("1") != -1)
				punti = 1;
			if (area.indexOf("2") != -1)
				punti = 1;
			if (area.indexOf("3") != -1)
				punti = 1;
			if (area.indexOf("4") != -1)
				punti = 1;
			if (area.indexOf("5") != -1)
				punti = 2;
			if (area.indexOf("6") != -1)
				punti = 2;
			if (area.indexOf("0") != -1)
				punti = 2;
			if (area.indexOf("7") != -1)
				punti = 5;
			if (area.indexOf("8") != -1)
				punti = 5;
			if (area.indexOf("9") != -1)
				punti = 5;
		} else if(variabiliGlobali.dxcc.equals("IS")) {
			punti=5;
		} else punti=2;
			
		// Callers reading fasciaLazio later see the last score computed here.
		variabiliGlobali.fasciaLazio = punti;
		return punti;
	}

	
	
	/**
	 * Great-circle distance in whole km, rounded. Identical strings give 1 and a rounded 0 is
	 * raised to 1, so the result is at least 1. Locators shorter than six characters throw
	 * StringIndexOutOfBoundsException.
	 */
	public static int calcolaDistanza(String myLoc, String youLoc) {
		double Pi = 3.14159265358979;
		double Rt = 6372.7955; // km raggio medio terrestre

		int totale = 0;
		if (myLoc.equals(youLoc))
			totale = 1;

		if (totale == 0) {
			String loca = myLoc.toUpperCase();
			int re[] = new int[6];

			for (int i = 0; i < 6; i++)
				re[i] = loca.charAt(i);

			// Letters count from 'A' (65) and digits from '0' (48): the pairs give 20°/10°, 2°/1°
			// and 1/12°/1/24° of longitude/latitude, and the +0.5 moves to the cell centre.
			// "JN61FW" gives lon 180+12+5.5/12−180 ≈ 12.458 and lat 130+1+22.5/24−90 ≈ 41.938.
			double lonMyCall = ((re[0] - 65) * 20) + ((re[2] - 48) * 2)
					+ ((re[4] - 65 + 0.5) / 12) - 180;
			double latMyCall = ((re[1] - 65) * 10) + (re[3] - 48)
					+ ((re[5] - 65 + 0.5) / 24) - 90;

			loca = youLoc.toUpperCase();
			for (int i = 0; i < 6; i++)
				re[i] = loca.charAt(i);

			double lonYouCall = ((re[0] - 65) * 20) + ((re[2] - 48) * 2)
					+ ((re[4] - 65 + 0.5) / 12) - 180;
			double latYouCall = ((re[1] - 65) * 10) + (re[3] - 48)
					+ ((re[5] - 65 + 0.5) / 24) - 90;

			lonMyCall = (lonMyCall * Pi / 180);
			latMyCall = (latMyCall * Pi / 180);
			lonYouCall = (lonYouCall * Pi / 180);
			latYouCall = (latYouCall * Pi / 180);

			// la formula
			double X = Math.sin(latMyCall) * Math.sin(latYouCall)
					+ Math.cos(latMyCall) * Math.cos(latYouCall)
					* Math.cos(lonYouCall - lonMyCall);
			// atan(−X/√(1−X²)) + 2·atan(1) equals acos(X), the central angle in radians; times the
			// radius Rt it gives km.
			double Y = Math.atan(-X / Math.sqrt(-X * X + 1)) + 2
					* Math.atan(1);
			totale = (int) Math.round(Y * Rt); // il vero risultato

			if (totale == 0)
				totale = 1;
			return totale;
		} else
			return totale;
	}

	/**
	 * Returns -1 for a malformed locator, else 0. Input is uppercased, so lowercase passes.
	 * Unfilled positions of re stay 0 and fail the range checks, so only lengths 4 and 6 can pass:
	 * "JN61" and "jn61fw" give 0, "JN6" and "JN61F" give -1.
	 */
	public static int verificaLocatore(String loca) {
		String loc = loca.toUpperCase();
		int aa = 0;
		if (loc.length() > 6)
			return -1;
		int re[] = new int[6];
		for (int i = 0; i < loc.length(); i++)
			re[i] = loc.charAt(i);

		// Codes 64 to 90 span '@' to 'Z'; the last pair is limited to 64 to 88, '@' to 'X'.
		if (re[0] < 64 || re[0] > 90)
			aa = -1;
		if (re[1] < 64 || re[1] > 90)
			aa = -1;

		if (re[2] < 48 || re[2] > 57)
			aa = -1;
		if (re[3] < 48 || re[3] > 57)
			aa = -1;

		if (loc.length() > 4) {
			if (re[4] < 64 || re[4] > 88)
				aa = -1;
			if (re[5] < 64 || re[5] > 88)
				aa = -1;
		}
		return aa;
	}

	/**
	 * Initial bearing in whole degrees, clockwise from north, from myLoc to youLoc, 0 to 360. It
	 * uses the locator conversion of calcolaDistanza, and both locators need six characters.
	 */
	public static int calcolaAngolo(String myLoc, String youLoc) {
		double Pi = 3.14159265358979;

		int totale = 0;

		String loca = myLoc.toUpperCase();
		int re[] = new int[6];

		for (int i = 0; i < 6; i++)
			re[i] = loca.charAt(i);

		double lonMyCall = ((re[0] - 65) * 20) + ((re[2] - 48) * 2)
				+ ((re[4] - 65 + 0.5) / 12) - 180;
		double latMyCall = ((re[1] - 65) * 10) + (re[3] - 48)
				+ ((re[5] - 65 + 0.5) / 24) - 90;

		loca = youLoc.toUpperCase();
		for (int i = 0; i < 6; i++)
			re[i] = loca.charAt(i);

		double lonYouCall = ((re[0] - 65) * 20) + ((re[2] - 48) * 2)
				+ ((re[4] - 65 + 0.5) / 12) - 180;
		double latYouCall = ((re[1] - 65) * 10) + (re[3] - 48)
				+ ((re[5] - 65 + 0.5) / 24) - 90;

		double difLat = latYouCall - latMyCall;
		double difLon = lonYouCall - lonMyCall;

		int angLon = 0;
		int angLat = 0;
		if (difLon < 0)
			angLon = 0;
		else
			angLon = 1;
		if (difLat < 0)
			angLat = 0;
		else
			angLat = 1;

		// PER COSTRUIRE DUE ANGOLI DIFFERENTI
		// transformare lat e lon.
		// poi calcolare ang.lat e ang.lon
		// poi passare finalmente il tutto in radianti

		lonMyCall = (lonMyCall * Pi / 180);
		latMyCall = (latMyCall * Pi / 180);
		lonYouCall = (lonYouCall * Pi / 180);
		latYouCall = (latYouCall * Pi / 180);

		difLat = latYouCall - latMyCall;
		difLon = lonYouCall - lonMyCall;

		// la formula
		// angolo polare
		double X = Math.sin(difLon);
		double Y = Math.tan(latYouCall) * Math.cos(latMyCall) - Math.sin(latMyCall)
				* Math.cos(difLon);
		
		// atan of the ratio gives only the size of the angle within ±90°. The signs of X (east)
		// and Y (north) then place it in its quadrant. The int cast truncates, so 44.9° becomes
		// 44. When Y is 0 the ratio is infinite and atan gives 90°.
		double Z = Math.atan(X / Y);
		totale = (int) Math.abs(Z * 180 / Pi); // il vero risultato

		// agisco sull'angolo: il quadrante dai segni delle componenti est (X) e nord (Y)
		angLon = X < 0 ? 0 : 1;
		angLat = Y < 0 ? 0 : 1;
		// Example: a 30° magnitude with X < 0 and Y < 0 gives 210; with X ≥ 0 and Y < 0 it gives
		// 150.
		if (angLat == 1 && angLon == 0)
			totale = 360 - totale; // verso ovest e sopra
		else if (angLat == 0 && angLon == 1)
			totale = 180 - totale; // verso est e sotto
		else if (angLat == 0 && angLon == 0)
			totale = totale + 180; // verso ovest e sotto

		return totale;
	}

	/**
	 * Returns 0 when the text parses as a decimal int, else -1. That includes null, empty text,
	 * spaces, decimals and values beyond int range such as "3000000000".
	 */
	public static int verificaStringa(String testo) {
		try {
			Integer.parseInt(testo);
		} catch (Exception e) {
			return -1;
		}
		return 0;
	}
}
