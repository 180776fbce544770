/*
 * Keeps its own ad rotation under the cache key detail_interteristal.
 */
package com.bririvan.woodcalculator.ad.controller;

/**
 *  详情页插屏广告
 */

public class DetailController extends BaseController {


    public DetailController() {
        super("detail_interteristal");
    }


}
