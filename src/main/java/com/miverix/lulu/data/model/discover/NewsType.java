package com.miverix.lulu.data.model.discover;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;
import java.io.Serializable;

/**
 * One news type of GetTypeNameList; isChoose marks the tab picked on screen and is not
 * sent by the server.
 */
public class NewsType extends Model implements Serializable {

    @Column
    @JsonProperty("type")
    int type;

    @Column
    @JsonProperty("name")
    String name;

    boolean isChoose;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setIsChoose(boolean isChoose) {
        this.isChoose = isChoose;
    }
}
