package com.miverix.lulu.ui.aty;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseActivity;

/**
 * The old version's main screen, which a notification or a pushed page opens: it hosts the
 * message list and shows the number of unread messages.
 */
public class MainActivity extends BaseActivity {

    private static MainActivity current;
    private static int unreadCount;

    private TextView unreadBadge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_main);
        unreadBadge = (TextView) findViewById(R.id.unread_msg_number);
        current = this;
        updateUnreadBadge(unreadCount);
    }

    @Override
    protected void onDestroy() {
        if (current == this) {
            current = null;
        }
        super.onDestroy();
    }

    /** Shows the count on the open main screen; none is shown at 0. */
    public static void updateUnreadBadge(int count) {
        unreadCount = count;
        if (current == null) {
            return;
        }
        current.unreadBadge.setText(String.valueOf(count));
        current.unreadBadge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    public boolean isAccountRemoved() {
        return isCurrentAccountRemoved;
    }
}
