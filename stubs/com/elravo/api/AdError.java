/* STAND-IN for the Noah (HuiChuan) ad SDK's error value (com.elravo.api, not served): code and message. */
package com.elravo.api;

public class AdError {
    public static final AdError TIMEOUT = new AdError(1003, "timeout");

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public AdError(String errorMessage) {
        this(-1, errorMessage);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /** A new error with the same code and the text appended. */
    public AdError appendMessage(String extra) {
        return new AdError(errorCode, errorMessage + " " + extra);
    }

    @Override
    public String toString() {
        return "AdError{" + errorCode + ", " + errorMessage + "}";
    }
}
