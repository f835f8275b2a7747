package com.miverix.lulu.ui.event;

/**
 * A guild list changed: the guild lists load their first page again.
 */
public class GuildRefreshEvent {
}
