package com.lornenor.supertipsbet.entity;

import java.util.List;

/**
 * Result holds the categories of one getDataWithPage answer.
 */
public class AppResult {
    private List<Category> Result;

    public List<Category> getCategoryList() {
        return this.Result;
    }
}
