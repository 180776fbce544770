package com.bririvan.woodcalculator.http.entry;

/** A blocked user, as the server sends a user's public info. */
public class BlackInfo {
    private String user_name;
    private String user_nick_name;
    private String user_head;
    private boolean is_vip;

    public String getTarget_username() {
        return user_name;
    }

    public String getTarget_user_nick_name() {
        return user_nick_name;
    }

    public String getTarget_user_head() {
        return user_head;
    }

    public boolean isTarget_is_vip() {
        return is_vip;
    }
}
