/*
 * Shows sawn-timber results taken from the static datas map, one section per length, with running
 * totals, cost adjustments and log consumption and yield, and lets the user save them to the
 * database, share them as an image or Excel file, or print them over Bluetooth. refreshDatas
 * rebuilds the section views, the Excel and print models and the temp_ totals; onResume calls it,
 * and every config or row change calls it again. saveData writes those temp_ fields and temp_datas
 * to the DAOs, so it relies on refreshDatas having run first. Share, print and save actions save
 * first if needed and may show an interstitial ad, and closing that ad opens the history list and
 * finishes this screen.
 */
package com.bririvan.woodcalculator.activitys.jucai2;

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
import com.bririvan.woodcalculator.activitys.jucai2.bean.JucaiDetailData2;
import com.bririvan.woodcalculator.activitys.jucai2.bean.JucaiDetailKeyData2;
import com.bririvan.woodcalculator.activitys.jucai2.view.JucaiDetailItem2;
import com.bririvan.woodcalculator.ad.controller.DetailController;
import com.bririvan.woodcalculator.ad.qq.TEInteractionAd;
import com.bririvan.woodcalculator.ad.tt.ExpressHalfInteractionAd;
import com.bririvan.woodcalculator.base.BaseTitleActivity;
import com.bririvan.woodcalculator.base.menu.TitleMenu;
import com.bririvan.woodcalculator.base.menu.TitleMenuItem;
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
import com.bririvan.woodcalculator.greendao.bean.JucaiCalculatorHistory2;
import com.bririvan.woodcalculator.greendao.bean.JucaiCalculatorHistoryDetail2;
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
import java.util.Set;

/**
 * Listens to row views through onRefresh and to both ad providers, whose dismiss or close
 * callbacks lead to the history list.
 */
public class JuCaiCalculatorDetailActivity2 extends BaseTitleActivity implements BaseJucaiItem.RefreashLisener, ExpressHalfInteractionAd.TTAdListener, TEInteractionAd.TEInteractionAdListener {
    /**
     * Filled by the caller before this screen starts; if it is null, refreshDatas finishes the
     * activity. Keys are sorted with Collections.sort, so their natural order decides the section
     * order.
     */
    public static Map<JucaiDetailKeyData2, List<JucaiDetailData2>> datas;
    private static final String TAG = "JuCaiCalculatorDetail";
    @BindView(R.id.ll_save)
    LinearLayout ll_save;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.ll_total)
    LinearLayout ll_total;
    private ExcelOutBean mExcelOutBean;
    private PrintData mPrintData;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.detail_pic_view)
    DetailAddPicView detail_pic_view;
    @BindView(R.id.ll_via)
    LinearLayout ll_via;


    @BindView(R.id.detail_title_view)
    DetailTableTitleView detail_title_view;
    @BindView(R.id.detail_cost_config)
    DetailCostConfigView detail_cost_config;
    @BindView(R.id.yuanmu_config)
    ChuCaiLvYuanMuConfigView yuanmu_config;

    /**
     * These totals are reset and recomputed on every refreshDatas call. After the loop,
     * temp_total_price also includes every cost adjustment, so it can differ from the sum of the
     * per-length subtotals.
     */
    int temp_total_count = 0;
    double temp_total_volume = 0d;
    double temp_total_price = 0d;
    /**
     * Every history detail row of all sections, collected by refreshDatas and inserted by saveData
     * under the new history id.
     */
    List<JucaiCalculatorHistoryDetail2> temp_datas = new ArrayList<>();
    /**
     * Taken once, so the shown date, the default name, the saved create_time and the default-title
     * counter all use the same instant.
     */
    long temp_create_time;
    private ExpressHalfInteractionAd expressHalfInteractionAd;
    private TEInteractionAd teInteractionAd;

    @Override
    protected void initView() {
        super.initView();
        setTitle("锯材计算详情");
        detail_title_view.setTitle("锯材计算结果");
        temp_create_time = System.currentTimeMillis();
        detail_title_view.setDate(DateUtil.getDateStr(temp_create_time));
        detail_title_view.setName(TitleNoUtils.getDefJucaiTitle(temp_create_time));
        detail_title_view.setBiaozhunVisibility(View.GONE);
        detail_title_view.resetData("");

        detail_pic_view.bindActivity(this);

        // Any cost-config change rebuilds everything, so the adjusted total price and the exports
        // stay in step.
        detail_cost_config.setOnDataChangeListner(new DetailCostConfigView.OnDataChangeListner() {
            @Override
            public void onDataChange() {
                refreshDatas();
            }
        });

        // A log-material config change also triggers a full rebuild, because consumption and yield
        // depend on the current sawn volume.
        yuanmu_config.setDataChangeListener(new ChuCaiLvYuanMuConfigView.DataChangeListener() {
            @Override
            public void onConfigChange() {
                refreshDatas();
            }
        });

        TitleMenu titleMenu = new TitleMenu(Utils.sp2px(200), this);
        titleMenu.setImageResource(R.drawable.abc_ic_menu_moreoverflow_mtrl_alpha);
        List<TitleMenuItem> menuItems = new ArrayList<>();
        menuItems.add(new TitleMenuItem(R.id.menu_share_image, R.drawable.ic_share, "保存并分享图片"));
        menuItems.add(new TitleMenuItem(R.id.menu_share_excel, R.drawable.ic_share, "保存并分享Excel"));
        menuItems.add(new TitleMenuItem(R.id.menu_print, R.drawable.icon_print, "保存并打印"));
        menuItems.add(new TitleMenuItem(R.id.menu_clear_cache_printer, R.drawable.delete_1f_w, "清除打印机连接记录"));
        titleMenu.setMenus(menuItems);
        addMenuButtonRight(titleMenu, new TitleMenu.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(TitleMenuItem titleMenuItem) {
                switch (titleMenuItem.menu_id) {
                    case R.id.menu_add_price_help:
                        scroll_view.fullScroll(ScrollView.FOCUS_UP);
                        break;
                    case R.id.menu_share_excel:
                        // Makes the next onResume, after the share dialog returns, show an ad
                        // once.
                        clickShare = true;

                        // Saving first makes the exported file match a stored record. saveData
                        // reads the temp_ totals, which refreshDatas has already filled.
                        if (!isSaved) {
                            saveData();
                        }

                        // The bean is created inside refreshDatas, so it is null only if that
                        // method has not run yet.
                        if (mExcelOutBean == null) {
                            toastShort("导出失败请退出后在历史记录中导出");
                            return;
                        }
                        String biaoName = BiaozhunUtils.getCurrentSelectBiaozhunName();
                        ArrayList<KeyValue> titles = new ArrayList<>();
                        mExcelOutBean.setTitles(titles);
                        titles.add(new KeyValue("收料名称", detail_title_view.getName()));
                        titles.add(new KeyValue("计算标准", biaoName));
                        titles.add(new KeyValue("创建日期", detail_title_view.getDateStr()));

                        List<TitleConfigView> configViewCaches = detail_title_view.getConfigViewCaches();
                        if (configViewCaches != null && configViewCaches.size() != 0) {
                            for (TitleConfigView titleConfigView : configViewCaches) {
                                titles.add(new KeyValue(titleConfigView.getName(), titleConfigView.getValue()));
                            }
                        }

                        ArrayList<KeyValue> totals = new ArrayList<>();
                        mExcelOutBean.setTotals(totals);
                        totals.add(new KeyValue("总数量", String.valueOf(temp_total_count)));
                        totals.add(new KeyValue("总材积(m³)", BigUtil.valueOf(temp_total_volume)));

                        List<CostConfigView> costConfigViews = detail_cost_config.getCostConfigViews();
                        for (CostConfigView costConfigView : costConfigViews) {
                            // Each cost line shows its operator in front of the amount, for
                            // example "-" followed by the formatted cost 20 gives "-20".
                            totals.add(new KeyValue(costConfigView.getCostConfig().getName(), costConfigView.getCostConfig().getOperator() + BigUtil.valueOf(costConfigView.getCost())));
                        }
                        totals.add(new KeyValue("总价(元)", BigUtil.valueOf(temp_total_price)));
                        // Log consumption and yield are exported only when the config view is
                        // visible, and print and the on-screen totals use the same check.
                        if (yuanmu_config.getVisibility() == View.VISIBLE) {
                            totals.add(new KeyValue("消耗原木", BigUtil.valueOf(yuanmu_config.getYuanLiao_volume())));
                            totals.add(new KeyValue("出材率", BigUtil.valueOf(yuanmu_config.getChucailv100()) + "%"));
                        }

                        mExcelOutBean.setTable_title(BluetoothPrinterUtils.getJucaiPrintTitle());
                        mExcelOutBean.setName(detail_title_view.getName());
                        mExcelOutBean.setTotal_count(String.valueOf(temp_total_count));
                        mExcelOutBean.setTotal_volume(BigUtil.valueOf(temp_total_volume));
                        mExcelOutBean.setTotal_price(BigUtil.valueOf(temp_total_price));
                        mExcelOutBean.setCreate_time(detail_title_view.getDateStr());
                        mExcelOutBean.setImages(detail_pic_view.getPics());


                        DialogUtil.shareJucaiExcelForResult(JuCaiCalculatorDetailActivity2.this, detail_title_view.getName(), mExcelOutBean, SHARE_REQUEST_CODE);
                        break;
                    case R.id.menu_share_image:
                        clickShare = true;

                        // The extra block is made visible before the capture so it appears in the
                        // image. It is hidden again after the dialog call at the end of the
                        // delayed runnable.
                        ll_via.setVisibility(View.VISIBLE);
                        if (!isSaved) {
                            saveData();
                        }

                        showWaitingDialog();
                        // The capture runs 800 ms later on the main handler, behind a waiting
                        // dialog, so the visibility change and the save have time to take effect
                        // before the scroll view is captured.
                        App.handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissWaitingDialog();

                                DialogUtil.saveScreenImageForResult(JuCaiCalculatorDetailActivity2.this, scroll_view, SHARE_REQUEST_CODE, new SaveScreenImageCallBack() {
                                    @Override
                                    public void onToWeiXinClick() {

                                    }

                                    @Override
                                    public void onToQQClick() {

                                    }

                                    @Override
                                    public void onSaveClick() {
                                        // Only the save choice in the image dialog leads to an ad
                                        // here. The WeChat and QQ callbacks do nothing.
                                        showInteractionExpressAd();
                                    }
                                });

                                ll_via.setVisibility(View.GONE);
                            }
                        }, 800);
                        break;
                    case R.id.menu_clear_cache_printer:
                        BluetoothPrinterUtils.clearPrinterDeviceCache();
                        toastShort("已清除历史连接记录");
                        break;
                    case R.id.menu_print:
                        buttonsaveDataPrint();
                        break;
                }
            }
        });
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_jucai_calculator_detail;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The flag is consumed once, so a share action produces at most one ad, shown when the
        // screen comes back.
        if (clickShare) {
            clickShare = false;
            showInteractionExpressAd();
        }

        // Runs on every resume, including the first show after initView and the return from a
        // picture or config picker, so all values are rebuilt from datas.
        refreshDatas();
    }

    /**
     * Does nothing when AdUtils.isShowAd() is false. Otherwise it picks the provider from
     * DetailController: type 2 uses TEInteractionAd, and any other type uses
     * ExpressHalfInteractionAd. Each call creates a new ad object and replaces the field, so
     * onDestroy destroys only the latest one of each kind.
     */
    private void showInteractionExpressAd() {
        if (AdUtils.isShowAd()) {
            DetailController detailController = new DetailController();
            if (detailController.getShowAdType() == 2) {
                teInteractionAd = new TEInteractionAd(this, "8052005675405406");
                teInteractionAd.setTEInteractionAdListener(this);
                teInteractionAd.loadAndShow();
            } else {
                expressHalfInteractionAd = new ExpressHalfInteractionAd(this, "950273775");
                expressHalfInteractionAd.setAdListener(this);
                expressHalfInteractionAd.loadAdAndShow();
            }
        }
    }

    private static final int SHARE_REQUEST_CODE = 1001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both views get every result and can decide by request code whether it is meant for them.
        detail_pic_view.onActivityResult(requestCode, resultCode, data);
        yuanmu_config.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        detail_pic_view.onDestroy();
        // Ads are destroyed before super.onDestroy so their listeners, which point at this
        // activity, are released while it still exists.
        if (expressHalfInteractionAd != null) {
            expressHalfInteractionAd.onDestroy();
        }
        if (teInteractionAd != null) {
            teInteractionAd.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Rebuilds the whole screen from datas. It walks the keys in sorted order; for each key it
     * creates a JucaiDetailItem2, adds its count, volume and price to the totals, collects its
     * history rows and adds one Excel section and one print section. It then passes the sawn
     * volume to the log config and writes the summary lines, applying each cost adjustment to the
     * price. For example, two lengths priced 100.5 and 50.25 give 150.75; a "-" cost of 20 brings
     * that to 130.75, and a following "+" cost of 10 gives 140.75.
     */
    private void refreshDatas() {
        if (datas == null) {
            finish();
            return;
        }
        // Resetting is needed because this runs again on every resume and change; without it the
        // totals would grow each time.
        temp_total_count = 0;
        temp_total_volume = 0d;
        temp_total_price = 0d;
        // Without clearing, saveData would insert the same detail rows more than once.
        temp_datas.clear();
        Set<JucaiDetailKeyData2> keys = datas.keySet();
        ArrayList<JucaiDetailKeyData2> list = new ArrayList<>(keys);
        Collections.sort(list);
        // Both export models are created once and kept. Only their item lists are replaced on each
        // rebuild, while the titles and end values are filled later by share and print.
        if (mExcelOutBean == null) {
            mExcelOutBean = new ExcelOutBean();
        }
        if (mPrintData == null) {
            mPrintData = new PrintData();
        }
        ArrayList<ExcelOutItemBean> items = new ArrayList<>();
        mExcelOutBean.setItems(items);
        ArrayList<DetailValue> detail_values = new ArrayList<>();
        mPrintData.setDetail_values(detail_values);
        // Old section views are dropped because new item views are built for the current data
        // below.
        ll_content.removeAllViews();
        for (JucaiDetailKeyData2 keyData : list) {
            JucaiDetailItem2 item = new JucaiDetailItem2(this, keyData, datas.get(keyData));
            // A change inside a row calls onRefresh, which rebuilds this whole screen, including
            // that row.
            item.setRefreashLisener(this);
            temp_total_count += item.getTotal_count();
            // Volume and price are summed through BigUtil.add and converted back to double at each
            // step.
            temp_total_volume = BigUtil.add(temp_total_volume, item.getTotal_volume()).doubleValue();
            temp_total_price = BigUtil.add(temp_total_price, item.getTotal_price()).doubleValue();
            ll_content.addView(item);
            temp_datas.addAll(item.getJucaiCalculatorHistoryDetailList());

            //设置excel导出数据
            ExcelOutItemBean tExcelOutItemBean = new ExcelOutItemBean();
            items.add(tExcelOutItemBean);

            tExcelOutItemBean.setTitle(String.format("长度：%scm", BigUtil.valueOf(keyData.getChang())));
            tExcelOutItemBean.setLables(new ExcelOutItemBeanItem("序号", "规格(cm)", "数量", "材积(m³)", "单价(元/m³)", "小计(元)"));
            // The summary row fills the count, volume and price columns and puts "/" in the index
            // and unit-price columns, which have no sum.
            tExcelOutItemBean.setEndlabels(new ExcelOutItemBeanItem("合计", "/", String.valueOf(item.getTotal_count()), BigUtil.valueOf(item.getTotal_volume()), "/", BigUtil.valueOf(item.getTotal_price())));
            tExcelOutItemBean.setContents(item.getJucaiExcelDatas());

            //设置打印数据
            DetailValue tDetailValue = new DetailValue();
            tDetailValue.setDetail_title(String.format("长度：%scm", BigUtil.valueOf(keyData.getChang())));
            tDetailValue.setItems(item.getPrintTableRows());
            tDetailValue.setUnitPrices(item.getPrintUnitPrices());
            tDetailValue.setTable_title(new TableRow("规格", "数量", "材积", "小计"));
            tDetailValue.setTotal(String.format("合计：%s根 %s %s元", String.valueOf(item.getTotal_count()), BigUtil.valueOf(item.getTotal_volume()), BigUtil.valueOf(item.getTotal_price())));
            detail_values.add(tDetailValue);
        }


        // The sawn volume is passed in before the yield and consumption are read below, so those
        // figures use this rebuild's volume.
        yuanmu_config.setJucaiTotal_volume(temp_total_volume);

        ll_total.removeAllViews();

        // The count, volume and price views are created first, but their text is set only at the
        // end. The price view is added last, after the cost lines, because the price is not final
        // until every cost has been applied.
        TextView tv_detail_total = new TextView(this);
        tv_detail_total.setTextSize(14);
        tv_detail_total.setTextColor(ContextCompat.getColor(this, R.color.text_color_black));

        TextView tv_volume_total = new TextView(this);
        tv_volume_total.setTextSize(14);
        tv_volume_total.setTextColor(ContextCompat.getColor(this, R.color.text_color_black));

        TextView tv_price_total = new TextView(this);
        tv_price_total.setTextSize(14);
        tv_price_total.setTextColor(ContextCompat.getColor(this, R.color.text_color_black));

        ll_total.addView(tv_detail_total);
        ll_total.addView(tv_volume_total);
        //设置原料
        if (yuanmu_config.getVisibility() == View.VISIBLE) {
            //原木消耗
            TextView tv_liao_total = new TextView(this);
            tv_liao_total.setTextSize(14);
            tv_liao_total.setTextColor(ContextCompat.getColor(this, R.color.text_color_black));
            tv_liao_total.setText("消耗原木：" + BigUtil.valueOf(yuanmu_config.getYuanLiao_volume()) + "m³");

            TextView tv_chulv_total = new TextView(this);
            tv_chulv_total.setTextSize(14);
            tv_chulv_total.setTextColor(ContextCompat.getColor(this, R.color.text_color_black));
            tv_chulv_total.setText("出材率：" + BigUtil.valueOf(yuanmu_config.getChucailv100()) + "%");

            ll_total.addView(tv_liao_total);
            ll_total.addView(tv_chulv_total);
        }

        List<CostConfigView> costConfigViews = detail_cost_config.getCostConfigViews();
        if (costConfigViews != null && costConfigViews.size() != 0) {
            for (int i = 0; i < costConfigViews.size(); i++) {
                CostConfigView costConfigView = costConfigViews.get(i);
                CostConfigs costConfig = costConfigView.getCostConfig();
                // Only an exact "-" operator subtracts. Any other operator, including null, adds
                // the cost.
                if ("-".equals(costConfig.getOperator())) {
                    temp_total_price = BigUtil.sub(temp_total_price, costConfigView.getCost()).doubleValue();
                } else {
                    temp_total_price = BigUtil.add(temp_total_price, costConfigView.getCost()).doubleValue();
                }

                TextView tv_temp_total = new TextView(this);
                tv_temp_total.setTextSize(14);
                tv_temp_total.setTextColor(ContextCompat.getColor(this, R.color.text_color_black));
                tv_temp_total.setText(costConfig.getName() + "：" + costConfig.getOperator() + BigUtil.valueOf(costConfigView.getCost()) + "元");

                ll_total.addView(tv_temp_total);
            }
        }

        ll_total.addView(tv_price_total);
        tv_detail_total.setText("总数量：" + temp_total_count + "根");
        tv_volume_total.setText("总材积：" + BigUtil.valueOf(temp_total_volume) + "m³");
        tv_price_total.setText("总价格：" + BigUtil.valueOf(temp_total_price) + "元");
    }

    @Override
    public void onRefresh() {
        refreshDatas();
    }

    /**
     * Bound to the save-and-print button, and also called from the print menu entry.
     */
    @OnClick(R.id.btn_save_data_to_print)
    void buttonsaveDataPrint() {
        if (!isSaved) {
            saveData();
        }
        print();
    }

    /**
     * Does nothing if refreshDatas never created mPrintData. Each call rebuilds the header and
     * footer values from the current title, config and cost views, while the per-length detail
     * values come from the last refreshDatas.
     */
    private void print() {
        if (mPrintData != null) {

            ArrayList<PrintValue> title_values = new ArrayList<>();
            mPrintData.setTitle_values(title_values);
            mPrintData.setPrint_title(BluetoothPrinterUtils.getJucaiPrintTitle());

            title_values.add(new PrintValue("收料名称", detail_title_view.getName()));
            title_values.add(new PrintValue("创建日期", detail_title_view.getDateStr()));
            List<TitleConfigView> configViewCaches = detail_title_view.getConfigViewCaches();
            if (configViewCaches != null && configViewCaches.size() != 0) {
                for (TitleConfigView titleConfigView : configViewCaches) {
                    title_values.add(new PrintValue(titleConfigView.getName(), titleConfigView.getValue()));
                }
            }

            ArrayList<PrintValue> end_values = new ArrayList<>();
            mPrintData.setEnd_values(end_values);

            // The footer uses the cost-adjusted temp_total_price, and each cost line is listed
            // separately before it.
            end_values.add(new PrintValue("总件数", String.valueOf(temp_total_count) + "根"));
            end_values.add(new PrintValue("总材积", BigUtil.valueOf(temp_total_volume)));
            if (yuanmu_config.getVisibility() == View.VISIBLE) {
                //原木消耗
                end_values.add(new PrintValue("消耗原木", BigUtil.valueOf(yuanmu_config.getYuanLiao_volume()) + "m³"));
                end_values.add(new PrintValue("出材率", BigUtil.valueOf(yuanmu_config.getChucailv100()) + "%"));
            }

            List<CostConfigView> costConfigViews = detail_cost_config.getCostConfigViews();
            for (CostConfigView costConfigView : costConfigViews) {
                end_values.add(new PrintValue(costConfigView.getCostConfig().getName(), costConfigView.getCostConfig().getOperator() + BigUtil.valueOf(costConfigView.getCost()) + "元"));
            }

            end_values.add(new PrintValue("总价格", BigUtil.valueOf(temp_total_price) + "元"));


            // An ad is tried only after a successful print; a failed print does nothing more.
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

    /**
     * On the first save, it shows an ad when ads are enabled, and closing that ad opens the
     * history list; otherwise it opens the history list at once. Later presses only show the
     * already-saved toast.
     */
    @OnClick(R.id.btn_save_data)
    void buttonsaveData() {
        if (!isSaved) {
            saveData();

            if (AdUtils.isShowAd()) {
                showInteractionExpressAd();
            } else {
                openHistory();
            }
        } else {
            toastShort("已保存");
        }
    }

    /**
     * Finishing this screen means going back from the history list does not return to an already
     * saved result.
     */
    private void openHistory() {
        Intent intent = new Intent(this, JucaiHistoryListActivity2.class);
        startActivity(intent);
        finish();
    }

    /**
     * Keeps every save path (button, share, print) from inserting the same result twice. It
     * becomes true only at the end of saveData.
     */
    boolean isSaved = false;

    /**
     * Stores one history record under a new UUID, then the raw and returned log entries, then
     * every detail row, and finally the title and cost config values, all keyed by the same id.
     * Pictures are joined with "&&", so ["a.jpg","b.jpg"] becomes "a.jpg&&b.jpg". Afterwards the
     * save bar and the picture add and delete buttons are hidden, so the saved record can no
     * longer be edited here.
     */
    void saveData() {
        JucaiCalculatorHistory2 history = new JucaiCalculatorHistory2();
        String history_id = UUIDUtil.getUUIDStr();
        history.setHistory_id(history_id);
        history.setName(detail_title_view.getName());
        history.setCreate_time(temp_create_time);
        history.setTotal_count(temp_total_count);
        history.setTotal_volume(temp_total_volume);
        history.setTotal_price(temp_total_price);

        //保存图片列表
        List<String> pics = detail_pic_view.getPics();
        if (pics != null && pics.size() != 0) {
            String save_pics = null;
            for (String pic : pics) {
                // save_pics starts as null, so the first picture is taken as it is and each later
                // one is appended after the separator.
                if (TextUtils.isEmpty(save_pics)) {
                    save_pics = pic;
                } else {
                    save_pics += "&&" + pic;
                }
            }
            Log.d(TAG, "save_pics = " + save_pics);
            history.setSave_pics(save_pics);
        }

        List<ChuCaiLvYuanMuConfigView.YuanmuInfo> raw_list = yuanmu_config.getRaw_list();
        if (raw_list != null && raw_list.size() != 0) {
            for (ChuCaiLvYuanMuConfigView.YuanmuInfo yuanmuInfo : raw_list) {
                JucaiYuanliao jucaiYuanliao = new JucaiYuanliao();
                // The id is cleared so that the insert gets a new row key.
                jucaiYuanliao.setId(null);
                jucaiYuanliao.setHistory_id(history_id);
                jucaiYuanliao.setName(yuanmuInfo.getName());

                jucaiYuanliao.setCalculator_history_id(yuanmuInfo.getHistory_id());
                jucaiYuanliao.setTotal_volume(yuanmuInfo.getTotal_volume());
                // Type 0 marks logs taken from raw_list, and type 1 below marks entries from
                // return_list; both share the history id.
                jucaiYuanliao.setType(0);
                jucaiYuanliao.setPage_type(yuanmuInfo.getType());

                App.getDaoSession().getJucaiYuanliaoDao().insert(jucaiYuanliao);
            }
        }

        List<ChuCaiLvYuanMuConfigView.YuanmuInfo> return_list = yuanmu_config.getReturn_list();
        if (return_list != null && return_list.size() != 0) {
            for (ChuCaiLvYuanMuConfigView.YuanmuInfo yuanmuInfo : return_list) {
                JucaiYuanliao jucaiYuanliao = new JucaiYuanliao();
                jucaiYuanliao.setId(null);
                jucaiYuanliao.setHistory_id(history_id);
                jucaiYuanliao.setName(yuanmuInfo.getName());

                jucaiYuanliao.setCalculator_history_id(yuanmuInfo.getHistory_id());
                jucaiYuanliao.setTotal_volume(yuanmuInfo.getTotal_volume());
                jucaiYuanliao.setType(1);
                jucaiYuanliao.setPage_type(yuanmuInfo.getType());
                App.getDaoSession().getJucaiYuanliaoDao().insert(jucaiYuanliao);
            }
        }

        App.getDaoSession().getJucaiCalculatorHistory2Dao().insert(history);

        for (JucaiCalculatorHistoryDetail2 detail : temp_datas) {
            // Clearing the id lets these rows, which refreshDatas gathers again on every rebuild,
            // be inserted as new rows under this history id.
            detail.setId(null);
            detail.setHistory_id(history_id);
            App.getDaoSession().getJucaiCalculatorHistoryDetail2Dao().insert(detail);
        }

        detail_title_view.saveHistory(history_id);
        detail_cost_config.saveHistory(history_id);
        toastLong("保存成功");
        // Uses the same create time as the default name, so the default-title numbering moves on
        // only when a result is actually saved.
        TitleNoUtils.addDefJucaiTitle(temp_create_time);
        isSaved = true;
        ll_save.setVisibility(View.GONE);
        detail_pic_view.setAddButtonVisibility(View.GONE);
        detail_pic_view.setDeleteButtonVisibility(View.GONE);
    }

    /**
     * Set by the share menu entries and cleared in onResume after an ad has been triggered.
     */
    private boolean clickShare = false;

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdShow() {

    }

    @Override
    public void onAdDismiss() {
        // Closing any interstitial from the express provider leads to the history list, whether it
        // came from save, share or print.
        openHistory();
    }

    @Override
    public void onTeAdClicked() {

    }

    @Override
    public void onTeAdClosed() {
        // The TE provider's close has the same effect: it opens the history list and finishes this
        // screen.
        openHistory();
    }
}
