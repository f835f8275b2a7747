/*
 * Shows the guild list a user sees before joining a guild, with a header that holds hot search
 * words and a list that scrolls by itself. Three loaders fill the header words, the header list
 * and the guild list from local data. A remote request replaces the header list's data. The header
 * list scrolls through a Handler message loop. That loop is started by runDm and stopped by
 * removeDm. Resume, screen-on and new data start it; pause and screen-off stop it. Tapping a guild
 * row opens SociatyAfterFragment for that guild's id.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;

import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.loader.BasicListLoader;
import com.obsadex.android.artemis.frame.loader.IUpdateListener;
import com.obsadex.android.artemis.frame.loader.util.ProviderCriteria;
import com.yl.lib.tools.Logger;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.action.sociaty.SocietySocifonAction;
import com.miverix.lulu.data.criteria.ProviderCriteriaFactory;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.sociaty.DanmaKuModel;
import com.miverix.lulu.data.model.sociaty.HotWordModel;
import com.miverix.lulu.data.model.sociaty.SociatyBeforeModel;
import com.miverix.lulu.data.model.sociaty.SocietyModel;
import com.miverix.lulu.event.SociatyEvent;
import com.miverix.lulu.tools.GameUtils;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.AbsThemeFragment;
import com.miverix.lulu.view.main.sociaty.SociatyAfterFragment;
import com.miverix.lulu.view.main.sociaty.adapter.NewJoinAdapter;
import com.miverix.lulu.view.main.sociaty.adapter.SociatyListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * * @Description: 公会列表Fragment_加入公会之前
 */
public class SociatyBeforeFragment extends AbsThemeFragment {

    private Logger logger = Logger.getLogger(SociatyBeforeFragment.class);

    @InjectView(R.id.guild_list_view)
    protected ListView mListView;

    private SociatyListAdapter mAdapter;

    private NewJoinAdapter mJoinAdapter;

    private List<SocietyModel> societyModelList = new ArrayList<SocietyModel>();

    private List<DanmaKuModel> danmaKuModels = new ArrayList<DanmaKuModel>();

    private GameUtils mUtils;

    private View headView;

    private BeforeHeadViewHolder mViewHolder;

    /**
     * Created in checkRunDm. Until then runDm and removeDm do nothing.
     */
    private Handler mHandler;

    /**
     * Message code for the scroll loop. Each handled message posts the next one.
     */
    private final int DM_HANDLER = 9999;

    private LockScreenReceiver mReceiverLockScreen;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_society;
    }

    @Override
    protected void afterCreate(Bundle state) {
        super.afterCreate(state);
        // initView must run before initData, because initData sets the adapter on the header's
        // list, and mViewHolder is created in initView.
        initView();
        initData();
        initSocietyData();
        getSocietyOrderRemote(true);
        // The Handler is created last, so runDm calls made before this point do not start
        // scrolling.
        checkRunDm();
    }

    private void runDm() {
        //若数据集合不为空,开启弹幕
        if (danmaKuModels.size() > 0 && mHandler != null) {
            // Clears any pending message first so that only one chain of messages runs. Two chains
            // would each scroll 1 px every 30 ms, doubling the speed.
            removeDm();
            Message msg = mHandler.obtainMessage(DM_HANDLER);
            msg.sendToTarget();
        }
    }


    private void removeDm() {
        if (mHandler != null) {
            mHandler.removeMessages(DM_HANDLER);
        }
    }

    @SuppressLint("HandlerLeak")
    public void checkRunDm() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case DM_HANDLER:
                        DmStart();
                        // Scrolls 1 px, then reschedules in 30 ms, which is about 33 px per
                        // second. The loop ends only when removeDm drops the pending message.
                        mHandler.sendEmptyMessageDelayed(DM_HANDLER, 30);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Scrolls the header's list, not the guild list, by one pixel with zero duration.
     */
    public void DmStart() {
        mViewHolder.mListView.smoothScrollBy(1, 0);
    }

    private void initView() {
        mUtils = new GameUtils(mContext);
        mListView.setOnItemClickListener(itemClickListener);
        headView = View.inflate(mContext, R.layout.view_join_before, null);
        mViewHolder = new BeforeHeadViewHolder(mContext, headView);
        // The header takes adapter position 0 of mListView, so the click listener shifts every
        // position by one.
        mListView.addHeaderView(headView);
        mReceiverLockScreen = new LockScreenReceiver();
        //注册锁屏广播接收者
        IntentFilter filter_lockScreen = new IntentFilter();
        filter_lockScreen.addAction(Intent.ACTION_SCREEN_OFF);
        filter_lockScreen.addAction(Intent.ACTION_SCREEN_ON);
        // Registered on the host activity. onDestroy unregisters it from that same activity.
        getActivity().registerReceiver(mReceiverLockScreen, filter_lockScreen);
    }

    /**
     * 用于监听加入，退出公会的情况,重新刷新界面
     */
    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);
        if (object instanceof SociatyEvent) {
            // Refreshes without the loading dialog, because isShow is false.
            getSocietyOrderRemote(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(mReceiverLockScreen);
    }

    private void initData() {
        societyModelList = new ArrayList<SocietyModel>();
        mAdapter = new SociatyListAdapter(mContext, societyModelList);
        mListView.setAdapter(mAdapter);
        mJoinAdapter = new NewJoinAdapter(mContext, danmaKuModels);
        mViewHolder.mListView.setAdapter(mJoinAdapter);
    }

    private void initSocietyData() {
        Class<HotWordModel> c = HotWordModel.class;
        ProviderCriteria pc = ProviderCriteriaFactory.createAllCriteria();
        BasicListLoader<HotWordModel> hotkeyBasicListLoader = new BasicListLoader<HotWordModel>(c, new IUpdateListener<List<HotWordModel>>() {
            @Override
            public void onUpdate(List<HotWordModel> members) {
                if (members != null) {
                    mUtils.initSearchKeywordsView(mViewHolder.mHotLl, members);
                }
            }
        }, pc);
        getLoaderManager().restartLoader(genLoaderId(), null, hotkeyBasicListLoader);
        // Each loader gets its own id from genLoaderId. All three use the same all-rows criteria.
        BasicListLoader<DanmaKuModel> danmaKuModelBasicListLoader = new BasicListLoader<DanmaKuModel>(DanmaKuModel.class, new IUpdateListener<List<DanmaKuModel>>() {
            @Override
            public void onUpdate(List<DanmaKuModel> danmaKuModels) {
                // This parameter shadows the field of the same name. Only the adapter is reset
                // here, and runDm still checks the field's size.
                if (danmaKuModels != null && danmaKuModels.size() != 0) {
                    mJoinAdapter.reset(danmaKuModels);
                    runDm();
                }
            }
        }, pc);
        getLoaderManager().restartLoader(genLoaderId(), null, danmaKuModelBasicListLoader);

        BasicListLoader<SocietyModel> modelBasicListLoader = new BasicListLoader<SocietyModel>(SocietyModel.class, new IUpdateListener<List<SocietyModel>>() {
            @Override
            public void onUpdate(List<SocietyModel> members) {
                if (members != null) {
                    mAdapter.reset(members);
                    hideLoading();
                }
            }
        }, pc);
        getLoaderManager().restartLoader(genLoaderId(), null, modelBasicListLoader);
    }

    /**
     * 获取弹幕列表
     */
    private void getSocietyOrderRemote(boolean isShow) {
        // With isShow true, as on first creation, a loading dialog stays up until one of the
        // callbacks hides it.
        SocietySocifonAction societyOrderAction = new SocietySocifonAction(1, 5);
        if (isShow)
            showLoading("获取中...");
        postAction(societyOrderAction, new RequestCallback<BaseEntry<SociatyBeforeModel>>() {
            @Override
            public void onSuccess(BaseEntry<SociatyBeforeModel> data) {
                // The field and adapter are replaced only when the server returns a non-empty
                // list. An empty or failed reply keeps the current rows.
                if (data != null && data.isSuccess() && data.getMdata() != null &&
                        data.getMdata().getDanmaKuModelList() != null && data.getMdata().getDanmaKuModelList().size() > 0) {
                    danmaKuModels = data.getMdata().getDanmaKuModelList();
                    mJoinAdapter.reset(danmaKuModels);
                    runDm();
                }
                // Runs whether or not the data was usable, so the dialog never stays open after a
                // reply.
                hideLoading();
            }

            @Override
            public void onFail(ErrorType errorType) {
                logger.e(errorType.getMessage());
                hideLoading();
            }
        });
    }

    private class LockScreenReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Screen off stops the scroll loop. Screen on restarts it only if data is present.
            if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                removeDm();
            } else if (action.equals(Intent.ACTION_SCREEN_ON)) {
                runDm();
            }
        }
    }

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position,
                                long id) {
            // Position 0 is the header view, so a tap on it opens nothing.
            if (position < 1) {
                return;
            }
            // Maps a list position to an adapter index. For example, position 3 gives guild item
            // 2.
            SocietyModel model = mAdapter.getItem(position - 1);
            // The id is turned into text and then parsed as a long. A value that is not numeric
            // makes parseLong throw.
            Bundle bundle = new BundleWidth().with("targetClass", SociatyAfterFragment.class).with("sociaty_id", Long.parseLong(model.getSociaty_id() + "")).get();
            JumpToActivity.jumpTo(getActivity(), TitleBarActivity.class, bundle);
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Stops scrolling while the fragment is not visible. onResume restarts it.
        removeDm();
    }

    @Override
    public void onResume() {
        super.onResume();
        runDm();
    }
}
