/*
 * Holds one playlist's settings as an immutable record of 32 public final fields, which the
 * constructor sets once and plain getters read back. getEffectiveCatchupDays and
 * getResolvedGroupsSorting derive values from stored fields, and isChanged compares a narrower
 * subset of fields than equals does. shouldAutoUpdate gates the stored autoUpdate flag behind a
 * chain of checks whose results sit in static flags and cached arrays reached through
 * AppIntegrity. Its answer therefore depends on process-wide state and on the calling thread, not
 * only on this object. equals, hashCode and toString each cover all 32 fields in declaration
 * order.
 */
package unnamed;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import ar.zalvilin.core.util.CommonUtilsKt;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import kotlin.text.StringsKt;

/**
 * Every field is public and final, so callers can read fields directly, including the seven that
 * have no getter here (channelCount, tvgUrls, audioTrack, aspectRatio, serverTimezone,
 * catchupDays, catchupSource).
 */
public final class Playlist {
   /**
    * Compared first in equals and used as the seed of hashCode; isChanged ignores it, so two
    * copies with different ids can still count as unchanged.
    */
   public final long id;
   public final String name;
   public final String url;
   public final boolean isEnabled;
   public final boolean autoUpdate;
   public final boolean includeVod;
   public final boolean isExpanded;
   /**
    * Has no getter; it is read only by isChanged, equals, hashCode and toString.
    */
   public final int channelCount;
   public final String tvgUrls;
   public final int tvgShift;
   public final String audioTrack;
   public final String aspectRatio;
   public final int cache;
   public final boolean autoLoad;
   public final int deinterlace;
   public final String serverTimezone;
   public final CatchupType catchupType;
   /**
    * Nullable; getEffectiveCatchupDays passes it together with userCatchupDays, and isChanged
    * compares it with the null-safe Intrinsics.areEqual.
    */
   public final Integer catchupDays;
   public final String catchupSource;
   /**
    * The user-side catch-up fields (userCatchupType, userCatchupDays, userCatchupTimeOffset) take
    * part in equals and hashCode but not in isChanged.
    */
   public final CatchupType userCatchupType;
   public final Integer userCatchupDays;
   public final Integer userCatchupTimeOffset;
   public final boolean isVisibleInAllChannels;
   public final boolean isVisibleInAllFavorites;
   public final LogoPriority logosPriority;
   /**
    * prevGroupsSorting and groupsSorting are stored side by side; only groupsSorting is passed
    * through resolve().
    */
   public final SortOrder prevGroupsSorting;
   public final SortOrder groupsSorting;
   /**
    * Both tvg source ids are nullable Longs, kept apart from the two useDefaultAs flags that
    * follow.
    */
   public final Long mainTvgSourceId;
   public final Long additionalTvgSourceId;
   public final boolean useDefaultAsMainTvgSource;
   public final boolean useDefaultAsAdditionalTvgSource;
   /**
    * Nullable; equals and hashCode treat two null positions as equal and hash a null position to
    * 0.
    */
   public final Integer position;

   /**
    * Stores each argument as given, in the same order as the fields, with no null checks or
    * copying; every later method reads these values unchanged.
    */
   public Playlist(long id, String name, String url, boolean isEnabled, boolean autoUpdate, boolean includeVod, boolean isExpanded, int channelCount, String tvgUrls, int tvgShift, String audioTrack, String aspectRatio, int cache, boolean autoLoad, int deinterlace, String serverTimezone, CatchupType catchupType, Integer catchupDays, String catchupSource, CatchupType userCatchupType, Integer userCatchupDays, Integer userCatchupTimeOffset, boolean isVisibleInAllChannels, boolean isVisibleInAllFavorites, LogoPriority logosPriority, SortOrder prevGroupsSorting, SortOrder groupsSorting, Long mainTvgSourceId, Long additionalTvgSourceId, boolean useDefaultAsMainTvgSource, boolean useDefaultAsAdditionalTvgSource, Integer position) {
      this.id = id;
      this.name = name;
      this.url = url;
      this.isEnabled = isEnabled;
      this.autoUpdate = autoUpdate;
      this.includeVod = includeVod;
      this.isExpanded = isExpanded;
      this.channelCount = channelCount;
      this.tvgUrls = tvgUrls;
      this.tvgShift = tvgShift;
      this.audioTrack = audioTrack;
      this.aspectRatio = aspectRatio;
      this.cache = cache;
      this.autoLoad = autoLoad;
      this.deinterlace = deinterlace;
      this.serverTimezone = serverTimezone;
      this.catchupType = catchupType;
      this.catchupDays = catchupDays;
      this.catchupSource = catchupSource;
      this.userCatchupType = userCatchupType;
      this.userCatchupDays = userCatchupDays;
      this.userCatchupTimeOffset = userCatchupTimeOffset;
      this.isVisibleInAllChannels = isVisibleInAllChannels;
      this.isVisibleInAllFavorites = isVisibleInAllFavorites;
      this.logosPriority = logosPriority;
      this.prevGroupsSorting = prevGroupsSorting;
      this.groupsSorting = groupsSorting;
      this.mainTvgSourceId = mainTvgSourceId;
      this.additionalTvgSourceId = additionalTvgSourceId;
      this.useDefaultAsMainTvgSource = useDefaultAsMainTvgSource;
      this.useDefaultAsAdditionalTvgSource = useDefaultAsAdditionalTvgSource;
      this.position = position;
   }

   public final int getEffectiveCatchupDays() {
      // Passes the playlist's catchupDays first and the user's userCatchupDays second, either of
      // which may be null, to MediaSessionCompat.֏ and returns its int unchanged.
      return MediaSessionCompat.֏(this.catchupDays, this.userCatchupDays);
   }

   public final Long getAdditionalTvgSourceId() {
      return this.additionalTvgSourceId;
   }

   public final boolean getAutoLoad() {
      return this.autoLoad;
   }

   public final boolean getAutoUpdate() {
      return this.autoUpdate;
   }

   // Auto-update is allowed only while the integrity checks pass; a failed check clears its validity flag.
   public final boolean shouldAutoUpdate() {
      AppIntegrity.primaryBytes();
      // Only this local is tested against null; each later read fetches the array from
      // AppIntegrity again, so a null array skips the first check and counts as a pass.
      byte[] primary = AppIntegrity.primaryBytes();
      // Starts true; every failing gate below sets it to false, and a few paths leave it
      // untouched, so the true start value is what those paths return.
      boolean allowed = true;
      // Declared outside the nested blocks because only the second in-app purchase check assigns
      // it.
      Character sessionChar = null;
      boolean nativeOk;
      // Labeled block: the break marks success, so falling out of the nested ifs into the lines
      // after them means one of the conditions failed.
      nativeCheck: {
         if (primary != null) {
            // Two conditions must hold: byte 34 equals 70, and ByteCheck34 applied to 34 equals
            // byte 37 read unsigned plus 29. The mask matters: a stored byte of -16 becomes 240,
            // so the expected value would have to be 269, not 13.
            if (AppIntegrity.primaryBytes()[34] == 70) {
               int expected = ((Number) ByteCheck34.INSTANCE.invoke(Integer.valueOf(34))).intValue();
               if (expected == (AppIntegrity.primaryBytes()[37] & 0xff) + 29) {
                  nativeOk = true;
                  break nativeCheck;
               }
            }
            // Failure path: clears the native flag, reads a fallback block seeded from nativeSeed,
            // records one byte of it, and then takes nativeOk from the flag's current value rather
            // than a fixed false.
            AppIntegrity.setNativeValid(false);
            byte[] fallback = ResourceUtils.readBlockA(-8, AppIntegrity.nativeSeed());
            AppIntegrity.recordNativeByte(fallback[2380]);
            nativeOk = AppIntegrity.isNativeValid();
         } else {
            nativeOk = true;
         }
      }
      // The second stage runs only when the native check passed and the context flag is still set;
      // otherwise the outer else sets allowed to false.
      if (nativeOk && AppIntegrity.isContextValid()) {
         AppIntegrity.secondaryBytes();
         boolean secondaryOk;
         // A missing secondary array counts as a pass; when present, byte 388 must equal 59, and
         // any other value goes down the signature failure path.
         if (AppIntegrity.secondaryBytes() != null) {
            if (AppIntegrity.secondaryBytes()[388] != 59) {
               AppIntegrity.setSignatureValid(false);
               byte[] fallback = ResourceUtils.readBlockB(-12, AppIntegrity.signatureSeed());
               AppIntegrity.recordSignatureByte(fallback[22892]);
               secondaryOk = AppIntegrity.isSignatureValid();
            } else {
               secondaryOk = true;
            }
         } else {
            secondaryOk = true;
         }
         if (secondaryOk) {
            AppIntegrity.methodNames();
            boolean contextOk;
            contextCheck: {
               // Three tests must all pass: searchedName first appears in storedName at the offset
               // signatureSeed minus nativeSeed (a case-sensitive search from 0 that returns -1
               // when absent), the method-name set lacks interfaceMarker, and className has the
               // expected length.
               if (AppIntegrity.methodNames() != null) {
                  String stored = AppIntegrity.storedName();
                  String searched = AppIntegrity.searchedName();
                  if (StringsKt.indexOf(stored, searched, 0, false) == AppIntegrity.signatureSeed() - AppIntegrity.nativeSeed()) {
                     HashSet<String> names = AppIntegrity.methodNames();
                     if (!names.contains(AppIntegrity.interfaceMarker())) {
                        if (AppIntegrity.className().length() == AppIntegrity.expectedNameLength()) {
                           contextOk = true;
                           break contextCheck;
                        }
                     }
                  }
                  // Failure path: clears the context flag and hands the shared primary and
                  // secondary arrays to ByteUtils.scramble and CollectionUtils.shuffle, so any
                  // later check that reads those arrays sees their changed content.
                  AppIntegrity.setContextValid(false);
                  ByteUtils.scramble(AppIntegrity.primaryBytes());
                  CollectionUtils.shuffle(AppIntegrity.secondaryBytes());
                  contextOk = AppIntegrity.isContextValid();
               } else {
                  contextOk = true;
               }
            }
            // Continues only if the context check passed and the application context is not an
            // instance of contextClass; the matching else near the end sets allowed to false.
            if (contextOk && !AppIntegrity.contextClass().isInstance(AppContextHolder.getAppContext())) {
               // Read once here; at the gate further down it counts only while both the native and
               // signature flags are set.
               CharSequence text = AppSettings.INSTANCE.getDeviceObjectId();

               // Verification runs only off the main thread; on the main thread the navigation
               // test is skipped and loadNative stays false, so no bytes are fetched from JNI.
               boolean verifyNative = !CommonUtilsKt.isMainThread();
               if (verifyNative && ResourceUtils.configuration("appContext.resources").navigation != 2) {
                  AppIntegrity.setNativeValid(false);
               }
               // Double-checked lazy load: the null test is repeated inside nativeLock so that two
               // threads racing here load the JNI bytes only once.
               boolean loadNative = AppIntegrity.nativeBytes() == null && verifyNative;
               if (AppIntegrity.nativeBytes() == null && loadNative) {
                  synchronized (AppIntegrity.nativeLock()) {
                     if (AppIntegrity.nativeBytes() == null) {
                        AppIntegrity.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                     }
                  }
               }
               nativeCheck44: {
                  // Inspects the array when it is present or when a load was just attempted on
                  // this pass.
                  if (AppIntegrity.nativeBytes() != null || loadNative) {
                     byte[] bytes = AppIntegrity.nativeBytes();
                     // Same pattern as the first native check: byte 44 must equal 38, and
                     // ByteCheck44 applied to 44 must equal unsigned byte 51 plus 82.
                     if (bytes[44] == 38) {
                        int expected = ((Number) ByteCheck44.INSTANCE.invoke(Integer.valueOf(44))).intValue();
                        if (expected == (AppIntegrity.nativeBytes()[51] & 0xff) + 82) {
                           break nativeCheck44;
                        }
                     }
                     // Failure path: clears the native flag and records fallback byte 1672; the
                     // flag's state is read again at the later gates.
                     AppIntegrity.setNativeValid(false);
                     byte[] fallback = ResourceUtils.readBlockA(-8, AppIntegrity.nativeSeed());
                     AppIntegrity.recordNativeByte(fallback[1672]);
                     AppIntegrity.isNativeValid();
                  }
               }

               // Repeats the thread test, navigation test and lazy load so that the next check, on
               // bytes 100 and 103, runs against the same cached native array.
               boolean verifyNativeAgain = !CommonUtilsKt.isMainThread();
               if (verifyNativeAgain && ResourceUtils.configuration("appContext.resources").navigation != 2) {
                  AppIntegrity.setNativeValid(false);
               }
               boolean loadNativeAgain = AppIntegrity.nativeBytes() == null && verifyNativeAgain;
               if (AppIntegrity.nativeBytes() == null && loadNativeAgain) {
                  synchronized (AppIntegrity.nativeLock()) {
                     if (AppIntegrity.nativeBytes() == null) {
                        AppIntegrity.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                     }
                  }
               }
               nativeCheck100: {
                  if (AppIntegrity.nativeBytes() != null || loadNativeAgain) {
                     byte[] bytes = AppIntegrity.nativeBytes();
                     if (bytes[100] == -111) {
                        int expected = ((Number) ByteCheck100.INSTANCE.invoke(Integer.valueOf(100))).intValue();
                        if (expected == (AppIntegrity.nativeBytes()[103] & 0xff) + 28) {
                           break nativeCheck100;
                        }
                     }
                     AppIntegrity.setNativeValid(false);
                     byte[] fallback = ResourceUtils.readBlockA(-8, AppIntegrity.nativeSeed());
                     AppIntegrity.recordNativeByte(fallback[-11100]);
                     AppIntegrity.isNativeValid();
                  }
               }

               // Same thread-gated pattern for the signature: off the main thread, a navigation
               // value other than 2 clears the signature flag.
               boolean verifySignature = !CommonUtilsKt.isMainThread();
               if (verifySignature && AppIntegrity.resources().getConfiguration().navigation != 2) {
                  AppIntegrity.setSignatureValid(false);
               }
               // Lazily caches, under signatureLock, the package signature at signatureIndex as
               // raw bytes; the null test inside the lock stops a second thread from replacing it.
               boolean loadSignature = AppIntegrity.signatureBytes() == null && verifySignature;
               if (AppIntegrity.signatureBytes() == null && loadSignature) {
                  synchronized (AppIntegrity.signatureLock()) {
                     if (AppIntegrity.signatureBytes() == null) {
                        byte[] signature = AppIntegrity.packageInfo().signatures[AppIntegrity.signatureIndex()].toByteArray();
                        AppIntegrity.setSignatureBytes(signature);
                     }
                  }
               }
               if (AppIntegrity.signatureBytes() != null || loadSignature) {
                  byte[] bytes = AppIntegrity.signatureBytes();
                  // Only one byte is checked here: byte 318 must equal -17, and any other value
                  // takes the signature failure path.
                  if (bytes[318] != -17) {
                     AppIntegrity.setSignatureValid(false);
                     byte[] fallback = ResourceUtils.readBlockB(-12, AppIntegrity.signatureSeed());
                     AppIntegrity.recordSignatureByte(fallback[-5406]);
                     AppIntegrity.isSignatureValid();
                  }
               }

               boolean verifyContext = !CommonUtilsKt.isMainThread();
               if (verifyContext && AppIntegrity.configuration().navigation != 2) {
                  AppIntegrity.setContextValid(false);
               }
               // Collects facts about the application context's class once, under contextLock, if
               // the method-name set is still missing.
               boolean loadContext = AppIntegrity.methodNames() == null && verifyContext;
               if (AppIntegrity.methodNames() == null && loadContext) {
                  synchronized (AppIntegrity.contextLock()) {
                     if (AppIntegrity.methodNames() == null) {
                        Context context = AppContextHolder.getAppContext();
                        Class<?> contextClass = context.getClass();
                        Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                        Method found = null;
                        // getMethods lists public methods, including inherited ones; the first
                        // whose name matches targetMethodName is kept, or null when none matches.
                        for (Method method : methods) {
                           if (Intrinsics.areEqual((Object) method.getName(), (Object) AppIntegrity.targetMethodName())) {
                              found = method;
                              break;
                           }
                        }
                        AppIntegrity.setFoundMethod(found);
                        Class<?> superclass = contextClass.getSuperclass();
                        AppIntegrity.setSuperclassName(superclass.getSimpleName());
                        Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                        // The list is pre-sized to the method count; overloads share a name, so
                        // the HashSet built from it can hold fewer entries.
                        Collection<String> methodNameList = new ArrayList<>(allMethods.length);
                        for (Method method : allMethods) {
                           methodNameList.add(method.getName());
                        }
                        HashSet<String> nameSet = CollectionUtils.toHashSet(methodNameList);
                        // getInterfaces returns only interfaces the class declares directly, so a
                        // marker interface implemented by a superclass does not set hasMarker.
                        Class<?>[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                        boolean hasMarker = false;
                        for (Class<?> type : interfaces) {
                           if (Intrinsics.areEqual(type, AppIntegrity.markerInterface())) {
                              hasMarker = true;
                              break;
                           }
                        }
                        if (hasMarker) {
                           nameSet.add(AppIntegrity.interfaceMarker());
                        }
                        // The set, the class's simple name and two stored names are written in
                        // this order, expectedName before className; the index test in the next
                        // block reads storedName and searchedName.
                        AppIntegrity.setMethodNames(nameSet);
                        AppIntegrity.setClassName(context.getClass().getSimpleName());
                        AppIntegrity.storeName(AppIntegrity.expectedName());
                        AppIntegrity.storeName(AppIntegrity.className());
                     }
                  }
               }
               contextVerify: {
                  if (AppIntegrity.methodNames() != null || loadContext) {
                     String stored = AppIntegrity.storedName();
                     String searched = AppIntegrity.searchedName();
                     if (StringsKt.indexOf(stored, searched, 0, false) == AppIntegrity.signatureSeed() - AppIntegrity.nativeSeed()) {
                        HashSet<String> names = AppIntegrity.methodNames();
                        // Same three-part test as the earlier context check, except that here the
                        // set must lack methodMarker instead of interfaceMarker.
                        if (!names.contains(AppIntegrity.methodMarker())) {
                           if (AppIntegrity.className().length() == AppIntegrity.expectedNameLength()) {
                              break contextVerify;
                           }
                        }
                     }
                     AppIntegrity.setContextValid(false);
                     ByteUtils.scramble(AppIntegrity.primaryBytes());
                     CollectionUtils.shuffle(AppIntegrity.secondaryBytes());
                     AppIntegrity.isContextValid();
                  }
               }

               // Runs only when MediaSessionCompat.ހ() returns true; a missing purchase, a missing
               // name, or a fourth character (index 3) different from expectedChar clears the
               // session flag.
               if (MediaSessionCompat.ހ()) {
                  ChannelInfo session = BillingManager.instance.getInAppPurchase();
                  Character marker;
                  String value;
                  if (session != null && (value = session.getName()) != null) {
                     marker = CharUtils.getOrNull(value, 3);
                  } else {
                     marker = null;
                  }
                  char expectedChar = AppIntegrity.expectedChar();
                  if (marker == null || marker.charValue() != expectedChar) {
                     AppIntegrity.setSessionValid(false);
                  }
               }

               // With both flags set and a non-empty device object id, this block is skipped and
               // allowed stays true; an empty id, or either flag cleared, forces the full second
               // round below.
               if ((AppIntegrity.isNativeValid() && AppIntegrity.isSignatureValid() ? text : "").length() == 0) {
                  // Without Google Play installed, the round ends with allowed set to false.
                  if (CommonUtilsKt.isGooglePlayInstalled()) {
                     // Read before the checks run, but it counts at the final gate only if both
                     // flags are still set then.
                     int mode = AppSettings.INSTANCE.getAudioCodecStatus();

                     // Same thread test and lazy load as before, but the null tests and the
                     // inspected array use nativeCopy().
                     boolean verifyNativeCopy = !CommonUtilsKt.isMainThread();
                     if (verifyNativeCopy && ResourceUtils.configuration("appContext.resources").navigation != 2) {
                        AppIntegrity.setNativeValid(false);
                     }
                     boolean loadNativeCopy = AppIntegrity.nativeCopy() == null && verifyNativeCopy;
                     if (AppIntegrity.nativeCopy() == null && loadNativeCopy) {
                        synchronized (AppIntegrity.nativeLock()) {
                           if (AppIntegrity.nativeCopy() == null) {
                              AppIntegrity.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                           }
                        }
                     }
                     nativeCheck40: {
                        if (AppIntegrity.nativeCopy() != null || loadNativeCopy) {
                           byte[] bytes = AppIntegrity.nativeCopy();
                           // byte 40 must equal 34, and ByteCheck40 applied to 40 must equal
                           // unsigned byte 46 plus 92; a failure records fallback byte 1360.
                           if (bytes[40] == 34) {
                              int expected = ((Number) ByteCheck40.INSTANCE.invoke(Integer.valueOf(40))).intValue();
                              if (expected == (AppIntegrity.nativeCopy()[46] & 0xff) + 92) {
                                 break nativeCheck40;
                              }
                           }
                           AppIntegrity.setNativeValid(false);
                           byte[] fallback = ResourceUtils.readBlockA(-8, AppIntegrity.nativeSeed());
                           AppIntegrity.recordNativeByte(fallback[1360]);
                           AppIntegrity.isNativeValid();
                        }
                     }

                     boolean verifyNativeCopyAgain = !CommonUtilsKt.isMainThread();
                     if (verifyNativeCopyAgain && ResourceUtils.configuration("appContext.resources").navigation != 2) {
                        AppIntegrity.setNativeValid(false);
                     }
                     boolean loadNativeCopyAgain = AppIntegrity.nativeCopy() == null && verifyNativeCopyAgain;
                     if (AppIntegrity.nativeCopy() == null && loadNativeCopyAgain) {
                        synchronized (AppIntegrity.nativeLock()) {
                           if (AppIntegrity.nativeCopy() == null) {
                              AppIntegrity.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                           }
                        }
                     }
                     nativeCheck7: {
                        if (AppIntegrity.nativeCopy() != null || loadNativeCopyAgain) {
                           byte[] bytes = AppIntegrity.nativeCopy();
                           // byte 7 must equal 84, and ByteCheck7 applied to 7 must equal unsigned
                           // byte 9 plus 33; a failure records fallback byte 588.
                           if (bytes[7] == 84) {
                              int expected = ((Number) ByteCheck7.INSTANCE.invoke(Integer.valueOf(7))).intValue();
                              if (expected == (AppIntegrity.nativeCopy()[9] & 0xff) + 33) {
                                 break nativeCheck7;
                              }
                           }
                           AppIntegrity.setNativeValid(false);
                           byte[] fallback = ResourceUtils.readBlockA(-8, AppIntegrity.nativeSeed());
                           AppIntegrity.recordNativeByte(fallback[588]);
                           AppIntegrity.isNativeValid();
                        }
                     }

                     boolean verifySignatureCopy = !CommonUtilsKt.isMainThread();
                     if (verifySignatureCopy && AppIntegrity.resources().getConfiguration().navigation != 2) {
                        AppIntegrity.setSignatureValid(false);
                     }
                     // Signature pass over signatureCopy(): after the same guarded load, byte 201
                     // must equal 2.
                     boolean loadSignatureCopy = AppIntegrity.signatureCopy() == null && verifySignatureCopy;
                     if (AppIntegrity.signatureCopy() == null && loadSignatureCopy) {
                        synchronized (AppIntegrity.signatureLock()) {
                           if (AppIntegrity.signatureCopy() == null) {
                              byte[] signature = AppIntegrity.packageInfo().signatures[AppIntegrity.signatureIndex()].toByteArray();
                              AppIntegrity.setSignatureBytes(signature);
                           }
                        }
                     }
                     if (AppIntegrity.signatureCopy() != null || loadSignatureCopy) {
                        byte[] bytes = AppIntegrity.signatureCopy();
                        if (bytes[201] != 2) {
                           AppIntegrity.setSignatureValid(false);
                           byte[] fallback = ResourceUtils.readBlockB(-12, AppIntegrity.signatureSeed());
                           AppIntegrity.recordSignatureByte(fallback[402]);
                           AppIntegrity.isSignatureValid();
                        }
                     }

                     boolean verifyContextAgain = !CommonUtilsKt.isMainThread();
                     if (verifyContextAgain && AppIntegrity.configuration().navigation != 2) {
                        AppIntegrity.setContextValid(false);
                     }
                     // Repeats the context collection and test; this time the method-name set must
                     // lack targetMethodName.
                     boolean loadContextAgain = AppIntegrity.methodNames() == null && verifyContextAgain;
                     if (AppIntegrity.methodNames() == null && loadContextAgain) {
                        synchronized (AppIntegrity.contextLock()) {
                           if (AppIntegrity.methodNames() == null) {
                              Context context = AppContextHolder.getAppContext();
                              Class<?> contextClass = context.getClass();
                              Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                              Method found = null;
                              for (Method method : methods) {
                                 if (Intrinsics.areEqual((Object) method.getName(), (Object) AppIntegrity.targetMethodName())) {
                                    found = method;
                                    break;
                                 }
                              }
                              AppIntegrity.setFoundMethod(found);
                              Class<?> superclass = contextClass.getSuperclass();
                              AppIntegrity.setSuperclassName(superclass.getSimpleName());
                              Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                              Collection<String> methodNameList = new ArrayList<>(allMethods.length);
                              for (Method method : allMethods) {
                                 methodNameList.add(method.getName());
                              }
                              HashSet<String> nameSet = CollectionUtils.toHashSet(methodNameList);
                              Class<?>[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                              boolean hasMarker = false;
                              for (Class<?> type : interfaces) {
                                 if (Intrinsics.areEqual(type, AppIntegrity.markerInterface())) {
                                    hasMarker = true;
                                    break;
                                 }
                              }
                              if (hasMarker) {
                                 nameSet.add(AppIntegrity.interfaceMarker());
                              }
                              AppIntegrity.setMethodNames(nameSet);
                              AppIntegrity.setClassName(context.getClass().getSimpleName());
                              AppIntegrity.storeName(AppIntegrity.expectedName());
                              AppIntegrity.storeName(AppIntegrity.className());
                           }
                        }
                     }
                     contextVerifyAgain: {
                        if (AppIntegrity.methodNames() != null || loadContextAgain) {
                           String stored = AppIntegrity.storedName();
                           String searched = AppIntegrity.searchedName();
                           if (StringsKt.indexOf(stored, searched, 0, false) == AppIntegrity.signatureSeed() - AppIntegrity.nativeSeed()) {
                              HashSet<String> names = AppIntegrity.methodNames();
                              if (!names.contains(AppIntegrity.targetMethodName())) {
                                 if (AppIntegrity.className().length() == AppIntegrity.expectedNameLength()) {
                                    break contextVerifyAgain;
                                 }
                              }
                           }
                           AppIntegrity.setContextValid(false);
                           ByteUtils.scramble(AppIntegrity.primaryBytes());
                           CollectionUtils.shuffle(AppIntegrity.secondaryBytes());
                           AppIntegrity.isContextValid();
                        }
                     }

                     // Second in-app purchase check; it writes into the outer sessionChar and uses
                     // the same index-3 comparison as the first.
                     if (MediaSessionCompat.ހ()) {
                        ChannelInfo session = BillingManager.instance.getInAppPurchase();
                        if (session != null) {
                           String value = session.getName();
                           if (value != null) {
                              sessionChar = CharUtils.getOrNull(value, 3);
                           }
                        }
                        char expectedChar = AppIntegrity.expectedChar();
                        if (sessionChar == null || sessionChar.charValue() != expectedChar) {
                           AppIntegrity.setSessionValid(false);
                        }
                     }

                     // Final gate: both flags set with mode equal to 2, the session flag still
                     // set, and either no restricted mode or MediaSessionCompat.ؠ() true. Example:
                     // mode 2, flags and session valid, restricted true, ؠ() false gives false.
                     boolean modeGranted = (AppIntegrity.isNativeValid() && AppIntegrity.isSignatureValid() ? mode : 0) == 2;
                     boolean sessionValid = AppIntegrity.isSessionValid();
                     boolean restricted = AppContextHolder.isRestrictedMode();
                     boolean mediaFlag = MediaSessionCompat.ؠ();
                     allowed = modeGranted && sessionValid && (!restricted || mediaFlag);
                  } else {
                     allowed = false;
                  }
               }
            } else {
               allowed = false;
            }
         } else {
            allowed = false;
         }
      } else {
         allowed = false;
      }
      // Whatever the checks decide, a playlist stored with autoUpdate false always returns false
      // here.
      return allowed && this.autoUpdate;
   }

   public final int getCache() {
      return this.cache;
   }

   public final CatchupType getCatchupType() {
      return this.catchupType;
   }

   public final int getDeinterlace() {
      return this.deinterlace;
   }

   public final SortOrder getGroupsSorting() {
      return this.groupsSorting;
   }

   public final SortOrder getResolvedGroupsSorting() {
      // Calls resolve() on the stored value, so groupsSorting must be non-null here or the call
      // throws a NullPointerException.
      return this.groupsSorting.resolve();
   }

   public final long getId() {
      return this.id;
   }

   public final boolean getIncludeVod() {
      return this.includeVod;
   }

   public final LogoPriority getLogosPriority() {
      return this.logosPriority;
   }

   public final Long getMainTvgSourceId() {
      return this.mainTvgSourceId;
   }

   public final String getName() {
      return this.name;
   }

   public final Integer getPosition() {
      return this.position;
   }

   public final SortOrder getPrevGroupsSorting() {
      return this.prevGroupsSorting;
   }

   public final int getTvgShift() {
      return this.tvgShift;
   }

   public final String getUrl() {
      return this.url;
   }

   public final boolean getUseDefaultAsAdditionalTvgSource() {
      return this.useDefaultAsAdditionalTvgSource;
   }

   public final boolean getUseDefaultAsMainTvgSource() {
      return this.useDefaultAsMainTvgSource;
   }

   public final Integer getUserCatchupDays() {
      return this.userCatchupDays;
   }

   public final Integer getUserCatchupTimeOffset() {
      return this.userCatchupTimeOffset;
   }

   public final CatchupType getUserCatchupType() {
      return this.userCatchupType;
   }

   public final boolean isEnabled() {
      return this.isEnabled;
   }

   public final boolean isExpanded() {
      return this.isExpanded;
   }

   public final boolean isVisibleInAllChannels() {
      return this.isVisibleInAllChannels;
   }

   public final boolean isVisibleInAllFavorites() {
      return this.isVisibleInAllFavorites;
   }

   /**
    * Compares only 12 fields; id, name, url, the visibility and expand flags, user catch-up
    * settings, sorting, tvg sources and position are ignored. Example: renaming a playlist gives
    * false, while changing cache from 0 to 1 gives true. catchupType is compared by reference with
    * != and the other object fields with the null-safe Intrinsics.areEqual.
    */
   public final boolean isChanged(Playlist newPlaylist) {
      return this.channelCount != newPlaylist.channelCount || !Intrinsics.areEqual((Object) this.tvgUrls, (Object) newPlaylist.tvgUrls) || this.tvgShift != newPlaylist.tvgShift || !Intrinsics.areEqual((Object) this.audioTrack, (Object) newPlaylist.audioTrack) || !Intrinsics.areEqual((Object) this.aspectRatio, (Object) newPlaylist.aspectRatio) || this.cache != newPlaylist.cache || this.autoLoad != newPlaylist.autoLoad || this.deinterlace != newPlaylist.deinterlace || !Intrinsics.areEqual((Object) this.serverTimezone, (Object) newPlaylist.serverTimezone) || this.catchupType != newPlaylist.catchupType || !Intrinsics.areEqual(this.catchupDays, newPlaylist.catchupDays) || !Intrinsics.areEqual((Object) this.catchupSource, (Object) newPlaylist.catchupSource);
   }

   /**
    * Returns true at once for the same instance, false for a null or non-Playlist argument, and
    * otherwise compares all 32 fields; object fields go through Intrinsics.areEqual, so two null
    * values count as equal.
    */
   @Override
   public boolean equals(Object var1) {
      if (this != var1) {
         if (var1 instanceof Playlist) {
            Playlist var4 = (Playlist)var1;
            if (this.id == var4.id && Intrinsics.areEqual((Object) this.name, (Object) var4.name) && Intrinsics.areEqual((Object) this.url, (Object) var4.url) && this.isEnabled == var4.isEnabled && this.autoUpdate == var4.autoUpdate && this.includeVod == var4.includeVod && this.isExpanded == var4.isExpanded && this.channelCount == var4.channelCount && Intrinsics.areEqual((Object) this.tvgUrls, (Object) var4.tvgUrls) && this.tvgShift == var4.tvgShift && Intrinsics.areEqual((Object) this.audioTrack, (Object) var4.audioTrack) && Intrinsics.areEqual((Object) this.aspectRatio, (Object) var4.aspectRatio) && this.cache == var4.cache && this.autoLoad == var4.autoLoad && this.deinterlace == var4.deinterlace && Intrinsics.areEqual((Object) this.serverTimezone, (Object) var4.serverTimezone) && Intrinsics.areEqual(this.catchupType, var4.catchupType) && Intrinsics.areEqual(this.catchupDays, var4.catchupDays) && Intrinsics.areEqual((Object) this.catchupSource, (Object) var4.catchupSource) && Intrinsics.areEqual(this.userCatchupType, var4.userCatchupType) && Intrinsics.areEqual(this.userCatchupDays, var4.userCatchupDays) && Intrinsics.areEqual(this.userCatchupTimeOffset, var4.userCatchupTimeOffset) && this.isVisibleInAllChannels == var4.isVisibleInAllChannels && this.isVisibleInAllFavorites == var4.isVisibleInAllFavorites && Intrinsics.areEqual(this.logosPriority, var4.logosPriority) && Intrinsics.areEqual(this.prevGroupsSorting, var4.prevGroupsSorting) && Intrinsics.areEqual(this.groupsSorting, var4.groupsSorting) && Intrinsics.areEqual(this.mainTvgSourceId, var4.mainTvgSourceId) && Intrinsics.areEqual(this.additionalTvgSourceId, var4.additionalTvgSourceId) && this.useDefaultAsMainTvgSource == var4.useDefaultAsMainTvgSource && this.useDefaultAsAdditionalTvgSource == var4.useDefaultAsAdditionalTvgSource && Intrinsics.areEqual(this.position, var4.position)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * Folds the same 32 fields as equals, in declaration order, with multiplier 31; null maps to 0
    * and booleans to 1 or 0, and int overflow wraps silently. Example: id 1 hashes to 1, then a
    * null name gives 31 * 1 + 0 = 31.
    */
   @Override
   public int hashCode() {
      int result = Long.hashCode(this.id);
      result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
      result = 31 * result + (this.url != null ? this.url.hashCode() : 0);
      result = 31 * result + (this.isEnabled ? 1 : 0);
      result = 31 * result + (this.autoUpdate ? 1 : 0);
      result = 31 * result + (this.includeVod ? 1 : 0);
      result = 31 * result + (this.isExpanded ? 1 : 0);
      result = 31 * result + Integer.hashCode(this.channelCount);
      result = 31 * result + (this.tvgUrls != null ? this.tvgUrls.hashCode() : 0);
      result = 31 * result + Integer.hashCode(this.tvgShift);
      result = 31 * result + (this.audioTrack != null ? this.audioTrack.hashCode() : 0);
      result = 31 * result + (this.aspectRatio != null ? this.aspectRatio.hashCode() : 0);
      result = 31 * result + Integer.hashCode(this.cache);
      result = 31 * result + (this.autoLoad ? 1 : 0);
      result = 31 * result + Integer.hashCode(this.deinterlace);
      result = 31 * result + (this.serverTimezone != null ? this.serverTimezone.hashCode() : 0);
      result = 31 * result + (this.catchupType != null ? this.catchupType.hashCode() : 0);
      result = 31 * result + (this.catchupDays != null ? this.catchupDays.hashCode() : 0);
      result = 31 * result + (this.catchupSource != null ? this.catchupSource.hashCode() : 0);
      result = 31 * result + (this.userCatchupType != null ? this.userCatchupType.hashCode() : 0);
      result = 31 * result + (this.userCatchupDays != null ? this.userCatchupDays.hashCode() : 0);
      result = 31 * result + (this.userCatchupTimeOffset != null ? this.userCatchupTimeOffset.hashCode() : 0);
      result = 31 * result + (this.isVisibleInAllChannels ? 1 : 0);
      result = 31 * result + (this.isVisibleInAllFavorites ? 1 : 0);
      result = 31 * result + (this.logosPriority != null ? this.logosPriority.hashCode() : 0);
      result = 31 * result + (this.prevGroupsSorting != null ? this.prevGroupsSorting.hashCode() : 0);
      result = 31 * result + (this.groupsSorting != null ? this.groupsSorting.hashCode() : 0);
      result = 31 * result + (this.mainTvgSourceId != null ? this.mainTvgSourceId.hashCode() : 0);
      result = 31 * result + (this.additionalTvgSourceId != null ? this.additionalTvgSourceId.hashCode() : 0);
      result = 31 * result + (this.useDefaultAsMainTvgSource ? 1 : 0);
      result = 31 * result + (this.useDefaultAsAdditionalTvgSource ? 1 : 0);
      return 31 * result + (this.position != null ? this.position.hashCode() : 0);
   }

   /**
    * Starts from ResourceUtils.newBuilder with the opening text and appends every field as
    * name=value, url and tvgUrls included, closing with a parenthesis.
    */
   @Override
   public String toString() {
      return ResourceUtils.newBuilder("Playlist(id=").append(this.id).append(", name=").append(this.name).append(", url=").append(this.url)
            .append(", isEnabled=").append(this.isEnabled).append(", autoUpdate=").append(this.autoUpdate).append(", includeVod=").append(this.includeVod)
            .append(", isExpanded=").append(this.isExpanded).append(", channelCount=").append(this.channelCount).append(", tvgUrls=").append(this.tvgUrls)
            .append(", tvgShift=").append(this.tvgShift).append(", audioTrack=").append(this.audioTrack).append(", aspectRatio=").append(this.aspectRatio)
            .append(", cache=").append(this.cache).append(", autoLoad=").append(this.autoLoad).append(", deinterlace=").append(this.deinterlace)
            .append(", serverTimezone=").append(this.serverTimezone).append(", catchupType=").append(this.catchupType).append(", catchupDays=")
            .append(this.catchupDays).append(", catchupSource=").append(this.catchupSource).append(", userCatchupType=").append(this.userCatchupType)
            .append(", userCatchupDays=").append(this.userCatchupDays).append(", userCatchupTimeOffset=").append(this.userCatchupTimeOffset)
            .append(", isVisibleInAllChannels=").append(this.isVisibleInAllChannels).append(", isVisibleInAllFavorites=").append(this.isVisibleInAllFavorites)
            .append(", logosPriority=").append(this.logosPriority).append(", prevGroupsSorting=").append(this.prevGroupsSorting)
            .append(", groupsSorting=").append(this.groupsSorting).append(", mainTvgSourceId=").append(this.mainTvgSourceId)
            .append(", additionalTvgSourceId=").append(this.additionalTvgSourceId).append(", useDefaultAsMainTvgSource=").append(this.useDefaultAsMainTvgSource)
            .append(", useDefaultAsAdditionalTvgSource=").append(this.useDefaultAsAdditionalTvgSource).append(", position=").append(this.position).append(")")
            .toString();
   }
}
