/*
 * Runs a floating chat overlay above one chosen app, as a StandOutWindow service that manages four
 * windows: the ball, the expanded main panel, a record window and a photo window. startFloat saves
 * the target app name and starts the service. onStartCommand then connects to the IM service,
 * configures the image loader and starts a one-second handler loop. Each tick, checkApp compares
 * the foreground app with the saved name and either shows the ball or closes every window. Tapping
 * the ball opens the main panel, whose content area swaps among pre-inflated views kept in
 * mapLayout; onReceiveData requests pick which view shows. The static fields (open, SESSION_KEY,
 * uid, userHeadImg) are shared state, and open gates almost every path.
 */
package ly.floatwindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.obsadex.android.artemis.event.EventBus;
import com.yl.imsdk.client.manager.IMLoginManager;
import com.yl.imsdk.client.manager.IMMessageManager;
import com.yl.imsdk.client.manager.IMSessionManager;
import com.yl.imsdk.client.manager.IMSocketManager;
import com.yl.imsdk.client.manager.IMUnreadMsgManager;
import com.yl.imsdk.client.utils.SessionKeyUtils;
import com.yl.imsdk.client.utils.XmlTransform;
import com.yl.imsdk.common.entity.SessionWindow;
import com.yl.imsdk.common.event.ConnectionEvent;
import com.yl.imsdk.common.event.MessageEvent;
import com.yl.imsdk.service.IMService;
import com.yl.imsdk.service.IMServiceConnector;

import constants.StandOutFlags;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ly.model.HeadBall;
import ly.windowview.ChatWindow;
import ly.windowview.ImageGridWindow;
import ly.windowview.MainWindow;
import ly.windowview.MessagePopupDialog;
import ly.windowview.PickPhotoWindow;
import ly.windowview.PreviewWindow;
import ly.windowview.SendChatWindow;

import standout.StandOutWindow;

import com.miverix.lulu.tools.DensityUtils;
import tools.FloatPreference;
import com.yl.lib.tools.PreferenceHelper;
import tools.Utils;

import ui.Window;

import widget.CircleImageView;

/**
 * The two sensor callbacks at the bottom do nothing, and nothing in this class registers a sensor;
 * the real work is driven by StandOutWindow callbacks, the polling handler and EventBus events.
 */
public class FloatView extends StandOutWindow implements SensorEventListener{
	/**
	 * What the polling handler sends to itself; removeFloatView drops pending messages by this
	 * same code.
	 */
	private static final int CHECKAPP = 9999;
	/**
	 * The content area of the expanded (signin) window; it stays null until that window is first
	 * created in createAndAttachView. getMainWindow, getChatWindow and getSendChatWindow clear it
	 * and then add one child.
	 */
	public static FrameLayout main_layout;
	public static LinearLayout ball_layout;
	private LinearLayout photo_layout;
	private ImageView arrows_head;
	private ImageView arrows_center;
	private ImageView arrows_down;
	public static CircleImageView ballImg;
	public static CircleImageView ballImag2;
	public static com.yl.imsdk.common.entity.Message message;
	private ImageView mainImg;
	private CircleImageView headImg;
	private CircleImageView memberImg;
	/**
	 * Key of the chat currently picked from a head; null means no chat is selected. While it is
	 * null, head images are not loaded and incoming messages are not marked read. slideview's end
	 * handler and closeFloat reset it to null.
	 */
	public static String SESSION_KEY;
	public static String userSessionKey;
	public static String token;
	/**
	 * Read from the "user" preferences once the IM service connects; checkApp does nothing while
	 * it is 0.
	 */
	public static long uid;
	public static String userHeadImg;
	public static View ballWindow;
	/**
	 * Created by checkRunApp; each message it handles runs checkApp and queues the next one a
	 * second later.
	 */
	private Handler mHandler;
	/**
	 * Created in onCreate only when open is true; acquired on a "TICK" command and released in
	 * onDestroy.
	 */
	private PowerManager.WakeLock wakeLock;
	// AppName
	public static String FlOAT_GAMENAME = "";
	public static final String SCREEN_PATH = Environment
			.getExternalStorageDirectory() + "/uuscreen/";
	private String pagename = "ly.windowview.MainActivity," +
					"ly.windowview.SendChatActivity";
	private String TAG = "FloatView";
	// Activity manager
	private ActivityManager am;
	private LayoutInflater inflater;
	/**
	 * Keyed by layout resource id and filled once by initLayoutView, so the same view objects are
	 * reused each time a screen is shown; removeParent detaches a view before it is added again.
	 */
	private Map<Integer, View> mapLayout = new HashMap<Integer, View>();
	/**
	 * Master switch: startFloat sets it and closeFloat or onDestroy clears it. The polling loop,
	 * checkApp and the layout setup in onCreate all test it.
	 */
	public static boolean open=true;
	private boolean isFirst =true;
	/**
	 * Heads of recently opened chats shown in the signin window. addHead keeps it at two entries
	 * at most: index 0 sits at y_head_1, and index 1 at y_head_2.
	 */
	private List<HeadBall> ballList = new ArrayList<HeadBall>();
	/**
	 * Set only by the pre-API-20 branch of getRunningAppName.
	 */
	String classname;
	public Map<Integer, View> getMapLayout() {
		return mapLayout;
	}

	public FrameLayout getMain_layout() {
		return main_layout;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// message pop-ups and forced offline reach onEventMainThread; onDestroy unregisters
		EventBus.getDefault().register(this);
		// If open is false here, am, inflater and wakeLock stay null and mapLayout stays empty, so
		// later paths that use them depend on open having been true at creation.
		if (open) {
			am = (ActivityManager) (getSystemService(ACTIVITY_SERVICE));
			inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			initLayoutView();
			PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
			wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
					"FloatWindowService");
		}
	}

	private void startDetection() {
		if (detectionThread == null) {
			detectionThread = new DetectionThread();
			detectionThread.start();
		}
	}

	DetectionThread detectionThread;
	Window luluBall;
	Window mainWindow;
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Every exception in this block is swallowed, including one from a null intent, and the
		// superclass result is still returned.
		try {
			String cmd = intent.getStringExtra("CMD");
			if (cmd == null) {
				cmd = "";
			}
			if (cmd.equals("TICK")) {
				// Wake locks are reference-counted by default, so the isHeld check keeps repeated
				// "TICK" commands from stacking acquisitions that the single release in onDestroy
				// would not undo.
				if (wakeLock != null) {
					if (!wakeLock.isHeld()) {
						wakeLock.acquire();
					}
				}
			}
			// Order matters here. disPyimage must configure ImageLoader before any displayImage
			// call, and checkRunApp must create mHandler before runMonitor posts the first tick;
			// runMonitor does nothing if mHandler is still null.
			if (open) {
				luluBall = getWindow(ball);
				imServiceConnector.connect(this);
				disPyimage();
				checkRunApp();
				runMonitor();
			}
		} catch (Exception e) {
		}
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {
		// Clearing open stops the handler from queuing further ticks, and removeFloatView drops
		// any tick already queued.
		super.onDestroy();
		open = false;
		removeFloatView();
		EventBus.getDefault().unregister(this);
		imServiceConnector.disconnect(this);
		isDetection = false;
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
		}
		closeAll();
	}

	/**
	 * Only removes pending CHECKAPP messages; no view or window is touched.
	 */
	private void removeFloatView() {
		if (mHandler != null) {
			mHandler.removeMessages(CHECKAPP);
		}
	}

	@SuppressLint("HandlerLeak")
	public void checkRunApp() {
		mHandler = new Handler() {
			public void handleMessage(Message msg) {
				if (open) {
					checkApp();
					mHandler.sendEmptyMessageDelayed(CHECKAPP, 1000);
				}
			}
		};
	}

	private void runMonitor() {
		if (mHandler != null) {
			// Sends the first tick at once; later ticks are scheduled by the handler itself, one
			// second apart.
			Message msg = mHandler.obtainMessage(CHECKAPP);
			msg.sendToTarget();
		}
	}
	
	@Override
	public String getAppName() {
		return null;
	}

	@Override
	public int getAppIcon() {
		return 0;
	}

	private void initLayoutView() {
		// Inflates the six content screens with no parent and stores each one under its layout id.
		// The get*Window methods look views up by the same resource names, so the names must match
		// in both places.
		View mainView = inflater.inflate(
				Utils.getResourceId(this, "main_view", "layout"), null);
		mapLayout.put(Utils.getResourceId(this, "main_view", "layout"),
				mainView);
		View chatView = inflater.inflate(
				Utils.getResourceId(this, "chat_view", "layout"), null);
		mapLayout.put(Utils.getResourceId(this, "chat_view", "layout"),
				chatView);
		View sendChatView = inflater.inflate(
				Utils.getResourceId(this, "sendchat_view", "layout"), null);
		mapLayout.put(Utils.getResourceId(this, "sendchat_view", "layout"),
				sendChatView);
		View pickPhotoView = inflater.inflate(Utils.getResourceId(this, "window_pick_photo", "layout"), null);
		mapLayout.put(Utils.getResourceId(this, "window_pick_photo", "layout"), pickPhotoView);
		View imgGridView = inflater.inflate(Utils.getResourceId(this, "window_image_grid", "layout"), null);
		mapLayout.put(Utils.getResourceId(this, "window_image_grid", "layout"), imgGridView);
		View previewView = inflater.inflate(Utils.getResourceId(this, "preview_window", "layout"), null);
		mapLayout.put(Utils.getResourceId(this, "preview_window", "layout"), previewView);
	}

	private View mainView;
	private View chatView;

	@Override
	public void createAndAttachView(int id, FrameLayout frame) {
		switch (id) {
		case FloatView.ball:
			ballWindow = inflater.inflate(
					Utils.getResourceId(this, "ball", "layout"), frame, true);
			ballImg = (CircleImageView) ballWindow.findViewById(Utils.getResourceId(this, "win_ball", null));
			ball_layout = (LinearLayout) ballWindow.findViewById(Utils.getResourceId(this, "ball_layout", null));
			ballWindow.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
			break;
		case FloatView.signin:
			View mainWindow = inflater.inflate(
					Utils.getResourceId(this, "main_layout", "layout"), frame,
					true);
			arrows_head = (ImageView) mainWindow.findViewById(Utils.getResourceId(this, "arrows_head", null));
			arrows_center = (ImageView) mainWindow.findViewById(Utils.getResourceId(this, "arrows_center", null));
			arrows_down = (ImageView) mainWindow.findViewById(Utils.getResourceId(this, "arrows_down", null));
			LinearLayout other_lay = (LinearLayout)mainWindow.findViewById(Utils.getResourceId(this, "other_lay", null));
			// Tapping outside the panel collapses it back into a 50 dp ball, and reloads the
			// user's head image there if a chat is selected.
			other_lay.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					hide(signin);

					show(FloatView.ball);
					Window ball = getWindow(FloatView.ball);
					if (ball != null) {
						ball.edit()
								.setSize(
										DensityUtils.dip2px(FloatView.this,
												50),
										DensityUtils.dip2px(FloatView.this,
												50)).commit();

					}
					if (SESSION_KEY != null) {
						ImageLoader.getInstance().displayImage(userHeadImg, ballImg);
					}
				}
			});
			setControlClick(mainWindow, new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});
			main_layout = (FrameLayout) mainWindow.findViewById(Utils.getResourceId(this, "lay_main", null));
			// In portrait the content area takes half the screen height; for example, on a
			// 1080x1920 screen it becomes 960 px tall.
			if (DensityUtils.getScreenW(FloatView.this) <  DensityUtils.getScreenH(FloatView.this)) {
				LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,DensityUtils.getScreenH(FloatView.this)/2);
				main_layout.setLayoutParams(layoutParam);
			}
			mainImg = (ImageView) mainWindow.findViewById(Utils.getResourceId(this, "main", null));
			// A tap on the main image always shrinks the ball window to 50 dp first. If the main
			// view is already showing, it either hides the panel (when there are no heads) or
			// slides every head up, and each slide's end handler collapses the panel. Otherwise
			// the tap restores the main view and points the arrow at the top.
			mainImg.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Window ball = getWindow(FloatView.ball);
					if (ball != null) {
						ball.edit().setSize(DensityUtils.dip2px(FloatView.this, 50), DensityUtils.dip2px(FloatView.this, 50))
								.commit();
					}
					try {
						if (main_layout.getChildAt(0) != null) {
							if (main_layout.getChildAt(0) == mainView
									&& mainView.getVisibility() == View.VISIBLE) {
								if (ballList.size() == 0) {
									hide(signin);
									show(FloatView.ball);
									return;
								} else {
									// Each head gets its own animation, and each animation's end
									// handler hides the panel and shows the ball, so with two
									// heads that collapse runs twice.
									for (int i = 0; i < ballList.size(); i++) {
										HeadBall headBall = ballList.get(i);
										slideview(headBall.getHead(),
												headBall.getY());
									}
									return;
								}
							}
						}
					} catch (Exception e) {
					}
					changetArrow(0);
					getMainWindow();
				}
			});
			getMainWindow();
			break;
		// Two record balls are placed relative to the ball window's on-screen position, with the
		// outer one shifted 40 dp up and left. For example, with the ball at (200, 300) px and
		// density 2, the outer ball lands at (120, 220) and the inner one at (200, 300).
		case recordWin:
			View recordWin = inflater.inflate(
					Utils.getResourceId(this, "record_win", "layout"), frame,
					true);
			RelativeLayout ballLayout = (RelativeLayout) recordWin
					.findViewById(Utils.getResourceId(this, "record_layout",
							null));
			View ball = LayoutInflater.from(this).inflate(
					Utils.getResourceId(this, "record_ball", "layout"), null);
			View recordBall = LayoutInflater.from(this).inflate(
					Utils.getResourceId(this, "record_ball_c", "layout"), null);
			setRecordBll(recordBall);
			ball.setX(getWindow(FloatView.ball).getLayoutParams().x
					- DensityUtils.dip2px(this, 40));
			ball.setY(getWindow(FloatView.ball).getLayoutParams().y
					- DensityUtils.dip2px(this, 40));
			recordBall.setX(getWindow(FloatView.ball).getLayoutParams().x);
			recordBall.setY(getWindow(FloatView.ball).getLayoutParams().y);
			ballLayout.addView(ball);
			ballLayout.addView(recordBall);
			break;
		// The photo window starts on the pick-photo screen; requests 22 and 23 in onReceiveData
		// later swap in the grid or the preview.
		case photoWin:
			View photoWin = inflater.inflate(
					Utils.getResourceId(this, "photo_window", "layout"), frame,
					true);
			photo_layout = (LinearLayout) photoWin.findViewById(Utils
					.getResourceId(this, "photo_layout", null));
			getPhotoWindow();
			break;
		default:
			break;
		}
	}

	/**
	 * Animates the view's y from startY dp to 0 over 300 ms. When it ends, the panel collapses
	 * into the ball at position (0, 0), the ball image is hidden and the selected chat is cleared.
	 */
	public void slideview(View start, float startY) {
		ObjectAnimator anim = ObjectAnimator.ofFloat(start, "y", DensityUtils.dip2px(this, startY), 0);
		anim.setDuration(300);
		anim.start();
		anim.addListener(new AnimatorListenerAdapter() {
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
			}

			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				hide(signin);
				show(FloatView.ball);
				Window window = getWindow(FloatView.ball);
				if (window != null) {
					getWindow(FloatView.ball)
							.edit()
							.setPosition(
									0,
									DensityUtils.dip2px(
											FloatView.this, 0))
							.commit();
					show(FloatView.ball);
				}
				if (ballImg != null) {
					ballImg.setVisibility(View.INVISIBLE);
				}
				SESSION_KEY = null;
			}
		});

	}

	/**
	 * Animates the view's y from startY dp to endY dp. When it ends, the panel is hidden and the
	 * ball moves to y = endY dp, so endY 60 at density 3 gives 180 px. The ball then loads the
	 * selected user's head image, falling back to the default image if loading fails.
	 */
	public void slideviewUp(View start, float startY, final float endY) {
		ObjectAnimator anim = ObjectAnimator.ofFloat(start, "y", DensityUtils.dip2px(this, startY), DensityUtils.dip2px(
				this, endY));
		anim.setDuration(300);
		anim.start();
		anim.addListener(new AnimatorListenerAdapter() {
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
			}

			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				hide(FloatView.signin);
				Window window = getWindow(FloatView.ball);
				if (window != null) {
					getWindow(FloatView.ball)
							.edit()
							.setPosition(0,
									DensityUtils.dip2px(FloatView.this,
											endY)).commit();
					show(FloatView.ball);
				}
				if (ballImg != null) {
					if (SESSION_KEY != null) {
						ImageLoader.getInstance().displayImage(userHeadImg,
								ballImg, new ImageLoadingListener() {

									@Override
									public void onLoadingStarted(
											String imageUri, View view) {
									}

									@Override
									public void onLoadingFailed(
											String imageUri, View view,
											FailReason failReason) {
										ballImg.setImageResource(R.mipmap.f_user_default);

									}

									@Override
									public void onLoadingComplete(
											String imageUri, View view,
											Bitmap bitmap) {
									}

									@Override
									public void onLoadingCancelled(
											String imageUri, View view) {
									}
								});
						ballImg.setVisibility(View.VISIBLE);
					}
				}
			}
		});

	}

	/**
	 * A View can have only one parent, so a cached view must be detached before addView. This
	 * empties its whole former parent, not just the one view.
	 */
	private void removeParent(View v) {
		ViewGroup parent = (ViewGroup) v.getParent();
		if (parent != null) {
			parent.removeAllViews();
		}
	}

	/**
	 * Window ids passed to show, hide, getWindow and close. 102 also appears as a request code in
	 * onReceiveData and as a literal in addHead.
	 */
	private final static int signin = 102;
	private final static int recordWin = 103;
	private final static int ball = 101;
	private final static int photoWin = 104;

	@Override
	public StandOutLayoutParams getParams(int id, Window window) {
		StandOutLayoutParams layoutParam = null;
		int ballWidth = (int) getResources().getDimension(Utils.getResourceId(this, "ball_width", "dimen"));
		int ballHeight = (int) getResources().getDimension(Utils.getResourceId(this, "ball_height", "dimen"));
		int mainWidth = (int) getResources().getDimension(Utils.getResourceId(this, "main_width", "dimen"));
		int mainHeight = (int) getResources().getDimension(Utils.getResourceId(this, "main_height", "dimen"));
		if (id == FloatView.ball) {
			layoutParam = new StandOutLayoutParams(id, ballWidth, ballHeight,
					0, Integer.MIN_VALUE);
		}
		if (id == signin) {
			layoutParam = new StandOutLayoutParams(id,
					StandOutLayoutParams.MATCH_PARENT,
					StandOutLayoutParams.MATCH_PARENT, 0,
					0);
		}
		if (id == recordWin) {
			layoutParam = new StandOutLayoutParams(id,
					StandOutLayoutParams.MATCH_PARENT,
					StandOutLayoutParams.MATCH_PARENT, 0,
					0);
		}
		if (id == photoWin) {
			layoutParam = new StandOutLayoutParams(id,
					StandOutLayoutParams.MATCH_PARENT,
					StandOutLayoutParams.MATCH_PARENT, 0,
					0);
		}
		return layoutParam;
	}

	/**
	 * Marks the float as running, then shows the ball if no ball window exists yet. Once a ball
	 * window exists, it is shown only when its visibility and the panel's (or a missing panel) are
	 * 0 or 2; if either is 1, nothing changes.
	 */
	private void startFloatView() {
		isRuning=true;
		isFirst=true;
		luluBall = getWindow(FloatView.ball);
		mainWindow = getWindow(FloatView.signin);
		if (mainWindow != null
				&& (mainWindow.visibility == 0
						|| mainWindow.visibility == 2)) {
			if (luluBall != null
					&& (luluBall.visibility == 0 || luluBall.visibility == 2)) {
				show(FloatView.ball);
			}
		}
		if (luluBall == null) {
			show(FloatView.ball);
		} 
		if (luluBall != null
				&& (luluBall.visibility == 0
						|| luluBall.visibility == 2)
				&& (mainWindow == null || mainWindow.visibility == 2
						 || mainWindow.visibility == 0)) {
			show(FloatView.ball);
		}
	}

	@Override
	public int getFlags(int id) {
		int flags = 0;
		if (id == ball) {
			flags = StandOutFlags.FLAG_DECORATION_SYSTEM
					| StandOutFlags.FLAG_BODY_MOVE_ENABLE
					| StandOutFlags.FLAG_WINDOW_HIDE_ENABLE
					| StandOutFlags.FLAG_WINDOW_EDGE_LIMITS_ENABLE
					| StandOutFlags.FLAG_WINDOW_FOCUS_INDICATOR_DISABLE;
		}
		if (id == signin) {
			flags = StandOutFlags.FLAG_DECORATION_SYSTEM
					| StandOutFlags.FLAG_WINDOW_HIDE_ENABLE
					| StandOutFlags.FLAG_WINDOW_EDGE_LIMITS_ENABLE;
		}
		if (id == recordWin) {
			flags = StandOutFlags.FLAG_DECORATION_SYSTEM;
		}
		if (id == photoWin) {
			flags = StandOutFlags.FLAG_DECORATION_SYSTEM;
		}
		return flags;
	}

	/**
	 * Requires main_layout, so the signin window must already have been created. A new MainWindow
	 * wrapper is built around the cached view each time.
	 */
	private void getMainWindow() {
		main_layout.removeAllViews();
		mainView = mapLayout.get(Utils.getResourceId(this, "main_view",
				"layout"));
		mainView.setFocusable(true);
		removeParent(mainView);
		main_layout.addView(mainView);
		MainWindow mainWindow = new MainWindow(this, mainView);
		mainWindow.onCreat();
	}

	private void getChatWindow(Bundle data) {
		// Any non-null bundle enables this; the head tap handlers pass an empty one.
		if (data != null) {
			main_layout.removeAllViews();
			chatView = mapLayout.get(Utils.getResourceId(this, "chat_view",
					"layout"));
			removeParent(chatView);
			main_layout.addView(chatView);
			chatWindow = new ChatWindow(this, chatView);
			if (data != null) {
				data.getString("keysession");
			}
			chatWindow.onCreat();
		}
	}

	ChatWindow chatWindow;

	public void getSendChatWindow() {
		main_layout.removeAllViews();
		View sendChatView = mapLayout.get(Utils.getResourceId(this,
				"sendchat_view", "layout"));
		removeParent(sendChatView);
		ImageView back = (ImageView) sendChatView.findViewById(Utils
				.getResourceId(this, "back", null));
		// Back from the send-chat screen returns to the main screen inside the same panel.
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getMainWindow();
			}
		});
		main_layout.addView(sendChatView);
		SendChatWindow sendChatWindow = new SendChatWindow(this, sendChatView);
		sendChatWindow.onCreat();
	}

	/**
	 * Requires photo_layout, which is set when the photo window is created; back closes the whole
	 * photo window.
	 */
	private void getPhotoWindow() {
		photo_layout.removeAllViews();
		View photoView = mapLayout.get(Utils.getResourceId(this,
				"window_pick_photo", "layout"));
		removeParent(photoView);
		ImageView back = (ImageView) photoView.findViewById(Utils
				.getResourceId(this, "back_btn", null));
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				close(photoWin);
			}
		});
		photo_layout.addView(photoView);
		PickPhotoWindow pickPhotoWindow = new PickPhotoWindow(this, photoView);
		pickPhotoWindow.onCreat();
	}

	private void getImgGridWindow(Bundle bundle) {
		// The bundle is passed on to ImageGridWindow.onCreat; a null bundle leaves the current
		// screen as it is.
		if (bundle != null) {
			photo_layout.removeAllViews();
			View imgGridView = mapLayout.get(Utils.getResourceId(this,
					"window_image_grid", "layout"));
			removeParent(imgGridView);
			ImageView back = (ImageView) imgGridView.findViewById(Utils
					.getResourceId(this, "back_btn", null));
			back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					close(photoWin);
				}
			});
			photo_layout.addView(imgGridView);
			ImageGridWindow imageGridWindow = new ImageGridWindow(this,
					imgGridView);
			imageGridWindow.onCreat(bundle);
		}
	}

	private void getPreviewWindow(Bundle bundle) {
		if (bundle != null && photo_layout != null) {
			photo_layout.removeAllViews();
			View previewView = mapLayout.get(Utils.getResourceId(this,
					"preview_window", "layout"));
			removeParent(previewView);
			TextView back = (TextView) previewView.findViewById(Utils
					.getResourceId(this, "back_btn", null));
			// Unlike the other photo screens, back here hides the photo window rather than closing
			// it.
			back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					hide(photoWin);
				}
			});
			photo_layout.addView(previewView);
			PreviewWindow previewWindow = new PreviewWindow(this, previewView);
			previewWindow.onCreat(bundle);
		}
	}

	@Override
	public boolean onFocusChange(int id, Window window, boolean focus) {
		return super.onFocusChange(id, window, focus);
	}

	/**
	 * Configures the global ImageLoader that every displayImage call in this class relies on. The
	 * same default user image is shown while loading, for an empty URI and on failure. RGB_565
	 * uses 2 bytes per pixel instead of 4, the memory cache decodes images to at most 150x300, and
	 * disk cache files go to the app's own "ylfloat/fCache" directory.
	 */
	public void disPyimage() {
		DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
				.bitmapConfig(Bitmap.Config.RGB_565)
				.showImageOnLoading(
						Utils.getResourceId(this, "f_user_default", "mipmap"))
				.showImageForEmptyUri(
						Utils.getResourceId(this, "f_user_default", "mipmap"))
				.showImageOnFail(
						Utils.getResourceId(this, "f_user_default", "mipmap"))
				.imageScaleType(ImageScaleType.NONE).cacheOnDisk(true)
				.cacheInMemory(true).build();

		File cacheDir = StorageUtils.getOwnCacheDirectory(this,
				"ylfloat/fCache");
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				this)
				.diskCache(new UnlimitedDiskCache(cacheDir))
				.memoryCacheExtraOptions(150, 300)
				.defaultDisplayImageOptions(displayImageOptions).build();
		ImageLoader.getInstance().init(config);
	}

	// 用于主线程更新UI
	private Handler uiHandler = new Handler();

	private boolean isDetection = true;
	@Override
	public void onReceiveData(int id, int requestCode, Bundle data,
			Class<? extends StandOutWindow> fromCls, int fromId) {
		/**
		 * requestCode 21 --》 SendChatWindow
		 */
		switch (requestCode) {
		case 21:
			getSendChatWindow();
			break;
		case 22:
			getImgGridWindow(data);
			break;
		case 23:
			getPreviewWindow(data);
			break;
		case 24:
			ball_layout.removeAllViews();
			View mainView = LayoutInflater.from(this).inflate(
					Utils.getResourceId(this, "main_view", "layout"), null);
			ball_layout.addView(mainView);
			MainWindow mainWindow = new MainWindow(this, mainView);
			mainWindow.onCreat();
			break;
		case signin:
			getChatWindow(data);
			addHead();
			break;
		default:
			break;
		}
	}

	@Override
	public PopupWindow getDropDown(int id) {
		return super.getDropDown(id);
	}

	@Override
	protected void singleTapBallListener() {
		super.singleTapBallListener();
		hideShowMainView();
	}

	/**
	 * Stretches the ball window to full screen, sizes the content area, and puts the main image
	 * and each head back at their stored y (for example, y_head_2 = 120 dp becomes 240 px at
	 * density 2). It then swaps the ball for the panel, and one second later popupHandler shrinks
	 * the ball back to 50 dp.
	 */
	public void hideShowMainView() {
		Window ball = getWindow(FloatView.ball);
		// Assumes the ball window exists; this is reached from a tap on that window.
		ball.edit().setSize(DensityUtils.getScreenW(this), DensityUtils.getScreenH(this)).commit();
		if (main_layout != null) {
			if (DensityUtils.getScreenW(FloatView.this) <  DensityUtils.getScreenH(FloatView.this)) {
				LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,DensityUtils.getScreenH(FloatView.this)/2);
				main_layout.setLayoutParams(layoutParam);
			}
		}
		getWindow(FloatView.ball);
		if (mainImg != null) {
			mainImg.setY(0);
		}
		for (int i = 0; i < ballList.size(); i++) {
			float f = ballList.get(i).getY();
			ballList.get(i).getHead()
					.setY(DensityUtils.dip2px(this, f));
		}
		hide(FloatView.ball);
		show(FloatView.this, FloatView.class, signin);
		popupHandler.sendEmptyMessageDelayed(0, 1000);
	}

	/**
	 * Handles the delayed message from hideShowMainView; it resizes the ball window only if it
	 * still exists.
	 */
	Handler popupHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Window window = getWindow(FloatView.ball);
			if (window != null) {
				window.edit()
						.setSize(DensityUtils.dip2px(FloatView.this, 50), DensityUtils.dip2px(FloatView.this, 50)).commit();
			}

		}
	};

	/**
	 * Reads the hidden processState field by reflection and returns the first foreground process
	 * whose state is 2. If the field cannot be found, getInt throws on the null field, the error
	 * is caught, and the method returns null.
	 */
	public ActivityManager.RunningAppProcessInfo getAppInfo() {
		ActivityManager.RunningAppProcessInfo currentInfo = null;
		Field field = null;
		int START_TASK_TO_FRONT = 2;
		try {
			field = ActivityManager.RunningAppProcessInfo.class
					.getDeclaredField("processState");
		} catch (Exception e) {
		}
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> appList = am
				.getRunningAppProcesses();
		for (ActivityManager.RunningAppProcessInfo app : appList) {
			if (app.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				Integer state = null;
				try {
					state = field.getInt(app);
				} catch (Exception e) {
				}
				if (state != null && state == START_TASK_TO_FRONT) {
					currentInfo = app;
					break;
				}
			}
		}
		return currentInfo;
	}

	class DetectionThread extends Thread {

		@Override
		public void run() {
			while (isDetection) {
				checkApp();
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

		}

	}

	ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
		@Override
		public void onGlobalLayout() {
		}
	};

	/**
	 * Handles an incoming message only when the "float_set"/"isRead" preference is true, a chat is
	 * selected and the ball window's visibility is 1. A message for the selected session is marked
	 * read. Unless it is a self-sent group message or an image, the session is also updated with
	 * this message as the latest, its unread count is set to 0 and a popup is anchored to the
	 * ball.
	 */
	public void onEventMainThread(MessageEvent event) {
		if (PreferenceHelper.readBoolean(FloatView.this, "float_set",
				"isRead"))
			if (SESSION_KEY != null
					&& getWindow(ball) != null
					&& getWindow(ball).visibility == 1) {
				// Session type and id are parsed from the key because setRead needs them as
				// separate values.
				int mCtype = SessionKeyUtils.getSessionType(SESSION_KEY);
				long mSessionId = SessionKeyUtils.getSessionId(SESSION_KEY);
				SessionWindow mSessionWindow = IMSessionManager
						.getInstance().getSessionWindowByKey(SESSION_KEY);
				if (event.getMessage().getSessionKey()
						.equals(mSessionWindow.getSessionKey())) {
					// 当前连接，可以直接更新消息状态,更新消息状态为已读状态.
					IMMessageManager.getInstance().setRead(mSessionId,
							event.getMessage().getMsgId(), mCtype);
					// 更新该session的未读状态为已读
					IMUnreadMsgManager.getInstance().setRead(
							mSessionWindow.getSessionKey());
					if (!(event.getMessage().getDirect() == com.yl.imsdk.common.entity.Message.Direct.SEND && SessionKeyUtils
							.isMuc(event.getMessage().getcType().getNumber()))) {
						if (event.getMessage().getContentType() != com.yl.imsdk.common.entity.Message.MessageType.IMAGE) {
							// 得到消息
							com.yl.imsdk.common.entity.Message msg = IMMessageManager.getInstance()
									.getMessagesCursorByMessageIdAndSessionKey(
											String.valueOf(event
													.getMessage().getMsgId()),
											mSessionWindow.getSessionKey());
							if (null != msg) {
								if (msg.getFromId() == uid) {
								}
							}

							// Acked and last message ids both move to this message, so the session
							// counts as fully read up to it.
							mSessionWindow.setAckedMsgId(event.getMessage()
									.getMsgId());
							mSessionWindow.setLastMsgId(event.getMessage()
									.getMsgId());
							mSessionWindow.setLastMsgContent(XmlTransform.getInstance().showSimpleContent(
									event.getMessage().getContentType(),event.getMessage().getContent()));
							mSessionWindow.setLastMsgContentType(event.getMessage().getContentType().name());
							mSessionWindow.setUnreadMsgCount(0);
							IMSessionManager.getInstance().updateSession(
									mSessionWindow);
							new MessagePopupDialog(FloatView.this, ballImg, mSessionWindow);
						}
					}
				}
			}
	}

	public void onEventMainThread(ConnectionEvent event) {
		switch (event) {
		// When the server forces this client offline, the local login is ended too.
		case ON_BEFORCED_OFFLINE:
			IMLoginManager.getInstance().logout();
			break;
		default:
			break;
		}
	}

	/**
	 * Returns the foreground app's label, not its package name. From API 20 up it uses getAppInfo,
	 * keeps the process name if the label lookup fails, and returns "" when no matching process is
	 * found. Below API 20 it reads the top task's package and also stores the top activity class
	 * in classname.
	 */
	public String getRunningAppName() {
		String pkgName = "";
		if (Build.VERSION.SDK_INT > 19) {
			PackageManager pm = getPackageManager();
			ActivityManager.RunningAppProcessInfo appProcess = getAppInfo();
			if (appProcess != null && !TextUtils.isEmpty(appProcess.processName)) {
				pkgName = appProcess.processName;
				try {
					ApplicationInfo appInfo = pm.getApplicationInfo(
							appProcess.processName, 0);
					String name = appInfo.loadLabel(pm).toString();
					pkgName = name;
				} catch (Exception e) {

				}
			}
		} else {
			List<ActivityManager.RunningTaskInfo> taskInfo = am
					.getRunningTasks(1);
			ComponentName componentName = taskInfo.get(0).topActivity;
			pkgName = componentName.getPackageName();
			classname = componentName.getClassName();
			PackageManager pm = getPackageManager();
			try {
				ApplicationInfo appinfo = pm
						.getApplicationInfo(pkgName,
								PackageManager.GET_META_DATA);
				String name = pm.getApplicationLabel(appinfo).toString();
				pkgName = name;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		return pkgName;
	}

	boolean isRuning = false;

	/**
	 * Runs once per tick, and only while open is true and uid is non-zero. With the home screen in
	 * front, or with a foreground label that is empty or not found in the saved name, a running
	 * overlay is torn down by closing whichever of the four windows exist. Otherwise the overlay
	 * starts. Exceptions are swallowed, so a failed lookup just ends that tick.
	 */
	public void checkApp() {
		if (open) {
			if (uid != 0) {
				try {
					String gameName = getRunningAppName();
					FlOAT_GAMENAME = FloatPreference.getGameName(this);
					if (isLauncher()) {
						if (isRuning) {
							Window mwindow = getWindow(signin);
							Window mball = getWindow(ball);
							Window mrecord = getWindow(recordWin);
							Window mphoto = getWindow(photoWin);
							if (mwindow != null) {
								// Heads are added to the panel window directly, so they are
								// removed from it before the panel closes.
								for (int i = 0; i < ballList.size(); i++) {
									mwindow.removeView(ballList.get(i).getHead());
								}
								ballList.clear();
								close(signin);
							}
							if (mball != null) {
								close(ball);
							}
							if (mrecord != null) {
								close(recordWin);
							}
							if (mphoto != null) {
								close(photoWin);
							}
							isFirst = false;
						}
						isRuning = false;
					} else {
						// contains() matches substrings, so a foreground label "Foo" counts as the
						// target when the saved name is "Foo Game".
						if (TextUtils.isEmpty(gameName) || !FlOAT_GAMENAME.contains(gameName)) {
							if (isRuning) {
								ballList.clear();
								Window mwindow = getWindow(signin);
								Window mball = getWindow(ball);
								Window mrecord = getWindow(recordWin);
								Window mphoto = getWindow(photoWin);
								if (mwindow != null) {
									for (int i = 0; i < ballList.size(); i++) {
										mwindow.removeView(ballList.get(i)
												.getHead());
									}
									ballList.clear();
									close(signin);
								}
								if (mball != null) {
									close(ball);
								}
								if (mrecord != null) {
									close(recordWin);
								}
								if (mphoto != null) {
									close(photoWin);
								}
								isFirst = false;
							}
							isRuning = false;
						} else {
							if (uid != 0) {
								isRuning = true;
								startFloatView();
							}
						}
					}
				} catch (Exception e) {
				}
			}
		}

	}

	/**
	 * Builds a list holding the default home app's package, or an empty list if there is none, and
	 * checks it against the foreground packages; an empty list always yields false.
	 */
	private boolean isLauncher() {
		ArrayList<String> mPackageList = new ArrayList<String>();
		if (getLauncherPackageName(this) != null) {
			mPackageList.add(getLauncherPackageName(this));
		}
		return matchPackName(mPackageList);
	}

	private static String getLauncherPackageName(Context context) {
		// 通过调用resolveActivity找到匹配的启动程序
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		ResolveInfo res = context.getPackageManager().resolveActivity(intent,
				0);
		if (res.activityInfo == null || res.activityInfo.packageName.equals("android")) {
			// 如果没有默认的启动程序，返回值为"android"
			return null;
		} else {
			return res.activityInfo.packageName;
		}
	}

	/**
	 * Returns true when any package in packageList is in the foreground. From API 20 up, the
	 * smaller list is intersected with the other one; retainAll and clear modify that list, which
	 * can be the caller's list. For example, home ["h"] against foreground ["a", "h"] keeps ["h"]
	 * and returns true.
	 */
	private boolean matchPackName(ArrayList<String> packageList) {
		boolean isCreate = false;
		String[] activePackages;
		try {
			if (Build.VERSION.SDK_INT > 19) {
				activePackages = getActivePackages();
				if (activePackages != null) {
					List<String> copyList;
					List<String> foreProgressList = new ArrayList<String>(Arrays.asList(activePackages));
					if (packageList.size() < foreProgressList.size()) {
						copyList = packageList;
						copyList.retainAll(foreProgressList);
					} else {
						copyList = foreProgressList;
						try {
							copyList.retainAll(packageList);
						} catch (Exception e) {
						}

					}
					if (copyList.size() > 0) {
						isCreate = true;
					} else {
						isCreate = false;
					}
					copyList.clear();
				}
			} else {
				activePackages = getActivePackagesCompat();
				if (activePackages != null) {
					// The compat array has exactly one element, so this loop makes a single
					// decision.
					for (String activePackage : activePackages) {
						if (packageList.contains(activePackage)) {
							isCreate = true;

						} else {
							isCreate = false;
						}
					}
				}
			}
		} catch (Exception e) {
		}
		return isCreate;
	}

	/**
	 * Returns a one-element array with the package of the top activity in the most recent task.
	 */
	private String[] getActivePackagesCompat() {
		final List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
		final ComponentName componentName = taskInfo.get(0).topActivity;
		final String[] activePackages = new String[1];
		activePackages[0] = componentName.getPackageName();
		return activePackages;
	}

	/**
	 * Collects pkgList from every foreground process; the set drops packages shared by several
	 * processes.
	 */
	private String[] getActivePackages() {
		Set<String> activePackages = new HashSet<String>();
		List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
		for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
			if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				activePackages.addAll(Arrays.asList(processInfo.pkgList));
			}
		}
		return activePackages.toArray(new String[activePackages.size()]);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	/**
	 * Sets open before starting the service so that onCreate builds the views and wake lock, and
	 * saves the app name that checkApp reads back on every tick.
	 */
	public static void startFloat(Context context, String gameName) {
		open=true;
		FloatPreference.safeGameName(context, gameName);
		Intent intent = new Intent(context, FloatView.class);
		context.startService(intent);
	}

	/**
	 * Clears open first so the polling loop stops, drops the selected chat, closes all windows and
	 * stops the service, which runs onDestroy.
	 */
	public static void closeFloat(Context context) {
		open=false;
		SESSION_KEY = null;
		userHeadImg = null;
		StandOutWindow.closeAll(context, FloatView.class);

		Intent intent = new Intent(context, FloatView.class);
		context.stopService(intent);
	}

	/**
	 * Preferences file from which handleGotLoginIdentity reads the token and user id.
	 */
	public final static String USER_FILE_NAME = "user";

	private IMService imService;
	private IMServiceConnector imServiceConnector = new IMServiceConnector() {
		@Override
		public void onIMServiceConnected() {
			imService = imServiceConnector.getIMService();
			if (imService == null) {
				Toast.makeText(FloatView.this, "IM连接失败", Toast.LENGTH_SHORT).show();
			} else {
				handleGotLoginIdentity();
			}
		}

		@Override
		public void onServiceDisconnected() {
		}
	};

	/**
	 * On the main thread, this loads the token and uid; a non-zero uid is what lets checkApp start
	 * working. If the socket is not yet authenticated, it requests server addresses and turns
	 * reconnect on.
	 */
	private void handleGotLoginIdentity() {
		uiHandler.post(new Runnable() {
			@Override
			public void run() {
				if(imService == null||imService.getSocketManager() == null){
					return;
				}
				token  = PreferenceHelper.readString(FloatView.this, USER_FILE_NAME, "token");
				uid   = PreferenceHelper.readLong(FloatView.this, USER_FILE_NAME, "userId");
				// 判断是否已经登录成功，如若登录成功之后，就不必重复登陆
				if (!IMSocketManager.getInstance().isAuthenticated()) {
					imService.getSocketManager().reqAuthServerAddrs();
					imService.getSocketManager().setReconnectOn(true);
				}
			}
		});
	}

	/**
	 * Gesture handler for the upper head, ballList index 0.
	 */
	private class DetectorListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onDown(MotionEvent e) {
			return super.onDown(e);
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			// SESSION_KEY is set from this head before the comparison below, so whenever the key
			// is non-null and the chat view is on screen, the tap slides the views and collapses
			// the panel; otherwise it opens the chat with the middle arrow.
			SESSION_KEY = ballList.get(0).getUserSessionKey();
			userHeadImg = ballList.get(0).getHeadUrl();
			if (chatView != null && chatView.isShown()) {
				if(ballList.get(0).getUserSessionKey().equals(SESSION_KEY)){
					slideviewUp(mainImg, 0, y_head_1);
					if (ballList.size() == 2) {
						slideviewUp(ballList.get(1).getHead(), y_head_2, y_head_1);
					}
					return super.onSingleTapConfirmed(e);
				}
			}
			changetArrow(1);
			getChatWindow(new Bundle());
			return super.onSingleTapConfirmed(e);
		}

		@Override
		public void onLongPress(MotionEvent e) {
			super.onLongPress(e);
		}
	}

	/**
	 * Gesture handler for the lower head, ballList index 1. It works like DetectorListener, but
	 * slides toward y_head_2 and moves head 0 down to that position.
	 */
	private class DetectorListener2 extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onDown(MotionEvent e) {
			return super.onDown(e);
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			SESSION_KEY = ballList.get(1).getUserSessionKey();
			userHeadImg = ballList.get(1).getHeadUrl();
			if (chatView != null && chatView.isShown()) {
				if(ballList.get(1).getUserSessionKey().equals(SESSION_KEY)){
					slideviewUp(mainImg, 0, y_head_2);
					slideviewUp(ballList.get(0).getHead(), y_head_1, y_head_2);
					return super.onSingleTapConfirmed(e);
				}
			}
			changetArrow(2);
			getChatWindow(new Bundle());
			return super.onSingleTapConfirmed(e);
		}

		@Override
		public void onLongPress(MotionEvent e) {

			super.onLongPress(e);
		}
	}

	/**
	 * Adds a head for SESSION_KEY unless one with the same key is already there. With two heads,
	 * the new one replaces index 1. The size checks run from 2 down to 0 because each branch grows
	 * the list; checked upward, an empty list would get two heads. The head view is placed in
	 * window 102, the panel, at its y in dp.
	 */
	private void addHead() {
		for (int i = 0; i < ballList.size(); i++) {
			if (ballList.get(i).getUserSessionKey().equals(SESSION_KEY)) {
				return;
			}
		}
		if (ballList.size() < 3) {
			final HeadBall headBall = new HeadBall();
			final View headView = inflater.inflate(R.layout.ball_member, null);
			headBall.setHead(headView);
			headBall.setX(0);
			headImg = (CircleImageView) headView.findViewById(R.id.win_ball_memeber);
			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
					DensityUtils.dip2px(this, 50), DensityUtils.dip2px(this, 50));
			headView.setLayoutParams(layoutParams);
			headImg.setBorderRadius(10);
			headImg.setType(0);
			headBall.setImagehead(headImg);
			headBall.setHeadUrl(userHeadImg);
			headBall.setUserSessionKey(SESSION_KEY);
			Window ballwindown = getWindow(102);
			if (ballList.size() == 2) {
				ballwindown.removeView(ballList.get(1).getHead());
				headBall.setY(y_head_2);
				ballList.set(1, headBall);
				changetArrow(2);
			}
			
			if (ballList.size() == 1) {
				headBall.setY(y_head_2);
				ballList.add(headBall);
				changetArrow(2);
			}
			
			if (ballList.size() == 0) {
				headBall.setY(y_head_1);
				ballList.add(headBall);
				changetArrow(1);
			}
			// Both detectors are rebuilt on every call and shared by all heads; each one reads
			// ballList when a tap is confirmed.
			final DetectorListener listener1 = new DetectorListener();
			detector = new GestureDetector(this, listener1);
			final DetectorListener2 listener = new DetectorListener2();
			detector2 = new GestureDetector(this, listener);
			if (ballwindown != null) {
				headBall.getHead().setY(DensityUtils.dip2px(this, headBall.getY()));
				ballwindown.addView(headBall.getHead());
			}
			// The image request writes to headImg, which now points at this new head's image view.
			if (SESSION_KEY != null) {
				ImageLoader.getInstance().displayImage(userHeadImg, headImg, new ImageLoadingListener() {

					@Override
					public void onLoadingStarted(String imageUri, View view) {
					}

					@Override
					public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
						headImg.setImageResource(R.mipmap.f_user_default);
					}

					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
					}

					@Override
					public void onLoadingCancelled(String imageUri, View view) {
					}
				});
			}

			headBall.getHead().setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});
			// Routes touch events to the lower or upper head's detector based on the head's stored
			// y, and drags the head with the finger. Returning false leaves the event unconsumed
			// for the view.
			headBall.getHead().setOnTouchListener(new View.OnTouchListener() {
				float X = 0;
				float Y = 0;

				@Override
				public boolean onTouch(View view, MotionEvent event) {
					// the lower head uses the second detector, the upper one the first
					if(headBall.getY() == y_head_2){
						detector2.onTouchEvent(event);
					}else{
						detector.onTouchEvent(event);
					}
					// X and Y keep the press offset from ACTION_DOWN, so during ACTION_MOVE the
					// head keeps its offset from the raw touch point.
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						X = event.getX();
						Y = event.getY();
					}
					if (event.getAction() == MotionEvent.ACTION_MOVE) {
						System.out.println(headView.getX());
						headView.setX(event.getRawX() - X);
						headView.setY(event.getRawY() - Y);
					}
					// On release the head snaps back to x 0 and its stored y slot.
					if (event.getAction() == MotionEvent.ACTION_UP) {
						headView.setX(0);
						headView.setY(DensityUtils.dip2px(FloatView.this, headBall.getY()));
					}
					return false;
				}
			});
			
		}

	}

	private GestureDetector detector;
	private GestureDetector detector2;
	/**
	 * Head slots in dp, converted with dip2px before use. They also act as exact keys: a head
	 * whose y equals y_head_2 is sent to detector2.
	 */
	private float y_head_1 = 60;
	private float y_head_2 = 120;
	//切换箭头
	private void changetArrow(int postion){
		if(postion == 0){
			if(arrows_head != null){
				arrows_head.setVisibility(View.VISIBLE);
			}
			if(arrows_center != null){
				arrows_center.setVisibility(View.INVISIBLE);
			}
			if(arrows_down != null){
				arrows_down.setVisibility(View.INVISIBLE);
			}
		} else if(postion == 1){
			if(arrows_head != null){
				arrows_head.setVisibility(View.INVISIBLE);
			}
			if(arrows_center != null){
				arrows_center.setVisibility(View.VISIBLE);
			}
			if(arrows_down != null){
				arrows_down.setVisibility(View.INVISIBLE);
			}
		} else if(postion == 2){
			if(arrows_head != null){
				arrows_head.setVisibility(View.INVISIBLE);
			}
			if(arrows_center != null){
				arrows_center.setVisibility(View.INVISIBLE);
			}
			if(arrows_down != null){
				arrows_down.setVisibility(View.VISIBLE);
			}
		}
	
	}
}
