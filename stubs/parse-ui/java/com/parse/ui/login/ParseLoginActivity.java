/*
 * Stand-in for ParseUI's com.parse.ui.login.ParseLoginActivity (ParseUI is not served): a plain
 * sign-in screen built in code. It signs in (or, with the sign-up button, signs up) through
 * ParseUser and finishes with RESULT_OK once a user is signed in; a refused sign-in stays on the
 * screen and shows the server's message. The caller (SubscriptionFragment) only checks
 * ParseUser.getCurrentUser() when it gets the result back.
 */
package com.parse.ui.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.parse.ParseException;
import com.parse.ParseUser;

public class ParseLoginActivity extends Activity {
    EditText usernameField;
    EditText passwordField;
    TextView messageView;
    Button loginButton;
    Button signupButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ParseLoginConfig config = ParseLoginConfig.fromBundle(getIntent().getExtras());
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        usernameField = new EditText(this);
        usernameField.setHint("Username");
        passwordField = new EditText(this);
        passwordField.setHint("Password");
        passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        messageView = new TextView(this);
        loginButton = new Button(this);
        loginButton.setText("Log in");
        loginButton.setEnabled(config.isParseLoginEnabled());
        loginButton.setOnClickListener(v -> logIn());
        signupButton = new Button(this);
        signupButton.setText("Sign up");
        signupButton.setEnabled(config.isParseSignupEnabled());
        signupButton.setOnClickListener(v -> signUp());
        layout.addView(usernameField);
        layout.addView(passwordField);
        layout.addView(messageView);
        layout.addView(loginButton);
        layout.addView(signupButton);
        setContentView(layout);
    }

    private void logIn() {
        String username = Utils.getCorrectedUsernameOrEmail(usernameField.getText().toString());
        String password = passwordField.getText().toString();
        ParseUser.logInInBackground(username, password, (user, e) -> finishOrShow(user != null, e));
    }

    private void signUp() {
        ParseUser user = new ParseUser();
        user.setUsername(Utils.getCorrectedUsernameOrEmail(usernameField.getText().toString()));
        user.setPassword(passwordField.getText().toString());
        user.signUpInBackground(e -> finishOrShow(e == null, e));
    }

    private void finishOrShow(boolean signedIn, ParseException e) {
        if (signedIn && e == null) {
            setResult(RESULT_OK);
            finish();
        } else {
            messageView.setText(e != null ? e.getMessage() : "");
        }
    }
}
