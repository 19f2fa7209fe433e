package jallavan;

import java.io.File;
import java.io.IOException;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.TargetDataLine;

/*
 *  Registra l'audio del qso dal microfono in un file AIFF della cartella audio del contest
 */
public class registraQso {

	private TargetDataLine linea;
	private Thread scrittura;
	private File fileTemp;

	// avvia la registrazione nel file temporaneo e ritorna subito
	public void captureAudio(String fileName) {
		// 8 kHz, 16-bit, mono, signed, big-endian PCM.
		AudioFormat formato = new AudioFormat(8000f, 16, 1, true, true);
		try {
			linea = AudioSystem.getTargetDataLine(formato);
			linea.open(formato);
			linea.start();
		} catch (Exception e) {
			linea = null;
			msgBox.boxInfo(e.getMessage(), e.getClass().getName());
			return;
		}
		fileTemp = new File(variabiliGlobali.pathAudio + fileName);
		final AudioInputStream ingresso = new AudioInputStream(linea);
		// AudioSystem.write blocks until the line is closed, so it runs on its own thread and
		// captureAudio returns at once.
		scrittura = new Thread(new Runnable() {
			public void run() {
				try {
					AudioSystem.write(ingresso, AudioFileFormat.Type.AIFF, fileTemp);
				} catch (IOException e) {
					msgBox.boxInfo(e.getMessage(), e.getClass().getName());
				}
			}
		});
		scrittura.start();
	}

	// ferma la registrazione: nome vuoto scarta il file, altrimenti diventa NOMEAUDIO del qso
	public void stopAudio(String nome) {
		// Nothing to stop when capture never started or the line failed to open.
		if (linea == null) {
			return;
		}
		linea.stop();
		linea.close();
		linea = null;
		try {
			// Waits for the writer to finish the file before it is deleted or renamed.
			scrittura.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		if (nome.equals("")) {
			fileTemp.delete();
		} else {
			// The slash would be a path separator, so IK0ABC/p is saved as IK0ABC-P.aif.
			fileTemp.renameTo(new File(variabiliGlobali.pathAudio + nome.toUpperCase().replace("/", "-") + ".aif"));
		}
	}
}
