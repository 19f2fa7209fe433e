/*
 * Static database and file helpers for a radio contest logger. Each contest lives in its own
 * SQLite file (variabiliGlobali.path plus nomeDbLog) with tables log, info, molti, seriale and,
 * for some contest types, punti_iac. A shared SQLite file named dxcc holds prefixes, provinces, a
 * call/locator list and the operator profile. creaDbLog builds a contest file, and salvaDati
 * scores and stores each QSO according to variabiliGlobali.tipoContest. The seriale methods keep
 * per-band serial numbers in step with variabiliGlobali.serialeContest, while the other methods
 * fill Swing models, edit or delete QSOs, and write or read EDI, Cabrillo, ADIF and text files.
 */
package jallavan;
import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import javax.swing.JFileChooser;
import java.sql.PreparedStatement;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.sql.SQLException;
import javax.swing.DefaultListModel;
import java.util.Vector;
import javax.swing.table.DefaultTableModel;
import java.sql.ResultSetMetaData;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Locale;
import javax.swing.JOptionPane;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.io.BufferedReader;
import java.io.FileReader;

public class gestione_db {

   /*-----------------seleziona una cartella, null se annullato--------------------*/
   public static String selezionaPercorso(){

	    // Stays null unless the user approves the dialog, so a caller that gets null keeps its
	    // default file name in the working directory.
	    String pp = null;

	    JFileChooser fileChoos = new JFileChooser();
	    // Only folders can be picked; every caller appends File.separator and its own file name to
	    // the returned path.
	    fileChoos.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

	    // Cancel, closing the window or a dialog error all return something other than
	    // APPROVE_OPTION, and each of them leaves pp null.
	    if(fileChoos.showSaveDialog(null) == JFileChooser.APPROVE_OPTION){
	    	// String.valueOf calls File.toString, which returns the path text the chooser built.
	    	pp = String.valueOf(fileChoos.getSelectedFile());
	    }

	    return pp;
   }

   /*-----------------azzera log, molti e progressivi--------------------*/
   public static void azzeraLog(){

    	Connection con = null;

    	try{
    		// Loads the SQLite JDBC driver class by name so DriverManager can find it; without the
    		// library on the classpath this throws ClassNotFoundException, which the catch below
    		// shows. Almost every database method in this class starts the same way.
    		Class.forName("org.sqlite.JDBC");
    		    // The URL is built by plain concatenation, so variabiliGlobali.path must be empty
    		    // or end with a separator for the file name to land in the intended folder.
    		    con=DriverManager.getConnection("jdbc:sqlite:"+variabiliGlobali.path+variabiliGlobali.nomeDbLog);
    		    Statement stat = con.createStatement();
    		    
    		    // pulisce il log
    		    String querySql = "delete from log";
    		    // Removes every QSO. Because log.ID is AUTOINCREMENT, SQLite keeps its counter, so
    		    // new rows continue numbering after the highest ID ever used.
    		    stat.execute(querySql);
    		    
    		    
    		    // pulisce la tabella molti
    		    querySql = "delete from molti";
    		    // molti holds one row per multiplier already worked; emptying it lets the next
    		    // QSOs count as new multipliers again.
    		    stat.execute(querySql);
    		    
    		    // The reset must name exactly the PROGRESSIVO columns that creaDbLog made for this
    		    // contest type: two for type 6, six for 53 and 54, seven for 70 and one otherwise.
    		    // Naming a column the table lacks makes the UPDATE fail.
    		    switch(variabiliGlobali.tipoContest){
    		    
    		    case 6 :
    		    	
    		    	querySql = "UPDATE seriale SET PROGRESSIVO = '1', PROGRESSIVO_1= '1'";
    	    		
    	    		break;
    	    		
    		    case 53 :
    		    case 54 :
    		    	// Types 53 and 54 share one statement because creaDbLog gives both the same
    		    	// six-column seriale table.
    		    	querySql = "UPDATE seriale SET PROGRESSIVO = '1', PROGRESSIVO_1= '1', PROGRESSIVO_2= '1', PROGRESSIVO_3= '1', PROGRESSIVO_4= '1', PROGRESSIVO_5= '1'";
    	    		break;
    		    case 70 :
    		    	querySql = "UPDATE seriale SET PROGRESSIVO = '1', PROGRESSIVO_1= '1', PROGRESSIVO_2= '1', PROGRESSIVO_3= '1', PROGRESSIVO_4= '1', PROGRESSIVO_5= '1', PROGRESSIVO_6= '1' ";    		    	
    		    	break;
    		    default :
 		    		
    		    	querySql = "UPDATE seriale SET PROGRESSIVO = '1'";
    		    	break;   
    		    	
    		    }
    		    
    		    stat.execute(querySql);   		    
    		    //reset seriale
    		    variabiliGlobali.serialeContest  = 1;     		    		        		    
    		    
    		    stat.close();
    		    con.close();
    		    
    		}
    		catch(Exception e)
    		{
    			// Only exceptions that carry a message reach msgBox.boxInfo, titled with the
    			// exception class name; an exception whose message is null passes silently. Most
    			// methods below end with the same pattern.
    			if(e.getMessage() != null) msgBox.boxInfo(e.getMessage(),e.getClass().getName());
    		}
   }

   /*-----------------ricalcola punti score e molti log--------------------*/
   public static void ricalcolaLog(){
 
	  //cancella i doppi e attribuisce i punti per tutti i log 
	  verificaDoppi();
	   
	  //aggiorna molti 
	  aggiornaLog();
	   
   }

   /*-----------------cancella i doppi e attribuisce i punti per tutti i log--------------------*/
   public static void verificaDoppi(){
	    // Per-row values for the duplicate search. Call, mode and locator are kept with single
	    // quotes doubled because they are pasted into SQL text.
	    String tmpLoc,tmpModo,tmpCall,query,query1;
	    int tmpFreq;
	    
	    // aa counts the rows already visited in the current duplicate group and decides which row
	    // keeps its points.
	    int aa,qrb;
	    
    	Connection con = null;
    	try{
    		    Class.forName("org.sqlite.JDBC");
    		    con=DriverManager.getConnection("jdbc:sqlite:"+variabiliGlobali.path+variabiliGlobali.nomeDbLog);
    		    
	    		// Three statements are needed because running a query on a Statement closes its
	    		// open ResultSet. st holds the outer scan of all QSOs, sta the group of matching
	    		// rows, and sto runs the updates, so neither open cursor is closed underneath the
	    		// loops.
	    		Statement st = con.createStatement();
	    		Statement sta = con.createStatement();
	    		Statement sto = con.createStatement();
    		    
	    		ResultSet ri;
	    		ResultSet ro;
	    		
	    		//azzera punti,molti,dxcc_m
	    		qrb = 0;
	    		aa = 0;
	    		// Every QSO starts again at 1 point with no multiplier flags. The loop below only
	    		// ever lowers PUNTI to 0, so the first QSO of each group ends with 1. Type 7 also
	    		// clears SCAMBIO.
	    		if(variabiliGlobali.tipoContest == 7){
	    			st.execute("UPDATE log SET PUNTI = '1',MOLT ='0',DXCC_M='0',QRB='0',SCAMBIO='0'");	    			
	    		}else{	    			
	    			st.execute("UPDATE log SET PUNTI = '1',MOLT ='0',DXCC_M='0',QRB='0'");
	    		}

	    		//azzera tabella molti
	    		st.execute("DELETE from molti"); 
	    		
	    		// Scanning by ID visits QSOs in the order they were logged.
	    		ri = st.executeQuery("select * from log order by ID");	    		
	    		// Each row re-queries its whole group, so a group of n QSOs is processed n times;
	    		// rows already set to 0 change nothing on later passes. Example: QSOs with IDs 4,
	    		// 9 and 12 share a call in a default contest. The first pass keeps 4 at 1 and sets
	    		// 9 and 12 to 0, and the passes for 9 and 12 leave everything as it is.
	    		while(ri.next())
	    		{
	    			// apici raddoppiati per l'uso nelle query
	    			tmpCall  	= ri.getString("CALL").trim().replace("'", "''");
	    			// FREQ is read as an int, so it can be pasted into the SQL unquoted.
	    			tmpFreq		= ri.getInt("FREQ");
	    			tmpModo 	= ri.getString("MODO").trim().replace("'", "''");
	    			tmpLoc   	= ri.getString("LOCATORE").trim().replace("'", "''");

	    			// The group key depends on the contest type. Types 6, 17, 51, 53, 54, 55 and
	    			// 70 use call and band, so the same station may score once per band. Type 7
	    			// uses call, mode and locator, and every other type uses the call alone.
	    			switch(variabiliGlobali.tipoContest){
	    			case 6 :
	    			case 17 :
	    			case 51 : 
	    			case 53 :
	    			case 54 :
	    			case 55 :
	    			case 70 :
			    			query = "select count(*) as tot from log where CALL = '"+tmpCall+"' and FREQ = "+tmpFreq;
			    			query1 = "select ID,CALL "+",PUNTI from log where CALL = '"+tmpCall+"' and FREQ = "+tmpFreq+" ORDER BY ID";		    			
			    			break;
	    			case 7 : 
			    			query = "select count(*) as tot from log where CALL = '"+tmpCall+"' and MODO = '"+tmpModo+"' and LOCATORE = '"+tmpLoc+"'";
			    			query1 = "select ID,CALL"+",PUNTI  from log where CALL = '"+tmpCall+"' and MODO = '"+tmpModo+"' and LOCATORE = '"+tmpLoc+"' ORDER BY ID";	    			
			    			break;
	    			// Type 10 groups by call and mode, so one station may be worked once in each
	    			// mode.
	    			case 10 : 
			    			query1 = "select ID,CALL"+",PUNTI  from log where CALL = '"+tmpCall+"' and MODO = '"+tmpModo+"' ORDER BY ID";	    			
			    			break;	    			
	    			default :
			    			query = "select count(*) as tot from log where CALL = '"+tmpCall+"'";
			    			query1 = "select ID,CALL"+",PUNTI from log where CALL = '"+tmpCall+"' ORDER BY ID";
			    			break;
			    			
	    			}
	    			
	    			// Executing on sta closes the previous group's result set before this one is
	    			// opened.
	    			ro= sta.executeQuery(query1);
	    			aa = 0;
	    			// Walks the group in ID order, so the earliest QSO is reached first.
	    			while(ro.next())
	    			{ 				
	    				//verifica che sia un dupe su tutti i contest DXPed
	    				if(ro.getInt("PUNTI") == 0){        				   
	    				}
	    				else{
	    					// The first row reached with points keeps them; the counter is raised
	    					// here and continue skips the increment at the bottom. A row already
	    					// at 0 raises the counter through that bottom increment, so if the
	    					// earliest row of a group is 0, every later row is set to 0 too.
	    					if(aa == 0){        				     
	    						//dupe inizia col secondo qso running
	    						aa++;
	    						continue;
	    					}
	        				
	    					// ID comes from getInt, so only digits are concatenated into the
	    					// UPDATE.
	    					query = "UPDATE log SET PUNTI = '0' WHERE ID ="+ro.getInt("ID");
	    					sto.execute(query);	    					
	    				}
	        			aa++;
	    			}
	    		}
	    		
	    			
	    		sta.close();
	    		sto.close();
	    		st.close();
	    		con.close();
	    		    	
    		}
    		catch(Exception e)
    		{
    			if(e.getMessage() != null) msgBox.boxInfo(e.getMessage(),e.getClass().getName());
    		}

   }

   public static void aggiornaLog(){
   }
/*
###################################################################
#######             verifica stazioni barrate             #########
###################################################################
*/
	public static String verificaBarrato(String callBarrato){
		
		// callRic is the part used for the prefix lookup and callOri the other part. An input
		// without a slash stays whole unless it is one of the short suffix words handled at the
		// end.
		String callRic =callBarrato;
		String callOri = null;
		
		
		// CALL/P splits into CALL and P; split drops trailing empty strings, so a trailing slash
		// adds no empty last part.
		String[] tmp = callRic.split("/");
		
		// Only two- and three-part calls are reshaped; any other count falls to default and keeps
		// the whole input.
		switch (tmp.length){
			
		case 2 :
		
			// A QRP marker on either side is dropped and the other part is used as it is, with
			// callOri left null.
			if(tmp[0].equals("QRP")){
				callRic = tmp[1];
		
			}else if(tmp[1].equals("QRP")){
			
				callRic = tmp[0];
		
			}else if(tmp[0].length() > tmp[1].length()){
		
				// When the first part is longer it is taken as the base call, and the shorter
				// second part as the candidate prefix; CALL/EA8 therefore looks up EA8.
				callOri = tmp[0];
				callRic = tmp[1];
				if(callRic.length() == 1){
					char tt = tmp[1].charAt(0);
					// '/' and ':' bracket the ASCII digits, so this tests for a single digit from
					// 0 to 9.
					if(tt > '/' && tt < ':'){
						     
					    // A lone digit suffix such as CALL/7 is stored in
					    // variabiliGlobali.dxccBarra and the base call is looked up instead.
					    // trovaDxcc later uses a non-empty dxccBarra to report an IS match as I.
					    variabiliGlobali.dxccBarra = tmp[1];
						callRic = tmp[0];
					    
					}
					
				
				}
			
			}else{

				// Otherwise the first part is shorter or of equal length and becomes the candidate
				// prefix; EA8/CALL looks up EA8.
				callOri = tmp[1];
				callRic = tmp[0];
				// A single leading digit, as in 7/CALL, is not used as a prefix; the second part
				// is looked up instead, and dxccBarra is not set.
				if(callRic.length() == 1){
					
					char tt = tmp[0].charAt(0);
					
					if(tt > '/' && tt < ':'){
						
						callRic = tmp[1];
						
					}
		
				}
			}
			
			break;
			
		// With three parts, a QRP marker in first or second place is removed by shifting the later
		// parts left. A QRP in third place changes nothing, since only the first two parts are
		// compared below.
		case 3 :
			if(tmp[0].equals("QRP")){
				tmp [0] = tmp[1];
				tmp [1] = tmp[2];
			}else if(tmp[1].equals("QRP")){
				tmp [1] = tmp[2];
			}else if(tmp[2].equals("QRP")){
			
			}
		
			// The choice then mirrors the two-part case on the first two parts, except that
			// dxccBarra is never set here.
			if(tmp[0].length() > tmp[1].length()){
		
				callOri = tmp[0];
				callRic = tmp[1];
				if(callRic.length() == 1){
					
					char tt = callRic.charAt(0);
					
					if(tt > '/' && tt < ':'){
						callRic = tmp[0];
					
					}
		
				}
		
			}else{

				callRic = tmp[0];
				callOri = tmp[1];
				if(callRic.length() == 1){
					
					char tt = callRic.charAt(0);
					
					if(tt > '/' && tt < ':'){
						callRic = tmp[1];
					}
		
				}
			}
			break;			
			
		default : break;
		
		}

		
		        		//***********CALLSIGN
		           		if(callRic.length() < 3){
		           			
		           			// Short operating suffixes (P, M, MM, A, AA) are never prefixes, so
		           			// they are replaced by the other part of the call. For CALL/P the
		           			// parts are CALL and P; CALL is longer, so callRic is P, and here it
		           			// becomes CALL.
		           			if(callRic.equals("P")){
		           				
		           				callRic = callOri;

		           			}else if(callRic.equals("M")){
		           				
		           				callRic = callOri;

		           			}else if(callRic.equals("MM")){
		          				
		          				callRic = callOri;

		           			}else if(callRic.equals("A")){
		          				
		          				// A suffix A is looked up as SV1 for every call except one fixed
		          				// call, which keeps its own base call.
		          				callRic = callOri;
		          				
		          				if(callRic.equals("SV2ASP")){
		          					
		          					callRic = callOri;
		          				}else{		          					
		          					callRic = "SV1";		          					
		          				}

		           			}else if(callRic.equals("AA")){
		          				
		          				callRic = callOri;

		           			}

		           		}
		           			
	
		// The result may be a full call or only a prefix; trovaDxcc searches the DXCC table with
		// growing leading substrings of it.
		return callRic;
  }
/*
###################################################################
#######      verifica provincia abreviata                 #########
###################################################################
*/
	public static int verificaProvincia(String pv){
	
		// Stays 0 both when the abbreviation is unknown and when the query fails, so callers
		// cannot tell those cases apart.
		int idP = 0;
		
		try{
			
		Class.forName("org.sqlite.JDBC");
			 
		// jdbc:sqlite:dxcc opens a file named dxcc relative to the working directory, unlike the
		// log, which lives under variabiliGlobali.path.
		Connection con = DriverManager.getConnection("jdbc:sqlite:dxcc");
			 
		Statement st = con.createStatement();
			 
		ResultSet ri = null;
			 
		// The input is uppercased, trimmed and has its quotes doubled before being pasted into the
		// literal. The count of matching PROVINCE rows is returned, so an abbreviation stored
		// twice would give 2.
		String que = "select count(*) as tot from PROVINCE where PV = '"+pv.toUpperCase().trim().replace("'", "''")+"'";
			 
		ri = st.executeQuery(que);
		idP = ri.getInt("tot");
			 
		ri.close();
		con.close();

		}catch(Exception e){
			   			
			if(e.getMessage() != null) msgBox.boxInfo(e.getMessage(),e.getClass().getName());		
		
		}

	return idP;
	
	}
	
/*
###################################################################
#######           verifica stazione I9                     #########
###################################################################
*/
	public static int trovaIt9(String callDxcc){
		
		// The result is a points factor: 1 by default, and 2 when the call is judged to be an I9
		// station. salvaDati multiplies the distance by it for types 13 and 16.
		int a = 1;
		
		String[] tmp = callDxcc.split("/");

		if(tmp.length > 1){

			// Only the first character after the first slash is examined, to tell a P suffix apart
			// from a digit.
			String t = tmp[1].substring(0, 1);

			if(!t.equals("P")){
				// A one-character suffix counts only when it is the digit 9, so CALL/9 gives 2
				// whatever the base call. Longer suffixes fall back to searching the whole text
				// for the listed prefixes.
				if(tmp[1].trim().length() < 2){
				
					char tt = tmp[1].charAt(0);
					if(tt == '9'){
						a = 2;
					}
			
				}else{
					// The prefix checks search anywhere in the full text, including after the
					// slash, so any occurrence of one of these six three-letter prefixes gives 2.
					if(callDxcc.indexOf("IT9") != -1) a = 2;
					if(callDxcc.indexOf("IW9") != -1) a = 2;
					if(callDxcc.indexOf("IH9") != -1) a = 2;
					if(callDxcc.indexOf("IG9") != -1) a = 2;
					if(callDxcc.indexOf("ID9") != -1) a = 2;
					if(callDxcc.indexOf("IQ9") != -1) a = 2;
					
				}

			}else{
				// A suffix starting with P, such as /P, never counts as a digit suffix, so only
				// the prefix search applies.
				if(callDxcc.indexOf("IT9") != -1) a = 2;
				if(callDxcc.indexOf("IW9") != -1) a = 2;
				if(callDxcc.indexOf("IH9") != -1) a = 2;
				if(callDxcc.indexOf("IG9") != -1) a = 2;
				if(callDxcc.indexOf("ID9") != -1) a = 2;
				if(callDxcc.indexOf("IQ9") != -1) a = 2;
				
			}

		}else{
			// Without a slash, only the prefix search decides.
			if(callDxcc.indexOf("IT9") != -1) a = 2;
			if(callDxcc.indexOf("IW9") != -1) a = 2;
			if(callDxcc.indexOf("IH9") != -1) a = 2;
			if(callDxcc.indexOf("IG9") != -1) a = 2;
			if(callDxcc.indexOf("ID9") != -1) a = 2;
			if(callDxcc.indexOf("IQ9") != -1) a = 2; 
		}


		return a;
		
		
	}
/*
###################################################################
#######           cerca stazioni nel database              #########
###################################################################
*/
	public static String trovaDxcc(String callDxcc){
		
	    String callRic,stazt, que;
	    // Stays null when no prefix matches at all or when the database fails; creaDbLog and
	    // salvaQsoMod call equals on the result directly.
	    String dxcc = null;
	    
	    // Cleared before verificaBarrato, which sets it only for a lone digit suffix, so the value
	    // always belongs to the call being looked up now.
	    variabiliGlobali.dxccBarra = "";
	    
		callRic = verificaBarrato(callDxcc);
		
		//----- verifica dxpeditioni I9  che hanno By Operator  -------
		if(variabiliGlobali.tipoContest == 13 || variabiliGlobali.tipoContest == 16){
			
		    // For types 13 and 16 the I9 factor is computed from the full call when the reduced
		    // call contains one of the listed prefixes, and from the reduced call otherwise. The
		    // result lands in variabiliGlobali.mIt9, which salvaDati reads later, so this lookup
		    // must run for the same call before that QSO is saved.
		    String callTmp = callRic;
		    
		    if(callRic.indexOf("IT9") != -1) callTmp = callDxcc;
		    if(callRic.indexOf("IW9") != -1) callTmp = callDxcc;
		    
		    if(callRic.indexOf("IQ9") != -1) callTmp = callDxcc;
		    if(callRic.indexOf("IH9") != -1) callTmp = callDxcc;
		    
		    if(callRic.indexOf("ID9") != -1) callTmp = callDxcc;
		    if(callRic.indexOf("IG9") != -1) callTmp = callDxcc;
		    
		    variabiliGlobali.mIt9 = trovaIt9(callTmp);
			
		}
		    
		//-----------------------------------------------------------		
    	  		
    	//--------le stazioni SV2 sono cercate come SV1, con una eccezione----------
    	
    	if(callRic.trim().length() > 2){
    	
    		// Any reduced call of at least three characters that starts with SV2 is looked up as
    		// SV1, except one fixed call.
    		stazt = callRic.substring(0, 3);
		
    		if((stazt.equals("SV2")) && (!callRic.equals("SV2ASP"))){
    	
    			callRic = "SV1";
	
    		}   
    		
    	}
    	
    	if(callRic.trim().length() > 2){
        	
    		stazt = callRic.substring(0, 3);
		
    		// Calls starting with R1F are looked up as R1FJ.
    		if(stazt.equals("R1F")){
    			
    			callRic = "R1FJ";
	
    		}   
    		
    	}
		
		try{
    			
    		Class.forName("org.sqlite.JDBC");
			 
    		Connection con = DriverManager.getConnection("jdbc:sqlite:dxcc");
			 
    		Statement st = con.createStatement();
			 
    		ResultSet ri = null;
			 
    		// Tries every leading substring from one character up to the whole call. Each
    		// substring that matches a row overwrites dxcc, so the result comes from the longest
    		// leading substring that still matches. Example: for EA8 the queries use E%, EA% and
    		// EA8%, and if all three match, the row found for EA8% wins.
    		for (int i=1;i < callRic.length() +1;i++){
    			
    			// LIKE with a trailing % matches any CALL that starts with the substring, ignoring
    			// ASCII case, and ORDER BY CALL, id_pfx with LIMIT 1 picks the first such row.
    			que = "select * from DXCC where CALL like '"+callRic.substring(0,i).replace("'", "''")+"%' order by CALL,id_pfx limit 1";
    			
    			ri = st.executeQuery(que);
    			
    			// LIMIT 1 returns at most one row; when none comes back, dxcc keeps the value
    			// found for the shorter substring.
    			while(ri.next())
    			{
    				dxcc = ri.getString("ID_PFX");
    				
    				if((dxcc.equals("IS")) && (variabiliGlobali.dxccBarra.trim().length() > 0)){
    					
    					dxcc = "I";
    				
    				}
    			}
    			
    		}
    			
    		ri.close();

    		st.close();
    		con.close();
    		

    		}
    		catch(Exception e)
    		{
    			if(e.getMessage() != null) msgBox.boxInfo(e.getMessage(),e.getClass().getName());
    		}

		

		return dxcc;
		
	}

/*
	###################################################################
	#######      aggiungi tabella province al database dxcc    #########
	###################################################################
	*/
		
		public static void aggiungiTabellaDb(){
			
			Connection con = null;
			
			try{

				Class.forName("org.sqlite.JDBC");
				// Works on the shared dxcc file, not on the contest log.
				con=DriverManager.getConnection("jdbc:sqlite:dxcc");
			 
				Statement stat = con.createStatement();		
			    
				// crea
			    String querySql = "CREATE TABLE Province ( sigla CHAR(2), nome_citta  CHAR(50),sigla_dx  CHAR(10))";
			    // CREATE TABLE without IF NOT EXISTS fails when the table already exists, and the
			    // catch then shows that error.
			    stat.executeUpdate(querySql);
			    
			    stat.close();
			    con.close();

			}catch(Exception e){
			
				if(e.getMessage() != null) msgBox.boxInfo(e.getMessage(),e.getClass().getName());	
			
			}

		}

/*
    ###################################################################
	#######      	 cancella file da una cartella             #########
	###################################################################
*/

		public static void cancellaFile(File audioDir) throws IOException {

			// audioDir must be an existing directory: File.listFiles returns null otherwise, and
			// the for-each loop then throws NullPointerException.
			for (File file : audioDir.listFiles()) {

				if (file.isFile()) {
					
					String tmp = file.getName();
					
					// The boolean returned by delete is not checked, so the loop moves past files
					// it could not remove.
					file.delete();
					
				} else if (file.isDirectory()) {
				
					// Recurses into subfolders and empties them too, but the folders themselves
					// are left in place.
					cancellaFile(file);
					
				}
			}
		}
		


/*
###################################################################
#######      	 cancella file da una cartella             #########
###################################################################
*/

	public static void cancellaFileDb(File dbPath, String nomeDbFile) throws IOException {

		// Only the direct children of dbPath are examined; subfolders are not searched.
		for (File file : dbPath.listFiles()) {

			if (file.isFile()) {
				
				String fileName = file.getName();
				
				// The file name is trimmed before comparing but nomeDbFile is not, so the argument
				// must match exactly, without surrounding spaces.
				if(nomeDbFile.equals(fileName.trim())){
			
					System.out.println(fileName.trim());
					
					// Unlike cancellaSingoloFile, a failed delete is reported to the caller by
					// throwing IOException.
					if (!file.delete()) throw new IOException("Impossibile cancellare " + fileName);
					
				}

			}
			
		}
		
	}

/*
###################################################################
#######      	 cancella file da una cartella             #########
###################################################################
*/
	public static void cancellaSingoloFile(File dbPath, String nomeDbFile) throws IOException {

		for (File file : dbPath.listFiles()) {

			if (file.isFile()) {
				
				String fileName = file.getName();
				
				if(nomeDbFile.equals(fileName.trim())){
			
					// Uses the same match as cancellaFileDb, but the delete result is ignored and
					// directories are skipped.
					System.out.println(fileName.trim());
					
				 	//cancella
					file.delete();
					
				}

			} else if (file.isDirectory()) {
			}
			
		}
	
 }
 


    public static void creaDbLog() {

        try {
            Class.forName("org.sqlite.JDBC");
            // SQLite creates the database file when the URL names a file that does not exist, so
            // this call both creates and opens the new contest log.
            Connection con = DriverManager.getConnection("jdbc:sqlite:" + variabiliGlobali.path + variabiliGlobali.nomeDbLog);
            Statement stat = con.createStatement();
            // QSO table schema. ID AUTOINCREMENT gives the insertion order used by every ORDER BY
            // ID in this class. salvaDati fills SERIALE with the sent serial, PROG with the
            // received serial, SCAMBIO with the exchange, PUNTI with points, MOLT and DXCC_M with
            // multiplier flags, and AUDIO with NOMEAUDIO for the recording.
            String querySql = "CREATE TABLE log ( ID INTEGER PRIMARY KEY AUTOINCREMENT , DATA CHAR(10), ORA CHAR(5),"
                    + "CALL CHAR(20),"
                    + "FREQ INT, MODO CHAR(10),RST_TX CHAR(5),RST_RX CHAR(5),LOCATORE CHAR(10),SERIALE CHAR(5),PROG CHAR(5),MOLT INT,"
                    + " SCAMBIO CHAR(10),PUNTI INT,QRB INT,DXCC CHAR(10),DXCC_M INT,NOTE TEXT,AUDIO INT,  NOMEAUDIO CHAR(50))";
            //campo locatore a 100 caratteri per il tipo contest 100
            if (variabiliGlobali.tipoContest == 100) {
                // Type 100 only widens the declared LOCATORE; SQLite does not enforce CHAR
                // lengths, so the difference lies in the declaration alone.
                querySql = "CREATE TABLE log ( ID INTEGER PRIMARY KEY AUTOINCREMENT , DATA CHAR(10), ORA CHAR(5),"
                        + "CALL CHAR(20),"
                        + "FREQ INT, MODO CHAR(10),RST_TX CHAR(5),RST_RX CHAR(5),LOCATORE CHAR(100),SERIALE CHAR(5),PROG CHAR(5),MOLT INT,"
                        + " SCAMBIO CHAR(10),PUNTI INT,QRB INT,DXCC CHAR(10),DXCC_M INT,NOTE TEXT, AUDIO INT,  NOMEAUDIO CHAR(50) )";
            }
          
            stat.executeUpdate(querySql);
            // The info table has 29 columns, the last being AUDIO; verificaColonneTabella compares
            // against this count to decide whether recording can be offered.
            querySql = "CREATE TABLE info ( CALL CHAR(20),NOME_OP  CHAR(50),LOCATORE  CHAR(10),INDIRIZZO  CHAR(50),CITTA CHAR(50),CAP CHAR(10),EMAIL  CHAR(50),STATO  CHAR(20),CONTEST  CHAR(100),CATEGORIA  CHAR(50),CALL_C CHAR(20),LOCATORE_C  CHAR(10)"
                    + ",QTH  CHAR(50),DATA_INIZIO  CHAR(10),DATA_FINE  CHAR(10),OP1 CHAR(20),OP2 CHAR(20),TX CHAR(50),RX CHAR(50),ANTENNA  CHAR(100),POWER  CHAR(20),ALT_A  CHAR(10),ALT_M CHAR(10),TIME INT,FREQ INT, TIPO_CONTEST INT,COD_SCAMBIO  CHAR(10),NOTE  TEXT, AUDIO INT)";

            stat.executeUpdate(querySql);
            //popolo la tabella con le info generali
            querySql = "INSERT INTO info (CALL_C,LOCATORE_C,TIPO_CONTEST,FREQ,CONTEST, AUDIO) VALUES (?,?,?,?,?,?)";
            // Only the contest identity is set now; the other info columns stay NULL until
            // salvaInfo writes the form.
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
            // Needs the shared dxcc file. When no prefix matches, trovaDxcc returns null,
            // dxc.equals throws, and the catch ends the method with log and info created but no
            // molti or seriale table.
            dxc = trovaDxcc(variabiliGlobali.callContest.toUpperCase());

            if (dxc.equals("I") || dxc.equals("IS")) {
                dxc = "IT";
            } else {
                dxc = "EC";
            }
            PreparedStatement sup;
            // COD_SCAMBIO comes from variabiliGlobali.iacSez for types 2, 20 and 51, and from
            // variabiliGlobali.scambioContest otherwise. Only types 2, 51 and 52 also set
            // CATEGORIA.
            switch (variabiliGlobali.tipoContest) {
                case 2:
                    // For type 2, a band other than 50, 144, 432 or 1296 matches no case, so
                    // neither CATEGORIA nor COD_SCAMBIO is written.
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
                    // Only the two literal words YOUNG and ROOKIE pass this test, so the text
                    // concatenated into NOTE is always one of them.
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

                    // Type 52 always gets the fixed category 4TV.
                    sup = con.prepareStatement("UPDATE info SET CATEGORIA = '4TV', COD_SCAMBIO = ?");
                    sup.setString(1, String.valueOf(variabiliGlobali.scambioContest));
                    sup.executeUpdate();
                    sup.close();
                    break;

                // Type 51 uses band digit 5, giving CATEGORIA 5IT or 5EC; creaNomeIac later keeps
                // characters two and three of it.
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
            // molti records multipliers already worked, one row each, and salvaDati counts
            // matching rows to decide whether a QSO brings a new multiplier. Columns are reused
            // per type: COD_PV holds a province or a band, ID_LOC a band, and ID_IAC a bonus
            // square ID from punti_iac.
            querySql = "CREATE TABLE molti ( ID_PFX CHAR(10),STATO CHAR(50),MODO CHAR(10),LOCATORE CHAR(10),PFX CHAR(10),ID_LOC INT, COD_PV CHAR(20), ID_IAC INT)";

            stat.executeUpdate(querySql);
            // seriale has a single row with one counter column per band that keeps its own serial.
            // leggiSeriale, scriviSeriale, aggiornaSeriale and the delete methods map bands onto
            // these columns the same way.
            switch (variabiliGlobali.tipoContest) {
                case 6:
                    // Type 6 keeps two counters: PROGRESSIVO for 432 MHz and PROGRESSIVO_1 for
                    // every other band.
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
                    // Types 53 and 54 keep six counters, for 1296, 2320, 5760, 10000, 24000 and
                    // 47000 in that order.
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
                    // Type 70 keeps seven counters, for 432, 1296, 2320, 5760, 10000, 24000 and
                    // 47000 in that order.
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
                    // All other types share one serial across the whole log.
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
                // Squares in the first list are worth 250 bonus points and get IDs 1 to 7.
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
                    // IDs continue at 8 because the first list has seven entries, so the 14
                    // squares here get 8 to 21. Changing a list length without changing these
                    // offsets would make IDs overlap.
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
                    // The 25 squares worth 1000 points get IDs 22 to 46, following the 14 before
                    // them.
                    sl.setInt(3, i + 22);
                    sl.executeUpdate();
                    sl.close();
                }
            }

            // sta here is the last seriale insert; the earlier info insert was already closed.
            sta.close();
            stat.close();
            // The in-memory serial starts at 1 to match the value just inserted into seriale.
            variabiliGlobali.serialeContest = 1;
            con.close();
        } catch (Exception e) {
            if (e.getMessage() != null) {
                msgBox.boxInfo(e.getMessage(), e.getClass().getName());
            }
        }
    }


	// chiude la connessione anche quando un errore ha interrotto il lavoro
	static void chiudi(Connection con) {
		try {
			// Null-safe close for use in finally blocks. JDBC defines close on an already closed
			// connection as a no-op, so salvaDati can call this after its own closes; any
			// SQLException is ignored.
			if (con != null) con.close();
		} catch (SQLException e) {
		}
	}

	public static void salvaDati(String datoQso){
		// The QSO arrives as one semicolon-separated line. By index: 0 sent serial, 1 date, 2
		// time, 3 band, 4 mode, 5 call, 6 RST sent, 7 RST received, 8 received serial, 9 locator,
		// 10 DXCC prefix, 11 exchange, 12 an extra flag used by some types, 13 audio flag.
		// leggiFileAdi and leggiFileEdi build lines in this layout.
		String[] qso = datoQso.split(";");
		String querySql="";	
		// molti becomes the MOLT column, dxc the DXCC_M column and punti the PUNTI column of the
		// new row. All start at 0, so a contest type with no case saves a QSO worth nothing.
		int molti=0;
		ResultSet ri = null;
		PreparedStatement sel = null;
		int punti=0;
		int dxc=0;
		// con serves the scoring queries and is closed before co opens for the insert; the finally
		// block closes both again in case an exception interrupted the normal closes.
		Connection con = null, co = null;
		try {
			Class.forName("org.sqlite.JDBC");
			con = DriverManager.getConnection("jdbc:sqlite:"+variabiliGlobali.path+variabiliGlobali.nomeDbLog);
			Statement st = con.createStatement();
			// Each case scores the QSO for one contest type and may add a row to molti.
			// variabiliGlobali.Qrb is shared output: whatever it holds when the switch ends is
			// stored in QRB and added to the totals.
			switch(variabiliGlobali.tipoContest){
			case 70://RSGB 432Mhz
				// Type 70 gives 4 points per km on 432 and 1296 MHz and 10 per km on every other
				// band; the band is parsed from the line, not taken from freqContest.
				if (Integer.parseInt(qso[3])==432 || Integer.parseInt(qso[3])==1296) {
					variabiliGlobali.Qrb =procGenerale.calcolaDistanza(variabiliGlobali.locContest, qso[9]);
					punti = (variabiliGlobali.Qrb*4);
				} else {
					variabiliGlobali.Qrb =procGenerale.calcolaDistanza(variabiliGlobali.locContest, qso[9]);
					punti = (variabiliGlobali.Qrb*10);
				}			
				// An empty exchange halves the score, rounding up: 157 km on 432 MHz gives 628
				// points, or 314 without an exchange.
				if (qso[11].trim().length()==0) punti =(int) Math.ceil(punti / 2.0);	
				break;
			case 1: // UBA
			case 12://TO15
			case 17://italia regione part.regione
			case 20://Alpe Adria Contest
				// A non-zero variabiliGlobali.qsoDoppio, set by the caller, marks a duplicate. It
				// scores 0 km and 0 points and adds no multiplier, and the flag is cleared after a
				// successful save.
				if (variabiliGlobali.qsoDoppio==0) {
					variabiliGlobali.Qrb =procGenerale.calcolaDistanza(variabiliGlobali.locContest, qso[9]);
					// LIKE without wildcards matches the prefix exactly apart from ASCII case, and
					// the bound parameter needs no quote doubling.
					querySql = "select count(*) as tot from molti where ID_PFX like ?";
					sel = con.prepareStatement(querySql);
					sel.setString(1, qso[10].trim());
					ri= sel.executeQuery();
					// A prefix not yet in molti is a new multiplier: it is inserted, MOLT becomes
					// 1 and the running totMolt grows by one.
					if(ri.getInt("tot")==0) {	
						querySql ="INSERT INTO molti (ID_PFX,MODO,LOCATORE) VALUES (?,?,?)";
						PreparedStatement stat = con.prepareStatement(querySql);
						stat.setString(1, qso[10]);	
						stat.setString(2, qso[4]);	
						stat.setString(3, qso[9]);	
						stat.executeUpdate();
						stat.close();
						molti=1;
						variabiliGlobali.totMolt++;
					}		
					// Closing st early does no harm, because JDBC makes the second close at the
					// end of the method a no-op.
					st.close();
				} else { 
					variabiliGlobali.Qrb=0;
				}
				// Points equal the distance in km, or 0 for a duplicate.
				punti=variabiliGlobali.Qrb;
				break;
			case 2://IACA
				int puntiSpec=0;
				int idBonus=0;
				if (variabiliGlobali.qsoDoppio==0) {
					variabiliGlobali.Qrb =procGenerale.calcolaDistanza(variabiliGlobali.locContest, qso[9]);
					querySql = "select count(*) as tot from molti where LOCATORE like ?";
					sel = con.prepareStatement(querySql);
					// substring(0, 4) needs a locator of at least four characters; a shorter one
					// throws, the catch shows the message and no QSO is saved.
					sel.setString(1, qso[9].trim().substring(0, 4));
					ri= sel.executeQuery();
					if(ri.getInt("tot")==0) {
						//verifica se esistono i punti speciali
						if (qso[10].equals("I") || qso[10].equals("IS")) {
							// The bonus lookup runs only for a new square, so later QSOs in the
							// same square score distance alone.
							querySql = "select PUNTI,ID from punti_iac where LOC like ?";
							sel = con.prepareStatement(querySql);
							sel.setString(1, qso[9].trim().substring(0, 4));
							ResultSet ra= sel.executeQuery();
							puntiSpec=ra.getInt("PUNTI");
							idBonus=ra.getInt("ID");
							ra.close();
						}
						querySql ="INSERT INTO molti (ID_PFX,MODO,LOCATORE,ID_IAC) VALUES (?,?,?,?)";
						PreparedStatement stat = con.prepareStatement(querySql);
						stat.setString(1, qso[10]);	
						stat.setString(2, qso[4]);	
						stat.setString(3, qso[9].trim().substring(0, 4));
						// ID_IAC keeps the bonus square's ID; it is 0 when no bonus applies.
						stat.setInt(4, idBonus);
						stat.executeUpdate();
						stat.close();
						molti=1;
						variabiliGlobali.totMolt++;
					}
					ri.close();
					st.close();
				} else { 
					variabiliGlobali.Qrb=0;
				}
				// Example: a first QSO in a 500-point square at 120 km gives 620 points, and a
				// second QSO there gives 120.
				punti=variabiliGlobali.Qrb+puntiSpec;
				break;
			case 3://Sezionali
				variabiliGlobali.Qrb =0;
				if (variabiliGlobali.qsoDoppio==0) {
					if (qso[10].equals("I") || qso[10].equals("IS")) {
						variabiliGlobali.Qrb =procGenerale.calcolaDistanza(variabiliGlobali.locContest, qso[9]);
						if (!qso[11].trim().equals("XX")) {
							querySql = "select count(*) as tot from molti where COD_PV like ?";
							sel = con.prepareStatement(querySql);
							sel.setString(1, qso[11].trim());
							ri= sel.executeQuery();
							if(ri.getInt("tot")==0) {	
								querySql ="INSERT INTO molti (ID_PFX,MODO,LOCATORE,COD_PV) VALUES (?,?,?,?)";
								PreparedStatement stat = con.prepareStatement(querySql);
								stat.setString(1, qso[10]);	
								stat.setString(2, qso[4]);	
								stat.setString(3, qso[9]);	
								stat.setString(4, qso[11]);
								stat.executeUpdate();
								stat.close();
								molti=1;
								variabiliGlobali.totMolt++;
							}
						}
					}
				}
				punti=variabiliGlobali.Qrb;
				break;
			case 4://ARLAC
				//calcola i punti
				variabiliGlobali.Qrb =procGenerale.calcolaDistanza(variabiliGlobali.locContest, qso[9]);
				if (!(qso[10].equals("I")) && !(qso[10].equals("IS")) ) {
					punti=1;
				} else {
					if (qso[10].equals("IS")) {
						punti=10;
					} else {
						if (qso[12].equals("1")) {
							//Contratto
							punti=10;
						} else {
							// The call, not the locator, is passed to calcolaPuntiLazio.
							punti=procGenerale.calcolaPuntiLazio(qso[5]);
						}
					}
				}
				
				
				break;
			case 5://Contest_Montagna
			// Types 5 and 18 score distance times the larger of the own code from scambioContest
			// and the received code. Example: own 3, received 7 and 200 km give 1400; a received
			// XX makes b 0, so the own 3 applies and the QSO gives 600.
			case 18://Contest_Collina
				 
				//calcola i punti e il Qrb
				variabiliGlobali.Qrb =procGenerale.calcolaDistanza(variabiliGlobali.locContest, qso[9]);
				punti=variabiliGlobali.Qrb;
				// scambioContest must be numeric; otherwise parseInt throws and the QSO is not
				// saved.
				int a=Integer.parseInt(variabiliGlobali.scambioContest);
				// A result of 0 from procGenerale.verificaStringa is taken to mean a numeric
				// exchange; any other result, such as for XX, gives 0.
				int b =procGenerale.verificaStringa(qso[11]) == 0 ? Integer.parseInt(qso[11]) : 0; // XX: stazione estera
				if (a>=b) {
					b=a;
				}
				punti=punti*b;
				// The multiplier flag comes straight from field 12 instead of from molti.
				if (qso[12].equals("1")) {
					molti=1;
				}
				break;
			case 6: //Contest_nazionale_VHF
				variabiliGlobali.Qrb =0;
				molti=0;
				if (variabiliGlobali.qsoDoppio==0) {
					if (qso[10].equals("I") || qso[10].equals("IS")) {
						variabiliGlobali.Qrb =procGenerale.calcolaDistanza(variabiliGlobali.locContest, qso[9]);
						querySql = "select count(*) as tot from molti where LOCATORE like ? and COD_PV like ?";
						sel = con.prepareStatement(querySql);
						sel.setString(1, qso[9].substring(0, 4));
						sel.setString(2, Integer.toString(variabiliGlobali.freqContest).trim());
						ri= sel.executeQuery();
						if(ri.getInt("tot")==0) {	
							querySql ="INSERT INTO molti (ID_PFX,MODO,LOCATORE,COD_PV) VALUES (?,?,?,?)";
							PreparedStatement stat = con.prepareStatement(querySql);
							stat.setString(1, qso[10]);	
							stat.setString(2, qso[4]);	
							stat.setString(3, qso[9].substring(0, 4));
							stat.setString(4, Integer.toString(variabiliGlobali.freqContest).trim());
							stat.executeUpdate();
							stat.close();
							molti=1;
							// Only 1296 MHz feeds the _12 counters; every other band, not just
							// 432, feeds totMolt_432.
							if (variabiliGlobali.freqContest!=1296) { //432 Mhz
								variabiliGlobali.totMolt_432++;
							} else { //1200 Mhz
								variabiliGlobali.totMolt_12++;
							}
						}
					}
				}
				punti=variabiliGlobali.Qrb;	
				break;
			// Type 7 scores by entity and mode. The first QSO with an entity in the log (the
			// current QSO is not inserted yet) gives 10 points and DXCC_M 1, plus a multiplier
			// unless the mode is JT65, FT8 or FSK144.
			case 7: //Contest_DXpedition
				variabiliGlobali.Qrb =procGenerale.calcolaDistanza(variabiliGlobali.locContest, qso[9]);
				punti=0;
				dxc=0;
				molti=0;
				// The count is taken on log, not molti, so an entity first worked in a digital
				// mode still counts as already worked.
				querySql = "select count(*) as tot from log where DXCC = ?";
				sel = con.prepareStatement(querySql);
				sel.setString(1, qso[10].trim());
				ri= sel.executeQuery();
				if(ri.getInt("tot")==0) {	
					//salva il qso
					if (!qso[4].trim().equals("JT65") && !qso[4].trim().equals("FT8") && !qso[4].trim().equals("FSK144")) {
						querySql ="INSERT INTO molti (ID_PFX,MODO,LOCATORE) VALUES (?,?,?)";
						PreparedStatement stat = con.prepareStatement(querySql);
						stat.setString(1, qso[10]);	
						stat.setString(2, qso[4]);	
						stat.setString(3, qso[9].substring(0, 4));
						stat.executeUpdate();
						stat.close();
						// A new entity in any other mode sets both DXCC_M and MOLT and raises both
						// totals.
						dxc=1;
						variabiliGlobali.totDxcc ++;
						molti=1;
						variabiliGlobali.totMolt++;
						punti=10;
					} else {
						//jt65, ft8 o fsk144 no moltiplicatori
						dxc=1;
						variabiliGlobali.totDxcc ++;
						molti=0;
						punti=10;	
					}
					
				} else {
					// For an entity already worked in a non-digital mode, a repeat of call, mode
					// and locator scores 0. Otherwise the QSO gets 1 point, raised to 10 with a
					// multiplier when the prefix is new to molti or when the mode and big-square
					// pair is new.
					if (!qso[4].trim().equals("JT65") && !qso[4].trim().equals("FT8") && !qso[4].trim().equals("FSK144")) {
						querySql = "select count(*) as tot from log where CALL like ? AND MODO = ? AND LOCATORE = ?";
						sel = con.prepareStatement(querySql);
						sel.setString(1, qso[5].trim());
						sel.setString(2, qso[4].trim());
						sel.setString(3, qso[9].trim());
						ri= sel.executeQuery();
						if (ri.getInt("tot")==0) {
							//salva i punti
							punti=1;
							querySql = "select count(*) as tot from molti where ID_PFX like ?";
							sel = con.prepareStatement(querySql);
							sel.setString(1, qso[10].trim());
							ri= sel.executeQuery();
							if(ri.getInt("tot")==0) {	
								//salva il qso
								querySql ="INSERT INTO molti (ID_PFX,MODO,LOCATORE) VALUES (?,?,?)";
								PreparedStatement stat = con.prepareStatement(querySql);
								stat.setString(1, qso[10]);	
								stat.setString(2, qso[4]);	
								stat.setString(3, qso[9].substring(0, 4));
								stat.executeUpdate();
								stat.close();
								dxc=0;
								molti=1;
								variabiliGlobali.totMolt++;
								punti=10;
							} else {
								// With the prefix already in molti, a mode and four-character
								// square pair not yet there is still a multiplier worth 10 points.
								querySql = "select count(*) as tot from molti where MODO = ? AND LOCATORE like ?";
								sel = con.prepareStatement(querySql);
								sel.setString(1, qso[4].trim());
								sel.setString(2, qso[9].substring(0, 4));
								ri= sel.executeQuery();
								if(ri.getInt("tot")==0) {	
									//salva il qso
									querySql ="INSERT INTO molti (ID_PFX,MODO,LOCATORE) VALUES (?,?,?)";
									PreparedStatement stat = con.prepareStatement(querySql);
									stat.setString(1, qso[10]);	
									stat.setString(2, qso[4]);	
									stat.setString(3, qso[9].substring(0, 4));
									stat.executeUpdate();
									stat.close();
									molti=1;
									variabiliGlobali.totMolt++;
									punti=10;
								}
							}
						} else {
							// Same call, mode and locator again: a duplicate worth nothing.
							punti=0;
						}	
					} else {
						//JT65 punti speciali
						querySql = "select count(*) as tot from log where DXCC like ? AND MODO = ?";
						// Digital modes never add multipliers; they score 10 for the first QSO
						// with the entity in that mode and 0 afterwards.
						sel = con.prepareStatement(querySql);
						sel.setString(1, qso[10].trim());
						sel.setString(2, qso[4].trim());
						ri= sel.executeQuery();
						if (ri.getInt("tot")==0) {
							punti=10;
						} else {
							punti=0;	
						}
						
					}
					
				}			
				break;
			// In type 8 a non-empty exchange doubles the distance and marks a multiplier. Those
			// doubled points are also summed in totQrb_12 and counted in totMolt_12, which
			// caricaDefault rebuilds from rows with MOLT 1.
			case 8://Contest MicroOnde
				variabiliGlobali.Qrb=0;
				punti=variabiliGlobali.Qrb;
				molti=0;
				if (variabiliGlobali.qsoDoppio==0) {
					if (qso[11].trim().length()!=0) {
						//calcola sia localita che qrb
						variabiliGlobali.Qrb =procGenerale.calcolaDistanza(variabiliGlobali.locContest, qso[9]);
						punti=variabiliGlobali.Qrb*2;
						variabiliGlobali.totMolt_12++;
						variabiliGlobali.totQrb_12+=punti;
						molti=1;
					} else {
						variabiliGlobali.Qrb =procGenerale.calcolaDistanza(variabiliGlobali.locContest, qso[9]);
						punti=variabiliGlobali.Qrb;		
					}
				}	
				break;
			case 10://MarconiMemorial
				// In type 10 every QSO scores 1 regardless of distance, and provinces other than
				// XX in the exchange are multipliers; qsoDoppio is not consulted here.
				variabiliGlobali.Qrb =1;		
				if (!qso[11].trim().equals("XX")) {
					querySql = "select count(*) as tot from molti where COD_PV like ?";
					sel = con.prepareStatement(querySql);
					sel.setString(1, qso[11].trim());
					ri= sel.executeQuery();
					if(ri.getInt("tot")==0) {	
						querySql ="INSERT INTO molti (ID_PFX,MODO,LOCATORE,COD_PV) VALUES (?,?,?,?)";
						PreparedStatement stat = con.prepareStatement(querySql);
						stat.setString(1, qso[10]);	
						stat.setString(2, qso[4]);	
						stat.setString(3, qso[9]);	
						stat.setString(4, qso[11]);
						stat.executeUpdate();
						stat.close();
						molti=1;
						variabiliGlobali.totMolt++;
					}
				}
				punti=variabiliGlobali.Qrb;
				break;
			// Type 11 counts a QSO only when the same call has not been logged in this mode; the
			// score is the distance, and repeats score 0.
			case 11://Contest TRI
				variabiliGlobali.Qrb =procGenerale.calcolaDistanza(variabiliGlobali.locContest, qso[9]);
				punti=0;
				dxc=0;
				molti=0;
				querySql = "select count(*) as tot from log where MODO = ? AND CALL like ?";
				sel = con.prepareStatement(querySql);
				sel.setString(1, qso[4].trim());
				sel.setString(2, qso[5].trim());
				ri= sel.executeQuery();
				if(ri.getInt("tot")==0) {	
					//salva il dxcc
					querySql = "select count(*) as tot from molti where ID_PFX like ?";
					sel = con.prepareStatement(querySql);
					sel.setString(1, qso[10].trim());
					ri= sel.executeQuery();
					if(ri.getInt("tot")==0) {	
						//salva il qso
						querySql ="INSERT INTO molti (ID_PFX,MODO,COD_PV) VALUES (?,?,?)";
						PreparedStatement stat = con.prepareStatement(querySql);
						stat.setString(1, qso[10]);	
						stat.setString(2, qso[4]);	
						stat.setString(3, qso[11]);	
						stat.executeUpdate();
						stat.close();
						dxc=1;
						variabiliGlobali.totDxcc ++;
						if (qso[10].equals("I") || qso[10].equals("IS")) {
							molti=2;
							variabiliGlobali.totMolt++;
							variabiliGlobali.totMolt++;
						} else {
							molti=1;
							variabiliGlobali.totMolt++;
							// Rewriting field 11 changes the SCAMBIO stored below, so exchanges of
							// non-I/IS stations are saved as XX.
							qso[11]="XX";
						}	
					} else {
						if (qso[10].equals("I") || qso[10].equals("IS")) {
							querySql = "select count(*) as tot from molti where MODO = ? AND COD_PV like ?";
							sel = con.prepareStatement(querySql);
							sel.setString(1, qso[4].trim());
							sel.setString(2, qso[11].trim());
							ri= sel.executeQuery();
							if(ri.getInt("tot")==0) {	
								querySql = "select count(*) as tot from molti where MODO = ? AND ID_PFX like ?";
								sel = con.prepareStatement(querySql);
								sel.setString(1, qso[4].trim());
								sel.setString(2, qso[10].trim());
								ri= sel.executeQuery();
								if(ri.getInt("tot")==0) {	
									querySql ="INSERT INTO molti (ID_PFX,MODO,COD_PV) VALUES (?,?,?)";
									PreparedStatement stat = con.prepareStatement(querySql);
									stat.setString(1, qso[10]);	
									stat.setString(2, qso[4]);
									stat.setString(3, qso[11]);
									stat.executeUpdate();
									stat.close();
									molti=2;
									variabiliGlobali.totMolt++;
									variabiliGlobali.totMolt++;
								} else {
									querySql ="INSERT INTO molti (ID_PFX,MODO,COD_PV) VALUES (?,?,?)";
									PreparedStatement stat = con.prepareStatement(querySql);
									stat.setString(1, qso[10]);	
									stat.setString(2, qso[4]);
									stat.setString(3, qso[11]);
									stat.executeUpdate();
									stat.close();
									molti=1;
									variabiliGlobali.totMolt++;
								}
								
							}						
						} else {
							// Prefix already worked, other station: the exchange is forced to XX,
							// and the entity counts once more when it is new in this mode.
							qso[11]="XX";
							//verifica il dxcc
							querySql = "select count(*) as tot from molti where MODO = ? AND ID_PFX like ?";
							sel = con.prepareStatement(querySql);
							sel.setString(1, qso[4].trim());
							sel.setString(2, qso[10].trim());
							ri= sel.executeQuery();
							if(ri.getInt("tot")==0) {	
								//salva il qso
								querySql ="INSERT INTO molti (ID_PFX,MODO,COD_PV) VALUES (?,?,?)";
								PreparedStatement stat = con.prepareStatement(querySql);
								stat.setString(1, qso[10]);	
								stat.setString(2, qso[4]);	
								stat.setString(3, qso[11]);	
								stat.executeUpdate();
								stat.close();
								molti=1;
								variabiliGlobali.totMolt++;	
							}
						}	
					}
					punti=variabiliGlobali.Qrb;
				} else {
					punti=0;
				}			
				break;
			// Type 13 scores distance times variabiliGlobali.mIt9 with a multiplier for each new
			// prefix. mIt9 is set by trovaDxcc, so the call must be looked up before saving, or
			// the factor of the previous lookup applies.
			case 13://WARC
				if (variabiliGlobali.qsoDoppio==0) {
					variabiliGlobali.Qrb =procGenerale.calcolaDistanza(variabiliGlobali.locContest, qso[9]);
					querySql = "select count(*) as tot from molti where ID_PFX like ?";
					sel = con.prepareStatement(querySql);
					sel.setString(1, qso[10].trim());
					ri= sel.executeQuery();
					if(ri.getInt("tot")==0) {	
						//salva il qso
						querySql ="INSERT INTO molti (ID_PFX,MODO,LOCATORE) VALUES (?,?,?)";
						PreparedStatement stat = con.prepareStatement(querySql);
						stat.setString(1, qso[10]);	
						stat.setString(2, qso[4]);	
						stat.setString(3, qso[9]);	
						stat.executeUpdate();
						stat.close();
						molti=1;
						variabiliGlobali.totMolt++;
					}
					// An I9 station is always flagged as a multiplier, even when its prefix is
					// already in molti; totMolt rises only in the new-prefix case.
					if (variabiliGlobali.mIt9>1) {
						molti=1;
					}
				} else { 
					variabiliGlobali.Qrb=0;
				}
				punti=variabiliGlobali.Qrb*variabiliGlobali.mIt9;
				break;
			case 14://Contest ANRILS
				int mo=1;
				variabiliGlobali.Qrb =procGenerale.calcolaDistanza(variabiliGlobali.locContest, qso[9]);
				if (qso[10].equals("I") || qso[10].equals("IS")) {
					if (!qso[11].trim().equals("XX")) {
						querySql = "select count(*) as tot from molti where COD_PV like ?";
						sel = con.prepareStatement(querySql);
						sel.setString(1, qso[11].trim());
						ri= sel.executeQuery();
						if(ri.getInt("tot")==0) {	
							querySql ="INSERT INTO molti (ID_PFX,MODO,LOCATORE,COD_PV) VALUES (?,?,?,?)";
							PreparedStatement stat = con.prepareStatement(querySql);
							stat.setString(1, qso[10]);	
							stat.setString(2, qso[4]);	
							stat.setString(3, qso[9]);	
							stat.setString(4, qso[11]);
							stat.executeUpdate();
							stat.close();
							molti=1;
							variabiliGlobali.totMolt++;
						}
						if (qso[11].trim().equals("FR") || qso[5].trim().equals("IW3GST")) {
							mo=2;
						}
					}
				} 
				punti=variabiliGlobali.Qrb*mo;
				break;
			// Type 15 uses big-square multipliers, and CW counts double; a duplicate keeps 0 km,
			// so doubling still leaves 0.
			case 15://ARKC
				//i punti sono doppi per ogni qso in CW
				variabiliGlobali.Qrb=0;
				molti=0;
				if (variabiliGlobali.qsoDoppio==0) {
					variabiliGlobali.Qrb =procGenerale.calcolaDistanza(variabiliGlobali.locContest, qso[9]);
					querySql = "select count(*) as tot from molti where LOCATORE like ?";
					sel = con.prepareStatement(querySql);
					sel.setString(1, qso[9].substring(0, 4));
					ri= sel.executeQuery();
					if(ri.getInt("tot")==0) {	
						//salva il qso
						querySql ="INSERT INTO molti (ID_PFX,MODO,LOCATORE) VALUES (?,?,?)";
						PreparedStatement stat = con.prepareStatement(querySql);
						stat.setString(1, qso[10]);	
						stat.setString(2, qso[4]);	
						stat.setString(3, qso[9].substring(0, 4));	
						stat.executeUpdate();
						stat.close();
						molti=1;
						variabiliGlobali.totMolt++;
					}
				}
				if (qso[4].equals("CW")) {
					punti=variabiliGlobali.Qrb;
					punti*=2;
				} else {
					punti=variabiliGlobali.Qrb;
				}
				break;
			// Type 16 scores like type 13, but a new multiplier does not raise totMolt.
			case 16://Giornate Mond. Week_VHF
				if (variabiliGlobali.qsoDoppio==0) {
					variabiliGlobali.Qrb =procGenerale.calcolaDistanza(variabiliGlobali.locContest, qso[9]);
					querySql = "select count(*) as tot from molti where ID_PFX like ?";
					sel = con.prepareStatement(querySql);
					sel.setString(1, qso[10].trim());
					ri= sel.executeQuery();
					if(ri.getInt("tot")==0) {	
						//salva il qso
						querySql ="INSERT INTO molti (ID_PFX,MODO,LOCATORE) VALUES (?,?,?)";
						PreparedStatement stat = con.prepareStatement(querySql);
						stat.setString(1, qso[10]);	
						stat.setString(2, qso[4]);	
						stat.setString(3, qso[9]);	
						stat.executeUpdate();
						stat.close();
						molti=1;
					} 
				} else { 
					variabiliGlobali.Qrb=0;
				}
				punti=variabiliGlobali.Qrb*variabiliGlobali.mIt9;
				break;
			// In type 30 only the first QSO in a big square scores, 1 point with a multiplier;
			// later ones stay at 0. Qrb is not assigned in this case.
			case 30://Alppt
				querySql = "select count(*) as tot from molti where LOCATORE like ?";
				sel = con.prepareStatement(querySql);
				sel.setString(1, qso[9].substring(0, 4));
				ri= sel.executeQuery();
				if(ri.getInt("tot")==0) {	
					//salva il qso
					querySql ="INSERT INTO molti (ID_PFX,MODO,LOCATORE) VALUES (?,?,?)";
					PreparedStatement stat = con.prepareStatement(querySql);
					stat.setString(1, qso[10]);	
					stat.setString(2, qso[4]);	
					stat.setString(3, qso[9].substring(0, 4));	
					stat.executeUpdate();
					stat.close();
					molti=1;
					variabiliGlobali.totMolt++;
					punti=1;
				}
				break;	
			// Type 51 works like type 2 but per band: molti rows carry the band in ID_LOC, so a
			// square counts once on each band and its bonus can be earned on each.
			case 51: // IACA_ITALIA_01
				puntiSpec=0;
				idBonus=0;
				if (variabiliGlobali.qsoDoppio==0) {
					variabiliGlobali.Qrb =procGenerale.calcolaDistanza(variabiliGlobali.locContest, qso[9]);
					// freqContest is an int, so concatenation adds only digits.
					querySql = "select count(*) as tot from molti where LOCATORE like ?"+" and ID_LOC ="+variabiliGlobali.freqContest;
					sel = con.prepareStatement(querySql);
					sel.setString(1, qso[9].trim().substring(0, 4));
					ri= sel.executeQuery();
					if(ri.getInt("tot")==0) {
						//verifica se esistono i punti speciali
						if (qso[10].equals("I") || qso[10].equals("IS")) {
							querySql = "select PUNTI,ID from punti_iac where LOC like ?";
							sel = con.prepareStatement(querySql);
							sel.setString(1, qso[9].trim().substring(0, 4));
							ResultSet ra= sel.executeQuery();
							puntiSpec=ra.getInt("PUNTI");
							idBonus=ra.getInt("ID");
							System.out.println(puntiSpec);
							ra.close();
						}
						querySql ="INSERT INTO molti (ID_PFX,MODO,LOCATORE,ID_LOC,ID_IAC) VALUES (?,?,?,?,?)";
						PreparedStatement stat = con.prepareStatement(querySql);
						stat.setString(1, qso[10]);	
						stat.setString(2, qso[4]);	
						stat.setString(3, qso[9].trim().substring(0, 4));
						stat.setInt(4, variabiliGlobali.freqContest);
						stat.setInt(5, idBonus);
						stat.executeUpdate();
						stat.close();
						molti=1;
						variabiliGlobali.totMolt++;
					}
					
				} else { 
					variabiliGlobali.Qrb=0;
				}
				punti=variabiliGlobali.Qrb+puntiSpec;
				break;
			// Type 52 gives a multiplier per new prefix, and an exchange longer than one character
			// doubles the distance.
			case 52://AUGE_ITALIA
				if (variabiliGlobali.qsoDoppio==0) {
					variabiliGlobali.Qrb =procGenerale.calcolaDistanza(variabiliGlobali.locContest, qso[9]);
					querySql = "select count(*) as tot from molti where ID_PFX like ?";
					sel = con.prepareStatement(querySql);
					sel.setString(1, qso[10].trim());
					ri= sel.executeQuery();
					if(ri.getInt("tot")==0) {	
						//salva il qso
						querySql ="INSERT INTO molti (ID_PFX,MODO,LOCATORE) VALUES (?,?,?)";
						PreparedStatement stat = con.prepareStatement(querySql);
						stat.setString(1, qso[10]);	
						stat.setString(2, qso[4]);	
						stat.setString(3, qso[9]);	
						stat.executeUpdate();
						stat.close();
						molti=1;
						variabiliGlobali.totMolt++;
					}
				} else { 
					variabiliGlobali.Qrb=0;
				}
				if (qso[11].trim().length()>1) {
					punti=variabiliGlobali.Qrb*2;
				} else {
					punti=variabiliGlobali.Qrb;
				}
				break;
			case 53://AUGE_PROVINCIA
				variabiliGlobali.Qrb =0;
				punti=variabiliGlobali.Qrb;
				if (variabiliGlobali.qsoDoppio==0) {
					if (qso[10].equals("I") || qso[10].equals("IS")) {
						variabiliGlobali.Qrb =procGenerale.calcolaDistanza(variabiliGlobali.locContest, qso[9]);
						if (!qso[11].trim().equals("XX")) {
							querySql = "select count(*) as tot from molti where COD_PV like ?"+" and ID_LOC ="+variabiliGlobali.freqContest;
							sel = con.prepareStatement(querySql);
							sel.setString(1, qso[11].trim());
							ri= sel.executeQuery();
							if(ri.getInt("tot")==0) {	
								//salva il provincia
								querySql ="INSERT INTO molti (ID_PFX,ID_LOC,LOCATORE,COD_PV) VALUES (?,?,?,?)";
								PreparedStatement stat = con.prepareStatement(querySql);
								stat.setString(1, qso[10]);	
								stat.setInt(2, variabiliGlobali.freqContest);	
								stat.setString(3, qso[9]);	
								stat.setString(4, qso[11]);
								stat.executeUpdate();
								stat.close();
								molti=1;
								variabiliGlobali.totMolt++;
							}
						}
						//imposta i punti per la banda
						switch(variabiliGlobali.freqContest) {
							case 2320:
								//13cm
								punti=variabiliGlobali.Qrb*2;
							break;
							case 5760:
								//6cm
								punti=variabiliGlobali.Qrb*3;
							break;
							case 10000:
								//3cm
								punti=variabiliGlobali.Qrb*4;
								break;
							case 24000:
								//1.25cm
								punti=variabiliGlobali.Qrb*5;
								break;
							case 47000:
								//6mm
								punti=variabiliGlobali.Qrb*6;
							break;
							default:
								punti=variabiliGlobali.Qrb;
						}		
					}
				} 
				break;
			// Type 54 scores every non-duplicate station with no multipliers, using factors 2, 3,
			// 1, 5 and 10 for 2320, 5760, 10000, 24000 and 47000; 40 km on 47000 MHz gives 400.
			case 54://AUGE INTERNAZIONALE
				variabiliGlobali.Qrb =0;
				punti=variabiliGlobali.Qrb;
				if (variabiliGlobali.qsoDoppio==0) {
					variabiliGlobali.Qrb =procGenerale.calcolaDistanza(variabiliGlobali.locContest, qso[9]);
					//imposta i punti per la banda
					switch(variabiliGlobali.freqContest) {
						case 2320:
							//13cm
							punti=variabiliGlobali.Qrb*2;
						break;
						case 5760:
							//6cm
							punti=variabiliGlobali.Qrb*3;
						break;
						case 10000:
							//3cm
							punti=variabiliGlobali.Qrb*1;
							break;
						case 24000:
							//1.25cm
							punti=variabiliGlobali.Qrb*5;
							break;
						case 47000:
							//6mm
							punti=variabiliGlobali.Qrb*10;
						break;
						default:
							punti=variabiliGlobali.Qrb;
					}
				}
				break;
			// Type 55 counts a QSO once per call and mode on the current band, with the same band
			// factors as type 53.
			case 55://AUGE MALTA
					variabiliGlobali.Qrb =procGenerale.calcolaDistanza(variabiliGlobali.locContest, qso[9]);
					punti=0;
					dxc=0;
					molti=0;
					querySql = "select count(*) as tot from log where MODO = ? AND CALL like ?"+" and FREQ = "+variabiliGlobali.freqContest;
					sel = con.prepareStatement(querySql);
					sel.setString(1, qso[4].trim());
					sel.setString(2, qso[5].trim());
					ri= sel.executeQuery();
					if(ri.getInt("tot")==0) {
						//imposta i punti per la banda
						switch(variabiliGlobali.freqContest) {
							case 2320:
								//13cm
								punti=variabiliGlobali.Qrb*2;
							break;
							case 5760:
								//6cm
								punti=variabiliGlobali.Qrb*3;
							break;
							case 10000:
								//3cm
								punti=variabiliGlobali.Qrb*4;
								break;
							case 24000:
								//1.25cm
								punti=variabiliGlobali.Qrb*5;
								break;
							case 47000:
								//6mm
								punti=variabiliGlobali.Qrb*6;
							break;
							default:
								punti=variabiliGlobali.Qrb;
						}		
						querySql = "select count(*) as tot from molti where ID_PFX like ?";
						sel = con.prepareStatement(querySql);
						sel.setString(1, qso[10].trim());
						ri= sel.executeQuery();
						if(ri.getInt("tot")==0) {	
							//salva il QSO
							querySql ="INSERT INTO molti (ID_PFX,MODO,COD_PV) VALUES (?,?,?)";
							PreparedStatement stat = con.prepareStatement(querySql);
							stat.setString(1, qso[10]);	
							stat.setString(2, qso[4]);
							stat.setString(3, qso[11]);
							stat.executeUpdate();
							stat.close();
							dxc=1;
							variabiliGlobali.totDxcc ++;
							if (qso[10].equals("I") || qso[10].equals("IS")) {
								molti=2;
								variabiliGlobali.totMolt++;
								variabiliGlobali.totMolt++;
							} else {
								molti=1;
								variabiliGlobali.totMolt++;
								qso[11]="XX";
							}	
						} else {
							if (qso[10].equals("I") || qso[10].equals("IS")) {
								querySql = "select count(*) as tot from molti where MODO = ? AND COD_PV like ?";
								sel = con.prepareStatement(querySql);
								sel.setString(1, qso[4].trim());
								sel.setString(2, qso[11].trim());
								ri= sel.executeQuery();
								if(ri.getInt("tot")==0) {	
									querySql ="INSERT INTO molti (ID_PFX,MODO,COD_PV) VALUES (?,?,?)";
									PreparedStatement stat = con.prepareStatement(querySql);
									stat.setString(1, qso[10]);	
									stat.setString(2, qso[4]);	
									stat.setString(3, qso[11]);	
									stat.executeUpdate();
									stat.close();
									molti=1;
									variabiliGlobali.totMolt++;
								}
							}		
						}
					}
				break;
			// In type 100 every QSO scores 1 point and each new prefix is a multiplier; Qrb is not
			// assigned here.
			case 100:
				querySql = "select count(*) as tot from molti where ID_PFX like ?";
				sel = con.prepareStatement(querySql);
				sel.setString(1, qso[10].trim());
				ri= sel.executeQuery();
				if(ri.getInt("tot")==0) {	
					querySql ="INSERT INTO molti (ID_PFX,MODO,LOCATORE) VALUES (?,?,?)";
					PreparedStatement stat = con.prepareStatement(querySql);
					stat.setString(1, qso[10]);	
					stat.setString(2, qso[4]);	
					stat.setString(3, qso[9]);	
					stat.executeUpdate();
					stat.close();
					molti=1;
					variabiliGlobali.totMolt++;
				}
				punti=1;
				break;
			
			} 
			// The scoring connection is closed before the insert, which uses the new connection
			// co.
			st.close();
			con.close();
			// A missing or non-numeric received serial is stored as 1 instead of stopping the
			// save.
			int sRx=1;
			try {
				sRx=Integer.parseInt(qso[8]);
			} catch (Exception err) {
				sRx=1;
			}
		
			querySql ="INSERT INTO log (DATA,ORA,CALL,FREQ,MODO,RST_TX,RST_RX,LOCATORE,SERIALE,PROG,QRB,DXCC,MOLT,DXCC_M,NOTE,SCAMBIO,PUNTI,AUDIO,NOMEAUDIO) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			co = DriverManager.getConnection("jdbc:sqlite:"+variabiliGlobali.path+variabiliGlobali.nomeDbLog);
			PreparedStatement tbQso;
			tbQso = co.prepareStatement(querySql);
			tbQso.setString(1, qso[1]); //data
			tbQso.setString(2, qso[2]); //ora
			tbQso.setString(3, qso[5]); //nominativo
			// Band and sent serial must parse as integers. If not, the catch shows the error and
			// no row is inserted, while the molti rows and totals changed in the switch stay as
			// they are.
			tbQso.setInt(4, Integer.parseInt(qso[3])); //frequenza
			tbQso.setString(5, qso[4]); //modo
			tbQso.setString(6, qso[6]); //rst_tx
			tbQso.setString(7, qso[7]); //rst_rx
			tbQso.setString(8, qso[9]); //locatore
			tbQso.setInt(9, Integer.parseInt(qso[0])); //seriale tx
			tbQso.setInt(10, sRx); //seriale rx
			tbQso.setInt(11, (variabiliGlobali.Qrb)); //qrb
			tbQso.setString(12, qso[10]); //dxcc|provincia_rx
			tbQso.setInt(13, molti); //dxcc|provincia_multiplator
			tbQso.setInt(14, dxc); //dxcc_multiplator
			// The note comes from variabiliGlobali.noteQso, not from the line.
			tbQso.setString(15, variabiliGlobali.noteQso); //note
			// Type 4 stores its flag from field 12 in SCAMBIO; caricaQsoMod ticks chSez when it
			// reads back 1.
			if (variabiliGlobali.tipoContest==4) {
				qso[11]=qso[12];
			}
			tbQso.setString(16, qso[11]); //scambio
			tbQso.setInt(17, (punti)); //PUNTI
			// Field 13 must be an integer; 1 means a recording exists for this QSO.
			tbQso.setInt(18,Integer.parseInt(qso[13])); //audio
			// The audio name joins the current serialeContest, the call and the band with
			// underscores, with the call's slash turned into a dash: serial 12, CALL/P and 144 MHz
			// give 12_CALL-P_144. Only the first two parts of the call are used, and caricaQsoMod
			// adds .aif when loading.
			if (Integer.parseInt(qso[13])==1) { //audio
				String nomeAudio=null;
				String[] tm  = qso[5].split("/");
				if (tm.length==1) {
					nomeAudio=Integer.toString(variabiliGlobali.serialeContest)+"_"+tm[0]+"_"+ Integer.toString(variabiliGlobali.freqContest);
				} else { //tratta il nominativo/prec. nel nome audio
					nomeAudio=Integer.toString(variabiliGlobali.serialeContest)+"_"+tm[0]+"-"+ tm[1]+ "_"+ Integer.toString(variabiliGlobali.freqContest);
				}
				tbQso.setString(19, nomeAudio); //nome file audio
			} else {
				// A single space stands for a QSO without a recording.
				tbQso.setString(19, " "); //nome file audio
			}
			tbQso.executeUpdate();	
			tbQso.close();
			co.close();
			// Running totals change only after the row is inserted, so a failed insert leaves them
			// as they were.
			switch(variabiliGlobali.tipoContest) {
				// Type 4 adds nothing to totQrb or totPunti and leaves its points in Qrb instead.
				case 4:
					variabiliGlobali.Qrb=punti;
					break;
				// Type 6 keeps per-band totals as well as overall ones: 1296 MHz goes to the _12
				// totals and any other band to the _432 totals.
				case 6:
					if (variabiliGlobali.freqContest!=1296) { //432 Mhz
						variabiliGlobali.totQrb_432+=variabiliGlobali.Qrb;
						variabiliGlobali.totPunti_432+=punti;
					} else { //1200 Mhz
						variabiliGlobali.totQrb_12+=variabiliGlobali.Qrb;
						variabiliGlobali.totPunti_12+=punti;
					}
					variabiliGlobali.totQrb+=variabiliGlobali.Qrb;
					variabiliGlobali.totPunti+=punti;
					break;
				case 8:
					variabiliGlobali.totQrb+=variabiliGlobali.Qrb;
					variabiliGlobali.totPunti+=punti;
					break;
				default:
					variabiliGlobali.totQrb+=variabiliGlobali.Qrb;
					variabiliGlobali.totPunti+=punti;
					break;
			}
			// Cleared only after a successful save, so the next QSO is scored as new unless the
			// caller marks it again.
			variabiliGlobali.qsoDoppio=0;
			// Every saved line is also appended to the text backup; a backup failure shows its own
			// message but does not undo the insert.
			salvaQsoBk(datoQso);
		} catch(Exception e) {
			if(e.getMessage()!=null) {
				msgBox.boxInfo(e.getMessage(),e.getClass().getName());
				// The error also goes to standard error together with its class name.
				System.err.println(e.getClass().getName()+" : "+e.getMessage());
			}
		} finally {
			// Closes both connections on every path; after a normal run they are already closed
			// and these calls do nothing.
			chiudi(con);
			chiudi(co);
		}
	}

	
	
	public static void salvaQsoBk(String datoQso) throws IOException{//salva il qso nel txt	
		// The backup name is the log file name without its last three characters, so prova.db
		// gives prova, and then .txt is added.
		String nomeFile=variabiliGlobali.nomeDbLog.substring(0,variabiliGlobali.nomeDbLog.length()-3);
		// pathBk is concatenated directly, so it must be empty or end with a separator.
		nomeFile=variabiliGlobali.pathBk+nomeFile;
		try{
			 File msgFile = new File(nomeFile+".txt");
			 // Append mode keeps every earlier QSO, and the file is created when it is missing.
			 FileOutputStream fos = new FileOutputStream(nomeFile+".txt",true);
			 PrintWriter scrivi = new PrintWriter(fos);
			 // One QSO per CRLF-terminated line, in the same semicolon layout salvaDati received.
			 datoQso=datoQso+"\r\n";
			 scrivi.append(datoQso); 
			 scrivi.close();
			  }
		    catch(IOException e){
		    	if (e.getMessage()!=null){
					msgBox.boxInfo(e.getMessage(), e.getClass().getName());
				}
		    	}
		}	
	
	public static void leggiRegSoftware(){
		try{
			Class.forName("org.sqlite.JDBC"); 
			// Reads the shared dxcc profile, not the contest log.
			Connection co =DriverManager.getConnection("jdbc:sqlite:dxcc");
			Statement st = co.createStatement();
			ResultSet ri=st.executeQuery("select * from info");
			// A versione shorter than two characters sets regOnLine to 1 and anything longer sets
			// 0; a NULL value makes trim throw, and the flag keeps its previous value.
			if(ri.getString("versione").trim().length()<2){
				variabiliGlobali.regOnLine=1;
			}
			else variabiliGlobali.regOnLine=0;
			ri.close();
			st.close();
			co.close();
		}catch(Exception e ){ 
			if (e.getMessage()!=null){
				msgBox.boxInfo(e.getMessage(), e.getClass().getName());
			}
		}
	}
	
	
	public static void aggVersSoftware(){
		try{
			Class.forName("org.sqlite.JDBC"); 
			Connection co =DriverManager.getConnection("jdbc:sqlite:dxcc");
			// Writes variabiliGlobali.release into versione on every info row; the value is pasted
			// into the SQL text between quotes.
			String query="UPDATE info SET versione = '"+variabiliGlobali.release+"'";
			// The statement text is also printed to standard output.
			System.out.println(query);
			Statement st = co.createStatement();
			st.executeUpdate(query);
			st.close();
			co.close();
		}catch(Exception e ){ 
			if (e.getMessage()!=null){
				msgBox.boxInfo(e.getMessage(), e.getClass().getName());
			}
		}
	}	


	public static void salvaInfo(formDatiContest fdc){
		try{
			Class.forName("org.sqlite.JDBC"); 
			// Two writes happen in order: the contest details go into the log's info row, then the
			// same details plus the operator profile go into the dxcc info row. Neither UPDATE has
			// a WHERE clause, so each changes every row of its table.
			Connection con =DriverManager.getConnection("jdbc:sqlite:"+variabiliGlobali.path+variabiliGlobali.nomeDbLog);
			// The SET list and the setString calls must stay in the same order, because parameters
			// are bound by position through the counter p.
			String query ="UPDATE info SET CONTEST = ?,";
			query=query +"CATEGORIA = ?,";
			query=query +"CALL_C = ?,";
			query=query +"LOCATORE_C = ?,";
			query=query +"DATA_INIZIO = ?,";
			query=query +"DATA_FINE = ?,";
			query=query +"OP1 = ?,";
			query=query +"QTH = ?,";
			query=query +"TX = ?,";
			query=query +"RX = ?,";
			query=query +"POWER = ?,";	
			query=query +"ANTENNA = ?,";
			query=query +"ALT_A = ?,";
			query=query +"ALT_M = ?,";
			query=query +"COD_SCAMBIO = ?,";
			query=query +"NOME_OP = ?,";	
			// Types below 100 also update LOCATORE; the same condition guards the matching
			// setString, so the placeholder count and the bound values stay equal.
			if (variabiliGlobali.tipoContest<100){
				query=query +"LOCATORE = ?,";	
			}
			
			query=query +"INDIRIZZO = ?,";
			query=query +"CITTA =?,";
			query=query +"CAP =?,";
			query=query +"EMAIL =?,";
			query=query +"STATO = ?,";
			query=query +"CALL = ?,";
			query=query +"NOTE = ?";	
			PreparedStatement sta =con.prepareStatement(query); 
			// p advances after each bind, covering positions 1 to 24, or 1 to 23 for types 100 and
			// above.
			int p=1;
			sta.setString(p++, fdc.txtNomeContest.getText().trim().toUpperCase());
			sta.setString(p++, fdc.txtCat.getText().trim().toUpperCase());
			sta.setString(p++, fdc.txtCallContest.getText().trim().toUpperCase());
			sta.setString(p++, fdc.txtLocCont.getText().trim().toUpperCase());
			sta.setString(p++, fdc.txtDataIni.getText().trim().toUpperCase());
			sta.setString(p++, fdc.txtdataFine.getText().trim().toUpperCase());
			sta.setString(p++, fdc.txtOpe.getText().trim().toUpperCase());
			sta.setString(p++, fdc.txtQth.getText().trim().toUpperCase());
			sta.setString(p++, fdc.txtTx.getText().trim().toUpperCase());
			sta.setString(p++, fdc.txtRx.getText().trim().toUpperCase());
			sta.setString(p++, fdc.txtPwr.getText().trim().toUpperCase());
			sta.setString(p++, fdc.txtAntenna.getText().trim().toUpperCase());
			sta.setString(p++, fdc.txtTerra.getText().trim().toUpperCase());
			sta.setString(p++, fdc.txtMare.getText().trim().toUpperCase());
			sta.setString(p++, fdc.txtScambio.getText().trim().toUpperCase());
			sta.setString(p++, fdc.txtOperatore.getText().trim().toUpperCase());
			if (variabiliGlobali.tipoContest<100){
				sta.setString(p++, fdc.txtLocatore.getText().trim().toUpperCase());
			}
			sta.setString(p++, fdc.txtIndirizzo.getText().trim().toUpperCase());
			sta.setString(p++, fdc.txtCitta.getText().trim().toUpperCase());
			sta.setString(p++, fdc.txtCap.getText().trim().toUpperCase());
			sta.setString(p++, fdc.txtEmail.getText().trim().toUpperCase());
			sta.setString(p++, fdc.txtStato.getText().trim().toUpperCase());
			sta.setString(p++, fdc.txtCall.getText().trim().toUpperCase());
			sta.setString(p++, fdc.txtNote.getText().trim().toUpperCase());
			sta.executeUpdate(); 
			sta.close();
			// The contest log connection is closed before the dxcc file is opened.
			con.close();
			Connection co =DriverManager.getConnection("jdbc:sqlite:dxcc");
			
			// The profile UPDATE sets CALL both first and near the end, and txtCall is bound to
			// each.
			query="UPDATE info SET CALL = ?,";
			query=query +"CATEGORIA = ?,";
			query=query +"CALL_C = ?,";
			query=query +"LOCATORE_C = ?,";
			query=query +"DATA_INIZIO = ?,";
			query=query +"DATA_FINE = ?,";
			query=query +"OP1 = ?,";
			query=query +"QTH = ?,";
			query=query +"TX = ?,";
			query=query +"RX = ?,";
			query=query +"POWER = ?,";	
			query=query +"ANTENNA = ?,";
			query=query +"ALT_A = ?,";
			query=query +"ALT_M = ?,";
			query=query +"COD_SCAMBIO = ?,";
			query=query +"NOME_OP = ?,";
			if (variabiliGlobali.tipoContest<100){
				query=query +"LOCATORE = ?,";	
			}
			query=query +"INDIRIZZO = ?,";
			query=query +"CITTA =?,";
			query=query +"CAP =?,";
			query=query +"EMAIL =?,";
			query=query +"STATO = ?,";
			query=query +"CALL = ?,";
			query=query +"NOTE = ?";	
			PreparedStatement st = co.prepareStatement(query);
			p=1;
			st.setString(p++, fdc.txtCall.getText().trim().toUpperCase());
			st.setString(p++, fdc.txtCat.getText().trim().toUpperCase());
			st.setString(p++, fdc.txtCallContest.getText().trim().toUpperCase());
			st.setString(p++, fdc.txtLocCont.getText().trim().toUpperCase());
			st.setString(p++, fdc.txtDataIni.getText().trim().toUpperCase());
			st.setString(p++, fdc.txtdataFine.getText().trim().toUpperCase());
			st.setString(p++, fdc.txtOpe.getText().trim().toUpperCase());
			st.setString(p++, fdc.txtQth.getText().trim().toUpperCase());
			st.setString(p++, fdc.txtTx.getText().trim().toUpperCase());
			st.setString(p++, fdc.txtRx.getText().trim().toUpperCase());
			st.setString(p++, fdc.txtPwr.getText().trim().toUpperCase());
			st.setString(p++, fdc.txtAntenna.getText().trim().toUpperCase());
			st.setString(p++, fdc.txtTerra.getText().trim().toUpperCase());
			st.setString(p++, fdc.txtMare.getText().trim().toUpperCase());
			st.setString(p++, fdc.txtScambio.getText().trim().toUpperCase());
			st.setString(p++, fdc.txtOperatore.getText().trim().toUpperCase());
			if (variabiliGlobali.tipoContest<100){
				st.setString(p++, fdc.txtLocatore.getText().trim().toUpperCase());
			}
			st.setString(p++, fdc.txtIndirizzo.getText().trim().toUpperCase());
			st.setString(p++, fdc.txtCitta.getText().trim().toUpperCase());
			st.setString(p++, fdc.txtCap.getText().trim().toUpperCase());
			st.setString(p++, fdc.txtEmail.getText().trim().toUpperCase());
			st.setString(p++, fdc.txtStato.getText().trim().toUpperCase());
			st.setString(p++, fdc.txtCall.getText().trim().toUpperCase());
			st.setString(p++, fdc.txtNote.getText().trim().toUpperCase());
			st.executeUpdate();
			st.close();
			co.close();
			// The global call and locator are refreshed only after both writes succeed; an
			// exception skips these lines.
			variabiliGlobali.callContest=fdc.txtCallContest.getText().trim().toUpperCase();
			variabiliGlobali.locContest=fdc.txtLocCont.getText().trim().toUpperCase();	 
			
		}catch(Exception e ){ 
			if (e.getMessage()!=null){
				msgBox.boxInfo(e.getMessage(), e.getClass().getName());
			}
		}
	}
	
	public static void caricaInfo(formDatiContest fdc){
		try{
			Class.forName("org.sqlite.JDBC");
			// Fills the form in two passes: contest fields from the log's info table, then
			// operator fields from the dxcc profile.
			Connection con =DriverManager.getConnection("jdbc:sqlite:"+variabiliGlobali.path+variabiliGlobali.nomeDbLog);
			Statement st = con.createStatement();
			// Loops over every info row, so with more than one row the last one wins.
			ResultSet ri=st.executeQuery("select * from info");
			while (ri.next()){
				fdc.txtNomeContest.setText(ri.getString("CONTEST"));
				fdc.txtCat.setText(ri.getString("CATEGORIA"));
				fdc.txtCallContest.setText(ri.getString("CALL_C"));
				fdc.txtLocCont.setText(ri.getString("LOCATORE_C"));
				fdc.txtDataIni.setText(ri.getString("DATA_INIZIO"));
				fdc.txtdataFine.setText(ri.getString("DATA_FINE"));
				fdc.txtQth.setText(ri.getString("QTH"));
				fdc.txtOpe.setText(ri.getString("OP1"));
				fdc.txtTx.setText(ri.getString("TX"));
				fdc.txtRx.setText(ri.getString("RX"));
				fdc.txtAntenna.setText(ri.getString("ANTENNA"));
				fdc.txtTerra.setText(ri.getString("ALT_A"));
				fdc.txtMare.setText(ri.getString("ALT_M"));
				fdc.txtScambio.setText(ri.getString("COD_SCAMBIO"));
				fdc.txtPwr.setText(ri.getString("POWER"));
				fdc.txtNote.setText(ri.getString("NOTE"));
			}
			ri.close();
			st.close();
			con.close();
			// The profile supplies the operator's own data and default station details.
			Connection co =DriverManager.getConnection("jdbc:sqlite:dxcc");
			st= co.createStatement();
			ri=st.executeQuery("select * from info");
			while (ri.next()){
				fdc.txtCall.setText(ri.getString("CALL"));
				fdc.txtOperatore.setText(ri.getString("NOME_OP"));
				fdc.txtLocatore.setText(ri.getString("LOCATORE"));
				fdc.txtIndirizzo.setText(ri.getString("INDIRIZZO"));
				fdc.txtCitta.setText(ri.getString("CITTA"));
				fdc.txtCap.setText(ri.getString("CAP"));
				fdc.txtEmail.setText(ri.getString("EMAIL"));
				fdc.txtStato.setText(ri.getString("STATO"));
				// An empty operator field takes the profile CALL, so the OP1 fallback below
				// applies only when that CALL was blank too.
				if (fdc.txtOpe.getText().trim().length()==0){
					fdc.txtOpe.setText(ri.getString("CALL"));
				}
				// i dati di stazione del profilo solo dove il contest non ha i suoi
				if (fdc.txtQth.getText().trim().length()==0) fdc.txtQth.setText(ri.getString("QTH"));
				if (fdc.txtOpe.getText().trim().length()==0) fdc.txtOpe.setText(ri.getString("OP1"));
				// Station fields keep the contest's values and take the profile's only where the
				// contest left them blank.
				if (fdc.txtTx.getText().trim().length()==0) fdc.txtTx.setText(ri.getString("TX"));
				if (fdc.txtRx.getText().trim().length()==0) fdc.txtRx.setText(ri.getString("RX"));
				if (fdc.txtAntenna.getText().trim().length()==0) fdc.txtAntenna.setText(ri.getString("ANTENNA"));
				if (fdc.txtTerra.getText().trim().length()==0) fdc.txtTerra.setText(ri.getString("ALT_A"));
				if (fdc.txtMare.getText().trim().length()==0) fdc.txtMare.setText(ri.getString("ALT_M"));
				if (fdc.txtPwr.getText().trim().length()==0) fdc.txtPwr.setText(ri.getString("POWER"));
			}
			ri.close();
			st.close();
			co.close();
		}catch(Exception e ){ 
			if (e.getMessage()!=null){
				msgBox.boxInfo(e.getMessage(), e.getClass().getName());
			}
		}
	}
	
	public static int settaAudio(int setAudio){
		// Return value; only the read path changes it.
		int au=0;
		// An argument of 0 means read, and the AUDIO flag of the dxcc profile is returned. Any
		// other value is written as the new flag and the method returns 0, so 0 itself can never
		// be stored through here.
		if (setAudio==0){
			try{
				Class.forName("org.sqlite.JDBC");
				Connection co =DriverManager.getConnection("jdbc:sqlite:dxcc");
					Statement st = co.createStatement();
					ResultSet ri=st.executeQuery("select * from info");
					while (ri.next()){
						// With several info rows, the flag of the last row is returned.
						au=ri.getInt("AUDIO");
					}
					ri.close();
					st.close();
					co.close();
					return au;
			}catch(Exception e ){ 
				if (e.getMessage()!=null){
					msgBox.boxInfo(e.getMessage(), e.getClass().getName());
				}
			}
		}
		else{
			// Errors on the write path are only printed as stack traces, not shown in a message
			// box.
			try {
				Class.forName("org.sqlite.JDBC");
				try { 
					Connection co =DriverManager.getConnection("jdbc:sqlite:dxcc");
						Statement st = co.createStatement();
						// The int is pasted between quotes; the INT column's affinity makes SQLite
						// store it as a number.
						String query="UPDATE info SET AUDIO = '"+setAudio+"'";
						st=co.createStatement();
						st.executeUpdate(query);
						st.close();
						co.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		return au;
	}

	public static String creaNomeIac(int freqIac){
		// Returned name; stays empty when the query or the parsing fails.
		String nomeIac="";
		try{
			Class.forName("org.sqlite.JDBC");
			Connection con =DriverManager.getConnection("jdbc:sqlite:"+variabiliGlobali.path+variabiliGlobali.nomeDbLog);
			Statement st = con.createStatement();
			ResultSet ri=st.executeQuery("select * from info");
			// Characters two and three of CATEGORIA, such as IT from 3IT as written by creaDbLog;
			// a category shorter than three characters throws, and the name stays empty.
			String te=ri.getString("CATEGORIA").trim().substring(1, 3);
			while (ri.next()){		
				// Microwave bands get a fixed two-digit code in front: 2320 gives 51, 5760 52,
				// 10000 53, 24000 54, 47000 55 and 76000 56, so 10000 with category 3IT gives
				// 53IT. Other bands use CATEGORIA whole.
				switch (freqIac) {
				case 2320:
					nomeIac="51"+te;
					break;
				case 5760:
					nomeIac="52"+te;
					break;
				case 10000:
					nomeIac="53"+te;
					break;
				case 24000:
					nomeIac="54"+te;
					break;
				case 47000:
					nomeIac="55"+te;
					break;
				case 76000:
					nomeIac="56"+te;
					break;
				default:
					nomeIac=ri.getString("CATEGORIA");
					break;
				}
				// The contest call follows after a space. A slash becomes a dash, because a slash
				// would be read as a folder separator in the file name, and only the first two
				// parts are kept.
				String[] tm =ri.getString("CALL_C").split("/");
				if(tm.length==1){
					nomeIac=nomeIac+" "+tm[0];
				}
				else{
					nomeIac=nomeIac+" "+tm[0]+"-"+tm[1];
				}
				// DATA_INIZIO must be dd/mm/yyyy; its second part selects the Italian month name,
				// so 06 gives Giugno and a full name reads like 53IT CALL Giugno.
				String[] nrM=ri.getString("DATA_INIZIO").split("/");
				String[] nomeMese={"Gennaio","Febbraio","Marzo","Aprile","Maggio","Giugno","Luglio","Agosto","Settembre","Ottobre","Novembre","Dicembre"};
				nomeIac=nomeIac+" "+nomeMese[Integer.parseInt(nrM[1])-1];
			}
			ri.close();
			st.close();
			con.close();
		}catch(Exception e ){ 
			if (e.getMessage()!=null){
				msgBox.boxInfo(e.getMessage(), e.getClass().getName());
			}
		}
		// The name is also printed to standard output.
		System.out.println(nomeIac);
		return nomeIac;
	}	
	
	
	public static void cancellaQsoMod(int idMod){
		try{
			String querySql=null;			
			Class.forName("org.sqlite.JDBC");
			Connection con =DriverManager.getConnection("jdbc:sqlite:"+variabiliGlobali.path+variabiliGlobali.nomeDbLog);
			Statement stat =con.createStatement();
			// Multi-band types 6, 53, 54 and 70 repeat serials per band, so the delete also
			// matches the current band; other types delete by serial alone.
			switch (variabiliGlobali.tipoContest) {
			case 6:
			case 53:
			case 54:
			case 70:
				// Both values are ints, so only digits are pasted into the quoted literals.
				querySql = "delete from log where SERIALE ='"+Integer.toString(idMod)+"' and FREQ = '"+Integer.toString(variabiliGlobali.freqContest)+"'";
				break;
			default:
				querySql = "delete from log where SERIALE ='"+Integer.toString(idMod)+"'";
				break;
			}
			stat.execute(querySql);
			// Rewinding by one assumes the deleted QSO was the last on this band; caricaQsoMod
			// shows the delete button only for serial serialeContest - 1 on the current band.
			variabiliGlobali.serialeContest--; 	
			
			// The band-to-column map matches leggiSeriale. Type 6 uses PROGRESSIVO for 432 and
			// PROGRESSIVO_1 for any other band. Type 70 maps 432 to 47000 onto PROGRESSIVO to
			// PROGRESSIVO_6, and types 53 and 54 map 1296 to 47000 onto PROGRESSIVO to
			// PROGRESSIVO_5.
			if(variabiliGlobali.tipoContest==6){
				if(variabiliGlobali.freqContest==432){
					querySql = "UPDATE seriale SET PROGRESSIVO = '" +variabiliGlobali.serialeContest+"';";
				}else {
					querySql = "UPDATE seriale SET PROGRESSIVO_1 = '" +variabiliGlobali.serialeContest+"';";
				}
			}else{
				if(variabiliGlobali.tipoContest==70){
					switch (variabiliGlobali.freqContest) {
					case 432:
						querySql = "UPDATE seriale SET PROGRESSIVO = '" +variabiliGlobali.serialeContest+"';";
						break;
					case 1296:
						querySql = "UPDATE seriale SET PROGRESSIVO_1"
								+ "= '"	+ variabiliGlobali.serialeContest + "';";
						break;
					case 2320:
						querySql = "UPDATE seriale "
								+ "SET PROGRESSIVO_2 = '" + variabiliGlobali.serialeContest + "';";
						break;
					case 5760:
						querySql = "UPDATE seriale "
								+ "SET PROGRESSIVO_3 = '" + variabiliGlobali.serialeContest + "';";
						break;
					case 10000:
						querySql = "UPDATE seriale "
								+ "SET PROGRESSIVO_4 = '" + variabiliGlobali.serialeContest + "';";
						break;
					case 24000:
						querySql = "UPDATE seriale "
								+ "SET PROGRESSIVO_5 = '" + variabiliGlobali.serialeContest + "';";
						break;
					case 47000:
						querySql = "UPDATE seriale "
								+ "SET PROGRESSIVO_6 = '" + variabiliGlobali.serialeContest + "';";
						break;
					}
				}else{
					if(variabiliGlobali.tipoContest==53 || variabiliGlobali.tipoContest==54){
						switch (variabiliGlobali.freqContest) {
						case 1296:
							querySql = "UPDATE seriale SET PROGRESSIVO = '" +variabiliGlobali.serialeContest+"';";
							break;
						case 2320:
							querySql = "UPDATE seriale "
									+ "SET PROGRESSIVO_1= '"+ variabiliGlobali.serialeContest + "';";
							break;
						case 5760:
							querySql = "UPDATE seriale "
									+ "SET PROGRESSIVO_2 = '" + variabiliGlobali.serialeContest + "';";
							break;
						case 10000:
							querySql = "UPDATE seriale "
									+ "SET PROGRESSIVO_3 = '" + variabiliGlobali.serialeContest + "';";
							break;
						case 24000:
							querySql = "UPDATE seriale "
									+ "SET PROGRESSIVO_4 = '" + variabiliGlobali.serialeContest + "';";
							break;
						case 47000:
							querySql = "UPDATE seriale "
									+ "SET PROGRESSIVO_5 = '" + variabiliGlobali.serialeContest + "';";
							break;
						}
					}else{
						// Single-serial types store the new value in PROGRESSIVO.
						querySql = "UPDATE seriale SET PROGRESSIVO = '" +variabiliGlobali.serialeContest+"';";
					}
				}
			}

			stat.execute(querySql);
			stat.close();
			con.close();
		}catch(Exception e ){ 
			if (e.getMessage()!=null){
				msgBox.boxInfo(e.getMessage(), e.getClass().getName());
			}
		}
	}


	
	//  <<<<<<<<<<<<<<<<<<   cancella QSO da Modifica >>>>>>>>>>>>>>>>>>>>>>>>>>>

	public static void cancellaQsoModFreq(int idMod) {
		// Performs the same delete and serial rewind as cancellaQsoMod, with the same
		// band-to-column map.
		try {
			String querySql = null;
			Class.forName("org.sqlite.JDBC");
			Connection con = DriverManager.getConnection(
				  "jdbc:sqlite:" + variabiliGlobali.path + variabiliGlobali.nomeDbLog);
			Statement stat = con.createStatement();

			switch (variabiliGlobali.tipoContest) {
				case 6: case 53: case 54: case 70:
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
				} else if (variabiliGlobali.tipoContest == 53 || variabiliGlobali.tipoContest == 54) {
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
		// Returns 1 when a file exists at nomeAudio and 0 otherwise; the path is used as given, so
		// callers pass the full name with folder and extension.
		int fl = 0;
		File file2 = new File(nomeAudio); 
        if(file2.exists()){ 
            try {
                // The exception is thrown and caught at once, so its only effect is a stack trace
                // reading file exists on standard error; nothing reaches the caller.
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
           		 // idMod is the sent serial; multi-band types also filter by idFreq, because each
           		 // band has its own serial series.
           		 switch (variabiliGlobali.tipoContest) {
					case 6: case 53: case 54: case 70:
						quer = "select * from log where SERIALE = '" + Integer.toString(idMod) + "' and FREQ = '" + Integer.toString(idFreq) + "'";
						break;
					default:  // altri tipologie di contest
						quer = "select * from log where SERIALE = '" + Integer.toString(idMod) + "'";
						break;
				} 
			 ResultSet ri = st.executeQuery(quer);
				
			// Normally one row matches; if several do, the form ends up showing the last.
			while (ri.next()) {
				// The audio controls are touched only when recording is available, as set by
				// verificaColonneTabella.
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
						// The path joins pathAudio, the stored NOMEAUDIO and .aif, matching the
						// name salvaDati built.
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
				    // The points column is loaded into txtQrb, and salvaQsoMod writes that field
				    // back into PUNTI.
				    fdc.txtQrb.setText(Integer.toString(ri.getInt("PUNTI")));
					fdc.txtNote.setText(ri.getString("NOTE"));
					fdc.txtDxcc.setText(ri.getString("DXCC"));
					fdc.txtRtx.setText(ri.getString("RST_TX"));
					fdc.txtRrx.setText(ri.getString("RST_RX"));

			  // Types with an exchange show SCAMBIO; type 4 instead ticks chSez when its stored
			  // flag is 1.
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
					// Delete is offered only for the last QSO on the current band: its serial must
					// be one below the next serial and its band must equal freqContest. The serial
					// rewind in cancellaQsoMod depends on this.
					if (idMod == variabiliGlobali.serialeContest - 1 && variabiliGlobali.freqContest == ri.getInt("FREQ")) {
						fdc.btnElimina.setVisible(true);
					} // attiva il tasto elimina QSO
					// The row ID is kept for salvaQsoMod, which updates by ID for the types whose
					// serials repeat across bands.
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
		
		 // The DXCC prefix is worked out again from the edited call, so correcting a call also
		 // corrects DXCC. Points and multipliers are not recomputed, apart from MOLT for types 5
		 // and 18.
		 String Dxcc =  trovaDxcc(fdc.txtCall.getText().trim().toUpperCase()); 
	     // A time typed with a dot, like 14.05, is stored as 14:05.
	     String tmpOra = fdc.txtOra.getText().trim().toUpperCase().replace(".", ":"); 
		try {
			Class.forName("org.sqlite.JDBC");
			Connection con = DriverManager.getConnection(
					"jdbc:sqlite:" + variabiliGlobali.path + variabiliGlobali.nomeDbLog );
			// The mode comes from the combo box and Dxcc from the DXCC table, so these two are
			// pasted without quote doubling. A non-numeric points field makes parseInt throw
			// before any SQL runs, leaving the row unchanged.
			String tmpModo = (String) fdc.cbModo.getSelectedItem();
			// gli apici nel testo inserito vengono raddoppiati per SQL
			String query = "UPDATE log SET CALL = '" + fdc.txtCall.getText().trim().toUpperCase().replace("'", "''") + "'," + 
			"DATA = '" + fdc.txtData.getText().trim().toUpperCase().replace("'", "''") + "'," + "ORA = '" + tmpOra.replace("'", "''") + "'," +	
			"LOCATORE = '" + fdc.txtLocatore.getText().trim().toUpperCase().replace("'", "''") + "'," + "PROG ='" + fdc.txtProg.getText().trim().toUpperCase().replace("'", "''") + "'," +
			"DXCC ='" + Dxcc + "'," + "MODO ='" + tmpModo + "'," + "RST_TX = '" + fdc.txtRtx.getText().trim().toUpperCase().replace("'", "''") + "'," + "RST_RX = '" +  fdc.txtRrx.getText().trim().toUpperCase().replace("'", "''") + "'," +
			"NOTE = '" +  fdc.txtNote.getText().trim().toUpperCase().replace("'", "''") + "'," + "PUNTI = '" + Integer.parseInt(fdc.txtQrb.getText().trim()) + "' ";
			   // Most types update by SERIALE; types 6, 53, 54 and 70 update by the row ID kept in
			   // variabiliGlobali.idRicMod, because their serials repeat across bands.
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
						// Type 4 stores its checkbox as 0 or 1 in SCAMBIO, the same flag salvaDati
						// saves from field 12.
						String tmp = "0";
						if (fdc.chSez.isSelected()) {
							tmp = "1";
						}
						query = query + ",SCAMBIO = '" + tmp + "' WHERE SERIALE = '" + Integer.toString(idMod) + "'";
						 break;
					case 5:
                         // Types 5 and 18 recompute MOLT from the code: below 5 gives 0 and 5 or
                         // more gives 1, so 3 gives 0 and 7 gives 1. A non-numeric code throws and
                         // nothing is saved.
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
						 // Type 8 stores a single space for an empty exchange.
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
						// Types 6, 17, 51, 54, 55, 70 and 100 also let the band be changed, after
						// parsing it as an integer.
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
					case 30:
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
				    // Type 53 updates by row ID and stores the typed exchange.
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
						// Type 70 saves band and exchange together, and an empty exchange is
						// stored as an empty string.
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
				// Criteria longer than two characters match from the start of CALL or LOCATORE,
				// shorter ones anywhere: ab becomes %ab% while abc becomes abc%.
				if (crit.trim().length() > 2) {
					crit = crit + "%";
                } else { 
    			    crit = "%" + crit + "%";
		        }
				// gli apici nel criterio vengono raddoppiati per SQL
				crit = crit.replace("'", "''");
				// Reset so that a search finding no NOME leaves it empty; otherwise it keeps the
				// NOME of the last row that had one.
				variabiliGlobali.nomeCall = ""; 
				// Only LOC_CALL rows with fl below 11 are shown, at most 20, sorted by call and
				// then by qta descending.
				ResultSet ri = st.executeQuery("select * from LOC_CALL where  (CALL like '" + 
					crit + "' or LOCATORE like '" + crit + "')  and fl < 11 order by CALL,QTA DESC limit 20");
					while (ri.next()) {
					String riga = "  " + ri.getString("CALL") + " - " + ri.getString("LOCATORE") + " - " + ri.getInt("qta");
					// Rows are appended to listLocat without clearing it, so the caller empties
					// the model first when needed.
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



	//-----------aggiorna la lista a video ---------------
		public static void mostraMolti(DefaultListModel listMolt){
			String riga = "";
			Connection con;
			// The list is cleared before the query, so on error it stays empty.
			listMolt.clear();
			try {
				Class.forName("org.sqlite.JDBC");
				con = DriverManager.getConnection("jdbc:sqlite:" + variabiliGlobali.path+variabiliGlobali.nomeDbLog);
				Statement st = con.createStatement();
				ResultSet ri = null;
				// Each contest type shows its own selection of up to 20 scoring QSOs or its
				// multiplier rows; types without a case leave the list empty.
				switch (variabiliGlobali.tipoContest) {
				
				//tipo cliccando solto le caller dei paesi molt del contest!! SpecialE!!
				case 1:
				case 15:
				case 20:
					// Types 1, 15 and 20 show the 20 highest-scoring QSOs.
					ri = st.executeQuery("select CALL,PUNTI,LOCATORE from log where PUNTI > 0 order by PUNTI DESC limit 20");
					while(ri.next()) {
						riga = "  "+ri.getString("CALL") + " - " + ri.getString("PUNTI") + " - "  + ri.getString("LOCATORE");
						listMolt.addElement(riga);
					}
					ri.close();
					break;
					
				//tipo cliccando solto le caller dei locatori molt del contest!!SpecialE!!
				case 2:
				case 17:
				case 51:
				case 54:
					// Types 2, 17, 51 and 54 show QSOs with a distance on the current band,
					// ordered by points.
					ri = st.executeQuery("select CALL,QRB ,LOCATORE from log where QRB > 0"
							+ " and FREQ = " + variabiliGlobali.freqContest + " order by PUNTI DESC limit 20");
					while(ri.next()) {
						riga = "  "+ri.getString("CALL") + " - " + ri.getString("QRB") + " - "  + ri.getString("LOCATORE");
						listMolt.addElement(riga);
					}
					ri.close();
					break;
				
					//tipo cliccando solto le scambio molt del contest!!SpecialE!!
				case 3:
					// Type 3 shows every multiplier QSO, ordered by exchange.
					ri = st.executeQuery("select CALL,PUNTI,SCAMBIO,MOLT from log where MOLT > 0 order by SCAMBIO");
					while(ri.next()) {
						riga = "  "+ri.getString("CALL") + " - " + ri.getString("PUNTI") + " - "  + ri.getString("SCAMBIO");
						listMolt.addElement(riga);
					}
					ri.close();
					break;
					//tipo cliccando solto le caller molt del contest!! SpecialE!!
				case 4:
				case 5:
				case 18:
					// Types 4, 5 and 18 list the call and points of every scoring QSO.
					ri = st.executeQuery("select CALL,PUNTI,SCAMBIO,MOLT from log where PUNTI > 0 order by CALL");
					while(ri.next()) {
						riga = "  "+ri.getString("CALL") + " - " + ri.getString("PUNTI");
						listMolt.addElement(riga);
					}
					ri.close();
					break;
				//tipo cliccando solto le locatori molt giornalieri del contest!! SpecialE!!
				case 6:
					ri = st.executeQuery("select CALL,PUNTI ,LOCATORE from log where PUNTI > 0"
							+ " and FREQ = " + variabiliGlobali.freqContest + " order by PUNTI DESC limit 20");
					while(ri.next()) {
						riga = "  "+ri.getString("CALL") + " - " + ri.getString("PUNTI") + " - "  + ri.getString("LOCATORE");
						listMolt.addElement(riga);
					}
					ri.close();
					break;
				
			//tipo cliccando solto le provincie IS di OGNI BANDE Molt!!SpecialE!!
				case 7:
					// DISTINCT applies to the whole selected row, not only to LOCATORE, so one
					// locator can appear more than once with different calls; the mode is a bound
					// parameter.
					PreparedStatement psModo = con.prepareStatement("select DISTINCT(LOCATORE),CALL,PUNTI from log where MODO = ? order by PUNTI DESC limit 20");
					psModo.setString(1, String.valueOf(variabiliGlobali.modoContest));
					ri = psModo.executeQuery();
					while(ri.next()) {
						riga = "  "+ri.getString("CALL") + " - " + ri.getString("LOCATORE");
						listMolt.addElement(riga);
					}
					ri.close();
					psModo.close();
					break;
				//tipo cliccando solto tutte le caller Molt del contest!! Bandiera SpecialE!!
				case 8:
					ri = st.executeQuery("select CALL,PUNTI,SCAMBIO from log where PUNTI > 0 order by CALL");
					while(ri.next()) {
						riga = "  "+ri.getString("CALL") + " - " + ri.getString("PUNTI") + " - "  + ri.getString("SCAMBIO");
						listMolt.addElement(riga);
					}
					ri.close();
					break;
				//tipo cliccando solto le scambio Molt del contest!! joker!!
				case 10:
				case 14:	
					// Types 10 and 14 show multiplier QSOs with their exchange.
					ri = st.executeQuery("select CALL,SCAMBIO from log where MOLT > 0 order by SCAMBIO");
					while(ri.next()) {
						riga = "  "+ri.getString("CALL") + " - " + ri.getString("SCAMBIO");
						listMolt.addElement(riga);
					}
					ri.close();
					break;
				//tipo cliccando solto tutte le provincie/regioni molt del contest!! Bandiera SpecialE!!	
				case 11:
					ri = st.executeQuery("select CALL,DXCC,SCAMBIO,MODO from log where PUNTI > 0 order by SCAMBIO");
					while(ri.next()) {
						if (ri.getString("DXCC").equals("I") || ri.getString("DXCC").equals("IS")){
							riga = "  "+ri.getString("CALL") + " - " + ri.getString("SCAMBIO") + " - " + ri.getString("MODO");
							listMolt.addElement(riga);
						}
						else{
							riga = "  "+ri.getString("CALL") + " - " + ri.getString("DXCC") + " - " +ri.getString("MODO");
							listMolt.addElement(riga);
						}
					}
					ri.close();
					break;
			
				//tipo cliccando solto le locator Molt del contest!!SpecialE!!
				case 13:
					// Type 13 shows the 20 longest-distance QSOs.
					ri = st.executeQuery("select CALL,QRB,LOCATORE from log where QRB > 0 order by QRB DESC limit 20");
					while(ri.next()) {
						riga = "  "+ri.getString("CALL") + " - " + ri.getString("QRB") + " - "  + ri.getString("LOCATORE");
						listMolt.addElement(riga);
					}
					ri.close();
					break;
				//tipo cliccando solto le locator Molt del contest!!WW Bandiera!!
				case 52:
					ri = st.executeQuery("select CALL,QRB,LOCATORE from log where PUNTI > 0 order by PUNTI DESC limit 20");
					while(ri.next()) {
						riga = "  "+ri.getString("CALL") + " - " + ri.getString("QRB") + " - "  + ri.getString("LOCATORE");
						listMolt.addElement(riga);
					}
					ri.close();
					break;
				//tipo cliccando solto tutte le caller Molt del contest!! CQWW RTTY!!
				case 53:
					// Type 53 shows multiplier QSOs on the current band.
					ri = st.executeQuery("select CALL,PUNTI ,SCAMBIO,MOLT from log where MOLT > 0 and FREQ = "
							+ variabiliGlobali.freqContest + "  order by SCAMBIO");
					while(ri.next()) {
						riga = "  "+ri.getString("CALL") + " - " + ri.getString("PUNTI") + " - "  + ri.getString("SCAMBIO");
						listMolt.addElement(riga);
					}
					ri.close();
					break;		
				}
				
				st.close();
				con.close();
				}
			catch (Exception e) {if(e.getMessage() != null) msgBox.boxInfo(e.getMessage(), e.getClass().getName());}
			}

		//------------ legge il database del log de Fare e riempe la listbox
		public static void leggiFatti (String crit, DefaultListModel listFatt){
			String riga = "";
			Connection con;
			listFatt.clear();
			// The criterion matches anywhere and is bound as a parameter, so quotes need no
			// doubling.
			String filtro = "%" + crit + "%";
			try {
				Class.forName("org.sqlite.JDBC");
				con = DriverManager.getConnection("jdbc:sqlite:" + variabiliGlobali.path+variabiliGlobali.nomeDbLog);
				PreparedStatement st = null;
				ResultSet ri = null;
						
				// Band-based types limit the search to the current band, type 7 to band and mode,
				// and type 10 to mode; types 11 and 55 also search the exchange.
				switch (variabiliGlobali.tipoContest) {
				case 6:
				case 51:
				case 53:
				case 54:
				case 70:
					st = con.prepareStatement("select DISTINCT(CALL),LOCATORE,SCAMBIO from log where  (CALL like ?" +
					" or LOCATORE like ?) and FREQ = " + variabiliGlobali.freqContest + " limit 10");
					st.setString(1, filtro);
					st.setString(2, filtro);
					break;
				case 7:
					st = con.prepareStatement("select DISTINCT(CALL),LOCATORE,SCAMBIO from log where  (CALL like ?" +
					" or LOCATORE like ?) and FREQ = " + variabiliGlobali.freqContest + " AND MODO = ? limit 10");
					st.setString(1, filtro);
					st.setString(2, filtro);
					st.setString(3, String.valueOf(variabiliGlobali.modoContest));
					break;
				case 10:
					st = con.prepareStatement("select DISTINCT(CALL),LOCATORE,SCAMBIO from log where  (CALL like ?" +
					" or LOCATORE like ?) and MODO = ? limit 10");
					st.setString(1, filtro);
					st.setString(2, filtro);
					st.setString(3, String.valueOf(variabiliGlobali.modoContest));
					break;
				case 11:
					st = con.prepareStatement("select DISTINCT(CALL),LOCATORE,SCAMBIO from log where  (CALL like ?" +
					" or LOCATORE like ? or SCAMBIO like ?) limit 10");
					st.setString(1, filtro);
					st.setString(2, filtro);
					st.setString(3, filtro);
					break;
				case 17:
					st = con.prepareStatement("select DISTINCT(CALL),LOCATORE from log where  (CALL like ?" +
					" or LOCATORE like ?) and FREQ = " + variabiliGlobali.freqContest + " limit 10");
					st.setString(1, filtro);
					st.setString(2, filtro);
					break;
				case 55:
					st = con.prepareStatement("select DISTINCT(CALL),LOCATORE,SCAMBIO from log where  (CALL like ?" +
					" or LOCATORE like ? or SCAMBIO like ?) and FREQ = " + variabiliGlobali.freqContest +
					" limit 10");
					st.setString(1, filtro);
					st.setString(2, filtro);
					st.setString(3, filtro);
					break;
				default:	
					st = con.prepareStatement("select DISTINCT(CALL),LOCATORE,SCAMBIO from log where (CALL like ?" +
					" or LOCATORE like ?) limit 10");
					st.setString(1, filtro);
					st.setString(2, filtro);
					break;		
				}
				ri = st.executeQuery();
				// totFatti tells the caller whether anything matched: 0 for nothing, 1 for at
				// least one row.
				variabiliGlobali.totFatti = 0;
				while(ri.next()) {
					// All matches, at most ten, are joined into one string of CALL@LOCATORE
					// entries separated by ' - ', with @SCAMBIO added for type 11.
					if(variabiliGlobali.tipoContest != 11){
						riga = riga + ri.getString("CALL") + "@" + ri.getString("LOCATORE")+ " - ";
					}
					else {
						riga = riga + ri.getString("CALL") + "@" + ri.getString("LOCATORE")+ "@"+
								ri.getString("SCAMBIO")	+ " - ";
					}
					variabiliGlobali.totFatti = 1;	
				}
				// Exactly one element is added, an empty string when nothing matched.
				listFatt.addElement(riga);
				ri.close();
				st.close();
				con.close();
			}
				catch (Exception e) {if(e.getMessage() != null) msgBox.boxInfo(e.getMessage(), e.getClass().getName());}
			}
	//-------------- legge la tabella dei locatori ------------------
			public static Vector<Vector<String>> leggiRigaLocatori(){
				String sql = "";
				Connection con ;
				// Each inner vector is one table row: ID, call and locator.
				Vector<Vector<String>> rigaLocatore = new Vector<Vector<String>>();
				try {
					Class.forName("org.sqlite.JDBC");
					con = DriverManager.getConnection("jdbc:sqlite:dxcc");
					Statement st = con.createStatement();
					ResultSet ri = null;
					// Takes only the first 50 rows of LOC_CALL, with no filter or ordering.
					sql = "select * from LOC_CALL LIMIT 50";
					ri = st.executeQuery(sql);
					while(ri.next()){
						Vector<String> riga =new Vector<String>();
						riga.add(Integer.toString(ri.getInt ("ID")));
						riga.add(ri.getString("CALL"));
						riga.add(ri.getString("LOCATORE"));
						rigaLocatore.add(riga);
					}
					ri.close();
					st.close();
					con.close();
				}catch (Exception e) {if(e.getMessage() != null) msgBox.boxInfo(e.getMessage(), e.getClass().getName());}
				
				return rigaLocatore;
			}
		
		// ----------------legge la riga del qso -------------------
			public static Vector<Vector<String>> leggiRigaLog(){
				String sql = "";
				Connection con ;
				// Rows come back newest first; on error the vector holds whatever was read before
				// the failure.
				Vector<Vector<String>> rigaQso = new Vector<Vector<String>>();
				try {
					Class.forName("org.sqlite.JDBC");
					con = DriverManager.getConnection("jdbc:sqlite:" + variabiliGlobali.path+variabiliGlobali.nomeDbLog);
					Statement st = con.createStatement();
					ResultSet ri = null;
					PreparedStatement psModo = null;
					// Band-based types show only the current band, type 7 only the current mode,
					// and the others the whole log.
					switch (variabiliGlobali.tipoContest) {
					//visualizza i qso della banda del contest, dall'ultimo
					case 6:
					case 51:
					case 53:
					case 55:
					case 70:
						sql = "select * from log where FREQ = " + variabiliGlobali.freqContest + " ORDER BY ID DESC";
						ri = st.executeQuery(sql);
						break;
					//visualizza i qso del modo del contest, dall'ultimo
					case 7: 
						// The mode is bound as a parameter, and psModo is closed after the loop.
						sql = "select * from log where MODO = ? ORDER BY ID DESC";
						psModo = con.prepareStatement(sql);
						psModo.setString(1, String.valueOf(variabiliGlobali.modoContest));
						ri = psModo.executeQuery();
						break;
					//visualizza tutti i qso, dall'ultimo
					default:
						sql = "select * from log ORDER BY ID DESC";
						ri = st.executeQuery(sql);
						break;
					}
					while(ri.next()){
						Vector<String> riga =new Vector<String>();
						riga.add(Integer.toString(ri.getInt ("SERIALE")));
						riga.add(ri.getString("CALL"));
						// After serial and call each case adds six more values, seven for type 52,
						// so every row of one contest has the same width.
						switch (variabiliGlobali.tipoContest) {
						case 1:
						case 2:
						case 6:
						case 13:
						case 20:
						case 51:	
							// PROG is declared CHAR but read with getInt, so it appears as a
							// number.
							riga.add(Integer.toString(ri.getInt ("PROG")));
							riga.add(ri.getString("LOCATORE"));
							riga.add(Integer.toString(ri.getInt ("PUNTI")));
							riga.add(ri.getString("RST_RX"));
							riga.add(ri.getString("DXCC"));
							riga.add(ri.getString("ORA"));
							break;
						case 3:
						case 4:
						case 5:
						case 8:
						case 18:
						case 53:
							riga.add(Integer.toString(ri.getInt ("PROG")));
							riga.add(ri.getString("LOCATORE"));
							riga.add(Integer.toString(ri.getInt ("PUNTI")));
							riga.add(ri.getString("RST_RX"));
							riga.add(ri.getString("SCAMBIO"));
							riga.add(ri.getString("ORA"));
							break;
						case 7:
							// Type 7 shows the distance where the other types show the received
							// serial.
							riga.add(Integer.toString(ri.getInt ("QRB")));
							riga.add(ri.getString("LOCATORE"));
							riga.add(Integer.toString(ri.getInt ("PUNTI")));
							riga.add(ri.getString("RST_RX"));
							riga.add(ri.getString("DXCC"));
							riga.add(ri.getString("ORA"));
							break;
						case 10:
							riga.add(Integer.toString(ri.getInt ("PROG")));
							riga.add(ri.getString("LOCATORE"));
							riga.add(Integer.toString(ri.getInt ("PUNTI")));
							riga.add(ri.getString("RST_RX"));
							riga.add(ri.getString("SCAMBIO"));
							riga.add(ri.getString("ORA"));
							break;
						case 11:
						case 55:
							riga.add(Integer.toString(ri.getInt ("PROG")));
							riga.add(ri.getString("LOCATORE"));
							riga.add(Integer.toString(ri.getInt ("PUNTI")));
							riga.add(ri.getString("SCAMBIO"));
							riga.add(ri.getString("DXCC"));
							riga.add(ri.getString("ORA"));
							break;
						case 14:
							riga.add(Integer.toString(ri.getInt ("PROG")));
							riga.add(ri.getString("LOCATORE"));
							riga.add(Integer.toString(ri.getInt ("PUNTI")));
							riga.add(ri.getString("SCAMBIO"));
							riga.add(ri.getString("RST_RX"));
							riga.add(ri.getString("ORA"));
							break;
						case 17:
							riga.add(Integer.toString(ri.getInt ("PROG")));
							riga.add(ri.getString("LOCATORE"));
							riga.add(Integer.toString(ri.getInt ("PUNTI")));
							riga.add(ri.getString("RST_RX"));
							riga.add(Integer.toString(ri.getInt ("FREQ")));
							riga.add(ri.getString("ORA"));
							break;	
						// Type 52 is the only layout with both distance and points.
						case 52:
							riga.add(Integer.toString(ri.getInt ("PROG")));
							riga.add(ri.getString("LOCATORE"));
							riga.add(Integer.toString(ri.getInt ("QRB")));
							riga.add(Integer.toString(ri.getInt ("PUNTI")));
							riga.add(ri.getString("RST_RX"));
							riga.add(ri.getString("DXCC"));
							riga.add(ri.getString("ORA"));
							break;
						default:
							riga.add(Integer.toString(ri.getInt ("PROG")));
							riga.add(ri.getString("LOCATORE"));
							riga.add(Integer.toString(ri.getInt ("PUNTI")));
							riga.add(ri.getString("RST_RX"));
							riga.add(ri.getString("DXCC"));
							riga.add(ri.getString("ORA"));
							break;	
						}
						rigaQso.add(riga);
					}
					ri.close();
					if (psModo != null) psModo.close();
					st.close();
					con.close();
				}catch (Exception e) {if(e.getMessage() != null) msgBox.boxInfo(e.getMessage(), e.getClass().getName());}
				
				return rigaQso;
			}


 public static Vector <Vector<String>> leggiRigaLista()
 {
   // Rows for the full QSO list, newest first: eight common fields, then five or seven per type,
   // then the two audio fields.
   Vector <Vector<String>> rigaQso = new Vector <Vector<String>>();
   try { 
       Class.forName("org.sqlite.JDBC");
       Connection con = DriverManager.getConnection("jdbc:sqlite:" + variabiliGlobali.path + variabiliGlobali.nomeDbLog);
       Statement st = con.createStatement();
       ResultSet ri = null;
       // Uses the same band or mode filter as leggiRigaLog, but here the mode is concatenated into
       // the SQL text instead of being bound.
       switch (variabiliGlobali.tipoContest ) {
           case 70 :
           case 55 :
           case 54 :
           case 53 :
           case 51 :    
           case 6  : ri = st.executeQuery("select * from log where FREQ = " + variabiliGlobali.freqContest + " ORDER BY ID DESC");break;
           case 7  : ri = st.executeQuery("select * from log where MODO = '" + variabiliGlobali.modoContest  + "' ORDER BY ID DESC");break;      
           default : ri = st.executeQuery("select * from log ORDER BY ID DESC"); break;
       }
       while (ri.next()) {
          Vector <String> riga = new Vector<String>(); 
          riga.add(ri.getString("DATA"));
          riga.add(ri.getString("ORA"));
          riga.add(Integer.toString(ri.getInt("SERIALE")));
          riga.add(ri.getString("CALL"));
          riga.add(Integer.toString(ri.getInt("FREQ")));
          riga.add(ri.getString("MODO"));
          riga.add(ri.getString("RST_RX"));
          riga.add(ri.getString("RST_TX"));
          switch (variabiliGlobali.tipoContest) {
            case 1 :
            case 6 :                                     
            case 13:
            case 20:    riga.add(Integer.toString(ri.getInt("PROG")));

                        riga.add(ri.getString("LOCATORE"));
                        riga.add(Integer.toString(ri.getInt("PUNTI")));
                        riga.add(ri.getString("DXCC"));
                        riga.add(ri.getString("NOTE"));
                    break;
            
            case 2 :    riga.add(Integer.toString(ri.getInt("PROG")));
                        riga.add(ri.getString("LOCATORE"));
                        riga.add(Integer.toString(ri.getInt("PUNTI")));
                        riga.add(Integer.toString(ri.getInt("QRB")));
                        riga.add(ri.getString("NOTE"));
                    break;

            case 51 :   riga.add(Integer.toString(ri.getInt("PROG")));

                        riga.add(ri.getString("LOCATORE"));
                        riga.add(Integer.toString(ri.getInt("PUNTI")));
                        riga.add(Integer.toString(ri.getInt("QRB")));
                        riga.add(ri.getString("NOTE"));
                    break;
                    
            case 3 :                                     
            case 4 :                                     
            case 5 :                                     
            case 8 :                                     
            case 10:                                     
            case 14:                                     
            case 18: riga.add(Integer.toString(ri.getInt("PROG")));

                     riga.add(ri.getString("LOCATORE"));
                     riga.add(Integer.toString(ri.getInt("PUNTI")));
                     riga.add(ri.getString("SCAMBIO"));
                     riga.add(ri.getString("NOTE"));
                    break;
            
            case 7 :                                                              
                     riga.add(Integer.toString(ri.getInt("PUNTI")));
                     riga.add(ri.getString("LOCATORE"));
                     riga.add(Integer.toString(ri.getInt("QRB")));
                     riga.add(ri.getString("DXCC"));
                     riga.add(ri.getString("NOTE"));
                    break;

            case 11 :
            case 55 : 
                    riga.add(Integer.toString(ri.getInt("PROG")));
                    riga.add(Integer.toString(ri.getInt("PUNTI")));
                    riga.add(ri.getString("DXCC"));
                    riga.add(ri.getString("SCAMBIO"));
                    riga.add(ri.getString("NOTE"));
                    break;
            case 52 :
            case 70 : riga.add(Integer.toString(ri.getInt("PROG")));
                      riga.add(ri.getString("LOCATORE"));
                      riga.add(Integer.toString(ri.getInt("QRB")));
                      riga.add(Integer.toString(ri.getInt("PUNTI")));
                      riga.add(ri.getString("DXCC"));
                      riga.add(ri.getString("SCAMBIO"));
                      riga.add(ri.getString("NOTE"));
                    break;
           
            case 53 :  riga.add(Integer.toString(ri.getInt("PROG")));
                       riga.add(ri.getString("LOCATORE"));
                       riga.add(Integer.toString(ri.getInt("QRB")));
                       riga.add(Integer.toString(ri.getInt("PUNTI")));
                       riga.add(ri.getString("SCAMBIO"));
                       riga.add(ri.getString("DXCC"));
                       riga.add(ri.getString("NOTE"));
                    break;
                    
            case 54: riga.add(Integer.toString(ri.getInt("PROG")));

                     riga.add(ri.getString("LOCATORE"));
                     riga.add(Integer.toString(ri.getInt("PUNTI")));
                     riga.add(Integer.toString(ri.getInt("QRB")));
                     riga.add(ri.getString("NOTE"));
                    break;
   default : riga.add(Integer.toString(ri.getInt("PROG")));
             riga.add(ri.getString("LOCATORE"));
             riga.add(Integer.toString(ri.getInt("PUNTI")));
             riga.add(ri.getString("DXCC"));
             riga.add(ri.getString("NOTE"));
            break;
          }
          if (!formPrincipale.registraQso.isEnabled()) {
              riga.add("0");
              riga.add("");
          }
          else {
              riga.add(ri.getString("AUDIO"));
              riga.add(ri.getString("NOMEAUDIO"));
          }
          rigaQso.add(riga);
       }  
       ri.close();
       st.close();
       con.close();
       return rigaQso;  
      }
     catch (Exception e)  {
          if (e.getMessage() == null) ;
          else msgBox.boxInfo(e.getMessage(),e.getClass().getName());
      } 
       return rigaQso;          
  }
 
 
 public static void aggiornaRigaLog(DefaultTableModel tbl)
 {
   try { 
       Class.forName("org.sqlite.JDBC");
       Connection con = DriverManager.getConnection("jdbc:sqlite:" + variabiliGlobali.path + variabiliGlobali.nomeDbLog);
       Statement st = con.createStatement();
       ResultSet ri = null;
       switch (variabiliGlobali.tipoContest ) {
           case 70 :
           case 55 :
           case 54 :
           case 53 :
           case 51 :    
           case 6  : ri = st.executeQuery("select * from log where FREQ = " + variabiliGlobali.freqContest + " ORDER BY ID DESC");break;
           case 7  : ri = st.executeQuery("select * from log where MODO = '" + variabiliGlobali.modoContest  + "' ORDER BY ID DESC");break;      
           default : ri = st.executeQuery("select * from log ORDER BY ID DESC"); break;
       }
       
       while (ri.next()) {
          Vector <String> riga = new Vector<String>(); 
          riga.add(Integer.toString(ri.getInt("SERIALE")));
          riga.add(ri.getString("CALL"));
          switch (variabiliGlobali.tipoContest) {
            case  1: 
            case  6:                               
            case 13:
            case 20:   riga.add(Integer.toString(ri.getInt("PROG")));
                       riga.add(ri.getString("LOCATORE"));
                       riga.add(Integer.toString(ri.getInt("PUNTI"))); 
                       riga.add(ri.getString("RST_RX"));
                       riga.add(ri.getString("DXCC"));
                       riga.add(ri.getString("ORA"));
                       break; 
            
            case  2: case 51: 
                       riga.add(Integer.toString(ri.getInt("PROG")));  
                       riga.add(ri.getString("LOCATORE"));
                       riga.add(Integer.toString(ri.getInt("PUNTI"))); 
                       riga.add(ri.getString("RST_RX")); 
                       riga.add(ri.getString("DXCC"));  
                       riga.add(ri.getString("ORA")); 
                       break;
                    
            case 18:
            case 10:
            case  3:                                     
            case 53:
            case  4: case  5: case  8:                                   
                      riga.add(Integer.toString(ri.getInt("PROG"))); 
                      riga.add(ri.getString("LOCATORE"));
                      riga.add(Integer.toString(ri.getInt("PUNTI")));
                      riga.add(ri.getString("RST_RX"));
                      riga.add(ri.getString("SCAMBIO"));
                      riga.add(ri.getString("ORA"));
                      break;
            
            case 7 :                                                              
                      riga.add(Integer.toString(ri.getInt("QRB")));   
                      riga.add(ri.getString("LOCATORE"));
                      riga.add(Integer.toString(ri.getInt("PUNTI")));
                      riga.add(ri.getString("RST_RX"));
                      riga.add(ri.getString("DXCC"));
                      riga.add(ri.getString("ORA"));
                    break;

            case 11 :
            case 55 :
                    riga.add(Integer.toString(ri.getInt("PROG"))); 
                    riga.add(ri.getString("LOCATORE")); 
                    riga.add(Integer.toString(ri.getInt("PUNTI"))); 
                    riga.add(ri.getString("SCAMBIO")); 
                    riga.add(ri.getString("DXCC")); 
                    riga.add(ri.getString("MODO")); 
                    riga.add(ri.getString("ORA")); 
                    break; 

            case 14:
                    riga.add(Integer.toString(ri.getInt("PROG"))); 
                    riga.add(ri.getString("LOCATORE")); 
                    riga.add(Integer.toString(ri.getInt("PUNTI"))); 
                    riga.add(ri.getString("SCAMBIO")); 
                    riga.add(ri.getString("RST_RX")); 
                    riga.add(ri.getString("MODO")); 
                    riga.add(ri.getString("ORA")); 
                    break; 
                   
            case 17:
                    riga.add(Integer.toString(ri.getInt("PROG"))); 
                    riga.add(ri.getString("LOCATORE")); 
                    riga.add(Integer.toString(ri.getInt("PUNTI"))); 
                    riga.add(ri.getString("RST_RX")); 
                    riga.add(Integer.toString(ri.getInt("FREQ"))); 
                    riga.add(ri.getString("ORA")); 
                    break; 
 
            case 52: 
                    riga.add(Integer.toString(ri.getInt("PROG"))); 
                    riga.add(ri.getString("LOCATORE")); 
                    riga.add(Integer.toString(ri.getInt("QRB"))); 
                    riga.add(Integer.toString(ri.getInt("PUNTI"))); 
                    riga.add(ri.getString("RST_RX"));
                    riga.add(ri.getString("SCAMBIO"));
                    riga.add(ri.getString("DXCC"));
                    riga.add(ri.getString("ORA"));
                    break;  
            
     case 100 : riga.add(Integer.toString(ri.getInt("PROG")));
                riga.add(ri.getString("LOCATORE"));
                riga.add(ri.getString("RST_RX"));
                riga.add(ri.getString("DXCC"));
                riga.add(ri.getString("ORA"));
               break; 
     default : riga.add(Integer.toString(ri.getInt("PROG")));
               riga.add(ri.getString("LOCATORE")); 
               riga.add(Integer.toString(ri.getInt("PUNTI")));
               riga.add(ri.getString("RST_RX")); 
               riga.add(ri.getString("DXCC")); 
               riga.add(ri.getString("ORA"));
            break;
          }
          tbl.addRow(riga);
       }  
       ri.close();
       st.close();
       con.close();
      }
     catch (Exception e)  {
          if (e.getMessage() == null) ;
          else msgBox.boxInfo(e.getMessage(),e.getClass().getName());
      }           
   } 

 
 public static void aggiornaRigaLista(DefaultTableModel tbl,String criRic, int fl)
 {
   int i = 0;
   String inizQue = null;
   // double the quotes so the search text stays inside the SQL literal
   if (criRic != null) criRic = criRic.replace("'", "''");
   if (variabiliGlobali.flagScambio == 1)   
       if (fl != 0) inizQue = "select * from log where CALL like '%" + criRic + "%'  ";
           else inizQue = "select * from log ";
   else 
       if (fl != 0) inizQue = "select * from log where CALL like '%" + criRic + "%' AND ";
       else inizQue = "select * from log where ";
   try { 
       Class.forName("org.sqlite.JDBC");
       Connection con = DriverManager.getConnection("jdbc:sqlite:" + variabiliGlobali.path + variabiliGlobali.nomeDbLog);
       Statement st = con.createStatement();
       ResultSet ri = null;
       switch (variabiliGlobali.tipoContest ) {
           case 7  : if (variabiliGlobali.flagScambio == 1) {
                        ri = st.executeQuery(inizQue + " ORDER BY ID DESC");
                     }
                     else ri = st.executeQuery(inizQue + " MODO = '" + variabiliGlobali.modoContest  + "' ORDER BY ID DESC");
                     break;      
           
           case 6  :
           case 51 :
           case 53 :
           case 54 :
           case 55 :
           case 70 : if (variabiliGlobali.flagScambio == 1) {
                        inizQue = inizQue + " ORDER BY ID DESC";
                        ri = st.executeQuery(inizQue);
                     }  
                     else {    
                          inizQue = inizQue + " FREQ = " + variabiliGlobali.freqContest + " ORDER BY ID DESC";
                          ri = st.executeQuery(inizQue);
                     }          
                     break;
                     
           default : if (variabiliGlobali.flagScambio == 0 && fl == 0) ri = st.executeQuery("select * from log ORDER BY ID DESC");
                     else if (variabiliGlobali.flagScambio == 0 && fl != 0) {
                          inizQue = "select * from log where CALL like '%" + criRic + "%'  ";
                          ri = st.executeQuery(inizQue + " ORDER BY ID DESC");
                       }
                       else ri = st.executeQuery(inizQue + " ORDER BY ID DESC");
                       break;
       }
       while (ri.next()) {
          Vector <String> riga = new Vector<String>(); 
          riga.add(ri.getString("DATA"));
          riga.add(ri.getString("ORA"));
          riga.add(Integer.toString(ri.getInt("SERIALE")));
          riga.add(ri.getString("CALL"));
          riga.add(Integer.toString(ri.getInt("FREQ")));
          riga.add(ri.getString("MODO"));
          riga.add(ri.getString("RST_RX"));
          riga.add(ri.getString("RST_TX"));
          switch (variabiliGlobali.tipoContest) {
            case 1 :
            case 6 :                                     
            case 13:
            case 20:    riga.add(Integer.toString(ri.getInt("PROG")));
                        riga.add(ri.getString("LOCATORE"));
                        riga.add(Integer.toString(ri.getInt("PUNTI")));
                        riga.add(ri.getString("DXCC"));
                        riga.add(ri.getString("NOTE"));
                    break;
            
            case 2 :
            case 51:
            case 54: riga.add(Integer.toString(ri.getInt("PROG")));
                    
                     riga.add(ri.getString("LOCATORE"));
                     riga.add(Integer.toString(ri.getInt("PUNTI")));
                     riga.add(Integer.toString(ri.getInt("QRB")));
                     riga.add(ri.getString("NOTE"));
                    break;
                    
            case 3 :                                     
            case 4 :
            case 5 :
            case 8 :
            case 10:
            case 18:
            case 14:                             
                        riga.add(Integer.toString(ri.getInt("PROG")));
                        riga.add(ri.getString("LOCATORE"));
                        riga.add(Integer.toString(ri.getInt("PUNTI")));
                        riga.add(ri.getString("SCAMBIO"));
                        riga.add(ri.getString("NOTE"));
                    break;
            
            case 7 :                                                              
                        riga.add(Integer.toString(ri.getInt("PUNTI")));
                        riga.add(ri.getString("LOCATORE"));
                        riga.add(Integer.toString(ri.getInt("QRB")));
                        riga.add(ri.getString("DXCC"));
                        riga.add(ri.getString("NOTE"));
                    break;
            case 55 :                                                              
            case 11 : riga.add(Integer.toString(ri.getInt("PROG")));
                        riga.add(Integer.toString(ri.getInt("PUNTI")));
                        riga.add(ri.getString("DXCC"));
                        riga.add(ri.getString("SCAMBIO"));
                        riga.add(ri.getString("NOTE"));
                    break;
            case 52 :
            case 70 :   riga.add(Integer.toString(ri.getInt("PROG")));
                        riga.add(ri.getString("LOCATORE"));
                        riga.add(Integer.toString(ri.getInt("QRB")));
                        riga.add(Integer.toString(ri.getInt("PUNTI")));
                        riga.add(ri.getString("DXCC"));
                        riga.add(ri.getString("SCAMBIO"));
                        riga.add(ri.getString("NOTE"));
                    break;
           
            case 53   : riga.add(Integer.toString(ri.getInt("PROG")));
                        riga.add(ri.getString("LOCATORE"));
                        riga.add(Integer.toString(ri.getInt("QRB")));
                        riga.add(Integer.toString(ri.getInt("PUNTI")));
                        riga.add(ri.getString("SCAMBIO"));
                        riga.add(ri.getString("DXCC"));
                        riga.add(ri.getString("NOTE"));
                    break;
                    
            default : riga.add(Integer.toString(ri.getInt("PROG")));
                        riga.add(ri.getString("LOCATORE"));
                        riga.add(Integer.toString(ri.getInt("PUNTI")));
                        riga.add(ri.getString("DXCC"));
                        riga.add(ri.getString("NOTE"));
                    break;
                    
          }
          if (!formPrincipale.registraQso.isEnabled()) {
              riga.add("0");
              riga.add("");
          }
          else {
              riga.add(ri.getString("AUDIO"));
              riga.add(ri.getString("NOMEAUDIO"));
          }
          tbl.addRow(riga);
       }  
       ri.close();
       st.close();
       con.close();
      }
     catch (Exception e)  {
          if (e.getMessage() == null) ;
          else msgBox.boxInfo(e.getMessage(),e.getClass().getName());
      } 
 }  
 
         
 public static void aggiornaRigaLocatori(DefaultTableModel tbl,String testo)
 {
   int i = 0;
   // double the quotes so the search text stays inside the SQL literal
   if (testo != null) testo = testo.replace("'", "''");
    try { 
        Class.forName("org.sqlite.JDBC");
        Connection con = DriverManager.getConnection("jdbc:sqlite:dxcc");              
        Statement st = con.createStatement();
        ResultSet ri = st.executeQuery("select * from LOC_CALL where CALL like '%" +  testo + "%' or LOCATORE like '%" + testo + "%' order by call limit 30");
        while (ri.next()) {
           Vector <String> riga = new Vector<String>(); 
           riga.add(ri.getString("ID"));
           riga.add(ri.getString("CALL"));  
           riga.add(ri.getString("LOCATORE"));  
           tbl.addRow(riga);
        }
        ri.close();
        st.close();
        con.close();
       }
      catch (Exception e)  {
           if (e.getMessage() == null) ;
           else msgBox.boxInfo(e.getMessage(),e.getClass().getName());
       } 
 }    
 
 public static  Vector <Vector<String>> leggiRigaListaDxcc()
 {
   Vector <Vector<String>> rigaQso = new Vector <Vector<String>>();
   int i = 0;
   try { 
       Class.forName("org.sqlite.JDBC");
       Connection con = DriverManager.getConnection("jdbc:sqlite:" + variabiliGlobali.path + variabiliGlobali.nomeDbLog);
       Statement st = con.createStatement();
       ResultSet ri = null;
       ri = st.executeQuery("select distinct(DXCC),call,data, ora,freq,modo,locatore, qrb,note from log where dxcc_m = 1 group by DXCC ORDER BY DXCC,data");
     
       while (ri.next()) {
          Vector <String> riga = new Vector<String>(); 
          riga.add(ri.getString("DATA"));
          riga.add(ri.getString("ORA"));
          
          riga.add(ri.getString("CALL"));
          riga.add(Integer.toString(ri.getInt("FREQ")));
          riga.add(ri.getString("MODO"));
          riga.add(ri.getString("DXCC"));
          riga.add(ri.getString("LOCATORE"));
          riga.add(Integer.toString(ri.getInt("QRB")));
          riga.add(ri.getString("NOTE"));
          rigaQso.add(riga);
       }
      ri.close();
      st.close();
      con.close();
      return rigaQso;  
     }
    catch (Exception e)  {
         if (e.getMessage() == null) ;
         else msgBox.boxInfo(e.getMessage(),e.getClass().getName());
     } 
     return rigaQso;    
 }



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

    
   public static void esportaAscii() throws IOException{
    String nomeFile;
    int risp = msgBox.boxQuestion("Il file ascii/txt sarà salvato in root.\n Vuoi cambiare destinazione?", "Esporta EDI");
    nomeFile = variabiliGlobali.nomeDbLog.substring(0, variabiliGlobali.nomeDbLog.length()-3);
    if (risp == 0){
         String percorso = selezionaPercorso();
         if (percorso !=null){
             nomeFile = percorso +File.separator+nomeFile;
         }
     }
    try{
            File f = new File(nomeFile + ".txt");
            if (f.exists()){
             f.delete();
            }
            FileOutputStream fos = new FileOutputStream(nomeFile + ".txt",true);
            PrintWriter scrivi = new PrintWriter(fos);
            String testa= "DATA \t ORA \t CALL \t FREQ \t MODO \t RST_TX \t PROG_TX \t RST_RX \t PROG_RX \t LOCATORE \t QRB \t COD \r\n ";
            try{
                Class.forName("org.sqlite.JDBC");
                Connection con = DriverManager.getConnection("jdbc:sqlite:"+ variabiliGlobali.path + variabiliGlobali.nomeDbLog);
                Statement st = con.createStatement();
                ResultSet ri;
                ri= st.executeQuery("select * from log order by id");
                String rigaEdi = null;
                while (ri.next()){
                  rigaEdi = ri.getString("DATA") + "\t";
                  rigaEdi = rigaEdi + ri.getString("ORA") + "\t";
                  rigaEdi = rigaEdi + ri.getString("CALL").trim() + "\t";
                  rigaEdi = rigaEdi + Integer.toString( ri.getInt("FREQ") ) + "\t";
                  rigaEdi = rigaEdi + ri.getString("MODO").trim() + "\t";
                  rigaEdi = rigaEdi + ri.getString("RST_TX").trim() + "\t";
                  rigaEdi = rigaEdi + ri.getString("SERIALE").trim() + "\t";
                  rigaEdi = rigaEdi + ri.getString("RST_RX").trim() + "\t";
                  rigaEdi = rigaEdi + ri.getString("PROG").trim() + "\t"; 
                  rigaEdi = rigaEdi + ri.getString("LOCATORE").trim() + "\t";
                  rigaEdi = rigaEdi + Integer.toString( ri.getInt("PUNTI")) + "\t";
                  if ( ri.getString("SCAMBIO") != null)
                             rigaEdi = rigaEdi + ri.getString("SCAMBIO").trim();
                  testa = testa + rigaEdi.trim() + "\r\n";   
               }
                ri.close(); st.close(); con.close();    
               }catch(Exception e){if (e.getMessage() != null) msgBox.boxInfo(e.getMessage(),e.getClass().getName());} 
            scrivi.append(testa);
            scrivi.close();
           }catch (IOException e) {if (e.getMessage() != null) msgBox.boxInfo(e.getMessage(),e.getClass().getName());}           
   }

    public static void esportaEdi() throws IOException{
    String tmp = null;
    String nomeFile = null;
    if (variabiliGlobali.tipoContest == 2 || variabiliGlobali.tipoContest == 51 
            || variabiliGlobali.tipoContest == 52 ){
        nomeFile = creaNomeIac(variabiliGlobali.freqContest);
       }
    else nomeFile = variabiliGlobali.nomeDbLog.substring(0, variabiliGlobali.nomeDbLog.length()-3);
    int risp = msgBox.boxQuestion("Il file edi sarà salvato in root.\n Vuoi cambiare destinazione?", "Esporta EDI");
    if (risp == 0){
         String percorso = selezionaPercorso();
         if (percorso !=null){
             nomeFile = percorso +File.separator+nomeFile;
         }
     }
    try{
            File f = new File(nomeFile + ".edi");
            if (f.exists()){
             f.delete();
            }
            FileOutputStream fos = new FileOutputStream(nomeFile + ".edi",true);
            PrintWriter scrivi = new PrintWriter(fos);
            String testa="";
            String remark = "";
            try{
                Class.forName("org.sqlite.JDBC");
                Connection con = DriverManager.getConnection("jdbc:sqlite:"+ variabiliGlobali.path + variabiliGlobali.nomeDbLog);
                Statement st = con.createStatement();
                ResultSet ri;
                ri= st.executeQuery("select * from info");
                int freqEdi;
                while (ri.next()){  // intestazione
                  testa = "[REG1TEST;1]\r\n";
                 testa = testa +"TName="+ ri.getString("CONTEST") + "\r\n";
                 testa = testa +"TDate="+ dataEdi(ri.getString("DATA_INIZIO")) +";"+
                         dataEdi(ri.getString("DATA_FINE")) + "\r\n";
                 testa = testa + "PCall="+ ri.getString("CALL_C") + "\r\n";
                 testa = testa + "PWWLo="+ ri.getString("LOCATORE_C") + "\r\n";
                   switch(variabiliGlobali.tipoContest){
                      case 3: case 5:
                      case 8:  case 10: case 11: case 14: 
                      case 18: case 52: case 53:
                      case 55:
                          tmp = ri.getString("COD_SCAMBIO") + "\r\n";
                          break;
                       default: tmp = "\r\n"; break;
                    } 
                 testa = testa + "PExch="+ tmp;
                 testa = testa + "PAdr1="+ ri.getString("QTH") + "\r\n";
                 testa = testa + "PAdr2=\r\n";
                 testa = testa + "PSect="+ ri.getString("CATEGORIA") + "\r\n";                  
                 freqEdi = ri.getInt("FREQ");
                 switch (freqEdi){
                 case 50: testa = testa + "PBand=50 MHz\r\n";break;
                 case 70: testa = testa + "PBand=70 MHz\r\n";break;
                 case 144: testa = testa + "PBand=144 MHz\r\n";break;
                 case 432: testa = testa + "PBand=432 MHz\r\n";break;
                 case 1296: testa = testa + "PBand=1,3 GHz\r\n";break;
                 case 2320: testa = testa + "PBand=2,3 GHz\r\n";break;
                 case 5760: testa = testa + "PBand=5,7 GHz\r\n";break;
                 case 10000: testa = testa + "PBand=10 GHz\r\n";break;
                 case 24000: testa = testa + "PBand=24 GHz\r\n";break;
                 case 47000: testa = testa + "PBand=47 GHz\r\n";break;
                 case 76000: testa = testa + "PBand=76 GHz\r\n";break;
                 }
                  switch(variabiliGlobali.tipoContest){
                   case 1: case 4: case 5: case 18: tmp = "N\r\n"; break;
                   case 3: case 8: case 11: case 53: case 55: 
                       tmp =  ri.getString("COD_SCAMBIO") + "\r\n"; break;
                   case 14: case 15: case 20: case 52:                      
                       tmp =  ri.getString("COD_SCAMBIO") + "\r\n"; break;
                   case 2: tmp = ri.getString("COD_SCAMBIO") + "\r\n"; break;
                   default: tmp = "N\r\n";
                } 
                 testa = testa +"PClub="+ tmp;
                 testa = testa +"RName="+ ri.getString("NOME_OP") + "\r\n";
                 testa = testa +"RCall="+ ri.getString("CALL") + "\r\n";
                 testa = testa +"RAdr1="+ ri.getString("INDIRIZZO") + "\r\n";
                 testa = testa +"RAdr2="+ ri.getString("CITTA") + "\r\n";
                 testa = testa +"RPoCo="+ ri.getString("CAP") + "\r\n";
                 testa = testa +"RCity="+ ri.getString("CITTA") + "\r\n";
                 testa = testa +"RCoun="+ ri.getString("STATO") + "\r\n";
                 testa = testa +"RPhon=\r\n";
                 testa = testa +"RHBBS="+ ri.getString("EMAIL") + "\r\n";
                 testa = testa +"MOpe1="+ ri.getString("OP1") + "\r\n";
                 testa = testa +"MOpe2=\r\n";
                 testa = testa +"STXEq="+ ri.getString("TX") + "\r\n";
                 testa = testa +"SPowe="+ ri.getString("POWER") + "\r\n";
                 testa = testa +"SRXEq="+ ri.getString("RX") + "\r\n";
                 testa = testa +"SAnte="+ ri.getString("ANTENNA") + "\r\n";
                 testa = testa +"SAntH="+ ri.getString("ALT_A") + ";" + ri.getString("ALT_M") + "\r\n";
                 remark = ri.getString("NOTE");
               }
                ri.close();
                // conteggi andamento contest
                int []punti = new int[6];
                ri= st.executeQuery("select count(*) as tot from log where PUNTI > 0"); // numero qso
                int qs = ri.getInt("tot"); punti[0] = qs; 
                ri= st.executeQuery("Select SUM(QRB) as totale from log  where PUNTI > 0");
                punti[1] = ri.getInt("totale");
                ri= st.executeQuery("Select SUM(MOLT) as totale from log where PUNTI > 0") ;
                punti[2] = ri.getInt("totale");
                ri= st.executeQuery("Select count( distinct( DXCC )) as totale from log  where PUNTI > 0");
                punti[3] = ri.getInt("totale");
                ri= st.executeQuery("Select SUM(PUNTI) as totale from log");
                punti[4] = ri.getInt("totale");
                if (variabiliGlobali.tipoContest == 8){
                  ri= st.executeQuery("Select SUM(PUNTI) as totale from log where MOLT = 1 and PUNTI > 0");
                  punti[5] = ri.getInt("totale");
                 }
                 
                 ri.close();
               int totPunti = 0;
               switch (variabiliGlobali.tipoContest){                      
                      case 3: case 53: totPunti = punti[4] * punti[2] ; break;
                      case 8: totPunti = punti[4] + punti[5] * punti[2]; break;
                      case 11: totPunti = punti[4] * punti[2]; break;
                      case 15: case 55: totPunti = punti[4] * punti[2]; break;
                      default: totPunti = punti[4];
                  }
                 testa = testa + "CQSOs="+Integer.toString(punti[0])+";1\r\n";
                 testa = testa + "CQSOP="+Integer.toString(punti[1])+"\r\n";
                 testa = testa + "CWWLs=0;0;0"  + "\r\n";
                 testa = testa + "CWWLB=0" + "\r\n";
                 testa = testa + "CExcs="+ Integer.toString(punti[0]) + ";" + Integer.toString(punti[4])+";"+ /* punti */
                         Integer.toString(punti[2]) + "\r\n" ;  // molt
                 testa = testa + "CExcB="+ Integer.toString(totPunti) + "\r\n";
                 testa = testa + "CDXCs="+ Integer.toString(punti[3]) + ";0;0" + "\r\n";
                 testa = testa + "CDXCB=0"+ "\r\n";
                 testa = testa + "CToSc="+ Integer.toString(totPunti)+ "\r\n";  
                 
                 ResultSet ro= st.executeQuery("Select call,locatore from log");
                 int Y,X;
                 X=0;tmp = "";
                 // QSO piu' distante dal locatore del contest
                 while (ro.next()){
                  if ( ro.getString("LOCATORE").trim().length()> 0 ){
                   Y = procGenerale.calcolaDistanza(variabiliGlobali.locContest,ro.getString("LOCATORE"));
                   if (X < Y){ 
                     X=Y;
                     tmp = "CODXC="+ro.getString("CALL") + ";" + ro.getString("LOCATORE")+";"+ Integer.toString(X);
                   }
                  }
                 }
                 ro.close();
                 if (tmp.trim().length() == 0) tmp = "CODXC=";
                 testa = testa + tmp + "\r\n";
                 testa = testa + "[Remarks] " + remark;
                 testa = testa.trim() + "\r\n";
                 // fine intestazione
                 // formato qso 
                 ri= st.executeQuery("select count(*) as tot from log"); // numero qso
                 punti[0] = ri.getInt("tot");
                 testa = testa + "[QSORecords;" + Integer.toString(punti[0])+ "]\r\n";
                 ri.close();   
                 ri= st.executeQuery("select * from log order by id");                 
                 while (ri.next()){
                  tmp = dataEdiQso(ri.getString("DATA"));
                  String rigaEdi = tmp.substring(2)+";";
                  String[] tmc = ri.getString("ORA").split(":");
                  if (tmc[0].length()==1) tmc[0] = "0"+tmc[0];
                  rigaEdi=rigaEdi+tmc[0] + tmc[1]+";";
                  rigaEdi=rigaEdi + ri.getString("CALL").trim()+";";   
                  tmp = ri.getString("MODO").trim();
                  String rsT = ri.getString("RST_TX").trim();
                  String rsR = ri.getString("RST_RX").trim();
                  if (tmp.equals("SSB")) rigaEdi = rigaEdi + "1;";
                  else if (tmp.equals("CW")) rigaEdi = rigaEdi + "2;";
                  else if  (tmp.equals("SSB/CW")) rigaEdi = rigaEdi + "3;";
                  else if (tmp.equals("CW/SSB")) rigaEdi = rigaEdi + "4;";
                  else if (tmp.equals("ATV")) rigaEdi = rigaEdi + "9;";
                  else if (tmp.equals("FT8")){rigaEdi = rigaEdi + "7;"; rsT = "599"; rsR = "599";}
                  else rigaEdi = rigaEdi + "7;";
                  
                  rigaEdi=rigaEdi + rsT +";"; 
                  rigaEdi = rigaEdi + ri.getString("SERIALE").trim() + ";";
                  rigaEdi=rigaEdi + rsR +";"; 
                  rigaEdi = rigaEdi + ri.getString("PROG").trim() + ";";
                  tmp = "";
                   switch (variabiliGlobali.tipoContest){
                      case 3: case 5: 
                      case 8: case 10: case 11: case 14:
                      case 18: case 53: case 55: 
                          tmp = ri.getString("SCAMBIO").trim(); 
                          if (tmp.equals("XX")) tmp = "";
                          break;
                      case 52: tmp = ri.getString("SCAMBIO").trim(); 
                          break;
                  }  
                  rigaEdi = rigaEdi + tmp + ";";
                  rigaEdi=rigaEdi + ri.getString("LOCATORE").trim() +";"; 
                  switch (variabiliGlobali.tipoContest){
                    case 2: case 51:
                       rigaEdi = rigaEdi + Integer.toString( ri.getInt("QRB")) + ";";
                       break;
                    default:
                       rigaEdi = rigaEdi + Integer.toString( ri.getInt("PUNTI")) + ";";    
                  }
                  rigaEdi = rigaEdi + ";";
                  if ( ri.getInt("DXCC_M") != 0 )
                     rigaEdi = rigaEdi + "N;";
                  else  rigaEdi = rigaEdi + ";";  
                  if (ri.getInt("MOLT") != 0 )
                     rigaEdi = rigaEdi + "N;";
                  else  rigaEdi = rigaEdi + ";";
                  if ( ri.getInt("PUNTI") == 0 && variabiliGlobali.tipoContest != 3)
                      rigaEdi = rigaEdi + "D";
                  else if ( ri.getInt("PUNTI") == 0 )
                          rigaEdi = rigaEdi + "D"; 
                  if (variabiliGlobali.tipoContest == 55)
                      rigaEdi = rigaEdi + ";" + Integer.toString( ri.getInt("FREQ"));
                 testa = testa + rigaEdi + "\r\n"; 
                  }
                 testa = testa +"[END;JContestLogXYZ JAVA by XX0XYZ - "+variabiliGlobali.release+"]"+"\r\n";
                 ri.close(); st.close(); con.close();    
               }catch(Exception e){if (e.getMessage() != null) msgBox.boxInfo(e.getMessage(),e.getClass().getName());} 
            scrivi.append(testa);
            scrivi.close();
           }catch (IOException e) {if (e.getMessage() != null) msgBox.boxInfo(e.getMessage(),e.getClass().getName());}           
   }



	//********* ESPORTA FILE EDI

	/**
	 * Exports the current log to an EDI text file, building the header and one line per QSO from the database.
	 */
	public static void esportaEdiMagenta ()  throws IOException {
		String tmp=null;
		String nomeFile = null;

		PrintWriter scrivi;
		FileOutputStream   fos;
		String percorso=null;
		File f;

		/** Calcola il nome del file ediMagenta dal nome del file di log **/
		nomeFile = (variabiliGlobali.nomeDbLog.substring(0,(variabiliGlobali.nomeDbLog.length())-3));
		int risp = msgBox.boxQuestion ("Il file edi sarà salvato in root.\n Vuoi cambiare destinazione?", "Esporta EDI");
		if (risp==0){
			percorso=selezionaPercorso();
			if (percorso!=null)
				nomeFile=percorso+File.separator+nomeFile;
		}

		try{
			f = new File(nomeFile+".edi");

			if(f.exists())
				f.delete();

			fos = new FileOutputStream(nomeFile+".edi",true);
			scrivi = new PrintWriter(fos);

			String testa="";
			String remark ="";

			try {
				Class.forName("org.sqlite.JDBC");
				Connection con= DriverManager.getConnection("jdbc:sqlite:"+variabiliGlobali.path+variabiliGlobali.nomeDbLog);

				Statement st=con.createStatement();
				ResultSet ri= st.executeQuery("select * from "+"info");

				/**Crea l'intestazione */
				while (ri.next()) {
					testa="[REG1TEST;1]\r\n";
					testa=testa+"TName="+ri.getString("CONTEST")+"\r\n";
					testa=testa+"TDate="+dataEdi(ri.getString("DATA_INIZIO"))+";"+dataEdi(ri.getString("DATA_FINE"))+"\r\n";
					testa=testa+"PCall="+ri.getString("CALL_C")+"\r\n";
					testa=testa+"PWWLo="+ri.getString("LOCATORE_C")+"\r\n";
					tmp="\r\n";
					testa=testa+"PExch="+tmp;
					testa=testa+"PAdr1="+ri.getString("QTH")+"\r\n";
					testa=testa+"PAdr2="+"\r\n";
					testa=testa+"PSect="+ri.getString("CATEGORIA")+"\r\n";
					testa=testa+"PBand=144 MHz\r\n";
					tmp="N\r\n";
					testa=testa+"PClub="+tmp;
					testa=testa+"RName="+ri.getString("NOME_OP")+"\r\n";
					testa=testa+"RCall="+ri.getString("CALL")+"\r\n";
					testa=testa+"RAdr1="+ri.getString("INDIRIZZO")+"\r\n";
					testa=testa+"RAdr2="+ri.getString("CITTA")+"\r\n";
					testa=testa+"RPoCo="+ri.getString("CAP")+"\r\n";
					testa=testa+"RCity="+ri.getString("CITTA")+"\r\n";
					testa=testa+"RCoun="+ri.getString("STATO")+"\r\n";
					testa=testa+"RPhon="+"\r\n";
					testa=testa+"RHBBS="+ri.getString("EMAIL")+"\r\n";
					testa=testa+"MOpe1="+ri.getString("OP1")+"\r\n";
					testa=testa+"MOpe2="+"\r\n";
					testa=testa+"STXEq="+ri.getString("TX")+"\r\n";
					testa=testa+"SPowe="+ri.getString("POWER")+"\r\n";
					testa=testa+"SRXEq="+ri.getString("RX")+"\r\n";
					testa=testa+"SAnte="+ri.getString("ANTENNA")+"\r\n";
					testa=testa+"SAntH="+ri.getString("ALT_A")+";"+ri.getString("ALT_M")+"\r\n";
					remark = ri.getString("NOTE");
				}

				ri.close();
				int[] punti = new int [5];

				ri= st.executeQuery("select count(*) as tot from log where PUNTI > 0");
				int qs = ri.getInt("tot");
				punti[0]=qs;

				ri= st.executeQuery("Select SUM(QRB) as totale from log  where PUNTI > 0");
				punti[1]=ri.getInt("totale");

				ri= st.executeQuery("Select SUM(MOLT) as totale from log where PUNTI > 0");
				punti[2]=ri.getInt("totale");

				ri= st.executeQuery("Select count( distinct( DXCC )) as totale from log  where PUNTI > 0");
				punti[3]=ri.getInt("totale");

				ri= st.executeQuery("Select SUM(PUNTI) as totale from log");
				punti[4]=ri.getInt("totale");
				ri.close();
				int totPunti = 0;

				totPunti = punti[4];

				testa=testa+"CQSOs="+Integer.toString(punti[0])+";"+"1\r\n";
				testa=testa+"CQSOP="+Integer.toString(punti[1])+"\r\n";
				testa=testa+"CWWLs="+"0;0;0"+"\r\n";
				testa=testa+"CWWLB="+"0"+"\r\n";
				testa=testa+"CExcs="+Integer.toString(punti[0])+";"+Integer.toString(punti[4])+";"+Integer.toString(punti[2])+"\r\n";
				testa=testa+"CExcB="+  Integer.toString(totPunti)  +"\r\n";

				testa=testa+"CDXCs="+Integer.toString(punti[3])+";"+"0"+";"+"0"+"\r\n";
				testa=testa+"CDXCB="+"0"+"\r\n";
				testa=testa+"CToSc="+Integer.toString(totPunti)+"\r\n";

				ResultSet ro =st.executeQuery("Select call,locatore from log");
				int X=0;
				tmp="";

				// cerca il collegamento piu' distante (ODX)
				while (ro.next()){
					if (ro.getString("LOCATORE").trim().length()>0){
						int Y = procGenerale.calcolaDistanza(variabiliGlobali.locContest,ro.getString("LOCATORE"));
						if (X < Y ){
							X = Y;
							tmp = "CODXC="+ ro.getString("CALL")+";"+ro.getString("LOCATORE")+";"+Integer.toString(X);
						}
					}
				}
				ro.close();
				if (tmp.trim().length()==0)
					tmp="CODXC=";
				testa=testa+tmp+"\r\n";
				testa=testa+"[Remarks] "+remark;
				testa=testa.trim()+"\r\n";
				//***************************************************
				/** CREA CORPO LOG */
				ri= st.executeQuery("select count(*) as tot from log");
				punti[0]= ri.getInt("tot");
				testa=testa+"[QSORecords;"+Integer.toString(punti[0])+"]\r\n";
				ri.close();

				ri= st.executeQuery("select * from log order by id");

				while (ri.next()) {

					//useremo tmp per preparare la riga di log

					tmp = dataEdiQso(ri.getString("DATA"));

					String rigaEdi = tmp.substring(2)+";";

					String[] tmc = ri.getString("ORA").split(":");

					//scrivo l'ora con 4 cifre

					if (tmc[0].length()==1)
						tmc[0]="0"+tmc[0];

					rigaEdi=rigaEdi+tmc[0]+tmc[1]+";";

					rigaEdi=rigaEdi+ri.getString("CALL").trim()+";";

					tmp = ri.getString("MODO").trim();
					String rsT = ri.getString("RST_TX").trim();
					String rsR = ri.getString("RST_RX").trim();

					if (tmp.equals ("SSB"))
						rigaEdi=rigaEdi+"1;";
					else
						if (tmp.equals ("CW"))
							rigaEdi=rigaEdi+"2;";
						else
							rigaEdi=rigaEdi+"7;";
					rigaEdi=rigaEdi+rsT+";";
					rigaEdi=rigaEdi+ri.getString("SERIALE").trim()+";";
					rigaEdi=rigaEdi+rsR+";";
					rigaEdi=rigaEdi+ri.getString("PROG").trim()+";";
					tmp="";

					rigaEdi=rigaEdi+tmp+";";
					rigaEdi=rigaEdi+ri.getString("LOCATORE").trim() +";";
					rigaEdi=rigaEdi+Integer.toString( ri.getInt("PUNTI"))+";";
					rigaEdi=rigaEdi+";";

					if (ri.getInt("DXCC_M")!=0)
						rigaEdi=rigaEdi+"N;";
					else
						rigaEdi=rigaEdi+";";
					if (ri.getInt("MOLT")!=0)
						rigaEdi=rigaEdi+"N;";
					else
						rigaEdi=rigaEdi+";";

					if (ri.getInt("PUNTI") == 0)
						rigaEdi=rigaEdi+"D";

					rigaEdi=rigaEdi+";" + Integer.toString(ri.getInt("FREQ"));

					testa=testa+rigaEdi+"\r\n";
				}

				testa=testa+"[END;"+"JContestLogABC JAVA by IZ0ABC - "+variabiliGlobali.release+"]\r\n";
				ri.close();
				st.close();
				con.close();

			} catch (Exception e) {
				if (e.getMessage()!=null)
					msgBox.boxInfo(e.getMessage(), e.getClass().getName());
			}

			/** FINE CREAZIONE FILE EDI */

			scrivi.append(testa);
			scrivi.close();

		} catch (IOException e) {
			if (e.getMessage()!=null)
				msgBox.boxInfo(e.getMessage(), e.getClass().getName());
		}

	}

	/** FINE ESPORTA EDI
 **/


	public static void esportaEdiVenetoUhf(int freqShf) throws IOException {

		String tmp = "";
		String nomeFile = null;
		nomeFile = Integer.toString(freqShf) + "-"
				+ variabiliGlobali.nomeDbLog.substring(4, variabiliGlobali.nomeDbLog.length() - 3);

		int risp = msgBox.boxQuestion("Il file edi sarà salvato in root.\n Vuoi cambiare destinazione?", "Esporta EDI");
		if (risp == JOptionPane.YES_OPTION) {
			String percorso = selezionaPercorso();
			if (percorso != null)
				nomeFile = percorso + java.io.File.separator + nomeFile;
		}

		try {
			java.io.File f = new java.io.File(nomeFile + ".edi");
			if (f.exists())
				f.delete();
			java.io.FileOutputStream fos = new java.io.FileOutputStream(nomeFile + ".edi", true);
			java.io.PrintWriter scrivi = new java.io.PrintWriter(fos);

			String testa = "";
			String remark = "";

			try {
				Class.forName("org.sqlite.JDBC");
				java.sql.Connection con = java.sql.DriverManager
						.getConnection("jdbc:sqlite:" + variabiliGlobali.path + variabiliGlobali.nomeDbLog);
				java.sql.Statement st = con.createStatement();

				java.sql.ResultSet ri = st.executeQuery("select * from info");
				while (ri.next()) {
					testa = "[REG1TEST;1]\r\n";
					testa += "TName=" + ri.getString("CONTEST") + "\r\n";
					testa += "TDate=" + dataEdi(ri.getString("DATA_INIZIO")) + ";" + dataEdi(ri.getString("DATA_FINE"))
							+ "\r\n";
					testa += "PCall=" + ri.getString("CALL_C") + "\r\n";
					testa += "PWWLo=" + ri.getString("LOCATORE_C") + "\r\n";
					testa += "PExch= \r\n";
					testa += "PAdr1=" + ri.getString("QTH") + "\r\n";
					testa += "PAdr2= \r\n";
					testa += "PSect=" + ri.getString("CATEGORIA") + "\r\n";
					switch (freqShf) {
					case 432:
						testa += "PBand=432 MHz\r\n";
						break;
					case 1296:
						testa += "PBand=1,3 GHz\r\n";
						break;
					}
					tmp = ri.getString("COD_SCAMBIO") + "\r\n";
					testa += "PClub=" + tmp;
					testa += "RName=" + ri.getString("NOME_OP") + "\r\n";
					testa += "RCall=" + ri.getString("CALL") + "\r\n";
					testa += "RAdr1=" + ri.getString("INDIRIZZO") + "\r\n";
					testa += "RAdr2=" + ri.getString("CITTA") + "\r\n";
					testa += "RPoCo=" + ri.getString("CAP") + "\r\n";
					testa += "RCity=" + ri.getString("CITTA") + "\r\n";
					testa += "RCoun=" + ri.getString("STATO") + "\r\n";
					testa += "RPhon=\r\n";
					testa += "RHBBS=" + ri.getString("EMAIL") + "\r\n";
					testa += "MOpe1=" + ri.getString("OP1") + "\r\n";
					testa += "MOpe2=\r\n";
					testa += "STXEq=" + ri.getString("TX") + "\r\n";
					testa += "SPowe=" + ri.getString("POWER") + "\r\n";
					testa += "SRXEq=" + ri.getString("RX") + "\r\n";
					testa += "SAnte=" + ri.getString("ANTENNA") + "\r\n";
					testa += "SAntH=" + ri.getString("ALT_A") + ";" + ri.getString("ALT_M") + "\r\n";
					remark = ri.getString("NOTE");
				}
				ri.close();
				int[] punti = new int[5];
				ri = st.executeQuery(
						"select count(*) as tot from log where  PUNTI > 0 and FREQ = " + freqShf);
				int qs = ri.getInt("tot");
				punti[0] = qs;
				ri = st.executeQuery(
						"Select SUM(QRB) as totale from log where  PUNTI > 0 and FREQ = " + freqShf);
				punti[1] = ri.getInt("totale");
				ri = st.executeQuery("Select SUM(MOLT) as totale from log"
						+ " WHERE  PUNTI > 0 and  FREQ = " + freqShf);
				punti[2] = ri.getInt("totale");
				/* count of distinct DXCC */

				ri = st.executeQuery("Select count( distinct( DXCC )) as totale from log"
						+ " where   PUNTI > 0 and FREQ = " + freqShf);
				punti[3] = ri.getInt("totale");
				ri = st.executeQuery(
						"Select SUM(PUNTI) as totale from log where FREQ = " + freqShf);
				punti[4] = ri.getInt("totale");
				ri.close();
				int totPunti = 0;
				switch (variabiliGlobali.tipoContest) {
				case 3:
					totPunti = punti[4] * punti[2];
					break;
				default:
					totPunti = punti[4];
				}

				testa += "CQSOs=" + Integer.toString(punti[0]) + ";1\r\n";
				testa += "CQSOP=" + Integer.toString(punti[1]) + "\r\n";
				testa += "CWWLs=0;0;0" + "\r\n";
				testa += "CWWLB=0" + "\r\n";
				testa += "CExcs=" + Integer.toString(punti[0]) + ";" + Integer.toString(totPunti) + ";"
						+ Integer.toString(punti[2]) + "\r\n";
				testa += "CExcB=" + Integer.toString(totPunti) + "\r\n";
				testa += "CDXCs=" + Integer.toString(punti[3]) + ";0;0" + "\r\n";
				testa += "CDXCB=0" + "\r\n";
				testa += "CToSc=" + Integer.toString(totPunti) + "\r\n";
				ResultSet ro = st.executeQuery(
						"Select call,locatore from log where PUNTI > 0 AND FREQ = " + freqShf);
				int X = 0;
				tmp = "";
				while (ro.next()) {
					int Y = procGenerale.calcolaDistanza(variabiliGlobali.locContest, ro.getString("LOCATORE"));
					if (X < Y) {
						X = Y;
						tmp = "CODXC=" + ro.getString("CALL") + ";" + ro.getString("LOCATORE") + ";"
								+ Integer.toString(X);
					}
				}
				ro.close();
				if (tmp.trim().length() == 0)
					tmp = "CODXC=";
				testa += tmp + "\r\n";
				testa += "[Remarks] " + remark;
				testa = testa.trim();
				testa += "\r\n";

				ri = st.executeQuery("select count(*) as tot from log  where FREQ = " + freqShf);
				punti[0] = ri.getInt("tot");

				testa += "[QSORecords;" + Integer.toString(punti[0]) + "]\r\n";
				ri.close();
				ri = st.executeQuery("select * from log  where FREQ = " + freqShf + " order by id");
				while (ri.next()) {

					tmp = dataEdiQso(ri.getString("DATA"));
					String rigaEdi = tmp.substring(2) + ";";
					String[] tmc = ri.getString("ORA").split(":");
					if (tmc[0].length() == 1)
						tmc[0] = "0" + tmc[0];
					rigaEdi += tmc[0] + tmc[1] + ";";
					rigaEdi += ri.getString("CALL").trim() + ";";
					tmp = ri.getString("MODO").trim();
					String rsT = ri.getString("RST_TX").trim();
					String rsR = ri.getString("RST_RX").trim();
					if (tmp.equals("SSB")) {
						rigaEdi += "1;";
					} else if (tmp.equals("CW")) {
						rigaEdi += "2;";
					} else if (tmp.equals("SSB/CW")) {
						rigaEdi += "3;";
					} else if (tmp.equals("CW/SSB")) {
						rigaEdi += "4;";
					} else if (tmp.equals("ATV")) {
						rigaEdi += "9;";
					} else if (tmp.equals("FT8")) {
						rigaEdi += "7;";
						rsT = "599";
						rsR = "599";
					} else {
						rigaEdi += "7;";
					}
					rigaEdi += rsT + ";";
					rigaEdi += ri.getString("SERIALE").trim() + ";";
					rigaEdi += rsR + ";";
					rigaEdi += ri.getString("PROG").trim() + ";";
					tmp = "";
					rigaEdi += tmp + ";";
					rigaEdi += ri.getString("LOCATORE").trim() + ";";
					rigaEdi += Integer.toString(ri.getInt("PUNTI")) + ";";
					rigaEdi += ";";
					if (ri.getInt("DXCC_M") != 0) {
						rigaEdi += "N;";
					} else {
						rigaEdi += ";";
					}
					if (ri.getInt("MOLT") != 0) {
						rigaEdi += "N;";
					} else {
						rigaEdi += ";";
					}
					if (ri.getInt("PUNTI") == 0) {
						rigaEdi += "D";
					}
					testa += rigaEdi + "\r\n";
				}
				testa += "[END;JContestLog JAVA by N0CALL - " + variabiliGlobali.release + "] \r\n";
				ri.close();
				st.close();

				con.close();

			} catch (Exception e) {
				if (e.getMessage() != null)
					msgBox.boxInfo(e.getMessage(), e.getClass().getName());
			}
			scrivi.append(testa);
			scrivi.close();
		} catch (java.io.IOException e) {
			if (e.getMessage() != null)
				msgBox.boxInfo(e.getMessage(), e.getClass().getName());
		}
	}



    public static void esportaEdiShf (int freqShf) throws IOException {

        String tmp= null;
        String nomeFile=null;
        String origNomeFile= null;

        if (variabiliGlobali.tipoContest == 51 || variabiliGlobali.tipoContest == 6) {
            nomeFile = gestione_db.creaNomeIac(freqShf);
            origNomeFile=nomeFile;
        }
        else if (variabiliGlobali.tipoContest == 70 || variabiliGlobali.tipoContest == 53 || variabiliGlobali.tipoContest == 54){
            nomeFile = Integer.toString(freqShf) + "-" + variabiliGlobali.nomeDbLog.substring(4,variabiliGlobali.nomeDbLog.length()-3);
        }
        else {
            nomeFile = variabiliGlobali.nomeDbLog.substring(0, variabiliGlobali.nomeDbLog.length() - 3);
        }

        // Se devo salvare in una cartella diversa dalla dir di esecuzione di contestlog
        if(variabiliGlobali.pathexp!=null)
            nomeFile=variabiliGlobali.pathexp + File.separator + nomeFile;

        System.out.println(nomeFile);
        File f= null;
        try {
            // stabilisco il nome del file in funzione del nome del db di log
            f= new File(nomeFile + ".edi");

            // Creo il file di esportazione in formato EDI
            // controllo se esiste. Se si lo cancello
            if (f.exists())
                f.delete();
            FileOutputStream fos = new FileOutputStream(nomeFile + ".edi", true);
            PrintWriter scrivi = new PrintWriter(fos);
            String testa= "";
            String remark = "";
            try {
                Class.forName("org.sqlite.JDBC");
                Connection con = DriverManager.getConnection("jdbc:sqlite:"+variabiliGlobali.path+variabiliGlobali.nomeDbLog);
                Statement st = con.createStatement();

            // -- da info
                ResultSet ri = st.executeQuery("select * from info");
                while(ri.next()) {
                    testa = "[REG1TEST;1]\r\n";

                    // nome del contest
                    testa += "TName="+ri.getString("CONTEST") + "\r\n";
                    // data di inizio e di fine contest
                    testa +=  "TDate="+dataEdi(ri.getString("DATA_INIZIO")) + ";"+dataEdi(ri.getString("DATA_FINE"))+"\r\n";
                    // nominativo
                    testa +=  "PCall="+ri.getString("CALL_C") +"\r\n";
                    // locatore
                    testa +=  "PWWLo="+ri.getString("LOCATORE_C")+ "\r\n";
                    // codice di scambio
                    tmp=ri.getString("COD_SCAMBIO") + "\r\n";
                    testa += "PExch="+tmp;
                    // QTH
                    testa += "PAdr1="+ri.getString("QTH")+"\r\n";
                    testa +=  "PAdr2=\r\n";
                    //Sezione Iac stabilita in base ai dati dell'operatore e PBand
                    switch (freqShf) {
                        case 432:
                            testa += "PSect="+ ri.getString("CATEGORIA") + "\r\n";
                            testa += "PBand=432 MHz\r\n";
                            break;
                        case 1296:
                            testa += "PSect="+ ri.getString("CATEGORIA") + "\r\n";
                            testa += "PBand=1,3 GHz\r\n";
                            break;
                        case 2320:
                            if (variabiliGlobali.tipoContest == 51)
                                testa += "PSect=" + origNomeFile.trim().substring(0, 4) + "\r\n";
                            else
                                testa += "PSect="+ ri.getString("CATEGORIA") + "\r\n";
                            testa += "PBand=2,3 GHz\r\n";
                            break;
                        case 5760:
                            if (variabiliGlobali.tipoContest == 51) {
                                testa += "PSect=" + origNomeFile.trim().substring(0, 4) + "\r\n";
                            }
                            else
                                testa += "PSect="+ ri.getString("CATEGORIA") + "\r\n";
                            testa += "PBand=5,7 GHz\r\n";
                            break;
                        case 10000:
                            if (variabiliGlobali.tipoContest == 51) {
                                testa += "PSect=" + origNomeFile.trim().substring(0, 4) + "\r\n";
                            }
                            else
                                testa += "PSect="+ ri.getString("CATEGORIA") + "\r\n";
                            testa += "PBand=10 GHz\r\n";
                            break;
                        case 24000:
                            if (variabiliGlobali.tipoContest == 51) {
                                testa += "PSect=" + origNomeFile.trim().substring(0, 4) + "\r\n";
                            }
                            else
                                testa += "PSect="+ ri.getString("CATEGORIA") + "\r\n";
                            testa += "PBand=24 GHz\r\n";
                            break;
                        case 47000:
                            if (variabiliGlobali.tipoContest == 51) {
                                testa += "PSect=" + origNomeFile.trim().substring(0, 4) + "\r\n";
                            }
                            else
                                testa += "PSect="+ ri.getString("CATEGORIA") + "\r\n";
                            testa += "PBand=47 GHz\r\n";
                            break;
                        case 76000:
                            if (variabiliGlobali.tipoContest == 51) {
                                testa += "PSect=" + origNomeFile.trim().substring(0, 4) + "\r\n";
                            }
                            else
                                testa += "PSect="+ ri.getString("CATEGORIA") + "\r\n";
                            testa += "PBand=76 GHz\r\n";
                            break;
                    }
                    // club

                    tmp= "PClub=" + ri.getString("COD_SCAMBIO") + "\r\n";
                    testa += tmp;

                    // Sezione relativa all'operatore titolare
                    // nome dell'operatore titolare
                    testa += "RName="+ri.getString("NOME_OP")+ "\r\n";
                    // nominativo dell'operatore
                    testa += "RCall="+ri.getString("CALL")+ "\r\n"	;
                    // indirizzo dell'operatore
                    testa +=  "RAdr1="+ri.getString("INDIRIZZO")+ "\r\n";
                    // città dell'operatore
                    testa += "RAdr2="+ri.getString("CITTA")+"\r\n";
                    // CAP dell'operatore
                    testa += "RPoCo="+ri.getString("CAP")+ "\r\n";
                    // città
                    testa += "RCity="+ri.getString("CITTA")+"\r\n";
                    // stato
                    testa += "RCoun="+ri.getString("STATO")+ "\r\n";
                    // numero di telefono
                    testa += "RPhon=\r\n";
                    // indirizzo mail
                    testa +=  "RHBBS="+ri.getString("EMAIL") + "\r\n";
                    // operatore che immette il log
                    testa += "MOpe1="+ri.getString("OP1")+ "\r\n";
                    testa +=  "MOpe2="+"\r\n";
                    // radio trasmittente
                    testa += "STXEq="+ri.getString("TX")+ "\r\n";
                    // Potenza in uscita
                    testa += "SPowe="+ri.getString("POWER")+ "\r\n";
                    // radio ricevente
                    testa += "SRXEq="+ri.getString("RX")+ "\r\n";
                    // antenna
                    testa += "SAnte="+ri.getString("ANTENNA")+ "\r\n";
                    // altezza antenna
                    testa +=  "SAntH="+ri.getString("ALT_A")+";"+ri.getString("ALT_M")+ "\r\n";
                    remark= ri.getString("NOTE");
                }
                ri.close();

                // determinare dxcc, multiplier, punti al variare del contest...
                int punti [] = new int[5];
                // 0 - qso totali
                // 1 - qrb totali
                // 2 - moltiplicatori totali
                // 3 - dxcc totali
                // 4 - punti da tabella

                // 0 - qso totali
                ri = st.executeQuery("select count(*) as tot" +
                        " from log" +
                        " where PUNTI > 0 and FREQ = "+freqShf);
                int qs=ri.getInt("tot");
                punti[0]=qs;

                // 1 - qrb totali
                ri = st.executeQuery("Select SUM(QRB) as totale from log where PUNTI > 0 and FREQ = "+freqShf);
                punti[1]=ri.getInt("totale");
                // 2 - moltiplicatori totali
                ri = st.executeQuery("Select SUM(MOLT) as totale from log where PUNTI > 0 and FREQ = "+freqShf);
                punti[2]=ri.getInt("totale");
                // 3 - dxcc totali
                ri = st.executeQuery("Select count( distinct( DXCC )) as totale from log where PUNTI > 0 and FREQ = "+freqShf);
                punti[3]=ri.getInt("totale");
                // 4 - punti da tabella
                ri = st.executeQuery("Select SUM(PUNTI) as totale from log where FREQ = "+freqShf);
                punti[4]=ri.getInt("totale");
                ri.close();

                int totQrb=punti[1];

                testa += "CQSOs="+ Integer.toString(punti[0])+";1\r\n";
                testa += "CQSOP="+ Integer.toString(totQrb)+"\r\n";
                testa += "CWWLs=0;0;0"+ "\r\n";
                testa += "CWWLB=0"+ "\r\n";
                int totPunti=0;
                // qso, punti, moltiplicatori e totale punti
                switch (variabiliGlobali.tipoContest) {
                    case 3:
                    case 53:
                        totPunti=punti[4] * punti[2];
                        testa += "CExcs=" + Integer.toString(punti[0]) + ";" + Integer.toString(totQrb) + ";" + Integer.toString(punti[2]) + "\r\n";
                        testa += "CExcB=" + Integer.toString(totPunti) + "\r\n";
                        break;
                    default:
                        testa += "CExcs=" + Integer.toString(punti[0]) + ";" + Integer.toString(totQrb) + ";" + Integer.toString(punti[2]) + "\r\n";
                        totPunti=punti[4];
                        testa += "CExcB=" + Integer.toString(totPunti) + "\r\n";
                        break;
                }
                testa += "CDXCs="+ Integer.toString(punti[3])+";0;0"+ "\r\n";
                testa += "CDXCB=0"+ "\r\n";

                testa += "CToSc="+ Integer.toString(totPunti) + "\r\n";
                // stazione contattata più lontana: call, locatore, distanza
                ResultSet ro = st.executeQuery("Select call,locatore from log where FREQ = "+freqShf);
                int X=0;
                int Y;
                tmp="";
                while( ro.next()) {
                Y = procGenerale.calcolaDistanza (variabiliGlobali.locContest, ro.getString ("LOCATORE"));                    if (X < Y) {
                    X =Y;
                    tmp = "CODXC=" + ro.getString("CALL") + ";" + ro.getString("LOCATORE") + ";" +Integer.toString(X);
                }
            }
                ro.close();
                if (tmp.trim().length() == 0) tmp="CODXC=";


                testa += tmp+"\r\n";

                testa += "[Remarks] " + remark;
                testa = testa.trim() + "\r\n" ;


                ri = st.executeQuery("select count(*) as tot" +
                        " from log" +
                        " where FREQ = "+freqShf);
                punti[0]=ri.getInt("tot");
                testa += "[QSORecords;" +Integer.toString(punti[0])+ "]\r\n";
                ri.close();

                ri = st.executeQuery("select * from log where FREQ = "+freqShf+" order by id");
                while (ri.next()) {
                    String rigaEdi="";
                    // data
                    tmp=dataEdiQso(ri.getString ("DATA"));
                    rigaEdi +=tmp.substring(2) + ";";
                    // ora
                    String[] tmc= ri.getString("ORA").split(":");
                    if (tmc[0].length() == 1) tmc[0] = "0"+ tmc[0] ;
                    rigaEdi += tmc[0]+ tmc[1] + ";";
                    // nominativo
                    rigaEdi +=ri.getString("CALL").trim()+ ";";
                    //  modo
                    tmp= ri.getString("MODO").trim();
                    String rsT="";
                    String rsR="";
                    rsT=ri.getString("RST_TX").trim();
                    rsR=ri.getString("RST_RX").trim();
                    if (tmp.equals ("SSB")) rigaEdi += "1" + ";";
                    else if (tmp.equals ("CW")) rigaEdi += "2" + ";";
                    else if (tmp.equals ("SSB/CW")) rigaEdi += "3" + ";";
                    else if (tmp.equals ("CW/SSB")) rigaEdi += "4" + ";";
                    else if (tmp.equals ("ATV")) rigaEdi += "9" + ";";
                    else if (tmp.equals ("FT8")) {
                        rigaEdi += "7" + ";";
                        rsT="599"; rsR="599";}
                    else rigaEdi += "7" + ";";
/*
1 : SSB
2 : CW
3 : SSB/CW
4 : CW/SSB
7 : Digital
9 : ATV
 */
                    // rstT
                    rigaEdi += rsT + ";";
                    // numtx
                    rigaEdi += ri.getString("SERIALE").trim() + ";";
                    //rstR
                    rigaEdi += rsR + ";";
                    //numrx
                    rigaEdi += ri.getString("PROG").trim() + ";";
                    // exch
                    tmp="";
                    switch (variabiliGlobali.tipoContest) {
                        case 3:
                        case 53:
                            tmp =ri.getString("SCAMBIO").trim();
                            if (tmp.equals("XX")) tmp="";
                            break;
                        case 70:
                            tmp =ri.getString("SCAMBIO").trim();
                            break;
                        default:
                            break;
                    }
                    rigaEdi += tmp + ";";
                    // locator
                    rigaEdi += ri.getString("LOCATORE").trim()+ ";";
                    // punti  o qrb a seconda del contest
                    switch (variabiliGlobali.tipoContest) {
                        case 2:
                        case 51:
                            rigaEdi += Integer.toString(ri.getInt ("QRB"))+ ";";
                            break;
                        default:
                            rigaEdi += Integer.toString(ri.getInt ("PUNTI"))+ ";";
                            break;
                    }
                    // campo vuoto
                    rigaEdi += ";";
                    // if dxcc==1 'N'
                    if (ri.getInt ("DXCC_M") != 0) rigaEdi +=   "N"+ ";";
                    else rigaEdi +=  ";";
                    // if mol==1 'N'
                    if (ri.getInt ("MOLT")  !=0) rigaEdi +=  "N"+";";
                    else rigaEdi +=  ";";
                    // qso senza punti 'D'
                    if (ri.getInt ("PUNTI") == 0 && variabiliGlobali.tipoContest != 53) rigaEdi +=  "D";
                    if (ri.getInt ("PUNTI") == 0 && variabiliGlobali.tipoContest == 53) rigaEdi +=  "D";

                    testa += rigaEdi+"\r\n";
                }
                testa += "[END;JContestLogHQB JAVA by N0CALL - "+variabiliGlobali.release+"] " + "\r\n";
                ri.close();

                st.close();
                con.close();
            } catch (Exception e) {
                if (e.getMessage()!=null)
                    msgBox.boxInfo(e.getMessage(), e.getClass().getName());

            }
            scrivi.append(testa);
            scrivi.close();
        }   catch (IOException e){
            if (e.getMessage()!=null)
                msgBox.boxInfo(e.getMessage(), e.getClass().getName());
        }
    }


	public static void generaSum(String nomeFile) throws IOException {

		String tmp = null;
		int lun = 0;

		try {

			File f = new File(nomeFile + ".sum");
			if (f.exists()) {
				// elimina il file
				f.delete();
			}

			FileOutputStream fos = new FileOutputStream(nomeFile + ".sum", true);
			PrintWriter scrivi = new PrintWriter(fos);

			String testa = "";
			int freqCbr = 0;
			String myCall = null;
			String myLoc = null;
			String myPv = null;
			NumberFormat SerFormat = new DecimalFormat("0000");

			try {
				// carica il driver
				Class.forName("org.sqlite.JDBC");
				Connection con = null;
				con = DriverManager.getConnection("jdbc:sqlite:" + variabiliGlobali.path + variabiliGlobali.nomeDbLog);
				Statement st = con.createStatement();
				ResultSet ri = st.executeQuery("select * from info");

				while (ri.next()) {

					testa = "Contest delle Province Italiane 50MHz - Sommario e Statistiche per " + ri.getString("CALL_C")
							+ "\r\n";
					testa += "\r\n\r\n\r\n";
					testa += "Sommario QSO/Punti" + "\r\n\r\n";
					testa += "MODO \t QSO \t PROV \t DUP \t\t PUNTI \t MEDIA\r\n ";
					testa += "----------------------------------------------------------- \r\n";

				}

				ri.close();
				int[] punti = new int[6];
				// contatori per modo
				ri = st.executeQuery("select count(*) as tot from log where modo ='SSB'");
				int qs = ri.getInt("tot");
				punti[0] = qs;
				ri = st.executeQuery("select count(*) as tot from log where modo ='CW'");
				qs = ri.getInt("tot");
				punti[1] = qs;
				ri = st.executeQuery("select count(*) as tot from log where modo ='SSB' and punti = 0");
				qs = ri.getInt("tot");
				punti[2] = qs;
				ri = st.executeQuery("select count(*) as tot from molti where modo ='SSB'");
				qs = ri.getInt("tot");
				punti[3] = qs;
				ri = st.executeQuery("select count(*) as tot from molti where modo ='CW'");
				qs = ri.getInt("tot");
				punti[4] = qs;
				ri = st.executeQuery("select count(*) as tot from log where modo ='CW' and punti = 0");
				qs = ri.getInt("tot");
				punti[5] = qs;

				ri.close();

				testa += "SSB\t" + punti[0] + "\t" + punti[3] + "\t" + punti[2] + "\t" + punti[0] + "\t 1" + "\r\n";
				testa += "CW\t" + punti[1] + "\t" + punti[4] + "\t" + punti[5] + "\t" + punti[1] + "\t 1" + "\r\n";
				testa += "----------------------------------------------------------- \r\n";
				int totD = punti[2] + punti[5];
				int totQ = punti[0] + punti[1] - totD;
				int totP = punti[3] + punti[4];
				testa += "TOT\t" + totQ + "\t" + totP + "\t" + totD + "\t" + totQ + "\t 1" + "\r\n" + "\r\n" + "\r\n";
				totD = totQ * totP;
				testa += "Punteggio: " + totQ + " Punti/QSO x " + totP + " Mlt. = " + totD + " Punti\r\n\r\n";

				ri.close();
				st.close();
				con.close();

			}

			catch (Exception e) {

				if (e.getMessage() != null)
					msgBox.boxInfo(e.getMessage(), e.getClass().getName());
			}

			
			 scrivi.append(testa); 
			 //scrive nel file
			 scrivi.close();

		}

		catch (IOException e) {
			if (e.getMessage() != null)
				msgBox.boxInfo(e.getMessage(), e.getClass().getName());
		}

	}

	/*** EXPORT CABRILLO ***/

	public static void esportaCabrillo() throws IOException {

		String tmp = null;
		String nomeFile = null;

		int lun = 0;

		nomeFile = variabiliGlobali.nomeDbLog.substring(0, variabiliGlobali.nomeDbLog.length() - 3);

		// finestra per spostamento salvataggio
		int risp = msgBox.boxQuestion("Il file Cabrillo sarà salvato in root.\n Vuoi cambiare destinazione?",
				"Esporta Cabrillo");
		if (risp == 0) {
			String percorso = selezionaPercorso();
			if (percorso != null) nomeFile = percorso + File.separator + nomeFile;
		}

		try {

			File f = new File(nomeFile + ".log");
			if (f.exists()) {
				// elimina il file
				f.delete();
			}

			FileOutputStream fos = new FileOutputStream(nomeFile + ".log", true);
			PrintWriter scrivi = new PrintWriter(fos);

			String testa = "";
			int freqCbr = 0;
			String myCall = null;
			String myLoc = null;
			String myPv = null;
			NumberFormat SerFormat = new DecimalFormat("0000");

			try {
				// carica il driver
				Class.forName("org.sqlite.JDBC");
				Connection con = null;
				con = DriverManager.getConnection("jdbc:sqlite:" + variabiliGlobali.path + variabiliGlobali.nomeDbLog);
				Statement st = con.createStatement();
				ResultSet ri = st.executeQuery("select * from info");

				while (ri.next()) {

					testa = "START-OF-LOG: 3.0" + "\r\n";
					testa += "CREATED-BY: JContestLogHQB by N0CALL - Ver. " + variabiliGlobali.release + "\r\n";
					testa += "LOCATION: DX" + "\r\n";// serve a stabilire se è attivo da patria o da fuori
					testa += "CONTEST: " + ri.getString("CONTEST") + "\r\n";
					testa += "CALLSIGN: " + ri.getString("CALL_C") + "\r\n";
					testa += "CATEGORY: " + ri.getString("CATEGORIA") + "\r\n";
					testa += "NAME: " + ri.getString("NOME_OP") + "\r\n";
					testa += "ADDRESS: " + ri.getString("INDIRIZZO") + "\r\n";
					testa += "ADDRESS: " + ri.getString("CAP") + " " + ri.getString("CITTA") + "\r\n";
					testa += "ADDRESS: " + ri.getString("STATO") + "\r\n";

					freqCbr = ri.getInt("FREQ");
					myCall = ri.getString("CALL_C");
					myLoc = ri.getString("LOCATORE_C");
					myPv = ri.getString("COD_SCAMBIO");

				}

				ri.close();
				int[] punti = new int[5];

				// 0=tot qso
				ri = st.executeQuery("select count(*) as tot from log");
				int qs = ri.getInt("tot");
				punti[0] = qs;

				ri = st.executeQuery("Select SUM(MOLT) as totale from log");
				punti[2] = ri.getInt("totale");

				// 4 = somma punti
				ri = st.executeQuery("Select SUM(PUNTI) as totale from log");

				punti[4] = ri.getInt("totale");

				ri.close();

				testa += "SOAPBOX: QSO: " + Integer.toString(punti[0]) + " - PUNTI: " + Integer.toString(punti[4])
						+ " - PROV: " + Integer.toString(punti[2]) + "\r\n";
				int totPunti = punti[4] * punti[2];
				testa += "CLAIMED-SCORE: " + Integer.toString(totPunti) + "\r\n";

				ri = st.executeQuery("select * from log order by id");

				while (ri.next()) {
					// ogni riga è un qso
					String riga = "QSO: ";
					riga += Integer.toString(freqCbr) + " ";

					// sistemo il modo

					tmp = ri.getString("MODO");

					tmp = tmp.trim();

					if (tmp.equals("SSB")) {
						riga += "PH" + " ";
					}

					else if (tmp.equals("CW")) {
						riga += "CW" + " ";
					}

					else {
						riga += "RY" + " ";
					}

					// sistemo la data
					tmp = ri.getString("DATA");
					tmp = gestione_db.dataCbrQso(tmp);

					riga += tmp + " ";

					// sistemo l'ora
					tmp = ri.getString("ORA");
					String[] tmc = tmp.split(":");

					if (tmc[0].length() == 1) {
						tmc[0] = "0" + tmc[0];
					}

					riga += tmc[0] + tmc[1] + " ";

					// sistemo la stazione chiamante
					tmp = myCall.trim();
					String tt = String.format("%-9s", tmp);
					riga += tt + " ";

					// sistemo il Rst Tx
					tmp = ri.getString("RST_TX");
					tmp = tmp.trim();
					tt = String.format("%-3s", tmp);
					riga += tt + " ";

					// sistemo il seriale progressivo
					String sem = ri.getString("SERIALE");
					sem = sem.trim();
					String st1 = SerFormat.format(Integer.parseInt(sem));
					st1 = String.format("%-4s", st1.trim());
					riga += st1 + " ";

					// scambio
					tmp = myPv.trim();
					tt = String.format("%-4s", tmp);
					riga += tt;

					// stazione corrispondente
					tmp = ri.getString("CALL");
					tmp = tmp.trim();
					tt = String.format("%-9s", tmp);
					riga += tt + " ";

					// RST lavoro
					tmp = ri.getString("RST_RX");
					tmp = tmp.trim();
					tt = String.format("%-3s", tmp);
					riga += tt + " ";

					// seriale del corrispondente
					tmp = ri.getString("PROG");
					tmp = tmp.trim();
					st1 = SerFormat.format(Integer.parseInt(tmp));
					st1 = String.format("%-4s", st1.trim());
					riga += st1 + " ";

					// ripeto lo scambio
					// se punti diversi da 0 ripeto il dato
					if (ri.getInt("PUNTI") != 0) {
						tmp = ri.getString("SCAMBIO");
						tmp = tmp.trim();
						tt = String.format("%-4s", tmp);
					} else {
						tt = "XX";
					}

					riga += tt + " ";

					testa += riga + "\r\n";

				}

				testa += "END-OF-LOG: " + "\r\n";
				ri.close();
				st.close();
				con.close();

			}

			catch (Exception e) {

				if (e.getMessage() != null)
					msgBox.boxInfo(e.getMessage(), e.getClass().getName());
			}

			
			 scrivi.append(testa); 
			 //scrive nel file
			 scrivi.close();
			
			generaSum(nomeFile);// genera_sum

		}

		catch (IOException e) {
			if (e.getMessage() != null)
				msgBox.boxInfo(e.getMessage(), e.getClass().getName());
		}

	}
	
	
	/*** EXPORT CABRILLO ***/

	public static void esportaCabrilloCqVhf() throws IOException {

		String tmp = null;
		String nomeFile = null;

		int lun = 0;

		nomeFile = variabiliGlobali.nomeDbLog.substring(0, variabiliGlobali.nomeDbLog.length() - 3);

		// finestra per spostamento salvataggio
		int risp = msgBox.boxQuestion("Il file Cabrillo sarà salvato in root.\n Vuoi cambiare destinazione?",
				"Esporta Cabrillo");
		if (risp == 0) {
			String percorso = selezionaPercorso();
			if (percorso != null) nomeFile = percorso + File.separator + nomeFile;
		}

		try {

			File f = new File(nomeFile + ".log");
			if (f.exists()) {
				// elimina il file
				f.delete();
			}

			FileOutputStream fos = new FileOutputStream(nomeFile + ".log", true);
			PrintWriter scrivi = new PrintWriter(fos);

			String testa = "";
			int freqCbr = 0;
			String myCall = null;
			String myLoc = null;
			String myPv = null;
			NumberFormat SerFormat = new DecimalFormat("0000");

			try {
				// carica il driver
				Class.forName("org.sqlite.JDBC");
				Connection con = null;
				con = DriverManager.getConnection("jdbc:sqlite:" + variabiliGlobali.path + variabiliGlobali.nomeDbLog);
				Statement st = con.createStatement();
				ResultSet ri = st.executeQuery("select * from info");

				while (ri.next()) {

					testa = "START-OF-LOG: 3.0" + "\r\n";
					testa += "CREATED-BY: JContestLogHQB by N0CALL - Ver. " + variabiliGlobali.release + "\r\n";
					testa += "LOCATION: DX" + "\r\n";// serve a stabilire se è attivo da patria o da fuori
					testa += "CONTEST: " + ri.getString("CONTEST") + "\r\n";
					testa += "CALLSIGN: " + ri.getString("CALL_C") + "\r\n";
					testa += "CATEGORY: " + ri.getString("CATEGORIA") + "\r\n";
					testa += "CATEGORY-BAND: " + "\r\n";
					testa += "CATEGORY-POWER: " + "\r\n";
					testa += "NAME: " + ri.getString("NOME_OP") + "\r\n";
					testa += "ADDRESS: " + ri.getString("INDIRIZZO") + "\r\n";
					testa += "ADDRESS: " + ri.getString("CAP") + " " + ri.getString("CITTA") + "\r\n";
					testa += "ADDRESS: " + ri.getString("STATO") + "\r\n";

					freqCbr = ri.getInt("FREQ");
					myCall = ri.getString("CALL_C");
					myLoc = ri.getString("LOCATORE_C");

				}

				ri.close();
				int[] punti = new int[5];

				// 0=tot qso
				ri = st.executeQuery("select count(*) as tot from log");
				int qs = ri.getInt("tot");
				punti[0] = qs;

				ri = st.executeQuery("Select SUM(MOLT) as totale from log");
				punti[2] = ri.getInt("totale");

				// 4 = somma punti
				ri = st.executeQuery("Select SUM(PUNTI) as totale from log");

				punti[4] = ri.getInt("totale");

				ri.close();

				testa += "SOAPBOX: QSO: " + Integer.toString(punti[0]) + " - POINTS: " + Integer.toString(punti[4])
						+ " - SQUARE: " + Integer.toString(punti[2]) + "\r\n";
				int totPunti = punti[4] * punti[2];
				testa += "CLAIMED-SCORE: " + Integer.toString(totPunti) + "\r\n";

				ri = st.executeQuery("select * from log order by id");

				while (ri.next()) {
					// ogni riga è un qso
					String riga = "QSO:   ";
					
					String tt = String.format("%-3s", Integer.toString(ri.getInt("FREQ")));
					riga += tt;
										
					// sistemo il modo
					tmp = ri.getString("MODO");

					tmp = tmp.trim();

					if (tmp.equals("SSB")) {
						riga += " PH" + " ";
					}

					else if (tmp.equals("CW")) {
						riga += " CW" + " ";
					}

					else {
						riga += " RY" + " ";
					}

					// sistemo la data
					tmp = ri.getString("DATA");
					tmp = gestione_db.dataCbrQso(tmp);

					riga += tmp + " ";

					// sistemo l'ora
					tmp = ri.getString("ORA");
					String[] tmc = tmp.split(":");

					if (tmc[0].length() == 1) {
						tmc[0] = "0" + tmc[0];
					}

					riga += tmc[0] + tmc[1] + " ";

					// sistemo la stazione chiamante
					tmp = myCall.trim();
					tt = String.format("%-9s", tmp);
					riga += tt + "  ";
					
					
					// sistemo il Locatore quadrato tx
					tmp = myLoc.substring(0, 4);
					tmp = tmp.trim();
					tt = String.format("%-4s", tmp);
					riga += tt + " ";
					
					// campo vuoto lato tx
					tmp = "";
					tt = String.format("%-3s", tmp);
					riga += tt + " ";

					// CALL THREY
					tmp = ri.getString("CALL");
					tmp = tmp.trim();
					tt = String.format("%-9s", tmp);
					riga += tt + "  ";

					// LOC THREY
					tmp = ri.getString("LOCATORE");
					tt = tmp.trim().substring(0, 4);
					tt = String.format("%-4s", tt);
					riga += tt + " ";
					
					// campo vuoto lato rx
					tmp = "";
					tt = String.format("%-3s", tmp);
					riga += tt + " ";

					testa += riga + "\r\n";

				}

				testa += "END-OF-LOG: " + "\r\n";
				ri.close();
				st.close();
				con.close();

			}

			catch (Exception e) {

				if (e.getMessage() != null)
					msgBox.boxInfo(e.getMessage(), e.getClass().getName());
			}

			
			 scrivi.append(testa); 
			 //scrive nel file
			 scrivi.close();

		}

		catch (IOException e) {
			if (e.getMessage() != null)
				msgBox.boxInfo(e.getMessage(), e.getClass().getName());
		}

	}



	/**
	 * Esporta il log in formato Cabrillo
	 * @throws IOException 
	 */
	public static void esportaCabrilloHf() throws IOException {
		String tmp=null;
		// preparo il nome del file log cbr da salvare in root
		String nomeFile=null;
		int lun=0;
		nomeFile=variabiliGlobali.nomeDbLog.substring(0, (variabiliGlobali.nomeDbLog.length()-3));
		// chiedo se vuole salvare in altra directory
		int risp=msgBox.boxQuestion("Il file Cabrillo sarà salvato in root.\n Vuoi cambiare destinazione?", "Esporta Cabrillo");
		if ( risp==JOptionPane.YES_OPTION ) {
			String percorso = selezionaPercorso();
			if ( percorso!=null ) {
			    nomeFile=percorso+File.separator+nomeFile;
			}
		}
		try {
			File f=new File(nomeFile+".log");
			if(f.exists()){f.delete();}
			FileOutputStream fos=new FileOutputStream(nomeFile+".log",true);
			PrintWriter scrivi=new PrintWriter (fos);
			String testa="";
			int freqCbr=0;
			String myCall=null;
			String myLoc=null;
			String myPv=null;
			String riga="";
			NumberFormat SerFormat=new DecimalFormat("0000");
			try {Class.forName("org.sqlite.JDBC");
			Connection con=DriverManager.getConnection("jdbc:sqlite:"+variabiliGlobali.path+variabiliGlobali.nomeDbLog);
			Statement st=con.createStatement();
			ResultSet ri=st.executeQuery("select * from info");
			while (ri.next()){
				testa="START-OF-LOG: 3.0\r\n";
				testa=testa+"CREATED-BY: JContestLogHQB by N0CALL - Ver. "+variabiliGlobali.release+"\r\n";
				testa=testa+"LOCATION: DX"+"\r\n";
				testa=testa+"CONTEST: "+ri.getString("CONTEST")+"\r\n";
				testa=testa+"CALLSIGN: "+ri.getString("CALL_C")+"\r\n";
				testa=testa+"CATEGORY: "+ri.getString("CATEGORIA")+"\r\n";
				testa=testa+"NAME: "+ri.getString("NOME_OP")+"\r\n";
				testa=testa+"ADDRESS: "+ri.getString("INDIRIZZO")+"\r\n";
				testa=testa+"ADDRESS: "+ri.getString("CAP")+" "+ri.getString("CITTA")+"\r\n";
				testa=testa+"ADDRESS: "+ri.getString("STATO")+"\r\n";
				testa=testa+"SOAPBOX: "+ri.getString("TX")+" "+ri.getString("ANTENNA")+"\r\n";
				myCall=ri.getString("CALL_C");
			}
			ri.close();
			int[] punti=new int[5];
			// conto il numero di qso
			ri=st.executeQuery("select count(*) as tot from log");
            int qs=ri.getInt("tot");
            punti[0]=qs;
            ri.close();
            testa=testa+"SOAPBOX: QSO: " + Integer.toString(punti[0])+"\r\n";
            testa=testa+"CLAIMED-SCORE: "+Integer.toString(punti[0])+"\r\n";
            ri=st.executeQuery("select * from log order by id");
            while (ri.next()){
            	riga="QSO: ";
            	switch (ri.getInt("FREQ")){
            	case 144:
            		riga=riga+"144 ";
            	break;
            	case 70:
            		riga=riga+"70 ";
            	break;
            	case 50:
            		riga=riga+"50 ";
            	break;
            	case 10:
            		riga=riga+"28000 ";
            	break;
            	case 12:
            		riga=riga+"24900 ";
            	break;
            	case 15:
            		riga=riga+"21000 ";
            	break;
            	case 17:
            		riga=riga+"18100 ";
            	break;
            	case 20:
            		riga=riga+"14000 ";
            	break;
            	case 30:
            		riga=riga+"10100 ";
            	break;
            	case 40:
            		riga=riga+"7100 ";
            	break;
            	case 432:
            		riga=riga+"432 ";
            	break;
            	case 1296:
            		riga=riga+"1.2G ";
            	break;
            	case 80:
            		riga=riga+"3700 ";
            	break;
            	case 160:
            		riga=riga+"1800 ";
            	break;
            	default:
            		
            	}
            	tmp=ri.getString("MODO").trim();
            	if(tmp.equals("SSB")){riga=riga+"PH "; }
            	else if(tmp.equals("CW")){riga=riga+"CW "; }
            	else if(tmp.equals("FM")){riga=riga+"FM "; }
            	else { riga=riga+"RY "; }
            	tmp=ri.getString("DATA");
            	tmp=dataCbrQso(tmp);
            	riga=riga+tmp+" ";
            	String[] tmc=ri.getString("ORA").split(":");
            	if( tmc[0].length()==1 ){tmc[0]="0"+tmc[0]; }
            	riga=riga+tmc[0]+tmc[1]+" ";
            	tmp=myCall.trim();
            	String tt=String.format("%-9s", tmp);
            	riga=riga+tt+" ";
            	tt=String.format("%-3s", ri.getString("RST_TX").trim());
                riga=riga+tt+" ";
            	tt=SerFormat.format(Integer.parseInt(ri.getString("SERIALE").trim()));
            	tt=String.format("%-4s", tt.trim());
                riga=riga+tt+" ";
                tmp=(ri.getString("CALL")).trim();
                tt=String.format("%-9s", tmp );
            	riga=riga+tt+" ";
            	tt=String.format("%-3s", ri.getString("RST_RX").trim());
                riga=riga+tt+" ";
            	tt=SerFormat.format(Integer.parseInt(ri.getString("PROG").trim()));
            	tt=String.format("%-4s", tt.trim());
                riga=riga+tt+" ";
            	riga=riga+ri.getString("LOCATORE").trim()+" ";
            	testa=testa+riga+"\r\n";
            }
            testa=testa+"END-OF-LOG: "+"\r\n";
            // chiudo tutto
            ri.close();
            st.close();
            con.close();
		}
		catch(Exception e){if(e.getMessage()!=null) msgBox.boxInfo(e.getMessage(), e.getClass().getName());}
		scrivi.append(testa);
		scrivi.close();
		}
		catch (IOException e) {
			if(e.getMessage()!=null) msgBox.boxInfo(e.getMessage(), e.getClass().getName());
		}
	}

	/**
	 * Modifica la data da formato europeo in formato ediroga
	 * @param datalog data da convertire
	 * @return data ediroga
	 */
	public static String dataEdi(String datalog){
	String tmp[]=datalog.split("/");
	String dataEdiroga;
	if (tmp[2].length()>2) { dataEdiroga=(tmp[2]+tmp[1]+tmp[0]); }
	else {dataEdiroga="20"+tmp[2]+tmp[1]+tmp[0]; }
	return dataEdiroga;
	}
	
	/**
	 * Modifica la data da formato europeo in formato Cabrillo (aaaa-mm-gg)
	 * @param datalog data da convertire
	 * @return data Cabrillo
	 */
	public static  String dataCbrQso(String datalog){
	String tmp[]=datalog.split("/");
	String dataEdiroga;
	if (tmp[2].length()>2) { 
	  dataEdiroga=(tmp[2]+"-"+tmp[1]+"-"+tmp[0]); }
	else {dataEdiroga="20"+tmp[2]+"-"+tmp[1]+"-"+tmp[0]; }
	return dataEdiroga;
	}

	/**
	 * Modifica la data da formato europeo in formato ediroga
	 * @param datalog data da convertire
	 * @return data ediroga
	 */
	public static String dataEdiQso(String datalog){
	String tmp[]=datalog.split("/");
	String dataEdiroga;
	dataEdiroga=(tmp[2]+tmp[1]+tmp[0]);
	return dataEdiroga;
	}

	/**
	 * Modifica la data da formato europeo in formato adif
	 * @param datalog data da convertire
	 * @return data adif
	 */
	public static String dataAdif(String datalog){
	String tmp[]=datalog.split("/");
	String dataEdiroga;
	dataEdiroga=(tmp[2]+tmp[1]+tmp[0]);
	return dataEdiroga;
	}

	/**
	 * Esporta in log adif del contest effettuato
	 * @throws IOException 
	 */
	public static void esportaAdif() throws IOException {
		String tmp=null;
		int risp=msgBox.boxQuestion("Il file adif sarà salvato in root.\n Vuoi cambiare destinazione?", "Esporta ADIF");
		String nomeFile=variabiliGlobali.nomeDbLog.substring(0, (variabiliGlobali.nomeDbLog.length()-3));
		// chiedo se vuole salvare in altra directory
		if ( risp==JOptionPane.YES_OPTION ) {
			String percorso = selezionaPercorso();
			if ( percorso!=null ) {
			    nomeFile=percorso+File.separator+nomeFile;
			}
		}
		try {
		File f=new File(nomeFile+".adif");
		if(f.exists()){f.delete();}
		FileOutputStream fos=new FileOutputStream(nomeFile+".adif",true);
		PrintWriter scrivi=new PrintWriter (fos);
		String testa="ADIF Export from JContestLogHQB "+variabiliGlobali.release+"\r\n";
		testa=testa+"<PROGRAMID:14>JContestLogHQB"+"\r\n";
		testa=testa+"<PROGRAMVERSION:5>"+variabiliGlobali.release+"\r\n";
		testa=testa+"<EOH>"+"\r\n";
		try {Class.forName("org.sqlite.JDBC");
		Connection con=DriverManager.getConnection("jdbc:sqlite:"+variabiliGlobali.path+variabiliGlobali.nomeDbLog);
		Statement st=con.createStatement();
		ResultSet ri=st.executeQuery("select * from log order by id");
		while (ri.next()){
			tmp=ri.getString("CALL").trim();
			String temp="<CALL:"+(Integer.toString(tmp.length()))+">"+tmp+" ";
			String rigaAdif=temp;
			tmp=dataAdif(ri.getString("DATA"));
			temp="<QSO_DATE:8>"+tmp+" ";
			rigaAdif=rigaAdif+temp;
           	String[] tmc=ri.getString("ORA").split(":");
           	if( tmc[0].length()==1 ){tmc[0]="0"+tmc[0]; }
           	tmp=tmc[0]+tmc[1];
           	rigaAdif=rigaAdif+"<TIME_ON:4>"+tmp+" ";
           	tmp=ri.getString("MODO").trim();
			if(tmp.equals("SSB")){
				rigaAdif=rigaAdif+"<MODE:"+(Integer.toString(tmp.length()))+">"+tmp+" ";
		    }
			else if(tmp.equals("CW")){
				rigaAdif=rigaAdif+"<MODE:"+(Integer.toString(tmp.length()))+">"+tmp+" ";
		    }
			else if(tmp.equals("ATV")){
					rigaAdif=rigaAdif+"<MODE:"+(Integer.toString(tmp.length()))+">"+tmp+" ";
		    }
			else if(tmp.equals("SSB/CW")){
				rigaAdif=rigaAdif+"<MODE:3>SSB ";
		    }
			else if(tmp.equals("CW/SSB")){
				rigaAdif=rigaAdif+"<MODE:2>CW ";
		    }
			else if(tmp.equals("RTTY")){
				rigaAdif=rigaAdif+"<MODE:"+(Integer.toString(tmp.length()))+">"+tmp+" ";
		    }
			else if(tmp.equals("PSK31")){
				rigaAdif=rigaAdif+"<MODE:"+(Integer.toString(tmp.length()))+">"+tmp+" ";
		    }
			else if(tmp.equals("JT6")){
				rigaAdif=rigaAdif+"<MODE:"+(Integer.toString(tmp.length()))+">"+tmp+" ";
		    }
			else if(tmp.equals("JT65")){
				rigaAdif=rigaAdif+"<MODE:"+(Integer.toString(tmp.length()))+">"+tmp+" ";
		    }
			else if(tmp.equals("FT8")){
				rigaAdif=rigaAdif+"<MODE:"+(Integer.toString(tmp.length()))+">"+tmp+" ";
		    }
			else if(tmp.equals("DIG")){
				if(ri.getString("NOTE")!=null) {
					String tm=ri.getString("NOTE").trim();
					if(tm.equals("JT65")) {
					tmp="JT65";	
			        rigaAdif=rigaAdif+"<MODE:"+(Integer.toString(tmp.length()))+">"+tmp+" ";
				}
					else if(tm.equals("FT8")){
						tmp="FT8";	
				        rigaAdif=rigaAdif+"<MODE:"+(Integer.toString(tmp.length()))+">"+tmp+" ";
					}
					else{
						tmp="RTTY";	
				        rigaAdif=rigaAdif+"<MODE:"+(Integer.toString(tmp.length()))+">"+tmp+" ";
					}
				}
				else {
					tmp="RTTY";	
			        rigaAdif=rigaAdif+"<MODE:"+(Integer.toString(tmp.length()))+">"+tmp+" ";
				}
		    }
			else {
					tmp="RTTY";
					rigaAdif=rigaAdif+"<MODE:"+(Integer.toString(tmp.length()))+">"+tmp+" ";  
		    }
			int freqEdi=ri.getInt("FREQ");
			System.out.println(freqEdi);
			switch(freqEdi){
				case  2:
				  tmp="2M";
				break;
				case  50:
					tmp="6M";
				break;
				case  70:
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
			rigaAdif=rigaAdif+"<BAND:"+(Integer.toString(tmp.length()))+">"+tmp+" ";
			tmp=ri.getString("RST_TX").trim();
			rigaAdif=rigaAdif+"<RST_SENT:"+(Integer.toString(tmp.length()))+">"+tmp+" ";
			tmp=ri.getString("RST_RX").trim();
			rigaAdif=rigaAdif+"<RST_RCVD:"+(Integer.toString(tmp.length()))+">"+tmp+" ";
			tmp=ri.getString("SERIALE").trim();
			rigaAdif=rigaAdif+"<STX:"+(Integer.toString(tmp.length()))+">"+tmp+" ";
			tmp=ri.getString("PROG").trim();
			rigaAdif=rigaAdif+"<SRX:"+(Integer.toString(tmp.length()))+">"+tmp+" ";
			tmp=(ri.getString("SERIALE")).trim()+"/"+(ri.getString("PROG")).trim(); 
			if(ri.getString("SCAMBIO")!=null){tmp=tmp+"/"+(ri.getString("SCAMBIO")).trim();}
			if(ri.getString("NOTE")!=null){tmp=tmp+" / "+(ri.getString("NOTE")).trim();}
			rigaAdif=rigaAdif+"<COMMENTS:"+(Integer.toString(tmp.length()))+">"+tmp+" ";
			tmp=ri.getString("LOCATORE").trim();
			if(tmp.length() > 0) {
				rigaAdif=rigaAdif+"<GRIDSQUARE:"+(Integer.toString(tmp.length()))+">"+tmp+" ";
		    }
			tmp=Integer.toString(ri.getInt("PUNTI"));
			rigaAdif=rigaAdif+"<POINT:"+(Integer.toString(tmp.length()))+">"+tmp+" ";
			tmp=variabiliGlobali.locContest;
			rigaAdif=rigaAdif+"<MY_GRIDSQUARE:"+(Integer.toString(tmp.length()))+">"+tmp+" ";
			rigaAdif=rigaAdif+"<EOR>";
			testa=testa+rigaAdif+"\r\n";
		}
		ri.close();
        st.close();
        con.close();
		}
		catch(Exception e){if(e.getMessage()!=null) msgBox.boxInfo(e.getMessage(), e.getClass().getName());}
		scrivi.append(testa);
		scrivi.close();
		}
		catch (IOException e) {
			if(e.getMessage()!=null) msgBox.boxInfo(e.getMessage(), e.getClass().getName());
		}
	}

	
	public static void esportaHfAdif() throws IOException {
	String tmp=null;
	PrintWriter scrivi;
	String risposta=null;
	int risp=msgBox.boxQuestion("Il file adif sarà salvato in root.\n Vuoi cambiare destinazione?","Esporta ADIF");
	String nomeFile=variabiliGlobali.nomeDbLog.substring(0,variabiliGlobali.nomeDbLog.length()-3);
	if (risp==JOptionPane.YES_OPTION ) {
		risposta=selezionaPercorso();
		if (risposta!=null) nomeFile=risposta+File.separator+nomeFile;
	}
	 try {
	   File f=new File(nomeFile+".adif");
	   if (f.exists()) {
		 f.delete();
	   }
	   FileOutputStream fos=new FileOutputStream (nomeFile+".adif",true);
	   scrivi=new PrintWriter (fos);
	   String testa="ADIF Export from JContestLogHQB "+variabiliGlobali.release+"\r\n";
	   testa=testa+"<PROGRAMID:14>JContestLogHQB\r\n"; 
	   testa=testa+"<PROGRAMVERSION:5>"+variabiliGlobali.release+"\r\n"; 
	   testa=testa+"<EOH>\r\n"; 
	   try {
		  Class.forName("org.sqlite.JDBC");
		  Connection con=DriverManager.getConnection("jdbc:sqlite:"+variabiliGlobali.path+variabiliGlobali.nomeDbLog);
		  Statement st=con.createStatement();
		  ResultSet ri;
		  String temp;
		  String rigaAdif;
		  ri=st.executeQuery("select * from log order by id");
		  while (ri.next()) {
			 tmp=ri.getString("CALL").trim();
			 temp="<CALL:"+Integer.toString(tmp.length())+">"+tmp+" ";
			 rigaAdif=temp;
			 tmp=gestione_db.dataAdif(ri.getString("DATA"));
			 temp="<QSO_DATE:8>"+tmp+" ";
			 rigaAdif=rigaAdif+temp;
			 String[] tt=ri.getString("ORA").split(":");
			 if (tt[0].length()==1) tt[0]="0"+tt[0];
			 tmp=tt[0]+tt[1];
			 rigaAdif=rigaAdif+"<TIME_ON:4>"+tmp+" ";
			 tmp=ri.getString("MODO").trim();
			 if (tmp.equals("SSB")) {
				rigaAdif=rigaAdif+"<MODE:"+Integer.toString(tmp.length())+">"+tmp+" ";
			 } else if (tmp.equals("CW")) {
				 rigaAdif=rigaAdif+"<MODE:"+Integer.toString(tmp.length())+">"+tmp+" ";
			 } else if (tmp.equals("ATV")) {
				 rigaAdif=rigaAdif+"<MODE:"+Integer.toString(tmp.length())+">"+tmp+" ";	 
			 } else if (tmp.equals("SSB/CW")) {
				 rigaAdif=rigaAdif+"<MODE:3>SSB ";
			 } else if (tmp.equals("CW/SSB")) {
				 rigaAdif=rigaAdif+"<MODE:2>CW ";
			 } else if (tmp.equals("RTTY")) {
				 rigaAdif=rigaAdif+"<MODE:"+Integer.toString(tmp.length())+">"+tmp+" ";
			 } else if (tmp.equals("PSK31")) {
				 rigaAdif=rigaAdif+"<MODE:"+Integer.toString(tmp.length())+">"+tmp+" ";
			 } else if (tmp.equals("JT6")) {
				 rigaAdif=rigaAdif+"<MODE:"+Integer.toString(tmp.length())+">"+tmp+" ";
			 } else if (tmp.equals("JT65")) {
				 rigaAdif=rigaAdif+"<MODE:"+Integer.toString(tmp.length())+">"+tmp+" ";
			 } else if (tmp.equals("FT8")) {
				 rigaAdif=rigaAdif+"<MODE:"+Integer.toString(tmp.length())+">"+tmp+" ";
			 } else {
				 tmp="RTTY";
				 rigaAdif=rigaAdif+"<MODE:"+Integer.toString(tmp.length())+">"+tmp+" ";
			 }
			 int fre=ri.getInt("FREQ");
			 tmp=gestione_db.convertiFrequenza(fre);
			 rigaAdif=rigaAdif+"<BAND:"+Integer.toString(tmp.length())+">"+tmp+" ";
			 tmp=ri.getString("RST_TX").trim();
			 rigaAdif=rigaAdif+"<RST_SENT:"+Integer.toString(tmp.length())+">"+tmp+" ";
			 tmp=ri.getString("RST_RX").trim();
			 rigaAdif=rigaAdif+"<RST_RCVD:"+Integer.toString(tmp.length())+">"+tmp+" ";
			 tmp=ri.getString("SERIALE").trim();
			 rigaAdif=rigaAdif+"<STX:"+Integer.toString(tmp.length())+">"+tmp+" ";
			 tmp=ri.getString("PROG").trim();
			 rigaAdif=rigaAdif+"<SRX:"+Integer.toString(tmp.length())+">"+tmp+" ";
			 tmp=ri.getString("SERIALE").trim()+"/"+ri.getString("LOCATORE").trim();
			 if (ri.getString("SCAMBIO")!=null) tmp=tmp+"/"+ri.getString("SCAMBIO").trim();
			 if (ri.getString("NOTE")!=null) tmp=tmp+" / "+ri.getString("NOTE").trim();
			 rigaAdif=rigaAdif+"<COMMENTS:"+Integer.toString(tmp.length())+">"+tmp+" ";
			 tmp=ri.getString("LOCATORE").trim();
			 if (tmp.length()>0) rigaAdif=rigaAdif+"<CHECK:"+Integer.toString(tmp.length())+">"+tmp+" ";
			 rigaAdif=rigaAdif+"<EOR>";
			 testa=testa+rigaAdif+"\r\n";
	       }
		  ri.close();
		  st.close();
		  con.close();
	   } catch (Exception e) {
		   if (e.getMessage()!=null) msgBox.boxInfo(e.getMessage(),e.getClass().getName());
	   }
	   scrivi.append(testa);
	   scrivi.close();
	 } catch (IOException e) {
			if (e.getMessage()!=null) msgBox.boxInfo(e.getMessage(),e.getClass().getName());
	 }
	} // fine esporta HF adif	
	
	public static String convertiBanda(String ff) {
	String tmp=null;
		switch (ff) {
		case "160M": tmp="160"; break;
		case "80M": tmp="80"; break;
		case "40M": tmp="40"; break;
		case "30M": tmp="30"; break;
		case "20M": tmp="20"; break;
		case "17M": tmp="17"; break;
		case "15M": tmp="15"; break;
		case "12M": tmp="12"; break;
		case "10M": tmp="10"; break;
		case "6M": tmp="50"; break;
		case "4M": tmp="70"; break;
		case "2M": tmp="144"; break;
		case "70CM": tmp="432"; break;
		case "23CM": tmp="1296"; break;
		case "13CM": tmp="2320"; break;
		case "6CM": tmp="5760"; break;
		case "3CM": tmp="10000"; break;
		case "1.25CM": tmp="24000"; break;
		case "6MM": tmp="47000"; break;
		case "4MM": tmp="76000"; break;
		} 
	return tmp;
	}

	public static String convertiFrequenza(int ff) {
	String tmp=null;
		switch (ff) {
		case 160: tmp="160M"; break;
		case 80: tmp="80M"; break;
		case 40: tmp="40M"; break;
		case 30: tmp="30M"; break;
		case 20: tmp="20M"; break;
		case 17: tmp="17M"; break;
		case 15: tmp="15M"; break;
		case 12: tmp="12M"; break;
		case 10: tmp="10M"; break;
		case 50: tmp="6M"; break;
		case 70: tmp="4M"; break;
		case 144: tmp="2M"; break;
		case 432: tmp="70CM"; break;
		case 1296: tmp="23CM"; break;
		case 2320: tmp="13CM"; break;
		case 5760: tmp="6CM"; break;
		case 10000: tmp="3CM"; break;
		case 24000: tmp="1.25CM"; break;
		case 47000: tmp="6MM"; break;
		case 76000: tmp="4MM"; break;
		} 
	return tmp;
	}


									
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
									msgBox.boxInfo(e.getMessage(), e.getClass().getName());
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
											if(tt.trim().length()>3 && !tt.substring(0,4).equals("[END"))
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
										if(procGenerale.verificaLocatore(gridSq)!=0)
											fl=1;
										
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
									msgBox.boxInfo(e.getMessage(), e.getClass().getName());
								}
							}
						
														
							
			


	/*
	 * toglie dal nominativo della tabella DXCC la parte che inizia con "("
	 */
	public static void modificaDatiDb() {

		try {

			Class.forName("org.sqlite.JDBC");

			Connection con = DriverManager.getConnection("jdbc:sqlite:dxcc");
			Statement st = con.createStatement();
			PreparedStatement sta = con.prepareStatement("UPDATE dxcc SET call = ? where id = ?");
			ResultSet ri = null;

			String que = "select * from DXCC order by id_pfx";
			ri = st.executeQuery(que);
			int a = 1;

			while (ri.next()) {
				String dxcc = ri.getString("call");
				int i = dxcc.indexOf("(");
				String callQso = i < 0 ? dxcc : dxcc.substring(0, i);
				sta.setString(1, callQso);
				sta.setInt(2, ri.getInt("id"));

				sta.execute();
			}
			ri.close();
			sta.close();
			st.close();
			con.close();

		} catch (Exception e) {
			if (e.getMessage() != null)
				msgBox.boxInfo(e.getMessage(), e.getClass().getName());
		}

	}

	/*
	 * Trova il miglior ODX
	 */
	public static String trovaOdx() {
		String tmp = "";
		try {

			Class.forName("org.sqlite.JDBC");

			Connection con = DriverManager.getConnection("jdbc:sqlite:" + //
					variabiliGlobali.path + variabiliGlobali.nomeDbLog);
			Statement st = con.createStatement();
			ResultSet ro = st.executeQuery("Select call,locatore,qrb from log");
			int X = 0;
			while (ro.next()) {
				if (ro.getString("LOCATORE").trim().length() > 0) {
					int Y = ro.getInt("qrb");
					if (X < Y) {
						X = Y;
						tmp = "&dxcall=" + ro.getString("CALL") //
								+ "&dxlokator=" + ro.getString("LOCATORE") //
								+ "&dxqrb=" + Integer.toString(X);
					}
				}
			}
			ro.close();
			st.close();
			con.close();
		} catch (Exception e) {
			if (e.getMessage() != null)
				msgBox.boxInfo(e.getMessage(), e.getClass().getName());
		}
		return tmp;
	}
	
	/*
	 * verifica se nel pc dell'operatore sono installati i programmi ft8 WSJT-X,
	 * JTDX
	 */
	public static int verificaProgrammiFt8() {
		int a = 0;
		String userprofile = System.getProperty("user.home");
		
		gestXml.salvaFt8Xml(0, 0);
		gestXml.salvaFt8Xml(1, 0);

		File home = new File(userprofile);
		File srcDir = new File(
				home.getPath() + File.separator + "AppData" + File.separator + "Local" + File.separator + "WSJT-X");

		if (srcDir.exists()) {
			a = 1;
			formPrincipale.abilitaMenuFt8.setEnabled(true);
			formPrincipale.abilitaWsjt.setVisible(true);
			gestXml.salvaFt8Xml(1,1);
		} 
		srcDir = new File(
				home.getPath() + File.separator + "AppData" + File.separator + "Local" + File.separator + "JTDX");

		if (srcDir.exists()) {
			a = 1;
			formPrincipale.abilitaMenuFt8.setEnabled(true);
			formPrincipale.abilitaJtdx.setVisible(true);
			gestXml.salvaFt8Xml(0,1);
		}
		return a;
	}
	
	/*
	 * cerca i file di log dai programmi ft8
	 */
	public static void leggiHome(String tipoPrg) {
		String userprofile = System.getProperty("user.home");
		int a = 0;
		File home = new File(userprofile);
		File srcDir = new File(
				home.getPath() + File.separator + "AppData" + File.separator + "Local" + File.separator + tipoPrg);
		

		if (srcDir.exists()) {
			String[] children = srcDir.list();
			for (int i = 0; i < children.length; i++) {
				File pp = new File(srcDir, children[i]);
				if (pp.getName().equals("wsjtx_log.adi")) {

					long tt = System.nanoTime();
					String nC = srcDir + File.separator + String.valueOf(tt) + "_" + pp.getName();
					String nomeLog = srcDir + File.separator + pp.getName();
					try {

						rinominaFile.originale(nomeLog, nC);
						generaLogFt8(nomeLog);

						a ++;
					} catch (IOException e) {
						msgBox.boxInfo(e.getMessage(), e.getClass().getName());
					}
				}
			}
			if (a != 0) {
				msgBox.boxInfo("Generato!!", "Genera log");	
			} else {
				msgBox.boxInfo("Attenzione: Nella cartella di lavoro non esiste il file di log del programma WSJT-X/JTDX.\n\r" 
			    + "Crea prima il file di log dal programma WSJT-X/JTDX e poi riesegui la procedura!!", "Genera log");

			}	
	
		} else {
			msgBox.boxInfo("Attenzione: il programma WSJT-X o JTDX non risultano installati sul pc\n\r"
			 + "pertanto non è possibile procedere all'aggionamento del log!!", "Genera log");

		}
		
		return;
	}

	/*
	 * Esporta i qso FT8 del database nel file di log ADIF dei programmi ft8
	 */
	public static void generaLogFt8(String nomeFile) throws IOException {
		String tmp = null;
		try {

			File f = new File(nomeFile);
			if (f.exists()) {
				f.delete();
			}

			FileOutputStream fos = new FileOutputStream(nomeFile, true);
			PrintWriter scrivi = new PrintWriter(fos);
			String testa = "WSJT-X ADIF Export<eoh>\r\n";

			try {

				Class.forName("org.sqlite.JDBC");
				Connection con = DriverManager.getConnection("jdbc:sqlite:" + //
						variabiliGlobali.path + variabiliGlobali.nomeDbLog);
				Statement st = con.createStatement();

				ResultSet ri = st.executeQuery("select * from log where MODO = 'FT8' order by id");

				while (ri.next()) {

					tmp = ri.getString("CALL").trim();
					String temp = "<CALL:" + Integer.toString(tmp.length()) + ">" + tmp + " ";
					String rigaAdif = temp;
					
					tmp = dataAdif(ri.getString("DATA")); 					
					temp = "<QSO_DATE:8>" + tmp + " ";
					rigaAdif += temp;

					String tt[] = ri.getString("ORA").split(":");
					if (tt[0].length() == 1) {
						tt[0] = "0" + tt[0];
					}
					tmp = tt[0] + tt[1];

					rigaAdif += "<TIME_ON:4>" + tmp + " ";

					tmp = ri.getString("MODO").trim();
					rigaAdif += "<MODE:" + Integer.toString(tmp.length()) + ">" + tmp + " ";

					int freqEdi = ri.getInt("FREQ");
					tmp = convertiFrequenza(freqEdi);
					rigaAdif += "<BAND:" + Integer.toString(tmp.length()) + ">" + tmp + " ";

					tmp = ri.getString("RST_TX").trim();
					rigaAdif += "<RST_SENT:" + Integer.toString(tmp.length()) + ">" + tmp + " ";

					tmp = ri.getString("RST_RX").trim();
					rigaAdif += "<RST_RCVD:" + Integer.toString(tmp.length()) + ">" + tmp + " ";

					tmp = ri.getString("LOCATORE").trim();
					if (tmp.length() > 0) {
						rigaAdif += "<GRIDSQUARE:" + Integer.toString(tmp.length()) + ">" + tmp + " ";
					}

					tmp = variabiliGlobali.callContest;
					rigaAdif += "<STATION_CALLSIGN:" + Integer.toString(tmp.length()) + ">" + tmp + " ";

					tmp = variabiliGlobali.locContest;
					rigaAdif += "<MY_GRIDSQUARE:" + Integer.toString(tmp.length()) + ">" + tmp + " ";

					rigaAdif = rigaAdif + "<EOR>";

					testa = testa + rigaAdif + "\r\n";

				}

				ri.close();
				st.close();
				con.close();

			} catch (Exception e) {
				if (e.getMessage() != null)
					msgBox.boxInfo(e.getMessage(), e.getClass().getName());
			}

			scrivi.append(testa);
			scrivi.close();

		} catch (IOException e) {
			if (e.getMessage() != null)
				msgBox.boxInfo(e.getMessage(), e.getClass().getName());
		}

	}
	
	/*
	 * permette di salvare un qso nel file di log del programma ft8
	 */
	public static void aggiornaLogFt8(String rigaQso) throws IOException {		
			String tmp = null;
			String[] qso = rigaQso.split(";");
			
			String userprofile = System.getProperty("user.home");
			File home = new File(userprofile);
			
			if (variabiliGlobali.logFt8 != 1) { 	
				tmp = "JTDX" + File.separator + "wsjtx_log.adi";
			} else {
				tmp = "WSJT-X" + File.separator + "wsjtx_log.adi";
			}
			System.out.println(tmp);		
				
			FileOutputStream fos = new FileOutputStream(home.getPath() + File.separator + "AppData" + File.separator + "Local" + File.separator + tmp, true);
			PrintWriter scrivi = new PrintWriter(fos);
			String testa = "";
						 				
			tmp = qso[5].trim();
			String temp = "<CALL:" + Integer.toString(tmp.length()) + ">" + tmp + " ";
			String rigaAdif = temp;					
			
			tmp = dataAdif(qso[1]); 					
			temp = "<QSO_DATE:8>" + tmp + " ";
			rigaAdif += temp;

			String tt[] = qso[2].split(":");
			if (tt[0].length() == 1) {
				tt[0] = "0" + tt[0];
			}
			tmp = tt[0] + tt[1];

			rigaAdif += "<TIME_ON:4>" + tmp + " ";		
			
			tmp = qso[4].trim();
			 
			 if(tmp.equals("FT8")) {
				rigaAdif += "<MODE:" + Integer.toString(tmp.length()) + ">" + tmp + " ";
			}else {
				if(tmp.equals("RTTY")) {
					rigaAdif += "<MODE:" + Integer.toString(tmp.length()) + ">" + tmp + " ";
				}else {
					if(tmp.equals("PSK31")) {
						rigaAdif += "<MODE:" + Integer.toString(tmp.length()) + ">" + tmp + " ";
					}else {
						if(tmp.equals("JT6")){
							rigaAdif += "<MODE:" + Integer.toString(tmp.length()) + ">" + tmp + " ";
						}else {
							if(tmp.equals("JT65")) {
								rigaAdif += "<MODE:" + Integer.toString(tmp.length()) + ">" + tmp + " ";
							}
						}
					}
						
				}
			}		
			
			int freqEdi = Integer.parseInt(qso[3]);
			tmp = convertiFrequenza(freqEdi);
			rigaAdif += "<BAND:" + Integer.toString(tmp.length()) + ">" + tmp + " ";
			
			tmp = qso[6].trim();
			rigaAdif += "<RST_SENT:" + Integer.toString(tmp.length()) + ">" + tmp + " ";

			tmp = qso[7].trim();
			rigaAdif += "<RST_RCVD:" + Integer.toString(tmp.length())+ ">" + tmp + " ";

			tmp = qso[9].trim();
			
			if (tmp.length() > 0) {
				rigaAdif += "<GRIDSQUARE:" + Integer.toString(tmp.length())+ ">" + tmp + " ";
			}
			tmp = variabiliGlobali.callContest;
			rigaAdif += "<STATION_CALLSIGN:" + Integer.toString(tmp.length())+ ">" + tmp + " ";

			tmp = variabiliGlobali.locContest;
			rigaAdif += "<MY_GRIDSQUARE:" + Integer.toString(tmp.length())+ ">" + tmp + " ";
			rigaAdif = rigaAdif + "<EOR>";

			testa = testa + rigaAdif + "\r\n";
			System.out.println(testa);
			scrivi.append(testa);
			scrivi.close();	
	}

}
