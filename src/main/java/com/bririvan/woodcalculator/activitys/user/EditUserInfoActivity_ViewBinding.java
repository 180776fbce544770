/*
 * Binds EditUserInfoActivity's annotated view fields to views found by id, attaches click
 * listeners that call its handler methods, and undoes both in unbind. The constructor performs
 * every lookup at once. unbind can run only once, and the clickable views are kept in fields so
 * their listeners can be removed then.
 */
package com.bririvan.woodcalculator.activitys.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririvan.woodcalculator.R;

public class EditUserInfoActivity_ViewBinding implements Unbinder {
    private EditUserInfoActivity target;

    private View viewHead;
    private View viewNickName;
    private View viewAccountSet;
    private View viewBindingWx;
    private View viewDesc;
    private View viewLogout;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set.
     */
    public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditUserInfoActivity_ViewBinding(final EditUserInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if an id is missing from the layout or its view has
        // another type, so the layout and the fields must match.
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
        target.iv_head_right_arrow = Utils.findRequiredViewAsType(source, R.id.iv_head_right_arrow, "field 'iv_head_right_arrow'", ImageView.class);
        target.iv_nick_arrow_right = Utils.findRequiredViewAsType(source, R.id.iv_nick_arrow_right, "field 'iv_nick_arrow_right'", ImageView.class);
        target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
        target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        target.iv_desc_arrow_right = Utils.findRequiredViewAsType(source, R.id.iv_desc_arrow_right, "field 'iv_desc_arrow_right'", ImageView.class);
        target.tv_bindging_wx = Utils.findRequiredViewAsType(source, R.id.tv_bindging_wx, "field 'tv_bindging_wx'", TextView.class);
        // Each listener is a DebouncingOnClickListener, so a rapid second tap is ignored rather
        // than opening a screen or dialog twice.
        view = Utils.findRequiredView(source, R.id.ll_account_set, "method 'll_account_set'");
        // The view is stored so unbind can detach this listener.
        viewAccountSet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_account_set();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_binding_wx, "method 'll_binding_wx'");
        viewBindingWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_binding_wx();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_desc, "method 'll_desc'");
        viewDesc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_desc();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_logout, "method 'll_logout'");
        viewLogout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_logout();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_head, "method 'changeHead'");
        viewHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeHead();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_nickName, "method 'changeNickName'");
        viewNickName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeNickName();
            }
        });
    }

    @Override
    public void unbind() {
        EditUserInfoActivity target = this.target;
        // Because target is cleared first, a second unbind hits this check and throws instead of
        // running on nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity no longer references its views after unbind.
        target.iv_head = null;
        target.iv_head_right_arrow = null;
        target.iv_nick_arrow_right = null;
        target.tv_nickname = null;
        target.tv_username = null;
        target.tv_desc = null;
        target.iv_desc_arrow_right = null;
        target.tv_bindging_wx = null;

        // Removing the listeners drops their references to the activity, which each anonymous
        // listener holds through target.
        viewAccountSet.setOnClickListener(null);
        viewAccountSet = null;
        viewBindingWx.setOnClickListener(null);
        viewBindingWx = null;
        viewDesc.setOnClickListener(null);
        viewDesc = null;
        viewLogout.setOnClickListener(null);
        viewLogout = null;
        viewHead.setOnClickListener(null);
        viewHead = null;
        viewNickName.setOnClickListener(null);
        viewNickName = null;
    }
}
