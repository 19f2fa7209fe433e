/*
 * Plays one audio file through a javax.sound Clip. load opens the file into the clip and registers
 * this object as its line listener. play starts the clip and then blocks, checking every 100 ms,
 * until the file ends or stop is called, and closes the clip afterwards. pause, resume, avanti and
 * stop are meant to be called from another thread while play is blocking. The volatile flags carry
 * their state between that thread, the playing thread and the listener.
 */
package jallavan;

import java.io.File;
import java.io.IOException;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;

/*
 *  Ascolto del file audio di un qso
 */
public class AudioPlayer implements LineListener {

	private Clip clip;
	/**
	 * Set only by update, on a STOP event outside a pause. Together with fermato it ends the wait
	 * in play.
	 */
	private volatile boolean finito;
	private volatile boolean fermato;
	private volatile boolean inPausa;

	public void load(String path) throws UnsupportedAudioFileException, IOException, LineUnavailableException {
		AudioInputStream ingresso = AudioSystem.getAudioInputStream(new File(path));
		try {
			clip = AudioSystem.getClip();
			clip.addLineListener(this);
			clip.open(ingresso);
		} finally {
			ingresso.close();
		}
	}

	public Clip getAudioClip() {
		return clip;
	}

	public String getClipLengthString() {
		// Whole seconds, truncated: 3725 s gives 01:02:05.
		long s = clip.getMicrosecondLength() / 1000000;
		return String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
	}

	// suona fino alla fine del file o allo stop
	public void play() {
		finito = false;
		fermato = false;
		inPausa = false;
		clip.start();
		while (!finito && !fermato) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
			}
		}
		clip.close();
	}

	public void stop() {
		fermato = true;
		clip.stop();
	}

	public void pause() {
		inPausa = true;
		clip.stop();
	}

	public void resume() {
		inPausa = false;
		clip.start();
	}

	public void avanti(int s) {
		clip.setMicrosecondPosition(clip.getMicrosecondPosition() + s * 1000000L);
	}

	public void indietro(int s) {
		avanti(-Math.abs(s));
	}

	// il clip si ferma da solo a fine file
	public void update(LineEvent evento) {
		// pause also stops the clip and fires STOP, so inPausa keeps that event from ending play.
		if (evento.getType() == LineEvent.Type.STOP && !inPausa) {
			finito = true;
		}
	}
}
