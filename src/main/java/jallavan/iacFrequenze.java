package jallavan;

// SEGNAPOSTO
public class iacFrequenze {
	public iacFrequenze() {
	}
}
