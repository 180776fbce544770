package com.bririvan.woodcalculator.view;

public class LengthSelectView {
    /** Log lengths (m) a new install starts with. */
    public static final Double[] initLengths = {2.0, 2.2, 2.5, 2.6, 2.8, 3.0, 3.2, 3.6, 3.8, 4.0, 4.5, 5.0, 6.0};
}
