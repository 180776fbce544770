/*
 * Shows a sawn-timber calculation result built from the static `datas` map: `refreshDatas` turns
 * each sorted key group into a `JucaiDetailItem` view, sums count, volume and price, applies extra
 * cost lines, and refills the Excel and print beans. `saveData` writes a history record, its
 * detail rows and any log-source rows through the app's DAO session. Saving, image or Excel
 * sharing and printing all run `saveData` first when `isSaved` is false, so one screen produces at
 * most one history record. Once an interstitial ad shown after saving or sharing is closed, the
 * history list opens and this screen finishes.
 */
package com.bririvan.woodcalculator.activitys.jucai;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bririvan.woodcalculator.App;
import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.activitys.jucai.view.BaseJucaiItem;
import com.bririvan.woodcalculator.activitys.jucai.view.JucaiDetailItem;
import com.bririvan.woodcalculator.ad.controller.DetailController;
import com.bririvan.woodcalculator.ad.qq.TEInteractionAd;
import com.bririvan.woodcalculator.ad.tt.ExpressHalfInteractionAd;
import com.bririvan.woodcalculator.base.BaseTitleActivity;
import com.bririvan.woodcalculator.base.menu.TitleMenu;
import com.bririvan.woodcalculator.base.menu.TitleMenuItem;
import com.bririvan.woodcalculator.bean.JuCaiCalculatorDetailData;
import com.bririvan.woodcalculator.bean.JuCaiCalculatorDetailKeyData;
import com.bririvan.woodcalculator.bean.excel.ExcelOutBean;
import com.bririvan.woodcalculator.bean.excel.ExcelOutItemBean;
import com.bririvan.woodcalculator.bean.excel.ExcelOutItemBeanItem;
import com.bririvan.woodcalculator.bean.excel.KeyValue;
import com.bririvan.woodcalculator.bluetoothprint.bean.DetailValue;
import com.bririvan.woodcalculator.bluetoothprint.bean.PrintData;
import com.bririvan.woodcalculator.bluetoothprint.bean.PrintValue;
import com.bririvan.woodcalculator.bluetoothprint.bean.TableRow;
import com.bririvan.woodcalculator.bluetoothprint.utils.BluetoothPrinterUtils;
import com.bririvan.woodcalculator.callback.SaveScreenImageCallBack;
import com.bririvan.woodcalculator.greendao.bean.CostConfigs;
import com.bririvan.woodcalculator.greendao.bean.JucaiCalculatorHistory;
import com.bririvan.woodcalculator.greendao.bean.JucaiCalculatorHistoryDetail;
import com.bririvan.woodcalculator.greendao.bean.JucaiYuanliao;
import com.bririvan.woodcalculator.util.AdUtils;
import com.bririvan.woodcalculator.util.BigUtil;
import com.bririvan.woodcalculator.util.DateUtil;
import com.bririvan.woodcalculator.util.DialogUtil;
import com.bririvan.woodcalculator.util.TitleNoUtils;
import com.bririvan.woodcalculator.util.UUIDUtil;
import com.bririvan.woodcalculator.util.Utils;
import com.bririvan.woodcalculator.util.biaozhun.BiaozhunUtils;
import com.bririvan.woodcalculator.view.ChuCaiLvYuanMuConfigView;
import com.bririvan.woodcalculator.view.CostConfigView;
import com.bririvan.woodcalculator.view.DetailAddPicView;
import com.bririvan.woodcalculator.view.DetailCostConfigView;
import com.bririvan.woodcalculator.view.DetailTableTitleView;
import com.bririvan.woodcalculator.view.TitleConfigView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class JuCaiCalculatorDetailActivity extends BaseTitleActivity implements BaseJucaiItem.RefreashLisener, ExpressHalfInteractionAd.TTAdListener, TEInteractionAd.TEInteractionAdListener {
    private static final String TAG = "JuCaiCalculatorDetail";

    /**
     * Input for the screen, grouped by tree type and grade; it must be filled before this activity
     * starts, because `refreshDatas` finishes the activity when it is null. Being static, it is
     * shared across instances and is read again on every refresh.
     */
    public static Map<JuCaiCalculatorDetailKeyData, List<JuCaiCalculatorDetailData>> datas;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.detail_title_view)
    DetailTableTitleView detail_title_view;
    @BindView(R.id.detail_cost_config)
    DetailCostConfigView detail_cost_config;
    @BindView(R.id.yuanmu_config)
    ChuCaiLvYuanMuConfigView yuanmu_config;
    @BindView(R.id.detail_pic_view)
    DetailAddPicView detail_pic_view;
    @BindView(R.id.ll_total)
    LinearLayout ll_total;
    @BindView(R.id.ll_save)
    LinearLayout ll_save;
    @BindView(R.id.ll_via)
    LinearLayout ll_via;
    /**
     * Fixed once in `initView`; it feeds the displayed date, the default title number, the saved
     * `create_time`, and the title counter that is advanced after saving.
     */
    long temp_create_time;
    /**
     * Running totals rebuilt by each `refreshDatas` call and read by `saveData`, the Excel export
     * and `print`; they reflect the most recent refresh, not a fresh computation.
     */
    int temp_total_count = 0;
    double temp_total_volume = 0;
    double temp_total_price = 0;
    /**
     * Detail rows collected from every group on the last refresh; `saveData` inserts exactly these
     * rows under the new history id.
     */
    List<JucaiCalculatorHistoryDetail> temp_datas = new ArrayList<>();
    private static final int SHARE_REQUEST_CODE = 1001;
    private ExcelOutBean mExcelOutBean;
    private PrintData mPrintData;
    /**
     * Set when the user starts an image or Excel share; `onResume` checks it after the share
     * screen returns, so the ad appears once on coming back.
     */
    private boolean clickShare = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_jucai_calculator_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("锯材计算详情");
        detail_title_view.setTitle("锯材计算结果");
        // The timestamp is captured here rather than at save time, so the date shown and the date
        // stored are the same.
        temp_create_time = System.currentTimeMillis();
        detail_title_view.setDate(DateUtil.getDateStr(temp_create_time));
        detail_title_view.setName(TitleNoUtils.getDefJucaiTitle(temp_create_time));
        detail_title_view.setBiaozhunVisibility(View.GONE);
        detail_title_view.resetData("");
        detail_pic_view.bindActivity(this);
        // Editing the cost lines or the log-source settings changes the totals, so both listeners
        // recompute everything through `refreshDatas`.
        detail_cost_config.setOnDataChangeListner(new DetailCostConfigView.OnDataChangeListner() {
            @Override
            public void onDataChange() {
                refreshDatas();
            }
        });
        yuanmu_config.setDataChangeListener(new ChuCaiLvYuanMuConfigView.DataChangeListener() {
            @Override
            public void onConfigChange() {
                refreshDatas();
            }
        });
        TitleMenu menu = new TitleMenu(Utils.sp2px(200.0F), this);
        menu.setImageResource(R.drawable.abc_ic_menu_moreoverflow_mtrl_alpha);
        List<TitleMenuItem> menuItems = new ArrayList<>();
        menuItems.add(new TitleMenuItem(R.id.menu_share_image, R.drawable.ic_share, "保存并分享图片"));
        menuItems.add(new TitleMenuItem(R.id.menu_share_excel, R.drawable.ic_share, "保存并分享Excel"));
        menuItems.add(new TitleMenuItem(R.id.menu_print, R.drawable.icon_print, "保存并打印"));
        menuItems.add(new TitleMenuItem(R.id.menu_clear_cache_printer, R.drawable.delete_1f_w, "清除打印机连接记录"));
        menu.setMenus(menuItems);
        addMenuButtonRight(menu, new TitleMenu.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(TitleMenuItem menuItem) {
                switch (menuItem.menu_id) {
                    case R.id.menu_add_price_help:
                        scroll_view.fullScroll(ScrollView.FOCUS_UP);
                        break;
                    case R.id.menu_share_image:
                        // Saving happens before the screenshot, so the captured view already has
                        // the save area and picture buttons hidden by `saveData`.
                        clickShare = true;
                        // `ll_via` is shown only for the capture and hidden again after the dialog
                        // call; the 800 ms delay lets the layout update before `scroll_view` is
                        // captured.
                        ll_via.setVisibility(View.VISIBLE);
                        if (!isSaved)
                            saveData();
                        showWaitingDialog();
                        App.handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissWaitingDialog();
                                DialogUtil.saveScreenImageForResult(JuCaiCalculatorDetailActivity.this, scroll_view, SHARE_REQUEST_CODE, new SaveScreenImageCallBack() {
                                    @Override
                                    public void onSaveClick() {
                                        // Only the save choice triggers an ad here; the QQ and
                                        // WeiXin choices rely on `clickShare` and `onResume`
                                        // instead.
                                        showInteractionExpressAd();
                                    }

                                    @Override
                                    public void onToQQClick() {

                                    }

                                    @Override
                                    public void onToWeiXinClick() {

                                    }
                                });
                                ll_via.setVisibility(View.GONE);
                            }
                        }, 800);
                        break;
                    case R.id.menu_share_excel:
                        clickShare = true;
                        if (!isSaved)
                            saveData();
                        // The bean is created lazily by `refreshDatas`; when it is still null
                        // there is nothing to export, so the user is told to export from history
                        // and the method returns without sharing.
                        if (mExcelOutBean == null) {
                            toastShort("导出失败请退出后在历史记录中导出");
                            return;
                        }
                        // The header rows are rebuilt on every export: name, the standard
                        // currently selected globally, creation date, then each custom title field
                        // in display order.
                        String biaoZhunName = BiaozhunUtils.getCurrentSelectBiaozhunName();
                        ArrayList<KeyValue> titles = new ArrayList<>();
                        mExcelOutBean.setTitles(titles);
                        titles.add(new KeyValue("收料名称", detail_title_view.getName()));
                        titles.add(new KeyValue("计算标准", biaoZhunName));
                        titles.add(new KeyValue("创建日期", detail_title_view.getDateStr()));
                        List<TitleConfigView> title_configs = detail_title_view.getConfigViewCaches();
                        if (title_configs != null && title_configs.size() != 0) {
                            for (TitleConfigView title_config : title_configs) {
                                titles.add(new KeyValue(title_config.getName(), title_config.getValue()));
                            }
                        }
                        // Totals mirror the on-screen summary. Each cost line is written as
                        // operator plus amount, for example "-" and 10 give "-10", while the total
                        // price already includes those adjustments.
                        ArrayList<KeyValue> total = new ArrayList<>();
                        mExcelOutBean.setTotals(total);
                        total.add(new KeyValue("总数量", String.valueOf(temp_total_count)));
                        total.add(new KeyValue("总材积(m³)", BigUtil.valueOf(temp_total_volume)));
                        List<CostConfigView> cost_configs = detail_cost_config.getCostConfigViews();
                        for (CostConfigView caches : cost_configs) {
                            total.add(new KeyValue(caches.getCostConfig().getName(), caches.getCostConfig().getOperator() + BigUtil.valueOf(caches.getCost())));
                        }
                        total.add(new KeyValue("总价(元)", BigUtil.valueOf(temp_total_price)));
                        // Log consumption and yield rate are exported only while the log-source
                        // panel is visible, matching what `refreshDatas` shows.
                        if (yuanmu_config.getVisibility() == View.VISIBLE) {
                            total.add(new KeyValue("消耗原木", BigUtil.valueOf(yuanmu_config.getYuanLiao_volume())));
                            total.add(new KeyValue("出材率", BigUtil.valueOf(yuanmu_config.getChucailv100()) + "%"));
                        }

                        mExcelOutBean.setTable_title(BluetoothPrinterUtils.getJucaiPrintTitle());
                        mExcelOutBean.setName(detail_title_view.getName());
                        mExcelOutBean.setTotal_count(String.valueOf(temp_total_count));
                        mExcelOutBean.setTotal_volume(BigUtil.valueOf(temp_total_volume));
                        mExcelOutBean.setTotal_price(BigUtil.valueOf(temp_total_price));
                        mExcelOutBean.setCreate_time(detail_title_view.getDateStr());
                        // Picture paths are read from the view at export time, so pictures added
                        // after the last refresh are still included.
                        mExcelOutBean.setImages(detail_pic_view.getPics());
                        DialogUtil.shareJucaiExcelForResult(JuCaiCalculatorDetailActivity.this, detail_title_view.getName(), mExcelOutBean, SHARE_REQUEST_CODE);
                        break;
                    case R.id.menu_print:
                        buttonsaveDataPrint();
                        break;
                    case R.id.menu_clear_cache_printer:
                        BluetoothPrinterUtils.clearPrinterDeviceCache();
                        toastShort("已清除历史连接记录");
                        break;
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset before showing the ad so that later resumes, for example after the ad itself
        // closes, do not show another one.
        if(clickShare){
            clickShare = false;
            showInteractionExpressAd();
        }
        // Recomputing on every resume keeps totals current after returning from screens that
        // change the configuration views.
        refreshDatas();
    }

    private ExpressHalfInteractionAd expressHalfInteractionAd;
    private TEInteractionAd teInteractionAd;

    /**
     * Does nothing when `AdUtils` disables ads. Otherwise the controller's type 2 selects the TE
     * ad and any other value selects the TT express ad. Both report closing through this class's
     * listeners, which then open the history list.
     */
    private void showInteractionExpressAd() {
        if (AdUtils.isShowAd()) {
            if (new DetailController().getShowAdType() == 2) {
                teInteractionAd = new TEInteractionAd(this, "YOUR_QQ_INTERACTION_AD_ID");
                teInteractionAd.setTEInteractionAdListener(this);
                teInteractionAd.loadAndShow();
            } else {
                expressHalfInteractionAd = new ExpressHalfInteractionAd(this, "YOUR_TT_INTERACTION_AD_ID");
                expressHalfInteractionAd.setAdListener(this);
                expressHalfInteractionAd.loadAdAndShow();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to both child views; each is expected to ignore request codes it
        // did not start.
        detail_pic_view.onActivityResult(requestCode, resultCode, data);
        yuanmu_config.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Picture and ad resources are released before `super.onDestroy`, and each ad only if it
        // was created.
        detail_pic_view.onDestroy();
        if (expressHalfInteractionAd != null) {
            expressHalfInteractionAd.onDestroy();
        }
        if (teInteractionAd != null) {
            teInteractionAd.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Recomputes the screen from `datas`. Keys are sorted by their natural order, and for each key
     * a detail view is built, its count, volume and price are added to the totals, its history
     * rows are collected, and one Excel section and one print section are appended. Then cost
     * lines are applied to the price. For example, groups priced 100 and 50 give 150; a "-" cost
     * of 10 and a "+" cost of 5 give 145. All child views of `ll_content` and `ll_total` are
     * rebuilt from scratch.
     */
    private void refreshDatas() {
        if (datas == null) {
            finish();
            return;
        }
        // Totals and collected rows are cleared first, because this method runs many times and
        // would otherwise add to the previous results.
        temp_total_count = 0;
        temp_total_volume = 0;
        temp_total_price = 0;
        temp_datas.clear();
        ArrayList<JuCaiCalculatorDetailKeyData> keys = new ArrayList<>(datas.keySet());
        Collections.sort(keys);
        if (mExcelOutBean == null)
            mExcelOutBean = new ExcelOutBean();
        if (mPrintData == null)
            mPrintData = new PrintData();
        // New lists replace the old ones in the existing beans, so earlier sections do not pile up
        // across refreshes while title and total lists set elsewhere are kept.
        ArrayList<ExcelOutItemBean> items = new ArrayList<>();
        mExcelOutBean.setItems(items);
        ArrayList<DetailValue> detail_values = new ArrayList<>();
        mPrintData.setDetail_values(detail_values);

        ll_content.removeAllViews();
        for (int i = 0; i < keys.size(); i++) {
            JuCaiCalculatorDetailKeyData key = keys.get(i);
            JucaiDetailItem item = new JucaiDetailItem(this, key, datas.get(key));
            item.setRefreashLisener(this);
            temp_total_count += item.getTotal_guige_count();
            // Volumes and prices are summed through `BigUtil` and converted back to double at each
            // step.
            temp_total_volume = BigUtil.add(temp_total_volume, item.getTotal_volume()).doubleValue();
            temp_total_price = BigUtil.add(temp_total_price, item.getTotal_price()).doubleValue();
            ll_content.addView(item);
            temp_datas.addAll(item.getJucaiCalculatorHistoryDetailList());

            ExcelOutItemBean bean = new ExcelOutItemBean();
            items.add(bean);
            bean.setTitle(String.format("%s %s", key.getTreeType(), key.getDengji()));
            bean.setLables(new ExcelOutItemBeanItem("序号", "径级(cm)", "数量", "材积(m³)", "单价(元/m³)", "小计(元)"));
            bean.setEndlabels(new ExcelOutItemBeanItem("合计", "/", String.valueOf(item.getTotal_guige_count()), BigUtil.valueOf(item.getTotal_volume()), "/", BigUtil.valueOf(item.getTotal_price())));
            bean.setContents(item.getJucaiExcelDatas());

            DetailValue detailValue = new DetailValue();
            detail_values.add(detailValue);
            detailValue.setDetail_title(String.format("%s  %s", item.getTree_type(), item.getDengji()));  //明细标题
            detailValue.setItems(item.getPrintTableRows());             //明细表格
            detailValue.setUnitPrices(item.getPrintUnitPrices());
            detailValue.setTable_title(new TableRow("规格", "数量", "材积", "小计"));   //表头标题
            detailValue.setTotal(String.format("合计：%s根 %s %s元", String.valueOf(item.getTotal_guige_count()), BigUtil.valueOf(item.getTotal_volume()), BigUtil.valueOf(item.getTotal_price())));
        }
        // The log-source panel needs the fresh sawn-timber volume to compute its yield rate, so it
        // is updated before its values are read below.
        yuanmu_config.setJucaiTotal_volume(temp_total_volume);
        ll_total.removeAllViews();
        TextView text_total_count = new TextView(this);
        text_total_count.setTextSize(14);
        text_total_count.setTextColor(ContextCompat.getColor(this, R.color.text_color_black));
        TextView text_total_volume = new TextView(this);
        text_total_volume.setTextSize(14);
        text_total_volume.setTextColor(ContextCompat.getColor(this, R.color.text_color_black));
        TextView text_total_price = new TextView(this);
        text_total_price.setTextSize(14);
        text_total_price.setTextColor(ContextCompat.getColor(this, R.color.text_color_black));
        // Views are added in display order: count, volume, optional log lines, cost lines, then
        // price. The price text view is created early but added last and filled only after the
        // cost loop has adjusted the price.
        ll_total.addView(text_total_count);
        ll_total.addView(text_total_volume);
        if (yuanmu_config.getVisibility() == View.VISIBLE) {
            TextView text_yuanliao = new TextView(this);
            text_yuanliao.setTextSize(14);
            text_yuanliao.setTextColor(ContextCompat.getColor(this, R.color.text_color_black));
            text_yuanliao.setText("消耗原木：" + BigUtil.valueOf(yuanmu_config.getYuanLiao_volume()) + "m³");
            TextView text_chucailv = new TextView(this);
            text_chucailv.setTextSize(14);
            text_chucailv.setTextColor(ContextCompat.getColor(this, R.color.text_color_black));
            text_chucailv.setText("出材率：" + BigUtil.valueOf(yuanmu_config.getChucailv100()) + "%");
            ll_total.addView(text_yuanliao);
            ll_total.addView(text_chucailv);
        }

        List<CostConfigView> cost_configs = detail_cost_config.getCostConfigViews();
        if (cost_configs != null && cost_configs.size() != 0) {
            for (int k = 0; k < cost_configs.size(); k++) {
                CostConfigView caches = cost_configs.get(k);
                CostConfigs costConfigs = caches.getCostConfig();
                // Only an operator of exactly "-" subtracts; any other operator value is treated
                // as addition.
                if ("-".equals(costConfigs.getOperator())) {
                    temp_total_price = BigUtil.sub(temp_total_price, caches.getCost()).doubleValue();
                } else {
                    temp_total_price = BigUtil.add(temp_total_price, caches.getCost()).doubleValue();
                }
                TextView tv = new TextView(this);
                tv.setTextSize(14);
                tv.setTextColor(ContextCompat.getColor(this, R.color.text_color_black));
                tv.setText(costConfigs.getName() + "：" + costConfigs.getOperator() + BigUtil.valueOf(caches.getCost()) + "元");
                ll_total.addView(tv);
            }
        }

        ll_total.addView(text_total_price);
        // Text is set after the loop so that the price shown includes every cost adjustment.
        text_total_count.setText("总件数：" + temp_total_count + "件");
        text_total_volume.setText("总材积：" + BigUtil.valueOf(temp_total_volume) + "m³");
        text_total_price.setText("总价格：" + BigUtil.valueOf(temp_total_price) + "元");
    }


    /**
     * Called by a detail item when its contents change; everything is recomputed instead of
     * patching one group.
     */
    @Override
    public void onRefresh() {
        refreshDatas();
    }

    @OnClick(R.id.btn_savePrint)
    void buttonsaveDataPrint() {
        if (!isSaved)
            saveData();
        print();
    }

    /**
     * Adds header and total rows to the print bean whose detail sections were filled by
     * `refreshDatas`. Nothing prints if no refresh has run yet. A successful print triggers the
     * ad, and closing the ad opens history.
     */
    private void print() {
        if (mPrintData != null) {
            ArrayList<PrintValue> title_values = new ArrayList<>();
            mPrintData.setTitle_values(title_values);
            mPrintData.setPrint_title(BluetoothPrinterUtils.getJucaiPrintTitle());
            title_values.add(new PrintValue("收料名称", detail_title_view.getName()));
            title_values.add(new PrintValue("创建日期", detail_title_view.getDateStr()));
            List<TitleConfigView> title_configs = detail_title_view.getConfigViewCaches();
            if (title_configs != null && title_configs.size() != 0) {
                for (TitleConfigView title_config : title_configs) {
                    title_values.add(new PrintValue(title_config.getName(), title_config.getValue()));
                }
            }

            ArrayList<PrintValue> total = new ArrayList<>();
            mPrintData.setEnd_values(total);
            // Labels and units differ from the Excel export: the count carries a piece suffix, and
            // costs and price carry a yuan suffix.
            total.add(new PrintValue("总件数", String.valueOf(temp_total_count) + "根"));
            total.add(new PrintValue("总材积", BigUtil.valueOf(temp_total_volume)));
            if (yuanmu_config.getVisibility() == View.VISIBLE) {
                total.add(new PrintValue("消耗原木", BigUtil.valueOf(yuanmu_config.getYuanLiao_volume()) + "m³"));
                total.add(new PrintValue("出材率", BigUtil.valueOf(yuanmu_config.getChucailv100()) + "%"));
            }

            List<CostConfigView> cost_configs = detail_cost_config.getCostConfigViews();
            for (CostConfigView caches : cost_configs) {
                total.add(new PrintValue(caches.getCostConfig().getName(), caches.getCostConfig().getOperator() + BigUtil.valueOf(caches.getCost()) + "元"));
            }

            total.add(new PrintValue("总价格", BigUtil.valueOf(temp_total_price) + "元"));
            BluetoothPrinterUtils.print(this, mPrintData, new BluetoothPrinterUtils.PrintCallBack() {
                @Override
                public void onSucceed() {
                    showInteractionExpressAd();
                }

                @Override
                public void onFailed() {

                }
            });
        }
    }

    @OnClick(R.id.btn_saveData)
    void buttonsaveData() {
        if (!isSaved) {
            saveData();
            if (AdUtils.isShowAd()) {
                showInteractionExpressAd();
            } else
                openHistory();
        } else
            toastShort("已保存");

    }

    /**
     * Finishes this screen so going back from the history list does not return to the already
     * saved result.
     */
    private void openHistory() {
        startActivity(new Intent(this, JucaiHistoryListActivity.class));
        finish();
    }

    boolean isSaved = false;

    /**
     * Persists the current totals under a new random history id. The order is: log-source and
     * returned-item rows, the history record, the detail rows, then title and cost settings
     * through their views. Afterwards the save area and picture editing buttons are hidden so the
     * saved record and the screen stay aligned.
     */
    void saveData() {
        JucaiCalculatorHistory calculator = new JucaiCalculatorHistory();
        String history_id = UUIDUtil.getUUIDStr();
        calculator.setHistory_id(history_id);
        calculator.setName(detail_title_view.getName());
        calculator.setCreate_time(temp_create_time);
        calculator.setTotal_count(temp_total_count);
        calculator.setTotal_volume(temp_total_volume);
        calculator.setTotal_price(temp_total_price);
        List<String> save_pics = detail_pic_view.getPics();
        // Paths are joined with "&&"; for example ["a","b","c"] becomes "a&&b&&c". An empty path
        // leaves the string empty, so the next path starts it without a separator.
        if (save_pics != null && save_pics.size() != 0) {
            String save_pics_str = null;
            for (String pic : save_pics) {
                if (TextUtils.isEmpty(save_pics_str))
                    save_pics_str = pic;
                else
                    save_pics_str += "&&" + pic;
            }
            Log.d(TAG, "save_pics = " + save_pics_str);
            calculator.setSave_pics(save_pics_str);
        }
        List<ChuCaiLvYuanMuConfigView.YuanmuInfo> yuanmu_list = yuanmu_config.getRaw_list();
        if (yuanmu_list != null && yuanmu_list.size() != 0) {
            for (ChuCaiLvYuanMuConfigView.YuanmuInfo yuanmuInfo : yuanmu_list) {
                JucaiYuanliao yuanliao = new JucaiYuanliao();
                // The id is nulled so every insert makes its own row; `history_id` links the row
                // to this record, and `calculator_history_id` keeps the id of the source
                // calculation.
                yuanliao.setId(null);
                yuanliao.setHistory_id(history_id);
                yuanliao.setName(yuanmuInfo.getName());
                yuanliao.setCalculator_history_id(yuanmuInfo.getHistory_id());
                yuanliao.setTotal_volume(yuanmuInfo.getTotal_volume());
                yuanliao.setType(0);//原木
                yuanliao.setPage_type(yuanmuInfo.getType());
                App.getDaoSession().getJucaiYuanliaoDao().insert(yuanliao);
            }
        }
        List<ChuCaiLvYuanMuConfigView.YuanmuInfo> return_liao_list = yuanmu_config.getReturn_list();
        if (return_liao_list != null && return_liao_list.size() != 0) {
            for (ChuCaiLvYuanMuConfigView.YuanmuInfo yuanmuInfo : return_liao_list) {
                JucaiYuanliao yuanliao = new JucaiYuanliao();
                yuanliao.setId(null);
                yuanliao.setHistory_id(history_id);
                yuanliao.setName(yuanmuInfo.getName());
                yuanliao.setCalculator_history_id(yuanmuInfo.getHistory_id());
                yuanliao.setTotal_volume(yuanmuInfo.getTotal_volume());
                yuanliao.setType(1);//收回品
                yuanliao.setPage_type(yuanmuInfo.getType());
                App.getDaoSession().getJucaiYuanliaoDao().insert(yuanliao);
            }
        }
        App.getDaoSession().getJucaiCalculatorHistoryDao().insert(calculator);
        for (JucaiCalculatorHistoryDetail detail : temp_datas) {
            // Rows come from the last refresh. Clearing their ids and setting the new history id
            // makes each detail row belong to this record.
            detail.setId(null);
            detail.setHistory_id(history_id);
            App.getDaoSession().getJucaiCalculatorHistoryDetailDao().insert(detail);
        }
        detail_title_view.saveHistory(history_id);
        detail_cost_config.saveHistory(history_id);
        toastLong("保存成功");
        // The default title counter is advanced only after a successful save, so an unsaved screen
        // does not use up a title number.
        TitleNoUtils.addDefJucaiTitle(temp_create_time);
        isSaved = true;
        ll_save.setVisibility(View.GONE);
        detail_pic_view.setAddButtonVisibility(View.GONE);
        detail_pic_view.setDeleteButtonVisibility(View.GONE);
    }

    /**
     * Closing the TT ad takes the user to the history list; the TE ad does the same through
     * `onTeAdClosed`.
     */
    @Override
    public void onAdDismiss() {
        openHistory();
    }

    @Override
    public void onAdShow() {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onTeAdClosed() {
        openHistory();
    }

    @Override
    public void onTeAdClicked() {

    }
}
