/*
 * Hosts a friends fragment and a groups fragment as pages 0 and 1 of a view pager. Two tab buttons
 * switch pages, and a back button finishes the activity. A single search button acts on the text
 * and the current page: empty text reloads both fragments, while any other text searches only the
 * page in view.
 */
package ly.windowview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

import ly.adapter.MyFragmentPagerAdapter;

import tools.Utils;

/**
 * Quick send as a screen (as SendChatWindow in the float window): friends and groups on two pages,
 * searched by name.
 */
public class SendChatActivity extends FragmentActivity {

    private ViewPager viewPager;
    /**
     * Kept in fields so the search handler can call these instances directly; the pager adapter is
     * given the same instances.
     */
    private FriendsFragment friendsFragment = new FriendsFragment();
    private GroupFragment groupFragment = new GroupFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Utils.getResourceId(this, "sendchat_view", "layout"));
        ArrayList<Fragment> pages = new ArrayList<Fragment>();
        // This order fixes the page indexes, friends 0 and groups 1, which the tab bindings and
        // the search branch rely on.
        pages.add(friendsFragment);
        pages.add(groupFragment);
        viewPager = (ViewPager) findViewById(Utils.getResourceId(this, "viewpager", null));
        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), pages));
        findViewById(Utils.getResourceId(this, "back", null)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        page("friends_btn", 0);
        page("groups_btn", 1);
        final EditText search = (EditText) findViewById(Utils.getResourceId(this, "win_search_edit", null));
        findViewById(Utils.getResourceId(this, "win_search", null)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = search.getText().toString();
                // Only null or zero-length text reloads; text of spaces counts as a name and is
                // searched.
                if (TextUtils.isEmpty(name)) {
                    friendsFragment.initData();
                    groupFragment.initData();
                } else if (viewPager.getCurrentItem() == 0) {
                    friendsFragment.searchFriends(name);
                } else {
                    groupFragment.searchGroup(name);
                }
            }
        });
    }

    /**
     * Binds the view with the given id name so that a click moves the pager to position; position
     * is final so the listener can capture it.
     */
    private void page(String tab, final int position) {
        findViewById(Utils.getResourceId(this, tab, null)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(position);
            }
        });
    }
}
