package com.miverix.lulu.http.model;

/**
 * Public fields only; unset ints read as 0, which is none of the listed group or type_id codes.
 */
public class MsgPackage {

    public static final int SEND_ALL_USER = -1;
    public static final int SEND_SINGLE_USER = 1;

    //三类消息
    //1 主站信息 2 网页消息 3 商会消息 4商会申请
    public int group; // 1,2,3,4..

    public int news_id; //信息id

    public int gift_id; //礼包id

    public int gift_type; //1是淘宝系列 2是平台系列
    public String url;


    public int sociaty_id;//加入/接收 发布的消息的商会

    //后台服务功能
    public int type_id;//系统功能    1 福利功能 2 积分兑换功能 3签到功能 4新闻功能 5论坛功能 6游戏专区 7我的活动 8商店系列 9帮助系列 10余额变动 11任务系列 12密码修改14显示认证 15

    public int service_id;
    public String server_classify; //后台服务消息系列   1是主题 2回帖 3购买


    public int member_ids; //给会员推送的消息

    public String notice_title; //通知消息的标题
    public String notice_icon; //通知消息的图标
    public String notice_content; //通知消息的内容


    public int push_id;

    public long time;


    //公告
    public String server_name;
    public String server_date;

}
