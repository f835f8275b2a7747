/*
 * Public fields with no accessors; callers read and write them directly.
 */
package com.miverix.lulu.http.model;

public class HotWords extends BaseModel {

	private static final long serialVersionUID = 1L;
    public String worksname;

    public int project_type;

    public String addtime;

}
