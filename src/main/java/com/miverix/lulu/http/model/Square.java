package com.miverix.lulu.http.model;

/**
 * A community found by the community search: its id, name, icon and thread count. A community
 * is a forum area, which it opens as.
 */
public class Square extends BaseModel {

    public int community_id;
    public String name;
    public String icon;
    public long threads;

    /** The forum area this community is, for ForumAreaActivity. */
    public ForumTreeBodyBean toArea() {
        ForumTreeBodyBean area = new ForumTreeBodyBean();
        area.fid = community_id;
        area.name = name;
        area.icon = icon;
        area.threads = threads;
        return area;
    }
}
