package jallavan;

// SEGNAPOSTO
public class sezFrequenze {
	public sezFrequenze() {
	}
}
