/*
 * Holds the fields sent when creating a sociaty: member id, name, notice, verify text and the
 * chosen games. The games arrive as a list and are stored twice, once as that list and once as a
 * comma-joined id string built in setSociaty_game.
 */
package com.miverix.lulu.http.model;

import com.prinetra.lib.data.model.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CreateSociatyBean extends BaseEntity implements Serializable {


    private int member_id;

    private String sociaty_name;

    private String sociaty_game;

    private String sociaty_notice;

    private String sociaty_verify;

    private ArrayList<InternalGameBean> sociaty_gameList;

    public ArrayList<InternalGameBean> getSociaty_gameList() {
        return sociaty_gameList;
    }

    public int getMember_id() {
        return member_id;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public void setSociaty_name(String sociaty_name) {
        this.sociaty_name = sociaty_name;
    }

    public String getSociaty_name() {
        return sociaty_name;
    }

    /**
     * Joins each game's getId() with commas, so ids 3 and 7 give "3,7", and keeps the same list
     * reference. A null or empty list leaves both fields unchanged, so earlier values survive.
     * Later edits to the list don't update the string.
     */
    public void setSociaty_game(ArrayList<InternalGameBean> sociaty_game) {

        if (sociaty_game != null && !sociaty_game.isEmpty()) {

            List<Integer> list = new ArrayList<Integer>();

            for (InternalGameBean model : sociaty_game) {
                list.add(model.getId());
            }

            this.sociaty_game = StringUtils.join(list, ",");

            this.sociaty_gameList = sociaty_game;
        }

    }

    public String getSociaty_game() {
        return sociaty_game;
    }

    public String getSociaty_notice() {
        return sociaty_notice;
    }

    public void setSociaty_notice(String sociaty_notice) {
        this.sociaty_notice = sociaty_notice;
    }

    public String getSociaty_verify() {
        return sociaty_verify;
    }

    public void setSociaty_verify(String sociaty_verify) {
        this.sociaty_verify = sociaty_verify;
    }

}
