/*
 * Holds three message counts read from a reply. The fields have no setters and are filled by JSON
 * field name, so each one stays 0 when its key is absent.
 */
package com.bririvan.woodcalculator.http.entry;

public class AllMsgCountInfo {
    private int system_msg_count;
    private int wood_circle_count;
    private int wood_circle_msg_count;

    public int getSystem_msg_count() {
        return system_msg_count;
    }

    public int getWood_circle_count() {
        return wood_circle_count;
    }

    public int getWood_circle_msg_count() {
        return wood_circle_msg_count;
    }
}
