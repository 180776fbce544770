/*
 * Connects a SettingActivity instance to the views in its window, and later disconnects it. The
 * constructor looks up each required view by id and stores typed references in the activity's
 * fields. It also attaches debouncing click listeners that forward taps to activity methods, and
 * it keeps every view that got a listener in this object's own fields. unbind() reverses both
 * steps, nulling the activity's fields and removing each listener, and may run only once. The
 * constructor must run after the activity's content view is set, because a missing view makes the
 * lookup throw.
 */
package com.bririvan.woodcalculator.activitys;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririvan.woodcalculator.R;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Implements Unbinder so the holder can release every binding through the single unbind() call.
 */
public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind() sets it to null, which is how a second unbind() call is
     * detected.
     */
    private SettingActivity target;

    /**
     * Each of these fields keeps one view that got a click listener, so unbind() can remove that
     * listener. Views bound only as activity fields, such as tv_name, have no entry here, because
     * nulling the activity's field is enough for them. Rows that only call a method still get an
     * entry even though the activity has no field for them.
     */
    private View view7f08020e;
    private View view7f08052a;
    private View view7f08054e;
    private View view7f080511;
    private View view7f08053a;
    private View view7f080537;
    private View view7f080554;
    private View view7f080543;
    private View view7f08055a;
    private View view7f080518;
    private View view7f080547;
    private View view7f080574;
    private View view7f080534;
    private View view7f080505;
    private View view7f080514;
    private View view7f080570;
    private View view7f080576;
    private View view7f080510;
    private View view7f08052b;
    private View view7f080535;
    private View view7f08052f;
    private View view7f080530;
    private View view7f080573;
    private View view7f080533;
    private View view7f080572;
    private View view7f080531;
    private View view7f080532;
    private View view7f08055f;
    private View view7f080536;
    private View view7f08051c;
    private View view7f0804fe;
    private View view7f080520;
    private View view7f080548;
    private View view7f08050d;
    private View view7f080541;
    private View view7f08050f;
    private View view7f08050e;

    /**
     * Binds against the window's decor view, so views are searched across the whole window. The
     * activity must already have called setContentView, or the required lookups below fail.
     */
    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Does all binding eagerly in one pass. An id that cannot be found, or a view of the wrong
     * class, throws at once with the quoted description in the message, so the layout and these
     * ids must stay in step.
     */
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        // Reused scratch variable. It holds the most recently looked-up clickable view while that
        // view is cast, stored and given a listener.
        View view;
        // Plain field bindings: each view is found and cast in one step, with no listener and no
        // entry in this object's view fields.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        // The avatar is both a field and a click target. The same view object is cast for the
        // activity field and then reused for the listener.
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar' and method 'll_info'");
        target.iv_avatar = Utils.castView(view, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
        // Stored so unbind() can detach the listener; the activity's iv_avatar field is nulled
        // separately.
        view7f08020e = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier accepted
        // click is still pending, so a rapid double tap does not run the handler twice. The
        // anonymous class captures the final target parameter, which is why unbind() must remove
        // it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is ignored, so the handler cannot tell which view fired. That is what lets
                // the avatar and the ll_info row below share the one ll_info() method.
                target.ll_info();
            }
        });
        target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
        // Same handler as the avatar above. This row is also written to the activity's ll_info
        // field.
        view = Utils.findRequiredView(source, R.id.ll_info, "field 'll_info' and method 'll_info'");
        target.ll_info = Utils.castView(view, R.id.ll_info, "field 'll_info'", LinearLayout.class);
        view7f08052a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_info();
            }
        });
        // No listener is attached to these switches and checkboxes here. State changes on them
        // reach the activity only through whatever listeners it sets on these fields itself.
        target.sb_assistant_vibrate = Utils.findRequiredViewAsType(source, R.id.sb_assistant_vibrate, "field 'sb_assistant_vibrate'", SwitchButton.class);
        target.sb_assistant_voice = Utils.findRequiredViewAsType(source, R.id.sb_assistant_voice, "field 'sb_assistant_voice'", SwitchButton.class);
        target.tv_calculator_start = Utils.findRequiredViewAsType(source, R.id.tv_calculator_start, "field 'tv_calculator_start'", TextView.class);
        target.tv_calculator_end = Utils.findRequiredViewAsType(source, R.id.tv_calculator_end, "field 'tv_calculator_end'", TextView.class);
        target.tv_zongjiamolin = Utils.findRequiredViewAsType(source, R.id.tv_zongjiamolin, "field 'tv_zongjiamolin'", TextView.class);
        target.tv_calculator_zhanbi = Utils.findRequiredViewAsType(source, R.id.tv_calculator_zhanbi, "field 'tv_calculator_zhanbi'", TextView.class);
        target.tv_xiaoji_jinger = Utils.findRequiredViewAsType(source, R.id.tv_xiaoji_jinger, "field 'tv_xiaoji_jinger'", TextView.class);
        target.tv_checkupgrade = Utils.findRequiredViewAsType(source, R.id.tv_checkupgrade, "field 'tv_checkupgrade'", TextView.class);
        target.tv_biaozhun = Utils.findRequiredViewAsType(source, R.id.tv_biaozhun, "field 'tv_biaozhun'", TextView.class);
        target.checkbox1 = Utils.findRequiredViewAsType(source, R.id.checkbox1, "field 'checkbox1'", CheckBox.class);
        target.checkbox_show_latest = Utils.findRequiredViewAsType(source, R.id.checkbox_show_latest, "field 'checkbox_show_latest'", CheckBox.class);
        target.tv_printer_driver = Utils.findRequiredViewAsType(source, R.id.tv_printer_driver, "field 'tv_printer_driver'", TextView.class);
        target.tv_yuanmu_print_title = Utils.findRequiredViewAsType(source, R.id.tv_yuanmu_print_title, "field 'tv_yuanmu_print_title'", TextView.class);
        target.tv_jucai_print_title = Utils.findRequiredViewAsType(source, R.id.tv_jucai_print_title, "field 'tv_jucai_print_title'", TextView.class);
        target.sb_use_baifenbi_price = Utils.findRequiredViewAsType(source, R.id.sb_use_baifenbi_price, "field 'sb_use_baifenbi_price'", SwitchButton.class);
        // Bound both as a field and as a click target that calls showVideoAd(). fl_ad_content,
        // bound next, is a separate field with no listener.
        view = Utils.findRequiredView(source, R.id.ll_reward_video, "field 'll_reward_video' and method 'showVideoAd'");
        target.ll_reward_video = Utils.castView(view, R.id.ll_reward_video, "field 'll_reward_video'", LinearLayout.class);
        view7f08054e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showVideoAd();
            }
        });
        target.fl_ad_content = Utils.findRequiredViewAsType(source, R.id.fl_ad_content, "field 'fl_ad_content'", FrameLayout.class);
        // The theme row and its tv_select_thme label are bound separately. Only the row receives
        // clicks; the label is just a field.
        view = Utils.findRequiredView(source, R.id.ll_change_thme, "field 'll_change_thme' and method 'll_change_thme'");
        target.ll_change_thme = Utils.castView(view, R.id.ll_change_thme, "field 'll_change_thme'", LinearLayout.class);
        view7f080511 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_change_thme();
            }
        });
        target.tv_select_thme = Utils.findRequiredViewAsType(source, R.id.tv_select_thme, "field 'tv_select_thme'", TextView.class);
        // From here on, each row is bound only for its click. The view is found but never cast or
        // written into the activity, so the matching view field is the only reference this object
        // keeps to it.
        view = Utils.findRequiredView(source, R.id.ll_msg_list, "method 'showMsgList'");
        view7f08053a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showMsgList();
            }
        });
        // The description string names the handler, so a missing ll_limu_biaozhun view reports
        // which method could not be wired.
        view = Utils.findRequiredView(source, R.id.ll_limu_biaozhun, "method 'startLimuBiaozhun'");
        view7f080537 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startLimuBiaozhun();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_special_caiji_config, "method 'specialCaijiConfig'");
        view7f080554 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.specialCaijiConfig();
            }
        });
        // From this row through ll_output_history, each binding follows the same pattern: look up
        // the view, remember it in its view field, and attach a listener that calls the activity
        // method with the same name as the id.
        view = Utils.findRequiredView(source, R.id.ll_pay_for_vip, "method 'll_pay_for_vip'");
        view7f080543 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_pay_for_vip();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_title_configs, "method 'll_title_configs'");
        view7f08055a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_title_configs();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_cost_configs, "method 'll_cost_configs'");
        view7f080518 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_cost_configs();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_printer_driver, "method 'll_printer_driver'");
        view7f080547 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_printer_driver();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yuanmu_print_title, "method 'll_yuanmu_print_title'");
        view7f080574 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_yuanmu_print_title();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_jucai_print_title, "method 'll_jucai_print_title'");
        view7f080534 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_jucai_print_title();
            }
        });
        // ll_biaozhun handles the taps, while tv_biaozhun, bound earlier as a field, is the text
        // the activity can update. Several other rows use the same split, such as
        // ll_printer_driver with tv_printer_driver.
        view = Utils.findRequiredView(source, R.id.ll_biaozhun, "method 'll_biaozhun'");
        view7f080505 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_biaozhun();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_checkupgrade, "method 'll_checkupgrade'");
        view7f080514 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_checkupgrade();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xiaoji_jinger, "method 'll_xiaoji_jinger'");
        view7f080570 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_xiaoji_jinger();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zongjia_moling, "method 'll_zongjia_moling'");
        view7f080576 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_zongjia_moling();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_calculator_zhanbi, "method 'll_calculator_zhanbi'");
        view7f080510 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_calculator_zhanbi();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_input_teshu_price, "method 'll_input_teshu_price'");
        view7f08052b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_input_teshu_price();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_leaning, "method 'll_leaning'");
        view7f080535 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_leaning();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_jucai, "method 'll_jucai'");
        view7f08052f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_jucai();
            }
        });
        // ll_jucai and ll_jucai2 are distinct views with distinct handlers, despite their similar
        // ids.
        view = Utils.findRequiredView(source, R.id.ll_jucai2, "method 'll_jucai2'");
        view7f080530 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_jucai2();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yuanmu_price, "method 'll_yuanmu_price'");
        view7f080573 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_yuanmu_price();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_jucai_price, "method 'll_jucai_price'");
        view7f080533 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_jucai_price();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yuanmu_dengji, "method 'll_yuanmu_dengji'");
        view7f080572 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_yuanmu_dengji();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_jucai_dengji, "method 'll_jucai_dengji'");
        view7f080531 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_jucai_dengji();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_jucai_guige, "method 'll_jucai_guige'");
        view7f080532 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_jucai_guige();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tree_type, "method 'll_tree_type'");
        view7f08055f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_tree_type();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_length, "method 'll_length'");
        view7f080536 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_length();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_diameter, "method 'll_diameter'");
        view7f08051c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_diameter();
            }
        });
        // ll_about, ll_feedback and ll_privacy_setting are click-only rows. Their views are
        // reachable only through the view fields, not through the activity.
        view = Utils.findRequiredView(source, R.id.ll_about, "method 'll_about'");
        view7f0804fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_about();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'll_feedback'");
        view7f080520 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_feedback();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_privacy_setting, "method 'll_privacy_setting'");
        view7f080548 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_privacy_setting();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_caiji, "method 'll_caiji'");
        view7f08050d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_caiji();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_output_history, "method 'll_output_history'");
        view7f080541 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_output_history();
            }
        });
        // Only this row is clickable; the tv_calculator_start label bound earlier is a plain
        // field.
        view = Utils.findRequiredView(source, R.id.ll_calculator_start, "method 'calculator_start'");
        view7f08050f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.calculator_start();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_calculator_end, "method 'calculator_start'");
        view7f08050e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.calculator_start();
            }
        });
    }

    /**
     * Releases everything bound in the constructor. A second call throws IllegalStateException, so
     * callers must invoke it exactly once.
     */
    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A null target means unbind() has already run, because the constructor always sets it.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the rest, so that this object no longer keeps the activity reachable and
        // a repeat call fails the check above.
        this.target = null;

        // Nulls only the activity fields written in the constructor. Rows bound just for clicks
        // have no activity field to clear.
        target.tv_name = null;
        target.tv_desc = null;
        target.iv_avatar = null;
        target.iv_vip = null;
        target.ll_info = null;
        target.sb_assistant_vibrate = null;
        target.sb_assistant_voice = null;
        target.tv_calculator_start = null;
        target.tv_calculator_end = null;
        target.tv_zongjiamolin = null;
        target.tv_calculator_zhanbi = null;
        target.tv_xiaoji_jinger = null;
        target.tv_checkupgrade = null;
        target.tv_biaozhun = null;
        target.checkbox1 = null;
        target.checkbox_show_latest = null;
        target.tv_printer_driver = null;
        target.tv_yuanmu_print_title = null;
        target.tv_jucai_print_title = null;
        target.sb_use_baifenbi_price = null;
        target.ll_reward_video = null;
        target.fl_ad_content = null;
        target.ll_change_thme = null;
        target.tv_select_thme = null;

        // Each listener is removed before its field is nulled. The listener holds the activity, so
        // a view that outlived this binding would otherwise keep the activity alive. The order
        // follows the binding order in the constructor, but nothing depends on it.
        view7f08020e.setOnClickListener(null);
        view7f08020e = null;
        view7f08052a.setOnClickListener(null);
        view7f08052a = null;
        view7f08054e.setOnClickListener(null);
        view7f08054e = null;
        view7f080511.setOnClickListener(null);
        view7f080511 = null;
        view7f08053a.setOnClickListener(null);
        view7f08053a = null;
        view7f080537.setOnClickListener(null);
        view7f080537 = null;
        view7f080554.setOnClickListener(null);
        view7f080554 = null;
        view7f080543.setOnClickListener(null);
        view7f080543 = null;
        view7f08055a.setOnClickListener(null);
        view7f08055a = null;
        view7f080518.setOnClickListener(null);
        view7f080518 = null;
        view7f080547.setOnClickListener(null);
        view7f080547 = null;
        view7f080574.setOnClickListener(null);
        view7f080574 = null;
        view7f080534.setOnClickListener(null);
        view7f080534 = null;
        view7f080505.setOnClickListener(null);
        view7f080505 = null;
        view7f080514.setOnClickListener(null);
        view7f080514 = null;
        view7f080570.setOnClickListener(null);
        view7f080570 = null;
        view7f080576.setOnClickListener(null);
        view7f080576 = null;
        view7f080510.setOnClickListener(null);
        view7f080510 = null;
        view7f08052b.setOnClickListener(null);
        view7f08052b = null;
        view7f080535.setOnClickListener(null);
        view7f080535 = null;
        view7f08052f.setOnClickListener(null);
        view7f08052f = null;
        view7f080530.setOnClickListener(null);
        view7f080530 = null;
        view7f080573.setOnClickListener(null);
        view7f080573 = null;
        view7f080533.setOnClickListener(null);
        view7f080533 = null;
        view7f080572.setOnClickListener(null);
        view7f080572 = null;
        view7f080531.setOnClickListener(null);
        view7f080531 = null;
        view7f080532.setOnClickListener(null);
        view7f080532 = null;
        view7f08055f.setOnClickListener(null);
        view7f08055f = null;
        view7f080536.setOnClickListener(null);
        view7f080536 = null;
        view7f08051c.setOnClickListener(null);
        view7f08051c = null;
        view7f0804fe.setOnClickListener(null);
        view7f0804fe = null;
        view7f080520.setOnClickListener(null);
        view7f080520 = null;
        view7f080548.setOnClickListener(null);
        view7f080548 = null;
        view7f08050d.setOnClickListener(null);
        view7f08050d = null;
        view7f080541.setOnClickListener(null);
        view7f080541 = null;
        view7f08050f.setOnClickListener(null);
        view7f08050f = null;
        // This is the last of the 37 listener removals, one for each view field. After it, no view
        // refers back to the activity through a listener set by this class.
        view7f08050e.setOnClickListener(null);
        view7f08050e = null;
    }
}
