package com.ad.adas;

/**
 * One int per layout resource, passed to setContentView or LayoutInflater.inflate. Each value must
 * equal the ID the app's resource table gives the same name. A mismatched value inflates some
 * other layout or throws Resources.NotFoundException. Field names must match the resource names
 * exactly, spelling included.
 */
public final class R$layout
{
    
    /**
     * Values pack package, type and entry as 0xPPTTEEEE. For example, 2130903040 is 0x7F030000:
     * package 0x7F, type 0x03, entry 0. Every layout here shares the 0x7F03 prefix, which keeps
     * layout IDs apart from menu, raw and style IDs.
     */
    public static final int abc_action_bar_decor = 2130903040;
    /**
     * Each field is a static final int set from a literal, so javac copies the number into every
     * class that reads it. A changed value reaches only classes compiled again afterwards. The
     * same fact lets these fields serve as switch case labels.
     */
    public static final int abc_action_bar_decor_include = 2130903041;
    public static final int abc_action_bar_decor_overlay = 2130903042;
    public static final int abc_action_bar_home = 2130903043;
    public static final int abc_action_bar_tab = 2130903044;
    public static final int abc_action_bar_tabbar = 2130903045;
    public static final int abc_action_bar_title_item = 2130903046;
    public static final int abc_action_bar_view_list_nav_layout = 2130903047;
    public static final int abc_action_menu_item_layout = 2130903048;
    public static final int abc_action_menu_layout = 2130903049;
    public static final int abc_action_mode_bar = 2130903050;
    public static final int abc_action_mode_close_item = 2130903051;
    public static final int abc_activity_chooser_view = 2130903052;
    public static final int abc_activity_chooser_view_include = 2130903053;
    public static final int abc_activity_chooser_view_list_item = 2130903054;
    public static final int abc_expanded_menu_layout = 2130903055;
    public static final int abc_list_menu_item_checkbox = 2130903056;
    public static final int abc_list_menu_item_icon = 2130903057;
    public static final int abc_list_menu_item_layout = 2130903058;
    public static final int abc_list_menu_item_radio = 2130903059;
    public static final int abc_popup_menu_item_layout = 2130903060;
    public static final int abc_search_dropdown_item_icons_2line = 2130903061;
    public static final int abc_search_view = 2130903062;
    public static final int action_bar_text = 2130903063;
    public static final int action_mode = 2130903064;
    public static final int activity_about = 2130903065;
    public static final int activity_ble = 2130903066;
    public static final int activity_contact_call = 2130903067;
    public static final int activity_feedback = 2130903068;
    public static final int activity_file_selection = 2130903069;
    public static final int activity_ftp_home = 2130903070;
    public static final int activity_group = 2130903071;
    public static final int activity_group_main = 2130903072;
    public static final int activity_help = 2130903073;
    public static final int activity_main = 2130903074;
    public static final int activity_map_en = 2130903075;
    public static final int activity_musicboard = 2130903076;
    public static final int activity_navigator = 2130903077;
    public static final int activity_navigator_en = 2130903078;
    public static final int activity_navigator_main = 2130903079;
    public static final int activity_newgroupstepone = 2130903080;
    public static final int activity_notice = 2130903081;
    public static final int activity_ped = 2130903082;
    public static final int activity_phoneboard = 2130903083;
    public static final int activity_recordfile = 2130903084;
    public static final int activity_shop = 2130903085;
    public static final int activity_startplayback = 2130903086;
    public static final int activity_userguide = 2130903087;
    public static final int activity_userlogin = 2130903088;
    public static final int activity_userregister = 2130903089;
    public static final int adapter_music = 2130903090;
    public static final int adapter_navisearch = 2130903091;
    public static final int addcontactlayout = 2130903092;
    public static final int carpopview = 2130903093;
    public static final int contact_list = 2130903094;
    public static final int cropimage = 2130903095;
    public static final int custom_progress_dialog = 2130903096;
    public static final int details = 2130903097;
    public static final int details_list = 2130903098;
    public static final int dialog_active = 2130903099;
    public static final int dialog_exit = 2130903100;
    public static final int dialog_exit_app = 2130903101;
    public static final int dialog_person_choose_photo = 2130903102;
    public static final int dialog_picker = 2130903103;
    public static final int expandablelist_child = 2130903104;
    public static final int expandablelist_group1 = 2130903105;
    public static final int expandablelist_group2 = 2130903106;
    public static final int fragment_device_list = 2130903107;
    public static final int fragment_display = 2130903108;
    public static final int fragment_friends_list = 2130903109;
    public static final int fragment_friends_list_iphone = 2130903110;
    public static final int fragment_friends_search = 2130903111;
    public static final int fragment_groupitem = 2130903112;
    public static final int fragment_groupmain = 2130903113;
    public static final int fragment_help = 2130903114;
    public static final int fragment_localcamara = 2130903115;
    public static final int fragment_message = 2130903116;
    public static final int fragment_settings = 2130903117;
    public static final int fragment_wificamara = 2130903118;
    public static final int fragment_wificamaraconnect = 2130903119;
    public static final int friends_list_item = 2130903120;
    public static final int friends_list_item_child = 2130903121;
    public static final int friends_list_slide_item = 2130903122;
    public static final int friends_main = 2130903123;
    public static final int friends_main_tab_item = 2130903124;
    public static final int gallery_empty = 2130903125;
    public static final int group_list_member_item = 2130903126;
    public static final int group_main_list_member_item = 2130903127;
    public static final int guide_item = 2130903128;
    public static final int holo_blue_separator = 2130903129;
    public static final int image_viewer = 2130903130;
    public static final int imageadapter_item = 2130903131;
    public static final int imageviewer_actionbar = 2130903132;
    public static final int item = 2130903133;
    /**
     * The same name exists in R$style with a different value, 2131165352. Passing that one where a
     * layout is expected does not load this layout and makes the lookup fail.
     */
    public static final int list_item_bottom = 2130903134;
    public static final int list_item_hole = 2130903135;
    /**
     * Also shared by name with R$style.list_item_top (2131165351); only this value names the
     * layout.
     */
    public static final int list_item_top = 2130903136;
    public static final int list_single_only = 2130903137;
    public static final int main_line = 2130903138;
    public static final int main_tip = 2130903139;
    public static final int manage_offline_bar = 2130903140;
    public static final int menu_item = 2130903141;
    public static final int menu_view = 2130903142;
    public static final int movie_actionbar = 2130903143;
    public static final int movie_view = 2130903144;
    public static final int newfolder = 2130903145;
    public static final int personal_info = 2130903146;
    public static final int personal_info_iphone = 2130903147;
    public static final int personal_photo_manage = 2130903148;
    public static final int progress_dialog_layout = 2130903149;
    public static final int search_result_list_item = 2130903150;
    public static final int searchtext = 2130903151;
    public static final int sensor_info_view = 2130903152;
    public static final int server_control_activity = 2130903153;
    public static final int slide_view_merge = 2130903154;
    public static final int study_delete_bar = 2130903155;
    public static final int summary_item = 2130903156;
    public static final int support_simple_spinner_dropdown_item = 2130903157;
    public static final int surface_invisible = 2130903158;
    public static final int umeng_common_download_notification = 2130903159;
    public static final int umeng_fb_activity_contact = 2130903160;
    public static final int umeng_fb_activity_conversation = 2130903161;
    public static final int umeng_fb_list_header = 2130903162;
    public static final int umeng_fb_list_item = 2130903163;
    public static final int umeng_fb_new_reply_alert_dialog = 2130903164;
    public static final int umeng_update_dialog = 2130903165;
    public static final int videoadapter_item = 2130903166;
    public static final int viewpager_item = 2130903167;
    public static final int weather_view = 2130903168;
    public static final int welcome = 2130903169;
    public static final int wificamera_dialog = 2130903170;
    public static final int wificamera_guide_item1 = 2130903171;
    public static final int wificamera_guide_item2 = 2130903172;
    public static final int wificamera_guide_item3 = 2130903173;
    /**
     * IDs run without gaps in declared order. This last one is 2130903174, entry 0x86 = 134, so
     * the type holds 135 layouts counted from entry 0.
     */
    public static final int wificamera_guide_item4 = 2130903174;

    /**
     * Only static fields live here, so an instance carries no state and callers read the IDs
     * through the class name.
     */
    public R$layout()
    {
    }
}
