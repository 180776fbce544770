/*
 * Holds one system notice; its creation time is stored as a long but read back as yyyy-MM-dd HH:mm
 * text.
 */
package com.bririvan.woodcalculator.http.entry;

import com.bririvan.woodcalculator.util.DateUtil;

public class SystemMsgInfo {
    private String msg_content;
    private long create_time;

    public String getMsg_content() {
        return msg_content;
    }

    public String getCreate_time() {
        return DateUtil.getDateStr(create_time, "yyyy-MM-dd HH:mm");
    }
}
