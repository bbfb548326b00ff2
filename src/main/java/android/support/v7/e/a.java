/*
 * Declares named int constants that serve as Android resource identifiers, split into a drawable
 * holder and a string holder. There are no methods and no instance state, so callers only read
 * static fields. Most fields get their value in the declaration and are therefore compile-time
 * constants that the compiler copies into every class that reads them. A few are blank finals, and
 * each nested holder assigns those in its own static initializer the first time it is initialized.
 * Within each holder the values rise in the same order as the fields are listed, with occasional
 * jumps.
 */
package android.support.v7.e;

/**
 * Acts only as a namespace: it has no members of its own besides the two nested holders, so
 * callers reach a value as a.drawable.name or a.string.name.
 */
public final class a {

    /**
     * Values in this holder run from 2131165184 to 2131165542, and none falls in the string
     * holder's range of 2131689472 to 2131689594. So no drawable identifier here equals a string
     * identifier here.
     */
    public static final class drawable {

        /**
         * A field initialized with a literal like this one is a constant variable. Any class that
         * reads it gets 2131165184 inlined at compile time, so editing the number here does not
         * reach callers that were already compiled until they are rebuilt.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2131165184;
        public static final int abc_action_bar_item_background_material = 2131165185;
        public static final int abc_btn_borderless_material = 2131165186;
        public static final int abc_btn_check_material = 2131165187;
        /**
         * Animation frame names carry numeric suffixes, but the suffix is not an offset: _000 is
         * 2131165188 and _015 is the very next value, 2131165189.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = 2131165188;
        public static final int abc_btn_check_to_on_mtrl_015 = 2131165189;
        public static final int abc_btn_colored_material = 2131165190;
        public static final int abc_btn_default_mtrl_shape = 2131165191;
        public static final int abc_btn_radio_material = 2131165192;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131165193;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131165194;
        /**
         * Here too the suffix gap of eleven does not carry into the values, which are 2131165195
         * and 2131165196. Look up each frame by its field, never by arithmetic on the suffix.
         */
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165195;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165196;
        public static final int abc_cab_background_internal_bg = 2131165197;
        public static final int abc_cab_background_top_material = 2131165198;
        public static final int abc_cab_background_top_mtrl_alpha = 2131165199;
        public static final int abc_control_background_material = 2131165200;
        public static final int abc_dialog_material_background = 2131165201;
        public static final int abc_edit_text_material = 2131165202;
        public static final int abc_ic_ab_back_material = 2131165203;
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131165204;
        public static final int abc_ic_clear_material = 2131165205;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165206;
        public static final int abc_ic_go_search_api_material = 2131165207;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165208;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131165209;
        public static final int abc_ic_menu_overflow_material = 2131165210;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165211;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165212;
        public static final int abc_ic_menu_share_mtrl_alpha = 2131165213;
        public static final int abc_ic_search_api_material = 2131165214;
        public static final int abc_ic_star_black_16dp = 2131165215;
        public static final int abc_ic_star_black_36dp = 2131165216;
        public static final int abc_ic_star_black_48dp = 2131165217;
        public static final int abc_ic_star_half_black_16dp = 2131165218;
        public static final int abc_ic_star_half_black_36dp = 2131165219;
        public static final int abc_ic_star_half_black_48dp = 2131165220;
        public static final int abc_ic_voice_search_api_material = 2131165221;
        public static final int abc_item_background_holo_dark = 2131165222;
        public static final int abc_item_background_holo_light = 2131165223;
        public static final int abc_list_divider_mtrl_alpha = 2131165224;
        public static final int abc_list_focused_holo = 2131165225;
        public static final int abc_list_longpressed_holo = 2131165226;
        public static final int abc_list_pressed_holo_dark = 2131165227;
        public static final int abc_list_pressed_holo_light = 2131165228;
        public static final int abc_list_selector_background_transition_holo_dark = 2131165229;
        public static final int abc_list_selector_background_transition_holo_light = 2131165230;
        public static final int abc_list_selector_disabled_holo_dark = 2131165231;
        public static final int abc_list_selector_disabled_holo_light = 2131165232;
        public static final int abc_list_selector_holo_dark = 2131165233;
        public static final int abc_list_selector_holo_light = 2131165234;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165235;
        public static final int abc_popup_background_mtrl_mult = 2131165236;
        public static final int abc_ratingbar_indicator_material = 2131165237;
        public static final int abc_ratingbar_material = 2131165238;
        public static final int abc_ratingbar_small_material = 2131165239;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131165240;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165241;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165242;
        public static final int abc_scrubber_primary_mtrl_alpha = 2131165243;
        public static final int abc_scrubber_track_mtrl_alpha = 2131165244;
        public static final int abc_seekbar_thumb_material = 2131165245;
        public static final int abc_seekbar_tick_mark_material = 2131165246;
        public static final int abc_seekbar_track_material = 2131165247;
        public static final int abc_spinner_mtrl_am_alpha = 2131165248;
        public static final int abc_spinner_textfield_background_material = 2131165249;
        public static final int abc_switch_thumb_material = 2131165250;
        public static final int abc_switch_track_mtrl_alpha = 2131165251;
        public static final int abc_tab_indicator_material = 2131165252;
        public static final int abc_tab_indicator_mtrl_alpha = 2131165253;
        public static final int abc_text_cursor_material = 2131165254;
        /**
         * The values are not contiguous here: abc_text_cursor_material is 2131165254 and this
         * field is 2131165261, so no field in this class holds 2131165255 through 2131165260. Code
         * that walks identifiers by adding one would reach values that have no name in this class.
         */
        public static final int abc_textfield_activated_mtrl_alpha = 2131165261;
        public static final int abc_textfield_default_mtrl_alpha = 2131165262;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131165263;
        public static final int abc_textfield_search_default_mtrl_alpha = 2131165264;
        public static final int abc_textfield_search_material = 2131165265;
        /**
         * Another jump, from 2131165265 on the previous field to 2131165358 here. The ic_ entries
         * form their own ascending run that continues up to ic_tv_light.
         */
        public static final int ic_audiotrack = 2131165358;
        public static final int ic_audiotrack_light = 2131165359;
        public static final int ic_cast_dark = 2131165360;
        public static final int ic_cast_disabled_light = 2131165361;
        public static final int ic_cast_grey = 2131165362;
        public static final int ic_cast_light = 2131165363;
        public static final int ic_cast_off_light = 2131165364;
        public static final int ic_cast_white = 2131165365;
        public static final int ic_close_dark = 2131165366;
        public static final int ic_close_light = 2131165367;
        /**
         * Blank final with no initializer. Its value, 2131165368, is assigned in the static block
         * below, which places it between ic_close_light at 2131165367 and ic_collapse_00000 at
         * 2131165369. Because it is not a constant variable, other classes read it at run time,
         * and that read first initializes this nested class. It also cannot be used as a switch
         * case label or an annotation value.
         */
        public static final int ic_collapse;
        /**
         * The sixteen frames run 00000 through 00015 at 2131165369 through 2131165384, with no
         * gap, one value per frame.
         */
        public static final int ic_collapse_00000 = 2131165369;
        public static final int ic_collapse_00001 = 2131165370;
        public static final int ic_collapse_00002 = 2131165371;
        public static final int ic_collapse_00003 = 2131165372;
        public static final int ic_collapse_00004 = 2131165373;
        public static final int ic_collapse_00005 = 2131165374;
        public static final int ic_collapse_00006 = 2131165375;
        public static final int ic_collapse_00007 = 2131165376;
        public static final int ic_collapse_00008 = 2131165377;
        public static final int ic_collapse_00009 = 2131165378;
        public static final int ic_collapse_00010 = 2131165379;
        public static final int ic_collapse_00011 = 2131165380;
        public static final int ic_collapse_00012 = 2131165381;
        public static final int ic_collapse_00013 = 2131165382;
        public static final int ic_collapse_00014 = 2131165383;
        public static final int ic_collapse_00015 = 2131165384;
        /**
         * Blank final like ic_collapse. The static block gives it 2131165385, directly after
         * ic_collapse_00015 at 2131165384 and directly before ic_expand_00000.
         */
        public static final int ic_expand;
        /**
         * Sixteen frames again, from 2131165386 for frame 00000 to 2131165401 for frame 00015. The
         * frame number plus 2131165386 gives the value only within this run.
         */
        public static final int ic_expand_00000 = 2131165386;
        public static final int ic_expand_00001 = 2131165387;
        public static final int ic_expand_00002 = 2131165388;
        public static final int ic_expand_00003 = 2131165389;
        public static final int ic_expand_00004 = 2131165390;
        public static final int ic_expand_00005 = 2131165391;
        public static final int ic_expand_00006 = 2131165392;
        public static final int ic_expand_00007 = 2131165393;
        public static final int ic_expand_00008 = 2131165394;
        public static final int ic_expand_00009 = 2131165395;
        public static final int ic_expand_00010 = 2131165396;
        public static final int ic_expand_00011 = 2131165397;
        public static final int ic_expand_00012 = 2131165398;
        public static final int ic_expand_00013 = 2131165399;
        public static final int ic_expand_00014 = 2131165400;
        public static final int ic_expand_00015 = 2131165401;
        /**
         * Right after the expand frames: 2131165401 is followed by 2131165402 here and 2131165403
         * for ic_media_play.
         */
        public static final int ic_media_pause = 2131165402;
        public static final int ic_media_play = 2131165403;
        /**
         * Dark and light variants alternate. Within this run, frame n dark is 2131165404 + 2n and
         * light is one more; for n = 22 that gives 2131165448 and 2131165449, which match the last
         * pair below. The pattern holds only inside this block.
         */
        public static final int ic_media_route_connecting_00_dark = 2131165404;
        public static final int ic_media_route_connecting_00_light = 2131165405;
        public static final int ic_media_route_connecting_01_dark = 2131165406;
        public static final int ic_media_route_connecting_01_light = 2131165407;
        public static final int ic_media_route_connecting_02_dark = 2131165408;
        public static final int ic_media_route_connecting_02_light = 2131165409;
        public static final int ic_media_route_connecting_03_dark = 2131165410;
        public static final int ic_media_route_connecting_03_light = 2131165411;
        public static final int ic_media_route_connecting_04_dark = 2131165412;
        public static final int ic_media_route_connecting_04_light = 2131165413;
        public static final int ic_media_route_connecting_05_dark = 2131165414;
        public static final int ic_media_route_connecting_05_light = 2131165415;
        public static final int ic_media_route_connecting_06_dark = 2131165416;
        public static final int ic_media_route_connecting_06_light = 2131165417;
        public static final int ic_media_route_connecting_07_dark = 2131165418;
        public static final int ic_media_route_connecting_07_light = 2131165419;
        public static final int ic_media_route_connecting_08_dark = 2131165420;
        public static final int ic_media_route_connecting_08_light = 2131165421;
        public static final int ic_media_route_connecting_09_dark = 2131165422;
        public static final int ic_media_route_connecting_09_light = 2131165423;
        public static final int ic_media_route_connecting_10_dark = 2131165424;
        public static final int ic_media_route_connecting_10_light = 2131165425;
        public static final int ic_media_route_connecting_11_dark = 2131165426;
        public static final int ic_media_route_connecting_11_light = 2131165427;
        public static final int ic_media_route_connecting_12_dark = 2131165428;
        public static final int ic_media_route_connecting_12_light = 2131165429;
        public static final int ic_media_route_connecting_13_dark = 2131165430;
        public static final int ic_media_route_connecting_13_light = 2131165431;
        public static final int ic_media_route_connecting_14_dark = 2131165432;
        public static final int ic_media_route_connecting_14_light = 2131165433;
        public static final int ic_media_route_connecting_15_dark = 2131165434;
        public static final int ic_media_route_connecting_15_light = 2131165435;
        public static final int ic_media_route_connecting_16_dark = 2131165436;
        public static final int ic_media_route_connecting_16_light = 2131165437;
        public static final int ic_media_route_connecting_17_dark = 2131165438;
        public static final int ic_media_route_connecting_17_light = 2131165439;
        public static final int ic_media_route_connecting_18_dark = 2131165440;
        public static final int ic_media_route_connecting_18_light = 2131165441;
        public static final int ic_media_route_connecting_19_dark = 2131165442;
        public static final int ic_media_route_connecting_19_light = 2131165443;
        public static final int ic_media_route_connecting_20_dark = 2131165444;
        public static final int ic_media_route_connecting_20_light = 2131165445;
        public static final int ic_media_route_connecting_21_dark = 2131165446;
        public static final int ic_media_route_connecting_21_light = 2131165447;
        public static final int ic_media_route_connecting_22_dark = 2131165448;
        public static final int ic_media_route_connecting_22_light = 2131165449;
        /**
         * These two mono entries have only a dark form here. They take the single values
         * 2131165450 and 2131165451, which shifts the run that follows by two.
         */
        public static final int ic_media_route_disabled_mono_dark = 2131165450;
        public static final int ic_media_route_off_mono_dark = 2131165451;
        /**
         * Same alternation as the connecting frames, but from a new base. Frame n dark is
         * 2131165452 + 2n, so frame 22 dark is 2131165496 and light is 2131165497, as declared
         * below.
         */
        public static final int ic_media_route_on_00_dark = 2131165452;
        public static final int ic_media_route_on_00_light = 2131165453;
        public static final int ic_media_route_on_01_dark = 2131165454;
        public static final int ic_media_route_on_01_light = 2131165455;
        public static final int ic_media_route_on_02_dark = 2131165456;
        public static final int ic_media_route_on_02_light = 2131165457;
        public static final int ic_media_route_on_03_dark = 2131165458;
        public static final int ic_media_route_on_03_light = 2131165459;
        public static final int ic_media_route_on_04_dark = 2131165460;
        public static final int ic_media_route_on_04_light = 2131165461;
        public static final int ic_media_route_on_05_dark = 2131165462;
        public static final int ic_media_route_on_05_light = 2131165463;
        public static final int ic_media_route_on_06_dark = 2131165464;
        public static final int ic_media_route_on_06_light = 2131165465;
        public static final int ic_media_route_on_07_dark = 2131165466;
        public static final int ic_media_route_on_07_light = 2131165467;
        public static final int ic_media_route_on_08_dark = 2131165468;
        public static final int ic_media_route_on_08_light = 2131165469;
        public static final int ic_media_route_on_09_dark = 2131165470;
        public static final int ic_media_route_on_09_light = 2131165471;
        public static final int ic_media_route_on_10_dark = 2131165472;
        public static final int ic_media_route_on_10_light = 2131165473;
        public static final int ic_media_route_on_11_dark = 2131165474;
        public static final int ic_media_route_on_11_light = 2131165475;
        public static final int ic_media_route_on_12_dark = 2131165476;
        public static final int ic_media_route_on_12_light = 2131165477;
        public static final int ic_media_route_on_13_dark = 2131165478;
        public static final int ic_media_route_on_13_light = 2131165479;
        public static final int ic_media_route_on_14_dark = 2131165480;
        public static final int ic_media_route_on_14_light = 2131165481;
        public static final int ic_media_route_on_15_dark = 2131165482;
        public static final int ic_media_route_on_15_light = 2131165483;
        public static final int ic_media_route_on_16_dark = 2131165484;
        public static final int ic_media_route_on_16_light = 2131165485;
        public static final int ic_media_route_on_17_dark = 2131165486;
        public static final int ic_media_route_on_17_light = 2131165487;
        public static final int ic_media_route_on_18_dark = 2131165488;
        public static final int ic_media_route_on_18_light = 2131165489;
        public static final int ic_media_route_on_19_dark = 2131165490;
        public static final int ic_media_route_on_19_light = 2131165491;
        public static final int ic_media_route_on_20_dark = 2131165492;
        public static final int ic_media_route_on_20_light = 2131165493;
        public static final int ic_media_route_on_21_dark = 2131165494;
        public static final int ic_media_route_on_21_light = 2131165495;
        public static final int ic_media_route_on_22_dark = 2131165496;
        public static final int ic_media_route_on_22_light = 2131165497;
        /**
         * Comes right after the last on frame at 2131165498 and has no dark counterpart in this
         * holder, which breaks the dark/light pairing.
         */
        public static final int ic_media_route_on_light = 2131165498;
        public static final int ic_pause_dark = 2131165499;
        public static final int ic_pause_light = 2131165500;
        public static final int ic_play_dark = 2131165501;
        public static final int ic_play_light = 2131165502;
        /**
         * Jump from ic_play_light at 2131165502 to 2131165507 here. The speaker and tv pairs then
         * run without gaps up to 2131165512.
         */
        public static final int ic_speaker_dark = 2131165507;
        public static final int ic_speaker_group_dark = 2131165508;
        public static final int ic_speaker_group_light = 2131165509;
        public static final int ic_speaker_light = 2131165510;
        public static final int ic_tv_dark = 2131165511;
        public static final int ic_tv_light = 2131165512;
        /**
         * Another jump, from 2131165512 to 2131165515. The mr_ drawables that follow run without
         * gaps from here to 2131165531.
         */
        public static final int mr_dialog_material_background_dark = 2131165515;
        public static final int mr_dialog_material_background_light = 2131165516;
        /**
         * From here to mr_ic_play_light the fields mostly come as dark/light pairs, but the only
         * audiotrack entry is the light one at 2131165517. So the dark variant of each pair after
         * it sits on an even value starting at 2131165518.
         */
        public static final int mr_ic_audiotrack_light = 2131165517;
        public static final int mr_ic_cast_dark = 2131165518;
        public static final int mr_ic_cast_light = 2131165519;
        public static final int mr_ic_close_dark = 2131165520;
        public static final int mr_ic_close_light = 2131165521;
        public static final int mr_ic_media_route_connecting_dark = 2131165522;
        public static final int mr_ic_media_route_connecting_light = 2131165523;
        public static final int mr_ic_media_route_mono_dark = 2131165524;
        public static final int mr_ic_media_route_mono_light = 2131165525;
        public static final int mr_ic_media_route_on_dark = 2131165526;
        public static final int mr_ic_media_route_on_light = 2131165527;
        public static final int mr_ic_pause_dark = 2131165528;
        public static final int mr_ic_pause_light = 2131165529;
        public static final int mr_ic_play_dark = 2131165530;
        public static final int mr_ic_play_light = 2131165531;
        /**
         * The highest drawable value in this holder, 2131165542, reached after a jump from
         * mr_ic_play_light at 2131165531.
         */
        public static final int notification_template_icon_bg = 2131165542;

        static {
            // Runs once, when the drawable holder is initialized. Java requires each blank final
            // to be assigned exactly once here, so removing a line will not compile and neither
            // will assigning a field twice. Moving the value into the declaration would turn the
            // field into an inlined constant, which changes how callers see later edits.
            ic_collapse = 2131165368;
            // Neither assignment reads the other field, so swapping the two lines changes nothing.
            ic_expand = 2131165385;
        }

    }
    /**
     * String identifiers run from 2131689472 to 2131689594, far above every drawable value, so the
     * two holders never share a number.
     */
    public static final class string {

        /**
         * The abc_ strings form one unbroken run of 31 values, from 2131689472 here to 2131689502
         * for abc_toolbar_collapse_description.
         */
        public static final int abc_action_bar_home_description = 2131689472;
        public static final int abc_action_bar_home_description_format = 2131689473;
        public static final int abc_action_bar_home_subtitle_description_format = 2131689474;
        public static final int abc_action_bar_up_description = 2131689475;
        public static final int abc_action_menu_overflow_description = 2131689476;
        public static final int abc_action_mode_done = 2131689477;
        public static final int abc_activity_chooser_view_see_all = 2131689478;
        public static final int abc_activitychooserview_choose_application = 2131689479;
        public static final int abc_capital_off = 2131689480;
        public static final int abc_capital_on = 2131689481;
        /**
         * The twelve font family entries occupy 2131689482 through 2131689493 in a row, in the
         * same order as their names.
         */
        public static final int abc_font_family_body_1_material = 2131689482;
        public static final int abc_font_family_body_2_material = 2131689483;
        public static final int abc_font_family_button_material = 2131689484;
        public static final int abc_font_family_caption_material = 2131689485;
        public static final int abc_font_family_display_1_material = 2131689486;
        public static final int abc_font_family_display_2_material = 2131689487;
        public static final int abc_font_family_display_3_material = 2131689488;
        public static final int abc_font_family_display_4_material = 2131689489;
        public static final int abc_font_family_headline_material = 2131689490;
        public static final int abc_font_family_menu_material = 2131689491;
        public static final int abc_font_family_subhead_material = 2131689492;
        public static final int abc_font_family_title_material = 2131689493;
        public static final int abc_search_hint = 2131689494;
        public static final int abc_searchview_description_clear = 2131689495;
        public static final int abc_searchview_description_query = 2131689496;
        public static final int abc_searchview_description_search = 2131689497;
        public static final int abc_searchview_description_submit = 2131689498;
        public static final int abc_searchview_description_voice = 2131689499;
        public static final int abc_shareactionprovider_share_with = 2131689500;
        public static final int abc_shareactionprovider_share_with_application = 2131689501;
        public static final int abc_toolbar_collapse_description = 2131689502;
        /**
         * Jump from 2131689502 to 2131689575. The mr_ strings that follow run without gaps to
         * 2131689590.
         */
        public static final int mr_button_content_description = 2131689575;
        public static final int mr_chooser_searching = 2131689576;
        public static final int mr_chooser_title = 2131689577;
        public static final int mr_controller_album_art = 2131689578;
        public static final int mr_controller_casting_screen = 2131689579;
        public static final int mr_controller_close_description = 2131689580;
        /**
         * Blank final, assigned 2131689581 in the static block below. That value sits between
         * mr_controller_close_description at 2131689580 and mr_controller_disconnect at
         * 2131689582. Reading it from another class happens at run time and initializes this
         * holder first.
         */
        public static final int mr_controller_collapse_group;
        public static final int mr_controller_disconnect = 2131689582;
        /**
         * Blank final, given 2131689583 below, which fills the single slot between disconnect at
         * 2131689582 and no_info_available at 2131689584.
         */
        public static final int mr_controller_expand_group;
        public static final int mr_controller_no_info_available = 2131689584;
        public static final int mr_controller_no_media_selected = 2131689585;
        public static final int mr_controller_pause = 2131689586;
        public static final int mr_controller_play = 2131689587;
        public static final int mr_controller_stop = 2131689588;
        /**
         * Both blank finals here follow mr_controller_stop at 2131689588 and receive 2131689589
         * and 2131689590 in the static block. They are not constants, so they cannot serve as case
         * labels.
         */
        public static final int mr_system_route_name;
        public static final int mr_user_route_category_name;
        /**
         * The highest string value, 2131689594, reached after a jump from 2131689590.
         */
        public static final int status_bar_notification_info_overflow = 2131689594;

        static {
            // Assigns the four string blank finals when the string holder is first initialized.
            // This happens independently of the drawable holder's static block, because each
            // nested class initializes on its own.
            mr_controller_collapse_group = 2131689581;
            mr_controller_expand_group = 2131689583;
            // These two assignments complete the ascending sequence through 2131689589 and
            // 2131689590, so every field in this holder keeps rising in listing order.
            mr_system_route_name = 2131689589;
            mr_user_route_category_name = 2131689590;
        }

    }

}
