/*
 * Holds integer identifiers for text appearances, themes and widget styles as public static final
 * int fields. Every value begins with 0x7f11 and differs only in its low 16 bits. The text
 * appearances span 0x7f11012d to 0x7f11014e, the themes 0x7f110174 to 0x7f11017e and the widget
 * styles 0x7f1101db to 0x7f11022d, so the three groups never overlap. Fields are ordered by name,
 * not by value. All but one are compile-time constants that the compiler copies into each class
 * that reads them, so any class using them must be recompiled after a value here changes.
 */
package unnamed;

/**
 * Style Resources IDs.
 */
public final class StyleResourceIds {
	/**
	 * The Compat notification text appearances take ten consecutive values, 0x7f11012d to
	 * 0x7f110136. The Info, Line2, Time and Title entries each have a _Media twin exactly one
	 * above them.
	 */
	public static final int TextAppearance_Compat_Notification = 0x7f11012d;
	public static final int TextAppearance_Compat_Notification_Info = 0x7f11012e;
	public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f11012f;
	public static final int TextAppearance_Compat_Notification_Line2 = 0x7f110130;
	public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f110131;
	public static final int TextAppearance_Compat_Notification_Media = 0x7f110132;
	public static final int TextAppearance_Compat_Notification_Time = 0x7f110133;
	public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f110134;
	public static final int TextAppearance_Compat_Notification_Title = 0x7f110135;
	public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f110136;
	/**
	 * The Leanback text appearance starts its run at 0x7f110137. The entries below continue in
	 * name order up to 0x7f11014d.
	 */
	public static final int TextAppearance_Leanback = 0x7f110137;
	/**
	 * LeanbackBase is listed second by name but holds the group's highest value, 0x7f11014e, one
	 * past TextAppearance_Leanback_Title. Check values, not line order, when looking for
	 * neighbours.
	 */
	public static final int TextAppearance_LeanbackBase = 0x7f11014e;
	public static final int TextAppearance_Leanback_DetailsActionButton = 0x7f110138;
	public static final int TextAppearance_Leanback_DetailsDescriptionBody = 0x7f110139;
	public static final int TextAppearance_Leanback_DetailsDescriptionSubtitle = 0x7f11013a;
	public static final int TextAppearance_Leanback_DetailsDescriptionTitle = 0x7f11013b;
	public static final int TextAppearance_Leanback_ErrorMessage = 0x7f11013c;
	public static final int TextAppearance_Leanback_Header = 0x7f11013d;
	public static final int TextAppearance_Leanback_Header_Section = 0x7f11013e;
	public static final int TextAppearance_Leanback_ImageCardView = 0x7f11013f;
	public static final int TextAppearance_Leanback_ImageCardView_Content = 0x7f110140;
	public static final int TextAppearance_Leanback_ImageCardView_Title = 0x7f110141;
	public static final int TextAppearance_Leanback_PlaybackControlLabel = 0x7f110142;
	public static final int TextAppearance_Leanback_PlaybackControlsTime = 0x7f110143;
	public static final int TextAppearance_Leanback_PlaybackMediaItemDuration = 0x7f110144;
	public static final int TextAppearance_Leanback_PlaybackMediaItemName = 0x7f110145;
	public static final int TextAppearance_Leanback_PlaybackMediaItemNumber = 0x7f110146;
	public static final int TextAppearance_Leanback_PlaybackMediaListHeaderTitle = 0x7f110147;
	public static final int TextAppearance_Leanback_Row_Header = 0x7f110148;
	public static final int TextAppearance_Leanback_Row_Header_Description = 0x7f110149;
	public static final int TextAppearance_Leanback_Row_HoverCardDescription = 0x7f11014a;
	public static final int TextAppearance_Leanback_Row_HoverCardTitle = 0x7f11014b;
	/**
	 * This is a blank final with no initializer here. It gets its value only in the static block
	 * at the end of the class. That makes it not a compile-time constant, so unlike its neighbours
	 * it cannot be used as a switch case label or an annotation value.
	 */
	public static final int TextAppearance_Leanback_SearchTextEdit;
	public static final int TextAppearance_Leanback_Title = 0x7f11014d;
	/**
	 * The theme names fill the eleven values from 0x7f110174 to 0x7f11017e with no gaps. They are
	 * not in name order, though: LeanbackBase takes the top value, and GuidedStepBase (0x7f11017b)
	 * sits after both Half entries.
	 */
	public static final int Theme_Leanback = 0x7f110174;
	public static final int Theme_LeanbackBase = 0x7f11017e;
	public static final int Theme_Leanback_Browse = 0x7f110175;
	public static final int Theme_Leanback_Details = 0x7f110176;
	public static final int Theme_Leanback_Details_NoSharedElementTransition = 0x7f110177;
	public static final int Theme_Leanback_GuidedStep = 0x7f110178;
	public static final int Theme_Leanback_GuidedStepBase = 0x7f11017b;
	public static final int Theme_Leanback_GuidedStep_Half = 0x7f110179;
	public static final int Theme_Leanback_GuidedStep_HalfBase = 0x7f11017a;
	public static final int Theme_Leanback_Onboarding = 0x7f11017c;
	public static final int Theme_Leanback_VerticalGrid = 0x7f11017d;
	/**
	 * The two Compat notification widget styles open the widget range at 0x7f1101db and
	 * 0x7f1101dc, ahead of every Leanback widget value.
	 */
	public static final int Widget_Compat_NotificationActionContainer = 0x7f1101db;
	public static final int Widget_Compat_NotificationActionText = 0x7f1101dc;
	public static final int Widget_Leanback = 0x7f1101dd;
	/**
	 * Widget_LeanbackBase is listed near the top but takes 0x7f11022c. That is the second-highest
	 * widget value, just below Widget_Support_CoordinatorLayout.
	 */
	public static final int Widget_LeanbackBase = 0x7f11022c;
	public static final int Widget_Leanback_BaseCardViewStyle = 0x7f1101de;
	public static final int Widget_Leanback_DetailsActionButtonStyle = 0x7f1101df;
	public static final int Widget_Leanback_DetailsActionButtonStyleBase = 0x7f1101e0;
	public static final int Widget_Leanback_DetailsDescriptionBodyStyle = 0x7f1101e1;
	public static final int Widget_Leanback_DetailsDescriptionSubtitleStyle = 0x7f1101e2;
	public static final int Widget_Leanback_DetailsDescriptionTitleStyle = 0x7f1101e3;
	public static final int Widget_Leanback_ErrorMessageStyle = 0x7f1101e4;
	public static final int Widget_Leanback_GridItems = 0x7f1101e5;
	public static final int Widget_Leanback_GridItems_VerticalGridView = 0x7f1101e6;
	public static final int Widget_Leanback_GuidanceBreadcrumbStyle = 0x7f1101e7;
	public static final int Widget_Leanback_GuidanceContainerStyle = 0x7f1101e8;
	public static final int Widget_Leanback_GuidanceDescriptionStyle = 0x7f1101e9;
	public static final int Widget_Leanback_GuidanceIconStyle = 0x7f1101ea;
	public static final int Widget_Leanback_GuidanceTitleStyle = 0x7f1101eb;
	public static final int Widget_Leanback_GuidedActionItemCheckmarkStyle = 0x7f1101ec;
	public static final int Widget_Leanback_GuidedActionItemChevronStyle = 0x7f1101ed;
	public static final int Widget_Leanback_GuidedActionItemContainerStyle = 0x7f1101ee;
	public static final int Widget_Leanback_GuidedActionItemContentStyle = 0x7f1101ef;
	public static final int Widget_Leanback_GuidedActionItemDescriptionStyle = 0x7f1101f0;
	public static final int Widget_Leanback_GuidedActionItemIconStyle = 0x7f1101f1;
	public static final int Widget_Leanback_GuidedActionItemTitleStyle = 0x7f1101f2;
	public static final int Widget_Leanback_GuidedActionsContainerStyle = 0x7f1101f3;
	public static final int Widget_Leanback_GuidedActionsListStyle = 0x7f1101f4;
	public static final int Widget_Leanback_GuidedActionsSelectorStyle = 0x7f1101f5;
	public static final int Widget_Leanback_GuidedButtonActionsListStyle = 0x7f1101f6;
	public static final int Widget_Leanback_GuidedSubActionsListStyle = 0x7f1101f7;
	public static final int Widget_Leanback_Header = 0x7f1101f8;
	public static final int Widget_Leanback_Header_Section = 0x7f1101f9;
	public static final int Widget_Leanback_Headers = 0x7f1101fa;
	public static final int Widget_Leanback_Headers_VerticalGridView = 0x7f1101fb;
	public static final int Widget_Leanback_ImageCardView = 0x7f1101fc;
	/**
	 * In value, ImageCardViewStyle (0x7f110202) comes after the five ImageCardView_ child styles
	 * (0x7f1101fd to 0x7f110201), even though the name sort lists it before them.
	 */
	public static final int Widget_Leanback_ImageCardViewStyle = 0x7f110202;
	public static final int Widget_Leanback_ImageCardView_BadgeStyle = 0x7f1101fd;
	public static final int Widget_Leanback_ImageCardView_ContentStyle = 0x7f1101fe;
	public static final int Widget_Leanback_ImageCardView_ImageStyle = 0x7f1101ff;
	public static final int Widget_Leanback_ImageCardView_InfoAreaStyle = 0x7f110200;
	public static final int Widget_Leanback_ImageCardView_TitleStyle = 0x7f110201;
	public static final int Widget_Leanback_OnboardingDescriptionStyle = 0x7f110203;
	public static final int Widget_Leanback_OnboardingHeaderStyle = 0x7f110204;
	public static final int Widget_Leanback_OnboardingLogoStyle = 0x7f110205;
	public static final int Widget_Leanback_OnboardingMainIconStyle = 0x7f110206;
	public static final int Widget_Leanback_OnboardingNavigatorContainerStyle = 0x7f110207;
	public static final int Widget_Leanback_OnboardingPageIndicatorStyle = 0x7f110208;
	public static final int Widget_Leanback_OnboardingStartButtonStyle = 0x7f110209;
	public static final int Widget_Leanback_OnboardingStartButtonStyleBase = 0x7f11020a;
	public static final int Widget_Leanback_OnboardingTitleStyle = 0x7f11020b;
	public static final int Widget_Leanback_PickerStyle = 0x7f11020c;
	public static final int Widget_Leanback_PickerStyle_DatePickerStyle = 0x7f11020d;
	public static final int Widget_Leanback_PickerStyle_PinPickerStyle = 0x7f11020e;
	public static final int Widget_Leanback_PickerStyle_TimePickerStyle = 0x7f11020f;
	public static final int Widget_Leanback_PlaybackControlLabelStyle = 0x7f110210;
	public static final int Widget_Leanback_PlaybackControlsActionIconsStyle = 0x7f110211;
	public static final int Widget_Leanback_PlaybackControlsButtonStyle = 0x7f110212;
	public static final int Widget_Leanback_PlaybackControlsTimeStyle = 0x7f110213;
	public static final int Widget_Leanback_PlaybackMediaItemDetailsStyle = 0x7f110214;
	public static final int Widget_Leanback_PlaybackMediaItemDurationStyle = 0x7f110215;
	public static final int Widget_Leanback_PlaybackMediaItemNameStyle = 0x7f110216;
	public static final int Widget_Leanback_PlaybackMediaItemNumberStyle = 0x7f110217;
	public static final int Widget_Leanback_PlaybackMediaItemNumberViewFlipperStyle = 0x7f110218;
	public static final int Widget_Leanback_PlaybackMediaItemRowStyle = 0x7f110219;
	public static final int Widget_Leanback_PlaybackMediaItemSeparatorStyle = 0x7f11021a;
	public static final int Widget_Leanback_PlaybackMediaListHeaderStyle = 0x7f11021b;
	public static final int Widget_Leanback_PlaybackMediaListHeaderTitleStyle = 0x7f11021c;
	public static final int Widget_Leanback_PlaybackRow = 0x7f11021d;
	public static final int Widget_Leanback_Row = 0x7f11021e;
	public static final int Widget_Leanback_Row_Header = 0x7f11021f;
	/**
	 * HeaderDock is 0x7f110221, one above the Header_Description value on the next line. Adjacent
	 * lines here are not in ascending value order.
	 */
	public static final int Widget_Leanback_Row_HeaderDock = 0x7f110221;
	public static final int Widget_Leanback_Row_Header_Description = 0x7f110220;
	public static final int Widget_Leanback_Row_HorizontalGridView = 0x7f110222;
	public static final int Widget_Leanback_Row_HoverCardDescription = 0x7f110223;
	public static final int Widget_Leanback_Row_HoverCardTitle = 0x7f110224;
	public static final int Widget_Leanback_Rows = 0x7f110225;
	public static final int Widget_Leanback_Rows_VerticalGridView = 0x7f110226;
	public static final int Widget_Leanback_SearchOrbViewStyle = 0x7f110227;
	public static final int Widget_Leanback_Title = 0x7f110228;
	/**
	 * TitleView, at 0x7f11022b, follows Title_Icon and Title_Text in value, which take 0x7f110229
	 * and 0x7f11022a.
	 */
	public static final int Widget_Leanback_TitleView = 0x7f11022b;
	public static final int Widget_Leanback_Title_Icon = 0x7f110229;
	public static final int Widget_Leanback_Title_Text = 0x7f11022a;
	/**
	 * This is the highest value in the class, 0x7f11022d, and the only name with the Support
	 * prefix.
	 */
	public static final int Widget_Support_CoordinatorLayout = 0x7f11022d;

	static {
		// In decimal, 2131820876 equals 0x7f11014c. That is the one value missing between
		// Row_HoverCardTitle (0x7f11014b) and Title (0x7f11014d), so the text-appearance run stays
		// unbroken. Java requires a blank static final to be assigned exactly once, in a static
		// initializer like this one.
		TextAppearance_Leanback_SearchTextEdit = 2131820876;
	}
}
