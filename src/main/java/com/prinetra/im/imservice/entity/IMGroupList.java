/*
 * Holds one group row, mostly as ints and strings, and exposes each field through a getter and
 * setter. transToGroupEntity turns a subset of these fields into a new GroupEntity. The id
 * accessors override those of BaseEntity, so the row also works wherever a BaseEntity is expected.
 */
package com.prinetra.im.imservice.entity;

import com.prinetra.im.db.entity.GroupEntity;
import com.prinetra.lib.data.model.BaseEntity;

public class IMGroupList extends BaseEntity {
    private int id;
    private int group_sociaty;
    private int group_check;
    private int group_master;
    private String group_desc;
    private String join_news_set;
    private String manager_num;
    private String game_id;
    private String group_icon;
    private String group_name;
    private String group_number;
    private String group_server_id;
    private String group_sociaty_game;
    private String group_member_im_id;
    /**
     * group_id and group_im_id are separate ints, and only group_im_id becomes the peer id of the
     * converted GroupEntity.
     */
    private int group_id;
    private int group_owner_im;
    private int group_im_id;
    private int group_owner;
    /**
     * Both admin ids are strings, and only group_admin_im_id is passed on by transToGroupEntity.
     */
    private String group_admin_id;
    private String group_admin_im_id;
    private int group_create_time;
    private int member_level;
    private int status;
    /**
     * itemType and itemTitle, like group_desc, member_level and group_check, are never copied into
     * the GroupEntity.
     */
    private int itemType;
    private int itemTitle;
    /**
     * Builds a fresh GroupEntity on each call from the im-side ids, using group_owner_im as the
     * creator, group_im_id as the peer id and group_admin_im_id as the admin, along with the name,
     * icon, master flag and status. Fields such as group_id, group_owner and group_create_time are
     * left out.
     */
    public GroupEntity transToGroupEntity() {
        GroupEntity group = new GroupEntity();

        // The discussion flag is false for every converted group, whatever the other fields hold.
        group.setIsDiscussGroup(false);
        group.setCreatorId(group_owner_im);
        group.setMainName(group_name);
        group.setAvatar(group_icon);
        group.setGroupAdmin(group_admin_im_id);
        // group_master becomes a boolean by equality with 1 alone: a value of 1 gives true, while
        // 0, 2 or any other value gives false.
        group.setMainGroup(group_master == 1);
        group.setPeerId(group_im_id);
        // status is copied as the raw int, so a row that was never given a status converts with 0.
        group.setStatus(status);
        return group;
    }

    public String getGroup_admin_id() {
        return group_admin_id;
    }

    public void setGroup_admin_id(String group_admin_id) {
        this.group_admin_id = group_admin_id;
    }

    /**
     * Overriding the BaseEntity accessor means a caller holding this row as a BaseEntity reads
     * this int id.
     */
    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    public int getGroup_sociaty() {
        return group_sociaty;
    }

    public void setGroup_sociaty(int group_sociaty) {
        this.group_sociaty = group_sociaty;
    }

    public String getGroup_sociaty_game() {
        return group_sociaty_game;
    }

    public void setGroup_sociaty_game(String group_sociaty_game) {
        this.group_sociaty_game = group_sociaty_game;
    }

    public int getGroup_check() {
        return group_check;
    }

    public void setGroup_check(int group_check) {
        this.group_check = group_check;
    }

    public int getGroup_master() {
        return group_master;
    }

    public void setGroup_master(int group_master) {
        this.group_master = group_master;
    }

    public String getGroup_desc() {
        return group_desc;
    }

    public void setGroup_desc(String group_desc) {
        this.group_desc = group_desc;
    }

    public String getJoin_news_set() {
        return join_news_set;
    }

    public void setJoin_news_set(String join_news_set) {
        this.join_news_set = join_news_set;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public String getManager_num() {
        return manager_num;
    }

    public void setManager_num(String manager_num) {
        this.manager_num = manager_num;
    }

    public String getGroup_icon() {
        return group_icon;
    }

    public void setGroup_icon(String group_icon) {
        this.group_icon = group_icon;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getGroup_number() {
        return group_number;
    }

    public void setGroup_number(String group_number) {
        this.group_number = group_number;
    }

    public String getGroup_server_id() {
        return group_server_id;
    }

    public void setGroup_server_id(String group_server_id) {
        this.group_server_id = group_server_id;
    }

    public int getMember_level() {
        return member_level;
    }

    public void setMember_level(int member_level) {
        this.member_level = member_level;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public int getGroup_im_id() {
        return group_im_id;
    }

    public void setGroup_im_id(int group_im_id) {
        this.group_im_id = group_im_id;
    }

    public String getGroup_member_im_id() {
        return group_member_im_id;
    }

    public void setGroup_member_im_id(String group_member_im_id) {
        this.group_member_im_id = group_member_im_id;
    }

    public int getGroup_owner() {
        return group_owner;
    }

    public void setGroup_owner(int group_owner) {
        this.group_owner = group_owner;
    }

    public int getGroup_create_time() {
        return group_create_time;
    }

    public void setGroup_create_time(int group_create_time) {
        this.group_create_time = group_create_time;
    }

    public int getGroup_owner_im() {
        return group_owner_im;
    }

    public void setGroup_owner_im(int group_owner_im) {
        this.group_owner_im = group_owner_im;
    }

    /**
     * The value returned here is the same int that transToGroupEntity copies into the GroupEntity
     * status.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    /**
     * transToGroupEntity hands this string to GroupEntity, so calling the setter later does not
     * change a GroupEntity that has already been built.
     */
    public String getGroup_admin_im_id() {
        return group_admin_im_id;
    }

    public void setGroup_admin_im_id(String group_admin_im_id) {
        this.group_admin_im_id = group_admin_im_id;
    }
}
