/*
 * Integer identifiers kept as public static fields on an abstract class, so they are read straight
 * from the class without an instance, and grouped by name prefix into coupon dialog, general
 * dialog, full screen dialog and theme entries.
 */
package unnamed;

public abstract class AppThemeRes {
    /**
     * The fields are not final, so any code that assigns one changes the value every later reader
     * sees.
     */
    public static int CouponDialogActiveButton = 2132017672;
    public static int CouponDialogDottedView = 2132017673;
    public static int CouponDialogEdgeCut = 2132017674;
    public static int CouponDialogRootContainer = 2132017675;
    public static int CouponDialogSubtitle = 2132017676;
    public static int CouponDialogTimer = 2132017677;
    public static int CouponDialogTitle = 2132017678;
    /**
     * Suffixed entries such as DialogActiveButton_WithEditText and DialogTitle_Horizontal sit
     * right after the unsuffixed entry they share a prefix with.
     */
    public static int DialogActiveButton = 2132017720;
    public static int DialogActiveButton_WithEditText = 2132017721;
    public static int DialogButtonsContainer = 2132017722;
    public static int DialogCheckBox = 2132017723;
    public static int DialogCheckBoxCheckBoxText = 2132017724;
    public static int DialogEditText = 2132017725;
    public static int DialogIcon = 2132017726;
    public static int DialogPassiveButton = 2132017727;
    public static int DialogRootContainer = 2132017728;
    public static int DialogSeparator = 2132017729;
    public static int DialogSpinKitViewInButton = 2132017730;
    public static int DialogSubSubtitle = 2132017731;
    public static int DialogSubtitle = 2132017732;
    public static int DialogSubtitle_Horizontal = 2132017733;
    public static int DialogTextInputLayout = 2132017734;
    public static int DialogTitle = 2132017735;
    public static int DialogTitle_Horizontal = 2132017736;
    public static int DialogVerticalButtonsContainer = 2132017737;
    public static int FullScreenDialogAdditionalInfoSubtitle = 2132017764;
    public static int FullScreenDialogAdditionalInfoTitle = 2132017765;
    public static int FullScreenDialogButtonsContainer = 2132017766;
    public static int FullScreenDialogRootContainer = 2132017767;
    public static int FullScreenDialogRootContainer_TransparentBG = 2132017768;
    public static int FullScreenDialogSubtitle = 2132017769;
    public static int FullScreenDialogTitle = 2132017770;
    /**
     * Theme_Dialog and Theme_DialogWide are the only theme entries, and their numbers lie outside
     * the ranges used by the dialog groups above.
     */
    public static int Theme_Dialog = 2132018648;
    public static int Theme_DialogWide = 2132018649;
}
