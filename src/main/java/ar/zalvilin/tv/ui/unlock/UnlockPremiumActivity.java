/*
 * Hosts the premium-unlock screen. On first creation it puts an unlock fragment in the content
 * container and, when Google Play is present and no purchase SKU is pending, refreshes active
 * subscriptions. Back presses are routed by which fragment currently fills that container.
 */
package ar.zalvilin.tv.ui.unlock;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import ar.zalvilin.core.util.CommonUtilsKt;

import unnamed.ActivationFragment;
import unnamed.BaseActivity;
import unnamed.BillingManager;
import kotlin.jvm.functions.Function0;
import unnamed.ActivityUtils;
import unnamed.SubscriptionFragment;
import unnamed.UnlockPremiumFragment;

public final class UnlockPremiumActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on recreation, since the fragment manager restores the fragment that was already
        // added.
        if (savedInstanceState == null) {
            // 16908290 is android.R.id.content
            ActivityUtils.addFragment(this, (Fragment)(new UnlockPremiumFragment()), 16908290);
            if (CommonUtilsKt.isGooglePlayInstalled() && ((CharSequence)BillingManager.instance.getPendingSku()).length() == 0) {
                BillingManager.instance.queryActiveSubscriptions((Function0)null);
            }
        }

    }

    @Override
    public void onBackPressed() {
        boolean dismissed = false;
        // A subscription fragment swallows back while it is busy. An activation fragment always
        // swallows it and pops its own back stack only when idle. Any other fragment gets default
        // handling.
        Fragment fragment = this.getSupportFragmentManager().findFragmentById(16908290);
        if (fragment instanceof SubscriptionFragment) {
            dismissed = ((SubscriptionFragment)fragment).isInProgress();
        } else if (fragment instanceof ActivationFragment) {
            ((ActivationFragment)fragment).popBackStackIfIdle();
            dismissed = true;
        }

        if (!dismissed) {
             super.onBackPressed();
        }

    }
}
