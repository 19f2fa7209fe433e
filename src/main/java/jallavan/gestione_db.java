package jallavan;
import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import javax.swing.JFileChooser;

public class gestione_db {

   /*-----------------seleziona una cartella, null se annullato--------------------*/
   public static String selezionaPercorso(){

	    String pp = null;

	    JFileChooser fileChoos = new JFileChooser();
	    fileChoos.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

	    if(fileChoos.showSaveDialog(null) == JFileChooser.APPROVE_OPTION){
	    	pp = String.valueOf(fileChoos.getSelectedFile());
	    }

	    return pp;
   }

   /*-----------------azzera log, molti e progressivi--------------------*/
   public static void azzeraLog(){

    	Connection con = null;

    	try{
    		Class.forName("org.sqlite.JDBC");
    		    con=DriverManager.getConnection("jdbc:sqlite:"+variabiliGlobali.path+variabiliGlobali.nomeDbLog);
    		    Statement stat = con.createStatement();
    		    
    		    // pulisce il log
    		    String querySql = "delete from log";
    		    stat.execute(querySql);
    		    
    		    
    		    // pulisce la tabella molti
    		    querySql = "delete from molti";
    		    stat.execute(querySql);
    		    
    		    switch(variabiliGlobali.tipoContest){
    		    
    		    case 6 :
    		    	
    		    	querySql = "UPDATE seriale SET PROGRESSIVO = '1', PROGRESSIVO_1= '1'";
    	    		
    	    		break;
    	    		
    		    case 53 :
    		    case 54 :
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
	    String tmpLoc,tmpModo,tmpCall,query,query1;
	    int tmpFreq;
	    
	    int aa,qrb;
	    
    	Connection con = null;
    	try{
    		    Class.forName("org.sqlite.JDBC");
    		    con=DriverManager.getConnection("jdbc:sqlite:"+variabiliGlobali.path+variabiliGlobali.nomeDbLog);
    		    
	    		Statement st = con.createStatement();
	    		Statement sta = con.createStatement();
	    		Statement sto = con.createStatement();
    		    
	    		ResultSet ri;
	    		ResultSet ro;
	    		
	    		//azzera punti,molti,dxcc_m
	    		qrb = 0;
	    		aa = 0;
	    		if(variabiliGlobali.tipoContest == 7){
	    			st.execute("UPDATE log SET PUNTI = '1',MOLT ='0',DXCC_M='0',QRB='0',SCAMBIO='0'");	    			
	    		}else{	    			
	    			st.execute("UPDATE log SET PUNTI = '1',MOLT ='0',DXCC_M='0',QRB='0'");
	    		}

	    		//azzera tabella molti
	    		st.execute("DELETE from molti"); 
	    		
	    		ri = st.executeQuery("select * from log order by ID");	    		
	    		while(ri.next())
	    		{
	    			// apici raddoppiati per l'uso nelle query
	    			tmpCall  	= ri.getString("CALL").trim().replace("'", "''");
	    			tmpFreq		= ri.getInt("FREQ");
	    			tmpModo 	= ri.getString("MODO").trim().replace("'", "''");
	    			tmpLoc   	= ri.getString("LOCATORE").trim().replace("'", "''");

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
	    			case 10 : 
			    			query1 = "select ID,CALL"+",PUNTI  from log where CALL = '"+tmpCall+"' and MODO = '"+tmpModo+"' ORDER BY ID";	    			
			    			break;	    			
	    			default :
			    			query = "select count(*) as tot from log where CALL = '"+tmpCall+"'";
			    			query1 = "select ID,CALL"+",PUNTI from log where CALL = '"+tmpCall+"' ORDER BY ID";
			    			break;
			    			
	    			}
	    			
	    			ro= sta.executeQuery(query1);
	    			aa = 0;
	    			while(ro.next())
	    			{ 				
	    				//verifica che sia un dupe su tutti i contest DXPed
	    				if(ro.getInt("PUNTI") == 0){        				   
	    				}
	    				else{
	    					if(aa == 0){        				     
	    						//dupe inizia col secondo qso running
	    						aa++;
	    						continue;
	    					}
	        				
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
		
		String callRic =callBarrato;
		String callOri = null;
		
		
		String[] tmp = callRic.split("/");
		
		switch (tmp.length){
			
		case 2 :
		
			if(tmp[0].equals("QRP")){
				callRic = tmp[1];
		
			}else if(tmp[1].equals("QRP")){
			
				callRic = tmp[0];
		
			}else if(tmp[0].length() > tmp[1].length()){
		
				callOri = tmp[0];
				callRic = tmp[1];
				if(callRic.length() == 1){
					char tt = tmp[1].charAt(0);
					if(tt > '/' && tt < ':'){
						     
					    variabiliGlobali.dxccBarra = tmp[1];
						callRic = tmp[0];
					    
					}
					
				
				}
			
			}else{

				callOri = tmp[1];
				callRic = tmp[0];
				if(callRic.length() == 1){
					
					char tt = tmp[0].charAt(0);
					
					if(tt > '/' && tt < ':'){
						
						callRic = tmp[1];
						
					}
		
				}
			}
			
			break;
			
		case 3 :
			if(tmp[0].equals("QRP")){
				tmp [0] = tmp[1];
				tmp [1] = tmp[2];
			}else if(tmp[1].equals("QRP")){
				tmp [1] = tmp[2];
			}else if(tmp[2].equals("QRP")){
			
			}
		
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
		           			
		           			if(callRic.equals("P")){
		           				
		           				callRic = callOri;

		           			}else if(callRic.equals("M")){
		           				
		           				callRic = callOri;

		           			}else if(callRic.equals("MM")){
		          				
		          				callRic = callOri;

		           			}else if(callRic.equals("A")){
		          				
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
		           			
	
		return callRic;
  }
/*
###################################################################
#######      verifica provincia abreviata                 #########
###################################################################
*/
	public static int verificaProvincia(String pv){
	
		int idP = 0;
		
		try{
			
		Class.forName("org.sqlite.JDBC");
			 
		Connection con = DriverManager.getConnection("jdbc:sqlite:dxcc");
			 
		Statement st = con.createStatement();
			 
		ResultSet ri = null;
			 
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
		
		int a = 1;
		
		String[] tmp = callDxcc.split("/");

		if(tmp.length > 1){

			String t = tmp[1].substring(0, 1);

			if(!t.equals("P")){
				if(tmp[1].trim().length() < 2){
				
					char tt = tmp[1].charAt(0);
					if(tt == '9'){
						a = 2;
					}
			
				}else{
					if(callDxcc.indexOf("IT9") != -1) a = 2;
					if(callDxcc.indexOf("IW9") != -1) a = 2;
					if(callDxcc.indexOf("IH9") != -1) a = 2;
					if(callDxcc.indexOf("IG9") != -1) a = 2;
					if(callDxcc.indexOf("ID9") != -1) a = 2;
					if(callDxcc.indexOf("IQ9") != -1) a = 2;
					
				}

			}else{
				if(callDxcc.indexOf("IT9") != -1) a = 2;
				if(callDxcc.indexOf("IW9") != -1) a = 2;
				if(callDxcc.indexOf("IH9") != -1) a = 2;
				if(callDxcc.indexOf("IG9") != -1) a = 2;
				if(callDxcc.indexOf("ID9") != -1) a = 2;
				if(callDxcc.indexOf("IQ9") != -1) a = 2;
				
			}

		}else{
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
	    String dxcc = null;
	    
	    variabiliGlobali.dxccBarra = "";
	    
		callRic = verificaBarrato(callDxcc);
		
		//----- verifica dxpeditioni I9  che hanno By Operator  -------
		if(variabiliGlobali.tipoContest == 13 || variabiliGlobali.tipoContest == 16){
			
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
    	
    		stazt = callRic.substring(0, 3);
		
    		if((stazt.equals("SV2")) && (!callRic.equals("SV2ASP"))){
    	
    			callRic = "SV1";
	
    		}   
    		
    	}
    	
    	if(callRic.trim().length() > 2){
        	
    		stazt = callRic.substring(0, 3);
		
    		if(stazt.equals("R1F")){
    			
    			callRic = "R1FJ";
	
    		}   
    		
    	}
		
		try{
    			
    		Class.forName("org.sqlite.JDBC");
			 
    		Connection con = DriverManager.getConnection("jdbc:sqlite:dxcc");
			 
    		Statement st = con.createStatement();
			 
    		ResultSet ri = null;
			 
    		for (int i=1;i < callRic.length() +1;i++){
    			
    			que = "select * from DXCC where CALL like '"+callRic.substring(0,i).replace("'", "''")+"%' order by CALL,id_pfx limit 1";
    			
    			ri = st.executeQuery(que);
    			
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
				con=DriverManager.getConnection("jdbc:sqlite:dxcc");
			 
				Statement stat = con.createStatement();		
			    
				// crea
			    String querySql = "CREATE TABLE Province ( sigla CHAR(2), nome_citta  CHAR(50),sigla_dx  CHAR(10))";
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

			for (File file : audioDir.listFiles()) {

				if (file.isFile()) {
					
					String tmp = file.getName();
					
					file.delete();
					
				} else if (file.isDirectory()) {
				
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

		for (File file : dbPath.listFiles()) {

			if (file.isFile()) {
				
				String fileName = file.getName();
				
				if(nomeDbFile.equals(fileName.trim())){
			
					System.out.println(fileName.trim());
					
					file.delete();
					
				}

			} else if (file.isDirectory()) {
			
				cancellaFile(file);
				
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
			
					System.out.println(fileName.trim());
					
				 	//cancella
					file.delete();
					
				}

			} else if (file.isDirectory()) {
			}
			
		}
	
 }
 
}
