/*
 * Holds a channel list type, a playlist id and a group name as an immutable Parcelable value, and
 * saves or restores that triple as the last opened group through AppSettings. saveAsLast writes
 * the type code, the playlist id and the name in that order. Companion.create reads them back in
 * the same order and returns null early when the type code maps to no ChannelListType. Before each
 * value is written or used, both methods run the same series of checks, which can clear shared
 * AppConfig flags; if the native or signature flag is false at that point, 0, 0L or "" is used
 * instead of the value. The parcel form holds the enum name, the id and the name, and
 * ChannelGroupDataCreator reads them back in that order.
 */
package unnamed;

import android.content.Context;
import android.content.pm.Signature;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.MediaSessionCompat;

import ar.zalvilin.core.util.CommonUtilsKt;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

/**
 * Value equality and hashing cover all three fields, so instances with the same type, id and name
 * behave as one key in maps and sets.
 */
public final class ChannelGroupData implements Parcelable {
   /**
    * Entry point for create(); its constructor ignores its marker argument, so null is passed
    * here.
    */
   public static final ChannelGroupData.Companion Companion = new ChannelGroupData.Companion(null);
   /**
    * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel, so
    * it must stay public, static and keep this name.
    */
   public static final Parcelable.Creator CREATOR = new ChannelGroupData.ChannelGroupDataCreator();
   /**
    * The constructor accepts null, but writeToParcel calls type.name() and saveAsLast calls
    * type.getCode(), so both need a non-null type.
    */
   public final ChannelListType type;
   public final long playlistId;
   /**
    * May be null: equals and hashCode treat null safely, and Parcel.writeString with null reads
    * back as null in createFromParcel.
    */
   public final String groupName;

   /**
    * Stores the values as given without validation; all three fields are final, so an instance
    * never changes after construction.
    */
   public ChannelGroupData(ChannelListType type, long playlistId, String groupName) {
      this.type = type;
      this.playlistId = playlistId;
      this.groupName = groupName;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // The enum name, not its ordinal, goes into the parcel, and createFromParcel turns it back
      // with Enum.valueOf. The three writes here must keep the same order and types as the three
      // reads there.
      parcel.writeString(this.type.name());
      parcel.writeLong(this.playlistId);
      parcel.writeString(this.groupName);
   }

   @Override
   public int describeContents() {
      // Returns 0 because the parcel holds only a string, a long and a string, with no file
      // descriptors.
      return 0;
   }

   /**
    * For PLAYLIST the result depends on the count ChannelRepository reports for playlistId: a
    * count of 0 gives ALL_CHANNELS and any other count gives FAVORITES. Every other type is
    * returned unchanged without querying the repository. Example: a PLAYLIST group whose playlist
    * has 3 entries resolves to FAVORITES, and one with an empty playlist resolves to ALL_CHANNELS.
    */
   public final ChannelListType getResolvedType() {
      ChannelListType resolved;
      if (this.type == ChannelListType.PLAYLIST) {
         // The repository is asked on every call, so the result can change between calls as the
         // playlist fills or empties.
         if (ChannelRepository.INSTANCE.getPlaylistCount(this.playlistId) == 0) {
            resolved = ChannelListType.ALL_CHANNELS;
         } else {
            resolved = ChannelListType.FAVORITES;
         }
      } else {
         resolved = this.type;
      }

      return resolved;
   }

   public final String getGroupName() {
      return this.groupName;
   }

   public final long getPlaylistId() {
      return this.playlistId;
   }

   public final ChannelListType getType() {
      return this.type;
   }

   // Stores this group as the last opened one; the stored values are cleared when the integrity checks fail.
   public final void saveAsLast() {
      // Every Throwable raised in the steps below, including checked ones from
      // PackageManager.getPackageInfo, leaves through rethrow unchanged; nothing is swallowed.
      try {
         // The code is taken before the checks run; whether it or 0 gets stored is decided only
         // after all type-phase checks finish.
         int typeId = this.type.getCode();
         // The check steps do their work only off the main thread. Off the main thread, if the
         // navigation value in CommonHelpers' configuration is not 2, the native flag is cleared
         // at once.
         boolean typeNativeOffMain = !CommonUtilsKt.isMainThread();
         if (typeNativeOffMain && CommonHelpers.appConfiguration("appContext.resources").navigation != 2) {
            AppConfig.setNativeValid(false);
         }
         // True only when block B is still unloaded and this is not the main thread. On the main
         // thread it stays false, so an unloaded block is neither loaded nor tested.
         boolean typeNativeCheck = AppConfig.getNativeBlockB() == null && typeNativeOffMain;
         // Double-checked loading: the outer null test skips the lock once the block exists, and
         // the repeat inside the synchronized section stops two threads from both loading the JNI
         // bytes.
         if (AppConfig.getNativeBlockB() == null && typeNativeCheck) {
            synchronized (AppConfig.getNativeLock()) {
               if (AppConfig.getNativeBlockB() == null) {
                  AppConfig.setNativeBlock(CommonUtilsKt.bytesFromJNI());
               }
            }
         }
         // Read after the possible load, so the test below sees a block that this thread or
         // another has just stored.
         byte[] typeBlock = AppConfig.getNativeBlockB();
         // Used only by the name phase's license test; it stays null unless that test finds a
         // purchase with a non-null name long enough.
         Character nameLicenseChar = null;
         // Leaving the labeled block through break means the check passed; reaching the end of the
         // if body means it failed.
         typeNativeFirst: {
            if (typeBlock != null || typeNativeCheck) {
               byte[] current = AppConfig.getNativeBlockB();
               // Passes only when the byte at index 52 equals 52 and ByteCheck52's result equals
               // the byte at index 61, read unsigned, plus 20. The & 0xff maps the signed byte
               // into 0..255, so a stored -1 counts as 255 and needs a result of 275, while a
               // stored 10 needs 30.
               if (current[52] == 52) {
                  int expected = ((Number) ByteCheck52.INSTANCE.invoke(Integer.valueOf(52))).intValue();
                  byte[] again = AppConfig.getNativeBlockB();
                  if (expected == (again[61] & 0xff) + 20) {
                     break typeNativeFirst;
                  }
               }
               // Failure path: clears the native flag, then stores one byte taken from the array
               // nativeBytesD builds from the native seed. The value returned by isNativeValid()
               // is ignored.
               AppConfig.setNativeValid(false);
               byte[] mixed = CommonHelpers.nativeBytesD(8, AppConfig.getNativeSeed());
               AppConfig.setNativeByte(mixed[2704]);
               AppConfig.isNativeValid();
            }
         }
         // Second native check on the same block B at other positions; the main-thread and
         // navigation tests are evaluated again before it.
         boolean typeNativeAgainOffMain = !CommonUtilsKt.isMainThread();
         if (typeNativeAgainOffMain && CommonHelpers.appConfiguration("appContext.resources").navigation != 2) {
            AppConfig.setNativeValid(false);
         }
         boolean typeNativeAgainCheck = AppConfig.getNativeBlockB() == null && typeNativeAgainOffMain;
         if (AppConfig.getNativeBlockB() == null && typeNativeAgainCheck) {
            synchronized (AppConfig.getNativeLock()) {
               if (AppConfig.getNativeBlockB() == null) {
                  AppConfig.setNativeBlock(CommonUtilsKt.bytesFromJNI());
               }
            }
         }
         typeNativeSecond: {
            if (AppConfig.getNativeBlockB() != null || typeNativeAgainCheck) {
               byte[] current = AppConfig.getNativeBlockB();
               // Same two-part test as the first check: byte 9 must equal 11, and ByteCheck9's
               // result must equal unsigned byte 10 plus 49, so a stored 200 needs 249.
               if (current[9] == 11) {
                  int expected = ((Number) ByteCheck9.INSTANCE.invoke(Integer.valueOf(9))).intValue();
                  byte[] again = AppConfig.getNativeBlockB();
                  if (expected == (again[10] & 0xff) + 49) {
                     break typeNativeSecond;
                  }
               }
               AppConfig.setNativeValid(false);
               byte[] mixed = CommonHelpers.nativeBytesD(8, AppConfig.getNativeSeed());
               AppConfig.setNativeByte(mixed[99]);
               AppConfig.isNativeValid();
            }
         }
         // Signature step: off the main thread, if the navigation value from
         // AppConfig.getResources() is not 2, the signature flag is cleared before anything is
         // loaded.
         boolean typeSignatureOffMain = !CommonUtilsKt.isMainThread();
         if (typeSignatureOffMain && AppConfig.getResources().getConfiguration().navigation != 2) {
            AppConfig.setSignatureValid(false);
         }
         boolean typeSignatureCheck = AppConfig.getSignatureBlockB() == null && typeSignatureOffMain;
         if (AppConfig.getSignatureBlockB() == null && typeSignatureCheck) {
            synchronized (AppConfig.getSignatureLock()) {
               if (AppConfig.getSignatureBlockB() == null) {
                  // The block is the encoded form of the first signature in the package info
                  // AppConfig holds; indexing [0] needs at least one signature to be present.
                  byte[] signature = AppConfig.getPackageInfo().signatures[0].toByteArray();
                  AppConfig.setSignatureBlock(signature);
               }
            }
         }
         // Unlike the native steps, this check is a single comparison. Any value other than 44 at
         // byte 211 clears the signature flag and stores a byte from signatureBytesA.
         if (AppConfig.getSignatureBlockB() != null || typeSignatureCheck) {
            byte[] current = AppConfig.getSignatureBlockB();
            if (current[211] != 44) {
               AppConfig.setSignatureValid(false);
               byte[] mixed = CommonHelpers.signatureBytesA(-12, AppConfig.getSignatureSeed());
               AppConfig.setSignatureByte(mixed[9284]);
               AppConfig.isSignatureValid();
            }
         }
         // Context step: off the main thread, if AppConfig.getConfiguration() has a navigation
         // value other than 2, the context flag is cleared.
         boolean typeContextOffMain = !CommonUtilsKt.isMainThread();
         if (typeContextOffMain && AppConfig.getConfiguration().navigation != 2) {
            AppConfig.setContextValid(false);
         }
         // The reflection results are cached in AppConfig, and the outer null tests look only at
         // methodNames. Once it is set, later context steps here and in create skip the scan.
         boolean typeContextCheck = AppConfig.getMethodNames() == null && typeContextOffMain;
         if (AppConfig.getMethodNames() == null && typeContextCheck) {
            synchronized (AppConfig.getContextLock()) {
               if (AppConfig.getMethodNames() == null) {
                  Context context = AppContextHolder.getAppContext();
                  Class contextClass = context.getClass();
                  // getMethods lists public methods, including inherited ones, and the loop keeps
                  // the first whose name equals the target name; found stays null when none
                  // matches.
                  Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                  Method found = null;
                  for (Method candidate : methods) {
                     if (Intrinsics.areEqual(candidate.getName(), AppConfig.getTargetMethodName())) {
                        found = candidate;
                        break;
                     }
                  }
                  AppConfig.setFoundMethod(found);
                  // Only the simple name of the direct superclass is kept, for the indexOf test
                  // below.
                  Class superclass = contextClass.getSuperclass();
                  AppConfig.setSuperclassName(superclass.getSimpleName());
                  Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                  // Collects every public method name; converting the list to a HashSet drops the
                  // repeats that overloaded methods produce.
                  Collection names = new ArrayList<>(allMethods.length);
                  for (Method method : allMethods) {
                     names.add(method.getName());
                  }
                  HashSet nameSet = CollectionUtils.toHashSet((Iterable) names);
                  // getInterfaces returns only interfaces the context class declares itself, not
                  // those of its superclasses, so the marker name is added only for a direct
                  // implementation.
                  Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                  boolean implementsTarget = false;
                  for (Class anInterface : interfaces) {
                     if (Intrinsics.areEqual(anInterface, AppConfig.getTargetInterface())) {
                        implementsTarget = true;
                        break;
                     }
                  }
                  if (implementsTarget) {
                     nameSet.add(AppConfig.getMarkerName());
                  }
                  // methodNames is stored first, then the context class name and the verified
                  // copies of the found method and class name.
                  AppConfig.setMethodNames(nameSet);
                  AppConfig.setContextClassName(context.getClass().getSimpleName());
                  AppConfig.setVerifiedMethod(AppConfig.getFoundMethod());
                  AppConfig.setVerifiedClassName(AppConfig.getContextClassName());
               }
            }
         }
         typeContext: {
            if (AppConfig.getMethodNames() != null || typeContextCheck) {
               String superclassName = AppConfig.getSuperclassName();
               String expectedName = AppConfig.getExpectedSuperclassName();
               // All three conditions must hold to pass. First, the case-sensitive indexOf of the
               // expected name inside the superclass name, which is -1 when absent, must equal
               // signatureSeed minus nativeSeed. Second, the chosen name must be missing from
               // methodNames. Third, the context class name must have the expected length. For
               // example, if the expected name does not occur, the seed difference must be exactly
               // -1.
               if (StringsKt.indexOf((CharSequence) superclassName, expectedName, 0, false) == AppConfig.getSignatureSeed() - AppConfig.getNativeSeed()) {
                  HashSet<String> methodNames = AppConfig.getMethodNames();
                  Method method = AppConfig.getFoundMethod();
                  String name;
                  // When no method was found, or its name is null, the marker name is tested
                  // instead; the marker is in the set only if the scan saw the target interface.
                  if (method == null || (name = method.getName()) == null) {
                     name = AppConfig.getMarkerName();
                  }
                  if (!methodNames.contains(name)) {
                     String contextClassName = AppConfig.getContextClassName();
                     if (contextClassName.length() == AppConfig.getExpectedClassNameLength()) {
                        break typeContext;
                     }
                  }
               }
               // Failure path: clears the context flag and passes both scramble arrays to
               // CollectionUtils.scramble; the isContextValid() result is not used.
               AppConfig.setContextValid(false);
               byte[] source = AppConfig.getScrambleSource();
               CollectionUtils.scramble(source);
               byte[] target = AppConfig.getScrambleTarget();
               CollectionUtils.scramble(target);
               AppConfig.isContextValid();
            }
         }
         // Runs only when MediaSessionCompat.ހ() returns true. The character at index 8 of the
         // in-app purchase name must equal the save license char. A missing purchase, a null name
         // or a name shorter than 9 characters gives null and clears the license flag; for
         // example, "abcdefgh" (8 characters) fails.
         if (MediaSessionCompat.ހ()) {
            ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
            Character purchaseChar;
            String purchaseName;
            if (purchase != null && (purchaseName = purchase.getName()) != null) {
               purchaseChar = StringsKt.getOrNull(purchaseName, 8);
            } else {
               purchaseChar = null;
            }
            char expectedChar = AppConfig.getSaveLicenseChar();
            if (purchaseChar == null || purchaseChar.charValue() != expectedChar) {
               AppConfig.setLicenseValid(false);
            }
         }
         // Only the native and signature flags decide what is stored; the context and license
         // flags set above do not affect it. A false flag from any earlier check, here or
         // elsewhere, stores type id 0, and nothing in this method sets a flag back to true.
         int savedTypeId = AppConfig.isNativeValid() && AppConfig.isSignatureValid() ? typeId : 0;
         AppSettings.INSTANCE.setLastGroupTypeId(savedTypeId);
         // The playlist-id phase repeats the type phase's sequence of steps on native block D and
         // signature block D.
         long id = this.playlistId;
         boolean idNativeOffMain = !CommonUtilsKt.isMainThread();
         if (idNativeOffMain && CommonHelpers.appConfiguration("appContext.resources").navigation != 2) {
            AppConfig.setNativeValid(false);
         }
         boolean idNativeCheck = AppConfig.getNativeBlockD() == null && idNativeOffMain;
         if (AppConfig.getNativeBlockD() == null && idNativeCheck) {
            synchronized (AppConfig.getNativeLock()) {
               if (AppConfig.getNativeBlockD() == null) {
                  AppConfig.setNativeBlock(CommonUtilsKt.bytesFromJNI());
               }
            }
         }
         idNativeFirst: {
            if (AppConfig.getNativeBlockD() != null || idNativeCheck) {
               byte[] current = AppConfig.getNativeBlockD();
               // Byte 47 must equal 36, and ByteCheck47's result must equal unsigned byte 51 plus
               // 74, so a stored 0 needs 74.
               if (current[47] == 36) {
                  int expected = ((Number) ByteCheck47.INSTANCE.invoke(Integer.valueOf(47))).intValue();
                  byte[] again = AppConfig.getNativeBlockD();
                  if (expected == (again[51] & 0xff) + 74) {
                     break idNativeFirst;
                  }
               }
               AppConfig.setNativeValid(false);
               // The failure path here draws its byte from nativeBytesE instead of nativeBytesD.
               byte[] mixed = CommonHelpers.nativeBytesE(8, AppConfig.getNativeSeed());
               AppConfig.setNativeByte(mixed[1692]);
               AppConfig.isNativeValid();
            }
         }
         boolean idNativeAgainOffMain = !CommonUtilsKt.isMainThread();
         if (idNativeAgainOffMain && CommonHelpers.appConfiguration("appContext.resources").navigation != 2) {
            AppConfig.setNativeValid(false);
         }
         boolean idNativeAgainCheck = AppConfig.getNativeBlockD() == null && idNativeAgainOffMain;
         if (AppConfig.getNativeBlockD() == null && idNativeAgainCheck) {
            synchronized (AppConfig.getNativeLock()) {
               if (AppConfig.getNativeBlockD() == null) {
                  AppConfig.setNativeBlock(CommonUtilsKt.bytesFromJNI());
               }
            }
         }
         idNativeSecond: {
            if (AppConfig.getNativeBlockD() != null || idNativeAgainCheck) {
               byte[] current = AppConfig.getNativeBlockD();
               // Byte 13 must equal 6, and ByteCheck13's result must equal unsigned byte 22 plus
               // 68, so a stored 32 needs 100.
               if (current[13] == 6) {
                  int expected = ((Number) ByteCheck13.INSTANCE.invoke(Integer.valueOf(13))).intValue();
                  byte[] again = AppConfig.getNativeBlockD();
                  if (expected == (again[22] & 0xff) + 68) {
                     break idNativeSecond;
                  }
               }
               AppConfig.setNativeValid(false);
               byte[] mixed = CommonHelpers.nativeBytesE(8, AppConfig.getNativeSeed());
               AppConfig.setNativeByte(mixed[78]);
               AppConfig.isNativeValid();
            }
         }
         boolean idSignatureOffMain = !CommonUtilsKt.isMainThread();
         if (idSignatureOffMain && AppConfig.getResources().getConfiguration().navigation != 2) {
            AppConfig.setSignatureValid(false);
         }
         boolean idSignatureCheck = AppConfig.getSignatureBlockD() == null && idSignatureOffMain;
         if (AppConfig.getSignatureBlockD() == null && idSignatureCheck) {
            synchronized (AppConfig.getSignatureLock()) {
               if (AppConfig.getSignatureBlockD() == null) {
                  Context context = AppContextHolder.getAppContext();
                  // Block D comes straight from PackageManager using getSignatureFlags. If the
                  // package name is unknown, the checked NameNotFoundException leaves through the
                  // catch and rethrow.
                  byte[] signature = context.getPackageManager().getPackageInfo(context.getPackageName(), AppConfig.getSignatureFlags()).signatures[0]
                        .toByteArray();
                  AppConfig.setSignatureBlock(signature);
               }
            }
         }
         if (AppConfig.getSignatureBlockD() != null || idSignatureCheck) {
            byte[] current = AppConfig.getSignatureBlockD();
            // Single comparison at byte 234; a mismatch clears the signature flag.
            if (current[234] != -110) {
               AppConfig.setSignatureValid(false);
               AppConfig.setSignatureValue(AppConfig.getSignatureSeed() / (AppConfig.getSignatureSeed() - 12));
               byte[] again = AppConfig.getSignatureBlockD();
               AppConfig.setSignatureByte(again[-25740]);
               AppConfig.isSignatureValid();
            }
         }
         boolean idContextOffMain = !CommonUtilsKt.isMainThread();
         if (idContextOffMain && AppConfig.getConfiguration().navigation != 2) {
            AppConfig.setContextValid(false);
         }
         // Skips the scan when an earlier context step has already filled methodNames.
         boolean idContextCheck = AppConfig.getMethodNames() == null && idContextOffMain;
         if (AppConfig.getMethodNames() == null && idContextCheck) {
            synchronized (AppConfig.getContextLock()) {
               if (AppConfig.getMethodNames() == null) {
                  Context context = AppContextHolder.getAppContext();
                  Class contextClass = context.getClass();
                  Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                  Method found = null;
                  for (Method candidate : methods) {
                     if (Intrinsics.areEqual(candidate.getName(), AppConfig.getTargetMethodName())) {
                        found = candidate;
                        break;
                     }
                  }
                  AppConfig.setFoundMethod(found);
                  Class superclass = contextClass.getSuperclass();
                  AppConfig.setSuperclassName(superclass.getSimpleName());
                  Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                  Collection names = new ArrayList<>(allMethods.length);
                  for (Method method : allMethods) {
                     names.add(method.getName());
                  }
                  HashSet nameSet = CollectionUtils.toHashSet((Iterable) names);
                  Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                  boolean implementsTarget = false;
                  for (Class anInterface : interfaces) {
                     if (Intrinsics.areEqual(anInterface, AppConfig.getTargetInterface())) {
                        implementsTarget = true;
                        break;
                     }
                  }
                  if (implementsTarget) {
                     nameSet.add(AppConfig.getMarkerName());
                  }
                  AppConfig.setMethodNames(nameSet);
                  AppConfig.setContextClassName(context.getClass().getSimpleName());
                  AppConfig.setVerifiedMethod(AppConfig.getFoundMethod());
                  AppConfig.setVerifiedClassName(AppConfig.getContextClassName());
               }
            }
         }
         idContext: {
            if (AppConfig.getMethodNames() != null || idContextCheck) {
               String superclassName = AppConfig.getSuperclassName();
               String expectedName = AppConfig.getExpectedSuperclassName();
               if (StringsKt.indexOf((CharSequence) superclassName, expectedName, 0, false) == AppConfig.getSignatureSeed() - AppConfig.getNativeSeed()) {
                  HashSet<String> methodNames = AppConfig.getMethodNames();
                  // This phase tests the marker name directly, not the found method's name as the
                  // type phase does.
                  if (!methodNames.contains(AppConfig.getMarkerName())) {
                     String contextClassName = AppConfig.getContextClassName();
                     if (contextClassName.length() == AppConfig.getExpectedClassNameLength()) {
                        break idContext;
                     }
                  }
               }
               AppConfig.setContextValid(false);
               byte[] source = AppConfig.getScrambleSource();
               CollectionUtils.scramble(source);
               byte[] target = AppConfig.getScrambleTarget();
               CollectionUtils.scramble(target);
               AppConfig.isContextValid();
            }
         }
         // Same license test as the type phase: index 8 of the purchase name against the save
         // license char.
         if (MediaSessionCompat.ހ()) {
            ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
            Character purchaseChar;
            String purchaseName;
            if (purchase != null && (purchaseName = purchase.getName()) != null) {
               purchaseChar = StringsKt.getOrNull(purchaseName, 8);
            } else {
               purchaseChar = null;
            }
            char expectedChar = AppConfig.getSaveLicenseChar();
            if (purchaseChar == null || purchaseChar.charValue() != expectedChar) {
               AppConfig.setLicenseValid(false);
            }
         }
         // 0L replaces the id under the same two-flag rule as the type id.
         long savedPlaylistId = AppConfig.isNativeValid() && AppConfig.isSignatureValid() ? id : 0L;
         AppSettings.INSTANCE.setLastGroupPlaylistId(savedPlaylistId);
         // The name phase runs the same steps on native block F and signature block F.
         String name = this.groupName;
         boolean nameNativeOffMain = !CommonUtilsKt.isMainThread();
         if (nameNativeOffMain && CommonHelpers.appConfiguration("appContext.resources").navigation != 2) {
            AppConfig.setNativeValid(false);
         }
         boolean nameNativeCheck = AppConfig.getNativeBlockF() == null && nameNativeOffMain;
         if (AppConfig.getNativeBlockF() == null && nameNativeCheck) {
            synchronized (AppConfig.getNativeLock()) {
               if (AppConfig.getNativeBlockF() == null) {
                  AppConfig.setNativeBlock(CommonUtilsKt.bytesFromJNI());
               }
            }
         }
         nameNativeFirst: {
            if (AppConfig.getNativeBlockF() != null || nameNativeCheck) {
               byte[] current = AppConfig.getNativeBlockF();
               // Byte 33 must equal -16, and ByteCheck33's result must equal unsigned byte 35 plus
               // 15.
               if (current[33] == -16) {
                  int expected = ((Number) ByteCheck33.INSTANCE.invoke(Integer.valueOf(33))).intValue();
                  byte[] again = AppConfig.getNativeBlockF();
                  if (expected == (again[35] & 0xff) + 15) {
                     break nameNativeFirst;
                  }
               }
               AppConfig.setNativeValid(false);
               AppConfig.setNativeValue(AppConfig.getNativeSeed() / (AppConfig.getNativeSeed() - 8));
               byte[] again = AppConfig.getNativeBlockF();
               AppConfig.setNativeByte(again[-528]);
               AppConfig.isNativeValid();
            }
         }
         boolean nameNativeAgainOffMain = !CommonUtilsKt.isMainThread();
         if (nameNativeAgainOffMain && CommonHelpers.appConfiguration("appContext.resources").navigation != 2) {
            AppConfig.setNativeValid(false);
         }
         boolean nameNativeAgainCheck = AppConfig.getNativeBlockF() == null && nameNativeAgainOffMain;
         if (AppConfig.getNativeBlockF() == null && nameNativeAgainCheck) {
            synchronized (AppConfig.getNativeLock()) {
               if (AppConfig.getNativeBlockF() == null) {
                  AppConfig.setNativeBlock(CommonUtilsKt.bytesFromJNI());
               }
            }
         }
         nameNativeSecond: {
            if (AppConfig.getNativeBlockF() != null || nameNativeAgainCheck) {
               byte[] current = AppConfig.getNativeBlockF();
               // Byte 102 must equal -114, and ByteCheck102's result must equal unsigned byte 107
               // plus 91, so a stored 9 needs 100.
               if (current[102] == -114) {
                  int expected = ((Number) ByteCheck102.INSTANCE.invoke(Integer.valueOf(102))).intValue();
                  byte[] again = AppConfig.getNativeBlockF();
                  if (expected == (again[107] & 0xff) + 91) {
                     break nameNativeSecond;
                  }
               }
               AppConfig.setNativeValid(false);
               AppConfig.setNativeValue(AppConfig.getNativeSeed() / (AppConfig.getNativeSeed() - 8));
               byte[] again = AppConfig.getNativeBlockF();
               AppConfig.setNativeByte(again[-11628]);
               AppConfig.isNativeValid();
            }
         }
         boolean nameSignatureOffMain = !CommonUtilsKt.isMainThread();
         if (nameSignatureOffMain && AppConfig.getResources().getConfiguration().navigation != 2) {
            AppConfig.setSignatureValid(false);
         }
         boolean nameSignatureCheck = AppConfig.getSignatureBlockF() == null && nameSignatureOffMain;
         if (AppConfig.getSignatureBlockF() == null && nameSignatureCheck) {
            synchronized (AppConfig.getSignatureLock()) {
               if (AppConfig.getSignatureBlockF() == null) {
                  // Same source as block B: the first signature in AppConfig's package info.
                  byte[] signature = AppConfig.getPackageInfo().signatures[0].toByteArray();
                  AppConfig.setSignatureBlock(signature);
               }
            }
         }
         if (AppConfig.getSignatureBlockF() != null || nameSignatureCheck) {
            byte[] current = AppConfig.getSignatureBlockF();
            // Single comparison at byte 339; a mismatch clears the signature flag.
            if (current[339] != 13) {
               AppConfig.setSignatureValid(false);
               AppConfig.setSignatureValue(AppConfig.getSignatureSeed() / (AppConfig.getSignatureSeed() - 12));
               byte[] again = AppConfig.getSignatureBlockF();
               AppConfig.setSignatureByte(again[4407]);
               AppConfig.isSignatureValid();
            }
         }
         // Read once; only its negation is used for this step.
         boolean mainThread = CommonUtilsKt.isMainThread();
         boolean nameContextOffMain = !mainThread;
         if (nameContextOffMain && AppConfig.getConfiguration().navigation != 2) {
            AppConfig.setContextValid(false);
         }
         boolean nameContextCheck = AppConfig.getMethodNames() == null && nameContextOffMain;
         if (AppConfig.getMethodNames() == null && nameContextCheck) {
            synchronized (AppConfig.getContextLock()) {
               if (AppConfig.getMethodNames() == null) {
                  Context context = AppContextHolder.getAppContext();
                  Class contextClass = context.getClass();
                  Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                  Method found = null;
                  for (Method candidate : methods) {
                     if (Intrinsics.areEqual(candidate.getName(), AppConfig.getTargetMethodName())) {
                        found = candidate;
                        break;
                     }
                  }
                  AppConfig.setFoundMethod(found);
                  Class superclass = contextClass.getSuperclass();
                  AppConfig.setSuperclassName(superclass.getSimpleName());
                  Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                  Collection names = new ArrayList<>(allMethods.length);
                  for (Method method : allMethods) {
                     names.add(method.getName());
                  }
                  HashSet nameSet = CollectionUtils.toHashSet((Iterable) names);
                  Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                  boolean implementsTarget = false;
                  for (Class anInterface : interfaces) {
                     if (Intrinsics.areEqual(anInterface, AppConfig.getTargetInterface())) {
                        implementsTarget = true;
                        break;
                     }
                  }
                  if (implementsTarget) {
                     nameSet.add(AppConfig.getMarkerName());
                  }
                  AppConfig.setMethodNames(nameSet);
                  AppConfig.setContextClassName(context.getClass().getSimpleName());
                  AppConfig.setVerifiedMethod(AppConfig.getFoundMethod());
                  AppConfig.setVerifiedClassName(AppConfig.getContextClassName());
               }
            }
         }
         nameContext: {
            if (AppConfig.getMethodNames() != null || nameContextCheck) {
               String superclassName = AppConfig.getSuperclassName();
               String expectedName = AppConfig.getExpectedSuperclassName();
               if (StringsKt.indexOf((CharSequence) superclassName, expectedName, 0, false) == AppConfig.getSignatureSeed() - AppConfig.getNativeSeed()) {
                  HashSet<String> methodNames = AppConfig.getMethodNames();
                  // The name phase tests the target method name itself against the collected
                  // names.
                  if (!methodNames.contains(AppConfig.getTargetMethodName())) {
                     String contextClassName = AppConfig.getContextClassName();
                     if (contextClassName.length() == AppConfig.getExpectedClassNameLength()) {
                        break nameContext;
                     }
                  }
               }
               AppConfig.setContextValid(false);
               byte[] source = AppConfig.getScrambleSource();
               CollectionUtils.scramble(source);
               byte[] target = AppConfig.getScrambleTarget();
               CollectionUtils.scramble(target);
               AppConfig.isContextValid();
            }
         }
         // Same index-8 test against the save license char, but the character is kept in
         // nameLicenseChar.
         if (MediaSessionCompat.ހ()) {
            ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
            if (purchase != null) {
               String purchaseName = purchase.getName();
               if (purchaseName != null) {
                  nameLicenseChar = StringsKt.getOrNull(purchaseName, 8);
               }
            }
            char expectedChar = AppConfig.getSaveLicenseChar();
            if (nameLicenseChar == null || nameLicenseChar.charValue() != expectedChar) {
               AppConfig.setLicenseValid(false);
            }
         }
         // The empty string is stored instead of the name under the two-flag rule.
         String savedName = AppConfig.isNativeValid() && AppConfig.isSignatureValid() ? name : "";
         AppSettings.INSTANCE.setLastGroupName(savedName);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public boolean equals(Object o) {
      // Returns true at once for the same instance. Otherwise it is true only for another
      // ChannelGroupData whose three fields match, with type and name compared null-safely.
      if (this != o) {
         if (o instanceof ChannelGroupData) {
            ChannelGroupData other = (ChannelGroupData) o;
            if (Intrinsics.areEqual(this.type, other.type) && this.playlistId == other.playlistId && Intrinsics.areEqual(this.groupName, other.groupName)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      ChannelListType currentType = this.type;
      // Combines the fields with the usual multiplier of 31, counting null fields as 0. Example: a
      // null type, playlistId 5 and a null name give (0*31+5)*31+0 = 155.
      int result = ((currentType != null ? currentType.hashCode() : 0) * 31 + Long.hashCode(this.playlistId)) * 31;
      String name = this.groupName;
      return result + (name != null ? name.hashCode() : 0);
   }

   @Override
   public String toString() {
      // Builds text that starts with "ChannelGroupData(type=" and lists the type and the id, then
      // uses appendAndBuild to add the group name and the closing ")".
      return CommonHelpers.appendAndBuild(CommonHelpers.builder("ChannelGroupData(type=").append(this.type).append(", playlistId=").append(this.playlistId)
            .append(", groupName="), this.groupName, ")");
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is inferred at the call site, and a cast to a type variable is not checked at run time,
      // so the original Throwable is thrown as is. The RuntimeException return type only lets
      // callers write throw rethrow(...) so the compiler sees that the path ends.
      throw (T) thrown;
   }

   public static final class ChannelGroupDataCreator implements Parcelable.Creator {
      @Override
      public final Object createFromParcel(Parcel in) {
         // Reads in the order writeToParcel writes: enum name, id, group name. Enum.valueOf throws
         // IllegalArgumentException for a name that matches no constant.
         return new ChannelGroupData(Enum.valueOf(ChannelListType.class, in.readString()), in.readLong(), in.readString());
      }

      @Override
      public final Object[] newArray(int size) {
         // Returns an array of the requested size filled with nulls, as Parcelable.Creator
         // expects.
         return new ChannelGroupData[size];
      }
   }

   public static final class Companion {
      /**
       * The marker parameter only tells this constructor apart; it is ignored.
       */
      public Companion(DefaultConstructorMarker marker) {
      }

      // Restores the last opened group from the settings, or returns null when its type is unknown.
      public final ChannelGroupData create() {
         try {
            ChannelListType.Companion listTypes = ChannelListType.Companion;
            // The raw stored id; it is used only if the type-phase checks leave the native and
            // signature flags true.
            int lastTypeId = AppSettings.INSTANCE.getLastGroupTypeId();
            boolean typeNativeOffMain = !CommonUtilsKt.isMainThread();
            if (typeNativeOffMain && CommonHelpers.appConfiguration("appContext.resources").navigation != 2) {
               AppConfig.setNativeValid(false);
            }
            // The type phase of create uses native block A and signature block A. The steps follow
            // saveAsLast's pattern with different byte positions and failure helpers.
            boolean typeNativeCheck = AppConfig.getNativeBlockA() == null && typeNativeOffMain;
            if (AppConfig.getNativeBlockA() == null && typeNativeCheck) {
               synchronized (AppConfig.getNativeLock()) {
                  if (AppConfig.getNativeBlockA() == null) {
                     AppConfig.setNativeBlock(CommonUtilsKt.bytesFromJNI());
                  }
               }
            }
            byte[] typeBlock = AppConfig.getNativeBlockA();
            // Stays null unless fromCode yields a type, so a null return is the only sign of an
            // unknown code.
            ChannelGroupData result = null;
            typeNativeFirst: {
               if (typeBlock != null || typeNativeCheck) {
                  byte[] current = AppConfig.getNativeBlockA();
                  // Byte 40 must equal 34, and ByteCheck40's result must equal unsigned byte 46
                  // plus 92, so a stored 8 needs 100.
                  if (current[40] == 34) {
                     int expected = ((Number) ByteCheck40.INSTANCE.invoke(Integer.valueOf(40))).intValue();
                     byte[] again = AppConfig.getNativeBlockA();
                     if (expected == (again[46] & 0xff) + 92) {
                        break typeNativeFirst;
                     }
                  }
                  AppConfig.setNativeValid(false);
                  byte[] mixed = CommonHelpers.nativeBytesA(-8, AppConfig.getNativeSeed());
                  AppConfig.setNativeByte(mixed[1360]);
                  AppConfig.isNativeValid();
               }
            }
            boolean typeNativeAgainOffMain = !CommonUtilsKt.isMainThread();
            if (typeNativeAgainOffMain && CommonHelpers.appConfiguration("appContext.resources").navigation != 2) {
               AppConfig.setNativeValid(false);
            }
            boolean typeNativeAgainCheck = AppConfig.getNativeBlockA() == null && typeNativeAgainOffMain;
            if (AppConfig.getNativeBlockA() == null && typeNativeAgainCheck) {
               synchronized (AppConfig.getNativeLock()) {
                  if (AppConfig.getNativeBlockA() == null) {
                     AppConfig.setNativeBlock(CommonUtilsKt.bytesFromJNI());
                  }
               }
            }
            typeNativeSecond: {
               if (AppConfig.getNativeBlockA() != null || typeNativeAgainCheck) {
                  byte[] current = AppConfig.getNativeBlockA();
                  // Byte 7 must equal 84, and ByteCheck7's result must equal unsigned byte 9 plus
                  // 33.
                  if (current[7] == 84) {
                     int expected = ((Number) ByteCheck7.INSTANCE.invoke(Integer.valueOf(7))).intValue();
                     byte[] again = AppConfig.getNativeBlockA();
                     if (expected == (again[9] & 0xff) + 33) {
                        break typeNativeSecond;
                     }
                  }
                  AppConfig.setNativeValid(false);
                  byte[] mixed = CommonHelpers.nativeBytesA(-8, AppConfig.getNativeSeed());
                  AppConfig.setNativeByte(mixed[588]);
                  AppConfig.isNativeValid();
               }
            }
            boolean typeSignatureOffMain = !CommonUtilsKt.isMainThread();
            if (typeSignatureOffMain && AppConfig.getResources().getConfiguration().navigation != 2) {
               AppConfig.setSignatureValid(false);
            }
            boolean typeSignatureCheck = AppConfig.getSignatureBlockA() == null && typeSignatureOffMain;
            if (AppConfig.getSignatureBlockA() == null && typeSignatureCheck) {
               synchronized (AppConfig.getSignatureLock()) {
                  if (AppConfig.getSignatureBlockA() == null) {
                     // Unlike blocks B and F, this block takes the signature at
                     // AppConfig.getSignatureIndex(), which must lie within the signatures array.
                     byte[] signature = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                     AppConfig.setSignatureBlock(signature);
                  }
               }
            }
            if (AppConfig.getSignatureBlockA() != null || typeSignatureCheck) {
               byte[] current = AppConfig.getSignatureBlockA();
               // Single comparison: byte 201 must be 2; otherwise the signature flag is cleared
               // and a byte from signatureBytesB is stored.
               if (current[201] != 2) {
                  AppConfig.setSignatureValid(false);
                  byte[] mixed = CommonHelpers.signatureBytesB(12, AppConfig.getSignatureSeed());
                  AppConfig.setSignatureByte(mixed[402]);
                  AppConfig.isSignatureValid();
               }
            }
            boolean typeContextOffMain = !CommonUtilsKt.isMainThread();
            if (typeContextOffMain && AppConfig.getConfiguration().navigation != 2) {
               AppConfig.setContextValid(false);
            }
            boolean typeContextCheck = AppConfig.getMethodNames() == null && typeContextOffMain;
            if (AppConfig.getMethodNames() == null && typeContextCheck) {
               synchronized (AppConfig.getContextLock()) {
                  if (AppConfig.getMethodNames() == null) {
                     Context context = AppContextHolder.getAppContext();
                     Class contextClass = context.getClass();
                     Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                     Method found = null;
                     for (Method candidate : methods) {
                        if (Intrinsics.areEqual(candidate.getName(), AppConfig.getTargetMethodName())) {
                           found = candidate;
                           break;
                        }
                     }
                     AppConfig.setFoundMethod(found);
                     Class superclass = contextClass.getSuperclass();
                     AppConfig.setSuperclassName(superclass.getSimpleName());
                     Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                     Collection names = new ArrayList<>(allMethods.length);
                     for (Method method : allMethods) {
                        names.add(method.getName());
                     }
                     HashSet nameSet = CollectionUtils.toHashSet((Iterable) names);
                     Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                     boolean implementsTarget = false;
                     for (Class anInterface : interfaces) {
                        if (Intrinsics.areEqual(anInterface, AppConfig.getTargetInterface())) {
                           implementsTarget = true;
                           break;
                        }
                     }
                     if (implementsTarget) {
                        nameSet.add(AppConfig.getMarkerName());
                     }
                     AppConfig.setMethodNames(nameSet);
                     AppConfig.setContextClassName(context.getClass().getSimpleName());
                     AppConfig.setVerifiedMethod(AppConfig.getFoundMethod());
                     AppConfig.setVerifiedClassName(AppConfig.getContextClassName());
                  }
               }
            }
            typeContext: {
               if (AppConfig.getMethodNames() != null || typeContextCheck) {
                  String superclassName = AppConfig.getSuperclassName();
                  String expectedName = AppConfig.getExpectedSuperclassName();
                  if (StringsKt.indexOf((CharSequence) superclassName, expectedName, 0, false) == AppConfig.getSignatureSeed() - AppConfig.getNativeSeed()) {
                     HashSet<String> methodNames = AppConfig.getMethodNames();
                     // The type phase of create tests the target method name against the collected
                     // names.
                     if (!methodNames.contains(AppConfig.getTargetMethodName())) {
                        String contextClassName = AppConfig.getContextClassName();
                        if (contextClassName.length() == AppConfig.getExpectedClassNameLength()) {
                           break typeContext;
                        }
                     }
                  }
                  AppConfig.setContextValid(false);
                  byte[] source = AppConfig.getScrambleSource();
                  CollectionUtils.scramble(source);
                  byte[] target = AppConfig.getScrambleTarget();
                  CollectionUtils.scramble(target);
                  AppConfig.isContextValid();
               }
            }
            if (MediaSessionCompat.ހ()) {
               ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
               Character purchaseChar;
               String purchaseName;
               // The restore-side license test reads index 3 and compares it with
               // getRestoreLicenseChar; a name shorter than 4 characters, such as "abc", clears
               // the flag.
               if (purchase != null && (purchaseName = purchase.getName()) != null) {
                  purchaseChar = StringsKt.getOrNull(purchaseName, 3);
               } else {
                  purchaseChar = null;
               }
               char expectedChar = AppConfig.getRestoreLicenseChar();
               if (purchaseChar == null || purchaseChar.charValue() != expectedChar) {
                  AppConfig.setLicenseValid(false);
               }
            }
            // When the native or signature flag is false, fromCode receives 0 instead of the
            // stored id. Whatever fromCode returns for the chosen code decides whether the id and
            // name are read at all.
            ChannelListType restoredType = listTypes.fromCode(AppConfig.isNativeValid() && AppConfig.isSignatureValid() ? lastTypeId : 0);
            if (restoredType != null) {
               // Read only after a type is found, so no id or name is read for an unknown type.
               long lastPlaylistId = AppSettings.INSTANCE.getLastGroupPlaylistId();
               boolean idNativeOffMain = !CommonUtilsKt.isMainThread();
               if (idNativeOffMain && CommonHelpers.appConfiguration("appContext.resources").navigation != 2) {
                  AppConfig.setNativeValid(false);
               }
               // The id phase of create runs on native block C and signature block C.
               boolean idNativeCheck = AppConfig.getNativeBlockC() == null && idNativeOffMain;
               if (AppConfig.getNativeBlockC() == null && idNativeCheck) {
                  synchronized (AppConfig.getNativeLock()) {
                     if (AppConfig.getNativeBlockC() == null) {
                        AppConfig.setNativeBlock(CommonUtilsKt.bytesFromJNI());
                     }
                  }
               }
               idNativeFirst: {
                  if (AppConfig.getNativeBlockC() != null || idNativeCheck) {
                     byte[] current = AppConfig.getNativeBlockC();
                     // Byte 57 must equal -33, and ByteCheck57's result must equal unsigned byte
                     // 62 plus 51.
                     if (current[57] == -33) {
                        int expected = ((Number) ByteCheck57.INSTANCE.invoke(Integer.valueOf(57))).intValue();
                        byte[] again = AppConfig.getNativeBlockC();
                        if (expected == (again[62] & 0xff) + 51) {
                           break idNativeFirst;
                        }
                     }
                     AppConfig.setNativeValid(false);
                     byte[] mixed = CommonHelpers.nativeBytesB(-8, AppConfig.getNativeSeed());
                     AppConfig.setNativeByte(mixed[-1881]);
                     AppConfig.isNativeValid();
                  }
               }
               boolean idNativeAgainOffMain = !CommonUtilsKt.isMainThread();
               if (idNativeAgainOffMain && CommonHelpers.appConfiguration("appContext.resources").navigation != 2) {
                  AppConfig.setNativeValid(false);
               }
               boolean idNativeAgainCheck = AppConfig.getNativeBlockC() == null && idNativeAgainOffMain;
               if (AppConfig.getNativeBlockC() == null && idNativeAgainCheck) {
                  synchronized (AppConfig.getNativeLock()) {
                     if (AppConfig.getNativeBlockC() == null) {
                        AppConfig.setNativeBlock(CommonUtilsKt.bytesFromJNI());
                     }
                  }
               }
               idNativeSecond: {
                  if (AppConfig.getNativeBlockC() != null || idNativeAgainCheck) {
                     byte[] current = AppConfig.getNativeBlockC();
                     // Byte 12 must equal 2, and ByteCheck12's result must equal unsigned byte 20
                     // plus 72, so a stored 28 needs 100.
                     if (current[12] == 2) {
                        int expected = ((Number) ByteCheck12.INSTANCE.invoke(Integer.valueOf(12))).intValue();
                        byte[] again = AppConfig.getNativeBlockC();
                        if (expected == (again[20] & 0xff) + 72) {
                           break idNativeSecond;
                        }
                     }
                     AppConfig.setNativeValid(false);
                     byte[] mixed = CommonHelpers.nativeBytesB(-8, AppConfig.getNativeSeed());
                     AppConfig.setNativeByte(mixed[24]);
                     AppConfig.isNativeValid();
                  }
               }
               boolean idSignatureOffMain = !CommonUtilsKt.isMainThread();
               if (idSignatureOffMain && AppConfig.getResources().getConfiguration().navigation != 2) {
                  AppConfig.setSignatureValid(false);
               }
               boolean idSignatureCheck = AppConfig.getSignatureBlockC() == null && idSignatureOffMain;
               if (AppConfig.getSignatureBlockC() == null && idSignatureCheck) {
                  synchronized (AppConfig.getSignatureLock()) {
                     if (AppConfig.getSignatureBlockC() == null) {
                        // Block C comes from PackageManager's package info using
                        // getSignatureFlags, and SignatureHasher.pick chooses which entry of the
                        // array is encoded.
                        Signature[] signatures = AppContextHolder.getAppContext().getPackageManager()
                              .getPackageInfo(AppContextHolder.getAppContext().getPackageName(), AppConfig.getSignatureFlags()).signatures;
                        byte[] signature = SignatureHasher.pick(signatures).toByteArray();
                        AppConfig.setSignatureBlock(signature);
                     }
                  }
               }
               if (AppConfig.getSignatureBlockC() != null || idSignatureCheck) {
                  byte[] current = AppConfig.getSignatureBlockC();
                  // Single comparison at byte 227; a mismatch clears the signature flag and stores
                  // a byte from signatureBytesC.
                  if (current[227] != 25) {
                     AppConfig.setSignatureValid(false);
                     byte[] mixed = CommonHelpers.signatureBytesC(12, AppConfig.getSignatureSeed());
                     AppConfig.setSignatureByte(mixed[5675]);
                     AppConfig.isSignatureValid();
                  }
               }
               boolean idContextOffMain = !CommonUtilsKt.isMainThread();
               if (idContextOffMain && AppConfig.getConfiguration().navigation != 2) {
                  AppConfig.setContextValid(false);
               }
               boolean idContextCheck = AppConfig.getMethodNames() == null && idContextOffMain;
               if (AppConfig.getMethodNames() == null && idContextCheck) {
                  synchronized (AppConfig.getContextLock()) {
                     if (AppConfig.getMethodNames() == null) {
                        Context context = AppContextHolder.getAppContext();
                        Class contextClass = context.getClass();
                        Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                        Method found = null;
                        for (Method candidate : methods) {
                           if (Intrinsics.areEqual(candidate.getName(), AppConfig.getTargetMethodName())) {
                              found = candidate;
                              break;
                           }
                        }
                        AppConfig.setFoundMethod(found);
                        Class superclass = contextClass.getSuperclass();
                        AppConfig.setSuperclassName(superclass.getSimpleName());
                        Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                        Collection names = new ArrayList<>(allMethods.length);
                        for (Method method : allMethods) {
                           names.add(method.getName());
                        }
                        HashSet nameSet = CollectionUtils.toHashSet((Iterable) names);
                        Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                        boolean implementsTarget = false;
                        for (Class anInterface : interfaces) {
                           if (Intrinsics.areEqual(anInterface, AppConfig.getTargetInterface())) {
                              implementsTarget = true;
                              break;
                           }
                        }
                        if (implementsTarget) {
                           nameSet.add(AppConfig.getMarkerName());
                        }
                        AppConfig.setMethodNames(nameSet);
                        AppConfig.setContextClassName(context.getClass().getSimpleName());
                        AppConfig.setVerifiedMethod(AppConfig.getFoundMethod());
                        AppConfig.setVerifiedClassName(AppConfig.getContextClassName());
                     }
                  }
               }
               idContext: {
                  if (AppConfig.getMethodNames() != null || idContextCheck) {
                     String superclassName = AppConfig.getSuperclassName();
                     String expectedName = AppConfig.getExpectedSuperclassName();
                     if (StringsKt.indexOf((CharSequence) superclassName, expectedName, 0, false) == AppConfig.getSignatureSeed() - AppConfig.getNativeSeed()) {
                        HashSet<String> methodNames = AppConfig.getMethodNames();
                        // This phase tests the secondary method's name, falling back to
                        // getSecondaryMethodName when that method or its name is null.
                        Method method = AppConfig.getSecondaryMethod();
                        String name;
                        if (method == null || (name = method.getName()) == null) {
                           name = AppConfig.getSecondaryMethodName();
                        }
                        if (!methodNames.contains(name)) {
                           String contextClassName = AppConfig.getContextClassName();
                           if (contextClassName.length() == AppConfig.getExpectedClassNameLength()) {
                              break idContext;
                           }
                        }
                     }
                     AppConfig.setContextValid(false);
                     byte[] source = AppConfig.getScrambleSource();
                     CollectionUtils.scramble(source);
                     byte[] target = AppConfig.getScrambleTarget();
                     CollectionUtils.scramble(target);
                     AppConfig.isContextValid();
                  }
               }
               if (MediaSessionCompat.ހ()) {
                  ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
                  Character purchaseChar;
                  String purchaseName;
                  if (purchase != null && (purchaseName = purchase.getName()) != null) {
                     purchaseChar = StringsKt.getOrNull(purchaseName, 3);
                  } else {
                     purchaseChar = null;
                  }
                  char expectedChar = AppConfig.getRestoreLicenseChar();
                  if (purchaseChar == null || purchaseChar.charValue() != expectedChar) {
                     AppConfig.setLicenseValid(false);
                  }
               }
               // Same two-flag rule as saveAsLast: a false flag turns the restored id into 0L.
               if (!(AppConfig.isNativeValid() && AppConfig.isSignatureValid())) {
                  lastPlaylistId = 0L;
               }
               // The name phase of create runs on native block E and signature block E.
               String lastGroupName = AppSettings.INSTANCE.getLastGroupName();
               boolean nameNativeOffMain = !CommonUtilsKt.isMainThread();
               if (nameNativeOffMain && CommonHelpers.appConfiguration("appContext.resources").navigation != 2) {
                  AppConfig.setNativeValid(false);
               }
               boolean nameNativeCheck = AppConfig.getNativeBlockE() == null && nameNativeOffMain;
               if (AppConfig.getNativeBlockE() == null && nameNativeCheck) {
                  synchronized (AppConfig.getNativeLock()) {
                     if (AppConfig.getNativeBlockE() == null) {
                        AppConfig.setNativeBlock(CommonUtilsKt.bytesFromJNI());
                     }
                  }
               }
               nameNativeFirst: {
                  if (AppConfig.getNativeBlockE() != null || nameNativeCheck) {
                     byte[] current = AppConfig.getNativeBlockE();
                     // Byte 44 must equal 38, and ByteCheck44's result must equal unsigned byte 51
                     // plus 82.
                     if (current[44] == 38) {
                        int expected = ((Number) ByteCheck44.INSTANCE.invoke(Integer.valueOf(44))).intValue();
                        byte[] again = AppConfig.getNativeBlockE();
                        if (expected == (again[51] & 0xff) + 82) {
                           break nameNativeFirst;
                        }
                     }
                     AppConfig.setNativeValid(false);
                     byte[] mixed = CommonHelpers.nativeBytesC(-8, AppConfig.getNativeSeed());
                     AppConfig.setNativeByte(mixed[1672]);
                     AppConfig.isNativeValid();
                  }
               }
               boolean nameNativeAgainOffMain = !CommonUtilsKt.isMainThread();
               if (nameNativeAgainOffMain && CommonHelpers.appConfiguration("appContext.resources").navigation != 2) {
                  AppConfig.setNativeValid(false);
               }
               boolean nameNativeAgainCheck = AppConfig.getNativeBlockE() == null && nameNativeAgainOffMain;
               if (AppConfig.getNativeBlockE() == null && nameNativeAgainCheck) {
                  synchronized (AppConfig.getNativeLock()) {
                     if (AppConfig.getNativeBlockE() == null) {
                        AppConfig.setNativeBlock(CommonUtilsKt.bytesFromJNI());
                     }
                  }
               }
               nameNativeSecond: {
                  if (AppConfig.getNativeBlockE() != null || nameNativeAgainCheck) {
                     byte[] current = AppConfig.getNativeBlockE();
                     // Byte 100 must equal -111, and ByteCheck100's result must equal unsigned
                     // byte 103 plus 28.
                     if (current[100] == -111) {
                        int expected = ((Number) ByteCheck100.INSTANCE.invoke(Integer.valueOf(100))).intValue();
                        byte[] again = AppConfig.getNativeBlockE();
                        if (expected == (again[103] & 0xff) + 28) {
                           break nameNativeSecond;
                        }
                     }
                     AppConfig.setNativeValid(false);
                     byte[] mixed = CommonHelpers.nativeBytesC(-8, AppConfig.getNativeSeed());
                     AppConfig.setNativeByte(mixed[-11100]);
                     AppConfig.isNativeValid();
                  }
               }
               boolean nameSignatureOffMain = !CommonUtilsKt.isMainThread();
               if (nameSignatureOffMain && AppConfig.getResources().getConfiguration().navigation != 2) {
                  AppConfig.setSignatureValid(false);
               }
               boolean nameSignatureCheck = AppConfig.getSignatureBlockE() == null && nameSignatureOffMain;
               if (AppConfig.getSignatureBlockE() == null && nameSignatureCheck) {
                  synchronized (AppConfig.getSignatureLock()) {
                     if (AppConfig.getSignatureBlockE() == null) {
                        // Uses the signature at getSignatureIndex(), as block A does.
                        byte[] signature = AppConfig.getPackageInfo().signatures[AppConfig.getSignatureIndex()].toByteArray();
                        AppConfig.setSignatureBlock(signature);
                     }
                  }
               }
               if (AppConfig.getSignatureBlockE() != null || nameSignatureCheck) {
                  byte[] current = AppConfig.getSignatureBlockE();
                  // Single comparison at byte 318; a mismatch clears the signature flag.
                  if (current[318] != -17) {
                     AppConfig.setSignatureValid(false);
                     AppConfig.setSignatureValue(AppConfig.getSignatureSeed() / (AppConfig.getSignatureSeed() - 12));
                     byte[] again = AppConfig.getSignatureBlockE();
                     AppConfig.setSignatureByte(again[-5406]);
                     AppConfig.isSignatureValid();
                  }
               }
               boolean nameContextOffMain = !CommonUtilsKt.isMainThread();
               if (nameContextOffMain && AppConfig.getConfiguration().navigation != 2) {
                  AppConfig.setContextValid(false);
               }
               boolean nameContextCheck = AppConfig.getMethodNames() == null && nameContextOffMain;
               if (AppConfig.getMethodNames() == null && nameContextCheck) {
                  synchronized (AppConfig.getContextLock()) {
                     if (AppConfig.getMethodNames() == null) {
                        Context context = AppContextHolder.getAppContext();
                        Class contextClass = context.getClass();
                        Method[] methods = AppContextHolder.getAppContext().getClass().getMethods();
                        Method found = null;
                        for (Method candidate : methods) {
                           if (Intrinsics.areEqual(candidate.getName(), AppConfig.getTargetMethodName())) {
                              found = candidate;
                              break;
                           }
                        }
                        AppConfig.setFoundMethod(found);
                        Class superclass = contextClass.getSuperclass();
                        AppConfig.setSuperclassName(superclass.getSimpleName());
                        Method[] allMethods = AppContextHolder.getAppContext().getClass().getMethods();
                        Collection names = new ArrayList<>(allMethods.length);
                        for (Method method : allMethods) {
                           names.add(method.getName());
                        }
                        HashSet nameSet = CollectionUtils.toHashSet((Iterable) names);
                        Class[] interfaces = AppContextHolder.getAppContext().getClass().getInterfaces();
                        boolean implementsTarget = false;
                        for (Class anInterface : interfaces) {
                           if (Intrinsics.areEqual(anInterface, AppConfig.getTargetInterface())) {
                              implementsTarget = true;
                              break;
                           }
                        }
                        if (implementsTarget) {
                           nameSet.add(AppConfig.getMarkerName());
                        }
                        AppConfig.setMethodNames(nameSet);
                        AppConfig.setContextClassName(context.getClass().getSimpleName());
                        AppConfig.setVerifiedMethod(AppConfig.getFoundMethod());
                        AppConfig.setVerifiedClassName(AppConfig.getContextClassName());
                     }
                  }
               }
               nameContext: {
                  if (AppConfig.getMethodNames() != null || nameContextCheck) {
                     String superclassName = AppConfig.getSuperclassName();
                     String expectedName = AppConfig.getExpectedSuperclassName();
                     if (StringsKt.indexOf((CharSequence) superclassName, expectedName, 0, false) == AppConfig.getSignatureSeed() - AppConfig.getNativeSeed()) {
                        HashSet<String> methodNames = AppConfig.getMethodNames();
                        // The name phase tests the secondary method name directly against the
                        // collected names.
                        if (!methodNames.contains(AppConfig.getSecondaryMethodName())) {
                           String contextClassName = AppConfig.getContextClassName();
                           if (contextClassName.length() == AppConfig.getExpectedClassNameLength()) {
                              break nameContext;
                           }
                        }
                     }
                     AppConfig.setContextValid(false);
                     byte[] source = AppConfig.getScrambleSource();
                     CollectionUtils.scramble(source);
                     byte[] target = AppConfig.getScrambleTarget();
                     CollectionUtils.scramble(target);
                     AppConfig.isContextValid();
                  }
               }
               // Same index-3 test against the restore license char as the earlier phases of
               // create.
               if (MediaSessionCompat.ހ()) {
                  ChannelInfo purchase = BillingManager.instance.getInAppPurchase();
                  Character purchaseChar;
                  String purchaseName;
                  if (purchase != null && (purchaseName = purchase.getName()) != null) {
                     purchaseChar = StringsKt.getOrNull(purchaseName, 3);
                  } else {
                     purchaseChar = null;
                  }
                  char expectedChar = AppConfig.getRestoreLicenseChar();
                  if (purchaseChar == null || purchaseChar.charValue() != expectedChar) {
                     AppConfig.setLicenseValid(false);
                  }
               }
               // The empty string replaces the stored name under the two-flag rule. Each field is
               // decided in its own phase, so if a flag turns false only during the name phase,
               // the result keeps the real type and id but has an empty name.
               String restoredName = AppConfig.isNativeValid() && AppConfig.isSignatureValid() ? lastGroupName : "";
               result = new ChannelGroupData(restoredType, lastPlaylistId, restoredName);
            }
            return result;
         } catch (Throwable thrown) {
            // Passes any Throwable, checked or not, to rethrow, which throws it unchanged.
            throw rethrow(thrown);
         }
      }

      // Rethrows checked exceptions without declaring them.
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
         // Works like the outer class's rethrow: an unchecked cast to T followed by a throw of the
         // same object.
         throw (T) thrown;
      }
   }
}
