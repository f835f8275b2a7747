/*
 * Plain data holder for one floating ball: its round avatar view, the session key and avatar URL
 * it stands for, its root view, and its x and y position on screen.
 */
package ly.model;

import android.view.View;

import widget.CircleImageView;

//悬浮球的model
public class HeadBall {

    private CircleImageView imagehead;
    private String userSessionKey;
    private String headUrl;
    private View head;
    /**
     * Both coordinates are stored as floats; setY takes a float, while setX takes an int that is
     * widened on assignment.
     */
    private float x,y;

    public CircleImageView getImagehead() {
        return imagehead;
    }

    public void setImagehead(CircleImageView imagehead) {
        this.imagehead = imagehead;
    }

    public String getUserSessionKey() {
        return userSessionKey;
    }

    public void setUserSessionKey(String userSessionKey) {
        this.userSessionKey = userSessionKey;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public View getHead() {
        return head;
    }

    public void setHead(View head) {
        this.head = head;
    }

    public float getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
