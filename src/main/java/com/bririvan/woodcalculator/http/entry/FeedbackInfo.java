/*
 * Holds one feedback entry with its content, the contact given and a creation time, and exposes
 * them through getters only.
 */
package com.bririvan.woodcalculator.http.entry;

public class FeedbackInfo {
    private String content;
    private String contact;
    private long create_time;

    public String getContent() {
        return content;
    }

    public String getContact() {
        return contact;
    }

    public long getCreate_time() {
        return create_time;
    }
}
