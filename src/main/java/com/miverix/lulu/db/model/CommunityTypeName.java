/*
 * Plain holder for a community type's name and type strings, with no table mapping.
 */
package com.miverix.lulu.db.model;

public class CommunityTypeName extends Bean {
    public String name;// 类型名字
    public String type;
}
