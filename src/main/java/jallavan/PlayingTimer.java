package jallavan;

import javax.sound.sampled.Clip;
import javax.swing.JLabel;

// SEGNAPOSTO
public class PlayingTimer extends Thread {
	public PlayingTimer(JLabel l) {
	}
	public void setAudioClip(Clip c) {
	}
	public void reset() {
	}
	public void pauseTimer() {
	}
	public void resumeTimer() {
	}
}
