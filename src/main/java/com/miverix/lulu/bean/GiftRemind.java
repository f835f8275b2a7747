/*
 * One reminder record: its own id, the gift, game and server it refers to, and the bak_ pair
 * beside the gift and server ids, each held through a plain getter and setter.
 */
package com.miverix.lulu.bean;

import java.io.Serializable;

/**
 * A gift the member asked to be reminded of, with the server it is for.
 */
public class GiftRemind implements Serializable {

    private int id;
    private int gift_id;
    /**
     * The game id is a String, unlike the int gift and server ids, so comparing it needs equals
     * rather than ==.
     */
    private String game_id;
    private int server_id;
    /**
     * Unset ints read as 0.
     */
    private int bak_gift_id;
    private int bak_server_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGift_id() {
        return gift_id;
    }

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public int getServer_id() {
        return server_id;
    }

    public void setServer_id(int server_id) {
        this.server_id = server_id;
    }

    public int getBak_gift_id() {
        return bak_gift_id;
    }

    public void setBak_gift_id(int bak_gift_id) {
        this.bak_gift_id = bak_gift_id;
    }

    public int getBak_server_id() {
        return bak_server_id;
    }

    public void setBak_server_id(int bak_server_id) {
        this.bak_server_id = bak_server_id;
    }

}
