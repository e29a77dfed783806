package unnamed;

public abstract class R {

    public static int ActivateActionButton = 2132017167;

    public static int AltCustomRadioButton = 2132017212;

    public static int AppTheme_AppBarOverlay = 2132017225;

    public static int BlockingView = 2132017573;

    public static int Body = 2132017574;

    public static int Body_Bold = 2132017575;

    public static int Body_Bold_Grey = 2132017576;

    public static int Body_Bold_OneLine = 2132017577;

    public static int Body_Bold_Primary = 2132017578;

    public static int Body_Medium = 2132017579;

    public static int Body_Medium_OneLine = 2132017580;

    public static int Body_Regular = 2132017581;

    public static int Body_Regular_Grey = 2132017582;

    public static int BoldEditText = 2132017583;

    public static int ButtonWithIcon = 2132017617;

    public static int Caption1 = 2132017624;

    public static int Caption1_Regular = 2132017625;

    public static int Caption1_Regular_Grey = 2132017626;

    public static int Caption2 = 2132017627;

    public static int Caption2_Bold = 2132017628;

    public static int Caption2_Medium = 2132017629;

    public static int Caption2_Medium_Grey = 2132017630;

    public static int Caption2_Medium_OneLine = 2132017631;

    public static int Caption2_Medium_White = 2132017632;

    public static int Caption2_Regular = 2132017633;

    public static int Caption2_Regular_Grey = 2132017634;

    public static int Caption3 = 2132017635;

    public static int Caption3_Medium = 2132017636;

    public static int Caption4 = 2132017637;

    public static int Caption4_Bold = 2132017638;

    public static int Caption4_Medium = 2132017639;

    public static int CenteredToolbar = 2132017643;

    public static int CommonHorizontalProgressBar = 2132017665;

    public static int CommonSpinKitView = 2132017666;

    public static int CommonSpinKitView_InButton = 2132017667;

    public static int CommonTextAppearance = 2132017668;

    public static int CookieNetworkContainerStyle = 2132017669;

    public static int CookieNetworkMessage = 2132017670;

    public static int CookieNetworkTitle = 2132017671;

    public static int CustomActionButton = 2132017682;

    public static int CustomActionButton_Large = 2132017683;

    public static int CustomActionButton_Large_Grey = 2132017685;

    public static int CustomActionButton_Small = 2132017687;

    public static int CustomActionButton_Small_Grey = 2132017688;

    public static int CustomBottomSheetDialogTheme = 2132017689;

    public static int CustomBottomSheetStyle = 2132017690;

    public static int CustomCheckBox = 2132017691;

    public static int CustomDotsIndicator = 2132017692;

    public static int CustomEditText = 2132017693;

    public static int CustomEditText_Email = 2132017694;

    public static int CustomEditText_Password = 2132017695;

    public static int CustomImageShape = 2132017696;

    public static int CustomImageView = 2132017697;

    public static int CustomInnerSeparatorView = 2132017698;

    public static int CustomOutlinedButton = 2132017699;

    public static int CustomRadioButton = 2132017700;

    public static int CustomRecyclerView = 2132017701;

    public static int CustomSeparatorView = 2132017702;

    public static int CustomSnackbar = 2132017703;

    public static int CustomSnackbarTextButton = 2132017704;

    public static int CustomSubhead = 2132017705;

    public static int CustomSubhead_Bold = 2132017706;

    public static int CustomSubhead_Bold_OneLine = 2132017707;

    public static int CustomSubhead_Medium = 2132017708;

    public static int CustomSubhead_Medium_Grey = 2132017709;

    public static int CustomSubhead_Medium_OneLine = 2132017710;

    public static int CustomSubhead_Regular = 2132017711;

    public static int CustomSubhead_Regular_Grey = 2132017712;

    public static int CustomSubhead_Regular_OneLine = 2132017713;

    public static int CustomTextButton = 2132017714;

    public static int CustomTextInputLayout = 2132017715;

    public static int CustomTextInputLayout_Email = 2132017716;

    public static int CustomTextInputLayout_Password = 2132017717;

    public static int CustomTextInputLayout_Robot = 2132017718;

    public static int CustomViewPager = 2132017719;

    public static int ErrorLabel = 2132017747;

    public static int ErrorLabelText = 2132017748;

    public static int FragmentPartContainer = 2132017761;

    public static int H1 = 2132017775;

    public static int H1_Bold = 2132017776;

    public static int H1_Bold_OneLine = 2132017777;

    public static int H2 = 2132017778;

    public static int H2_Bold = 2132017779;

    public static int H2_Bold_OneLine = 2132017780;

    public static int H3 = 2132017781;

    public static int H3_Bold = 2132017782;

    public static int H3_Medium = 2132017783;

    public static int H4 = 2132017784;

    public static int H4_Bold = 2132017785;

    public static int H4_Bold_OneLine = 2132017786;

    public static int H4_Medium = 2132017787;

    public static int H4_Regular = 2132017788;

    public static int HexagonProgressBoldImage = 2132017789;

    public static int HexagonProgressBoldImageSmall = 2132017790;

    public static int InputFieldEditTextHint = 2132017804;

    public static int LayoutCookieMessage = 2132017826;

    public static int LayoutCookieRootContainer = 2132017827;

    public static int LayoutCookieTextViewsContainer = 2132017828;

    public static int LayoutCookieTitle = 2132017829;

    public static int LockLayoutRootContainer = 2132017831;

    public static int LockLayoutSpinKitView = 2132017832;

    public static int MaterialCardButton = 2132017863;

    public static int MaterialCardView = 2132017864;

    public static int MaterialCardView_Outline = 2132017865;

    public static int MaterialSwitch = 2132017866;

    public static int MaterialSwitchTheme = 2132017867;

    public static int RobotSelectionActivateActionButton = 2132018088;

    public static int RootContainer = 2132018118;

    public static int TextCurrencyInBtn = 2132018426;

    public static int TextOnOpenTitle = 2132018427;

    public static int TitleWithSwitchDescription = 2132018653;

    public static int TitleWithSwitchMaterialSwitch = 2132018654;

    public static int TitleWithSwitchRootContainer = 2132018655;

    public static int TitleWithSwitchTitle = 2132018656;

}
