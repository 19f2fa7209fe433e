/*
 * Tests QSO audio capture and playback: a capture goes to a temporary file and stopAudio either
 * renames it after the QSO or deletes it, and AudioPlayer then loads, times, plays and stops the
 * result. Each test points variabiliGlobali.pathAudio at its own folder before capturing.
 */
package jallavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;
import org.junit.BeforeClass;
import org.junit.Test;

public class registraQsoTest {

	@BeforeClass
	public static void prepara() throws Exception {
		ambienteProva.prepara();
	}

	@Test
	public void registrazioneConNomeDelQsoSiAscoltaPerLaSuaDurata() throws Exception {
		variabiliGlobali.pathAudio = "audio" + File.separator;
		File f = new File("audio/1_DL1ABC-P_144.aif");
		// Deleting any earlier recording makes the later checks depend on this run only.
		f.delete();
		registraQso regi = new registraQso();
		regi.captureAudio("temp1.aif");
		Thread.sleep(20);
		// The QSO name 1_dl1abc/p_144 becomes the file 1_DL1ABC-P_144.aif, upper cased with the
		// slash turned into a dash, and the temporary file is gone.
		regi.stopAudio("1_dl1abc/p_144");
		assertFalse(new File("audio/temp1.aif").exists());
		// la scheda finta (stubs/asound.conf) non va a tempo: la durata e' quella scritta nel file
		AudioFileFormat ff = AudioSystem.getAudioFileFormat(f);
		// Seconds are frame count divided by frame rate, truncated, then shown as hh:mm:ss; for
		// example 75 seconds gives 00:01:15.
		long s = (long) (ff.getFrameLength() / ff.getFormat().getFrameRate());
		final AudioPlayer player = new AudioPlayer();
		player.load(f.getPath());
		assertEquals(String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60), player.getClipLengthString());
		// Playback runs on its own thread so the test can stop it after 100 ms; the join waits up
		// to 5 seconds before checking that the clip was closed.
		Thread suona = new Thread(new Runnable() {
			public void run() {
				player.play();
			}
		});
		suona.start();
		Thread.sleep(100);
		player.stop();
		suona.join(5000);
		assertFalse(player.getAudioClip().isOpen());
	}

	@Test
	public void stopSenzaNomeNonLasciaFile() throws Exception {
		File cartella = new File("audio/scarta");
		cartella.mkdirs();
		variabiliGlobali.pathAudio = cartella.getPath() + File.separator;
		registraQso regi = new registraQso();
		regi.captureAudio("temp2.aif");
		Thread.sleep(100);
		// While capturing, the folder holds only the temporary file; stopping with an empty name
		// leaves none.
		assertEquals(1, cartella.list().length);
		regi.stopAudio("");
		assertEquals(0, cartella.list().length);
	}
}
