/*
 * A menu entry: an id for listeners, an icon drawable resource id (0 for none) and the row text.
 */
package com.bririvan.woodcalculator.base.menu;

public class TitleMenuItem {
    public int menu_id;
    public int icon;
    public String title;

    public TitleMenuItem(int menu_id, int icon, String title) {
        this.menu_id = menu_id;
        this.icon = icon;
        this.title = title;
    }
}
