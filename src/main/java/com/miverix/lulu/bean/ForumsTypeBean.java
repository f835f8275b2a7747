package com.miverix.lulu.bean;

import java.io.Serializable;

/**
 * A forum board: its id, icon, name, counts of threads and posts, and the last post time.
 */
public class ForumsTypeBean implements Serializable {

    public int fid;
    public String icon;
    public String name;
    public String threads;
    public String posts;
    public String lasttime;

}
