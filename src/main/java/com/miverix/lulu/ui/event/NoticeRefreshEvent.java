package com.miverix.lulu.ui.event;

/**
 * A guild notice changed: the notice list loads its first page again.
 */
public class NoticeRefreshEvent {
}
