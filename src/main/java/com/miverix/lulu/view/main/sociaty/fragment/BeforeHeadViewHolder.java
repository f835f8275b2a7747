/*
 * Wraps a header view holding a search entry and a list. The constructor injects mHotLl and
 * mListView from the given view and keeps the context used for navigation. Tapping the search
 * entry opens SearchSociatyFrg. Tapping the right text opens CreateSocietyFrg unless VistorJump
 * returns true. That second path casts the context to ArtemisActivity, so the context must be one.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.obsadex.android.artemis.frame.view.ArtemisActivity;
import com.miverix.lulu.R;
import com.miverix.lulu.tools.JumpToActivity;

/**
 * 视图由 ButterKnife 注入
 */
public class BeforeHeadViewHolder
{

    @InjectView(R.id.search_Content_Ll)
    LinearLayout mHotLl;//搜索内容View

    @InjectView(R.id.danmaView)
    ListView mListView;

    private Context mContext;

    public BeforeHeadViewHolder(Context context, View view)
    {
        ButterKnife.inject(this, view);
        mContext = context;
    }

    @OnClick(R.id.et_recent_search)
    public void onClick(View view)
    {
        // Only et_recent_search is bound to this handler, so the default branch is never reached
        // through the binding.
        switch (view.getId()) {
            case R.id.et_recent_search:
                //搜索
                JumpToActivity.jumpTo(mContext, SearchSociatyFrg.class);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.right_tv_text)
    public void mTvRightClick(View view)
    {
        // A true result from VistorJump blocks the create screen; only false lets the jump happen.
        if (!(JumpToActivity.VistorJump(mContext))) {
            JumpToActivity.jumpToTitle((ArtemisActivity) mContext, CreateSocietyFrg.class);
        }
    }

}
