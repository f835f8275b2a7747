/*
 * Shows a game's header and up to three tabbed lists: its gifts, the guilds that joined it, and
 * games of the same type. Each resume reloads the game info. On success the header is filled and
 * one combined request fetches the three lists, which GiftTabsCallback turns into tab views and
 * fragments for a ViewPager. addTab styles each tab as it is added and onClick restyles them, with
 * a tab's index in tabViews, its view tag and its page position kept equal. While resumed, the
 * activity is a download listener and updates the progress views only for tasks whose extra data
 * equals the current game name.
 */
package com.miverix.lulu.ui.activity.welfare;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.net.request.RequestBuilder;
import com.prinetra.lib.session.UserSession;
import com.prinetra.lib.util.ToastUtils;
import com.obsadex.android.download.DownloadListener;
import com.obsadex.android.download.DownloadManager;
import com.obsadex.android.download.ErrorType;
import com.obsadex.android.download.data.loader.DownloadTaskDao;
import com.obsadex.android.download.data.model.DownloadStatus;
import com.obsadex.android.download.data.model.DownloadTask;
import com.miverix.lulu.R;
import com.miverix.lulu.http.api.guild.GuildApi;
import com.miverix.lulu.http.api.gift.GiftApi;
import com.miverix.lulu.http.model.GiftBean;
import com.miverix.lulu.http.model.InterestGuildBean;
import com.miverix.lulu.http.model.InternalGameBean;
import com.miverix.lulu.ui.base.BRefreshActivity;
import com.miverix.lulu.ui.fragment.gameinfo.GiftListFragment;
import com.miverix.lulu.ui.fragment.gameinfo.GuildListFragment;
import com.miverix.lulu.ui.fragment.gameinfo.SameTypeGameFragment;
import com.miverix.lulu.utils.ClipboardUtils;
import com.miverix.lulu.utils.DownloadViewHelper;
import com.miverix.lulu.utils.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class GiftInfoListActivity extends BRefreshActivity implements
		View.OnClickListener, DownloadListener {
	
	private TextView nameText = null;
	
	private TextView typeText = null;
	
	private TextView sizeText = null;
	
	private TextView briefText = null;
	
	private ImageView iconImage = null;
	
	private ProgressBar progressBar = null;
	
	private TextView progressText = null;
	
	/**
	 * Matched against each download task's extra data. It stays empty until the game info loads,
	 * so until then only a task with empty extra data would match.
	 */
	private String gameName = "";
	
	protected ViewPager viewPager;
	
	private LinearLayout tabContainer = null;
	
	/**
	 * Holds the real tabs only, in page order; the placeholder slots that fill out the row are
	 * never added here.
	 */
	List<View> tabViews = new ArrayList<View>();
	
	/**
	 * Assigned in loadGameInfo and read later by GameInfoCallback, so it is set before any success
	 * arrives.
	 */
	private GiftApi gameApi;
	
	/**
	 * Replaced on each load and handed to DownloadViewHelper together with the game's name and
	 * download address.
	 */
	private List<String> downloadTasks = new ArrayList<String>();

	public static final String EXTRA_GAME_ID = "gameId";

	public static final String EXTRA_GAME_TYPE = "gameType";

	private String gameId = "";

	private String gameTypeId = "";
	
	/**
	 * This same list object is handed to the pager adapter, so clearing and refilling it changes
	 * what the adapter serves.
	 */
	private List<Fragment> fragments = new ArrayList<Fragment>();

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_gift_info_list;
	}

	@Override
	protected void onRetry() {
        loadGameInfo();
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// Without extras gameId stays empty, and the request then sends an empty id.
			gameId = extras.getString(EXTRA_GAME_ID);
		}

		initViews();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved under the same key as the launch extra so that onRestoreInstanceState can read it
		// back.
		outState.putString(EXTRA_GAME_ID, gameId);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		String gid = savedInstanceState.getString(EXTRA_GAME_ID);
		// An empty or missing saved id keeps the value already read from the intent.
		if (!TextUtils.isEmpty(gid))
			gameId = gid;

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every resume, so the page refreshes after returning from another screen;
		// GiftTabsCallback clears the old tabs first so they are not duplicated.
		loadGameInfo();
		// Registered here and removed in onPause, so download events update views only while the
		// activity is resumed.
		DownloadManager.getInstance().addDownloadListener(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		DownloadManager.getInstance().removeDownloadListener(this);
	}

	private void initViews() {
		setLeftTextAction("游戏");

		nameText = (TextView) findView(R.id.txt_game_name);
		typeText = (TextView) findView(R.id.txt_game_type);
		sizeText =  (TextView) findView(R.id.txt_game_size);
		briefText =  (TextView) findView(R.id.txt_game_brief);
		iconImage = (ImageView) findView(R.id.img_game_icon);
		progressBar =(ProgressBar) findViewById(R.id.my_game_progress);
		progressText =(TextView) findViewById(R.id.boutique_progress_text);
		viewPager = (ViewPager) findView(R.id.pager);
		tabContainer = (LinearLayout) findView(R.id.tab_container);
	}

	protected void loadGameInfo() {
		showLoading();
		// Read fresh on each load so the shown download state reflects tasks recorded since the
		// last load.
		downloadTasks = ClipboardUtils.getDownloadTasks(context);
		gameApi = GiftApi.getInstance();
		ApiRequest request = RequestBuilder
				.build(gameApi.getGameInfo("" + gameId));
		
		utils.execute(context, getPageDelegate(), request.url, request.params, null,
                new GameInfoCallback());

	}
	
	private class GameInfoCallback implements ResponseListener{

		@Override
		public void onPreExecute(DbQuery query) {
			
		}

		@Override
		public void onSuccess(DbQuery query) {
			// Parsed from the result stored under that query key; a null bean shows the empty
			// state and skips the list request.
			InternalGameBean gameBean = query.parse(InternalGameBean.class,
					"qiangqiang.getInfoByMemberIdAndGameId");

			if (gameBean != null) {
				
				gameName= gameBean.getGame_cname();
				nameText.setText(gameBean.getGame_cname());
				briefText.setText(gameBean.getGame_explain());
				sizeText.setText(gameBean.getGame_size()+"M");
				typeText.setText(gameBean.getType_name());
				ImageLoader2.load(context, gameBean.getGame_log(),
						iconImage);
				DownloadViewHelper.bindDownloadState(context, progressBar, progressText, gameBean.getGame_cname(), gameBean.getGame_adown() , downloadTasks);				
				ApiRequest giftRequest = gameApi.getGameGifts(gameId,
						"" + UserSession.getInstance().getUserId());
				ApiRequest guildRequest = GuildApi.getInstance().getGameGuilds(gameId, 0);
				// The three requests go out in one call; their results come back keyed by query
				// name, and GiftTabsCallback looks each one up by that name.
				ApiRequest request =RequestBuilder.combine(giftRequest, GiftApi.getInstance().getGamesByType(gameBean.getGame_type(), 3, 15, 0, UserSession.getInstance().getUserId()), guildRequest);
				utils.execute(context,
                        getPageDelegate(), request.url, request.params, null,
                        new GiftTabsCallback(gameBean));
			}else{
				showEmpty();
			}

		}

		@Override
		public void onError(int code, String msg) {
			showError();
		}

		@Override
		public void onFailure(int code, String msg, DbQuery query) {
			showError();
		}

	}
	
	/**
	 * Keeps the game bean from the first request so the fragments can be given the game id and
	 * type.
	 */
	class GiftTabsCallback implements ResponseListener {

		private InternalGameBean gameBean;

		public GiftTabsCallback(InternalGameBean gameBean) {
			this.gameBean = gameBean;
		}

		@Override
		public void onPreExecute(DbQuery query) {

		}

		@SuppressWarnings("unchecked")
		@Override
		public void onSuccess(DbQuery query) {
			DbQuery giftQuery = query.getResults().get(
					"sociaty.getHallGift");
			DbQuery guildQuery = query.getResults().get("game.getSocityGame");
			DbQuery gameQuery = query.getResults().get("hall.getGameByType");
			// Counts only the tabs actually added, so each tab's tag and its index in tabViews
			// match its fragment's position.
			int tabPosition = 0;
			// Clears views, fragments and tabs so a reload replaces them rather than appending.
			tabContainer.removeAllViews();
			fragments.clear();
			tabViews.clear();

			if (giftQuery != null) {
				int total = giftQuery.getTotal();
				// A section becomes a tab only when its total is positive and its parsed list is
				// non-empty. A missing or empty section is skipped, and later sections move up one
				// position.
				if (total > 0) {
					List<GiftBean> data = giftQuery
							.parseList(GiftBean.class);
					if (data != null && data.size() > 0) {
						String pager = giftQuery.getPager();
						View view = View.inflate(context, R.layout.tab_gift_info, null);
						TextView giftTabTx = (TextView) view.findViewById(R.id.txt_tab);
						// The gift tab starts with blue text, the same colour onClick gives the
						// selected tab.
						giftTabTx.setTextColor(getResources().getColor(R.color.blue_text));
						giftTabTx.setText("礼包");
						
						TextView numTx = (TextView)view.findViewById(R.id.txt_num);
						numTx.setTextColor(getResources().getColor(R.color.blue_text));
						numTx.setText("("+total+")");
						// Always index 0, because the gift tab is the first that can be added.
						addTab(view, 0);	
						
						view.setTag(tabPosition);
						tabPosition++;
						// The parsed data and pager info go straight to the fragment, so it can
						// show this first page without another request.
						fragments.add(GiftListFragment.newInstance(gameBean.getId()+"", data, pager));						
					}
				}

			}

			if (guildQuery != null) {
				int total = guildQuery.getTotal();
				if (total > 0) {
					List<InterestGuildBean> data = guildQuery
							.parseList(InterestGuildBean.class);
					if (data != null && data.size() > 0) {
						String pager = guildQuery.getPager();
						View view = View.inflate(context, R.layout.tab_gift_info, null);						
						TextView numTx = (TextView)view.findViewById(R.id.txt_num);
						numTx.setTextColor(getResources().getColor(R.color.blue_text));
						numTx.setText("("+total+")");
						((TextView)view.findViewById(R.id.txt_tab)).setText("入驻公会");
						addTab(view, tabPosition);
						view.setTag(tabPosition);
						tabPosition++;
						fragments.add(GuildListFragment.newInstance(gameBean.getId()+"", data, pager));						
					}
				}

			}
			
			if (gameQuery != null) {
				int total = gameQuery.getTotal();
				if (total > 0) {
					List<InternalGameBean> data = gameQuery
							.parseList(InternalGameBean.class);
					if (data != null && data.size() > 0) {
						String pager = gameQuery.getPager();
						View view = View.inflate(context, R.layout.tab_gift_info, null);
						((TextView)view.findViewById(R.id.txt_tab)).setText("同类游戏");
						TextView numTx = (TextView)view.findViewById(R.id.txt_num);
						numTx.setTextColor(getResources().getColor(R.color.blue_text));
						numTx.setText("("+total+")");
						addTab(view, tabPosition);
						
						// The post-increment tags the view with the current position and then
						// advances, the same as the two steps used above.
						view.setTag(tabPosition++);
						fragments.add(SameTypeGameFragment.newInstance(gameBean.getGame_type()+"", data, pager));						
					}
				}

			}			
			
			// Both sizes are match parent with weight 1, so every slot in the row gets an equal
			// share of the width.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1,
					-1, 1);
			for (View tab:tabViews){
				tabContainer.addView(tab, params);
			}
			
			// Pads the row to three slots with invisible tabs. Example: if only guilds and
			// same-type games are found, there are real tabs at positions 0 and 1 plus one
			// invisible slot. Placeholders get no listener or tag and are not in tabViews.
			if(tabViews.size()<3){
				int nullTabSize=3-tabViews.size();
				for(int i=0;i<nullTabSize;i++){
					View view = View.inflate(context, R.layout.tab_gift_info, null);
					view.findViewById(R.id.tab).setVisibility(View.INVISIBLE);
					tabContainer.addView(view, params);
					
				}
			}
			
			GiftTabAdapter pagerAdapter =new GiftTabAdapter (
					getSupportFragmentManager(), fragments);
			viewPager.setAdapter(pagerAdapter);
			// A limit of 3 keeps every page alive while switching, since there are at most three.
			viewPager.setOffscreenPageLimit(3);
			viewPager.setOnPageChangeListener(new TabPageChangeListener(GiftInfoListActivity.this));

			// An empty fragment list means every section was skipped, so the empty view is shown.
			if (fragments.size() > 0) {
				showContent();
			} else {
				showEmpty();
			}

		}

		@Override
		public void onError(int type, String msg) {
			showError();
		}

		@Override
		public void onFailure(int type, String msg, DbQuery query) {
			showError();

		}

	}
	
	/**
	 * Index 0 gets the selected look: no top or bottom gray line, the top line shown and a white
	 * background. Index 1 shows its left and right separators, and any other index hides them.
	 * Adding index 2 swaps the second tab's right separator for the short one. Every non-zero
	 * index gets the gray background, and then the view gets the click listener and is appended.
	 */
	private void addTab(View view, int index){
		if(index==0){
			View leftGrayLine = view.findViewById(R.id.top_gray_line);
			View rightGrayLine = view.findViewById(R.id.bottom_gray_line);
			View topLine = view.findViewById(R.id.top_line);
			View tab = view.findViewById(R.id.tab);
			leftGrayLine.setVisibility(View.GONE);
			rightGrayLine.setVisibility(View.GONE);
			topLine.setVisibility(View.VISIBLE);
			tab.setBackgroundColor(getResources().getColor(R.color.white));
		}
		if(index==1){
			View leftGrayLine = view.findViewById(R.id.left_gray_line);
			View rightGrayLine = view.findViewById(R.id.right_gray_line);			
			leftGrayLine.setVisibility(View.VISIBLE);
			rightGrayLine.setVisibility(View.VISIBLE);
		}
		else{
			View leftGrayLine = view.findViewById(R.id.left_gray_line);
			View rightGrayLine = view.findViewById(R.id.right_gray_line);			
			leftGrayLine.setVisibility(View.GONE);
			rightGrayLine.setVisibility(View.GONE);
		}
		
		if(index==2){
			// Index 2 is only passed after two tabs have been added, so tabViews already holds
			// index 1 here.
			View secondTab = tabViews.get(1);
			View grayLine = secondTab.findViewById(R.id.right_gray_line);
			grayLine.setVisibility(View.GONE);
			View shortGrayLine = secondTab.findViewById(R.id.right_gray_line_short);
			shortGrayLine.setVisibility(View.VISIBLE);
		}		
		
		if(index!=0){
			view.setBackgroundColor(getResources().getColor(R.color.tab_bg_gray));
		}
		
		view.setOnClickListener(this);
		tabViews.add(view);
		
	}

	@Override
	public void onAdd(long id) {		
	}

	@Override
	public void onStart(long id, int errorCode) {		
	}

	@Override
	public void onPrepared(long id) {		
	}

	@Override
	public void onPause(long id, DownloadStatus status) {
		
	}

	@Override
	public void onProgress(long id, int progress) {
		// Looks up the task to compare its extra data with the game name, so progress of other
		// games is ignored.
		DownloadTask task = DownloadTaskDao.getTask(id);
		String extraData = task.getExtraData();
		if (gameName.equals(extraData)) {
			progressBar.setProgress(progress);
		}
	}

	@Override
	public void onComplete(long id) {
		DownloadTask task = DownloadTaskDao.getTask(id);
		String extraData = task.getExtraData();
		if (gameName.equals(extraData)) {
			// On completion the label switches to the install text and the bar background is
			// reset.
			progressText.setText("安装");
			progressBar.setBackgroundResource(R.drawable.boutique_progress_img_pro);
		}
	}

	@Override
	public void onError(long id, ErrorType errorType) {
		DownloadTask task = DownloadTaskDao.getTask(id);
		String extraData = task.getExtraData();
		if (gameName.equals(extraData)) {
			progressText.setText("下载");	
			// A failed download resets the bar to zero and the label to the download text, then
			// shows a toast with the task's name.
			progressBar.setProgress(0);
			progressBar.setBackgroundResource(R.drawable.boutique_progress_img_pro);
			ToastUtils.show(context, extraData+"下载失败");		
		}
		
	}

	@Override
	public void onWait(long id) {		
	}

	@Override
	public void onSpeed(long id, long speed) {		
	}
	
	@Override
	public void onDeleted(long id) {
		DownloadTask task = DownloadTaskDao.getTask(id);
		// The lookup can return null on delete, and that case is skipped.
		if(task!=null){
			String extraData = task.getExtraData();
			if (gameName.equals(extraData)) {
				progressText.setText("下载");
			}
		}
	}

	@Override
	public void onClick(View view) {
		// GiftTabsCallback set each tag to the tab position, which is also the page index.
		Integer tab = (Integer) view.getTag();
		viewPager.setCurrentItem(tab,false);

		for (int i = 0; i < tabViews.size(); i++) {
			// Compares boxed Integers by identity. Both were boxed from small ints, which
			// autoboxing returns as cached instances, so equal values are the same object here.
			// Every other tab gets the unselected look.
			if (tab != tabViews.get(i).getTag()) {
				TextView tv = (TextView) tabViews.get(i).findViewById(
						R.id.txt_tab);
				tv.setTextColor(getResources().getColor(R.color.black));
				View part = tabViews.get(i).findViewById(R.id.top_gray_line);
				part.setVisibility(View.VISIBLE);
				part = tabViews.get(i).findViewById(R.id.bottom_gray_line);
				part.setVisibility(View.VISIBLE);
				part = tabViews.get(i).findViewById(R.id.top_line);
				part.setVisibility(View.GONE);
				part = tabViews.get(i).findViewById(R.id.tab);
				part.setBackgroundColor(getResources().getColor(R.color.tab_bg_gray));
			}
		}

		// Gives the clicked tab the selected look: blue text, gray lines hidden, top line shown
		// and a white background.
		TextView tv = (TextView) view.findViewById(R.id.txt_tab);
		tv.setTextColor(getResources().getColor(R.color.blue_text));
		View part = view.findViewById(R.id.top_gray_line);
		part.setVisibility(View.GONE);
		part = view.findViewById(R.id.bottom_gray_line);
		part.setVisibility(View.GONE);
		part=view.findViewById(R.id.top_line);
		part.setVisibility(View.VISIBLE);
		part=view.findViewById(R.id.tab);
		part.setBackgroundColor(getResources().getColor(R.color.white));

		//只有一个标签时没有第二个标签的分隔线需要调整
		if(tabViews.size()<2){
			return;
		}
							
		//选中第一个标签时，第二个标签右侧显示短分隔线
		if(tab==0&& (tabViews.size()>2&&(Integer) tabViews.get(2).getTag()==2)){
			View secondTab = tabViews.get(1);
			View grayLine = secondTab.findViewById(R.id.right_gray_line);
			grayLine.setVisibility(View.GONE);
			View shortGrayLine = secondTab.findViewById(R.id.right_gray_line_short);
			shortGrayLine.setVisibility(View.VISIBLE);			
		}else{
			View secondTab = tabViews.get(1);
			View grayLine = secondTab.findViewById(R.id.right_gray_line);
			grayLine.setVisibility(View.VISIBLE);
			View shortGrayLine = secondTab.findViewById(R.id.right_gray_line_short);
			shortGrayLine.setVisibility(View.GONE);
		}
		
		//选中第二个标签时，恢复其默认分隔线
		if(tab==1){
			View secondTab = tabViews.get(1);
			View grayLine = secondTab.findViewById(R.id.left_gray_line);
			grayLine.setVisibility(View.VISIBLE);
			grayLine = secondTab.findViewById(R.id.right_gray_line);
			grayLine.setVisibility(View.VISIBLE);
			grayLine = secondTab.findViewById(R.id.left_gray_line_short);
			grayLine.setVisibility(View.GONE);			
			grayLine = secondTab.findViewById(R.id.right_gray_line_short);
			grayLine.setVisibility(View.GONE);
		}	
		
		// Clicking the third tab shortens the second tab's left separator; any other click
		// restores the full one.
		if(tab==2){
			View secondTab = tabViews.get(1);
			View grayLine = secondTab.findViewById(R.id.left_gray_line);
			grayLine.setVisibility(View.GONE);
			View shortGrayLine = secondTab.findViewById(R.id.left_gray_line_short);
			shortGrayLine.setVisibility(View.VISIBLE);
		}else{
			View secondTab = tabViews.get(1);
			View grayLine = secondTab.findViewById(R.id.left_gray_line);
			grayLine.setVisibility(View.VISIBLE);
			View shortGrayLine = secondTab.findViewById(R.id.left_gray_line_short);
			shortGrayLine.setVisibility(View.GONE);
		}			
		
	}

	/**
	 * Fragment适配对象
	 */
	public class GiftTabAdapter extends FragmentStatePagerAdapter {

		/**
		 * The same list object the activity fills, so getCount follows its current size.
		 */
		List<Fragment> fragments;

		public GiftTabAdapter(FragmentManager fm, List<Fragment> fragments) {
			super(fm);
			this.fragments = fragments;
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		/**
		 * Left empty, so the pager restores no saved page state and pages come only from the
		 * fragments list.
		 */
		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

	}
}
