package com.belvaro.lulu.net.utils;

import com.alibaba.fastjson.JSON;
import com.belvaro.lulu.net.api.ApiResponse;
import com.miverix.lulu.bean.BaseResp;
import com.miverix.lulu.bean.SociatyMember;
import com.miverix.lulu.ui.aty.sociaty.SociatyGroupsActivity;

import java.util.List;

/**
 * Reads the old API's list replies (ApiResponse's shape) into a BaseResp; a reply that is not
 * JSON counts as failed.
 */
public class NormalParse {

    public static BaseResp<List<SociatyMember>> parse4SociatyMemberList(String content) {
        return parseList(content, SociatyMember.class);
    }

    /** A guild game's groups (data: the game's name and its groups). */
    public static BaseResp<SociatyGroupsActivity.G> parseGroup(String content) {
        BaseResp<SociatyGroupsActivity.G> resp = new BaseResp<SociatyGroupsActivity.G>();
        try {
            ApiResponse response = new ApiResponse(content);
            resp.ok = response.isSuccess();
            resp.message = response.getMessage();
            resp.obj = JSON.parseObject(content).getObject("data", SociatyGroupsActivity.G.class);
        } catch (RuntimeException e) {
            resp.ok = false;
        }
        return resp;
    }

    private static <T> BaseResp<List<T>> parseList(String content, Class<T> type) {
        BaseResp<List<T>> resp = new BaseResp<List<T>>();
        try {
            ApiResponse response = new ApiResponse(content);
            resp.ok = response.isSuccess();
            resp.message = response.getMessage();
            resp.obj = response.getList(type);
            resp.next_url = response.getNextPage();
        } catch (RuntimeException e) {
            resp.ok = false;
        }
        return resp;
    }

    /** A page of guilds (bean.Sociaty rows) with the next page's address. */
    public static BaseResp<List<com.miverix.lulu.bean.Sociaty>> parse4SociatyList(String content) {
        return parseList(content, com.miverix.lulu.bean.Sociaty.class);
    }
}
