/*
 * Keeps its own ad rotation under the cache key home_interteristal.
 */
package com.bririvan.woodcalculator.ad.controller;

/**
 * 首页插屏广告
 */

public class MainController extends BaseController {


    public MainController() {
        super("home_interteristal");
    }


}
