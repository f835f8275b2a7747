package com.miverix.lulu.http.model;

/**
 * Public-field holder for one forum in the tree.
 */
public class ForumTreeBodyBean extends  BaseModel{
    public long threads;//论坛帖数
    public long posts;//论坛分类消息（参与人数）
    public String typename;//论坛分类
	public int  type;//论坛分类类型
	public String icon;//论坛分类图标
	public String lasttime;//论坛分类版本
	public int fid;//论坛分类id
	public String name;//论坛名字
}
