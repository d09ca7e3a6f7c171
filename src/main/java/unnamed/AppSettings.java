/*
 * Holds the app's settings in one process-wide object, INSTANCE. Each setting has typed accessors
 * that forward to a ReadWriteProperty delegate, passing the KProperty stored at that setting's
 * index in PROPERTIES. The static initialiser runs in a fixed order: PROPERTIES is filled first,
 * then INSTANCE is created, then the delegates are assigned in field order. A delegate whose value
 * comes from another setting must therefore follow that setting's delegate. The initialiser then
 * runs a sequence of checks over shared AppConfig state (flags, byte blocks, package signatures,
 * reflection on the context class, in-app purchase data), and their outcome rewrites the two
 * program-highlight settings. Anything thrown along the way leaves through rethrow.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.Signature;
import android.preference.PreferenceManager;
import android.support.v4.media.session.MediaSessionCompat;

import ar.zalvilin.core.util.CommonUtilsKt;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

/**
 * Every accessor reads and writes through the static delegate fields, whichever instance it is
 * called on. The public constructor can make further instances, but they share the same delegates
 * as INSTANCE.
 */
public final class AppSettings extends VersionedPreferences {

  /**
   * Filled once in the static block. Element i holds the reference whose name and JVM descriptor
   * describe setting i, and the accessor for that setting passes it as the KProperty argument of
   * getValue and setValue.
   */
  public static final KProperty[] PROPERTIES;
  /**
   * Assigned after PROPERTIES is complete and before the first delegate, because every delegate
   * initialiser calls INSTANCE.getPreferences() and several call getters on INSTANCE.
   */
  public static final AppSettings INSTANCE;
  /**
   * Each ...Delegate field is assigned exactly once in the static block from MediaSessionCompat.֏,
   * given getPreferences() and a second value. The field order here matches the PROPERTIES
   * indexes: this one is index 0 and the last field, showCurrentProgramOnlyDelegate, is index 143.
   */
  public static final ReadWriteProperty playlistsSortingDelegate;
  /**
   * Index 1, String-typed, built with "". This class declares only a getter for it, so nothing
   * here writes it.
   */
  public static final ReadWriteProperty tvGuideUrlDelegate;
  /**
   * Index 2, int, built with 0; read-only in this class.
   */
  public static final ReadWriteProperty tvGuidePriorityDelegate;
  /**
   * Index 3, the first long-valued setting; its getter narrows with longValue(), not intValue().
   */
  public static final ReadWriteProperty defaultTvgSourceIdDelegate;
  /**
   * Index 4, int, built with 1. Among the TV-guide settings at indexes 1 to 10, this is the only
   * numeric one built with a non-zero value.
   */
  public static final ReadWriteProperty tvGuideUpdateIntervalDaysDelegate;
  public static final ReadWriteProperty shouldUpdateTvGuideOnPlaylistsChangeDelegate;
  public static final ReadWriteProperty shouldUpdateTvGuideOnAppStartDelegate;
  /**
   * Index 7, long. Together with the channel count at index 8, the success flag at index 9 and the
   * failed URL at index 10, it has both getter and setter, so the whole last-update record can be
   * written back.
   */
  public static final ReadWriteProperty lastTvGuideUpdateTimeDelegate;
  public static final ReadWriteProperty lastTvGuideUpdateChannelCountDelegate;
  public static final ReadWriteProperty lastTvGuideUpdateSuccessDelegate;
  /**
   * Index 10, String. Its setter rejects null before reaching the delegate.
   */
  public static final ReadWriteProperty lastTvGuideUpdateFailedUrlDelegate;
  public static final ReadWriteProperty logosFolderDelegate;
  public static final ReadWriteProperty logosPriorityDelegate;
  public static final ReadWriteProperty inexactLogosMatchingDelegate;
  /**
   * Index 14. Its setter is declared before its getter in this class, but both use the same index.
   */
  public static final ReadWriteProperty areAllPlaylistsExpandedDelegate;
  public static final ReadWriteProperty lastChannelIdDelegate;
  public static final ReadWriteProperty lastGroupTypeIdDelegate;
  public static final ReadWriteProperty lastGroupPlaylistIdDelegate;
  public static final ReadWriteProperty lastGroupNameDelegate;
  /**
   * Index 19, read-only here. The static block reads it to derive the value for the font size at
   * index 20, so this field must be assigned first.
   */
  public static final ReadWriteProperty increasedChannelsFontDelegate;
  public static final ReadWriteProperty channelsFontSizeDelegate;
  public static final ReadWriteProperty playerFontSizeDelegate;
  public static final ReadWriteProperty infoPanelCardStyleEnabledDelegate;
  public static final ReadWriteProperty showInfoPanelAtBottomDelegate;
  public static final ReadWriteProperty showMediaPropertiesInInfoPanelDelegate;
  public static final ReadWriteProperty showVideoResolutionDelegate;
  /**
   * Index 26; like most display booleans at indexes 22 to 27, only a getter is declared here.
   */
  public static final ReadWriteProperty showBlackScreenDelegate;
  public static final ReadWriteProperty useLeftRightForVideoSeekingDelegate;
  public static final ReadWriteProperty channelsSortingDelegate;
  public static final ReadWriteProperty groupsSortingDelegate;
  /**
   * Index 30, read-only in this class. Its value at initialisation chooses the values of the three
   * TV-guide back/left button delegates at indexes 93 to 95.
   */
  public static final ReadWriteProperty groupsButtonDelegate;
  public static final ReadWriteProperty shouldGroupChannelsByPlaylistsDelegate;
  /**
   * Index 32, int, built with 50. convertTransparency rounds values like this one to the nearest
   * multiple of TransparencyDefaults.STEP.
   */
  public static final ReadWriteProperty channelsTransparencyDelegate;
  public static final ReadWriteProperty showAllPlaylistsDelegate;
  public static final ReadWriteProperty showAllChannelsDelegate;
  public static final ReadWriteProperty showFavoritesDelegate;
  public static final ReadWriteProperty highlightCurrentGroupInColorDelegate;
  public static final ReadWriteProperty highlightCurrentChannelInColorDelegate;
  public static final ReadWriteProperty showChannelNumbersDelegate;
  public static final ReadWriteProperty showCatchupIconInChannelsListDelegate;
  public static final ReadWriteProperty increaseLogosDelegate;
  public static final ReadWriteProperty showCurrentTimeIndicatorFullHeightDelegate;
  /**
   * Index 42. Its value at initialisation is copied into both highlight delegates at indexes 43
   * and 44, so it is assigned before them.
   */
  public static final ReadWriteProperty showProgramProgressForAllChannelsDelegate;
  /**
   * Index 43. The only delegate that both takes another setting's value at creation and is
   * rewritten by the checks at the end of the static block; index 44 follows the same pattern.
   */
  public static final ReadWriteProperty highlightCurrentProgramsDelegate;
  public static final ReadWriteProperty highlightProgressOnlyDelegate;
  public static final ReadWriteProperty twoLineProgramTitlesDelegate;
  public static final ReadWriteProperty stayOnChannelsListDelegate;
  public static final ReadWriteProperty playerPanelsTransparencyDelegate;
  public static final ReadWriteProperty playerPanelsTimeoutDelegate;
  public static final ReadWriteProperty isPlayerClockEnabledDelegate;
  public static final ReadWriteProperty playerClockPositionDelegate;
  public static final ReadWriteProperty playerClockSizeDelegate;
  public static final ReadWriteProperty playerClockTransparencyDelegate;
  public static final ReadWriteProperty shouldAutoStartAppDelegate;
  public static final ReadWriteProperty shouldAutoStartAppOnWakeUpDelegate;
  public static final ReadWriteProperty shouldAutoStartLastChannelDelegate;
  public static final ReadWriteProperty confirmExitBySecondBackDelegate;
  public static final ReadWriteProperty userAgentDelegate;
  public static final ReadWriteProperty udpProxyDelegate;
  public static final ReadWriteProperty isAudioPassthroughEnabledDelegate;
  /**
   * Index 60, read-only here. Its value at initialisation decides whether index 61 is built with 1
   * or 0.
   */
  public static final ReadWriteProperty useExternalPlayerDelegate;
  public static final ReadWriteProperty externalPlayerOptionDelegate;
  public static final ReadWriteProperty playerBufferSizeDelegate;
  public static final ReadWriteProperty isAutoFrameRateEnabledDelegate;
  public static final ReadWriteProperty isAmlogicFixEnabledDelegate;
  public static final ReadWriteProperty audioDecoderPriorityDelegate;
  public static final ReadWriteProperty videoDecoderPriorityDelegate;
  /**
   * Index 67, the first of 24 normal-mode remote button settings (67 to 90), each an int action
   * code with getter and setter.
   */
  public static final ReadWriteProperty remoteButtonOkActionDelegate;
  public static final ReadWriteProperty remoteButtonLongOkActionDelegate;
  public static final ReadWriteProperty remoteButtonBackActionDelegate;
  public static final ReadWriteProperty remoteButtonLongBackActionDelegate;
  public static final ReadWriteProperty remoteButtonLeftActionDelegate;
  public static final ReadWriteProperty remoteButtonRightActionDelegate;
  public static final ReadWriteProperty remoteButtonDownActionDelegate;
  public static final ReadWriteProperty remoteButtonUpActionDelegate;
  public static final ReadWriteProperty remoteButtonPageDownActionDelegate;
  public static final ReadWriteProperty remoteButtonPageUpActionDelegate;
  public static final ReadWriteProperty remoteButtonVolumeDownActionDelegate;
  public static final ReadWriteProperty remoteButtonVolumeUpActionDelegate;
  public static final ReadWriteProperty remoteButtonMuteActionDelegate;
  public static final ReadWriteProperty remoteButtonMenuActionDelegate;
  public static final ReadWriteProperty remoteButtonPlayPauseActionDelegate;
  public static final ReadWriteProperty remoteButtonRewindActionDelegate;
  public static final ReadWriteProperty remoteButtonFastForwardActionDelegate;
  public static final ReadWriteProperty remoteButtonBackspaceActionDelegate;
  public static final ReadWriteProperty remoteButtonInfoActionDelegate;
  public static final ReadWriteProperty remoteButtonGuideActionDelegate;
  public static final ReadWriteProperty remoteButtonRedActionDelegate;
  public static final ReadWriteProperty remoteButtonGreenActionDelegate;
  public static final ReadWriteProperty remoteButtonYellowActionDelegate;
  public static final ReadWriteProperty remoteButtonBlueActionDelegate;
  /**
   * Index 91, the first of 19 TV-guide remote button settings (91 to 109). That set has no volume,
   * mute or direction up/down entries.
   */
  public static final ReadWriteProperty remoteButtonOkActionTvGuideDelegate;
  public static final ReadWriteProperty remoteButtonLongOkActionTvGuideDelegate;
  public static final ReadWriteProperty remoteButtonBackActionTvGuideDelegate;
  public static final ReadWriteProperty remoteButtonLongBackActionTvGuideDelegate;
  public static final ReadWriteProperty remoteButtonLeftActionTvGuideDelegate;
  public static final ReadWriteProperty remoteButtonRightActionTvGuideDelegate;
  public static final ReadWriteProperty remoteButtonPageDownActionTvGuideDelegate;
  public static final ReadWriteProperty remoteButtonPageUpActionTvGuideDelegate;
  public static final ReadWriteProperty remoteButtonMenuActionTvGuideDelegate;
  public static final ReadWriteProperty remoteButtonPlayPauseActionTvGuideDelegate;
  public static final ReadWriteProperty remoteButtonRewindActionTvGuideDelegate;
  public static final ReadWriteProperty remoteButtonFastForwardActionTvGuideDelegate;
  public static final ReadWriteProperty remoteButtonBackspaceActionTvGuideDelegate;
  public static final ReadWriteProperty remoteButtonInfoActionTvGuideDelegate;
  public static final ReadWriteProperty remoteButtonGuideActionTvGuideDelegate;
  public static final ReadWriteProperty remoteButtonRedActionTvGuideDelegate;
  public static final ReadWriteProperty remoteButtonGreenActionTvGuideDelegate;
  public static final ReadWriteProperty remoteButtonYellowActionTvGuideDelegate;
  public static final ReadWriteProperty remoteButtonBlueActionTvGuideDelegate;
  public static final ReadWriteProperty isParentalControlsEnabledDelegate;
  public static final ReadWriteProperty requirePinForSettingsDelegate;
  public static final ReadWriteProperty requirePinForPlaylistsDelegate;
  public static final ReadWriteProperty requirePinForTvGuideDelegate;
  public static final ReadWriteProperty requirePinForGroupOptionsDelegate;
  public static final ReadWriteProperty requirePinForChannelOptionsDelegate;
  /**
   * Index 116, a String held by the delegate. Its setter rejects null but accepts any string,
   * including an empty one.
   */
  public static final ReadWriteProperty parentalControlsPinDelegate;
  public static final ReadWriteProperty pinInputMethodDelegate;
  public static final ReadWriteProperty dontRequirePinAfterUnlockingDelegate;
  public static final ReadWriteProperty dontRequireForChannelsOnlyDelegate;
  /**
   * Indexes 120 and 121 are the only long-valued settings in the parental-control group. Both are
   * built with 0L and have getters and setters.
   */
  public static final ReadWriteProperty lastPinCheckedTimeDelegate;
  public static final ReadWriteProperty disablePinUntilDelegate;
  public static final ReadWriteProperty alwaysShowClosedCaptionsDelegate;
  public static final ReadWriteProperty defaultDisplayModeIdDelegate;
  public static final ReadWriteProperty defaultAudioOffsetDelegate;
  public static final ReadWriteProperty showFullScanDialogDelegate;
  public static final ReadWriteProperty showHideGroupDialogDelegate;
  public static final ReadWriteProperty showHideChannelDialogDelegate;
  public static final ReadWriteProperty amlogicDeviceFlagDelegate;
  public static final ReadWriteProperty lastCheckAppInfoTimeDelegate;
  /**
   * Index 130, a String with a null-rejecting setter, like the other String settings that have
   * setters here (10, 11, 18, 116, 128).
   */
  public static final ReadWriteProperty deviceObjectIdDelegate;
  public static final ReadWriteProperty sendStatisticsDelegate;
  public static final ReadWriteProperty autoUpdateAppDelegate;
  public static final ReadWriteProperty clearLogosCacheCounterDelegate;
  public static final ReadWriteProperty updateChannelsCounterDelegate;
  public static final ReadWriteProperty audioCodecStatusDelegate;
  public static final ReadWriteProperty videoCodecStatusDelegate;
  public static final ReadWriteProperty showMenuHintDelegate;
  public static final ReadWriteProperty showGroupsHintDelegate;
  public static final ReadWriteProperty lastCatchupStartSecondsDelegate;
  public static final ReadWriteProperty lastCatchupStopSecondsDelegate;
  public static final ReadWriteProperty useBackForQuickProgramsReturnDelegate;
  /**
   * Index 142, String, read-only in this class.
   */
  public static final ReadWriteProperty unlockCodeDelegate;
  public static final ReadWriteProperty showCurrentProgramOnlyDelegate;

  static {
    // The whole initialiser sits in this try, so any throwable, checked or not, reaches the catch
    // and leaves through rethrow. Because it escapes a static initialiser, the JVM wraps non-Error
    // throwables in ExceptionInInitializerError, and later uses of the class fail.
    try {
      // The length, 144, must equal the number of MutablePropertyReference1Impl entries (0 to 143). Every getter and
      // setter reads its KProperty by position in this array. A new setting is appended at the
      // end, the count raised, and the new index used in its accessors. Inserting in the middle
      // shifts every accessor after it.
      KProperty[] properties = new KProperty[144];
      MutablePropertyReference1Impl prop0 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "playlistsSortingImpl",
              "getPlaylistsSortingImpl()I");
      // The value returned by Reflection.mutableProperty1 is discarded; the array keeps prop0
      // itself.
      Reflection.mutableProperty1(prop0);
      // The (int) cast on an int literal has no effect. Each propN goes into slot N, and that N is
      // the index the accessors hard-code.
      properties[(int) 0] = prop0;
      MutablePropertyReference1Impl prop1 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "tvGuideUrlImpl",
              "getTvGuideUrlImpl()Ljava/lang/String;");
      Reflection.mutableProperty1(prop1);
      properties[(int) 1] = prop1;
      MutablePropertyReference1Impl prop2 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "tvGuidePriorityImpl",
              "getTvGuidePriorityImpl()I");
      Reflection.mutableProperty1(prop2);
      properties[(int) 2] = prop2;
      // J marks a long, so getDefaultTvgSourceId narrows with longValue(). The descriptors at
      // indexes 7, 15, 17, 120, 121, 129, 133, 134, 139 and 140 are long as well.
      MutablePropertyReference1Impl prop3 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "defaultTvgSourceIdImpl",
              "getDefaultTvgSourceIdImpl()J");
      Reflection.mutableProperty1(prop3);
      properties[(int) 3] = prop3;
      MutablePropertyReference1Impl prop4 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "tvGuideUpdateIntervalDaysImpl",
              "getTvGuideUpdateIntervalDaysImpl()I");
      Reflection.mutableProperty1(prop4);
      properties[(int) 4] = prop4;
      MutablePropertyReference1Impl prop5 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "shouldUpdateTvGuideOnPlaylistsChangeImpl",
              "getShouldUpdateTvGuideOnPlaylistsChangeImpl()Z");
      Reflection.mutableProperty1(prop5);
      properties[(int) 5] = prop5;
      MutablePropertyReference1Impl prop6 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "shouldUpdateTvGuideOnAppStartImpl",
              "getShouldUpdateTvGuideOnAppStartImpl()Z");
      Reflection.mutableProperty1(prop6);
      properties[(int) 6] = prop6;
      MutablePropertyReference1Impl prop7 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "lastTvGuideUpdateTimeImpl",
              "getLastTvGuideUpdateTimeImpl()J");
      Reflection.mutableProperty1(prop7);
      properties[(int) 7] = prop7;
      MutablePropertyReference1Impl prop8 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "lastTvGuideUpdateChannelCountImpl",
              "getLastTvGuideUpdateChannelCountImpl()I");
      Reflection.mutableProperty1(prop8);
      properties[(int) 8] = prop8;
      // For boolean settings whose Kotlin names start with "is", the descriptor keeps the
      // is-prefix instead of adding get, as here and at indexes 13, 19, 22, 49, 59, 63, 64 and
      // 110.
      MutablePropertyReference1Impl prop9 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "isLastTvGuideUpdateSuccessImpl",
              "isLastTvGuideUpdateSuccessImpl()Z");
      Reflection.mutableProperty1(prop9);
      properties[(int) 9] = prop9;
      MutablePropertyReference1Impl prop10 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "lastTvGuideUpdateFailedUrlImpl",
              "getLastTvGuideUpdateFailedUrlImpl()Ljava/lang/String;");
      Reflection.mutableProperty1(prop10);
      properties[(int) 10] = prop10;
      MutablePropertyReference1Impl prop11 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "logosFolderImpl",
              "getLogosFolderImpl()Ljava/lang/String;");
      Reflection.mutableProperty1(prop11);
      properties[(int) 11] = prop11;
      MutablePropertyReference1Impl prop12 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "logosPriorityImpl",
              "getLogosPriorityImpl()I");
      Reflection.mutableProperty1(prop12);
      properties[(int) 12] = prop12;
      MutablePropertyReference1Impl prop13 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "isInexactLogosMatchingImpl",
              "isInexactLogosMatchingImpl()Z");
      Reflection.mutableProperty1(prop13);
      properties[(int) 13] = prop13;
      MutablePropertyReference1Impl prop14 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "areAllPlaylistsExpandedImpl",
              "getAreAllPlaylistsExpandedImpl()Z");
      Reflection.mutableProperty1(prop14);
      properties[(int) 14] = prop14;
      MutablePropertyReference1Impl prop15 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "lastChannelIdImpl",
              "getLastChannelIdImpl()J");
      Reflection.mutableProperty1(prop15);
      properties[(int) 15] = prop15;
      MutablePropertyReference1Impl prop16 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "lastGroupTypeIdImpl",
              "getLastGroupTypeIdImpl()I");
      Reflection.mutableProperty1(prop16);
      properties[(int) 16] = prop16;
      MutablePropertyReference1Impl prop17 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "lastGroupPlaylistIdImpl",
              "getLastGroupPlaylistIdImpl()J");
      Reflection.mutableProperty1(prop17);
      properties[(int) 17] = prop17;
      MutablePropertyReference1Impl prop18 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "lastGroupNameImpl",
              "getLastGroupNameImpl()Ljava/lang/String;");
      Reflection.mutableProperty1(prop18);
      properties[(int) 18] = prop18;
      MutablePropertyReference1Impl prop19 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "isIncreasedChannelsFontImpl",
              "isIncreasedChannelsFontImpl()Z");
      Reflection.mutableProperty1(prop19);
      properties[(int) 19] = prop19;
      MutablePropertyReference1Impl prop20 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "channelsFontSizeImpl",
              "getChannelsFontSizeImpl()I");
      Reflection.mutableProperty1(prop20);
      properties[(int) 20] = prop20;
      MutablePropertyReference1Impl prop21 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "playerFontSizeImpl",
              "getPlayerFontSizeImpl()I");
      Reflection.mutableProperty1(prop21);
      properties[(int) 21] = prop21;
      MutablePropertyReference1Impl prop22 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "isInfoPanelCardStyleEnabledImpl",
              "isInfoPanelCardStyleEnabledImpl()Z");
      Reflection.mutableProperty1(prop22);
      properties[(int) 22] = prop22;
      MutablePropertyReference1Impl prop23 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "showInfoPanelAtBottomImpl",
              "getShowInfoPanelAtBottomImpl()Z");
      Reflection.mutableProperty1(prop23);
      properties[(int) 23] = prop23;
      MutablePropertyReference1Impl prop24 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "showMediaPropertiesInInfoPanelImpl",
              "getShowMediaPropertiesInInfoPanelImpl()Z");
      Reflection.mutableProperty1(prop24);
      properties[(int) 24] = prop24;
      MutablePropertyReference1Impl prop25 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "showVideoResolutionImpl",
              "getShowVideoResolutionImpl()Z");
      Reflection.mutableProperty1(prop25);
      properties[(int) 25] = prop25;
      MutablePropertyReference1Impl prop26 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "showBlackScreenImpl",
              "getShowBlackScreenImpl()Z");
      Reflection.mutableProperty1(prop26);
      properties[(int) 26] = prop26;
      MutablePropertyReference1Impl prop27 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "useLeftRightForVideoSeekingImpl",
              "getUseLeftRightForVideoSeekingImpl()Z");
      Reflection.mutableProperty1(prop27);
      properties[(int) 27] = prop27;
      MutablePropertyReference1Impl prop28 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "channelsSortingImpl",
              "getChannelsSortingImpl()I");
      Reflection.mutableProperty1(prop28);
      properties[(int) 28] = prop28;
      MutablePropertyReference1Impl prop29 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "groupsSortingImpl",
              "getGroupsSortingImpl()I");
      Reflection.mutableProperty1(prop29);
      properties[(int) 29] = prop29;
      MutablePropertyReference1Impl prop30 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "groupsButtonImpl",
              "getGroupsButtonImpl()I");
      Reflection.mutableProperty1(prop30);
      properties[(int) 30] = prop30;
      MutablePropertyReference1Impl prop31 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "shouldGroupChannelsByPlaylistsImpl",
              "getShouldGroupChannelsByPlaylistsImpl()Z");
      Reflection.mutableProperty1(prop31);
      properties[(int) 31] = prop31;
      MutablePropertyReference1Impl prop32 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "channelsTransparencyImpl",
              "getChannelsTransparencyImpl()I");
      Reflection.mutableProperty1(prop32);
      properties[(int) 32] = prop32;
      MutablePropertyReference1Impl prop33 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "showAllPlaylistsImpl",
              "getShowAllPlaylistsImpl()Z");
      Reflection.mutableProperty1(prop33);
      properties[(int) 33] = prop33;
      MutablePropertyReference1Impl prop34 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "showAllChannelsImpl",
              "getShowAllChannelsImpl()Z");
      Reflection.mutableProperty1(prop34);
      properties[(int) 34] = prop34;
      MutablePropertyReference1Impl prop35 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "showFavoritesImpl",
              "getShowFavoritesImpl()Z");
      Reflection.mutableProperty1(prop35);
      properties[(int) 35] = prop35;
      MutablePropertyReference1Impl prop36 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "highlightCurrentGroupInColorImpl",
              "getHighlightCurrentGroupInColorImpl()Z");
      Reflection.mutableProperty1(prop36);
      properties[(int) 36] = prop36;
      MutablePropertyReference1Impl prop37 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "highlightCurrentChannelInColorImpl",
              "getHighlightCurrentChannelInColorImpl()Z");
      Reflection.mutableProperty1(prop37);
      properties[(int) 37] = prop37;
      MutablePropertyReference1Impl prop38 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "showChannelNumbersImpl",
              "getShowChannelNumbersImpl()Z");
      Reflection.mutableProperty1(prop38);
      properties[(int) 38] = prop38;
      MutablePropertyReference1Impl prop39 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "showCatchupIconInChannelsListImpl",
              "getShowCatchupIconInChannelsListImpl()Z");
      Reflection.mutableProperty1(prop39);
      properties[(int) 39] = prop39;
      MutablePropertyReference1Impl prop40 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "increaseLogosImpl",
              "getIncreaseLogosImpl()Z");
      Reflection.mutableProperty1(prop40);
      properties[(int) 40] = prop40;
      MutablePropertyReference1Impl prop41 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "showCurrentTimeIndicatorFullHeightImpl",
              "getShowCurrentTimeIndicatorFullHeightImpl()Z");
      Reflection.mutableProperty1(prop41);
      properties[(int) 41] = prop41;
      MutablePropertyReference1Impl prop42 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "showProgramProgressForAllChannelsImpl",
              "getShowProgramProgressForAllChannelsImpl()Z");
      Reflection.mutableProperty1(prop42);
      properties[(int) 42] = prop42;
      MutablePropertyReference1Impl prop43 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "highlightCurrentProgramsImpl",
              "getHighlightCurrentProgramsImpl()Z");
      Reflection.mutableProperty1(prop43);
      properties[(int) 43] = prop43;
      MutablePropertyReference1Impl prop44 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "highlightProgressOnlyImpl",
              "getHighlightProgressOnlyImpl()Z");
      Reflection.mutableProperty1(prop44);
      properties[(int) 44] = prop44;
      MutablePropertyReference1Impl prop45 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "twoLineProgramTitlesImpl",
              "getTwoLineProgramTitlesImpl()Z");
      Reflection.mutableProperty1(prop45);
      properties[(int) 45] = prop45;
      MutablePropertyReference1Impl prop46 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "stayOnChannelsListImpl",
              "getStayOnChannelsListImpl()Z");
      Reflection.mutableProperty1(prop46);
      properties[(int) 46] = prop46;
      MutablePropertyReference1Impl prop47 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "playerPanelsTransparencyImpl",
              "getPlayerPanelsTransparencyImpl()I");
      Reflection.mutableProperty1(prop47);
      properties[(int) 47] = prop47;
      MutablePropertyReference1Impl prop48 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "playerPanelsTimeoutImpl",
              "getPlayerPanelsTimeoutImpl()I");
      Reflection.mutableProperty1(prop48);
      properties[(int) 48] = prop48;
      MutablePropertyReference1Impl prop49 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "isPlayerClockEnabledImpl",
              "isPlayerClockEnabledImpl()Z");
      Reflection.mutableProperty1(prop49);
      properties[(int) 49] = prop49;
      MutablePropertyReference1Impl prop50 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "playerClockPositionImpl",
              "getPlayerClockPositionImpl()I");
      Reflection.mutableProperty1(prop50);
      properties[(int) 50] = prop50;
      MutablePropertyReference1Impl prop51 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "playerClockSizeImpl",
              "getPlayerClockSizeImpl()I");
      Reflection.mutableProperty1(prop51);
      properties[(int) 51] = prop51;
      MutablePropertyReference1Impl prop52 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "playerClockTransparencyImpl",
              "getPlayerClockTransparencyImpl()I");
      Reflection.mutableProperty1(prop52);
      properties[(int) 52] = prop52;
      MutablePropertyReference1Impl prop53 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "shouldAutoStartAppImpl",
              "getShouldAutoStartAppImpl()Z");
      Reflection.mutableProperty1(prop53);
      properties[(int) 53] = prop53;
      MutablePropertyReference1Impl prop54 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "shouldAutoStartAppOnWakeUpImpl",
              "getShouldAutoStartAppOnWakeUpImpl()Z");
      Reflection.mutableProperty1(prop54);
      properties[(int) 54] = prop54;
      MutablePropertyReference1Impl prop55 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "shouldAutoStartLastChannelImpl",
              "getShouldAutoStartLastChannelImpl()Z");
      Reflection.mutableProperty1(prop55);
      properties[(int) 55] = prop55;
      MutablePropertyReference1Impl prop56 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "confirmExitBySecondBackImpl",
              "getConfirmExitBySecondBackImpl()Z");
      Reflection.mutableProperty1(prop56);
      properties[(int) 56] = prop56;
      MutablePropertyReference1Impl prop57 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "userAgentImpl",
              "getUserAgentImpl()Ljava/lang/String;");
      Reflection.mutableProperty1(prop57);
      properties[(int) 57] = prop57;
      MutablePropertyReference1Impl prop58 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "udpProxyImpl",
              "getUdpProxyImpl()Ljava/lang/String;");
      Reflection.mutableProperty1(prop58);
      properties[(int) 58] = prop58;
      MutablePropertyReference1Impl prop59 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "isAudioPassthroughEnabledImpl",
              "isAudioPassthroughEnabledImpl()Z");
      Reflection.mutableProperty1(prop59);
      properties[(int) 59] = prop59;
      MutablePropertyReference1Impl prop60 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "useExternalPlayerImpl",
              "getUseExternalPlayerImpl()Z");
      Reflection.mutableProperty1(prop60);
      properties[(int) 60] = prop60;
      MutablePropertyReference1Impl prop61 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "externalPlayerOptionImpl",
              "getExternalPlayerOptionImpl()I");
      Reflection.mutableProperty1(prop61);
      properties[(int) 61] = prop61;
      MutablePropertyReference1Impl prop62 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "playerBufferSizeImpl",
              "getPlayerBufferSizeImpl()I");
      Reflection.mutableProperty1(prop62);
      properties[(int) 62] = prop62;
      MutablePropertyReference1Impl prop63 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "isAutoFrameRateEnabledImpl",
              "isAutoFrameRateEnabledImpl()Z");
      Reflection.mutableProperty1(prop63);
      properties[(int) 63] = prop63;
      MutablePropertyReference1Impl prop64 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "isAmlogicFixEnabledImpl",
              "isAmlogicFixEnabledImpl()Z");
      Reflection.mutableProperty1(prop64);
      properties[(int) 64] = prop64;
      MutablePropertyReference1Impl prop65 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "audioDecoderPriorityImpl",
              "getAudioDecoderPriorityImpl()I");
      Reflection.mutableProperty1(prop65);
      properties[(int) 65] = prop65;
      MutablePropertyReference1Impl prop66 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "videoDecoderPriorityImpl",
              "getVideoDecoderPriorityImpl()I");
      Reflection.mutableProperty1(prop66);
      properties[(int) 66] = prop66;
      MutablePropertyReference1Impl prop67 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "remoteButtonOkActionImpl",
              "getRemoteButtonOkActionImpl()I");
      Reflection.mutableProperty1(prop67);
      properties[(int) 67] = prop67;
      MutablePropertyReference1Impl prop68 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "remoteButtonLongOkActionImpl",
              "getRemoteButtonLongOkActionImpl()I");
      Reflection.mutableProperty1(prop68);
      properties[(int) 68] = prop68;
      MutablePropertyReference1Impl prop69 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "remoteButtonBackActionImpl",
              "getRemoteButtonBackActionImpl()I");
      Reflection.mutableProperty1(prop69);
      properties[(int) 69] = prop69;
      MutablePropertyReference1Impl prop70 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "remoteButtonLongBackActionImpl",
              "getRemoteButtonLongBackActionImpl()I");
      Reflection.mutableProperty1(prop70);
      properties[(int) 70] = prop70;
      MutablePropertyReference1Impl prop71 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "remoteButtonLeftActionImpl",
              "getRemoteButtonLeftActionImpl()I");
      Reflection.mutableProperty1(prop71);
      properties[(int) 71] = prop71;
      MutablePropertyReference1Impl prop72 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "remoteButtonRightActionImpl",
              "getRemoteButtonRightActionImpl()I");
      Reflection.mutableProperty1(prop72);
      properties[(int) 72] = prop72;
      MutablePropertyReference1Impl prop73 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "remoteButtonDownActionImpl",
              "getRemoteButtonDownActionImpl()I");
      Reflection.mutableProperty1(prop73);
      properties[(int) 73] = prop73;
      MutablePropertyReference1Impl prop74 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "remoteButtonUpActionImpl",
              "getRemoteButtonUpActionImpl()I");
      Reflection.mutableProperty1(prop74);
      properties[(int) 74] = prop74;
      MutablePropertyReference1Impl prop75 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "remoteButtonPageDownActionImpl",
              "getRemoteButtonPageDownActionImpl()I");
      Reflection.mutableProperty1(prop75);
      properties[(int) 75] = prop75;
      MutablePropertyReference1Impl prop76 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "remoteButtonPageUpActionImpl",
              "getRemoteButtonPageUpActionImpl()I");
      Reflection.mutableProperty1(prop76);
      properties[(int) 76] = prop76;
      MutablePropertyReference1Impl prop77 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "remoteButtonVolumeDownActionImpl",
              "getRemoteButtonVolumeDownActionImpl()I");
      Reflection.mutableProperty1(prop77);
      properties[(int) 77] = prop77;
      MutablePropertyReference1Impl prop78 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "remoteButtonVolumeUpActionImpl",
              "getRemoteButtonVolumeUpActionImpl()I");
      Reflection.mutableProperty1(prop78);
      properties[(int) 78] = prop78;
      MutablePropertyReference1Impl prop79 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "remoteButtonMuteActionImpl",
              "getRemoteButtonMuteActionImpl()I");
      Reflection.mutableProperty1(prop79);
      properties[(int) 79] = prop79;
      MutablePropertyReference1Impl prop80 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "remoteButtonMenuActionImpl",
              "getRemoteButtonMenuActionImpl()I");
      Reflection.mutableProperty1(prop80);
      properties[(int) 80] = prop80;
      MutablePropertyReference1Impl prop81 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "remoteButtonPlayPauseActionImpl",
              "getRemoteButtonPlayPauseActionImpl()I");
      Reflection.mutableProperty1(prop81);
      properties[(int) 81] = prop81;
      MutablePropertyReference1Impl prop82 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "remoteButtonRewindActionImpl",
              "getRemoteButtonRewindActionImpl()I");
      Reflection.mutableProperty1(prop82);
      properties[(int) 82] = prop82;
      MutablePropertyReference1Impl prop83 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "remoteButtonFastForwardActionImpl",
              "getRemoteButtonFastForwardActionImpl()I");
      Reflection.mutableProperty1(prop83);
      properties[(int) 83] = prop83;
      MutablePropertyReference1Impl prop84 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "remoteButtonBackspaceActionImpl",
              "getRemoteButtonBackspaceActionImpl()I");
      Reflection.mutableProperty1(prop84);
      properties[(int) 84] = prop84;
      MutablePropertyReference1Impl prop85 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "remoteButtonInfoActionImpl",
              "getRemoteButtonInfoActionImpl()I");
      Reflection.mutableProperty1(prop85);
      properties[(int) 85] = prop85;
      MutablePropertyReference1Impl prop86 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "remoteButtonGuideActionImpl",
              "getRemoteButtonGuideActionImpl()I");
      Reflection.mutableProperty1(prop86);
      properties[(int) 86] = prop86;
      MutablePropertyReference1Impl prop87 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "remoteButtonRedActionImpl",
              "getRemoteButtonRedActionImpl()I");
      Reflection.mutableProperty1(prop87);
      properties[(int) 87] = prop87;
      MutablePropertyReference1Impl prop88 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "remoteButtonGreenActionImpl",
              "getRemoteButtonGreenActionImpl()I");
      Reflection.mutableProperty1(prop88);
      properties[(int) 88] = prop88;
      MutablePropertyReference1Impl prop89 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "remoteButtonYellowActionImpl",
              "getRemoteButtonYellowActionImpl()I");
      Reflection.mutableProperty1(prop89);
      properties[(int) 89] = prop89;
      MutablePropertyReference1Impl prop90 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "remoteButtonBlueActionImpl",
              "getRemoteButtonBlueActionImpl()I");
      Reflection.mutableProperty1(prop90);
      properties[(int) 90] = prop90;
      MutablePropertyReference1Impl prop91 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "remoteButtonOkActionTvGuideImpl",
              "getRemoteButtonOkActionTvGuideImpl()I");
      Reflection.mutableProperty1(prop91);
      properties[(int) 91] = prop91;
      MutablePropertyReference1Impl prop92 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "remoteButtonLongOkActionTvGuideImpl",
              "getRemoteButtonLongOkActionTvGuideImpl()I");
      Reflection.mutableProperty1(prop92);
      properties[(int) 92] = prop92;
      MutablePropertyReference1Impl prop93 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "remoteButtonBackActionTvGuideImpl",
              "getRemoteButtonBackActionTvGuideImpl()I");
      Reflection.mutableProperty1(prop93);
      properties[(int) 93] = prop93;
      MutablePropertyReference1Impl prop94 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "remoteButtonLongBackActionTvGuideImpl",
              "getRemoteButtonLongBackActionTvGuideImpl()I");
      Reflection.mutableProperty1(prop94);
      properties[(int) 94] = prop94;
      MutablePropertyReference1Impl prop95 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "remoteButtonLeftActionTvGuideImpl",
              "getRemoteButtonLeftActionTvGuideImpl()I");
      Reflection.mutableProperty1(prop95);
      properties[(int) 95] = prop95;
      MutablePropertyReference1Impl prop96 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "remoteButtonRightActionTvGuideImpl",
              "getRemoteButtonRightActionTvGuideImpl()I");
      Reflection.mutableProperty1(prop96);
      properties[(int) 96] = prop96;
      MutablePropertyReference1Impl prop97 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "remoteButtonPageDownActionTvGuideImpl",
              "getRemoteButtonPageDownActionTvGuideImpl()I");
      Reflection.mutableProperty1(prop97);
      properties[(int) 97] = prop97;
      MutablePropertyReference1Impl prop98 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "remoteButtonPageUpActionTvGuideImpl",
              "getRemoteButtonPageUpActionTvGuideImpl()I");
      Reflection.mutableProperty1(prop98);
      properties[(int) 98] = prop98;
      MutablePropertyReference1Impl prop99 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "remoteButtonMenuActionTvGuideImpl",
              "getRemoteButtonMenuActionTvGuideImpl()I");
      Reflection.mutableProperty1(prop99);
      properties[(int) 99] = prop99;
      MutablePropertyReference1Impl prop100 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "remoteButtonPlayPauseActionTvGuideImpl",
              "getRemoteButtonPlayPauseActionTvGuideImpl()I");
      Reflection.mutableProperty1(prop100);
      properties[(int) 100] = prop100;
      MutablePropertyReference1Impl prop101 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "remoteButtonRewindActionTvGuideImpl",
              "getRemoteButtonRewindActionTvGuideImpl()I");
      Reflection.mutableProperty1(prop101);
      properties[(int) 101] = prop101;
      MutablePropertyReference1Impl prop102 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "remoteButtonFastForwardActionTvGuideImpl",
              "getRemoteButtonFastForwardActionTvGuideImpl()I");
      Reflection.mutableProperty1(prop102);
      properties[(int) 102] = prop102;
      MutablePropertyReference1Impl prop103 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "remoteButtonBackspaceActionTvGuideImpl",
              "getRemoteButtonBackspaceActionTvGuideImpl()I");
      Reflection.mutableProperty1(prop103);
      properties[(int) 103] = prop103;
      MutablePropertyReference1Impl prop104 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "remoteButtonInfoActionTvGuideImpl",
              "getRemoteButtonInfoActionTvGuideImpl()I");
      Reflection.mutableProperty1(prop104);
      properties[(int) 104] = prop104;
      MutablePropertyReference1Impl prop105 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "remoteButtonGuideActionTvGuideImpl",
              "getRemoteButtonGuideActionTvGuideImpl()I");
      Reflection.mutableProperty1(prop105);
      properties[(int) 105] = prop105;
      MutablePropertyReference1Impl prop106 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "remoteButtonRedActionTvGuideImpl",
              "getRemoteButtonRedActionTvGuideImpl()I");
      Reflection.mutableProperty1(prop106);
      properties[(int) 106] = prop106;
      MutablePropertyReference1Impl prop107 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "remoteButtonGreenActionTvGuideImpl",
              "getRemoteButtonGreenActionTvGuideImpl()I");
      Reflection.mutableProperty1(prop107);
      properties[(int) 107] = prop107;
      MutablePropertyReference1Impl prop108 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "remoteButtonYellowActionTvGuideImpl",
              "getRemoteButtonYellowActionTvGuideImpl()I");
      Reflection.mutableProperty1(prop108);
      properties[(int) 108] = prop108;
      MutablePropertyReference1Impl prop109 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "remoteButtonBlueActionTvGuideImpl",
              "getRemoteButtonBlueActionTvGuideImpl()I");
      Reflection.mutableProperty1(prop109);
      properties[(int) 109] = prop109;
      MutablePropertyReference1Impl prop110 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "isParentalControlsEnabledImpl",
              "isParentalControlsEnabledImpl()Z");
      Reflection.mutableProperty1(prop110);
      properties[(int) 110] = prop110;
      MutablePropertyReference1Impl prop111 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "requirePinForSettingsImpl",
              "getRequirePinForSettingsImpl()Z");
      Reflection.mutableProperty1(prop111);
      properties[(int) 111] = prop111;
      MutablePropertyReference1Impl prop112 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "requirePinForPlaylistsImpl",
              "getRequirePinForPlaylistsImpl()Z");
      Reflection.mutableProperty1(prop112);
      properties[(int) 112] = prop112;
      MutablePropertyReference1Impl prop113 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "requirePinForTvGuideImpl",
              "getRequirePinForTvGuideImpl()Z");
      Reflection.mutableProperty1(prop113);
      properties[(int) 113] = prop113;
      MutablePropertyReference1Impl prop114 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "requirePinForGroupOptionsImpl",
              "getRequirePinForGroupOptionsImpl()Z");
      Reflection.mutableProperty1(prop114);
      properties[(int) 114] = prop114;
      MutablePropertyReference1Impl prop115 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "requirePinForChannelOptionsImpl",
              "getRequirePinForChannelOptionsImpl()Z");
      Reflection.mutableProperty1(prop115);
      properties[(int) 115] = prop115;
      MutablePropertyReference1Impl prop116 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "parentalControlsPinImpl",
              "getParentalControlsPinImpl()Ljava/lang/String;");
      Reflection.mutableProperty1(prop116);
      properties[(int) 116] = prop116;
      MutablePropertyReference1Impl prop117 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "pinInputMethodImpl",
              "getPinInputMethodImpl()I");
      Reflection.mutableProperty1(prop117);
      properties[(int) 117] = prop117;
      MutablePropertyReference1Impl prop118 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "dontRequirePinAfterUnlockingImpl",
              "getDontRequirePinAfterUnlockingImpl()I");
      Reflection.mutableProperty1(prop118);
      properties[(int) 118] = prop118;
      MutablePropertyReference1Impl prop119 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "dontRequireForChannelsOnlyImpl",
              "getDontRequireForChannelsOnlyImpl()Z");
      Reflection.mutableProperty1(prop119);
      properties[(int) 119] = prop119;
      MutablePropertyReference1Impl prop120 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "lastPinCheckedTimeImpl",
              "getLastPinCheckedTimeImpl()J");
      Reflection.mutableProperty1(prop120);
      properties[(int) 120] = prop120;
      MutablePropertyReference1Impl prop121 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "disablePinUntilImpl",
              "getDisablePinUntilImpl()J");
      Reflection.mutableProperty1(prop121);
      properties[(int) 121] = prop121;
      MutablePropertyReference1Impl prop122 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "alwaysShowClosedCaptionsImpl",
              "getAlwaysShowClosedCaptionsImpl()Z");
      Reflection.mutableProperty1(prop122);
      properties[(int) 122] = prop122;
      MutablePropertyReference1Impl prop123 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "defaultDisplayModeIdImpl",
              "getDefaultDisplayModeIdImpl()I");
      Reflection.mutableProperty1(prop123);
      properties[(int) 123] = prop123;
      MutablePropertyReference1Impl prop124 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "defaultAudioOffsetImpl",
              "getDefaultAudioOffsetImpl()I");
      Reflection.mutableProperty1(prop124);
      properties[(int) 124] = prop124;
      MutablePropertyReference1Impl prop125 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "showFullScanDialogImpl",
              "getShowFullScanDialogImpl()Z");
      Reflection.mutableProperty1(prop125);
      properties[(int) 125] = prop125;
      MutablePropertyReference1Impl prop126 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "showHideGroupDialogImpl",
              "getShowHideGroupDialogImpl()Z");
      Reflection.mutableProperty1(prop126);
      properties[(int) 126] = prop126;
      MutablePropertyReference1Impl prop127 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "showHideChannelDialogImpl",
              "getShowHideChannelDialogImpl()Z");
      Reflection.mutableProperty1(prop127);
      properties[(int) 127] = prop127;
      MutablePropertyReference1Impl prop128 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "amlogicDeviceFlagImpl",
              "getAmlogicDeviceFlagImpl()Ljava/lang/String;");
      Reflection.mutableProperty1(prop128);
      properties[(int) 128] = prop128;
      MutablePropertyReference1Impl prop129 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "lastCheckAppInfoTimeImpl",
              "getLastCheckAppInfoTimeImpl()J");
      Reflection.mutableProperty1(prop129);
      properties[(int) 129] = prop129;
      MutablePropertyReference1Impl prop130 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "deviceObjectIdImpl",
              "getDeviceObjectIdImpl()Ljava/lang/String;");
      Reflection.mutableProperty1(prop130);
      properties[(int) 130] = prop130;
      MutablePropertyReference1Impl prop131 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "sendStatisticsImpl",
              "getSendStatisticsImpl()Z");
      Reflection.mutableProperty1(prop131);
      properties[(int) 131] = prop131;
      MutablePropertyReference1Impl prop132 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "autoUpdateAppImpl",
              "getAutoUpdateAppImpl()Z");
      Reflection.mutableProperty1(prop132);
      properties[(int) 132] = prop132;
      MutablePropertyReference1Impl prop133 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "clearLogosCacheCounterImpl",
              "getClearLogosCacheCounterImpl()J");
      Reflection.mutableProperty1(prop133);
      properties[(int) 133] = prop133;
      MutablePropertyReference1Impl prop134 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "updateChannelsCounterImpl",
              "getUpdateChannelsCounterImpl()J");
      Reflection.mutableProperty1(prop134);
      properties[(int) 134] = prop134;
      MutablePropertyReference1Impl prop135 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "audioCodecStatusImpl",
              "getAudioCodecStatusImpl()I");
      Reflection.mutableProperty1(prop135);
      properties[(int) 135] = prop135;
      MutablePropertyReference1Impl prop136 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "videoCodecStatusImpl",
              "getVideoCodecStatusImpl()I");
      Reflection.mutableProperty1(prop136);
      properties[(int) 136] = prop136;
      MutablePropertyReference1Impl prop137 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "showMenuHintImpl",
              "getShowMenuHintImpl()Z");
      Reflection.mutableProperty1(prop137);
      properties[(int) 137] = prop137;
      MutablePropertyReference1Impl prop138 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "showGroupsHintImpl",
              "getShowGroupsHintImpl()Z");
      Reflection.mutableProperty1(prop138);
      properties[(int) 138] = prop138;
      MutablePropertyReference1Impl prop139 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "lastCatchupStartSecondsImpl",
              "getLastCatchupStartSecondsImpl()J");
      Reflection.mutableProperty1(prop139);
      properties[(int) 139] = prop139;
      MutablePropertyReference1Impl prop140 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "lastCatchupStopSecondsImpl",
              "getLastCatchupStopSecondsImpl()J");
      Reflection.mutableProperty1(prop140);
      properties[(int) 140] = prop140;
      MutablePropertyReference1Impl prop141 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "useBackForQuickProgramsReturnImpl",
              "getUseBackForQuickProgramsReturnImpl()Z");
      Reflection.mutableProperty1(prop141);
      properties[(int) 141] = prop141;
      MutablePropertyReference1Impl prop142 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "unlockCodeImpl",
              "getUnlockCodeImpl()Ljava/lang/String;");
      Reflection.mutableProperty1(prop142);
      properties[(int) 142] = prop142;
      // Slot 143 is the last one the array of length 144 can hold.
      MutablePropertyReference1Impl prop143 =
          new MutablePropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(AppSettings.class),
              "showCurrentProgramOnlyImpl",
              "getShowCurrentProgramOnlyImpl()Z");
      Reflection.mutableProperty1(prop143);
      properties[(int) 143] = prop143;
      // PROPERTIES becomes visible to other classes only after all 144 slots are set. Any other
      // thread touching AppSettings waits until this initialiser finishes.
      PROPERTIES = properties;
      // The constructor only calls super(1) and touches no delegate, so it is safe to run while
      // every delegate field is still null.
      INSTANCE = new AppSettings();
      // Every delegate is built the same way: the preferences from INSTANCE and a second value.
      // The accessors read these back as Number, Boolean or String, so each value's type follows
      // its property's descriptor (integers for I, 0L-style longs for J, booleans for Z, strings
      // for String).
      playlistsSortingDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), Integer.valueOf(0));
      tvGuideUrlDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), "");
      tvGuidePriorityDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), Integer.valueOf(0));
      // Long.valueOf(0L) keeps the value a Long, in line with the J descriptor of index 3 and the
      // longValue() read in getDefaultTvgSourceId.
      defaultTvgSourceIdDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), Long.valueOf(0L));
      tvGuideUpdateIntervalDaysDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), Integer.valueOf(1));
      shouldUpdateTvGuideOnPlaylistsChangeDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), false);
      shouldUpdateTvGuideOnAppStartDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), false);
      // Long-valued settings pass a long literal such as 0L; a plain 0 here would be an Integer.
      lastTvGuideUpdateTimeDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), 0L);
      lastTvGuideUpdateChannelCountDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), 0);
      lastTvGuideUpdateSuccessDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), false);
      lastTvGuideUpdateFailedUrlDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), "");
      logosFolderDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), "");
      logosPriorityDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), 0);
      inexactLogosMatchingDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), false);
      areAllPlaylistsExpandedDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), true);
      lastChannelIdDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), 0L);
      lastGroupTypeIdDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), 0);
      lastGroupPlaylistIdDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), 0L);
      lastGroupNameDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), "");
      increasedChannelsFontDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), false);
      // Derived: when isIncreasedChannelsFont() returns true the value is 2, otherwise 1. That
      // getter reads increasedChannelsFontDelegate, assigned just before. Placed above it, the
      // getter would dereference a null static field, the NullPointerException would reach the
      // catch, and class initialisation would fail.
      channelsFontSizeDelegate =
          MediaSessionCompat.֏(
              INSTANCE.getPreferences(),
              Integer.valueOf(INSTANCE.isIncreasedChannelsFont() ? 2 : 1));
      playerFontSizeDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), 0);
      infoPanelCardStyleEnabledDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), false);
      showInfoPanelAtBottomDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), false);
      showMediaPropertiesInInfoPanelDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), true);
      showVideoResolutionDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), false);
      showBlackScreenDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), false);
      useLeftRightForVideoSeekingDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), true);
      channelsSortingDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), 0);
      groupsSortingDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), 0);
      groupsButtonDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), 0);
      shouldGroupChannelsByPlaylistsDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), true);
      // Transparency values are percent-style ints. Index 32 and index 47 are both built with 50;
      // the clock transparency at index 52 is built with 2.
      channelsTransparencyDelegate =
          MediaSessionCompat.֏(
              INSTANCE.getPreferences(), 50);
      showAllPlaylistsDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), true);
      showAllChannelsDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), true);
      showFavoritesDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), true);
      highlightCurrentGroupInColorDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), true);
      highlightCurrentChannelInColorDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), true);
      showChannelNumbersDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), true);
      showCatchupIconInChannelsListDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), false);
      increaseLogosDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), true);
      showCurrentTimeIndicatorFullHeightDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), true);
      showProgramProgressForAllChannelsDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), false);
      // Both highlight settings start from getShowProgramProgressForAllChannels(), so they get the
      // same value, and that getter needs the delegate assigned two statements earlier. The checks
      // at the end of this block overwrite both stored values.
      highlightCurrentProgramsDelegate =
          MediaSessionCompat.֏(
              INSTANCE.getPreferences(), INSTANCE.getShowProgramProgressForAllChannels());
      highlightProgressOnlyDelegate =
          MediaSessionCompat.֏(
              INSTANCE.getPreferences(), INSTANCE.getShowProgramProgressForAllChannels());
      twoLineProgramTitlesDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), false);
      stayOnChannelsListDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), false);
      playerPanelsTransparencyDelegate =
          MediaSessionCompat.֏(
              INSTANCE.getPreferences(), 50);
      // The panels timeout is built with 5 and has a setter; the other three player-clock ints
      // (position 1, size 1, transparency 2) also have setters.
      playerPanelsTimeoutDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), 5);
      isPlayerClockEnabledDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), false);
      playerClockPositionDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), 1);
      playerClockSizeDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), 1);
      playerClockTransparencyDelegate =
          MediaSessionCompat.֏(
              INSTANCE.getPreferences(), 2);
      shouldAutoStartAppDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), false);
      shouldAutoStartAppOnWakeUpDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), false);
      shouldAutoStartLastChannelDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), false);
      confirmExitBySecondBackDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), false);
      userAgentDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), "");
      udpProxyDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), "");
      isAudioPassthroughEnabledDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), false);
      useExternalPlayerDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), false);
      // Derived: 1 when getUseExternalPlayer() returns true, 0 otherwise.
      // useExternalPlayerDelegate is assigned two statements earlier, which this read requires.
      externalPlayerOptionDelegate =
          MediaSessionCompat.֏(
              INSTANCE.getPreferences(),
              Integer.valueOf(INSTANCE.getUseExternalPlayer() ? 1 : 0));
      playerBufferSizeDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), 0);
      isAutoFrameRateEnabledDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), false);
      isAmlogicFixEnabledDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), false);
      audioDecoderPriorityDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), 0);
      videoDecoderPriorityDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), 0);
      // Normal-mode action codes here all lie between 1 and 16, and several buttons share one. For
      // example right, play/pause, guide and red all get 1, and left and backspace both get 5.
      remoteButtonOkActionDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), Integer.valueOf(2));
      remoteButtonLongOkActionDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), 14);
      remoteButtonBackActionDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), 16);
      remoteButtonLongBackActionDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), 15);
      remoteButtonLeftActionDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), Integer.valueOf(5));
      remoteButtonRightActionDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), Integer.valueOf(1));
      remoteButtonDownActionDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), Integer.valueOf(3));
      remoteButtonUpActionDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), Integer.valueOf(4));
      remoteButtonPageDownActionDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), 11);
      remoteButtonPageUpActionDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), 12);
      remoteButtonVolumeDownActionDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), Integer.valueOf(7));
      remoteButtonVolumeUpActionDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), Integer.valueOf(6));
      remoteButtonMuteActionDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), Integer.valueOf(13));
      remoteButtonMenuActionDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), Integer.valueOf(10));
      remoteButtonPlayPauseActionDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), Integer.valueOf(1));
      // Rewind and fast forward are built with the same codes as page down and page up, 11 and 12.
      remoteButtonRewindActionDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), 11);
      remoteButtonFastForwardActionDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), 12);
      remoteButtonBackspaceActionDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), Integer.valueOf(5));
      remoteButtonInfoActionDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), Integer.valueOf(9));
      remoteButtonGuideActionDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), Integer.valueOf(1));
      remoteButtonRedActionDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), Integer.valueOf(1));
      remoteButtonGreenActionDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), Integer.valueOf(9));
      remoteButtonYellowActionDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), 10);
      remoteButtonBlueActionDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), Integer.valueOf(8));
      // TV-guide codes form a separate set from the normal-mode ones: OK gets 1 here but 2 in
      // normal mode, and page down/up get 10 and 11 instead of 11 and 12.
      remoteButtonOkActionTvGuideDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), Integer.valueOf(1));
      remoteButtonLongOkActionTvGuideDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), Integer.valueOf(5));
      // groupsButton decides which of back, long back and left gets code 4 in the guide. Value 0
      // gives back 4, long back 3, left 12; value 1 gives 3, 4, 12; value 2 gives 3, 3, 4; any
      // other value gives 3, 3, 12. Each delegate calls getGroupsButton() separately, and all
      // three need groupsButtonDelegate, assigned earlier.
      remoteButtonBackActionTvGuideDelegate =
          MediaSessionCompat.֏(
              INSTANCE.getPreferences(),
              Integer.valueOf(INSTANCE.getGroupsButton() == 0 ? 4 : 3));
      remoteButtonLongBackActionTvGuideDelegate =
          MediaSessionCompat.֏(
              INSTANCE.getPreferences(),
              Integer.valueOf(INSTANCE.getGroupsButton() == 1 ? 4 : 3));
      remoteButtonLeftActionTvGuideDelegate =
          MediaSessionCompat.֏(
              INSTANCE.getPreferences(),
              Integer.valueOf(INSTANCE.getGroupsButton() == 2 ? 4 : 12));
      remoteButtonRightActionTvGuideDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), Integer.valueOf(13));
      remoteButtonPageDownActionTvGuideDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), 10);
      remoteButtonPageUpActionTvGuideDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), 11);
      remoteButtonMenuActionTvGuideDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), Integer.valueOf(5));
      remoteButtonPlayPauseActionTvGuideDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), Integer.valueOf(1));
      remoteButtonRewindActionTvGuideDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), 11);
      // Rewind and fast forward in the guide get 11 and 10, the reverse of the page up/down order
      // used for them in normal mode.
      remoteButtonFastForwardActionTvGuideDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), 10);
      remoteButtonBackspaceActionTvGuideDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), Integer.valueOf(3));
      // Info and guide in the TV-guide set are the only remote button settings built with 0.
      remoteButtonInfoActionTvGuideDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), 0);
      remoteButtonGuideActionTvGuideDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), 0);
      remoteButtonRedActionTvGuideDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), 9);
      remoteButtonGreenActionTvGuideDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), Integer.valueOf(7));
      remoteButtonYellowActionTvGuideDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), Integer.valueOf(8));
      remoteButtonBlueActionTvGuideDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), Integer.valueOf(6));
      isParentalControlsEnabledDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), false);
      requirePinForSettingsDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), false);
      requirePinForPlaylistsDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), false);
      requirePinForTvGuideDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), false);
      requirePinForGroupOptionsDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), false);
      requirePinForChannelOptionsDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), false);
      parentalControlsPinDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), "");
      pinInputMethodDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), 0);
      dontRequirePinAfterUnlockingDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), 0);
      // Among the parental-control settings, this is the only boolean built with true; the enable
      // flag and the five requirement flags before it are all false.
      dontRequireForChannelsOnlyDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), true);
      lastPinCheckedTimeDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), 0L);
      disablePinUntilDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), 0L);
      alwaysShowClosedCaptionsDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), false);
      // Taken from DisplayMode.NORMAL at initialisation, so initialising AppSettings also
      // initialises DisplayMode. The stored id is whatever getId() returns for NORMAL.
      defaultDisplayModeIdDelegate =
          MediaSessionCompat.֏(
              INSTANCE.getPreferences(), Integer.valueOf(DisplayMode.NORMAL.getId()));
      defaultAudioOffsetDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), 0);
      showFullScanDialogDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), true);
      showHideGroupDialogDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), true);
      showHideChannelDialogDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), true);
      amlogicDeviceFlagDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), "");
      lastCheckAppInfoTimeDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), 0L);
      deviceObjectIdDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), "");
      sendStatisticsDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), true);
      autoUpdateAppDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), true);
      clearLogosCacheCounterDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), 0L);
      updateChannelsCounterDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), 0L);
      // Audio and video codec status are the only ints outside the remote-button and display
      // groups that are built with 1.
      audioCodecStatusDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), Integer.valueOf(1));
      videoCodecStatusDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), Integer.valueOf(1));
      showMenuHintDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), true);
      showGroupsHintDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), true);
      lastCatchupStartSecondsDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), 0L);
      lastCatchupStopSecondsDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), 0L);
      useBackForQuickProgramsReturnDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), true);
      unlockCodeDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), "");
      // Last delegate. From here every accessor can be used, and the checks that follow rely on
      // that when they call getters and setters on INSTANCE.
      showCurrentProgramOnlyDelegate =
          MediaSessionCompat.֏(INSTANCE.getPreferences(), false);
      // Runtime integrity checks; the two highlight settings below stay on only if all of them pass.
      boolean highlightPrograms = INSTANCE.getHighlightCurrentPrograms();
      // Each round starts like this. Off the main thread, if the navigation value of the resources
      // looked up by name is not 2, flagA is cleared. On the main thread nothing is cleared and,
      // further down, nothing is loaded.
      boolean notMainThread1 = !CommonUtilsKt.isMainThread();
      if (notMainThread1 && (ResourceUtils.getResourcesByName("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
        AppConfig.setFlagA(false);
      }
      // needsInit1 is 1 only when this thread is off the main thread and blockB is still null. It
      // decides both whether to load blockB and whether the check runs if blockB stays null.
      int needsInit1;
      if (AppConfig.getBlockB() == null && notMainThread1) {
        needsInit1 = 1;
      } else {
        needsInit1 = 0;
      }
      // Double-checked loading: the test outside the lock avoids taking getLockA() once blockB
      // exists, and the repeat test inside stops two threads that both saw null from both storing
      // the JNI bytes.
      if (AppConfig.getBlockB() == null && needsInit1 != 0) {
        synchronized (AppConfig.getLockA()) {
          if (AppConfig.getBlockB() == null) {
            AppConfig.setBlockB(CommonUtilsKt.bytesFromJNI());
          }
        }
      }
      // bytes is read only to decide below whether the check runs. Every later read goes back to
      // AppConfig.getBlockB().
      byte[] bytes = AppConfig.getBlockB();
      verified1: {
        // The check runs when blockB exists or this thread tried to load it; on the main thread
        // with blockB never loaded it is skipped. If a load was attempted but left null, the
        // explicit null test throws a NullPointerException, which the outer catch passes on
        // through rethrow.
        if (bytes != null || needsInit1 != 0) {
          byte[] bytes1 = AppConfig.getBlockB();
          if (bytes1 == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          // Passing needs both: the byte at 358 equals 35, and table A's value for key 358 equals
          // the byte at 361 read unsigned plus 12. The & 0xff turns a signed byte into 0..255, so
          // a stored -1 counts as 255 and the table value would have to be 267. A missing table
          // key yields null and the Number cast's intValue() throws.
          if (bytes1[358] == 35) {
            int intValue = ((Number) ChecksumTableA.lookup.get(Integer.valueOf(358))).intValue();
            byte[] bytes2 = AppConfig.getBlockB();
            if (bytes2 == null) {
              Intrinsics.throwNpe();
              throw null;
            }
            // break verified1 leaves the labelled block and skips the failure steps below; it is
            // the only path past them once the check runs.
            if (intValue == (bytes2[361] & 0xff) + 12) break verified1;
          }
          // Failure path: flagA is cleared, unitByte is set from a fixed offset in the bytes
          // ResourceUtils.loadBytes(8, unitShort) returns, and flagA is read again with the result
          // discarded.
          AppConfig.setFlagA(false);
          byte[] bytes2 = ResourceUtils.loadBytes(8, AppConfig.getUnitShort());
          if (bytes2 == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          AppConfig.setUnitByte(bytes2[12530]);
          AppConfig.getFlagA();
        }
      }
      // Second round on blockB, same shape as the first. It compares the byte at 360 with 123 and
      // table B's value for key 360 with the byte at 365 plus 21. Failure takes the same steps
      // with a different offset.
      boolean notMainThread2 = !CommonUtilsKt.isMainThread();
      if (notMainThread2 && (ResourceUtils.getResourcesByName("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
        AppConfig.setFlagA(false);
      }
      int needsInit2;
      if (AppConfig.getBlockB() == null && notMainThread2) {
        needsInit2 = 1;
      } else {
        needsInit2 = 0;
      }
      if (AppConfig.getBlockB() == null && needsInit2 != 0) {
        synchronized (AppConfig.getLockA()) {
          if (AppConfig.getBlockB() == null) {
            AppConfig.setBlockB(CommonUtilsKt.bytesFromJNI());
          }
        }
      }
      verified2: {
        if (AppConfig.getBlockB() != null || needsInit2 != 0) {
          byte[] bytes1 = AppConfig.getBlockB();
          if (bytes1 == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          if (bytes1[360] == 123) {
            int intValue = ((Number) ChecksumTableB.lookup.get(Integer.valueOf(360))).intValue();
            byte[] bytes2 = AppConfig.getBlockB();
            if (bytes2 == null) {
              Intrinsics.throwNpe();
              throw null;
            }
            if (intValue == (bytes2[365] & 0xff) + 21) break verified2;
          }
          AppConfig.setFlagA(false);
          byte[] bytes2 = ResourceUtils.loadBytes(8, AppConfig.getUnitShort());
          if (bytes2 == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          AppConfig.setUnitByte(bytes2[44280]);
          AppConfig.getFlagA();
        }
      }
      // Third round: it clears flagB instead of flagA, tests getBlockK() under getLockB(), and
      // takes navigation from AppConfig.getResources2().
      boolean notMainThread3 = !CommonUtilsKt.isMainThread();
      if (notMainThread3 && (AppConfig.getResources2().getConfiguration().navigation == 2 ? 1 : 0) == 0) {
        AppConfig.setFlagB(false);
      }
      int needsInit3;
      if (AppConfig.getBlockK() == null && notMainThread3) {
        needsInit3 = 1;
      } else {
        needsInit3 = 0;
      }
      if (AppConfig.getBlockK() == null && needsInit3 != 0) {
        synchronized (AppConfig.getLockB()) {
          if (AppConfig.getBlockK() == null) {
            // Reads this app's own package signatures through the package manager with the flags
            // from AppConfig.getSignatureFlags(), then hashes them with ByteUtils.hashSignatures
            // and stores the bytes through setBlockGroupB. getPackageInfo can throw the checked
            // PackageManager.NameNotFoundException, which rethrow lets escape.
            Signature[] signatures = AppContextHolder.getContext().getPackageManager().getPackageInfo(
                AppContextHolder.getContext().getPackageName(), AppConfig.getSignatureFlags()).signatures;
            Intrinsics.checkExpressionValueIsNotNull(signatures, "b");
            byte[] bytes1 = ByteUtils.hashSignatures(signatures).toByteArray();
            Intrinsics.checkExpressionValueIsNotNull(bytes1, "c.toByteArray()");
            AppConfig.setBlockGroupB(bytes1);
          }
        }
      }
      // In this round one byte decides: any value at index 152 other than 49 clears flagB and runs
      // the failure steps. There is no table lookup here.
      if (AppConfig.getBlockK() != null || needsInit3 != 0) {
        byte[] bytes1 = AppConfig.getBlockK();
        if (bytes1 == null) {
          Intrinsics.throwNpe();
          throw null;
        }
        if (bytes1[152] != 49) {
          AppConfig.setFlagB(false);
          // Failure here also replaces unitLong with unitLong / (unitLong - 12) in integer
          // arithmetic; for example 36 becomes 36 / 24 = 1. unitLong also feeds the index the name
          // checks below compare against.
          AppConfig.setUnitLong(AppConfig.getUnitLong() / (AppConfig.getUnitLong() - 12));
          byte[] bytes2 = AppConfig.getBlockK();
          if (bytes2 == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          AppConfig.setUnitByteAlt(bytes2[7448]);
          AppConfig.getFlagB();
        }
      }
      // Fourth round: it clears flagC, builds the allowed-names set under getLockC(), and takes
      // navigation from AppConfig.getConfiguration().
      boolean notMainThread4 = !CommonUtilsKt.isMainThread();
      if (notMainThread4 && (AppConfig.getConfiguration().navigation == 2 ? 1 : 0) == 0) {
        AppConfig.setFlagC(false);
      }
      int needsInit4;
      if (AppConfig.getAllowedNames() == null && notMainThread4) {
        needsInit4 = 1;
      } else {
        needsInit4 = 0;
      }
      if (AppConfig.getAllowedNames() == null && needsInit4 != 0) {
        synchronized (AppConfig.getLockC()) {
          if (AppConfig.getAllowedNames() == null) {
            // Reflection data is built once. getMethods() lists the public methods of the
            // context's runtime class, inherited ones included, in no guaranteed order.
            Context context = AppContextHolder.getContext();
            Class<? extends Context> resolveClass = context.getClass();
            Method[] methodsArray = AppContextHolder.getContext().getClass().getMethods();
            Intrinsics.checkExpressionValueIsNotNull(methodsArray, "appContext.javaClass.methods");
            Method resourcesMethod = null;
            // Keeps the first public method whose name equals AppConfig.getResourcesMethod(). With
            // overloads, which one comes first depends on getMethods() order; if none matches,
            // null is stored.
            for (Method method : methodsArray) {
              Intrinsics.checkExpressionValueIsNotNull(method, "it");
              if (Intrinsics.areEqual(method.getName(), AppConfig.getResourcesMethod())) {
                resourcesMethod = method;
                break;
              }
            }
            AppConfig.setInvokeMethod(resourcesMethod);
            // getSuperclass() is null only for Object, interfaces, primitives and void. A context
            // class is none of these, and the not-null check would throw if it were.
            Class superclass = resolveClass.getSuperclass();
            Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
            AppConfig.setSuperName(superclass.getSimpleName());
            Method[] methodsArray2 = AppContextHolder.getContext().getClass().getMethods();
            Intrinsics.checkExpressionValueIsNotNull(methodsArray2, "appContext.javaClass.methods");
            // Collects every public method name. Turned into a HashSet, overloads sharing a name
            // collapse into one entry.
            Collection methodNames = new ArrayList(methodsArray2.length);
            for (Method method : methodsArray2) {
              Intrinsics.checkExpressionValueIsNotNull(method, "it");
              methodNames.add(method.getName());
            }
            HashSet arrayOfNames = CollectionUtils.toHashSet((Iterable) methodNames);
            // getInterfaces() lists only interfaces the class itself declares, so an interface
            // inherited through a superclass does not add the extra name.
            Class[] interfaces = AppContextHolder.getContext().getClass().getInterfaces();
            Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
            boolean implementsInterface = false;
            for (Class implemented : interfaces) {
              if (Intrinsics.areEqual(implemented, AppConfig.getInterfaceClass())) {
                implementsInterface = true;
                break;
              }
            }
            if (implementsInterface) {
              arrayOfNames.add(AppConfig.getInterfaceName());
            }
            AppConfig.setAllowedNames(arrayOfNames);
            // The title is the runtime class's simple name and the summary is the app label from
            // AppConfig. The check below looks for the title inside the summary.
            AppConfig.setAppTitle(context.getClass().getSimpleName());
            AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod());
            AppConfig.setAppSummary(AppConfig.getAppLabel());
          }
        }
      }
      verified5: {
        // Passing needs all three conditions. First, the title must appear in the summary at index
        // unitLong - unitShort (case-sensitive, since ignoreCase is false; -1 when absent); for a
        // summary "MyApp" and title "App", indexOf is 2. Second, the name set must lack
        // getInterfaceName(). Third, the app label must have length getAppLabelLength().
        if (AppConfig.getAllowedNames() != null || needsInit4 != 0) {
          String appSummary = AppConfig.getAppSummary();
          if (appSummary == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          String appTitle = AppConfig.getAppTitle();
          if (appTitle == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          if (StringsKt.indexOf((CharSequence) appSummary, appTitle, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
            HashSet<String> allowedNames1 = AppConfig.getAllowedNames();
            if (allowedNames1 == null) {
              Intrinsics.throwNpe();
              throw null;
            }
            if (!allowedNames1.contains(AppConfig.getInterfaceName())) {
              String appLabel = AppConfig.getAppLabel();
              if (appLabel == null) {
                Intrinsics.throwNpe();
                throw null;
              }
              if (appLabel.length() == AppConfig.getAppLabelLength()) break verified5;
            }
          }
          // Failure clears flagC and zeroes blockA and blockJ through two helpers. If either block
          // is null, the explicit test throws instead.
          AppConfig.setFlagC(false);
          byte[] blockA = AppConfig.getBlockA();
          if (blockA == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          ByteUtils.zeroOut(blockA);
          byte[] blockJ = AppConfig.getBlockJ();
          if (blockJ == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          CollectionUtils.zeroOut(blockJ);
          AppConfig.getFlagC();
        }
      }
      // Runs only when MediaSessionCompat.ހ() returns true. The char at index 3 of the in-app
      // purchase's name must equal AppConfig.getChannelCharB(). No purchase, a null name, a null
      // char or a different char clears flagD.
      if (MediaSessionCompat.ހ()) {
        ChannelInfo channelInfo = BillingManager.instance.getInAppPurchase();
        String channelName;
        Character channelChar = channelInfo != null && (channelName = channelInfo.getName()) != null
                ? CharUtils.charAt(channelName, 3) : null;
        char expectedChar = AppConfig.getChannelCharB();
        if (channelChar == null || channelChar.charValue() != expectedChar) {
          AppConfig.setFlagD(false);
        }
      }
      // highlightOk1 is 1 only if flagA and flagB both survived the rounds so far and
      // highlightPrograms, read before any check, was true. flagC and flagD do not take part.
      int highlightOk1 = (AppConfig.getFlagA() && AppConfig.getFlagB() ? 1 : 0) != 0 && highlightPrograms ? 1 : 0;
      // Fifth round: it tests getBlockC() under getLockA() with table C, the bytes at 20 and 21,
      // and an offset of 37. Otherwise it has the same shape as the first round.
      boolean notMainThread5 = !CommonUtilsKt.isMainThread();
      if (notMainThread5 && (ResourceUtils.getResourcesByName("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
        AppConfig.setFlagA(false);
      }
      int needsInit5;
      if (AppConfig.getBlockC() == null && notMainThread5) {
        needsInit5 = 1;
      } else {
        needsInit5 = 0;
      }
      if (AppConfig.getBlockC() == null && needsInit5 != 0) {
        synchronized (AppConfig.getLockA()) {
          if (AppConfig.getBlockC() == null) {
            AppConfig.setBlockB(CommonUtilsKt.bytesFromJNI());
          }
        }
      }
      verified6: {
        if (AppConfig.getBlockC() != null || needsInit5 != 0) {
          byte[] bytes1 = AppConfig.getBlockC();
          if (bytes1 == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          if (bytes1[20] == 21) {
            int intValue = ((Number) ChecksumTableC.lookup.get(Integer.valueOf(20))).intValue();
            byte[] bytes2 = AppConfig.getBlockC();
            if (bytes2 == null) {
              Intrinsics.throwNpe();
              throw null;
            }
            if (intValue == (bytes2[21] & 0xff) + 37) break verified6;
          }
          AppConfig.setFlagA(false);
          // Failure here replaces unitShort with unitShort / (unitShort - 8); for example 24
          // becomes 24 / 16 = 1. That shifts the unitLong - unitShort index the later name checks
          // compare against.
          AppConfig.setUnitShort(AppConfig.getUnitShort() / (AppConfig.getUnitShort() - 8));
          byte[] bytes2 = AppConfig.getBlockC();
          if (bytes2 == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          AppConfig.setUnitByte(bytes2[420]);
          AppConfig.getFlagA();
        }
      }
      // Sixth round, again on blockC. It compares the byte at 2 with -9 and table D's value for
      // key 2 with the byte at 8 plus 17.
      boolean notMainThread6 = !CommonUtilsKt.isMainThread();
      if (notMainThread6 && (ResourceUtils.getResourcesByName("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
        AppConfig.setFlagA(false);
      }
      int needsInit6;
      if (AppConfig.getBlockC() == null && notMainThread6) {
        needsInit6 = 1;
      } else {
        needsInit6 = 0;
      }
      if (AppConfig.getBlockC() == null && needsInit6 != 0) {
        synchronized (AppConfig.getLockA()) {
          if (AppConfig.getBlockC() == null) {
            AppConfig.setBlockB(CommonUtilsKt.bytesFromJNI());
          }
        }
      }
      verified7: {
        if (AppConfig.getBlockC() != null || needsInit6 != 0) {
          byte[] bytes1 = AppConfig.getBlockC();
          if (bytes1 == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          if (bytes1[2] == -9) {
            int intValue = ((Number) ChecksumTableD.lookup.get(Integer.valueOf(2))).intValue();
            byte[] bytes2 = AppConfig.getBlockC();
            if (bytes2 == null) {
              Intrinsics.throwNpe();
              throw null;
            }
            if (intValue == (bytes2[8] & 0xff) + 17) break verified7;
          }
          AppConfig.setFlagA(false);
          AppConfig.setUnitShort(AppConfig.getUnitShort() / (AppConfig.getUnitShort() - 8));
          byte[] bytes2 = AppConfig.getBlockC();
          if (bytes2 == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          AppConfig.setUnitByte(bytes2[-18]);
          AppConfig.getFlagA();
        }
      }
      // Seventh round: flagB again. This time the raw bytes of the first package signature are
      // read with no hashing, and the byte at 178 is compared with -97.
      boolean notMainThread7 = !CommonUtilsKt.isMainThread();
      if (notMainThread7 && (AppConfig.getResources2().getConfiguration().navigation == 2 ? 1 : 0) == 0) {
        AppConfig.setFlagB(false);
      }
      int needsInit7;
      if (AppConfig.getBlockL() == null && notMainThread7) {
        needsInit7 = 1;
      } else {
        needsInit7 = 0;
      }
      if (AppConfig.getBlockL() == null && needsInit7 != 0) {
        synchronized (AppConfig.getLockB()) {
          if (AppConfig.getBlockL() == null) {
            Context context = AppContextHolder.getContext();
            byte[] bytes2 = context.getPackageManager().getPackageInfo(
                context.getPackageName(), AppConfig.getSignatureFlags()).signatures[0].toByteArray();
            Intrinsics.checkExpressionValueIsNotNull(bytes2, "g.toByteArray()");
            AppConfig.setBlockGroupB(bytes2);
          }
        }
      }
      if (AppConfig.getBlockL() != null || needsInit7 != 0) {
        byte[] bytes1 = AppConfig.getBlockL();
        if (bytes1 == null) {
          Intrinsics.throwNpe();
          throw null;
        }
        if (bytes1[178] != -97) {
          AppConfig.setFlagB(false);
          AppConfig.setUnitLong(AppConfig.getUnitLong() / (AppConfig.getUnitLong() - 12));
          byte[] bytes2 = AppConfig.getBlockL();
          if (bytes2 == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          AppConfig.setUnitByteAlt(bytes2[-17266]);
          AppConfig.getFlagB();
        }
      }
      // Eighth round repeats the fourth. Its name-set test uses getInterfaceNameAlt() instead of
      // getInterfaceName().
      boolean notMainThread8 = !CommonUtilsKt.isMainThread();
      if (notMainThread8 && (AppConfig.getConfiguration().navigation == 2 ? 1 : 0) == 0) {
        AppConfig.setFlagC(false);
      }
      int needsInit8;
      if (AppConfig.getAllowedNames() == null && notMainThread8) {
        needsInit8 = 1;
      } else {
        needsInit8 = 0;
      }
      if (AppConfig.getAllowedNames() == null && needsInit8 != 0) {
        synchronized (AppConfig.getLockC()) {
          if (AppConfig.getAllowedNames() == null) {
            Context context = AppContextHolder.getContext();
            Class<? extends Context> resolveClass = context.getClass();
            Method[] methodsArray = AppContextHolder.getContext().getClass().getMethods();
            Intrinsics.checkExpressionValueIsNotNull(methodsArray, "appContext.javaClass.methods");
            Method resourcesMethod = null;
            for (Method method : methodsArray) {
              Intrinsics.checkExpressionValueIsNotNull(method, "it");
              if (Intrinsics.areEqual(method.getName(), AppConfig.getResourcesMethod())) {
                resourcesMethod = method;
                break;
              }
            }
            AppConfig.setInvokeMethod(resourcesMethod);
            Class superclass = resolveClass.getSuperclass();
            Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
            AppConfig.setSuperName(superclass.getSimpleName());
            Method[] methodsArray2 = AppContextHolder.getContext().getClass().getMethods();
            Intrinsics.checkExpressionValueIsNotNull(methodsArray2, "appContext.javaClass.methods");
            Collection methodNames = new ArrayList(methodsArray2.length);
            for (Method method : methodsArray2) {
              Intrinsics.checkExpressionValueIsNotNull(method, "it");
              methodNames.add(method.getName());
            }
            HashSet arrayOfNames = CollectionUtils.toHashSet((Iterable) methodNames);
            Class[] interfaces = AppContextHolder.getContext().getClass().getInterfaces();
            Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
            boolean implementsInterface = false;
            for (Class implemented : interfaces) {
              if (Intrinsics.areEqual(implemented, AppConfig.getInterfaceClass())) {
                implementsInterface = true;
                break;
              }
            }
            if (implementsInterface) {
              arrayOfNames.add(AppConfig.getInterfaceName());
            }
            AppConfig.setAllowedNames(arrayOfNames);
            AppConfig.setAppTitle(context.getClass().getSimpleName());
            AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod());
            AppConfig.setAppSummary(AppConfig.getAppLabel());
          }
        }
      }
      verified10: {
        if (AppConfig.getAllowedNames() != null || needsInit8 != 0) {
          String appSummary = AppConfig.getAppSummary();
          if (appSummary == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          String appTitle = AppConfig.getAppTitle();
          if (appTitle == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          if (StringsKt.indexOf((CharSequence) appSummary, appTitle, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
            HashSet<String> allowedNames1 = AppConfig.getAllowedNames();
            if (allowedNames1 == null) {
              Intrinsics.throwNpe();
              throw null;
            }
            if (!allowedNames1.contains(AppConfig.getInterfaceNameAlt())) {
              String appLabel = AppConfig.getAppLabel();
              if (appLabel == null) {
                Intrinsics.throwNpe();
                throw null;
              }
              if (appLabel.length() == AppConfig.getAppLabelLength()) break verified10;
            }
          }
          AppConfig.setFlagC(false);
          byte[] blockA = AppConfig.getBlockA();
          if (blockA == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          ByteUtils.zeroOut(blockA);
          byte[] blockJ = AppConfig.getBlockJ();
          if (blockJ == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          CollectionUtils.zeroOut(blockJ);
          AppConfig.getFlagC();
        }
      }
      // Same purchase check as before, but it compares the char at index 8 with getChannelCharA().
      if (MediaSessionCompat.ހ()) {
        ChannelInfo channelInfo = BillingManager.instance.getInAppPurchase();
        String channelName;
        Character channelChar = channelInfo != null && (channelName = channelInfo.getName()) != null
                ? CharUtils.charAt(channelName, 8) : null;
        char expectedChar = AppConfig.getChannelCharA();
        if (channelChar == null || channelChar.charValue() != expectedChar) {
          AppConfig.setFlagD(false);
        }
      }
      // Writes highlightCurrentPrograms back: true only if highlightOk1 is 1 and flagA and flagB
      // still hold after every round. A setting that was false stays false, a true one becomes
      // false if any round cleared either flag, and the write happens even when the value is
      // unchanged.
      INSTANCE.setHighlightCurrentPrograms((AppConfig.getFlagA() && AppConfig.getFlagB() ? 1 : 0) != 0 && highlightOk1 != 0);
      // Read after the write above, but it is a different setting, so this is still the value the
      // static block gave highlightProgressOnly.
      boolean highlightProgress = INSTANCE.getHighlightProgressOnly();
      // The same eight rounds and two purchase checks run again, in the same order, to decide the
      // second highlight setting.
      boolean notMainThread10 = !CommonUtilsKt.isMainThread();
      if (notMainThread10 && (ResourceUtils.getResourcesByName("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
        AppConfig.setFlagA(false);
      }
      int needsInit9;
      if (AppConfig.getBlockB() == null && notMainThread10) {
        needsInit9 = 1;
      } else {
        needsInit9 = 0;
      }
      if (AppConfig.getBlockB() == null && needsInit9 != 0) {
        synchronized (AppConfig.getLockA()) {
          if (AppConfig.getBlockB() == null) {
            AppConfig.setBlockB(CommonUtilsKt.bytesFromJNI());
          }
        }
      }
      verified11: {
        if (AppConfig.getBlockB() != null || needsInit9 != 0) {
          byte[] bytes1 = AppConfig.getBlockB();
          if (bytes1 == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          if (bytes1[358] == 35) {
            int intValue = ((Number) ChecksumTableA.lookup.get(Integer.valueOf(358))).intValue();
            byte[] bytes2 = AppConfig.getBlockB();
            if (bytes2 == null) {
              Intrinsics.throwNpe();
              throw null;
            }
            if (intValue == (bytes2[361] & 0xff) + 12) break verified11;
          }
          AppConfig.setFlagA(false);
          byte[] bytes2 = ResourceUtils.loadBytes(8, AppConfig.getUnitShort());
          if (bytes2 == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          AppConfig.setUnitByte(bytes2[12530]);
          AppConfig.getFlagA();
        }
      }
      boolean notMainThread11 = !CommonUtilsKt.isMainThread();
      if (notMainThread11 && (ResourceUtils.getResourcesByName("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
        AppConfig.setFlagA(false);
      }
      int needsInit10;
      if (AppConfig.getBlockB() == null && notMainThread11) {
        needsInit10 = 1;
      } else {
        needsInit10 = 0;
      }
      if (AppConfig.getBlockB() == null && needsInit10 != 0) {
        synchronized (AppConfig.getLockA()) {
          if (AppConfig.getBlockB() == null) {
            AppConfig.setBlockB(CommonUtilsKt.bytesFromJNI());
          }
        }
      }
      verified12: {
        if (AppConfig.getBlockB() != null || needsInit10 != 0) {
          byte[] bytes1 = AppConfig.getBlockB();
          if (bytes1 == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          if (bytes1[360] == 123) {
            int intValue = ((Number) ChecksumTableB.lookup.get(Integer.valueOf(360))).intValue();
            byte[] bytes2 = AppConfig.getBlockB();
            if (bytes2 == null) {
              Intrinsics.throwNpe();
              throw null;
            }
            if (intValue == (bytes2[365] & 0xff) + 21) break verified12;
          }
          AppConfig.setFlagA(false);
          byte[] bytes2 = ResourceUtils.loadBytes(8, AppConfig.getUnitShort());
          if (bytes2 == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          AppConfig.setUnitByte(bytes2[44280]);
          AppConfig.getFlagA();
        }
      }
      boolean notMainThread12 = !CommonUtilsKt.isMainThread();
      if (notMainThread12 && (AppConfig.getResources2().getConfiguration().navigation == 2 ? 1 : 0) == 0) {
        AppConfig.setFlagB(false);
      }
      int needsInit11;
      if (AppConfig.getBlockK() == null && notMainThread12) {
        needsInit11 = 1;
      } else {
        needsInit11 = 0;
      }
      if (AppConfig.getBlockK() == null && needsInit11 != 0) {
        synchronized (AppConfig.getLockB()) {
          if (AppConfig.getBlockK() == null) {
            Signature[] signatures = AppContextHolder.getContext().getPackageManager().getPackageInfo(
                AppContextHolder.getContext().getPackageName(), AppConfig.getSignatureFlags()).signatures;
            Intrinsics.checkExpressionValueIsNotNull(signatures, "b");
            byte[] bytes1 = ByteUtils.hashSignatures(signatures).toByteArray();
            Intrinsics.checkExpressionValueIsNotNull(bytes1, "c.toByteArray()");
            AppConfig.setBlockGroupB(bytes1);
          }
        }
      }
      if (AppConfig.getBlockK() != null || needsInit11 != 0) {
        byte[] bytes1 = AppConfig.getBlockK();
        if (bytes1 == null) {
          Intrinsics.throwNpe();
          throw null;
        }
        if (bytes1[152] != 49) {
          AppConfig.setFlagB(false);
          AppConfig.setUnitLong(AppConfig.getUnitLong() / (AppConfig.getUnitLong() - 12));
          byte[] bytes2 = AppConfig.getBlockK();
          if (bytes2 == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          AppConfig.setUnitByteAlt(bytes2[7448]);
          AppConfig.getFlagB();
        }
      }
      boolean notMainThread13 = !CommonUtilsKt.isMainThread();
      if (notMainThread13 && (AppConfig.getConfiguration().navigation == 2 ? 1 : 0) == 0) {
        AppConfig.setFlagC(false);
      }
      int needsInit12;
      if (AppConfig.getAllowedNames() == null && notMainThread13) {
        needsInit12 = 1;
      } else {
        needsInit12 = 0;
      }
      if (AppConfig.getAllowedNames() == null && needsInit12 != 0) {
        synchronized (AppConfig.getLockC()) {
          if (AppConfig.getAllowedNames() == null) {
            Context context = AppContextHolder.getContext();
            Class<? extends Context> resolveClass = context.getClass();
            Method[] methodsArray = AppContextHolder.getContext().getClass().getMethods();
            Intrinsics.checkExpressionValueIsNotNull(methodsArray, "appContext.javaClass.methods");
            Method resourcesMethod = null;
            for (Method method : methodsArray) {
              Intrinsics.checkExpressionValueIsNotNull(method, "it");
              if (Intrinsics.areEqual(method.getName(), AppConfig.getResourcesMethod())) {
                resourcesMethod = method;
                break;
              }
            }
            AppConfig.setInvokeMethod(resourcesMethod);
            Class superclass = resolveClass.getSuperclass();
            Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
            AppConfig.setSuperName(superclass.getSimpleName());
            Method[] methodsArray2 = AppContextHolder.getContext().getClass().getMethods();
            Intrinsics.checkExpressionValueIsNotNull(methodsArray2, "appContext.javaClass.methods");
            Collection methodNames = new ArrayList(methodsArray2.length);
            for (Method method : methodsArray2) {
              Intrinsics.checkExpressionValueIsNotNull(method, "it");
              methodNames.add(method.getName());
            }
            HashSet arrayOfNames = CollectionUtils.toHashSet((Iterable) methodNames);
            Class[] interfaces = AppContextHolder.getContext().getClass().getInterfaces();
            Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
            boolean implementsInterface = false;
            for (Class implemented : interfaces) {
              if (Intrinsics.areEqual(implemented, AppConfig.getInterfaceClass())) {
                implementsInterface = true;
                break;
              }
            }
            if (implementsInterface) {
              arrayOfNames.add(AppConfig.getInterfaceName());
            }
            AppConfig.setAllowedNames(arrayOfNames);
            AppConfig.setAppTitle(context.getClass().getSimpleName());
            AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod());
            AppConfig.setAppSummary(AppConfig.getAppLabel());
          }
        }
      }
      verified15: {
        if (AppConfig.getAllowedNames() != null || needsInit12 != 0) {
          String appSummary = AppConfig.getAppSummary();
          if (appSummary == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          String appTitle = AppConfig.getAppTitle();
          if (appTitle == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          if (StringsKt.indexOf((CharSequence) appSummary, appTitle, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
            HashSet<String> allowedNames1 = AppConfig.getAllowedNames();
            if (allowedNames1 == null) {
              Intrinsics.throwNpe();
              throw null;
            }
            if (!allowedNames1.contains(AppConfig.getInterfaceName())) {
              String appLabel = AppConfig.getAppLabel();
              if (appLabel == null) {
                Intrinsics.throwNpe();
                throw null;
              }
              if (appLabel.length() == AppConfig.getAppLabelLength()) break verified15;
            }
          }
          AppConfig.setFlagC(false);
          byte[] blockA = AppConfig.getBlockA();
          if (blockA == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          ByteUtils.zeroOut(blockA);
          byte[] blockJ = AppConfig.getBlockJ();
          if (blockJ == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          CollectionUtils.zeroOut(blockJ);
          AppConfig.getFlagC();
        }
      }
      if (MediaSessionCompat.ހ()) {
        ChannelInfo channelInfo = BillingManager.instance.getInAppPurchase();
        String channelName;
        Character channelChar = channelInfo != null && (channelName = channelInfo.getName()) != null
                ? CharUtils.charAt(channelName, 3) : null;
        char expectedChar = AppConfig.getChannelCharB();
        if (channelChar == null || channelChar.charValue() != expectedChar) {
          AppConfig.setFlagD(false);
        }
      }
      // highlightOk2 is 1 only if flagA and flagB hold at this point and highlightProgress was
      // true.
      int highlightOk2 = (AppConfig.getFlagA() && AppConfig.getFlagB() ? 1 : 0) != 0 && highlightProgress ? 1 : 0;
      boolean notMainThread14 = !CommonUtilsKt.isMainThread();
      if (notMainThread14 && (ResourceUtils.getResourcesByName("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
        AppConfig.setFlagA(false);
      }
      int needsInit13;
      if (AppConfig.getBlockC() == null && notMainThread14) {
        needsInit13 = 1;
      } else {
        needsInit13 = 0;
      }
      if (AppConfig.getBlockC() == null && needsInit13 != 0) {
        synchronized (AppConfig.getLockA()) {
          if (AppConfig.getBlockC() == null) {
            AppConfig.setBlockB(CommonUtilsKt.bytesFromJNI());
          }
        }
      }
      verified16: {
        if (AppConfig.getBlockC() != null || needsInit13 != 0) {
          byte[] bytes1 = AppConfig.getBlockC();
          if (bytes1 == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          if (bytes1[20] == 21) {
            int intValue = ((Number) ChecksumTableC.lookup.get(Integer.valueOf(20))).intValue();
            byte[] bytes2 = AppConfig.getBlockC();
            if (bytes2 == null) {
              Intrinsics.throwNpe();
              throw null;
            }
            if (intValue == (bytes2[21] & 0xff) + 37) break verified16;
          }
          AppConfig.setFlagA(false);
          AppConfig.setUnitShort(AppConfig.getUnitShort() / (AppConfig.getUnitShort() - 8));
          byte[] bytes2 = AppConfig.getBlockC();
          if (bytes2 == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          AppConfig.setUnitByte(bytes2[420]);
          AppConfig.getFlagA();
        }
      }
      boolean notMainThread15 = !CommonUtilsKt.isMainThread();
      if (notMainThread15 && (ResourceUtils.getResourcesByName("appContext.resources").navigation == 2 ? 1 : 0) == 0) {
        AppConfig.setFlagA(false);
      }
      int needsInit14;
      if (AppConfig.getBlockC() == null && notMainThread15) {
        needsInit14 = 1;
      } else {
        needsInit14 = 0;
      }
      if (AppConfig.getBlockC() == null && needsInit14 != 0) {
        synchronized (AppConfig.getLockA()) {
          if (AppConfig.getBlockC() == null) {
            AppConfig.setBlockB(CommonUtilsKt.bytesFromJNI());
          }
        }
      }
      verified17: {
        if (AppConfig.getBlockC() != null || needsInit14 != 0) {
          byte[] bytes1 = AppConfig.getBlockC();
          if (bytes1 == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          if (bytes1[2] == -9) {
            int intValue = ((Number) ChecksumTableD.lookup.get(Integer.valueOf(2))).intValue();
            byte[] bytes2 = AppConfig.getBlockC();
            if (bytes2 == null) {
              Intrinsics.throwNpe();
              throw null;
            }
            if (intValue == (bytes2[8] & 0xff) + 17) break verified17;
          }
          AppConfig.setFlagA(false);
          AppConfig.setUnitShort(AppConfig.getUnitShort() / (AppConfig.getUnitShort() - 8));
          byte[] bytes2 = AppConfig.getBlockC();
          if (bytes2 == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          AppConfig.setUnitByte(bytes2[-18]);
          AppConfig.getFlagA();
        }
      }
      boolean notMainThread16 = !CommonUtilsKt.isMainThread();
      if (notMainThread16 && (AppConfig.getResources2().getConfiguration().navigation == 2 ? 1 : 0) == 0) {
        AppConfig.setFlagB(false);
      }
      int needsInit15;
      if (AppConfig.getBlockL() == null && notMainThread16) {
        needsInit15 = 1;
      } else {
        needsInit15 = 0;
      }
      if (AppConfig.getBlockL() == null && needsInit15 != 0) {
        synchronized (AppConfig.getLockB()) {
          if (AppConfig.getBlockL() == null) {
            Context context = AppContextHolder.getContext();
            byte[] bytes2 = context.getPackageManager().getPackageInfo(
                context.getPackageName(), AppConfig.getSignatureFlags()).signatures[0].toByteArray();
            Intrinsics.checkExpressionValueIsNotNull(bytes2, "g.toByteArray()");
            AppConfig.setBlockGroupB(bytes2);
          }
        }
      }
      if (AppConfig.getBlockL() != null || needsInit15 != 0) {
        byte[] bytes1 = AppConfig.getBlockL();
        if (bytes1 == null) {
          Intrinsics.throwNpe();
          throw null;
        }
        if (bytes1[178] != -97) {
          AppConfig.setFlagB(false);
          AppConfig.setUnitLong(AppConfig.getUnitLong() / (AppConfig.getUnitLong() - 12));
          byte[] bytes2 = AppConfig.getBlockL();
          if (bytes2 == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          AppConfig.setUnitByteAlt(bytes2[-17266]);
          AppConfig.getFlagB();
        }
      }
      boolean mainThread = CommonUtilsKt.isMainThread();
      // alwaysTrue is never reassigned, so the final write reduces to flagA && flagB &&
      // highlightOk2 != 0.
      boolean alwaysTrue = true;
      boolean notMainThread19 = !mainThread;
      if (notMainThread19 && (AppConfig.getConfiguration().navigation == 2 ? 1 : 0) == 0) {
        AppConfig.setFlagC(false);
      }
      int needsInit16;
      if (AppConfig.getAllowedNames() == null && notMainThread19) {
        needsInit16 = 1;
      } else {
        needsInit16 = 0;
      }
      if (AppConfig.getAllowedNames() == null && needsInit16 != 0) {
        synchronized (AppConfig.getLockC()) {
          if (AppConfig.getAllowedNames() == null) {
            Context context = AppContextHolder.getContext();
            Class<? extends Context> resolveClass = context.getClass();
            Method[] methodsArray = AppContextHolder.getContext().getClass().getMethods();
            Intrinsics.checkExpressionValueIsNotNull(methodsArray, "appContext.javaClass.methods");
            Method resourcesMethod = null;
            for (Method method : methodsArray) {
              Intrinsics.checkExpressionValueIsNotNull(method, "it");
              if (Intrinsics.areEqual(method.getName(), AppConfig.getResourcesMethod())) {
                resourcesMethod = method;
                break;
              }
            }
            AppConfig.setInvokeMethod(resourcesMethod);
            Class superclass = resolveClass.getSuperclass();
            Intrinsics.checkExpressionValueIsNotNull(superclass, "jc.superclass");
            AppConfig.setSuperName(superclass.getSimpleName());
            Method[] methodsArray2 = AppContextHolder.getContext().getClass().getMethods();
            Intrinsics.checkExpressionValueIsNotNull(methodsArray2, "appContext.javaClass.methods");
            Collection methodNames = new ArrayList(methodsArray2.length);
            for (Method method : methodsArray2) {
              Intrinsics.checkExpressionValueIsNotNull(method, "it");
              methodNames.add(method.getName());
            }
            HashSet arrayOfNames = CollectionUtils.toHashSet((Iterable) methodNames);
            Class[] interfaces = AppContextHolder.getContext().getClass().getInterfaces();
            Intrinsics.checkExpressionValueIsNotNull(interfaces, "appContext.javaClass.interfaces");
            boolean implementsInterface = false;
            for (Class implemented : interfaces) {
              if (Intrinsics.areEqual(implemented, AppConfig.getInterfaceClass())) {
                implementsInterface = true;
                break;
              }
            }
            if (implementsInterface) {
              arrayOfNames.add(AppConfig.getInterfaceName());
            }
            AppConfig.setAllowedNames(arrayOfNames);
            AppConfig.setAppTitle(context.getClass().getSimpleName());
            AppConfig.setInvokeMethodAlt(AppConfig.getInvokeMethod());
            AppConfig.setAppSummary(AppConfig.getAppLabel());
          }
        }
      }
      verified20: {
        if (AppConfig.getAllowedNames() != null || needsInit16 != 0) {
          String appSummary = AppConfig.getAppSummary();
          if (appSummary == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          String appTitle = AppConfig.getAppTitle();
          if (appTitle == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          if (StringsKt.indexOf((CharSequence) appSummary, appTitle, 0, false) == AppConfig.getUnitLong() - AppConfig.getUnitShort()) {
            HashSet<String> allowedNames1 = AppConfig.getAllowedNames();
            if (allowedNames1 == null) {
              Intrinsics.throwNpe();
              throw null;
            }
            if (!allowedNames1.contains(AppConfig.getInterfaceNameAlt())) {
              String appLabel = AppConfig.getAppLabel();
              if (appLabel == null) {
                Intrinsics.throwNpe();
                throw null;
              }
              if (appLabel.length() == AppConfig.getAppLabelLength()) break verified20;
            }
          }
          AppConfig.setFlagC(false);
          byte[] blockA = AppConfig.getBlockA();
          if (blockA == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          ByteUtils.zeroOut(blockA);
          byte[] blockJ = AppConfig.getBlockJ();
          if (blockJ == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          CollectionUtils.zeroOut(blockJ);
          AppConfig.getFlagC();
        }
      }
      if (MediaSessionCompat.ހ()) {
        ChannelInfo channelInfo = BillingManager.instance.getInAppPurchase();
        String channelName;
        Character channelChar = channelInfo != null && (channelName = channelInfo.getName()) != null
                ? CharUtils.charAt(channelName, 8) : null;
        char expectedChar = AppConfig.getChannelCharA();
        if (channelChar == null || channelChar.charValue() != expectedChar) {
          AppConfig.setFlagD(false);
        }
      }
      // Same rule as for highlightCurrentPrograms. For example, with the setting true and flagA
      // cleared in any round of this second pass, false is stored.
      INSTANCE.setHighlightProgressOnly((AppConfig.getFlagA() && AppConfig.getFlagB() ? 1 : 0) == 0 || highlightOk2 == 0 ? false : alwaysTrue);
    } catch (Throwable error) {
      // rethrow never returns. The throw in front lets the compiler treat the catch as ending
      // abruptly, so every final static field counts as definitely assigned after the try.
      throw rethrow(error);
    }
  }

  /**
   * Nothing beyond the superclass call runs here; all delegates and PROPERTIES are static and
   * built in the static block.
   */
  public AppSettings() {
    super(1);
  }

  /**
   * Looks the preferences up on every call instead of caching them; the static block calls it once
   * per delegate. It needs AppContextHolder.getContext() to supply a context by the time
   * AppSettings is first initialised.
   */
  @Override
  public SharedPreferences getPreferences() {
    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getContext());
    Intrinsics.checkExpressionValueIsNotNull(defaultSharedPreferences, "PreferenceManager.getDef\u2026ltSharedPreferences(this)");
    return defaultSharedPreferences;
  }

  /** The subscription type recorded in the settings; nothing in the app records one. */
  public final int getSubscriptionType() {
    // Reads the key directly, outside the delegate scheme, so this setting has no PROPERTIES slot.
    // It returns 0 when the key is absent, and getInt throws ClassCastException if the key holds a
    // non-int value.
    return getPreferences().getInt("subscriptionType", 0);
  }

  public final int getPlaylistsSorting() {
    // The int getters all work this way: the delegate returns an Object, which is cast to Number
    // and narrowed with intValue(). A non-numeric result would throw ClassCastException.
    return ((Number) playlistsSortingDelegate.getValue(this, PROPERTIES[0])).intValue();
  }

  public final void setPlaylistsSorting(int i) {
    // Setters box the primitive and pass it with the same PROPERTIES index the getter uses. That
    // shared index is what makes a value written here come back from getPlaylistsSorting.
    playlistsSortingDelegate.setValue(this, PROPERTIES[0], Integer.valueOf(i));
  }

  public final String getTvGuideUrl() {
    // String getters cast the delegate's result directly to String.
    return (String) tvGuideUrlDelegate.getValue(this, PROPERTIES[1]);
  }

  public final int getTvGuidePriority() {
    return ((Number) tvGuidePriorityDelegate.getValue(this, PROPERTIES[2])).intValue();
  }

  public final long getDefaultTvgSourceId() {
    // Index 3 is a long, so this getter narrows with longValue(); intValue() would silently drop
    // high bits of large ids.
    return ((Number) defaultTvgSourceIdDelegate.getValue(this, PROPERTIES[3])).longValue();
  }

  public final void setDefaultTvgSourceId(long l) {
    // Long.valueOf keeps the boxed type Long, matching the J descriptor of index 3.
    defaultTvgSourceIdDelegate.setValue(this, PROPERTIES[3], Long.valueOf(l));
  }

  public final int getTvGuideUpdateIntervalDays() {
    // Returns whatever was last stored. This class applies no range check, so 0 or negative
    // intervals pass through unchanged.
    return ((Number) tvGuideUpdateIntervalDaysDelegate.getValue(this, PROPERTIES[4])).intValue();
  }

  public final void setTvGuideUpdateIntervalDays(int i) {
    tvGuideUpdateIntervalDaysDelegate.setValue(this, PROPERTIES[4], Integer.valueOf(i));
  }

  public final boolean getShouldUpdateTvGuideOnPlaylistsChange() {
    // Boolean getters cast to Boolean and auto-unbox, so a null result from the delegate would
    // throw NullPointerException.
    return (Boolean) shouldUpdateTvGuideOnPlaylistsChangeDelegate.getValue(this, PROPERTIES[5]);
  }

  public final boolean getShouldUpdateTvGuideOnAppStart() {
    return (Boolean) shouldUpdateTvGuideOnAppStartDelegate.getValue(this, PROPERTIES[6]);
  }

  public final long getLastTvGuideUpdateTime() {
    // Index 7, long. This class treats it only as a number and attaches no unit to it.
    return ((Number) lastTvGuideUpdateTimeDelegate.getValue(this, PROPERTIES[7])).longValue();
  }

  public final void setLastTvGuideUpdateTime(long l) {
    lastTvGuideUpdateTimeDelegate.setValue(this, PROPERTIES[7], Long.valueOf(l));
  }

  public final int getLastTvGuideUpdateChannelCount() {
    // Index 8, int. Its setter below stores any int, negative ones included.
    return ((Number) lastTvGuideUpdateChannelCountDelegate.getValue(this, PROPERTIES[8])).intValue();
  }

  public final void setLastTvGuideUpdateChannelCount(int i) {
    lastTvGuideUpdateChannelCountDelegate.setValue(this, PROPERTIES[8], Integer.valueOf(i));
  }

  public final boolean isLastTvGuideUpdateSuccess() {
    // Index 9. The getter keeps the is-prefix while its setter is named
    // setIsLastTvGuideUpdateSuccess; both use index 9.
    return (Boolean) lastTvGuideUpdateSuccessDelegate.getValue(this, PROPERTIES[9]);
  }

  public final void setIsLastTvGuideUpdateSuccess(boolean z) {
    lastTvGuideUpdateSuccessDelegate.setValue(this, PROPERTIES[9], Boolean.valueOf(z));
  }

  public final String getLastTvGuideUpdateFailedUrl() {
    // Index 10, a String built with "".
    return (String) lastTvGuideUpdateFailedUrlDelegate.getValue(this, PROPERTIES[10]);
  }

  public final void setLastTvGuideUpdateFailedUrl(String str) {
    // Non-null contract: a null argument throws through Intrinsics.throwParameterIsNullException
    // before the delegate is reached. The throw null after it never runs but ends the branch for
    // the compiler.
    if (str != null) lastTvGuideUpdateFailedUrlDelegate.setValue(this, PROPERTIES[10], str); else {
      Intrinsics.throwParameterIsNullException("<set-?>");
      throw null;
    }
  }

  public final String getLogosFolder() {
    // Index 11, a String built with "".
    return (String) logosFolderDelegate.getValue(this, PROPERTIES[11]);
  }

  public final void setLogosFolder(String str) {
    // Same null rejection as the other String setters; an empty string is accepted.
    if (str != null) logosFolderDelegate.setValue(this, PROPERTIES[11], str); else {
      Intrinsics.throwParameterIsNullException("<set-?>");
      throw null;
    }
  }

  public final int getLogosPriority() {
    // Index 12, int, built with 0.
    return ((Number) logosPriorityDelegate.getValue(this, PROPERTIES[12])).intValue();
  }

  public final void setLogosPriority(int i) {
    logosPriorityDelegate.setValue(this, PROPERTIES[12], Integer.valueOf(i));
  }

  public final boolean isInexactLogosMatching() {
    // Index 13, read-only in this class.
    return (Boolean) inexactLogosMatchingDelegate.getValue(this, PROPERTIES[13]);
  }

  public final void setAreAllPlaylistsExpanded(boolean z) {
    // Index 14 is declared setter-first, but getter and setter use the same slot.
    areAllPlaylistsExpandedDelegate.setValue(this, PROPERTIES[14], Boolean.valueOf(z));
  }

  public final boolean getAreAllPlaylistsExpanded() {
    return (Boolean) areAllPlaylistsExpandedDelegate.getValue(this, PROPERTIES[14]);
  }

  public final long getLastChannelId() {
    // Index 15, long, built with 0L.
    return ((Number) lastChannelIdDelegate.getValue(this, PROPERTIES[15])).longValue();
  }

  public final void setLastChannelId(long l) {
    lastChannelIdDelegate.setValue(this, PROPERTIES[15], Long.valueOf(l));
  }

  public final int getLastGroupTypeId() {
    // Index 16, int. Index 17 (a long) and index 18 (a String) sit with it, and all three have
    // setters.
    return ((Number) lastGroupTypeIdDelegate.getValue(this, PROPERTIES[16])).intValue();
  }

  public final void setLastGroupTypeId(int i) {
    lastGroupTypeIdDelegate.setValue(this, PROPERTIES[16], Integer.valueOf(i));
  }

  public final long getLastGroupPlaylistId() {
    // Index 17, long; uses longValue() like the other J settings.
    return ((Number) lastGroupPlaylistIdDelegate.getValue(this, PROPERTIES[17])).longValue();
  }

  public final void setLastGroupPlaylistId(long l) {
    lastGroupPlaylistIdDelegate.setValue(this, PROPERTIES[17], Long.valueOf(l));
  }

  public final String getLastGroupName() {
    // Index 18, a String built with "".
    return (String) lastGroupNameDelegate.getValue(this, PROPERTIES[18]);
  }

  public final void setLastGroupName(String str) {
    // Rejects null in the same way as the other String setters.
    if (str != null) lastGroupNameDelegate.setValue(this, PROPERTIES[18], str); else {
      Intrinsics.throwParameterIsNullException("<set-?>");
      throw null;
    }
  }

  public final boolean isIncreasedChannelsFont() {
    // Read-only in this class. The static block calls it once to derive the value for index 20;
    // later changes to it do not affect index 20.
    return (Boolean) increasedChannelsFontDelegate.getValue(this, PROPERTIES[19]);
  }

  public final int getChannelsFontSize() {
    // Index 20. Its delegate is built with 2 or 1 depending on isIncreasedChannelsFont() at class
    // initialisation.
    return ((Number) channelsFontSizeDelegate.getValue(this, PROPERTIES[20])).intValue();
  }

  public final void setChannelsFontSize(int i) {
    channelsFontSizeDelegate.setValue(this, PROPERTIES[20], Integer.valueOf(i));
  }

  // Maps size options 1, 2 and 3 to 10, 20 and 40; any other value is returned unchanged.
  public final int mapSizeValue(int value) {
    if (value != 1) {
      if (value != 2) {
        if (value == 3) value = 40;
      } else {
        value = 20;
      }
    } else {
      value = 10;
    }
    return value;
  }

  public final int getPlayerFontSize() {
    // Index 21, int, built with 0. Like index 20, it is an int with getter and setter.
    return ((Number) playerFontSizeDelegate.getValue(this, PROPERTIES[21])).intValue();
  }

  public final void setPlayerFontSize(int i) {
    playerFontSizeDelegate.setValue(this, PROPERTIES[21], Integer.valueOf(i));
  }

  public final boolean isInfoPanelCardStyleEnabled() {
    // Index 22, built with false.
    return (Boolean) infoPanelCardStyleEnabledDelegate.getValue(this, PROPERTIES[22]);
  }

  public final void setInfoPanelCardStyleEnabled(boolean z) {
    infoPanelCardStyleEnabledDelegate.setValue(this, PROPERTIES[22], Boolean.valueOf(z));
  }

  public final boolean getShowInfoPanelAtBottom() {
    // Index 23, read-only in this class.
    return (Boolean) showInfoPanelAtBottomDelegate.getValue(this, PROPERTIES[23]);
  }

  public final boolean getShowMediaPropertiesInInfoPanel() {
    return (Boolean) showMediaPropertiesInInfoPanelDelegate.getValue(this, PROPERTIES[24]);
  }

  public final boolean getShowVideoResolution() {
    return (Boolean) showVideoResolutionDelegate.getValue(this, PROPERTIES[25]);
  }

  public final boolean getShowBlackScreen() {
    return (Boolean) showBlackScreenDelegate.getValue(this, PROPERTIES[26]);
  }

  public final boolean getUseLeftRightForVideoSeeking() {
    // Index 27, built with true, unlike the neighbouring display booleans 23, 25 and 26, which are
    // built with false.
    return (Boolean) useLeftRightForVideoSeekingDelegate.getValue(this, PROPERTIES[27]);
  }

  public final int getChannelsSorting() {
    // Index 28. Index 29 (groups sorting) is also int, built with 0, and has a setter.
    return ((Number) channelsSortingDelegate.getValue(this, PROPERTIES[28])).intValue();
  }

  public final void setChannelsSorting(int i) {
    channelsSortingDelegate.setValue(this, PROPERTIES[28], Integer.valueOf(i));
  }

  public final int getGroupsSorting() {
    return ((Number) groupsSortingDelegate.getValue(this, PROPERTIES[29])).intValue();
  }

  public final void setGroupsSorting(int i) {
    groupsSortingDelegate.setValue(this, PROPERTIES[29], Integer.valueOf(i));
  }

  public final int getGroupsButton() {
    // Index 30, read-only in this class. The static block reads it three times to pick the
    // TV-guide back, long-back and left codes.
    return ((Number) groupsButtonDelegate.getValue(this, PROPERTIES[30])).intValue();
  }

  public final boolean getShouldGroupChannelsByPlaylists() {
    // Index 31, built with true.
    return (Boolean) shouldGroupChannelsByPlaylistsDelegate.getValue(this, PROPERTIES[31]);
  }

  public final int getChannelsTransparency() {
    // Index 32, built with 50. The setter below stores the raw int, and convertTransparency is a
    // separate call.
    return ((Number) channelsTransparencyDelegate.getValue(this, PROPERTIES[32])).intValue();
  }

  public final void setChannelsTransparency(int i) {
    channelsTransparencyDelegate.setValue(this, PROPERTIES[32], Integer.valueOf(i));
  }

  /**
   * The transparency level (percent) shown for a stored transparency: the nearest of the levels
   * that the transparency screen offers (TransparencyDefaults).
   */
  public final int convertTransparency(int transparency) {
    // Float division followed by Math.round, which rounds halves toward positive infinity. The
    // result is always a multiple of TransparencyDefaults.STEP, and a value exactly midway between
    // two levels goes to the higher one.
    return Math.round((float) transparency / TransparencyDefaults.STEP) * TransparencyDefaults.STEP;
  }

  public final boolean getShowAllPlaylists() {
    // Indexes 33 to 35 are all built with true and are read-only in this class.
    return (Boolean) showAllPlaylistsDelegate.getValue(this, PROPERTIES[33]);
  }

  public final boolean getShowAllChannels() {
    return (Boolean) showAllChannelsDelegate.getValue(this, PROPERTIES[34]);
  }

  public final boolean getShowFavorites() {
    return (Boolean) showFavoritesDelegate.getValue(this, PROPERTIES[35]);
  }

  public final boolean getHighlightCurrentGroupInColor() {
    // Indexes 36 and 37 are both built with true.
    return (Boolean) highlightCurrentGroupInColorDelegate.getValue(this, PROPERTIES[36]);
  }

  public final boolean getHighlightCurrentChannelInColor() {
    return (Boolean) highlightCurrentChannelInColorDelegate.getValue(this, PROPERTIES[37]);
  }

  public final boolean getShowChannelNumbers() {
    return (Boolean) showChannelNumbersDelegate.getValue(this, PROPERTIES[38]);
  }

  public final boolean getShowCatchupIconInChannelsList() {
    // Index 39 is built with false and index 40 with true; both are read-only here.
    return (Boolean) showCatchupIconInChannelsListDelegate.getValue(this, PROPERTIES[39]);
  }

  public final boolean getIncreaseLogos() {
    return (Boolean) increaseLogosDelegate.getValue(this, PROPERTIES[40]);
  }

  public final boolean getShowCurrentTimeIndicatorFullHeight() {
    return (Boolean) showCurrentTimeIndicatorFullHeightDelegate.getValue(this, PROPERTIES[41]);
  }

  public final boolean getShowProgramProgressForAllChannels() {
    // Index 42, read-only in this class. Its value at initialisation is copied into both highlight
    // settings before the checks rewrite them.
    return (Boolean) showProgramProgressForAllChannelsDelegate.getValue(this, PROPERTIES[42]);
  }

  public final void setHighlightCurrentPrograms(boolean z) {
    // Index 43. The static block calls this setter once after the first pass of checks.
    highlightCurrentProgramsDelegate.setValue(this, PROPERTIES[43], Boolean.valueOf(z));
  }

  public final boolean getHighlightCurrentPrograms() {
    // Index 43. The static block reads it once, before any check, into highlightPrograms.
    return (Boolean) highlightCurrentProgramsDelegate.getValue(this, PROPERTIES[43]);
  }

  public final void setHighlightProgressOnly(boolean z) {
    // Index 44. The static block calls this setter last, after the second pass of checks.
    highlightProgressOnlyDelegate.setValue(this, PROPERTIES[44], Boolean.valueOf(z));
  }

  public final boolean getHighlightProgressOnly() {
    // Index 44. The static block reads it at the start of the second pass.
    return (Boolean) highlightProgressOnlyDelegate.getValue(this, PROPERTIES[44]);
  }

  public final boolean getTwoLineProgramTitles() {
    return (Boolean) twoLineProgramTitlesDelegate.getValue(this, PROPERTIES[45]);
  }

  public final boolean getStayOnChannelsList() {
    // Indexes 45 and 46 are both built with false and are read-only here.
    return (Boolean) stayOnChannelsListDelegate.getValue(this, PROPERTIES[46]);
  }

  public final int getPlayerPanelsTransparency() {
    // Index 47, built with 50, the same value as index 32.
    return ((Number) playerPanelsTransparencyDelegate.getValue(this, PROPERTIES[47])).intValue();
  }

  public final void setPlayerPanelsTransparency(int i) {
    playerPanelsTransparencyDelegate.setValue(this, PROPERTIES[47], Integer.valueOf(i));
  }

  public final int getPlayerPanelsTimeout() {
    // Index 48, built with 5.
    return ((Number) playerPanelsTimeoutDelegate.getValue(this, PROPERTIES[48])).intValue();
  }

  public final void setPlayerPanelsTimeout(int i) {
    playerPanelsTimeoutDelegate.setValue(this, PROPERTIES[48], Integer.valueOf(i));
  }

  public final boolean isPlayerClockEnabled() {
    // Index 49, read-only in this class, while the three clock ints after it (50 to 52) all have
    // setters.
    return (Boolean) isPlayerClockEnabledDelegate.getValue(this, PROPERTIES[49]);
  }

  public final int getPlayerClockPosition() {
    return ((Number) playerClockPositionDelegate.getValue(this, PROPERTIES[50])).intValue();
  }

  public final void setPlayerClockPosition(int i) {
    playerClockPositionDelegate.setValue(this, PROPERTIES[50], Integer.valueOf(i));
  }

  public final int getPlayerClockSize() {
    return ((Number) playerClockSizeDelegate.getValue(this, PROPERTIES[51])).intValue();
  }

  public final void setPlayerClockSize(int i) {
    playerClockSizeDelegate.setValue(this, PROPERTIES[51], Integer.valueOf(i));
  }

  public final int getPlayerClockTransparency() {
    // Index 52, built with 2. convertTransparency can be applied to it as to the other
    // transparency values.
    return ((Number) playerClockTransparencyDelegate.getValue(this, PROPERTIES[52])).intValue();
  }

  public final void setPlayerClockTransparency(int i) {
    playerClockTransparencyDelegate.setValue(this, PROPERTIES[52], Integer.valueOf(i));
  }

  public final boolean getShouldAutoStartApp() {
    // Indexes 53 to 56 are booleans built with false and are read-only here.
    return (Boolean) shouldAutoStartAppDelegate.getValue(this, PROPERTIES[53]);
  }

  public final boolean getShouldAutoStartAppOnWakeUp() {
    return (Boolean) shouldAutoStartAppOnWakeUpDelegate.getValue(this, PROPERTIES[54]);
  }

  public final boolean getShouldAutoStartLastChannel() {
    return (Boolean) shouldAutoStartLastChannelDelegate.getValue(this, PROPERTIES[55]);
  }

  public final boolean getConfirmExitBySecondBack() {
    return (Boolean) confirmExitBySecondBackDelegate.getValue(this, PROPERTIES[56]);
  }

  public final String getUserAgent() {
    // Index 57, a String built with "". No setter is declared in this class.
    return (String) userAgentDelegate.getValue(this, PROPERTIES[57]);
  }

  public final String getUdpProxy() {
    // Index 58, a String built with "" and read-only here.
    return (String) udpProxyDelegate.getValue(this, PROPERTIES[58]);
  }

  public final boolean isAudioPassthroughEnabled() {
    return (Boolean) isAudioPassthroughEnabledDelegate.getValue(this, PROPERTIES[59]);
  }

  public final boolean getUseExternalPlayer() {
    // Index 60. The static block reads it once to derive the value for index 61.
    return (Boolean) useExternalPlayerDelegate.getValue(this, PROPERTIES[60]);
  }

  public final int getExternalPlayerOption() {
    // Index 61. Its delegate is built with 1 or 0 depending on getUseExternalPlayer() at class
    // initialisation.
    return ((Number) externalPlayerOptionDelegate.getValue(this, PROPERTIES[61])).intValue();
  }

  public final void setExternalPlayerOption(int i) {
    externalPlayerOptionDelegate.setValue(this, PROPERTIES[61], Integer.valueOf(i));
  }

  public final int getPlayerBufferSize() {
    // Index 62, int, built with 0.
    return ((Number) playerBufferSizeDelegate.getValue(this, PROPERTIES[62])).intValue();
  }

  public final void setPlayerBufferSize(int i) {
    playerBufferSizeDelegate.setValue(this, PROPERTIES[62], Integer.valueOf(i));
  }

  public final boolean isAutoFrameRateEnabled() {
    // Indexes 63 and 64 are booleans with getter and setter, both built with false.
    return (Boolean) isAutoFrameRateEnabledDelegate.getValue(this, PROPERTIES[63]);
  }

  public final void setAutoFrameRateEnabled(boolean z) {
    isAutoFrameRateEnabledDelegate.setValue(this, PROPERTIES[63], Boolean.valueOf(z));
  }

  public final boolean isAmlogicFixEnabled() {
    return (Boolean) isAmlogicFixEnabledDelegate.getValue(this, PROPERTIES[64]);
  }

  public final void setAmlogicFixEnabled(boolean z) {
    isAmlogicFixEnabledDelegate.setValue(this, PROPERTIES[64], Boolean.valueOf(z));
  }

  public final int getAudioDecoderPriority() {
    // Indexes 65 and 66 are ints built with 0 and have setters.
    return ((Number) audioDecoderPriorityDelegate.getValue(this, PROPERTIES[65])).intValue();
  }

  public final void setAudioDecoderPriority(int i) {
    audioDecoderPriorityDelegate.setValue(this, PROPERTIES[65], Integer.valueOf(i));
  }

  public final int getVideoDecoderPriority() {
    return ((Number) videoDecoderPriorityDelegate.getValue(this, PROPERTIES[66])).intValue();
  }

  public final void setVideoDecoderPriority(int i) {
    videoDecoderPriorityDelegate.setValue(this, PROPERTIES[66], Integer.valueOf(i));
  }

  public final int getRemoteButtonOkAction() {
    // Index 67. Remote button getters return the stored int action code, and callers interpret it.
    return ((Number) remoteButtonOkActionDelegate.getValue(this, PROPERTIES[67])).intValue();
  }

  public final void setRemoteButtonOkAction(int i) {
    remoteButtonOkActionDelegate.setValue(this, PROPERTIES[67], Integer.valueOf(i));
  }

  public final int getRemoteButtonLongOkAction() {
    // Index 68, built with 14.
    return ((Number) remoteButtonLongOkActionDelegate.getValue(this, PROPERTIES[68])).intValue();
  }

  public final void setRemoteButtonLongOkAction(int i) {
    remoteButtonLongOkActionDelegate.setValue(this, PROPERTIES[68], Integer.valueOf(i));
  }

  public final int getRemoteButtonBackAction() {
    // Index 69, built with 16, the highest normal-mode value.
    return ((Number) remoteButtonBackActionDelegate.getValue(this, PROPERTIES[69])).intValue();
  }

  public final void setRemoteButtonBackAction(int i) {
    remoteButtonBackActionDelegate.setValue(this, PROPERTIES[69], Integer.valueOf(i));
  }

  public final int getRemoteButtonLongBackAction() {
    return ((Number) remoteButtonLongBackActionDelegate.getValue(this, PROPERTIES[70])).intValue();
  }

  public final void setRemoteButtonLongBackAction(int i) {
    remoteButtonLongBackActionDelegate.setValue(this, PROPERTIES[70], Integer.valueOf(i));
  }

  public final int getRemoteButtonLeftAction() {
    return ((Number) remoteButtonLeftActionDelegate.getValue(this, PROPERTIES[71])).intValue();
  }

  public final void setRemoteButtonLeftAction(int i) {
    remoteButtonLeftActionDelegate.setValue(this, PROPERTIES[71], Integer.valueOf(i));
  }

  public final int getRemoteButtonRightAction() {
    // Index 72, built with 1.
    return ((Number) remoteButtonRightActionDelegate.getValue(this, PROPERTIES[72])).intValue();
  }

  public final void setRemoteButtonRightAction(int i) {
    remoteButtonRightActionDelegate.setValue(this, PROPERTIES[72], Integer.valueOf(i));
  }

  public final int getRemoteButtonDownAction() {
    return ((Number) remoteButtonDownActionDelegate.getValue(this, PROPERTIES[73])).intValue();
  }

  public final void setRemoteButtonDownAction(int i) {
    remoteButtonDownActionDelegate.setValue(this, PROPERTIES[73], Integer.valueOf(i));
  }

  public final int getRemoteButtonUpAction() {
    return ((Number) remoteButtonUpActionDelegate.getValue(this, PROPERTIES[74])).intValue();
  }

  public final void setRemoteButtonUpAction(int i) {
    remoteButtonUpActionDelegate.setValue(this, PROPERTIES[74], Integer.valueOf(i));
  }

  public final int getRemoteButtonPageDownAction() {
    // Indexes 75 and 76 are built with 11 and 12, the same codes as rewind and fast forward.
    return ((Number) remoteButtonPageDownActionDelegate.getValue(this, PROPERTIES[75])).intValue();
  }

  public final void setRemoteButtonPageDownAction(int i) {
    remoteButtonPageDownActionDelegate.setValue(this, PROPERTIES[75], Integer.valueOf(i));
  }

  public final int getRemoteButtonPageUpAction() {
    return ((Number) remoteButtonPageUpActionDelegate.getValue(this, PROPERTIES[76])).intValue();
  }

  public final void setRemoteButtonPageUpAction(int i) {
    remoteButtonPageUpActionDelegate.setValue(this, PROPERTIES[76], Integer.valueOf(i));
  }

  public final int getRemoteButtonVolumeDownAction() {
    return ((Number) remoteButtonVolumeDownActionDelegate.getValue(this, PROPERTIES[77])).intValue();
  }

  public final void setRemoteButtonVolumeDownAction(int i) {
    remoteButtonVolumeDownActionDelegate.setValue(this, PROPERTIES[77], Integer.valueOf(i));
  }

  public final int getRemoteButtonVolumeUpAction() {
    return ((Number) remoteButtonVolumeUpActionDelegate.getValue(this, PROPERTIES[78])).intValue();
  }

  public final void setRemoteButtonVolumeUpAction(int i) {
    remoteButtonVolumeUpActionDelegate.setValue(this, PROPERTIES[78], Integer.valueOf(i));
  }

  public final int getRemoteButtonMuteAction() {
    // Index 79, built with 13.
    return ((Number) remoteButtonMuteActionDelegate.getValue(this, PROPERTIES[79])).intValue();
  }

  public final void setRemoteButtonMuteAction(int i) {
    remoteButtonMuteActionDelegate.setValue(this, PROPERTIES[79], Integer.valueOf(i));
  }

  public final int getRemoteButtonMenuAction() {
    return ((Number) remoteButtonMenuActionDelegate.getValue(this, PROPERTIES[80])).intValue();
  }

  public final void setRemoteButtonMenuAction(int i) {
    remoteButtonMenuActionDelegate.setValue(this, PROPERTIES[80], Integer.valueOf(i));
  }

  public final int getRemoteButtonPlayPauseAction() {
    // Index 81, built with 1, like right, guide and red.
    return ((Number) remoteButtonPlayPauseActionDelegate.getValue(this, PROPERTIES[81])).intValue();
  }

  public final void setRemoteButtonPlayPauseAction(int i) {
    remoteButtonPlayPauseActionDelegate.setValue(this, PROPERTIES[81], Integer.valueOf(i));
  }

  public final int getRemoteButtonRewindAction() {
    return ((Number) remoteButtonRewindActionDelegate.getValue(this, PROPERTIES[82])).intValue();
  }

  public final void setRemoteButtonRewindAction(int i) {
    remoteButtonRewindActionDelegate.setValue(this, PROPERTIES[82], Integer.valueOf(i));
  }

  public final int getRemoteButtonFastForwardAction() {
    return ((Number) remoteButtonFastForwardActionDelegate.getValue(this, PROPERTIES[83])).intValue();
  }

  public final void setRemoteButtonFastForwardAction(int i) {
    remoteButtonFastForwardActionDelegate.setValue(this, PROPERTIES[83], Integer.valueOf(i));
  }

  public final int getRemoteButtonBackspaceAction() {
    // Index 84, built with 5, the same code as left.
    return ((Number) remoteButtonBackspaceActionDelegate.getValue(this, PROPERTIES[84])).intValue();
  }

  public final void setRemoteButtonBackspaceAction(int i) {
    remoteButtonBackspaceActionDelegate.setValue(this, PROPERTIES[84], Integer.valueOf(i));
  }

  public final int getRemoteButtonInfoAction() {
    return ((Number) remoteButtonInfoActionDelegate.getValue(this, PROPERTIES[85])).intValue();
  }

  public final void setRemoteButtonInfoAction(int i) {
    remoteButtonInfoActionDelegate.setValue(this, PROPERTIES[85], Integer.valueOf(i));
  }

  public final int getRemoteButtonGuideAction() {
    return ((Number) remoteButtonGuideActionDelegate.getValue(this, PROPERTIES[86])).intValue();
  }

  public final void setRemoteButtonGuideAction(int i) {
    remoteButtonGuideActionDelegate.setValue(this, PROPERTIES[86], Integer.valueOf(i));
  }

  public final int getRemoteButtonRedAction() {
    // Indexes 87 to 90 hold the colour buttons, built with 1, 9, 10 and 8.
    return ((Number) remoteButtonRedActionDelegate.getValue(this, PROPERTIES[87])).intValue();
  }

  public final void setRemoteButtonRedAction(int i) {
    remoteButtonRedActionDelegate.setValue(this, PROPERTIES[87], Integer.valueOf(i));
  }

  public final int getRemoteButtonGreenAction() {
    return ((Number) remoteButtonGreenActionDelegate.getValue(this, PROPERTIES[88])).intValue();
  }

  public final void setRemoteButtonGreenAction(int i) {
    remoteButtonGreenActionDelegate.setValue(this, PROPERTIES[88], Integer.valueOf(i));
  }

  public final int getRemoteButtonYellowAction() {
    return ((Number) remoteButtonYellowActionDelegate.getValue(this, PROPERTIES[89])).intValue();
  }

  public final void setRemoteButtonYellowAction(int i) {
    remoteButtonYellowActionDelegate.setValue(this, PROPERTIES[89], Integer.valueOf(i));
  }

  public final int getRemoteButtonBlueAction() {
    return ((Number) remoteButtonBlueActionDelegate.getValue(this, PROPERTIES[90])).intValue();
  }

  public final void setRemoteButtonBlueAction(int i) {
    remoteButtonBlueActionDelegate.setValue(this, PROPERTIES[90], Integer.valueOf(i));
  }

  public final int getRemoteButtonOkActionTvGuide() {
    // Index 91, the first TV-guide code, built with 1.
    return ((Number) remoteButtonOkActionTvGuideDelegate.getValue(this, PROPERTIES[91])).intValue();
  }

  public final void setRemoteButtonOkActionTvGuide(int i) {
    remoteButtonOkActionTvGuideDelegate.setValue(this, PROPERTIES[91], Integer.valueOf(i));
  }

  public final int getRemoteButtonLongOkActionTvGuide() {
    return ((Number) remoteButtonLongOkActionTvGuideDelegate.getValue(this, PROPERTIES[92])).intValue();
  }

  public final void setRemoteButtonLongOkActionTvGuide(int i) {
    remoteButtonLongOkActionTvGuideDelegate.setValue(this, PROPERTIES[92], Integer.valueOf(i));
  }

  public final int getRemoteButtonBackActionTvGuide() {
    // Index 93. Its delegate is built with 4 when groupsButton was 0 at initialisation, otherwise
    // 3.
    return ((Number) remoteButtonBackActionTvGuideDelegate.getValue(this, PROPERTIES[93])).intValue();
  }

  public final void setRemoteButtonBackActionTvGuide(int i) {
    remoteButtonBackActionTvGuideDelegate.setValue(this, PROPERTIES[93], Integer.valueOf(i));
  }

  public final int getRemoteButtonLongBackActionTvGuide() {
    // Index 94. Its delegate is built with 4 when groupsButton was 1, otherwise 3.
    return ((Number) remoteButtonLongBackActionTvGuideDelegate.getValue(this, PROPERTIES[94])).intValue();
  }

  public final void setRemoteButtonLongBackActionTvGuide(int i) {
    remoteButtonLongBackActionTvGuideDelegate.setValue(this, PROPERTIES[94], Integer.valueOf(i));
  }

  public final int getRemoteButtonLeftActionTvGuide() {
    // Index 95. Its delegate is built with 4 when groupsButton was 2, otherwise 12.
    return ((Number) remoteButtonLeftActionTvGuideDelegate.getValue(this, PROPERTIES[95])).intValue();
  }

  public final void setRemoteButtonLeftActionTvGuide(int i) {
    remoteButtonLeftActionTvGuideDelegate.setValue(this, PROPERTIES[95], Integer.valueOf(i));
  }

  public final int getRemoteButtonRightActionTvGuide() {
    // Index 96, built with 13.
    return ((Number) remoteButtonRightActionTvGuideDelegate.getValue(this, PROPERTIES[96])).intValue();
  }

  public final void setRemoteButtonRightActionTvGuide(int i) {
    remoteButtonRightActionTvGuideDelegate.setValue(this, PROPERTIES[96], Integer.valueOf(i));
  }

  public final int getRemoteButtonPageDownActionTvGuide() {
    return ((Number) remoteButtonPageDownActionTvGuideDelegate.getValue(this, PROPERTIES[97])).intValue();
  }

  public final void setRemoteButtonPageDownActionTvGuide(int i) {
    remoteButtonPageDownActionTvGuideDelegate.setValue(this, PROPERTIES[97], Integer.valueOf(i));
  }

  public final int getRemoteButtonPageUpActionTvGuide() {
    return ((Number) remoteButtonPageUpActionTvGuideDelegate.getValue(this, PROPERTIES[98])).intValue();
  }

  public final void setRemoteButtonPageUpActionTvGuide(int i) {
    remoteButtonPageUpActionTvGuideDelegate.setValue(this, PROPERTIES[98], Integer.valueOf(i));
  }

  public final int getRemoteButtonMenuActionTvGuide() {
    return ((Number) remoteButtonMenuActionTvGuideDelegate.getValue(this, PROPERTIES[99])).intValue();
  }

  public final void setRemoteButtonMenuActionTvGuide(int i) {
    remoteButtonMenuActionTvGuideDelegate.setValue(this, PROPERTIES[99], Integer.valueOf(i));
  }

  public final int getRemoteButtonPlayPauseActionTvGuide() {
    return ((Number) remoteButtonPlayPauseActionTvGuideDelegate.getValue(this, PROPERTIES[100])).intValue();
  }

  public final void setRemoteButtonPlayPauseActionTvGuide(int i) {
    remoteButtonPlayPauseActionTvGuideDelegate.setValue(this, PROPERTIES[100], Integer.valueOf(i));
  }

  public final int getRemoteButtonRewindActionTvGuide() {
    return ((Number) remoteButtonRewindActionTvGuideDelegate.getValue(this, PROPERTIES[101])).intValue();
  }

  public final void setRemoteButtonRewindActionTvGuide(int i) {
    remoteButtonRewindActionTvGuideDelegate.setValue(this, PROPERTIES[101], Integer.valueOf(i));
  }

  public final int getRemoteButtonFastForwardActionTvGuide() {
    return ((Number) remoteButtonFastForwardActionTvGuideDelegate.getValue(this, PROPERTIES[102])).intValue();
  }

  public final void setRemoteButtonFastForwardActionTvGuide(int i) {
    remoteButtonFastForwardActionTvGuideDelegate.setValue(this, PROPERTIES[102], Integer.valueOf(i));
  }

  public final int getRemoteButtonBackspaceActionTvGuide() {
    return ((Number) remoteButtonBackspaceActionTvGuideDelegate.getValue(this, PROPERTIES[103])).intValue();
  }

  public final void setRemoteButtonBackspaceActionTvGuide(int i) {
    remoteButtonBackspaceActionTvGuideDelegate.setValue(this, PROPERTIES[103], Integer.valueOf(i));
  }

  public final int getRemoteButtonInfoActionTvGuide() {
    // Indexes 104 and 105 are the only remote codes built with 0.
    return ((Number) remoteButtonInfoActionTvGuideDelegate.getValue(this, PROPERTIES[104])).intValue();
  }

  public final void setRemoteButtonInfoActionTvGuide(int i) {
    remoteButtonInfoActionTvGuideDelegate.setValue(this, PROPERTIES[104], Integer.valueOf(i));
  }

  public final int getRemoteButtonGuideActionTvGuide() {
    return ((Number) remoteButtonGuideActionTvGuideDelegate.getValue(this, PROPERTIES[105])).intValue();
  }

  public final void setRemoteButtonGuideActionTvGuide(int i) {
    remoteButtonGuideActionTvGuideDelegate.setValue(this, PROPERTIES[105], Integer.valueOf(i));
  }

  public final int getRemoteButtonRedActionTvGuide() {
    // Indexes 106 to 109 hold the guide's colour buttons, built with 9, 7, 8 and 6.
    return ((Number) remoteButtonRedActionTvGuideDelegate.getValue(this, PROPERTIES[106])).intValue();
  }

  public final void setRemoteButtonRedActionTvGuide(int i) {
    remoteButtonRedActionTvGuideDelegate.setValue(this, PROPERTIES[106], Integer.valueOf(i));
  }

  public final int getRemoteButtonGreenActionTvGuide() {
    return ((Number) remoteButtonGreenActionTvGuideDelegate.getValue(this, PROPERTIES[107])).intValue();
  }

  public final void setRemoteButtonGreenActionTvGuide(int i) {
    remoteButtonGreenActionTvGuideDelegate.setValue(this, PROPERTIES[107], Integer.valueOf(i));
  }

  public final int getRemoteButtonYellowActionTvGuide() {
    return ((Number) remoteButtonYellowActionTvGuideDelegate.getValue(this, PROPERTIES[108])).intValue();
  }

  public final void setRemoteButtonYellowActionTvGuide(int i) {
    remoteButtonYellowActionTvGuideDelegate.setValue(this, PROPERTIES[108], Integer.valueOf(i));
  }

  public final int getRemoteButtonBlueActionTvGuide() {
    return ((Number) remoteButtonBlueActionTvGuideDelegate.getValue(this, PROPERTIES[109])).intValue();
  }

  public final void setRemoteButtonBlueActionTvGuide(int i) {
    remoteButtonBlueActionTvGuideDelegate.setValue(this, PROPERTIES[109], Integer.valueOf(i));
  }

  public final boolean isParentalControlsEnabled() {
    // Index 110, built with false. Indexes 111 to 115 are the per-area PIN requirements that
    // accompany it; each is read-only in this class.
    return (Boolean) isParentalControlsEnabledDelegate.getValue(this, PROPERTIES[110]);
  }

  public final void setParentalControlsEnabled(boolean z) {
    isParentalControlsEnabledDelegate.setValue(this, PROPERTIES[110], Boolean.valueOf(z));
  }

  public final boolean getRequirePinForSettings() {
    return (Boolean) requirePinForSettingsDelegate.getValue(this, PROPERTIES[111]);
  }

  public final boolean getRequirePinForPlaylists() {
    return (Boolean) requirePinForPlaylistsDelegate.getValue(this, PROPERTIES[112]);
  }

  public final boolean getRequirePinForTvGuide() {
    return (Boolean) requirePinForTvGuideDelegate.getValue(this, PROPERTIES[113]);
  }

  public final boolean getRequirePinForGroupOptions() {
    return (Boolean) requirePinForGroupOptionsDelegate.getValue(this, PROPERTIES[114]);
  }

  public final boolean getRequirePinForChannelOptions() {
    return (Boolean) requirePinForChannelOptionsDelegate.getValue(this, PROPERTIES[115]);
  }

  public final String getParentalControlsPin() {
    // Index 116, built with "". The value is held as a String with no format check in this class.
    return (String) parentalControlsPinDelegate.getValue(this, PROPERTIES[116]);
  }

  public final void setParentalControlsPin(String str) {
    if (str != null) parentalControlsPinDelegate.setValue(this, PROPERTIES[116], str); else {
      Intrinsics.throwParameterIsNullException("<set-?>");
      throw null;
    }
  }

  public final int getPinInputMethod() {
    // Index 117, int, built with 0.
    return ((Number) pinInputMethodDelegate.getValue(this, PROPERTIES[117])).intValue();
  }

  public final void setPinInputMethod(int i) {
    pinInputMethodDelegate.setValue(this, PROPERTIES[117], Integer.valueOf(i));
  }

  public final int getDontRequirePinAfterUnlocking() {
    // Index 118. Unlike the boolean at index 119 next to it, this one is an int, built with 0.
    return ((Number) dontRequirePinAfterUnlockingDelegate.getValue(this, PROPERTIES[118])).intValue();
  }

  public final void setDontRequirePinAfterUnlocking(int i) {
    dontRequirePinAfterUnlockingDelegate.setValue(this, PROPERTIES[118], Integer.valueOf(i));
  }

  public final boolean getDontRequireForChannelsOnly() {
    // Index 119, the one parental-control boolean built with true; it is read-only here.
    return (Boolean) dontRequireForChannelsOnlyDelegate.getValue(this, PROPERTIES[119]);
  }

  public final long getLastPinCheckedTime() {
    // Index 120, long, built with 0L.
    return ((Number) lastPinCheckedTimeDelegate.getValue(this, PROPERTIES[120])).longValue();
  }

  public final void setLastPinCheckedTime(long l) {
    lastPinCheckedTimeDelegate.setValue(this, PROPERTIES[120], Long.valueOf(l));
  }

  public final long getDisablePinUntil() {
    // Index 121, long, built with 0L. Nothing in this class compares it with a clock.
    return ((Number) disablePinUntilDelegate.getValue(this, PROPERTIES[121])).longValue();
  }

  public final void setDisablePinUntil(long l) {
    disablePinUntilDelegate.setValue(this, PROPERTIES[121], Long.valueOf(l));
  }

  public final boolean getAlwaysShowClosedCaptions() {
    return (Boolean) alwaysShowClosedCaptionsDelegate.getValue(this, PROPERTIES[122]);
  }

  public final void setAlwaysShowClosedCaptions(boolean z) {
    alwaysShowClosedCaptionsDelegate.setValue(this, PROPERTIES[122], Boolean.valueOf(z));
  }

  public final int getDefaultDisplayModeId() {
    // Index 123. Its delegate is built with DisplayMode.NORMAL.getId().
    return ((Number) defaultDisplayModeIdDelegate.getValue(this, PROPERTIES[123])).intValue();
  }

  public final void setDefaultDisplayModeId(int i) {
    defaultDisplayModeIdDelegate.setValue(this, PROPERTIES[123], Integer.valueOf(i));
  }

  public final int getDefaultAudioOffset() {
    // Index 124, int, built with 0. The setter stores negative values unchanged.
    return ((Number) defaultAudioOffsetDelegate.getValue(this, PROPERTIES[124])).intValue();
  }

  public final void setDefaultAudioOffset(int i) {
    defaultAudioOffsetDelegate.setValue(this, PROPERTIES[124], Integer.valueOf(i));
  }

  public final boolean getShowFullScanDialog() {
    // Indexes 125 to 127 are booleans built with true, each with getter and setter.
    return (Boolean) showFullScanDialogDelegate.getValue(this, PROPERTIES[125]);
  }

  public final void setShowFullScanDialog(boolean z) {
    showFullScanDialogDelegate.setValue(this, PROPERTIES[125], Boolean.valueOf(z));
  }

  public final boolean getShowHideGroupDialog() {
    return (Boolean) showHideGroupDialogDelegate.getValue(this, PROPERTIES[126]);
  }

  public final void setShowHideGroupDialog(boolean z) {
    showHideGroupDialogDelegate.setValue(this, PROPERTIES[126], Boolean.valueOf(z));
  }

  public final boolean getShowHideChannelDialog() {
    return (Boolean) showHideChannelDialogDelegate.getValue(this, PROPERTIES[127]);
  }

  public final void setShowHideChannelDialog(boolean z) {
    showHideChannelDialogDelegate.setValue(this, PROPERTIES[127], Boolean.valueOf(z));
  }

  public final String getAmlogicDeviceFlag() {
    // Index 128, a String built with "".
    return (String) amlogicDeviceFlagDelegate.getValue(this, PROPERTIES[128]);
  }

  public final void setAmlogicDeviceFlag(String str) {
    if (str != null) amlogicDeviceFlagDelegate.setValue(this, PROPERTIES[128], str); else {
      Intrinsics.throwParameterIsNullException("<set-?>");
      throw null;
    }
  }

  public final long getLastCheckAppInfoTime() {
    // Index 129, long, built with 0L.
    return ((Number) lastCheckAppInfoTimeDelegate.getValue(this, PROPERTIES[129])).longValue();
  }

  public final void setLastCheckAppInfoTime(long l) {
    lastCheckAppInfoTimeDelegate.setValue(this, PROPERTIES[129], Long.valueOf(l));
  }

  public final String getDeviceObjectId() {
    // Index 130, a String built with "".
    return (String) deviceObjectIdDelegate.getValue(this, PROPERTIES[130]);
  }

  public final void setDeviceObjectId(String str) {
    if (str != null) deviceObjectIdDelegate.setValue(this, PROPERTIES[130], str); else {
      Intrinsics.throwParameterIsNullException("<set-?>");
      throw null;
    }
  }

  public final boolean getSendStatistics() {
    // Indexes 131 and 132 are booleans built with true and are read-only here.
    return (Boolean) sendStatisticsDelegate.getValue(this, PROPERTIES[131]);
  }

  public final boolean getAutoUpdateApp() {
    return (Boolean) autoUpdateAppDelegate.getValue(this, PROPERTIES[132]);
  }

  public final long getClearLogosCacheCounter() {
    // Indexes 133 and 134 are longs built with 0L. Their setters store whatever value they are
    // given, with no increment here.
    return ((Number) clearLogosCacheCounterDelegate.getValue(this, PROPERTIES[133])).longValue();
  }

  public final void setClearLogosCacheCounter(long l) {
    clearLogosCacheCounterDelegate.setValue(this, PROPERTIES[133], Long.valueOf(l));
  }

  public final long getUpdateChannelsCounter() {
    return ((Number) updateChannelsCounterDelegate.getValue(this, PROPERTIES[134])).longValue();
  }

  public final void setUpdateChannelsCounter(long l) {
    updateChannelsCounterDelegate.setValue(this, PROPERTIES[134], Long.valueOf(l));
  }

  public final int getAudioCodecStatus() {
    // Indexes 135 and 136 are ints built with 1.
    return ((Number) audioCodecStatusDelegate.getValue(this, PROPERTIES[135])).intValue();
  }

  public final void setAudioCodecStatus(int i) {
    audioCodecStatusDelegate.setValue(this, PROPERTIES[135], Integer.valueOf(i));
  }

  public final int getVideoCodecStatus() {
    return ((Number) videoCodecStatusDelegate.getValue(this, PROPERTIES[136])).intValue();
  }

  public final void setVideoCodecStatus(int i) {
    videoCodecStatusDelegate.setValue(this, PROPERTIES[136], Integer.valueOf(i));
  }

  public final boolean getShowMenuHint() {
    // Index 137, built with true.
    return (Boolean) showMenuHintDelegate.getValue(this, PROPERTIES[137]);
  }

  public final void setShowMenuHint(boolean z) {
    showMenuHintDelegate.setValue(this, PROPERTIES[137], Boolean.valueOf(z));
  }

  public final void setShowGroupsHint(boolean z) {
    // Index 138. Only a setter is declared in this class; no getter reads it here.
    showGroupsHintDelegate.setValue(this, PROPERTIES[138], Boolean.valueOf(z));
  }

  public final long getLastCatchupStartSeconds() {
    // Indexes 139 and 140 are longs built with 0L, each with getter and setter.
    return ((Number) lastCatchupStartSecondsDelegate.getValue(this, PROPERTIES[139])).longValue();
  }

  public final void setLastCatchupStartSeconds(long l) {
    lastCatchupStartSecondsDelegate.setValue(this, PROPERTIES[139], Long.valueOf(l));
  }

  public final long getLastCatchupStopSeconds() {
    return ((Number) lastCatchupStopSecondsDelegate.getValue(this, PROPERTIES[140])).longValue();
  }

  public final void setLastCatchupStopSeconds(long l) {
    lastCatchupStopSecondsDelegate.setValue(this, PROPERTIES[140], Long.valueOf(l));
  }

  public final boolean getUseBackForQuickProgramsReturn() {
    // Index 141, built with true and read-only here.
    return (Boolean) useBackForQuickProgramsReturnDelegate.getValue(this, PROPERTIES[141]);
  }

  /** The premium unlock code entered by the user; empty when none. */
  public final String getUnlockCode() {
    return (String) unlockCodeDelegate.getValue(this, PROPERTIES[142]);
  }

  /** Whether the player's programmes list, out of focus, reports the channel's current programme only. */
  public final boolean getShowCurrentProgramOnly() {
    return (Boolean) showCurrentProgramOnlyDelegate.getValue(this, PROPERTIES[143]);
  }

  // Rethrows any throwable, checked or not, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased at runtime, so the original throwable, checked
    // exceptions included, is thrown unchanged. The RuntimeException return type lets the caller
    // write throw rethrow(error).
    throw (T) thrown;
  }
}
