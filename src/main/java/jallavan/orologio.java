/*
 * TimerTask that writes the current date (dd/MM/yyyy) and time (HH:mm:ss) into the main form's
 * txtData and txtOra fields each time it runs.
 */
package jallavan;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimerTask;

/*
 *  Aggiorna ogni secondo data e ora della finestra principale
 */
public class orologio extends TimerTask {

	private formPrincipale f;
	private SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
	private SimpleDateFormat formatOra = new SimpleDateFormat("HH:mm:ss");

	public orologio(formPrincipale f) {
		this.f = f;
	}

	@Override
	public void run() {
		// A single captured instant feeds both fields.
		Date adesso = new Date();
		f.txtData.setText(format.format(adesso));
		f.txtOra.setText(formatOra.format(adesso));
	}
}
