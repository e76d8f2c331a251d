/*
 * Response holding a list of coupons with an error flag and message, plus a lookup of one coupon
 * by its decrypted name.
 */
package com.lornenor.supertipsbet.entity;

import java.util.List;

/**
 * Result holds the coupons. It is read and replaced through getCouponList and setCouponList.
 */
public class BetsByDateResult {
    private String ErrorMessage;
    private boolean HasError;
    private List<Coupon> Result;

    /**
     * Scans in list order and returns the first coupon whose getName equals the argument, or null;
     * the list must already be set, and a name that fails to decrypt compares as "".
     */
    public Coupon getByName(String name) {
        for (Coupon item : getCouponList()) {
            if (item.getName().equals(name)) {
                return item;
            }
        }
        return null;
    }

    public List<Coupon> getCouponList() {
        return this.Result;
    }

    public String getErrorMessage() {
        return this.ErrorMessage;
    }

    public boolean isHasError() {
        return this.HasError;
    }

    public void setCouponList(List<Coupon> list) {
        this.Result = list;
    }

    public void setErrorMessage(String errorMessage) {
        this.ErrorMessage = errorMessage;
    }

    public void setHasError(boolean hasError) {
        this.HasError = hasError;
    }
}
