/*
 * Creates a fragment that carries an integer type in its arguments under
 * ARGS_INTEGER_TYPE_DIAMOND. Once its view exists, it attaches a MyScoreAdapter over an empty list
 * to the injected ListView.
 */
package com.miverix.lulu.view.main.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.InjectView;

import com.obsadex.android.artemis.app.base.BaseFragment;
import com.miverix.lulu.R;
import com.miverix.lulu.view.main.mine.adapter.MyScoreAdapter;

import java.util.ArrayList;

/**
 * 已得钻石
 */
public class MyGetDiamondFragment extends BaseFragment {
    public static final String ARGS_INTEGER_TYPE_DIAMOND = "ARGS_INTEGER_TYPE_DIAMOND";
    @InjectView(R.id.frg_My_Diamond_Lv)
    protected ListView frg_My_Diamond_Lv;
    private MyScoreAdapter diamondAdapter;


    /**
     * Use this factory rather than the constructor, so the type is stored in the arguments Bundle.
     */
    public static MyGetDiamondFragment getInstance(int type) {
        MyGetDiamondFragment getDiamondFragment = new MyGetDiamondFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARGS_INTEGER_TYPE_DIAMOND, type);
        getDiamondFragment.setArguments(bundle);
        return getDiamondFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_diamond;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initView runs after the base class setup, which needs the ListView to be available.
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // The adapter starts with an empty list, so the ListView shows no rows until data is
        // supplied.
        diamondAdapter = new MyScoreAdapter(getActivity(), new ArrayList<>(), false);
        frg_My_Diamond_Lv.setAdapter(diamondAdapter);
    }
}
