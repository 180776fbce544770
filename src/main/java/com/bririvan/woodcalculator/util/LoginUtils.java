package com.bririvan.woodcalculator.util;

public class LoginUtils {
    private static final String LOGIN_ISLOGIN_KEY = "login_islogin_key";
    private static final String LOGIN_USER_PHONE_KEY = "login_user_phone_key";
    private static final String LOGIN_USER_ID_KEY = "login_user_id_key";
    private static final String LOGIN_USER_PASSWORD_KEY = "login_user_password_key";
    private static final String LOGIN_USER_NIKENAME_KEY = "login_user_nikename_key";
    private static final String LOGIN_USER_AVATAR_KEY = "login_user_avatar_key";

    public static boolean isLogin() {
        return SpTools.getBoolean(LOGIN_ISLOGIN_KEY, false);
    }

    public static void setLogin(boolean is) {
        SpTools.setBoolean(LOGIN_ISLOGIN_KEY, is);
    }

    public static void logout() {
        LoginUtils.setLogin(false);
        LoginUtils.setLoginUserid(-1);
        LoginUtils.setLoginUserPwd("");
        LoginUtils.setLoginUserNikename("");
        LoginUtils.setLoginUserAvatar("");
    }

    public static void clearLogininfo() {
        LoginUtils.setLoginUserid(-1);
        LoginUtils.setLoginUserPhone("");
        LoginUtils.setLoginUserPwd("");
        LoginUtils.setLoginUserNikename("");
        LoginUtils.setLoginUserAvatar("");
    }

    public static void setLoginInfo(int user_id, String phone, String pwd, String nikename, String avatar) {
        LoginUtils.setLoginUserid(user_id);
        LoginUtils.setLoginUserPhone(phone);
        LoginUtils.setLoginUserPwd(pwd);
        LoginUtils.setLoginUserNikename(nikename);
        LoginUtils.setLoginUserAvatar(avatar);
    }

    public static void setLoginUserAvatar(String value) {
        SpTools.setString(LOGIN_USER_AVATAR_KEY, value);
    }

    public static void setLoginUserNikename(String value) {
        SpTools.setString(LOGIN_USER_NIKENAME_KEY, value);
    }

    public static void setLoginUserPwd(String value) {
        SpTools.setString(LOGIN_USER_PASSWORD_KEY, value);
    }

    public static void setLoginUserPhone(String value) {
        SpTools.setString(LOGIN_USER_PHONE_KEY, value);
    }

    public static void setLoginUserid(int value) {
        SpTools.setInt(LOGIN_USER_ID_KEY, value);
    }

    public static String getLoginUserAvatar() {
        return SpTools.getString(LOGIN_USER_AVATAR_KEY, "");
    }

    public static String getLoginUserNikename() {
        return SpTools.getString(LOGIN_USER_NIKENAME_KEY, "");
    }

    public static String getLoginUserPwd() {
        return SpTools.getString(LOGIN_USER_PASSWORD_KEY, "");
    }

    public static String getLoginUserPhone() {
        return SpTools.getString(LOGIN_USER_PHONE_KEY, "");
    }

    public static int getLoginUserid() {
        return SpTools.getInt(LOGIN_USER_ID_KEY, -1);
    }

}
