/*
 * Keeps its own ad rotation under the cache key welcome.
 */
package com.bririvan.woodcalculator.ad.controller;

/**
 * 启动页广告
 */

public class WelcomeController extends BaseController {


    public WelcomeController() {
        super("welcome");
    }


}
