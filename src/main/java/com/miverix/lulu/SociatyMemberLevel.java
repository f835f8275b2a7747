package com.miverix.lulu;

/**
 * A member's role in a guild; the server gets its ordinal.
 */
public enum SociatyMemberLevel {
    MEMBER, MANAGER, PRESIDENT
}
