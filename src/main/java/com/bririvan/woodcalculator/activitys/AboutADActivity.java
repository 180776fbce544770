/*
 * Screen explaining the app's advertising, with two rows that offer a way past it. One row opens
 * PayForVipActivity and the other asks HuaweiAdUtils to show a reward video, and
 * AboutADActivity_ViewBinding routes the clicks to these handlers.
 */
package com.bririvan.woodcalculator.activitys;

import android.content.Intent;

import butterknife.OnClick;

import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.activitys.user.PayForVipActivity;
import com.bririvan.woodcalculator.ad.utils.HuaweiAdUtils;
import com.bririvan.woodcalculator.base.BaseTitleActivity;

public class AboutADActivity extends BaseTitleActivity {
    @Override
    protected int getContentViewId() {
        return R.layout.activity_about_ad;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("关于广告的说明");
    }

    @OnClick(R.id.ll_go_to_pay)
    void ll_go_to_pay() {
        startActivity(new Intent(this, PayForVipActivity.class));
    }

    @OnClick(R.id.ll_go_to_video)
    void ll_go_to_video() {
        HuaweiAdUtils.showRewardVideoAd(this);
    }
}
