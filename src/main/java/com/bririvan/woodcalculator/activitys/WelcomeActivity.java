/*
 * Startup screen that applies the theme, records a visitor, and then runs auto-login followed by
 * an ad configuration refresh. Once both finish, the user agreement dialog appears if it has not
 * been accepted before. After acceptance the app is initialised and the ad SDK is started: success
 * goes to the splash ad, failure goes to the main screen. A six-second timer sends the user to the
 * main screen if the SDK reports neither result in time. Back and Home key events are consumed,
 * and onDestroy removes every pending runnable from the handler.
 */
package com.bririvan.woodcalculator.activitys;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import com.bririvan.woodcalculator.App;
import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.ad.toutiao.TTAdManagerHolder;
import com.bririvan.woodcalculator.base.BaseActivity;
import com.bririvan.woodcalculator.dialog.YongHuXieYiDialog;
import com.bririvan.woodcalculator.util.AdUtils;
import com.bririvan.woodcalculator.util.NewLoginUtils;
import com.bririvan.woodcalculator.util.SpTools;
import com.bririvan.woodcalculator.util.ThemeManager;
import com.bririvan.woodcalculator.util.TongjiUtils;

public class WelcomeActivity extends BaseActivity {

    /**
     * The preference key that stores whether the agreement was accepted. The default is false, so
     * a new key value would show the dialog again to every user.
     */
    private static final String IS_ACCEPT_XIEYI = "home_is_accept_xieyi5";
    private static final String IS_CHECK_PERMISSION_COUNT = "check_permission_count";

    private static final long DELAY_TIME = 1000;
    /**
     * 6000 ms fallback, measured from the moment jumpThread starts the ad SDK.
     */
    private static final long FINAL_JUMP_DELAY_TIME = 1000 * 6;

    private Handler handler = new Handler();

    private Runnable finalJumpThread = new Runnable() {
        @Override
        public void run() {
            AdUtils.jumpToMain(WelcomeActivity.this);
        }
    };

    private Runnable jumpThread = new Runnable() {
        @Override
        public void run() {
            // The fallback is posted before the SDK starts, and each SDK callback removes it
            // before jumping, so a timely answer leads to one navigation.
            handler.postDelayed(finalJumpThread, FINAL_JUMP_DELAY_TIME);
            TTAdManagerHolder.start(new TTAdManagerHolder.StartCallBack() {
                @Override
                public void success() {
                    handler.removeCallbacks(finalJumpThread);
                    AdUtils.jumpSplash(WelcomeActivity.this);
                }

                @Override
                public void fail() {
                    handler.removeCallbacks(finalJumpThread);
                    AdUtils.jumpToMain(WelcomeActivity.this);
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ThemeManager.initTheme();
        setContentView(R.layout.activity_welcome);
        TongjiUtils.addVisitor();

        // Each step runs inside the previous step's done callback, so the agreement check waits
        // for both login and ad configuration.
        NewLoginUtils.autoLogin(new NewLoginUtils.AutoLoginCallBack() {
            @Override
            public void done() {
                AdUtils.refreshAdConfig(new AdUtils.RefreshAdConfigCallBack() {
                    @Override
                    public void done() {
                        showMianZeXieyi_1();
                    }
                });
            }
        });
    }

    private void showMianZeXieyi_1() {
        if (!SpTools.getBoolean(IS_ACCEPT_XIEYI, false)) {
            YongHuXieYiDialog dialog = new YongHuXieYiDialog(WelcomeActivity.this);
            dialog.setClickCallBack(new YongHuXieYiDialog.CallBack() {
                @Override
                public void onAgree() {
                    // App.initApp runs only after agreement, either here or on later launches
                    // where the flag is already set.
                    App.initApp();
                    SpTools.setBoolean(IS_ACCEPT_XIEYI, true);
                    // Right after agreeing, the ad flow starts with no delay. Launches where the
                    // agreement was accepted earlier wait DELAY_TIME first.
                    afterXieyiJump();
                }

                @Override
                public void onDisagree() {
                    // Declining closes the screen without initialising the app or navigating
                    // anywhere.
                    finish();
                }
            });
            dialog.show();
        } else {
            App.initApp();
            afterXieyiJumpDelayed();
        }
    }

    private void afterXieyiJumpDelayed() {
        handler.postDelayed(jumpThread, DELAY_TIME);
    }

    private void afterXieyiJump() {
        handler.post(jumpThread);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(jumpThread);
        handler.removeCallbacks(finalJumpThread);
        // Passing null clears every callback and message posted to this handler, including both
        // runnables removed above.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for Back and Home consumes those key events, so the back key cannot close
        // the startup screen while it is waiting.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
            case KeyEvent.KEYCODE_HOME:
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
