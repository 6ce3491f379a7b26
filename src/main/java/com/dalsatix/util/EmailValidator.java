package com.dalsatix.util;

import android.util.Patterns;

/**
 * Checks that a string has the form of an email address.
 */
public final class EmailValidator {

    /**
     * False for null, empty or malformed input.
     */
    public boolean validate(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
