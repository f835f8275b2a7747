/*
 * Lets a page hand out an activity navigator and a fragment switcher.
 */
package com.obsadex.android.artemis.frame.view;

public interface Navigatable {
    Navigator nav();
    Switch swit();
}
