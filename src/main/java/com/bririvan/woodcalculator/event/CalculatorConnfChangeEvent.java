package com.bririvan.woodcalculator.event;

/** Posted when a setting the calculators use (e.g. the volume standard) changed. */
public class CalculatorConnfChangeEvent {
}
