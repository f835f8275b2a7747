/*
 * Event carrying a SociatyCircleModel, set at construction and replaceable through setModel. The
 * model is held by reference, not copied.
 */
package com.miverix.lulu.event;

import com.miverix.lulu.data.model.sociaty.SociatyCircleModel;

public class CommonEvent {

    private SociatyCircleModel model;

    public CommonEvent(SociatyCircleModel model) {
        this.model = model;
    }

    public SociatyCircleModel getModel() {
        return model;
    }

    public void setModel(SociatyCircleModel model) {
        this.model = model;
    }
}
