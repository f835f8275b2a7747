/*
 * Event carrying another member's id as a String, set at construction and replaceable through its
 * setter.
 */
package com.miverix.lulu.event;

public class DeleteMemberEvent {

    private String otherId;

    public DeleteMemberEvent(String otherId) {
        this.otherId = otherId;
    }

    public String getOtherId() {
        return otherId;
    }

    public void setOtherId(String otherId) {
        this.otherId = otherId;
    }
}
