/*
 * Holds a post's detail as two lists, one of SociatyCircleModel entries and one of
 * CircleCommentModel entries. Jackson maps the JSON keys "CircleManage" and "CircleCommmet" onto
 * the two fields through @JsonProperty. The class extends Model, is Serializable, and exposes both
 * lists through plain getters and setters.
 */
package com.miverix.lulu.data.action.sociaty;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.miverix.lulu.data.model.sociaty.CircleCommentModel;
import com.miverix.lulu.data.model.sociaty.SociatyCircleModel;

import java.io.Serializable;
import java.util.List;

public class CircleDetailModel extends Model implements Serializable{

    @JsonProperty("CircleManage")
    private List<SociatyCircleModel> CircleManage;

    /**
     * The annotation fixes the key exactly as written, so incoming JSON must use this spelling. If
     * the key is absent, the field stays null.
     */
    @JsonProperty("CircleCommmet")
    private List<CircleCommentModel> CircleCommmet;

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes show up in this
     * model.
     */
    public List<SociatyCircleModel> getCircleManage() {
        return CircleManage;
    }

    public void setCircleManage(List<SociatyCircleModel> circleManage) {
        CircleManage = circleManage;
    }

    public List<CircleCommentModel> getCircleCommmet() {
        return CircleCommmet;
    }

    public void setCircleCommmet(List<CircleCommentModel> circleCommmet) {
        CircleCommmet = circleCommmet;
    }

    


}
