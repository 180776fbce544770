/*
 * Opens the user detail screen for a user name, passing the name to that screen as its
 * USER_NAME_EXTRA intent extra.
 */
package com.bririvan.woodcalculator.imuikit.util;

import android.app.Activity;
import android.content.Intent;

import com.bririvan.woodcalculator.activitys.user.UserSimpleDetailActivity;

public class IMUtils {
    public static void openUserDetail(Activity activity, String userName) {
        Intent intent = new Intent(activity, UserSimpleDetailActivity.class);
        intent.putExtra(UserSimpleDetailActivity.USER_NAME_EXTRA, userName);
        activity.startActivity(intent);
    }
}
