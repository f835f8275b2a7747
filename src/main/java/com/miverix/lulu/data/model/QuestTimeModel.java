/*
 * Persists, per user, a question id and a question time under the user_id, question_id and
 * question_time columns named in DbColumn. It has plain getters and setters and a multi-line
 * toString.
 */
package com.miverix.lulu.data.model;

import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;
import com.miverix.lulu.data.model.base.DbColumn;

public class QuestTimeModel extends Model {

    @Column(name = DbColumn.USER_ID)
    long uid;

    @Column(name = DbColumn.QUESTION_ID)
    int questionId;

    @Column(name = DbColumn.QUESTION_TIME)
    long questionTime;

    public QuestTimeModel() {
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public long getQuestionTime() {
        return questionTime;
    }

    public void setQuestionTime(long questionTime) {
        this.questionTime = questionTime;
    }

    @Override
    public String toString() {
        // The text ends with a legend that labels codes 1, 2 and 3 with the names of DbColumn's
        // QUEST_CONTACTS_MEMBER, QUEST_SOCIETY_GROUP and QUEST_DISCUSS_GROUP, which hold those
        // same values.
        return "QuestTimeModel Info : " +
                "uid = " + getUid() + " \n" +
                "questionId = " + getQuestionId()+ "" + " \n" +
                "questionTime = " + getQuestionTime() + " \n" +
                " 1 = QUEST_CONTACTS_MEMBER|成员 " +
                " 2 = QUEST_SOCIETY_GROUP|公会群 " +
                " 3 = QUEST_DISCUSS_GROUP|讨论组";
    }
}
