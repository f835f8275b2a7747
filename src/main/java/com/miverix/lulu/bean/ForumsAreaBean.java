package com.miverix.lulu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A forum area: its name, its boards and whether the list shows it expanded.
 */
public class ForumsAreaBean implements Serializable {

    public String name;
    public boolean isExpand;
    public List<ForumsTypeBean> datelist;

}
