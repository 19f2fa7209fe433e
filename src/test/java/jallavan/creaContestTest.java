/*
 * JUnit tests for creating a contest log. Most build a log through ambienteProva and read the
 * stored info and seriale values back with SQL. One calls the new-contest form's data check on an
 * instance made without a window.
 */
package jallavan;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

public class creaContestTest {

	@BeforeClass
	public static void prepara() throws Exception {
		ambienteProva.prepara();
	}

	@Test
	public void nuovoContestIacCreaInfoSerialeMolti() throws Exception {
		// The call and locator, given in lower case, come back in upper case. Type 2 with an
		// Italian call gives category 2IT, and the serial starts at 1.
		ambienteProva.nuovoLog(2, 144, "ik0abc", "jn61fw", "RM");
		assertEquals("IK0ABC", ambienteProva.valore("select CALL_C from info"));
		assertEquals("JN61FW", ambienteProva.valore("select LOCATORE_C from info"));
		assertEquals("2IT", ambienteProva.valore("select CATEGORIA from info"));
		assertEquals("1", ambienteProva.valore("select PROGRESSIVO from seriale"));
		assertEquals("0", ambienteProva.valore("select count(*) from molti"));
		assertEquals(1, variabiliGlobali.serialeContest);
	}

	// l'OK di nuovoContest (Sezioni-VHF-UHF) con un codice sezione non numerico
	@Test
	public void codiceSezioneNonNumericoChiedeIlCodice() throws Exception {
		nuovoContest n = ambienteProva.senzaFinestra(nuovoContest.class);
		n.tipoContest = 3;
		for (String[] c : new String[][] { { "callContest", "IK0ABC" }, { "locatoreContest", "JN61FW" }, { "txtScambio", "AB12" } }) {
			Field f = nuovoContest.class.getDeclaredField(c[0]);
			f.setAccessible(true);
			f.set(n, new JTextField(c[1]));
		}
		// The list is cleared first so it holds only the message from this check.
		msgBox.messaggi.clear();
		assertEquals(0, n.verificaDati());
		assertEquals("[Manca il codice sezione]", msgBox.messaggi.toString());
	}

	@Test
	public void categoriaEsteraPerUnNominativoNonItaliano() throws Exception {
		// The same contest type with a German call gives category 3EC instead.
		ambienteProva.nuovoLog(2, 432, "DL1ABC", "JO62QM", "");
		assertEquals("3EC", ambienteProva.valore("select CATEGORIA from info"));
	}
}
