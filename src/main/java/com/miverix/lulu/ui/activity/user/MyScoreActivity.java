/*
 * Shows the user's score total, taken from the "score" intent extra, then requests the earned and
 * spent totals from the server and fills them in. Tapping the top row opens the score detail list.
 * Tapping the quest row opens MyQuestActivity and closes this screen.
 */
package com.miverix.lulu.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.net.request.ApiRequest;
import com.miverix.lulu.R;
import com.miverix.lulu.http.api.HttpApi;
import com.miverix.lulu.http.model.ScoreInfo;
import com.miverix.lulu.ui.base.BActivity;
import com.miverix.lulu.ui.utils.ActivityLauncher;

import java.util.List;

/**
 * 我的积分
 */
public class MyScoreActivity extends BActivity implements View.OnClickListener {
    private LinearLayout container;
    /**
     * Filled from the launching intent. The screen relies on the caller putting the "score" string
     * into the extras.
     */
    private String       scoreValue = "";
    TextView getScoreText;
    TextView costScoreText;
    TextView scoreText;
    LinearLayout topLayout;
    LinearLayout toQuest;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setLeftTextAction("我的积分");
        // Must run before bindClickListeners and the setText below, because both use the fields it
        // assigns.
        findViews();
        bindClickListeners();
        // getExtras() must return a bundle here. A launch with no extras fails at this line.
        scoreValue = getIntent().getExtras().getString("score");
        container = (LinearLayout) findViewById(R.id.container);
        scoreText.setText(scoreValue);
        loadScoreInfo();
    }

    private void bindClickListeners(){
        topLayout.setOnClickListener(this);
        toQuest.setOnClickListener(this);
    }

    private void findViews(){
        scoreText = (TextView) findViewById(R.id.tvScore);
        getScoreText = (TextView) findViewById(R.id.get_score);
        costScoreText = (TextView) findViewById(R.id.cost_score);
        topLayout = (LinearLayout) findViewById(R.id.top_layout);
        toQuest = (LinearLayout) findViewById(R.id.to_quest);
    }

    private void loadScoreInfo() {
        HttpApi.UserApi.getInstance();
        final ApiRequest request = HttpApi.UserApi.requestScore();
        utils.request(context, getPageDelegate(), request.url, request.params, "", new ResponseListener() {
            @Override
            public void onStart(DbQuery dbQuery) {

            }

            @Override
            public void onSuccess(DbQuery dbQuery) {
                // The result list is read under the request url. Only its first element is used,
                // and an empty or null list passes null on.
                List<ScoreInfo> scoreInfos = dbQuery.getList(ScoreInfo.class, request.url);
                showScoreInfo(scoreInfos != null && scoreInfos.size() > 0 ? scoreInfos.get(0) : null);
            }

            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onFailure(int i, String s, DbQuery dbQuery) {

            }
        });

    }

    private void showScoreInfo(ScoreInfo scoreInfo) {
        // A null result leaves both totals at their layout text.
        if (scoreInfo != null) {
            // The numeric values are turned into strings by concatenating them with the empty
            // string.
            getScoreText.setText("" + scoreInfo.getScore_get());
            costScoreText.setText("" + scoreInfo.getScore_use());
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_my_score;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.top_layout:
                ActivityLauncher.start(context, ScoreDetailActivity.class);
                break;
            case R.id.to_quest:
                ActivityLauncher.start(context, MyQuestActivity.class);
                // The activity finishes after starting the quest screen, so back from quests does
                // not return here.
                finish();
                break;
            default: break;
        }
    }
}
