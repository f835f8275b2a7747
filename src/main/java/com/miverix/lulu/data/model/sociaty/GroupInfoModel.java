/*
 * Wraps one group's GroupGame and member list as read from JSON, plus group_id and uid, which the
 * JSON does not carry and which callers set. Its helper methods all read through getGroupGame, so
 * groupGame must be set before any of them is called, or they throw NullPointerException.
 * converToGroupModel copies these values into a new GroupModel.
 */
package com.miverix.lulu.data.model.sociaty;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;
import com.miverix.lulu.data.model.message.GroupModel;

import java.io.Serializable;
import java.util.List;

public class GroupInfoModel extends Model implements Serializable {

    @JsonProperty("groupgame")
    @Column
    GroupGame groupGame;

    @JsonProperty("groupleaguer")
    @Column
    List<GroupLeaguer> groupLeaguers;

    @Column(name = "group_id")
    long group_id;
    @Column(name = "user_id")
    long uid;
    
    public GroupGame getGroupGame() {
        return groupGame;
    }

    public void setGroupGame(GroupGame groupGame) {
        this.groupGame = groupGame;
    }

    public List<GroupLeaguer> getGroupLeaguers() {
        return groupLeaguers;
    }

    public void setGroupLeaguers(List<GroupLeaguer> groupLeaguers) {
        this.groupLeaguers = groupLeaguers;
    }

    /**
     * A join_news_set of 0 means do-not-disturb is on, and any other value, such as 1 or 2, means
     * it is off. isCheck is likewise true only when group_check is exactly 1.
     */
    public boolean isDontDisturb() {
        return getGroupGame().getJoin_news_set() == 0;
    }

    public boolean isCheck() {
        return getGroupGame().getGroup_check() == 1;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getGroup_id() {
        return group_id;
    }

    public void setGroup_id(long group_id) {
        this.group_id = group_id;
    }

    /**
     * Wraps group_number in full-width parentheses after a fixed label; a count of 25 ends in
     * "（25）".
     */
    public String getMemberCountString() {
        return "全部群成员（" + getGroupGame().getGroup_number() + "）";
    }
    
    /**
     * Builds a new GroupModel on each call, taking uid and group_id from this object and
     * everything else from groupGame. The type is always set to the fixed value 4096.
     */
    public GroupModel converToGroupModel() {
    	GroupModel groupModel = new GroupModel();
		groupModel.setUid(uid);
		groupModel.setGroupId(getGroup_id());
		groupModel.setGroupIMId(getGroupGame().getGroup_im_id());
		groupModel.setGroupIcon(getGroupGame().getGroup_icon());
		groupModel.setGroupName(getGroupGame().getGroup_name());
		groupModel.setSociatyId(getGroupGame().getSociaty_id());
		groupModel.setGroupMaster(getGroupGame().getGroup_master());
		groupModel.setGroupNumber(getGroupGame().getGroup_number());
		groupModel.setJoinGroupLevel(getGroupGame().getMember_level());
		groupModel.setGroupOwner(getGroupGame().getGroup_owner());
		groupModel.setType(4096);
    	return groupModel;
    }
}
