/*
 * Lists a guild's followed games and lets the user stop following one. onCreate takes the game
 * list, an owner flag and the guild id from the intent extras, shows the count, and hands the list
 * to the GameDecAdapter. loadData fetches the followed games again and passes the reply to
 * GameLoadCallback. confirmCancelFollow allows a game to be unfollowed only when it has no game
 * groups, and cancelFollowGame sends that request.
 */
package com.miverix.lulu.ui.aty.sociaty;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.miverix.lulu.R;
import com.miverix.lulu.bean.GameBean;
import com.miverix.lulu.ui.adapters.GameDecAdapter;
import com.miverix.lulu.ui.base.BaseRecyclerViewActivity;
import com.miverix.lulu.ui.base.RefreshMode2;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.GameRequestUtils;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.ui.utils.SociatyRequests;

import java.util.ArrayList;
import java.util.List;

public class SociatyGameDeleteActivity extends BaseRecyclerViewActivity {
    @InjectView(R.id.game_count)
    public TextView gameNum;     // 关注游戏数量
    @InjectView(R.id.root_view)
    public LinearLayout rootView;  //根视图

    private List<GameBean> games;
    private ApiRequest request;
    private boolean owner;
    private int sociatyId;

    /**
     * Returns the adapter already held when there is one, so repeated calls share a single
     * GameDecAdapter; otherwise a new one starts with an empty list and this activity.
     */
    protected GameDecAdapter obtainAdapter() {
        return adapter != null ? (GameDecAdapter) adapter :
                new GameDecAdapter(this, new ArrayList<GameBean>(),this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        games = bundle.getParcelableArrayList("games");
        owner = bundle.getBoolean("isOwner");
        sociatyId = bundle.getInt("sociaty_id");

        // A missing list becomes empty, so the label reads "共0款游戏"; five games read "共5款游戏".
        if (games == null) games = new ArrayList<>();
        TitleBarManager.getInstance().initGameDeleteTitle(rootView);
        gameNum.setText("共" + games.size() + "款游戏");
        ((GameDecAdapter) adapter).setData(games);

    }

    @Override
    protected android.support.v7.widget.RecyclerView.Adapter createAdapter() {
        return this.obtainAdapter();
    }

    @Override
    protected android.support.v7.widget.RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected RefreshMode2 getRefreshMode() {
        return null;
    }

    @Override
    protected void loadData() {
        request = SociatyRequests.getFollowedGames(sociatyId);
        // The url is kept before build replaces request with the merged one, and is handed to
        // GameLoadCallback as its id.
        String id = request.url;
        request = RequestBuilder2.build(request);
        vhttp.request(request.url, request.params, R.string.api_error, new GameLoadCallback(this, id));
    }

    @Override
    protected void loadMore(int currPage, int pageSize, int currListSize) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_rcv_a;
    }
    /*
	 * 取消关注游戏时弹出对话框提示
	 */
    public void confirmCancelFollow(final GameBean gameBean){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Cancel does nothing beyond the dialog's own dismissal.
        builder.setNegativeButton("取消",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                return;
            }
        });
        builder.setTitle("提示");
        // A game that still holds groups gets only an explanation and no confirm button; 2 groups
        // read "此游戏还有2个游戏群，请先将游戏群解散后再删除该游戏".
        if (gameBean.getGroup_count() == 0) {
            builder.setMessage("确认要取消关注该游戏么")
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelFollowGame(gameBean);
                        }
                    })
                    .show();
        } else {
            builder.setMessage("此游戏还有" + gameBean.getGroup_count() + "个游戏群，请先将游戏群解散后再删除该游戏")
                    .show();
        }
    }

    /**
     * 取消对该游戏的关注
     *
     * @param gameBean 要取消关注的游戏
     */
    public void cancelFollowGame(final GameBean gameBean) {
        // The guild id and game id are sent as strings; an error resource of 0 is passed and
        // CancelFollowCallback handles the reply.
        ApiRequest apiRequest = RequestBuilder2.build(
                GameRequestUtils.cancelFollow(
                String.valueOf(sociatyId),
                String.valueOf(gameBean.getId())));
        vhttp.request(
                apiRequest.url,
                apiRequest.params,
                0,
                new CancelFollowCallback(this));

    }

}
