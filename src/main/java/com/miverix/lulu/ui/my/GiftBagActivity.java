/*
 * Gift-bag screen whose layout is passed to the base class constructor; onCreate builds the views,
 * then sets the title and back control. The two tabs are titled "已获得" and "已关注".
 */
package com.miverix.lulu.ui.my;

import android.os.Bundle;
import android.widget.ListView;

import com.miverix.lulu.R;
import com.miverix.lulu.adapters.GiftAdapter;
import com.miverix.lulu.ui.base.BaseEditActivity;
import com.miverix.lulu.widget.TabNavigateView;

public class GiftBagActivity extends BaseEditActivity {
    GiftAdapter attendGiftAdapter, haveGetGiftAdapter;
    private ListView lvLeft;
    private ListView lvRight;
    private TabNavigateView mView;

    public GiftBagActivity() {
        super(R.layout.activity_my_gift_bad);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setTitle("我的礼包");
        setBack("");
    }

    public void initView() {
        // The list pages are fetched and the tab titles set only when mView is non-null; otherwise
        // the screen stays as inflated.
        if (mView != null) {
            lvLeft = mView.getLeftPage();
            lvRight = mView.getRightPage();
            mView.setLeftTitle("已获得");
            mView.setRightTitle("已关注");
        }
    }

    /**
     * No background work is done here: this returns null and onLoaded is empty.
     */
    @Override
    public String onActionChanges(String... args) {
        return null;
    }
    @Override
    public void onLoaded(String... result) {
    }
}
