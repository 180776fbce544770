/*
 * Each tap builds a new focusable PopupWindow, widthPx wide (160dp by default), with one row per
 * TitleMenuItem in the current list, and shows it below the button. Tapping a row dismisses the
 * popup first and then passes that item to the listener, if one is set. setMenus changes the rows
 * for the next tap only; a popup already on screen keeps its rows.
 */
package com.bririvan.woodcalculator.base.menu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * An image button in the title bar that opens a popup list of menu items.
 */
public class TitleMenu extends AppCompatImageView implements View.OnClickListener {
    private final int widthPx;
    /**
     * Starts empty, so a tap before setMenus opens an empty popup. setMenus keeps the caller's
     * list as given, without copying it.
     */
    private List<TitleMenuItem> menus = new ArrayList<>();
    private OnMenuItemClickListener onMenuItemClickListener;

    public TitleMenu(Context context) {
        this(UIUtil.dip2px(160), context);
    }

    public TitleMenu(int widthPx, Context context) {
        super(context);
        this.widthPx = widthPx;
        setScaleType(ScaleType.CENTER_INSIDE);
        setOnClickListener(this);
    }

    public void setMenus(List<TitleMenuItem> menus) {
        this.menus = menus;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        LinearLayout ll_menus = new LinearLayout(getContext());
        ll_menus.setOrientation(LinearLayout.VERTICAL);
        // The final true makes the popup focusable, so it takes key input and the back key can
        // dismiss it.
        final PopupWindow popupWindow = new PopupWindow(ll_menus, widthPx, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.title_menu_bg)));
        int padding = UIUtil.dip2px(12);
        for (final TitleMenuItem item : menus) {
            TextView tv = new TextView(getContext());
            tv.setText(item.title);
            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.title_text_color));
            tv.setTextSize(15);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setPadding(padding, padding, padding, padding);
            tv.setCompoundDrawablePadding(padding);
            // item.icon is a drawable resource id drawn to the left of the text. An id of 0 draws
            // no icon.
            tv.setCompoundDrawablesWithIntrinsicBounds(item.icon, 0, 0, 0);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissed before the callback runs, so the popup is gone whatever the
                    // listener then opens.
                    popupWindow.dismiss();
                    if (onMenuItemClickListener != null) {
                        onMenuItemClickListener.onMenuItemClick(item);
                    }
                }
            });
            ll_menus.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        popupWindow.showAsDropDown(this);
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(TitleMenuItem item);
    }
}
