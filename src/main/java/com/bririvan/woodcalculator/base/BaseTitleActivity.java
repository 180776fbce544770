/*
 * Builds each subclass screen inside one shared layout. onCreate runs init before setContentView,
 * inflates the subclass's getContentViewId layout into fl_content, binds ButterKnife to the whole
 * activity and wires the toolbar navigation to onBackClick. It then calls initView and initData in
 * that order. Views added on the right go into ll_right in call order, each padded 10dp on both
 * sides and filling the bar's height.
 */
package com.bririvan.woodcalculator.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.base.menu.TitleMenu;

import butterknife.ButterKnife;

/**
 * A screen under the app's own title bar: back button, centred title and buttons on the right.
 */
public abstract class BaseTitleActivity extends BaseActivity {
    protected Toolbar toolbar;
    protected TextView tv_title;
    private LinearLayout ll_right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init runs before any view exists. Overrides may read the intent or saved state, but must
        // not touch views or call setTitle, which writes tv_title.
        init(savedInstanceState);
        setContentView(R.layout.activity_base_title);
        toolbar = findViewById(R.id.toolbar);
        tv_title = findViewById(R.id.tv_title);
        ll_right = findViewById(R.id.ll_right);
        FrameLayout fl_content = findViewById(R.id.fl_content);
        getLayoutInflater().inflate(getContentViewId(), fl_content, true);
        // Bound after the inflate, so ButterKnife finds views from both the base layout and the
        // subclass layout.
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });
        initView();
        initData();
    }

    protected void init(Bundle savedInstanceState) {
    }

    protected abstract int getContentViewId();

    protected void initView() {
    }

    protected void initData() {
    }

    protected void onBackClick() {
        finish();
    }

    @Override
    public void setTitle(CharSequence title) {
        // Also sets the activity's own title, but the visible text is tv_title, so call this only
        // after onCreate has assigned it.
        super.setTitle(title);
        tv_title.setText(title);
    }

    public void setNavigationIcon(int resId) {
        toolbar.setNavigationIcon(resId);
    }

    public void addImageButtonRight(int resId, View.OnClickListener listener) {
        ImageView iv = new ImageView(this);
        iv.setImageResource(resId);
        iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        iv.setOnClickListener(listener);
        addRight(iv);
    }

    public void addTextButtonRight(String text, View.OnClickListener listener) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextColor(getResources().getColor(R.color.title_text_color));
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        tv.setOnClickListener(listener);
        addRight(tv);
    }

    public void addMenuButtonRight(TitleMenu menu, TitleMenu.OnMenuItemClickListener listener) {
        menu.setOnMenuItemClickListener(listener);
        addRight(menu);
    }

    private void addRight(View v) {
        int padding = dip2px(10);
        v.setPadding(padding, 0, padding, 0);
        ll_right.addView(v, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
