/*
 * Event pairing a UserCircleModel with an int position, both set by the constructor and
 * replaceable through setters. The model is held by reference, so any change a receiver makes to
 * it is seen by every other holder of that same object.
 */
package com.miverix.lulu.event;

import com.miverix.lulu.data.model.discover.UserCircleModel;

public class UserPraiseEvent {
    private UserCircleModel userCircleModel;

    private int position;

    public UserPraiseEvent(UserCircleModel userCircleModel, int position) {
        this.userCircleModel = userCircleModel;
        this.position = position;
    }

    public UserCircleModel getUserCircleModel() {
        return userCircleModel;
    }

    public void setUserCircleModel(UserCircleModel userCircleModel) {
        this.userCircleModel = userCircleModel;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
