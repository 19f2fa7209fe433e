package jallavan;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class gestione_db {
	
	
	public static void salvaQsoBk(String datoQso) throws IOException{//salva il qso nel txt	
		String nomeFile=variabiliGlobali.nomeDbLog.substring(0,variabiliGlobali.nomeDbLog.length()-3);
		nomeFile=variabiliGlobali.pathBk+nomeFile;
		try{
			 File msgFile = new File(nomeFile+".txt");
			 FileOutputStream fos = new FileOutputStream(nomeFile+".txt",true);
			 PrintWriter scrivi = new PrintWriter(fos);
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
			Connection co =DriverManager.getConnection("jdbc:sqlite:dxcc");
			Statement st = co.createStatement();
			ResultSet ri=st.executeQuery("select * from info");
			if(ri.getString("versione").trim().length()<2){
				variabiliGlobali.regOnLine=1;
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
	
	
	public static void aggVersSoftware(){
		try{
			Class.forName("org.sqlite.JDBC"); 
			Connection co =DriverManager.getConnection("jdbc:sqlite:dxcc");
			String query="UPDATE info SET versione = '"+variabiliGlobali.release+"'";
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
			Connection con =DriverManager.getConnection("jdbc:sqlite:"+variabiliGlobali.path+variabiliGlobali.nomeDbLog);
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
			con.close();
			Connection co =DriverManager.getConnection("jdbc:sqlite:dxcc");
			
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
			Connection con =DriverManager.getConnection("jdbc:sqlite:"+variabiliGlobali.path+variabiliGlobali.nomeDbLog);
			Statement st = con.createStatement();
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
				if (fdc.txtOpe.getText().trim().length()==0){
					fdc.txtOpe.setText(ri.getString("CALL"));
				}
				fdc.txtQth.setText(ri.getString("QTH"));
				fdc.txtOpe.setText(ri.getString("OP1"));
				fdc.txtTx.setText(ri.getString("TX"));
				fdc.txtRx.setText(ri.getString("RX"));
				fdc.txtAntenna.setText(ri.getString("ANTENNA"));
				fdc.txtTerra.setText(ri.getString("ALT_A"));
				fdc.txtMare.setText(ri.getString("ALT_M"));
				fdc.txtPwr.setText(ri.getString("POWER"));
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
		int au=0;
		if (setAudio==0){
			try{
				Class.forName("org.sqlite.JDBC");
				Connection co =DriverManager.getConnection("jdbc:sqlite:dxcc");
					Statement st = co.createStatement();
					ResultSet ri=st.executeQuery("select * from info");
					while (ri.next()){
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
			try {
				Class.forName("org.sqlite.JDBC");
				try { 
					Connection co =DriverManager.getConnection("jdbc:sqlite:dxcc");
						Statement st = co.createStatement();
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
		String nomeIac="";
		try{
			Class.forName("org.sqlite.JDBC");
			Connection con =DriverManager.getConnection("jdbc:sqlite:"+variabiliGlobali.path+variabiliGlobali.nomeDbLog);
			Statement st = con.createStatement();
			ResultSet ri=st.executeQuery("select * from info");
			String te=ri.getString("CATEGORIA").trim().substring(1, 3);
			while (ri.next()){		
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
				String[] tm =ri.getString("CALL_C").split("/");
				if(tm.length==1){
					nomeIac=nomeIac+" "+tm[0];
				}
				else{
					nomeIac=nomeIac+" "+tm[0]+"-"+tm[1];
				}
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
		System.out.println(nomeIac);
		return nomeIac;
	}	
	
	
	public static void cancellaQsoMod(int idMod){
		try{
			String querySql=null;			
			Class.forName("org.sqlite.JDBC");
			Connection con =DriverManager.getConnection("jdbc:sqlite:"+variabiliGlobali.path+variabiliGlobali.nomeDbLog);
			Statement stat =con.createStatement();
			switch (variabiliGlobali.tipoContest) {
			case 6:
			case 53:
			case 70:
				querySql = "delete from log where SERIALE ='"+Integer.toString(idMod)+"' and FREQ = '"+Integer.toString(variabiliGlobali.freqContest)+"'";
				break;
			default:
				querySql = "delete from log where SERIALE ='"+Integer.toString(idMod)+"'";
				break;
			}
			stat.execute(querySql);
			variabiliGlobali.serialeContest--; 	
			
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
					if(variabiliGlobali.tipoContest==53){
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

}
