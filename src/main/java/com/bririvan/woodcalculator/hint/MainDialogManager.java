/*
 * Runs the main screen's start-up sequence in a fixed order. First comes a calculator hint chosen
 * by type_name, then an auto-update check through UpdateManager, then possibly an ad. Each step is
 * started only from the previous step's completion callback, so a hint that never reaches onFinish
 * stops the rest. showHelp replays the same hint without the shown-once check and with no
 * callback, so no update or ad step follows it.
 */
package com.bririvan.woodcalculator.hint;

import android.view.View;

import com.bririvan.woodcalculator.ad.tt.ExpressHalfInteractionAd;
import com.bririvan.woodcalculator.base.BaseActivity;
import com.bririvan.woodcalculator.hint.base.BaseHint;
import com.bririvan.woodcalculator.util.AdUtils;
import com.bririvan.woodcalculator.util.DialogUtil;
import com.bririvan.woodcalculator.util.UpdateManager;

public class MainDialogManager {

    private static final String IS_SHOW_CALCULATOR_HINT_KEY = "is_show_calculator_hint_key";
    private final BaseActivity activity;
    private final View hint_anchor;
    private final String type_name;
    /**
     * Holds the most recently created ad; each showMainAd call with ads enabled replaces it.
     */
    private ExpressHalfInteractionAd expressHalfInteractionAd;

    public MainDialogManager(BaseActivity activity, View hint_anchor, String type_name) {
        this.activity = activity;
        this.hint_anchor = hint_anchor;
        this.type_name = type_name;
    }

    public void start() {
        // check is true, so each hint appears only the first time. When a hint was already shown,
        // it calls onFinish synchronously, and showAutoUpdate follows at once.
        showMainHint(true, new MainHitCallBack() {
            @Override
            public void done() {
                showAutoUpdate();
            }
        });
    }

    private void showMainHint(boolean check, final MainHitCallBack callBack) {
        // The constant goes first in each equals, so a null type_name matches no branch and falls
        // through to the else branch.
        if ("MULTIL".equals(type_name)) {
            MultiLengthCalculatorHint hint = new MultiLengthCalculatorHint(activity, hint_anchor);
            hint.setHintListener(new BaseHint.HintListener() {
                @Override
                public void onFinish() {
                    if (callBack != null) {
                        callBack.done();
                    }
                }
            });
            // MULTIL and SINGLE replay through showHint, while GRID, KEYBOARD and NEWMULTIL use
            // showHintWithOutCheck. The method names differ per hint class.
            if (check) {
                hint.checkAndShowHint();
            } else {
                hint.showHint();
            }
        } else if ("SINGLE".equals(type_name)) {
            MainCalculatorHint hint = new MainCalculatorHint(activity, hint_anchor);
            hint.setHintListener(new BaseHint.HintListener() {
                @Override
                public void onFinish() {
                    if (callBack != null) {
                        callBack.done();
                    }
                }
            });
            if (check) {
                hint.checkAndShowHint();
            } else {
                hint.showHint();
            }
        } else if ("GRID".equals(type_name)) {
            GridCaculatorHint hint = new GridCaculatorHint(activity, hint_anchor);
            hint.setHintListener(new BaseHint.HintListener() {
                @Override
                public void onFinish() {
                    if (callBack != null) {
                        callBack.done();
                    }
                }
            });
            if (check) {
                hint.checkAndShowHint();
            } else {
                hint.showHintWithOutCheck();
            }
        } else if ("KEYBOARD".equals(type_name)) {
            KeyboardCaculatorHint hint = new KeyboardCaculatorHint(activity, hint_anchor);
            hint.setHintListener(new BaseHint.HintListener() {
                @Override
                public void onFinish() {
                    if (callBack != null) {
                        callBack.done();
                    }
                }
            });
            if (check) {
                hint.checkAndShowHint();
            } else {
                hint.showHintWithOutCheck();
            }
        } else if ("NEWMULTIL".equals(type_name)) {
            NewCaculatorHint hint = new NewCaculatorHint(activity, hint_anchor);
            hint.setHintListener(new BaseHint.HintListener() {
                @Override
                public void onFinish() {
                    if (callBack != null) {
                        callBack.done();
                    }
                }
            });
            if (check) {
                hint.checkAndShowHint();
            } else {
                hint.showHintWithOutCheck();
            }
        } else {
            // No hint exists for this type, so the chain continues at once. When showHelp passes a
            // null callBack, nothing happens.
            if (callBack != null) {
                callBack.done();
            }
        }
    }

    private void showAutoUpdate() {
        // The ad step runs only when UpdateManager calls onFinish.
        UpdateManager.autoUpdate(activity, new UpdateManager.DialogCallBack() {
            @Override
            public void onFinish() {
                checkAndShowMainAd();
            }
        });
    }

    public void checkAndShowMainAd() {
        // With ads off, nothing is shown. Otherwise needShowAdHintDialog decides whether a message
        // dialog comes first, and the ad waits for that dialog's done.
        if (AdUtils.isShowAd()) {
            if (AdUtils.needShowAdHintDialog()) {
                DialogUtil.showAdHintMsgDialog(activity, new DialogUtil.AdMsgDialogCallback() {
                    @Override
                    public void done() {
                        showMainAd();
                    }
                });
            } else {
                showMainAd();
            }
        }
    }

    public void showHelp() {
        showMainHint(false, null);
    }


    private void showMainAd() {
        // isShowAd is read again here. When it is false at this point, the
        // AdUtils.checkCreateMainInteractionAd path runs instead.
        if (AdUtils.isShowAd()) {
            expressHalfInteractionAd = new ExpressHalfInteractionAd(activity, "YOUR_AD_SLOT_ID");
            expressHalfInteractionAd.loadAdAndShow();
        } else {
            AdUtils.checkCreateMainInteractionAd(activity);
        }
    }

    /**
     * Completion signal that showMainHint passes on from each hint's HintListener.onFinish.
     */
    public interface MainHitCallBack {
        void done();
    }
}
