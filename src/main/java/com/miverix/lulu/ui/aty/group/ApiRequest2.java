package com.miverix.lulu.ui.aty.group;

import com.alibaba.fastjson.JSON;
import com.belvaro.lulu.net.api.ApiResponse;
import com.miverix.lulu.bean.GroupUserBean;
import com.miverix.lulu.bean.SociatyMember;
import com.miverix.lulu.db.model.DB_Group;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the group screens' replies of the old API (ApiResponse's shape): the rows under data and
 * the next page's address.
 */
class ApiRequest2 {

    static String nextUrl(String content) {
        return new ApiResponse(content).getNextPage();
    }

    /** A group's members. */
    static List<GroupUserBean> parseSociaty(String content) {
        return new ApiResponse(content).getList(GroupUserBean.class);
    }

    /** The guild members who can be invited. */
    static List<SociatyMember> parseInviterList(String content) {
        return new ApiResponse(content).getList(SociatyMember.class);
    }

    static List<DB_Group> parseGroup(JSONArray groups) {
        return groups == null ? new ArrayList<DB_Group>() : JSON.parseArray(groups.toString(), DB_Group.class);
    }
}
