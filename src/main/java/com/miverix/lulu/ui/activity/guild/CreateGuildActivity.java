/*
 * Collects a new guild's name, notice, a public/private switch and a list of chosen games, then
 * sends them in one create request. Games are picked in a separate search screen started for a
 * result. The returned list is kept as Parcelable objects and also flattened into a comma-joined
 * id string, which is what the create request sends. The chosen list survives recreation through
 * the saved-instance bundle, and a fresh start clears two keys from a preferences file.
 */
package com.miverix.lulu.ui.activity.guild;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.prinetra.lib.adapter.BaseItemAdapter;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.net.request.RequestBuilder;
import com.prinetra.lib.session.UserSession;
import com.prinetra.lib.util.ToastUtils;
import com.miverix.lulu.view.widget.SwitchButton;
import com.miverix.lulu.R;
import com.miverix.lulu.http.api.guild.GuildApi;
import com.miverix.lulu.http.model.EnjoyGameBean;
import com.miverix.lulu.ui.base.BActivity;

import java.util.ArrayList;
import java.util.List;

public class CreateGuildActivity extends BActivity implements View.OnClickListener {

    /**
     * Request code passed to startActivityForResult when opening the game search screen, and
     * matched again in onActivityResult.
     */
    public static final int REQUEST_SELECT_GAME = 1;
    public static final String EXTRA_SOCIETY = "sociaty";
    /**
     * Bundle key under which onSaveInstanceState stores the chosen games and restoreState reads
     * them back.
     */
    private static final String SELECTED_ITEMS_KEY = "selectedItems";

    protected EditText guildNameEdit;
    protected EditText noticeEdit;
    protected TextView gameCountText;
    protected SwitchButton switchButton;
    protected GridView gameGrid;
    private BaseItemAdapter<EnjoyGameBean> gameAdapter;

    View createLayout;
    private View addGameLayout;

    private GuildApi guildApi;
    private int userId;
    /**
     * Comma-joined ids of the chosen games, sent as-is to createGuild; stays empty if no game was
     * picked.
     */
    private String selectedGameIds = "";

    private List<EnjoyGameBean> games;

    /**
     * Chosen games; null until the picker returns data or a saved bundle restores them, so
     * onSaveInstanceState checks it before saving.
     */
    private ArrayList<EnjoyGameBean> selectedGames;

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_create_guild;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        findViews();
        // Must run after findViews, because restoring a saved list writes into gameAdapter, which
        // findViews creates.
        restoreState(savedInstanceState);
    }

    private void restoreState(Bundle bundle) {
        // The API handle and user id are set on every start, with or without a saved bundle,
        // because onClick uses both.
        guildApi = GuildApi.getInstance();
        userId = UserSession.getInstance().getUserId();

        if (bundle != null) {
            ArrayList<EnjoyGameBean> list = bundle.getParcelableArrayList(SELECTED_ITEMS_KEY);
            if (list != null) {
                selectedGames = list;
                // Appends to the empty string a fresh instance starts with, adding a comma before
                // every id but the first; ids 7 and 9 give "7,9".
                for (int i = 0; i < selectedGames.size(); i++) {
                    selectedGameIds += (i == 0 ? "" : ",") + selectedGames.get(i).getId();
                }
                gameAdapter.setData(selectedGames);
                gameAdapter.notifyDataSetChanged();
            }
        } else {
            // Only on a first start (no saved bundle), two keys are removed from the private
            // "select" preferences file; commit writes the change synchronously.
            SharedPreferences sp = getSharedPreferences("select", MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.remove("checked_game_ids");
            editor.remove("selectedItemsJsonString");
            editor.commit();
        }

    }

    private void findViews() {
        setLeftTextAction(getString(R.string.create_guild));

        guildNameEdit = (EditText) findViewById(R.id.edit_sociaty_name);
        noticeEdit = (EditText) findViewById(R.id.edit_sociaty_notice);
        gameCountText = (TextView) findViewById(R.id.text_add_game_count);
        switchButton = (SwitchButton) findViewById(R.id.switcher);
        gameGrid = (GridView) findViewById(R.id.gridview);

        createLayout = findViewById(R.id.ll_create_sociaty);
        addGameLayout = findViewById(R.id.ll_add_game);
        createLayout.setOnClickListener(this);
        addGameLayout.setOnClickListener(this);

        // The adapter receives this activity and the item layout; the grid shows whatever list is
        // later passed to setData.
        gameAdapter = new GameJoinAdapter(this, context, R.layout.item_guild_join_game);
        gameGrid.setAdapter(gameAdapter);

        guildNameEdit.addTextChangedListener(new GuildNameWatcher(this));

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_create_sociaty:
                // Counts the untrimmed text, so a notice of 301 characters, even with trailing
                // spaces, is refused with a toast and no request is sent.
                if (noticeEdit.getText().length() > 300) {
                    ToastUtils.show(context, "公会宣言字数超过300字符的限制，请修改后添加！");
                } else {
                    // Name and notice are trimmed before sending, and the switch state becomes "1"
                    // when checked or "0" otherwise.
                    ApiRequest apiBuilder = RequestBuilder.build(guildApi.createGuild("" + userId,
                            guildNameEdit.getText().toString().trim(), selectedGameIds, noticeEdit
                                    .getText().toString().trim(), switchButton.isChecked() ? "1"
                                    : "0"));
                    // The built request is also passed to CreateGuildCallback along with the
                    // activity, and the loading string is shown while it runs.
                    utils.request(context, getPageDelegate(), apiBuilder.url, apiBuilder.params,
                            getString(R.string.loading), new CreateGuildCallback(this, apiBuilder));
                }

                break;
            case R.id.ll_add_game:
                // The picker's answer comes back in onActivityResult under REQUEST_SELECT_GAME.
                Intent intent = new Intent(this, SearchGame2JoinActivity.class);
                startActivityForResult(intent, REQUEST_SELECT_GAME);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null Intent are checked; the result code is not looked
        // at.
        if (REQUEST_SELECT_GAME == requestCode && data != null) {
            // Reset first, because the loop below appends; without it a second pick would add to
            // the ids of the first.
            selectedGameIds = "";
            selectedGames = data.getParcelableArrayListExtra("selected_game_list");
            gameAdapter.setData(selectedGames);
            // Shows the count followed by a fixed suffix, for example "3款游戏" for three games.
            gameCountText.setText(selectedGames.size() + "款游戏");
            for (int i = 0; i < selectedGames.size(); i++) {
                // The last id gets no trailing comma, so ids 4, 5 and 6 become "4,5,6".
                if (i == selectedGames.size() - 1) {
                    selectedGameIds += selectedGames.get(i).getId();
                } else {
                    selectedGameIds += selectedGames.get(i).getId() + ",";
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only when a list exists; restoreState ignores a missing key.
        if (selectedGames != null) {
            outState.putParcelableArrayList(SELECTED_ITEMS_KEY, selectedGames);
        }
    }
}
