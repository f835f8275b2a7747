package com.miverix.lulu.event;

/**
 * Posted by the circle detail screen after a praise or its withdrawal: type "0" withdrawn, "1"
 * praised; position is the row of the list the detail was opened from, and the flags tell which
 * list that was.
 */
public class DetailPraiseEvent {

    int position;

    String type;

    boolean isSociaty;

    boolean isUserCircle;

    boolean isUserDetail;

    public DetailPraiseEvent(int position, String type, boolean isSociaty, boolean isUserCircle, boolean isUserDetail) {
        this.position = position;
        this.type = type;
        this.isSociaty = isSociaty;
        this.isUserCircle = isUserCircle;
        this.isUserDetail = isUserDetail;
    }

    public int getPosition() {
        return position;
    }

    public String getType() {
        return type;
    }
}
