/*
 * Lets a user earn VIP time by watching a reward video ad, with a daily limit of MAX_COUNT views
 * that the server counts. Tapping the watch button needs a login first; after that an ad is loaded
 * and shown once cached. When the ad shows, a new watch_video_uuid is sent to the server. When the
 * reward arrives, the same uuid is sent again to claim it. A claim then shows a success dialog,
 * refreshes the VIP status and reloads the remaining count. The shared uuid field ties the two
 * requests together, so the show event has to come before the reward event. updateWatchCount runs
 * when the screen opens and after each claim, and sets both the button state and the labels.
 */
package com.bririvan.woodcalculator.activitys;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bririvan.chen.okhttputils.OkHttpUtils;
import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.activitys.user.PayForVipActivity;
import com.bririvan.woodcalculator.ad.tt.RewardVideoAd;
import com.bririvan.woodcalculator.base.BaseTitleActivity;
import com.bririvan.woodcalculator.http.HttpError;
import com.bririvan.woodcalculator.http.callback.ObjCallBack;
import com.bririvan.woodcalculator.http.entry.FcUserInfo;
import com.bririvan.woodcalculator.http.entry.WatchVideoForVipCountInfo;
import com.bririvan.woodcalculator.util.DateUtil;
import com.bririvan.woodcalculator.util.DialogUtil;
import com.bririvan.woodcalculator.util.MD5Utils;
import com.bririvan.woodcalculator.util.NewLoginUtils;
import com.bririvan.woodcalculator.util.UUIDUtil;
import com.bririvan.woodcalculator.util.aes.AES;

public class WatchVideoForVipActivity extends BaseTitleActivity {

    /**
     * Daily view limit. The remaining count is MAX_COUNT minus the server's count of today's
     * views, and it never goes below zero.
     */
    private static final int MAX_COUNT = 10;

    private RewardVideoAd videoAd;

    /**
     * Set by uploadWatchVideoForVip when the ad appears and read by checkWatchVideoForVip, so the
     * start request and the claim request carry the same id.
     */
    private String watch_video_uuid;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_watch_video_for_vip;
    }

    @BindView(R.id.tv_watch_video_for_vip)
    TextView tv_watch_video_for_vip;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_vip_time)
    TextView tv_vip_time;

    @Override
    protected void initView() {
        super.initView();
        setTitle("看视频获取VIP资格");
    }

    @Override
    protected void initData() {
        super.initData();
        // Fills the VIP and remaining-count labels as soon as the screen's data is initialised.
        updateWatchCount();
    }

    @OnClick(R.id.tv_go_pay_vip)
    void tv_go_pay_vip() {
        startActivity(new Intent(this, PayForVipActivity.class));
    }

    /**
     * A logged-in user goes straight to the video. Otherwise the login dialog opens and the video
     * starts only after a successful login; a login error leaves the screen unchanged.
     */
    @OnClick(R.id.tv_watch_video_for_vip)
    void tv_watch_video_for_vip() {
        if (NewLoginUtils.isLogin()) {
            startWatchVideoForVip();
        } else {
            toastLong("您还未登录，请先登录");
            NewLoginUtils.showLogin(WatchVideoForVipActivity.this, new NewLoginUtils.LoginCallBack() {
                @Override
                public void onSuccess(FcUserInfo user) {
                    startWatchVideoForVip();
                }

                @Override
                public void onError(HttpError error) {

                }
            });
        }
    }

    /**
     * Each tap builds a new RewardVideoAd and listener. The waiting dialog stays up until the ad
     * is cached or loading fails.
     */
    private void startWatchVideoForVip() {
        showWaitingDialog();
        videoAd = new RewardVideoAd(this, "YOUR_REWARD_VIDEO_CODE_ID");
        videoAd.setAdListener(new RewardVideoAd.AdListener() {
            @Override
            public void onRewardVideoCached() {
                // Hides the waiting dialog before showing the ad, because the ad covers the
                // screen.
                dismissWaitingDialog();
                if (videoAd != null) {
                    videoAd.showAd();
                }
            }

            @Override
            public void onAdShow() {
                // Registers the start of this view with the server as soon as the ad is on screen.
                uploadWatchVideoForVip();
            }

            @Override
            public void onRewardArrived() {
                // Claims the reward using the uuid that onAdShow registered.
                checkWatchVideoForVip();
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                dismissWaitingDialog();
                // The SDK error code is added to the toast text to help tell failures apart.
                toastShort("视频加载失败，请稍后重试！ " + errorCode);
            }
        });
        videoAd.loadAd();
    }

    /**
     * Generates a fresh uuid on every show, replacing the previous one, so a later claim always
     * refers to the most recently shown ad.
     */
    private void uploadWatchVideoForVip() {
        watch_video_uuid = UUIDUtil.getUUIDStr();
        String current_time = String.valueOf(System.currentTimeMillis());
        // The check value is the MD5 of the AES-encrypted uuid and timestamp joined together. The
        // same formula is used in the claim request.
        String check = MD5Utils.md5(AES.encrypt(watch_video_uuid + current_time));
        OkHttpUtils.post().url("https://app.backend.example/fc_app/auth_login/start_watch_video_for_vip")
                .addParams("watch_video_uuid", watch_video_uuid)
                .addParams("current_time", current_time)
                .addParams("check", check)
                .build().execute(new ObjCallBack(this, false, false) {
            @Override
            public void onResponse(Object data, int code, String msg) {

            }

            @Override
            public void onError(HttpError e) {

            }
        });
    }

    private void checkWatchVideoForVip() {
        // Takes a new timestamp at claim time instead of reusing the one from the start request;
        // only the uuid is shared between the two.
        String current_time = String.valueOf(System.currentTimeMillis());
        String check = MD5Utils.md5(AES.encrypt(watch_video_uuid + current_time));
        OkHttpUtils.post().url("https://app.backend.example/fc_app/auth_login/check_watch_video_for_vip")
                .addParams("watch_video_uuid", watch_video_uuid)
                .addParams("current_time", current_time)
                .addParams("check", check)
                .build().execute(new ObjCallBack(this, false, false) {
            @Override
            public void onResponse(Object data, int code, String msg) {
                // The success dialog opens right away, while the VIP status refresh below is still
                // running.
                DialogUtil.showMsgDialog(WatchVideoForVipActivity.this, "恭喜你获得VIP会员1天", "确定", null, null, null);
                // Refreshes the local VIP state first, then recounts, so the expiry label shown by
                // updateWatchCount reflects the new VIP day.
                NewLoginUtils.checkMyVipStatus(WatchVideoForVipActivity.this, new NewLoginUtils.CheckMyVipStatusCallBack() {
                    @Override
                    public void done() {
                        updateWatchCount();
                    }
                });
            }

            @Override
            public void onError(HttpError e) {

            }
        });
    }

    /**
     * Updates the VIP expiry label from local login state and the remaining views from the server.
     * Logged-out users see the full daily quota without a server request.
     */
    private void updateWatchCount() {
        if (NewLoginUtils.isLogin()) {
            // The button stays disabled while the count request is in flight. Only a response
            // showing views left enables it again, and an error leaves it disabled.
            tv_watch_video_for_vip.setEnabled(false);
            if (NewLoginUtils.isVip()) {
                tv_vip_time.setText("VIP到期时间：" + DateUtil.getDateStr(NewLoginUtils.getVipExpirationTime()));
            } else {
                tv_vip_time.setText("VIP剩余0天");
            }
            OkHttpUtils.get()
                    .url("https://app.backend.example/fc_app/auth_login/get_today_watched_count")
                    .build().execute(new ObjCallBack<WatchVideoForVipCountInfo>(this, false, false) {
                @Override
                public void onResponse(WatchVideoForVipCountInfo countInfo, int code, String msg) {
                    // Example: a server count of 3 gives 10 - 3 = 7 and enables the button. A
                    // count of 12 gives -2, which is clamped to 0 and disables it. A null body
                    // keeps 0.
                    int lastCount = 0;
                    if (countInfo != null) {
                        lastCount = MAX_COUNT - countInfo.getCount();
                    }
                    if (lastCount < 0) {
                        lastCount = 0;
                    }
                    tv_count.setText(String.format("今日剩余观看次数：%d", lastCount));
                    if (lastCount > 0) {
                        tv_watch_video_for_vip.setEnabled(true);
                    } else {
                        tv_watch_video_for_vip.setEnabled(false);
                    }
                }

                @Override
                public void onError(HttpError e) {

                }
            });
        } else {
            // When logged out the button stays enabled, so a tap leads into the login flow in
            // tv_watch_video_for_vip.
            tv_watch_video_for_vip.setEnabled(true);
            tv_vip_time.setText("VIP剩余0天");
            tv_count.setText(String.format("今日剩余观看次数：%d", MAX_COUNT));
        }
    }
}
