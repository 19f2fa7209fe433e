/*
 * Holds program-wide mutable state as public static fields, open to any class without locking;
 * most start at Java defaults, null or 0. In the code here, calcolaPuntiLazio2019 reads dxcc and
 * writes fasciaLazio, and the frequency dialog reads and sets freqContest.
 */
package jallavan;

public class variabiliGlobali {
public static String path;
	public static String pathBk;
	public static String pathAudio;
	public static String pathimg;
	public static String pathexp;
	
	public static String nomeContest;
	public static String callContest;
	public static int tipoContest;
	public static String locContest;
	public static String scambioContest;
	public static String nomeDbLog;
	/**
	 * Band in MHz as set by the frequency dialog: 1296, 2320, 5760, 10000, 24000 or 47000.
	 */
	public static int freqContest;
	public static String modoContest;
	public static int serialeContest;
	
	public static int flagScambio;
	public static int totQrb;
	public static String iacSez;
	public static int totQrb_432;
	public static int totQrb_12;
	public static int Qrb;
	public static int totMolt;
	public static int totMolt_432;
	public static int totMolt_12;
	public static int totPunti;
	public static int totPunti_432;
	public static int totPunti_12;
	public static int totDxcc;
	public static int noLoca;
	public static int noRicLoca;
	public static int qsoDoppio;
	/**
	 * Must be non-null before calcolaPuntiLazio2019 runs; there "I" and "IS" choose the scoring.
	 */
	public static String dxcc;
	public static String dxccBarra;
	public static int mIt9;
	public static int totFatti;
	public static int postContest;
	public static String noteQso;
	public static String release ="1.2.3";
	public static int regOn;
	public static int regOnTipo;
	public static String nomeAudioTemp;
	public static int iacB;
	public static int logFt8=0;
	public static int abiFt8=0;
	public static int fasciaLazio=0;
	public static int idRicMod=0;
	
	public static String nomeCall=null;
	
	public static int regOnLine=0;
}
