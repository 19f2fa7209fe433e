package jallavan;

import java.io.IOException;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;

// SEGNAPOSTO
public class AudioPlayer {
	public void load(String path) throws UnsupportedAudioFileException, IOException, LineUnavailableException {
	}
	public Clip getAudioClip() {
		return null;
	}
	public String getClipLengthString() {
		return "";
	}
	public void play() {
	}
	public void stop() {
	}
	public void pause() {
	}
	public void resume() {
	}
	public void avanti(int s) {
	}
	public void indietro(int s) {
	}
}
