/*
 * Wraps one call to TaskManager.memberMessageMission as an Action, so the framework can run it
 * through execute and receive its Serializable result.
 */
package com.miverix.lulu.data.action.task;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.task.TaskManager;

import java.io.Serializable;

public class SendMsgTaskAction implements Action {
    /**
     * Stays 0 when the no-argument constructor is used, and execute then passes that 0 on.
     */
    private long memberId;

    public SendMsgTaskAction() {
    }

    public SendMsgTaskAction(long memberId) {
        this.memberId = memberId;
    }

    @Override
    public Serializable execute() throws Exception {

        return TaskManager.memberMessageMission(memberId);
    }
}
