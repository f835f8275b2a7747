/*
 * Packs a member id and an int soft_id into an Action whose execute forwards both, in that order,
 * to UserManager.addSoftDownloads and returns its result.
 */
package com.miverix.lulu.data.action.user;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.user.UserManager;

import java.io.Serializable;

public class AddSoftDownloadsAction implements Action {
    private long member_id;
    private int soft_id;

    public AddSoftDownloadsAction(long member_id, int soft_id) {
        this.member_id = member_id;
        this.soft_id = soft_id;
    }

    /**
     * Fields stay 0 here, and execute sends them without checks.
     */
    public AddSoftDownloadsAction() {

    }

    @Override
    public Serializable execute() throws Exception {
        return UserManager.addSoftDownloads(member_id, soft_id);
    }
}
