/*
 * Builds a two-page panel inside the floating window, with a friends page and a groups page shown
 * in a ViewPager. Each page is inflated from a layout and driven by its own FriendsWindow or
 * GroupWindow. Two tab labels and two underline views mark the current page, and tapping a label
 * or swiping recolours the labels and swaps which underline shows. The search button sends the
 * typed text to whichever page is current, and clearing the search field reloads both pages.
 * onCreat must run first, since it sets every view and controller that the listeners use.
 */
package ly.windowview;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import ly.base.BaseWindow;
import ly.floatwindow.FloatView;
import ly.floatwindow.R;

import tools.Utils;

public class SendChatWindow extends BaseWindow {
    private TextView friendsbtn, groupsBtn;//显示好友列表，群组列表得TextView
    /**
     * Underlines under the two tabs. Exactly one is VISIBLE at a time; the other is INVISIBLE, so
     * it keeps its layout space.
     */
    private View friendsLine, groupLine;
    private ViewPager viewPager;
    /**
     * Backing list for the pager adapter. Index 0 is the friends page and index 1 the groups page,
     * and the tab clicks, the page listener and the search branch all rely on that order.
     */
    private ArrayList<View> viewArrayList = new ArrayList<>();
    private View friendsView, groupsView;
    private TextView win_search;
    private EditText win_search_edit;
    /**
     * Controllers for the two pages, used by search and by the reset when the field is cleared.
     */
    private FriendsWindow friendsWindow;
    private GroupWindow groupWindow;

    public SendChatWindow(FloatView context, View view) {
        super(context, view);
    }

    public void onCreat() {

        friendsLine = view.findViewById(R.id.win_friends);
        groupLine = view.findViewById(R.id.win_groups);
        viewPager = (ViewPager) view.findViewById(Utils.getResourceId(context, "viewpager", null));
        friendsbtn = (TextView) view.findViewById(Utils.getResourceId(context, "friends_btn", null));
        groupsBtn = (TextView) view.findViewById(Utils.getResourceId(context, "groups_btn", null));
        win_search = (TextView) view.findViewById(Utils.getResourceId(context, "win_search", null));
        win_search_edit = (EditText) view.findViewById(Utils.getResourceId(context, "win_search_edit", null));

        // Pages are inflated without a parent because the adapter attaches them to the pager in
        // instantiateItem.
        friendsView = LayoutInflater.from(context).inflate(Utils.getResourceId(context, "friend_view", "layout"), null);
        groupsView = LayoutInflater.from(context).inflate(Utils.getResourceId(context, "group_view", "layout"), null);
        friendsWindow = new FriendsWindow(context, friendsView);
        groupWindow = new GroupWindow(context, groupsView);

        // Each controller is set up on its page before the page is handed to the pager.
        friendsWindow.onCreat();
        groupWindow.onCreat();

        // Adding friendsView first makes it page 0, which matches the tab styling set just below.
        viewArrayList.add(friendsView);
        viewArrayList.add(groupsView);

        // The initial styling marks the friends tab as selected, in line with the pager starting
        // on item 0.
        friendsbtn.setTextColor(context.getResources().getColor(R.color.text_blue));
        groupsBtn.setTextColor(context.getResources().getColor(R.color.gray));
        friendsLine.setVisibility(view.VISIBLE);
        groupLine.setVisibility(view.INVISIBLE);

        initListener();

        // Adapter over the fixed two-view list. instantiateItem attaches the stored view and
        // returns that same view as the page key, so isViewFromObject is a plain identity test.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return viewArrayList.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                ((ViewPager) container).removeView(viewArrayList.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ((ViewPager) container).addView(viewArrayList.get(position));
                return viewArrayList.get(position);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(Object object) {
                return super.getItemPosition(object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return "";
            }
        });

        // Keeps the tab styling in step with swipes. Any position other than 0 is treated as the
        // groups page.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    friendsbtn.setTextColor(context.getResources().getColor(R.color.text_blue));
                    groupsBtn.setTextColor(context.getResources().getColor(R.color.gray));
                    friendsLine.setVisibility(view.VISIBLE);
                    groupLine.setVisibility(view.INVISIBLE);
                } else {
                    friendsbtn.setTextColor(context.getResources().getColor(R.color.gray));
                    groupsBtn.setTextColor(context.getResources().getColor(R.color.text_blue));
                    groupLine.setVisibility(view.VISIBLE);
                    friendsLine.setVisibility(view.INVISIBLE);
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }
    private void initListener() {
        // A tap moves the pager and also restyles the tabs directly. When the page actually
        // changes, setCurrentItem also fires onPageSelected, which applies the same styling again.
        friendsbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
                friendsbtn.setTextColor(context.getResources().getColor(R.color.text_blue));
                groupsBtn.setTextColor(context.getResources().getColor(R.color.gray));
                friendsLine.setVisibility(view.VISIBLE);
                groupLine.setVisibility(view.INVISIBLE);
            }
        });

        groupsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
                friendsbtn.setTextColor(context.getResources().getColor(R.color.gray));
                groupsBtn.setTextColor(context.getResources().getColor(R.color.text_blue));
                groupLine.setVisibility(view.VISIBLE);
                friendsLine.setVisibility(view.INVISIBLE);
            }
        });

        // Search goes to the page that is currently shown. For example, on the groups page with
        // "abc" typed, it calls groupWindow.searchGroup("abc").
        win_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = win_search_edit.getText().toString();
                // Only the exact empty string is rejected with a toast; text made only of spaces
                // is still searched.
                if(name.equals("")){
                    Toast.makeText(context, "不能为空", Toast.LENGTH_SHORT).show();
                }else{
                    if(viewPager.getCurrentItem() == 0){
                        friendsWindow.searchFriends(name);
                    }else {
                        groupWindow.searchGroup(name);
                    }
                }
			}
		});

        // When the field becomes empty, for example after deleting the last character of a search,
        // both lists reload their full data without a tap on search.
        win_search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("")) {
                    friendsWindow.initData();
                    groupWindow.initData();
                }
            }
        });
    }
}
