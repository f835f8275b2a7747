/*
 * Shows the user's level, experience progress and the experience still needed for the next level,
 * using a DB_UserLevel passed in the launch extras. onCreate finds the views, then sets the title
 * and binds the data. Two clickable entries open the level description and quest screens.
 */
package com.miverix.lulu.ui.aty.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.OnClick;

import com.miverix.lulu.R;
import com.miverix.lulu.db.model.DB_UserLevel;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.event.UserLevelEvent;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ActivityLauncher;
import com.miverix.lulu.ui.utils.EventBusHelper;
import com.miverix.lulu.ui.utils.ImageLoader;

public class MyLevelActivity extends BaseActivity {

    private LinearLayout levelContainer;
    private ImageView rankIcon;
    private TextView rankName;
    private ProgressBar expProgress;

    private TextView rankLabel;
    private TextView expText;
    private TextView nextLevelText;

    private DB_UserLevel userLevel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_my_level);
        initViews();
        setupTitle();
    }

    private void setupTitle() {
        TitleBarManager.getInstance().setTitle(levelContainer, "我的等级");
        bindLevelData();
    }

    private void initViews() {
        // Requires launch extras; the USER_LEVEL entry carries the level data.
        userLevel = (DB_UserLevel) getIntent().getExtras().getSerializable("USER_LEVEL");

        // A missing level posts UserLevelEvent(0) and finishes, but the view lookup below still
        // runs, so bindLevelData checks for null again.
        if (userLevel == null) {
            EventBusHelper.getInstance().post(new UserLevelEvent(0));
            finish();
        }

        levelContainer = (LinearLayout) findViewById(R.id.levelContainer);

        rankIcon = (ImageView) findViewById(R.id.rankIcon);
        rankName = (TextView) findViewById(R.id.rankName);

        expProgress = (ProgressBar) findViewById(R.id.expProgress);
        rankLabel = (TextView) findViewById(R.id.rankLabel);
        expText = (TextView) findViewById(R.id.expText);
        nextLevelText = (TextView) findViewById(R.id.nextLevelText);

        expProgress.setMax(100);
    }

    private void bindLevelData() {
        if (userLevel == null) {
            return;
        }
        // Experience counts from the current rank's threshold. With member_exp 150, rank_exp 100
        // and next_level_exp 300, exp is 50 out of a levelExp of 200.
        int exp = (userLevel.getMember_exp() - userLevel.getMember_rank_exp());
        int levelExp = userLevel.getNext_level_exp() - userLevel.getMember_rank_exp();

        // With the max set to 100 this is a percentage, 50*100/200 = 25 in the example. A zero
        // span shows a full bar and avoids dividing by zero.
        expProgress.setProgress(levelExp != 0 ? exp * 100 / levelExp : expProgress.getMax());

        rankLabel.setText("LV " + userLevel.getMember_rank());
        expText.setText(exp + "Exp");
        // The remaining experience is levelExp - exp, which is 150 in the example.
        nextLevelText.setText("升级到 LV " + userLevel.getNext_level() + " 还需 " + (levelExp - exp) + " Exp");

        ImageLoader.load(mContext, userLevel.getMember_rank_icon_big(), rankIcon);
        rankName.setText(userLevel.getMember_rank_name());
    }

    @OnClick({R.id.rightArrow, R.id.myQuestEntry})
    public void onClick(View v) {
        // Both bound ids share this handler, so the view id picks the destination.
        switch (v.getId()) {
            case R.id.rightArrow:
                ActivityLauncher.start(mContext, LevelDescriptionActivity.class);
                break;
            case R.id.myQuestEntry:
                ActivityLauncher.start(mContext, MyQuestActivity.class);
                break;
            default:
                break;
        }
    }
}
