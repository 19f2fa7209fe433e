package jallavan;

// l'ascolto dei qso lo fanno AudioPlayer e PlayingTimer
public class ascoltaQso {
}
