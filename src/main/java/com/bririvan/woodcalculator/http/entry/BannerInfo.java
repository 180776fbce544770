package com.bririvan.woodcalculator.http.entry;

/** A tutorial banner: its title and the page it opens. */
public class BannerInfo {
    private String title;
    private String link_url;

    public String getTitle() {
        return title;
    }

    public String getLink_url() {
        return link_url;
    }
}
