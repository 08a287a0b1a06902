package com.gallatec.ync;

/**
 * Excerpt of the resource identifier class R. This file shows the drawable and dimen
 * constant groups, which hold resource IDs for image and size resources.
 */
public final class R {
    public static final class dimen {

        public static final int activity_horizontal_margin=0x7f07012a;

        public static final int activity_vertical_margin=0x7f07012d;

        public static final int common_driver_height=0x7f07012e;

        public static final int common_home_tab_icon_height=0x7f070131;

        public static final int common_titlebar_height=0x7f070137;

        public static final int common_titlebar_right_icon_height=0x7f07013a;

        public static final int common_titlebar_icon_width=0x7f070139;

        public static final int common_titlebar_right_icon_width=0x7f07013b;

        public static final int common_loading_failed_width=0x7f070134;

        public static final int common_loading_failed_height=0x7f070133;

        public static final int common_enter_into_width=0x7f070130;

        public static final int common_enter_into_height=0x7f07012f;

        public static final int common_home_tab_icon_width=0x7f070132;

        public static final int activity_margin_left=0x7f07012b;

        public static final int activity_margin_right=0x7f07012c;

        public static final int common_titlebar_icon_height=0x7f070138;

        public static final int common_station_location_width=0x7f070136;

        public static final int common_station_location_height=0x7f070135;

        public static final int ds_1=0x7f07013c;
        public static final int ds_10=0x7f07013d;
        public static final int ds_100=0x7f07013e;
        public static final int ds_101=0x7f07013f;
        public static final int ds_102=0x7f070140;
        public static final int ds_103=0x7f070141;
        public static final int ds_104=0x7f070142;
        public static final int ds_105=0x7f070143;
        public static final int ds_1054=0x7f070144;
        public static final int ds_106=0x7f070145;
        public static final int ds_107=0x7f070146;
        public static final int ds_108=0x7f070147;
        public static final int ds_109=0x7f070148;
        public static final int ds_11=0x7f070149;
        public static final int ds_110=0x7f07014a;
        public static final int ds_111=0x7f07014b;
        public static final int ds_112=0x7f07014c;
        public static final int ds_113=0x7f07014d;
        public static final int ds_114=0x7f07014e;
        public static final int ds_115=0x7f07014f;
        public static final int ds_116=0x7f070150;
        public static final int ds_117=0x7f070151;
        public static final int ds_118=0x7f070152;
        public static final int ds_119=0x7f070153;
        public static final int ds_12=0x7f070154;
        public static final int ds_120=0x7f070155;
        public static final int ds_121=0x7f070156;
        public static final int ds_122=0x7f070157;
        public static final int ds_123=0x7f070158;
        public static final int ds_124=0x7f070159;
        public static final int ds_125=0x7f07015a;
        public static final int ds_126=0x7f07015b;
        public static final int ds_127=0x7f07015c;
        public static final int ds_128=0x7f07015d;
        public static final int ds_129=0x7f07015e;
        public static final int ds_13=0x7f07015f;
        public static final int ds_130=0x7f070160;
        public static final int ds_131=0x7f070161;
        public static final int ds_132=0x7f070162;
        public static final int ds_133=0x7f070163;
        public static final int ds_134=0x7f070164;
        public static final int ds_135=0x7f070165;
        public static final int ds_136=0x7f070166;
        public static final int ds_137=0x7f070167;
        public static final int ds_138=0x7f070168;
        public static final int ds_139=0x7f070169;
        public static final int ds_14=0x7f07016a;
        public static final int ds_140=0x7f07016b;
        public static final int ds_141=0x7f07016c;
        public static final int ds_142=0x7f07016d;
        public static final int ds_143=0x7f07016e;
        public static final int ds_144=0x7f07016f;
        public static final int ds_145=0x7f070170;
        public static final int ds_146=0x7f070171;
        public static final int ds_147=0x7f070172;
        public static final int ds_148=0x7f070173;
        public static final int ds_149=0x7f070174;
        public static final int ds_15=0x7f070175;
        public static final int ds_150=0x7f070176;
        public static final int ds_151=0x7f070177;
        public static final int ds_152=0x7f070178;
        public static final int ds_153=0x7f070179;
        public static final int ds_154=0x7f07017a;
        public static final int ds_155=0x7f07017b;
        public static final int ds_156=0x7f07017c;
        public static final int ds_157=0x7f07017d;
        public static final int ds_158=0x7f07017e;
        public static final int ds_159=0x7f07017f;
        public static final int ds_16=0x7f070180;
        public static final int ds_160=0x7f070181;
        public static final int ds_161=0x7f070182;
        public static final int ds_162=0x7f070183;
        public static final int ds_163=0x7f070184;
        public static final int ds_164=0x7f070185;
        public static final int ds_165=0x7f070186;
        public static final int ds_166=0x7f070187;
        public static final int ds_167=0x7f070188;
        public static final int ds_168=0x7f070189;
        public static final int ds_169=0x7f07018a;
        public static final int ds_17=0x7f07018b;
        public static final int ds_170=0x7f07018c;
        public static final int ds_171=0x7f07018d;
        public static final int ds_172=0x7f07018e;
        public static final int ds_173=0x7f07018f;
        public static final int ds_174=0x7f070190;
        public static final int ds_175=0x7f070191;
        public static final int ds_176=0x7f070192;
        public static final int ds_177=0x7f070193;
        public static final int ds_178=0x7f070194;
        public static final int ds_179=0x7f070195;
        public static final int ds_18=0x7f070196;
        public static final int ds_180=0x7f070197;
        public static final int ds_181=0x7f070198;
        public static final int ds_182=0x7f070199;
        public static final int ds_183=0x7f07019a;
        public static final int ds_184=0x7f07019b;
        public static final int ds_185=0x7f07019c;
        public static final int ds_186=0x7f07019d;
        public static final int ds_187=0x7f07019e;
        public static final int ds_188=0x7f07019f;
        public static final int ds_189=0x7f0701a0;
        public static final int ds_19=0x7f0701a1;
        public static final int ds_190=0x7f0701a2;
        public static final int ds_191=0x7f0701a3;
        public static final int ds_192=0x7f0701a4;
        public static final int ds_193=0x7f0701a5;
        public static final int ds_194=0x7f0701a6;
        public static final int ds_195=0x7f0701a7;
        public static final int ds_196=0x7f0701a8;
        public static final int ds_197=0x7f0701a9;
        public static final int ds_198=0x7f0701aa;
        public static final int ds_199=0x7f0701ab;
        public static final int ds_2=0x7f0701ac;
        public static final int ds_20=0x7f0701ad;
        public static final int ds_200=0x7f0701ae;
        public static final int ds_201=0x7f0701af;
        public static final int ds_202=0x7f0701b0;
        public static final int ds_203=0x7f0701b1;
        public static final int ds_204=0x7f0701b2;
        public static final int ds_205=0x7f0701b3;
        public static final int ds_206=0x7f0701b4;
        public static final int ds_207=0x7f0701b5;
        public static final int ds_208=0x7f0701b6;
        public static final int ds_209=0x7f0701b7;
        public static final int ds_21=0x7f0701b8;
        public static final int ds_210=0x7f0701b9;
        public static final int ds_211=0x7f0701ba;
        public static final int ds_212=0x7f0701bb;
        public static final int ds_213=0x7f0701bc;
        public static final int ds_214=0x7f0701bd;
        public static final int ds_215=0x7f0701be;
        public static final int ds_216=0x7f0701bf;
        public static final int ds_217=0x7f0701c0;
        public static final int ds_218=0x7f0701c1;
        public static final int ds_219=0x7f0701c2;
        public static final int ds_22=0x7f0701c3;
        public static final int ds_220=0x7f0701c4;
        public static final int ds_221=0x7f0701c5;
        public static final int ds_222=0x7f0701c6;
        public static final int ds_223=0x7f0701c7;
        public static final int ds_224=0x7f0701c8;
        public static final int ds_225=0x7f0701c9;
        public static final int ds_226=0x7f0701ca;
        public static final int ds_227=0x7f0701cb;
    }

    public static final class drawable {

        public static final int skyblue_actionbar_back_btn=0x7f020147;

        public static final int skyblue_actionbar_ok_btn=0x7f020148;

        public static final int skyblue_editpage_bg=0x7f020149;

        public static final int skyblue_editpage_close=0x7f02014a;

        public static final int skyblue_editpage_divider=0x7f02014b;

        public static final int skyblue_editpage_image_bg=0x7f02014c;

        public static final int skyblue_editpage_image_remove=0x7f02014d;

        public static final int skyblue_logo_baidutieba=0x7f02014e;

        public static final int skyblue_logo_baidutieba_checked=0x7f02014f;

        public static final int skyblue_logo_bluetooth=0x7f020150;

        public static final int skyblue_logo_bluetooth_checked=0x7f020151;

        public static final int skyblue_logo_douban=0x7f020152;

        public static final int skyblue_logo_douban_checked=0x7f020153;

        public static final int skyblue_logo_dropbox=0x7f020154;

        public static final int skyblue_logo_dropbox_checked=0x7f020155;

        public static final int skyblue_logo_email=0x7f020156;

        public static final int skyblue_logo_email_checked=0x7f020157;

        public static final int skyblue_logo_evernote=0x7f020158;

        public static final int skyblue_logo_evernote_checked=0x7f020159;

        public static final int skyblue_logo_facebook=0x7f02015a;

        public static final int skyblue_logo_facebook_checked=0x7f02015b;

        public static final int skyblue_logo_facebookmessenger=0x7f02015c;

        public static final int skyblue_logo_facebookmessenger_checked=0x7f02015d;

        public static final int skyblue_logo_flickr=0x7f02015e;

        public static final int skyblue_logo_flickr_checked=0x7f02015f;

        public static final int skyblue_logo_foursquare=0x7f020160;

        public static final int skyblue_logo_foursquare_checked=0x7f020161;

        public static final int skyblue_logo_googleplus=0x7f020162;

        public static final int skyblue_logo_googleplus_checked=0x7f020163;

        public static final int skyblue_logo_instagram=0x7f020164;

        public static final int skyblue_logo_instagram_checked=0x7f020165;

        public static final int skyblue_logo_instapaper=0x7f020166;

        public static final int skyblue_logo_instapaper_checked=0x7f020167;

        public static final int skyblue_logo_kaixin=0x7f020168;

        public static final int skyblue_logo_kaixin_checked=0x7f020169;

        public static final int skyblue_logo_kakaostory=0x7f02016a;

        public static final int skyblue_logo_kakaostory_checked=0x7f02016b;

        public static final int skyblue_logo_kakaotalk=0x7f02016c;

        public static final int skyblue_logo_kakaotalk_checked=0x7f02016d;

        public static final int skyblue_logo_laiwangmoments=0x7f02016e;

        public static final int skyblue_logo_laiwangmoments_checked=0x7f02016f;

        public static final int skyblue_logo_line=0x7f020170;

        public static final int skyblue_logo_line_checked=0x7f020171;

        public static final int skyblue_logo_linkedin=0x7f020172;

        public static final int skyblue_logo_linkedin_checked=0x7f020173;

        public static final int skyblue_logo_mingdao=0x7f020174;

        public static final int skyblue_logo_mingdao_checked=0x7f020175;

        public static final int skyblue_logo_neteasemicroblog=0x7f020176;

        public static final int skyblue_logo_neteasemicroblog_checked=0x7f020177;

        public static final int skyblue_logo_pinterest=0x7f020178;

        public static final int skyblue_logo_pinterest_checked=0x7f020179;

        public static final int skyblue_logo_pocket=0x7f02017a;

        public static final int skyblue_logo_pocket_checked=0x7f02017b;

        public static final int skyblue_logo_qq=0x7f02017c;

        public static final int skyblue_logo_qq_checked=0x7f02017d;

        public static final int skyblue_logo_qzone=0x7f02017e;

        public static final int skyblue_logo_qzone_checked=0x7f02017f;

        public static final int skyblue_logo_renren=0x7f020180;

        public static final int skyblue_logo_renren_checked=0x7f020181;

        public static final int skyblue_logo_shortmessage=0x7f020182;

        public static final int skyblue_logo_shortmessage_checked=0x7f020183;

        public static final int skyblue_logo_sinaweibo=0x7f020184;

        public static final int skyblue_logo_sinaweibo_checked=0x7f020185;

        public static final int skyblue_logo_sohumicroblog=0x7f020186;

        public static final int skyblue_logo_sohumicroblog_checked=0x7f020187;

        public static final int skyblue_logo_sohusuishenkan=0x7f020188;

        public static final int skyblue_logo_sohusuishenkan_checked=0x7f020189;

        public static final int skyblue_logo_tencentweibo=0x7f02018a;

        public static final int skyblue_logo_tencentweibo_checked=0x7f02018b;

        public static final int skyblue_logo_tumblr=0x7f02018c;

        public static final int skyblue_logo_tumblr_checked=0x7f02018d;

        public static final int skyblue_logo_twitter=0x7f02018e;

        public static final int skyblue_logo_twitter_checked=0x7f02018f;

        public static final int skyblue_logo_vkontakte=0x7f020190;

        public static final int skyblue_logo_vkontakte_checked=0x7f020191;

        public static final int skyblue_logo_wechat=0x7f020192;

        public static final int skyblue_logo_wechat_checked=0x7f020193;

        public static final int skyblue_logo_wechatfavorite=0x7f020194;

        public static final int skyblue_logo_wechatfavorite_checked=0x7f020195;

        public static final int skyblue_logo_wechatmoments=0x7f020196;

        public static final int skyblue_logo_wechatmoments_checked=0x7f020197;

        public static final int skyblue_logo_whatsapp=0x7f020198;

        public static final int skyblue_logo_whatsapp_checked=0x7f020199;

        public static final int skyblue_logo_yixin=0x7f02019a;

        public static final int skyblue_logo_yixin_checked=0x7f02019b;

        public static final int skyblue_logo_yixinmoments=0x7f02019c;

        public static final int skyblue_logo_yixinmoments_checked=0x7f02019d;

        public static final int skyblue_logo_youdao=0x7f02019e;

        public static final int skyblue_logo_youdao_checked=0x7f02019f;

        public static final int skyblue_platform_checked=0x7f0201a0;

        public static final int skyblue_platform_checked_disabled=0x7f0201a1;

        public static final int skyblue_platform_list_item=0x7f0201a2;

        public static final int skyblue_platform_list_item_selected=0x7f0201a3;

        public static final int skyblue_platform_list_selector=0x7f0201a4;

        public static final int ssdk_auth_title_back=0x7f0201a5;

        public static final int ssdk_back_arr=0x7f0201a6;

        public static final int ssdk_logo=0x7f0201a7;

        public static final int ssdk_oks_ptr_ptr=0x7f0201a8;

        public static final int ssdk_oks_shake_to_share_back=0x7f0201a9;

        public static final int ssdk_oks_yaoyiyao=0x7f0201aa;

        public static final int ssdk_title_div=0x7f0201ab;

        public static final int tb_munion_icon=0x7f0201ac;

        public static final int tb_munion_item_selector=0x7f0201ad;

        public static final int title_back=0x7f0201ae;

        public static final int title_shadow=0x7f0201af;

        public static final int trade_apply_radiobtn_selector=0x7f0201b0;

        public static final int trade_apply_selected=0x7f0201b1;

        public static final int trade_apply_selector=0x7f0201b2;

        public static final int trade_bt_calendar_last=0x7f0201b3;

        public static final int trade_bt_calendar_next=0x7f0201b4;

        public static final int trade_btn_bg_selector=0x7f0201b5;

        public static final int trade_calendar_bg_tag=0x7f0201b6;

        public static final int trade_calendar_date_focused=0x7f0201b7;

        public static final int trade_calendar_day_bg=0x7f0201b8;

        public static final int trade_calendar_last_focused=0x7f0201b9;

        public static final int trade_calendar_last_unfocused=0x7f0201ba;

        public static final int trade_calendar_next_focused=0x7f0201bb;

        public static final int trade_calendar_next_unfocused=0x7f0201bc;

        public static final int trade_check_bg_selector=0x7f0201bd;

        public static final int trade_date_close_selector=0x7f0201be;

        public static final int trade_date_sure_selector=0x7f0201bf;

        public static final int trade_icon_horn=0x7f0201c0;

        public static final int trade_icon_more_down=0x7f0201c1;

        public static final int trade_icon_more_nor=0x7f0201c2;

        public static final int trade_icon_tel_nor=0x7f0201c3;

        public static final int trade_icon_time=0x7f0201c4;

        public static final int trade_icon_transparent=0x7f0201c5;

        public static final int trade_menu_icon_apply=0x7f0201c6;

        public static final int trade_menu_icon_cart=0x7f0201c7;

        public static final int trade_menu_icon_clear=0x7f0201c8;

        public static final int trade_menu_icon_logistics=0x7f0201c9;

        public static final int trade_menu_icon_price=0x7f0201ca;

        public static final int trade_menu_icon_sale1=0x7f0201cb;

        public static final int trade_more_selector=0x7f0201cc;

        public static final int trade_quotation_foucs_selector=0x7f0201cd;

        public static final int trade_quotation_icon_collect_down=0x7f0201ce;

        public static final int trade_quotation_icon_collect_nor=0x7f0201cf;

        public static final int trade_quotation_icon_down=0x7f0201d0;

        public static final int trade_quotation_icon_heart_empty=0x7f0201d1;

        public static final int trade_quotation_icon_heart_red=0x7f0201d2;

        public static final int trade_quotation_icon_more_down=0x7f0201d3;

        public static final int trade_quotation_icon_more_nor=0x7f0201d4;

        public static final int trade_quotation_icon_up=0x7f0201d5;

        public static final int trade_quotation_more_selector=0x7f0201d6;

        public static final int trade_radio_bg_selector=0x7f0201d7;

        public static final int trade_title_bg_left_nor=0x7f0201d8;

        public static final int trade_title_bg_left_press=0x7f0201d9;

        public static final int trade_title_bg_right_nor=0x7f0201da;

        public static final int trade_title_bg_right_press=0x7f0201db;

        public static final int trade_type_down=0x7f0201dc;

        public static final int umeng_common_gradient_green=0x7f0201dd;

        public static final int umeng_common_gradient_orange=0x7f0201de;

        public static final int umeng_common_gradient_red=0x7f0201df;

        public static final int umeng_update_btn_check_off_focused_holo_light=0x7f0201e0;

        public static final int umeng_update_btn_check_off_holo_light=0x7f0201e1;

        public static final int umeng_update_btn_check_off_pressed_holo_light=0x7f0201e2;

        public static final int umeng_update_btn_check_on_focused_holo_light=0x7f0201e3;

        public static final int umeng_update_btn_check_on_holo_light=0x7f0201e4;

        public static final int umeng_update_btn_check_on_pressed_holo_light=0x7f0201e5;

        public static final int umeng_update_button_cancel_bg_focused=0x7f0201e6;

        public static final int umeng_update_button_cancel_bg_normal=0x7f0201e7;

        public static final int umeng_update_button_cancel_bg_selector=0x7f0201e8;

        public static final int umeng_update_button_cancel_bg_tap=0x7f0201e9;

        public static final int umeng_update_button_check_selector=0x7f0201ea;

        public static final int umeng_update_button_close_bg_selector=0x7f0201eb;

        public static final int umeng_update_button_ok_bg_focused=0x7f0201ec;

        public static final int umeng_update_button_ok_bg_normal=0x7f0201ed;

        public static final int umeng_update_button_ok_bg_selector=0x7f0201ee;

        public static final int umeng_update_button_ok_bg_tap=0x7f0201ef;

        public static final int umeng_update_close_bg_normal=0x7f0201f0;

        public static final int umeng_update_close_bg_tap=0x7f0201f1;

        public static final int umeng_update_dialog_bg=0x7f0201f2;

        public static final int umeng_update_title_bg=0x7f0201f3;

        public static final int umeng_update_wifi_disable=0x7f0201f4;

        public static final int user_btn_bg=0x7f0201f5;

        public static final int user_btn_click_no=0x7f0201f6;

        public static final int user_item_btn_bg=0x7f0201f7;

        public static final int user_login_edittext_bg=0x7f0201f8;

        public static final int user_login_phone=0x7f0201f9;

        public static final int user_login_pwd=0x7f0201fa;

        public static final int user_message=0x7f0201fb;

        public static final int user_myanswer=0x7f0201fc;

        public static final int user_mycollect=0x7f0201fd;

        public static final int user_myorder=0x7f0201fe;

        public static final int user_mywallet=0x7f0201ff;

        public static final int user_order_create_bar=0x7f020200;

        public static final int user_order_create_btn_bg=0x7f020201;

        public static final int user_order_detail_shop_icon=0x7f020202;

        public static final int user_order_num=0x7f020203;

        public static final int user_pay_sub_exit=0x7f020204;

        public static final int user_progress_point_gray=0x7f020205;

        public static final int user_progress_point_green=0x7f020206;

        public static final int user_red_packet_been_used=0x7f020207;

        public static final int user_red_packet_center=0x7f020208;

        public static final int user_red_packet_gray=0x7f020209;

        public static final int user_red_packet_overdue=0x7f02020a;

        public static final int user_red_packet_red=0x7f02020b;

        public static final int user_red_packet_viable=0x7f02020c;

        public static final int user_set=0x7f02020d;

        public static final int user_trade=0x7f02020e;

        public static final int user_trade_menu_buy=0x7f02020f;

        public static final int user_trade_menu_purc=0x7f020210;

        public static final int user_trade_menu_sell=0x7f020211;

        public static final int user_trade_menu_supp=0x7f020212;

        public static final int user_trade_top_icon=0x7f020213;

        public static final int user_wallet_circle=0x7f020214;

        public static final int user_wallet_elipse=0x7f020215;

        public static final int weather_suncloud=0x7f020216;

        public static final int widget_dot_normal=0x7f020217;

        public static final int widget_dot_selected=0x7f020218;

        public static final int widget_switch_btn_bg_green=0x7f020219;

        public static final int widget_switch_btn_bg_white=0x7f02021a;

        public static final int widget_switch_btn_normal=0x7f02021b;

        public static final int widget_switch_btn_pressed=0x7f02021c;

        public static final int white=0x7f02021e;

    }
}
