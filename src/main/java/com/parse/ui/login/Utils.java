package com.parse.ui.login;

import android.text.TextUtils;

public class Utils {
    /*
     * Trims the input and, unless it starts with a quote, turns every ". " into ".".
     */
    public static String getCorrectedUsernameOrEmail(String usernameOrEmail) {
        // Null input throws NullPointerException here.
        String correctedUsername = usernameOrEmail.trim();
        // Input that is empty after trimming is returned empty. Example: " a. b " gives "a.b".
        if (!TextUtils.isEmpty(correctedUsername) && correctedUsername.charAt(0) != '"') {
            correctedUsername = correctedUsername.replace(". ", ".");
        }
        return correctedUsername;
    }
}
