/*
 * Lets a user edit a guild's name, notice, description, avatar, banner and followed games, then
 * save them to the server and rename the matching chat group. Each network step is started as an
 * ActionTask with a request key. onActionChanges performs the call and stores the response in a
 * field, and onLoaded reads that field back under the same key to update the screen. Loading is
 * chained: GET_INFO fills mGuild and the chat group, then triggers GET_GAME. mGuild is the shared
 * draft: uploads write image URLs into it, focus changes write the notice and description, and
 * commit writes the name before sending it.
 */
package com.miverix.lulu.ui.guild;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.GameAdapter;
import com.miverix.lulu.entities.Game;
import com.miverix.lulu.entities.Guild;
import com.miverix.lulu.entities.UserGroup;
import com.miverix.lulu.entities.httpresult.ResponseBase;
import com.miverix.lulu.entities.httpresult.ResponseGame;
import com.miverix.lulu.entities.httpresult.ResponseGuild;
import com.miverix.lulu.entities.httpresult.ResponseUserGroup;
import com.miverix.lulu.ui.base.BaseEditActivity;
import com.miverix.lulu.ui.single.TakePhotoActivity;
import com.miverix.lulu.util.GlobalData;
import com.miverix.lulu.util.ImageUtils;
import com.miverix.lulu.util.PhotoUtil;
import com.miverix.lulu.view.widget.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改公会信息界面
 */
public class GuildInfoEditActivity extends BaseEditActivity implements View.OnClickListener, AdapterView.OnItemClickListener, View.OnFocusChangeListener {

    /**
     * Intent extra holding the guild id; onCreate reads it into sociaty_id, which every request
     * uses.
     */
    public static final String GUILD_ID = "guild_id";

    private static final String LOADING = "now loading....";
    /**
     * Request keys passed to ActionTask and matched in both onActionChanges and onLoaded;
     * CANCEL_GAME also carries the comma-joined game ids as its second argument.
     */
    private static final String UPLOAD_AVATAR = "avatar";
    private static final String UPLOAD_BANNER = "banner";
    private static final String GET_INFO = "get_info";
    private static final String GET_GAME = "get_game";
    private static final String COMMIT = "commit";
    private static final String CANCEL_GAME = "cancel_game";

    private final int GUILD_GAME_EDIT = 0x0101;
    /**
     * Request codes for the two photo pickers; onActivityResult uses them to choose which image
     * view to preview and which upload to start.
     */
    private final int AVATAR = 0x0101;
    private final int BANNER = 0x0201;

    /**
     * Responses written by onActionChanges and read back in onLoaded; responseBase is shared by
     * both image uploads and the commit.
     */
    private ResponseBase responseBase;
    private ResponseGuild responseGuild;
    private ResponseUserGroup responseUserGroup;
    private ResponseGame responseGame;

    private Guild mGuild;
    private List<Game> gameList;
    private GameAdapter gameAdapter;
    private UserGroup userGroup;
    private EMGroup emGroup;

    private EditText et_guild_name, et_guild_notice, et_guild_desc;
    private ImageView iv_guild_avatar, iv_guild_banner, iv_clear_notice, iv_clear_desc;
    private RelativeLayout btn_avatar_upload, btn_banner_upload;
    private Button btn_commit;
    private HorizontalListView mListView;

    private String sociaty_id;
    /**
     * Bytes of the most recently picked photo, set in onActivityResult and read by the upload
     * step.
     */
    private byte[] img;
    /**
     * Adapter row to remove once the CANCEL_GAME request finishes, set in onItemClick.
     */
    private int deletePosition;

    public GuildInfoEditActivity() {
        super(R.layout.activity_guild_info_edit);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resizes the window when the soft keyboard opens, so the layout shrinks above it instead
        // of being covered.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        sociaty_id = getIntent().getExtras().getString(GUILD_ID);
        initView();
        // Starts the load chain; GET_GAME follows only after GET_INFO yields a guild.
        new ActionTask(this, LOADING).execute(GET_INFO);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void initView() {
        setBack("");
        setTitle("公会信息");
        et_guild_name = (EditText) findViewById(R.id.guild_name);
        et_guild_notice = (EditText) findViewById(R.id.guild_notice);
        et_guild_notice.setOnFocusChangeListener(this);
        et_guild_desc = (EditText) findViewById(R.id.guild_desc);
        et_guild_desc.setOnFocusChangeListener(this);
        mListView = (HorizontalListView) findViewById(android.R.id.list);

        iv_guild_avatar = (ImageView) findViewById(R.id.guild_avatar);
        iv_guild_banner = (ImageView) findViewById(R.id.guild_banner);
        btn_commit = (Button) findViewById(R.id.btn_commit);
        btn_avatar_upload = (RelativeLayout) findViewById(R.id.rl_guild_avatar);
        btn_banner_upload = (RelativeLayout) findViewById(R.id.rl_guild_banner);
        iv_clear_notice = (ImageView) findViewById(R.id.guild_edit_img_clear_notice);
        iv_clear_desc = (ImageView) findViewById(R.id.guild_edit_img_clear_desc);

        mListView.setOnItemClickListener(this);
        btn_avatar_upload.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
        btn_banner_upload.setOnClickListener(this);
        iv_clear_notice.setOnClickListener(this);
        iv_clear_desc.setOnClickListener(this);
        gameList = new ArrayList<>();
        gameAdapter = new GameAdapter(context, gameList, true);
        mListView.setAdapter(gameAdapter);
    }

    /**
     * Copies mGuild into the views and does nothing until GET_INFO has produced a guild; both
     * images fall back to the default avatar drawable.
     */
    private void dataBinding() {
        if (mGuild != null) {
            et_guild_name.setText(mGuild.getSociaty_name());
            et_guild_notice.setText(mGuild.getSociaty_notice());
            et_guild_desc.setText(mGuild.getSociaty_desc());

            ImageUtils.displayImage(mGuild.getSociaty_image(), iv_guild_avatar, R.drawable.guild_default_avatar);
            ImageUtils.displayImage(mGuild.getSociaty_banner(), iv_guild_banner, R.drawable.guild_default_avatar);

        }
    }

    @Override
    public String onActionChanges(String... args) {
        // args[0] is the request key; CANCEL_GAME also expects the comma-joined ids in args[1].
        String request = args[0];
        if (request.equals(UPLOAD_AVATAR)) {
            // Uploads the bytes in img and stores the returned URL as the guild image; the guild
            // record itself is only sent at COMMIT.
            responseBase = userHttp.UploadUserImg(img);
            if (responseBase != null && responseBase.getData() != null) {
                mGuild.setSociaty_image(responseBase.getData());
            }
        } else if (request.equals(UPLOAD_BANNER)) {
            responseBase = userHttp.UploadUserImg(img);
            if (responseBase != null && responseBase.getData() != null) {
                mGuild.setSociaty_banner(responseBase.getData());
            }
        } else if (request.equals(GET_INFO)) {
            responseGuild = guildHttp.getInfoBySociatyId(sociaty_id);
            // Only the first group returned for the guild is used. Its server id fetches the chat
            // group, kept in emGroup for renaming at commit. A chat-server failure is only
            // printed, which leaves emGroup null so that commit skips the rename.
            responseUserGroup = guildHttp.getGroupByCondition(sociaty_id, null, null, null);
            if (responseUserGroup != null && responseUserGroup.getListUserGroup() != null
                    && !responseUserGroup.getListUserGroup().isEmpty()) {
                userGroup = responseUserGroup.getListUserGroup().get(0);
                try {
                    if (userGroup != null) {
                        emGroup = EMGroupManager.getInstance().getGroupFromServer(userGroup.getGroup_server_id());
                    }
                } catch (EaseMobException e) {
                    e.printStackTrace();
                }
            }
        } else if (request.equals(GET_GAME)) {
            responseGame = guildHttp.getGameIdBySociatyId(sociaty_id);
        } else if (request.equals(COMMIT)) {
            responseBase = guildHttp.updateInfo(mGuild);
            // The chat group is renamed only after the server accepted the update, and the local
            // copy is refreshed afterwards.
            if (responseBase != null && responseBase.getData() != null && emGroup != null) {
                try {
                    EMGroupManager.getInstance().changeGroupName(emGroup.getGroupId(), mGuild.getSociaty_name());
                    EMGroupManager.getInstance().createOrUpdateLocalGroup(emGroup);
                } catch (EaseMobException e) {
                    e.printStackTrace();
                }
            }
        } else if (request.equals(CANCEL_GAME)) {
            String gameIds = args[1];
            // The response is not stored; onLoaded's CANCEL_GAME branch removes the tapped row
            // from the adapter.
            guildHttp.cancelFocusGame(GlobalData.getInstance().getMemberId(), sociaty_id, gameIds);
        }
        // Returning the key lets onLoaded branch on the same request.
        return args[0];
    }

    @Override
    public void onLoaded(String... result) {
        // Upload results match none of the branches and fall through to dataBinding, which shows
        // the new image URL now stored in mGuild.
        if (!(result[0].equals(UPLOAD_AVATAR) || result[0].equals(UPLOAD_BANNER))) {
            if (result[0].equals(GET_INFO)) {
                if (IsNetValidate(responseGuild)) {
                    if (responseGuild.getGuild() != null) {
                        mGuild = responseGuild.getGuild();
                        dataBinding();
                        new ActionTask(this, LOADING).execute(GET_GAME);
                    }
                } else {
                    // On failure, the retry view re-runs the same request.
                    showErrorNetWork(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new ActionTask(GuildInfoEditActivity.this, LOADING).execute(GET_INFO);
                        }
                    });
                }
            } else if (result[0].equals(GET_GAME)) {
                // loading the game list leaves the edited fields untouched
                if (IsNetValidate(responseGame)) {
                    if (responseGame.getGameList() != null) {
                        setAdapterData(responseGame.getGameList());
                    }
                    return;
                } else {
                    showErrorNetWork(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new ActionTask(GuildInfoEditActivity.this, LOADING).execute(GET_GAME);

                        }
                    });
                    return;
                }
            } else if (result[0].equals(COMMIT)) {
                if (responseBase != null && responseBase.getData() != null) {
                    Intent intent = new Intent();
                    // Announces the saved edit with the action.edit_guild broadcast.
                    intent.setAction("action.edit_guild");
                    sendBroadcast(intent);
                    // The screen closes even if the group rename failed.
                    finish();
                }

            } else if (result[0].equals(CANCEL_GAME)) {
                gameAdapter.remove(deletePosition);
            }
        }
        // Reached after uploads, GET_INFO, COMMIT and CANCEL_GAME. It refills every view from
        // mGuild. Notice and description keep the user's text because onFocusChange has already
        // copied them into mGuild. The name field is reset to mGuild's name, which is updated only
        // at commit.
        dataBinding();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhotoActivity returns the chosen image as bytes under the img extra; the preview is
        // shown at once from those bytes while the upload runs.
        if (resultCode == TakePhotoActivity.RESULT_PHOTO && data != null) {
            img = data.getExtras().getByteArray("img");
            if (img != null) {
                switch (requestCode) {
                    case AVATAR:
                        iv_guild_avatar.setImageBitmap(PhotoUtil.Bytes2Bimap(img));
                        new ActionTask(this, LOADING).execute(UPLOAD_AVATAR);
                        break;
                    case BANNER:
                        iv_guild_banner.setImageBitmap(PhotoUtil.Bytes2Bimap(img));
                        new ActionTask(this, LOADING).execute(UPLOAD_BANNER);
                        break;
                }
            }
        }

        // Returning from GameAddActivity with RESULT_OK reloads the followed games.
        if (requestCode == GUILD_GAME_EDIT && resultCode == Activity.RESULT_OK) {
            new ActionTask(this, LOADING).execute(GET_GAME);
        }

        switch (resultCode) {
            case 0:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Taking focus first makes a text field that is being edited lose focus, so onFocusChange
        // saves its text into mGuild before commit reads it.
        v.requestFocusFromTouch();
        Intent intent;
        switch (v.getId()) {
            case R.id.rl_guild_avatar:
                intent = new Intent(this, TakePhotoActivity.class);
                Bundle photoType = new Bundle();
                photoType.putString("PHOTO_TYPE", "TAKE_AVATAR");
                intent.putExtras(photoType);
                startActivityForResult(intent, AVATAR);
                break;
            case R.id.rl_guild_banner:
                Intent bannerIntent = new Intent(this, TakePhotoActivity.class);
                Bundle bannerBundle = new Bundle();
                // The banner picker is given a 720 by 250 size, while the avatar picker gets no
                // size.
                bannerBundle.putInt("width", 720);
                bannerBundle.putInt("height", 250);
                bannerBundle.putString("PHOTO_TYPE", "TAKE_AVATAR");
                bannerIntent.putExtras(bannerBundle);
                startActivityForResult(bannerIntent, BANNER);
                break;
            case R.id.guild_edit_img_clear_notice:
                et_guild_notice.setText("");
                break;
            case R.id.guild_edit_img_clear_desc:
                et_guild_desc.setText("");
                break;
            case R.id.btn_commit:
                // The description is checked before the notice, so when both are empty only the
                // description message shows. The name is not checked and is copied into mGuild
                // only here.
                if (TextUtils.isEmpty(et_guild_desc.getText().toString())) {
                    ShowToast("公会简介不能为空！");
                } else if (TextUtils.isEmpty(et_guild_notice.getText().toString())) {
                    ShowToast("公会宣言不能为空！");
                } else {
                    mGuild.setSociaty_name(et_guild_name.getText().toString());
                    new ActionTask(this, LOADING).execute(COMMIT);
                }
                break;

        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Game model = gameAdapter.getList().get(position);
        // The last row is the add-game placeholder appended by setAdapterData.
        if (position == gameAdapter.getCount() - 1) {
            Intent intent = new Intent(this, GameAddActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("sociaty_id", sociaty_id);
            intent.putExtras(bundle);
            startActivityForResult(intent, GUILD_GAME_EDIT);
        } else {
            // Any other row unfollows that one game; its position is kept so the CANCEL_GAME
            // result removes the matching row.
            List<String> ids = new ArrayList<String>();
            ids.add(model.getGame_id());
            cancelGames(ids);
            deletePosition = position;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only the notice and description fields register this listener, so the cast to EditText
        // holds; their text is saved into mGuild when focus leaves.
        if (!hasFocus) {
            EditText editText = (EditText) v;
            switch (v.getId()) {
                case R.id.guild_notice:
                    mGuild.setSociaty_notice(editText.getText().toString());
                    break;
                case R.id.guild_desc:
                    mGuild.setSociaty_desc(editText.getText().toString());
                    break;
            }
        }
    }

    private void cancelGames(List<String> ids) {
        StringBuilder strBuilder = new StringBuilder();
        for (String gameId : ids) {
            strBuilder.append(gameId).append(",");
        }
        // Drops the trailing comma, so ids 3 and 7 give "3,7". The list must hold at least one id;
        // onItemClick passes exactly one.
        String gameIds = strBuilder.substring(0, strBuilder.length() - 1);
        new ActionTask(GuildInfoEditActivity.this, LOADING).execute(CANCEL_GAME, gameIds);
    }

    /**
     * Clears the old rows, adds the server list, then appends a placeholder with id -1 labelled
     * for adding a game. The add entry therefore comes last, which onItemClick relies on.
     */
    private void setAdapterData(List<Game> data) {
        if (gameAdapter != null) {
            gameAdapter.removeAll();
        }
        gameAdapter.addAll(data);
        Game game = new Game();
        game.setGame_id("-1");
        game.setGame_cname("添加游戏");
        gameAdapter.add(game);
    }

}
