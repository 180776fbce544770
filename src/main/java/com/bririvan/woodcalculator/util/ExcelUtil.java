/*
 * Fills one jxl sheet from an ExcelOutBean, top to bottom, with a single row cursor. writeExcel
 * owns the cursor; the helpers write at it and return the next free row. Null lists and null rows
 * are skipped without using a row, and jxl exceptions pass to the caller.
 */
package com.bririvan.woodcalculator.util;

import com.bririvan.woodcalculator.bean.excel.ExcelOutBean;
import com.bririvan.woodcalculator.bean.excel.ExcelOutItemBean;
import com.bririvan.woodcalculator.bean.excel.ExcelOutItemBeanItem;
import com.bririvan.woodcalculator.bean.excel.KeyValue;

import java.io.File;
import java.util.List;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

/**
 * Writes a receipt into an .xls sheet: the table title, the title rows, one block per item (title,
 * labels, rows, totals line), the totals rows and the pictures' paths.
 */
public class ExcelUtil {
    public static File writeExcel(File file, ExcelOutBean bean) throws Exception {
        WritableWorkbook workbook = Workbook.createWorkbook(file);
        WritableSheet sheet = workbook.createSheet("收料单", 0);
        int row = 0;
        sheet.addCell(new Label(0, row, bean.getTable_title()));
        // The table title spans columns 0 to 5 of its row.
        sheet.mergeCells(0, row, 5, row);
        row++;
        row = addKeyValues(sheet, row, bean.getTitles());
        if (bean.getItems() != null) {
            for (ExcelOutItemBean item : bean.getItems()) {
                // Each item block starts after one empty row. With two title pairs, the table
                // title is row 0 and the pairs are rows 1 and 2; row 3 stays empty, the item title
                // goes in row 4 and its labels in row 5.
                row++;
                sheet.addCell(new Label(0, row++, item.getTitle()));
                row = addRow(sheet, row, item.getLables());
                if (item.getContents() != null) {
                    for (ExcelOutItemBeanItem content : item.getContents()) {
                        row = addRow(sheet, row, content);
                    }
                }
                row = addRow(sheet, row, item.getEndlabels());
            }
        }
        // One empty row separates the last item from the totals.
        row++;
        row = addKeyValues(sheet, row, bean.getTotals());
        if (bean.getImages() != null) {
            for (String image : bean.getImages()) {
                // Each picture path gets its own row, labelled in column 0 with the path in column
                // 1.
                sheet.addCell(new Label(0, row, "图片"));
                sheet.addCell(new Label(1, row++, image));
            }
        }
        // Nothing reaches the file until write(), and close() must follow it.
        workbook.write();
        workbook.close();
        return file;
    }

    private static int addKeyValues(WritableSheet sheet, int row, List<KeyValue> values) throws WriteException {
        if (values != null) {
            for (KeyValue kv : values) {
                sheet.addCell(new Label(0, row, kv.getKey()));
                sheet.addCell(new Label(1, row++, kv.getValue()));
            }
        }
        return row;
    }

    private static int addRow(WritableSheet sheet, int row, ExcelOutItemBeanItem item) throws WriteException {
        // A null row uses no line, while a row with an empty value list still uses one.
        if (item == null) {
            return row;
        }
        List<String> values = item.getValues();
        for (int col = 0; col < values.size(); col++) {
            sheet.addCell(new Label(col, row, values.get(col)));
        }
        return row + 1;
    }
}
