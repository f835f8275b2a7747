/*
 * Hosts the guild tab: three GuildListFragment pages (popular, rich, new) in a ViewPager, with
 * three tab buttons kept in step with the current page. Each button stores its index as a String
 * tag, so a click parses it and moves the pager, and a page change marks the matching button
 * selected and the other two unselected. A plus icon in the title bar opens CreateGuildActivity.
 */
package com.miverix.lulu.ui.guild;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("SetJavaScriptEnabled")
public class GuildFragment extends BaseFragment implements View.OnClickListener {
    public GuildFragment() {
        super(R.layout.guild_fragment);
    }

    /**
     * Tab buttons in page order; the page-change code relies on there being exactly three.
     */
    private List<LinearLayout> mButtonGroup;
    private FragmentManager fm;
    public ViewPager pager;
    public FragmentPagerAdapter adapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.setTitle("公会");
        this.setRightImage(R.drawable.add, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CreateGuildActivity.class);
                startActivity(intent);
            }
        });
        mButtonGroup = new ArrayList<LinearLayout>(3);
        // The child manager keeps the page fragments nested inside this fragment rather than in
        // the activity.
        fm = getChildFragmentManager();
        // ViewPager与FragmentPagerAdapter绑定
        adapter = new TabPageIndicatorAdapter(fm);
        pager = (ViewPager) getView().findViewById(R.id.pager);
        pager.setAdapter(adapter);

        mButtonGroup.add((LinearLayout) getView().findViewById(R.id.btn_popular_guild));
        mButtonGroup.add((LinearLayout) getView().findViewById(R.id.btn_rich_guild));
        mButtonGroup.add((LinearLayout) getView().findViewById(R.id.btn_new_guild));

        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Selects the button for the new page and clears the next two, wrapping by the list
            // size: for position 1, button 1 is selected and buttons 2 and 0 (3 % 3) are cleared;
            // for position 2, buttons 0 and 1 are cleared.
            @Override
            public void onPageSelected(int position) {
                mButtonGroup.get(position).requestFocus();
                mButtonGroup.get(position++).setSelected(true);
                mButtonGroup.get(position++ % mButtonGroup.size()).setSelected(false);
                mButtonGroup.get(position++ % mButtonGroup.size()).setSelected(false);
            }
        });
        // Tags hold the index as a string, "0" to "2", which onClick parses back into a page
        // number.
        int index = 0;
        for (LinearLayout mBtn : mButtonGroup) {
            mBtn.setOnClickListener(this);
            mBtn.setTag(String.valueOf(index++));
        }
        // Page 0 is already current, so ViewPager fires no page-selected callback for it; its
        // button is selected directly.
        pager.setCurrentItem(0);
        mButtonGroup.get(0).setSelected(true);
    }

    /**
     * Tab titles; their count is the page count, and getPageTitle wraps any index into this range.
     */
    private static final String[] TITLE = new String[]{"人气公会", "富豪公会", "新锐公会"};

    @Override
    public void onClick(View view) {
        int index = Integer.parseInt(view.getTag().toString());
        pager.setCurrentItem(index);
    }

    public class TabPageIndicatorAdapter extends FragmentPagerAdapter {


        public TabPageIndicatorAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Every page is a GuildListFragment with type 3; action and subType differ per tab: 0
         * gives hotSociaty/1, 1 gives richSociaty/2, and any other position gives newSociaty/3.
         * FragmentPagerAdapter calls this only when no fragment for that position is already
         * attached.
         */
        @Override
        public Fragment getItem(int position) {

            if (position == 0) {
                GuildListFragment guildListFragment=new GuildListFragment();
                Bundle bundle=new Bundle();
                bundle.putString("action","hotSociaty");
                bundle.putInt("type",3);
                bundle.putInt("subType",1);
                guildListFragment.setArguments(bundle);
                return guildListFragment;
            } else if (position == 1) {
                GuildListFragment guildListFragment=new GuildListFragment();
                Bundle bundle=new Bundle();
                bundle.putString("action","richSociaty");
                bundle.putInt("type",3);
                bundle.putInt("subType",2);
                guildListFragment.setArguments(bundle);
                return guildListFragment;
            }
            else {
                GuildListFragment guildListFragment=new GuildListFragment();
                Bundle bundle=new Bundle();
                bundle.putString("action","newSociaty");
                bundle.putInt("type",3);
                bundle.putInt("subType",3);
                guildListFragment.setArguments(bundle);
                return guildListFragment;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLE[position % TITLE.length];
        }

        @Override
        public int getCount() {
            return TITLE.length;
        }
    }
}
