package com.bririvan.woodcalculator.bean.excel;

import java.util.Arrays;
import java.util.List;

/**
 * One row of an item's table: serial, spec, count, volume, unit price, subtotal.
 */
public class ExcelOutItemBeanItem {
    private final List<String> values;

    public ExcelOutItemBeanItem(String no, String guige, String count, String volume, String unitPrice, String total) {
        this.values = Arrays.asList(no, guige, count, volume, unitPrice, total);
    }

    public List<String> getValues() {
        return values;
    }
}
