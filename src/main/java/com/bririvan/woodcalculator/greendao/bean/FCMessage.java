/*
 * Holds one message: a msg_id, sender and receiver usernames, the content, a create_time and a
 * read flag. Its nullable Long id is separate from msg_id. Each setter overwrites one field
 * without checks, so nothing stops from_username and to_username from being equal or null.
 */
package com.bririvan.woodcalculator.greendao.bean;

public class FCMessage {
    private Long id;

    private String msg_id;

    private String from_username;

    private String to_username;

    private String content;

    private long create_time;

    /**
     * Its accessors keep the field name verbatim as getIs_read and setIs_read. The empty
     * constructor leaves it false.
     */
    private boolean is_read;

    /**
     * Seven parameters in field order. from_username comes before to_username, and both are
     * Strings, so swapping them compiles.
     */
    public FCMessage(Long id, String msg_id, String from_username, String to_username, String content, long create_time, boolean is_read) {
        this.id = id;
        this.msg_id = msg_id;
        this.from_username = from_username;
        this.to_username = to_username;
        this.content = content;
        this.create_time = create_time;
        this.is_read = is_read;
    }

    public FCMessage() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMsg_id() {
        return this.msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getFrom_username() {
        return this.from_username;
    }

    public void setFrom_username(String from_username) {
        this.from_username = from_username;
    }

    public String getTo_username() {
        return this.to_username;
    }

    public void setTo_username(String to_username) {
        this.to_username = to_username;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreate_time() {
        return this.create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public boolean getIs_read() {
        return this.is_read;
    }

    public void setIs_read(boolean is_read) {
        this.is_read = is_read;
    }
}
