/*
 * Builds a horizontally paged emoji panel from Emoparser's drawable list, where each page is a
 * 7-column GridView of up to 27 emoji cells followed by one delete cell. setAdapter must be called
 * to build anything; it replaces earlier content with a new ViewPager over pages created up front.
 * Taps go to the one listener set with setOnEmoGridViewItemClick, together with the page number.
 */
package com.miverix.lulu.view.widget.emo;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.miverix.lulu.view.widget.emo.helper.Emoparser;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情面板：每页 27 个表情加一个删除键，左右翻页。点击表情回调它在 Emoparser.getResIdList() 中的
 * 下标，点击删除键回调 min((页号 + 1) * 27, 表情总数)；第二个参数为页号。
 */
public class EmoGridView extends LinearLayout {

    /**
     * Emoji cells per page before the delete cell: 27 plus 1 makes 28 cells, four full rows of 7.
     */
    private static final int PAGE_SIZE = 27;
    private static final int COLUMNS = 7;

    /**
     * May be null, in which case taps are ignored.
     */
    private OnEmoGridViewItemClick onEmoGridViewItemClick;

    public EmoGridView(Context context) {
        super(context);
    }

    public EmoGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnEmoGridViewItemClick(OnEmoGridViewItemClick listener) {
        this.onEmoGridViewItemClick = listener;
    }

    /**
     * 按表情数生成各页
     */
    public void setAdapter() {
        removeAllViews();
        final int[] resIds = Emoparser.getInstance(getContext()).getResIdList();
        // Ceiling division: 27 emojis give 1 page, and 28 would give 2.
        int pages = (resIds.length + PAGE_SIZE - 1) / PAGE_SIZE;
        final List<View> views = new ArrayList<>();
        for (int p = 0; p < pages; p++) {
            views.add(createPage(resIds, p));
        }
        ViewPager pager = new ViewPager(getContext());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Page views are made once and kept in the list; the adapter only adds them to and
                // removes them from the container.
                container.addView(views.get(position));
                return views.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private View createPage(final int[] resIds, final int page) {
        final int start = page * PAGE_SIZE;
        // The last page may be short: with 30 emojis, page 1 starts at 27 and holds 3.
        final int count = Math.min(PAGE_SIZE, resIds.length - start);
        GridView grid = new GridView(getContext());
        grid.setNumColumns(COLUMNS);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // One extra cell at the end for the delete key.
                return count + 1;
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView iv = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
                // Cells are 32 dp tall, converted to pixels.
                int size = (int) (getResources().getDisplayMetrics().density * 32);
                iv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
                // The cell after the emojis shows the platform's delete icon.
                iv.setImageResource(position < count ? resIds[start + position] : android.R.drawable.ic_input_delete);
                return iv;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onEmoGridViewItemClick == null) {
                    return;
                }
                // For delete, with 27 emojis on page 0 this gives min(27, 27) = 27, one past the
                // last emoji index; on a short last page it is the emoji total.
                int index = position < count ? start + position : Math.min((page + 1) * PAGE_SIZE, resIds.length);
                onEmoGridViewItemClick.onItemClick(index, page);
            }
        });
        return grid;
    }
}
