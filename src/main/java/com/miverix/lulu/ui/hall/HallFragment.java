/*
 * Builds the hall screen as a list of three fixed header rows followed by hot posts, backed by
 * HallAdapter together with a followed-games list and a picture-link list. LoadData fetches hall
 * links, followed games and hall posts on a background thread. It then validates the responses on
 * the UI thread and rebuilds all three lists in place. Pull-to-refresh and the "reflash_hall"
 * broadcast both rerun LoadData. Tapping a row opens a post, a news article or official content,
 * depending on the row's item view type.
 */
package com.miverix.lulu.ui.hall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.easemob.chat.EMChatManager;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.HallAdapter;
import com.miverix.lulu.entities.Game;
import com.miverix.lulu.entities.Hall;
import com.miverix.lulu.entities.HallLink;
import com.miverix.lulu.entities.Official;
import com.miverix.lulu.entities.httpresult.ResponseBase;
import com.miverix.lulu.entities.httpresult.ResponseGame;
import com.miverix.lulu.entities.httpresult.ResponseGameOrPost;
import com.miverix.lulu.entities.httpresult.ResponseHallLink;
import com.miverix.lulu.entities.httpresult.ResponseOfficial;
import com.miverix.lulu.ui.base.BaseFragment;
import com.miverix.lulu.ui.post.OfficialContentActivity;
import com.miverix.lulu.ui.post.PostContentActivity;
import com.miverix.lulu.util.GlobalData;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

public class HallFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private HallAdapter hallAdapter;
    /**
     * Row list handed to hallAdapter; each row's item view type decides what it shows and how a
     * tap is handled.
     */
    private List<Hall> hallList;
    private XListView hall_listview;
    /**
     * Games for the adapter, ordered official bar first, then followed games, then the add-follow
     * entry.
     */
    private List<Game> gameList = new ArrayList<Game>();
    private List<HallLink> listPic;
    private ResponseGame responseGame;
    private ResponseGameOrPost responsePost;
    private ResponseHallLink responseHallLink;
    private Game game1;
    private ResponseOfficial responseOfficial;
    /**
     * Public so other screens can broadcast this action to reload the hall.
     */
    public static String ACTION = "reflash_hall";

    public HallFragment() {
        super(R.layout.hall_fragment);
    }

    private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ACTION)) {
                LoadData();
            }
        }

    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("大厅");
        hallList = new ArrayList<Hall>();
        listPic = new ArrayList<HallLink>();
        initXListView();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION);
        // Registered here and unregistered in onDestroy.
        getActivity().registerReceiver(mRefreshBroadcastReceiver, intentFilter);
        LoadData();
    }

    public void LoadData() {
        // Re-enabled on each load so the list can be pulled again.
        hall_listview.setPullRefreshEnable(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Network calls in this block run off the UI thread; results are handed back
                // through runOnUiThread.
                EMChatManager.getInstance().updateCurrentUserNick(
                        GlobalData.getInstance().getNickName());
                responseHallLink = hallHttp.getHallLink("2", "1");
                responseGame = userHttp
                        .GetFocusGame(GlobalData.getInstance().getMemberId());
                responsePost = hallHttp.getHallPost();
                // Every fetched post is tagged as type 3 before reaching the UI thread, which is a
                // type onItemClick opens as a post or article.
                for (Hall hall : responsePost.getHallList()) {
                    // 帖子
                    hall.setItemViewType(3);
                }
                // Skips the UI update if the fragment is no longer attached, since there is then
                // no activity to post to.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            List<ResponseBase> rbList = new ArrayList<>();
                            rbList.add(responseHallLink);
                            rbList.add(responsePost);
                            // Only the hall-link and post responses are checked here.
                            if (IsNetValidate(rbList)) {
                                // Lists are cleared and refilled in place rather than replaced,
                                // since the adapter was constructed with these same list objects.
                                gameList.clear();
                                listPic.clear();
                                hallAdapter.removeAll();
                                // Three placeholder rows with types 0, 1 and 2 head the list;
                                // onItemClick takes no action on them.
                                Hall model = new Hall();
                                model.setItemViewType(0);
                                hallList.add(model);
                                Hall model1 = new Hall();
                                model1.setItemViewType(1);
                                hallList.add(model1);
                                Hall model2 = new Hall();
                                model2.setItemViewType(2);
                                hallList.add(model2);
                                List<Hall> __hallList = responsePost.getHallList();
                                // When official content is present, its first entry becomes a type
                                // 6 row placed ahead of the posts.
                                if (responseOfficial != null && responseOfficial.getOfficialList() != null) {
                                    Hall model3 = new Hall();
                                    Official __official = responseOfficial.getOfficialList().get(0);
                                    model3.setPost_id(__official.getOfficial_id());
                                    model3.setPost_title(__official.getOfficial_title());
                                    model3.setOfficial_image(__official.getOfficial_image());
                                    model3.setItemViewType(6);
                                    // 增加官方内容到帖子头
                                    __hallList.add(0, model3);
                                }

                                game1 = new Game();
                                game1.setGame_cname("添加关注");
                                gameList.add(game1);
                                listPic.addAll(responseHallLink.getListHallLink());
                                // Followed games go in front of the add-follow entry, and the
                                // official bar is then put at index 0; with followed games A and B
                                // the list ends up as official bar, A, B, add-follow.
                                gameList.addAll(0, responseGame.getGameList());

                                //添加官方吧
                                Game offical = new Game();
                                // Id "-1" marks the official bar; GamePostFragment treats this id
                                // specially.
                                offical.setGame_id("-1");
                                offical.setGame_cname("官方吧");
                                offical.setGame_adown("");
                                offical.setGame_log("");
                                gameList.add(0, offical);
                                hallAdapter.addAll(__hallList);
                                hideLoading();
                            } else {
                                showErrorNetWork(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showLoading();
                                        LoadData();
                                    }
                                });
                            }
                            // Stops the pull indicator on both success and failure.
                            refreshPull();
                        }
                    });
                }
            }
        }).start();
    }

    public void initXListView() {
        hall_listview = (XListView) getView().findViewById(R.id.hall_listview);
        hall_listview.setPullLoadEnable(false);
        hall_listview.setOnItemClickListener(this);
        hall_listview.setPullRefreshEnable(true);
        hall_listview.onLoading();
        hall_listview.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                LoadData();
            }

            @Override
            public void onLoadMore() {
                // Load-more is disabled, so this only stops an indicator that might be showing.
                refreshLoad();
            }
        });
        hallAdapter = new HallAdapter(getActivity(), hallList, gameList, listPic);
        hall_listview.setAdapter(hallAdapter);
    }

    private void refreshLoad() {
        if (hall_listview.getPullLoading()) {
            hall_listview.stopLoadMore();
        }
    }

    private void refreshPull() {
        if (hall_listview.getPullRefreshing()) {
            hall_listview.stopRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(mRefreshBroadcastReceiver);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Subtracts one from the list position to get the adapter index.
        Hall hall = hallAdapter.getItem(position - 1);
        if (hall.getItemViewType() == 4 ||
                hall.getItemViewType() == 3) {
            Intent intent = null;
            Bundle bundle = new Bundle();
            // A post id that is empty or "0" counts as missing, so the news id is tried next; with
            // neither, nothing opens.
            if (!TextUtils.isEmpty(hall.getPost_id()) && !hall.getPost_id().equals("0")) {
                intent = new Intent(getActivity(), PostContentActivity.class);
                bundle.putString("POST_ID", hall.getPost_id());
            } else if (!TextUtils.isEmpty(hall.getNews_id()) && !hall.getNews_id().equals("0")) {
                intent = new Intent(this.getActivity(), ArticleContentActivity.class);
                bundle.putString("arc_id", hall.getNews_id());
                bundle.putString("title", hall.getTitle());
            }
            if (intent != null) {
                intent.putExtras(bundle);
                // Opened with request code 0.
                startActivityForResult(intent, 0);
            }
        } else if (hall.getItemViewType() == 6) {
            // Official rows carry the official id in their post id field, set when the row was
            // built in LoadData.
            Intent intent = new Intent(getActivity(), OfficialContentActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("", hall.getPost_id());
            intent.putExtras(bundle);
            startActivity(intent);
        }

    }


}
