/*
 * Shows one game bar, or the official bar when game_id is "-1": a header with logo, name, follower
 * count, a follow toggle and a download button, above four swipeable tabs. onCreate reads the
 * extras, builds the views, registers a package-install receiver and starts an ActionTask
 * "loading" query. ActionTask fetches on a background thread and writes the shared fields
 * responseBase, attendCount and isAttended. Its onPostExecute then updates the header through
 * changeAttend. Following or unfollowing, and leaving with back, send broadcasts so other screens
 * can refresh their followed-game lists.
 */
package com.miverix.lulu.ui.hall;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.R;
import com.miverix.lulu.entities.httpresult.ResponseBase;
import com.miverix.lulu.entities.httpresult.ResponseMemberGame;
import com.miverix.lulu.net.HallHttpClient;
import com.miverix.lulu.net.MainHttpClient;
import com.miverix.lulu.tasks.ProgressTask;
import com.miverix.lulu.ui.post.OfficalFragment;
import com.miverix.lulu.util.GlobalData;
import com.miverix.lulu.util.InstalledGameUtil;
import com.miverix.lulu.util.Util;
import com.belvaro.lulu.widget.RoundImageView;
import com.miverix.lulu.widget.viewpagerindicator.TabPageIndicator;

/**
 * 游戏吧/官方吧的Activity
 *
 */
public class GameBarDetailsActivity extends FragmentActivity {
    /**
     * Keys for the launching Intent's extras. GAME_ID must be supplied, because game_id is
     * compared with equals in several places without a null check.
     */
    public static final String GAME_ID = "game_id";
    public static final String GAME_CNAME = "game_cname";
    public static final String GAME_IMAGE = "game_logo";
    public static final String GAME_URL = "game_url";
    /** 游戏吧 */
    private static final String[] TITLE = {"贴吧", "活动", "攻略", "公会"};
    
    /**官方吧 */
    private static final String[] OFFICAL_TITLE = {"贴吧", "活动", "新闻", "官方群"};
    
    private ViewPager mViewPager;
    
    private TabPageIndicator mIndicator;
    private String game_id;//游戏或者官方id
    private String game_cname;//游戏的名字
    private String game_logo;
    private String game_url;
    private RoundImageView iv; //游戏图标
    private TextView tv_title;//游戏名称
    private TextView tv_count; // 关注人数
    private Button btn_attend; // 关注按钮
    private Button btn_down_load;
    /**
     * Set by ActionTask "loading" on the background thread, then shown by changeAttend in
     * onPostExecute.
     */
    private boolean isAttended = false;
    /**
     * Follower count shown as "关注人数:n". It is parsed from the server and then adjusted locally by
     * plus or minus one after each successful follow change.
     */
    private int attendCount = 0;
    
	private HallHttpClient mClient;
	private String member_id;
	/**
	 * Shared between ActionTask.doInBackground and onPostExecute. Each task overwrites it, so
	 * onPostExecute reads whatever the most recent background step stored.
	 */
	private ResponseBase responseBase;
	private InstalledGameUtil gameUtil;
	
	//注册监听
	private BroadcastReceiver receiver = new BroadcastReceiver() {

	    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
		@Override
	    public void onReceive(Context context, Intent intent) {
	        // Only ACTION_PACKAGE_ADDED leads to work. A newly installed package may be this game,
	        // so the download button's visibility is re-evaluated.
	        if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
	        }else if(intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)){
	        	//刷新按钮
	        	refreshGameInfo();
	        }
	    }
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_bar_details);
		
		// getExtras() returns null when the Intent has no extras, so the activity must be started
		// with at least the game extras set.
		Bundle bundle = getIntent().getExtras();
		game_id = bundle.getString(GAME_ID);
		game_cname = bundle.getString(GAME_CNAME);
		game_logo = bundle.getString(GAME_IMAGE);
		game_url = bundle.getString(GAME_URL);
		
		member_id = GlobalData.getInstance().getMemberId();
		
		mClient = new HallHttpClient();
		gameUtil=new InstalledGameUtil(this);
		
		// Views are built before the receiver is registered and before the loading task starts,
		// because both of those later touch btn_down_load, btn_attend and tv_count.
		initView();
		
        //注册监听函数
		IntentFilter intentFilter = new IntentFilter();
		// ACTION_PACKAGE_ADDED intents carry a package: data URI. A filter that declares a data
		// scheme only matches intents whose data uses that scheme.
		intentFilter.addDataScheme("package");
		intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
		intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
		registerReceiver(receiver, intentFilter);
		
		// Queries the follower count and this member's follow state. onPostExecute then sets the
		// follow button text, which the click handler relies on.
		new ActionTask(this, "正在获取数据").execute(new String[]{"loading"});
	}
	
	/**根据游戏是否已安装刷新下载按钮*/
    public void refreshGameInfo(){
        String name = game_cname;
        // A null name is treated as "" so the installed-game lookup still gets a string.
        if(name==null)name="";
        boolean isExists=gameUtil.isContainByName(name);
        // An installed game hides the button. Otherwise the button is shown, except in official
        // mode ("-1"), where initView left it INVISIBLE and it stays that way.
        if (isExists) {
        	btn_down_load.setVisibility(View.GONE);
		}else if(!game_id.equals("-1")){
			btn_down_load.setVisibility(View.VISIBLE);
		}
    }
	@Override
	protected void onPause() {
		StatService.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		StatService.onResume(this);		
		super.onResume();
	}
	private void initView(){
		((TextView) findViewById(R.id.tv_comm_title)).setText("游戏吧");
		View ll_View=findViewById(R.id.ll_back);
		ll_View.setVisibility(View.VISIBLE);
		TextView btn_comm_back = (TextView) findViewById(R.id.btn_comm_back);
		btn_comm_back.setVisibility(View.VISIBLE);
		btn_comm_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		iv = (RoundImageView) findViewById(R.id.iv_logo);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText(game_cname);
		tv_count = (TextView) findViewById(R.id.tv_attend_count);
		btn_attend = (Button) findViewById(R.id.btn_add_attend);
		btn_attend.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The action is chosen from the button's current text, which only changeAttend
				// sets. Until the loading task finishes, the text matches neither branch and taps
				// do nothing.
				Button button = (Button) v;
				String text = button.getText().toString();
				if (text.equals("关 注")) {
					new ActionTask(GameBarDetailsActivity.this, "正在提交数据").execute(new String[]{"addAttend"});
				}else if (text.equals("已关注")) {
					new ActionTask(GameBarDetailsActivity.this, "正在提交数据").execute(new String[]{"cancelAttend"});
				}
			}
		});
		
		mViewPager = (ViewPager)findViewById(R.id.pager);
        mIndicator = (TabPageIndicator)findViewById(R.id.indicator);

        mViewPager.setAdapter(new TabPageIndicatorAdapter(getSupportFragmentManager()));
        // Starts the indicator on tab 0, the post list.
        mIndicator.setViewPager(mViewPager,0);
        
        // An empty logo URL or "0" means no image, so the bundled default avatar is used instead.
        if(game_logo!=null&&!game_logo.equals("")&&!game_logo.equals("0")){
            ImageLoader.getInstance().displayImage(game_logo, iv);
	    }else{
	    	iv.setImageResource(R.drawable.game_default_avatar);
	    }
        
        btn_down_load = (Button) findViewById(R.id.btn_down_load);
        btn_down_load.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// The URL must be non-empty and not "0" to download. The button is then disabled
				// so further taps do not start the download again.
				if (game_url!=null && !game_url.equals("") && !game_url.equals("0")) {
					Util.downLoadFile(game_id, game_cname, game_logo, game_url, GameBarDetailsActivity.this);
					view.setEnabled(false);
				}else{
					Toast.makeText(GameBarDetailsActivity.this, "游戏即将推出，敬请期待", Toast.LENGTH_SHORT).show();
				}
			}
		});
        
        // Official mode hides the follow and download controls and the count, and replaces the
        // logo with the app icon. This overrides the image chosen just above.
        if (game_id.equals("-1")) {
        	btn_attend.setVisibility(View.INVISIBLE);
        	btn_down_load.setVisibility(View.INVISIBLE);
        	tv_count.setVisibility(View.INVISIBLE);
        	iv.setImageResource(R.drawable.ic_logo);
		 	setTitle("官方吧");
		}
        // Must run after btn_down_load is assigned above, since refreshGameInfo changes its
        // visibility.
        refreshGameInfo();
	}
	
	@Override
	public void onBackPressed() {
		// The activity finishes first, then "action.attend_game" is broadcast so listeners can
		// reload follow state.
		super.onBackPressed();
		Intent intent = new Intent();
		intent.setAction("action.attend_game");
		sendBroadcast(intent);
	}
	
	@Override
	protected void onDestroy() {
		if(receiver!=null)unregisterReceiver(receiver);
		super.onDestroy();
	}
	
    @Override
    protected void onStart() {
        // Re-checks installation each time the screen becomes visible, for example after returning
        // from an installer.
        refreshGameInfo();
        super.onStart();
    }
	
	/**
	 * 切换关注状态
	 */
	private void changeAttend(boolean isAttend){
		// Sets both the label and the selected state. The label text is what the attend click
		// handler compares against, so the two strings must stay in sync.
		if (isAttend) {
			btn_attend.setText("已关注");
		}else {
			btn_attend.setText("关 注");
		}
		
		btn_attend.setSelected(isAttend);
		tv_count.setText("关注人数:" + String.valueOf(attendCount));
	}
	
    /**
     * Builds four tabs. Positions 0 to 2 receive game_id, and positions 1 and 2 share
     * GamePostFragment, which tells them apart by "type" 1 or 2.
     */
    private class TabPageIndicatorAdapter extends FragmentStatePagerAdapter {

    	public TabPageIndicatorAdapter(FragmentManager fm){
            super(fm);  
        }  
          
        @Override  
        public Fragment getItem(int position){
        	Fragment fragment = null;
        	if (position == 0) {//贴吧
        		fragment = new GameIndexFragment();
        		Bundle bundle = new Bundle();
        		bundle.putString("game_id", game_id);
        		fragment.setArguments(bundle);
			}else if (position == 1) {//活动
				fragment = new GamePostFragment();
				Bundle bundle = new Bundle();
				bundle.putString("game_id", game_id);
				bundle.putInt("type", 1);
				fragment.setArguments(bundle);
			}else if (position == 2) {//攻略
				fragment = new GamePostFragment();
				Bundle bundle = new Bundle();
				bundle.putString("game_id", game_id);
				bundle.putInt("type", 2);
				fragment.setArguments(bundle);
			}else if (position == 3) {//公会
				// Tab 3 is the guild list for a real game, but an OfficalFragment without
				// arguments in official mode.
				if (!game_id.equals("-1")) {
					fragment = new GameGuildFragment();
					Bundle bundle = new Bundle();
					bundle.putString("game_id", game_id);
					bundle.putString("game_cname", game_cname);
					fragment.setArguments(bundle);
				}else {
					fragment = new OfficalFragment();
				}
			}
            return fragment;
        }  
          
        @Override  
        public CharSequence getPageTitle(int position){
        	String title = "";
        	// Official mode uses OFFICAL_TITLE. Both arrays have four entries, so the modulo
        	// leaves positions 0 to 3 unchanged; for example, position 3 maps to "官方群".
        	if (game_id.equals("-1")) {
        		title = OFFICAL_TITLE[position % OFFICAL_TITLE.length];
			}else {
				title = TITLE[position % TITLE.length];
			}
            return title;  
        }  
          
        @Override  
        public int getCount() {  
            // Four pages, the same count in both modes.
            return TITLE.length;  
        }  
    }
    
    /**
     * Runs one network action named by params[0] off the UI thread. doInBackground returns that
     * name, and onPostExecute uses it to choose how to update the UI.
     */
    public class ActionTask extends ProgressTask{

		public ActionTask(Activity activity, String msg) {
			super(activity, msg);
		}

		@Override
		protected String doInBackground(String... params) {
			String type = "";
			if (params[0].equals("loading")) {// 查询数据
				type = "loading";
				responseBase = mClient.getMemberNumByGameId(game_id);
				
				ResponseMemberGame responseMemberGame = mClient.isMemberConcern(GlobalData.getInstance().getMemberId(), game_id);
				// The count is only applied on a success code with non-empty data, so otherwise
				// attendCount stays 0.
				if (responseBase != null && responseBase.getErrorCode() == MainHttpClient.LULU_NET_SUCCESS
						&& !TextUtils.isEmpty(responseBase.getData())) {
						attendCount = Integer.parseInt(responseBase.getData());
				}
				// Any non-null member-game record counts as followed.
				if (responseMemberGame != null && responseMemberGame.getMemberGame() != null) {
					isAttended = true;
				}
				
			}else if (params[0].equals("cancelAttend")) {// 取消关注
				responseBase = mClient.doCancelMemberConcern(member_id, game_id);
				type = "cancelAttend";
			}else if (params[0].equals("addAttend")) {//添加关注
				responseBase = mClient.doMemberConcern(member_id, game_id);
				type = "addAttend";
			}else if (params[0].equals("getGame")) {
				responseBase = mClient.getGameById(game_id);
				type = "getGame";
			}
			return type;
		}
		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (result.equals("loading")) {
				if (isAttended) {
					changeAttend(true);
				}else {
					changeAttend(false);
				}
			}else if (result.equals("addAttend")) {//添加关注
				// Example: attendCount 10 and the follow succeeds, so the count becomes 11 and the
				// button shows "已关注". On a failed response the server message is toasted and the
				// count is left alone.
				if (responseBase != null && responseBase.getErrorCode() == MainHttpClient.LULU_NET_SUCCESS) {
					attendCount ++;
					changeAttend(true);
				}else if (responseBase != null) {
					Util.showToast(responseBase.getErrorMessge());
				}
				
				// Broadcast even when the request failed, so HallFragment listeners reload in
				// either case.
				Intent intent = new Intent();
				intent.setAction(HallFragment.ACTION);
				sendBroadcast(intent);
			}else if (result.equals("cancelAttend")) {//取消关注
				if (responseBase != null && responseBase.getErrorCode() == MainHttpClient.LULU_NET_SUCCESS) {
					attendCount --;
					changeAttend(false);
				}else if (responseBase != null) {
					Util.showToast(responseBase.getErrorMessge());
				}
				
				Intent intent = new Intent();
				intent.setAction(HallFragment.ACTION);
				sendBroadcast(intent);
			}
		}
    }
}
