/*
 * Builds a settings screen that lists three display modes plus an apply-to-all-channels action,
 * and handles clicks on them. Clicking a mode records it in currentKey, updates the icons, applies
 * the scale to the shared player view and launches a task that saves the mode for the selected
 * channel. Clicking the apply action runs integrity checks over native bytes, the signing
 * certificate and the application context class. It then stores the chosen mode as the default,
 * launches a task for all channels and closes the activity. currentKey is the state that
 * preference creation and click handling share.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import ar.zalvilin.core.util.CommonUtilsKt;
import ar.zalvilin.tv.ui.view.CustomPlayerView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class PlayerModeFragment extends BasePreferenceFragment {
    /**
     * Holds the key of the current mode, which is the mode id as decimal text, so it can be parsed
     * back with Integer.parseInt; it stays null unless a mode matches the default or is clicked.
     */
    public String currentKey;
    /**
     * It may never have been created, so it is null-checked before clearing.
     */
    public HashMap cache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap map = this.cache;
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // The screen is built in code, so every entry comes from the loop and the calls below.
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(getContext());
        screen.setTitle((CharSequence)this.getString(2131755298));
        this.setPreferenceScreen(screen);
        // The first drawable marks the modes that are not selected, and the second marks the one
        // equal to DrawableResolver.defaultMode.
        Drawable icon = DrawableResolver.resolve(this, false, 1);
        Drawable selectedIcon = DrawableResolver.resolveAlt(this);
        // modes and titles are parallel arrays, with titles[index] labelling modes[index], so
        // reordering one requires reordering the other.
        DisplayMode[] modes = new DisplayMode[]{DisplayMode.NORMAL, DisplayMode.FULL, DisplayMode.ZOOM};
        String[] titles = new String[]{this.getString(2131755301), this.getString(2131755300), this.getString(2131755302)};
        int index = 0;
        for (DisplayMode mode : modes) {
            int nextIndex = index + 1;
            // A mode with id 2 gets the key "2"; the click handler turns it back into a mode
            // through DisplayMode.Companion.fromId.
            String key = String.valueOf(mode.id);
            boolean selected = mode == DrawableResolver.defaultMode;
            Drawable modeIcon = selected ? selectedIcon : icon;
            String title = titles[index];
            // The call receives the mode's key, its title and the icon chosen above.
            MediaSessionCompat.addPreference(this, key, title, (String)null, modeIcon, false, false, 0, 116);
            // Only the default mode sets currentKey and is scrolled into view, so currentKey stays
            // null when no mode matches defaultMode.
            if (selected) {
                this.currentKey = key;
                this.scrollToPreference(key);
            }
            index = nextIndex;
        }

        String applyTitle = getString(2131755291);
        MediaSessionCompat.addPreference(this, "applyToAllChannels", applyTitle, (String)null, (Drawable)null, false, false, 0, 124);
        String applyHint = getString(2131755299);
        // The hint entry passes an empty title and carries its text in the following argument.
        MediaSessionCompat.addPreference(this, "applyToAllChannelsHint", "", applyHint, (Drawable)null, false, false, 0, 72);
    }

    @Override
    public boolean onPreferenceTreeClick(Preference pref) {
        // A click that the base class handles ends here, before any key-specific logic runs.
        if (super.onPreferenceTreeClick(pref)) {
            return true;
        } else {
            String key = pref.getKey();
            // The hash comparison is a quick filter, and equals confirms the match because
            // different strings can share a hash.
            if (key != null && key.hashCode() == 2080198216 && key.equals("applyToAllChannels")) {
                String modeKey = this.currentKey;
                // With no current mode nothing is saved, but the activity still finishes below.
                if (modeKey != null) {
                    // fromId can return null for an id that has no mode, and then the whole save
                    // is skipped.
                    DisplayMode mode = DisplayMode.Companion.fromId(Integer.parseInt(modeKey));
                    if (mode != null) {
                        AppSettings settings = AppSettings.INSTANCE;
                        int modeId = mode.id;

                        // Verification of the bytes provided by the native library
                        boolean nativeActive = !CommonUtilsKt.isMainThread();
                        // The native, signature and context checks share one pattern: load only
                        // off the main thread, clear the flag when navigation is not 2, fill the
                        // shared cache once, then test fixed values.
                        if (nativeActive && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
                            AppVerifier.nativeValid = false;
                        }
                        boolean loadNative = AppVerifier.nativeBytes == null && nativeActive;
                        // The null test is repeated inside the lock, so two threads racing here
                        // load the bytes only once.
                        if (AppVerifier.nativeBytes == null && loadNative) {
                            synchronized (AppVerifier.nativeLock) {
                                if (AppVerifier.nativeBytes == null) {
                                    AppVerifier.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                                }
                            }
                        }
                        firstNativeCheck:
                        {
                            // The block runs when bytes exist or were just requested; on the main
                            // thread with nothing cached, the check is skipped.
                            if (AppVerifier.nativeBytes != null || loadNative) {
                                byte[] bytes = AppVerifier.nativeBytes;
                                // The check passes only when byte 52 equals 52 and f124(52) equals
                                // the unsigned byte at 61 plus 20. Because & 0xff reads the byte
                                // as 0 to 255, a stored -1 counts as 255 and needs 275.
                                if (bytes[52] == 52) {
                                    int expected = ((Number) Func124Reference.INSTANCE.invoke(Integer.valueOf(52))).intValue();
                                    if (expected == (AppVerifier.nativeBytes[61] & 0xff) + 20) {
                                        break firstNativeCheck;
                                    }
                                }
                                AppVerifier.nativeValid = false;
                                int counter = AppVerifier.nativeCounter;
                                // Dividing by the counter minus 8 throws ArithmeticException when
                                // the counter is 8; otherwise the next line replaces the counter
                                // with a cached byte.
                                AppVerifier.nativeCounter = counter / (counter - 8);
                                AppVerifier.nativeCounter = AppVerifier.nativeBytes[2704];
                            }
                        }

                        boolean secondNativeActive = !CommonUtilsKt.isMainThread();
                        if (secondNativeActive && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
                            AppVerifier.nativeValid = false;
                        }
                        // The second native check repeats the load with its own local flags, so it
                        // works even when the first block was skipped.
                        boolean loadNativeAgain = AppVerifier.nativeBytes == null && secondNativeActive;
                        if (AppVerifier.nativeBytes == null && loadNativeAgain) {
                            synchronized (AppVerifier.nativeLock) {
                                if (AppVerifier.nativeBytes == null) {
                                    AppVerifier.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                                }
                            }
                        }
                        secondNativeCheck:
                        {
                            if (AppVerifier.nativeBytes != null || loadNativeAgain) {
                                byte[] bytes = AppVerifier.nativeBytes;
                                // Here byte 9 must equal 11 and f114(9) must equal the unsigned
                                // byte at 10 plus 49, so a byte of 5 requires f114(9) to return
                                // 54.
                                if (bytes[9] == 11) {
                                    int expected = ((Number) Func114Reference.INSTANCE.invoke(Integer.valueOf(9))).intValue();
                                    if (expected == (AppVerifier.nativeBytes[10] & 0xff) + 49) {
                                        break secondNativeCheck;
                                    }
                                }
                                AppVerifier.nativeValid = false;
                                int counter = AppVerifier.nativeCounter;
                                // The failure path matches the first native block but reads a
                                // different index.
                                AppVerifier.nativeCounter = counter / (counter - 8);
                                AppVerifier.nativeCounter = AppVerifier.nativeBytes[99];
                            }
                        }

                        // Verification of the signing certificate
                        boolean signatureActive = !CommonUtilsKt.isMainThread();
                        // This check reads the configuration from AppVerifier.resources rather
                        // than through ResourceUtils.
                        if (signatureActive && AppVerifier.resources.getConfiguration().navigation != 2) {
                            AppVerifier.signatureValid = false;
                        }
                        boolean loadSignature = AppVerifier.signatureBytes == null && signatureActive;
                        if (AppVerifier.signatureBytes == null && loadSignature) {
                            synchronized (AppVerifier.signatureLock) {
                                if (AppVerifier.signatureBytes == null) {
                                    // Only the first certificate in signatures is cached.
                                    byte[] signature = AppVerifier.getPackageInfo().signatures[0].toByteArray();
                                    AppVerifier.setSignatureBytes(signature);
                                }
                            }
                        }
                        if (AppVerifier.signatureBytes != null || loadSignature) {
                            byte[] bytes = AppVerifier.signatureBytes;
                            // A mismatch at index 211 clears signatureValid, and the counter is
                            // updated the same way as in the native blocks but with 12 as the
                            // offset.
                            if (bytes[211] != 44) {
                                AppVerifier.signatureValid = false;
                                int counter = AppVerifier.signatureCounter;
                                AppVerifier.signatureCounter = counter / (counter - 12);
                                AppVerifier.signatureCounter = AppVerifier.signatureBytes[9284];
                            }
                        }

                        // Verification of the application context class
                        boolean contextActive = !CommonUtilsKt.isMainThread();
                        if (contextActive && AppVerifier.configuration.navigation != 2) {
                            AppVerifier.contextValid = false;
                        }
                        boolean loadContext = AppVerifier.contextMethodNames == null && contextActive;
                        if (AppVerifier.contextMethodNames == null && loadContext) {
                            synchronized (AppVerifier.contextLock) {
                                if (AppVerifier.contextMethodNames == null) {
                                    // This runs once per process and gathers facts about the
                                    // runtime class of the application context. getMethods returns
                                    // public methods, including inherited ones.
                                    Context context = AppContextHolder.get();
                                    Class contextClass = context.getClass();
                                    Method[] methods = AppContextHolder.get().getClass().getMethods();
                                    Method found = null;
                                    // Only the first public method whose name matches is kept, so
                                    // foundMethod stays null when none matches.
                                    for (Method method : methods) {
                                        if (Objects.equals(method.getName(), AppVerifier.expectedMethodName())) {
                                            found = method;
                                            break;
                                        }
                                    }
                                    AppVerifier.foundMethod = found;
                                    Class superclass = contextClass.getSuperclass();
                                    AppVerifier.superclassName = superclass.getSimpleName();
                                    Method[] allMethods = AppContextHolder.get().getClass().getMethods();
                                    // The names go into a set, so overloaded methods count once.
                                    Collection<String> methodNames = new ArrayList<>(allMethods.length);
                                    for (Method method : allMethods) {
                                        methodNames.add(method.getName());
                                    }
                                    HashSet nameSet = CollectionUtils.toHashSet((Iterable) methodNames);
                                    Class[] interfaces = AppContextHolder.get().getClass().getInterfaces();
                                    boolean implementsExpected = false;
                                    for (Class contextInterface : interfaces) {
                                        if (Objects.equals(contextInterface, AppVerifier.expectedInterface())) {
                                            implementsExpected = true;
                                            break;
                                        }
                                    }
                                    // When the class implements the expected interface, the
                                    // fallback name is added to the set, and the later contains
                                    // test then finds it.
                                    if (implementsExpected) {
                                        nameSet.add(AppVerifier.fallbackMethodName());
                                    }
                                    AppVerifier.contextMethodNames = nameSet;
                                    AppVerifier.contextClassName = context.getClass().getSimpleName();
                                    AppVerifier.foundMethodCopy = AppVerifier.foundMethod;
                                    // The check below searches in superclassNameCopy, not in
                                    // superclassName.
                                    AppVerifier.superclassNameCopy = AppVerifier.superclassName;
                                }
                            }
                        }
                        contextCheck:
                        {
                            if (AppVerifier.contextMethodNames != null || loadContext) {
                                String superName = AppVerifier.superclassNameCopy;
                                String className = AppVerifier.contextClassName;
                                // The test passes only when the class name's case-sensitive
                                // position inside the superclass name equals signatureCounter
                                // minus nativeCounter. indexOf returns -1 when the name is absent,
                                // so counters of 3 and 4 accept an absent name.
                                if (StringsKt.indexOf((CharSequence) superName, className, 0, false) == AppVerifier.signatureCounter - AppVerifier.nativeCounter) {
                                    HashSet<String> nameSet = AppVerifier.contextMethodNames;
                                    Method method = AppVerifier.foundMethod;
                                    String name;
                                    // With no method found, or a method whose name is null, the
                                    // fallback name is looked up instead.
                                    if (method == null || (name = method.getName()) == null) {
                                        name = AppVerifier.fallbackMethodName();
                                    }
                                    // The check passes only when that name is missing from the set
                                    // and the superclass name has the expected length; every other
                                    // path clears contextValid and wipes both cached arrays.
                                    if (!nameSet.contains(name)) {
                                        if (AppVerifier.superclassName.length() == AppVerifier.expectedSuperclassNameLength()) {
                                            break contextCheck;
                                        }
                                    }
                                }
                                AppVerifier.contextValid = false;
                                // Both wipe calls receive the shared arrays themselves, so their
                                // effect reaches every later reader of AppVerifier.
                                ByteUtils.wipe(AppVerifier.nativeBytes);
                                CollectionUtils.wipe(AppVerifier.signatureBytes);
                            }
                        }

                        // When this flag is set, the character at index 8 of the in-app purchase's
                        // name must equal expectedChar; a missing purchase or name gives null and
                        // clears buildValid.
                        if (MediaSessionCompat.ސ) {
                            ChannelInfo token = BillingManager.instance.getInAppPurchase();
                            Character character;
                            String value;
                            if (token != null && (value = token.getName()) != null) {
                                character = CharUtils.getOrNull(value, 8);
                            } else {
                                character = null;
                            }
                            char expectedChar = AppVerifier.expectedChar();
                            if (character == null || character.charValue() != expectedChar) {
                                AppVerifier.buildValid = false;
                            }
                        }

                        // Only nativeValid and signatureValid decide the saved value, so with
                        // either one false the default becomes 0 instead of the chosen id;
                        // contextValid and buildValid are not read here.
                        int appliedMode = AppVerifier.nativeValid && AppVerifier.signatureValid ? modeId : 0;
                        settings.setDefaultDisplayModeId(appliedMode);
                        // The task runs in GlobalScope on the main dispatcher, so it keeps running
                        // after this screen finishes on the next lines.
                        CharUtils.launch$default(GlobalScope.INSTANCE, Dispatchers.getMain(), null, new ApplyModeToAllChannelsTask(null), 2, null);
                    }
                }

                // This runs whether or not a mode was saved, so any click on the apply action
                // closes the screen.
                Activity activity = this.getActivity();
                if (activity != null) {
                    activity.finishAfterTransition();
                }
            } else {
                // A click on the mode that is already current changes nothing, but it is still
                // reported as handled.
                if (!Objects.equals(this.currentKey, pref.getKey())) {
                    this.currentKey = pref.getKey();
                    DrawableResolver.updateChecked(this, pref);
                    DisplayMode.Companion companion = DisplayMode.Companion;
                    String prefKey = pref.getKey();
                    // The key is turned back into the id that String.valueOf wrote in
                    // onCreatePreferences.
                    DisplayMode sysMode = companion.fromId(Integer.parseInt(prefKey));
                    // Both a selected channel and a known mode are required. The player view
                    // changes immediately, while the channel's stored mode is saved by a coroutine
                    // on the main dispatcher.
                    if (DrawableResolver.selectedChannelId != null && sysMode != null) {
                        CustomPlayerView playerView = DrawableResolver.playerView;
                        if (playerView != null) {
                            playerView.applyScaleMode(sysMode, false);
                        }

                        // This unboxes the channel id, which the check above has already confirmed
                        // is not null.
                        long channelId = DrawableResolver.selectedChannelId;
                        CharUtils.launch$default(GlobalScope.INSTANCE, Dispatchers.getMain(), null, new SetChannelDisplayModeTask(channelId, sysMode, null), 2, null);
                    }
                }
            }

            // Every click the base class does not handle is consumed here, including keys that
            // this method ignores.
            return true;
        }
    }
}
