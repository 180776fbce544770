/*
 * Shows the signed-in user's VIP status and a horizontal row of VIP plans, then starts a WeChat
 * payment for the chosen plan. onCreate fetches the plan list, and each non-empty response
 * rebuilds one tile per plan. vipPlans, vipViews and select_pos are kept in step, so a tile's
 * index is also its plan's index. Before goToPay reads the selected plan, paying needs the
 * agreement checkbox (or agreeing in a dialog) and then a login. The header is redrawn on every
 * resume and again when the VIP status check completes.
 */
package com.bririvan.woodcalculator.activitys.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bririvan.chen.okhttputils.OkHttpUtils;
import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.activitys.WebViewActivity;
import com.bririvan.woodcalculator.base.BaseActivity;
import com.bririvan.woodcalculator.http.HttpError;
import com.bririvan.woodcalculator.http.callback.ListCallBack;
import com.bririvan.woodcalculator.http.entry.FcUserInfo;
import com.bririvan.woodcalculator.http.entry.VipPlanInfo;
import com.bririvan.woodcalculator.util.BigUtil;
import com.bririvan.woodcalculator.util.COSUtils;
import com.bririvan.woodcalculator.util.DateUtil;
import com.bririvan.woodcalculator.util.DialogUtil;
import com.bririvan.woodcalculator.util.NewLoginUtils;
import com.bririvan.woodcalculator.util.UIUtil;
import com.bririvan.woodcalculator.util.WeChatPayUtils;

import java.util.ArrayList;
import java.util.List;

public class PayForVipActivity extends BaseActivity {

  @BindView(R.id.tv_name)
  TextView tv_name;
  @BindView(R.id.tv_desc)
  TextView tv_desc;
  @BindView(R.id.iv_avatar)
  ImageView iv_avatar;
  @BindView(R.id.iv_vip)
  ImageView iv_vip;
  @BindView(R.id.ll_vip_plans)
  LinearLayout ll_vip_plans;
  @BindView(R.id.checkbox1)
  CheckBox checkbox;

  /**
   * vipPlans and vipViews share indexes, and select_pos points into both, starting at the first
   * plan.
   */
  List<VipPlanInfo> vipPlans = new ArrayList<>();
  List<View> vipViews = new ArrayList<>();
  int select_pos = 0;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pay_for_vip);
    ButterKnife.bind(this);

    initVipPlans();
  }

  private void initVipPlans() {
    OkHttpUtils
      .get()
      .url("https://app.service.example/fc_app/common/get_vip_plans")
      .build()
      .execute(new ListCallBack<VipPlanInfo>(this, true, false) {
        @Override
        public void onError(HttpError httpError) {
        }

        @Override
        public void onResponse(List<VipPlanInfo> list, int code, String message) {
          // The old list is cleared before the empty check. A null or empty response therefore
          // leaves vipPlans empty, and goToPay refuses to pay, while the tiles already on screen
          // are not rebuilt.
          vipPlans.clear();
          if (list == null || list.size() == 0)
            return;

          vipPlans.addAll(list);
          refreshVipPlans();
        }
      });
  }

  private void refreshVipPlans() {
    // Old tiles are removed and vipViews cleared before the loop, so the view list stays
    // index-aligned with vipPlans when plans are reloaded.
    ll_vip_plans.removeAllViews();
    vipViews.clear();

    if (!vipPlans.isEmpty()) {
      for (int pos = 0; pos < vipPlans.size(); pos++) {
        VipPlanInfo info = vipPlans.get(pos);
        View vip_view = View.inflate(this, R.layout.item_vip, null);
        // Copied into a final local so that each tile's listener selects its own position.
        final int index = pos;
        vip_view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            selectVipPos(index);
          }
        });
        TextView tv_vip_name = vip_view.findViewById(R.id.tv_vip_name);
        TextView tv_vip_price = vip_view.findViewById(R.id.tv_vip_price);
        tv_vip_name.setText(info.getVip_plan_name());
        tv_vip_price.setText("¥" + BigUtil.subZeroAndDot(info.getVip_plan_money()));
        // A width of 0 with weight 1 splits the row evenly among the tiles, and each tile is 130dp
        // tall.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, UIUtil.dip2px(130));
        lp.weight = 1;

        // With three plans, the first tile gets a 30dp left margin, the second a 20dp left margin,
        // and the last a 20dp left margin plus a 30dp right margin.
        if (pos == 0) {
          lp.leftMargin = UIUtil.dip2px(30);
        } else {
          lp.leftMargin = UIUtil.dip2px(20);
          if (pos == vipPlans.size() - 1) {
            lp.rightMargin = UIUtil.dip2px(30);
          }
        }

        ll_vip_plans.addView(vip_view, lp);
        vipViews.add(vip_view);
      }
    }

    // Every rebuild resets the selection to the first plan and highlights it.
    selectVipPos(0);
  }

  private void selectVipPos(int position) {
    // The index is stored even when no tiles exist, so goToPay's range checks are what guard the
    // later list lookup.
    select_pos = position;

    if (vipViews.isEmpty())
      return;

    // All tiles are restyled on each call. The selected tile gets the selected background and
    // grows to 1.2x, and every other tile returns to the normal background at scale 1.
    for (int i = 0; i < vipViews.size(); i++) {
      View vipView = vipViews.get(i);
      if (select_pos == i) {
        vipView.setBackgroundResource(R.drawable.vip_select);
        scaleViewAnimation(vipView, 1.2f);
      } else {
        vipView.setBackgroundResource(R.drawable.vip_normal);
        scaleViewAnimation(vipView, 1f);
      }
    }
  }


  @OnClick(R.id.ll_user)
  void ll_user() {
    // Tapping the user row opens login only when signed out, and a successful login redraws the
    // header.
    if (!NewLoginUtils.isLogin()) {
      NewLoginUtils.showLogin(this, new NewLoginUtils.LoginCallBack() {
        @Override
        public void onError(HttpError httpError) {
        }

        @Override
        public void onSuccess(FcUserInfo userInfo) {
          refreshVipUI();
        }
      });
    }
  }

  @OnClick(R.id.tv_vip_xieyi)
  void tv_vip_xieyi() {
    Intent intent = new Intent(this, WebViewActivity.class);
    intent.putExtra("url", "https://www.service.example/yszc/wc_vip_xy.html");
    startActivity(intent);
  }

  @OnClick(R.id.iv_back)
  void back() {
    finish();
  }

  @OnClick(R.id.ll_pay)
  void ll_pay() {
    // A checked box goes straight to the next step. Otherwise the agreement dialog is shown, and
    // only its agree path continues to the same step.
    if (checkbox != null && checkbox.isChecked()) {
      onAgreeVipCheck();
    } else {
      DialogUtil.showVipXieyiMsgDialog(this, checkbox, new DialogUtil.LoginXieyiMsgCallBack() {
        @Override
        public void disagree() {
        }

        @Override
        public void agreeCheck() {
          onAgreeVipCheck();
        }
      });
    }
  }

  private void onAgreeVipCheck() {
    if (NewLoginUtils.isLogin()) {
      goToPay();
    } else {
      NewLoginUtils.showLogin(this, new NewLoginUtils.LoginCallBack() {
        @Override
        public void onSuccess(FcUserInfo fcUserInfo) {
          // Calling onResume here redraws the header and reruns the VIP status check for the newly
          // signed-in user before payment starts.
          onResume();
          goToPay();
        }

        @Override
        public void onError(HttpError httpError) {
        }
      });
    }
  }

  private void goToPay() {
    // An empty list means no plans were loaded, so a toast is shown and no payment is attempted.
    if (vipPlans.isEmpty()) {
      toastShort("会员套餐获取失败，请稍候重试");
      return;
    }

    // Positions outside 0 to size-1 stop with the same prompt instead of indexing past the list.
    int pos = select_pos;
    if (pos < 0) {
      toastShort("请点击选择会员套餐");
      return;
    }

    if (pos >= vipPlans.size()) {
      toastShort("请点击选择会员套餐");
      return;
    }

    // Only the selected plan's id is passed to the WeChat helper. Both of its callbacks are left
    // empty here.
    WeChatPayUtils.pay(this, vipPlans.get(select_pos).getVip_plan_id(), new WeChatPayUtils.CallBack() {
      @Override
      public void onWXSendSuccess() {
      }

      @Override
      public void onError(String msg) {
      }
    });
  }

  private void scaleViewAnimation(View view, float scale) {
    // Each animation runs for 80ms from the view's current scale, so changing the selection
    // animates tiles between 1 and 1.2.
    view.animate()
      .scaleX(scale).scaleY(scale).setDuration(80).start();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The header is first drawn from the current login data, then drawn again once
    // checkMyVipStatus calls back, since that check may change the VIP state.
    refreshVipUI();

    NewLoginUtils.checkMyVipStatus(this, new NewLoginUtils.CheckMyVipStatusCallBack() {
      @Override
      public void done() {
        refreshVipUI();
      }
    });
  }

  private void refreshVipUI() {
    if (NewLoginUtils.isLogin()) {
      // The default avatar is set first so that it shows while the signed avatar URL is loaded.
      iv_avatar.setImageResource(R.drawable.avatar_default);
      COSUtils.loadSignAvatar(this, NewLoginUtils.getUserHeadUrl(), iv_avatar);
      tv_name.setText(NewLoginUtils.getUserNickName());

      if (NewLoginUtils.isVip()) {
        iv_vip.setVisibility(View.VISIBLE);
        long currentTime = System.currentTimeMillis();
        long vip_time = NewLoginUtils.getVipExpirationTime();

        // more than 20 years left counts as a permanent membership
        if (vip_time - currentTime > 20 * 365 * 24 * 3600 * 1000L) {
          // This branch is taken when expiry is more than 630,720,000,000 ms (20 × 365 days) away.
          // The trailing 1000L makes the product long arithmetic.
          tv_desc.setText("您已开通永久VIP会员");
        } else {
          // Otherwise the expiry timestamp is formatted as a yyyy-MM-dd date in the description.
          tv_desc.setText("您的VIP会员将于" + DateUtil.getDateStr(vip_time, "yyyy-MM-dd") + "到期");
        }
      } else {
        iv_vip.setVisibility(View.GONE);
        tv_desc.setText("您还不是VIP会员");
      }
    } else {
      // Signed out: the badge is hidden, and the name, description and avatar fall back to their
      // placeholder values.
      iv_vip.setVisibility(View.GONE);
      tv_name.setText("未登录用户");
      tv_desc.setText("请登录后获取会员信息");
      iv_avatar.setImageResource(R.drawable.avatar_default);
    }
  }
}
