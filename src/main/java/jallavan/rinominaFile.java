/*
 * Renames files on disk, throwing IOException when File.renameTo reports failure.
 */
package jallavan;

import java.io.File;
import java.io.IOException;

public class rinominaFile {

	public static void main(String nomeFile, String newNome,int idS) throws IOException {
		// il file ha gia nome@call
		String nuovoFile="";
		String []p1 = nomeFile.split("@");
		String []p2 = p1[1].split("_");
		
		// Replaces the text between the first '@' and the first '_' with newNome uppercased:
		// "log@ik0abc_a_b_c_d" becomes "log@NEWCALL_a_b_c_d". Needs at least four '_' after '@',
		// and later parts are dropped.
		nuovoFile=p1[0]+"@"+newNome.toUpperCase()+"_"+p2[1]+"_"+p2[2]+"_"+p2[3]+"_"+p2[4];
		
		File oldfile =new File(nomeFile);
		File newfile =new File(nuovoFile );
		if (!oldfile.renameTo(newfile)) throw new IOException("Impossibile rinominare " + nomeFile + " in " + nuovoFile);
	}
	
public static void originale(String nomeFile, String newNome) throws IOException {
		
		File oldfile =new File(nomeFile);
		File newfile =new File(newNome );
		if (!oldfile.renameTo(newfile)) throw new IOException("Impossibile rinominare " + nomeFile + " in " + newNome);
	}
	
}
