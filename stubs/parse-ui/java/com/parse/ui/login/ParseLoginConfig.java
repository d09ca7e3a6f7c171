/*
 * Stand-in for ParseUI's com.parse.ui.login.ParseLoginConfig (ParseUI is not served). Only the
 * members the app calls: the default constructor and toBundle(), whose bundle ParseLoginActivity
 * reads back.
 */
package com.parse.ui.login;

import android.os.Bundle;

public class ParseLoginConfig {
    public static final String PARSE_LOGIN_ENABLED = "com.parse.ui.ParseLoginActivity.PARSE_LOGIN_ENABLED";
    public static final String PARSE_SIGNUP_ENABLED = "com.parse.ui.ParseLoginActivity.PARSE_SIGNUP_ENABLED";

    private boolean parseLoginEnabled = true;
    private boolean parseSignupEnabled = true;

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putBoolean(PARSE_LOGIN_ENABLED, parseLoginEnabled);
        bundle.putBoolean(PARSE_SIGNUP_ENABLED, parseSignupEnabled);
        return bundle;
    }

    public static ParseLoginConfig fromBundle(Bundle bundle) {
        ParseLoginConfig config = new ParseLoginConfig();
        if (bundle != null) {
            config.parseLoginEnabled = bundle.getBoolean(PARSE_LOGIN_ENABLED, true);
            config.parseSignupEnabled = bundle.getBoolean(PARSE_SIGNUP_ENABLED, true);
        }
        return config;
    }

    public boolean isParseLoginEnabled() {
        return parseLoginEnabled;
    }

    public boolean isParseSignupEnabled() {
        return parseSignupEnabled;
    }
}
