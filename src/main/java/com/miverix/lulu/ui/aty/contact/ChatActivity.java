/*
 * Runs one chat screen, either single or group, chosen by the chatType extra. onCreate builds the
 * input widgets and the paged emoji grid in initViews. initData then reads the intent, opens the
 * conversation from the chat SDK, attaches MessageAdapter to the list and registers broadcast
 * receivers, a group listener and the event bus; onDestroy undoes these. Each send method builds
 * an EMMessage, adds it to the conversation, refreshes the adapter, scrolls to the end and sets
 * RESULT_OK. Picker, camera, map and dialog screens report back through onActivityResult, which
 * routes on request and result codes.
 */
package com.miverix.lulu.ui.aty.contact;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.ChatType;
import com.easemob.chat.EMMessage.Type;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.LocationMessageBody;
import com.easemob.chat.NormalFileMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VideoMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.util.EMLog;
import com.easemob.util.PathUtil;
import com.easemob.util.VoiceRecorder;
import com.squareup.otto.Subscribe;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.GroupJoin;
import com.miverix.lulu.bean.GroupNoticeBean;
import com.miverix.lulu.db.DBHelper;
import com.miverix.lulu.db.model.DB_Group;
import com.miverix.lulu.db.model.DB_User;
import com.miverix.lulu.im.MessageTextFormatter;
import com.miverix.lulu.ui.adapters.ExpressionAdapter;
import com.miverix.lulu.ui.adapters.ExpressionPagerAdapter;
import com.miverix.lulu.ui.adapters.MessageAdapter;
import com.miverix.lulu.ui.activity.group.GroupDetailActivity;
import com.miverix.lulu.ui.activity.group.GroupManagerActivity;
import com.miverix.lulu.ui.aty.group.GroupAllNoticeActivity;
import com.miverix.lulu.ui.aty.group.GroupNoticeActivity;
import com.miverix.lulu.ui.aty.mutual.OfficalNewsListActivity;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.dialog.AlertDialog;
import com.miverix.lulu.ui.event.ContactEvent;
import com.miverix.lulu.ui.event.GroupListChangeEvent;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.ui.utils.ActivityLauncher;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.ApiUrls;
import com.miverix.lulu.ui.utils.EventBusHelper;
import com.miverix.lulu.ui.utils.MessageExtras;
import com.miverix.lulu.ui.utils.RequestBuilder;
import com.miverix.lulu.ui.utils.RequestFactory;
import com.miverix.lulu.ui.utils.ThumbUtils;
import com.miverix.lulu.ui.widget.ExpandGridView;
import com.miverix.lulu.util.SmileUtils;
import com.miverix.lulu.widget.PasteEditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 聊天页面
 *
 */
@SuppressLint({"HandlerLeak", "ClickableViewAccessibility", "Wakelock"})
public class ChatActivity extends BaseActivity implements View.OnClickListener {

	// Request codes for startActivityForResult. On RESULT_OK they choose what onActivityResult
	// sends or refreshes; code 3 instead pairs with the RESULT_CODE_* values below.
	protected static final int REQUEST_CODE_EMPTY_HISTORY = 2;
	public static final int REQUEST_CODE_CONTEXT_MENU = 3;
	private static final int REQUEST_CODE_MAP = 4;
	public static final int REQUEST_CODE_TEXT = 5;
	public static final int REQUEST_CODE_VOICE = 6;
	public static final int REQUEST_CODE_PICTURE = 7;
	public static final int REQUEST_CODE_LOCATION = 8;
	public static final int REQUEST_CODE_FILE = 10;
	public static final int REQUEST_CODE_COPY_AND_PASTE = 11;
	public static final int REQUEST_CODE_VIDEO = 14;
	public static final int REQUEST_CODE_CAMERA = 18;
	public static final int REQUEST_CODE_LOCAL = 19;
	public static final int REQUEST_CODE_GROUP_DETAIL = 21;
	public static final int REQUEST_CODE_SELECT_VIDEO = 23;
	public static final int REQUEST_CODE_SELECT_FILE = 24;
	public static final int REQUEST_CODE_ADD_TO_BLACKLIST = 25;

	// Results from the context-menu screen. RESULT_CODE_EXIT_GROUP is checked before any request
	// code, so it closes this chat whichever screen returns it. RESULT_OK is -1, so none of these
	// values collide with it.
	public static final int RESULT_CODE_COPY = 1;
	public static final int RESULT_CODE_DELETE = 2;
	public static final int RESULT_CODE_FORWARD = 3;
	public static final int RESULT_CODE_EXIT_GROUP = 7;

	// Prefix that marks clipboard text as an image path; the paste branch of onActivityResult
	// strips it and sends the rest as an image.
	public static final String COPY_IMAGE = "EASEMOBIMG";
	View recordingContainer;
	ImageView micImage;
	TextView recordingHint;
	ListView messageList;
	PasteEditText inputEdit;
	Button sendButton;

	RelativeLayout inputBar;
	ImageView emojiButton;
	ImageView keyboardButton;
	View voiceInputView;
	private View textInputView;
	View sendArea;
	private View voiceTouchArea;
	LinearLayout expressionPanel;
	LinearLayout moreActionsPanel;
	private ImageView mapButton;
	View morePanel;
	private ClipboardManager clipboard;
	private ViewPager expressionPager;
	private LinearLayout dotsContainer;
	// One indicator dot per emoji page, in page order; highlightDot indexes into this list.
	private ArrayList<ImageView> dotViews;
	private List<String> expressionNames;
	Drawable[] faceIcons;

	private int currentPage;
	private InputMethodManager inputMethodManager;

	// 1 means single chat and 2 means group chat. initData defaults to 1 and treats any other
	// value as a group, while the send methods switch to GroupChat only on exactly 2.
	int chatType;

	EMConversation conversation;

	ProgressBar loadingBar;

	MessageAdapter messageAdapter;

	// ==========录音设置================
	PowerManager.WakeLock wakeLock;
	// Created in initViews with recorderHandler; onPause discards any recording that is still in
	// progress.
	VoiceRecorder voiceRecorder;

	private MessageReceiver messageReceiver;
	private GroupChangeHandler groupChangeHandler;
	// Output file for the camera intent; takePhoto sets it and the REQUEST_CODE_CAMERA result
	// reads it.
	private File cameraFile;

	// Batch size for loading older messages from the database when the in-memory conversation is
	// short.
	final int pageSize = 20;
	boolean scrollToBottom = true;

	TextView titleText;
	private String userNick;
	public String pendingKeyword;
    // User id in single chat or group id in group chat. It is the conversation key and the receipt
    // of every outgoing message.
    String targetId;
    String chatName;
    String userPhoto;

	boolean hasNotice;

	// Null means not fetched yet. In that case openGroupNotice calls loadGroupInfo(true) instead
	// of opening a notice screen.
	List<GroupNoticeBean> notices;
	List<GroupJoin> groupJoins;
	// Local group record, looked up by server id. It is null in single chat or while no local
	// record exists, and then toGroupDetails loads a profile over the network instead.
	DB_Group group;


	// Bound by ChatActivity$$ViewInjector, which also routes their clicks to backClick and
	// bbsClick.
	@InjectView(R.id.btnBack)
	protected ImageView btnBack;

	@InjectView(R.id.container_gfb)
	protected RelativeLayout container_gfb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);

		// initViews must come first because initData uses the views it looks up. The event bus
		// registration is undone in onDestroy.
		initViews();
		initData();
		EventBusHelper.getInstance().register(this);
	}

	// 返回键
	@OnClick(R.id.btnBack)
	public void backClick() {
		// Calls the superclass directly, so the header back button leaves the screen even when the
		// more panel is open, unlike the overridden onBackPressed.
		super.onBackPressed();
	}

	@Subscribe
	public void reflashData(ContactEvent event) {
		// Any ContactEvent redraws the message list.
		messageAdapter.refresh();
	}

	// Looks up every widget, builds six emoji pages with one dot each, and attaches the recorder
	// and the input listeners. initData depends on the fields set here.
	protected void initViews() {
		recordingContainer = findViewById(R.id.recording_container);
		micImage = (ImageView) findViewById(R.id.mic_image);
		recordingHint = (TextView) findViewById(R.id.recording_hint);
		messageList = (ListView) findViewById(R.id.list);
		inputEdit = (PasteEditText) findViewById(R.id.edit);
		voiceInputView = findViewById(R.id.voice_content);
		inputBar = (RelativeLayout) findViewById(R.id.input_bar);
		textInputView = findViewById(R.id.text_content);
		sendArea = findViewById(R.id.send_area);
		voiceTouchArea = findViewById(R.id.voice_touch_area);
		expressionPager = (ViewPager) findViewById(R.id.expression_pager);
		expressionPanel = (LinearLayout) findViewById(R.id.expression_panel);
		moreActionsPanel = (LinearLayout) findViewById(R.id.more_panel);
		mapButton = (ImageView) findViewById(R.id.btn_map);
		emojiButton = (ImageView) findViewById(R.id.emoji);
		keyboardButton = (ImageView) findViewById(R.id.keyboard);
		loadingBar = (ProgressBar) findViewById(R.id.progress_bar);
		sendButton = (Button) findViewById(R.id.send);
		dotsContainer = (LinearLayout) findViewById(R.id.dot_container);
		emojiButton.setVisibility(View.VISIBLE);
		keyboardButton.setVisibility(View.INVISIBLE);
		titleText = (TextView) findViewById(R.id.name);

		morePanel = findViewById(R.id.ll_btn_exparts);

		inputBar.setBackgroundResource(R.drawable.bg_chat_input);
		// 表情list
		faceIcons = new Drawable[] {
				getResources().getDrawable(R.drawable.ee_1),
				getResources().getDrawable(R.drawable.ee_2),
				getResources().getDrawable(R.drawable.ee_3),
				getResources().getDrawable(R.drawable.ee_4),
				getResources().getDrawable(R.drawable.ee_5),
				getResources().getDrawable(R.drawable.ee_6),
				getResources().getDrawable(R.drawable.ee_7),
				getResources().getDrawable(R.drawable.ee_8),
				getResources().getDrawable(R.drawable.ee_9),
				getResources().getDrawable(R.drawable.ee_10),
				getResources().getDrawable(R.drawable.ee_11),
				getResources().getDrawable(R.drawable.ee_12),
				getResources().getDrawable(R.drawable.ee_13),
				getResources().getDrawable(R.drawable.ee_14) };
		// 初始化表情名称列表
		expressionNames = buildExpressionNames(122);
		// 初始化表情页
		List<View> views = new ArrayList<View>();
		// The names run from ee_1 to ee_122, but the six pages take indices 0 to 119 only, which
		// is ee_1 to ee_120.
		View gv1 = createExpressionPage(1);
		View gv2 = createExpressionPage(2);
		View gv3 = createExpressionPage(3);
		View gv4 = createExpressionPage(4);
		View gv5 = createExpressionPage(5);
		View gv6 = createExpressionPage(6);
		views.add(gv1);
		views.add(gv2);
		views.add(gv3);
		views.add(gv4);
		views.add(gv5);
		views.add(gv6);

		// 初始化指示小圆点
		dotViews = new ArrayList<ImageView>();
		// Six pages give six dots. Dot 0 starts focused to match currentPage = 0 set below.
		for (int i = 0; i < views.size(); i++) {
			ImageView dotView = new ImageView(this);
			// 默认是第一个图标被选中
			dotView.setBackgroundResource(i == 0 ? R.drawable.page_indicator_focused : R.drawable.page_indicator);

			// Width, height and margins are in pixels, so each dot is 8 by 8 with 10 on each side.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			params.leftMargin = 10;
			params.rightMargin = 10;
			params.width = 8;
			params.height = 8;
			dotsContainer.addView(dotView, params);
			dotViews.add(dotView);
		}
		expressionPager.setAdapter(new ExpressionPagerAdapter(views));
		currentPage = 0;
		expressionPager.setOnPageChangeListener(new PageChangeListener(this));
		inputBar.requestFocus();
		// recorderHandler is a field initializer, so it already exists here even though it is
		// declared at the end of the class.
		voiceRecorder = new VoiceRecorder(recorderHandler);
		voiceTouchArea.setOnTouchListener(new VoiceTouchListener(this));
		// 监听文字框
		inputEdit.setOnFocusChangeListener(new FocusChangeListener(this));
		inputEdit.setOnEditorActionListener(new EditorActionListener(this));
		inputEdit.setOnClickListener(new InputClickListener(this));
		inputEdit.addTextChangedListener(new InputTextWatcher(this));
	}

	// Gives the focused drawable to the dot at index selected and the plain one to every other
	// dot. An index outside 0..5 leaves all dots plain.
	public void highlightDot(int selected) {
		for (int i = 0; i < dotViews.size(); i++) {
			if (selected == i) {
				dotViews.get(i).setBackgroundResource(R.drawable.page_indicator_focused);
			} else {
				dotViews.get(i).setBackgroundResource(R.drawable.page_indicator);
			}
		}
	}

	// Reads the intent, sets the title and input area for single or group chat, opens the
	// conversation, fills the message list and registers listeners. It needs the views from
	// initViews.
	private void initData() {
		// Static handle to the live screen; onDestroy clears it.
		instance = this;
		emojiButton.setOnClickListener(this);
		keyboardButton.setOnClickListener(this);
		clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// The soft keyboard stays hidden when the screen opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(
				PowerManager.SCREEN_DIM_WAKE_LOCK, "demo");
		// 获取传过来的参数
		chatType = getIntent().getIntExtra("chatType", 1);
		userNick = getIntent().getStringExtra("userNick");
		if (TextUtils.isEmpty(userNick)) {
			userNick = getIntent().getExtras().getString("userNick");
		}
		container_gfb.setVisibility(View.GONE);
		// chatType defaults to 1, so intents built by newIntent, which set no chatType, open as
		// single chat.
		if (chatType == 1) { // 单聊
			targetId = getIntent().getStringExtra("userId");
			chatName = userNick;
			titleText.setText(userNick);
			userPhoto = getIntent().getStringExtra("userPhoto");
			if (TextUtils.isEmpty(userPhoto)) {
				userPhoto = getIntent().getExtras().getString("userPhoto");
			}
			// Appending "" turns a missing userType into the string "null". So only an explicit
			// "0000" hides the text input; any other value shows it along with container_news.
			String type = getIntent().getStringExtra("userType") + "";
			if (type.equals("0000")) {
				textInputView.setVisibility(View.GONE);
			} else {
				findViewById(R.id.container_news).setVisibility(View.VISIBLE);
				textInputView.setVisibility(View.VISIBLE);
			}
		} else {
			findViewById(R.id.container_title_g).setVisibility(View.VISIBLE);
			findViewById(R.id.container_news).setVisibility(View.GONE);
			findViewById(R.id.container_title).setVisibility(View.GONE);
			findViewById(R.id.container_voice_call).setVisibility(View.GONE);
			// 群聊
			targetId = getIntent().getStringExtra("groupId");
			
			String groupName = getIntent().getStringExtra("userNick");
            userPhoto = getIntent().getStringExtra("userPhoto");
			// A local hit also starts the notice and membership fetch, without opening a notice
			// screen.
			group = DBHelper.getInstance(mContext).getModelByWhere(DB_Group.class, "group_server_id", targetId);
			if (group != null) {
				loadGroupInfo(false);  //本地有此群信息
				if (group.getGroup_name() != null && !group.getGroup_name().isEmpty()){
					titleText.setText(group.getGroup_name());
				}else{
					titleText.setText(groupName);
				}
				// chatName and userPhoto come from the local record here, overriding the intent's
				// photo. addExtras attaches them to outgoing messages.
				chatName = group.getGroup_name();
				userPhoto = group.getGroup_icon();
			} else {
				// 本地没有群信息，从网络获取
				titleText.setText(groupName);
				// With no local record, the title uses the name from the intent. The group is then
				// fetched by id, and UserInfoCallback gets this activity to apply the reply.
				ApiRequest request = RequestFactory.create(ApiUrls.byGroupId(targetId));
				vhttp.request(request.url, request.params, 0, new UserInfoCallback(this));
			}
		}
		// 获取与此用户的会话对象
		conversation = EMChatManager.getInstance().getConversation(targetId);
		// 把此会话的未读数置为0
		conversation.resetUnreadMsgCount();
		MessageExtras.init(this);
		// 已加载的消息不足一页时，从数据库多加载一些
		List<EMMessage> msgs = conversation.getAllMessages();
		// Loads more from the database only when memory holds fewer messages than the conversation
		// has in total, and fewer than a page. Example: 5 in memory and 50 in total, so up to 20
		// messages older than the first loaded one are read. With 0 in memory, msgId stays null.
		int msgCount = msgs != null ? msgs.size() : 0;
		if(msgCount < conversation.getAllMsgCount()&& msgCount < pageSize) {
			String msgId = null;
			if(msgs != null&& msgs.size() > 0) {
				msgId = msgs.get(0).getMsgId();
			}
			// Single and group conversations use separate loaders.
			if(chatType == 1) {
				conversation.loadMoreMsgFromDB(msgId, pageSize);
			}else {
				conversation.loadMoreGroupMsgFromDB(msgId, pageSize);
			}
		}
		messageAdapter = new MessageAdapter(this, targetId, chatType);
		messageList.setAdapter(messageAdapter);
		messageList.setOnScrollListener(new ListScrollListener(this));
		// Starts scrolled to the newest message; an empty list is left as it is.
		int count = messageList.getCount();
		if (count > 0) {
			messageList.setSelection(count - 1);
		}

		messageList.setOnTouchListener(new ListTouchListener(this));

		// 注册接收消息广播
		messageReceiver = new MessageReceiver(this);
		// The three SDK broadcasts are registered at priority 5. noticeReceiver also listens for
		// the app's own newNotice and upload actions. onDestroy unregisters all of them.
		IntentFilter receiverIntentFilter = new IntentFilter(EMChatManager.getInstance()
				.getNewMessageBroadcastAction());
		receiverIntentFilter.setPriority(5);
		registerReceiver(messageReceiver, receiverIntentFilter);
		registerReceiver(noticeReceiver, new IntentFilter("newNotice"));
		registerReceiver(noticeReceiver, new IntentFilter("upload"));

		// 注册一个ack回执消息的BroadcastReceiver
		IntentFilter ackMessageIntentFilter = new IntentFilter(EMChatManager.getInstance()
				.getAckMessageBroadcastAction());
		ackMessageIntentFilter.setPriority(5);
		registerReceiver(ackReceiver, ackMessageIntentFilter);

		// 注册一个消息送达的BroadcastReceiver
		IntentFilter deliveryAckMessageIntentFilter = new IntentFilter(EMChatManager.getInstance()
				.getDeliveryAckMessageBroadcastAction());
		deliveryAckMessageIntentFilter.setPriority(5);
		registerReceiver(deliveryAckReceiver, deliveryAckMessageIntentFilter);

		// 注册群聊相关的listener
		groupChangeHandler = new GroupChangeHandler(this);
		// Removed again in onDestroy.
		EMGroupManager.getInstance().addGroupChangeListener(groupChangeHandler);

		// A forward_msg_id extra makes the screen send a copy of that message as soon as it opens.
		String forward_msg_id = getIntent().getStringExtra("forward_msg_id");
		if (forward_msg_id != null) {
			// 显示发送要转发的消息
			handleForwardMessage(forward_msg_id);
		}

	}
	// Opens the news list screen with a fixed name in the bundle.
	@OnClick(R.id.container_gfb)
	public void bbsClick(){
		Bundle bundle = new Bundle();
		bundle.putString("game_name", "撸撸官方吧");
		ActivityLauncher.start(mContext, OfficalNewsListActivity.class,bundle);
	}

	// Works in three passes, in order. An exit-group result closes the screen at once.
	// Context-menu results act on the message at the returned position. RESULT_OK then branches on
	// the request code.
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Checked first, for any request code. The chat finishes and hands RESULT_OK to its own
		// caller.
		if (resultCode == RESULT_CODE_EXIT_GROUP) {
			setResult(RESULT_OK);
			finish();
			return;
		}

		if (requestCode == REQUEST_CODE_CONTEXT_MENU) {
			switch (resultCode) {
			case RESULT_CODE_COPY: // 复制消息
				EMMessage copyMsg = messageAdapter.getMessageAt(data.getIntExtra(
						"position", -1));
				clipboard.setText(SmileUtils.getSmiledText(ChatActivity.this,
						((TextMessageBody) copyMsg.getBody()).getMessage()));
				clipboard.setText(((TextMessageBody) copyMsg.getBody()).getMessage());
				break;
			case RESULT_CODE_DELETE: // 删除消息
				// After a delete, the list scrolls to the row before the deleted position, e.g.
				// position 4 selects row 3. Without a position extra the default getCount() is
				// used, which lands on the last row.
				EMMessage deleteMsg = messageAdapter.getMessageAt(data.getIntExtra("position", -1));
				conversation.removeMessage(deleteMsg.getMsgId());
				messageAdapter.refresh();
				messageList.setSelection(data.getIntExtra("position", messageAdapter.getCount()) - 1);
				break;

			case RESULT_CODE_FORWARD: // 转发消息
				messageAdapter.getMessageAt(data.getIntExtra("position", 0));
				break;

			default:
				break;
			}
		}

		if (resultCode == RESULT_OK) { // 清空消息
			if (requestCode == REQUEST_CODE_EMPTY_HISTORY) {
				// 清空会话
				EMChatManager.getInstance().clearConversation(targetId);
				messageAdapter.refresh();
			} else if (requestCode == REQUEST_CODE_CAMERA) { // 发送照片
				// The camera was told to write into cameraFile, so a null or missing file means no
				// photo was saved and nothing is sent.
				if (cameraFile != null&& cameraFile.exists())
					sendImage(cameraFile.getAbsolutePath());
			} else if (requestCode == REQUEST_CODE_SELECT_VIDEO) { // 发送视频
				int duration = data.getIntExtra("dur", 0);
				String videoPath = data.getStringExtra("path");
				// The thumbnail is saved as a JPEG under the image path, named with the current
				// time. If the video gives no frame, the app's video icon is written instead.
				File file = new File(PathUtil.getInstance().getImagePath(), "thvideo"
						+ System.currentTimeMillis());
				Bitmap bitmap = null;
				FileOutputStream fos = null;
				try {
					if (!file.getParentFile().exists()) {
						file.getParentFile().mkdirs();
					}
					bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, 3);
					if (bitmap == null) {
						EMLog.d("chatactivity", "problem load video thumbnail bitmap,use default icon");
						bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.app_panel_video_icon);
					}
					fos = new FileOutputStream(file);

					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// The stream is closed and the bitmap recycled even when writing failed.
					if (fos != null) {
						try {
							fos.close();
						} catch (IOException e) {
							e.printStackTrace();
						}

					}
					if (bitmap != null) {
						bitmap.recycle();
					}
				}

				// sendVideo runs even if the thumbnail could not be written. The duration uses
				// integer division, so 5999 becomes 5.
				sendVideo(videoPath, file.getAbsolutePath(), duration / 1000);

			} else if (requestCode == REQUEST_CODE_LOCAL) { // 发送本地图片
				// Both pickers may return no data or no Uri; either case skips sending.
				if (data != null) {
					Uri selectedImage = data.getData();
					if (selectedImage != null) {
						sendImageFromUri(selectedImage);
					}
				}
			} else if (requestCode == REQUEST_CODE_SELECT_FILE) { // 发送选中的文件
				if (data != null) {
					Uri uri = data.getData();
					if (uri != null) {
						sendFile(uri);
					}
				}

			} else if (requestCode == REQUEST_CODE_MAP) { // 地图
				double latitude = data.getDoubleExtra("latitude", 0);
				double longitude = data.getDoubleExtra("longitude", 0);
				String locationAddress = data.getStringExtra("address");
				// A missing or empty address only shows a toast. On success, more(morePanel)
				// toggles the panel before the location is sent with an empty image path.
				if (locationAddress != null && !locationAddress.equals("")) {
					more(morePanel);
					sendLocation(latitude, longitude, "", locationAddress);
				} else {
					Toast.makeText(this, getResources().getString(R.string.unable_to_get_loaction), Toast.LENGTH_SHORT).show();
				}
				// 重发消息
			} else if (requestCode == REQUEST_CODE_TEXT || requestCode == REQUEST_CODE_VOICE
					|| requestCode == REQUEST_CODE_PICTURE || requestCode == REQUEST_CODE_LOCATION
					|| requestCode == REQUEST_CODE_VIDEO || requestCode == REQUEST_CODE_FILE) {
				// All six codes do the same thing: they reset the message recorded in
				// lastSentMessageId.
				resendMessage();
			} else if (requestCode == REQUEST_CODE_COPY_AND_PASTE) {
				// 粘贴
				if (!TextUtils.isEmpty(clipboard.getText())) {
					String pasteText = clipboard.getText().toString();
					if (pasteText.startsWith(COPY_IMAGE))
					{
						// 把图片前缀去掉，还原成正常的path
						sendImage(pasteText.replace(COPY_IMAGE, ""));
					}

				}
			} else if(requestCode == REQUEST_CODE_ADD_TO_BLACKLIST) { //移入黑名单
				// Sets status 2 on the local user row. parseInt needs targetId to be numeric and
				// throws otherwise. The sender of the message at the returned position then goes
				// to saveMessageFile, which works on a background thread.
				DB_User user = DBHelper.getInstance(mContext)
						.getModelByWhere(DB_User.class, "user_id", Integer.parseInt(targetId));
				if (user != null) {
					user.setStatus(2);
					DBHelper.getInstance(mContext).update(user);
				}
				EMMessage deleteMsg = messageAdapter.getMessageAt(data.getIntExtra("position", -1));
				saveMessageFile(deleteMsg.getFrom());
			} else {
				// For any other request, a non-empty conversation is refreshed and reported as
				// RESULT_OK. An empty one is refreshed only when returning from the group screens.
				if (conversation.getMsgCount() > 0) {
					messageAdapter.refresh();
					setResult(RESULT_OK);
				}else if (requestCode == REQUEST_CODE_GROUP_DETAIL) {
					messageAdapter.refresh();
				}
			}

		}
	}

	/**
	 * onclick事件
	 */
	@Override
	public void onClick(View view) {
		// Runs before every click is dispatched, so the peer gets a local user row whichever
		// button was pressed.
		ensureUserRecord();
		

		String st = getResources().getString(R.string.not_connect_to_server);
		int id = view.getId();
		if (id == R.id.send_area) {
			sendText(inputEdit.getText().toString());
		} else if (id == R.id.btn_photograph) {
			takePhoto();
		} else if (id == R.id.btn_image) {
			pickImage();
		} else if (id == R.id.btn_map) { // 位置
			startActivityForResult(new Intent(this, BaiduMapActivity.class), REQUEST_CODE_MAP);
		} else if (id == R.id.emoji) { // 显示表情
			// Shows the emoji grid inside the bottom panel and swaps the emoji button for the
			// keyboard button. The keyboard branch reverses this and closes the panel.
			morePanel.setVisibility(View.VISIBLE);
			emojiButton.setVisibility(View.INVISIBLE);
			keyboardButton.setVisibility(View.VISIBLE);
			moreActionsPanel.setVisibility(View.GONE);
			expressionPanel.setVisibility(View.VISIBLE);
			hideKeyboard();
		} else if (id == R.id.keyboard) { // 键盘
			emojiButton.setVisibility(View.VISIBLE);
			keyboardButton.setVisibility(View.INVISIBLE);
			moreActionsPanel.setVisibility(View.VISIBLE);
			expressionPanel.setVisibility(View.GONE);
			morePanel.setVisibility(View.GONE);
		} else if (id == R.id.btn_file) {
			pickFile();
		} else if (id == R.id.btn_bc) {
			// These two buttons only warn when the SDK is not connected.
			if (!EMChatManager.getInstance().isConnected()) // 未连接服务器时提示
			{
				Toast.makeText(this, st, Toast.LENGTH_SHORT).show();
			}
		} else if (id == R.id.btn_voice_call) {
			if (!EMChatManager.getInstance().isConnected()) // 语音通话
			{
				Toast.makeText(this, st, Toast.LENGTH_SHORT).show();
			}
		}
	}

	// Creates a local user row for targetId when none exists, with zero unread messages, status 3,
	// and the current chat name and photo. It is skipped for a null targetId or "0000".
	public void ensureUserRecord() {
		if (targetId != null && !targetId.equals("0000")) {
			DB_User user = DBHelper.getInstance(mContext)
					.getModelByWhere(DB_User.class, "user_id", targetId);
			if (user == null) {
				user = new DB_User();
				user.setNick(chatName);
				user.setUnreadMsgCount(0);
				user.setUserId(targetId);
				user.setStatus(3);
				user.setPhoto(userPhoto);
				user.setStatus(3);
				DBHelper.getInstance(mContext).save(user, "user_id=" + targetId);
			}
		}
	}


	/**
	 * 照相获取图片
	 */
	public void takePhoto() {
		// Without external storage the camera is not started.
		if (!MessageTextFormatter.isSdCardAvailable()) {
			String st = getResources().getString(R.string.sd_card_does_not_exist);
			Toast.makeText(getApplicationContext(), st, Toast.LENGTH_SHORT).show();
			return;
		}
		// The file name is userId plus the current time in milliseconds. Its folder is created
		// first so the camera can write there.
		cameraFile = new File(PathUtil.getInstance().getImagePath(), userId + System.currentTimeMillis() + ".jpg");
		cameraFile.getParentFile().mkdirs();
		startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(cameraFile)), REQUEST_CODE_CAMERA);
	}

	/**
	 * 选择文件
	 */
	private void pickFile() {
		Intent intent;
		// Below API 19 any openable file may be chosen. From API 19 on, the picker is limited to
		// images in the media store.
		if (Build.VERSION.SDK_INT < 19) {
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("*/*");
			intent.addCategory(Intent.CATEGORY_OPENABLE);
		} else {
			intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		}
		startActivityForResult(intent, REQUEST_CODE_SELECT_FILE);
	}

	/**
	 * 从图库获取图片
	 */
	public void pickImage() {
		Intent intent;
		// Below API 19 a GET_CONTENT chooser filtered to images is used. From API 19 on, it picks
		// from the media store's image collection.
		if (Build.VERSION.SDK_INT < 19) {
			intent = new Intent();
			intent.setType("image/*");
			intent.setAction(Intent.ACTION_GET_CONTENT);
		} else {
			intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		}
		startActivityForResult(intent, REQUEST_CODE_LOCAL);
	}

	/**
	 * 发送文本消息
	 * 
	 * @param content
	 *            message
	 */
	void sendText(String content) {

		// Empty text is ignored. The id is stored in the static lastSentMessageId so resendMessage
		// can find this message later. The input is cleared only after the message is in the
		// conversation.
		if (content.length() > 0) {
			EMMessage message = EMMessage.createSendMessage(Type.TXT);
			MessageExtras.addExtras(mContext, message, targetId, chatName,userPhoto);
			// 如果是群聊，设置chattype,默认是单聊
			if (chatType == 2)
				message.setChatType(ChatType.GroupChat);
			TextMessageBody txtBody = new TextMessageBody(content);
			// 设置消息body
			message.addBody(txtBody);
			// 设置要发给谁,用户username或者群聊groupid
			message.setReceipt(targetId);
			// 把messgage加到conversation中
			conversation.addMessage(message);
			lastSentMessageId = message.getMsgId();

			messageAdapter.refresh();
			messageList.setSelection(messageList.getCount() - 1);
			inputEdit.setText("");

			setResult(RESULT_OK);

		}
	}

	/**
	 * 发送语音
	 * 
	 * @param filePath
	 * @param fileName
	 * @param length
	 * @param isResend
	 */
	void sendVoice(String filePath, String fileName, String length, boolean isResend) {
		// A missing recording is dropped without notice. If length does not parse as an int, the
		// exception is caught below before anything is added to the conversation.
		if (!(new File(filePath).exists())) {
			return;
		}
		try {
			final EMMessage message = EMMessage.createSendMessage(Type.VOICE);
			// 如果是群聊，设置chattype,默认是单聊
			if (chatType == 2)
				message.setChatType(ChatType.GroupChat);
			message.setReceipt(targetId);
			int len = Integer.parseInt(length);
			VoiceMessageBody body = new VoiceMessageBody(new File(filePath), len);
			message.addBody(body);
			conversation.addMessage(message);
			MessageExtras.addExtras(mContext, message, targetId, chatName,userPhoto);
			messageAdapter.refresh();
			messageList.setSelection(messageList.getCount() - 1);
			setResult(RESULT_OK);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 发送图片
	 * 
	 * @param filePath
	 */
	private void sendImage(String filePath) {
		String to = targetId;
		// create and add image message in view
		final EMMessage message = EMMessage.createSendMessage(Type.IMAGE);
		// 如果是群聊，设置chattype,默认是单聊
		if (chatType == 2)
			message.setChatType(ChatType.GroupChat);

		message.setReceipt(to);
		ImageMessageBody body = new ImageMessageBody(new File(filePath));
		message.addBody(body);
		MessageExtras.addExtras(mContext, message, targetId, chatName,userPhoto);
		conversation.addMessage(message);
		// Setting the same adapter again rebinds the list; setSelection then scrolls to the new
		// last row.
		messageList.setAdapter(messageAdapter);
		messageAdapter.refresh();
		messageList.setSelection(messageList.getCount() - 1);
		setResult(RESULT_OK);
	}

	/**
	 * 发送视频消息
	 */
	private void sendVideo(final String filePath, final String thumbPath, final int length) {
		final File videoFile = new File(filePath);
		if (!videoFile.exists()) {
			return;
		}
		try {
			EMMessage message = EMMessage.createSendMessage(Type.VIDEO);
			// 如果是群聊，设置chattype,默认是单聊
			if (chatType == 2)
				message.setChatType(ChatType.GroupChat);
			message.setReceipt(targetId);
			// The body holds the video file, the thumbnail path, the length passed in and the file
			// size in bytes.
			VideoMessageBody body = new VideoMessageBody(videoFile, thumbPath, length, videoFile.length());
			message.addBody(body);
			MessageExtras.addExtras(mContext, message, targetId, chatName,userPhoto);
			conversation.addMessage(message);
			messageList.setAdapter(messageAdapter);
			messageAdapter.refresh();
			messageList.setSelection(messageList.getCount() - 1);
			setResult(RESULT_OK);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 根据图库图片uri发送图片
	 * 
	 * @param selectedImage
	 */
	private void sendImageFromUri(Uri selectedImage) {
		// With a cursor, the path comes from the _data column of the first row, and a null path or
		// the literal string "null" counts as not found. Without a cursor, the Uri's own path is
		// tried as a file.
		String cantFindPictures = getResources().getString(R.string.cant_find_pictures);
		Cursor cursor = getContentResolver().query(selectedImage, null, null, null, null);
		if (cursor != null) {
			cursor.moveToFirst();
			int columnIndex = cursor.getColumnIndex("_data");
			String picturePath = cursor.getString(columnIndex);
			cursor.close();
			if (picturePath == null || picturePath.equals("null")) {
				Toast toast = Toast.makeText(this, cantFindPictures, Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			}
			sendImage(picturePath);
		} else {
			File file = new File(selectedImage.getPath());
			if (!file.exists()) {
				Toast toast = Toast.makeText(this, cantFindPictures, Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;

			}
			sendImage(file.getAbsolutePath());
		}

	}

	private void sendLocation(double latitude, double longitude, String imagePath, String locationAddress) {
		EMMessage message = EMMessage.createSendMessage(Type.LOCATION);
		// 如果是群聊，设置chattype,默认是单聊
		if (chatType == 2)
			message.setChatType(ChatType.GroupChat);
		// The map result's address and coordinates make up the body.
		LocationMessageBody locBody = new LocationMessageBody(locationAddress, latitude, longitude);
		message.addBody(locBody);
		message.setReceipt(targetId);
		conversation.addMessage(message);
		messageList.setAdapter(messageAdapter);
		messageAdapter.notifyDataSetChanged();
		MessageExtras.addExtras(mContext, message, targetId, chatName,userPhoto);
		messageList.setSelection(messageList.getCount() - 1);
		setResult(RESULT_OK);
	}

	private void sendFile(Uri uri) {

		String filePath = null;
		// A content Uri is resolved through its _data column, and a file Uri gives its path
		// directly. Any other scheme, or a failed query, leaves filePath null and ends in the
		// missing-file toast.
		if ("content".equalsIgnoreCase(uri.getScheme())) {
			String[] projection = { "_data" };
			Cursor cursor = null;

			try {
				cursor = getContentResolver().query(uri, projection, null, null, null);
				int column_index = cursor.getColumnIndexOrThrow("_data");
				if (cursor.moveToFirst()) {

					filePath = cursor.getString(column_index);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		} else if ("file".equalsIgnoreCase(uri.getScheme())) {
			filePath = uri.getPath();
		}
		File file = filePath == null ? null : new File(filePath);
		if (file == null || !file.exists()) {
			String fileMissing = getResources().getString(R.string.File_does_not_exist);
			Toast.makeText(getApplicationContext(), fileMissing, Toast.LENGTH_SHORT).show();
			return;
		}
		// Files over 10 MiB are refused: exactly 10485760 bytes passes, one byte more does not.
		if (file.length() > 10 * 1024 * 1024) {
			String fileTooLarge = getResources().getString(R.string.The_file_is_not_greater_than_10_m);
			Toast.makeText(getApplicationContext(), fileTooLarge, Toast.LENGTH_SHORT).show();
			return;
		}

		// 创建一个文件消息
		EMMessage message = EMMessage.createSendMessage(Type.FILE);
		// 如果是群聊，设置chattype,默认是单聊
		if (chatType == 2)
			message.setChatType(ChatType.GroupChat);

		message.setReceipt(targetId);
		NormalFileMessageBody body = new NormalFileMessageBody(new File(filePath));
		message.addBody(body);
		MessageExtras.addExtras(mContext, message, targetId, chatName,userPhoto);
		conversation.addMessage(message);
		messageList.setAdapter(messageAdapter);
		messageAdapter.refresh();
		messageList.setSelection(messageList.getCount() - 1);
		setResult(RESULT_OK);

	}

	/**
	 * 重发消息
	 */
	private void resendMessage() {
		EMMessage msg = null;
		msg = conversation.getMessage(lastSentMessageId);
		// No such message in this conversation (none sent yet, or deleted): nothing to resend.
		if (msg == null)
			return;
		msg.status = EMMessage.Status.CREATE;

		messageAdapter.refresh();
		messageList.setSelection(conversation.getAllMessages().indexOf(msg));

	}

	/**
	 * 显示语音图标按钮
	 * 
	 * @param v
	 */
	public void setModeVoice(View v) {
		hideKeyboard();
		inputBar.setVisibility(View.GONE);
		morePanel.setVisibility(View.GONE);
		v.setVisibility(View.GONE);
		voiceInputView.setVisibility(View.VISIBLE);
		sendArea.setVisibility(View.GONE);
		sendButton.setVisibility(View.VISIBLE);
		voiceTouchArea.setVisibility(View.VISIBLE);
		emojiButton.setVisibility(View.VISIBLE);
		keyboardButton.setVisibility(View.INVISIBLE);
		moreActionsPanel.setVisibility(View.VISIBLE);
		expressionPanel.setVisibility(View.GONE);
	}

	/**
	 * 显示键盘图标
	 * 
	 * @param v
	 */
	public void setModeKeyboard(View v) {
		// Brings back the text bar, hides v and the voice touch area, and focuses the input. With
		// empty text, sendButton is shown and sendArea, whose click sends text in onClick, is
		// hidden; with text it is the other way round.
		inputBar.setVisibility(View.VISIBLE);
		morePanel.setVisibility(View.GONE);
		v.setVisibility(View.GONE);
		textInputView.setVisibility(View.VISIBLE);
		inputEdit.requestFocus();
		voiceTouchArea.setVisibility(View.GONE);
		// 有文字则显示send_btn，无文字显示more_btn
		if (TextUtils.isEmpty(inputEdit.getText())) {
			sendButton.setVisibility(View.VISIBLE);
			sendArea.setVisibility(View.GONE);
		} else {
			sendButton.setVisibility(View.GONE);
			sendArea.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 清空聊天记录
	 * 
	 * @param view
	 */
	public void emptyHistory(View view) {
		String emptyChatsQuestion = getResources().getString(R.string.Whether_to_empty_all_chats);
		// Asks in a dialog screen. Only RESULT_OK for REQUEST_CODE_EMPTY_HISTORY clears the
		// conversation in onActivityResult.
		Intent intent = new Intent(this, AlertDialog.class);
		intent.putExtra("titleIsCancel", true);
		intent.putExtra("msg", emptyChatsQuestion);
		intent.putExtra("cancel", true);
		startActivityForResult(intent, REQUEST_CODE_EMPTY_HISTORY);
	}

	/**
	 * 查看群信息
	 * 
	 * @param view
	 */
	public void toGroupDetails(View view) {
		// Without a local group record, this loads a profile by userId through GroupLoadCallback
		// instead of opening group settings.
		if (group == null) {
			loadUserProfile();
		} else {
			openGroupSettings();
		}
	}

	/**
	 * 打开群公告，公告未加载时先从网络获取
	 * 
	 * @param loadFromNet
	 */
	void openGroupNotice(boolean loadFromNet) {
		// Only false does anything. If notices are not fetched yet, loadGroupInfo(true) is called.
		// No notice, or an empty first notice, opens the all-notices screen; otherwise the first
		// notice's text is shown. The rank comes from the first membership's user_rank, and
		// Integer.valueOf throws if it is not numeric.
		if (!loadFromNet) {
			if (notices == null) {
				loadGroupInfo(true);
			} else {
				if (notices.isEmpty() || TextUtils.isEmpty(notices.get(0).news_content)) {
					String rank = "20";
					if (!groupJoins.isEmpty()) {
						rank = groupJoins.get(0).getUser_rank();
					}
					GroupNoticeActivity.launch(mContext, GroupAllNoticeActivity.class, Integer.valueOf(rank),
							group.getGroup_id(), null);
				} else {
					// Rank also defaults to "20" here when there is no membership record.
					GroupNoticeActivity.launch(mContext, GroupNoticeActivity.class,
							Integer.valueOf(groupJoins.isEmpty() ? "20" : groupJoins.get(0).getUser_rank()), group.getGroup_id(),
							notices.get(0).news_content);
				}
			}
		}
	}

	/**
	 * 显示群公告
	 * 
	 * @param view
	 */
	public void toShowNotice(View view) {
		// Requires a local group record, because openGroupNotice and loadGroupInfo read group
		// without checking it.
		if (group != null) {
			openGroupNotice(false);
		}
	}

	/**
	 * 从网络获取群信息
	 * 
	 * @param loadNotice
	 */
	void loadGroupInfo(boolean loadNotice) {
		// Batches two requests into one call through RequestBuilder2: the group's notices and
		// userId's membership. GroupInfoCallback receives both original requests and loadNotice.
		// group must be non-null, which the call sites in this class ensure.
		ApiRequest noticeRequest = null;
		ApiRequest joinRequest = null;
		ApiRequest request = null;
		noticeRequest = RequestBuilder.groupNotices(String.valueOf(group.getGroup_id()));
		joinRequest = RequestBuilder.groupJoin(String.valueOf(group.getGroup_id()),
				String.valueOf(userId));
		request = RequestBuilder2.build(new ApiRequest[] { noticeRequest,
				joinRequest });
		vhttp.request(this.mContext, request.url,
				request.params, 0, new GroupInfoCallback(this, noticeRequest,
						joinRequest, loadNotice));
	}

	// 打开群详情界面
	final void openGroupSettings() {
		if (group != null) {
			// An owner, matched against userId, gets the manager screen with the whole DB_Group in
			// a bundle. Anyone else gets the detail screen with only id and name. Both use
			// REQUEST_CODE_GROUP_DETAIL, so either return reaches that branch of onActivityResult.
			if (group.getGroup_owner() == userId) {
				group.getGroup_sociaty();
				Intent intent = new Intent(this, GroupManagerActivity.class);
				intent.putExtra(GroupManagerActivity.EXTRA_GROUP_ID, group
						.getGroup_id());
				intent.putExtra("groupName", group.getGroup_name());
				Bundle b = new Bundle();
				b.putSerializable("DB_Group",group);
				intent.putExtra("DB_Group",b);
				startActivityForResult(intent, REQUEST_CODE_GROUP_DETAIL);
			} else{
				Intent intent = new Intent(this, GroupDetailActivity.class);
				intent.putExtra(GroupDetailActivity.EXTRA_GROUP_ID, group
						.getGroup_id());
				intent.putExtra("groupName", group.getGroup_name());
				startActivityForResult(intent, REQUEST_CODE_GROUP_DETAIL);
			}
		}
	}

	public void loadUserProfile() {
		// Looks up userId, not targetId; GroupLoadCallback handles the reply.
		ApiRequest request = RequestFactory.create(ApiUrls.byUserId(userId));
		vhttp.request(request.url, request.params, 0, new GroupLoadCallback(this));
	}

	/**
	 * 显示或隐藏更多功能面板
	 * 
	 * @param view
	 */
	public void more(View view) {
		// Cycles three states. A hidden panel opens on the actions page. A panel showing emoji
		// switches to actions. A panel showing actions closes.
		if (morePanel.getVisibility() == View.GONE) {
			System.out.println("more gone");
			hideKeyboard();
			morePanel.setVisibility(View.VISIBLE);
			moreActionsPanel.setVisibility(View.VISIBLE);
			expressionPanel.setVisibility(View.GONE);
		} else {
			if (expressionPanel.getVisibility() == View.VISIBLE) {
				expressionPanel.setVisibility(View.GONE);
				moreActionsPanel.setVisibility(View.VISIBLE);
				emojiButton.setVisibility(View.VISIBLE);
				keyboardButton.setVisibility(View.INVISIBLE);
			} else {
				morePanel.setVisibility(View.GONE);
			}

		}
	}

	/**
	 * 点击输入框：滚动到最后一条消息并隐藏更多面板
	 * 
	 * @param view
	 */
	public void editClick(View view) {
		messageList.setSelection(messageList.getCount() - 1);
		if (morePanel.getVisibility() == View.VISIBLE) {
			morePanel.setVisibility(View.GONE);
			emojiButton.setVisibility(View.VISIBLE);
			keyboardButton.setVisibility(View.INVISIBLE);
		}

	}

	/**
	 * 创建表情页
	 * 
	 * @param pagePos
	 * @return
	 */
	private View createExpressionPage(int pagePos) {
		// Each page holds 20 consecutive names plus a delete key, so 21 cells. Example: page 3
		// takes indices 40 to 59, which is ee_41 to ee_60. A pagePos outside 1..6 gives a page
		// with only the delete key.
		View view = View.inflate(this, R.layout.chat_express_gview, null);
		ExpandGridView gv = (ExpandGridView) view.findViewById(R.id.gridview);
		List<String> list = new ArrayList<String>();
		if (pagePos == 1) {
			list.addAll(expressionNames.subList(0, 20));
		} else if (pagePos == 2) {
			list.addAll(expressionNames.subList(20, 40));
		} else if (pagePos == 3) {
			list.addAll(expressionNames.subList(40, 60));
		} else if (pagePos == 4) {
			list.addAll(expressionNames.subList(60, 80));
		} else if (pagePos == 5) {
			list.addAll(expressionNames.subList(80, 100));
		} else if (pagePos == 6) {
			list.addAll(expressionNames.subList(100, 120));
		}
		list.add("delete_expression");
		final ExpressionAdapter expressionAdapter = new ExpressionAdapter(this, 1, list);
		gv.setAdapter(expressionAdapter);
		gv.setOnItemClickListener(new ExpressionClickListener(this,expressionAdapter));
		return view;
	}

	// Returns ee_1 up to ee_totalCount in order; a count of 0 or less gives an empty list.
	public List<String> buildExpressionNames(int totalCount) {
		List<String> list = new ArrayList<String>();
		for (int i = 1; i <= totalCount; i++) {
			list.add("ee_" + i);
		}
		return list;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		instance = null;

		EMGroupManager.getInstance().removeGroupChangeListener(groupChangeHandler);
		try {
			unregisterReceiver(messageReceiver);
			messageReceiver = null;
		} catch (Exception e) {
		}

		try {
			unregisterReceiver(ackReceiver);
			ackReceiver = null;
			unregisterReceiver(deliveryAckReceiver);
			deliveryAckReceiver = null;
			unregisterReceiver(noticeReceiver);
		} catch (Exception e) {
		}

		EventBusHelper.getInstance().unregister(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The title is re-read from the group record every time the screen returns, and the list
		// is redrawn.
		if (group != null) {
			TextView title_g = (TextView) findViewById(R.id.name);
			title_g.setText(group.getGroup_name());
		}
		messageAdapter.refresh();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Leaving the foreground releases a held wake lock, stops any voice playback and discards
		// a recording in progress. Errors while discarding are swallowed.
		if (wakeLock.isHeld())
			wakeLock.release();
		if (VoicePlayClickListener.isPlaying&& VoicePlayClickListener.currentListener != null) {
			// 停止语音播放
			VoicePlayClickListener.currentListener.stopPlayVoice();
		}

		try {
			// 停止录音
			if (voiceRecorder.isRecording()) {
				voiceRecorder.discardRecording();
				recordingContainer.setVisibility(View.INVISIBLE);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 隐藏软键盘
	 */
	final void hideKeyboard() {
		// Skips when the window's soft input mode is STATE_HIDDEN or nothing has focus, because
		// hiding needs a focused view's window token.
		if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
			if (getCurrentFocus() != null)
				inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	private void saveMessageFile(String from_uid) {
		// Outside touches cannot dismiss the dialog. SaveFileTask gets the dialog and from_uid and
		// runs on a new thread.
		ProgressDialog pd = new ProgressDialog(this);
		pd.setMessage(getString(R.string.loading_data));
		pd.setCanceledOnTouchOutside(false);
		pd.show();

		new Thread(new SaveFileTask(this, from_uid, pd)).start();
	}

	@Override
	public void onBackPressed() {
		// Back closes an open panel before it leaves the screen.
		if(this.morePanel.getVisibility() == View.VISIBLE) {
			this.morePanel.setVisibility(View.GONE);
			this.emojiButton.setVisibility(View.VISIBLE);
			this.keyboardButton.setVisibility(View.INVISIBLE);
		} else {
			super.onBackPressed();
		}

	}

	@Override
	protected void onNewIntent(Intent intent) {
		// Reuses this screen only when the new intent's userId equals targetId; otherwise it
		// finishes and starts a fresh one. A missing userId never matches, so it also restarts.
		String _targetId = intent.getStringExtra("userId");
		if(this.targetId.equals(_targetId)) {
			super.onNewIntent(intent);
		} else {
			this.finish();
			this.startActivity(intent);
		}

	}

	protected void handleForwardMessage(String forward_msg_id) {
		// Only text and image messages are sent again; other types are ignored. A forwarded image
		// whose local file is gone falls back to its thumbnail path, and a null local path sends
		// nothing.
		EMMessage forward_msg = EMChatManager.getInstance().getMessage(forward_msg_id);
		Type type = forward_msg.getType();
		switch(type) {
		case TXT:
			TextMessageBody txtBody = (TextMessageBody) forward_msg.getBody();
			sendText(txtBody.getMessage());
			break;
		case IMAGE:
			String filePath = ((ImageMessageBody) forward_msg.getBody()).getLocalUrl();
			if(filePath != null) {
				File file = new File(filePath);
				if(!file.exists()) {
					filePath = ThumbUtils.getThumbnailPath(filePath);
				}

				sendImage(filePath);
			}
			break;
		default:
			break;
		}

	}

	public String getTargetId() {
		return targetId;
	}

	public ListView getMessageList() {
		return messageList;
	}

	// Sets no chatType, so the chat opens as single chat with targetId read from userId.
	public static Intent newIntent(Context packageContext, String targetId, String name,String targetType) {
		Intent intent = new Intent(packageContext, ChatActivity.class);
		intent.putExtra("userId", targetId);
		intent.putExtra("userNick", name);
		intent.putExtra("userType", targetType);
		return intent;
	}

	@Subscribe
	public void onGroupDestroyOrExit(GroupListChangeEvent event) {
		finish();
	}

	// Field initializers run before onCreate, so these handlers and receivers exist by the time
	// initViews and initData use them.
	private Handler recorderHandler = new RecorderHandler(this);

	private BroadcastReceiver ackReceiver = new AckReceiver(this);
	private BroadcastReceiver deliveryAckReceiver = new DeliveryAckReceiver(this);
	public static ChatActivity instance = null;
	private BroadcastReceiver noticeReceiver = new NoticeReceiver(this);

	// Static, so it is shared by every ChatActivity instance. The id of the last text message
	// sent; resendMessage looks the message up by it.
	public static String lastSentMessageId;
	Handler uiHandler = new UiHandler(this);

}
