/*
 * Collects two member ids and four long time values, then on execute passes all six in constructor
 * order to UserManager.getMemberInfoByMemberId and returns its result.
 */
package com.miverix.lulu.data.action.user;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.user.UserManager;

import java.io.Serializable;

public class GetUserInfoAction implements Action {

    private long memberId;
    private long otherId;
    /**
     * The four time values must keep their order in both the constructor and the manager call,
     * because all are longs and a swap would still compile.
     */
    private long diamond_time;
    private long score_time;
    private long voucher_time;
    private long gift_time;

    public GetUserInfoAction(long memberId, long otherId,
                             long diamond_time, long score_time,
                             long voucher_time, long gift_time) {
        this.memberId = memberId;
        this.otherId = otherId;
        this.diamond_time = diamond_time;
        this.score_time = score_time;
        this.voucher_time = voucher_time;
        this.gift_time = gift_time;
    }

    /**
     * All six longs default to 0.
     */
    public GetUserInfoAction() {
    }

    @Override
    public Serializable execute() throws Exception {

        return UserManager.getMemberInfoByMemberId(memberId, otherId,
                diamond_time, score_time, voucher_time, gift_time);
    }
}
