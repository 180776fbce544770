/*
 * Stores the chosen receipt paper width in SpTools and turns a PrintData into one byte array for
 * an ESC/POS printer. The width index saved under DRIVER_KEY picks both the name shown in the
 * selection dialog and the characters per line used by format. format resets the printer and
 * prints the title centred. It then prints, left-aligned, the header values, each detail block
 * with its padded table rows, and the end values. Each text line passes through write, which
 * GBK-encodes it and ends it with a newline.
 */
package com.bririvan.woodcalculator.util;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.bririvan.woodcalculator.bluetoothprint.bean.DetailValue;
import com.bririvan.woodcalculator.bluetoothprint.bean.PrintData;
import com.bririvan.woodcalculator.bluetoothprint.bean.PrintValue;
import com.bririvan.woodcalculator.bluetoothprint.bean.TableRow;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.List;

/**
 * The printer drivers (paper widths) and the receipt laid out as ESC/POS text for the chosen one.
 */
public class PrinterUtils {
    /**
     * The index saved under this key selects from both arrays below, so DRIVER_NAMES and
     * LINE_CHARS must stay the same length and in the same order.
     */
    private static final String DRIVER_KEY = "printer_driver_index";
    private static final String[] DRIVER_NAMES = {"58mm打印机(每行32字符)", "80mm打印机(每行48字符)"};
    /**
     * Characters per printed line for each entry of DRIVER_NAMES; format uses it for the dash
     * separators and to split table rows into columns.
     */
    private static final int[] LINE_CHARS = {32, 48};
    private static final Charset GBK = Charset.forName("GBK");

    public static String getSelectDriverName() {
        return DRIVER_NAMES[getSelectDriver()];
    }

    private static int getSelectDriver() {
        int index = SpTools.getInt(DRIVER_KEY, 0);
        // A stored index outside the arrays falls back to 0, the first entry, so lookups never go
        // out of bounds.
        return index >= 0 && index < DRIVER_NAMES.length ? index : 0;
    }

    public static void showSelectDialog(Activity activity, final SelectCallBack callBack) {
        new AlertDialog.Builder(activity)
                .setTitle("选择打印机纸张宽度")
                .setSingleChoiceItems(DRIVER_NAMES, getSelectDriver(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Saves the clicked position before dismissing, so the next format call
                        // already uses the new width.
                        SpTools.setInt(DRIVER_KEY, which);
                        dialog.dismiss();
                        if (callBack != null) {
                            callBack.onSelect(DRIVER_NAMES[which]);
                        }
                    }
                })
                .show();
    }

    /** The receipt as printer bytes (GBK text with ESC/POS alignment). */
    public static byte[] format(PrintData data) {
        int width = LINE_CHARS[getSelectDriver()];
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // ESC @ resets the printer's settings before anything is printed.
        out.write(0x1B);
        out.write(0x40);
        // ESC a 1 centres the title; the ESC a 0 just below switches back to left alignment for
        // everything after it.
        out.write(0x1B);
        out.write(0x61);
        out.write(1);
        write(out, data.getPrint_title());
        out.write(0x1B);
        out.write(0x61);
        out.write(0);
        writeValues(out, data.getTitle_values());
        // A full-width row of dashes, e.g. 32 of them on the first paper width.
        write(out, repeat('-', width));
        // With no detail list, only one separator stands between the header values and the end
        // values.
        if (data.getDetail_values() != null) {
            for (DetailValue detail : data.getDetail_values()) {
                write(out, detail.getDetail_title());
                writeRow(out, detail.getTable_title(), width);
                if (detail.getItems() != null) {
                    for (TableRow row : detail.getItems()) {
                        writeRow(out, row, width);
                    }
                }
                // Unit prices print only when non-empty, while the total is always written, a null
                // total giving an empty line.
                if (detail.getUnitPrices() != null && !detail.getUnitPrices().isEmpty()) {
                    write(out, detail.getUnitPrices());
                }
                write(out, detail.getTotal());
                write(out, repeat('-', width));
            }
        }
        writeValues(out, data.getEnd_values());
        write(out, "\n\n");
        return out.toByteArray();
    }

    private static void writeValues(ByteArrayOutputStream out, List<PrintValue> values) {
        if (values != null) {
            for (PrintValue value : values) {
                write(out, value.getName() + "：" + value.getValue());
            }
        }
    }

    private static void writeRow(ByteArrayOutputStream out, TableRow row, int width) {
        if (row == null) {
            return;
        }
        // Each cell gets an equal share of the line: 32 characters and 4 cells give 8 columns
        // each. getCells must not be empty, since its size is the divisor.
        int column = width / row.getCells().size();
        StringBuilder line = new StringBuilder();
        for (String cell : row.getCells()) {
            String text = cell == null ? "" : cell;
            // Pads by display width, not char count: with 8 columns, "直径" is 4 wide and gets 4
            // spaces, and a cell as wide as its column or wider still gets one space so cells
            // never run together.
            line.append(text).append(repeat(' ', Math.max(1, column - displayWidth(text))));
        }
        // Strips the trailing padding of the last cell before the line is written.
        write(out, line.toString().replaceAll("\\s+$", ""));
    }

    /** Chinese characters take two columns on the printer. */
    private static int displayWidth(String text) {
        // The GBK byte count serves as the width: one per ASCII character, two per Chinese
        // character.
        return text.getBytes(GBK).length;
    }

    private static String repeat(char c, int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(c);
        }
        return sb.toString();
    }

    private static void write(ByteArrayOutputStream out, String line) {
        // A null line prints as an empty line, and every line is ended here, so callers pass text
        // without a newline; the "\n\n" at the end of format therefore feeds three line breaks.
        byte[] bytes = ((line == null ? "" : line) + "\n").getBytes(GBK);
        out.write(bytes, 0, bytes.length);
    }

    public interface SelectCallBack {
        void onSelect(String selectedDriverName);
    }
}
