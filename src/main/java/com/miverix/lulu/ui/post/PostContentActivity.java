/*
 * Shows one post with its replies and lets the user reply with text and photos, like or unlike it,
 * and, for managers, pin, unpin or delete it. Loading is a chain: loadPost fetches the post and
 * copies it into the shared post object that the list adapter already holds, then loadPostReturn
 * rebuilds postReturnList with an empty first row followed by the replies, and re-enables Send. A
 * reply goes through sendMessage; with photos, UpLoadImageThread uploads each buffer off the main
 * thread, and mUpLoadImageHandler merges the returned URLs into the reply content before replyPost
 * sends it. A successful reply broadcasts ACTION, which this activity's own receiver also catches
 * to reload. Leaving the screen can send further broadcasts so that list screens refresh.
 */
package com.miverix.lulu.ui.post;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.android.volley.VolleyError;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.PhotoAdapter;
import com.miverix.lulu.adapters.PostContentAdapter;
import com.miverix.lulu.entities.Post;
import com.miverix.lulu.entities.PostReturn;
import com.miverix.lulu.entities.httpresult.ResponseBase;
import com.miverix.lulu.entities.httpresult.ResponsePost;
import com.miverix.lulu.entities.httpresult.ResponsePostReturn;
import com.miverix.lulu.net.MainHttpClient;
import com.miverix.lulu.ocs_volley.luluRequst.post.AddCollectPostRequest;
import com.miverix.lulu.ocs_volley.luluRequst.post.DeletePostRequest;
import com.miverix.lulu.ocs_volley.luluRequst.post.GetPostRequest;
import com.miverix.lulu.ocs_volley.luluRequst.post.GetReplyPostRequest;
import com.miverix.lulu.ocs_volley.luluRequst.post.ReplyPostRequest;
import com.miverix.lulu.ocs_volley.luluRequst.post.SetTopRequest;
import com.miverix.lulu.ocs_volley.luluRequst.post.UnCollectPostRequest;
import com.miverix.lulu.ocs_volley.luluRequst.post.UnTopRequest;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.single.TakePhotoActivity;
import com.miverix.lulu.util.GlobalData;
import com.miverix.lulu.util.PostUtil;
import com.miverix.lulu.util.RegexUtil;
import com.miverix.lulu.util.Util;
import com.miverix.lulu.widget.PasteEditText;
import com.miverix.lulu.widget.xlist.XListView;
import com.miverix.lulu.widget.xlist.XListView.IXListViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IXListViewListener for pull-to-refresh and OnClickListener for the send, photo and
 * reply buttons and any other view id the onClick switch handles.
 */
public class PostContentActivity extends BaseActivity implements IXListViewListener, OnClickListener {
	/**
	 * Key for the post id, used both as an intent extra and in saved instance state.
	 */
	public static final String POST_ID = "POST_ID";

	private XListView mListView;
	private Button btnReply, btn_add_photo;
	private Button mButton;
	private LinearLayout bar_bottom;
	private PostContentAdapter postAdapter = null;

	private String post_id;
	/**
	 * Defaults to true when the extra is absent, so replying through btn_reply is refused unless
	 * the caller passes false.
	 */
	private boolean hasNotPermission;
	ResponseBase responseBase;
	/**
	 * Message codes that UpLoadImageThread sends to mUpLoadImageHandler; they only need to differ
	 * from each other and from 0, which the thread sends when it uploaded nothing.
	 */
	private final int UPLOAD_IMAGE_SUCCESS = 6501;
	private final int UPLOAD_IMAGE_ERROE = 25928;

	/**
	 * Rows for the list adapter: after a load, an empty PostReturn comes first and the replies
	 * follow it.
	 */
	private List<PostReturn> postReturnList = new ArrayList<PostReturn>();
	Post modelPost;
	private ResponsePost responsePost;
	private ResponsePostReturn responsePostReturn;
	/**
	 * A single instance handed to PostContentAdapter in initView; setPost overwrites its fields in
	 * place, so the adapter sees new data without being rebuilt.
	 */
	private Post post = new Post();// 定义一个贴子
	private InputMethodManager manager;
	private boolean isManager = false;
	/**
	 * Set after a reply or a like change; onBackPressed then broadcasts update_post_list.
	 */
	private boolean mIsUpdate = false;// 是否需要更新同道列表的贴子列表
	/**
	 * Order matters: the manager dialog maps index 0 to setPostTop, 1 to setPostNoTop and 2 to
	 * deletePost.
	 */
	private String[] items = { "置顶", "撤销置顶", "删除" };

	public static final String ACTION = "action_post_reply";
	public static final String ACTION_GUILD_POST = "action.guild_post";
	public static final String HASNOTPERMISSION = "gent";
	public static final String ISMANAGER = "manager";
	private GridView mPhotoGridView;
	private PhotoAdapter mPhotoAdapter;
	/**
	 * Photos picked for the next reply, held as raw bytes; mImageUrlList receives the uploaded
	 * URLs in the same order.
	 */
	private List<byte[]> mImageBufferList;
	private List<String> mImageUrlList;
	private byte[] imgBuffer;
	private PasteEditText et_message;

	public PostContentActivity() {
		super(R.layout.activity_post_content);
	}

	@Override
	protected void onCreate(Bundle saveInstanceState) {
		super.onCreate(saveInstanceState);
		// Saved state takes priority over the launch extras, so a recreated activity keeps the
		// values that onSaveInstanceState stored.
		initArgs(saveInstanceState == null ? getIntent().getExtras() : saveInstanceState);
		setTitle("帖子详细");
		setBack("");
		// The manage menu exists only when the caller passed ISMANAGER true, which is why initArgs
		// must run before this check.
		if (isManager) {
			setRightText("管理", new OnClickListener() {
				@Override
				public void onClick(View v) {
					AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(PostContentActivity.this);
					dialogBuilder.setTitle("请选择操作");
					dialogBuilder.setItems(items, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							switch (which) {

							case 0:
								setPostTop();
								break;
							case 1:
								setPostNoTop();
								break;
							case 2:
								deletePost();
								break;
							}
						}
					});
					AlertDialog alertDialog = dialogBuilder.create();
					alertDialog.show();
				}
			});
		}
		initView();

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ACTION);
		// Registered before the first load and unregistered in onDestroy; it reloads the post
		// whenever ACTION is broadcast, including the broadcast from returnPostSuccess in this
		// activity.
		registerReceiver(mRefreshBroadcastReceiver, intentFilter);

		loadPost();
	}

	public void initArgs(Bundle bundle) {
		if(bundle != null){
			post_id = bundle.getString(POST_ID);
			hasNotPermission = bundle.getBoolean(HASNOTPERMISSION, true);
			isManager = bundle.getBoolean(ISMANAGER, false);
		
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putString(POST_ID, post_id);
		outState.putBoolean(HASNOTPERMISSION, hasNotPermission);
		outState.putBoolean(ISMANAGER, isManager);
		super.onSaveInstanceState(outState);
	}

	public void initView() {
		manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		mListView = (XListView) findViewById(R.id.lv_post_content);
		mListView.setXListViewListener(this);
		mListView.setPullLoadEnable(false);
		mListView.setPullRefreshEnable(true);
		// Shows the refresh header at once, because loadPost runs right after initView.
		mListView.pullRefreshing();
		mListView.onLoading();

		postAdapter = new PostContentAdapter(this, post, postReturnList, collectPostListener);
		mListView.setAdapter(postAdapter);

		btn_add_photo = (Button) findViewById(R.id.btn_add_photo);
		btn_add_photo.setOnClickListener(this);

		btnReply = (Button) findViewById(R.id.btn_send);
		btnReply.setOnClickListener(this);
		bar_bottom = (LinearLayout) findViewById(R.id.bar_bottom);

		mPhotoGridView = (GridView) findViewById(R.id.photo_list);
		et_message = (PasteEditText) findViewById(R.id.et_sendmessage);
		et_message.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// mImageUrlList gains entries only in UpLoadImageThread and is emptied by clear(),
				// so before any upload the grid hides on a focus change even when photos are
				// picked. The field is assigned further down in initView, which works because
				// focus events arrive later.
				if (mImageUrlList.isEmpty()) {
					mPhotoGridView.setVisibility(View.GONE);
				}
				
			}

		
		});
		
		et_message.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});

		mImageUrlList = new ArrayList<String>();
		mImageBufferList = new ArrayList<byte[]>();
		mPhotoAdapter = new PhotoAdapter(this, mImageBufferList, this);
		mPhotoGridView.setAdapter(mPhotoAdapter);
		mPhotoGridView.setOnItemClickListener(photoItemClickListener);
	}

	/**
	 * Send stays disabled while a reply is in flight.
	 */
	private void canSend(boolean canSend) {
		if (canSend) {
			btnReply.setEnabled(true);
		} else {
			btnReply.setEnabled(false);
		}
	}

	private void sendMessage(String content) {
		// Only the exact empty string is rejected here. RegexUtil.postRegex decides whether the length is
		// enough.
		if (content.equals("")) {
			ShowToast("帖子内容不能为空");
		} else {
			if (RegexUtil.postRegex(content)) {
				// Send is disabled so the reply cannot be submitted twice. It is enabled again by
				// loadPostReturn when the replies reload, or when the reply or an upload fails.
				canSend(false);
				showPDialog("回复帖子中...");
				if (mImageBufferList != null && mImageBufferList.size() > 0) {
					new Thread(new UpLoadImageThread()).start();
				} else {
					replyPost(content);
				}
			} else {
				ShowToast("帖子内容长度不足");
			}
		}
	}

	private void hideKeyboard() {
		// Skips the call when the window's soft input mode is set to hidden, and needs a focused
		// view to supply the window token.
		if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
			if (getCurrentFocus() != null)
				manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * Thread-based path through guildHttp and postHttp: 0 pins, 1 unpins, 2 deletes, 3 does
	 * nothing, and any other flag (7 is used) reloads the post and replies. Network calls run on
	 * the new thread and store their result in the shared responseBase field, which the UI-thread
	 * runnable then reads.
	 */
	public void loadDataRun(final int flag) {
		responseBase = null;
		new Thread(new Runnable() {
			public void run() {
				switch (flag) {
				case 0:// 置顶
					// Pins only when post_top is empty or "0"; any other value counts as already
					// pinned.
					if (!TextUtils.isEmpty(modelPost.getPost_top()) && !modelPost.getPost_top().equals("0")) {// 置顶
						ShowToast("该帖子已置顶");
					} else {
						responseBase = guildHttp.setPostTop(modelPost.getPost_sociaty_id(),
								GlobalData.getInstance().getMemberId(), modelPost.getPost_id());
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (responseBase != null) {
									if (responseBase.getData() != null
											&& responseBase.getErrorCode() == MainHttpClient.LULU_NET_SUCCESS) {
										ShowToast("您置顶了该帖");
										loadDataRun(7);// 刷新页面
										sendBroadCastToRefresh();
									} else {
										ShowToast(responseBase.getData());
									}
								} else {
									showErrorNetWork(new View.OnClickListener() {
										public void onClick(View v) {
											loadDataRun(7);
										}
									});
								}
							}
						});
					}
					break;
				case 1:// 取消置顶
					// Unpins only when post_top is exactly "1".
					if (!TextUtils.isEmpty(modelPost.getPost_top()) && modelPost.getPost_top().equals("1")) {// 置顶
						responseBase = guildHttp.setPostUnTop(modelPost.getPost_sociaty_id(), GlobalData.getInstance()
								.getMemberId(), modelPost.getPost_id());
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (responseBase != null) {
									if (responseBase.getData() != null
											&& responseBase.getErrorCode() == MainHttpClient.LULU_NET_SUCCESS) {
										ShowToast("您取消了置顶");
										loadDataRun(7);// 刷新页面
										sendBroadCastToRefresh();
									} else {
										ShowToast(responseBase.getData());
									}
								} else {
									showErrorNetWork(new View.OnClickListener() {
										public void onClick(View v) {
											loadDataRun(7);
										}
									});
								}
							}
						});
					} else {
						ShowToast("该帖子尚未置顶");
					}
					break;
				case 2:// 删除
					responseBase = guildHttp.deletePost(modelPost.getPost_sociaty_id(), GlobalData.getInstance()
							.getMemberId(), modelPost.getPost_id());
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (responseBase != null) {
								if (responseBase.getData() != null
										&& responseBase.getErrorCode() == MainHttpClient.LULU_NET_SUCCESS) {
									ShowToast("您删除了该帖");
									sendBroadCastToRefresh();
									// The post no longer exists, so the screen closes after
									// telling the guild list to refresh.
									finish();
								} else {
									ShowToast(responseBase.getData());
								}
							} else {
								showErrorNetWork(new View.OnClickListener() {
									public void onClick(View v) {
										loadDataRun(7);
									}
								});
							}
						}
					});
					break;
				case 3:
						
					break;
				default:
					// The post counts as deleted when the response, its post or its content is
					// missing, or when the content is the string "0"; in that case the screen
					// finishes.
					responsePost = postHttp.searchPostById(post_id);
					if (responsePost != null && responsePost.getPost() != null
							&& !TextUtils.isEmpty(responsePost.getPost().getPost_content())
							&& !responsePost.getPost().getPost_content().equals("0")) {
						responsePostReturn = postHttp.searchPostReturnById(post_id);
						runOnUiThread(new Runnable() {
							public void run() {
								postReturnList.clear();
								if (responsePost.getErrorCode() == MainHttpClient.LULU_NET_SUCCESS
										&& responsePostReturn.getErrorCode() == MainHttpClient.LULU_NET_SUCCESS) {

									// Empty first row, matching the layout that loadPostReturn
									// builds.
									postReturnList.add(new PostReturn());

									if (responsePostReturn.getPostReturnList().size() > 0) {
										postReturnList.addAll(responsePostReturn.getPostReturnList());
									}

									// Reads the shared post object, which only setPost fills;
									// while its id is null, the screen shows a toast and goes
									// back.
									if (post.getPost_id() == null) {
										ShowToast("该帖子已被删除");
										onBackPressed();
									}
									postAdapter.notifyDataSetChanged();
									refreshPull();
								} else {
									ShowToast(responsePost.getErrorMessge());
								}
							}
						});
					} else {
						finish();
						ShowToast("该帖子已被删除");
					}
					break;
				}
			}
		}).start();
	}

	@Override
	public void onBackPressed() {
		// One Intent is reused with its action reset before each broadcast, so a manager who made
		// changes sends both ACTION_GUILD_POST and update_post_list.
		Intent intent = new Intent();
		if(isManager){
			intent.setAction(ACTION_GUILD_POST);
			sendBroadcast(intent);
		}
		if(mIsUpdate){
			intent.setAction("update_post_list");
			sendBroadcast(intent);
		}
		super.onBackPressed();
	}

	private void refresh() {
		loadPost();
	}

	@Override
	public void onLoadMore() {
		refreshLoad();
	}

	@Override
	public void onRefresh() {
		refresh();
	}

	/**
	 * Pull-to-load is disabled in initView, so this only stops a load indicator if one happens to
	 * be showing.
	 */
	private void refreshLoad() {
		if (mListView.getPullLoading()) {
			mListView.stopLoadMore();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mRefreshBroadcastReceiver);
	}

	private void refreshPull() {
		if (mListView.getPullRefreshing()) {
			mListView.stopRefresh();
		}
	}

	/**
	 * Swaps the bottom reply bar and mButton, so exactly one of them is visible.
	 */
	private void showReplyPannel(boolean isShow) {
		if (isShow) {
			mButton.setVisibility(View.GONE);
			bar_bottom.setVisibility(View.VISIBLE);
		} else {
			mButton.setVisibility(View.VISIBLE);
			bar_bottom.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_send:
			sendMessage(et_message.getText().toString());
			break;
		case R.id.btn_add_photo:
			
			// With photos picked, the button only toggles the grid; with none, it hides the grid
			// and opens the picker, so the first tap goes straight to taking a photo.
			if(mImageBufferList.size() >0){
				if(mPhotoGridView.getVisibility() ==  View.VISIBLE){
					mPhotoGridView.setVisibility(View.GONE);
				}else{
					mPhotoGridView.setVisibility(View.VISIBLE);
				}
			}else{
				mPhotoGridView.setVisibility(View.GONE);
				openSwitchPhotoDialog();
			}
			
			break;
		case R.id.btn_reply:

			// Because hasNotPermission defaults to true in initArgs, this branch is reached only
			// when the caller passed false.
			if (!hasNotPermission) {
				showReplyPannel(true);
			} else {
				ShowToast("您还没有通过验证,无法回帖");
			}
			break;
		case R.id.iv_game_logo:// 上传图片 照相
			openSwitchPhotoDialog();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cleared first so that an earlier picture is never reused; any request code is accepted,
		// and only TakePhotoActivity.RESULT_PHOTO with non-null "img" bytes adds a photo.
		imgBuffer = null;
		if (resultCode == TakePhotoActivity.RESULT_PHOTO) {
			imgBuffer = data.getExtras().getByteArray("img");
			if (imgBuffer != null)
				addPhoto(imgBuffer);
		}
	}
	
	private void addPhoto(byte[] img){
		mImageBufferList.add(img);
		mPhotoAdapter.notifyDataSetChanged();
		mPhotoGridView.setVisibility(View.VISIBLE);
	}
	

	/**
	 * The ACTION broadcast also reaches this activity's receiver, which calls loadPost, and
	 * loadPostReturn then re-enables Send. mIsUpdate makes leaving the screen broadcast
	 * update_post_list.
	 */
	private void returnPostSuccess() {
		ShowToast("回复成功");
		Intent intent = new Intent();
		intent.setAction(ACTION);
		sendBroadcast(intent);
		mIsUpdate = true;
		clear();
	}
	
	/**
	 * Resets the composer after a successful reply: text, picked buffers and uploaded URLs are all
	 * cleared, and the grid is hidden.
	 */
	private void clear(){
		et_message.setText("");
		mImageUrlList.clear();
		mImageBufferList.clear();
		mPhotoGridView.setVisibility(View.GONE);
		mPhotoAdapter.notifyDataSetChanged();
	}

	private void sendBroadCastToRefresh() {// refresh the guild post list
		Intent intent = new Intent();
		intent.setAction(ACTION_GUILD_POST);
		sendBroadcast(intent);
	}

	/**
	 * Re-enables Send so the user can retry.
	 */
	private void returnPostError() {
		ShowToast("回帖失败");
		canSend(true);
	}

	/**
	 * First step of the load chain: replies are fetched only after the post arrives. A missing
	 * post or a network error leaves through onBackPressed, which still sends the exit broadcasts.
	 */
	private void loadPost() {
		GetPostRequest request = new GetPostRequest();
		GetPostRequest.GetPostReq req = new GetPostRequest.GetPostReq();
		req.post_id = this.post_id;
		request.setResquestBean(req);
		request.setOnResquestListener(new NetHelper.IRequestListener<GetPostRequest.GetPostRes>() {

			@Override
			public void onComplete(GetPostRequest.GetPostRes response) {
				if (response != null && response.data != null) {
					Post _modelPost = response.data;
					setPost(_modelPost);
					loadPostReturn();
				} else {
					onBackPressed();
				}
			}

			@Override
			public void onException(VolleyError error) {
				ShowToast(error.toString());
				onBackPressed();
			}
		});
		request.excute();
	}

	private void loadPostReturn() {
		GetReplyPostRequest request = new GetReplyPostRequest();
		GetReplyPostRequest.GetReplyPostReq req = new GetReplyPostRequest.GetReplyPostReq();
		req.post_id = this.post_id;
		request.setResquestBean(req);
		request.setOnResquestListener(new NetHelper.IRequestListener<GetReplyPostRequest.GetReplyPostRes>() {
			@Override
			public void onComplete(GetReplyPostRequest.GetReplyPostRes response) {
				// The list is cleared and rebuilt on every load, so repeated refreshes never
				// duplicate rows.
				if (postReturnList.size() > 0) {
					postReturnList.clear();
				}
				// A null response or an errorCode equal to LULU_NET_ERROR leaves the screen.
				if (response == null || response.errorCode == MainHttpClient.LULU_NET_ERROR) {
					onBackPressed();
					return;
				}
				// Adds the empty first row through the adapter before the replies are appended to
				// postReturnList.
				postAdapter.add(new PostReturn());

				// Only when data is present is the list refreshed, the pull indicators stopped and
				// Send re-enabled.
				if (response.data != null) {
					postReturnList.addAll(response.data);

					postAdapter.notifyDataSetChanged();
					mListView.stopRefresh();
					mListView.stopLoadMore();
					canSend(true);
				}
			}

			@Override
			public void onException(VolleyError error) {
				// Send is re-enabled before showError finishes the activity.
				canSend(true);
				showError(error.toString());
			}

		});
		request.excute();
	}

	private void showError(String errorMsg) {
		finish();
		ShowToast(errorMsg);
	}

	/**
	 * Copies field by field into the existing post rather than replacing it, because
	 * PostContentAdapter has held this object since initView.
	 */
	private void setPost(Post modelPost) {
		this.post.setPost_id(modelPost.getPost_id());
		this.post.setPost_author_id(modelPost.getPost_author_id());
		this.post.setPost_title(modelPost.getPost_title());
		this.post.setPost_content(modelPost.getPost_content());
		this.post.setPost_sociaty_id(modelPost.getPost_sociaty_id());
		this.post.setPost_time(modelPost.getPost_time());
		this.post.setPost_game_id(modelPost.getPost_game_id());
		this.post.setPost_sociaty_id(modelPost.getPost_sociaty_id());
		this.post.setPost_type(modelPost.getPost_type());
		this.post.setAuthor_name(modelPost.getAuthor_name());
		this.post.setMember_photo(modelPost.getMember_photo());
		this.post.setPost_author_nick_name(modelPost.getPost_author_nick_name());
		this.post.setItemViewType(modelPost.getItemViewType());
		this.post.setAuthor_photo(modelPost.getAuthor_photo());
		this.post.setPost_top(modelPost.getPost_top());
		this.post.setIs_like(modelPost.getIs_like());
		this.post.setPost_return_count(modelPost.getPost_return_count());
		this.post.setPost_like(modelPost.getPost_like());

	}

	private OnClickListener collectPostListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// is_like 1 means liked, so a tap toggles the state. Each request's success path calls
			// loadPost, which brings the new is_like; the notifyDataSetChanged below only redraws
			// the current state.
			if (post.getIs_like() == 1) {
				unCollectPost();
				mIsUpdate = true;
			} else {
				addCollectPost();
				mIsUpdate = true;
			}
			postAdapter.notifyDataSetChanged();
		}
	};

	/**
	 * Response data "1" means pinned, and any other value is shown as already pinned; a null
	 * response shows nothing.
	 */
	private void setPostTop() {

		if (post != null) {
			SetTopRequest request = new SetTopRequest();
			SetTopRequest.SetTopReq req = new SetTopRequest.SetTopReq();
			req.post_id = this.post_id;
			req.member_id = GlobalData.getInstance().getMemberId();
			req.sociaty_id = post.getPost_sociaty_id();
			request.setResquestBean(req);
			request.setOnResquestListener(new NetHelper.IRequestListener<SetTopRequest.SetTopRes>() {
				@Override
				public void onComplete(SetTopRequest.SetTopRes response) {
					if (response != null) {
						if ("1".equals(response.data)) {
							ShowToast("帖子置顶成功");
							sendBroadCastToRefresh();
						} else {
							ShowToast("该帖子已置顶");
						}
					}
				}

				@Override
				public void onException(VolleyError error) {
					ShowToast(error.toString());
				}
			});
			request.excute();
		}
	}

	/**
	 * Response data "1" means unpinned, and any other value is reported as not pinned; a null
	 * response shows nothing.
	 */
	private void setPostNoTop() {
		if (post != null) {
			UnTopRequest request = new UnTopRequest();
			UnTopRequest.SetNoTopReq req = new UnTopRequest.SetNoTopReq();
			req.post_id = this.post_id;
			req.member_id = GlobalData.getInstance().getMemberId();
			req.sociaty_id = post.getPost_sociaty_id();
			request.setResquestBean(req);
			request.setOnResquestListener(new NetHelper.IRequestListener<UnTopRequest.SetNoTopRes>() {
				@Override
				public void onComplete(UnTopRequest.SetNoTopRes response) {
					if (response != null) {
						if ("1".equals(response.data)) {
							ShowToast("撤销置顶成功");
							sendBroadCastToRefresh();
						} else {
							ShowToast("该帖子不是置顶帖");
						}
					}
				}

				@Override
				public void onException(VolleyError error) {
					ShowToast(error.toString());
				}
			});
			request.excute();
		}
	}

	/**
	 * Finishes only when data is non-null; on any other result the screen stays open.
	 */
	private void deletePost() {
		if (post != null) {
			DeletePostRequest request = new DeletePostRequest();
			DeletePostRequest.DeletePostReq req = new DeletePostRequest.DeletePostReq();
			req.post_id = this.post_id;
			req.member_id = GlobalData.getInstance().getMemberId();
			req.sociaty_id = post.getPost_sociaty_id();
			request.setResquestBean(req);
			request.setOnResquestListener(new NetHelper.IRequestListener<DeletePostRequest.DeletePostRes>() {
				@Override
				public void onComplete(DeletePostRequest.DeletePostRes response) {
					if (response != null && response.data != null) {
						sendBroadCastToRefresh();
						finish();
					}
				}

				@Override
				public void onException(VolleyError error) {
					ShowToast(error.toString());
				}
			});
			request.excute();
		}

	}

	private void resharedPost() {

	}

	/**
	 * Returns without sending for null, empty or whitespace-only content. The content is the typed
	 * text, or, with photos, the text combined with the uploaded URLs by PostUtil.
	 */
	private void replyPost(final String content) {
		if (TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())) {
			return;
		}
		ReplyPostRequest request = new ReplyPostRequest();
		ReplyPostRequest.ReplyPostReq req = new ReplyPostRequest.ReplyPostReq();
		req.return_content = content;
		req.return_post_id = this.post_id;
		req.return_member_id = GlobalData.getInstance().getMemberId();
		request.setResquestBean(req);
		request.setOnResquestListener(new NetHelper.IRequestListener<ReplyPostRequest.ReplyPostRes>() {
			@Override
			public void onComplete(ReplyPostRequest.ReplyPostRes response) {
				closePDialog();
				// Any non-null response whose errorCode is not LULU_NET_ERROR counts as success.
				if (response != null && response.errorCode != MainHttpClient.LULU_NET_ERROR) {
					returnPostSuccess();
				} else {
					ShowToast("回复失败");
					returnPostError();
				}
			}

			@Override
			public void onException(VolleyError error) {
				closePDialog();
				returnPostError();
				ShowToast(error.toString());
			}
		});
		request.excute();

	}

	private void addCollectPost() {
		AddCollectPostRequest request = new AddCollectPostRequest();
		AddCollectPostRequest.AddCollectPostReq req = new AddCollectPostRequest.AddCollectPostReq();
		req.post_id = this.post_id;
		req.member_id = GlobalData.getInstance().getMemberId();
		request.setResquestBean(req);
		request.setOnResquestListener(new NetHelper.IRequestListener<AddCollectPostRequest.AddCollectPostRes>() {
			@Override
			public void onComplete(AddCollectPostRequest.AddCollectPostRes response) {
				if (response != null) {
					// Here errorCode 0 means success, and the reload brings the new like state.
					if (response.errorCode != 0) {
						ShowToast(response.errorMessge);
					} else {
						ShowToast("点赞成功");
						loadPost();
					}
				}
			}

			@Override
			public void onException(VolleyError error) {
				ShowToast(error.toString());
			}
		});
		request.excute();
	}

	private void unCollectPost() {
		UnCollectPostRequest request = new UnCollectPostRequest();
		UnCollectPostRequest.UnCollectPostReq req = new UnCollectPostRequest.UnCollectPostReq();
		req.member_id = GlobalData.getInstance().getMemberId();
		req.post_id = this.post_id;
		request.setResquestBean(req);
		request.setOnResquestListener(new NetHelper.IRequestListener<UnCollectPostRequest.UnCollectPostRes>() {
			@Override
			public void onComplete(UnCollectPostRequest.UnCollectPostRes response) {
				// Requires non-null data as well as errorCode 0 before reloading.
				if (response != null && response.data != null) {
					if (response.errorCode != 0) {
						ShowToast(response.errorMessge);
					} else {
						loadPost();
					}
				}
			}

			@Override
			public void onException(VolleyError error) {
				ShowToast(error.toString());
			}
		});
		request.excute();
	}
	
	private void openSwitchPhotoDialog() {
		
		Intent intent = new Intent(this, TakePhotoActivity.class);
		hideKeyboard();
		// Uses request code 1; onActivityResult checks only the result code.
		startActivityForResult(intent, 1);
	}

	/**
	 * Created with the activity on the main thread, so messages from UpLoadImageThread are handled
	 * there, where views can be touched and replyPost can be called.
	 */
	private Handler mUpLoadImageHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			super.handleMessage(msg);
			switch (msg.what) {
			case UPLOAD_IMAGE_SUCCESS:// 上传图片成功
				// The uploaded URLs are merged into the typed text, and the combined string
				// becomes the reply.
				String content = PostUtil.getInstance().parseContent(
						et_message.getText().toString(), mImageUrlList);
				replyPost(content);

				break;

			// Closes the dialog and re-enables Send, because no reply request will follow.
			case UPLOAD_IMAGE_ERROE:
				closePDialog();
				canSend(true);
				ShowToast("上传图片失败！");
				break;
			default:
				break;
			}

		}
	};

	private ResponseBase upLoadImageResponse;

	/**
	 * 上传图片线程
	 * 
	 */
	private class UpLoadImageThread implements Runnable {

		@Override
		public void run() {
			int state = 0;
			mImageUrlList.clear();
			for (byte[] b : mImageBufferList) {
				upLoadImageResponse = null;
				upLoadImageResponse = userHttp.UploadUserImg(b);
				
				if (upLoadImageResponse != null && upLoadImageResponse.getData() != null) {
					mImageUrlList.add(upLoadImageResponse.getData());
					state = UPLOAD_IMAGE_SUCCESS;
				} else {
					state = UPLOAD_IMAGE_ERROE;
					break;
				}
			}
			mUpLoadImageHandler.sendEmptyMessage(state);
		}
	}
	
	/**
	 * A position equal to the image count is the cell after the last image; tapping it removes
	 * something only when 8 images are held. Any other position is passed to mPhotoAdapter.remove.
	 * Example: with 3 images, tapping position 1 removes, and tapping position 3 does nothing.
	 */
	private OnItemClickListener photoItemClickListener = new OnItemClickListener(){
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			if (position == mImageBufferList.size()) {
				if (mImageBufferList.size() == 8) {
					mPhotoAdapter.remove(position);
				}
			} else {
				mPhotoAdapter.remove(position);
			}
		}
	};
	
	private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			
			// Only ACTION triggers a reload, because the filter registered in onCreate contains no
			// other action.
			if(intent.getAction().equals(ACTION)){
				loadPost();
			}
		}
	};
	
}
