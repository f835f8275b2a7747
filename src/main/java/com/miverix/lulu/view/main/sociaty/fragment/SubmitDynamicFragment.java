/*
 * Screen for writing and publishing a post made of text, up to nine photos, one recorded voice
 * clip and an optional location. afterCreate wires hold-to-record on the two record buttons, a
 * Baidu LocationClient, the title-bar publish action, the photo-source dialog and the emoji grid.
 * Recording runs on an AudioRecordHandler thread and reports back through the static uiHandler;
 * its code 1 leads to onRecordVoiceEnd, which may convert the clip with Speex and shows the clip
 * row. Publishing chains submitVoice, then submitDynamic, then SubmitReq. These read the shared
 * state at click time: imageItemList, the two audio paths, tabchange, audioType and the
 * coordinates.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsadex.android.artemis.event.EventBus;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.yl.imsdk.client.IMClient;
import com.yl.imsdk.client.manager.IMTransferManager;
import com.yl.imsdk.client.transfer.TransferListenerAdapter;
import com.yl.imsdk.client.transfer.TransferTask;
import com.yl.imsdk.client.utils.XmlTransform;
import com.yl.imsdk.common.entity.AudioMessageContent;
import com.yl.imsdk.common.entity.ImageItem;
import com.yl.imsdk.common.entity.Multimedia;
import com.yl.imsdk.support.audio.Speex;
import com.yl.lib.tools.CommonUtil;
import com.yl.lib.tools.FileUtils;
import com.yl.lib.tools.Logger;
import com.yl.lib.tools.PhotoUtil;
import com.yl.lib.widget.FlowLayout;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.action.sociaty.SubmitDynamicAction;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.sociaty.VoiceModel;
import com.miverix.lulu.event.AddUserEvent;
import com.miverix.lulu.event.SelectEvent;
import com.miverix.lulu.event.SubmitDynamicEvent;
import com.miverix.lulu.tools.EncryptUtil;
import com.miverix.lulu.tools.ImageLoader;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.StringUtils;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.base.AbsThemeFragment;
import com.miverix.lulu.view.main.message.PickPhotoActivity;
import com.miverix.lulu.view.main.message.handler.AudioPlayerHandler;
import com.miverix.lulu.view.main.message.handler.AudioRecordHandler;
import com.miverix.lulu.view.widget.DialogPicChoose;
import com.miverix.lulu.view.widget.emo.EmoGridView;
import com.miverix.lulu.view.widget.emo.OnEmoGridViewItemClick;
import com.miverix.lulu.view.widget.emo.helper.Emoparser;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements TextWatcher for the character counter, OnTouchListener for hold-to-record,
 * BDLocationListener for location callbacks and DialogPicChoose.SexChooseListen for the
 * photo-source choice.
 */
public class SubmitDynamicFragment extends AbsThemeFragment implements
		TextWatcher ,  View.OnTouchListener, BDLocationListener, DialogPicChoose.SexChooseListen {

	/**
	 * Passed as the tag to each AudioRecordHandler created in onTouch.
	 */
	public static String ACTIVITY = "SubmitDynamicFragment";
	/**
	 * code_came is the camera request that onActivityResult handles. code_zoom is only passed on
	 * to PhotoUtil.onPhotoFromCamera.
	 */
	private final static int code_came = 101;
	private final static int code_zoom = 102;
	@InjectView(R.id.et_submit_dynamic)
	protected EditText mSubmitEt;// 发表信息文本框
	@InjectView(R.id.tv_submit_left)
	protected TextView mLeftTv;// 剩余数量
	@InjectView(R.id.cb_add_game)
	protected CheckBox cbAddGame;// 是否添加到公会

	/**
	 * Used as the post's guild id when the checkbox is hidden. When the checkbox is visible,
	 * publishing first overwrites it with the app's current guild id.
	 */
	@Restore("sociaty_id")
	protected long mSociatyId;

	@InjectView(R.id.sub_emo_gridview)
	protected EmoGridView mEmoGv;

	/**
	 * Controls whether the guild checkbox is shown. It also chooses which event is posted after a
	 * successful publish.
	 */
	@Restore("IS_MINE")
	protected boolean isMine;
	private InputMethodManager mInputManager;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_submit_dynamic;
	}

	/**
	 * Empties the text. The watcher then resets the counter to 140.
	 */
	@OnClick(R.id.iv_submit_clear)
	public void clear() {
		mSubmitEt.setText("");
	}

	@InjectView(R.id.btn_record)
	protected ImageButton btn_record;// 按住说话

	@InjectView(R.id.btn_change)
	protected ImageButton mBtnChange;/* 变声按钮 */

	@InjectView(R.id.rg_voice_btn)
	protected RadioGroup mVoiceRadioGroup;

	@InjectView(R.id.rb_voice_tabchange)
	protected RadioButton mTabChange;// 变声选项

	@InjectView(R.id.rb_voice_tabcall)
	protected RadioButton mTabCall;// 按住说话

	@InjectView(R.id.img_audio)
	protected ImageView imgAudio;// 变声标

	@InjectView(R.id.hsv_audio)
	protected LinearLayout hsvAudio;// 声音布局

	@InjectView(R.id.layout_record)
	protected RelativeLayout mRecordLayout;// 按住说话layout

	@InjectView(R.id.txt_chat_audio)
	protected TextView txt_chat_audio;// 声音播放动画；

	@InjectView(R.id.view_chat_audio)
	protected View view_chat_audio;// 声音播放动画底图；

	@InjectView(R.id.tv_chat_duration)
	protected TextView audLen;// 秒钟；

	@InjectView(R.id.voice_ll)
	protected LinearLayout voiceLl; // 声音布局层

	@InjectView(R.id.local_ll)
	protected LinearLayout showLocal; // 位置显示层

	@InjectView(R.id.tv_local)
	protected TextView localName;// 位置名称

	/**
	 * The dialog and the audio handler are created before the touch listeners are set, because
	 * onTouch uses both.
	 */
	private void initVoiceView() {

		initSoundVolumeDlg();
		initAudioHandler();
		btn_record.setOnTouchListener(this);
		mBtnChange.setOnTouchListener(this);
		mVoiceRadioGroup.setOnCheckedChangeListener(voiceOnCheckedChangeListener);

	}

	/**
	 * True while the voice-change tab is selected. It decides whether a recording also gets a
	 * converted file, and which path publishing and playback use.
	 */
	private boolean tabchange;

	private RadioGroup.OnCheckedChangeListener voiceOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {

			// Each branch changes views only when the other mode was showing, so selecting the
			// same tab again only resets the flag.
			switch (checkedId) {
				case R.id.rb_voice_tabchange: // 变声
					tabchange = true;
					if (imgAudio.getVisibility() != View.VISIBLE) {
						// The icon is updated before it is shown so it matches the current
						// audioType.
						changeAudioType();
						imgAudio.setVisibility(View.VISIBLE);
					}
					if (mBtnChange.getVisibility() != View.VISIBLE) {

						btn_record.setVisibility(View.GONE);

						mBtnChange.setVisibility(View.VISIBLE);

						mTabChange.setTextColor(getResources().getColor(
								R.color.change_yellow));
						mTabCall.setTextColor(getResources().getColor(
								R.color.conversation_icon_btn));
					}
					break;
				case R.id.rb_voice_tabcall: // 通话
					tabchange = false;
					if (imgAudio.getVisibility() == View.VISIBLE) {
						imgAudio.setVisibility(View.GONE);
					}
					if (btn_record.getVisibility() != View.VISIBLE) {
						mBtnChange.setVisibility(View.GONE);

						btn_record.setVisibility(View.VISIBLE);

						mTabChange.setTextColor(getResources().getColor(
								R.color.conversation_icon_btn));
						mTabCall.setTextColor(getResources().getColor(
								R.color.call_blue));
					}
					break;

			}

		}
	};

	/**
	 * Maps each effect button to audioType 0 to 5. The choice only affects the next conversion in
	 * onRecordVoiceEnd; a clip already recorded is not converted again.
	 */
	@OnClick({ R.id.audio_ost,R.id.audio_man , R.id.audio_woman, R.id.audio_ypeople,
			R.id.audio_blame, R.id.audio_echo, R.id.img_audio})
	public void OnClick(View v) {
		switch (v.getId()) {
			case R.id.audio_ost:
				audioType = 0;
				break;
			case R.id.audio_man:
				audioType = 1;
				break;
			case R.id.audio_woman: // 女
				audioType = 2;
				break;
			case R.id.audio_ypeople: // 大爷
				audioType = 3;
				break;
			case R.id.audio_blame: // 大叔
				audioType = 4;
				break;
			case R.id.audio_echo: // 回音
				audioType = 5;
				break;

		}
		changeAudioView();
		changeAudioType();

	}

	/**
	 * Toggles the two views independently. Starting with the list hidden and the record pane
	 * shown, one call shows the list and hides the pane, and the next call reverses that.
	 */
	private void changeAudioView() {
		if (hsvAudio.getVisibility() == View.VISIBLE) {
			hsvAudio.setVisibility(View.GONE);
		} else {
			hsvAudio.setVisibility(View.VISIBLE);
		}

		if (mRecordLayout.getVisibility() == View.VISIBLE) {
			mRecordLayout.setVisibility(View.GONE);
		} else {
			mRecordLayout.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * A value outside 0 to 5 leaves the current icon unchanged.
	 */
	private void changeAudioType() {
		switch (audioType) {
			// 0:无，1:男 2:女：3:大爷 4:大叔 5:回音
			case 0:
				imgAudio.setImageResource(R.mipmap.audio_ost);
				break;
			case 1:
				imgAudio.setImageResource(R.mipmap.audio_man);
				break;
			case 2:
				imgAudio.setImageResource(R.mipmap.audio_woman);
				break;

			case 3:
				imgAudio.setImageResource(R.mipmap.audio_ypeople);
				break;
			case 4:
				imgAudio.setImageResource(R.mipmap.audio_blame);
				break;
			case 5:
				imgAudio.setImageResource(R.mipmap.audio_echo);
				break;

		}
	}

	@InjectView(R.id.photo_flow)
	protected FlowLayout flowLayout;

	/**
	 * Target size handed to PhotoUtil.onPhotoFromCamera for the captured photo.
	 */
	private int width = 1000;
	private int height = 1000;
	private File file;
	private String takePhotoSavePath;

	/**
	 * widge holds the clip length in whole seconds, uncapped, and is sent as the VoiceModel
	 * duration. size is the bubble width in pixels and is sent as the VoiceModel width.
	 */
	private int widge;
	private int size;
	private int audioType;
	private DialogPicChoose mDialog;
	private List<ImageItem> imageItemList;
	private List<String> mUrlList;
	private String title;
	private double latitude;
	private double longitude;
	public LocationClient mLocationClient = null;
	/**
	 * Set to 1 or 0 from the checkbox at publish time. It stays 0 when the checkbox is hidden.
	 */
	int isSync = 0;

	/**
	 * Set when the user removes the location row; the address is then not looked up again.
	 */
	private boolean localRemoved;

	@Override
	public void onStart() {
		super.onStart();
		// onStop stops the location client; it starts again here until an address is shown.
		if (!localRemoved && showLocal.getVisibility() != View.VISIBLE) {
			mLocationClient.start();
		}
	}

	/**
	 * Stops location updates, then picks the clip path the same way removeVoice does. If the raw
	 * path is set and the converted path is empty, the raw file is chosen; if both are set, only
	 * the converted one is chosen.
	 */
	@Override
	public void onStop() {
		super.onStop();
		mLocationClient.stop();
		String path;
		if (TextUtils.isEmpty(audioSavePathChange)
				&& !TextUtils.isEmpty(audioSavePath)) {
			path = audioSavePath;
		} else {
			path = audioSavePathChange;
		}
		if (!TextUtils.isEmpty(path)) {
			File file = new File(path);
			if (file.exists()) {
				file.deleteOnExit();
			}
		}

	}

	/**
	 * The order matters. initLocal creates imageItemList and the location client that onStart, the
	 * photo event handlers and publishing all use. The soft-input flags open the keyboard and
	 * resize the layout around it.
	 */
	@Override
	protected void afterCreate(Bundle savedInstanceState) {
		super.afterCreate(savedInstanceState);

		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		initVoiceView();
		initLocal();
		initTitle();
		initView();
		initListen();

	}

	/**
	 * Acts only when the clip row is visible. clearVoice then nulls both paths, so publishing
	 * treats the post as having no voice.
	 */
	@OnClick(R.id.remove_voice)
	public void removeVoice() {
		if (voiceLl.getVisibility() == View.VISIBLE) {
			voiceLl.setVisibility(View.GONE);
			String path;
			if (TextUtils.isEmpty(audioSavePathChange)
					&& !TextUtils.isEmpty(audioSavePath)) {
				path = audioSavePath;
			} else {
				path = audioSavePathChange;
			}

			if (!TextUtils.isEmpty(path)) {
				File file = new File(path);
				if (file.exists()) {
					file.deleteOnExit();
				}
			}
			clearVoice();
		}

	}

	/**
	 * Nulling both paths is what makes submitVoice skip the upload and playSounds find no file.
	 */
	private void clearVoice() {
		voiceLl.setVisibility(View.GONE);
		audioSavePath = null;
		audioSavePathChange = null;
	}

	/**
	 * localRemoved keeps onStart from restarting the client. Because the row is hidden, SubmitReq
	 * sends 0 for both coordinates.
	 */
	@OnClick(R.id.remove_local)
	public void clearLocation() {
		showLocal.setVisibility(View.GONE);
		mLocationClient.stop();
		localRemoved = true;
	}

	/**
	 * With no guild (id 0) the click is undone by unchecking the box, and a toast is shown.
	 * Otherwise the record and emoji panes close.
	 */
	@OnClick(R.id.cb_add_game)
	public void submitToCircle() {
		if (DragonApp.INSTANCE.getSociatyId() == 0) {
			cbAddGame.setChecked(false);
			ToastUtils.show(mContext, "您当前未加入任何公会");
		} else {
			mRecordLayout.setVisibility(View.GONE);
			mEmoGv.setVisibility(View.GONE);
			cbAddGame.setChecked(cbAddGame.isChecked());
		}
	}

	@OnClick(R.id.ll_submit_close)
	public void closeEmo() {
		mRecordLayout.setVisibility(View.GONE);
		if (mEmoGv.getVisibility() == View.VISIBLE) {
			mEmoGv.setVisibility(View.GONE);
		}
	}

	/**
	 * Hides the keyboard and the emoji grid, then toggles the record pane, so at most one panel is
	 * open.
	 */
	@OnClick(R.id.iv_submit_voice)
	public void showVoice() {
		hideKeyboard();
		if (mEmoGv.getVisibility() == View.VISIBLE) {
			mEmoGv.setVisibility(View.GONE);
		}
		mRecordLayout.setVisibility(mRecordLayout.getVisibility() == View.VISIBLE ? View.GONE
				: View.VISIBLE);
	}

	/**
	 * Tapping the text field closes both panels so they don't stay open under the keyboard.
	 */
	private void initListen() {
		mSubmitEt.addTextChangedListener(this);
		mSubmitEt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mEmoGv.getVisibility() == View.VISIBLE) {
					mEmoGv.setVisibility(View.GONE);
				}
				if (mRecordLayout.getVisibility() == View.VISIBLE) {
					mRecordLayout.setVisibility(View.GONE);
				}
			}
		});

	}

	/**
	 * The checkbox is shown only for isMine. The emoji click listener is set before setAdapter.
	 */
	private void initView() {
		mDialog = new DialogPicChoose(mContext);
		mDialog.setSubmitRequestListen(this);
		cbAddGame.setVisibility(isMine ? View.VISIBLE : View.GONE);
		mInputManager = (InputMethodManager) getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		mEmoGv.setOnEmoGridViewItemClick(onEmoGridViewItemClick);
		mEmoGv.setAdapter();
	}

	private void initTitle() {
		setTitle("发表动态");
		setRightTitle("发表", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The post counts as non-empty when it has trimmed text, a clip path for the
				// current mode, or at least one photo.
				title = mSubmitEt.getText().toString().trim();
				String path;
				if (tabchange) {
					path = audioSavePathChange;
				} else {
					path = audioSavePath;
				}
				if (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(path)
						|| !imageItemList.isEmpty()) {

					// Example: checkbox shown and checked, app guild 42: sociatyId 42 and isSync
					// 1. Checkbox unchecked: sociatyId 0 and isSync 0.
					if (cbAddGame.getVisibility() == View.VISIBLE) {
						mSociatyId = DragonApp.INSTANCE.getSociatyId();
						sociatyId = cbAddGame.isChecked() ? mSociatyId : 0;
						isSync = cbAddGame.isChecked() ? 1 : 0;
					} else {
						sociatyId = mSociatyId;
					}
					// Text containing emoji that StringUtils.containsEmoji detects is rejected
					// before anything is uploaded.
					if (StringUtils.containsEmoji(title)) {
						ToastUtils.show(mContext, R.string.dont_support_ex_emo);
					} else {
						submitVoice(title);
					}
				} else {
					ToastUtils.show(mContext, "不能发表空内容");
				}
			}
		});
	}

	private VoiceModel voiceModel;

	/**
	 * Shows the loading state, which is hidden on each failure path here or later by the SubmitReq
	 * callbacks. If a clip path is set but the file is gone, loading is hidden and nothing is
	 * sent.
	 */
	private void submitVoice(final String title) {
		showLoading("提交中....");
		String path;
		if (tabchange) {
			path = audioSavePathChange;
		} else {
			path = audioSavePath;
		}
		if (!TextUtils.isEmpty(path)) {
			final File file = new File(path);
			if (file.exists()) {

				IMTransferManager.getInstance().uploadVoice(path, duration,
						new TransferListenerAdapter() {
							@Override
							public void onTaskComplete(TransferTask task, boolean clientHasFile) {
								super.onTaskComplete(task, clientHasFile);
								// Wraps the uploaded clip's md5 and duration in XML, encrypts the
								// XML with a fixed AES key, and sends it as VoiceModel JSON
								// together with the bubble width and the uncapped seconds.
								AudioMessageContent amc = new AudioMessageContent(file, duration);
								amc.setMd5(task.getMd5());
								String path = XmlTransform.getInstance().createXMLData(amc);

								System.out.println("音频路径==" + path);
								String voice = EncryptUtil.aesEncrypt(path,
										"YOUR_AES_KEY_16B");
								voiceModel = new VoiceModel();
								voiceModel.setVoice(voice);
								voiceModel.setWidth(size);
								voiceModel.setDuration(widge);
								submitDynamic(JSON.toJSONString(voiceModel), title);
							}

							@Override
							public void onError(Multimedia transferFile, Exception ex) {
								super.onError(transferFile, ex);
								hideLoading();
								ToastUtils.show(mContext, "语音文件已丢失");
							}

							@Override
							public void onTaskInterrupt(TransferTask task) {
								super.onTaskInterrupt(task);
								hideLoading();
							}
						});

			} else {
				hideLoading();
			}
		} else {
			// With no clip, an empty voice string is passed on.
			submitDynamic("", title);
		}
	}

	/**
	 * Starts one upload per photo at the same time. Each completion adds its URL to a fresh
	 * mUrlList, and whichever callback brings the count up to the list size sends the request, so
	 * URL order follows callback arrival. A failed or interrupted upload only hides loading, so
	 * the count never completes and nothing is sent.
	 */
	private void submitDynamic(final String voicePath, final String title) {

		if (imageItemList.size() > 0) {
			mUrlList = new ArrayList<>();
			for (int i = 0; i < imageItemList.size(); i++) {

				IMTransferManager.getInstance().uploadImage(imageItemList.get(i),
						new TransferListenerAdapter() {
							@Override
							public void onTaskComplete(TransferTask task, boolean clientHasFile) {
								super.onTaskComplete(task, clientHasFile);
								String url = IMClient.getInstance().getDownloadUrl(task.getMd5(),
										clientHasFile);
								System.out.println("图片路径==" + url);

								mUrlList.add(url);
								if (mUrlList.size() == imageItemList.size()) {
									SubmitReq(title, voicePath, mUrlList);
								}

							}

							@Override
							public void onError(Multimedia transferFile, Exception ex) {
								super.onError(transferFile, ex);
								System.out.println("onError" + ex.getMessage());
								hideLoading();
							}

							@Override
							public void onTaskInterrupt(TransferTask task) {
								super.onTaskInterrupt(task);
								System.out.println("onTaskInterrupt" + task.getMessage());
								hideLoading();
							}
						});
			}
		} else {
			SubmitReq(title, voicePath, new ArrayList<String>());
		}
	}

	/**
	 * Joins the URLs with commas and drops the trailing one, so [a, b] becomes "a,b" and an empty
	 * list gives "". Coordinates are sent only while the location row is visible; otherwise both
	 * are 0.
	 */
	private void SubmitReq(final String title, String voicePath,
			List<String> urlList) {

		StringBuffer stringBuffer = new StringBuffer();
		for (int i = 0; i < urlList.size(); i++) {
			stringBuffer.append(urlList.get(i) + ",");
		}
		String url = stringBuffer.toString();
		if (url.contains(",")) {
			url = url.substring(0, url.lastIndexOf(","));
		}
		SubmitDynamicAction action = new SubmitDynamicAction(
				DragonApp.INSTANCE.getUserId_2(), sociatyId, title, url,
				voicePath, showLocal.getVisibility() == View.VISIBLE ? longitude
				: 0, showLocal.getVisibility() == View.VISIBLE ? latitude : 0,
				isSync);

		postAction(action, new RequestCallback<BaseEntry<String>>() {
			@Override
			public void onSuccess(BaseEntry<String> stringBaseEntry) {
				// On success it posts AddUserEvent for the user's own screen or SubmitDynamicEvent
				// otherwise, then closes the activity. A non-success reply shows the server's
				// message.
				if (stringBaseEntry != null && stringBaseEntry.isSuccess()) {
					EventBus.getDefault().post(isMine ? new AddUserEvent() : new SubmitDynamicEvent());

					getActivity().finish();
				}
				if (stringBaseEntry != null && !stringBaseEntry.isSuccess()) {
					ToastUtils.show(mContext, stringBaseEntry.getErrorMessge());
				}
				hideLoading();
			}

			@Override
			public void onFail(RequestCallback.ErrorType errorType) {
				hideLoading();
				ToastUtils.show(mContext, errorType.getMessage());
			}
		});

	}

	/**
	 * Guild id sent with the post. It is assigned in the publish handler just before submitVoice.
	 */
	long sociatyId;


	/**
	 * Photos picked in PickPhotoActivity arrive as a SelectEvent. A batch that would exceed nine
	 * is rejected whole: with 7 photos already, adding 3 gives 10 and nothing is added.
	 */
	@Override
	public void onEventMainThread(Object event) {
		super.onEventMainThread(event);
		if (event instanceof SelectEvent) {
			List<ImageItem> list = ((SelectEvent) event).getList();
			if (list != null && list.size() > 0) {
				if (list.size() + imageItemList.size() > 9) {
					ToastUtils.show(mContext, "最多只能添加九张图片");
				} else {
					imageItemList.addAll(list);
					initPhoto();
				}
			}
		}
	}

	/**
	 * Closes both panels before the dialog asks for camera or album.
	 */
	@OnClick(R.id.iv_submit_album)
	public void selectFromAlbum() {
		mRecordLayout.setVisibility(View.GONE);
		mEmoGv.setVisibility(View.GONE);
		mDialog.showDialog();
	}

	@OnClick(R.id.iv_submit_emo)
	public void selectEmo() {

		hideKeyboard();
		mRecordLayout.setVisibility(View.GONE);
		mEmoGv.setVisibility(mEmoGv.getVisibility() == View.VISIBLE ? View.GONE
				: View.VISIBLE);

	}

	/**
	 * Skips the call when the window's soft-input mode is HIDDEN or nothing has focus.
	 */
	private void hideKeyboard() {
		if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
			if (getActivity().getCurrentFocus() != null) {
				mInputManager.hideSoftInputFromWindow(getActivity()
						.getCurrentFocus().getWindowToken(),

				InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	/**
	 * Each emoji page holds 27 slots. The slot right after a page's emoji, clamped to the total
	 * count, is the delete key.
	 */
	private OnEmoGridViewItemClick onEmoGridViewItemClick = new OnEmoGridViewItemClick() {

		@Override
		public void onItemClick(int Id, int index) {
			// Example: page 1 gives startPos 54. If only 40 emoji exist, it becomes 40, so Id 40
			// deletes.
			int startPos = (index + 1) * 27;
			if (startPos > Emoparser.getInstance(mContext).getResIdList().length) {
				startPos = Emoparser.getInstance(mContext).getResIdList().length;
			}
			if (startPos == Id) {// delete
				String content = mSubmitEt.getText().toString();
				if (content.isEmpty()) {
					return;
				} else {
					// Delete removes everything from the last "[" onward, so "hi[smile]" becomes
					// "hi". Text with no "[" is set back unchanged.
					if (content.contains("[")) {
						content = content.substring(0, content.lastIndexOf("["));

					}
					mSubmitEt.setText(Emoparser.getInstance(mContext).emoCharsequence(content));

				}
			} else {
				// The emoji's phrase is inserted at the cursor, or appended when there is no
				// cursor or it sits at the end. A resId with no phrase inserts nothing.
				int resId = Emoparser.getInstance(mContext).getResIdList()[Id];
				String text = Emoparser.getInstance(mContext).getIdPhraseMap().get(resId);
				int index2 = mSubmitEt.getSelectionStart();
				Editable et = mSubmitEt.getEditableText();
				if (index2 < 0 || index2 >= et.length()) {
					if (text != null) {
						et.append(Emoparser.getInstance(mContext).emoCharsequence(text));

					}
				} else {
					if (text != null) {
						et.insert(index2, Emoparser.getInstance(mContext).emoCharsequence(text));

					}
				}
			}
			// The cursor always moves to the end after each change.
			Editable editable = mSubmitEt.getText();
			int len = editable.length();
			Selection.setSelection(editable, len);
		}
	};

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	/**
	 * Shows the remaining count out of 140. At 30 characters it shows 110; at 150 it shows -10.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		mLeftTv.setText("" + (140 - s.length()));

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	/**
	 * Only a successful camera result is handled. The path PhotoUtil returns becomes a new photo
	 * item, and the thumbnails are rebuilt.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case code_came:
					takePhotoSavePath = PhotoUtil.onPhotoFromCamera(
							SubmitDynamicFragment.this, code_zoom,
							takePhotoSavePath, width, height, 1, false);
					ImageItem item = new ImageItem();
					item.setImagePath(takePhotoSavePath);
					imageItemList.add(item);
					initPhoto();
					break;
			}
		}
	}

	/**
	 * Rebuilds every thumbnail and renumbers the image ids to their positions, which ClearImg
	 * matches on. Each image is reloaded at up to 1000x1000, compressed at quality 30 into a
	 * sibling file, and the item then points to that file. The path split assumes a four-character
	 * extension: "/p/123.jpg" becomes "/p/123_temp.jpg".
	 */
	private void initPhoto() {
		flowLayout.removeAllViews();
		for (int i = 0; i < imageItemList.size(); i++) {
			ImageItem item = imageItemList.get(i);
			item.setImageId(i + "");
			View view = View.inflate(mContext, R.layout.item_submit_dynamic,
					null);
			SimpleDraweeView iv = (SimpleDraweeView) view
					.findViewById(R.id.iv_submit_dynamic);
			ImageView delete = (ImageView) view.findViewById(R.id.iv_delete);
			delete.setOnClickListener(new ClearImg(item, view));

			String srcPath_ = item.getImagePath();
			String end = srcPath_.substring(srcPath_.length() - 4,
					srcPath_.length());
			String star = srcPath_.substring(0, srcPath_.length() - 4);
			String srcPath = star + "_temp" + end;

			Bitmap btp = PhotoUtil.getLocalImage(new File(srcPath_), 1000, 1000);
			File toBeCompressFile = new File(srcPath);
			PhotoUtil.compressImage(btp, toBeCompressFile, 30);

			item.setImagePath(srcPath);

			ImageLoader.disLocal(item.getImagePath(), iv);
			flowLayout.addView(view);
		}
		flowLayout.invalidate();
	}

	/**
	 * At nine photos the choice is refused. A type ending in 拍照 (take photo) starts the camera
	 * with a timestamped .jpg. Any other choice opens the picker with left_count set to the free
	 * slots, for example 9 - 4 = 5.
	 */
	@Override
	public void SexChooseListen(String type) {
		if (imageItemList.size() == 9) {
			ToastUtils.show(mContext, "最多只能上传九张图片");
		} else {
			if (type.endsWith("拍照")) {
				file = new File(FileUtils.getPhotoPath(), System
						.currentTimeMillis()
						+ ".jpg");
				takePhotoSavePath = file.getAbsolutePath();
				PhotoUtil.takePhoto(this, code_came, file);
			} else {
				Bundle bundle = new Bundle();
				bundle.putInt("left_count", 9 - imageItemList.size());
				JumpToActivity.jumpTo(mContext, PickPhotoActivity.class,
						bundle);
			}
		}

	}

	/**
	 * The row shows and updates stop only once an address string arrives. The coordinates are
	 * overwritten on every callback, including ones without an address.
	 */
	@Override
	public void onReceiveLocation(BDLocation location) {
		if (!TextUtils.isEmpty(location.getAddrStr())) {
			showLocal.setVisibility(View.VISIBLE);
			localName.setText(location.getAddrStr());
			mLocationClient.stop();
		}
		longitude = location.getLongitude();
		latitude = location.getLatitude();
	}

	private void initLocal() {
		imageItemList = new ArrayList<ImageItem>();
		mLocationClient = new LocationClient(mContext);
		mLocationClient.registerLocationListener(this);
		initLocation();
	}

	/**
	 * Asks for high-accuracy bd09ll coordinates every 1000 ms, with address, description and POI
	 * details.
	 */
	private void initLocation() {
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		option.setCoorType("bd09ll");
		int span = 1000;
		option.setScanSpan(span);
		option.setIsNeedAddress(true);
		option.setOpenGps(true);
		option.setLocationNotify(true);
		option.setIsNeedLocationDescribe(true);
		option.setIsNeedLocationPoiList(true);
		option.setIgnoreKillProcess(false);
		option.SetIgnoreCacheException(false);
		option.setEnableSimulateGps(false);
		mLocationClient.setLocOption(option);
	}

	/**
	 * Removes a photo's list entry and its thumbnail view. The list match uses the position id
	 * that initPhoto gave the item.
	 */
	class ClearImg implements View.OnClickListener {
		private View view;
		private ImageItem item;

		public ClearImg(ImageItem item, View view) {
			this.view = view;
			this.item = item;
		}

		@Override
		public void onClick(View v) {
			for (int i = 0; i < imageItemList.size(); i++) {
				if (item.getImageId().endsWith(imageItemList.get(i).getImageId())) {
					imageItemList.remove(i);
				}
			}
			flowLayout.removeView(view);
		}
	}

	private Dialog soundVolumeDialog;
	protected ImageView soundVolumeImg;
	protected LinearLayout soundVolumeLayout;

	/**
	 * Full-screen, untitled volume dialog. Its image and background are switched during recording
	 * to show the level, cancel and too-short states.
	 */
	private void initSoundVolumeDlg() {

		soundVolumeDialog = new Dialog(mContext,
				R.style.SoundVolumeStyle);
		soundVolumeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		soundVolumeDialog.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		soundVolumeDialog.setContentView(R.layout.sound_volume_dialog);
		soundVolumeDialog.setCanceledOnTouchOutside(true);

		soundVolumeImg = (ImageView) soundVolumeDialog
				.findViewById(R.id.sound_volume_img);
		soundVolumeLayout = (LinearLayout) soundVolumeDialog
				.findViewById(R.id.sound_volume_bk);
	}

	/**
	 * y1 is where the press started and y2 the latest position; their difference detects a drag
	 * upward.
	 */
	protected float y1, y2 = 0, x1, x2;

	/**
	 * Returns false so the button's own touch handling still runs.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		int i = v.getId();
		if (i == R.id.btn_record || i == R.id.btn_change) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {

				// Any playback is stopped so recording starts clean.
				if (AudioPlayerHandler.getInstance().isPlaying()) {
					AudioPlayerHandler.getInstance().stopPlayer();

				}
				y1 = event.getY();
				soundVolumeImg.setImageResource(R.mipmap.tt_sound_volume_01);
				soundVolumeImg.setVisibility(View.VISIBLE);
				soundVolumeLayout
						.setBackgroundResource(R.mipmap.tt_sound_volume_default_bk);
				soundVolumeDialog.show();
				// The recorder always writes to the raw path. The converted path is reserved only
				// in voice-change mode, and Speex fills it later.
				audioSavePath = CommonUtil.getAudioSavePath(String
						.valueOf(DragonApp.INSTANCE.getUserId_2()));
				if (tabchange) {
					audioSavePathChange = CommonUtil.getAudioSavePath(String
							.valueOf(DragonApp.INSTANCE.getUserId_2()) + "change");
				}
				audioRecorderInstance = new AudioRecordHandler(audioSavePath, ACTIVITY);
				audioRecorderThread = new Thread(audioRecorderInstance);

				audioRecorderInstance.setRecording(true);
				logger.d("message_activity#audio#audio record thread starts");
				audioRecorderThread.start();

			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {

				y2 = event.getY();
				// Dragging more than 180 px upward swaps the volume image for the cancel
				// background; dragging back restores it.
				if (y1 - y2 > 180) {
					soundVolumeImg.setVisibility(View.GONE);
					soundVolumeLayout
							.setBackgroundResource(R.mipmap.tt_sound_volume_cancel_bk);
				} else {
					soundVolumeImg.setVisibility(View.VISIBLE);
					soundVolumeLayout
							.setBackgroundResource(R.mipmap.tt_sound_volume_default_bk);
				}

			} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
				// A cancelled gesture (e.g. the parent took the touch) discards the clip.
				audioRecorderInstance.setRecording(false);
				soundVolumeDialog.dismiss();
				clearVoice();
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				y2 = event.getY();

				if (audioRecorderInstance.isRecording()) {
					audioRecorderInstance.setRecording(false);

				}

				if (soundVolumeDialog.isShowing()) {
					soundVolumeDialog.dismiss();
				}

				// Releasing within 180 px keeps the clip. Example: 0.3 s shows the short tip and
				// drops the clip; 5 s sends code 1 with 5.0. A time at or above MAX_RECORD_SECONDS
				// sends nothing from here.
				if (y1 - y2 <= 180) {
					if (audioRecorderInstance.getRecordTime() >= 0.5) {
						if (audioRecorderInstance.getRecordTime() < AudioRecordHandler.MAX_RECORD_SECONDS) {
							Message msg = uiHandler.obtainMessage();
							msg.what = 1;
							msg.obj = audioRecorderInstance.getRecordTime();
							uiHandler.sendMessage(msg);
						}
					} else {
						// 录音时间小于500毫秒
						clearVoice();
						soundVolumeImg.setVisibility(View.GONE);
						soundVolumeLayout
								.setBackgroundResource(R.mipmap.tt_sound_volume_short_tip_bk);
						soundVolumeDialog.show();
						final Timer timer = new Timer();
						TimerTask task = new TimerTask() {
							@Override
							public void run() {
								if (soundVolumeDialog.isShowing()) {
									soundVolumeDialog.dismiss();
								}
								cancel();
								timer.cancel();
							}
						};
						// The short tip is dismissed after 700 ms from the Timer thread, which
						// then cancels itself.
						timer.schedule(task, 700);
					}
				} else {
					clearVoice();
				}

			}
		}
		return false;
	}

	/**
	 * Nulling the static uiHandler makes a later onRecordVoiceEnd return before touching views.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		AudioPlayerHandler.getInstance().stopPlayer();
		if (audioRecorderInstance != null) {
			audioRecorderInstance.setRecording(false);
		}
		uiHandler = null;
	}

	/**
	 * Static, replaced on each initAudioHandler and cleared in onDestroy. Handled codes are 1
	 * (end, length as Float), 3 (max volume as Integer) and 4 (time limit).
	 */
	private static Handler uiHandler;
	private Thread audioRecorderThread;
	private AudioRecordHandler audioRecorderInstance;
	private String audioSavePath;
	private String audioSavePathChange;
	private int duration;

	Logger logger = Logger.getLogger(SubmitDynamicFragment.class);

	/**
	 * Returns the current screen's handler, or null after onDestroy.
	 */
	public static Handler getUiHandler() {
		return uiHandler;
	}

	/**
	 * Handler() binds to the looper of the thread that calls initAudioHandler. Code 1 with voice
	 * change waits 1000 ms on a Timer thread before finishing, so the conversion runs off the
	 * handler thread.
	 */
	protected void initAudioHandler() {
		uiHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case 1:
					final float a = (Float) msg.obj;
					// 变声需要等待转换完成
					if (tabchange) {
						final Timer timer = new Timer();
						TimerTask task = new TimerTask() {
							@Override
							public void run() {
								timer.cancel();
								onRecordVoiceEnd(a);
							}
						};
						timer.schedule(task, 1000);
					} else {
						onRecordVoiceEnd((Float) msg.obj);
					}
					break;
				case 3:
					onReceiveMaxVolume((Integer) msg.obj);
					break;
				case 4:
					doFinishRecordAudio();
					break;
				}
			}
		};

	}

	/**
	 * Handles code 4, the time limit. It stops recording, records the length as MAX_RECORD_SECONDS
	 * and finishes the clip. Any exception, for example with no recorder yet, is ignored.
	 */
	public void doFinishRecordAudio() {
		try {
			if (audioRecorderInstance.isRecording()) {
				audioRecorderInstance.setRecording(false);
			}
			if (soundVolumeDialog.isShowing()) {
				soundVolumeDialog.dismiss();
			}
			audioRecorderInstance.setRecordTime(AudioRecordHandler.MAX_RECORD_SECONDS);
			onRecordVoiceEnd(AudioRecordHandler.MAX_RECORD_SECONDS);
		} catch (Exception e) {

		}
	}

	/**
	 * Maps a peak level to one of seven images: 150 gives level 01, 500 gives 02, 5000 gives 05,
	 * and 30000 gives 07.
	 */
	private void onReceiveMaxVolume(int i) {
		if (i < 200.0) {

			soundVolumeImg.setImageResource(R.mipmap.tt_sound_volume_01);
		} else if (i > 200.0 && i < 600) {
			soundVolumeImg.setImageResource(R.mipmap.tt_sound_volume_02);
		} else if (i > 600.0 && i < 1200) {
			soundVolumeImg.setImageResource(R.mipmap.tt_sound_volume_03);
		} else if (i > 1200.0 && i < 2400) {
			soundVolumeImg.setImageResource(R.mipmap.tt_sound_volume_04);
		} else if (i > 2400.0 && i < 10000) {
			soundVolumeImg.setImageResource(R.mipmap.tt_sound_volume_05);
		} else if (i > 10000.0 && i < 28000.0) {
			soundVolumeImg.setImageResource(R.mipmap.tt_sound_volume_06);
		} else if (i > 28000.0) {
			soundVolumeImg.setImageResource(R.mipmap.tt_sound_volume_07);
		}
	}

	/**
	 * Runs on the Handler or on a Timer thread. The changed-voice file is written before the
	 * length is stored, and UI work is posted to uiHandler while the screen is open. The length
	 * is truncated to whole seconds, so 12.7 becomes 12.
	 */
	private void onRecordVoiceEnd(float audioLen) {
		logger.d("message_activity#chat#audio#onRecordVoiceEnd audioLen:%f", audioLen);
		File file = new File(audioSavePath);
		if (file.exists()) {
			if (tabchange) {
				Speex.changeVoice(audioSavePath, audioSavePathChange, audioType);
			}
			duration = (int) audioLen;
			// The screen may have closed while the changed voice was written.
			Handler handler = uiHandler;
			if (handler == null) {
				return;
			}
			handler.post(new Runnable() {

				@Override
				public void run() {
					// Width grows 20 px per second, capped at 15 s: 12.7 s gives 240 px, and 20 s
					// gives 300 px.
					if (voiceLl.getVisibility() == View.GONE) {
						voiceLl.setVisibility(View.VISIBLE);
					}
					widge = (int) audioLen;
					audLen.setText((int) audioLen + "\"");
					if (duration > 15) {
						duration = 15;
					}
					size = (duration) * 20;
					txt_chat_audio.setWidth(size);

				}
			});

		}
	}

	/**
	 * The converted file is played in voice-change mode when it exists, otherwise the raw file.
	 * Tapping while the same file is playing stops it, so the bubble acts as a toggle. The
	 * listener resets the animation to its first frame when playback stops.
	 */
	@OnClick(R.id.lv_chat_content)
	public void playSounds(final View view) {

		String audiopath;
		if (tabchange && !TextUtils.isEmpty(audioSavePathChange)) {
			audiopath = audioSavePathChange;
		} else {
			audiopath = audioSavePath;
		}

		final File file = new File(audiopath);
		if (!file.exists()) {
			ToastUtils.show(mContext, mContext.getResources().getString(
					R.string.notfound_audio_file));
			return;
		}

		String playPath = AudioPlayerHandler.getInstance().getCurrentPlayPath();
		if (playPath != null && AudioPlayerHandler.getInstance().isPlaying()) {
			AudioPlayerHandler.getInstance().stopPlayer();
			if (playPath.equals(audiopath)) {

				return;
			}
		}
		final AnimationDrawable animationDrawable = (AnimationDrawable) view_chat_audio
				.getBackground();
		AudioPlayerHandler.getInstance().setAudioListener(
				new AudioPlayerHandler.AudioListener() {
					@Override
					public void onStop() {
						if (animationDrawable != null
								&& animationDrawable.isRunning()) {
							animationDrawable.stop();
							animationDrawable.selectDrawable(0);
						}
					}
				});
		final String path = audiopath;
		Thread myThread = new Thread() {
			@Override
			public void run() {
				try {
					// Playback starts 200 ms later on a background thread, the animation on the UI thread.
					Thread.sleep(200);
					AudioPlayerHandler.getInstance().startPlay(path);
					view_chat_audio.post(new Runnable() {
						@Override
						public void run() {
							animationDrawable.start();
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		myThread.start();
	}

}
