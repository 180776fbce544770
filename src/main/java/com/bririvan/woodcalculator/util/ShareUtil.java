/*
 * Checks whether QQ or WeChat is installed and hands one or more files to that app through an
 * explicit share Intent. Every public send method ends in the private sendFiles. That method shows
 * a toast instead when the app is missing and turns each path into a Uri through FileUtil.getUri.
 * It then picks a single or multiple send by the number of files.
 */
package com.bririvan.woodcalculator.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Sends files to QQ or WeChat through their share screens.
 */
public class ShareUtil {
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final String WX_PACKAGE = "com.tencent.mm";

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, WX_PACKAGE);
    }

    public static boolean isQQAvilible(Context context) {
        return isInstalled(context, QQ_PACKAGE);
    }

    private static boolean isInstalled(Context context, String pkg) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that isn't installed,
            // which is the only case reported as false.
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void sendExcelsToQQ(Activity activity, List<String> paths) {
        // A requestCode of -1 opens the share screen without waiting for a result.
        sendFiles(activity, paths, QQ_PACKAGE, -1);
    }

    public static void sendExcelToWeiXinFriend(Activity activity, File file) {
        sendFiles(activity, Collections.singletonList(file.getAbsolutePath()), WX_PACKAGE, -1);
    }

    /**
     * Opens the share screen of QQ (toQQ) or WeChat for the files; a requestCode of 0 or more
     * starts it for a result.
     */
    public static void sendFiles(Activity activity, List<String> paths, boolean toQQ, int requestCode) {
        sendFiles(activity, paths, toQQ ? QQ_PACKAGE : WX_PACKAGE, requestCode);
    }

    private static void sendFiles(Activity activity, List<String> paths, String pkg, int requestCode) {
        if (!isInstalled(activity, pkg)) {
            // Any package other than QQ's gets the WeChat message, since only these two packages
            // are ever passed in.
            Toast.makeText(activity, QQ_PACKAGE.equals(pkg) ? "您还未安装QQ" : "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : paths) {
            uris.add(FileUtil.getUri(activity, new File(path)));
        }
        // paths must not be empty: with no Uri the single-file branch below calls get(0) and
        // throws.
        Intent intent = new Intent(uris.size() > 1 ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND);
        if (uris.size() > 1) {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        } else {
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        }
        // The wildcard type accepts files of any kind; setPackage keeps the share from going to
        // any app but the chosen one.
        intent.setType("*/*");
        intent.setPackage(pkg);
        // Lets the receiving app read the Uris it is given.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (requestCode >= 0) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
    }
}
