/*
 * Builds one receipt block from rows inflated from a five-column layout. addTitle adds a heading
 * and a label row. Each addGuige adds a spec row and folds its count, volume and rounded subtotal
 * into running totals, and addTotal writes the sums. Alongside the views it collects Excel rows,
 * print rows and one unit-price text line, so calls should go title, then specs, then total.
 * Unit-price cells open the shared price dialog, which then asks the listener to refresh.
 */
package com.bririvan.woodcalculator.activitys.jucai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.activitys.jucai.utils.JucaiPriceUtils;
import com.bririvan.woodcalculator.bean.excel.ExcelOutItemBeanItem;
import com.bririvan.woodcalculator.bluetoothprint.bean.TableRow;
import com.bririvan.woodcalculator.greendao.bean.JucaiDengji;
import com.bririvan.woodcalculator.greendao.bean.JucaiGuige;
import com.bririvan.woodcalculator.greendao.bean.TreeType;
import com.bririvan.woodcalculator.util.BigUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * A block of a sawn-timber receipt: title, labels, a row per spec (spec, count, volume, unit price,
 * subtotal) and the total, with its Excel and print rows. A price edit asks for a refresh.
 */
public class BaseJucaiItem extends LinearLayout {
    /**
     * Optional: with no listener set, a price edit is saved but nothing refreshes.
     */
    protected RefreashLisener refreashLisener;
    /**
     * The running totals only grow. A new item is needed to start from zero.
     */
    private int total_count;
    private BigDecimal total_volume = BigDecimal.ZERO;
    private BigDecimal total_price = BigDecimal.ZERO;
    private final List<ExcelOutItemBeanItem> excel_datas = new ArrayList<>();
    private final List<TableRow> print_rows = new ArrayList<>();
    /**
     * Starts with the label; each addGuige appends one spec's price to it.
     */
    private String print_unit_prices = "单价：";

    public BaseJucaiItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /** Pieces × length × width × thickness (cm) in m³. */
    public static BigDecimal volume(double chang, double kuan, double hou, int count) {
        // Dividing by 10^6 converts cm³ to m³. For example, 200 × 10 × 5 cm × 3 pieces = 30000
        // cm³, which is 0.03 m³.
        return BigUtil.mul(BigUtil.mul(BigUtil.mul(chang, kuan), hou), count).movePointLeft(6);
    }

    public void addTitle(String title) {
        TextView tv_title = new TextView(getContext());
        tv_title.setText(title);
        addView(tv_title);
        addRow("规格", "数量", "材积(m³)", "单价(元/m³)", "小计(元)");
    }

    /** Subtotal = volume × unit price, to 分. */
    public BigDecimal addGuige(String guige, int count, BigDecimal volume, double unit_price, OnClickListener onPriceClick) {
        // For example, 0.03 m³ × 1234.5 = 37.035, which HALF_UP makes 37.04. The total adds these
        // rounded subtotals, so it equals the sum of the shown cells.
        BigDecimal xiaoji = BigUtil.mul(unit_price, volume).setScale(2, RoundingMode.HALF_UP);
        String[] c = {guige, String.valueOf(count), BigUtil.valueOf(volume), BigUtil.valueOf(unit_price), BigUtil.valueOf(xiaoji)};
        // Only the unit-price cell opens the price editor.
        addRow(c).findViewById(R.id.tv_unit_price).setOnClickListener(onPriceClick);
        total_count += count;
        total_volume = total_volume.add(volume);
        total_price = total_price.add(xiaoji);
        // The serial number starts at 1 and counts the rows added before this one.
        excel_datas.add(new ExcelOutItemBeanItem(String.valueOf(excel_datas.size() + 1), c[0], c[1], c[2], c[3], c[4]));
        // Print rows leave out the unit price, which goes into print_unit_prices instead.
        print_rows.add(new TableRow(c[0], c[1], c[2], c[4]));
        // A "，" goes before every entry after the first, giving "单价：S1 P1元/m³，S2 P2元/m³".
        print_unit_prices += (print_rows.size() > 1 ? "，" : "") + guige + " " + c[3] + "元/m³";
        return xiaoji;
    }

    public void addTotal() {
        // The unit-price column shows "/" because no single price applies to the total.
        addRow("合计", String.valueOf(total_count), BigUtil.valueOf(total_volume), "/", BigUtil.valueOf(total_price));
    }

    /**
     * cells[i] fills ids[i] in column order; every caller passes five cells.
     */
    private View addRow(String... cells) {
        View row = View.inflate(getContext(), R.layout.view_item_jucai_detail_guige2, null);
        int[] ids = {R.id.tv_guige, R.id.tv_count, R.id.tv_volume, R.id.tv_unit_price, R.id.tv_xiaoji};
        for (int i = 0; i < ids.length; i++) {
            ((TextView) row.findViewById(ids[i])).setText(cells[i]);
        }
        addView(row);
        return row;
    }

    /**
     * The listener captures the tree, grade and spec, so the dialog edits that row's price key.
     */
    protected OnClickListener editPrice(final TreeType type, final JucaiDengji dengji, final JucaiGuige guige) {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                JucaiPriceUtils.showEditPriceDialog(getContext(), type, dengji, guige, new JucaiPriceUtils.EditPriceDialogCallBack() {
                    @Override
                    public void onEdited() {
                        if (refreashLisener != null) {
                            refreashLisener.onRefresh();
                        }
                    }
                });
            }
        };
    }

    public void setRefreashLisener(RefreashLisener refreashLisener) {
        this.refreashLisener = refreashLisener;
    }

    public int getTotal_count() {
        return total_count;
    }

    public double getTotal_volume() {
        return total_volume.doubleValue();
    }

    public double getTotal_price() {
        return total_price.doubleValue();
    }

    public List<ExcelOutItemBeanItem> getJucaiExcelDatas() {
        // This returns the live list, which keeps growing with each addGuige.
        return excel_datas;
    }

    public List<TableRow> getPrintTableRows() {
        return print_rows;
    }

    public String getPrintUnitPrices() {
        return print_unit_prices;
    }

    public interface RefreashLisener {
        void onRefresh();
    }
}
