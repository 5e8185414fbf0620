/*
 * Holds the integer IDs of the app's styles and themes, one public static final int per name, so
 * Java code can hand a style to theme, dialog and view APIs as a number instead of a string.
 * Nothing here runs: there are no methods besides a private constructor, no mutable state and no
 * call order to keep. Values lie between 2131951616 and 2131952832, mostly climbing by one per
 * line. In several groups, though, line order and numeric order part ways, so no ID may be derived
 * from another by adding an offset.
 */
package com.ralleria.customer;

/**
 * Final with a private constructor, so it can be neither subclassed nor instantiated and serves
 * only as a namespace of constants. Each field is a compile-time constant, and javac copies its
 * value into every class that reads it. A changed number therefore reaches callers only after they
 * are recompiled too. The same property lets these names serve as case labels in a switch over a
 * style ID, which an ordinary static field could not.
 */
public final class R$style {
    /**
     * Lowest value in the class, 2131951616. The highest, zopim_toolbar, is 2131952832, which is
     * 1216 above it.
     */
    public static final int ActivityTranslucent = 2131951616;
    /**
     * Address, AddressEditor, AddressRadio and AddressTitle take 2131951617 to 2131951620 in line
     * order. The shared prefix means nothing at run time: each is a separate style, and passing
     * one where another was meant restyles the view silently rather than failing.
     */
    public static final int Address = 2131951617;
    public static final int AddressEditor = 2131951618;
    public static final int AddressRadio = 2131951619;
    public static final int AddressTitle = 2131951620;
    /**
     * AdyenCheckout is 2131951621, and the names built on it run without a break to
     * AdyenCheckout_Translucent at 2131951678: 58 lines, 58 consecutive values.
     */
    public static final int AdyenCheckout = 2131951621;
    /**
     * A field name allows only underscores as separators, so AdyenCheckout_AfterPay_CityInput is
     * one flat identifier. Whatever parent relation exists between styles is kept in the style
     * resources, not in this class, which holds no links between its fields.
     */
    public static final int AdyenCheckout_AfterPay = 2131951622;
    /**
     * AdyenCheckout_AfterPay is 2131951622, and the fourteen entries sharing its prefix follow at
     * +1 each, from CityInput at 2131951623 to TabContent at 2131951636 (1636 minus 1623 is 13,
     * plus the first gives 14).
     */
    public static final int AdyenCheckout_AfterPay_CityInput = 2131951623;
    public static final int AdyenCheckout_AfterPay_CountryInput = 2131951624;
    public static final int AdyenCheckout_AfterPay_DateOfBirthInput = 2131951625;
    public static final int AdyenCheckout_AfterPay_EmailAddressInput = 2131951626;
    public static final int AdyenCheckout_AfterPay_FirstNameInput = 2131951627;
    public static final int AdyenCheckout_AfterPay_HR = 2131951628;
    public static final int AdyenCheckout_AfterPay_HouseNumberInput = 2131951629;
    public static final int AdyenCheckout_AfterPay_LastNameInput = 2131951630;
    public static final int AdyenCheckout_AfterPay_PhoneNumberInput = 2131951631;
    public static final int AdyenCheckout_AfterPay_PostalCodeInput = 2131951632;
    public static final int AdyenCheckout_AfterPay_SectionDetail = 2131951633;
    public static final int AdyenCheckout_AfterPay_SectionTitle = 2131951634;
    public static final int AdyenCheckout_AfterPay_StreetInput = 2131951635;
    public static final int AdyenCheckout_AfterPay_TabContent = 2131951636;
    /**
     * The four bottom-sheet names take 2131951637 to 2131951640. A theme ID and a widget-style ID
     * are both plain ints here, so the compiler cannot stop a theme being passed where a view
     * style is expected.
     */
    public static final int AdyenCheckout_BaseBottomSheetDialog = 2131951637;
    public static final int AdyenCheckout_BottomSheet = 2131951638;
    public static final int AdyenCheckout_BottomSheetDialogTheme = 2131951639;
    public static final int AdyenCheckout_BottomSheetIndicator = 2131951640;
    public static final int AdyenCheckout_Button_Colored = 2131951641;
    /**
     * AdyenCheckout_Card is 2131951642, and its seven child-named fields follow in line order,
     * BrandListLogo at 2131951643 through StorePaymentSwitch at 2131951649.
     */
    public static final int AdyenCheckout_Card = 2131951642;
    public static final int AdyenCheckout_Card_BrandListLogo = 2131951643;
    public static final int AdyenCheckout_Card_BrandRecognitionLogo = 2131951644;
    public static final int AdyenCheckout_Card_CardNumberInput = 2131951645;
    public static final int AdyenCheckout_Card_ExpiryDateInput = 2131951646;
    public static final int AdyenCheckout_Card_HolderNameInput = 2131951647;
    public static final int AdyenCheckout_Card_SecurityCodeInput = 2131951648;
    public static final int AdyenCheckout_Card_StorePaymentSwitch = 2131951649;
    /**
     * CheckBox at 2131951650 and CheckBoxTheme at 2131951651 differ by one. Using the wrong one
     * compiles and runs, only with different styling, so check the exact name when editing
     * callers.
     */
    public static final int AdyenCheckout_CheckBox = 2131951650;
    public static final int AdyenCheckout_CheckBoxTheme = 2131951651;
    public static final int AdyenCheckout_HintTextStyle = 2131951652;
    public static final int AdyenCheckout_HyperTextView = 2131951653;
    public static final int AdyenCheckout_Image = 2131951654;
    public static final int AdyenCheckout_Image_CardLogo = 2131951655;
    public static final int AdyenCheckout_Image_Logo = 2131951656;
    public static final int AdyenCheckout_Image_Logo_Large = 2131951657;
    public static final int AdyenCheckout_ListItemText = 2131951658;
    /**
     * MBWay and its two input styles occupy 2131951659 to 2131951661, directly after ListItemText.
     */
    public static final int AdyenCheckout_MBWay = 2131951659;
    public static final int AdyenCheckout_MBWay_EmailInput = 2131951660;
    public static final int AdyenCheckout_MBWay_MobileNumberInput = 2131951661;
    public static final int AdyenCheckout_PrimaryFlatButton = 2131951662;
    public static final int AdyenCheckout_RecyclerListItem = 2131951663;
    /**
     * The Sepa trio holds 2131951664 to 2131951666, in the same line-equals-number order as the
     * rest of the AdyenCheckout block.
     */
    public static final int AdyenCheckout_Sepa = 2131951664;
    public static final int AdyenCheckout_Sepa_AccountNumberInput = 2131951665;
    public static final int AdyenCheckout_Sepa_HolderNameInput = 2131951666;
    public static final int AdyenCheckout_SpinnerListItem = 2131951667;
    /**
     * Switch is 2131951668 and SwitchTheme 2131951669, the same style/theme pairing as CheckBox
     * and CheckBoxTheme above, with the same risk of mixing them up.
     */
    public static final int AdyenCheckout_Switch = 2131951668;
    public static final int AdyenCheckout_SwitchTheme = 2131951669;
    public static final int AdyenCheckout_TabLayout = 2131951670;
    /**
     * AdyenCheckout_TextAppearance at 2131951671 is not the same constant as the top-level
     * TextAppearance further down (2131952176) or Base_TextAppearance (2131951713). The prefix
     * before it is part of the name, and each is a distinct ID.
     */
    public static final int AdyenCheckout_TextAppearance = 2131951671;
    public static final int AdyenCheckout_TextAppearance_HeaderTitle = 2131951672;
    public static final int AdyenCheckout_TextAppearance_HeaderTitle_Card = 2131951673;
    public static final int AdyenCheckout_TextAppearance_Primary = 2131951674;
    public static final int AdyenCheckout_TextAppearance_Secondary = 2131951675;
    public static final int AdyenCheckout_TextInputEditText = 2131951676;
    public static final int AdyenCheckout_TextInputLayout = 2131951677;
    public static final int AdyenCheckout_Translucent = 2131951678;
    /**
     * First place where line order and numeric order differ: AlertDialogStyle is declared before
     * AlertDialog_AppCompat but holds 2131951681, while AlertDialog_AppCompat is 2131951679 and
     * its Light variant 2131951680. Never assume the next line holds the next ID.
     */
    public static final int AlertDialogStyle = 2131951681;
    public static final int AlertDialog_AppCompat = 2131951679;
    public static final int AlertDialog_AppCompat_Light = 2131951680;
    /**
     * AndroidThemeColorAccentYellow resumes the plain sequence at 2131951682, one above
     * AlertDialogStyle.
     */
    public static final int AndroidThemeColorAccentYellow = 2131951682;
    /**
     * The five Animation_ names run 2131951683 to 2131951687. Like every field here, they name a
     * style, whatever the name suggests.
     */
    public static final int Animation_AppCompat_Dialog = 2131951683;
    public static final int Animation_AppCompat_DropDownUp = 2131951684;
    public static final int Animation_AppCompat_Tooltip = 2131951685;
    public static final int Animation_Design_BottomSheetDialog = 2131951686;
    public static final int Animation_MaterialComponents_BottomSheetDialog = 2131951687;
    /**
     * AppBarHeight is 2131951688. Although its name reads like a dimension, it is declared in this
     * class and so is a style ID, not a size in pixels.
     */
    public static final int AppBarHeight = 2131951688;
    /**
     * The App-prefixed themes run from AppCashierTheme at 2131951689 to
     * AppTheme_actionMenuTextSize at 2131951699, consecutive in line order.
     */
    public static final int AppCashierTheme = 2131951689;
    public static final int AppSelectCardTheme = 2131951690;
    public static final int AppSuccessTheme = 2131951691;
    public static final int AppTheme = 2131951692;
    public static final int AppTheme_AppBarOverlay = 2131951693;
    public static final int AppTheme_Dark = 2131951694;
    public static final int AppTheme_NoActionBar = 2131951695;
    public static final int AppTheme_PopupOverlay = 2131951696;
    /**
     * AppTheme_Trans at 2131951697 and AppTheme_Trans_Bg at 2131951698 are separate styles, even
     * though one name extends the other.
     */
    public static final int AppTheme_Trans = 2131951697;
    public static final int AppTheme_Trans_Bg = 2131951698;
    public static final int AppTheme_actionMenuTextSize = 2131951699;
    /**
     * BackMerchant at 2131951700 sits alone between the App group and Base.
     */
    public static final int BackMerchant = 2131951700;
    /**
     * Base is 2131951701, and every name starting with Base, down to Base_Translucent at
     * 2131951936, follows without a break: 236 lines and 236 values.
     */
    public static final int Base = 2131951701;
    public static final int Base_AlertDialog_AppCompat = 2131951702;
    public static final int Base_AlertDialog_AppCompat_Light = 2131951703;
    public static final int Base_Animation_AppCompat_Dialog = 2131951704;
    public static final int Base_Animation_AppCompat_DropDownUp = 2131951705;
    public static final int Base_Animation_AppCompat_Tooltip = 2131951706;
    /**
     * Base_CardView at 2131951707 is not CardView at 2131951949; the Base_ prefix marks a
     * different constant.
     */
    public static final int Base_CardView = 2131951707;
    public static final int Base_DialogWindowTitle_AppCompat = 2131951708;
    public static final int Base_DialogWindowTitleBackground_AppCompat = 2131951709;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 2131951710;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 2131951711;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 2131951712;
    /**
     * Base_TextAppearance starts at 2131951713. Names below it add AppCompat, MaterialComponents,
     * ThreeDS2 or Widget segments and keep counting by one through
     * Base_TextAppearance_Widget_AppCompat_Toolbar_Title at 2131951774.
     */
    public static final int Base_TextAppearance = 2131951713;
    public static final int Base_TextAppearance_AppCompat = 2131951714;
    public static final int Base_TextAppearance_AppCompat_Body1 = 2131951715;
    public static final int Base_TextAppearance_AppCompat_Body2 = 2131951716;
    public static final int Base_TextAppearance_AppCompat_Button = 2131951717;
    public static final int Base_TextAppearance_AppCompat_Caption = 2131951718;
    public static final int Base_TextAppearance_AppCompat_Display1 = 2131951719;
    public static final int Base_TextAppearance_AppCompat_Display2 = 2131951720;
    public static final int Base_TextAppearance_AppCompat_Display3 = 2131951721;
    public static final int Base_TextAppearance_AppCompat_Display4 = 2131951722;
    public static final int Base_TextAppearance_AppCompat_Headline = 2131951723;
    public static final int Base_TextAppearance_AppCompat_Inverse = 2131951724;
    public static final int Base_TextAppearance_AppCompat_Large = 2131951725;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131951726;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131951727;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131951728;
    public static final int Base_TextAppearance_AppCompat_Medium = 2131951729;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131951730;
    public static final int Base_TextAppearance_AppCompat_Menu = 2131951731;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 2131951732;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131951733;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131951734;
    public static final int Base_TextAppearance_AppCompat_Small = 2131951735;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131951736;
    public static final int Base_TextAppearance_AppCompat_Subhead = 2131951737;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131951738;
    public static final int Base_TextAppearance_AppCompat_Title = 2131951739;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131951740;
    public static final int Base_TextAppearance_AppCompat_Tooltip = 2131951741;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131951742;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131951743;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131951744;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131951745;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131951746;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131951747;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131951748;
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 2131951749;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131951750;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2131951751;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131951752;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131951753;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131951754;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131951755;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131951756;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131951757;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131951758;
    public static final int Base_TextAppearance_MaterialComponents_Badge = 2131951759;
    public static final int Base_TextAppearance_MaterialComponents_Button = 2131951760;
    public static final int Base_TextAppearance_MaterialComponents_Headline6 = 2131951761;
    public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 2131951762;
    /**
     * The nine Base_TextAppearance_ThreeDS2 entries take 2131951763 to 2131951771. Their Inverse
     * variants each sit directly after their plain form: Large 2131951765 then Large_Inverse
     * 2131951766.
     */
    public static final int Base_TextAppearance_ThreeDS2 = 2131951763;
    public static final int Base_TextAppearance_ThreeDS2_Heading = 2131951764;
    public static final int Base_TextAppearance_ThreeDS2_Large = 2131951765;
    public static final int Base_TextAppearance_ThreeDS2_Large_Inverse = 2131951766;
    public static final int Base_TextAppearance_ThreeDS2_Medium = 2131951767;
    public static final int Base_TextAppearance_ThreeDS2_Medium_Inverse = 2131951768;
    public static final int Base_TextAppearance_ThreeDS2_Small = 2131951769;
    public static final int Base_TextAppearance_ThreeDS2_Small_Inverse = 2131951770;
    public static final int Base_TextAppearance_ThreeDS2_Widget = 2131951771;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131951772;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131951773;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131951774;
    /**
     * Base_Theme_AppCompat starts its family at 2131951775, and the Base_Theme_ names continue to
     * Base_Theme_MaterialComponents_Light_DialogWhenLarge at 2131951807.
     */
    public static final int Base_Theme_AppCompat = 2131951775;
    public static final int Base_Theme_AppCompat_CompactMenu = 2131951776;
    public static final int Base_Theme_AppCompat_Dialog = 2131951777;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 2131951778;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131951779;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131951780;
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131951781;
    public static final int Base_Theme_AppCompat_Light = 2131951782;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131951783;
    public static final int Base_Theme_AppCompat_Light_Dialog = 2131951784;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131951785;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131951786;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131951787;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131951788;
    public static final int Base_Theme_MaterialComponents = 2131951789;
    public static final int Base_Theme_MaterialComponents_Bridge = 2131951790;
    public static final int Base_Theme_MaterialComponents_CompactMenu = 2131951791;
    public static final int Base_Theme_MaterialComponents_Dialog = 2131951792;
    public static final int Base_Theme_MaterialComponents_Dialog_Alert = 2131951793;
    public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 2131951794;
    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 2131951795;
    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 2131951796;
    public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 2131951797;
    public static final int Base_Theme_MaterialComponents_Light = 2131951798;
    public static final int Base_Theme_MaterialComponents_Light_Bridge = 2131951799;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 2131951800;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131951801;
    public static final int Base_Theme_MaterialComponents_Light_Dialog = 2131951802;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 2131951803;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 2131951804;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 2131951805;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 2131951806;
    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 2131951807;
    /**
     * Base_ThemeOverlay_ names fill 2131951808 to 2131951819, between the Base_Theme_ and
     * Base_V14_ runs.
     */
    public static final int Base_ThemeOverlay_AppCompat = 2131951808;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131951809;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 2131951810;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131951811;
    public static final int Base_ThemeOverlay_AppCompat_Dialog = 2131951812;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2131951813;
    public static final int Base_ThemeOverlay_AppCompat_Light = 2131951814;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 2131951815;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131951816;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 2131951817;
    public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2131951818;
    public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131951819;
    /**
     * Base_V14_ entries begin at 2131951820. The version tag is only text in the name: nothing in
     * this class makes a field depend on the device's platform level.
     */
    public static final int Base_V14_Theme_MaterialComponents = 2131951820;
    public static final int Base_V14_Theme_MaterialComponents_Bridge = 2131951821;
    public static final int Base_V14_Theme_MaterialComponents_Dialog = 2131951822;
    public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 2131951823;
    public static final int Base_V14_Theme_MaterialComponents_Light = 2131951824;
    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 2131951825;
    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131951826;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 2131951827;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 2131951828;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 2131951829;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131951830;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131951831;
    /**
     * Base_V21_, V22_, V23_, V26_ and V28_ names climb from 2131951832 to 2131951849. The Base_V7_
     * entries that follow take higher values, from 2131951850, so the tag gives no hint of numeric
     * order.
     */
    public static final int Base_V21_Theme_AppCompat = 2131951832;
    public static final int Base_V21_Theme_AppCompat_Dialog = 2131951833;
    public static final int Base_V21_Theme_AppCompat_Light = 2131951834;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131951835;
    public static final int Base_V21_Theme_MaterialComponents = 2131951836;
    public static final int Base_V21_Theme_MaterialComponents_Dialog = 2131951837;
    public static final int Base_V21_Theme_MaterialComponents_Light = 2131951838;
    public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 2131951839;
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2131951840;
    public static final int Base_V22_Theme_AppCompat = 2131951841;
    public static final int Base_V22_Theme_AppCompat_Light = 2131951842;
    public static final int Base_V23_Theme_AppCompat = 2131951843;
    public static final int Base_V23_Theme_AppCompat_Light = 2131951844;
    public static final int Base_V26_Theme_AppCompat = 2131951845;
    public static final int Base_V26_Theme_AppCompat_Light = 2131951846;
    public static final int Base_V26_Widget_AppCompat_Toolbar = 2131951847;
    public static final int Base_V28_Theme_AppCompat = 2131951848;
    public static final int Base_V28_Theme_AppCompat_Light = 2131951849;
    /**
     * Base_V7_Theme_AppCompat is 2131951850, larger than Base_V28_Theme_AppCompat_Light at
     * 2131951849, because it comes after it in line order.
     */
    public static final int Base_V7_Theme_AppCompat = 2131951850;
    public static final int Base_V7_Theme_AppCompat_Dialog = 2131951851;
    public static final int Base_V7_Theme_AppCompat_Light = 2131951852;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131951853;
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2131951854;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131951855;
    public static final int Base_V7_Widget_AppCompat_EditText = 2131951856;
    public static final int Base_V7_Widget_AppCompat_Toolbar = 2131951857;
    /**
     * Base_Widget is 2131951858. The Base_Widget_AppCompat_ names that follow run to
     * Base_Widget_AppCompat_Toolbar_Button_Navigation at 2131951916.
     */
    public static final int Base_Widget = 2131951858;
    public static final int Base_Widget_AppCompat_ActionBar = 2131951859;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131951860;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131951861;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131951862;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131951863;
    public static final int Base_Widget_AppCompat_ActionButton = 2131951864;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131951865;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131951866;
    public static final int Base_Widget_AppCompat_ActionMode = 2131951867;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 2131951868;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131951869;
    public static final int Base_Widget_AppCompat_Button = 2131951870;
    public static final int Base_Widget_AppCompat_Button_Borderless = 2131951871;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131951872;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131951873;
    public static final int Base_Widget_AppCompat_Button_Colored = 2131951874;
    public static final int Base_Widget_AppCompat_Button_Small = 2131951875;
    public static final int Base_Widget_AppCompat_ButtonBar = 2131951876;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131951877;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131951878;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131951879;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131951880;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131951881;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131951882;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131951883;
    public static final int Base_Widget_AppCompat_EditText = 2131951884;
    public static final int Base_Widget_AppCompat_ImageButton = 2131951885;
    public static final int Base_Widget_AppCompat_Light_ActionBar = 2131951886;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131951887;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131951888;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131951889;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131951890;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131951891;
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131951892;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131951893;
    public static final int Base_Widget_AppCompat_ListMenuView = 2131951894;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 2131951895;
    public static final int Base_Widget_AppCompat_ListView = 2131951896;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 2131951897;
    public static final int Base_Widget_AppCompat_ListView_Menu = 2131951898;
    public static final int Base_Widget_AppCompat_PopupMenu = 2131951899;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131951900;
    public static final int Base_Widget_AppCompat_PopupWindow = 2131951901;
    public static final int Base_Widget_AppCompat_ProgressBar = 2131951902;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131951903;
    public static final int Base_Widget_AppCompat_RatingBar = 2131951904;
    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2131951905;
    public static final int Base_Widget_AppCompat_RatingBar_Small = 2131951906;
    public static final int Base_Widget_AppCompat_SearchView = 2131951907;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131951908;
    public static final int Base_Widget_AppCompat_SeekBar = 2131951909;
    public static final int Base_Widget_AppCompat_SeekBar_Discrete = 2131951910;
    public static final int Base_Widget_AppCompat_Spinner = 2131951911;
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131951912;
    public static final int Base_Widget_AppCompat_TextView = 2131951913;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131951914;
    public static final int Base_Widget_AppCompat_Toolbar = 2131951915;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131951916;
    /**
     * Base_Widget_Design_TabLayout at 2131951917 is one of several TabLayout styles here,
     * alongside AdyenCheckout_TabLayout, Widget_Design_TabLayout and three
     * Widget_MaterialComponents_TabLayout variants, each with its own value.
     */
    public static final int Base_Widget_Design_TabLayout = 2131951917;
    /**
     * The Base_Widget_MaterialComponents_ group spans 2131951918 to 2131951930.
     */
    public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 2131951918;
    public static final int Base_Widget_MaterialComponents_CheckedTextView = 2131951919;
    public static final int Base_Widget_MaterialComponents_Chip = 2131951920;
    public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 2131951921;
    public static final int Base_Widget_MaterialComponents_PopupMenu = 2131951922;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 2131951923;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2131951924;
    public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 2131951925;
    public static final int Base_Widget_MaterialComponents_Slider = 2131951926;
    public static final int Base_Widget_MaterialComponents_Snackbar = 2131951927;
    public static final int Base_Widget_MaterialComponents_TextInputEditText = 2131951928;
    public static final int Base_Widget_MaterialComponents_TextInputLayout = 2131951929;
    public static final int Base_Widget_MaterialComponents_TextView = 2131951930;
    /**
     * Base_Widget_ThreeDS2 at 2131951931 and its Toolbar at 2131951932 end the Base_Widget_ names.
     */
    public static final int Base_Widget_ThreeDS2 = 2131951931;
    public static final int Base_Widget_ThreeDS2_Toolbar = 2131951932;
    /**
     * BaseStripe3DS2EditText, with no underscore after Base, is 2131951933. It sits after
     * Base_Widget_ThreeDS2_Toolbar and before Base_Translucent (2131951936), and the numbers
     * follow that line order.
     */
    public static final int BaseStripe3DS2EditText = 2131951933;
    public static final int BaseStripe3DS2TextInputLayout = 2131951934;
    public static final int BaseStripe3DS2Theme = 2131951935;
    /**
     * Base_Translucent, 2131951936, is the last Base-prefixed value. AdyenCheckout_Translucent at
     * 2131951678 is unrelated despite the shared word.
     */
    public static final int Base_Translucent = 2131951936;
    /**
     * The four Belvedere names take 2131951937 to 2131951940. The underscore-led _Belvedere names
     * further down are different constants with different values.
     */
    public static final int BelvedereDialogListRow = 2131951937;
    public static final int BelvedereDialogListView = 2131951938;
    public static final int BelvedereListRowIcon = 2131951939;
    public static final int BelvedereListRowText = 2131951940;
    /**
     * BottomSheetDialog at 2131951941 is distinct from CustomBottomSheetDialog (2131951958) and
     * the AdyenCheckout and Material bottom-sheet entries.
     */
    public static final int BottomSheetDialog = 2131951941;
    /**
     * The five Boxing_ names run 2131951942 to 2131951946.
     */
    public static final int Boxing_AppTheme = 2131951942;
    public static final int Boxing_AppTheme_NoActionBar = 2131951943;
    public static final int Boxing_PopupAnimation = 2131951944;
    public static final int Boxing_TextAppearance_App_Medium = 2131951945;
    public static final int Boxing_ToolbarTheme = 2131951946;
    /**
     * ButtonOrderHelp 2131951947 and ButtonVoucherTakeOrder 2131951948 have no separator in their
     * names, so they are not grouped with button_ or NewButton entries.
     */
    public static final int ButtonOrderHelp = 2131951947;
    public static final int ButtonVoucherTakeOrder = 2131951948;
    /**
     * CardView is 2131951949, and its Dark, Light, Mine and Mine_Item variants follow through
     * 2131951953.
     */
    public static final int CardView = 2131951949;
    public static final int CardView_Dark = 2131951950;
    public static final int CardView_Light = 2131951951;
    public static final int CardView_Mine = 2131951952;
    public static final int CardView_Mine_Item = 2131951953;
    /**
     * The Cashier trio holds 2131951954 to 2131951956. AppCashierTheme, at 2131951689, is a
     * separate constant.
     */
    public static final int CashierButton = 2131951954;
    public static final int CashierText = 2131951955;
    public static final int CashierText_Title = 2131951956;
    /**
     * The five CustomBottomSheet and CustomShapeAppearance names fill 2131951957 to 2131951961.
     */
    public static final int CustomBottomSheet = 2131951957;
    public static final int CustomBottomSheetDialog = 2131951958;
    public static final int CustomBottomSheetDialogTheme = 2131951959;
    public static final int CustomBottomSheetStyle = 2131951960;
    public static final int CustomShapeAppearanceBottomSheetDialog = 2131951961;
    /**
     * DefaultAppThemes at 2131951962 starts the Default run. DefaultDialogText and its five
     * suffixed variants take 2131951965 to 2131951970.
     */
    public static final int DefaultAppThemes = 2131951962;
    public static final int DefaultDialogLayout = 2131951963;
    public static final int DefaultDialogLayout_Top = 2131951964;
    public static final int DefaultDialogText = 2131951965;
    public static final int DefaultDialogText_Msg = 2131951966;
    public static final int DefaultDialogText_Neu = 2131951967;
    public static final int DefaultDialogText_Ntv = 2131951968;
    public static final int DefaultDialogText_Ptv = 2131951969;
    public static final int DefaultDialogText_Title = 2131951970;
    /**
     * DeliveryRadio is 2131951971 and DeliveryRadioWest 2131951972, two separate styles.
     */
    public static final int DeliveryRadio = 2131951971;
    public static final int DeliveryRadioWest = 2131951972;
    /**
     * Dialog_Dynamic 2131951973 and the two EasyPermissions names at 2131951974 and 2131951975
     * continue the single-step sequence.
     */
    public static final int Dialog_Dynamic = 2131951973;
    public static final int EasyPermissions = 2131951974;
    public static final int EasyPermissions_Transparent = 2131951975;
    /**
     * EmptyTheme is 2131951976. Theme_AppCompat_Empty at 2131952296 is another constant.
     */
    public static final int EmptyTheme = 2131951976;
    /**
     * Image, Image_ThreeDS2 and Image_ThreeDS2_Logo take 2131951977 to 2131951979. They are not
     * AdyenCheckout_Image (2131951654).
     */
    public static final int Image = 2131951977;
    public static final int Image_ThreeDS2 = 2131951978;
    public static final int Image_ThreeDS2_Logo = 2131951979;
    /**
     * Layout is 2131951980. The ME after it is the field name as written, at 2131951981.
     */
    public static final int Layout = 2131951980;
    public static final int ME = 2131951981;
    public static final int MainActivityTheme = 2131951982;
    public static final int MatchWrapTv = 2131951983;
    /**
     * The ten MaterialAlertDialog_MaterialComponents names run 2131951984 to 2131951993. Each
     * CenterStacked variant comes right after its plain form: Title_Icon 2131951988, then
     * Title_Icon_CenterStacked 2131951989.
     */
    public static final int MaterialAlertDialog_MaterialComponents = 2131951984;
    public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 2131951985;
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 2131951986;
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 2131951987;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 2131951988;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 2131951989;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 2131951990;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 2131951991;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 2131951992;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 2131951993;
    /**
     * NewButton is 2131951994. NewButton_Default_Bold (2131951996) precedes NewButton_Default2
     * (2131951997) because line order decides the numbers here.
     */
    public static final int NewButton = 2131951994;
    public static final int NewButton_Default = 2131951995;
    public static final int NewButton_Default_Bold = 2131951996;
    public static final int NewButton_Default2 = 2131951997;
    /**
     * NewLayout and its Customer and Payment variants hold 2131951998 to 2131952000.
     */
    public static final int NewLayout = 2131951998;
    public static final int NewLayout_Customer = 2131951999;
    public static final int NewLayout_Payment = 2131952000;
    public static final int NewText = 2131952001;
    /**
     * The digits in NewText_12sp through NewText_17sp_Bold are only part of the names.
     * NewText_12sp is 2131952002, and its value has nothing to do with twelve.
     */
    public static final int NewText_12sp = 2131952002;
    public static final int NewText_13sp = 2131952003;
    public static final int NewText_15sp = 2131952004;
    public static final int NewText_15sp_Bold = 2131952005;
    public static final int NewText_17sp = 2131952006;
    public static final int NewText_17sp_Bold = 2131952007;
    /**
     * The NewText_Customer, _Language, _Promotion and _Shop groups continue by one each, ending at
     * NewText_Shop_Title, 2131952023.
     */
    public static final int NewText_Customer = 2131952008;
    public static final int NewText_Customer_Info = 2131952009;
    public static final int NewText_Customer_Sex = 2131952010;
    public static final int NewText_Customer_Title = 2131952011;
    public static final int NewText_Customer_Title_Start = 2131952012;
    public static final int NewText_Language = 2131952013;
    public static final int NewText_Language_Des = 2131952014;
    public static final int NewText_Language_Title = 2131952015;
    public static final int NewText_Promotion = 2131952016;
    public static final int NewText_Promotion_Dec = 2131952017;
    public static final int NewText_Promotion_Default = 2131952018;
    public static final int NewText_Promotion_Name = 2131952019;
    public static final int NewText_Promotion_Valid = 2131952020;
    public static final int NewText_Shop = 2131952021;
    public static final int NewText_Shop_Msg = 2131952022;
    public static final int NewText_Shop_Title = 2131952023;
    /**
     * Line and number order differ again: OrderInfoLayout is declared second but holds 2131952028,
     * while OrderInfo_Msg, _Name and _Title, declared after it, are 2131952025 to 2131952027.
     */
    public static final int OrderInfo = 2131952024;
    public static final int OrderInfoLayout = 2131952028;
    public static final int OrderInfo_Msg = 2131952025;
    public static final int OrderInfo_Name = 2131952026;
    public static final int OrderInfo_Title = 2131952027;
    /**
     * Pay is 2131952029 and Payment 2131952030. PaymentSuccess and its Title, declared next, jump
     * to 2131952041 and 2131952042, and the ten Payment_ names below them fill 2131952031 to
     * 2131952040.
     */
    public static final int Pay = 2131952029;
    public static final int Payment = 2131952030;
    public static final int PaymentSuccess = 2131952041;
    public static final int PaymentSuccess_Title = 2131952042;
    /**
     * Payment_Description at 2131952031 comes directly after Payment (2131952030) in numeric
     * order, though two lines stand between them.
     */
    public static final int Payment_Description = 2131952031;
    public static final int Payment_Discount = 2131952032;
    public static final int Payment_Fee = 2131952033;
    public static final int Payment_Fee_Message = 2131952034;
    public static final int Payment_Fee_Title = 2131952035;
    public static final int Payment_Methods = 2131952036;
    public static final int Payment_Tips = 2131952037;
    public static final int Payment_TotalFee = 2131952038;
    public static final int Payment_Transfer = 2131952039;
    public static final int Payment_TransferInfo = 2131952040;
    /**
     * The seven PlacesAutocomplete names occupy 2131952043 to 2131952049.
     */
    public static final int PlacesAutocompleteBase = 2131952043;
    public static final int PlacesAutocompleteErrorButtonText = 2131952044;
    public static final int PlacesAutocompleteErrorMessageText = 2131952045;
    public static final int PlacesAutocompleteFullscreen = 2131952046;
    public static final int PlacesAutocompleteOverlay = 2131952047;
    public static final int PlacesAutocompleteThemeFullscreen = 2131952048;
    public static final int PlacesAutocompleteThemeOverlay = 2131952049;
    /**
     * Platform_ entries run 2131952050 to 2131952063. The V21 and V25 tags are name text only, as
     * with the Base_V names.
     */
    public static final int Platform_AppCompat = 2131952050;
    public static final int Platform_AppCompat_Light = 2131952051;
    public static final int Platform_MaterialComponents = 2131952052;
    public static final int Platform_MaterialComponents_Dialog = 2131952053;
    public static final int Platform_MaterialComponents_Light = 2131952054;
    public static final int Platform_MaterialComponents_Light_Dialog = 2131952055;
    public static final int Platform_ThemeOverlay_AppCompat = 2131952056;
    public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131952057;
    public static final int Platform_ThemeOverlay_AppCompat_Light = 2131952058;
    public static final int Platform_V21_AppCompat = 2131952059;
    public static final int Platform_V21_AppCompat_Light = 2131952060;
    public static final int Platform_V25_AppCompat = 2131952061;
    public static final int Platform_V25_AppCompat_Light = 2131952062;
    public static final int Platform_Widget_AppCompat_Spinner = 2131952063;
    /**
     * RtlOverlay_ names fill 2131952064 to 2131952078, and the two RtlUnderlay_ names take
     * 2131952079 and 2131952080.
     */
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131952064;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131952065;
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131952066;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131952067;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131952068;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2131952069;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2131952070;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131952071;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2131952072;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131952073;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131952074;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131952075;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131952076;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131952077;
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131952078;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131952079;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131952080;
    /**
     * ShapeAppearance_ entries span 2131952081 to 2131952088. ShapeAppearance_ShopDetail_Card is a
     * separate constant from ShapeAppearance_Dialog_Card.
     */
    public static final int ShapeAppearance_Dialog_Card = 2131952081;
    public static final int ShapeAppearance_MaterialComponents = 2131952082;
    public static final int ShapeAppearance_MaterialComponents_LargeComponent = 2131952083;
    public static final int ShapeAppearance_MaterialComponents_MediumComponent = 2131952084;
    public static final int ShapeAppearance_MaterialComponents_SmallComponent = 2131952085;
    public static final int ShapeAppearance_MaterialComponents_Test = 2131952086;
    public static final int ShapeAppearance_MaterialComponents_Tooltip = 2131952087;
    public static final int ShapeAppearance_ShopDetail_Card = 2131952088;
    /**
     * ShapeAppearanceOverlay is 2131952090, and its overlay variants climb to
     * ShapeAppearanceOverlay_TopRightDifferentCornerSize at 2131952104.
     */
    public static final int ShapeAppearanceOverlay = 2131952090;
    public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 2131952091;
    public static final int ShapeAppearanceOverlay_BottomRightCut = 2131952092;
    public static final int ShapeAppearanceOverlay_Cut = 2131952093;
    public static final int ShapeAppearanceOverlay_DifferentCornerSize = 2131952094;
    public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 2131952095;
    public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 2131952096;
    public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 2131952097;
    public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 2131952098;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2131952099;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 2131952100;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 2131952101;
    public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 2131952102;
    public static final int ShapeAppearanceOverlay_TopLeftCut = 2131952103;
    public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 2131952104;
    /**
     * SmartRefreshStyle, 2131952105, is the last value before the Stripe_ run in numeric terms,
     * even though Stripe3DS2ActionBar is the next line.
     */
    public static final int SmartRefreshStyle = 2131952105;
    /**
     * Stripe3DS2ActionBar is declared before the Stripe_ names yet holds 2131952116. The
     * Stripe3DS2 and StripePaymentSheet names continue to StripeToolBarStyle at 2131952145.
     */
    public static final int Stripe3DS2ActionBar = 2131952116;
    public static final int Stripe3DS2ActionBarButton = 2131952117;
    public static final int Stripe3DS2Button = 2131952118;
    public static final int Stripe3DS2Divider = 2131952119;
    public static final int Stripe3DS2Divider_Vertical = 2131952120;
    public static final int Stripe3DS2EditText = 2131952121;
    public static final int Stripe3DS2FooterChevron = 2131952122;
    public static final int Stripe3DS2FooterHeader = 2131952123;
    public static final int Stripe3DS2FooterText = 2131952124;
    public static final int Stripe3DS2FullScreenDialog = 2131952125;
    public static final int Stripe3DS2HeaderTextViewStyle = 2131952126;
    public static final int Stripe3DS2TextButton = 2131952127;
    public static final int Stripe3DS2TextInputLayout = 2131952128;
    public static final int Stripe3DS2TextViewStyle = 2131952129;
    public static final int Stripe3DS2Theme = 2131952130;
    public static final int StripeActionButtonStyle = 2131952131;
    public static final int StripeBaseTheme = 2131952132;
    public static final int StripeDefault3DS2Theme = 2131952133;
    public static final int StripeDefaultTheme = 2131952134;
    public static final int StripeErrorTextStyle = 2131952135;
    public static final int StripePaymentSheetBaseTheme = 2131952136;
    public static final int StripePaymentSheetDefaultTheme = 2131952137;
    public static final int StripePaymentSheetFormDivider = 2131952138;
    public static final int StripePaymentSheetLabel = 2131952139;
    public static final int StripePaymentSheetPaymentMethodsIconContainer = 2131952140;
    public static final int StripePaymentSheetPaymentMethodsLabel = 2131952141;
    public static final int StripePaymentSheetTextInputEditText = 2131952142;
    public static final int StripePaymentSheetTextInputLayout = 2131952143;
    public static final int StripePaymentSheetTitle = 2131952144;
    public static final int StripeToolBarStyle = 2131952145;
    /**
     * The ten Stripe_ names, Stripe_Base_BecsDebitWidget_EditText at 2131952106 to
     * Stripe_CardMultilineWidget_TextInputLayout at 2131952115, are lower than every Stripe3DS2
     * value declared above them.
     */
    public static final int Stripe_Base_BecsDebitWidget_EditText = 2131952106;
    public static final int Stripe_Base_BecsDebitWidget_MandateAcceptanceTextView = 2131952107;
    public static final int Stripe_Base_CardInputWidget_EditText = 2131952108;
    public static final int Stripe_Base_CardInputWidget_TextInputLayout = 2131952109;
    public static final int Stripe_Base_CardMultilineWidget_TextInputLayout = 2131952110;
    /**
     * Each Stripe_ widget style has a Stripe_Base_ counterpart with a different value:
     * Stripe_BecsDebitWidget_EditText is 2131952111, five above
     * Stripe_Base_BecsDebitWidget_EditText at 2131952106.
     */
    public static final int Stripe_BecsDebitWidget_EditText = 2131952111;
    public static final int Stripe_BecsDebitWidget_MandateAcceptanceTextView = 2131952112;
    public static final int Stripe_CardInputWidget_EditText = 2131952113;
    public static final int Stripe_CardInputWidget_TextInputLayout = 2131952114;
    public static final int Stripe_CardMultilineWidget_TextInputLayout = 2131952115;
    /**
     * Submit_style at 2131952146 is one above StripeToolBarStyle, so the numeric sequence resumes
     * here.
     */
    public static final int Submit_style = 2131952146;
    /**
     * TabLayout_Text at 2131952147 and TabLayout_Text_Search at 2131952148 are text styles under a
     * TabLayout prefix, separate from the TabLayout widget styles elsewhere.
     */
    public static final int TabLayout_Text = 2131952147;
    public static final int TabLayout_Text_Search = 2131952148;
    /**
     * The TestStyle and TestTheme names, declared before the Test_ ones, hold the higher values
     * 2131952154 to 2131952159. The five Test_ names below them take 2131952149 to 2131952153.
     */
    public static final int TestStyleWithLineHeight = 2131952154;
    public static final int TestStyleWithLineHeightAppearance = 2131952155;
    public static final int TestStyleWithThemeLineHeightAttribute = 2131952156;
    public static final int TestStyleWithoutLineHeight = 2131952157;
    public static final int TestThemeWithLineHeight = 2131952158;
    public static final int TestThemeWithLineHeightDisabled = 2131952159;
    /**
     * Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day, at 2131952149, follows
     * TabLayout_Text_Search numerically despite the six lines between them.
     */
    public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2131952149;
    public static final int Test_Theme_MaterialComponents_MaterialCalendar = 2131952150;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar = 2131952151;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 2131952152;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2131952153;
    /**
     * Text is 2131952160. TextAppearance on the next line is 2131952176, because the fifteen Text_
     * names further down (Text_15 through Text_Welcome_Title) fill 2131952161 to 2131952175.
     */
    public static final int Text = 2131952160;
    /**
     * TextAppearance at 2131952176 begins a run that ends at
     * TextAppearance_Widget_AppCompat_Toolbar_Title, 2131952282.
     */
    public static final int TextAppearance = 2131952176;
    public static final int TextAppearance_AppCompat = 2131952177;
    public static final int TextAppearance_AppCompat_Body1 = 2131952178;
    public static final int TextAppearance_AppCompat_Body2 = 2131952179;
    public static final int TextAppearance_AppCompat_Button = 2131952180;
    public static final int TextAppearance_AppCompat_Caption = 2131952181;
    public static final int TextAppearance_AppCompat_Display1 = 2131952182;
    public static final int TextAppearance_AppCompat_Display2 = 2131952183;
    public static final int TextAppearance_AppCompat_Display3 = 2131952184;
    public static final int TextAppearance_AppCompat_Display4 = 2131952185;
    public static final int TextAppearance_AppCompat_Headline = 2131952186;
    public static final int TextAppearance_AppCompat_Inverse = 2131952187;
    public static final int TextAppearance_AppCompat_Large = 2131952188;
    public static final int TextAppearance_AppCompat_Large_Inverse = 2131952189;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131952190;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131952191;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131952192;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131952193;
    public static final int TextAppearance_AppCompat_Medium = 2131952194;
    public static final int TextAppearance_AppCompat_Medium_Inverse = 2131952195;
    public static final int TextAppearance_AppCompat_Menu = 2131952196;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131952197;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 2131952198;
    public static final int TextAppearance_AppCompat_Small = 2131952199;
    public static final int TextAppearance_AppCompat_Small_Inverse = 2131952200;
    public static final int TextAppearance_AppCompat_Subhead = 2131952201;
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131952202;
    public static final int TextAppearance_AppCompat_Title = 2131952203;
    public static final int TextAppearance_AppCompat_Title_Inverse = 2131952204;
    public static final int TextAppearance_AppCompat_Tooltip = 2131952205;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131952206;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131952207;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131952208;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131952209;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131952210;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131952211;
    /**
     * Only some ActionMode entries have an Inverse form.
     * TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse, 2131952212, sits between
     * Subtitle and Title, so inserting a form would shift every later value.
     */
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131952212;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131952213;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131952214;
    public static final int TextAppearance_AppCompat_Widget_Button = 2131952215;
    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131952216;
    public static final int TextAppearance_AppCompat_Widget_Button_Colored = 2131952217;
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2131952218;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131952219;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131952220;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131952221;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131952222;
    public static final int TextAppearance_AppCompat_Widget_Switch = 2131952223;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131952224;
    /**
     * The ten TextAppearance_Compat_Notification names take 2131952225 to 2131952234, each _Media
     * variant one above its plain form.
     */
    public static final int TextAppearance_Compat_Notification = 2131952225;
    public static final int TextAppearance_Compat_Notification_Info = 2131952226;
    public static final int TextAppearance_Compat_Notification_Info_Media = 2131952227;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131952228;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 2131952229;
    public static final int TextAppearance_Compat_Notification_Media = 2131952230;
    public static final int TextAppearance_Compat_Notification_Time = 2131952231;
    public static final int TextAppearance_Compat_Notification_Time_Media = 2131952232;
    public static final int TextAppearance_Compat_Notification_Title = 2131952233;
    public static final int TextAppearance_Compat_Notification_Title_Media = 2131952234;
    /**
     * TextAppearance_Design_ entries run 2131952235 to 2131952245.
     */
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 2131952235;
    public static final int TextAppearance_Design_Counter = 2131952236;
    public static final int TextAppearance_Design_Counter_Overflow = 2131952237;
    public static final int TextAppearance_Design_Error = 2131952238;
    public static final int TextAppearance_Design_HelperText = 2131952239;
    public static final int TextAppearance_Design_Hint = 2131952240;
    public static final int TextAppearance_Design_Placeholder = 2131952241;
    public static final int TextAppearance_Design_Prefix = 2131952242;
    public static final int TextAppearance_Design_Snackbar_Message = 2131952243;
    public static final int TextAppearance_Design_Suffix = 2131952244;
    public static final int TextAppearance_Design_Tab = 2131952245;
    /**
     * The seventeen TextAppearance_MaterialComponents_ names span 2131952246 to 2131952262,
     * Headline1 to Headline6 in order at 2131952252 to 2131952257.
     */
    public static final int TextAppearance_MaterialComponents_Badge = 2131952246;
    public static final int TextAppearance_MaterialComponents_Body1 = 2131952247;
    public static final int TextAppearance_MaterialComponents_Body2 = 2131952248;
    public static final int TextAppearance_MaterialComponents_Button = 2131952249;
    public static final int TextAppearance_MaterialComponents_Caption = 2131952250;
    public static final int TextAppearance_MaterialComponents_Chip = 2131952251;
    public static final int TextAppearance_MaterialComponents_Headline1 = 2131952252;
    public static final int TextAppearance_MaterialComponents_Headline2 = 2131952253;
    public static final int TextAppearance_MaterialComponents_Headline3 = 2131952254;
    public static final int TextAppearance_MaterialComponents_Headline4 = 2131952255;
    public static final int TextAppearance_MaterialComponents_Headline5 = 2131952256;
    public static final int TextAppearance_MaterialComponents_Headline6 = 2131952257;
    public static final int TextAppearance_MaterialComponents_Overline = 2131952258;
    public static final int TextAppearance_MaterialComponents_Subtitle1 = 2131952259;
    public static final int TextAppearance_MaterialComponents_Subtitle2 = 2131952260;
    public static final int TextAppearance_MaterialComponents_TimePicker_Title = 2131952261;
    public static final int TextAppearance_MaterialComponents_Tooltip = 2131952262;
    /**
     * TextAppearance_ThreeDS2_ entries span 2131952263 to 2131952279. They are separate from the
     * Base_TextAppearance_ThreeDS2 family at 2131951763 onward.
     */
    public static final int TextAppearance_ThreeDS2_Heading = 2131952263;
    public static final int TextAppearance_ThreeDS2_InputLabel = 2131952264;
    public static final int TextAppearance_ThreeDS2_Large = 2131952265;
    public static final int TextAppearance_ThreeDS2_Large_Inverse = 2131952266;
    public static final int TextAppearance_ThreeDS2_Medium = 2131952267;
    public static final int TextAppearance_ThreeDS2_Medium_Inverse = 2131952268;
    public static final int TextAppearance_ThreeDS2_Normal = 2131952269;
    public static final int TextAppearance_ThreeDS2_SelectItem = 2131952270;
    public static final int TextAppearance_ThreeDS2_SelectItem_Title = 2131952271;
    public static final int TextAppearance_ThreeDS2_Small = 2131952272;
    public static final int TextAppearance_ThreeDS2_Small_Inverse = 2131952273;
    public static final int TextAppearance_ThreeDS2_Widget = 2131952274;
    public static final int TextAppearance_ThreeDS2_Widget_ExpandableInfoText = 2131952275;
    public static final int TextAppearance_ThreeDS2_Widget_ExpandableInfoText_Info = 2131952276;
    public static final int TextAppearance_ThreeDS2_Widget_ExpandableInfoText_Title = 2131952277;
    public static final int TextAppearance_ThreeDS2_Widget_Toolbar = 2131952278;
    public static final int TextAppearance_ThreeDS2_Widget_Toolbar_Title = 2131952279;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131952280;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131952281;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131952282;
    /**
     * Text_15 is 2131952161, one above Text, even though more than a hundred TextAppearance lines
     * separate them. Like the digits in NewText_12sp, the 15 is part of the name, not the value.
     */
    public static final int Text_15 = 2131952161;
    public static final int Text_17 = 2131952162;
    public static final int Text_Editor = 2131952163;
    public static final int Text_Editor_Check = 2131952164;
    public static final int Text_Editor_Phone = 2131952165;
    /**
     * Text_Me and its four suffixed variants take 2131952166 to 2131952170. ME at 2131951981 is a
     * different constant.
     */
    public static final int Text_Me = 2131952166;
    public static final int Text_Me_Courier = 2131952167;
    public static final int Text_Me_Data = 2131952168;
    public static final int Text_Me_Des = 2131952169;
    public static final int Text_Me_Item = 2131952170;
    public static final int Text_Title = 2131952171;
    public static final int Text_Title_Review = 2131952172;
    /**
     * Text_Welcome, Text_Welcome_Dsc and Text_Welcome_Title end the Text_ run at 2131952175, right
     * below TextAppearance's 2131952176.
     */
    public static final int Text_Welcome = 2131952173;
    public static final int Text_Welcome_Dsc = 2131952174;
    public static final int Text_Welcome_Title = 2131952175;
    /**
     * Theme_AppCompat is 2131952283, one above the last TextAppearance value, so the sequence is
     * back in line order here.
     */
    public static final int Theme_AppCompat = 2131952283;
    public static final int Theme_AppCompat_CompactMenu = 2131952284;
    public static final int Theme_AppCompat_DayNight = 2131952285;
    public static final int Theme_AppCompat_DayNight_DarkActionBar = 2131952286;
    public static final int Theme_AppCompat_DayNight_Dialog = 2131952287;
    public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2131952288;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2131952289;
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2131952290;
    public static final int Theme_AppCompat_DayNight_NoActionBar = 2131952291;
    public static final int Theme_AppCompat_Dialog = 2131952292;
    public static final int Theme_AppCompat_Dialog_Alert = 2131952293;
    public static final int Theme_AppCompat_Dialog_MinWidth = 2131952294;
    public static final int Theme_AppCompat_DialogWhenLarge = 2131952295;
    public static final int Theme_AppCompat_Empty = 2131952296;
    public static final int Theme_AppCompat_Light = 2131952297;
    public static final int Theme_AppCompat_Light_DarkActionBar = 2131952298;
    public static final int Theme_AppCompat_Light_Dialog = 2131952299;
    public static final int Theme_AppCompat_Light_Dialog_Alert = 2131952300;
    /**
     * Theme_AppCompat_Light_Dialog_Alert_Self and _Self2 are 2131952301 and 2131952302, two
     * separate constants with names that differ by one character.
     */
    public static final int Theme_AppCompat_Light_Dialog_Alert_Self = 2131952301;
    public static final int Theme_AppCompat_Light_Dialog_Alert_Self2 = 2131952302;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131952303;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131952304;
    public static final int Theme_AppCompat_Light_NoActionBar = 2131952305;
    public static final int Theme_AppCompat_NoActionBar = 2131952306;
    /**
     * The six Theme_Design names fill 2131952307 to 2131952312.
     */
    public static final int Theme_Design = 2131952307;
    public static final int Theme_Design_BottomSheetDialog = 2131952308;
    public static final int Theme_Design_Light = 2131952309;
    public static final int Theme_Design_Light_BottomSheetDialog = 2131952310;
    public static final int Theme_Design_Light_NoActionBar = 2131952311;
    public static final int Theme_Design_NoActionBar = 2131952312;
    /**
     * Theme_MaterialComponents starts at 2131952313, and its variants, many with a paired _Bridge
     * form one above, run to Theme_MaterialComponents_NoActionBar_Bridge at 2131952361.
     */
    public static final int Theme_MaterialComponents = 2131952313;
    public static final int Theme_MaterialComponents_BottomSheetDialog = 2131952314;
    public static final int Theme_MaterialComponents_Bridge = 2131952315;
    public static final int Theme_MaterialComponents_CompactMenu = 2131952316;
    public static final int Theme_MaterialComponents_DayNight = 2131952317;
    public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 2131952318;
    public static final int Theme_MaterialComponents_DayNight_Bridge = 2131952319;
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 2131952320;
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 2131952321;
    public static final int Theme_MaterialComponents_DayNight_Dialog = 2131952322;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 2131952323;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 2131952324;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 2131952325;
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 2131952326;
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 2131952327;
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 2131952328;
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 2131952329;
    public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 2131952330;
    public static final int Theme_MaterialComponents_DayNight_NoActionBar = 2131952331;
    public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 2131952332;
    public static final int Theme_MaterialComponents_Dialog = 2131952333;
    public static final int Theme_MaterialComponents_Dialog_Alert = 2131952334;
    public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 2131952335;
    public static final int Theme_MaterialComponents_Dialog_Bridge = 2131952336;
    public static final int Theme_MaterialComponents_Dialog_FixedSize = 2131952337;
    public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 2131952338;
    public static final int Theme_MaterialComponents_Dialog_MinWidth = 2131952339;
    public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 2131952340;
    public static final int Theme_MaterialComponents_DialogWhenLarge = 2131952341;
    public static final int Theme_MaterialComponents_Light = 2131952342;
    public static final int Theme_MaterialComponents_Light_BarSize = 2131952343;
    public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 2131952344;
    public static final int Theme_MaterialComponents_Light_Bridge = 2131952345;
    public static final int Theme_MaterialComponents_Light_DarkActionBar = 2131952346;
    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131952347;
    public static final int Theme_MaterialComponents_Light_Dialog = 2131952348;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert = 2131952349;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 2131952350;
    public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 2131952351;
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 2131952352;
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 2131952353;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 2131952354;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 2131952355;
    public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 2131952356;
    public static final int Theme_MaterialComponents_Light_LargeTouch = 2131952357;
    public static final int Theme_MaterialComponents_Light_NoActionBar = 2131952358;
    public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 2131952359;
    public static final int Theme_MaterialComponents_NoActionBar = 2131952360;
    public static final int Theme_MaterialComponents_NoActionBar_Bridge = 2131952361;
    /**
     * ThemeOverlay_AppCompat is 2131952362, and the ThemeOverlay_ names continue to
     * ThemeOverlayColorAccentRed at 2131952413.
     */
    public static final int ThemeOverlay_AppCompat = 2131952362;
    public static final int ThemeOverlay_AppCompat_ActionBar = 2131952363;
    public static final int ThemeOverlay_AppCompat_Dark = 2131952364;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131952365;
    public static final int ThemeOverlay_AppCompat_DayNight = 2131952366;
    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 2131952367;
    public static final int ThemeOverlay_AppCompat_Dialog = 2131952368;
    public static final int ThemeOverlay_AppCompat_Dialog_Alert = 2131952369;
    public static final int ThemeOverlay_AppCompat_Light = 2131952370;
    public static final int ThemeOverlay_Design_TextInputEditText = 2131952371;
    /**
     * ThemeOverlay_EASICustomerAndroid_BaseWeb, 2131952372, sits among the AppCompat and Design
     * overlays, in line order.
     */
    public static final int ThemeOverlay_EASICustomerAndroid_BaseWeb = 2131952372;
    public static final int ThemeOverlay_MaterialComponents = 2131952373;
    public static final int ThemeOverlay_MaterialComponents_ActionBar = 2131952374;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 2131952375;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 2131952376;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 2131952377;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 2131952378;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2131952379;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2131952380;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2131952381;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 2131952382;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 2131952383;
    public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 2131952384;
    public static final int ThemeOverlay_MaterialComponents_Dark = 2131952385;
    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 2131952386;
    public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 2131952387;
    public static final int ThemeOverlay_MaterialComponents_Dialog = 2131952388;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 2131952389;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 2131952390;
    public static final int ThemeOverlay_MaterialComponents_Light = 2131952391;
    public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog = 2131952392;
    public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2131952393;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131952394;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 2131952395;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 2131952396;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 2131952397;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 2131952398;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 2131952399;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 2131952400;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 2131952401;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 2131952402;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 2131952403;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 2131952404;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131952405;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 2131952406;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131952407;
    public static final int ThemeOverlay_MaterialComponents_TimePicker = 2131952408;
    public static final int ThemeOverlay_MaterialComponents_TimePicker_Display = 2131952409;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 2131952410;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 2131952411;
    /**
     * ThemeOverlay_ThemeWeb is 2131952412. ThemeOverlayColorAccentRed, with no underscore, follows
     * at 2131952413.
     */
    public static final int ThemeOverlay_ThemeWeb = 2131952412;
    public static final int ThemeOverlayColorAccentRed = 2131952413;
    /**
     * Theme_Audio_Record_Button comes after the whole ThemeOverlay run, at 2131952414, though the
     * other Theme_ names hold 2131952283 to 2131952361.
     */
    public static final int Theme_Audio_Record_Button = 2131952414;
    /**
     * ThreeDS2Theme is 2131952415 and ThreeDS2Theme_Internal 2131952416. Stripe3DS2Theme at
     * 2131952130 is unrelated despite the similar name.
     */
    public static final int ThreeDS2Theme = 2131952415;
    public static final int ThreeDS2Theme_Internal = 2131952416;
    /**
     * ToolBarTheme 2131952417, UPPay 2131952418 and UPPayDilaog 2131952419 keep the single-step
     * sequence. UPPayDilaog is the field name exactly as written and must be spelled that way by
     * callers.
     */
    public static final int ToolBarTheme = 2131952417;
    public static final int UPPay = 2131952418;
    public static final int UPPayDilaog = 2131952419;
    /**
     * Udesk_Theme, at 2131952420, differs in case from the udesk_ names near the end. Java names
     * are case-sensitive, so these are separate constants.
     */
    public static final int Udesk_Theme = 2131952420;
    /**
     * The four WalletFragment names take 2131952421 to 2131952424.
     */
    public static final int WalletFragmentDefaultButtonTextAppearance = 2131952421;
    public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 2131952422;
    public static final int WalletFragmentDefaultDetailsTextAppearance = 2131952423;
    public static final int WalletFragmentDefaultStyle = 2131952424;
    /**
     * Welcome is 2131952425 and WelcomePic 2131952426, separate from the Text_Welcome styles.
     */
    public static final int Welcome = 2131952425;
    public static final int WelcomePic = 2131952426;
    /**
     * Widget is 2131952427. Widget_AppCompat_ names follow from 2131952428 to
     * Widget_AppCompat_Toolbar_Button_Navigation at 2131952500.
     */
    public static final int Widget = 2131952427;
    public static final int Widget_AppCompat_ActionBar = 2131952428;
    public static final int Widget_AppCompat_ActionBar_Solid = 2131952429;
    public static final int Widget_AppCompat_ActionBar_TabBar = 2131952430;
    public static final int Widget_AppCompat_ActionBar_TabText = 2131952431;
    public static final int Widget_AppCompat_ActionBar_TabView = 2131952432;
    public static final int Widget_AppCompat_ActionButton = 2131952433;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 2131952434;
    public static final int Widget_AppCompat_ActionButton_Overflow = 2131952435;
    public static final int Widget_AppCompat_ActionMode = 2131952436;
    public static final int Widget_AppCompat_ActivityChooserView = 2131952437;
    public static final int Widget_AppCompat_AutoCompleteTextView = 2131952438;
    public static final int Widget_AppCompat_Button = 2131952439;
    public static final int Widget_AppCompat_Button_Borderless = 2131952440;
    public static final int Widget_AppCompat_Button_Borderless_Colored = 2131952441;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131952442;
    public static final int Widget_AppCompat_Button_Colored = 2131952443;
    public static final int Widget_AppCompat_Button_Small = 2131952444;
    public static final int Widget_AppCompat_ButtonBar = 2131952445;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131952446;
    public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131952447;
    public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131952448;
    public static final int Widget_AppCompat_CompoundButton_Switch = 2131952449;
    public static final int Widget_AppCompat_DrawerArrowToggle = 2131952450;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 2131952451;
    public static final int Widget_AppCompat_EditText = 2131952452;
    public static final int Widget_AppCompat_ImageButton = 2131952453;
    /**
     * The Widget_AppCompat_Light_ run, 2131952454 to 2131952475, has Inverse forms for only some
     * entries. Each Inverse form comes right after its plain one: TabBar at 2131952457,
     * TabBar_Inverse at 2131952458.
     */
    public static final int Widget_AppCompat_Light_ActionBar = 2131952454;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131952455;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131952456;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131952457;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131952458;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131952459;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131952460;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131952461;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131952462;
    public static final int Widget_AppCompat_Light_ActionButton = 2131952463;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131952464;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131952465;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131952466;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 2131952467;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131952468;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131952469;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 2131952470;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 2131952471;
    public static final int Widget_AppCompat_Light_PopupMenu = 2131952472;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131952473;
    public static final int Widget_AppCompat_Light_SearchView = 2131952474;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131952475;
    public static final int Widget_AppCompat_ListMenuView = 2131952476;
    public static final int Widget_AppCompat_ListPopupWindow = 2131952477;
    public static final int Widget_AppCompat_ListView = 2131952478;
    public static final int Widget_AppCompat_ListView_DropDown = 2131952479;
    public static final int Widget_AppCompat_ListView_Menu = 2131952480;
    public static final int Widget_AppCompat_PopupMenu = 2131952481;
    public static final int Widget_AppCompat_PopupMenu_Overflow = 2131952482;
    public static final int Widget_AppCompat_PopupWindow = 2131952483;
    public static final int Widget_AppCompat_ProgressBar = 2131952484;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131952485;
    public static final int Widget_AppCompat_RatingBar = 2131952486;
    public static final int Widget_AppCompat_RatingBar_Indicator = 2131952487;
    public static final int Widget_AppCompat_RatingBar_Small = 2131952488;
    public static final int Widget_AppCompat_SearchView = 2131952489;
    public static final int Widget_AppCompat_SearchView_ActionBar = 2131952490;
    public static final int Widget_AppCompat_SeekBar = 2131952491;
    public static final int Widget_AppCompat_SeekBar_Discrete = 2131952492;
    public static final int Widget_AppCompat_Spinner = 2131952493;
    public static final int Widget_AppCompat_Spinner_DropDown = 2131952494;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131952495;
    public static final int Widget_AppCompat_Spinner_Underlined = 2131952496;
    public static final int Widget_AppCompat_TextView = 2131952497;
    public static final int Widget_AppCompat_TextView_SpinnerItem = 2131952498;
    public static final int Widget_AppCompat_Toolbar = 2131952499;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131952500;
    /**
     * Widget_Compat_NotificationActionContainer and NotificationActionText hold 2131952501 and
     * 2131952502.
     */
    public static final int Widget_Compat_NotificationActionContainer = 2131952501;
    public static final int Widget_Compat_NotificationActionText = 2131952502;
    /**
     * The eleven Widget_Design_ names fill 2131952503 to 2131952513.
     */
    public static final int Widget_Design_AppBarLayout = 2131952503;
    public static final int Widget_Design_BottomNavigationView = 2131952504;
    public static final int Widget_Design_BottomSheet_Modal = 2131952505;
    public static final int Widget_Design_CollapsingToolbar = 2131952506;
    public static final int Widget_Design_FloatingActionButton = 2131952507;
    public static final int Widget_Design_NavigationView = 2131952508;
    public static final int Widget_Design_ScrimInsetsFrameLayout = 2131952509;
    public static final int Widget_Design_Snackbar = 2131952510;
    public static final int Widget_Design_TabLayout = 2131952511;
    public static final int Widget_Design_TextInputEditText = 2131952512;
    public static final int Widget_Design_TextInputLayout = 2131952513;
    /**
     * Widget_MaterialComponents_ is the largest single family, 2131952514 to 2131952627: 114
     * consecutive values on 114 lines.
     */
    public static final int Widget_MaterialComponents_ActionBar_Primary = 2131952514;
    public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 2131952515;
    public static final int Widget_MaterialComponents_ActionBar_Solid = 2131952516;
    public static final int Widget_MaterialComponents_ActionBar_Surface = 2131952517;
    public static final int Widget_MaterialComponents_AppBarLayout_Primary = 2131952518;
    public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 2131952519;
    public static final int Widget_MaterialComponents_AppBarLayout_Surface = 2131952520;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 2131952521;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2131952522;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2131952523;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2131952524;
    public static final int Widget_MaterialComponents_Badge = 2131952525;
    public static final int Widget_MaterialComponents_BottomAppBar = 2131952526;
    public static final int Widget_MaterialComponents_BottomAppBar_Colored = 2131952527;
    public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 2131952528;
    public static final int Widget_MaterialComponents_BottomNavigationView = 2131952529;
    public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 2131952530;
    public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 2131952531;
    public static final int Widget_MaterialComponents_BottomSheet = 2131952532;
    public static final int Widget_MaterialComponents_BottomSheet_Modal = 2131952533;
    public static final int Widget_MaterialComponents_Button = 2131952534;
    public static final int Widget_MaterialComponents_Button_Icon = 2131952535;
    public static final int Widget_MaterialComponents_Button_OutlinedButton = 2131952536;
    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 2131952537;
    public static final int Widget_MaterialComponents_Button_TextButton = 2131952538;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 2131952539;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 2131952540;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 2131952541;
    public static final int Widget_MaterialComponents_Button_TextButton_Icon = 2131952542;
    public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 2131952543;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton = 2131952544;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 2131952545;
    public static final int Widget_MaterialComponents_CardView = 2131952546;
    public static final int Widget_MaterialComponents_CheckedTextView = 2131952547;
    public static final int Widget_MaterialComponents_Chip_Action = 2131952548;
    public static final int Widget_MaterialComponents_Chip_Choice = 2131952549;
    public static final int Widget_MaterialComponents_Chip_Entry = 2131952550;
    public static final int Widget_MaterialComponents_Chip_Filter = 2131952551;
    public static final int Widget_MaterialComponents_ChipGroup = 2131952552;
    public static final int Widget_MaterialComponents_CircularProgressIndicator = 2131952553;
    public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall = 2131952554;
    public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium = 2131952555;
    public static final int Widget_MaterialComponents_CircularProgressIndicator_Small = 2131952556;
    public static final int Widget_MaterialComponents_CollapsingToolbar = 2131952557;
    public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 2131952558;
    public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 2131952559;
    public static final int Widget_MaterialComponents_CompoundButton_Switch = 2131952560;
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 2131952561;
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 2131952562;
    public static final int Widget_MaterialComponents_FloatingActionButton = 2131952563;
    public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 2131952564;
    public static final int Widget_MaterialComponents_LinearProgressIndicator = 2131952565;
    public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 2131952566;
    /**
     * The MaterialCalendar widget names run 2131952567 to 2131952588. They are distinct from the
     * Test_Widget_MaterialComponents_MaterialCalendar entries at 2131952151 to 2131952153.
     */
    public static final int Widget_MaterialComponents_MaterialCalendar = 2131952567;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day = 2131952568;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 2131952569;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2131952570;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 2131952571;
    public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 2131952572;
    public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 2131952573;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 2131952574;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 2131952575;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 2131952576;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 2131952577;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 2131952578;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 2131952579;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 2131952580;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 2131952581;
    public static final int Widget_MaterialComponents_MaterialCalendar_Item = 2131952582;
    public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 2131952583;
    public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 2131952584;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year = 2131952585;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 2131952586;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 2131952587;
    public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 2131952588;
    public static final int Widget_MaterialComponents_NavigationView = 2131952589;
    public static final int Widget_MaterialComponents_PopupMenu = 2131952590;
    public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 2131952591;
    public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2131952592;
    public static final int Widget_MaterialComponents_PopupMenu_Overflow = 2131952593;
    public static final int Widget_MaterialComponents_ProgressIndicator = 2131952594;
    public static final int Widget_MaterialComponents_ShapeableImageView = 2131952595;
    public static final int Widget_MaterialComponents_Slider = 2131952596;
    public static final int Widget_MaterialComponents_Snackbar = 2131952597;
    public static final int Widget_MaterialComponents_Snackbar_FullWidth = 2131952598;
    public static final int Widget_MaterialComponents_Snackbar_TextView = 2131952599;
    public static final int Widget_MaterialComponents_TabLayout = 2131952600;
    public static final int Widget_MaterialComponents_TabLayout_Colored = 2131952601;
    public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 2131952602;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 2131952603;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131952604;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 2131952605;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131952606;
    /**
     * The eight Widget_MaterialComponents_TextInputLayout styles, 2131952607 to 2131952614, pair
     * FilledBox and OutlinedBox with Dense and ExposedDropdownMenu suffixes. Each combination is
     * its own ID, with no bit pattern to build one from another.
     */
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 2131952607;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 2131952608;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 2131952609;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 2131952610;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 2131952611;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 2131952612;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 2131952613;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 2131952614;
    public static final int Widget_MaterialComponents_TextView = 2131952615;
    public static final int Widget_MaterialComponents_TimePicker = 2131952616;
    public static final int Widget_MaterialComponents_TimePicker_Button = 2131952617;
    public static final int Widget_MaterialComponents_TimePicker_Clock = 2131952618;
    public static final int Widget_MaterialComponents_TimePicker_Display = 2131952619;
    public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 2131952620;
    public static final int Widget_MaterialComponents_TimePicker_ImageButton = 2131952621;
    public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 2131952622;
    public static final int Widget_MaterialComponents_Toolbar = 2131952623;
    public static final int Widget_MaterialComponents_Toolbar_Primary = 2131952624;
    public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 2131952625;
    public static final int Widget_MaterialComponents_Toolbar_Surface = 2131952626;
    public static final int Widget_MaterialComponents_Tooltip = 2131952627;
    /**
     * Widget_Support_CoordinatorLayout at 2131952628 sits one above
     * Widget_MaterialComponents_Tooltip.
     */
    public static final int Widget_Support_CoordinatorLayout = 2131952628;
    /**
     * The twenty Widget_ThreeDS2 names span 2131952629 to 2131952648. Button styles take
     * 2131952630 to 2131952638, and the Colored variants Continue through Verify follow
     * Widget_ThreeDS2_Button_Colored at 2131952634.
     */
    public static final int Widget_ThreeDS2 = 2131952629;
    public static final int Widget_ThreeDS2_Button = 2131952630;
    public static final int Widget_ThreeDS2_Button_Borderless = 2131952631;
    public static final int Widget_ThreeDS2_Button_Borderless_Cancel = 2131952632;
    public static final int Widget_ThreeDS2_Button_Borderless_Resend = 2131952633;
    public static final int Widget_ThreeDS2_Button_Colored = 2131952634;
    public static final int Widget_ThreeDS2_Button_Colored_Continue = 2131952635;
    public static final int Widget_ThreeDS2_Button_Colored_Next = 2131952636;
    public static final int Widget_ThreeDS2_Button_Colored_OutOfBand = 2131952637;
    public static final int Widget_ThreeDS2_Button_Colored_Verify = 2131952638;
    public static final int Widget_ThreeDS2_Divider = 2131952639;
    public static final int Widget_ThreeDS2_Divider_Horizontal = 2131952640;
    public static final int Widget_ThreeDS2_Divider_Vertical = 2131952641;
    public static final int Widget_ThreeDS2_ExpandableInfoText = 2131952642;
    public static final int Widget_ThreeDS2_ExpandableInfoText_Header = 2131952643;
    public static final int Widget_ThreeDS2_ExpandableInfoText_Header_StateIndicator = 2131952644;
    public static final int Widget_ThreeDS2_ProgressBar = 2131952645;
    public static final int Widget_ThreeDS2_ScrollView = 2131952646;
    public static final int Widget_ThreeDS2_SelectItem = 2131952647;
    public static final int Widget_ThreeDS2_Toolbar = 2131952648;
    /**
     * The seven ZopimChatTheme names hold 2131952649 to 2131952655.
     */
    public static final int ZopimChatTheme = 2131952649;
    public static final int ZopimChatTheme_Dark = 2131952650;
    public static final int ZopimChatTheme_Dark_Dialog = 2131952651;
    public static final int ZopimChatTheme_Dark_DialogWhenLarge = 2131952652;
    public static final int ZopimChatTheme_Light = 2131952653;
    public static final int ZopimChatTheme_Light_Dialog = 2131952654;
    public static final int ZopimChatTheme_Light_DialogWhenLarge = 2131952655;
    /**
     * The underscore-led _Belvedere names, 2131952656 to 2131952659, are 719 above their
     * unprefixed counterparts (BelvedereDialogListRow is 2131951937). A leading underscore makes a
     * separate constant, and callers must pick the one they mean.
     */
    public static final int _BelvedereDialogListRow = 2131952656;
    public static final int _BelvedereDialogListView = 2131952657;
    public static final int _BelvedereListRowIcon = 2131952658;
    public static final int _BelvedereListRowText = 2131952659;
    /**
     * _ZopimChatTheme_Dark, 2131952660, differs from ZopimChatTheme_Dark at 2131952650. The six
     * underscore themes here are six extra constants, not aliases.
     */
    public static final int _ZopimChatTheme_Dark = 2131952660;
    public static final int _ZopimChatTheme_Dark_Dialog = 2131952661;
    public static final int _ZopimChatTheme_Dark_DialogWhenLarge = 2131952662;
    public static final int _ZopimChatTheme_Light = 2131952663;
    public static final int _ZopimChatTheme_Light_Dialog = 2131952664;
    public static final int _ZopimChatTheme_Light_DialogWhenLarge = 2131952665;
    /**
     * _attachment_document_subtitle is 2131952666, while attachment_document_subtitle, without the
     * underscore, is 2131952713.
     */
    public static final int _attachment_document_subtitle = 2131952666;
    public static final int _attachment_document_title = 2131952667;
    /**
     * The _chat_ names sit 57 below their chat_ twins: _chat_attach_button 2131952668 against
     * chat_attach_button 2131952725. This offset does not hold for every underscore pair
     * (_no_agents_button is 84 below no_agents_button), so look each value up by name.
     */
    public static final int _chat_attach_button = 2131952668;
    public static final int _chat_attachment_source_dialog_listview = 2131952669;
    public static final int _chat_attachment_source_dialog_row_image = 2131952670;
    public static final int _chat_attachment_source_dialog_row_text = 2131952671;
    public static final int _chat_bubble_agent = 2131952672;
    public static final int _chat_bubble_agent_name = 2131952673;
    public static final int _chat_bubble_questionnaire = 2131952674;
    public static final int _chat_bubble_visitor = 2131952675;
    public static final int _chat_bubble_visitor_send_failed_icon = 2131952676;
    public static final int _chat_bubble_visitor_send_failed_message = 2131952677;
    public static final int _chat_input_field = 2131952678;
    public static final int _chat_input_field_container = 2131952679;
    public static final int _chat_member_event = 2131952680;
    public static final int _chat_reply_icon = 2131952681;
    public static final int _chat_row_event_message = 2131952682;
    public static final int _chat_send_button = 2131952683;
    public static final int _chat_widget = 2131952684;
    public static final int _chat_widget_background = 2131952685;
    public static final int _chat_widget_unread_notification = 2131952686;
    /**
     * _no_agents_button is 2131952687 and no_agents_button 2131952771, a gap of 84, unlike the 57
     * between the _chat_ pairs above.
     */
    public static final int _no_agents_button = 2131952687;
    public static final int _no_connection_error_view_text = 2131952688;
    public static final int _no_connection_error_view_title = 2131952689;
    /**
     * _pre_chat_form_selected_item at 2131952690 and _zopim_toolbar at 2131952691 end the
     * underscore-led names. Their unprefixed forms are 2131952784 and 2131952832.
     */
    public static final int _pre_chat_form_selected_item = 2131952690;
    public static final int _zopim_toolbar = 2131952691;
    /**
     * actionActivity, 2131952692, starts the lowercase names, which mix camelCase and snake_case
     * and are ordered by those exact spellings.
     */
    public static final int actionActivity = 2131952692;
    /**
     * The nineteen activity_ names run 2131952693 to 2131952711, grouped by the words after the
     * prefix, such as payment, shop and submit_order.
     */
    public static final int activity_add_address_editText = 2131952693;
    public static final int activity_food_desc = 2131952694;
    public static final int activity_payment_choose = 2131952695;
    public static final int activity_payment_description_text = 2131952696;
    public static final int activity_payment_detail_line = 2131952697;
    public static final int activity_payment_line = 2131952698;
    public static final int activity_payment_online_description_text = 2131952699;
    public static final int activity_payment_online_line = 2131952700;
    public static final int activity_payment_online_methods = 2131952701;
    public static final int activity_payment_online_methods_description = 2131952702;
    public static final int activity_shop_cart_item_dec = 2131952703;
    public static final int activity_shop_food_name = 2131952704;
    public static final int activity_shop_info = 2131952705;
    public static final int activity_shop_menu_group_price = 2131952706;
    public static final int activity_shop_menu_option = 2131952707;
    public static final int activity_shop_menu_price = 2131952708;
    public static final int activity_submit_order_edit = 2131952709;
    public static final int activity_submit_order_fee = 2131952710;
    public static final int activity_submit_order_text = 2131952711;
    /**
     * ad_dialog_animation is 2131952712. Like the other animation-named entries, it is still a
     * style ID in this class.
     */
    public static final int ad_dialog_animation = 2131952712;
    public static final int attachment_document_subtitle = 2131952713;
    public static final int attachment_document_title = 2131952714;
    /**
     * base_net_dialog_style at 2131952715 has a counterpart in om_net_dialog_style at 2131952774.
     * They share a suffix but not a value.
     */
    public static final int base_net_dialog_style = 2131952715;
    public static final int bottomSheetStyleWrapper = 2131952716;
    public static final int bottom_navigation_text = 2131952717;
    /**
     * The digits in button_24 through button_56 belong to the names only. button_24 is 2131952718
     * and button_24_circle 2131952719.
     */
    public static final int button_24 = 2131952718;
    public static final int button_24_circle = 2131952719;
    public static final int button_32 = 2131952720;
    public static final int button_40 = 2131952721;
    public static final int button_56 = 2131952722;
    /**
     * button_base at 2131952723 and button_base_outline at 2131952724 close the button_ run.
     */
    public static final int button_base = 2131952723;
    public static final int button_base_outline = 2131952724;
    /**
     * chat_attach_button starts the unprefixed chat_ run at 2131952725, which ends at
     * chat_widget_unread_notification, 2131952743.
     */
    public static final int chat_attach_button = 2131952725;
    public static final int chat_attachment_source_dialog_listview = 2131952726;
    public static final int chat_attachment_source_dialog_row_image = 2131952727;
    public static final int chat_attachment_source_dialog_row_text = 2131952728;
    public static final int chat_bubble_agent = 2131952729;
    public static final int chat_bubble_agent_name = 2131952730;
    public static final int chat_bubble_questionnaire = 2131952731;
    public static final int chat_bubble_visitor = 2131952732;
    public static final int chat_bubble_visitor_send_failed_icon = 2131952733;
    public static final int chat_bubble_visitor_send_failed_message = 2131952734;
    public static final int chat_input_field = 2131952735;
    public static final int chat_input_field_container = 2131952736;
    public static final int chat_member_event = 2131952737;
    public static final int chat_reply_icon = 2131952738;
    public static final int chat_row_event_message = 2131952739;
    public static final int chat_send_button = 2131952740;
    public static final int chat_widget = 2131952741;
    public static final int chat_widget_background = 2131952742;
    public static final int chat_widget_unread_notification = 2131952743;
    /**
     * check_box, 2131952744, is unrelated to AdyenCheckout_CheckBox at 2131951650, despite the
     * similar name.
     */
    public static final int check_box = 2131952744;
    /**
     * The eight com_facebook_ names fill 2131952745 to 2131952752.
     */
    public static final int com_facebook_activity_theme = 2131952745;
    public static final int com_facebook_auth_dialog = 2131952746;
    public static final int com_facebook_auth_dialog_instructions_textview = 2131952747;
    public static final int com_facebook_button = 2131952748;
    public static final int com_facebook_button_like = 2131952749;
    public static final int com_facebook_button_send = 2131952750;
    public static final int com_facebook_button_share = 2131952751;
    public static final int com_facebook_loginview_default_style = 2131952752;
    /**
     * coupon, the two credit_edit_ names and custom_dialog2 take 2131952753 to 2131952756.
     * custom_splash is 2131952757.
     */
    public static final int coupon = 2131952753;
    public static final int credit_edit_layout = 2131952754;
    public static final int credit_edit_prompt_text = 2131952755;
    public static final int custom_dialog2 = 2131952756;
    public static final int custom_splash = 2131952757;
    /**
     * default_animation is 2131952758. It is not DefaultAppThemes (2131951962), because Java field
     * names are case-sensitive.
     */
    public static final int default_animation = 2131952758;
    public static final int dialog_enter_btn_style = 2131952759;
    public static final int dialog_option = 2131952760;
    /**
     * driver_bag_size_rating_bar, at 2131952761, is one of several rating-bar styles here, each
     * with a different value.
     */
    public static final int driver_bag_size_rating_bar = 2131952761;
    /**
     * filter_dialog, filter_dialog_animation and filter_dialog_category take 2131952762 to
     * 2131952764.
     */
    public static final int filter_dialog = 2131952762;
    public static final int filter_dialog_animation = 2131952763;
    public static final int filter_dialog_category = 2131952764;
    /**
     * The six font_ names are ordered by spelling, not by weight: black 2131952765, bold
     * 2131952766, light 2131952767, medium 2131952768, regular 2131952769, semi_bold 2131952770.
     */
    public static final int font_black = 2131952765;
    public static final int font_bold = 2131952766;
    public static final int font_light = 2131952767;
    public static final int font_medium = 2131952768;
    public static final int font_regular = 2131952769;
    public static final int font_semi_bold = 2131952770;
    /**
     * no_agents_button and the two no_connection_error_view_ names hold 2131952771 to 2131952773.
     */
    public static final int no_agents_button = 2131952771;
    public static final int no_connection_error_view_text = 2131952772;
    public static final int no_connection_error_view_title = 2131952773;
    public static final int om_net_dialog_style = 2131952774;
    /**
     * The seven order_detail_ names fill 2131952775 to 2131952781. order_detail_button_2 and _3
     * come right after order_detail_button.
     */
    public static final int order_detail_button = 2131952775;
    public static final int order_detail_button_2 = 2131952776;
    public static final int order_detail_button_3 = 2131952777;
    public static final int order_detail_contact_bt = 2131952778;
    public static final int order_detail_info_text = 2131952779;
    public static final int order_detail_line = 2131952780;
    public static final int order_detail_text = 2131952781;
    /**
     * picker_view_scale_anim and picker_view_slide_anim are 2131952782 and 2131952783.
     */
    public static final int picker_view_scale_anim = 2131952782;
    public static final int picker_view_slide_anim = 2131952783;
    public static final int pre_chat_form_selected_item = 2131952784;
    /**
     * private_delivery_tips at 2131952785 comes before private_delivery_title at 2131952786, by
     * spelling.
     */
    public static final int private_delivery_tips = 2131952785;
    public static final int private_delivery_title = 2131952786;
    public static final int qa_button = 2131952787;
    /**
     * ratingbar_style is 2131952788 and ratingbar_style_16dp 2131952789. The 16dp is name text,
     * not a dimension value.
     */
    public static final int ratingbar_style = 2131952788;
    public static final int ratingbar_style_16dp = 2131952789;
    public static final int red_pkg_dialog = 2131952790;
    /**
     * The six review_ratingbar_ names span 2131952791 to 2131952796, grouped as bad, good and
     * perfect, each with big before small.
     */
    public static final int review_ratingbar_bad_big_style = 2131952791;
    public static final int review_ratingbar_bad_small_style = 2131952792;
    public static final int review_ratingbar_good_big_style = 2131952793;
    public static final int review_ratingbar_good_small_style = 2131952794;
    public static final int review_ratingbar_perfect_big_style = 2131952795;
    public static final int review_ratingbar_perfect_small_style = 2131952796;
    public static final int review_text = 2131952797;
    /**
     * shopRateInfo at 2131952798 sorts before shop_cart at 2131952799 by its exact spelling, and
     * is a separate constant from shop_rate_recommend at 2131952805.
     */
    public static final int shopRateInfo = 2131952798;
    /**
     * The eleven shop_ names run 2131952799 to 2131952809. The three score and rating-bar styles
     * among them each keep their own ID.
     */
    public static final int shop_cart = 2131952799;
    public static final int shop_cart_des = 2131952800;
    public static final int shop_header_ratingbar_style = 2131952801;
    public static final int shop_item_tips = 2131952802;
    public static final int shop_item_title = 2131952803;
    public static final int shop_menu_level_one = 2131952804;
    public static final int shop_rate_recommend = 2131952805;
    public static final int shop_rate_recommend_item = 2131952806;
    public static final int shop_review_ratingbar_style = 2131952807;
    public static final int shop_score_ratingbar_30_style = 2131952808;
    public static final int shop_score_ratingbar_style = 2131952809;
    /**
     * sidebar_text and sidebar_username are 2131952810 and 2131952811.
     */
    public static final int sidebar_text = 2131952810;
    public static final int sidebar_username = 2131952811;
    /**
     * simple_act_toolbar and its back, menu and name variants take 2131952812 to 2131952815.
     */
    public static final int simple_act_toolbar = 2131952812;
    public static final int simple_act_toolbar_back = 2131952813;
    public static final int simple_act_toolbar_menu = 2131952814;
    public static final int simple_act_toolbar_name = 2131952815;
    /**
     * style_shop_info, 2131952816, is distinct from activity_shop_info (2131952705) and
     * shopRateInfo (2131952798).
     */
    public static final int style_shop_info = 2131952816;
    public static final int tip_radio = 2131952817;
    public static final int tooltip_bubble_text = 2131952818;
    /**
     * The six ucrop_ names fill 2131952819 to 2131952824.
     */
    public static final int ucrop_ImageViewWidgetIcon = 2131952819;
    public static final int ucrop_TextViewCropAspectRatio = 2131952820;
    public static final int ucrop_TextViewWidget = 2131952821;
    public static final int ucrop_TextViewWidgetText = 2131952822;
    public static final int ucrop_WrapperIconState = 2131952823;
    public static final int ucrop_WrapperRotateButton = 2131952824;
    /**
     * The five lowercase udesk_ names span 2131952825 to 2131952829. Udesk_Theme, capitalised, is
     * 2131952420.
     */
    public static final int udesk_default_dialog_style = 2131952825;
    public static final int udesk_dialog = 2131952826;
    public static final int udesk_navi_button_text_style = 2131952827;
    public static final int udesk_survy_anim = 2131952828;
    public static final int udesk_titlebar_button_text_style = 2131952829;
    /**
     * xsl is 2131952830 and xsl2 is 2131952831.
     */
    public static final int xsl = 2131952830;
    public static final int xsl2 = 2131952831;
    /**
     * Highest value in the class, 2131952832.
     */
    public static final int zopim_toolbar = 2131952832;

    /**
     * Never called. Being private, it replaces the public no-argument constructor Java would
     * otherwise add, so new R$style() does not compile outside this class.
     */
    private R$style() {
    }
}
