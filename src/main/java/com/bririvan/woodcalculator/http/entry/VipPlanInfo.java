/*
 * Holds one VIP plan's id, name and price, all as strings with getters only, so the price reaches
 * callers as text rather than as a number.
 */
package com.bririvan.woodcalculator.http.entry;

public class VipPlanInfo {
    private String vip_plan_id;
    private String vip_plan_name;
    private String vip_plan_money;

    public String getVip_plan_id() {
        return vip_plan_id;
    }

    public String getVip_plan_name() {
        return vip_plan_name;
    }

    public String getVip_plan_money() {
        return vip_plan_money;
    }
}
