package com.prinetra.lib.event;

/**
 * Posted (sticky) when a guild's game list has been loaded again.
 */
public class ListRefreshEvent {
}
