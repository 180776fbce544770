/*
 * Keeps its own ad rotation under the cache key settings_native.
 */
package com.bririvan.woodcalculator.ad.controller;

/**
 *  设置页原生广告
 */

public class SettingsController extends BaseController {


    public SettingsController() {
        super("settings_native");
    }


}
