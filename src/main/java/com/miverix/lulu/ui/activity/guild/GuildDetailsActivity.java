/*
 * Shows one guild's details and lets the signed-in user message the owner or join the guild. On
 * start it reads the guild id from the launching Intent and sends one request, built from a
 * details request and a member-info request, whose callback receives this activity. Both click
 * actions need guildDetails to be present and are gated by a login check. A retry repeats the same
 * load.
 */
package com.miverix.lulu.ui.activity.guild;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.net.request.RequestBuilder;
import com.prinetra.lib.session.UserSession;
import com.belvaro.lulu.widget.RoundImageView;
import com.miverix.lulu.R;
import com.miverix.lulu.http.api.guild.GuildApi;
import com.miverix.lulu.http.model.GuildDetailsBean;
import com.miverix.lulu.ui.base.BRefreshActivity;
import com.miverix.lulu.utils.ChatUtils;
import com.miverix.lulu.utils.LoginChecker;

public class GuildDetailsActivity extends BRefreshActivity implements View.OnClickListener {

    protected RoundImageView avatarImage;
    protected TextView nameText;
    protected TextView memberCountText;
    protected TextView giftCountText;
    protected TextView gameCountText;
    protected TextView joinButton;
    protected TextView noteText;
    protected TextView idText;
    protected TextView timeText;
    protected LinearLayout gameLayout;
    private TextView joinText;
    TextView ownerText;

    /**
     * Read by both click actions and checked for null first, so a tap before the details are known
     * does nothing.
     */
    GuildDetailsBean guildDetails;

    private GuildApi guildApi;
    private int userId;

    public static final String EXTRA_SOCIETY_ID = "sociaty_id";
    public static final int REQUEST_JOIN = 1;

    String guildId = "";

    boolean hasLoaded = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_guild_details;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // The id arrives as a long and is kept as a string; 123L becomes "123", and a missing key
        // yields "0" from getLong.
        String guildId = String.valueOf(extras.getLong(EXTRA_SOCIETY_ID));

        guildApi = GuildApi.getInstance();

        // The local shadows the field, so it is copied here; loadData and the join click read the
        // field.
        this.guildId = guildId;
        userId = UserSession.getInstance().getUserId();
        findViews();
        loadData();
    }

    @Override
    protected void onRetry() {
        // A retry reloads from scratch with the same guild and user ids.
        loadData();
    }

    private void loadData() {
        setEmptyText(getString(R.string.empty_guild));
        // The loading state is shown before the request goes out; the callback takes over from
        // there.
        showLoading();
        ApiRequest apiBuilder = guildApi.getGuildDetails(guildId);

        // The member-info request for this user and the guild-details request are passed together
        // to RequestBuilder.build, and the single url and params it returns are what gets sent.
        ApiRequest appendBuilder = RequestBuilder.build(
                guildApi.getMemberInfo(guildId, "" + userId), apiBuilder);

        // A null loading message is passed here, unlike the join request, which shows the loading
        // string.
        utils.request(this, getPageDelegate(), appendBuilder.url, appendBuilder.params, null,
                new GuildDetailsCallback(GuildDetailsActivity.this));
    }

    private void findViews() {
        ownerText = (TextView) findViewById(R.id.tv_contant_owner);
        joinText = (TextView) findViewById(R.id.tv_join);
        ownerText.setOnClickListener(this);
        joinText.setOnClickListener(this);

        avatarImage = (RoundImageView) findViewById(R.id.iv_sociaty_image);
        nameText = (TextView) findViewById(R.id.tv_sociaty_name);
        memberCountText = (TextView) findViewById(R.id.txt_sociaty_member_count);
        giftCountText = (TextView) findViewById(R.id.txt_sociaty_gift_count);
        gameCountText = (TextView) findViewById(R.id.tv_game_count);
        // Same view id as joinText, so both fields refer to the view that already has the click
        // listener.
        joinButton = (TextView) findViewById(R.id.tv_join);
        noteText = (TextView) findViewById(R.id.tv_note);
        idText = (TextView) findViewById(R.id.tv_sociaty_id);
        timeText = (TextView) findViewById(R.id.tv_time);
        gameLayout = (LinearLayout) findViewById(R.id.ll_game);

        setLeftTextAction(getString(R.string.guild_detail));
    }

    @Override
    public void onClick(View v) {
        // The two actions below run only when checkLogin returns false; otherwise the click is
        // ignored here.
        if (!LoginChecker.getInstance().checkLogin(context)) {
            switch (v.getId()) {
                case R.id.tv_contant_owner:
                    if (guildDetails != null) {
                        ChatUtils.startChat(this, guildDetails.getIm_id(),
                                guildDetails.getSociaty_owner_nick());
                    }
                    break;
                case R.id.tv_join:
                    if (guildDetails != null) {
                        // Joins with the id read at start and the session user id;
                        // JoinGuildCallback receives this activity to handle the reply.
                        ApiRequest apiBuilder = RequestBuilder.build(
                                guildApi.joinGuild(guildId, "" + userId));
                        utils.request(context, getPageDelegate(), apiBuilder.url, apiBuilder.params,
                                getString(R.string.loading), new JoinGuildCallback(this));
                    }

                    break;
            }

        }

    }

}
