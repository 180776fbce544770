package com.bririvan.woodcalculator.http.entry;

/** How many reward videos the user has watched today. */
public class WatchVideoForVipCountInfo {
    private int count;

    public int getCount() {
        return count;
    }
}
