package jallavan;

// SEGNAPOSTO
public class ascoltaQso {
}
