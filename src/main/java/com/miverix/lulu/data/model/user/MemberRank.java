package com.miverix.lulu.data.model.user;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;
import java.io.Serializable;

/**
 * One member level of MemberRankList: level name, the experience it needs, its icon and
 * the colour of its name (a Color.parseColor string such as "#FF8800").
 */
public class MemberRank extends Model implements Serializable {

    @Column
    @JsonProperty("level")
    String level;

    @Column
    @JsonProperty("exp")
    String exp;

    @Column
    @JsonProperty("img")
    String img;

    @Column
    @JsonProperty("color_code")
    String color_code;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getColor_code() {
        return color_code;
    }

    public void setColor_code(String color_code) {
        this.color_code = color_code;
    }
}
