/*
 * Runs as a background thread that, every 100 ms, writes the attached clip's position in whole
 * seconds into the label; pausing freezes the label, and reset ends the loop, which then writes
 * 000.
 */
package jallavan;

import javax.sound.sampled.Clip;
import javax.swing.JLabel;

/*
 *  Mostra i secondi trascorsi del file audio in ascolto
 */
public class PlayingTimer extends Thread {

	private JLabel etichetta;
	private Clip clip;
	private volatile boolean attivo = true;
	private volatile boolean inPausa = false;

	public PlayingTimer(JLabel etichetta) {
		this.etichetta = etichetta;
	}

	public void setAudioClip(Clip clip) {
		this.clip = clip;
	}

	public void run() {
		while (attivo) {
			if (clip != null && !inPausa) {
				// Integer division truncates to whole seconds, so 65,400,000 µs shows as 065.
				etichetta.setText(String.format("%03d", clip.getMicrosecondPosition() / 1000000));
			}
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
			}
		}
		etichetta.setText("000");
	}

	public void reset() {
		attivo = false;
	}

	public void pauseTimer() {
		inPausa = true;
	}

	public void resumeTimer() {
		inPausa = false;
	}
}
