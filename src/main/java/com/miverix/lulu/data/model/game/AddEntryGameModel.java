/*
 * Holds one game entry: its id, icon, download link and display name. Jackson fills these from
 * JSON keys, and the Model base class stores them as table columns. Three more fields are neither
 * parsed nor stored: a grouping letter, a pinyin element and a selection flag. Callers fill those
 * after loading.
 */
package com.miverix.lulu.data.model.game;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;
import com.miverix.lulu.tools.pinyin.PinYin;

import java.io.Serializable;

public class AddEntryGameModel extends Model implements Serializable{
    /**
     * The JSON key "id" goes into entry_id, not game_id, which has its own key.
     */
    @Column
    @JsonProperty("id")
    String entry_id;
    @Column
    @JsonProperty("game_id")
    String game_id;
    @Column
    @JsonProperty("game_log")
    String game_log;
    @Column
    @JsonProperty("game_adown")
    String game_adown;
    @Column
    @JsonProperty("game_cname")
    String game_cname;
    private String letter;
    /**
     * Starts as a new empty element, so getPinyinElement returns non-null until setPinyinElement
     * is given null.
     */
    private PinYin.PinYinElement pinyinElement = new PinYin.PinYinElement();
    private boolean isSelect;

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setPinyinElement(PinYin.PinYinElement pinyinElement) {
        this.pinyinElement = pinyinElement;
    }

    public PinYin.PinYinElement getPinyinElement() {
        return pinyinElement;
    }

    public String getEntry_id() {
        return entry_id;
    }

    public void setEntry_id(String entry_id) {
        this.entry_id = entry_id;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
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
}
