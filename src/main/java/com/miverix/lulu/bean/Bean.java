package com.miverix.lulu.bean;

import com.belvaro.lulu.net.utils.INoProguard;

/**
 * Base of the server models: the record's id, and the view type a mixed list shows it with
 * (0 unless a model says otherwise).
 */
public class Bean implements INoProguard {

    protected int id;

    public int getId() {
        return id;
    }

    public int getViewType() {
        return 0;
    }
}
