/*
 * Shows the lottery outcome dialog. launch stores a type code and a prize name as extras, and
 * onCreate sets the layout and then lets showResult pick the text by type. Types 0 and 1 change
 * only the message. Type 2 also replaces the title and names the prize. The one button just
 * finishes the activity.
 */
package com.miverix.lulu.ui.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.utils.ActivityLauncher;

/**
 * 没有抽奖机会
 */
public class DialogRotaryNoChance extends BaseActivity {
	@InjectView(R.id.rotary_tv_title)
	protected TextView		mTitleTv;		//标题
	@InjectView(R.id.rotary_tv_msg)
	protected TextView		mMsgTv;			//内容

	private int		 		noChanceType;
	private String			userPrize;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_h_rotary_no);
		showResult();
	}
	
	private void showResult(){
		//0无抽奖机会  1未绑定手机号 2抽奖成功
		noChanceType = getIntent().getExtras().getInt("NO_CHANCE");
		// Only case 2 uses the prize.
		userPrize = getIntent().getExtras().getString("ARGS_STRING_USER_PRIZE");
		
		switch (noChanceType){
		case 0:
			mMsgTv.setText("您的抽奖机会已用完");
			break;
		case 1:
			mMsgTv.setText("请先绑定手机号再参与活动");
			break;
        // Title and message change together here. For example, userPrize "X" gives "抽中X", and a
        // null prize gives "抽中null".
        case 2:
    		mTitleTv.setText("恭喜您！");
        	mMsgTv.setText("抽中"+userPrize);
            break;
        // Any other code leaves the layout's own title and message.
        default:
            break;
		}
	}
		
	@OnClick ({R.id.rotary_btn_no})
	public void CloseWindow(View view){
		finish();
	}
	
	/**
	 * 请求启动
	 * @param fromActivity 源Activity
	 * @param userPrize 抽中的奖品
	 */
	public static void launch(Context fromActivity,int NoChance , String userPrize) {
		Bundle bundle = new Bundle();
		// These keys must match the ones read in showResult.
		bundle.putInt("NO_CHANCE", NoChance);
		bundle.putString("ARGS_STRING_USER_PRIZE", userPrize);
		ActivityLauncher.start(fromActivity, DialogRotaryNoChance.class ,bundle );
	}
}
