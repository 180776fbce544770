package com.bririvan.woodcalculator.common;

public class Constants {
    /** Tree types a new install starts with. */
    public static final String[] initTypes = {"杉木", "松木", "杂木", "桉木", "杨木"};
}
