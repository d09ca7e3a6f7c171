/*
 * Builds the channel-sorting settings screen and lets the user pick one of three modes: 0 playlist
 * order, 1 name, 2 watch time. When the screen is built, the stored mode gets the alternate icon
 * and is scrolled into view. Clicking a mode saves it and pops the parent's back stack. Clicking
 * "resetWatchTime" opens an activity for a result, and a positive result starts a background
 * reset. Both the setup and the click path first run a chain of checks on static AppConfig state;
 * some checks lazily load that state under locks. Each failed check clears an AppConfig flag, and
 * unless flagA and flagB both survive, mode 0 is used.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;

import ar.zalvilin.core.util.CommonUtilsKt;
import ar.zalvilin.tv.ui.settings.appearance.ResetWatchTimeActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Settings screen for choosing the channel sorting order.
 */
public final class SortingPreferenceFragment extends BasePreferenceFragment {

    /**
     * Id-to-view cache. This class only clears it and never fills it.
     */
    public HashMap viewCache;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the one onPreferenceTreeClick uses for ResetWatchTimeActivity. Only
        // RESULT_OK from that activity starts the reset coroutine, which runs on the IO dispatcher
        // in GlobalScope and so is not tied to this fragment's lifecycle.
        if ((resultCode == Activity.RESULT_OK) && (requestCode == 0)) {
            CharUtils.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), null, new ResetWatchTimeCoroutine(), 2, null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // The preference hierarchy must be in place before the findPreference and
        // scrollToPreference calls below.
        this.setPreferencesFromResource(2132017155, rootKey);
        // The stored mode matches an index in the key array used by the loop at the end of this
        // method. The flag gate further down may replace it with 0.
        int currentSortingMode = AppSettings.INSTANCE.getChannelsSorting();

        // Integrity checks: each failed check clears one of the AppConfig flags.
        boolean offMainThread=!CommonUtilsKt.isMainThread();

        // This runs only off the main thread. A navigation mode other than D-pad clears flagA.
        if (offMainThread &&
                (ResourceUtils.getConfiguration("appContext.resources").navigation != Configuration.NAVIGATION_DPAD)) {
            AppConfig.flagA=false;
        }

        boolean enterBlock=false;
        // enterBlock is true only when blockD is unset and the code is off the main thread. On the
        // main thread this method never loads blockD; it only checks blockD if another call has
        // already set it.
        if (AppConfig.blockD==null&&offMainThread)enterBlock=true;

        if(AppConfig.blockD==null && enterBlock) {

            // Double-checked locking on lockA: the null test is repeated inside the lock, so
            // concurrent callers load the bytes from bytesFromJNI only once.
            synchronized (AppConfig.lockA) {
                if (AppConfig.blockD == null) {
                    AppConfig.setBlockD(CommonUtilsKt.bytesFromJNI());
                }
            }
        }

        // Runs when blockD is set, or when this call tried to load it. If the load left blockD
        // null, the next line throws NullPointerException.
        if (AppConfig.blockD!=null||enterBlock) {

            if (AppConfig.blockD==null) throw null;
            // Checks one fixed byte, and also checks that ChannelSortingFunctionRef1 applied to 40
            // equals another byte plus an offset. The mask "& 0xFF" reads the signed byte as 0 to
            // 255 before the offset is added: a byte of -1 reads as 255, so 347 is expected.
            if (AppConfig.blockD[40]!=34
                    || ((Number) ChannelSortingFunctionRef1.INSTANCE.invoke(Integer.valueOf(40))).intValue()!=((AppConfig.blockD[46] & 0xFF)+92)) {

                AppConfig.flagA=false;
                AppConfig.unitShort=(AppConfig.unitShort/(AppConfig.unitShort-8));

                if (AppConfig.blockD==null)throw null;

                // On a mismatch, unitShort is overwritten from blockD. The fourth check later uses
                // it in the unitLong - unitShort index comparison.
                AppConfig.unitShort=AppConfig.blockD[1360];

                boolean t=AppConfig.flagA;
            }
        }

        boolean offMainThread2=!CommonUtilsKt.isMainThread();
        // enterBlock is reset so the first check's load decision does not carry over into this
        // one.
        enterBlock=false;

        if (offMainThread2 &&
                (ResourceUtils.getConfiguration("appContext.resources").navigation != Configuration.NAVIGATION_DPAD)) {
            AppConfig.flagA=false;
        }

        if (AppConfig.blockD==null&&offMainThread2)enterBlock=true;

        if(AppConfig.blockD==null && enterBlock) {

            synchronized (AppConfig.lockA) {
                if (AppConfig.blockD == null) {
                    AppConfig.setBlockD(CommonUtilsKt.bytesFromJNI());
                }
            }
        }

        if (AppConfig.blockD!=null||enterBlock) {

            if (AppConfig.blockD==null) throw null;
            // Same byte-plus-offset rule: for example, if blockD[9] is 10, then f113(7) must
            // return 43.
            if (AppConfig.blockD[7]!=84
                    ||((Number) ChannelSortingFunctionRef2.INSTANCE.invoke(Integer.valueOf(7))).intValue()!=((AppConfig.blockD[9] & 0xFF)+33)) {

                AppConfig.flagA=false;
                AppConfig.unitShort=(AppConfig.unitShort/(AppConfig.unitShort-8));

                if (AppConfig.blockD==null) throw null;
                AppConfig.unitShort=AppConfig.blockD[588];

                boolean t=AppConfig.flagA;
            }
        }

        boolean offMainThread3=!CommonUtilsKt.isMainThread();
        enterBlock=false;

        // The third check reads the configuration from AppConfig.resources rather than from
        // ResourceUtils, and it clears flagB instead of flagA.
        if (offMainThread3 &&
                (AppConfig.resources.getConfiguration().navigation != Configuration.NAVIGATION_DPAD)) {
            AppConfig.flagB=false;
        }

        if (AppConfig.blockM==null&&offMainThread3)enterBlock=true;

        if(AppConfig.blockM==null && enterBlock) {

            // lockB guards this load. The signature at index getSignatureIndex() of the package
            // info is passed to setBlockGroupB.
            synchronized (AppConfig.lockB) {
                if (AppConfig.blockM == null) {
                    byte[] signature = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                    Intrinsics.checkNotNull(signature, "j.toByteArray()");
                    AppConfig.setBlockGroupB(signature);
                }
            }
        }

        if (AppConfig.blockM!=null||enterBlock) {

            if (AppConfig.blockM==null) throw null;
            // This check compares only one byte. A mismatch clears flagB and replaces unitLong
            // with a byte from blockM.
            if (AppConfig.blockM[201]!=2) {

                AppConfig.flagB=false;
                AppConfig.unitLong=(AppConfig.unitLong/(AppConfig.unitLong-12));

                if (AppConfig.blockM==null) throw null;
                AppConfig.unitLong=AppConfig.blockM[402];

                boolean t=AppConfig.flagB;
            }
        }

        boolean offMainThread4=!CommonUtilsKt.isMainThread();

        // The fourth check clears flagC. flagC has no effect on the sorting mode, because the gate
        // below reads only flagA and flagB.
        if (offMainThread4 &&
                (AppConfig.configuration.navigation != Configuration.NAVIGATION_DPAD)) {
            AppConfig.flagC=false;
        }

        enterBlock=false;

        if (AppConfig.allowedNames==null&&offMainThread4)enterBlock=true;

        if(AppConfig.allowedNames==null && enterBlock) {

            // Under lockC, reflects once over the application context's class. It records the
            // first public method named getInvokeMethodName(), the superclass's simple name, and
            // the set of all public method names.
            synchronized (AppConfig.lockC) {
                if (AppConfig.allowedNames == null) {
                    Context appContext = AppContextHolder.getAppContext();
                    Class jc = appContext.getClass();
                    Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                    Intrinsics.checkNotNull(methods, "appContext.javaClass.methods");
                    Method method = null;
                    // The loop stops at the first match, so later overloads are ignored. method
                    // stays null if no public method has that name.
                    for (Method it : methods) {
                        Intrinsics.checkNotNull(it, "it");
                        if (Intrinsics.areEqual(it.getName(), AppConfig.getInvokeMethodName())) {
                            method = it;
                            break;
                        }
                    }
                    AppConfig.invokeMethod = method;

                    Class superClass = jc.getSuperclass();
                    Intrinsics.checkNotNull(superClass, "jc.superclass");
                    AppConfig.appLabel = superClass.getSimpleName();

                    Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                    Intrinsics.checkNotNull(allMethods, "appContext.javaClass.methods");
                    Collection methodNames = new ArrayList(allMethods.length);
                    for (Method it : allMethods) {
                        Intrinsics.checkNotNull(it, "it");
                        methodNames.add(it.getName());
                    }
                    // Overloaded methods share a name, so they collapse into one entry in the set.
                    HashSet hashSet = CollectionUtils.toHashSet((Iterable) methodNames);
                    Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                    Intrinsics.checkNotNull(interfaces, "appContext.javaClass.interfaces");

                    boolean hasInterface = false;
                    int interfaceCount = interfaces.length;
                    int index = 0;
                    // Linear scan that stops at the first interface equal to getInterfaceClass().
                    // getInterfaces() lists only the interfaces the class itself declares, not
                    // those inherited from superclasses.
                    while (true) {
                        if (index < interfaceCount) {
                            Class it = interfaces[index];
                            boolean expectedInterface = Intrinsics.areEqual(it, AppConfig.getInterfaceClass());

                            if (expectedInterface) {
                                hasInterface = true;
                                break;
                            }
                            index++;
                        } else {
                            break;
                        }
                    }

                    // When that interface is present, the fallback name is added, so it counts as
                    // one of the known names.
                    if (hasInterface) {
                        hashSet.add(AppConfig.getFallbackName());
                    }
                    AppConfig.allowedNames = hashSet;
                    AppConfig.appTitle = appContext.getClass().getSimpleName();

                    AppConfig.invokeMethodAlt = AppConfig.invokeMethod;
                    // appSummary holds the superclass name and appTitle holds the class's own
                    // simple name; the index test below compares them.
                    AppConfig.appSummary = AppConfig.appLabel;
                }
            }
        }

        if (AppConfig.allowedNames!=null||enterBlock) {

            if (AppConfig.appSummary==null)throw null;
            if (AppConfig.appTitle==null)throw null;
            boolean passed=false;
            // Passes only if three things hold. First, appTitle must occur in appSummary at index
            // unitLong - unitShort; indexOf gives -1 when it is absent, so for appSummary "AB" and
            // appTitle "B" the difference must be 1. Second, getInvokeMethodName() must not be in
            // allowedNames, which means the class has no public method with that name. Third,
            // appLabel must have getLabelLength() characters.
            if (StringsKt.indexOf((CharSequence) AppConfig.appSummary,AppConfig.appTitle,0,false)==(AppConfig.unitLong-AppConfig.unitShort)) {
                if (AppConfig.allowedNames==null)throw null;
                if (!AppConfig.allowedNames.contains(AppConfig.getInvokeMethodName())) {
                    if (AppConfig.appLabel==null)throw null;
                    passed=AppConfig.appLabel.length()==AppConfig.getLabelLength();
                }
            }
            if (!passed){

                // A failure also wipes blockA and blockJ. Both must already be set, otherwise
                // NullPointerException is thrown.
                AppConfig.flagC=false;

                if (AppConfig.blockA==null)throw null;
                ByteUtils.zeroize(AppConfig.blockA);

                if (AppConfig.blockJ==null)throw null;
                CollectionUtils.wipe(AppConfig.blockJ);

                boolean t=AppConfig.flagC;
            }
        }

        // Runs only when MediaSessionCompat.ސ is set. The character at index 3 of the in-app
        // purchase name must equal getExpectedChar(). A missing purchase or name leaves ch null,
        // which clears flagD.
        if(MediaSessionCompat.ސ){

            Character ch=null;
            ChannelInfo channelInfo=BillingManager.instance.getInAppPurchase();
            if (channelInfo!=null){String name=channelInfo.getName();

                if (name!=null)ch=CharUtils.charAt(name, 3);
            }

            char expected=AppConfig.getExpectedChar();
            if(ch==null || ch.charValue()!=expected){

                AppConfig.flagD=false;
            }
        }
        // Sorting is forced to playlist order (0) unless both flagA and flagB are still set; flagC
        // and flagD play no part here.
        if((!(AppConfig.flagA&&AppConfig.flagB))){

            currentSortingMode=0;
        }


        // icon is used for modes that are not selected, and resolveAlt marks the selected one.
        Drawable icon = DrawableResolver.resolve(this, false, 1);
        Drawable resolveAlt = DrawableResolver.resolveAlt(this);
        int idx=0;

        // Keys are listed in mode order, so the array index equals the mode. For example, mode 2
        // gives the alternate icon only to channelsSortingByWatchTime and scrolls to it.
        for (String pref : new String[] {
                "channelsSortingByPlaylistOrder"
                , "channelsSortingByName", "channelsSortingByWatchTime"} ) {

            int i=idx;
            int i1=i+1;
            if (currentSortingMode == new Integer[]{0,1,2}[i]) {
                Preference modeRefs = findPreference((CharSequence) pref);
                // findPreference returns null when the key is absent from the resource. The icon
                // is then skipped, but scrollToPreference is still called with the key.
                if (modeRefs != null) {
                    modeRefs.setIcon(resolveAlt);
                }
                scrollToPreference(pref);
            } else {
                Preference modeRefs2 = findPreference((CharSequence) pref);
                if (modeRefs2 != null) {
                    modeRefs2.setIcon(icon);
                }
            }
            idx=i1;
        }
    }

    @Override
    public boolean onPreferenceTreeClick(Preference pref) {
        // A null preference throws NullPointerException before anything else runs.
        if (pref==null)throw null;
        // The base class handles the click first; if it consumes the click, nothing below runs.
        if (super.onPreferenceTreeClick(pref)) {
            return true;
        } else if (Intrinsics.areEqual(pref.getKey(), "resetWatchTime")) {
            // Request code 0 is how onActivityResult recognises the result of this activity.
            startActivityForResult(new Intent(this.getContext(), ResetWatchTimeActivity.class), 0);
            return true;
        } else {
            String key = pref.getKey();
            if (key != null) {
                int selectedMode = -1;
                // The case values are String.hashCode of each key, and equals guards against hash
                // collisions. A key that matches none of them leaves selectedMode at -1.
                switch (key.hashCode()) {
                    case 1139461969:
                        if (key.equals("channelsSortingByPlaylistOrder")) {
                            selectedMode = 0;
                        }
                        break;
                    case 1080280118:
                        if (key.equals("channelsSortingByName")) {
                            selectedMode = 1;
                        }
                        break;
                    case 44537201:
                        if (key.equals("channelsSortingByWatchTime")) {
                            selectedMode = 2;
                        }
                        break;
                }
                // Before the choice is saved, the same four kinds of check and the purchase check
                // run again, with other offsets and blockE/blockN. A check that fails here still
                // forces 0 to be stored.
                if (selectedMode != -1) {

                    // Integrity checks: each failed check clears one of the AppConfig flags.
                    boolean offMainThread=!CommonUtilsKt.isMainThread();
                    boolean enterBlock2=false;

                    if (offMainThread &&
                            (ResourceUtils.getConfiguration("appContext.resources").navigation != Configuration.NAVIGATION_DPAD)) {
                        AppConfig.flagA=false;
                    }

                    if (AppConfig.blockE==null&&offMainThread)enterBlock2=true;

                    if(AppConfig.blockE==null && enterBlock2) {

                        synchronized (AppConfig.lockA) {
                            if (AppConfig.blockE == null) {
                                AppConfig.setBlockD(CommonUtilsKt.bytesFromJNI());
                            }
                        }
                    }

                    if (AppConfig.blockE!=null||enterBlock2) {

                        if (AppConfig.blockE==null) throw null;
                        // For example, if blockE[61] is 0, then f124(52) must return 20.
                        if (AppConfig.blockE[52]!=52
                                || ((Number) ChannelSortingFunctionRef3.INSTANCE.invoke(Integer.valueOf(52))).intValue()!=((AppConfig.blockE[61] & 0xFF)+20)) {

                            AppConfig.flagA=false;
                            AppConfig.unitShort=(AppConfig.unitShort/(AppConfig.unitShort-8));

                            if (AppConfig.blockE==null) throw null;

                            AppConfig.unitShort=AppConfig.blockE[2704];

                            boolean t=AppConfig.flagA;
                        }
                    }

                    boolean offMainThread2=!CommonUtilsKt.isMainThread();
                    enterBlock2=false;

                    if (offMainThread2 &&
                            (ResourceUtils.getConfiguration("appContext.resources").navigation != Configuration.NAVIGATION_DPAD)) {
                        AppConfig.flagA=false;
                    }

                    if (AppConfig.blockE==null&&offMainThread2)enterBlock2=true;

                    if(AppConfig.blockE==null && enterBlock2) {

                        synchronized (AppConfig.lockA) {
                            if (AppConfig.blockE == null) {
                                AppConfig.setBlockD(CommonUtilsKt.bytesFromJNI());
                            }
                        }
                    }

                    if (AppConfig.blockE!=null||enterBlock2) {

                        if (AppConfig.blockE==null) throw null;
                        // For example, if blockE[10] is 200, then f114(9) must return 249.
                        if (AppConfig.blockE[9]!=11
                                ||((Number) ChannelSortingFunctionRef4.INSTANCE.invoke(Integer.valueOf(9))).intValue()!=((AppConfig.blockE[10] & 0xFF)+49)) {

                            AppConfig.flagA=false;
                            AppConfig.unitShort=(AppConfig.unitShort/(AppConfig.unitShort-8));

                            if (AppConfig.blockE==null) throw null;
                            AppConfig.unitShort=AppConfig.blockE[99];

                            boolean t=AppConfig.flagA;
                        }
                    }

                    boolean offMainThread3=!CommonUtilsKt.isMainThread();
                    enterBlock2=false;

                    if (offMainThread3 &&
                            (AppConfig.resources.getConfiguration().navigation != Configuration.NAVIGATION_DPAD)) {
                        AppConfig.flagB=false;
                    }

                    if (AppConfig.blockN==null&&offMainThread3)enterBlock2=true;

                    if(AppConfig.blockN==null && enterBlock2) {

                        synchronized (AppConfig.lockB) {
                            if (AppConfig.blockN == null) {
                                // This path always takes signature 0, whereas onCreatePreferences
                                // uses getSignatureIndex().
                                byte[] signature = AppConfig.getPackageInfo().signatures[0].toByteArray();
                                Intrinsics.checkNotNull(signature, "l[0].toByteArray()");
                                AppConfig.setBlockGroupB(signature);
                            }
                        }
                    }

                    if (AppConfig.blockN!=null||enterBlock2) {

                        if (AppConfig.blockN==null) throw null;

                        // Only one byte is compared. A mismatch clears flagB and overwrites
                        // unitLong from blockN.
                        if (AppConfig.blockN[211]!=44)
                        {

                            AppConfig.flagB=false;

                            AppConfig.unitLong=(AppConfig.unitLong/(AppConfig.unitLong-12));

                            if (AppConfig.blockN==null) throw null;
                            AppConfig.unitLong=AppConfig.blockN[9284];

                            boolean t=AppConfig.flagB;
                        }
                    }

                    boolean offMainThread4=!CommonUtilsKt.isMainThread();

                    if (offMainThread4 &&
                            (AppConfig.configuration.navigation != Configuration.NAVIGATION_DPAD)) {
                        AppConfig.flagC=false;
                    }

                    boolean enterBlock3=false;

                    if (AppConfig.allowedNames==null&&offMainThread4)enterBlock3=true;

                    if(AppConfig.allowedNames==null && enterBlock3) {

                        synchronized (AppConfig.lockC) {
                            // Same one-time reflection over the application class as in
                            // onCreatePreferences, guarded by the same lockC and the same null
                            // test. Whichever path runs first fills allowedNames for both.
                            if (AppConfig.allowedNames == null) {
                                Context appContext2 = AppContextHolder.getAppContext();
                                Class jc2 = appContext2.getClass();
                                Method[] methods2 = AppContextHolder.getAppContext().getClass().getMethods();
                                Intrinsics.checkNotNull(methods2, "appContext.javaClass.methods");
                                Method method2 = null;
                                for (Method it2 : methods2) {
                                    Intrinsics.checkNotNull(it2, "it");
                                    if (Intrinsics.areEqual(it2.getName(), AppConfig.getInvokeMethodName())) {
                                        method2 = it2;
                                        break;
                                    }
                                }
                                AppConfig.invokeMethod = method2;

                                Class superClass2 = jc2.getSuperclass();
                                Intrinsics.checkNotNull(superClass2, "jc.superclass");
                                AppConfig.appLabel = superClass2.getSimpleName();

                                Method[] allMethods2 = AppContextHolder.getAppContext().getClass().getMethods();
                                Intrinsics.checkNotNull(allMethods2, "appContext.javaClass.methods");
                                Collection methodNames2 = new ArrayList(allMethods2.length);
                                for (Method it3 : allMethods2) {
                                    Intrinsics.checkNotNull(it3, "it");
                                    methodNames2.add(it3.getName());
                                }
                                HashSet hashSet3 = CollectionUtils.toHashSet((Iterable) methodNames2);
                                Class[] interfaces2 = AppContextHolder.getAppContext().getClass().getInterfaces();
                                Intrinsics.checkNotNull(interfaces2, "appContext.javaClass.interfaces");

                                boolean hasInterface2 = false;
                                int interfaceCount2 = interfaces2.length;
                                int index2 = 0;
                                while (true) {
                                    if (index2 < interfaceCount2) {
                                        Class it4 = interfaces2[index2];
                                        boolean expectedInterface2 = Intrinsics.areEqual(it4, AppConfig.getInterfaceClass());

                                        if (expectedInterface2) {
                                            hasInterface2 = true;
                                            break;
                                        }
                                        index2++;
                                    } else {
                                        break;
                                    }
                                }

                                if (hasInterface2) {
                                    hashSet3.add(AppConfig.getFallbackName());
                                }
                                AppConfig.allowedNames = hashSet3;
                                AppConfig.appTitle = appContext2.getClass().getSimpleName();

                                AppConfig.invokeMethodAlt = AppConfig.invokeMethod;
                                AppConfig.appSummary = AppConfig.appLabel;
                            }
                        }
                    }

                    if (AppConfig.allowedNames!=null||enterBlock3) {

                        if (AppConfig.appSummary==null)throw null;
                        if (AppConfig.appTitle==null)throw null;
                        boolean passed=false;
                        // The name tested here is the found method's own name, or
                        // getFallbackName() when no method was found. A found name always comes
                        // from the same getMethods() list that fills the set, so this part passes
                        // only when no method was found and the fallback name is not in the set.
                        if (StringsKt.indexOf((CharSequence) AppConfig.appSummary,AppConfig.appTitle,0,false)==(AppConfig.unitLong-AppConfig.unitShort)) {
                            if (AppConfig.allowedNames==null)throw null;
                            Method invokeMethod = AppConfig.invokeMethod;
                            String methodName;
                            if (invokeMethod == null || (methodName = invokeMethod.getName()) == null) {
                                methodName = AppConfig.getFallbackName();
                            }
                            if (!AppConfig.allowedNames.contains(methodName)) {
                                if (AppConfig.appLabel==null)throw null;
                                passed=AppConfig.appLabel.length()==AppConfig.getLabelLength();
                            }
                        }
                        if (!passed){

                            AppConfig.flagC=false;

                            if (AppConfig.blockA==null)throw null;
                            ByteUtils.zeroize(AppConfig.blockA);

                            if (AppConfig.blockJ==null)throw null;
                            CollectionUtils.wipe(AppConfig.blockJ);

                            boolean t=AppConfig.flagC;
                        }
                    }

                    if(MediaSessionCompat.ސ){

                        Character ch=null;
                        ChannelInfo channelInfo=BillingManager.instance.getInAppPurchase();
                        if (channelInfo!=null){String name=channelInfo.getName();

                            // Here the character at index 8 is compared with getExpectedCharAlt().
                            if (name!=null)ch=CharUtils.charAt(name, 8);
                        }

                        char expected=AppConfig.getExpectedCharAlt();
                        if(ch==null || ch.charValue()!=expected){

                            AppConfig.flagD=false;
                        }
                    }

                    // Same gate as at setup: the selected mode is stored only while flagA and
                    // flagB both hold; otherwise 0 is stored.
                    int currentSortingMode = !(AppConfig.flagA&&AppConfig.flagB) ? 0 : selectedMode;
                    AppSettings.INSTANCE.setChannelsSorting(currentSortingMode);
                    // After saving, the parent's child back stack is popped so this screen closes.
                    // With no parent fragment, nothing is popped.
                    Fragment parent = this.getParentFragment();
                    if (parent != null) {
                        FragmentManager parentFragmentManager = parent.getChildFragmentManager();
                        if (parentFragmentManager != null) {
                            CommonUtilsKt.popBackStackImmediateSafe(parentFragmentManager);
                        }
                    }
                    return true;
                }
            }
            // Reached for a null key or for any key other than the three sort keys that the base
            // class did not consume. The exception message names the preference.
            throw new IllegalStateException(ResourceUtils.appendAndBuild(pref, ResourceUtils.newStringBuilder("Unhandled preference, key: ")));
        }
    }
}
