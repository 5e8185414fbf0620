/*
 * Holds a flat table of named integer constants, each a public static final int with a fixed
 * hexadecimal value, so other code can refer to an entry by identifier instead of by raw number.
 * There are no methods, no instance state and no required call order; callers only read the
 * values. In the shown fields every value starts with the same top sixteen bits, 0x7f0a, and only
 * the low sixteen bits differ. Those low bits climb from 0x034a at the first field to 0x04df at
 * the last.
 */
package com.ralleria.customer;

/**
 * Declared final, so no subclass can extend or shadow the table. It declares no constructor, so
 * Java supplies a public no-argument one. An instance would carry nothing, because every field is
 * static and is reached through the class name.
 */
public final class R$id {

    /**
     * Read as a packed resource number, 0x7f0a034a splits into 0x7f in the top byte, 0x0a in the
     * next byte and 0x034a (842) in the low sixteen bits. As a whole it is 127*16777216 + 10*65536
     * + 842 = 2131362634. It stays positive as a Java int because a top byte of 0x7f leaves the
     * sign bit clear.
     */
    public static final int hms_progress_bar=0x7f0a034a;

    /**
     * Each field is a static final int set from a literal, so it is a compile-time constant. javac
     * copies the number into every class that reads it. A class compiled against an older value
     * keeps that older number until it is recompiled as well.
     */
    public static final int hms_progress_text=0x7f0a034b;

    public static final int holo_dark=0x7f0a034c;

    public static final int holo_light=0x7f0a034d;

    /**
     * Because the fields are public, code can also read one by name at run time. For example,
     * R$id.class.getField("home").getInt(null) yields 0x7f0a034e; the null receiver is accepted
     * because the field is static.
     */
    public static final int home=0x7f0a034e;

    /**
     * home is 0x034e, homeAsUp 0x034f, homeLocation 0x0350 and home_flipper 0x0351. The camel-case
     * names come before the underscore one because 'A' (65) and 'L' (76) sort below '_' (95) in
     * ASCII, which matches the numbering order seen here.
     */
    public static final int homeAsUp=0x7f0a034f;

    public static final int homeLocation=0x7f0a0350;

    public static final int home_flipper=0x7f0a0351;

    public static final int home_location_state_layout=0x7f0a0352;

    public static final int home_refresh=0x7f0a0353;

    public static final int home_scan=0x7f0a0354;

    public static final int home_search=0x7f0a0355;

    public static final int home_state_error_desc=0x7f0a0356;

    public static final int home_state_error_guideline=0x7f0a0357;

    public static final int home_state_error_image=0x7f0a0358;

    public static final int home_state_error_option_layout=0x7f0a0359;

    public static final int home_state_error_option_nav=0x7f0a035a;

    public static final int home_state_error_option_pos=0x7f0a035b;

    public static final int home_state_error_title=0x7f0a035c;

    public static final int home_state_layout=0x7f0a035d;

    public static final int home_state_net_error=0x7f0a035e;

    /**
     * Being constant expressions, these values may serve as case labels in a switch. A switch over
     * an int could list honorRequest (0x035f) and ignoreRequest (0x036c) as separate cases, and
     * the compiler accepts that only because the two numbers differ.
     */
    public static final int honorRequest=0x7f0a035f;

    public static final int horizontal=0x7f0a0360;

    public static final int hot_sale=0x7f0a0361;

    public static final int hour=0x7f0a0362;

    public static final int hsv_banner_layout=0x7f0a0363;

    public static final int hybrid=0x7f0a0364;

    /**
     * Short names such as icon, image and info are ordinary Java identifiers, not reserved words,
     * so they compile as field names. Outside this class they are written as R$id.icon unless
     * imported statically.
     */
    public static final int icon=0x7f0a0365;

    public static final int icon_group=0x7f0a0366;

    public static final int icon_only=0x7f0a0367;

    public static final int icon_shop_cart=0x7f0a0368;

    public static final int icon_shop_cart_full=0x7f0a0369;

    public static final int ifRoom=0x7f0a036a;

    public static final int ignore=0x7f0a036b;

    public static final int ignoreRequest=0x7f0a036c;

    public static final int image=0x7f0a036d;

    public static final int imageView=0x7f0a036e;

    public static final int imageView_infoTextIndicator=0x7f0a036f;

    public static final int imageView_issuer=0x7f0a0370;

    public static final int imageView_logo=0x7f0a0371;

    public static final int imageView_scheme=0x7f0a0372;

    public static final int imageView_stateIndicator=0x7f0a0373;

    public static final int image_items_ok=0x7f0a0374;

    public static final int image_layout=0x7f0a0375;

    public static final int image_line=0x7f0a0376;

    public static final int image_photo=0x7f0a0377;

    public static final int image_switch=0x7f0a0378;

    public static final int image_view_crop=0x7f0a0379;

    public static final int image_view_logo=0x7f0a037a;

    public static final int image_view_state_aspect_ratio=0x7f0a037b;

    public static final int image_view_state_rotate=0x7f0a037c;

    public static final int image_view_state_scale=0x7f0a037d;

    public static final int img=0x7f0a037e;

    public static final int img_edit=0x7f0a037f;

    public static final int img_refresh=0x7f0a0380;

    public static final int img_sel_tip=0x7f0a0381;

    public static final int in_viewpager=0x7f0a0382;

    /**
     * indicatorInside (0x0383) and inside (0x038a) are seven apart, since 0x038a - 0x0383 = 7. The
     * six names between them, from info through input_field, each take one of the numbers in that
     * gap.
     */
    public static final int indicatorInside=0x7f0a0383;

    public static final int info=0x7f0a0384;

    public static final int init=0x7f0a0385;

    public static final int init_content=0x7f0a0386;

    public static final int inline=0x7f0a0387;

    public static final int input_container=0x7f0a0388;

    public static final int input_field=0x7f0a0389;

    public static final int inside=0x7f0a038a;

    public static final int intervalView=0x7f0a038b;

    public static final int invisible=0x7f0a038c;

    public static final int invoice_state_layout=0x7f0a038d;

    public static final int inward=0x7f0a038e;

    public static final int is_close=0x7f0a038f;

    public static final int issuer_image=0x7f0a0390;

    public static final int italic=0x7f0a0391;

    public static final int itemMargin=0x7f0a0392;

    public static final int item_choose_layout=0x7f0a0393;

    public static final int item_click_support=0x7f0a0394;

    public static final int item_decoration=0x7f0a0395;

    public static final int item_expand_lvl_3_item_text=0x7f0a0396;

    public static final int item_header_title=0x7f0a0397;

    /**
     * item_header_title (0x0397) and item_hearer_title (0x0398) are separate constants with
     * adjacent values, not aliases. Code holding one number will never match a lookup made with
     * the other.
     */
    public static final int item_hearer_title=0x7f0a0398;

    public static final int item_home_card_img=0x7f0a0399;

    public static final int item_home_card_v2_desc=0x7f0a039a;

    public static final int item_home_card_v2_img=0x7f0a039b;

    public static final int item_home_card_v2_list=0x7f0a039c;

    public static final int item_home_card_v2_msg_layout=0x7f0a039d;

    public static final int item_home_card_v2_title=0x7f0a039e;

    public static final int item_hot_sale_layout=0x7f0a039f;

    public static final int item_img=0x7f0a03a0;

    public static final int item_img_decor=0x7f0a03a1;

    public static final int item_margin=0x7f0a03a2;

    public static final int item_name=0x7f0a03a3;

    public static final int item_order_list=0x7f0a03a4;

    public static final int item_recycle=0x7f0a03a5;

    public static final int item_shop_food_sale_en_layout=0x7f0a03a6;

    public static final int item_shop_food_sale_layout=0x7f0a03a7;

    public static final int item_shop_hot_sale_large_layout=0x7f0a03a8;

    public static final int item_shop_hot_sale_layout=0x7f0a03a9;

    public static final int item_shop_menu_level_two_name=0x7f0a03aa;

    public static final int item_shop_recommend=0x7f0a03ab;

    public static final int item_shop_recommend_des_1=0x7f0a03ac;

    public static final int item_shop_recommend_des_2=0x7f0a03ad;

    public static final int item_shop_recommend_image=0x7f0a03ae;

    public static final int item_shop_recommend_title=0x7f0a03af;

    public static final int item_tag_name=0x7f0a03b0;

    public static final int item_text=0x7f0a03b1;

    public static final int item_to_shop_list_active=0x7f0a03b2;

    public static final int item_to_shop_list_click_view=0x7f0a03b3;

    public static final int item_to_shop_list_desc=0x7f0a03b4;

    public static final int item_to_shop_list_distance=0x7f0a03b5;

    public static final int item_to_shop_list_img=0x7f0a03b6;

    public static final int item_to_shop_list_img_box=0x7f0a03b7;

    public static final int item_to_shop_list_img_layout=0x7f0a03b8;

    public static final int item_to_shop_list_is_adv=0x7f0a03b9;

    public static final int item_to_shop_list_title=0x7f0a03ba;

    public static final int item_to_shop_rating=0x7f0a03bb;

    public static final int item_to_shop_rating_group=0x7f0a03bc;

    public static final int item_to_shop_rating_per_price=0x7f0a03bd;

    public static final int item_to_shop_rating_score=0x7f0a03be;

    public static final int item_to_shop_review_avatar=0x7f0a03bf;

    public static final int item_to_shop_review_content=0x7f0a03c0;

    public static final int item_to_shop_review_content_more=0x7f0a03c1;

    public static final int item_to_shop_review_date=0x7f0a03c2;

    public static final int item_to_shop_review_image=0x7f0a03c3;

    public static final int item_to_shop_review_nike=0x7f0a03c4;

    public static final int item_to_shop_review_rating=0x7f0a03c5;

    public static final int item_to_shop_review_rating_group=0x7f0a03c6;

    public static final int item_to_shop_review_rating_per_price=0x7f0a03c7;

    public static final int item_to_shop_review_rating_score=0x7f0a03c8;

    public static final int item_to_shop_review_rating_server=0x7f0a03c9;

    public static final int item_to_shop_review_source=0x7f0a03ca;

    public static final int item_to_shop_review_tag=0x7f0a03cb;

    public static final int item_top_shop_open_day=0x7f0a03cc;

    public static final int item_top_shop_open_time=0x7f0a03cd;

    public static final int item_touch_helper_previous_elevation=0x7f0a03ce;

    public static final int item_tv=0x7f0a03cf;

    /**
     * The camel-case iv names starting here at 0x03d0 sit ahead of iv_action_setting_title at
     * 0x03d8, again because uppercase letters sort below '_'. The eight of them, ivArrowDown
     * through ivTip, fill 0x03d0 to 0x03d7.
     */
    public static final int ivArrowDown=0x7f0a03d0;

    public static final int ivArrowUp=0x7f0a03d1;

    public static final int ivDeliveryCheck=0x7f0a03d2;

    public static final int ivExpandArrow=0x7f0a03d3;

    public static final int ivIcon=0x7f0a03d4;

    public static final int ivMoreGoto=0x7f0a03d5;

    public static final int ivQuitIcon=0x7f0a03d6;

    public static final int ivTip=0x7f0a03d7;

    public static final int iv_action_setting_title=0x7f0a03d8;

    public static final int iv_activity=0x7f0a03d9;

    public static final int iv_arrow=0x7f0a03da;

    public static final int iv_arrow_down=0x7f0a03db;

    public static final int iv_back=0x7f0a03dc;

    public static final int iv_card_list_tip=0x7f0a03dd;

    public static final int iv_cate_filter=0x7f0a03de;

    public static final int iv_close=0x7f0a03df;

    public static final int iv_combo=0x7f0a03e0;

    public static final int iv_combo_paid=0x7f0a03e1;

    public static final int iv_coupon_close=0x7f0a03e2;

    public static final int iv_crop_bottom=0x7f0a03e3;

    public static final int iv_crop_top=0x7f0a03e4;

    public static final int iv_customer_head=0x7f0a03e5;

    public static final int iv_dialog_close=0x7f0a03e6;

    public static final int iv_dialog_prompt=0x7f0a03e7;

    public static final int iv_div=0x7f0a03e8;

    public static final int iv_easi_plus_bg=0x7f0a03e9;

    public static final int iv_easi_plus_logo=0x7f0a03ea;

    public static final int iv_easi_plus_open_img=0x7f0a03eb;

    public static final int iv_edit_del=0x7f0a03ec;

    public static final int iv_food_detail_favorite=0x7f0a03ed;

    public static final int iv_food_image=0x7f0a03ee;

    public static final int iv_food_img=0x7f0a03ef;

    public static final int iv_food_select=0x7f0a03f0;

    public static final int iv_goods_more=0x7f0a03f1;

    public static final int iv_invite_img=0x7f0a03f2;

    /**
     * Comparison with these constants is plain int equality. The field is a primitive int, not a
     * boxed Integer, so == compares the numbers themselves: 0x7f0a03f3 matches any int holding
     * that number, wherever it came from.
     */
    public static final int iv_item_cashier_invalid_card_check=0x7f0a03f3;

    public static final int iv_item_cashier_invalid_card_logo=0x7f0a03f4;

    public static final int iv_item_cashier_invalid_card_next=0x7f0a03f5;

    public static final int iv_item_cashier_new_card_logo=0x7f0a03f6;

    public static final int iv_item_cashier_new_card_next=0x7f0a03f7;

    public static final int iv_item_cashier_payment_check=0x7f0a03f8;

    public static final int iv_item_cashier_payment_logo=0x7f0a03f9;

    public static final int iv_item_cashier_valid_card_check=0x7f0a03fa;

    public static final int iv_item_cashier_valid_card_logo=0x7f0a03fb;

    public static final int iv_item_country_check=0x7f0a03fc;

    public static final int iv_item_easi_plus_point_bottom=0x7f0a03fd;

    public static final int iv_item_easi_plus_point_top=0x7f0a03fe;

    public static final int iv_item_global_cart_delete=0x7f0a03ff;

    /**
     * The previous field at 0x03ff and this one at 0x0400 show the low sixteen bits carrying over
     * as an ordinary addition of one. The 0x7f0a prefix is unaffected, because the low part is
     * still far below 0xffff.
     */
    public static final int iv_item_global_cart_food_img=0x7f0a0400;

    public static final int iv_item_home_image_notice=0x7f0a0401;

    public static final int iv_item_order_ad_img=0x7f0a0402;

    public static final int iv_item_order_shop_img=0x7f0a0403;

    public static final int iv_item_powered_by_img=0x7f0a0404;

    public static final int iv_item_review_show_photo=0x7f0a0405;

    public static final int iv_item_review_show_photo_close=0x7f0a0406;

    public static final int iv_item_shop_photo_info=0x7f0a0407;

    public static final int iv_item_status_point_last=0x7f0a0408;

    public static final int iv_language_checked=0x7f0a0409;

    public static final int iv_loading=0x7f0a040a;

    public static final int iv_location_hint_top=0x7f0a040b;

    public static final int iv_location_logo=0x7f0a040c;

    public static final int iv_login_by_fb=0x7f0a040d;

    public static final int iv_login_by_google=0x7f0a040e;

    /**
     * This field sits 197 entries after the first one: 0x040f - 0x034a = 0xc5, which is 197. Its
     * own low sixteen bits are 4*256 + 15 = 1039.
     */
    public static final int iv_login_by_wechat=0x7f0a040f;

    public static final int iv_map_move_logo=0x7f0a0410;

    public static final int iv_notice_update_line=0x7f0a0411;

    public static final int iv_payment_success_default_img=0x7f0a0412;

    public static final int iv_plus_arrow=0x7f0a0413;

    public static final int iv_pop_ad_close=0x7f0a0414;

    public static final int iv_pop_ad_image=0x7f0a0415;

    public static final int iv_qr_code=0x7f0a0416;

    public static final int iv_record=0x7f0a0417;

    public static final int iv_relocation=0x7f0a0418;

    public static final int iv_review_head_img=0x7f0a0419;

    public static final int iv_search=0x7f0a041a;

    public static final int iv_services_close=0x7f0a041b;

    public static final int iv_shop_detail_food=0x7f0a041c;

    public static final int iv_shop_detail_food_img=0x7f0a041d;

    public static final int iv_shop_fav=0x7f0a041e;

    public static final int iv_shop_icon=0x7f0a041f;

    public static final int iv_shop_more=0x7f0a0420;

    public static final int iv_shop_photo=0x7f0a0421;

    public static final int iv_shop_share_pin=0x7f0a0422;

    public static final int iv_shop_star_pin=0x7f0a0423;

    public static final int iv_submit_close=0x7f0a0424;

    public static final int iv_tool_back=0x7f0a0425;

    public static final int iv_tool_back_pin=0x7f0a0426;

    public static final int iv_tool_help=0x7f0a0427;

    public static final int iv_tool_search_pin=0x7f0a0428;

    public static final int iv_tool_service=0x7f0a0429;

    public static final int iv_upload_wechat_img=0x7f0a042a;

    public static final int iv_voice_level=0x7f0a042b;

    public static final int jumpToEnd=0x7f0a042c;

    public static final int jumpToStart=0x7f0a042d;

    public static final int label=0x7f0a042e;

    public static final int labelGroup=0x7f0a042f;

    public static final int label_more=0x7f0a0430;

    public static final int labeled=0x7f0a0431;

    public static final int large=0x7f0a0432;

    public static final int largeLabel=0x7f0a0433;

    public static final int layout=0x7f0a0434;

    public static final int layoutContent=0x7f0a0435;

    public static final int layoutOpenContent=0x7f0a0436;

    /**
     * layoutRefresh (0x0437) and layout_refresh (0x044e, further down) differ only in case and an
     * underscore, yet they are distinct constants 23 values apart (0x044e - 0x0437 = 0x17).
     * Writing one where the other was meant still compiles, but it names a different entry.
     */
    public static final int layoutRefresh=0x7f0a0437;

    public static final int layout_able_title=0x7f0a0438;

    public static final int layout_aspect_ratio=0x7f0a0439;

    public static final int layout_cant_use=0x7f0a043a;

    public static final int layout_coupon=0x7f0a043b;

    public static final int layout_coupon_shop=0x7f0a043c;

    public static final int layout_easi_plus=0x7f0a043d;

    public static final int layout_easi_plus_bottom=0x7f0a043e;

    public static final int layout_fb=0x7f0a043f;

    public static final int layout_food_image=0x7f0a0440;

    public static final int layout_google=0x7f0a0441;

    public static final int layout_grid=0x7f0a0442;

    public static final int layout_linear=0x7f0a0443;

    public static final int layout_more_login=0x7f0a0444;

    public static final int layout_order_detail_rate=0x7f0a0445;

    public static final int layout_promotion_empty=0x7f0a0446;

    public static final int layout_qa=0x7f0a0447;

    public static final int layout_qa_content=0x7f0a0448;

    public static final int layout_qa_thanks=0x7f0a0449;

    public static final int layout_rate_content=0x7f0a044a;

    public static final int layout_rate_content_dash=0x7f0a044b;

    public static final int layout_rate_food=0x7f0a044c;

    public static final int layout_rate_reply=0x7f0a044d;

    public static final int layout_refresh=0x7f0a044e;

    public static final int layout_refund=0x7f0a044f;

    public static final int layout_rotate_wheel=0x7f0a0450;

    public static final int layout_scale_wheel=0x7f0a0451;

    public static final int layout_sel_count=0x7f0a0452;

    public static final int layout_send_code=0x7f0a0453;

    public static final int layout_shop_desc=0x7f0a0454;

    public static final int layout_shop_image=0x7f0a0455;

    public static final int layout_shop_menu=0x7f0a0456;

    public static final int layout_shop_recommend=0x7f0a0457;

    public static final int layout_to_shop_review_header=0x7f0a0458;

    public static final int layout_trans_label=0x7f0a0459;

    public static final int layout_unable_title=0x7f0a045a;

    public static final int layout_wechat=0x7f0a045b;

    public static final int left=0x7f0a045c;

    public static final int leftToRight=0x7f0a045d;

    public static final int left_category=0x7f0a045e;

    public static final int light=0x7f0a045f;

    public static final int line=0x7f0a0460;

    public static final int line1=0x7f0a0461;

    /**
     * line1 (0x0461) is followed directly by line3 (0x0462). The numbering follows the declared
     * names, not the digits inside them, so no value is left between them for a missing line2.
     */
    public static final int line3=0x7f0a0462;

    public static final int linear=0x7f0a0463;

    public static final int linearLayout_challengeContainer=0x7f0a0464;

    public static final int listMode=0x7f0a0465;

    public static final int listView_selectInfoItems=0x7f0a0466;

    public static final int list_item=0x7f0a0467;

    public static final int lite_listrow_map=0x7f0a0468;

    public static final int lite_listrow_text=0x7f0a0469;

    public static final int llChoose=0x7f0a046a;

    public static final int llContainer=0x7f0a046b;

    public static final int llDeliveryContent=0x7f0a046c;

    public static final int llExpandContainer=0x7f0a046d;

    public static final int llNormalContainer=0x7f0a046e;

    public static final int llPageNumber=0x7f0a046f;

    public static final int llRootView=0x7f0a0470;

    public static final int llTabContainer=0x7f0a0471;

    public static final int ll_action=0x7f0a0472;

    public static final int ll_action_group=0x7f0a0473;

    public static final int ll_action_ok=0x7f0a0474;

    public static final int ll_add_head_container=0x7f0a0475;

    public static final int ll_base=0x7f0a0476;

    public static final int ll_bg=0x7f0a0477;

    public static final int ll_bottom=0x7f0a0478;

    public static final int ll_cashier_payment_name_layout=0x7f0a0479;

    public static final int ll_change_login_type_layout=0x7f0a047a;

    public static final int ll_check=0x7f0a047b;

    public static final int ll_choose_language=0x7f0a047c;

    public static final int ll_click_show_detail=0x7f0a047d;

    public static final int ll_combo_card=0x7f0a047e;

    public static final int ll_contact_service=0x7f0a047f;

    public static final int ll_coupon=0x7f0a0480;

    public static final int ll_coupon_layout=0x7f0a0481;

    public static final int ll_error=0x7f0a0482;

    public static final int ll_favorite=0x7f0a0483;

    public static final int ll_food_item_act=0x7f0a0484;

    public static final int ll_input_email_name_layout=0x7f0a0485;

    public static final int ll_input_pwd_layout=0x7f0a0486;

    public static final int ll_invoice=0x7f0a0487;

    public static final int ll_item_coupon_layout=0x7f0a0488;

    public static final int ll_item_food_act=0x7f0a0489;

    public static final int ll_item_order_shop_img=0x7f0a048a;

    public static final int ll_labels=0x7f0a048b;

    public static final int ll_language_chinese=0x7f0a048c;

    public static final int ll_language_english=0x7f0a048d;

    public static final int ll_language_jp=0x7f0a048e;

    public static final int ll_location_error=0x7f0a048f;

    public static final int ll_login_info_layout=0x7f0a0490;

    public static final int ll_manager_address=0x7f0a0491;

    public static final int ll_msg=0x7f0a0492;

    public static final int ll_note=0x7f0a0493;

    public static final int ll_open_fee_details=0x7f0a0494;

    public static final int ll_option_layout=0x7f0a0495;

    public static final int ll_order_content=0x7f0a0496;

    public static final int ll_order_delivery_fee_layout=0x7f0a0497;

    public static final int ll_order_detail_delivery_fee=0x7f0a0498;

    public static final int ll_order_detail_delivery_fee_adjust=0x7f0a0499;

    public static final int ll_order_detail_delivery_fee_distance=0x7f0a049a;

    public static final int ll_order_detail_food_user=0x7f0a049b;

    public static final int ll_order_detail_full_reduction=0x7f0a049c;

    public static final int ll_order_detail_header=0x7f0a049d;

    public static final int ll_order_detail_merchant_offers=0x7f0a049e;

    public static final int ll_order_detail_pay_fees=0x7f0a049f;

    public static final int ll_order_detail_platform_offers=0x7f0a04a0;

    public static final int ll_order_detail_remark=0x7f0a04a1;

    public static final int ll_order_detail_total=0x7f0a04a2;

    public static final int ll_order_detail_utensils=0x7f0a04a3;

    public static final int ll_order_list_foods=0x7f0a04a4;

    public static final int ll_order_shop_header=0x7f0a04a5;

    public static final int ll_payment_info=0x7f0a04a6;

    public static final int ll_price_layout=0x7f0a04a7;

    public static final int ll_review_merchant_package_layout=0x7f0a04a8;

    public static final int ll_review_merchant_taste_layout=0x7f0a04a9;

    public static final int ll_score=0x7f0a04aa;

    public static final int ll_search_toolbar=0x7f0a04ab;

    public static final int ll_select_layout=0x7f0a04ac;

    public static final int ll_setting_base_url=0x7f0a04ad;

    public static final int ll_setting_cashier=0x7f0a04ae;

    public static final int ll_setting_device_id=0x7f0a04af;

    public static final int ll_setting_pwd=0x7f0a04b0;

    public static final int ll_setting_version=0x7f0a04b1;

    public static final int ll_shop=0x7f0a04b2;

    public static final int ll_shop_derail_star=0x7f0a04b3;

    public static final int ll_sub_order_layout=0x7f0a04b4;

    public static final int ll_tags=0x7f0a04b5;

    public static final int ll_title_en=0x7f0a04b6;

    public static final int ll_tl=0x7f0a04b7;

    public static final int ll_unfold=0x7f0a04b8;

    public static final int ll_voucher_card=0x7f0a04b9;

    /**
     * The three load_more names take 0x04ba, 0x04bb and 0x04bc in the order declared.
     * "load_more_load_end_view" and "load_more_load_fail_view" sort ahead of
     * "load_more_loading_view" because '_' (95) is below 'i' (105).
     */
    public static final int load_more_load_end_view=0x7f0a04ba;

    public static final int load_more_load_fail_view=0x7f0a04bb;

    public static final int load_more_loading_view=0x7f0a04bc;

    public static final int loading=0x7f0a04bd;

    public static final int loading_img=0x7f0a04be;

    public static final int loading_progress=0x7f0a04bf;

    public static final int loading_spinner=0x7f0a04c0;

    public static final int loading_text=0x7f0a04c1;

    public static final int lock_icon=0x7f0a04c2;

    public static final int login_frame_layout=0x7f0a04c3;

    public static final int login_or_register=0x7f0a04c4;

    public static final int logo_only=0x7f0a04c5;

    public static final int lottie_layer_name=0x7f0a04c6;

    public static final int lv_food_category=0x7f0a04c7;

    public static final int mCollapsingToolbarLayout=0x7f0a04c8;

    public static final int mIv=0x7f0a04c9;

    public static final int mLookPicVP=0x7f0a04ca;

    public static final int m_back_line=0x7f0a04cb;

    public static final int m_bar_root_view=0x7f0a04cc;

    public static final int m_bottom_bar=0x7f0a04cd;

    public static final int m_root_view=0x7f0a04ce;

    public static final int m_top_bar=0x7f0a04cf;

    public static final int m_top_bar_layout=0x7f0a04d0;

    /**
     * main_content (0x04d1) follows m_top_bar_layout (0x04d0) because '_' (95) sorts below 'a'
     * (97). The camel-case m names such as mCollapsingToolbarLayout sort ahead of every m_ name,
     * since their capitals are below '_'.
     */
    public static final int main_content=0x7f0a04d1;

    public static final int mainframe_error_container_id=0x7f0a04d2;

    public static final int mainframe_error_viewsub_id=0x7f0a04d3;

    public static final int mandate_acceptance_text_view=0x7f0a04d4;

    public static final int map=0x7f0a04d5;

    public static final int map_container_id=0x7f0a04d6;

    public static final int map_shop_info_location=0x7f0a04d7;

    public static final int masked=0x7f0a04d8;

    public static final int masked_card_item=0x7f0a04d9;

    /**
     * match_parent here is just a table entry with the positive value 0x7f0a04da. It is not the -1
     * held by Android's ViewGroup.LayoutParams.MATCH_PARENT, so passing this constant as a layout
     * size would not mean fill-parent.
     */
    public static final int match_parent=0x7f0a04da;

    public static final int material=0x7f0a04db;

    public static final int material_clock_display=0x7f0a04dc;

    public static final int material_clock_face=0x7f0a04dd;

    public static final int material_clock_hand=0x7f0a04de;

    /**
     * The last field, 0x7f0a04df, ends the table. Counting from 0x034a gives 0x04df - 0x034a + 1 =
     * 0x196, which is 406 values, matching the 406 fields declared from hms_progress_bar to here.
     */
    public static final int material_clock_period_am_button=0x7f0a04df;
  }
