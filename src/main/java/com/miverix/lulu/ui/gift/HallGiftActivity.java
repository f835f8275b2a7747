/*
 * Hosts a two-page ViewPager with HotPublishFragment on page 0 and GiftGetedFragment on page 1,
 * two text tabs above it, and a search icon that opens SearchActivity. A tab click reads the tab's
 * integer tag and moves the pager to that page. The pager's page-selected callback then marks the
 * matching tab selected and the other one not, so the highlight follows both clicks and swipes.
 * The mGroup array links these two paths and must hold the tabs in page order.
 */
package com.miverix.lulu.ui.gift;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.search.SearchActivity;

public class HallGiftActivity extends BaseActivity implements View.OnClickListener {

    private ViewPager mViewPager;
    private TextView tvHotPublish;
    private TextView tvMyGifts;
    private ImageView imgSearchGift;
    /**
     * Tabs indexed by page number; initView fills this array after it attaches the page listener.
     */
    private TextView[] mGroup = new TextView[2];

    public HallGiftActivity() {
        super(R.layout.activity_hall_gift);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack("");
        setTitle("礼包大厅");
        initView();
    }

    private void initView() {
        mViewPager = (ViewPager) findViewById(R.id.pager);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Both indexes use postfix increments. For page 0 this selects mGroup[0] and then
                // clears mGroup[1 % 2]. For page 1 it selects mGroup[1] and then clears mGroup[2 %
                // 2], which is mGroup[0].
                mGroup[position++].setSelected(true);
                mGroup[position++ % mGroup.length].setSelected(false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mViewPager.setAdapter(new TabAdapter(getSupportFragmentManager()));
        tvHotPublish = (TextView) findViewById(R.id.hall_gift_publish);
        tvMyGifts = (TextView) findViewById(R.id.hall_gift_my_gifts);
        imgSearchGift = (ImageView) findViewById(R.id.iv_search_icon);
        tvHotPublish.setOnClickListener(this);
        tvMyGifts.setOnClickListener(this);
        // Each tag holds the tab's page index, which onClick parses back into an int.
        tvHotPublish.setTag(0);
        tvMyGifts.setTag(1);
        // The first page shows at start, so its tab begins highlighted.
        tvHotPublish.setSelected(true);
        mGroup[0] = tvHotPublish;
        mGroup[1] = tvMyGifts;
        imgSearchGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(HallGiftActivity.this, SearchActivity.class);
                HallGiftActivity.this.startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View view) {
        mViewPager.setCurrentItem(Integer.parseInt(view.getTag().toString()));
    }

    public static class TabAdapter extends FragmentPagerAdapter {
        public TabAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int i) {
            // The fragment stays null for any index other than 0 or 1; getCount returns 2, so the
            // pager asks only for those two.
            Fragment fragment = null;
            switch (i) {
                case 0:
                    fragment = new HotPublishFragment();
                    break;
                case 1:
                    fragment = new GiftGetedFragment();
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

}
