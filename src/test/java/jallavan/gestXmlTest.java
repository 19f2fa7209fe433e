/*
 * Checks that the settings written to jallavan.xml by salvaXml and salvaFt8Xml survive a reload by
 * leggiXml, and that saving one setting keeps the keys already in the file.
 */
package jallavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class gestXmlTest {

	@Test
	public void impostazioniSalvateERiletteTenendoLeAltreChiavi() throws Exception {
		// Removing the file first makes leggiXml start from no file, so logFt8 must keep the 0 set
		// just before.
		new File("jallavan.xml").delete();
		variabiliGlobali.logFt8 = 0;
		gestXml.leggiXml();
		assertEquals(0, variabiliGlobali.logFt8);

		variabiliGlobali.callContest = "IK0ABC";
		variabiliGlobali.nomeDbLog = "144-prova.db";
		gestXml.salvaXml();
		// After these three saves the file holds jtdx 1 and wsjt 0, and leggiXml then reads logFt8
		// back as 1.
		gestXml.salvaFt8Xml(0, 1);
		gestXml.salvaFt8Xml(1, 0);
		gestXml.salvaFt8Xml(2, 1);
		gestXml.leggiXml();
		assertEquals(1, variabiliGlobali.logFt8);

		String xml = new String(Files.readAllBytes(new File("jallavan.xml").toPath()), "UTF-8");
		assertTrue(xml.contains("<entry key=\"callContest\">IK0ABC</entry>"));
		assertTrue(xml.contains("<entry key=\"nomeDbLog\">144-prova.db</entry>"));
		assertTrue(xml.contains("<entry key=\"jtdx\">1</entry>"));
		assertTrue(xml.contains("<entry key=\"wsjt\">0</entry>"));
	}
}
