package com.miverix.lulu.entities.adapter;

/**
 * One row of the "my" page's list; the row shows the member the adapter holds.
 */
public class My {
}
