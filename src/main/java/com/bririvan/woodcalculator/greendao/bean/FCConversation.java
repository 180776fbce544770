/*
 * Holds one conversation summary between user_name and a target user. It stores the target's
 * username, nick name, head string and an int VIP flag, plus the last message text, its time and
 * an unread count. These are independent stored values: no method here increments unread_count,
 * updates last_msg together with last_time, or checks that they agree.
 */
package com.bririvan.woodcalculator.greendao.bean;

public class FCConversation {
    private Long id;

    private String target_username;

    private String target_user_nick_name;

    private String target_user_head;

    /**
     * Stored as an int rather than a boolean, so values other than 0 and 1 are accepted as is.
     */
    private int target_is_vip;

    private String last_msg;

    /**
     * A primitive long; an object made with the empty constructor reports 0 here.
     */
    private long last_time;

    /**
     * The setter accepts any int, negative values included; no method here clamps it.
     */
    private int unread_count;

    private String user_name;

    /**
     * Nine parameters in field order. Several neighbouring parameters are Strings, for example
     * target_username and target_user_nick_name, so a swapped pair compiles silently.
     */
    public FCConversation(Long id, String target_username, String target_user_nick_name, String target_user_head, int target_is_vip, String last_msg, long last_time, int unread_count, String user_name) {
        this.id = id;
        this.target_username = target_username;
        this.target_user_nick_name = target_user_nick_name;
        this.target_user_head = target_user_head;
        this.target_is_vip = target_is_vip;
        this.last_msg = last_msg;
        this.last_time = last_time;
        this.unread_count = unread_count;
        this.user_name = user_name;
    }

    public FCConversation() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTarget_username() {
        return this.target_username;
    }

    public void setTarget_username(String target_username) {
        this.target_username = target_username;
    }

    public String getTarget_user_nick_name() {
        return this.target_user_nick_name;
    }

    public void setTarget_user_nick_name(String target_user_nick_name) {
        this.target_user_nick_name = target_user_nick_name;
    }

    public String getTarget_user_head() {
        return this.target_user_head;
    }

    public void setTarget_user_head(String target_user_head) {
        this.target_user_head = target_user_head;
    }

    public int getTarget_is_vip() {
        return this.target_is_vip;
    }

    public void setTarget_is_vip(int target_is_vip) {
        this.target_is_vip = target_is_vip;
    }

    public String getLast_msg() {
        return this.last_msg;
    }

    public void setLast_msg(String last_msg) {
        this.last_msg = last_msg;
    }

    public long getLast_time() {
        return this.last_time;
    }

    public void setLast_time(long last_time) {
        this.last_time = last_time;
    }

    public int getUnread_count() {
        return this.unread_count;
    }

    public void setUnread_count(int unread_count) {
        this.unread_count = unread_count;
    }

    public String getUser_name() {
        return this.user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
