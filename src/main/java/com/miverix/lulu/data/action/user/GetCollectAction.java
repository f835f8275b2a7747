/*
 * Holds the six parameters of a collection query and passes them in constructor order to
 * UserManager.getUserCollect on execute, returning that result.
 */
package com.miverix.lulu.data.action.user;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.user.UserManager;

import java.io.Serializable;

public class GetCollectAction implements Action {

    private long member_id;
    private String search_key;
    private String collect_type;
    /**
     * p and isMore are forwarded as given; this class does not interpret paging.
     */
    private int p;
    private boolean isMore;
    /**
     * This is an int, not a boolean, and it is forwarded unchanged as the last argument.
     */
    private int isSearch;

    public GetCollectAction(long member_id, String search_key,
                            String collect_type, int p, boolean isMore, int isSearch) {
        this.member_id = member_id;
        this.search_key = search_key;
        this.collect_type = collect_type;
        this.p = p;
        this.isMore = isMore;
        this.isSearch = isSearch;
    }

    public GetCollectAction() {

    }

    @Override
    public Serializable execute() throws Exception {

        return UserManager.getUserCollect(member_id, search_key, collect_type, p, isMore, isSearch);
    }
}
