/*
 * Holds one business-group row for a list, extending BaseModel, with group details, the member's
 * settings in it, and an itemType that marks title rows or normal rows. compareTo orders only by
 * itemType, so sorting a list puts title kinds and normal rows in numeric type order. Two beans
 * with the same itemType compare as 0, whatever their group fields hold. The role codes are String
 * constants, and the member and group fields that go with them are Strings too.
 */
package com.miverix.lulu.http.model;

/**
 * 我的商会
 */
public class MemberGroupBean extends BaseModel implements Comparable<MemberGroupBean>{
    private String group_id; //商会id
    private String group_name; //商会名称
    private String group_icon; //商会图标
    private String group_server_id; //商会所在区
    private int group_number; //商会成员数量
    private String group_level; //商会等级
    private String sociaty_id; //商会所属大厅


    private String join_news_set; //是否接收商会消息  0 关闭接收 1 开启接受
    private String member_level; //当前的成员等级
    private String group_check; //是否开启基于等级的的审核功能 0 未开启 1 开启
    private String group_master; //商会会长信息

    /**
     * These are String constants, so compare them with equals(); == may fail for equal text built
     * at runtime.
     */
    public static final String GROUP_MASTER = "-1";
    public static final String GROUP_MANAGER = "10";
    public static final String GROUP_MEMBER = "20";
    public static final String GROUP_APPLY = "100";


    //1 是一般的item分组标题 2 是最近将团加入申请组的标题 3是普通的item
    private int itemType;
    /**
     * Has a getter and setter only; nothing in this class reads it.
     */
    private int itemTitle;


    public String getGroup_id() {
        return group_id;
    }


    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }


    public String getGroup_name() {
        return group_name;
    }


    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }


    public String getGroup_icon() {
        return group_icon;
    }


    public void setGroup_icon(String group_icon) {
        this.group_icon = group_icon;
    }


    public String getGroup_server_id() {
        return group_server_id;
    }


    public void setGroup_server_id(String group_server_id) {
        this.group_server_id = group_server_id;
    }


    public int getGroup_number() {
        return group_number;
    }


    public void setGroup_number(int group_number) {
        this.group_number = group_number;
    }


    public String getGroup_level() {
        return group_level;
    }


    public void setGroup_level(String group_level) {
        this.group_level = group_level;
    }


    public int getItemType() {
        return itemType;
    }


    public void setItemType(int itemType) {
        this.itemType = itemType;
    }


    public int getItemTitle() {
        return itemTitle;
    }


    public void setItemTitle(int itemTitle) {
        this.itemTitle = itemTitle;
    }


    public String getSociaty_id() {
        return sociaty_id;
    }


    public void setSociaty_id(String sociaty_id) {
        this.sociaty_id = sociaty_id;
    }


    public String getJoin_news_set() {
        return join_news_set;
    }


    public void setJoin_news_set(String join_news_set) {
        this.join_news_set = join_news_set;
    }


    public String getMember_level() {
        return member_level;
    }


    public void setMember_level(String member_level) {
        this.member_level = member_level;
    }


    public String getGroup_check() {
        return group_check;
    }


    public void setGroup_check(String group_check) {
        this.group_check = group_check;
    }


    public String getGroup_master() {
        return group_master;
    }


    public void setGroup_master(String group_master) {
        this.group_master = group_master;
    }


    @Override
    public int compareTo(MemberGroupBean another) {
        // Compares explicitly rather than subtracting, so extreme ints cannot overflow. itemType 1
        // against 3 gives -1, 3 against 1 gives 1, and 2 against 2 gives 0. A null argument throws
        // NullPointerException at getItemType.
        return itemType == another.getItemType() ? 0 : (itemType > another.getItemType() ? 1 : -1);
    }
}
