package jallavan;

import java.util.ArrayList;
import java.util.List;

/*
 *  msgBox delle prove, al posto di quello del programma (test-classes viene prima di classes):
 *  annota i messaggi e risponde alle domande con la risposta scelta dalla prova.
 *  Un messaggio di errore (titolo col nome di un'eccezione) fa fallire la prova.
 */
public class msgBox {

	public static List<String> messaggi = new ArrayList<String>();
	/**
	 * Returned for every question unless a test sets another answer.
	 */
	public static int risposta = 1;

	public static void boxInfo(String msg, String titolo) {
		// An error box throws instead of being recorded, so that the test fails.
		if (titolo.endsWith("Exception") || titolo.endsWith("Error")) {
			throw new AssertionError(titolo + ": " + msg);
		}
		messaggi.add(msg);
	}

	public static int boxQuestion(String msg, String titolo) {
		messaggi.add(msg);
		return risposta;
	}

	public static String inputNoteQso() {
		return null;
	}
}
