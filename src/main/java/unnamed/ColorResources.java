/*
 * Holds colour identifiers as public static int fields and has no methods. Four fields take their
 * values from R.color when the class is initialized: notificationIconColor, neutral_1,
 * marker_bet_down_text and marker_bet_up_text. Every other field is set from an integer literal
 * written here. No field is final, so any code can overwrite one, and every later read in the
 * process then sees the new value instead of the initial one.
 */
package unnamed;

/**
 * The class is abstract although it has no abstract members, so it cannot be instantiated. Callers
 * only read its static fields through the class name.
 */
public abstract class ColorResources {
   /** The robot notifications' icon tint (the generated id: no first-commit value). */
   public static int notificationIconColor = R.color.notificationIconColor;

   /** The wins-in-row sheet's amount colour (the generated id: no first-commit value). */
   public static int neutral_1 = R.color.neutral_1;

   /**
    * From here on the values are literals instead of R.color reads. They stay as written in this
    * source unless code assigns to them at run time.
    */
   public static int actionButtonBackgroundDisabled=0x7F060028;

   public static int actionButtonBackgroundEnabled=0x7F060029;

   public static int actionButtonStrokeDisabled=0x7F06002B;

   public static int actionButtonStrokeEnabled=0x7F06002C;

   public static int action_button_background_selector=0x7F060030;

   public static int action_button_stroke_selector=0x7F060031;

   public static int activationImageHolderBackground=0x7F060038;

   public static int activationStatusTextEnabled=0x7F060043;

   public static int altSurface=0x7F06004C;

   public static int authorizationSpinKitViewColor=0x7F06005B;

   public static int background=0x7F06005C;

   public static int backgroundDark50=0x7F06005D;

   public static int backgroundDark95=0x7F06005E;

   public static int blackout85=0x7F060073;

   public static int bottomNavigationTextSelected=0x7F060076;

   public static int bottomNavigationTextUnselected=0x7F060077;

   public static int bottom_navigation_text_selector=0x7F060078;

   public static int buttonUpActiveColor=0x7F060083;

   public static int buttonUpDisabledColor=0x7F060084;

   public static int chartBetEndLine=0x7F060096;

   public static int chartDefaultMarkerBackground=0x7F060097;

   public static int chartDefaultMarkerText=0x7F060098;
   /** The bet chart marker's text on the bet-down and bet-up backgrounds (generated ids: no first-commit value). */
   public static int marker_bet_down_text = R.color.marker_bet_down_text;
   /**
    * Like marker_bet_down_text, this reads R.color once at class initialization. It is a separate
    * field from the literal chartMarkerBetUpText further down, so changing one leaves the other
    * unchanged.
    */
   public static int marker_bet_up_text = R.color.marker_bet_up_text;

   public static int chartGradientDown=0x7F060099;

   public static int chartGradientUp=0x7F06009A;

   public static int chartInnerBetPoint=0x7F06009B;

   public static int chartLeftPriceLine=0x7F06009C;

   public static int chartMarkerBetDownBackground=0x7F06009D;

   public static int chartMarkerBetDownText=0x7F06009E;

   public static int chartMarkerBetUpBackground=0x7F06009F;

   public static int chartMarkerBetUpText=0x7F0600A0;

   public static int chartPriceLineInnerPoint=0x7F0600A1;

   public static int chartPriceLineOuterPoint=0x7F0600A2;

   public static int chatDark=0x7F0600A3;

   public static int chatLight=0x7F0600A4;

   public static int chatWhite=0x7F0600A5;

   public static int cookieNetworkButtonColor=0x7F0600CE;

   public static int cookieNetworkContainerBackground=0x7F0600CF;

   public static int cookieNetworkMessageColor=0x7F0600D0;

   public static int error=0x7F06014E;

   /**
    * Each suffixed field such as error30 holds its own literal. Nothing here derives it from the
    * unsuffixed field, so editing error does not update error30.
    */
   public static int error30=0x7F06014F;

   public static int facebook=0x7F060153;

   public static int golden=0x7F06015F;

   public static int green=0x7F060161;

   public static int ic_launcher_background=0x7F060171;

   public static int layoutCookieBackground=0x7F0601A0;

   public static int loginButtonBackgroundTint=0x7F0601A3;

   public static int loginSlider=0x7F0601A5;

   public static int mainChartLine=0x7F060348;

   public static int notActivatedBadgeBackground=0x7F060422;

   /**
    * The same independence applies to primary, primary30, primary40 and primary50, and to the
    * secondary and white groups below. Each value has to be kept in step by hand.
    */
   public static int primary=0x7F06043E;

   public static int primary30=0x7F06043F;

   public static int primary40=0x7F060440;

   public static int primary50=0x7F060441;

   public static int profileInfoEntryBackground=0x7F06044B;

   public static int profileInfoEntrySeparatorBackground=0x7F06044D;

   public static int profileRootContainerBackground=0x7F060450;

   public static int profitLimitBottomSheetProgressBarGradientEnd=0x7F060451;

   public static int profitLimitBottomSheetProgressBarGradientStart=0x7F060452;

   public static int ratingUserRowBackground=0x7F060458;

   public static int red=0x7F06045A;

   public static int registerButtonBackgroundTint=0x7F06045B;

   public static int registrationSlider=0x7F060465;

   public static int robotCurrentInvestmentShowButtonTint=0x7F06047D;

   public static int robotTradingSignalDescription=0x7F060490;

   public static int secondary=0x7F06049A;

   public static int secondary30=0x7F06049B;

   public static int secondary40=0x7F06049C;

   public static int secondary50=0x7F06049D;

   public static int selectedDots=0x7F0604A3;

   public static int surface=0x7F0604B6;

   public static int surface10=0x7F0604B7;

   public static int textDisabled=0x7F0604C9;

   public static int textEnabled=0x7F0604CA;

   public static int text_color_selector=0x7F0604D6;

   public static int transparent=0x7F0604DF;

   public static int tutorialSelectedDotsColor=0x7F0604E2;

   public static int white=0x7F0604EF;

   public static int white10=0x7F0604F0;

   public static int white25=0x7F0604F1;

   public static int white30=0x7F0604F2;

   public static int white5=0x7F0604F3;

   /**
    * No static initializer block follows. The field initializers, run in source order, are the
    * only code that runs when the class is initialized.
    */
   public static int yellow=0x7F0604FA;
}
