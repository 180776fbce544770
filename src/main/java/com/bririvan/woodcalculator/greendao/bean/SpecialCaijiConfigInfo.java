package com.bririvan.woodcalculator.greendao.bean;

public class SpecialCaijiConfigInfo {
    private Long id;

    private String biaozhun_name;

    private int biaozhun_type;

    private String math_expression;

    public SpecialCaijiConfigInfo(Long id, String biaozhun_name, int biaozhun_type, String math_expression) {
        this.id = id;
        this.biaozhun_name = biaozhun_name;
        this.biaozhun_type = biaozhun_type;
        this.math_expression = math_expression;
    }

    public SpecialCaijiConfigInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBiaozhun_name() {
        return this.biaozhun_name;
    }

    public void setBiaozhun_name(String biaozhun_name) {
        this.biaozhun_name = biaozhun_name;
    }

    public int getBiaozhun_type() {
        return this.biaozhun_type;
    }

    public void setBiaozhun_type(int biaozhun_type) {
        this.biaozhun_type = biaozhun_type;
    }

    public String getMath_expression() {
        return this.math_expression;
    }

    public void setMath_expression(String math_expression) {
        this.math_expression = math_expression;
    }
}
