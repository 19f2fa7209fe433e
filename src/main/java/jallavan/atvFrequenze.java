package jallavan;

// SEGNAPOSTO
public class atvFrequenze {
	public atvFrequenze() {
	}
}
