/*
 * Holds the URL constants for the app's HTTP calls. Most are FC_HOST2 plus a path in one of three
 * groups: /common, /user or /auth_login. The agreement pages use a separate web host, and the two
 * asset files sit under the private COS_HOST. All members are static final strings, so nothing
 * here changes at run time.
 */
package com.bririvan.woodcalculator.http;

public class API {
    /**
     * Changing this base moves every server endpoint below, but not the agreement pages or the COS
     * assets.
     */
    public static final String FC_HOST2 = "https://api.calc-service.example/fc_app";

    /**
     * FC_HOST2 has no trailing slash, so each endpoint path begins with one.
     */
    public static final String get_verify_code = FC_HOST2 + "/common/get_verify_code";//获取验证码
    public static final String get_topbanner_ad = FC_HOST2 + "/common/fc_index_ad";//顶部广告

    public static final String get_ad_config = FC_HOST2 + "/common/is_show_ad_fc";//检查是否显示广告

    public static final String get_qcloud_config = FC_HOST2 + "/common/get_qcloud_config";//云存储配置

    public static final String feedback = FC_HOST2 + "/common/feedback";//意见反馈


    public static final String login_by_wx = FC_HOST2 + "/user/login_by_wx";//微信登录

    /**
     * Sits under /user beside the other login routes, so a session is not needed to reach it.
     */
    public static final String cmic_sso_login2 = FC_HOST2 + "/user/cmic_sso_login2";

    public static final String aliyun_phone_number_auth_login = FC_HOST2 + "/user/aliyun_phone_number_auth_login";
    /**
     * SessionUtils.refreshToken posts the stored account and encrypted password here to renew the
     * session.
     */
    public static final String login_by_pwd = FC_HOST2 + "/user/login_by_pwd";//普通登录

    public static final String register_by_wx = FC_HOST2 + "/user/register_by_wx"; //微信注册
    public static final String register_by_phone = FC_HOST2 + "/user/register_by_phone"; //手机号码注册

    public static final String forget_pwd = FC_HOST2 + "/user/forget_pwd"; //忘记密码重新设置


    /**
     * checklogin, wx_binding and reset_pwd sit under /auth_login, unlike the /user login and
     * registration routes above.
     */
    public static final String checklogin = FC_HOST2 + "/auth_login/checklogin";

    public static final String wx_binding = FC_HOST2 + "/auth_login/wx_binding";

    public static final String reset_pwd = FC_HOST2 + "/auth_login/reset_pwd";


    //获取用户信息
    public static final String get_user_info = FC_HOST2 + "/user/get_user_info";
    //更新昵称
    public static final String update_my_user_info = FC_HOST2 + "/auth_login/update_my_user_info";
    //搜索用户
    public static final String search_user = FC_HOST2 + "/user/search_user";

    /**
     * Under /auth_login, like the blacklist endpoints that follow.
     */
    public static final String report = FC_HOST2 + "/auth_login/report";
    // 添加/取消黑名单
    public static final String add_im_black = FC_HOST2 + "/auth_login/add_im_black";
    /**
     * Pairs with add_im_black; is_in_my_im_black_list and get_my_im_black_list share the same
     * /auth_login group.
     */
    public static final String remove_im_black = FC_HOST2 + "/auth_login/remove_im_black";
    public static final String is_in_my_im_black_list = FC_HOST2 + "/auth_login/is_in_my_im_black_list";
    //我的黑名单
    public static final String get_my_im_black_list = FC_HOST2 + "/auth_login/get_my_im_black_list";


    /**
     * send_msg, load_all_msg and get_msg_by_id are under /auth_login, while get_all_msg_count and
     * get_system_msg below sit under /common.
     */
    public static final String send_msg = FC_HOST2 + "/auth_login/send_msg";


    public static final String load_all_msg = FC_HOST2 + "/auth_login/load_all_msg";
    public static final String get_msg_by_id = FC_HOST2 + "/auth_login/get_msg_by_id";


    public static final String get_all_msg_count = FC_HOST2 + "/common/get_all_msg_count";


    public static final String get_system_msg = FC_HOST2 + "/common/get_system_msg";


    /**
     * The plan list is under /common, while order creation and the VIP status check are under
     * /auth_login.
     */
    public static final String get_vip_plans = FC_HOST2 + "/common/get_vip_plans";
    public static final String add_vip_pay_order2 = FC_HOST2 + "/auth_login/add_vip_pay_order2";

    public static final String delete_account = FC_HOST2 + "/auth_login/delete_account";//注销账号

    public static final String check_my_vip_status = FC_HOST2 + "/auth_login/check_my_vip_status";


    /**
     * This count and the two video endpoints below are all under /auth_login.
     */
    public static final String get_today_watched_count = FC_HOST2 + "/auth_login/get_today_watched_count";
    //开始看视频
    public static final String start_watch_video_for_vip = FC_HOST2 + "/auth_login/start_watch_video_for_vip";
    //看完视频奖励vip
    public static final String check_watch_video_for_vip = FC_HOST2 + "/auth_login/check_watch_video_for_vip";

    //获取我的反馈记录
    public static final String get_my_feedback_list = FC_HOST2 + "/common/get_my_feedback_list";


    //查询支付订单是否成功已经支付
    public static final String query_order_pay_status = FC_HOST2 + "/common/query_order_pay_status";


    //用户协议地址
    public static final String wc_yhfwxy = "https://www.calc-service.example/yszc/wc_yhfwxy.html";

    //隐私协议地址
    public static final String wc_yszc2 = "https://www.calc-service.example/yszc/wc_yszc2.html";

    //vip协议地址
    public static final String vip_xieyi = "https://www.calc-service.example/yszc/wc_vip_xy.html";


    /**
     * add_visitor and ca_latest_version are both under /common.
     */
    public static final String add_visitor = FC_HOST2 + "/common/add_visitor";

    public static final String ca_latest_version = FC_HOST2 + "/common/ca_latest_version";


    //-------------------------------------------

    //---------Cos

    private static final String COS_HOST = "https://cos-config.example/";

    /**
     * COS_HOST already ends in a slash, so these relative paths join without one; the two
     * constants are the only users of COS_HOST.
     */
    public static final String jisuanqi_red = COS_HOST + "icon/jisuanqi_red_256_2.png";

    /**
     * Points to a zip archive rather than a single file.
     */
    public static final String voice_cache_files = COS_HOST + "voice/XFSpeech.zip";
}
