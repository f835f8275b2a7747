/*
 * Holds a user's profile, rank, level, score and friend-search settings as private fields behind
 * getters and setters, and can be serialized. Two getters do more than return a field.
 * getMember_id falls back to the inherited id when member_id is 0. getMember_level falls back to
 * join_group_level when member_level is null. So what a caller reads can depend on fields it never
 * set directly.
 */
package com.miverix.lulu.http.model;

import com.prinetra.im.util.pinyin.PinyinIndexer;
import com.prinetra.lib.data.model.BaseEntity;

import java.io.Serializable;

/**
 * 个人信息数据类
 */
public class Member extends BaseEntity implements Serializable {
    private int im_id; //增加一个字段 代表im账号
    /**
     * Each Member gets its own element at construction, so getPinyinElement returns non-null
     * unless setPinyinElement(null) was called.
     */
    private PinyinIndexer.PinyinElement pinyinElement = new PinyinIndexer.PinyinElement();// 拼音元素

    private int is_temp; //是否为临时会员

    public int getJoin_group_level() {
        return join_group_level;
    }

    /**
     * This value also feeds getMember_level whenever member_level is null.
     */
    public void setJoin_group_level(int join_group_level) {
        this.join_group_level = join_group_level;
    }

    private int join_group_level; //加入商会的等级

    public int getIs_temp() {
        return is_temp;
    }

    public void setIs_temp(int is_temp) {
        this.is_temp = is_temp;
    }

    private String member_password; //密码
    private int member_id; //member_id
    private String member_rank_name; //等级名称
    private String member_rank_icon_mid; //等级小图标
    private String member_rank_icon_big; //等级中图标
    private String member_rank_icon; //等级大图标

    private String next_level_name; //下一个等级名称
    private int next_level_exp; //下一个等级经验
    private String next_level_icon_mid; //下一个等级中央图标
    private String next_level_icon_big; //下一个等级大图标
    private String next_level_icon; //下个等级图标id

    private String member_real_name; //项目昵称
    private String member_sign; //个性签名
    private int member_rank; //等级
    private String header;
    private String member_nick_name;//成员昵称
    private String member_photo;//成员头像
    private int member_sex;// 1为男 2为女
    /**
     * Boxed Long, so it can be null; a caller that unboxes it into a long gets a
     * NullPointerException in that case.
     */
    private Long member_birthday;// 生日
    private int member_exp; //经验
    private int member_score; //积分
    private int member_coin; //富贵
    private int member_friend_id; //成员好友id
    private int member_friend_check; //好友审核状态
    //0 未申请
    //1 审核中
    //2 通过审核
    //3 拒绝审核
    private int member_rank_exp; //等级需要经验
    private int search_name;  //是否可通过昵称搜索
    // 0 可以 非0不可以
    private int search_id; //是否可通过ID搜索
    //0 可以 非0不可以
    private String member_mobile; //是否可通过手机搜索
    private String member_level; //等级
    /**
     * Starts at 0 for every new Member.
     */
    private int status = 0;//交互状态(***后台不用回复)

    public String getMember_password() {
        return member_password;
    }

    public void setMember_password(String member_password) {
        this.member_password = member_password;
    }

    public PinyinIndexer.PinyinElement getPinyinElement() {
        return pinyinElement;
    }

    public int getMember_friend_id() {
        return member_friend_id;
    }

    public void setMember_friend_id(int member_friend_id) {
        this.member_friend_id = member_friend_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMember_rank() {
        return member_rank;
    }

    public void setMember_rank(int member_rank) {
        this.member_rank = member_rank;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public int getMember_id() {
        // Falls back to the inherited id only when that id is nonzero and member_id is 0. With id
        // 42 and member_id 0 it returns 42. With id 42 and member_id 7 it returns 7. With both 0
        // it returns 0.
        if (id != 0 && member_id == 0) {
            return id;
        }
        return member_id;
    }

    /**
     * Setting 0 here makes getMember_id fall back to the inherited id again; this setter never
     * changes that id.
     */
    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public String getMember_rank_icon_big() {
        return member_rank_icon_big;
    }

    public void setMember_rank_icon_big(String member_rank_icon_big) {
        this.member_rank_icon_big = member_rank_icon_big;
    }

    public String getNext_level_name() {
        return next_level_name;
    }

    public void setNext_level_name(String next_level_name) {
        this.next_level_name = next_level_name;
    }

    public String getNext_level_icon_big() {
        return next_level_icon_big;
    }

    public void setNext_level_icon_big(String next_level_icon_big) {
        this.next_level_icon_big = next_level_icon_big;
    }

    public int getMember_rank_exp() {
        return member_rank_exp;
    }

    public void setMember_rank_exp(int member_rank_exp) {
        this.member_rank_exp = member_rank_exp;
    }


    public String getNext_level_icon_mid() {
        return next_level_icon_mid;
    }

    public void setNext_level_icon_mid(String next_level_icon_mid) {
        this.next_level_icon_mid = next_level_icon_mid;
    }

    public int getNext_level_exp() {
        return next_level_exp;
    }

    public void setNext_level_exp(int next_level_exp) {
        this.next_level_exp = next_level_exp;
    }

    public String getMember_rank_icon_mid() {
        return member_rank_icon_mid;
    }

    public void setMember_rank_icon_mid(String member_rank_icon_mid) {
        this.member_rank_icon_mid = member_rank_icon_mid;
    }

    public String getMember_rank_icon() {
        return member_rank_icon;
    }

    public void setMember_rank_icon(String member_rank_icon) {
        this.member_rank_icon = member_rank_icon;
    }

    public String getNext_level_icon() {
        return next_level_icon;
    }

    public void setNext_level_icon(String next_level_icon) {
        this.next_level_icon = next_level_icon;
    }

    public int getMember_score() {
        return member_score;
    }

    public void setMember_score(int member_score) {
        this.member_score = member_score;
    }

    public int getMember_coin() {
        return member_coin;
    }

    public void setMember_coin(int member_coin) {
        this.member_coin = member_coin;
    }

    public int getMember_exp() {
        return member_exp;
    }

    public void setMember_exp(int member_exp) {
        this.member_exp = member_exp;
    }

    public int getNext_level() {
        return next_level;
    }

    public void setNext_level(int next_level) {
        this.next_level = next_level;
    }


    private int next_level; //下一个等级

    public String getMember_real_name() {
        return member_real_name;
    }

    public void setMember_real_name(String member_real_name) {
        this.member_real_name = member_real_name;
    }

    public String getMember_sign() {
        return member_sign;
    }

    public void setMember_sign(String member_sign) {
        this.member_sign = member_sign;
    }

    public String getMember_nick_name() {
        return member_nick_name;
    }

    public void setMember_nick_name(String member_nick_name) {
        this.member_nick_name = member_nick_name;
    }

    public String getMember_photo() {
        return member_photo;
    }

    public void setMember_photo(String member_photo) {
        this.member_photo = member_photo;
    }

    public int getMember_sex() {
        return member_sex;
    }

    public void setMember_sex(int member_sex) {
        this.member_sex = member_sex;
    }

    public Long getMember_birthday() {
        return member_birthday;
    }

    public void setMember_birthday(Long member_birthday) {
        this.member_birthday = member_birthday;
    }

    public int getMember_friend_check() {
        return member_friend_check;
    }

    public void setMember_friend_check(int member_friend_check) {
        this.member_friend_check = member_friend_check;
    }

    public int getSearch_id() {
        return search_id;
    }

    public void setSearch_id(int search_id) {
        this.search_id = search_id;
    }

    public int getSearch_name() {
        return search_name;
    }

    public void setSearch_name(int search_name) {
        this.search_name = search_name;
    }

    public String getMember_mobile() {
        return member_mobile;
    }

    public void setMember_mobile(String member_mobile) {
        this.member_mobile = member_mobile;
    }

    public String getMember_level() {
        // Falls back only when join_group_level is nonzero and member_level is null. With
        // join_group_level 3 and member_level null it returns "3". With member_level set, even to
        // "", that value wins. With join_group_level 0 and member_level null it returns null.
        if (join_group_level != 0 && member_level == null) {
            return "" + join_group_level;
        }
        return member_level;
    }

    /**
     * Passing null turns the join_group_level fallback in getMember_level back on.
     */
    public void setMember_level(String member_level) {
        this.member_level = member_level;
    }

    public String getMember_rank_name() {
        return member_rank_name;
    }

    public void setMember_rank_name(String member_rank_name) {
        this.member_rank_name = member_rank_name;
    }

    public int getIm_id() {
        return im_id;
    }

    public void setIm_id(int im_id) {
        this.im_id = im_id;
    }

    public void setPinyinElement(PinyinIndexer.PinyinElement pinyinElement) {
        this.pinyinElement = pinyinElement;
    }

    private String member_bid; //波点id

    public String getMember_bid() {
        return member_bid;
    }

    public void setMember_bid(String member_bid) {
        this.member_bid = member_bid;
    }

}
