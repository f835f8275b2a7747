package com.prinetra.im.imservice.event;

/**
 * A change of the IM groups, posted on the event bus.
 */
public class GroupEvent {

    public enum Event {
        GROUP_INFO_OK,
        GROUP_INFO_UPDATED,
        GROUP_MANAGER_UPDATE
    }

    private final Event event;

    public GroupEvent(Event event) {
        this.event = event;
    }

    public Event getEvent() {
        return event;
    }
}
