/*
 * Describes the sociaty.getSociatyGiftStatus POST call; given a guild and a member, it returns its
 * data as a list of GuildApplyGift entries rather than Gift objects.
 */
package com.miverix.lulu.ocs_volley.luluRequst.sociaty;

import com.miverix.lulu.entities.GuildApplyGift;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalRequest;
import com.miverix.lulu.ocs_volley.luluRequst.UniversalResponse;
import com.miverix.lulu.ocs_volley.queue.PostToJsonQueue;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.util.GlobalData;

import java.util.List;

/**
 * 获取公会可领取礼包的游戏列表
 */
public class GetSociatyGiftStatusRequest extends PostToJsonQueue<GetSociatyGiftStatusRequest.GetSociatyGiftStatusReq, GetSociatyGiftStatusRequest.GetSociatyGiftStatusRes> {

    public GetSociatyGiftStatusRequest() {
        super("sociaty.getSociatyGiftStatus", NetHelper.RequestType.POST);
    }

    public static class GetSociatyGiftStatusReq extends UniversalRequest {
        /**
         * Filled from GlobalData when the object is constructed; sociaty_id has no default and is
         * null until set.
         */
        public String member_id = GlobalData.getInstance().getMemberId();
        public String sociaty_id;
    }

    public static class GetSociatyGiftStatusRes extends UniversalResponse {
        /**
         * The element type here differs from the Gift lists used by the other gift calls, so
         * parsing code must expect GuildApplyGift.
         */
        public List<GuildApplyGift> data;
    }
}
