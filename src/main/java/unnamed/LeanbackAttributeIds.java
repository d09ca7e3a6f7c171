/*
 * Holds 221 int identifiers for card, browse, guided-step, picker, playback and layout attributes
 * as public static final fields that other code reads by name. Names are sorted by character code,
 * and the ids rise in the same order, so moving down the list never lowers a value. Most fields
 * are constant expressions that javac copies into calling classes. Seventeen are blank finals set
 * in the static block at the end. Code that uses those seventeen reads the field at run time, and
 * cannot use them as switch case labels or annotation values.
 */
package unnamed;

public final class LeanbackAttributeIds
{
	/**
	 * activatedAnimationDuration holds the lowest id, 2130903073, and verticalMargin holds the
	 * highest, 2130903793. That is a span of 720 values over 221 fields, so many values in between
	 * belong to no field here.
	 */
	public static final int activatedAnimationDuration = 2130903073;
	public static final int alpha = 2130903086;
	public static final int arrowBgColor = 2130903092;
	public static final int arrowColor = 2130903093;
	public static final int arrowRadius = 2130903095;
	public static final int baseCardViewStyle = 2130903116;
	public static final int browsePaddingBottom = 2130903119;
	public static final int browsePaddingEnd = 2130903120;
	public static final int browsePaddingStart = 2130903121;
	public static final int browsePaddingTop = 2130903122;
	public static final int browseRowsFadingEdgeLength = 2130903123;
	public static final int browseRowsMarginStart = 2130903124;
	public static final int browseRowsMarginTop = 2130903125;
	public static final int browseTitleIconStyle = 2130903126;
	public static final int browseTitleTextStyle = 2130903127;
	public static final int browseTitleViewLayout = 2130903128;
	/**
	 * This is a blank final, so it is not a compile-time constant. It gets 2130903129 in the
	 * static block, one above browseTitleViewLayout's 2130903128, which keeps the ascending order.
	 */
	public static final int browseTitleViewStyle;
	/**
	 * The ids jump from 2130903129 to 2130903145 here, so no field of this class holds the sixteen
	 * values in between.
	 */
	public static final int cardBackground = 2130903145;
	public static final int cardForeground = 2130903146;
	public static final int cardType = 2130903147;
	public static final int closed_captioning = 2130903163;
	public static final int columnCount = 2130903178;
	public static final int columnWidth = 2130903179;
	public static final int coordinatorLayoutStyle = 2130903197;
	public static final int datePickerFormat = 2130903211;
	/**
	 * This blank final is set to 2130903212 in the static block. That value lies between
	 * datePickerFormat's 2130903211 and defaultBrandColor's 2130903213, leaving no hole here once
	 * the class is initialized.
	 */
	public static final int datePickerStyle;
	public static final int defaultBrandColor = 2130903213;
	public static final int defaultBrandColorDark = 2130903214;
	public static final int defaultSearchBrightColor = 2130903217;
	public static final int defaultSearchColor = 2130903218;
	public static final int defaultSearchIcon = 2130903219;
	public static final int defaultSearchIconColor = 2130903220;
	public static final int defaultSectionHeaderColor = 2130903221;
	public static final int detailsActionButtonStyle = 2130903229;
	public static final int detailsDescriptionBodyStyle = 2130903230;
	public static final int detailsDescriptionSubtitleStyle = 2130903231;
	public static final int detailsDescriptionTitleStyle = 2130903232;
	public static final int dotBgColor = 2130903247;
	public static final int dotToArrowGap = 2130903248;
	public static final int dotToDotGap = 2130903249;
	public static final int errorMessageStyle = 2130903277;
	public static final int extraVisibility = 2130903279;
	/**
	 * The fastScroll names come before fast_forward because, by character code, 'S' (83) sorts
	 * before '_' (95). The ids follow the same order: fastScrollVerticalTrackDrawable is
	 * 2130903284 and fast_forward is 2130903285.
	 */
	public static final int fastScrollEnabled = 2130903280;
	public static final int fastScrollHorizontalThumbDrawable = 2130903281;
	public static final int fastScrollHorizontalTrackDrawable = 2130903282;
	public static final int fastScrollVerticalThumbDrawable = 2130903283;
	public static final int fastScrollVerticalTrackDrawable = 2130903284;
	public static final int fast_forward = 2130903285;
	public static final int focusOutEnd = 2130903305;
	public static final int focusOutFront = 2130903306;
	public static final int focusOutSideEnd = 2130903307;
	public static final int focusOutSideStart = 2130903308;
	public static final int font = 2130903309;
	public static final int fontProviderAuthority = 2130903311;
	public static final int fontProviderCerts = 2130903312;
	public static final int fontProviderFetchStrategy = 2130903313;
	public static final int fontProviderFetchTimeout = 2130903314;
	public static final int fontProviderPackage = 2130903315;
	public static final int fontProviderQuery = 2130903316;
	public static final int fontStyle = 2130903317;
	public static final int fontVariationSettings = 2130903318;
	public static final int fontWeight = 2130903319;
	public static final int guidanceBreadcrumbStyle = 2130903324;
	public static final int guidanceContainerStyle = 2130903325;
	public static final int guidanceDescriptionStyle = 2130903326;
	public static final int guidanceEntryAnimation = 2130903327;
	public static final int guidanceIconStyle = 2130903328;
	public static final int guidanceTitleStyle = 2130903329;
	public static final int guidedActionCheckedAnimation = 2130903330;
	public static final int guidedActionContentWidth = 2130903331;
	public static final int guidedActionContentWidthNoIcon = 2130903332;
	public static final int guidedActionContentWidthWeight = 2130903333;
	/**
	 * These four blank finals get 2130903334 to 2130903337 in the static block. That exactly fills
	 * the span between guidedActionContentWidthWeight (2130903333) and
	 * guidedActionItemCheckmarkStyle (2130903338).
	 */
	public static final int guidedActionContentWidthWeightTwoPanels;
	public static final int guidedActionDescriptionMinLines;
	public static final int guidedActionDisabledChevronAlpha;
	public static final int guidedActionEnabledChevronAlpha;
	public static final int guidedActionItemCheckmarkStyle = 2130903338;
	public static final int guidedActionItemChevronStyle = 2130903339;
	public static final int guidedActionItemContainerStyle = 2130903340;
	public static final int guidedActionItemContentStyle = 2130903341;
	public static final int guidedActionItemDescriptionStyle = 2130903342;
	public static final int guidedActionItemIconStyle = 2130903343;
	public static final int guidedActionItemTitleStyle = 2130903344;
	/**
	 * The pressed-animation and title line-count fields get 2130903345, 2130903346 and 2130903347
	 * in the static block. They sit after guidedActionItemTitleStyle's 2130903344 and before
	 * guidedActionUncheckedAnimation's 2130903348.
	 */
	public static final int guidedActionPressedAnimation;
	public static final int guidedActionTitleMaxLines;
	public static final int guidedActionTitleMinLines;
	public static final int guidedActionUncheckedAnimation = 2130903348;
	/**
	 * With 2130903349 and 2130903350 assigned here, the guided names cover every id from
	 * 2130903330 through 2130903374, ending at guidedSubActionsListStyle.
	 */
	public static final int guidedActionUnpressedAnimation;
	public static final int guidedActionVerticalPadding;
	public static final int guidedActionsBackground = 2130903351;
	public static final int guidedActionsBackgroundDark = 2130903352;
	public static final int guidedActionsContainerStyle = 2130903353;
	public static final int guidedActionsElevation = 2130903354;
	public static final int guidedActionsEntryAnimation = 2130903355;
	public static final int guidedActionsListStyle = 2130903356;
	public static final int guidedActionsSelectorDrawable = 2130903357;
	public static final int guidedActionsSelectorHideAnimation = 2130903358;
	public static final int guidedActionsSelectorShowAnimation = 2130903359;
	public static final int guidedActionsSelectorStyle = 2130903360;
	public static final int guidedButtonActionsListStyle = 2130903361;
	public static final int guidedButtonActionsWidthWeight = 2130903362;
	public static final int guidedStepBackground = 2130903363;
	public static final int guidedStepEntryAnimation = 2130903364;
	public static final int guidedStepExitAnimation = 2130903365;
	public static final int guidedStepHeightWeight = 2130903366;
	public static final int guidedStepImeAppearingAnimation = 2130903367;
	public static final int guidedStepImeDisappearingAnimation = 2130903368;
	public static final int guidedStepKeyline = 2130903369;
	public static final int guidedStepReentryAnimation = 2130903370;
	public static final int guidedStepReturnAnimation = 2130903371;
	/**
	 * guidedStepTheme and guidedStepThemeFlag get 2130903372 and 2130903373 in the static block.
	 * They fall between guidedStepReturnAnimation's 2130903371 and guidedSubActionsListStyle's
	 * 2130903374.
	 */
	public static final int guidedStepTheme;
	public static final int guidedStepThemeFlag;
	public static final int guidedSubActionsListStyle = 2130903374;
	public static final int headerStyle = 2130903375;
	public static final int headersVerticalGridStyle = 2130903376;
	public static final int high_quality = 2130903381;
	public static final int horizontalMargin = 2130903384;
	public static final int imageCardViewBadgeStyle = 2130903393;
	public static final int imageCardViewContentStyle = 2130903394;
	public static final int imageCardViewImageStyle = 2130903395;
	public static final int imageCardViewInfoAreaStyle = 2130903396;
	public static final int imageCardViewStyle = 2130903397;
	public static final int imageCardViewTitleStyle = 2130903398;
	public static final int infoAreaBackground = 2130903400;
	public static final int infoVisibility = 2130903401;
	public static final int is24HourFormat = 2130903404;
	public static final int itemsVerticalGridStyle = 2130903408;
	public static final int keylines = 2130903412;
	public static final int layoutManager = 2130903416;
	/**
	 * The layout_ ids are not contiguous: layout_behavior is 2130903419, then the list jumps to
	 * 2130903462 and then to 2130903471.
	 */
	public static final int layout_anchor = 2130903417;
	public static final int layout_anchorGravity = 2130903418;
	public static final int layout_behavior = 2130903419;
	public static final int layout_dodgeInsetEdges = 2130903462;
	public static final int layout_insetEdge = 2130903471;
	public static final int layout_keyline = 2130903472;
	public static final int layout_viewType = 2130903474;
	/**
	 * lbDotRadius and lbImageCardViewType come before lb_slideEdge because 'D' and 'I' sort below
	 * '_' by character code. Their ids, 2130903475 to 2130903477, follow suit.
	 */
	public static final int lbDotRadius = 2130903475;
	public static final int lbImageCardViewType = 2130903476;
	public static final int lb_slideEdge = 2130903477;
	public static final int maintainLineSpacing = 2130903496;
	public static final int numberOfColumns = 2130903528;
	public static final int numberOfRows = 2130903529;
	public static final int onboardingDescriptionStyle = 2130903537;
	public static final int onboardingHeaderStyle = 2130903538;
	public static final int onboardingLogoStyle = 2130903539;
	public static final int onboardingMainIconStyle = 2130903540;
	public static final int onboardingNavigatorContainerStyle = 2130903541;
	public static final int onboardingPageIndicatorStyle = 2130903542;
	public static final int onboardingStartButtonStyle = 2130903543;
	public static final int onboardingTheme = 2130903544;
	public static final int onboardingTitleStyle = 2130903545;
	public static final int overlayDimActiveLevel = 2130903550;
	public static final int overlayDimDimmedLevel = 2130903551;
	public static final int overlayDimMaskColor = 2130903552;
	public static final int pause = 2130903562;
	public static final int pickerItemLayout = 2130903569;
	public static final int pickerItemTextViewId = 2130903570;
	/**
	 * After the static block runs, pickerStyle (2130903571) and pinPickerStyle (2130903573) sit on
	 * either side of picture_in_picture (2130903572). That matches the name order, since "pick"
	 * sorts before "pict" and "pict" before "pinP".
	 */
	public static final int pickerStyle;
	public static final int picture_in_picture = 2130903572;
	public static final int pinPickerStyle;
	public static final int play = 2130903577;
	/**
	 * The twenty-two playback fields take consecutive ids from 2130903578 to 2130903599, and all
	 * of them are compile-time constants.
	 */
	public static final int playbackControlButtonLabelStyle = 2130903578;
	public static final int playbackControlsActionIcons = 2130903579;
	public static final int playbackControlsAutoHideTickleTimeout = 2130903580;
	public static final int playbackControlsAutoHideTimeout = 2130903581;
	public static final int playbackControlsButtonStyle = 2130903582;
	public static final int playbackControlsIconHighlightColor = 2130903583;
	public static final int playbackControlsTimeStyle = 2130903584;
	public static final int playbackMediaItemDetailsStyle = 2130903585;
	public static final int playbackMediaItemDurationStyle = 2130903586;
	public static final int playbackMediaItemNameStyle = 2130903587;
	public static final int playbackMediaItemNumberStyle = 2130903588;
	public static final int playbackMediaItemNumberViewFlipperLayout = 2130903589;
	public static final int playbackMediaItemNumberViewFlipperStyle = 2130903590;
	public static final int playbackMediaItemPaddingStart = 2130903591;
	public static final int playbackMediaItemRowStyle = 2130903592;
	public static final int playbackMediaItemSeparatorStyle = 2130903593;
	public static final int playbackMediaListHeaderStyle = 2130903594;
	public static final int playbackMediaListHeaderTitleStyle = 2130903595;
	public static final int playbackPaddingEnd = 2130903596;
	public static final int playbackPaddingStart = 2130903597;
	public static final int playbackProgressPrimaryColor = 2130903598;
	public static final int playbackProgressSecondaryColor = 2130903599;
	/**
	 * repeat sorts before repeat_one because it is a prefix of it, giving 2130903633 and then
	 * 2130903634.
	 */
	public static final int repeat = 2130903633;
	public static final int repeat_one = 2130903634;
	public static final int resizeTrigger = 2130903636;
	/**
	 * resizeTrigger (2130903636) comes before the resized fields because 'T' (84) sorts below 'd'
	 * (100). This leaves 2130903637 unused by this class.
	 */
	public static final int resizedPaddingAdjustmentBottom = 2130903638;
	public static final int resizedPaddingAdjustmentTop = 2130903639;
	public static final int resizedTextSize = 2130903640;
	public static final int reverseLayout = 2130903641;
	public static final int rewind = 2130903642;
	public static final int rowHeaderDescriptionStyle = 2130903646;
	public static final int rowHeaderDockStyle = 2130903647;
	/**
	 * This blank final gets 2130903648 in the static block, between rowHeaderDockStyle's
	 * 2130903647 and rowHeight's 2130903649.
	 */
	public static final int rowHeaderStyle;
	public static final int rowHeight = 2130903649;
	public static final int rowHorizontalGridStyle = 2130903650;
	public static final int rowHoverCardDescriptionStyle = 2130903651;
	public static final int rowHoverCardTitleStyle = 2130903652;
	public static final int rowsVerticalGridStyle = 2130903653;
	public static final int searchOrbBrightColor = 2130903663;
	public static final int searchOrbColor = 2130903664;
	public static final int searchOrbIcon = 2130903665;
	public static final int searchOrbIconColor = 2130903666;
	/**
	 * This blank final gets 2130903667 in the static block. sectionHeaderStyle follows at
	 * 2130903669, so 2130903668 belongs to no field here.
	 */
	public static final int searchOrbViewStyle;
	public static final int sectionHeaderStyle = 2130903669;
	public static final int selectedAnimationDelay = 2130903676;
	public static final int selectedAnimationDuration = 2130903677;
	public static final int shuffle = 2130903688;
	public static final int skip_next = 2130903693;
	public static final int skip_previous = 2130903694;
	public static final int spanCount = 2130903695;
	public static final int stackFromEnd = 2130903708;
	public static final int statusBarBackground = 2130903711;
	/**
	 * The four thumb fields take 2130903749 to 2130903752, with each _outline name directly after
	 * its base name.
	 */
	public static final int thumb_down = 2130903749;
	public static final int thumb_down_outline = 2130903750;
	public static final int thumb_up = 2130903751;
	public static final int thumb_up_outline = 2130903752;
	public static final int timePickerStyle = 2130903756;
	public static final int ttcIndex = 2130903786;
	public static final int useCurrentTime = 2130903789;
	public static final int verticalMargin = 2130903793;
	
	/**
	 * Java runs this block once, during class initialization. Javac rejects the class unless every
	 * one of the seventeen blank finals is assigned here exactly once. Adding a field without an
	 * initializer therefore also needs a line in this block.
	 */
	static
	{
		// Each value here lies strictly between the ids of its alphabetical neighbours, so the
		// ascending order holds after initialization.
		browseTitleViewStyle = 2130903129;
		datePickerStyle = 2130903212;
		guidedActionContentWidthWeightTwoPanels = 2130903334;
		guidedActionDescriptionMinLines = 2130903335;
		guidedActionDisabledChevronAlpha = 2130903336;
		guidedActionEnabledChevronAlpha = 2130903337;
		guidedActionPressedAnimation = 2130903345;
		guidedActionTitleMaxLines = 2130903346;
		guidedActionTitleMinLines = 2130903347;
		guidedActionUnpressedAnimation = 2130903349;
		guidedActionVerticalPadding = 2130903350;
		guidedStepTheme = 2130903372;
		guidedStepThemeFlag = 2130903373;
		pickerStyle = 2130903571;
		pinPickerStyle = 2130903573;
		rowHeaderStyle = 2130903648;
		searchOrbViewStyle = 2130903667;
	}
}
