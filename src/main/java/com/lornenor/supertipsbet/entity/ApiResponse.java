/*
 * Generic response envelope that pairs an error flag and message with a result of any type T, each
 * read and written through plain bean-style accessors.
 */
package com.lornenor.supertipsbet.entity;

public class ApiResponse<T> {
    private String ErrorMessage;
    private boolean HasError;
    private T Result;

    public String getErrorMessage() { return ErrorMessage; }

    public T getResult() { return Result; }

    public boolean isHasError() { return HasError; }

    public void setErrorMessage(String errorMessage) { ErrorMessage = errorMessage; }

    public void setHasError(boolean hasError) { HasError = hasError; }

    public void setResult(T result) { Result = result; }
}
