package jallavan;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

import sun.misc.Unsafe;

public class modificaQsoTest {

	@BeforeClass
	public static void prepara() throws Exception {
		ambienteProva.prepara();
	}

	// formModifica senza la sua finestra (headless): solo i campi che salvaQsoMod legge
	private static formModifica modifica(String call) throws Exception {
		Field f = Unsafe.class.getDeclaredField("theUnsafe");
		f.setAccessible(true);
		formModifica fm = (formModifica) ((Unsafe) f.get(null)).allocateInstance(formModifica.class);
		fm.txtCall = new JTextField(call);
		fm.txtData = new JTextField("01/06/2025");
		fm.txtOra = new JTextField("10:05");
		fm.txtLocatore = new JTextField("JN63AA");
		fm.txtProg = new JTextField("1");
		fm.txtRtx = new JTextField("59");
		fm.txtRrx = new JTextField("59");
		fm.txtNote = new JTextField("");
		fm.txtQrb = new JTextField("0");
		fm.cbModo = new JComboBox<String>(new String[] { "SSB" });
		return fm;
	}

	@Test
	public void modificaCqVhfCambiaSoloIlSuoQso() throws Exception {
		ambienteProva.nuovoLog(30, 144, "IK0ABC", "JN61FW", "");
		gestione_db.salvaDati("1;01/06/2025;10:00;144;SSB;IK0AAA;59;59;1;JN61GW;I; ;0;0");
		gestione_db.salvaDati("2;01/06/2025;10:05;144;SSB;IK0BBB;59;59;1;JN63AA;I; ;0;0");
		gestione_db.salvaQsoMod(modifica("IK0CCC"), 2);
		assertEquals("IK0AAA", ambienteProva.valore("select CALL from log where SERIALE = '1'"));
		assertEquals("IK0CCC", ambienteProva.valore("select CALL from log where SERIALE = '2'"));
	}

	@Test
	public void eliminaUltimoQso2320RomagnaTieneIl1296() throws Exception {
		ambienteProva.nuovoLog(54, 1296, "IK0ABC", "JN61FW", "");
		gestione_db.salvaDati("1;01/06/2025;10:00;1296;SSB;IK0AAA;59;59;1;JN61GW;I; ;0;0");
		gestione_db.scriviSeriale();
		variabiliGlobali.freqContest = 2320;
		gestione_db.leggiSeriale();
		gestione_db.salvaDati("1;01/06/2025;10:10;2320;SSB;IK0AAA;59;59;2;JN61GW;I; ;0;0");
		gestione_db.scriviSeriale();
		gestione_db.cancellaQsoMod(1);
		assertEquals("1296", ambienteProva.valore("select group_concat(FREQ) from log"));
		assertEquals("2-1", ambienteProva.valore("select PROGRESSIVO || '-' || PROGRESSIVO_1 from seriale"));
	}
}
