/*
 * Holds one game's detail record as plain String fields plus an int gift_type, each bound by
 * Jackson to a same-named JSON key and marked as a column for the Model base class. The same
 * object can therefore be read from a response and kept as a row. The getters and setters only
 * read and write the fields, with no conversion or defaults, so a key absent from the JSON leaves
 * its String null and gift_type at 0.
 */
package com.miverix.lulu.data.model.sociaty;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the default serial version is computed from
 * the class and changes whenever the fields change.
 */
public class GameDetailModel extends Model implements Serializable {

    @JsonProperty("game_active_link")
    @Column
    String game_active_link;

    @JsonProperty("game_adown")
    @Column
    String game_adown;

    @JsonProperty("game_cname")
    @Column
    String game_cname;

    @JsonProperty("game_explain")
    @Column
    String game_explain;

    @JsonProperty("game_id")
    @Column
    String game_id;

    @JsonProperty("game_log")
    @Column
    String game_log;

    @JsonProperty("game_size")
    @Column
    String game_size;

    @JsonProperty("game_type")
    @Column
    String game_type;

    /**
     * The Java name carries an extra leading m while the JSON key stays game_idown, so only the
     * annotation ties the two together; the accessors follow the field name, not the key.
     */
    @JsonProperty("game_idown")
    @Column
    String mgame_idown;
    /**
     * The only numeric field here; a missing gift_type key leaves it at 0, which cannot be told
     * apart from a sent 0.
     */
    @JsonProperty("gift_type")
    @Column
    int gift_type;

    @JsonProperty("type_name")
    @Column
    String type_name;

    public int getGift_type() {
        return gift_type;
    }

    public void setGift_type(int gift_type) {
        this.gift_type = gift_type;
    }

    public String getGame_active_link() {
        return game_active_link;
    }

    public void setGame_active_link(String game_active_link) {
        this.game_active_link = game_active_link;
    }

    public String getGame_adown() {
        return game_adown;
    }

    public void setGame_adown(String game_adown) {
        this.game_adown = game_adown;
    }

    public String getGame_cname() {
        return game_cname;
    }

    public void setGame_cname(String game_cname) {
        this.game_cname = game_cname;
    }

    public String getGame_explain() {
        return game_explain;
    }

    public void setGame_explain(String game_explain) {
        this.game_explain = game_explain;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getGame_log() {
        return game_log;
    }

    public void setGame_log(String game_log) {
        this.game_log = game_log;
    }

    public String getGame_size() {
        return game_size;
    }

    public void setGame_size(String game_size) {
        this.game_size = game_size;
    }

    public String getGame_type() {
        return game_type;
    }

    public void setGame_type(String game_type) {
        this.game_type = game_type;
    }

    public String getMgame_idown() {
        return mgame_idown;
    }

    public void setMgame_idown(String mgame_idown) {
        this.mgame_idown = mgame_idown;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

}
