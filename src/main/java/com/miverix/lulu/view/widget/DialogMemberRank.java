/*
 * Shows a dismissible dialog fragment that lists member ranks. It first fills the list from a JSON
 * copy saved in preferences, then requests fresh ranks and writes each successful response back to
 * that cache. The cached rows therefore appear at once, and a later successful reply replaces
 * them.
 */
package com.miverix.lulu.view.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.miverix.lulu.R;
import com.miverix.lulu.data.action.user.MemberRankListAction;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.user.MemberRank;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.base.AbsDialogFragment;
import com.miverix.lulu.view.widget.adapter.MemberRankAdapter;

import java.util.ArrayList;
import java.util.List;

import com.yl.lib.tools.PreferenceHelper;

public class DialogMemberRank extends AbsDialogFragment
{

	@InjectView(R.id.dialog_btn_close)
	protected ImageView mCloseBtn;

	@InjectView(R.id.listView)
	protected NoScrollListView listView;

	protected MemberRankAdapter memberRankAdapter;
	/**
	 * The same list object is given to the adapter, so it starts empty until the cache or the
	 * network provides rows.
	 */
	protected List<MemberRank> memberRanks = new ArrayList<>();
    /**
     * Used both as the preference name and as the key, in reading and in writing, so the cached
     * copy is found again on the next open.
     */
    private static final String CACHE_TEXT = "MemberRankListAction";

    @Override
	protected int getLayoutId()
	{
		return R.layout.dialog_level_introduce;
	}

	@Override
	protected void afterCreate(Bundle savedInstanceState)
	{
		super.afterCreate(savedInstanceState);
		// A tap outside the dialog closes it, in addition to the close button.
		getDialog().setCanceledOnTouchOutside(true);
		memberRankAdapter = new MemberRankAdapter(mContext, memberRanks);
		listView.setAdapter(memberRankAdapter);
		// An empty or missing cache skips the parse, so the first open shows no rows until the
		// request succeeds.
		String cacheText = PreferenceHelper.readString(mContext,CACHE_TEXT,CACHE_TEXT);
		if (!TextUtils.isEmpty(cacheText))
		{
			memberRankAdapter.reset(JSON.parseArray(cacheText, MemberRank.class));
		}
		// The request is sent on every open, even when cached rows are already shown, so the list
		// gets refreshed.
		getMemberRank();
		initView();
	}

    public void getMemberRank(){
        MemberRankListAction memberRankListAction = new MemberRankListAction();
        postAction(memberRankListAction, new RequestCallback<BaseListData<MemberRank>>() {
            @Override
            public void onSuccess(BaseListData<MemberRank> memberRankBaseListData) {
                // A null or unsuccessful response returns early, which leaves the cached rows on
                // screen and the stored copy unchanged.
                if (memberRankBaseListData == null || !memberRankBaseListData.isSuccess())
                    return;
                memberRankAdapter.reset(memberRankBaseListData.getList());
				// The cache is written only after a successful response, from the same list just
				// given to the adapter.
				PreferenceHelper.write(mContext, CACHE_TEXT, CACHE_TEXT, JSON.toJSONString(memberRankBaseListData.getList()));
            }

            @Override
            public void onFail(RequestCallback.ErrorType errorType) {
                // On failure the adapter is left alone, so any cached rows stay visible under the
                // error toast.
                ToastUtils.show(mContext, errorType.getMessage());
            }
        });
    }


    private void initView()
	{
		mCloseBtn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				dismiss();
			}
		});
	}
}
