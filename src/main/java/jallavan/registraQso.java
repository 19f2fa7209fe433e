package jallavan;

// SEGNAPOSTO
public class registraQso {
	public void captureAudio(String fileName) {
	}
	public void stopAudio(String nome) {
	}
}
