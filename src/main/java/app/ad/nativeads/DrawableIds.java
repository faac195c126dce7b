/*
 * Holds named int constants, one per field, with no methods and no instance state; callers read
 * them as DrawableIds.name. Most values are literal compile-time constants, which javac copies
 * into each calling class. jf_logo, qh_logo and yw_logo are blank finals that the static
 * initializer fills in, so they are read at run time once the class has been initialized. Apart
 * from ad_btn and interstitial, which are written in decimal, the values are hex literals sharing
 * the high half 0x7f06. They rise as the field names run in alphabetical order, and no two fields
 * share a value.
 */
package app.ad.nativeads;

/**
 * Final, so it cannot be subclassed; every member is a public static final int, so code only reads
 * these values and nothing here changes after class initialization. Values must stay distinct: the
 * compiler does not check this, but a switch using two equal constants as case labels fails to
 * compile, and mapping a value back to a name would become ambiguous.
 */
public final class DrawableIds {

    /**
     * Written in decimal, unlike the hex block below: 2131099735 is 0x7f000000 (2130706432) plus
     * 0x060057 (393303), so it equals 0x7f060057. That puts it right after abc_vector_test
     * (0x7f060056) and before banner_bg (0x7f060058), which matches where "ad_btn" falls
     * alphabetically between those two names.
     */
    public static final int ad_btn = 2131099735;
    /**
     * Also decimal: 2131099809 minus 2130706432 is 393377, which is 0x0600a1, so the value is
     * 0x7f0600a1. It sits between icon_video_play (0x7f06009e) and jf_logo (0x7f0600a2), the same
     * place "interstitial" takes alphabetically, so any new field written in decimal must be
     * converted this way before its slot can be checked.
     */
    public static final int interstitial = 2131099809;

    /**
     * The abc_ run covers 86 fields with consecutive values from 0x7f060001 through 0x7f060056,
     * rising one per field in name order. Each value is a positive int: 0x7f060001 is 2131099649,
     * well under Integer.MAX_VALUE, so comparing or sorting these values never meets a sign flip.
     * Masking with 0xffff leaves the low part, for example 0x56 (86) for abc_vector_test.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f060001;
    public static final int abc_action_bar_item_background_material = 0x7f060002;
    public static final int abc_btn_borderless_material = 0x7f060003;
    public static final int abc_btn_check_material = 0x7f060004;
    public static final int abc_btn_check_material_anim = 0x7f060005;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f060006;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f060007;
    public static final int abc_btn_colored_material = 0x7f060008;
    public static final int abc_btn_default_mtrl_shape = 0x7f060009;
    public static final int abc_btn_radio_material = 0x7f06000a;
    public static final int abc_btn_radio_material_anim = 0x7f06000b;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f06000c;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f06000d;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f06000e;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f06000f;
    public static final int abc_cab_background_internal_bg = 0x7f060010;
    public static final int abc_cab_background_top_material = 0x7f060011;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f060012;
    public static final int abc_control_background_material = 0x7f060013;
    public static final int abc_dialog_material_background = 0x7f060014;
    public static final int abc_edit_text_material = 0x7f060015;
    public static final int abc_ic_ab_back_material = 0x7f060016;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f060017;
    public static final int abc_ic_clear_material = 0x7f060018;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f060019;
    public static final int abc_ic_go_search_api_material = 0x7f06001a;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f06001b;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f06001c;
    public static final int abc_ic_menu_overflow_material = 0x7f06001d;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f06001e;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f06001f;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f060020;
    public static final int abc_ic_search_api_material = 0x7f060021;
    public static final int abc_ic_star_black_16dp = 0x7f060022;
    public static final int abc_ic_star_black_36dp = 0x7f060023;
    public static final int abc_ic_star_black_48dp = 0x7f060024;
    public static final int abc_ic_star_half_black_16dp = 0x7f060025;
    public static final int abc_ic_star_half_black_36dp = 0x7f060026;
    public static final int abc_ic_star_half_black_48dp = 0x7f060027;
    public static final int abc_ic_voice_search_api_material = 0x7f060028;
    public static final int abc_item_background_holo_dark = 0x7f060029;
    public static final int abc_item_background_holo_light = 0x7f06002a;
    public static final int abc_list_divider_material = 0x7f06002b;
    public static final int abc_list_divider_mtrl_alpha = 0x7f06002c;
    public static final int abc_list_focused_holo = 0x7f06002d;
    public static final int abc_list_longpressed_holo = 0x7f06002e;
    public static final int abc_list_pressed_holo_dark = 0x7f06002f;
    public static final int abc_list_pressed_holo_light = 0x7f060030;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f060031;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f060032;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f060033;
    public static final int abc_list_selector_disabled_holo_light = 0x7f060034;
    public static final int abc_list_selector_holo_dark = 0x7f060035;
    public static final int abc_list_selector_holo_light = 0x7f060036;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f060037;
    public static final int abc_popup_background_mtrl_mult = 0x7f060038;
    public static final int abc_ratingbar_indicator_material = 0x7f060039;
    public static final int abc_ratingbar_material = 0x7f06003a;
    public static final int abc_ratingbar_small_material = 0x7f06003b;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f06003c;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f06003d;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f06003e;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f06003f;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f060040;
    public static final int abc_seekbar_thumb_material = 0x7f060041;
    public static final int abc_seekbar_tick_mark_material = 0x7f060042;
    public static final int abc_seekbar_track_material = 0x7f060043;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f060044;
    public static final int abc_spinner_textfield_background_material = 0x7f060045;
    public static final int abc_switch_thumb_material = 0x7f060046;
    public static final int abc_switch_track_mtrl_alpha = 0x7f060047;
    public static final int abc_tab_indicator_material = 0x7f060048;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f060049;
    public static final int abc_text_cursor_material = 0x7f06004a;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f06004b;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f06004c;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f06004d;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f06004e;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f06004f;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f060050;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f060051;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f060052;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f060053;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f060054;
    public static final int abc_textfield_search_material = 0x7f060055;
    public static final int abc_vector_test = 0x7f060056;
    /**
     * Resumes at 0x7f060058 because 0x7f060057 belongs to ad_btn, declared at the top in decimal.
     * Anyone adding a field in this area should check the decimal entries too, since a plain scan
     * of the hex literals would show 0x57 as free.
     */
    public static final int banner_bg = 0x7f060058;
    public static final int beijing1 = 0x7f060059;
    public static final int beijing2 = 0x7f06005a;
    public static final int beijing3 = 0x7f06005b;
    public static final int beijing4 = 0x7f06005c;
    /**
     * After bg_btn_white (0x7f06005e) the next field, bj3ad, takes 0x7f060061. No field here holds
     * 0x7f06005f or 0x7f060060, so values rise in name order but do not always step by one.
     */
    public static final int bg_btn_pink = 0x7f06005d;
    public static final int bg_btn_white = 0x7f06005e;
    public static final int bj3ad = 0x7f060061;
    public static final int bj3chakan = 0x7f060062;
    public static final int bj3text = 0x7f060063;
    public static final int bj4chakan = 0x7f060064;
    public static final int bj4txt = 0x7f060065;
    /**
     * These eight btn_ fields take consecutive values 0x7f060066 through 0x7f06006d, in the same
     * alphabetical order as their names, for example btn_checkbox_checked_mtrl before
     * btn_checkbox_checked_to_unchecked_mtrl_animation.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f060066;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f060067;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f060068;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f060069;
    public static final int btn_radio_off_mtrl = 0x7f06006a;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f06006b;
    public static final int btn_radio_on_mtrl = 0x7f06006c;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f06006d;
    public static final int button_cancel_shape = 0x7f06006e;
    public static final int clickinstall = 0x7f06006f;
    public static final int close = 0x7f060070;
    public static final int desc_img = 0x7f060071;
    public static final int dialog_background = 0x7f060072;
    public static final int dialog_edit_background = 0x7f060073;
    public static final int exit_dialog_an_1 = 0x7f060074;
    public static final int exit_dialog_an_2 = 0x7f060075;
    public static final int exit_dialog_bj = 0x7f060076;
    public static final int exit_dialog_xiangxiang = 0x7f060077;
    public static final int exit_dialog_zaiwan = 0x7f060078;
    /**
     * The gdt_ run is 28 fields with consecutive values 0x7f060079 through 0x7f060094: 0x94 minus
     * 0x79 is 27, plus one for the first field.
     */
    public static final int gdt_ic_back = 0x7f060079;
    public static final int gdt_ic_browse = 0x7f06007a;
    public static final int gdt_ic_download = 0x7f06007b;
    public static final int gdt_ic_enter_fullscreen = 0x7f06007c;
    public static final int gdt_ic_exit_fullscreen = 0x7f06007d;
    public static final int gdt_ic_express_back_to_port = 0x7f06007e;
    public static final int gdt_ic_express_close = 0x7f06007f;
    public static final int gdt_ic_express_enter_fullscreen = 0x7f060080;
    public static final int gdt_ic_express_pause = 0x7f060081;
    public static final int gdt_ic_express_play = 0x7f060082;
    public static final int gdt_ic_express_volume_off = 0x7f060083;
    public static final int gdt_ic_express_volume_on = 0x7f060084;
    public static final int gdt_ic_gesture_arrow_down = 0x7f060085;
    public static final int gdt_ic_gesture_arrow_right = 0x7f060086;
    public static final int gdt_ic_gesture_hand = 0x7f060087;
    public static final int gdt_ic_native_back = 0x7f060088;
    public static final int gdt_ic_native_download = 0x7f060089;
    public static final int gdt_ic_native_volume_off = 0x7f06008a;
    public static final int gdt_ic_native_volume_on = 0x7f06008b;
    public static final int gdt_ic_pause = 0x7f06008c;
    public static final int gdt_ic_play = 0x7f06008d;
    public static final int gdt_ic_progress_thumb_normal = 0x7f06008e;
    public static final int gdt_ic_replay = 0x7f06008f;
    public static final int gdt_ic_seekbar_background = 0x7f060090;
    public static final int gdt_ic_seekbar_progress = 0x7f060091;
    public static final int gdt_ic_video_detail_close = 0x7f060092;
    public static final int gdt_ic_volume_off = 0x7f060093;
    public static final int gdt_ic_volume_on = 0x7f060094;
    public static final int goodright = 0x7f060095;
    public static final int hand = 0x7f060096;
    public static final int haopin = 0x7f060097;
    /**
     * ic_launcher_background is 0x7f060098 and icon_button_shape is 0x7f06009a; no field here
     * holds 0x7f060099. "ic_" sorts before "icon" because the underscore character comes before
     * 'o'.
     */
    public static final int ic_launcher_background = 0x7f060098;
    public static final int icon_button_shape = 0x7f06009a;
    public static final int icon_close_ic = 0x7f06009b;
    public static final int icon_container_shape = 0x7f06009c;
    public static final int icon_title_shape = 0x7f06009d;
    public static final int icon_video_play = 0x7f06009e;
    /**
     * Blank final: it has no initializer here, so the static block below must assign it exactly
     * once or compilation fails. Because it is not a compile-time constant, it cannot be a switch
     * case label or an annotation value, and callers read the current value at run time instead of
     * a copy. The first such read from another class triggers class initialization.
     */
    public static final int jf_logo;
    /**
     * 0x7f0600a3 follows straight after jf_logo's 0x7f0600a2, which is assigned only in the static
     * block. A search of the declaration lines alone would miss that value.
     */
    public static final int mask_2 = 0x7f0600a3;
    public static final int native_video_bt = 0x7f0600a4;
    /**
     * The notification group is 12 fields with consecutive values 0x7f0600a5 through 0x7f0600b0.
     * notify_panel_notification_icon_bg comes last because "notify" sorts after "notification".
     */
    public static final int notification_action_background = 0x7f0600a5;
    public static final int notification_bg = 0x7f0600a6;
    public static final int notification_bg_low = 0x7f0600a7;
    public static final int notification_bg_low_normal = 0x7f0600a8;
    public static final int notification_bg_low_pressed = 0x7f0600a9;
    public static final int notification_bg_normal = 0x7f0600aa;
    public static final int notification_bg_normal_pressed = 0x7f0600ab;
    public static final int notification_icon_background = 0x7f0600ac;
    public static final int notification_template_icon_bg = 0x7f0600ad;
    public static final int notification_template_icon_low_bg = 0x7f0600ae;
    public static final int notification_tile_bg = 0x7f0600af;
    public static final int notify_panel_notification_icon_bg = 0x7f0600b0;
    /**
     * The opos_mob_ and opos_mobad_ names share one consecutive run of 29 values, 0x7f0600b1
     * through 0x7f0600cd. The opos_mob_ names come first because the underscore sorts before 'a'.
     */
    public static final int opos_mob_bg_circle_light = 0x7f0600b1;
    public static final int opos_mob_bg_cricle_black = 0x7f0600b2;
    public static final int opos_mob_btn_fading = 0x7f0600b3;
    public static final int opos_mob_btn_splash = 0x7f0600b4;
    public static final int opos_mob_drawable_choose = 0x7f0600b5;
    public static final int opos_mob_drawable_circlr_btn = 0x7f0600b6;
    public static final int opos_mob_drawable_close = 0x7f0600b7;
    public static final int opos_mob_drawable_download_barcolor = 0x7f0600b8;
    public static final int opos_mob_drawable_download_btn = 0x7f0600b9;
    public static final int opos_mob_drawable_download_icon = 0x7f0600ba;
    public static final int opos_mob_drawable_loading = 0x7f0600bb;
    public static final int opos_mob_drawable_loading_img = 0x7f0600bc;
    public static final int opos_mob_drawable_no_choose = 0x7f0600bd;
    public static final int opos_mob_drawable_rectangle_btn_background = 0x7f0600be;
    public static final int opos_mob_drawable_sound_off = 0x7f0600bf;
    public static final int opos_mob_drawable_sound_on = 0x7f0600c0;
    public static final int opos_mob_drawable_splash_click = 0x7f0600c1;
    public static final int opos_mob_drawable_txt_tips_bg = 0x7f0600c2;
    public static final int opos_mob_drawable_video_btn_background = 0x7f0600c3;
    public static final int opos_mob_drawable_view_pager_selector = 0x7f0600c4;
    public static final int opos_mob_icon_hand = 0x7f0600c5;
    public static final int opos_mobad_bn_black_vector = 0x7f0600c6;
    public static final int opos_mobad_bn_white_vector = 0x7f0600c7;
    public static final int opos_mobad_continue_bn = 0x7f0600c8;
    public static final int opos_mobad_dialog_close = 0x7f0600c9;
    public static final int opos_mobad_download_vector = 0x7f0600ca;
    public static final int opos_mobad_drawable_sound_off = 0x7f0600cb;
    public static final int opos_mobad_drawable_sound_on = 0x7f0600cc;
    public static final int opos_mobad_feedback_down_vector = 0x7f0600cd;
    /**
     * Another blank final, set to 0x7f0600ce in the static block, which is the value between
     * opos_mobad_feedback_down_vector (0x7f0600cd) and quxiao (0x7f0600cf). Its declared position
     * still matches that order.
     */
    public static final int qh_logo;
    public static final int quxiao = 0x7f0600cf;
    public static final int sel = 0x7f0600d0;
    public static final int shape = 0x7f0600d1;
    /**
     * The seven switch_ fields run consecutively from 0x7f0600d2 through 0x7f0600d8, in name
     * order.
     */
    public static final int switch_angle_selector = 0x7f0600d2;
    public static final int switch_bg_angle_off = 0x7f0600d3;
    public static final int switch_bg_angle_on = 0x7f0600d4;
    public static final int switch_bg_angle_selector = 0x7f0600d5;
    public static final int switch_bg_track_off = 0x7f0600d6;
    public static final int switch_bg_track_on = 0x7f0600d7;
    public static final int switch_bg_track_selector = 0x7f0600d8;
    public static final int tooltip_frame_dark = 0x7f0600d9;
    public static final int tooltip_frame_light = 0x7f0600da;
    /**
     * The tt_ run is the largest here: 158 fields with consecutive values 0x7f0600db through
     * 0x7f060178. Fields within it are ordered by full name, so tt_ad_logo (0x7f0600e0) comes
     * before tt_ad_logo_background (0x7f0600e1), and tt_ad_skip_btn_bg comes before
     * tt_adinfo_dialog_corner_bg because the underscore sorts before 'i'.
     */
    public static final int tt_ad_backup_bk = 0x7f0600db;
    public static final int tt_ad_backup_bk2 = 0x7f0600dc;
    public static final int tt_ad_cover_btn_begin_bg = 0x7f0600dd;
    public static final int tt_ad_cover_btn_draw_begin_bg = 0x7f0600de;
    public static final int tt_ad_download_progress_bar_horizontal = 0x7f0600df;
    public static final int tt_ad_logo = 0x7f0600e0;
    public static final int tt_ad_logo_background = 0x7f0600e1;
    public static final int tt_ad_logo_new = 0x7f0600e2;
    public static final int tt_ad_logo_small = 0x7f0600e3;
    public static final int tt_ad_skip_btn_bg = 0x7f0600e4;
    public static final int tt_adinfo_dialog_corner_bg = 0x7f0600e5;
    public static final int tt_adx_logo_bg = 0x7f0600e6;
    public static final int tt_app_detail_back_btn = 0x7f0600e7;
    public static final int tt_app_detail_bg = 0x7f0600e8;
    public static final int tt_app_detail_black = 0x7f0600e9;
    public static final int tt_app_detail_info = 0x7f0600ea;
    public static final int tt_appdownloader_action_bg = 0x7f0600eb;
    public static final int tt_appdownloader_action_new_bg = 0x7f0600ec;
    public static final int tt_appdownloader_ad_detail_download_progress = 0x7f0600ed;
    public static final int tt_appdownloader_detail_download_success_bg = 0x7f0600ee;
    public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f0600ef;
    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f0600f0;
    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f0600f1;
    public static final int tt_back_video = 0x7f0600f2;
    public static final int tt_backup_btn_1 = 0x7f0600f3;
    public static final int tt_backup_btn_2 = 0x7f0600f4;
    public static final int tt_browser_download_selector = 0x7f0600f5;
    public static final int tt_browser_progress_style = 0x7f0600f6;
    public static final int tt_circle_solid_mian = 0x7f0600f7;
    public static final int tt_close_move_detail = 0x7f0600f8;
    public static final int tt_close_move_details_normal = 0x7f0600f9;
    public static final int tt_close_move_details_pressed = 0x7f0600fa;
    public static final int tt_comment_tv = 0x7f0600fb;
    public static final int tt_common_download_bg = 0x7f0600fc;
    public static final int tt_common_download_btn_bg = 0x7f0600fd;
    public static final int tt_copy_privacy_url_btn = 0x7f0600fe;
    public static final int tt_custom_dialog_bg = 0x7f0600ff;
    public static final int tt_custom_dialog_loading_bg = 0x7f060100;
    public static final int tt_detail_video_btn_bg = 0x7f060101;
    public static final int tt_dialog_circle_close_btn = 0x7f060102;
    public static final int tt_dialog_close_btn = 0x7f060103;
    public static final int tt_dislike_bottom_seletor = 0x7f060104;
    public static final int tt_dislike_cancle_bg_selector = 0x7f060105;
    public static final int tt_dislike_dialog_bg = 0x7f060106;
    public static final int tt_dislike_flowlayout_tv_bg = 0x7f060107;
    public static final int tt_dislike_icon = 0x7f060108;
    public static final int tt_dislike_icon2 = 0x7f060109;
    public static final int tt_dislike_icon_inter_night = 0x7f06010a;
    public static final int tt_dislike_icon_night = 0x7f06010b;
    public static final int tt_dislike_middle_seletor = 0x7f06010c;
    public static final int tt_dislike_son_tag = 0x7f06010d;
    public static final int tt_dislike_top_bg = 0x7f06010e;
    public static final int tt_dislike_top_seletor = 0x7f06010f;
    public static final int tt_dotted_divider = 0x7f060110;
    public static final int tt_download_app_btn_bg = 0x7f060111;
    public static final int tt_download_bottom_area_bg = 0x7f060112;
    public static final int tt_download_btn_bg = 0x7f060113;
    public static final int tt_download_corner_bg = 0x7f060114;
    public static final int tt_download_dialog_btn_bg = 0x7f060115;
    public static final int tt_draw_back_bg = 0x7f060116;
    public static final int tt_enlarge_video = 0x7f060117;
    public static final int tt_forward_video = 0x7f060118;
    public static final int tt_install_bk = 0x7f060119;
    public static final int tt_install_btn_bk = 0x7f06011a;
    public static final int tt_leftbackbutton_titlebar_photo_preview = 0x7f06011b;
    public static final int tt_leftbackicon_selector = 0x7f06011c;
    public static final int tt_leftbackicon_selector_for_dark = 0x7f06011d;
    public static final int tt_lefterbackicon_titlebar = 0x7f06011e;
    public static final int tt_lefterbackicon_titlebar_for_dark = 0x7f06011f;
    public static final int tt_lefterbackicon_titlebar_press = 0x7f060120;
    public static final int tt_lefterbackicon_titlebar_press_for_dark = 0x7f060121;
    /**
     * Values keep rising one per field through this part of the tt_ run:
     * tt_live_ad_loading_btn_status is 0x7f060122, whose low part 0x122 is 290.
     */
    public static final int tt_live_ad_loading_btn_status = 0x7f060122;
    public static final int tt_live_ad_status_icon = 0x7f060123;
    public static final int tt_live_avatar_bg = 0x7f060124;
    public static final int tt_live_feed_status_icon = 0x7f060125;
    public static final int tt_live_icon_red = 0x7f060126;
    public static final int tt_live_loading = 0x7f060127;
    public static final int tt_live_video_loading_progress = 0x7f060128;
    public static final int tt_mute = 0x7f060129;
    public static final int tt_mute_btn_bg = 0x7f06012a;
    public static final int tt_new_pause_video = 0x7f06012b;
    public static final int tt_new_pause_video_press = 0x7f06012c;
    public static final int tt_new_play_video = 0x7f06012d;
    public static final int tt_normalscreen_loading = 0x7f06012e;
    public static final int tt_open_app_detail_download_btn_bg = 0x7f06012f;
    public static final int tt_open_app_detail_list_item = 0x7f060130;
    public static final int tt_play_again = 0x7f060131;
    public static final int tt_play_movebar_textpage = 0x7f060132;
    public static final int tt_playable_btn_bk = 0x7f060133;
    public static final int tt_playable_l_logo = 0x7f060134;
    public static final int tt_playable_progress_style = 0x7f060135;
    public static final int tt_previous_btn_bg = 0x7f060136;
    public static final int tt_ratingbar_empty_star2 = 0x7f060137;
    public static final int tt_ratingbar_full_star2 = 0x7f060138;
    public static final int tt_refreshing_video_textpage = 0x7f060139;
    public static final int tt_refreshing_video_textpage_normal = 0x7f06013a;
    public static final int tt_refreshing_video_textpage_pressed = 0x7f06013b;
    public static final int tt_reward_box = 0x7f06013c;
    public static final int tt_reward_box_time_bg = 0x7f06013d;
    public static final int tt_reward_coin = 0x7f06013e;
    public static final int tt_reward_countdown_bg = 0x7f06013f;
    public static final int tt_reward_dislike_icon = 0x7f060140;
    public static final int tt_reward_full_live_ad_bg = 0x7f060141;
    public static final int tt_reward_full_live_ad_btn_bg = 0x7f060142;
    public static final int tt_reward_full_live_back_btn_bg = 0x7f060143;
    public static final int tt_reward_full_new_bar_bg = 0x7f060144;
    public static final int tt_reward_full_new_bar_btn_bg = 0x7f060145;
    public static final int tt_reward_full_video_backup_btn_bg = 0x7f060146;
    public static final int tt_reward_live_dialog_btn_bg = 0x7f060147;
    public static final int tt_reward_video_download_btn_bg = 0x7f060148;
    public static final int tt_right_arrow = 0x7f060149;
    public static final int tt_seek_progress = 0x7f06014a;
    public static final int tt_seek_thumb = 0x7f06014b;
    public static final int tt_seek_thumb_fullscreen = 0x7f06014c;
    public static final int tt_seek_thumb_fullscreen_press = 0x7f06014d;
    public static final int tt_seek_thumb_fullscreen_selector = 0x7f06014e;
    public static final int tt_seek_thumb_normal = 0x7f06014f;
    public static final int tt_seek_thumb_press = 0x7f060150;
    public static final int tt_shadow_btn_back = 0x7f060151;
    public static final int tt_shadow_btn_back_withoutnight = 0x7f060152;
    public static final int tt_shadow_fullscreen_top = 0x7f060153;
    public static final int tt_shadow_lefterback_titlebar = 0x7f060154;
    public static final int tt_shadow_lefterback_titlebar_press = 0x7f060155;
    public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 0x7f060156;
    public static final int tt_shadow_lefterback_titlebar_withoutnight = 0x7f060157;
    public static final int tt_shrink_fullscreen = 0x7f060158;
    public static final int tt_shrink_video = 0x7f060159;
    public static final int tt_skip_text_bg = 0x7f06015a;
    public static final int tt_splash_ad_backup_bg = 0x7f06015b;
    public static final int tt_splash_ad_backup_btn_bg = 0x7f06015c;
    public static final int tt_splash_arrow = 0x7f06015d;
    public static final int tt_splash_click_bar_go = 0x7f06015e;
    public static final int tt_splash_click_bar_style = 0x7f06015f;
    public static final int tt_splash_click_bar_style_circle = 0x7f060160;
    public static final int tt_splash_hand = 0x7f060161;
    public static final int tt_splash_mute = 0x7f060162;
    public static final int tt_splash_rock = 0x7f060163;
    public static final int tt_splash_unmute = 0x7f060164;
    public static final int tt_star = 0x7f060165;
    public static final int tt_star_empty_bg = 0x7f060166;
    public static final int tt_star_full_bg = 0x7f060167;
    public static final int tt_star_thick = 0x7f060168;
    public static final int tt_stop_movebar_textpage = 0x7f060169;
    public static final int tt_suggestion_logo = 0x7f06016a;
    public static final int tt_titlebar_close_drawable = 0x7f06016b;
    public static final int tt_titlebar_close_for_dark = 0x7f06016c;
    public static final int tt_titlebar_close_press = 0x7f06016d;
    public static final int tt_titlebar_close_press_for_dark = 0x7f06016e;
    public static final int tt_titlebar_close_seletor = 0x7f06016f;
    public static final int tt_titlebar_close_seletor_for_dark = 0x7f060170;
    public static final int tt_unmute = 0x7f060171;
    public static final int tt_video_black_desc_gradient = 0x7f060172;
    public static final int tt_video_close_drawable = 0x7f060173;
    public static final int tt_video_loading_progress_bar = 0x7f060174;
    public static final int tt_video_progress_drawable = 0x7f060175;
    public static final int tt_video_traffic_continue_play_bg = 0x7f060176;
    public static final int tt_white_lefterbackicon_titlebar = 0x7f060177;
    public static final int tt_white_lefterbackicon_titlebar_press = 0x7f060178;
    /**
     * The ttdownloader_ names follow straight on from the tt_ run with 11 consecutive values,
     * 0x7f060179 through 0x7f060183. "tt_" sorts before "ttd" because the underscore comes before
     * 'd'.
     */
    public static final int ttdownloader_bg_appinfo_btn = 0x7f060179;
    public static final int ttdownloader_bg_appinfo_dialog = 0x7f06017a;
    public static final int ttdownloader_bg_button_blue_corner = 0x7f06017b;
    public static final int ttdownloader_bg_kllk_btn1 = 0x7f06017c;
    public static final int ttdownloader_bg_kllk_btn2 = 0x7f06017d;
    public static final int ttdownloader_bg_transparent = 0x7f06017e;
    public static final int ttdownloader_bg_white_corner = 0x7f06017f;
    public static final int ttdownloader_dash_line = 0x7f060180;
    public static final int ttdownloader_icon_back_arrow = 0x7f060181;
    public static final int ttdownloader_icon_download = 0x7f060182;
    public static final int ttdownloader_icon_yes = 0x7f060183;
    /**
     * x2 is 0x7f060186; no field here holds 0x7f060184 or 0x7f060185, so the one-step rise breaks
     * again after ttdownloader_icon_yes.
     */
    public static final int x2 = 0x7f060186;
    /**
     * Blank final, assigned 0x7f060187 below, between x2 (0x7f060186) and yz_logo (0x7f060188).
     * Like jf_logo and qh_logo, it is read through the class at run time rather than copied into
     * callers.
     */
    public static final int yw_logo;
    public static final int yz_logo = 0x7f060188;

    // Assigned at class initialization, so these are not compile-time constants
    static {
        // Each blank final must be definitely assigned exactly once here; a second assignment or a
        // missing one is a compile error. No field reads another, so the three lines could run in
        // any order. 0x7f0600a2 fills the slot between interstitial (0x7f0600a1) and mask_2
        // (0x7f0600a3).
        jf_logo = 0x7f0600a2;
        // 0x7f0600ce, between opos_mobad_feedback_down_vector and quxiao. Giving a value already
        // held by another field here would compile without complaint, because no check of
        // uniqueness applies to these runtime assignments.
        qh_logo = 0x7f0600ce;
        // 0x7f060187, between x2 and yz_logo. Moving any of these three values into its
        // declaration as a literal would make it a compile-time constant again. javac would then
        // copy it into calling classes, so those classes would keep the old value after a later
        // change unless they were recompiled too.
        yw_logo = 0x7f060187;
    }
}
