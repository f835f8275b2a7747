/*
 * Shows the signed-in user's quests in three groups, along with a claim-coin button, a "no coin"
 * note and a guide section whose visibility depends on quest progress. loadQuests merges the
 * quest-list request with a coin request, so one response carries both. onQuestResult reads the
 * quest list, finds the coin sub-response by the url stored in requestParams, sets the visibility
 * of the three elements, caches the quests and rebuilds every quest row. A successful claim or
 * mission submission shows a dialog and calls loadQuests again, and the screen also reloads when
 * it resumes after a pause.
 */
package com.miverix.lulu.ui.activity.user;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.net.request.RequestBuilder;
import com.prinetra.lib.session.UserSession;
import com.miverix.lulu.R;
import com.miverix.lulu.http.model.Quest;
import com.miverix.lulu.ui.base.BRefreshActivity;
import com.miverix.lulu.utils.QuestHelper;

import java.util.List;

/**
 * 我的任务
 */
public class MyQuestActivity extends BRefreshActivity {
    private LinearLayout container;
    private TextView     coinText;
    private TextView     noCoinText;
    LinearLayout guideLayoutContainer;
    /**
     * Set on every pause and cleared by the next resume. The first onResume after creation
     * therefore skips the reload that initViews already started.
     */
    private boolean resumeRefresh;
    Dialog coinDialog;
    Dialog rewardDialog;
    /**
     * Coin request from the latest loadQuests. Its url is the key onQuestResult uses to find the
     * coin sub-response, so it must be assigned before the merged request is sent.
     */
    private ApiRequest requestParams;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setLeftTextButton("我的任务");
        container = (LinearLayout) findView(R.id.container);
        coinText = (TextView) findView(R.id.tvCoin);
        noCoinText = (TextView) findView(R.id.tvnoCoin);
        guideLayoutContainer = (LinearLayout) findView(R.id.guide_layout_container);

        coinText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                claimReward();
            }
        });

        loadQuests();
    }

    @Override
    protected void onRetry() {
        loadQuests();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_my_quest;
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumeRefresh = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (resumeRefresh) {
            loadQuests();
            // Clears the flag, so the next reload needs another pause.
            resumeRefresh = !resumeRefresh;
        }
    }

    /**
     * 加载任务列表
     */
    final void loadQuests() {

        showLoading();

        // The user id is turned into a string by concatenating it with the empty string.
        ApiRequest questRequest = QuestHelper.getInstance().buildQuestListRequest(context, "" + UserSession.getInstance().getUserId());

        requestParams = QuestHelper.getInstance().buildCoinRequest("" + UserSession.getInstance().getUserId());

        // Merging puts the quest list and the coin status into one response. The coin status
        // arrives as a sub-query keyed by requestParams.url.
        ApiRequest request = RequestBuilder.merge(questRequest, requestParams);

        utils.requestWithKey(context, getPageDelegate(), request.url, request.params, "", "MyQuestActivity", new ResponseListener() {
            @Override
            public void onStart(DbQuery dbQuery) {

            }

            @Override
            public void onSuccess(DbQuery dbQuery) {
                // The origin tag gates showEmpty and the bare showContent in onQuestResult. This
                // listener is the only caller, so that tag is always this value.
                onQuestResult(dbQuery, "onRequestSuccess");
            }

            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onFailure(int i, String s, DbQuery dbQuery) {

            }
        });
    }

    private void onQuestResult(DbQuery dbQuery, final String from) {

        // The quests are read under a fixed method key, not under the url of the merged request.
        List<Quest> questList = dbQuery.getList(Quest.class, "member.getMemberMission");

        // When the list is null or empty, the method returns before clearing the containers or
        // updating the cache. Rows from an earlier load therefore stay on screen behind the empty
        // state.
        if (questList == null || questList.size() == 0) {
            if ("onRequestSuccess".equals(from)) {
                showEmpty();
            }
            return;
        }

        // Without the coin sub-response the visibility block is skipped and, from a request, the
        // content is shown, and the quests are still cached and drawn below.
        if (dbQuery.getSubQueries() != null && dbQuery.getSubQueries().get(requestParams.url) != null) {

            // Only the exact string "0" is checked below. Any other code takes the non-"0" branch.
            String statusCode = dbQuery.getSubQueries().get(requestParams.url).getStatusCode();

            // Example: if every quest is complete and the code is "0", the claim button and the
            // guide show. If every quest is complete and the code is "1", the button hides, and
            // the guide hides only when every reward has been claimed.
            if (QuestHelper.getInstance().isAllCompleted(questList)) {
                noCoinText.setVisibility(View.GONE);
                if (statusCode.equals("0")) {
                    coinText.setVisibility(View.VISIBLE);
                    guideLayoutContainer.setVisibility(View.VISIBLE);
                } else {
                    coinText.setVisibility(View.GONE);
                    if (QuestHelper.getInstance().isAllRewardsClaimed(questList)) {
                        guideLayoutContainer.setVisibility(View.GONE);
                    } else {
                        guideLayoutContainer.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Not every quest is complete, so the claim button hides and the guide shows. The
                // no-coin note shows only for code "0".
                coinText.setVisibility(View.GONE);
                guideLayoutContainer.setVisibility(View.VISIBLE);
                if (statusCode.equals("0")) {
                    noCoinText.setVisibility(View.VISIBLE);
                } else {
                    noCoinText.setVisibility(View.GONE);
                }
            }
            showContent();
        } else if ("onRequestSuccess".equals(from)) {
            showContent();
        }

        // Caches the list before drawing it. This step is reached only for a non-empty list.
        QuestHelper.getInstance().cacheQuests(questList);

        showQuests(questList);
    }


    private void showQuests(List<Quest> questList) {
        container.findViewById(R.id.daily_layout_container).setVisibility(View.VISIBLE);
        container.findViewById(R.id.advance_layout_container).setVisibility(View.VISIBLE);
        // Clears all three groups before re-adding rows, so a reload replaces the rows instead of
        // duplicating them.
        clearQuestContainers();

        for (int i = 0; i < questList.size(); i++) {
            addQuestView(questList.get(i), i);
        }
    }


    /**
     * 领取
     */
    final void claimReward() {
        // After a successful claim, the coin dialog opens and loadQuests runs again, so the button
        // visibility is recomputed from fresh data.
        ApiRequest request = QuestHelper.getInstance().buildClaimRequest(context, "" + UserSession.getInstance().getUserId());

        utils.request(context, getPageDelegate(), request.url, request.params, "正在领取", new ResponseListener() {
            @Override
            public void onStart(DbQuery dbQuery) {
            }

            @Override
            public void onSuccess(DbQuery dbQuery) {
                showCoinDialog();
                loadQuests();
            }

            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onFailure(int i, String s, DbQuery dbQuery) {

            }
        });
    }

    /**
     * 清除子容器
     */
    private void clearQuestContainers() {
        ((ViewGroup) container.findViewById(R.id.guide_layout)).removeAllViews();
        ((ViewGroup) container.findViewById(R.id.daily_layout)).removeAllViews();
        ((ViewGroup) container.findViewById(R.id.advance_layout)).removeAllViews();
    }

    /**
     * 添加任务视图
     */
    private void addQuestView(Quest quest, int position) {
        LinearLayout view = (LinearLayout) View.inflate(context, R.layout.item_quest, null);
        LinearLayout parentLayout = null;
        // Mission type 0 goes to the guide group and 1 to the daily group. Any other value, for
        // example 2 or -1, falls through to the advance group.
        int missionType = quest.getMission_type();
        if (missionType == 0) {
            parentLayout = (LinearLayout) container.findViewById(R.id.guide_layout);
        } else if (missionType == 1) {
            parentLayout = (LinearLayout) container.findViewById(R.id.daily_layout);
        } else {
            parentLayout = (LinearLayout) container.findViewById(R.id.advance_layout);
        }

        final TextView mAddScoreTV = (TextView) view.findViewById(R.id.add_score); // 增加的积分
        TextView mAddCoinTV = (TextView) view.findViewById(R.id.add_exp); // 增加的经验值
        final TextView   mNameTV      = (TextView) view.findViewById(R.id.name);
        final TextView   mStatusTV    = (TextView) view.findViewById(R.id.tv_done);
        final ImageView mDoneIV           = (ImageView) view.findViewById(R.id.iv_done);

        mNameTV.setText(quest.getMission_name());
        mAddCoinTV.setText("+" + quest.getMission_exp());
        mAddScoreTV.setText("+" + quest.getMission_score());


        // Done and unclaimed rows get yellow "领取" text. Rows that are not done get green "可做"
        // text. Done and claimed rows keep the layout's text, and the next two lines hide it and
        // show the done icon instead.
        if (quest.getIsdone() == 1) {
            if (quest.getIsgetreward() == 0) {
                mStatusTV.setText("领取");
                mStatusTV.setTextColor(getResources().getColor(R.color.yellow_text));
            }
        } else {
            mStatusTV.setText("可做");
            mStatusTV.setTextColor(getResources().getColor(R.color.green_text));
        }

        mDoneIV.setVisibility(quest.getIsdone() == 1 && quest.getIsgetreward() == 1 ? View.VISIBLE : View.INVISIBLE);
        mStatusTV.setVisibility((quest.getIsdone() == 1 && quest.getIsgetreward() == 1) ? View.INVISIBLE : View.VISIBLE);


        // Stores the quest on the row so the click listener reads it back from the tapped view
        // instead of capturing it.
        view.setTag(quest);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Quest quest = (Quest) view.getTag();
                if (quest == null)
                    return;
                // Only rows that are done but not yet rewarded respond to a tap. All other rows
                // ignore it.
                if (quest.getIsdone() == 1 && quest.getIsgetreward() == 0) {
                    submitMission(quest, view.getContext());
                }
            }
        });

        parentLayout.addView(view);
    }

    public void submitMission(final Quest quest, Context context) {

        // The request is built with the row's context, but it is sent with the activity's own
        // context field.
        ApiRequest request = QuestHelper.getInstance().buildSubmitRequest(context, "" + UserSession.getInstance().getUserId(), quest.getMission_code());

        utils.request(MyQuestActivity.this.context, getPageDelegate(), request.url, request.params, "", new ResponseListener() {
            @Override
            public void onStart(DbQuery dbQuery) {

            }

            @Override
            public void onSuccess(DbQuery dbQuery) {
                // The dialog shows the exp and score of the quest as it was when tapped. The
                // reload then refreshes the rows.
                showRewardDialog(quest);
                loadQuests();
            }

            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onFailure(int i, String s, DbQuery dbQuery) {

            }
        });

    }

    /**
     * Each call inflates a new dialog and overwrites coinDialog. Tapping the content dismisses it,
     * and so does a touch outside, which is enabled right after show.
     */
    final void showCoinDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dlg_show_coin, null);
        coinDialog = new Dialog(context, R.style.Dialog);
        coinDialog.setContentView(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coinDialog.dismiss();
            }
        });

        coinDialog.show();
        coinDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Same pattern as showCoinDialog: a new dialog on every call, filled with the quest's exp and
     * score, dismissed by tapping the content or touching outside.
     */
    @SuppressLint("InflateParams")
    private void showRewardDialog(Quest quest) {
        View view = LayoutInflater.from(context).inflate(R.layout.dlg_show_quest_reward, null);

        TextView mAddCoinTV = (TextView) view.findViewById(R.id.tv_exp); // 增加的经验值
        TextView mAddScoreTV = (TextView) view.findViewById(R.id.tv_score); // 增加的积分
        mAddCoinTV.setText("+" + quest.getMission_exp());
        mAddScoreTV.setText("+" + quest.getMission_score());

        rewardDialog = new Dialog(context, R.style.Dialog);
        rewardDialog.setContentView(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rewardDialog.dismiss();
            }
        });

        rewardDialog.show();
        rewardDialog.setCanceledOnTouchOutside(true);
    }

}
