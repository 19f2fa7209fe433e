/*
 * Tests the scoring rules and lookups: locator checks, distance, Lazio points by area, ATV code
 * rejection and DXCC lookup from calls with a slash.
 */
package jallavan;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

public class regoleTest {

	@BeforeClass
	public static void prepara() throws Exception {
		ambienteProva.prepara();
	}

	@Test
	public void verificaLocatore() {
		// Lower case and 4 character locators pass; a letter where a digit belongs, a subsquare
		// letter past X and 8 characters return -1.
		assertEquals(0, procGenerale.verificaLocatore("jn61fw"));
		assertEquals(0, procGenerale.verificaLocatore("JN61"));
		assertEquals(-1, procGenerale.verificaLocatore("JN6AFW"));
		assertEquals(-1, procGenerale.verificaLocatore("JN61FZ"));
		assertEquals(-1, procGenerale.verificaLocatore("JN61FW12"));
	}

	@Test
	public void calcolaDistanza() {
		// Roma - Berlino
		assertEquals(1179, procGenerale.calcolaDistanza("JN61FW", "jo62qm"));
		// Two identical locators give 1 km, not 0.
		assertEquals(1, procGenerale.calcolaDistanza("JN61FW", "JN61FW"));
	}

	@Test
	public void calcolaPuntiLazioPerArea() {
		// The /P suffix does not change the area: I1ABC/P is scored for area 1.
		assertEquals(2, procGenerale.calcolaPuntiLazio("I1ABC/P"));
		assertEquals(4, procGenerale.calcolaPuntiLazio("IK0ABC"));
		assertEquals(10, procGenerale.calcolaPuntiLazio("IT9XYZ"));
		// stazione fuori area: conta il prefisso
		assertEquals(4, procGenerale.calcolaPuntiLazio("IW0/IT9XYZ"));
	}

	@Test
	public void verificaCodAtvScarta() {
		assertEquals(1, procGenerale.verificaCodAtv("1234"));
		assertEquals(1, procGenerale.verificaCodAtv("4321"));
		assertEquals(1, procGenerale.verificaCodAtv("7777"));
		assertEquals(0, procGenerale.verificaCodAtv("1357"));
	}

	@Test
	public void trovaDxccConBarra() {
		// tipoContest is set first because trovaDxcc is called with the contest type set.
		variabiliGlobali.tipoContest = 1;
		assertEquals("DL", gestione_db.trovaDxcc("DL1ABC/P"));
		assertEquals("IS", gestione_db.trovaDxcc("IS0/I1ABC"));
		// sardo in area 1: Italia
		assertEquals("I", gestione_db.trovaDxcc("IS0ABC/1"));
		// SV2 cercato come SV1, non SV2ASP (Monte Athos)
		assertEquals("SV", gestione_db.trovaDxcc("SV2ABC"));
	}
}
