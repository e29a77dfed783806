/*
 * Holds int ID values under attribute names, one public static field each, so other code can refer
 * to an ID by name instead of by number. The values rise in the same order as the names sorted by
 * character code, but they are not contiguous, so no ID can be worked out from its neighbour. The
 * fields are not final, so they are not compile-time constants: they cannot serve as switch case
 * labels, and any code can reassign them at run time. The class is abstract and declares no
 * methods; it offers nothing but these static fields.
 */
package unnamed;

public abstract class AttrIds {

    /**
     * actionBarDivider at 0x7f040005 is the lowest value in the class, and the values climb from
     * it one step at a time up to actionProviderClass at 0x7f040026.
     */
    public static int actionBarDivider = 0x7f040005;

    public static int actionBarItemBackground = 0x7f040006;

    public static int actionBarPopupTheme = 0x7f040007;

    public static int actionBarSize = 0x7f040008;

    public static int actionBarSplitStyle = 0x7f040009;

    public static int actionBarStyle = 0x7f04000a;

    public static int actionBarTabBarStyle = 0x7f04000b;

    public static int actionBarTabStyle = 0x7f04000c;

    public static int actionBarTabTextStyle = 0x7f04000d;

    public static int actionBarTheme = 0x7f04000e;

    public static int actionBarWidgetTheme = 0x7f04000f;

    public static int actionButtonStyle = 0x7f040010;

    public static int actionDropDownStyle = 0x7f040011;

    public static int actionLayout = 0x7f040012;

    public static int actionMenuTextAppearance = 0x7f040013;

    public static int actionMenuTextColor = 0x7f040014;

    public static int actionModeBackground = 0x7f040015;

    public static int actionModeCloseButtonStyle = 0x7f040016;

    public static int actionModeCloseContentDescription = 0x7f040017;

    public static int actionModeCloseDrawable = 0x7f040018;

    public static int actionModeCopyDrawable = 0x7f040019;

    public static int actionModeCutDrawable = 0x7f04001a;

    public static int actionModeFindDrawable = 0x7f04001b;

    public static int actionModePasteDrawable = 0x7f04001c;

    public static int actionModePopupWindowStyle = 0x7f04001d;

    public static int actionModeSelectAllDrawable = 0x7f04001e;

    public static int actionModeShareDrawable = 0x7f04001f;

    public static int actionModeSplitBackground = 0x7f040020;

    public static int actionModeStyle = 0x7f040021;

    public static int actionModeTheme = 0x7f040022;

    public static int actionModeWebSearchDrawable = 0x7f040023;

    public static int actionOverflowButtonStyle = 0x7f040024;

    public static int actionOverflowMenuStyle = 0x7f040025;

    public static int actionProviderClass = 0x7f040026;

    /**
     * This value is four above actionProviderClass (0x7f040026), so 0x7f040027 through 0x7f040029
     * have no name here; code that walks a range of these IDs must not assume that every value in
     * it is present.
     */
    public static int actionViewClass = 0x7f04002a;

    public static int activityChooserViewStyle = 0x7f04002b;

    /**
     * 0x7f04002c is skipped between activityChooserViewStyle at 0x7f04002b and this field at
     * 0x7f04002d.
     */
    public static int alertDialogButtonGroupStyle = 0x7f04002d;

    public static int alertDialogCenterButtons = 0x7f04002e;

    public static int alertDialogStyle = 0x7f04002f;

    public static int alertDialogTheme = 0x7f040030;

    public static int allowStacking = 0x7f040032;

    public static int alphabeticModifiers = 0x7f040034;

    /**
     * Ten values, 0x7f040035 through 0x7f04003e, lie unnamed between alphabeticModifiers at
     * 0x7f040034 and this field at 0x7f04003f.
     */
    public static int arrowHeadLength = 0x7f04003f;

    public static int arrowShaftLength = 0x7f040040;

    public static int autoCompleteTextViewStyle = 0x7f040043;

    public static int autoSizeMaxTextSize = 0x7f040045;

    public static int autoSizeMinTextSize = 0x7f040046;

    public static int autoSizePresetSizes = 0x7f040047;

    public static int autoSizeStepGranularity = 0x7f040048;

    public static int autoSizeTextType = 0x7f040049;

    public static int background = 0x7f04004b;

    public static int backgroundSplit = 0x7f040052;

    public static int backgroundStacked = 0x7f040053;

    public static int backgroundTint = 0x7f040054;

    public static int backgroundTintMode = 0x7f040055;

    /**
     * barLength sits 16 above backgroundTintMode: 0x7f040065 minus 0x7f040055 is 0x10, so fifteen
     * values between them carry no name.
     */
    public static int barLength = 0x7f040065;

    public static int borderlessButtonStyle = 0x7f040079;

    public static int buttonBarButtonStyle = 0x7f04008c;

    public static int buttonBarNegativeButtonStyle = 0x7f04008d;

    public static int buttonBarNeutralButtonStyle = 0x7f04008e;

    public static int buttonBarPositiveButtonStyle = 0x7f04008f;

    public static int buttonBarStyle = 0x7f040090;

    public static int buttonCompat = 0x7f040091;

    public static int buttonGravity = 0x7f040092;

    public static int buttonIconDimen = 0x7f040094;

    public static int buttonPanelSideLayout = 0x7f040097;

    public static int buttonStyle = 0x7f040099;

    public static int buttonStyleSmall = 0x7f04009a;

    public static int buttonTint = 0x7f04009b;

    public static int buttonTintMode = 0x7f04009c;

    /**
     * checkMarkCompat at 0x7f0400b4 comes before checkboxStyle at 0x7f0400b7 because the order
     * follows character codes, and uppercase M sorts before lowercase b. To keep the values
     * rising, a new field has to fit between the neighbours that this ordering gives it.
     */
    public static int checkMarkCompat = 0x7f0400b4;

    public static int checkMarkTint = 0x7f0400b5;

    public static int checkMarkTintMode = 0x7f0400b6;

    public static int checkboxStyle = 0x7f0400b7;

    public static int checkedTextViewStyle = 0x7f0400c2;

    /**
     * closeIcon at 0x7f0400e6 is 36 above checkedTextViewStyle at 0x7f0400c2, so thirty-five
     * values between them are unnamed.
     */
    public static int closeIcon = 0x7f0400e6;

    public static int closeItemLayout = 0x7f0400ed;

    public static int collapseContentDescription = 0x7f0400ee;

    public static int collapseIcon = 0x7f0400ef;

    /**
     * color at 0x7f0400fa starts a run through colorError at 0x7f040102, broken only at
     * 0x7f0400fe, which falls between colorButtonNormal and colorControlActivated.
     */
    public static int color = 0x7f0400fa;

    public static int colorAccent = 0x7f0400fb;

    public static int colorBackgroundFloating = 0x7f0400fc;

    public static int colorButtonNormal = 0x7f0400fd;

    public static int colorControlActivated = 0x7f0400ff;

    public static int colorControlHighlight = 0x7f040100;

    public static int colorControlNormal = 0x7f040101;

    public static int colorError = 0x7f040102;

    /**
     * colorPrimary at 0x7f04011b is 25 past colorError at 0x7f040102, and colorPrimaryDark at
     * 0x7f04011d skips 0x7f04011c.
     */
    public static int colorPrimary = 0x7f04011b;

    public static int colorPrimaryDark = 0x7f04011d;

    public static int colorSwitchThumbNormal = 0x7f040133;

    public static int commitIcon = 0x7f040138;

    public static int contentDescription = 0x7f040142;

    /**
     * The six contentInset fields, from contentInsetEnd to contentInsetStartWithNavigation, take
     * the consecutive values 0x7f040143 through 0x7f040148.
     */
    public static int contentInsetEnd = 0x7f040143;

    public static int contentInsetEndWithActions = 0x7f040144;

    public static int contentInsetLeft = 0x7f040145;

    public static int contentInsetRight = 0x7f040146;

    public static int contentInsetStart = 0x7f040147;

    public static int contentInsetStartWithNavigation = 0x7f040148;

    public static int controlBackground = 0x7f040153;

    /**
     * 0x7f040173 is exactly 32 above controlBackground at 0x7f040153.
     */
    public static int customNavigationLayout = 0x7f040173;

    public static int defaultQueryHint = 0x7f040181;

    public static int dialogCornerRadius = 0x7f040187;

    public static int dialogPreferredPadding = 0x7f040188;

    public static int dialogTheme = 0x7f040189;

    public static int displayOptions = 0x7f04018a;

    public static int divider = 0x7f04018b;

    public static int dividerHorizontal = 0x7f04018d;

    public static int dividerPadding = 0x7f040190;

    public static int dividerVertical = 0x7f040192;

    /**
     * The drawable fields from drawableBottomCompat to drawableTopCompat fill 0x7f0401a1 through
     * 0x7f0401a9 without gaps, and drawerArrowStyle continues the run at 0x7f0401aa.
     */
    public static int drawableBottomCompat = 0x7f0401a1;

    public static int drawableEndCompat = 0x7f0401a2;

    public static int drawableLeftCompat = 0x7f0401a3;

    public static int drawableRightCompat = 0x7f0401a4;

    public static int drawableSize = 0x7f0401a5;

    public static int drawableStartCompat = 0x7f0401a6;

    public static int drawableTint = 0x7f0401a7;

    public static int drawableTintMode = 0x7f0401a8;

    public static int drawableTopCompat = 0x7f0401a9;

    public static int drawerArrowStyle = 0x7f0401aa;

    /**
     * dropDownListViewStyle at 0x7f0401ad comes before dropdownListPreferredItemHeight at
     * 0x7f0401ae because uppercase D sorts before lowercase d.
     */
    public static int dropDownListViewStyle = 0x7f0401ad;

    public static int dropdownListPreferredItemHeight = 0x7f0401ae;

    public static int editTextBackground = 0x7f0401b1;

    public static int editTextColor = 0x7f0401b2;

    public static int editTextStyle = 0x7f0401b3;

    public static int elevation = 0x7f0401b4;

    public static int emojiCompatEnabled = 0x7f0401b8;

    public static int expandActivityOverflowButtonDrawable = 0x7f0401cf;

    public static int firstBaselineToTopHeight = 0x7f0401f1;

    /**
     * fontFamily at 0x7f040215 is 36 above firstBaselineToTopHeight at 0x7f0401f1.
     */
    public static int fontFamily = 0x7f040215;

    public static int fontVariationSettings = 0x7f04021e;

    public static int gapBetweenBars = 0x7f040227;

    public static int goIcon = 0x7f040229;

    public static int height = 0x7f04022e;

    public static int hideOnContentScroll = 0x7f040237;

    public static int homeAsUpIndicator = 0x7f04023f;

    public static int homeLayout = 0x7f040240;

    public static int icon = 0x7f040247;

    public static int iconTint = 0x7f04024d;

    public static int iconTintMode = 0x7f04024e;

    public static int iconifiedByDefault = 0x7f04024f;

    public static int imageButtonStyle = 0x7f040254;

    public static int indeterminateProgressStyle = 0x7f04025b;

    public static int initialActivityCount = 0x7f040262;

    public static int isLightTheme = 0x7f040265;

    public static int itemPadding = 0x7f040273;

    public static int lastBaselineToBottomHeight = 0x7f04028d;

    public static int layout = 0x7f04028f;

    /**
     * lineHeight at 0x7f0402dc is 77 above layout at 0x7f04028f, the widest step between
     * neighbouring fields in this class.
     */
    public static int lineHeight = 0x7f0402dc;

    /**
     * Sixteen fields, from listChoiceBackgroundIndicator to logo, hold the consecutive values
     * 0x7f0402df through 0x7f0402ee.
     */
    public static int listChoiceBackgroundIndicator = 0x7f0402df;

    public static int listChoiceIndicatorMultipleAnimated = 0x7f0402e0;

    public static int listChoiceIndicatorSingleAnimated = 0x7f0402e1;

    public static int listDividerAlertDialog = 0x7f0402e2;

    public static int listItemLayout = 0x7f0402e3;

    public static int listLayout = 0x7f0402e4;

    public static int listMenuViewStyle = 0x7f0402e5;

    public static int listPopupWindowStyle = 0x7f0402e6;

    public static int listPreferredItemHeight = 0x7f0402e7;

    public static int listPreferredItemHeightLarge = 0x7f0402e8;

    public static int listPreferredItemHeightSmall = 0x7f0402e9;

    public static int listPreferredItemPaddingEnd = 0x7f0402ea;

    public static int listPreferredItemPaddingLeft = 0x7f0402eb;

    public static int listPreferredItemPaddingRight = 0x7f0402ec;

    public static int listPreferredItemPaddingStart = 0x7f0402ed;

    public static int logo = 0x7f0402ee;

    public static int logoDescription = 0x7f0402f0;

    /**
     * maxButtonHeight at 0x7f040339 is 73 above logoDescription at 0x7f0402f0, and logoDescription
     * itself skips 0x7f0402ef after logo.
     */
    public static int maxButtonHeight = 0x7f040339;

    public static int measureWithLargestChild = 0x7f040340;

    public static int menu = 0x7f040341;

    /**
     * multiChoiceItemLayout at 0x7f04037e is 61 above menu at 0x7f040341.
     */
    public static int multiChoiceItemLayout = 0x7f04037e;

    public static int navigationContentDescription = 0x7f04037f;

    public static int navigationIcon = 0x7f040380;

    public static int navigationMode = 0x7f040382;

    public static int numericModifiers = 0x7f04038a;

    public static int overlapAnchor = 0x7f040393;

    public static int paddingBottomNoButtons = 0x7f040396;

    public static int paddingEnd = 0x7f040398;

    public static int paddingStart = 0x7f04039b;

    public static int paddingTopNoTitle = 0x7f04039c;

    public static int panelBackground = 0x7f04039e;

    public static int panelMenuListTheme = 0x7f04039f;

    public static int panelMenuListWidth = 0x7f0403a0;

    public static int popupMenuStyle = 0x7f0403b7;

    public static int popupTheme = 0x7f0403b8;

    public static int popupWindowStyle = 0x7f0403b9;

    public static int preserveIconSpacing = 0x7f0403bf;

    public static int progressBarPadding = 0x7f0403c1;

    public static int progressBarStyle = 0x7f0403c2;

    public static int queryBackground = 0x7f0403c7;

    public static int queryHint = 0x7f0403c8;

    public static int radioButtonStyle = 0x7f0403ca;

    public static int ratingBarStyle = 0x7f0403cc;

    public static int ratingBarStyleIndicator = 0x7f0403cd;

    public static int ratingBarStyleSmall = 0x7f0403ce;

    public static int searchHintIcon = 0x7f0403e8;

    public static int searchIcon = 0x7f0403e9;

    public static int searchViewStyle = 0x7f0403ec;

    public static int seekBarStyle = 0x7f0403f2;

    public static int selectableItemBackground = 0x7f0403f3;

    public static int selectableItemBackgroundBorderless = 0x7f0403f4;

    /**
     * showAsAction at 0x7f04041d is 41 past selectableItemBackgroundBorderless at 0x7f0403f4, and
     * showDividers then skips 0x7f04041e.
     */
    public static int showAsAction = 0x7f04041d;

    public static int showDividers = 0x7f04041f;

    public static int showText = 0x7f040424;

    public static int showTitle = 0x7f040425;

    public static int singleChoiceItemLayout = 0x7f04042d;

    public static int spinBars = 0x7f040437;

    public static int spinnerDropDownItemStyle = 0x7f040438;

    public static int spinnerStyle = 0x7f040439;

    public static int splitTrack = 0x7f04043b;

    public static int srcCompat = 0x7f040441;

    /**
     * state_above_anchor is the only name here with underscores, yet it still falls between
     * srcCompat and subMenuArrow by character code, since t lies between r and u.
     */
    public static int state_above_anchor = 0x7f04044b;

    public static int subMenuArrow = 0x7f04045a;

    public static int submitBackground = 0x7f04045f;

    public static int subtitle = 0x7f040461;

    public static int subtitleTextAppearance = 0x7f040463;

    public static int subtitleTextColor = 0x7f040464;

    public static int subtitleTextStyle = 0x7f040465;

    public static int suggestionRowLayout = 0x7f040469;

    public static int switchMinWidth = 0x7f04046b;

    public static int switchPadding = 0x7f04046c;

    public static int switchStyle = 0x7f04046d;

    public static int switchTextAppearance = 0x7f04046e;

    /**
     * textAllCaps at 0x7f040490 is 34 above switchTextAppearance at 0x7f04046e.
     */
    public static int textAllCaps = 0x7f040490;

    public static int textAppearanceLargePopupMenu = 0x7f0404a7;

    public static int textAppearanceListItem = 0x7f0404a9;

    public static int textAppearanceListItemSecondary = 0x7f0404aa;

    public static int textAppearanceListItemSmall = 0x7f0404ab;

    public static int textAppearancePopupMenuHeader = 0x7f0404ad;

    public static int textAppearanceSearchResultSubtitle = 0x7f0404ae;

    public static int textAppearanceSearchResultTitle = 0x7f0404af;

    public static int textAppearanceSmallPopupMenu = 0x7f0404b0;

    public static int textColorAlertDialogListItem = 0x7f0404bb;

    public static int textColorSearchUrl = 0x7f0404bc;

    public static int textLocale = 0x7f0404c7;

    public static int theme = 0x7f0404d1;

    public static int thickness = 0x7f0404d2;

    public static int thumbTextPadding = 0x7f0404db;

    public static int thumbTint = 0x7f0404dc;

    public static int thumbTintMode = 0x7f0404dd;

    public static int tickMark = 0x7f0404e1;

    public static int tickMarkTint = 0x7f0404e2;

    public static int tickMarkTintMode = 0x7f0404e3;

    public static int tint = 0x7f0404e7;

    public static int tintMode = 0x7f0404e8;

    /**
     * title at 0x7f0404ea is followed by titleMargin at 0x7f0404ee, after which titleMarginBottom
     * through titleMargins fill 0x7f0404ef to 0x7f0404f3 without gaps.
     */
    public static int title = 0x7f0404ea;

    public static int titleMargin = 0x7f0404ee;

    public static int titleMarginBottom = 0x7f0404ef;

    public static int titleMarginEnd = 0x7f0404f0;

    public static int titleMarginStart = 0x7f0404f1;

    public static int titleMarginTop = 0x7f0404f2;

    public static int titleMargins = 0x7f0404f3;

    public static int titleTextAppearance = 0x7f0404f5;

    public static int titleTextColor = 0x7f0404f6;

    public static int titleTextStyle = 0x7f0404f8;

    public static int toolbarNavigationButtonStyle = 0x7f0404fd;

    public static int toolbarStyle = 0x7f0404fe;

    public static int tooltipForegroundColor = 0x7f040500;

    public static int tooltipFrameBackground = 0x7f040501;

    public static int tooltipText = 0x7f040503;

    public static int track = 0x7f040508;

    public static int trackTint = 0x7f040512;

    public static int trackTintMode = 0x7f040513;

    /**
     * viewInflaterClass at 0x7f04052c is 25 above trackTintMode at 0x7f040513.
     */
    public static int viewInflaterClass = 0x7f04052c;

    public static int voiceIcon = 0x7f040532;

    /**
     * The ten window fields, from windowActionBar to windowNoTitle, fill the consecutive values
     * 0x7f04053a through 0x7f040543, which ends at the highest value in the class.
     */
    public static int windowActionBar = 0x7f04053a;

    public static int windowActionBarOverlay = 0x7f04053b;

    public static int windowActionModeOverlay = 0x7f04053c;

    public static int windowFixedHeightMajor = 0x7f04053d;

    public static int windowFixedHeightMinor = 0x7f04053e;

    public static int windowFixedWidthMajor = 0x7f04053f;

    public static int windowFixedWidthMinor = 0x7f040540;

    public static int windowMinWidthMajor = 0x7f040541;

    public static int windowMinWidthMinor = 0x7f040542;

    public static int windowNoTitle = 0x7f040543;
}
