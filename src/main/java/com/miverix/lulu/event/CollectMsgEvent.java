/*
 * Event carrying one MyCollectModel, fixed at construction because the class has no setter.
 */
package com.miverix.lulu.event;

import com.miverix.lulu.data.model.user.MyCollectModel;

public class CollectMsgEvent {

    private MyCollectModel model;

    public CollectMsgEvent(MyCollectModel model) {
        this.model = model;
    }

    public MyCollectModel getModel() {
        return model;
    }
}
