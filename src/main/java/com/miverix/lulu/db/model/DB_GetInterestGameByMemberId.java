/*
 * Maps the getInterestGameByMemberId table through xUtils with only the Id annotated; game_log,
 * game_cname and game_image carry no @Column annotation. Each accessor simply reads or writes one
 * field. setId assigns Id directly because its parameter id differs in case.
 */
package com.miverix.lulu.db.model;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

@Table(name = "getInterestGameByMemberId")
public class DB_GetInterestGameByMemberId extends Bean {

    @Id
    private long Id;

    private String game_log;

    private String game_cname;

    private String game_image;

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public String getGame_log() {
        return game_log;
    }

    public void setGame_log(String game_log) {
        this.game_log = game_log;
    }

    public String getGame_cname() {
        return game_cname;
    }

    public void setGame_cname(String game_cname) {
        this.game_cname = game_cname;
    }

    public String getGame_image() {
        return game_image;
    }

    public void setGame_image(String game_image) {
        this.game_image = game_image;
    }
}
