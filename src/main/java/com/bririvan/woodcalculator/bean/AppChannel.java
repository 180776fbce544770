package com.bririvan.woodcalculator.bean;

/** When ads may start on one channel: after this many starts and hours since the first start. */
public class AppChannel {
    private String channel_name;
    private int show_count;
    private int show_hour;

    public String getChannel_name() {
        return channel_name;
    }

    public int getShow_count() {
        return show_count;
    }

    public int getShow_hour() {
        return show_hour;
    }
}
