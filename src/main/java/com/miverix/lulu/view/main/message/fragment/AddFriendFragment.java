/*
 * Shows a nickname field whose Find action in the title bar opens SearchFriendFragment inside
 * TitleBarActivity and passes the trimmed text as ARGS_SEARCH_KEY.
 */
package com.miverix.lulu.view.main.message.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.InjectView;

import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.AbsThemeFragment;

/**
 * 添加好友的选择
 *
 *
 */
public class AddFriendFragment extends AbsThemeFragment{
    @InjectView(R.id.et_addfriend_nickname)
    protected EditText mEtInPut;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_friend;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        setTitle(R.string.add_friend);
        setRightTitle(getString(R.string.find), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because of the trim, input made only of spaces counts as empty, so the check
                // below skips it and no search screen opens.
                String nickName = mEtInPut.getText().toString().trim();
                if(!TextUtils.isEmpty(nickName)){
                    Bundle bundle=new BundleWidth().with("targetClass", SearchFriendFragment.class).with("ARGS_SEARCH_KEY",nickName).get();
                    JumpToActivity.jumpTo(getActivity(), TitleBarActivity.class, bundle);
                }

            }
        });
    }
}
