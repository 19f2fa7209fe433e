package jallavan;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

public class creaContestTest {

	@BeforeClass
	public static void prepara() throws Exception {
		ambienteProva.prepara();
	}

	@Test
	public void nuovoContestIacCreaInfoSerialeMolti() throws Exception {
		ambienteProva.nuovoLog(2, 144, "ik0abc", "jn61fw", "RM");
		assertEquals("IK0ABC", ambienteProva.valore("select CALL_C from info"));
		assertEquals("JN61FW", ambienteProva.valore("select LOCATORE_C from info"));
		assertEquals("2IT", ambienteProva.valore("select CATEGORIA from info"));
		assertEquals("1", ambienteProva.valore("select PROGRESSIVO from seriale"));
		assertEquals("0", ambienteProva.valore("select count(*) from molti"));
		assertEquals(1, variabiliGlobali.serialeContest);
	}

	@Test
	public void categoriaEsteraPerUnNominativoNonItaliano() throws Exception {
		ambienteProva.nuovoLog(2, 432, "DL1ABC", "JO62QM", "");
		assertEquals("3EC", ambienteProva.valore("select CATEGORIA from info"));
	}
}
