/*
 * Shows one page full screen in a WebView, taking the URL from the PageArgs extra of the launching
 * intent. The back key steps back through the page history before it leaves the activity.
 */
package ar.zalvilin.tv.base.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.BaseActivity;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import unnamed.PageArgs;

public final class WebViewActivity extends BaseActivity {
    public static final int REQUEST_CODE;
    public final Lazy pageArgs;

    static {
        REQUEST_CODE = 0;
    }

    public WebViewActivity() {
        // The read is deferred because the intent is attached only after construction, and NONE
        // mode skips locking.
        Function0<PageArgs> factory = () -> getIntent().getParcelableExtra("ar.zalvilin.tv.Args");
        this.pageArgs = LazyKt.lazy(LazyThreadSafetyMode.NONE, factory);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WebView webView = new WebView(this);
        setContentView(webView);
        // A plain WebViewClient keeps link navigation inside this view.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(((PageArgs) pageArgs.getValue()).url);
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent event) {
        ViewGroup contentViewFrame = (ViewGroup) findViewById(android.R.id.content);
        View contentView = contentViewFrame != null ? contentViewFrame.getChildAt(0) : null;
        WebView webView = contentView instanceof WebView ? (WebView) contentView : null;

        // Key code 4 is the back key; other keys, or an empty history, fall through to the default
        // handling.
        if (i != 4 || webView == null || !webView.canGoBack()) {
            return super.onKeyDown(i, event);
        }
        webView.goBack();
        return true;
    }
}
