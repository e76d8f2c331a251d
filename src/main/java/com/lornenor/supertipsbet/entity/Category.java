/*
 * Holds one category of a tips answer: its coupons plus header, footer and information texts.
 * Retrofit fills it with Gson, matching each field name to a JSON key, so renaming a field drops
 * its value.
 */
package com.lornenor.supertipsbet.entity;

import java.util.List;

/**
 * The visibility flags are texts, "true" or "false", as the server sends them.
 */
public class Category {
    /**
     * This is null when the answer has no CouponList key.
     */
    private List<Coupon> CouponList;
    private String FooterIsVisible;
    private String FooterText;
    private String FooterUrl;
    private String HeaderIsVisible;
    private String HeaderText;
    private String HeaderUrl;
    private String Information;

    public List<Coupon> getCouponList() {
        return this.CouponList;
    }

    public String getFooterIsVisible() {
        return this.FooterIsVisible;
    }

    public String getFooterText() {
        return this.FooterText;
    }

    public String getFooterUrl() {
        return this.FooterUrl;
    }

    public String getHeaderIsVisible() {
        return this.HeaderIsVisible;
    }

    public String getHeaderText() {
        return this.HeaderText;
    }

    public String getHeaderUrl() {
        return this.HeaderUrl;
    }

    public String getInformation() {
        return this.Information;
    }
}
