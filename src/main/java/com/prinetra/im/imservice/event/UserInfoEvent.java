package com.prinetra.im.imservice.event;

/**
 * The IM contacts' state: loaded or updated.
 */
public enum UserInfoEvent {
    USER_INFO_OK,
    USER_INFO_UPDATE
}
