/*
 * Holds one group membership record as plain fields: ids, a nickname, a photo, a session key,
 * timestamps, a status, a level and a sign count. Each field has a getter and setter that store
 * and return the value as given, with no checks. There is no shared state and no required call
 * order. Three constructors cover an empty object, the id alone, or every field at once.
 */
package com.prinetra.im.db.entity;

public class GroupMemberEntity {

    /**
     * The id is a boxed Long, so it stays null until set, which the no-arg and id-only
     * constructors allow.
     */
    private Long id;
    /**
     * Unlike every other field, group_join_id is a primitive int, so an unset value reads as 0
     * rather than null.
     */
    private int group_join_id;
    private Integer groupId; //组ID
    private Integer peerId;
    private Integer memberId; //入组成员id
    private String member_nick_name;
    private String memberPhoto; //用户头像
    private String sessionKey; //会话key
    private String sociaty_id;
    /**
     * created is an Integer while updated is a Long, so the two timestamps have different widths
     * and a caller comparing them must widen created first.
     */
    private Integer created; //创建时间
    private Long updated;   //更新时间
    private Integer status; //状态
    private Integer join_group_level;
    private Integer continuousSign;

    public GroupMemberEntity() {
    }

    /**
     * Only id is set here; every boxed field stays null and group_join_id stays 0.
     */
    public GroupMemberEntity(Long id) {
        this.id = id;
    }

    /**
     * Arguments follow the field declaration order, and each is stored unchanged; any boxed
     * argument may be null, but group_join_id cannot be, since it is a primitive.
     */
    public GroupMemberEntity(Long id, int group_join_id, Integer groupId, Integer peerId, Integer memberId, String member_nick_name, String memberPhoto, String sessionKey, String sociaty_id, Integer created, Long updated, Integer status, Integer join_group_level, Integer continuousSign) {
        this.id = id;
        this.group_join_id = group_join_id;
        this.groupId = groupId;
        this.peerId = peerId;
        this.memberId = memberId;
        this.member_nick_name = member_nick_name;
        this.memberPhoto = memberPhoto;
        this.sessionKey = sessionKey;
        this.sociaty_id = sociaty_id;
        this.created = created;
        this.updated = updated;
        this.status = status;
        this.join_group_level = join_group_level;
        this.continuousSign = continuousSign;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getGroup_join_id() {
        return group_join_id;
    }

    /**
     * Because the parameter is a primitive int, passing a null Integer here would throw a
     * NullPointerException when it is unboxed.
     */
    public void setGroup_join_id(int group_join_id) {
        this.group_join_id = group_join_id;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public Integer getPeerId() {
        return peerId;
    }

    public void setPeerId(Integer peerId) {
        this.peerId = peerId;
    }

    public Integer getMemberId() {
        return memberId;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public String getMember_nick_name() {
        return member_nick_name;
    }

    public void setMember_nick_name(String member_nick_name) {
        this.member_nick_name = member_nick_name;
    }

    public String getMemberPhoto() {
        return memberPhoto;
    }

    public void setMemberPhoto(String memberPhoto) {
        this.memberPhoto = memberPhoto;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public String getSociaty_id() {
        return sociaty_id;
    }

    public void setSociaty_id(String sociaty_id) {
        this.sociaty_id = sociaty_id;
    }

    public Integer getCreated() {
        return created;
    }

    public void setCreated(Integer created) {
        this.created = created;
    }

    public Long getUpdated() {
        return updated;
    }

    public void setUpdated(Long updated) {
        this.updated = updated;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getJoin_group_level() {
        return join_group_level;
    }

    public void setJoin_group_level(Integer join_group_level) {
        this.join_group_level = join_group_level;
    }

    public Integer getContinuousSign() {
        return continuousSign;
    }

    public void setContinuousSign(Integer continuousSign) {
        this.continuousSign = continuousSign;
    }
}
