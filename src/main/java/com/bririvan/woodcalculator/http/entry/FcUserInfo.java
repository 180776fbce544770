/*
 * Holds a user record filled from the backend's JSON by field name, with read-only getters that
 * return each field as sent. Nothing here decrypts the encrypted fields.
 */
package com.bririvan.woodcalculator.http.entry;

/**
 * A user as the backend sends it. user_pwd and user_mobile come AES-encrypted.
 */
public class FcUserInfo {
    private String user_name;
    private String user_nick_name;
    private String user_head;
    private String user_desc;
    private String user_mobile;
    private String user_pwd;
    private String user_im_name;
    private String user_im_pwd;
    private String wx_openid_wc;
    /**
     * Absent boolean keys leave these false.
     */
    private boolean is_admin;
    private boolean is_vip;
    /**
     * A long copied as sent. Its unit is not interpreted here.
     */
    private long vip_expiration_time_long;

    public String getUser_name() {
        return user_name;
    }

    public String getUser_nick_name() {
        return user_nick_name;
    }

    public String getUser_head() {
        return user_head;
    }

    public String getUser_desc() {
        return user_desc;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public String getUser_pwd() {
        return user_pwd;
    }

    public String getUser_im_name() {
        return user_im_name;
    }

    public String getUser_im_pwd() {
        return user_im_pwd;
    }

    public String getWx_openid_wc() {
        return wx_openid_wc;
    }

    public boolean isIs_admin() {
        return is_admin;
    }

    public boolean isIs_vip() {
        return is_vip;
    }

    public long getVip_expiration_time_long() {
        return vip_expiration_time_long;
    }
}
