/*
 * Lets a user pick games for a sociaty, up to 10 in total, starting from games that were already
 * chosen. restoreSelection splits the incoming "games" list: its first original_count entries
 * become originalGames, which stay fixed, and selectedGames holds those plus any new picks.
 * onSelecteStateChange adds or removes picks, enforces the cap and shows the extra picks in a
 * grid, while markSelectedGames flags fetched games as selected or not editable. The confirm
 * button's action depends on the "activity_name" extra. submitSelection sends only the new ids,
 * and returnResult hands back the full list as a result and as a broadcast.
 */
package com.miverix.lulu.ui.aty.sociaty;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.miverix.lulu.R;
import com.miverix.lulu.bean.GameBean;
import com.miverix.lulu.bean.GameBean.OnSelectLintener;
import com.miverix.lulu.ui.adapters.GameSelectAdapter;
import com.miverix.lulu.ui.adapters.SociatyGameEditAdapter;
import com.miverix.lulu.ui.base.BaseRecyclerViewActivity;
import com.miverix.lulu.ui.base.RefreshMode2;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.GameRequestUtils;
import com.miverix.lulu.ui.utils.RequestBuilder2;

import java.util.ArrayList;
import java.util.List;

public class SociatyGameEditActivity extends BaseRecyclerViewActivity implements OnSelectLintener {

    @InjectView(R.id.search_game_content)
    EditText searchContent;

    @InjectView(R.id.confirm)
    Button confirm;

    @InjectView(R.id.select_game)
    GridView selectGame;

    @InjectView(R.id.root)
    LinearLayout contentView;

    @InjectView(R.id.select_game_view)
    RelativeLayout selectGameView;

    @InjectView(R.id.detail_search)
    Button searchButton;

    ArrayList<GameBean> selectedGames;
    ArrayList<GameBean> originalGames;

    /**
     * These three fields record the source screen, the game category and the sociaty id.
     */
    String activityName; // 来源页面
    String category; // 游戏分类
    int sociatyId; // 公会id

    ApiRequest requestInfo;
    ApiRequest pendingRequest; // 游戏编辑请求

    String searchKeyword = "";

    boolean owner = false;

    int editMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            savedInstanceState = getIntent().getExtras();
        }
        // Both setup calls must come before the adapters and the confirm label below, which read
        // activityName, selectedGames and originalGames.
        setupConfirmAction(savedInstanceState);
        restoreSelection(savedInstanceState);
        initSearchListener();
        TitleBarManager.getInstance().attachTo(contentView);
        // Label worked out by getSelectionLabel, for example "确定(0/6)" when four games were passed
        // in.
        confirm.setText("确定" + getSelectionLabel());
        getAdapter().setClickListener(new ProfileClickListener(this));
        searchButton.setOnClickListener(new PhotoClickListener(this));

        selectGame.setAdapter(new GameSelectAdapter(this, selectedGames, originalGames));
        selectGame.setOnItemClickListener(new SexClickListener(this));
        selectGameView.setVisibility(View.GONE);

        // The category defaults to "all" before the first refresh, so the request started here by
        // onRefresh uses that category.
        editMode = 768;
        if (category == null) {
            category = "all";
        }

        onRefresh();
    }

    @Override
    protected android.support.v7.widget.RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return getAdapter();
    }

    /**
     * Created once and reused; the adapter receives the originalGames list, so restoreSelection
     * has to have run before the first call.
     */
    protected SociatyGameEditAdapter getAdapter() {
        adapter = (adapter == null ? new SociatyGameEditAdapter(this, new ArrayList<GameBean>(), originalGames)
                : (SociatyGameEditAdapter) adapter);
        return (SociatyGameEditAdapter) adapter;
    }

    @Override
    protected RefreshMode2 getRefreshMode() {
        return RefreshMode2.NeedRefreshAndLoadMore;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sociaty_game_edit;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("games", selectedGames);
        // Only the count of original games is saved; on restore, restoreSelection takes that many
        // leading entries of "games" back as originals.
        outState.putInt("original_count", originalGames.size());
        outState.putInt("sociaty_id", sociatyId);
        outState.putBoolean("is_owner", owner);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void loadData() {
        requestInfo = GameRequestUtils.byCategory(category, 0);
        String url = requestInfo.url; // 获取请求地址
        // The unsigned address is kept in url for the callback before build replaces requestInfo
        // with the signed request.
        requestInfo = RequestBuilder2.build(requestInfo); // 构建请求参数
        vhttp.request(requestInfo.url, requestInfo.params, 0, new SignClickListener(this, url));
    }

    @Override
    protected void loadMore(int nextPage, int itemCount, int lastVisibleItem) {
        // searchKeyword is used as the request address; when it is empty, loadMore fetches
        // nothing.
        if (!TextUtils.isEmpty(searchKeyword)) vhttp.request(searchKeyword, null, 0, new BirthClickListener(this));
    }

    void markSelectedGames(List<GameBean> games) {
        // With no selection at all, nothing is marked. Otherwise each fetched game that is in the
        // selection is flagged selected, and each game that is among the originals is made
        // non-editable.
        if (!selectedGames.isEmpty()) {
            for (GameBean gameBean : games) {
                if (selectedGames.contains(gameBean)) {
                    gameBean.setSelected(true); // 设置选中状态
                }
                if (originalGames.contains(gameBean)) {
                    gameBean.setEditable(false); // 已选中的游戏不可以再编辑
                }
            }

        }
    }

    @Override
    public boolean onSelecteStateChange(boolean isSelected, Object bean) {
        if (bean instanceof GameBean) {
            GameBean gameBean = (GameBean) bean;
            if (isSelected) {
                if (!selectedGames.contains(gameBean)) {
                    selectedGames.add(gameBean);

                    if (selectedGames.size() >= 11) {
                        isSelected = !isSelected;
                        selectedGames.remove(bean);
                        showMsgAsToast("只能选10个游戏");
                    }
                }
            } else if (selectedGames.contains(gameBean)) {
                selectedGames.remove(gameBean);
                isSelected = false;
            }

            // The grid of pending picks is shown only while there are picks beyond the originals;
            // for example, 3 originals and 4 selected shows it.
            if (selectedGames.size() > originalGames.size()) {
                ((GameSelectAdapter) selectGame.getAdapter()).notifyDataSetChanged();
                selectGameView.setVisibility(View.VISIBLE);
            } else {
                selectGameView.setVisibility(View.GONE);
            }

            confirm.setText("确定" + getSelectionLabel());
        }

        return isSelected;
    }

    /**
     * Sends the ids of the new picks only, and only if there are any new picks. With no new picks
     * it returns without finishing the screen.
     */
    public void submitSelection() {
        StringBuffer buf = new StringBuffer();

        if (selectedGames.size() == originalGames.size()) {
            return;
        }

        String temp = "";
        // Relies on the originals sitting at the front of selectedGames. For example, new ids 12
        // and 34 give "12,34,", which the substring below trims to "12,34".
        for (int i = originalGames.size(); i < selectedGames.size(); i++) {
            temp += selectedGames.get(i).getId() + ",";
        }

        pendingRequest = GameRequestUtils.updateGames(sociatyId + "", temp.substring(0, temp.length() - 1));
        requestGames(pendingRequest);

        // Finishes right after requestGames starts the request, without waiting for its response.
        finish();
    }

    /**
     * Returns the whole selection twice: as the activity result and in an
     * "intent_action_game_change" broadcast, which SociatyGameDownloadActivity listens for.
     */
    public void returnResult() {
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("games", selectedGames);
        data.putExtras(bundle);
        setResult(RESULT_OK, data);

        Intent intent = new Intent();
        intent.setAction("intent_action_game_change");
        intent.putExtras(bundle);
        sendBroadcast(intent);
        finish();
    }

    public String getSelectionLabel() {
        // Shows new picks against the free slots; with 3 originals and 5 selected the label is
        // "(2/7)".
        return "(" + (selectedGames.size() - originalGames.size()) + "/" + (10 - originalGames.size()) + ")";
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void requestGames(ApiRequest info) {
        info = RequestBuilder2.build(info);
        vhttp.request(info.url, info.params, 2131427723, new NeedFlushReceiver(this));
    }

    public void setupConfirmAction(Bundle savedInstanceState) {
        // Read from the launch intent, not from the saved bundle, so the value stays the same
        // after the activity is recreated. A null value makes the string switch throw
        // NullPointerException.
        activityName = getIntent().getStringExtra("activity_name");
        switch (activityName) {
            case "SociatyGameDownloadActivity": // 公会编辑游戏
                // sociatyId is set only on this path; when launched from CreateSociatyActivity it
                // keeps its default of 0.
                sociatyId = savedInstanceState.getInt("sociaty_id");
                confirm.setOnClickListener(new NickTextWatcher(this));
                break;
            case "CreateSociatyActivity": // 新建公会
                confirm.setOnClickListener(new AvatarHandler(this));
                break;
            default:
                break;
        }
    }

    public void restoreSelection(Bundle savedInstanceState) {
        owner = true;
        // If no "games" list is present, the selection starts empty.
        selectedGames = savedInstanceState.getParcelableArrayList("games");
        originalGames = new ArrayList<>();
        owner = savedInstanceState.getBoolean("is_owner");

        if (selectedGames == null) {
            selectedGames = new ArrayList<>();
        }

        // Without "original_count", as on a first launch, every incoming game counts as original.
        // For example, 4 games passed in give 4 originals and 6 free slots.
        int originalCount = savedInstanceState.getInt("original_count", selectedGames.size());
        for (int i = 0; i < originalCount; i++) {
            originalGames.add(selectedGames.get(i));
        }
    }

    public void initSearchListener() {
        searchContent.setOnFocusChangeListener(new DelayedInitTask(this));
    }

}
