/*
 * Builds WebViewActivity from an intent carrying a PageArgs extra, takes its WebView as the first
 * child of the content view, and uses ShadowWebView to read the loaded URL and count goBack calls
 * as Back is pressed with and without history.
 */
package ar.zalvilin.tv.base.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import unnamed.AppContextHolder;
import unnamed.PageArgs;

/**
 * WebViewActivity shows the page its PageArgs name, and Back walks the page history before it
 * leaves the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "television-dpad")
public class WebViewActivityTest {
    @Test
    public void showsThePageOfItsArgsAndBackGoesBackInThePage() {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("ar.zalvilin.tv.Args", new PageArgs("http://localhost:8080/terms.html"));
        // Created without saved state, then started and resumed, which is enough for the page to
        // be loaded.
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent)
                .create(null).start().resume().get();

        // The test relies on the WebView being the first child of android.R.id.content.
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ShadowWebView shadow = shadowOf(webView);
        // The URL given in PageArgs is the one passed to loadUrl.
        assertEquals("http://localhost:8080/terms.html", shadow.getLastLoadedUrl());

        // No page to go back to: Back is the activity's.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The shadow reports no history, so Back must not call goBack.
        assertEquals(0, shadow.getGoBackInvocations());

        webView.loadUrl("http://localhost:8080/next.html");
        // History is given by setting canGoBack on the shadow; the test does not rely on loadUrl
        // alone to create it.
        shadow.setCanGoBack(true);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // With history, a single Back calls goBack exactly once.
        assertEquals(1, shadow.getGoBackInvocations());
    }
}
