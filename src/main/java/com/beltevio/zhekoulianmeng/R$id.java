package com.beltevio.zhekoulianmeng;

/**
 * Each value is a resource ID in the platform's 0xPPTTEEEE layout. 0x7f is the application
 * package, 0x06 is the type byte shared by every field in this class, and the low 16 bits are the
 * entry index. For example, PhotoViewPager = 0x7f06007c is entry 0x7c, which is 124. Views are
 * looked up by these numbers, so a value must not repeat within this class. Every field is a
 * static final int with a constant initializer, so Java copies the number into each class that
 * reads it. A changed value only reaches those classes once they are recompiled too.
 */
public final class R$id {
    /**
     * Fields are ordered by name in character-code order, not by value. Uppercase sorts before
     * lowercase, so PhotoViewPager comes first and the numbers jump around from line to line.
     */
    public static final int PhotoViewPager = 0x7f06007c;
    public static final int actMessageTextview = 0x7f060095;
    /**
     * action_more holds the highest index, 0x01ba (442), and disabled holds the lowest, 0x0000.
     * That gives 443 fields across 443 possible indices, so any repeated value would have to leave
     * a gap somewhere.
     */
    public static final int action_more = 0x7f0601ba;
    public static final int activityListview = 0x7f060094;
    public static final int actualListview = 0x7f0600c7;
    public static final int ad_image = 0x7f06013c;
    public static final int attentionBtn = 0x7f06003d;
    public static final int attentionListview = 0x7f0600d3;
    public static final int autoRigestBtn = 0x7f060033;
    public static final int auto_focus = 0x7f06000e;
    public static final int backBtn = 0x7f06001e;
    public static final int badge = 0x7f06008a;
    public static final int balanceTextview = 0x7f0600ba;
    public static final int both = 0x7f060003;
    public static final int bottom = 0x7f06001b;
    public static final int cancelPayBtn = 0x7f060074;
    /**
     * cashTextView and cashTextview differ only in case, and Java names are case-sensitive. They
     * are separate IDs, 0x10c and 0x06f, so picking the wrong one finds a different view or none
     * at all.
     */
    public static final int cashTextView = 0x7f06010c;
    public static final int cashTextview = 0x7f06006f;
    public static final int consumeNumsTextView = 0x7f060090;
    public static final int content_frame = 0x7f060060;
    public static final int copyBtn = 0x7f060045;
    public static final int count = 0x7f060084;
    public static final int count_text = 0x7f060085;
    public static final int curPasswordEditText = 0x7f06009a;
    public static final int curScoreText = 0x7f06002a;
    public static final int curTimeTextview = 0x7f060029;
    public static final int decode = 0x7f06000f;
    public static final int decode_failed = 0x7f060010;
    public static final int decode_succeeded = 0x7f060011;
    /**
     * Names must be used exactly as spelled here. dicountTextview (0x139) and discountTextview
     * (0x093) are different IDs.
     */
    public static final int dicountTextview = 0x7f060139;
    public static final int dicount_text = 0x7f06007e;
    public static final int disabled = 0x7f060000;
    public static final int discountTextview = 0x7f060093;
    /**
     * discountTextview1 (0x092) sits one below discountTextview (0x093). The trailing digit does
     * not mean the two values are adjacent in any fixed way.
     */
    public static final int discountTextview1 = 0x7f060092;
    public static final int discountmoneyTextview = 0x7f06006e;
    public static final int downloadBtn = 0x7f0600d5;
    public static final int dpeedListview = 0x7f0600a2;
    public static final int dpeedNotificationListview = 0x7f0600a3;
    public static final int drawerBtn = 0x7f06001d;
    public static final int drawer_layout = 0x7f06005f;
    public static final int encode_failed = 0x7f060012;
    public static final int encode_succeeded = 0x7f060013;
    public static final int everydayBtn = 0x7f060037;
    public static final int exchageBtn = 0x7f06002d;
    public static final int exchangeBtn = 0x7f060053;
    public static final int exchangeScoreTextview = 0x7f06002b;
    public static final int fansNumsTextview = 0x7f060091;
    public static final int faqBtn = 0x7f060049;
    public static final int faqWebview = 0x7f06002e;
    /**
     * fb_reply_item_view_line (0x16c) is a separate ID from umeng_fb_reply_item_view_line (0x166),
     * despite the shared suffix. The same holds for fb_reply_item_view_tag (0x16b) and
     * umeng_fb_reply_item_view_tag (0x165).
     */
    public static final int fb_reply_item_view_line = 0x7f06016c;
    public static final int fb_reply_item_view_tag = 0x7f06016b;
    public static final int fill = 0x7f06000d;
    public static final int findPasswordBtn = 0x7f060057;
    public static final int fl_inner = 0x7f060127;
    public static final int flip = 0x7f060008;
    public static final int frame = 0x7f060036;
    /**
     * The fromTextView0..2 IDs are 0x10e, 0x113 and 0x118, five apart. typeTextView0..2,
     * timeTextview0..2 and spendLayout0..2 show the same spacing of five. That spacing only holds
     * for the current values. Code that derives one of these IDs by adding 5 to another would
     * break as soon as an ID falls between them, so each one should be referenced by name.
     */
    public static final int fromTextView0 = 0x7f06010e;
    public static final int fromTextView1 = 0x7f060113;
    public static final int fromTextView2 = 0x7f060118;
    public static final int funsNumTextview = 0x7f0600ed;
    public static final int goModifyBtn = 0x7f0600fb;
    public static final int goto_booking = 0x7f06008c;
    public static final int goto_shopping_car = 0x7f06008b;
    public static final int goto_store = 0x7f060089;
    public static final int gridview = 0x7f060009;
    public static final int head_arrowImageView = 0x7f06012d;
    public static final int head_contentLayout = 0x7f06012c;
    public static final int head_lastUpdatedTextView = 0x7f060130;
    public static final int head_progressBar = 0x7f06012e;
    public static final int head_tipsTextView = 0x7f06012f;
    public static final int header = 0x7f060189;
    public static final int hsv_content = 0x7f0600b5;
    public static final int hsv_view = 0x7f0600b4;
    public static final int hsv_view2 = 0x7f0600b6;
    public static final int huodongListview = 0x7f060028;
    public static final int icon1 = 0x7f0600ac;
    public static final int icon2 = 0x7f0600b1;
    /**
     * idealMoneyTextView (0x116) and idealMoneyTextview (0x11e) are distinct IDs that differ only
     * by case.
     */
    public static final int idealMoneyTextView = 0x7f060116;
    public static final int idealMoneyTextview = 0x7f06011e;
    public static final int im = 0x7f060125;
    public static final int ima = 0x7f0600d4;
    public static final int image = 0x7f0600dc;
    public static final int img1 = 0x7f0600b7;
    public static final int imgView = 0x7f0600cb;
    public static final int indicator = 0x7f060131;
    public static final int inputMoneyTextview = 0x7f06002c;
    public static final int inviteBtn = 0x7f060054;
    public static final int inviteCodeEditText = 0x7f060032;
    public static final int inviteText1 = 0x7f060046;
    public static final int isRobImageview = 0x7f0600d2;
    public static final int isUserCashCheckBox = 0x7f060072;
    public static final int jobBtn = 0x7f060042;
    public static final int l = 0x7f06008f;
    public static final int left_drawer = 0x7f060062;
    public static final int listView = 0x7f06017b;
    public static final int list_item_about_us = 0x7f0600a0;
    public static final int list_item_clear_cache = 0x7f06009d;
    public static final int list_item_feedback = 0x7f06009e;
    public static final int list_item_logout = 0x7f0600a1;
    public static final int list_item_mark_us = 0x7f06009f;
    public static final int list_item_update = 0x7f06009b;
    public static final int loading = 0x7f060140;
    public static final int loginBtn = 0x7f060035;
    public static final int loginPasswordEdittext = 0x7f060056;
    public static final int loginPhoneEdittext = 0x7f060055;
    public static final int loginStatelayout = 0x7f0600f1;
    public static final int logoutBtn = 0x7f0600c3;
    public static final int logoutStatelayout = 0x7f0600f4;
    public static final int mail = 0x7f060021;
    public static final int mainBanner = 0x7f06003f;
    public static final int maintab_bottom = 0x7f060059;
    /**
     * The four bottom tab IDs happen to be consecutive, 0x5a through 0x5d. Indexing from tabbtn1
     * by adding 0..3 relies on that, and nothing in this class guarantees it.
     */
    public static final int maintab_bottom_tabbtn1 = 0x7f06005a;
    public static final int maintab_bottom_tabbtn2 = 0x7f06005b;
    public static final int maintab_bottom_tabbtn3 = 0x7f06005c;
    public static final int maintab_bottom_tabbtn4 = 0x7f06005d;
    public static final int manageBtn = 0x7f0600db;
    public static final int manualOnly = 0x7f060004;
    public static final int map = 0x7f0600cc;
    public static final int maxDicountTextview = 0x7f0600eb;
    public static final int menu_item_icon = 0x7f0600f5;
    public static final int menu_item_text = 0x7f0600f6;
    public static final int menu_layout_left = 0x7f060061;
    public static final int modifyBtn = 0x7f0600fd;
    public static final int modifyTimeText = 0x7f06011f;
    public static final int moneyTextView = 0x7f060111;
    public static final int myAttentionBtn = 0x7f060068;
    public static final int myBusinessBtn = 0x7f060069;
    public static final int myCurScoreTextview = 0x7f060048;
    public static final int myGetScoreTextView = 0x7f06004a;
    public static final int myQcodeBtn = 0x7f060041;
    public static final int mySpendBtn = 0x7f060067;
    public static final int myWalletBtn = 0x7f06003c;
    public static final int networkErrorLayout = 0x7f0600e4;
    public static final int newMessageTip = 0x7f0600f7;
    public static final int newPasswordEditText = 0x7f06002f;
    public static final int newPasswordEditText2 = 0x7f060030;
    public static final int nextBtn = 0x7f060027;
    public static final int noAttentionLayout = 0x7f0600e2;
    public static final int noNoearningsLayout = 0x7f0600e5;
    public static final int noScoreLayout = 0x7f0600e6;
    public static final int noSpendLayout = 0x7f0600e0;
    public static final int noStoreLayout = 0x7f0600df;
    public static final int none = 0x7f060018;
    public static final int nonetworkLayout = 0x7f0600e3;
    public static final int notificationContentText = 0x7f0600a5;
    public static final int notificationDiscountText = 0x7f060100;
    public static final int notificationStoreLogoImageView = 0x7f0600a4;
    public static final int notificationTimeText = 0x7f0600a6;
    public static final int notificationTotalText = 0x7f0600a7;
    public static final int notificationTypeImageView = 0x7f0600d7;
    public static final int notificationTypeText = 0x7f0600d8;
    public static final int offlineTextview = 0x7f060071;
    public static final int pageindicator = 0x7f060040;
    public static final int pager = 0x7f0600b8;
    public static final int partnerBtn = 0x7f0600d9;
    public static final int partnerIntroductionBtn = 0x7f0600f9;
    public static final int partnerLayout = 0x7f0600f8;
    public static final int partnerMyStoreListview = 0x7f060077;
    public static final int partnerProfitDetailListview = 0x7f06007b;
    public static final int partnerProfitListview = 0x7f060078;
    public static final int partnerProfitPriceTextView = 0x7f060124;
    public static final int partnerProfitStoreNameTextView = 0x7f060122;
    public static final int partnerProfitTimeTextView = 0x7f060123;
    public static final int passwordEditText = 0x7f06008d;
    public static final int phoneTextview = 0x7f060024;
    public static final int picBanner = 0x7f06007d;
    public static final int preview_view = 0x7f0601b6;
    public static final int priceText = 0x7f06011c;
    public static final int product_count_text = 0x7f060087;
    public static final int product_due_time = 0x7f060082;
    public static final int product_info = 0x7f060083;
    public static final int product_name = 0x7f06007f;
    public static final int product_old_price = 0x7f060081;
    public static final int product_price = 0x7f060080;
    public static final int products_add = 0x7f060088;
    public static final int products_minus = 0x7f060086;
    public static final int profitBtn = 0x7f0600da;
    public static final int profitTextview = 0x7f060120;
    public static final int profitTimeTextview = 0x7f060121;
    public static final int progress = 0x7f060132;
    public static final int progressBar = 0x7f0601b8;
    public static final int progress_bar_parent = 0x7f060194;
    public static final int progress_frame = 0x7f06013e;
    public static final int promoter_frame = 0x7f06013d;
    public static final int pullDownFromTop = 0x7f060005;
    public static final int pullFromEnd = 0x7f060002;
    public static final int pullFromStart = 0x7f060001;
    public static final int pullUpFromBottom = 0x7f060006;
    public static final int pull_to_refresh_image = 0x7f060128;
    public static final int pull_to_refresh_progress = 0x7f060129;
    public static final int pull_to_refresh_sub_text = 0x7f06012b;
    public static final int pull_to_refresh_text = 0x7f06012a;
    public static final int qq = 0x7f060022;
    public static final int qrcodeBtn = 0x7f06003a;
    public static final int qrcodeImageview = 0x7f06006a;
    public static final int quit = 0x7f060014;
    public static final int recommendListview = 0x7f0600d6;
    public static final int refresh_hint = 0x7f060133;
    public static final int refresh_time = 0x7f060136;
    public static final int refresh_time_layout = 0x7f060134;
    public static final int registBtn = 0x7f060058;
    public static final int restart_preview = 0x7f060015;
    public static final int rightBtn = 0x7f060020;
    public static final int robBtn = 0x7f060098;
    public static final int robNumsTextView = 0x7f0600d0;
    public static final int robStoreNameText = 0x7f06008e;
    public static final int robStoreNumText = 0x7f0600ab;
    public static final int rotate = 0x7f060007;
    public static final int scanQcodeBtn = 0x7f060034;
    public static final int scoreActListview = 0x7f0600aa;
    public static final int scoreBtn = 0x7f060047;
    public static final int scoreFromTextview = 0x7f060104;
    public static final int scoreListview = 0x7f060099;
    public static final int scoreTextview = 0x7f060079;
    public static final int scoreTimeTextview = 0x7f06007a;
    public static final int scrollview = 0x7f06000b;
    public static final int search_book_contents_failed = 0x7f060016;
    public static final int search_book_contents_succeeded = 0x7f060017;
    public static final int search_text = 0x7f06017a;
    public static final int section = 0x7f060177;
    public static final int sendYanzhengmaBtn = 0x7f060025;
    public static final int settingBtn = 0x7f060063;
    public static final int shareBtn = 0x7f060043;
    public static final int shareContentTextview = 0x7f060044;
    public static final int shifuText = 0x7f0600a9;
    public static final int shopDetailTextview = 0x7f060097;
    /**
     * shopImageView0..2 are currently consecutive (0xee, 0xef, 0xf0). shopImageview (0x126) is a
     * separate ID that differs only by case and the missing digit.
     */
    public static final int shopImageView0 = 0x7f0600ee;
    public static final int shopImageView1 = 0x7f0600ef;
    public static final int shopImageView2 = 0x7f0600f0;
    public static final int shopImageview = 0x7f060126;
    public static final int shopIntroductionText = 0x7f0600b3;
    public static final int shopLogoImageview = 0x7f0600ce;
    /**
     * shopNameTextView (0x0cf) and shopNameTextview (0x06b) are different IDs. Code that finds one
     * of them will not find a view that was laid out under the other.
     */
    public static final int shopNameTextView = 0x7f0600cf;
    public static final int shopNameTextview = 0x7f06006b;
    public static final int shopPicGridview = 0x7f0600b9;
    public static final int shopTypeTextview = 0x7f0600d1;
    public static final int showLeaderBtn = 0x7f060039;
    public static final int showMapBtn = 0x7f0600b0;
    public static final int showPhoneBtn = 0x7f0600ae;
    public static final int showSpendDetailBtn = 0x7f060101;
    public static final int showStoreListBtn = 0x7f060038;
    public static final int showUserDetailBtn = 0x7f0600bb;
    public static final int slideBar = 0x7f06017c;
    public static final int spendBtn = 0x7f06003b;
    /**
     * spendDiscountPriceText, spendOriginalPriceText, spendPriceText and spendTimeText run 0x10a
     * down to 0x107, the reverse of one reading of their order. Their relative order says nothing
     * about how the names relate.
     */
    public static final int spendDiscountPriceText = 0x7f06010a;
    public static final int spendLayout0 = 0x7f06010b;
    public static final int spendLayout1 = 0x7f060110;
    public static final int spendLayout2 = 0x7f060115;
    public static final int spendListview = 0x7f0600dd;
    public static final int spendOriginalPriceText = 0x7f060109;
    public static final int spendPriceText = 0x7f060108;
    public static final int spendTimeText = 0x7f060107;
    public static final int status_msg = 0x7f06013f;
    public static final int storeActTipTextview = 0x7f06013b;
    public static final int storeActTitleTextview = 0x7f06013a;
    public static final int storeActsImageView = 0x7f060138;
    public static final int storeAddressText = 0x7f0600b2;
    public static final int storeCategory = 0x7f0600e9;
    public static final int storeDiscount = 0x7f0600ea;
    public static final int storeIcon = 0x7f0600e7;
    public static final int storeIconImageView = 0x7f060105;
    public static final int storeListview = 0x7f06003e;
    public static final int storeName = 0x7f0600e8;
    /**
     * storeNameTextView (0x106) and storeNameTextview (0x103) are distinct IDs that differ only by
     * case. storeName (0x0e8) and store_name (0x076) are two more separate IDs.
     */
    public static final int storeNameTextView = 0x7f060106;
    public static final int storeNameTextview = 0x7f060103;
    public static final int storePhoneText = 0x7f0600af;
    public static final int store_name = 0x7f060076;
    public static final int storepercentText = 0x7f060096;
    public static final int storepercentText1 = 0x7f0600ad;
    public static final int stroke = 0x7f06000c;
    public static final int submitBtn = 0x7f060031;
    public static final int submitPayBtn = 0x7f060073;
    public static final int surplusTextview = 0x7f0600cd;
    public static final int t = 0x7f0600c9;
    public static final int t1 = 0x7f06005e;
    public static final int text = 0x7f0600e1;
    public static final int textView1 = 0x7f060135;
    public static final int textView2 = 0x7f060137;
    public static final int timeTextview = 0x7f06011d;
    public static final int timeTextview0 = 0x7f06010f;
    public static final int timeTextview1 = 0x7f060114;
    public static final int timeTextview2 = 0x7f060119;
    public static final int title = 0x7f060178;
    public static final int titleTextview = 0x7f06001f;
    public static final int titlebar_center_title = 0x7f060142;
    public static final int titlebar_layout = 0x7f060075;
    public static final int titlebar_left_back = 0x7f060141;
    public static final int titlebar_right = 0x7f060143;
    public static final int top = 0x7f06001c;
    public static final int top_tab_bg_left_radio = 0x7f0600c5;
    public static final int top_tab_bg_right_radio = 0x7f0600c6;
    public static final int totalTextView = 0x7f06006c;
    public static final int totalUserTextview = 0x7f0600bc;
    public static final int triangle = 0x7f060019;
    public static final int tt = 0x7f0600fa;
    public static final int tuijian_header_img = 0x7f0600ca;
    public static final int tv = 0x7f060102;
    public static final int tv_update_check_text = 0x7f06009c;
    public static final int txtResult = 0x7f0601b9;
    /**
     * typeTextView0..2 (0x10d, 0x112, 0x117) are unrelated to typeTextview (0x06d), even though
     * the names share a prefix.
     */
    public static final int typeTextView0 = 0x7f06010d;
    public static final int typeTextView1 = 0x7f060112;
    public static final int typeTextView2 = 0x7f060117;
    public static final int typeTextview = 0x7f06006d;
    public static final int umeng_common_icon_view = 0x7f060152;
    public static final int umeng_common_notification = 0x7f060156;
    public static final int umeng_common_notification_controller = 0x7f060153;
    public static final int umeng_common_progress_bar = 0x7f060159;
    public static final int umeng_common_progress_text = 0x7f060158;
    public static final int umeng_common_rich_notification_cancel = 0x7f060155;
    public static final int umeng_common_rich_notification_continue = 0x7f060154;
    public static final int umeng_common_title = 0x7f060157;
    /**
     * umeng_fb_action_collapse through umeng_fb_welcome_info fill indices 0x15a to 0x176, but not
     * in name order. Any code that walks this block by number instead of by name depends on the
     * current assignment.
     */
    public static final int umeng_fb_action_collapse = 0x7f060160;
    public static final int umeng_fb_audio_dialog_count_down_tag_tv = 0x7f06015e;
    public static final int umeng_fb_audio_dialog_count_down_tv = 0x7f06015c;
    public static final int umeng_fb_audio_dialog_count_tv = 0x7f06015d;
    public static final int umeng_fb_audio_dialog_layout = 0x7f06015b;
    public static final int umeng_fb_contact_dpinner = 0x7f060167;
    public static final int umeng_fb_contact_title = 0x7f06015f;
    public static final int umeng_fb_container = 0x7f06015a;
    public static final int umeng_fb_dpinnerTarget = 0x7f060161;
    public static final int umeng_fb_keyboard_tag_btn = 0x7f06016d;
    public static final int umeng_fb_record_btn = 0x7f06016e;
    public static final int umeng_fb_record_tag_btn = 0x7f06016a;
    public static final int umeng_fb_reply_audio_duration = 0x7f060172;
    public static final int umeng_fb_reply_audio_layout = 0x7f060170;
    public static final int umeng_fb_reply_audio_play_anim = 0x7f060171;
    public static final int umeng_fb_reply_content = 0x7f060175;
    public static final int umeng_fb_reply_content_layout = 0x7f06016f;
    public static final int umeng_fb_reply_date = 0x7f060173;
    public static final int umeng_fb_reply_item_view_line = 0x7f060166;
    public static final int umeng_fb_reply_item_view_tag = 0x7f060165;
    public static final int umeng_fb_reply_list = 0x7f060164;
    public static final int umeng_fb_resend = 0x7f060174;
    public static final int umeng_fb_send_btn = 0x7f060168;
    public static final int umeng_fb_send_content = 0x7f060169;
    public static final int umeng_fb_send_layout = 0x7f060162;
    public static final int umeng_fb_swipe_container = 0x7f060163;
    public static final int umeng_fb_welcome_info = 0x7f060176;
    /**
     * The umeng_socialize_ IDs span 0x144 to 0x1ad and are interleaved with the umeng_fb_ and
     * umeng_update_ blocks. A shared prefix does not mean a contiguous range.
     */
    public static final int umeng_socialize_alert_body = 0x7f06017f;
    public static final int umeng_socialize_alert_button = 0x7f060181;
    public static final int umeng_socialize_alert_footer = 0x7f060180;
    public static final int umeng_socialize_avatar_imv = 0x7f060149;
    public static final int umeng_socialize_bind_cancel = 0x7f060188;
    public static final int umeng_socialize_bind_douban = 0x7f060186;
    public static final int umeng_socialize_bind_no_tip = 0x7f060187;
    public static final int umeng_socialize_bind_qzone = 0x7f060182;
    public static final int umeng_socialize_bind_renren = 0x7f060185;
    public static final int umeng_socialize_bind_sina = 0x7f060184;
    public static final int umeng_socialize_bind_tel = 0x7f060183;
    public static final int umeng_socialize_dpinner_img = 0x7f0601a5;
    public static final int umeng_socialize_dpinner_txt = 0x7f0601a6;
    public static final int umeng_socialize_first_area = 0x7f06018c;
    public static final int umeng_socialize_first_area_title = 0x7f06018b;
    public static final int umeng_socialize_follow = 0x7f060191;
    public static final int umeng_socialize_follow_check = 0x7f060192;
    public static final int umeng_socialize_follow_layout = 0x7f060198;
    public static final int umeng_socialize_full_alert_dialog_divider = 0x7f06018f;
    public static final int umeng_socialize_full_alert_dialog_item_icon = 0x7f06014b;
    public static final int umeng_socialize_full_alert_dialog_item_status = 0x7f06014d;
    public static final int umeng_socialize_full_alert_dialog_item_text = 0x7f06014c;
    public static final int umeng_socialize_line_serach = 0x7f060179;
    public static final int umeng_socialize_list_fds = 0x7f060146;
    public static final int umeng_socialize_list_fds_root = 0x7f060148;
    public static final int umeng_socialize_list_progress = 0x7f060147;
    public static final int umeng_socialize_list_recently_fds_root = 0x7f060145;
    public static final int umeng_socialize_location_ic = 0x7f06019a;
    public static final int umeng_socialize_location_progressbar = 0x7f06019b;
    public static final int umeng_socialize_platforms_lv = 0x7f060150;
    public static final int umeng_socialize_platforms_lv_second = 0x7f060151;
    public static final int umeng_socialize_post_fetch_image = 0x7f0601a2;
    public static final int umeng_socialize_progress = 0x7f06017d;
    public static final int umeng_socialize_second_area = 0x7f06018e;
    public static final int umeng_socialize_second_area_title = 0x7f06018d;
    public static final int umeng_socialize_share_at = 0x7f06019c;
    public static final int umeng_socialize_share_bottom_area = 0x7f060197;
    public static final int umeng_socialize_share_edittext = 0x7f0601a0;
    public static final int umeng_socialize_share_info = 0x7f06014f;
    public static final int umeng_socialize_share_location = 0x7f060199;
    public static final int umeng_socialize_share_previewImg = 0x7f06019d;
    public static final int umeng_socialize_share_previewImg_progressbar = 0x7f06019f;
    public static final int umeng_socialize_share_previewImg_remove = 0x7f06019e;
    public static final int umeng_socialize_share_root = 0x7f060195;
    public static final int umeng_socialize_share_titlebar = 0x7f060196;
    public static final int umeng_socialize_share_word_num = 0x7f0601a1;
    public static final int umeng_socialize_shareboard_image = 0x7f0601a3;
    public static final int umeng_socialize_shareboard_pltform_name = 0x7f0601a4;
    public static final int umeng_socialize_switcher = 0x7f060144;
    public static final int umeng_socialize_text_view = 0x7f06014a;
    public static final int umeng_socialize_tipinfo = 0x7f06017e;
    public static final int umeng_socialize_title = 0x7f06014e;
    public static final int umeng_socialize_title_bar_leftBt = 0x7f0601a7;
    public static final int umeng_socialize_title_bar_middleTv = 0x7f0601a8;
    public static final int umeng_socialize_title_bar_middle_tab = 0x7f0601a9;
    public static final int umeng_socialize_title_bar_rightBt = 0x7f0601ac;
    public static final int umeng_socialize_title_bar_rightBt_progress = 0x7f0601ad;
    public static final int umeng_socialize_title_middle_left = 0x7f0601aa;
    public static final int umeng_socialize_title_middle_right = 0x7f0601ab;
    public static final int umeng_socialize_titlebar = 0x7f060190;
    /**
     * umeng_update_frame (0x1ae) through umeng_update_id_ignore (0x1b5) are consecutive in value,
     * but again not in name order.
     */
    public static final int umeng_update_content = 0x7f0601b1;
    public static final int umeng_update_frame = 0x7f0601ae;
    public static final int umeng_update_id_cancel = 0x7f0601b4;
    public static final int umeng_update_id_check = 0x7f0601b2;
    public static final int umeng_update_id_close = 0x7f0601b0;
    public static final int umeng_update_id_ignore = 0x7f0601b5;
    public static final int umeng_update_id_ok = 0x7f0601b3;
    public static final int umeng_update_wifi_indicator = 0x7f0601af;
    public static final int umeng_xp_ScrollView = 0x7f06018a;
    public static final int underline = 0x7f06001a;
    public static final int usedDateText = 0x7f06011b;
    public static final int usedPriceText = 0x7f06011a;
    public static final int userCashTextview = 0x7f060070;
    public static final int userModifyPwdBtn = 0x7f0600c1;
    public static final int userNameBtn = 0x7f0600bd;
    public static final int userNameEdittext = 0x7f0600fc;
    public static final int userNameText = 0x7f060066;
    public static final int userNameTextview = 0x7f0600f2;
    public static final int userNumber = 0x7f0600ec;
    public static final int userPhoneBtn = 0x7f0600be;
    public static final int userPhotoBtn = 0x7f060064;
    public static final int userPhotoImageview = 0x7f060065;
    public static final int userPwdEdittext = 0x7f0600fe;
    public static final int userPwdEdittext2 = 0x7f0600ff;
    public static final int userQrcodeBtn = 0x7f0600c2;
    public static final int userScoreTextview = 0x7f0600f3;
    public static final int userTelText = 0x7f0600bf;
    public static final int userWxBtn = 0x7f0600c0;
    public static final int version = 0x7f060023;
    public static final int viewfinder_view = 0x7f0601b7;
    /**
     * The vip1..vip4 Num/Score pairs alternate through 0x4b to 0x52. vipNScoreTextview is
     * currently vipNNumTextview + 1, and vipN+1 is currently vipN + 2. Both relations hold only
     * for these values.
     */
    public static final int vip1NumTextview = 0x7f06004b;
    public static final int vip1ScoreTextview = 0x7f06004c;
    public static final int vip2NumTextview = 0x7f06004d;
    public static final int vip2ScoreTextview = 0x7f06004e;
    public static final int vip3NumTextview = 0x7f06004f;
    public static final int vip3ScoreTextview = 0x7f060050;
    public static final int vip4NumTextview = 0x7f060051;
    public static final int vip4ScoreTextview = 0x7f060052;
    public static final int walletListview = 0x7f0600de;
    public static final int walletUsedListview = 0x7f0600c8;
    public static final int wallet_tabs = 0x7f0600c4;
    /**
     * webView (0x193) and webview (0x00a) differ only by case and are separate IDs. listView
     * (0x17b) follows the same pattern against the many *Listview names.
     */
    public static final int webView = 0x7f060193;
    public static final int webview = 0x7f06000a;
    public static final int yanzhengmaEditText = 0x7f060026;
    public static final int youhuiText = 0x7f0600a8;
}
