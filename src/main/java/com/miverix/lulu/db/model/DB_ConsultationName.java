/*
 * Maps one news category to the consultation_name table: an @Id key plus the category's name and
 * type, read back through getters only.
 */
package com.miverix.lulu.db.model;

import com.belvaro.lulu.net.utils.INoProguard;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

/**
 * A news category: its name and type.
 */
@Table(name = "consultation_name")
public class DB_ConsultationName implements INoProguard {

    @Id
    private long id;

    @Column(column = "name")
    private String name;

    /**
     * type is kept as a String column, not as a number.
     */
    @Column(column = "type")
    private String type;


    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
