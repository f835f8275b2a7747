/*
 * Shows a guild's settings page from a GetSociatyHeader passed in the intent and lets the user
 * leave the guild. initViews registers an IM listener, binds views and the current user id, fills
 * them from the header, then builds the leave-confirmation dialog. Tapping the dissolve row opens
 * that dialog; confirming sends the quit request and closes the screen on success. If the IM
 * service reports the group dissolved, the screen broadcasts "ui_main_back" and closes.
 */
package com.miverix.lulu.ui.activity.guild;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yl.imsdk.service.IMService;
import com.prinetra.im.imservice.support.GroupUpdateListener;
import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.net.request.RequestBuilder;
import com.prinetra.lib.session.UserSession;
import com.prinetra.lib.util.ToastUtils;
import com.belvaro.lulu.widget.RoundImageView;
import com.miverix.lulu.view.widget.SwitchButton;
import com.miverix.lulu.R;
import com.miverix.lulu.http.api.guild.GuildApi;
import com.miverix.lulu.http.model.GetSociatyHeader;
import com.miverix.lulu.ui.base.BActivity;
import com.miverix.lulu.ui.widget.dialog.ConfirmDialog;
import com.miverix.lulu.utils.ImageLoader2;

public class SociatyUserDetailActivity extends BActivity{
	
	
	private int userId=0;
	IMService imService;
	private RoundImageView avatarView;
	private static final String EXTRA_DATA = "data";
	private GetSociatyHeader header;
	private TextView nicknameView;
	private TextView synopsisView;
	private TextView manifestoView;
	private LinearLayout dissolveLayout;
	private SwitchButton verifySwitch;
	ConfirmDialog quitDialog;
	/**
	 * Reacts to the group being dissolved: shows a notice, sends the "ui_main_back" broadcast and
	 * finishes this screen.
	 */
	GroupUpdateListener imListener=new GroupUpdateListener() {
		
		@Override
		public void dissolveGroup() {
			ToastUtils.show(context, "公会已解散");
			sendBroadcast(new Intent("ui_main_back"));
			finish();
		}
	};
	
	@Override
	protected int getLayoutResId() {
		return R.layout.activity_user_sociaty;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		// Registered before the views are bound and unregistered in onDestroy, so dissolve events
		// are heard for the screen's whole life.
		imListener.register(this);
		// Calls the private no-arg overload, which must run before bindData because bindData
		// writes into the views it finds.
		initViews();
		bindData();
		// The dialog is built after bindData, which is fine because the dissolve row only reads
		// quitDialog when tapped.
		showQuitDialog();
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
		imListener.unregister(this);
	}
	
	private void bindData(){
		
		setLeftTextAction("设置");
		header=(GetSociatyHeader) getIntent().getSerializableExtra(EXTRA_DATA);
		// With no header nothing is filled in and the dissolve row gets no click listener, so
		// quitSociaty cannot be reached from this screen.
		if(header !=null){
			int avatarSize = getResources().getDimensionPixelSize(R.dimen.global_menu_avatar_size);
			ImageLoader2.loadAvatar(context, header.getSociaty_image(), this.avatarView, avatarSize,R.drawable.user_default);
			// Null name, description or notice fields show as empty text instead of failing in
			// setText.
			String nickname=header.getSociaty_name() !=null? header.getSociaty_name() :"";
			String synopsis=header.getSociaty_desc() !=null? header.getSociaty_desc() :"";
			String manifesto=header.getSociaty_notice() !=null? header.getSociaty_notice() :"";
			
			this.nicknameView.setText(nickname);
			this.synopsisView.setText(synopsis);
			this.manifestoView.setText(manifesto);
			
			// Only a verify value of exactly 1 turns the switch on; 0 or any other value leaves it
			// off.
			if( header.getSociaty_verify()==1){
				verifySwitch.setChecked(true);
			}else{
				verifySwitch.setChecked(false);
			}
			
			this.dissolveLayout.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					quitDialog.showDialog();
				}
			});
		}
		
	}
	
	private void showQuitDialog(){
		// The message warns that after leaving, the user must wait 24 hours before applying to
		// join another guild.
		quitDialog = new ConfirmDialog(this.context, "退出该公会后，需要再等24个小时才能再次申请加入其它公会，确定要退出么？",
				"取消", "确定");
		quitDialog.setListener(new ConfirmDialog.DialogListener() {
					@Override
					public void onOkClick() 
					{	
						quitSociaty();
					}
				});
	}
	
	public static Intent createIntent(Context context,GetSociatyHeader header) {
		Intent intent = new Intent(context, SociatyUserDetailActivity.class);
		// The header is passed as a Serializable extra under EXTRA_DATA, which bindData reads
		// back.
		intent.putExtra(EXTRA_DATA, header);
		return intent;
	}
	
	private void initViews(){
		avatarView=(RoundImageView) findViewById(R.id.img_avatar);
		nicknameView = ((TextView) findViewById(R.id.edit_nickname));
		synopsisView = ((TextView) findViewById(R.id.edit_synopsis));
		manifestoView = ((TextView) findViewById(R.id.edit_manifesto));
		dissolveLayout=(LinearLayout) findViewById(R.id.lay_dissolve);
		verifySwitch=(SwitchButton) findViewById(R.id.switchbutton);
		// The session user id is captured once here and sent with the quit request.
		userId = UserSession.getInstance().getUserId();
	}
	
	public void quitSociaty() {

		// header is non-null here, since the dialog that calls this is only reachable when
		// bindData found a header.
		ApiRequest request = RequestBuilder.build(GuildApi.getInstance().quitSociaty(String.valueOf(userId),String.valueOf(header.getSociaty_id())));
		utils.request(context, getPageDelegate(), request.url, request.params,
				getResources().getString(R.string.Is_submiting),new ResponseDelegate() {
					@Override
					protected void onSuccess(DbQuery dbQuery) {
						ToastUtils.show(context,
								"退出成功");
						// On success the screen closes; on error it stays open and only shows the
						// server message.
						finish();
					}

					@Override
					public void onError(int code, String message) {
						ToastUtils.show(context, message);
					}
				});

	}
	

}
