/*
 * Shows the app's settings screen and keeps each row's label in step with its stored value.
 * initView fills the labels and toggles from SystemConfig and the printer, diameter and update
 * helpers, and wires each toggle to write its new state back at once. onResume and the
 * UserInfoChangeEvent handler refresh the rows that other screens can change: the standard, the
 * login card and the theme. Click handlers either open a child activity or show a dialog whose
 * callback saves the choice and updates the matching label. A banner ad is created in initView
 * only when AdUtils allows it, and it is released in onDestroy.
 */
package com.bririvan.woodcalculator.activitys;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.activitys.calculator.EditAnmuSpecialPriceActivity;
import com.bririvan.woodcalculator.activitys.calculator.EditYuanMuDengjiActivity;
import com.bririvan.woodcalculator.activitys.calculator.limucaiji.LimuBiaozhunjiActivity;
import com.bririvan.woodcalculator.activitys.jucai.EditJuCaiDengjiActivity;
import com.bririvan.woodcalculator.activitys.jucai.EditJuCaiGuigeActivity;
import com.bririvan.woodcalculator.activitys.jucai.EditJuCaiPriceActivity;
import com.bririvan.woodcalculator.activitys.jucai.JuCaiCalculatorActivity;
import com.bririvan.woodcalculator.activitys.jucai2.JuCaiCalculatorActivity2;
import com.bririvan.woodcalculator.activitys.msg.MsgActivity;
import com.bririvan.woodcalculator.activitys.user.EditUserInfoActivity;
import com.bririvan.woodcalculator.activitys.user.PayForVipActivity;
import com.bririvan.woodcalculator.ad.tt.TTBannerAd;
import com.bririvan.woodcalculator.ad.utils.HuaweiAdUtils;
import com.bririvan.woodcalculator.base.BaseTitleActivity;
import com.bririvan.woodcalculator.bluetoothprint.utils.BluetoothPrinterUtils;
import com.bririvan.woodcalculator.cache.SystemConfig;
import com.bririvan.woodcalculator.event.UserInfoChangeEvent;
import com.bririvan.woodcalculator.util.AdUtils;
import com.bririvan.woodcalculator.util.COSUtils;
import com.bririvan.woodcalculator.util.DialogUtil;
import com.bririvan.woodcalculator.util.DiameterUtils;
import com.bririvan.woodcalculator.util.NewLoginUtils;
import com.bririvan.woodcalculator.util.PrinterUtils;
import com.bririvan.woodcalculator.util.ThemeManager;
import com.bririvan.woodcalculator.util.UpdateManager;
import com.bririvan.woodcalculator.util.biaozhun.BiaozhunUtils;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class SettingActivity extends BaseTitleActivity {
    private static final String TAG = "SettingActivity";

    @BindView(R.id.tv_checkupgrade)
    TextView tv_checkupgrade;
    @BindView(R.id.sb_assistant_voice)
    SwitchButton sb_assistant_voice;
    @BindView(R.id.sb_assistant_vibrate)
    SwitchButton sb_assistant_vibrate;
    @BindView(R.id.sb_use_baifenbi_price)
    SwitchButton sb_use_baifenbi_price;
    @BindView(R.id.checkbox_show_latest)
    CheckBox checkbox_show_latest;
    @BindView(R.id.checkbox1)
    CheckBox checkbox1;
    @BindView(R.id.tv_calculator_start)
    TextView tv_calculator_start;
    @BindView(R.id.tv_calculator_end)
    TextView tv_calculator_end;
    @BindView(R.id.tv_zongjiamolin)
    TextView tv_zongjiamolin;
    @BindView(R.id.tv_xiaoji_jinger)
    TextView tv_xiaoji_jinger;
    @BindView(R.id.tv_yuanmu_print_title)
    TextView tv_yuanmu_print_title;
    @BindView(R.id.tv_jucai_print_title)
    TextView tv_jucai_print_title;
    @BindView(R.id.tv_biaozhun)
    TextView tv_biaozhun;
    @BindView(R.id.tv_calculator_zhanbi)
    TextView tv_calculator_zhanbi;
    @BindView(R.id.ll_reward_video)
    LinearLayout ll_reward_video;
    @BindView(R.id.fl_ad_content)
    FrameLayout fl_ad_content;
    @BindView(R.id.tv_select_thme)
    TextView tv_select_thme;

    @BindView(R.id.iv_vip)
    ImageView iv_vip;
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.ll_change_thme)
    LinearLayout ll_change_thme;
    @BindView(R.id.tv_printer_driver)
    TextView tv_printer_driver;

    /**
     * Stays null when AdUtils.isShowAd() is false, which is why onDestroy checks it before
     * releasing it.
     */
    private TTBannerAd ttBannerAd;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        super.initView();

        // super.initView() runs first, so the bound views and tv_title are ready before anything
        // here uses them.
        setTitle(getResources().getString(R.string.setting));

        // Each tap on the title goes through onTitleClick, which counts taps for HuaweiAdUtils and
        // may show a one-time notice.
        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleClick();
            }
        });

        // The reward-video row is hidden while AdUtils reports this version as under review.
        // Otherwise it is shown, and tapping it runs showVideoAd.
        if (AdUtils.isThisVersionUnderReview()) {
            ll_reward_video.setVisibility(View.GONE);
        } else {
            ll_reward_video.setVisibility(View.VISIBLE);
        }


        // The banner is loaded into fl_ad_content only when ads are enabled. In that case
        // ttBannerAd keeps the instance so onDestroy can release it.
        if (AdUtils.isShowAd()) {
            ttBannerAd = new TTBannerAd(this, "947076509", fl_ad_content);
            ttBannerAd.loadBannerAd_600_90();
        }

        addImageButtonRight(R.drawable.wenhao_w, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SettingActivity.this, SettingHintActivity.class));
            }
        });

        // The listener is attached before initSwitchButton sets the stored state. So the initial
        // setChecked may call it and write the value it just read back to SystemConfig, which
        // leaves the setting unchanged.
        sb_assistant_vibrate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SystemConfig.setAssistantVibrate(isChecked);
            }
        });
        initSwitchButton(sb_assistant_vibrate, SystemConfig.isAssistantVibrate());

        sb_assistant_voice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SystemConfig.setAssistantVoice(isChecked);
            }
        });
        initSwitchButton(sb_assistant_voice, SystemConfig.isAssistantVoice());

        sb_use_baifenbi_price.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SystemConfig.setUseBaifenbiPrice(isChecked);
            }
        });
        initSwitchButton(sb_use_baifenbi_price, SystemConfig.useBaifenbiPrice());

        // The checked state is set before the listener is attached. Filling in the stored value
        // therefore neither writes it again nor marks settings as changed.
        checkbox1.setChecked(SystemConfig.isDiameterMustEven());
        checkbox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SystemConfig.setDiameterMustEven(isChecked);
                // Only this option also raises the settings-changed flag in SystemConfig.
                SystemConfig.setSettingsChanged(true);
            }
        });

        // Here too the state is set before the listener, so the first setChecked shows no warning
        // dialog.
        checkbox_show_latest.setChecked(SystemConfig.isLoadLatest());
        checkbox_show_latest.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SystemConfig.setLoadLatest(isChecked);
                // Unchecking saves false at once and then shows a warning about losing unsaved
                // calculator input. Only the "不设置了" button undoes it: it re-checks the box and
                // stores true again. Re-checking calls this listener with true, which saves true
                // and shows no dialog, so the dialog cannot open itself again.
                if (!isChecked) {
                    DialogUtil.showMsgDialog(SettingActivity.this, "取消此选项后使用材积计算器时将不再实时保存输入的数据，在意外退出输入页面、退出APP或者长时间不使用APP被系统回收时会导致数据丢失(辛苦填了大半天，手一滑，白干了)，请谨慎操作！！", "我要设置", null, "不设置了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            checkbox_show_latest.setEnabled(false);
                            checkbox_show_latest.setChecked(true);
                            SystemConfig.setLoadLatest(true);
                            checkbox_show_latest.setEnabled(true);

                        }
                    });
                }
            }
        });

        // The start and end diameters are numbers, so they are joined with "" to become text.
        // These two labels change later only through the callback in calculator_start.
        tv_calculator_start.setText("" + SystemConfig.getDefCalculatorStart());
        tv_calculator_end.setText("" + SystemConfig.getDefCalculatorEnd());

        tv_zongjiamolin.setText(SystemConfig.getZJJD());

        tv_xiaoji_jinger.setText(SystemConfig.getXJJD());

        // Shows the version as "V " followed by UpdateManager.VERSION_NAME.
        tv_checkupgrade.setText(String.format("V %s", UpdateManager.VERSION_NAME));

        tv_yuanmu_print_title.setText(BluetoothPrinterUtils.getYuanmuPrintTitle());

        tv_jucai_print_title.setText(BluetoothPrinterUtils.getJucaiPrintTitle());

        tv_printer_driver.setText(PrinterUtils.getSelectDriverName());
    }

    /**
     * Rebuilds the login card whenever a UserInfoChangeEvent is delivered, for example after a
     * login or a profile edit elsewhere.
     */
    @Subscribe
    public void onEvent(UserInfoChangeEvent event) {
        resetUserInfo();
    }

    /**
     * These rows can be changed by screens opened from here, such as ChooseBiaozhunActivity or the
     * login flow. Refreshing them on every resume makes the new value show when the user comes
     * back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshBiaozhun();
        resetUserInfo();
        tv_select_thme.setText(ThemeManager.getThemeName());
    }

    /**
     * Fills the profile card from NewLoginUtils. When logged in, it shows the nickname, the user
     * name line and, for VIP users only, the VIP badge. When logged out, it shows "点击登录", hides
     * the description and the badge, and shows the default avatar.
     */
    private void resetUserInfo() {
        if (NewLoginUtils.isLogin()) {
            // The default avatar is set before loadSignAvatar runs, so the image from an earlier
            // call is replaced and the default stays if the load sets nothing.
            iv_avatar.setImageResource(R.drawable.avatar_default);
            COSUtils.loadSignAvatar(this, NewLoginUtils.getUserHeadUrl(), iv_avatar);
            tv_name.setText(NewLoginUtils.getUserNickName());
            tv_desc.setText(String.format("用户名：%s", NewLoginUtils.getUserName()));
            tv_desc.setVisibility(View.VISIBLE);

            if (NewLoginUtils.isVip()) {
                iv_vip.setVisibility(View.VISIBLE);
            } else {
                iv_vip.setVisibility(View.GONE);
            }
        } else {
            iv_vip.setVisibility(View.GONE);
            tv_name.setText("点击登录");
            tv_desc.setVisibility(View.GONE);
            iv_avatar.setImageResource(R.drawable.avatar_default);
        }
    }

    public class Config {

        public String leaning_url;
    }


    /**
     * Offers three theme choices in the order follow-system, dark, light. The choice is saved and
     * shown, and then the app is relaunched so that the new theme is applied.
     */
    @OnClick(R.id.ll_change_thme)
    void ll_change_thme() {
        // The label text itself is what gets stored as the theme name.
        ArrayList<String> themes = new ArrayList<>();
        themes.add(ThemeManager.FOLLOW_SYSTEM);
        themes.add(ThemeManager.DARK);
        themes.add(ThemeManager.LIGHT);


        DialogUtil.createListSelectDialog(this, themes, new DialogUtil.ListSelectDialogCallBack() {
            @Override
            public void onItemClick(Dialog dialog, int position) {
                // The position maps back into the same list shown in the dialog. For example,
                // position 1 stores ThemeManager.DARK.
                String themeName = themes.get(position);

                ThemeManager.setThemeName(themeName);

                tv_select_thme.setText(themeName);

                // The dialog is dismissed before this activity finishes so that it does not
                // outlive it.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                // Relaunch the app so the new theme takes effect
                Intent mStartActivity = getPackageManager().getLaunchIntentForPackage(getPackageName());
                // FLAG_ACTIVITY_CLEAR_TASK clears the current task, so every screen is created
                // again under the new theme instead of being reused. finish() then closes this
                // screen.
                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(mStartActivity);
                finish();
            }
        }).show();


    }


    @OnClick(R.id.ll_msg_list)
    void showMsgList() {
        startActivity(new Intent(this, MsgActivity.class));
    }

    @OnClick(R.id.ll_limu_biaozhun)
    void startLimuBiaozhun() {
        startActivity(new Intent(this, LimuBiaozhunjiActivity.class));
    }

    @OnClick(R.id.ll_special_caiji_configs)
    void specialCaijiConfig() {
        startActivity(new Intent(this, SpecialCaijiConfigActivity.class));
    }

    /**
     * The notice that video-based ad removal is now unlocked appears only while HuaweiAdUtils
     * allows it and it has not yet been dismissed with "不再提示". Only that button marks it as shown,
     * so "取消" lets it appear again on a later tap.
     */
    void onTitleClick() {
        if (HuaweiAdUtils.enableShowWatchVideoForVip()) {
            if (!HuaweiAdUtils.isShowedClickMsgDialog()) {
                DialogUtil.showMsgDialog(this, "看视频免广告限制已解除！", "取消", null, "不再提示", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HuaweiAdUtils.setShowedClickMsgDialog();
                    }
                });
            }
        }
        // This runs after the check, so every title tap is counted, including taps that show the
        // notice.
        HuaweiAdUtils.addClickCount();
    }

    @OnClick(R.id.ll_reward_video)
    void showVideoAd() {
        HuaweiAdUtils.showRewardVideoAd(this);
    }

    @OnClick(R.id.ll_pay_for_vip)
    void ll_pay_for_vip() {
        startActivity(new Intent(this, PayForVipActivity.class));
    }

    /**
     * Both the profile card and the login row come here. A logged-in user goes to the profile
     * editor, which receives the user name as an extra. Anyone else gets the login flow with no
     * callback, and the card is refreshed later by onResume or the event handler.
     */
    @OnClick({R.id.ll_info, R.id.ll_login})
    void ll_info() {
        if (NewLoginUtils.isLogin()) {
            Intent intent = new Intent(this, EditUserInfoActivity.class);
            intent.putExtra(EditUserInfoActivity.USER_INFO_USER_NAME_EXTRA, NewLoginUtils.getUserName());
            startActivity(intent);
        } else {
            NewLoginUtils.showLogin(this, null);
        }
    }

    /**
     * Shows the name of the standard currently chosen in BiaozhunUtils. It is called from onResume
     * so that a choice made in ChooseBiaozhunActivity appears on return.
     */
    private void refreshBiaozhun() {
        tv_biaozhun.setText(BiaozhunUtils.getCurrentSelectBiaozhunName());
    }


    /**
     * 设置switchbutton不执行动画直接赋值
     *
     * @param button
     * @param isChecked
     */
    private void initSwitchButton(SwitchButton button, boolean isChecked) {
        // The current animation duration is saved and restored around setChecked. This way the
        // stored state appears without an animation, and later taps still animate as before.
        long duration = button.getAnimationDuration();
        button.setAnimationDuration(0);
        button.setChecked(isChecked);
        button.setAnimationDuration(duration);
    }


    @OnClick(R.id.ll_title_configs)
    void ll_title_configs() {
        startActivity(new Intent(this, TitleConfigsActivity.class));
    }

    @OnClick(R.id.ll_cost_configs)
    void ll_cost_configs() {
        startActivity(new Intent(this, CostConfigActivity.class));
    }

    /**
     * The label is updated only from the selection callback, so closing the picker without a
     * choice leaves it as it was.
     */
    @OnClick(R.id.ll_printer_driver)
    void ll_printer_driver() {
        PrinterUtils.showSelectDialog(this, new PrinterUtils.SelectCallBack() {
            @Override
            public void onSelect(String selectedDriverName) {
                tv_printer_driver.setText(selectedDriverName);
            }
        });
    }


    @OnClick(R.id.ll_yuanmu_print_title)
    void ll_yuanmu_print_title() {
        // The dialog starts with the current label text. On input, the label and the stored
        // original-timber print title are both set to the same text.
        DialogUtil.showInputTextDialog(this, "原木标题设置", "请输入原木标题设置",
                tv_yuanmu_print_title.getText().toString(),
                new DialogUtil.InputTextDialogCallBack() {
                    @Override
                    public void onInputed(String text) {
                        tv_yuanmu_print_title.setText(text);
                        BluetoothPrinterUtils.setYuanmuPrintTitle(text);
                    }
                });

    }

    @OnClick(R.id.ll_jucai_print_title)
    void ll_jucai_print_title() {
        // Works like the original-timber title above, but for the sawn-timber print title.
        DialogUtil.showInputTextDialog(this, "锯材标题设置", "请输入锯材标题设置",
                tv_jucai_print_title.getText().toString(),
                new DialogUtil.InputTextDialogCallBack() {
                    @Override
                    public void onInputed(String text) {
                        tv_jucai_print_title.setText(text);
                        BluetoothPrinterUtils.setJucaiPrintTitle(text);
                    }
                });

    }


    @OnClick(R.id.ll_biaozhun)
    void ll_biaozhun() {
        startActivity(new Intent(this, ChooseBiaozhunActivity.class));
    }

    @OnClick(R.id.ll_checkupgrade)
    void ll_checkupgrade() {
        startActivity(new Intent(this, VersionActivity.class));
    }

    /**
     * Holds the dialog that is currently shown so that the option click listener, created before
     * the dialog exists, can dismiss it. The field is read at click time and replaced on every
     * open.
     */
    AlertDialog xiaoji_moling_dialog;


    /**
     * Builds a two-option dialog from plain TextViews laid out vertically, each with dip2px(15)
     * padding. The tapped option's own text is what gets saved. For example, tapping the second
     * row stores SystemConfig.XIAOJI_JINDU_XS_NAME through setXJJD, and initView later shows that
     * same string directly.
     */
    @OnClick(R.id.ll_xiaoji_jinger)
    void ll_xiaoji_jinger() {
        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setPadding(dip2px(15), dip2px(15), dip2px(15), dip2px(15));

        View.OnClickListener optionClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The instanceof check makes sure that only the option TextViews, which share this
                // listener, are read as text.
                if (v instanceof TextView) {
                    TextView option = (TextView) v;

                    SystemConfig.setXJJD(option.getText().toString());

                    tv_xiaoji_jinger.setText(option.getText().toString());

                    if (xiaoji_moling_dialog != null && xiaoji_moling_dialog.isShowing()) {
                        xiaoji_moling_dialog.dismiss();
                    }
                }
            }
        };


        TextView tv1 = new TextView(this);
        tv1.setOnClickListener(optionClick);
        tv1.setPadding(dip2px(15), dip2px(15), dip2px(15), dip2px(15));
        tv1.setText(SystemConfig.XIAOJI_JINDU_DEF_NAME);
        ll.addView(tv1);

        TextView tv2 = new TextView(this);
        tv2.setOnClickListener(optionClick);
        tv2.setPadding(dip2px(15), dip2px(15), dip2px(15), dip2px(15));
        tv2.setText(SystemConfig.XIAOJI_JINDU_XS_NAME);
        ll.addView(tv2);


        xiaoji_moling_dialog = new AlertDialog.Builder(this)
                .setTitle(SystemConfig.XIAOJI_JINDU_DIALOG_TITLE).setView(ll)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        xiaoji_moling_dialog.show();
    }


    /**
     * Works like xiaoji_moling_dialog: it is kept so the option listener can dismiss the dialog
     * that is currently open.
     */
    AlertDialog zongjia_moling_dialog;

    @OnClick(R.id.ll_zongjia_moling)
    void ll_zongjia_moling() {
        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setPadding(dip2px(15), dip2px(15), dip2px(15), dip2px(15));

        View.OnClickListener optionClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v instanceof TextView) {
                    TextView option = (TextView) v;

                    SystemConfig.setZJJD(option.getText().toString());

                    tv_zongjiamolin.setText(option.getText().toString());

                    // The null check covers a tap arriving before the field has been assigned. The
                    // isShowing check avoids dismissing a dialog that is already closed.
                    if (zongjia_moling_dialog != null && zongjia_moling_dialog.isShowing()) {
                        zongjia_moling_dialog.dismiss();
                    }
                }
            }
        };


        TextView tv1 = new TextView(this);
        tv1.setOnClickListener(optionClick);
        tv1.setPadding(dip2px(15), dip2px(15), dip2px(15), dip2px(15));
        tv1.setText(SystemConfig.ZONGJIA_JINDU_DEF_NAME);
        ll.addView(tv1);

        TextView tv2 = new TextView(this);
        tv2.setOnClickListener(optionClick);
        tv2.setPadding(dip2px(15), dip2px(15), dip2px(15), dip2px(15));
        tv2.setText(SystemConfig.ZONGJIA_JINDU_XS_NAME);
        ll.addView(tv2);

        TextView tv3 = new TextView(this);
        tv3.setOnClickListener(optionClick);
        tv3.setPadding(dip2px(15), dip2px(15), dip2px(15), dip2px(15));
        tv3.setText(SystemConfig.ZONGJIA_JINDU_GW_NAME);
        ll.addView(tv3);

        TextView tv4 = new TextView(this);
        tv4.setOnClickListener(optionClick);
        tv4.setPadding(dip2px(15), dip2px(15), dip2px(15), dip2px(15));
        tv4.setText(SystemConfig.ZONGJIA_JINDU_SW_NAME);
        ll.addView(tv4);


        zongjia_moling_dialog = new AlertDialog.Builder(this)
                .setTitle(SystemConfig.ZONGJIA_JINDU_DIALOG_TITLE).setView(ll)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        zongjia_moling_dialog.show();

    }

    @OnClick(R.id.ll_calculator_zhanbi)
    void ll_calculator_zhanbi() {
        startActivity(new Intent(this, ZhanbiConfActivity.class));
    }

    @OnClick(R.id.ll_input_teshu_price)
    void ll_input_teshu_price() {
        startActivity(new Intent(this, EditAnmuSpecialPriceActivity.class));
    }

    @OnClick(R.id.ll_leaning)
    void ll_leaning() {
        startActivity(new Intent(this, BannerLeaningActivity.class));
    }

    @OnClick(R.id.ll_jucai)
    void ll_jucai() {
        startActivity(new Intent(this, JuCaiCalculatorActivity.class));
    }

    @OnClick(R.id.ll_jucai2)
    void ll_jucai2() {
        startActivity(new Intent(this, JuCaiCalculatorActivity2.class));// 锯材计算器2
    }

    @OnClick(R.id.ll_yuanmu_price)
    void ll_yuanmu_price() {
        startActivity(new Intent(this, AddPriceActivity.class));
    }

    @OnClick(R.id.ll_jucai_price)
    void ll_jucai_price() {
        startActivity(new Intent(this, EditJuCaiPriceActivity.class));
    }

    @OnClick(R.id.ll_yuanmu_dengji)
    void ll_yuanmu_dengji() {

        startActivity(new Intent(this, EditYuanMuDengjiActivity.class));
    }

    @OnClick(R.id.ll_jucai_dengji)
    void ll_jucai_dengji() {
        startActivity(new Intent(this, EditJuCaiDengjiActivity.class));
    }

    @OnClick(R.id.ll_jucai_guige)
    void ll_jucai_guige() {
        startActivity(new Intent(this, EditJuCaiGuigeActivity.class));
    }

    @OnClick(R.id.ll_tree_type)
    void ll_tree_type() {
        startActivity(new Intent(this, TreeTypeSettingActivity.class));
    }

    @OnClick(R.id.ll_length)
    void ll_length() {
        startActivity(new Intent(this, LengthSettingActivity.class));
    }

    @OnClick(R.id.ll_diameter)
    void ll_diameter() {
        startActivity(new Intent(this, DiameterSettingActivity.class));
    }

    @OnClick(R.id.ll_about)
    void ll_about() {
        startActivity(new Intent(this, AboutActivity.class));
    }

    @OnClick(R.id.ll_feedback)
    void ll_feedback() {
        startActivity(new Intent(this, FeedbackActivity.class));
    }

    @OnClick(R.id.ll_privacy_setting)
    void ll_privacy_setting() {
        startActivity(new Intent(this, PrivacySettingActivity.class));
    }

    @OnClick(R.id.ll_caiji)
    void ll_caiji() {
        startActivity(new Intent(this, VolumeChartActivity.class));
    }

    @OnClick(R.id.ll_output_history)
    void ll_output_history() {
        startActivity(new Intent(this, OutputExcelHistoryActivity.class));
    }

    /**
     * The start row and the end row both open the same range dialog. Its callback gets both bounds
     * and rewrites both labels. For example, a choice of 10 and 40 shows "10" and "40".
     */
    @OnClick({R.id.ll_calculator_start, R.id.ll_calculator_end})
    void calculator_start() {
        DiameterUtils.showSetDefDiameterRange(this, new DiameterUtils.AddAddDiameterRangeCallBack() {
            @Override
            public void onAdded(int start, int end) {
                tv_calculator_start.setText("" + start);
                tv_calculator_end.setText("" + end);
            }
        });
    }

    /**
     * The banner is released only if it was created in initView. When ads are off, the field is
     * null and nothing is released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ttBannerAd != null) {
            ttBannerAd.onDestroy();
        }
    }
}
