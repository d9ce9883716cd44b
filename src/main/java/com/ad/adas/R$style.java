package com.ad.adas;

/**
 * Style and theme IDs, all with type byte 0x07. Entries 0 through 176 are each used once, but not
 * in declared order. Fields are listed with uppercase names first, then by name, while the IDs
 * follow the resource table. Look a value up by name, never by position.
 */
public final class R$style
{

    /**
     * Each value must equal the ID the resource table gives the same style name. Because entries
     * are contiguous, a value off by one applies the neighbouring style with no error.
     */
    public static final int AddButton = 2131165333;
    /**
     * These are compile-time constants, so javac copies each number into every class reading it.
     * Changing one here affects only classes compiled again.
     */
    public static final int AnimBottom = 2131165356;
    public static final int AppActionBar = 2131165324;
    public static final int AppBaseTheme = 2131165320;
    public static final int AppTheme = 2131165321;
    public static final int ConfigurationHeader = 2131165330;
    public static final int DaoJianLinearLayoutStyle = 2131165336;
    /**
     * Passing one of these as the theme of new Dialog(context, theme) replaces the dialog's
     * default theme. A theme argument of 0 would keep the default, and no value here is 0.
     */
    public static final int Dialog = 2131165358;
    public static final int DialogStyle = 2131165350;
    /**
     * A Java field name cannot hold '.', so a dotted style name appears with '_', as in
     * Dialog_Anim. Two style names differing only by '.' versus '_' would therefore map to one
     * field.
     */
    public static final int Dialog_Anim = 2131165339;
    public static final int Dialog_Fullscreen = 2131165338;
    public static final int GeneralStyle1 = 2131165334;
    public static final int GeneralStyle2 = 2131165335;
    /**
     * Highest entry, 176: 2131165360 is 0x7F0700B0.
     */
    public static final int MyDialogStyleBottom = 2131165360;
    public static final int PersonalPhotoPopupAnimation = 2131165357;
    public static final int PersonalPhtotoAppTheme = 2131165355;
    /**
     * TextAppearance_ IDs go to TextView.setTextAppearance(context, id). That call sets only text
     * attributes such as size and color and leaves the view's layout attributes untouched.
     */
    public static final int TextAppearance_AppCompat_Base_CompactMenu_Dialog = 2131165288;
    public static final int TextAppearance_AppCompat_Base_SearchResult = 2131165298;
    public static final int TextAppearance_AppCompat_Base_SearchResult_Subtitle = 2131165300;
    public static final int TextAppearance_AppCompat_Base_SearchResult_Title = 2131165299;
    public static final int TextAppearance_AppCompat_Base_Widget_PopupMenu_Large = 2131165294;
    public static final int TextAppearance_AppCompat_Base_Widget_PopupMenu_Small = 2131165295;
    public static final int TextAppearance_AppCompat_Light_Base_SearchResult = 2131165301;
    public static final int TextAppearance_AppCompat_Light_Base_SearchResult_Subtitle = 2131165303;
    public static final int TextAppearance_AppCompat_Light_Base_SearchResult_Title = 2131165302;
    public static final int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Large = 2131165296;
    public static final int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Small = 2131165297;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131165242;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131165241;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131165237;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131165238;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131165240;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 2131165239;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131165215;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131165195;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131165197;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131165194;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131165196;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131165219;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131165221;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131165218;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131165220;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Menu = 2131165273;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle = 2131165275;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle_Inverse = 2131165277;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Title = 2131165274;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Title_Inverse = 2131165276;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle = 2131165270;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle_Inverse = 2131165272;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Title = 2131165269;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Title_Inverse = 2131165271;
    public static final int TextAppearance_AppCompat_Widget_Base_DropDownItem = 2131165286;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131165222;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131165235;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131165236;
    public static final int TextAppearance_Widget_AppCompat_Base_ExpandedMenu_Item = 2131165287;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131165229;
    public static final int TextStyle1 = 2131165331;
    public static final int TextStyle2 = 2131165332;
    /**
     * Theme IDs for Activity.setTheme or a ContextThemeWrapper. setTheme has to run before
     * setContentView, since views inflated earlier keep the attributes they were built with.
     */
    public static final int Theme_AppCompat = 2131165308;
    public static final int Theme_AppCompat_Base_CompactMenu = 2131165318;
    public static final int Theme_AppCompat_Base_CompactMenu_Dialog = 2131165319;
    public static final int Theme_AppCompat_CompactMenu = 2131165311;
    public static final int Theme_AppCompat_CompactMenu_Dialog = 2131165312;
    public static final int Theme_AppCompat_Light = 2131165309;
    public static final int Theme_AppCompat_Light_DarkActionBar = 2131165310;
    public static final int Theme_Base = 2131165313;
    public static final int Theme_Base_AppCompat = 2131165315;
    public static final int Theme_Base_AppCompat_Light = 2131165316;
    public static final int Theme_Base_AppCompat_Light_DarkActionBar = 2131165317;
    public static final int Theme_Base_Light = 2131165314;
    public static final int Theme_CustomDialog = 2131165327;
    /**
     * Entry 0 of the style type: 2131165184 is 0x7F070000. The four Wallet fields below it take
     * entries 1 to 4.
     */
    public static final int Theme_IAPTheme = 2131165184;
    public static final int Theme_NoTitleBar_Fullscreen = 2131165322;
    public static final int Transparent = 2131165328;
    public static final int WalletFragmentDefaultButtonTextAppearance = 2131165187;
    public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 2131165186;
    public static final int WalletFragmentDefaultDetailsTextAppearance = 2131165185;
    public static final int WalletFragmentDefaultStyle = 2131165188;
    /**
     * Widget_AppCompat_ and Widget_AppCompat_Base_ variants have separate IDs. ActionBar is entry
     * 5 (2131165189), while Base_ActionBar is entry 63 (2131165247). Swapping one for the other
     * applies a different style.
     */
    public static final int Widget_AppCompat_ActionBar = 2131165189;
    public static final int Widget_AppCompat_ActionBar_Solid = 2131165191;
    public static final int Widget_AppCompat_ActionBar_TabBar = 2131165206;
    public static final int Widget_AppCompat_ActionBar_TabText = 2131165212;
    public static final int Widget_AppCompat_ActionBar_TabView = 2131165209;
    public static final int Widget_AppCompat_ActionButton = 2131165200;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 2131165202;
    public static final int Widget_AppCompat_ActionButton_Overflow = 2131165204;
    public static final int Widget_AppCompat_ActionMode = 2131165216;
    public static final int Widget_AppCompat_ActivityChooserView = 2131165245;
    public static final int Widget_AppCompat_AutoCompleteTextView = 2131165243;
    public static final int Widget_AppCompat_Base_ActionBar = 2131165247;
    public static final int Widget_AppCompat_Base_ActionBar_Solid = 2131165249;
    public static final int Widget_AppCompat_Base_ActionBar_TabBar = 2131165258;
    public static final int Widget_AppCompat_Base_ActionBar_TabText = 2131165264;
    public static final int Widget_AppCompat_Base_ActionBar_TabView = 2131165261;
    public static final int Widget_AppCompat_Base_ActionButton = 2131165252;
    public static final int Widget_AppCompat_Base_ActionButton_CloseMode = 2131165254;
    public static final int Widget_AppCompat_Base_ActionButton_Overflow = 2131165256;
    public static final int Widget_AppCompat_Base_ActionMode = 2131165267;
    public static final int Widget_AppCompat_Base_ActivityChooserView = 2131165306;
    public static final int Widget_AppCompat_Base_AutoCompleteTextView = 2131165304;
    public static final int Widget_AppCompat_Base_DropDownItem_Spinner = 2131165282;
    public static final int Widget_AppCompat_Base_ListPopupWindow = 2131165290;
    public static final int Widget_AppCompat_Base_ListView_DropDown = 2131165284;
    public static final int Widget_AppCompat_Base_ListView_Menu = 2131165289;
    public static final int Widget_AppCompat_Base_PopupMenu = 2131165292;
    public static final int Widget_AppCompat_Base_ProgressBar = 2131165279;
    public static final int Widget_AppCompat_Base_ProgressBar_Horizontal = 2131165278;
    public static final int Widget_AppCompat_Base_Spinner = 2131165280;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 2131165225;
    /**
     * Light variants are separate entries from their plain counterparts; Light_ActionBar is entry
     * 6, next to ActionBar at 5. An off-by-one value silently switches between them.
     */
    public static final int Widget_AppCompat_Light_ActionBar = 2131165190;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131165192;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131165193;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131165207;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131165208;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131165213;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131165214;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131165210;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131165211;
    public static final int Widget_AppCompat_Light_ActionButton = 2131165201;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131165203;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131165205;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131165217;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 2131165246;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131165244;
    public static final int Widget_AppCompat_Light_Base_ActionBar = 2131165248;
    public static final int Widget_AppCompat_Light_Base_ActionBar_Solid = 2131165250;
    public static final int Widget_AppCompat_Light_Base_ActionBar_Solid_Inverse = 2131165251;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabBar = 2131165259;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabBar_Inverse = 2131165260;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabText = 2131165265;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabText_Inverse = 2131165266;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabView = 2131165262;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabView_Inverse = 2131165263;
    public static final int Widget_AppCompat_Light_Base_ActionButton = 2131165253;
    public static final int Widget_AppCompat_Light_Base_ActionButton_CloseMode = 2131165255;
    public static final int Widget_AppCompat_Light_Base_ActionButton_Overflow = 2131165257;
    public static final int Widget_AppCompat_Light_Base_ActionMode_Inverse = 2131165268;
    public static final int Widget_AppCompat_Light_Base_ActivityChooserView = 2131165307;
    public static final int Widget_AppCompat_Light_Base_AutoCompleteTextView = 2131165305;
    public static final int Widget_AppCompat_Light_Base_DropDownItem_Spinner = 2131165283;
    public static final int Widget_AppCompat_Light_Base_ListPopupWindow = 2131165291;
    public static final int Widget_AppCompat_Light_Base_ListView_DropDown = 2131165285;
    public static final int Widget_AppCompat_Light_Base_PopupMenu = 2131165293;
    public static final int Widget_AppCompat_Light_Base_Spinner = 2131165281;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131165226;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 2131165231;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 2131165228;
    public static final int Widget_AppCompat_Light_PopupMenu = 2131165233;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131165224;
    public static final int Widget_AppCompat_ListPopupWindow = 2131165230;
    public static final int Widget_AppCompat_ListView_DropDown = 2131165227;
    public static final int Widget_AppCompat_ListView_Menu = 2131165234;
    public static final int Widget_AppCompat_PopupMenu = 2131165232;
    public static final int Widget_AppCompat_ProgressBar = 2131165199;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131165198;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131165223;
    /**
     * Lowercase names sort after every uppercase one in this listing, but their IDs still
     * interleave with the rest. about_title (entry 163) comes before about_content (entry 164).
     */
    public static final int about_content = 2131165348;
    public static final int about_title = 2131165347;
    public static final int animation_activity = 2131165323;
    public static final int content_page_large_text = 2131165353;
    /**
     * list_item_bottom and list_item_top also name layouts in R$layout, with other values. A style
     * ID passed where a layout is expected does not inflate that layout.
     */
    public static final int list_item_bottom = 2131165352;
    public static final int list_item_top = 2131165351;
    public static final int lrc_bottom = 2131165337;
    public static final int main_item_RelativeLayout = 2131165343;
    public static final int main_item_layout = 2131165342;
    public static final int main_item_text = 2131165344;
    public static final int main_menu_item = 2131165345;
    public static final int my_actionbar_style = 2131165325;
    public static final int normalEdittextStyle = 2131165359;
    public static final int perference_set_activity = 2131165326;
    public static final int personal_photo_mangeage = 2131165354;
    public static final int progressdialog = 2131165329;
    public static final int qZonePublishProgressStyle = 2131165349;
    public static final int recordfile_bottom_btn = 2131165346;
    public static final int tire_info = 2131165340;
    public static final int tire_info_panel = 2131165341;

    /**
     * Holds only static constants, so an instance has no state.
     */
    public R$style()
    {
    }
}
