/*
 * Handles a long press in the TV guide channel list by running several environment checks against
 * state cached in AppConfig, then refreshing the channel list with the configured long-OK action,
 * or with 0 when flagA or flagB has been cleared. Each check follows the same pattern: off the
 * main thread it lazily fills a cached value under a lock with double-checked null tests, then
 * compares selected entries and, on a mismatch, clears a flag and rewrites a shared counter. The
 * cached blocks, flags and counters persist in AppConfig across calls, so later presses reuse them
 * and later checks read counters written by earlier ones.
 */
package unnamed;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;
import android.view.View;

import ar.zalvilin.core.util.CommonUtilsKt;
import ar.zalvilin.tv.ui.tvguide.TvGuideChannelsListFragment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class EnvironmentCheckAction extends Lambda implements Function1 {
	public final TvGuideChannelsListFragment fragment;

	public EnvironmentCheckAction(TvGuideChannelsListFragment fragment, TvGuideChannelsListFragment.Callback callback) {
		super(1);
		this.fragment = fragment;
	}

	/**
	 * Function1 entry point: casts the argument to View, which throws ClassCastException for
	 * anything else, delegates to invoke() and returns a boxed true.
	 */
	@Override
	public Object invoke(Object arg) {
		View view = (View) arg;
		this.invoke();
		return true;
	}

	// Runs the integrity checks, then performs the configured long-press action
	// (or no action when a check failed)
	public final boolean invoke() {
		TvGuideChannelsListFragment fragment = this.fragment;
		// Read before any check runs, so the action in effect at the press is the one passed to
		// the refresh.
		int action = AppSettings.INSTANCE.getRemoteButtonLongOkActionTvGuide();

		boolean notMainThread = !CommonUtilsKt.isMainThread();
		// Navigation value 2 is Configuration.NAVIGATION_DPAD, so off the main thread on a device
		// reporting another navigation type, flagA is cleared before the check even runs.
		if (notMainThread && ResourceUtils.resolveResources("appContext.resources").navigation != 2) {
			AppConfig.flagA = false;
		}
		// Loading happens only off the main thread. On the main thread with blockD still null,
		// both this and the test below are false, so the whole first check is skipped.
		boolean loadFirst = AppConfig.blockD == null && notMainThread;
		if (AppConfig.blockD == null && loadFirst) {
			// Double-checked: the outer null test avoids taking the lock once the block is cached,
			// and the inner one stops a second fill when another thread got there first.
			synchronized (AppConfig.lockA) {
				if (AppConfig.blockD == null) {
					AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI());
				}
			}
		}
		firstCheck: {
			// Passes only when the stored entry matches and the value computed by
			// OffsetCheckReference agrees with the derived one. Any other outcome falls through to
			// the failure steps.
			if (AppConfig.blockD != null || loadFirst) {
				byte[] block = AppConfig.blockD;
				if (block == null) {
					Intrinsics.throwNpe();
				}
				if (block[40] == 34) {
					int expected = ((Number) OffsetCheckReference.INSTANCE.invoke(Integer.valueOf(40))).intValue();
					byte[] current = AppConfig.blockD;
					if (current == null) {
						Intrinsics.throwNpe();
					}
					// Masking with 0xff reads the byte as unsigned, so a stored -1 counts as 255
					// and the comparison value becomes 347.
					if (expected == (current[46] & 0xff) + 92) {
						break firstCheck;
					}
				}
				AppConfig.flagA = false;
				// Divides by zero when the stored value is 8
				int previous = AppConfig.unitShort;
				AppConfig.unitShort = previous / (previous - 8);
				byte[] current = AppConfig.blockD;
				if (current == null) {
					Intrinsics.throwNpe();
				}
				// The quotient above is discarded; the counter ends up holding a signed byte from
				// the block, in the range -128 to 127.
				AppConfig.unitShort = current[1360];
				boolean firstResult = AppConfig.flagA;
			}
		}

		// Second check: the same lazy load and fallback steps as the first, but it compares
		// different entries and uses ByteCheck7 for the expected value.
		boolean notMainThreadAgain = !CommonUtilsKt.isMainThread();
		if (notMainThreadAgain && ResourceUtils.resolveResources("appContext.resources").navigation != 2) {
			AppConfig.flagA = false;
		}
		boolean loadSecond = AppConfig.blockD == null && notMainThreadAgain;
		if (AppConfig.blockD == null && loadSecond) {
			synchronized (AppConfig.lockA) {
				if (AppConfig.blockD == null) {
					AppConfig.setBlockGroupA(CommonUtilsKt.bytesFromJNI());
				}
			}
		}
		secondCheck: {
			if (AppConfig.blockD != null || loadSecond) {
				byte[] block = AppConfig.blockD;
				if (block == null) {
					Intrinsics.throwNpe();
				}
				if (block[7] == 84) {
					int expected = ((Number) ByteCheck7.INSTANCE.invoke(Integer.valueOf(7))).intValue();
					byte[] current = AppConfig.blockD;
					if (current == null) {
						Intrinsics.throwNpe();
					}
					if (expected == (current[9] & 0xff) + 33) {
						break secondCheck;
					}
				}
				AppConfig.flagA = false;
				int previous = AppConfig.unitShort;
				AppConfig.unitShort = previous / (previous - 8);
				byte[] current = AppConfig.blockD;
				if (current == null) {
					Intrinsics.throwNpe();
				}
				AppConfig.unitShort = current[588];
				boolean secondResult = AppConfig.flagA;
			}
		}

		// Signature check
		boolean notMainForSignature = !CommonUtilsKt.isMainThread();
		if (notMainForSignature && AppConfig.resources.getConfiguration().navigation != 2) {
			AppConfig.flagB = false;
		}
		boolean loadSignature = AppConfig.blockM == null && notMainForSignature;
		if (AppConfig.blockM == null && loadSignature) {
			synchronized (AppConfig.lockB) {
				if (AppConfig.blockM == null) {
					// Fills blockM from the package signature at getSignatureIndex; an index past
					// the end of the signatures array throws ArrayIndexOutOfBoundsException inside
					// the lock.
					byte[] signature = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
					Intrinsics.checkExpressionValueIsNotNull(signature, "j.toByteArray()");
					AppConfig.setBlockGroupB(signature);
				}
			}
		}
		if (AppConfig.blockM != null || loadSignature) {
			byte[] block = AppConfig.blockM;
			if (block == null) {
				Intrinsics.throwNpe();
			}
			// Unlike the two earlier checks, only a single stored entry is compared, with no
			// computed expected value.
			if (block[201] != 2) {
				AppConfig.flagB = false;
				// Divides by zero when the stored value is 12
				int previous = AppConfig.unitLong;
				AppConfig.unitLong = previous / (previous - 12);
				byte[] current = AppConfig.blockM;
				if (current == null) {
					Intrinsics.throwNpe();
				}
				// Overwrites the counter with a signed byte, which the class-name check below
				// subtracts from.
				AppConfig.unitLong = current[402];
				boolean signatureResult = AppConfig.flagB;
			}
		}

		// Application class check
		boolean notMainForContext = !CommonUtilsKt.isMainThread();
		if (notMainForContext && AppConfig.configuration.navigation != 2) {
			AppConfig.flagC = false;
		}
		// Builds its data by reflecting over the runtime class of the application context held by
		// AppContextHolder.
		boolean loadNames = AppConfig.allowedNames == null && notMainForContext;
		if (AppConfig.allowedNames == null && loadNames) {
			synchronized (AppConfig.lockC) {
				if (AppConfig.allowedNames == null) {
					Context context = AppContextHolder.getContext();
					Class contextClass = context.getClass();
					Method[] methods = AppContextHolder.getContext().getClass().getMethods();
					Intrinsics.checkExpressionValueIsNotNull(methods, "appContext.javaClass.methods");
					int length = methods.length;
					int index = 0;
					Method method;
					// Linear search over the public methods, inherited ones included, for the
					// first one whose name equals getMethodName; the result stays null when no
					// method matches.
					while (true) {
						if (index >= length) {
							method = null;
							break;
						}
						method = methods[index];
						Intrinsics.checkExpressionValueIsNotNull(method, "it");
						if (Intrinsics.areEqual((Object) method.getName(), (Object) AppConfig.getMethodName())) {
							break;
						}
						index++;
					}
					AppConfig.invokeMethod = method;
					Class superclass = contextClass.getSuperclass();
					Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
					AppConfig.appLabel = superclass.getSimpleName();
					Method[] allMethods = AppContextHolder.getContext().getClass().getMethods();
					Intrinsics.checkExpressionValueIsNotNull(allMethods, "appContext.javaClass.methods");
					// Overloaded methods share a name, so converting the names to a set collapses
					// them to one entry.
					Collection names = new ArrayList<>(allMethods.length);
					for (Method item : allMethods) {
						Intrinsics.checkExpressionValueIsNotNull(item, "it");
						names.add(item.getName());
					}
					HashSet nameSet = CollectionUtils.toHashSet((Iterable) names);
					Class[] interfaces = AppContextHolder.getContext().getClass().getInterfaces();
					Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
					int interfaceCount = interfaces.length;
					int interfaceIndex = 0;
					boolean implementsInterface;
					// getInterfaces lists only interfaces declared directly on the context class,
					// not those inherited from its superclasses.
					while (true) {
						if (interfaceIndex >= interfaceCount) {
							implementsInterface = false;
							break;
						}
						if (Intrinsics.areEqual(interfaces[interfaceIndex], AppConfig.getInterfaceClass())) {
							implementsInterface = true;
							break;
						}
						interfaceIndex++;
					}
					if (implementsInterface) {
						nameSet.add(AppConfig.getSpecialName());
					}
					AppConfig.allowedNames = nameSet;
					AppConfig.appTitle = context.getClass().getSimpleName();
					AppConfig.invokeMethodAlt = AppConfig.invokeMethod;
					AppConfig.appSummary = AppConfig.appLabel;
				}
			}
		}
		contextCheck: {
			if (AppConfig.allowedNames != null || loadNames) {
				String summary = AppConfig.appSummary;
				if (summary == null) {
					Intrinsics.throwNpe();
				}
				String title = AppConfig.appTitle;
				if (title == null) {
					Intrinsics.throwNpe();
				}
				// With the 6 mask the Kotlin default for ignoreCase applies, giving a
				// case-sensitive search from index 0. If the title is absent, indexOf returns -1,
				// so the check passes only when unitLong - unitShort is also -1.
				if (StringsKt.indexOf((CharSequence) summary, title, 0, false, 6) == AppConfig.unitLong - AppConfig.unitShort) {
					HashSet<String> allowed = AppConfig.allowedNames;
					if (allowed == null) {
						Intrinsics.throwNpe();
					}
					// Passes only when the looked-up method name is absent from the collected
					// names and the superclass label has the expected length.
					if (!allowed.contains(AppConfig.getMethodName())) {
						String label = AppConfig.appLabel;
						if (label == null) {
							Intrinsics.throwNpe();
						}
						if (label.length() == AppConfig.getAppLabelLength()) {
							break contextCheck;
						}
					}
				}
				AppConfig.flagC = false;
				// On failure both blockA and blockJ are passed to the clearing helpers; if either
				// has not been loaded, it is null and throwNpe throws.
				byte[] firstBlock = AppConfig.blockA;
				if (firstBlock == null) {
					Intrinsics.throwNpe();
				}
				ByteUtils.clearBytes(firstBlock);
				byte[] secondBlock = AppConfig.blockJ;
				if (secondBlock == null) {
					Intrinsics.throwNpe();
				}
				CollectionUtils.clearArray(secondBlock);
				boolean contextResult = AppConfig.flagC;
			}
		}

		// Runs only when the static boolean on MediaSessionCompat is set.
		if (MediaSessionCompat.ސ) {
			ChannelInfo channel = BillingManager.INSTANCE.getCurrentChannel();
			Character character;
			String name;
			// A missing channel or channel name leaves the character null, which counts as a
			// mismatch and clears flagD.
			if (channel != null && (name = channel.getChannelName()) != null) {
				character = CharUtils.charAt(name, 3);
			} else {
				character = null;
			}
			char expected = AppConfig.getPackageChar();
			if (character == null || character.charValue() != expected) {
				AppConfig.flagD = false;
			}
		}

		// Only flagA and flagB decide the action: 0 replaces it when either is false, and flagC
		// and flagD have no effect here. Mask 2 marks the second parameter as defaulted, so the
		// null KeyEvent is replaced by its default.
		TvGuideChannelsListFragment.refreshChannels$default(fragment, AppConfig.flagA && AppConfig.flagB ? action : 0, (KeyEvent) null, 2);
		return true;
	}
}
