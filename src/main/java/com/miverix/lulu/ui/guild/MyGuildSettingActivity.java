/*
 * Lets a guild's owner manage the guild: it loads the guild's data, opens the member list, info
 * editor and gift screens, changes the join-verification rule, and dissolves the guild. Each
 * network or chat-server job is started with an action key through ActionTask. onActionChanges
 * does the work for that key and returns a key, and onLoaded branches on the same keys to update
 * the screen. The fields guild, responseBase and responseUserGroup carry results from
 * onActionChanges to onLoaded, so each onLoaded branch reads what the matching action last stored.
 */
package com.miverix.lulu.ui.guild;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.entities.Guild;
import com.miverix.lulu.entities.httpresult.ResponseBase;
import com.miverix.lulu.entities.httpresult.ResponseGuild;
import com.miverix.lulu.entities.httpresult.ResponseUserGroup;
import com.miverix.lulu.net.MainHttpClient;
import com.miverix.lulu.ui.base.BaseEditActivity;
import com.miverix.lulu.util.GlobalData;
import com.miverix.lulu.util.ZhaizjAlert;
import com.miverix.lulu.widget.LuluLog;

/**
 * 公会设置界面
 */
public class MyGuildSettingActivity extends BaseEditActivity {
	private static final int EDIT_INFO = 0x301;
	private ImageView iv_guild_logo;
	private RelativeLayout layout_guild_member;
	private RelativeLayout layout_guild_edit;
	private RelativeLayout layout_guild_gift;
	private RelativeLayout layout_guild_apply;
	private String sociaty_id;
	private Guild guild;
	private ResponseBase responseBase;
	private ResponseUserGroup responseUserGroup;
	/**
	 * Raw image bytes that the update_img action uploads before it stores the returned value as
	 * the guild image.
	 */
	public byte[] img;
	private RelativeLayout layout_guild_logo;
	private RelativeLayout layout_logout_guild;
	private Dialog dialog;
	/**
	 * Verification value from before the user's last choice, put back on guild when save_guild
	 * fails with a non-chat exception.
	 */
	private String previousVerify;
	public static final int MEMBERLIST = 0x14;
	 public static final int NOTICE=0x65;
	    public static final int DESCRIPT=0xc9;
	    /**
	     * Result code a child screen can return to have its msg extra shown as a toast.
	     */
	    public static final int ERROR=99;
	    public static final String MSG="msg";
	    private static final String VERIFY_FLAG="1";
	    
	public MyGuildSettingActivity() {
		super(R.layout.guild_join_setting);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle b = getIntent().getExtras();
		if (b != null) {
			// Without extras sociaty_id stays null, and that null is passed to every request
			// below.
			sociaty_id = b.getString("sociaty_id");
		}
		// Placeholder so the dissolve and verification dialogs can read guild before get_guild
		// finishes; it is replaced only when the response actually carries a guild.
		guild = new Guild();
		setTitle("管理公会");
		setBack("");
		initView();
		new ActionTask(this, "正在获取数据").execute("get_guild");
	}

	public void initView() {
		TextView tv_back = (TextView) findViewById(R.id.btn_comm_back);
		tv_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MyGuildSettingActivity.this.onBackPressed();
			}
		});
		layout_logout_guild = (RelativeLayout) findViewById(R.id.layout_logout_guild);
		layout_logout_guild.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The dialog is kept in a field so the confirm listener inside can dismiss it
				// before starting exit_guild.
				dialog = ZhaizjAlert.showAlert(context, "提示", "您确定要解散["
						+ guild.getSociaty_name() + "]公会吗？",
						new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								dialog.dismiss();
								new ActionTask(MyGuildSettingActivity.this,
										"正在退出公会").execute("exit_guild");

							}
						});

			}
		});
		layout_guild_member = (RelativeLayout) findViewById(R.id.layout_guild_member);
		layout_guild_member.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MyGuildSettingActivity.this,
						GuildMemberListActivity.class);
				Bundle b = new Bundle();
				b.putString("sociaty_id", sociaty_id);
				intent.putExtras(b);
				startActivityForResult(intent, MEMBERLIST);
			}
		});
		layout_guild_edit = (RelativeLayout) findViewById(R.id.layout_guild_edit);
		layout_guild_edit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MyGuildSettingActivity.this,
						GuildInfoEditActivity.class);
				Bundle b = new Bundle();
				// The info editor is given the id under the key guild_id, while the other screens
				// receive it as sociaty_id.
				b.putString("guild_id", sociaty_id);
				intent.putExtras(b);
				startActivityForResult(intent, EDIT_INFO);
			}
		});
		layout_guild_gift = (RelativeLayout) findViewById(R.id.layout_guild_gift);
		layout_guild_gift.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MyGuildSettingActivity.this,
						GuildGiftActivity.class);
				Bundle b = new Bundle();
				b.putString("sociaty_id", sociaty_id);
				intent.putExtras(b);
				startActivity(intent);
			}
		});
		layout_guild_apply = (RelativeLayout) findViewById(R.id.layout_guild_apply);
		layout_guild_apply.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(MyGuildSettingActivity.this);  
		        builder.setTitle("修改公会验证");    
		        builder.setItems(items, new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						 // which is the tapped row of items, 0 or 1, and is stored as a string;
						 // tapping the second row sets the verify value to "1". The old value is
						 // saved first so a failed save can restore it.
						 previousVerify = guild.getSociaty_verify();
						 guild.setSociaty_verify(String.valueOf(which));
						 new ActionTask(MyGuildSettingActivity.this,
									"数据提交中").execute("save_guild");
						
					}
				});
		       AlertDialog alertDialog = builder.create();
		      alertDialog.show(); 
			}
		});
	}

	 @Override
	 protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	        super.onActivityResult(requestCode, resultCode, data);
	        String msg = "";
	        // Only NOTICE and DESCRIPT read the msg extra, and for them data must be non-null. For
	        // any other request code msg stays empty, so an ERROR result from such a screen toasts
	        // an empty string.
	        if (requestCode == NOTICE
	                || requestCode == DESCRIPT) {
	            msg = data.getExtras().getString(MSG);
	        }
	        switch (resultCode) {
	        case RESULT_OK:
	            switch (requestCode) {
	            case NOTICE:
	                guild.setSociaty_notice(msg);
	                break;
	            case DESCRIPT:
	                guild.setSociaty_desc(msg);
	                break;
	            default:
	                break;
	            }
	            break;
	        case ERROR:
	            ShowToast(msg);
	            break;
	        default:
	            break;
	        }

	    };
	 /**
	  * Row order matches the verify values: index 0 lets anyone join, index 1 requires approval.
	  * onLoaded relies on this to map the saved value back to a label.
	  */
	 private String[] items = {"允许任何人加入公会", "需要验证后方能加入" } ; 
	@Override
	public String onActionChanges(String... values) {
		// Unrecognised keys, and changeApply, fall through with this default, so onLoaded treats
		// them as get_guild.
		String value = "get_guild";
		if (values[0].equals("get_guild")) {
			ResponseGuild rg = guildHttp.getInfoBySociatyId(sociaty_id);
			// Keeps the current guild if the request or its payload is null.
			if(rg!=null&&rg.getGuild()!=null){
				guild=rg.getGuild();
			}
			value = "get_guild";
		} else if (values[0].equals("update_img")) {
			// On a successful upload the response data becomes the guild image and the guild is
			// saved; responseBase then holds the save result. On failure it keeps the upload
			// response, or null.
			responseBase = userHttp.UploadUserImg(img);
			if (responseBase != null
					&& responseBase.getErrorCode() == MainHttpClient.LULU_NET_SUCCESS) {
				guild.setSociaty_image(responseBase.getData());
				responseBase = guildHttp.updateInfo(guild);
			}
			value = "update_img";
		}else if(values[0].equals("exit_guild")){
			// Order matters: the chat group id comes from the guild's first user group, the group
			// is fetched and cached locally, the user exits and deletes it, and only then is the
			// guild destroyed on the server. If any chat step throws, destroySociaty is never
			// called.
			try {
				responseUserGroup = guildHttp.getGroupByCondition(sociaty_id,
						"", "", "");
				EMGroup tmpGroup = EMGroupManager.getInstance()
						.getGroupFromServer(
								responseUserGroup.getListUserGroup().get(0)
										.getGroup_server_id());
				// 更新本地群组
				EMGroupManager.getInstance()
						.createOrUpdateLocalGroup(tmpGroup);
				// 删除群组
				EMGroupManager.getInstance().exitAndDeleteGroup(tmpGroup.getGroupId());
				responseBase = guildHttp.destroySociaty(GlobalData
						.getInstance().getMemberId(), sociaty_id);
				LuluLog.i(
						MyGuildSettingActivity.this.getClass().getName(),
						"Delete sociaty success");
				value="exit_guild";
			} catch (final EaseMobException e) {
				MyGuildSettingActivity.this.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						ShowToast("解散群聊失败 ");
					}
				});
				LuluLog.e(
						MyGuildSettingActivity.this.getClass().getName(),
						"Delete sociaty error:" + e.getClass().getName());
				// The error key matches no branch in onLoaded, so the toast posted here is the
				// only feedback.
				value="error";
			} catch(Exception e){
				MyGuildSettingActivity.this.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						ShowToast("解散公会失败");
					}
				});
				LuluLog.e(
						MyGuildSettingActivity.this.getClass().getName(),
						"Delete sociaty error:" + e.getClass().getName());
				value="error";
			}
		}else if(values[0].equals("save_guild")){
			try {
				// The chat group is fetched before saving, so if the group can no longer be read,
				// the verify change is not sent to the server.
				responseUserGroup = guildHttp.getGroupByCondition(sociaty_id,
						"", "", "");
				EMGroup tmpGroup = EMGroupManager.getInstance()
						.getGroupFromServer(
								responseUserGroup.getListUserGroup().get(0)
										.getGroup_server_id());
				// 更新本地群组
				EMGroupManager.getInstance()
						.createOrUpdateLocalGroup(tmpGroup);
				
				
				responseBase = guildHttp.updateInfo(guild);
				value="save_guild";
			} catch (final EaseMobException e) {
				MyGuildSettingActivity.this.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						ShowToast("保存失败,您的公会群似乎已被解散 ");
					}
				});
				LuluLog.e(
						MyGuildSettingActivity.this.getClass().getName(),
						"Delete sociaty error:" + e.getClass().getName());
				value="error";
			} catch(Exception e){
				guild.setSociaty_verify(previousVerify);
				MyGuildSettingActivity.this.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						ShowToast("保存失败");
					}
				});
				LuluLog.e(
						MyGuildSettingActivity.this.getClass().getName(),
						"Delete sociaty error:" + e.getClass().getName());
				value="error";
			}
		}else if(values[0].equals("changeApply")){
			// The result is stored, but the key stays get_guild, so onLoaded only refreshes the
			// logo.
			responseBase = guildHttp.updateInfo(guild);
			
		}

		return value;
	}

	@Override
	public void onLoaded(String... values) {
		if (values[0].equals("get_guild")) {
			String img = guild.getSociaty_image();
			// The logo is loaded only when there is a non-empty image URL and the logo view
			// exists.
			if (!TextUtils.isEmpty(img) && iv_guild_logo != null) {
				ImageLoader.getInstance().displayImage(img, iv_guild_logo);
			}
		} else if (values[0].equals("update_img")) {
			// For update_img, responseBase holds the save result if the upload succeeded,
			// otherwise the upload response.
			if (responseBase.getErrorCode() == MainHttpClient.LULU_NET_SUCCESS) {
				ShowToast("图片修改成功");
			} else {
				ShowToast(responseBase.getErrorMessge());
			}
		} else if(values[0].equals("exit_guild")){
			// A null responseBase here means destroySociaty was never reached or returned nothing.
			if(responseBase!=null){
				if (responseBase.getErrorCode() == MainHttpClient.LULU_NET_SUCCESS) {
					ShowToast("解散公会成功");
					// On success, other screens are told through a broadcast, the guild is dropped
					// from the application's list, and the guild list is opened.
					Intent intent=new Intent();
					intent.setAction("action.exit_guild");
					sendBroadcast(intent);
					LuluApplication.getInstance().removeGuild(guild);
					Intent myIntent = new Intent(MyGuildSettingActivity.this, MyGuildListActivity.class);
					startActivity(myIntent);
					finish(); 
				} else {
					ShowToast(responseBase.getErrorMessge());
				}
			}else{
				ShowToast("删除失败,错误原因未知");
			}
			// Runs on every path, so this screen closes even when dissolving failed.
			finish();
		}else if(values[0].equals("save_guild")){
			// On success the edit broadcast goes out and the new rule is shown by parsing the
			// verify value as an index, so "1" shows items[1].
			if (responseBase != null && responseBase.getErrorCode() == MainHttpClient.LULU_NET_SUCCESS) {
				Intent intent=new Intent();
				intent.setAction(GuildAfterJoinActivity.ACTION_EDIT_GUILD);
				sendBroadcast(intent);
				ShowToast("该公会验证状态已转为:"+items[Integer.valueOf(guild.getSociaty_verify())]);
			} else if (responseBase != null) {
				ShowToast(responseBase.getErrorMessge());
			} else {
				ShowToast("保存失败,错误原因未知");
			}
		}else if(values[0].equals("changeApply")){
		}

	}

}
