package com.bririvan.woodcalculator.util.biaozhun;

/**
 * A volume standard: its name, the text shown under it, and what the computation needs (a
 * built-in's rules, a custom formula in L and D, or a custom volume table).
 */
public class BiaozhunInfo {
    public static final int TYPE_BUILT_IN = 0;
    public static final int TYPE_FORMULA = 1;
    public static final int TYPE_TABLE = 2;

    private String biaozhun_name;
    private String biaozhun_expression;
    private int type;
    /** The formula text, the table text (one cell a line: diameter, length, volume), or for a built-in the lengths and diameter it measures. */
    private String value;

    public BiaozhunInfo(String biaozhun_name, String biaozhun_expression, int type, String value) {
        this.biaozhun_name = biaozhun_name;
        this.biaozhun_expression = biaozhun_expression;
        this.type = type;
        this.value = value;
    }

    public String getBiaozhun_name() {
        return biaozhun_name;
    }

    public String getBiaozhun_expression() {
        return biaozhun_expression;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
