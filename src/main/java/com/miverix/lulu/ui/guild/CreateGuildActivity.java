/*
 * Lets the user name and describe a new guild, pick games from the member's followed games, and
 * create it. On start a background action fetches the followed games into the candidate row.
 * Tapping a game moves it between the candidate and chosen rows and updates the count label. The
 * create button validates the name, fills the shared Guild model and runs a second action. That
 * action creates a public chat group, then registers the guild on the server with the group's id.
 * onActionChanges stores responses in fields that onLoaded reads for the same action string, so
 * both must agree on "getgame" and "create".
 */
package com.miverix.lulu.ui.guild;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.HallGameAdapter;
import com.miverix.lulu.db.UserGroupDao;
import com.miverix.lulu.entities.Game;
import com.miverix.lulu.entities.Guild;
import com.miverix.lulu.entities.UserGroup;
import com.miverix.lulu.entities.httpresult.ResponseBase;
import com.miverix.lulu.entities.httpresult.ResponseGame;
import com.miverix.lulu.entities.httpresult.ResponseUserGroup;
import com.miverix.lulu.net.MainHttpClient;
import com.miverix.lulu.ui.base.BaseEditActivity;
import com.miverix.lulu.util.DateUtils;
import com.miverix.lulu.util.GlobalData;
import com.miverix.lulu.util.Util;
import com.miverix.lulu.view.widget.HorizontalListView;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 创建公会
 */
public class CreateGuildActivity extends BaseEditActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	/**
	 * 公会对象
	 */
	private Guild model = new Guild();
	/**
	 * 公会名称和简介
	 */
	private EditText et_guild_name, et_guild_intro;
	/**
	 * 创建公会
	 */
	private TextView tv_create;
	/**
	 * 选中的游戏num
	 */
	public TextView btn_comm_right, tv_chosen_games;

	/**
	 * Result of the create action, set by onActionChanges and read by onLoaded; it is replaced by
	 * a locally built response carrying an error message when the chat call throws.
	 */
	private ResponseBase responseBase;
	private ResponseGame responseGame;
	private UserGroupDao groupDao = null;// 群组数据库操作
	private List<String> game_ids = new ArrayList<String>();
	/**
	 * Candidate games not yet chosen; it is replaced by the server list once loaded, and games
	 * move in and out of it on each tap.
	 */
	private List<Game> game_Chosen = new ArrayList<Game>();
	private List<Game> game_alreadyChose = new ArrayList<Game>();//已经选中游戏集合

	private HorizontalListView games_listview;// 没有选中的
	private HorizontalListView games_alreadyChose_listview;// 选中的游戏
	private HallGameAdapter gameChosenAdapter;// 没有选中的
	private HallGameAdapter gameAlreadyChoseAdapter;// 选中的游戏
	private LayoutInflater inflater;
	/**
	 * 已关注游戏
	 */
	private WeakHashMap<String, View> mAttetionGames;

	/**
	 * 关注游戏的标记
	 */
	private final int ATTENTION_GAME_FLAG = 0;
	/**
	 * 搜索游戏返回的标记
	 */
	private final int CHOOSE_GAME_FLAG = 1;

	public CreateGuildActivity() {
		super(R.layout.guild_create);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflater = LayoutInflater.from(this);
		groupDao = new UserGroupDao(context);
		setTitle("创建公会");
		setBack("");

		initView();
		// Loads the member's followed games into responseGame; onLoaded fills both rows when the
		// "getgame" action completes.
		new ActionTask(this, "正在努力加载数据").execute("getgame");
	}

	private void initView() {
		et_guild_name = (EditText) findViewById(R.id.et_guild_name);// 公会名称
		tv_chosen_games = (TextView) findViewById(R.id.tv_chosen_games);
		et_guild_intro = (EditText) findViewById(R.id.et_guild_intro);// 公会简介
		tv_create = (TextView) findViewById(R.id.tv_create);// 创建
		games_alreadyChose_listview = (HorizontalListView) findViewById(R.id.chosen_games_list);// 已选游戏
		games_listview = (HorizontalListView) findViewById(R.id.games_list);// 可以选游戏
		games_alreadyChose_listview.setOnItemClickListener(this);
		games_listview.setOnItemClickListener(this);

		tv_create.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// 验证公会名称
				if (TextUtils.isEmpty(et_guild_name.getText().toString())) {
					ShowToast("公会名称不能为空");
				} else {
					String __name = et_guild_name.getText().toString();
					// Name checks run in order: allowed characters first, then byte length.
					if (!Util.isNumOrCharOrChinese(__name)) {
						Util.showToast("公会名由数字或是字母或是中文组成");
					} else if (__name.getBytes().length > 31) {
						ShowToast("公会名字过长,公会名字由2-10个的中文、数字、字母组成");
					} else if (__name.getBytes().length < 5) {
						ShowToast("公会名字过短，公会名字由2-10个的中文、数字、字母组成");
					} else {
						// Joins the chosen game ids with commas and trims the trailing one: ids 12
						// and 34 give "12,34". With no games chosen, ids stays empty and nothing
						// is trimmed.
						String ids = "";
						for (int i = 0; i < game_alreadyChose.size(); i++) {
							ids += game_alreadyChose.get(i).getGame_id() + ",";
						}
						if (!TextUtils.isEmpty(ids)) {
							ids = ids.substring(0, ids.length() - 1);
						}

						model.setSociaty_game(ids);
						model.setSociaty_owner(GlobalData.getInstance().getMemberId());
						model.setSociaty_name(et_guild_name.getText().toString());
						model.setMember_level("-1");
						model.setSociaty_desc(et_guild_intro.getText().toString());

						// Runs the "create" action with the model filled above.
						new ActionTask(CreateGuildActivity.this, "正在创建公会...").execute("create");
					}
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only a RESULT_OK return with an intent is read; the picked game arrives as a
		// Serializable under "game".
		if (resultCode == Activity.RESULT_OK) {
			if (data != null) {
				Bundle bundle = data.getExtras();
				Object obj = bundle.getSerializable("game");

				if (obj != null) {
					Game game = (Game) obj;
					String gamID = game.getGame_id();
					if (!game_ids.contains(game.getGame_id())) {
						if (mAttetionGames != null && mAttetionGames.keySet().contains(gamID)) {
							View view = mAttetionGames.get(gamID);
						}
					}
				}
			}
		}
	}

	@Override
	public String onActionChanges(String... action) {
		String result = "";
		if (action[0].equals("getgame")) {
			// Fetches the member's followed games into responseGame for onLoaded.
			responseGame = userHttp.GetFocusGame(GlobalData.getInstance().getMemberId());
			result = "getgame";
		} else if (action[0].equals("create")) {
			// 创建群和公会
			String[] members = {};
			EMGroup emGropu = null;
			try {
				// Creates a public chat group with no initial members, using the guild name as
				// both its name and description. Its id links the guild record created next.
				emGropu = EMGroupManager.getInstance().createPublicGroup(model.getSociaty_name(),
						model.getSociaty_name(), members, false);
				responseBase = guildHttp.createSociaty(model, emGropu.getGroupId());
				// On server success, the new guild id in getData is used to look up its group, and
				// the group is cached in the local database. On failure, the chat group just
				// created is deleted so no unmatched group remains.
				if (responseBase.getErrorCode() == MainHttpClient.LULU_NET_SUCCESS) {
					ResponseUserGroup responseGuild = guildHttp.getGroupByCondition(responseBase.getData(), null, null,
							null);
					UserGroup group = new UserGroup();
					group.setGroup_check("false");
					// Takes the first listed group's id when the lookup returned a list; otherwise
					// it stores null.
					group.setGroup_id(responseGuild != null && responseGuild.getListUserGroup() != null ? responseGuild
							.getListUserGroup().get(0).getGroup_id() : null);
					group.setGroup_server_id(emGropu.getGroupId());
					group.setGroup_name(emGropu.getGroupName());
					group.setGroup_create_time(DateUtils.getStringDate());
					group.setGroup_sociaty(responseBase.getData());
					group.setGroup_sociaty_game(model.getSociaty_game());
					group.setGroup_number(emGropu.getGroupId());
					group.setGroup_owner(GlobalData.getInstance().getMemberId());
					groupDao.save(group);
				} else {
					try {
						EMGroupManager.getInstance().exitAndDeleteGroup(emGropu.getGroupId());
					} catch (EaseMobException e) {
						e.printStackTrace();
					}
				}
			} catch (EaseMobException e) {
				// A chat failure means no guild was created; a fresh ResponseBase carries the
				// network error message that onLoaded shows.
				e.printStackTrace();
				responseBase = new ResponseBase();
				responseBase.setErrorMessge("网络连接错误，请重新连接！");
			}

			result = "create";
		}
		return result;
	}

	@Override
	public void onLoaded(String... action) {
		if (action[0].equals("getgame")) {
			// A null game list leaves both rows empty.
			if (responseGame.getGameList() != null) {
				game_Chosen = responseGame.getGameList();
				gameChosenAdapter = new HallGameAdapter(CreateGuildActivity.this, game_Chosen, false);
				games_listview.setAdapter(gameChosenAdapter);
				games_alreadyChose_listview.setAdapter(gameChosenAdapter);

				// The chosen row gets its own adapter over game_alreadyChose, which starts empty,
				// so the count first reads "[0款游戏]".
				gameAlreadyChoseAdapter = new HallGameAdapter(CreateGuildActivity.this, game_alreadyChose, false);
				games_alreadyChose_listview.setAdapter(gameAlreadyChoseAdapter);
				setNumberAlreadyChose();

				mAttetionGames = new WeakHashMap<String, View>();
				for (int i = 0; i < responseGame.getGameList().size(); i++) {

				}
			}
		} else if (action[0].equals("create")) {
			// On success the returned guild id becomes the model's id and the model is stored on
			// the application. The next screen receives that id with member_verify "0". The
			// "action.edit_guild" broadcast is sent before this screen finishes.
			if (responseBase != null && IsNetValidate(responseBase)) {
				Intent intent = new Intent(CreateGuildActivity.this, GuildAfterJoinActivity.class);
				Bundle extras = new Bundle();
				model.setSociaty_id(responseBase.getData());
				LuluApplication.getInstance().putGuild(model);
				extras.putString("member_verify", "0");
				extras.putString("sociaty_id", responseBase.getData());
				intent.putExtras(extras);
				startActivity(intent);
				sendCreateGuildBroadcast();
				finish();
			} else {
				ShowToast(responseBase.getErrorMessge());
			}

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only the add-more-games button is handled; other ids fall through.
		case R.id.btn_add_more_games:// 增加游戏
			addGames();
			break;
		default:
			break;
		}
	}

	/**
	 * 增加游戏
	 */
	private void addGames() {
		// Opens game search with returnActivity 1 in the extras and request code 1; its answer
		// comes back through onActivityResult.
		Intent intent = new Intent(CreateGuildActivity.this, GameSearchActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("returnActivity", 1);
		intent.putExtras(bundle);
		startActivityForResult(intent, 1);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes the list behind the clicked row, so the game is read before it is
		// removed. Each tap moves one game to the other list, refreshes both adapters and updates
		// the count.
		if (parent == games_alreadyChose_listview) {
			// 点击已经选中游戏,就是取消
			Game game = game_alreadyChose.get(position);
			game_alreadyChose.remove(position);
			gameAlreadyChoseAdapter.updateListView(game_alreadyChose);

			game_Chosen.add(game);
			gameChosenAdapter.updateListView(game_Chosen);
			setNumberAlreadyChose();
		} else if (parent == games_listview) {
			// 点击的是待选项,就是关注
			Game game = game_Chosen.get(position);
			game_alreadyChose.add(game);
			gameAlreadyChoseAdapter.updateListView(game_alreadyChose);

			game_Chosen.remove(position);
			gameChosenAdapter.updateListView(game_Chosen);
			setNumberAlreadyChose();
		}
	}

	public void setNumberAlreadyChose() {
		int i = game_alreadyChose.size();
		// Shows the chosen count, for example "[3款游戏]" for three games.
		tv_chosen_games.setText("[" + i + "款游戏]");
	}

	/**
	 * 发送创建公会广播
	 */
	private void sendCreateGuildBroadcast() {
		// The broadcast carries only the action "action.edit_guild" and no extras.
		Intent intent = new Intent();
		intent.setAction("action.edit_guild");
		sendBroadcast(intent);
	}
}
