/*
 * Shows a pull-to-refresh list of circle posts for one of four categories and lets the user open,
 * like, collect, report and delete them. afterCreate builds the header, the category menu and the
 * adapter, starts a loader that pushes UserCircleModel lists into the adapter, requests page 1
 * from the server, and marks the circle notification session as read. The type field holds the
 * current category and is reused by refresh, load-more and the reload after a delete. Picking a
 * menu entry arrives in onEventMainThread as a WindowMenu, which changes type and reloads page 1.
 * Adapter and popup actions come back through the CircleMoreListen and CircleWindowListen methods.
 */
package com.miverix.lulu.view.main.discover.function;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.loader.BasicListLoader;
import com.obsadex.android.artemis.frame.loader.IUpdateListener;
import com.obsadex.android.artemis.frame.loader.util.ProviderCriteria;
import com.yl.imsdk.client.manager.IMMessageManager;
import com.yl.imsdk.client.manager.IMSessionManager;
import com.yl.imsdk.client.manager.IMUnreadMsgManager;
import com.yl.imsdk.client.utils.SessionKeyUtils;
import com.yl.imsdk.common.entity.SessionWindow;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.action.discover.GetDynamicAction;
import com.miverix.lulu.data.action.sociaty.CircleCollectAction;
import com.miverix.lulu.data.action.sociaty.CircleDeleteAction;
import com.miverix.lulu.data.action.sociaty.PraiseDynamicAction;
import com.miverix.lulu.data.criteria.ProviderCriteriaFactory;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.discover.UserCircleModel;
import com.miverix.lulu.event.AddCommonEvent;
import com.miverix.lulu.event.AddUserEvent;
import com.miverix.lulu.event.DetailPraiseEvent;
import com.miverix.lulu.event.TitleEvent;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.AbsPullRefreshActivity;
import com.miverix.lulu.view.base.model.WindowMenu;
import com.miverix.lulu.view.main.discover.adapter.UserCircleAdapter;
import com.miverix.lulu.view.main.mine.function.ReportFragment;
import com.miverix.lulu.view.main.sociaty.fragment.CircleDetailFragment;
import com.miverix.lulu.view.main.sociaty.fragment.SubmitDynamicFragment;
import com.miverix.lulu.view.widget.UserCircleWindowFilter;

import java.util.ArrayList;
import java.util.List;

public class UserDynamicFragment extends AbsPullRefreshActivity implements UserCircleAdapter.CircleMoreListen,UserCircleWindowFilter.CircleWindowListen{

    @InjectView(R.id.right_tv_text)
    protected TextView right_tv_text;

    @InjectView(R.id.tv_title)
    protected TextView mTvTitle;

    private UserCircleAdapter mAdapter;
    /**
     * Current category code sent with each list request: 0 all, 1 mine, 3 friends, 2 followed,
     * matching the guids in menuList and the cases in setTitleInfo.
     */
    private int type=0;
    private List<WindowMenu> menuList;
    private UserCircleWindowFilter mCircleWindowFilter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_dynamic;
    }

    /**
     * setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set here
     * to the drawable's minimum size before it is used.
     */
    private Drawable setDrawableLeft(Context context, int drawbleId) {
        Drawable icon = context.getResources().getDrawable(
                drawbleId);
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        return icon;
    }

    @Override
    protected PullToRefreshBase.Mode setMode() {
        // BOTH lets a pull down call onRefresh and a pull up call onLoadMore.
        return PullToRefreshBase.Mode.BOTH;
    }

    @Override
    protected void afterCreate(Bundle save) {
        super.afterCreate(save);
        // The loading page stays up until the loader update or a request callback calls hidePage.
        showPageLoading();
        initHead();
        initTitle();
        initView();
        reloadUserDynamic();
        getDynamicList(type, 1, false);

        // Mark the circle session as read
        SessionWindow sessionWindow = IMSessionManager.getInstance().getSessionWindowByKey(SessionKeyUtils.getTCSessionKey(0L));
        IMMessageManager.getInstance().setRead(0L, sessionWindow.getLastMsgId(), SessionKeyUtils.NOTIFY);
        IMUnreadMsgManager.getInstance().setRead(sessionWindow.getSessionKey());
        sessionWindow.setAckedMsgId(sessionWindow.getLastMsgId());
        sessionWindow.setUnreadMsgCount(0);
        IMSessionManager.getInstance().updateSession(sessionWindow);

    }

    private void initHead() {
        // setEms(5) sizes the title to about five characters wide.
        mTvTitle.setEms(5);
        mTvTitle.setCompoundDrawables(null, null, setDrawableLeft(mContext,
                R.mipmap.icon_open), null);
        mTvTitle.setText("玩家动态");
        // Tapping the title swaps the arrow to the close icon and opens the category popup;
        // onResume and a TitleEvent put the open icon back.
        mTvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvTitle.setCompoundDrawables(null, null, setDrawableLeft(mContext,
                        R.mipmap.icon_close), null);
                UserDynamicFragment.this.showWindow(menuList, "center");
            }
        });
        right_tv_text.setVisibility(View.VISIBLE);
        right_tv_text.setText("发表");
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.bbs_release);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        right_tv_text.setCompoundDrawables(drawable, null, null, null);
        right_tv_text.setCompoundDrawablePadding(5);
        right_tv_text.setTextColor(getResources().getColor(R.color.publish));
        right_tv_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TitleBarActivity is opened with SubmitDynamicFragment as targetClass and IS_MINE
                // set to true.
                Bundle b = new BundleWidth().with("targetClass", SubmitDynamicFragment.class).with("IS_MINE",true).get();
                JumpToActivity.jumpTo(UserDynamicFragment.this.mContext, TitleBarActivity.class, b);
            }
        });
    }

    private void initTitle() {
        // Each guid is the type code sent to the server. The menu order differs from the numeric
        // order: friends (3) comes before followed (2).
        menuList = new ArrayList<>();
        menuList.add(new WindowMenu("0", "全部", 0));
        menuList.add(new WindowMenu("1", "我的", 0));
        menuList.add(new WindowMenu("3", "好友", 0));
        menuList.add(new WindowMenu("2", "关注的人", 0));
        mCircleWindowFilter = new UserCircleWindowFilter(mContext);
        mCircleWindowFilter.setCircleWindowListen(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mTvTitle.setCompoundDrawables(null, null, setDrawableLeft(mContext,
                R.mipmap.icon_open), null);
    }

    /**
     * Maps a guid to its title text. Integer.valueOf throws on a non-numeric guid, and a number
     * outside 0–3 returns an empty title.
     */
    private String setTitleInfo(String type) {
        int types = Integer.valueOf(type);
        String titleInfo = "";
        switch (types) {
            case 0:
                titleInfo="玩家动态";
                break;
            case 1:
                titleInfo="我的";
                break;
            case 2:
                titleInfo="关注的人";
                break;
            case 3:
                titleInfo="好友";
                break;

        }
        return titleInfo;
    }

    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);
        // AddUserEvent reloads page 1 of the current category.
        if (object instanceof AddUserEvent) {
            getDynamicList(type, 1, false);
        } else if (object instanceof WindowMenu) {
            // For example, picking the friends entry (guid "3") sets the friends title and type 3,
            // then requests page 1.
            hideWindow();
            WindowMenu windowMenu = (WindowMenu) object;
            mTvTitle.setText(setTitleInfo(windowMenu.getGuid()));
            try {
                this.type = Integer.valueOf(windowMenu.getGuid());
                getDynamicList(this.type, 1, false);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }else if(object instanceof TitleEvent){
            // The title view is looked up again before the open icon is restored.
            mTvTitle = (TextView)findViewById(R.id.tv_title);
            mTvTitle.setCompoundDrawables(null, null, setDrawableLeft(mContext,
                    R.mipmap.icon_open), null);
        }else if( object instanceof  DetailPraiseEvent){
            DetailPraiseEvent detailPraiseEvent=(DetailPraiseEvent) object;
            // The event carries an adapter index and the new status. A type of "0" lowers the
            // string count by one and any other type raises it; for example, "12" with type "1"
            // becomes "13".
            UserCircleModel model= mAdapter.getItem(detailPraiseEvent.getPosition());
            int praise_num=detailPraiseEvent.getType().equals("0")?Integer.valueOf(model.getFavour_num())-1:Integer.valueOf(model.getFavour_num())+1;
            model.setFavour_num(praise_num+"");
            model.setFavour_status(detailPraiseEvent.getType());
            mAdapter.notifyDataSetChanged();
        } else if( object instanceof  AddCommonEvent){
            AddCommonEvent addCommonEvent= (AddCommonEvent) object;
            // Only events with who equal to 1 are applied; the position is an adapter index.
            if(addCommonEvent.getWho()==1){
                UserCircleModel userCircleModel = mAdapter.getItem(addCommonEvent.getPositon());
                userCircleModel.setComment_num(addCommonEvent.getCount());
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void praiseDynamicReq(UserCircleModel userCircleModel,TextView praiseTv,ImageView imageView){
        // This local type shadows the field. Status "0" sends 1 (like), and any other status sends
        // 0 (unlike).
        int type=userCircleModel.getFavour_status().equals("0")?1:0;
        PraiseDynamicAction praiseDynamicAction=new PraiseDynamicAction(DragonApp.INSTANCE.getUserId_2()+"",userCircleModel.getCircle_id()+"",DragonApp.INSTANCE.getSociatyId()+"",type+"");
        postAction(praiseDynamicAction,new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> stringBaseEntry) {
                // The model and the view change only after the server succeeds. For example,
                // status "0" with count "4" sends 1, then becomes status "1" with count "5" and
                // plays do_praise_anim. The cast needs both backgrounds to be AnimationDrawable.
                userCircleModel.setFavour_status(type==0?"0":"1");
                imageView.setBackgroundResource(type == 0 ? R.drawable.cancel_praise : R.drawable.do_praise_anim);
                AnimationDrawable anim = (AnimationDrawable) imageView.getBackground();
                anim.start();
                userCircleModel.setFavour_num(type==0?(Integer.valueOf(userCircleModel.getFavour_num())-1)+"":(Integer.valueOf(userCircleModel.getFavour_num())+1)+"");
                praiseTv.setText(userCircleModel.getFavour_num());
                hideLoading();
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext,errorType.getMessage());
                hideLoading();
            }
        });

    }

    private void initView() {
        // The adapter starts empty; the loader and page-1 responses replace its contents through
        // reset.
        mAdapter = new UserCircleAdapter(mContext, new ArrayList<UserCircleModel>(), true,true);
        mAdapter.setCircleMoreListen(this);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list position is reduced by one before indexing the adapter, and that
                // adapter index is sent to the detail screen as POSITION.
                UserCircleModel model = mAdapter.getItem(position-1);
                Bundle bundle = new BundleWidth().with("targetClass", CircleDetailFragment.class).with("circle_id", model.getCircle_id()).with("POSITION", position-1).with("USER_CIRCLE",true).get();
                JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
            }
        });
    }

    private void reloadUserDynamic() {
        Class<UserCircleModel> c = UserCircleModel.class;
        ProviderCriteria pc = ProviderCriteriaFactory.createAllCriteria();
        // onUpdate shows the empty-state message for a null or empty list and otherwise replaces
        // the adapter contents. This is the path by which load-more results reach the list, since
        // getDynamicList only resets the adapter for page 1.
        BasicListLoader<UserCircleModel> modelBasicListLoader = new BasicListLoader<UserCircleModel>(c, new IUpdateListener<List<UserCircleModel>>() {
            @Override
            public void onUpdate(List<UserCircleModel> sociatyCircleModelList) {
                hidePage();
                if (sociatyCircleModelList == null || sociatyCircleModelList.isEmpty()) {
                    showPageMsg("没有任何动态哦~",R.mipmap.icon_empty_circle);
                } else {
                    mAdapter.reset(sociatyCircleModelList);
                }
            }
        }, pc);
        // restartLoader replaces any earlier loader with the same id, so calling this again starts
        // a fresh query.
        getSupportLoaderManager().restartLoader(genLoaderId(), null, modelBasicListLoader);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getDynamicList(type, 1, false);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Nothing is requested while page is 1 or below; the first page is requested only through
        // onRefresh and the initial or reload calls.
        if (page > 1) {
            getDynamicList(type, page, true);
        }
    }

    private void getDynamicList(int type, int page, boolean isMore) {
        GetDynamicAction getDynamicAction = new GetDynamicAction(DragonApp.INSTANCE.getUserId_2(), page, type, isMore,true);
        postAction(getDynamicAction, new RequestCallback<BaseListData<UserCircleModel>>() {
            @Override
            public void onSuccess(BaseListData<UserCircleModel> data) {
                hidePage();
                // A null or unsuccessful response skips every list update but still ends the
                // refresh animation below.
                if (data != null && data.isSuccess()) {
                    // The more-url from the response is handed to the base class before the list
                    // is checked.
                    setMoreUrl(data.getMoreUrl());

                    if (data.getList() == null || data.getList().size() == 0) {
                        // An empty load-more page leaves the current items untouched. An empty
                        // page 1 shows the empty-state message but leaves the adapter contents as
                        // they are.
                        if (!isMore) {
                            showPageMsg("没有任何动态哦~",R.mipmap.icon_empty_circle);
                        }
                    } else if (!isMore) {
                        // A later page is stored after the earlier ones and the loader shows them
                        // all.
                        mAdapter.reset(data.getList());
                    }
                }
                mListView.onRefreshComplete();
            }
            @Override
            public void onFail(ErrorType errorType) {
                // On failure the network-error page is shown; tapping it calls onRefresh, which
                // requests page 1 of the current type.
                mListView.onRefreshComplete();
                hidePage();
                showPageNetWork(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserDynamicFragment.this.onRefresh();
                    }
                });
            }
        });

    }

    @OnClick(R.id.iv_back)
    public void onBackListen() {
        finish();
    }

    @Override
    public void ShowReportListen(UserCircleModel info) {
        // The report popup is anchored to the list and carries the post it acts on.
        mCircleWindowFilter.showPopupWindow(mListView,info);
    }

    @Override
    public void PraiseListen(UserCircleModel userCircleModel,TextView praiseTv,ImageView imageView) {
        praiseDynamicReq(userCircleModel, praiseTv ,imageView);
    }

    @Override
    public void collectDynamic(String itemString, UserCircleModel mHeadModel) {
        // On both success and failure the result message is shown as a toast; the list is not
        // changed.
        CircleCollectAction topAction = new CircleCollectAction(DragonApp.INSTANCE.getUserId_2(), mHeadModel.getCircle_id());
        postAction(topAction, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> stringBaseEntry) {
                ToastUtils.show(UserDynamicFragment.this.mContext, stringBaseEntry.getErrorMessge());
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(UserDynamicFragment.this.mContext, errorType.getMessage());
            }
        });
    }

    @Override
    public void report(String itemString, UserCircleModel mHeadModel) {
        // The member id is compared as a string with the user id converted to text. Reporting your
        // own post only shows a toast.
        if(mHeadModel.getMember_id().equals(DragonApp.INSTANCE.getUserId_2()+"")){
            ToastUtils.show(mContext,"不能举报自己");
        }else{
            Bundle bundle = new BundleWidth().with("targetClass", ReportFragment.class).with("report_id", mHeadModel.getCircle_id()).with("model_name","玩家动态")
                        .with("model_type","举报动态").with("MEMBER_NICK_NAME", mHeadModel.getMember_nick_name()).get();
                JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
        }
    }

    @Override
    public void delete(String itemString, UserCircleModel mHeadModel) {
        CircleDeleteAction deleteAction = new CircleDeleteAction(mHeadModel.getCircle_id(),DragonApp.INSTANCE.getSociatyId()+"",DragonApp.INSTANCE.getUserId_2()+"");
        // Both callbacks hide this loading dialog. On success, page 1 of the current type is
        // reloaded, so the deleted post drops out of the list.
        showLoading("提交中....");
        postAction(deleteAction, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> stringBaseEntry) {
                ToastUtils.show(UserDynamicFragment.this.mContext, stringBaseEntry.getErrorMessge());
                UserDynamicFragment.this.hideLoading();
                UserDynamicFragment.this.getDynamicList(UserDynamicFragment.this.type, 1, false);

            }

            @Override
            public void onFail(ErrorType errorType) {
                UserDynamicFragment.this.hideLoading();
                ToastUtils.show(UserDynamicFragment.this.mContext, errorType.getMessage());
            }
        });
    }
}
