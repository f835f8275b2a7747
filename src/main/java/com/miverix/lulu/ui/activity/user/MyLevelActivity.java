/*
 * Shows the member's level, a progress bar for experience within the current level, and the
 * experience still needed to reach the next level. initViews binds the views and click listeners
 * and then requests the level, tagging the request with the activity's name. handleLevelResult
 * fills every view from the parsed UserLevel, and a null result leaves them untouched. Clicks open
 * the level description or the quest screen.
 */
package com.miverix.lulu.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.session.UserSession;
import com.miverix.lulu.R;
import com.miverix.lulu.http.model.UserLevel;
import com.miverix.lulu.http.api.HttpApi;
import com.miverix.lulu.ui.base.BActivity;
import com.miverix.lulu.ui.utils.ActivityLauncher;
import com.miverix.lulu.utils.ImageLoader2;

public class MyLevelActivity extends BActivity implements View.OnClickListener {

    private ImageView levelIcon;
    private TextView levelTitle;
    private ProgressBar expProgress;
    private TextView levelView;
    private TextView currentExpView;
    private TextView upgradeNeedView;
    private LinearLayout containerLayout;
    private LinearLayout levelDescriptionLayout;
    private LinearLayout toQuestLayout;

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_my_level;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setLeftTextAction("我的等级");
        findViews();
        bindClickListeners();
        loadLevel();
    }

    private void bindClickListeners() {
        levelDescriptionLayout.setOnClickListener(this);
        toQuestLayout.setOnClickListener(this);

    }

    private void loadLevel() {
        requestLevel();
    }

    private void findViews() {
        containerLayout = (LinearLayout) findViewById(R.id.container);
        levelDescriptionLayout = (LinearLayout) findViewById(R.id.level_description);
        toQuestLayout= (LinearLayout) findViewById(R.id.to_quest);
        levelIcon = (ImageView) findViewById(R.id.icon);
        levelTitle = (TextView) findViewById(R.id.title);
        expProgress = (ProgressBar) findViewById(R.id.progress_exp);
        levelView = (TextView) findViewById(R.id.level);
        currentExpView = (TextView) findViewById(R.id.current_exp);
        upgradeNeedView = (TextView) findViewById(R.id.upgrade_need_exp);
        // A fixed maximum of 100 makes the progress value a percentage of the current level.
        expProgress.setMax(100);
    }

    private void requestLevel() {
        ApiRequest request = HttpApi.memberApi.getInstance().getUserLevel(UserSession.getInstance().getMemberId());
        // The request carries the tag "MyLevelActivity" together with MyLevelCallback.
        utils.requestWithTag(this, getPageDelegate(), request.method, request.params, "", "MyLevelActivity", new MyLevelCallback(this));
    }

    void handleLevelResult(DbQuery result) {
        UserLevel level = result.parseObject(UserLevel.class);
        if (level != null) {
            // Experience is measured from the start of the current rank. For example, member_exp
            // 1150 with member_rank_exp 1000 and next_level_exp 1300 gives currentExp 150 and
            // levelTotal 300.
            int currentExp = level.getMember_exp() - level.getMember_rank_exp();
            int levelTotal = level.getNext_level_exp() - level.getMember_rank_exp();
            // Multiplying before dividing keeps integer division from rounding to 0. With the
            // example, 150*100/300 = 50. When next_level_exp equals member_rank_exp, as at the
            // top level, the bar is shown full.
            expProgress.setProgress(levelTotal != 0 ? currentExp * 100 / levelTotal : expProgress.getMax());
            levelView.setText("LV " + level.getMember_rank());
            currentExpView.setText(currentExp+"Exp");
            // The remaining experience is levelTotal minus currentExp; in the example, 300 - 150 =
            // 150.
            upgradeNeedView.setText("升级到 LV " + level.getNext_level() + " 还需 " + (levelTotal - currentExp) + " Exp");
            ImageLoader2.loadImage(context, level.getMember_rank_icon_big(), levelIcon);
            levelTitle.setText(level.getMember_rank_name());
        }
    }

    @Override
    public void onClick(View v) {
        // Both cases are matched by view id, so other views using this listener do nothing.
        switch (v.getId()){
            case R.id.level_description:
                ActivityLauncher.start(context, LevelDescriptionActivity.class);
                break;
            case R.id.to_quest:
                ActivityLauncher.start(context, MyQuestActivity.class);
        }
    }
}
