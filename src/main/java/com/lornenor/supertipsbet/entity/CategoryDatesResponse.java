/*
 * Response carrying a list of date strings with an error flag and message; the constructor sets
 * all three at once, and the dates accessors read and replace the list held in Result.
 */
package com.lornenor.supertipsbet.entity;

import java.util.List;

public class CategoryDatesResponse {
    private String ErrorMessage;
    private boolean HasError;
    private List<String> Result;

    /**
     * Keeps the given list reference as is, without copying it.
     */
    public CategoryDatesResponse(boolean hasError, String errorMessage, List<String> datesList) {
        this.HasError = hasError;
        this.ErrorMessage = errorMessage;
        this.Result = datesList;
    }

    public List<String> getDatesList() {
        return this.Result;
    }

    public String getErrorMessage() {
        return this.ErrorMessage;
    }

    public boolean isHasError() {
        return this.HasError;
    }

    public void setDatesList(List<String> datesList) {
        this.Result = datesList;
    }

    public void setErrorMessage(String errorMessage) {
        this.ErrorMessage = errorMessage;
    }

    public void setHasError(boolean hasError) {
        this.HasError = hasError;
    }
}
