/*
 * Holds a network's error message and its error code, the code kept as a string, for example "-1".
 */
package com.ralritor.adcore;

/** Why a network failed to load an ad. */
public class AdFailure {
    private final String message;
    private final String code;

    public AdFailure(String message, String code) {
        this.message = message;
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }
}
