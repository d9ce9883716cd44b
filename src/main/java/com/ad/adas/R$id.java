package com.ad.adas;

/**
 * Each field maps a view or menu item name to the integer the packaged resource table assigns it.
 * The value is what methods such as findViewById and MenuItem.getItemId work with, so a number
 * here must match the one in the built resource table. These are standard Android resource ids in
 * the 0xPPTTEEEE layout: package byte, type byte, then a 16-bit entry index. All 616 fields share
 * the same package and type bytes, so they differ only in the entry index. The values run from
 * 2131361792 to 2131362407, a span of exactly 616 numbers for 616 fields. Editing one value by
 * hand breaks the link to the resource table, and any lookup then refers to a different entry or
 * to none.
 */
public final class R$id
{
    /**
     * The fields are static final with constant initializers, so they are compile-time constants.
     * javac copies each value into every class that names it, and the field may serve as a switch
     * case label. A changed value takes effect in another class only after that class is
     * recompiled. Field order in this file carries no meaning: FILL (2131361847) comes before
     * STROKE (2131361846) although its value is higher.
     */
    public static final int FILL = 2131361847;
    public static final int STROKE = 2131361846;
    /**
     * Java names are case-sensitive, so upper-case names such as AddContacts, FILL and
     * LinearLayout1 are separate fields, not aliases of any lower-case spelling.
     */
    public static final int AddContacts = 2131361898;
    public static final int LinearLayout02 = 2131362151;
    /**
     * LinearLayout1 (2131362073) and linearLayout1 (2131361891) differ only in the case of the
     * first letter but hold different ids. A reference with the wrong case compiles against the
     * other field and silently targets the other view.
     */
    public static final int LinearLayout1 = 2131362073;
    public static final int TogetherTV = 2131362084;
    public static final int about_appname = 2131361887;
    public static final int about_btnback = 2131361885;
    public static final int about_icon = 2131361886;
    public static final int about_version = 2131361888;
    public static final int action_bar = 2131361851;
    public static final int action_bar_activity_content = 2131361831;
    public static final int action_bar_container = 2131361850;
    public static final int action_bar_overlay_layout = 2131361854;
    public static final int action_bar_root = 2131361849;
    public static final int action_bar_subtitle = 2131361858;
    public static final int action_bar_title = 2131361857;
    public static final int action_camera = 2131362380;
    public static final int action_cancel = 2131362405;
    public static final int action_cancel_delete = 2131362397;
    public static final int action_cluster_album = 2131362387;
    public static final int action_cluster_faces = 2131362392;
    public static final int action_cluster_location = 2131362389;
    public static final int action_cluster_size = 2131362391;
    public static final int action_cluster_tags = 2131362390;
    public static final int action_cluster_time = 2131362388;
    public static final int action_confirm_delete = 2131362396;
    public static final int action_context_bar = 2131361852;
    public static final int action_crop = 2131362401;
    public static final int action_delete = 2131362395;
    public static final int action_details = 2131362403;
    public static final int action_edit = 2131362398;
    public static final int action_filter_all = 2131362384;
    public static final int action_filter_image = 2131362385;
    public static final int action_filter_video = 2131362386;
    public static final int action_group_by = 2131362379;
    public static final int action_import = 2131362394;
    public static final int action_manage_offline = 2131362381;
    public static final int action_menu_divider = 2131361832;
    public static final int action_menu_presenter = 2131361833;
    public static final int action_mode_close_button = 2131361859;
    public static final int action_rotate_ccw = 2131362399;
    public static final int action_rotate_cw = 2131362400;
    public static final int action_select = 2131362378;
    public static final int action_select_all = 2131362406;
    public static final int action_setas = 2131362402;
    public static final int action_share = 2131362393;
    public static final int action_show_on_map = 2131362404;
    public static final int action_slideshow = 2131362377;
    public static final int action_sync_picasa_albums = 2131362382;
    public static final int action_toggle_full_caching = 2131361845;
    public static final int activation = 2131361840;
    public static final int activeAddMemberIV = 2131362174;
    public static final int activeLaunchRL = 2131362159;
    public static final int activeSearchBtn = 2131362164;
    public static final int activity_chooser_view_content = 2131361860;
    /**
     * add_account holds the highest value in the class, 2131362407 = 0x7F0A0267. That is entry
     * 615, the last of the 616 entries numbered 0 to 615.
     */
    public static final int add_account = 2131362407;
    public static final int address = 2131362145;
    public static final int album = 2131362053;
    public static final int albumImage = 2131362051;
    public static final int always = 2131361822;
    public static final int any = 2131361836;
    public static final int app_exit_main_ll = 2131362178;
    public static final int artist = 2131362052;
    public static final int auto = 2131361848;
    public static final int bSearch = 2131362046;
    public static final int back = 2131361837;
    public static final int battery = 2131362032;
    public static final int batteryChargeImage = 2131362034;
    public static final int batteryImage = 2131362033;
    public static final int batteryLayout = 2131362031;
    public static final int bb_page_img = 2131361958;
    public static final int bb_page_intro = 2131361959;
    public static final int bb_page_item_3 = 2131361960;
    public static final int bb_page_item_btn_3 = 2131361961;
    public static final int bb_page_item_intro_3 = 2131361962;
    public static final int bb_page_item_4 = 2131361963;
    public static final int bb_page_item_btn_4 = 2131361964;
    public static final int bb_page_item_intro_4 = 2131361965;
    public static final int bb_page_item_5 = 2131361966;
    public static final int bb_page_item_btn_5 = 2131361967;
    public static final int bb_page_item_intro_5 = 2131361968;
    public static final int bb_page_item_6 = 2131361969;
    public static final int bb_page_item_btn_6 = 2131361970;
    public static final int bb_page_item_intro_6 = 2131361971;
    public static final int bb_page_item_7 = 2131361972;
    public static final int bb_page_item_btn_7 = 2131361973;
    public static final int bb_page_item_intro_7 = 2131361974;
    public static final int bb_page_item_8 = 2131361975;
    public static final int bb_page_item_btn_8 = 2131361976;
    public static final int bb_page_item_intro_8 = 2131361977;
    public static final int beginning = 2131361827;
    public static final int bmapView = 2131362065;
    public static final int book_now = 2131361808;
    public static final int bottom = 2131361899;
    public static final int bottomBar = 2131362124;
    public static final int bottomToTop = 2131361842;
    public static final int btnFollowCar = 2131362081;
    public static final int btnSharePosition = 2131362077;
    public static final int btnTogether = 2131362085;
    /**
     * The btn0 to btn9 values do not rise in digit order: btn4 to btn6 (2131362102 to 2131362104)
     * sit below btn0 (2131362105). Code that derives a digit from an id must therefore not use
     * arithmetic such as id - btn0. It needs an explicit mapping per field.
     */
    public static final int btn0 = 2131362105;
    public static final int btn1 = 2131362098;
    public static final int btn2 = 2131362099;
    public static final int btn3 = 2131362100;
    public static final int btn4 = 2131362102;
    public static final int btn5 = 2131362103;
    public static final int btn6 = 2131362104;
    public static final int btn7 = 2131362106;
    public static final int btn8 = 2131362107;
    public static final int btn9 = 2131362108;
    public static final int btn_add = 2131361900;
    public static final int btn_asterisk = 2131362109;
    public static final int btn_back = 2131361901;
    public static final int btn_call = 2131362094;
    public static final int btn_contact = 2131362095;
    public static final int btn_del = 2131362096;
    public static final int btn_pound = 2131362101;
    public static final int btn_reset = 2131362215;
    public static final int btn_set_back = 2131362214;
    public static final int btn_set_front = 2131362212;
    public static final int button1 = 2131362209;
    public static final int button2 = 2131362225;
    public static final int button3 = 2131362226;
    public static final int buyButton = 2131361802;
    public static final int buy_now = 2131361807;
    public static final int buy_with_google = 2131361806;
    public static final int camera = 2131362267;
    public static final int cameraPreView = 2131362015;
    public static final int camera_view = 2131362122;
    public static final int cancel = 2131361911;
    public static final int car_alert = 2131362091;
    public static final int car_distance = 2131362149;
    public static final int check_position_LL = 2131362204;
    public static final int checkbox = 2131361868;
    public static final int classic = 2131361809;
    public static final int collapseActionView = 2131361824;
    public static final int confirm = 2131361839;
    public static final int contactName = 2131362146;
    public static final int contactTel = 2131362147;
    public static final int contentFL = 2131361934;
    public static final int count = 2131362113;
    public static final int currentTime = 2131362054;
    public static final int default_activity_button = 2131361863;
    public static final int delete = 2131362120;
    public static final int delete_all = 2131362045;
    public static final int desTV = 2131362163;
    public static final int des_edt = 2131362165;
    public static final int dialog = 2131361825;
    public static final int dialogMainIcon = 2131362156;
    public static final int dialogRoot = 2131362155;
    public static final int dialogText = 2131362157;
    public static final int directorySelectionList = 2131361910;
    public static final int disableHome = 2131361819;
    public static final int distance_unit = 2131362150;
    public static final int distancecon = 2131362090;
    public static final int dividerFill = 2131362184;
    public static final int done = 2131362262;
    public static final int download = 2131362121;
    public static final int download2pc_back = 2131361913;
    public static final int dropdown = 2131361826;
    public static final int duration = 2131362144;
    public static final int edit = 2131361897;
    public static final int edit_query = 2131361871;
    public static final int edittext_user_pwd = 2131362137;
    public static final int edittext_user_pwd_confirm = 2131362142;
    public static final int edittext_user_username = 2131362136;
    public static final int edtIPAddr = 2131362367;
    public static final int edtPassword = 2131362370;
    public static final int edtPort = 2131362368;
    public static final int edtUserName = 2131362369;
    public static final int edt_set_back = 2131362213;
    public static final int edt_set_front = 2131362211;
    public static final int empty = 2131361902;
    public static final int emptyImage = 2131362242;
    public static final int emptyName = 2131362243;
    public static final int end = 2131361829;
    public static final int endTime = 2131362056;
    public static final int etPlaces = 2131362043;
    public static final int et_searchtext_search = 2131362311;
    public static final int expand_activities_button = 2131361861;
    public static final int expandchildimage = 2131362186;
    public static final int expanded_menu = 2131361867;
    public static final int expandgroup1 = 2131362187;
    public static final int expandgroup1image = 2131362188;
    public static final int expandgroup2 = 2131362189;
    public static final int expandgroup2image = 2131362190;
    public static final int expanditem = 2131362185;
    public static final int feedback_content = 2131361905;
    public static final int feedback_submit = 2131361906;
    public static final int feedback_title = 2131361904;
    public static final int file = 2131362263;
    public static final int fileSelectionContainer = 2131361907;
    public static final int fillTV1 = 2131362160;
    public static final int fillTV2 = 2131362167;
    public static final int fillTV3 = 2131362172;
    public static final int fillTV4 = 2131362175;
    public static final int fillview = 2131362217;
    public static final int folderpath = 2131361909;
    public static final int followCarRL = 2131362079;
    public static final int followCarRRL = 2131362078;
    public static final int followCarTV = 2131362080;
    public static final int friend_delete = 2131362323;
    public static final int friend_delete_holder = 2131362322;
    public static final int friend_name = 2131362228;
    public static final int friend_photo = 2131362227;
    public static final int friend_status = 2131362230;
    public static final int friend_status_txt = 2131362231;
    public static final int friendsListFillView = 2131362232;
    public static final int friendsListStatusLL = 2131362229;
    public static final int friendsTabContentTV = 2131362240;
    public static final int friendsTabIndicatorIV = 2131362241;
    public static final int friendsTabItemIV = 2131362239;
    public static final int friendsTabMainRL = 2131362238;
    public static final int friends_activity_main = 2131362233;
    public static final int friends_add_friend_img = 2131362200;
    public static final int friends_delete = 2131362222;
    public static final int friends_list_view = 2131362197;
    public static final int friends_main_return_iv = 2131362234;
    public static final int friends_tab_list_view = 2131362237;
    public static final int friends_usr_icon_img = 2131362235;
    public static final int friends_usr_nick_tv = 2131362236;
    public static final int front = 2131361838;
    public static final int ftp_iphone_side = 2131361918;
    public static final int ftp_ip_notice = 2131361919;
    public static final int ftp_pc_side = 2131361916;
    public static final int ftp_signal_side = 2131361917;
    public static final int ftp_title = 2131361914;
    public static final int func_panel = 2131362224;
    public static final int galleryLayou = 2131362114;
    public static final int gl_root_view = 2131362154;
    public static final int gl_viewFL = 2131362216;
    public static final int grayscale = 2131361810;
    public static final int groupAddMemberIV = 2131362206;
    public static final int groupDesTV = 2131361939;
    public static final int groupListRL = 2131361935;
    public static final int groupMainFL = 2131361941;
    public static final int groupMainIcon = 2131361937;
    public static final int groupMainInfoRL = 2131361936;
    public static final int groupMainLV = 2131361940;
    public static final int groupMianMemberIV = 2131362245;
    public static final int groupNameTV = 2131361938;
    public static final int groupReturnIV = 2131361933;
    public static final int groupVoiceIV = 2131362205;
    public static final int group_active_btn_bg = 2131362166;
    public static final int group_headRL = 2131362158;
    public static final int groupcreateRL = 2131361922;
    public static final int groupjoinRL = 2131361924;
    public static final int guide_img = 2131362248;
    public static final int guide_img2 = 2131362375;
    public static final int guide_text1 = 2131362372;
    public static final int guide_text2 = 2131362373;
    public static final int hardware = 2131362266;
    public static final int holo_dark = 2131361797;
    public static final int holo_light = 2131361798;
    public static final int home = 2131361830;
    public static final int homeAsUp = 2131361816;
    public static final int home_page_img = 2131361942;
    public static final int home_page_intro = 2131361943;
    public static final int home_page_item_2 = 2131361944;
    public static final int home_page_item_btn_2 = 2131361945;
    public static final int home_page_item_intro_2 = 2131361946;
    public static final int home_page_item_menu = 2131361947;
    public static final int home_page_item_4 = 2131361948;
    public static final int home_page_item_btn_4 = 2131361949;
    public static final int home_page_item_intro_4 = 2131361950;
    public static final int home_page_item_5 = 2131361951;
    public static final int home_page_item_btn_5 = 2131361952;
    public static final int home_page_item_intro_5 = 2131361953;
    public static final int httpserver = 2131362119;
    public static final int hybrid = 2131361796;
    public static final int ib_searchtext_delete = 2131362312;
    public static final int ic_back = 2131362110;
    public static final int ic_user = 2131362072;
    public static final int icon = 2131361865;
    public static final int ifRoom = 2131361821;
    public static final int image = 2131361862;
    public static final int imageName = 2131362254;
    public static final int imageThumb = 2131362251;
    public static final int imageView = 2131362358;
    public static final int imageView1 = 2131362256;
    public static final int img = 2131362258;
    /**
     * imgview1 and imgview3 use the ASCII digits 1 and 3. The next field does not.
     */
    public static final int imgview1 = 2131362299;
    /**
     * The last character of this name is the full-width digit ２ (U+FF12), not ASCII 2. Java
     * accepts any Unicode digit in an identifier. Code must use this exact character, because
     * imgview2 spelled with ASCII 2 names no field here. Its value (2131362302) is also higher
     * than imgview3's (2131362301).
     */
    public static final int imgview２ = 2131362302;
    public static final int imgview3 = 2131362301;
    public static final int info = 2131362143;
    public static final int info_finish_btn = 2131362283;
    public static final int info_head_icon = 2131362285;
    public static final int info_logout_btn = 2131362297;
    public static final int info_return_iv = 2131362282;
    public static final int ip_address = 2131361915;
    public static final int joingroupRL = 2131361929;
    public static final int joingroupcreateredt = 2131361932;
    public static final int joingroupnameedt = 2131361931;
    public static final int joinroupcontentRL = 2131361930;
    public static final int know = 2131362089;
    public static final int launchActiveBtn = 2131362201;
    public static final int leftBar = 2131362019;
    public static final int leftToRight = 2131361843;
    /**
     * This lower-case field is distinct from LinearLayout1 above. The two ids differ by 182
     * (2131362073 - 2131361891).
     */
    public static final int linearLayout1 = 2131361891;
    public static final int list = 2131361903;
    public static final int listLL = 2131361921;
    public static final int listLayout = 2131362063;
    public static final int listMode = 2131361812;
    public static final int listRL = 2131361920;
    public static final int list_item = 2131361864;
    public static final int llSearchBar = 2131362042;
    public static final int location = 2131362047;
    public static final int lock = 2131362118;
    public static final int locked = 2131362253;
    public static final int loginBtn = 2131362138;
    public static final int login_left_bar = 2131362133;
    public static final int login_return_iv = 2131362134;
    public static final int login_view = 2131362135;
    public static final int lrc_seekbar_music = 2131362127;
    public static final int main_content = 2131361895;
    public static final int map = 2131362041;
    public static final int match_parent = 2131361804;
    public static final int mb_back = 2131362048;
    public static final int mb_front_music = 2131362059;
    public static final int mb_next_music = 2131362061;
    public static final int mb_play_music = 2131362060;
    public static final int mb_seekBar_playprogress = 2131362055;
    public static final int memberGL = 2131362203;
    public static final int memberIV = 2131362244;
    public static final int memberRL = 2131362202;
    public static final int memberTV = 2131362173;
    public static final int menu = 2131362039;
    public static final int menuLayout = 2131362038;
    public static final int menuView = 2131362040;
    public static final int message = 2131362223;
    public static final int messagelist = 2131362210;
    public static final int middle = 2131361828;
    public static final int mname = 2131362152;
    public static final int monochrome = 2131361811;
    public static final int msisdn = 2131362153;
    public static final int music = 2131362264;
    public static final int myCreatedLV = 2131361923;
    public static final int myJoinedLV = 2131361925;
    public static final int myRadioButton1 = 2131362170;
    public static final int myRadioButton2 = 2131362171;
    public static final int myRadioGroup = 2131362169;
    public static final int name = 2131362219;
    public static final int nameTV = 2131362161;
    public static final int name_edt = 2131362162;
    public static final int navBack = 2131362068;
    public static final int navDistanceTV = 2131362069;
    public static final int navDurationTV = 2131362070;
    public static final int navLocation = 2131362071;
    public static final int nav_page_img = 2131361954;
    public static final int nav_page_intro = 2131361955;
    public static final int nav_page_img2 = 2131361956;
    public static final int nav_page_intro2 = 2131361957;
    public static final int navigation_bar = 2131361883;
    public static final int navigator = 2131362037;
    public static final int navigatorLayout = 2131362036;
    public static final int negativeButton = 2131362180;
    public static final int never = 2131361820;
    public static final int newfolder = 2131361908;
    public static final int newgroupRL = 2131361926;
    public static final int newgroupcontentRL = 2131361927;
    public static final int newgroupedt = 2131361928;
    /**
     * none holds the lowest value, 2131361792 = 0x7F0A0000, which is entry index 0. Every other id
     * is this base plus its entry index. For example, normal = 2131361793 = entry 1.
     */
    public static final int none = 2131361792;
    public static final int normal = 2131361793;
    public static final int notice = 2131362087;
    public static final int notice_icon = 2131362086;
    public static final int notice_title = 2131362088;
    public static final int ok = 2131361912;
    public static final int operationBar = 2131362018;
    public static final int pageIndicator = 2131362131;
    public static final int pernal_photo_mangeage_txt = 2131362304;
    public static final int person_choose_photo_rl = 2131362284;
    public static final int person_photo_source_camera = 2131362182;
    public static final int person_photo_source_galaxy = 2131362183;
    public static final int personal_data = 2131362257;
    public static final int personal_exit_cancel = 2131362176;
    public static final int personal_exit_confirm = 2131362177;
    public static final int personal_photo_cancel = 2131362181;
    public static final int personal_photo_choose_source = 2131362298;
    public static final int personal_photo_managent_main = 2131362281;
    public static final int phone = 2131362265;
    public static final int phoneNumber = 2131362093;
    public static final int photo = 2131362218;
    public static final int photoInfo = 2131362250;
    public static final int photoInfoLayout = 2131362249;
    public static final int pictureGallery = 2131362116;
    public static final int pictureType = 2131362112;
    public static final int placeSearchingPB = 2131362044;
    public static final int play = 2131362125;
    public static final int playMode = 2131362062;
    public static final int playTime = 2131362126;
    public static final int playicon = 2131362252;
    public static final int playlist = 2131362064;
    public static final int playlistbtn = 2131362049;
    public static final int popview = 2131362148;
    public static final int pos_label = 2131362314;
    public static final int positiveButton = 2131362179;
    public static final int pressure_label = 2131362315;
    public static final int production = 2131361799;
    public static final int progress = 2131362261;
    public static final int progressBar = 2131362359;
    public static final int progressLayout = 2131362050;
    public static final int progress_circular = 2131361834;
    public static final int progress_horizontal = 2131361835;
    public static final int pw_back = 2131362092;
    public static final int radio = 2131361870;
    public static final int recordVideo = 2131362025;
    public static final int recordVideoLayout = 2131362024;
    public static final int recorderfile_page_img = 2131361978;
    public static final int recorderfile_page_intro = 2131361979;
    public static final int recorderfile_page_item_1 = 2131361980;
    public static final int recorderfile_page_item_btn_1 = 2131361981;
    public static final int recorderfile_page_item_intro_1 = 2131361982;
    public static final int recorderfile_page_item_2 = 2131361983;
    public static final int recorderfile_page_item_btn_2 = 2131361984;
    public static final int recorderfile_page_item_intro_2 = 2131361985;
    public static final int recorderfile_page_item_3 = 2131361986;
    public static final int recorderfile_page_item_btn_3 = 2131361987;
    public static final int recorderfile_page_item_intro_3 = 2131361988;
    public static final int recorderfile_page_item_4 = 2131361989;
    public static final int recorderfile_page_item_btn_4 = 2131361990;
    public static final int recorderfile_page_item_intro_4 = 2131361991;
    public static final int registerBtn = 2131362139;
    public static final int register_left_bar = 2131362140;
    public static final int register_return_iv = 2131362141;
    public static final int remember_password = 2131362371;
    public static final int result_list_view = 2131362198;
    public static final int rightBar = 2131362027;
    public static final int rightToLeft = 2131361841;
    public static final int root = 2131362269;
    public static final int roundProgressBar = 2131362026;
    public static final int sandbox = 2131361800;
    public static final int satellite = 2131361794;
    public static final int save = 2131362383;
    public static final int search_badge = 2131361873;
    public static final int search_bar = 2131361872;
    public static final int search_button = 2131361874;
    public static final int search_close_btn = 2131361879;
    public static final int search_edit_frame = 2131361875;
    public static final int search_friends_button = 2131362313;
    public static final int search_go_btn = 2131361881;
    public static final int search_mag_icon = 2131361876;
    public static final int search_plate = 2131361877;
    public static final int search_result_add = 2131362310;
    public static final int search_result_name = 2131362307;
    public static final int search_result_photo = 2131362306;
    public static final int search_result_status = 2131362308;
    public static final int search_result_status_txt = 2131362309;
    public static final int search_src_text = 2131361878;
    public static final int search_voice_btn = 2131361882;
    public static final int searchkey = 2131362066;
    public static final int select = 2131362117;
    public static final int selectionDetails = 2131361803;
    public static final int selection_menu = 2131361884;
    public static final int sensorState_label = 2131362318;
    public static final int serarchbox = 2131362196;
    public static final int server_status = 2131362319;
    public static final int setting = 2131362268;
    public static final int settings_page_img = 2131361992;
    public static final int settings_page_intro = 2131361993;
    public static final int settings_page_item_7 = 2131361994;
    public static final int settings_page_item_btn_7 = 2131361995;
    public static final int settings_page_item_intro_7 = 2131361996;
    public static final int settings_page_item_1 = 2131361997;
    public static final int settings_page_item_btn_1 = 2131361998;
    public static final int settings_page_item_intro_1 = 2131361999;
    public static final int settings_page_item_2 = 2131362000;
    public static final int settings_page_item_btn_2 = 2131362001;
    public static final int settings_page_item_intro_2 = 2131362002;
    public static final int settings_page_item_3 = 2131362003;
    public static final int settings_page_item_btn_3 = 2131362004;
    public static final int settings_page_item_intro_3 = 2131362005;
    public static final int settings_page_item_4 = 2131362006;
    public static final int settings_page_item_btn_4 = 2131362007;
    public static final int settings_page_item_intro_4 = 2131362008;
    public static final int settings_page_item_5 = 2131362009;
    public static final int settings_page_item_btn_5 = 2131362010;
    public static final int settings_page_item_intro_5 = 2131362011;
    public static final int settings_page_item_6 = 2131362012;
    public static final int settings_page_item_btn_6 = 2131362013;
    public static final int settings_page_item_intro_6 = 2131362014;
    public static final int shortcut = 2131361869;
    public static final int showCustom = 2131361818;
    public static final int showFrontCar = 2131362016;
    public static final int showHome = 2131361815;
    public static final int showTitle = 2131361817;
    public static final int sharePositionRL = 2131362075;
    public static final int sharePositionRRL = 2131362074;
    public static final int sharePositionTV = 2131362076;
    public static final int speedLayout = 2131362028;
    public static final int speedText = 2131362029;
    public static final int speedunit = 2131362030;
    public static final int split_action_bar = 2131361853;
    public static final int start = 2131362132;
    public static final int status = 2131362220;
    public static final int status_txt = 2131362221;
    public static final int strict_sandbox = 2131361801;
    public static final int study = 2131362324;
    public static final int study_delete_bar = 2131362195;
    public static final int submit_area = 2131361880;
    public static final int surface_view = 2131362270;
    public static final int switch_btn = 2131362374;
    public static final int tab1 = 2131361892;
    public static final int tab2 = 2131361893;
    public static final int tab3 = 2131361894;
    public static final int tabMode = 2131361813;
    public static final int tabhost = 2131361890;
    public static final int tableRow1 = 2131362272;
    public static final int tablelayout = 2131362097;
    public static final int tackPicture = 2131362023;
    public static final int takepictureLayout = 2131362022;
    public static final int temperature_label = 2131362316;
    public static final int terrain = 2131361795;
    /**
     * textView1 (2131362199) and textview1 (2131362300) differ only in the case of the V. They are
     * separate ids, so the case must match the view the code means to find.
     */
    public static final int textView1 = 2131362199;
    public static final int textView2 = 2131362207;
    public static final int textView3 = 2131362208;
    /**
     * Lower-case v here, unlike textView1 above. The same applies to the following field.
     */
    public static final int textview1 = 2131362300;
    /**
     * The final character is the full-width digit ２ (U+FF12), as in imgview２. textview2 written
     * with ASCII 2 does not resolve to this field.
     */
    public static final int textview２ = 2131362303;
    public static final int time = 2131361889;
    public static final int timeLayout = 2131362035;
    public static final int tip_correction = 2131362260;
    public static final int tireState_label = 2131362317;
    public static final int tire_lf = 2131362191;
    public static final int tire_lr = 2131362193;
    public static final int tire_rf = 2131362192;
    public static final int tire_rr = 2131362194;
    public static final int title = 2131361866;
    public static final int toNaviBtn = 2131362067;
    public static final int toSetBtn = 2131362376;
    public static final int togetherRL = 2131362083;
    public static final int togetherRRL = 2131362082;
    public static final int top = 2131361896;
    public static final int topBar = 2131362123;
    public static final int topToBottom = 2131361844;
    public static final int top_action_bar = 2131361855;
    public static final int totalTime = 2131362128;
    public static final int tvLoad = 2131362305;
    public static final int tv_item = 2131362255;
    public static final int txt = 2131362259;
    public static final int typeTV = 2131362168;
    /**
     * The umeng_ prefixed ids take entry indexes from the same sequence as every other name here,
     * 2131362325 to 2131362354. They can be referenced like any other field and must not be
     * assumed to start at a separate base.
     */
    public static final int umeng_common_icon_view = 2131362325;
    public static final int umeng_common_notification = 2131362329;
    public static final int umeng_common_notification_controller = 2131362326;
    public static final int umeng_common_progress_bar = 2131362332;
    public static final int umeng_common_progress_text = 2131362331;
    public static final int umeng_common_rich_notification_cancel = 2131362328;
    public static final int umeng_common_rich_notification_continue = 2131362327;
    public static final int umeng_common_title = 2131362330;
    public static final int umeng_fb_back = 2131362334;
    public static final int umeng_fb_contact_header = 2131362333;
    public static final int umeng_fb_contact_info = 2131362336;
    public static final int umeng_fb_contact_update_at = 2131362337;
    public static final int umeng_fb_conversation_contact_entry = 2131362339;
    public static final int umeng_fb_conversation_header = 2131362338;
    public static final int umeng_fb_conversation_list_wrapper = 2131362340;
    public static final int umeng_fb_conversation_umeng_logo = 2131362345;
    public static final int umeng_fb_list_reply_header = 2131362346;
    public static final int umeng_fb_reply_content = 2131362344;
    public static final int umeng_fb_reply_content_wrapper = 2131362342;
    public static final int umeng_fb_reply_date = 2131362347;
    public static final int umeng_fb_reply_list = 2131362341;
    public static final int umeng_fb_save = 2131362335;
    public static final int umeng_fb_send = 2131362343;
    public static final int umeng_update_content = 2131362350;
    public static final int umeng_update_id_cancel = 2131362353;
    public static final int umeng_update_id_check = 2131362351;
    public static final int umeng_update_id_close = 2131362349;
    public static final int umeng_update_id_ignore = 2131362354;
    public static final int umeng_update_id_ok = 2131362352;
    public static final int umeng_update_wifi_indicator = 2131362348;
    public static final int up = 2131361856;
    public static final int useLogo = 2131361814;
    public static final int userIDRL = 2131362295;
    public static final int userIDTV = 2131362296;
    public static final int userMailEdt = 2131362294;
    public static final int userMailRL = 2131362292;
    public static final int userMailTV = 2131362293;
    public static final int userNameEdt = 2131362288;
    public static final int userNameRL = 2131362286;
    public static final int userNameTV = 2131362287;
    public static final int userPhoneEdt = 2131362291;
    public static final int userPhoneRL = 2131362289;
    public static final int userPhoneTV = 2131362290;
    public static final int usr_company = 2131362279;
    public static final int usr_edit = 2131362280;
    public static final int usr_email = 2131362278;
    public static final int usr_name = 2131362271;
    public static final int usr_pwd = 2131362273;
    public static final int usr_qq = 2131362276;
    public static final int usr_sex_female = 2131362275;
    public static final int usr_sex_male = 2131362274;
    public static final int usr_weixin = 2131362277;
    public static final int vel1TV = 2131362246;
    public static final int vel2TV = 2131362247;
    public static final int videoGallery = 2131362115;
    public static final int videoName = 2131362357;
    public static final int videoThumb = 2131362355;
    public static final int videoType = 2131362111;
    public static final int view_content = 2131362321;
    public static final int viewpager = 2131362130;
    public static final int voice = 2131362129;
    public static final int volume = 2131362057;
    public static final int volumeSeekBar = 2131362058;
    public static final int weatherLayout = 2131362020;
    public static final int weatherView = 2131362021;
    public static final int weather_city = 2131362364;
    public static final int weather_error = 2131362362;
    public static final int weather_error_line2 = 2131362365;
    public static final int weather_icon = 2131362361;
    public static final int weather_load = 2131362366;
    public static final int weather_root_view = 2131362360;
    public static final int weather_temp = 2131362363;
    public static final int wifiFailedView = 2131362017;
    public static final int wifiFlag = 2131362356;
    public static final int wifi_status = 2131362320;
    public static final int withText = 2131361823;
    public static final int wrap_content = 2131361805;
}
