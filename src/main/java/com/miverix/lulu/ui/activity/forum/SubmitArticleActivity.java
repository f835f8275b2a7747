/*
 * Lets the user write a forum post with a title, body text and up to four images. Tapping camera
 * or album builds a timestamped jpg path in imagePath and launches the picker. onActivityResult
 * then appends a SubArticleBean holding that path and its decoded bitmap, and refreshImages
 * redraws the image flow with delete buttons and a trailing add tile. The submit button runs
 * hasInvalidInput first. submit then posts directly when there are no images, and otherwise starts
 * one upload per image. postArticle sends fid and typeId from the launching intent together with
 * the trimmed title and content that validation stored.
 */
package com.miverix.lulu.ui.activity.forum;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.session.UserSession;
import com.miverix.lulu.ui.widget.photopick.util.FileUtils;
import com.belvaro.lulu.util.ImagePicker;
import com.prinetra.lib.util.ToastUtils;
import com.prinetra.lib.util.BitmapUtils;
import com.yl.lib.widget.FlowLayout;
import com.miverix.lulu.R;
import com.miverix.lulu.app.MyApplication;
import com.miverix.lulu.http.api.ForumApi;
import com.miverix.lulu.http.model.SubArticleBean;
import com.miverix.lulu.ui.base.BActivity;
import com.miverix.lulu.ui.utils.StringUtils2;
import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.ui.widget.dialog.ConfirmDialog;
import com.miverix.lulu.ui.widget.dialog.AlertDialog;
import com.miverix.lulu.utils.InputHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SubmitArticleActivity extends BActivity implements
		View.OnClickListener {
	protected ViewPager pager;
	protected EditText contentEdit,titleEdit;
	
	/**
	 * Bundle key used to keep imagePath across activity recreation.
	 */
	private static final String PATH_KEY="path";
	public static final String EXTRA_FID="FID";
	public static final String EXTRA_TYPE_ID="TYPEID";
	private ImageView emojiButton, takePhotoButton,albumButton;//表情,拍照,相册
	protected LinearLayout moreLayout,showImageLayout,imageContainer;
	private FlowLayout imageFlow;

	/**
	 * title and content are filled in by hasInvalidInput and read later by postArticle.
	 */
	private String fid, title,typeId; 
	String content;
	private ApiRequest submitRequest;
	/**
	 * Target file for the current camera or album request. It is set before launching the picker,
	 * and after a camera result it is replaced by the path returned from cropping.
	 */
	String imagePath;
	LoadingDialog loadingDialog;
	
	private static final int REQUEST_PICK_IMAGE = 100;
	private static final int REQUEST_TAKE_PHOTO = 101;
	private static final int REQUEST_CROP = 102;
	ConfirmDialog tipsDialog;
	AlertDialog alertDialog;
	boolean submitting;
	/**
	 * Crop bounds in pixels, passed to ImagePicker for both the camera and the album.
	 */
	private int maxWidth=400;
	private int maxHeight=400;
	
	List<String> pendingPaths=new ArrayList<>();
	/**
	 * Images in display order. Each position here matches the index captured by the
	 * DeleteImageListener for the same tile.
	 */
	List<SubArticleBean> articleImages = new ArrayList<>();
	

	@Override
	protected void initViews(Bundle savedInstanceState)
	{
		super.initViews(savedInstanceState);
		setLeftIcon(0);
		setLeftTextAction("发帖");
		initViews2(savedInstanceState);
		// Runs after initViews2 because it needs contentEdit, imageContainer and pager to be found
		// first.
		InputHelper.getInstance().attach(context, contentEdit, imageContainer, pager);
	}
	
	@Override
	protected int getLayoutResId()
	{
		return R.layout.aty_submit_article;
	}

	private void initViews2(Bundle savedInstanceState){
		pager =(ViewPager) findViewById(R.id.vPager);
		contentEdit = (EditText) findViewById(R.id.submit_article_content);
		titleEdit = (EditText) findViewById(R.id.submit_article_title);
		imageContainer = (LinearLayout) findViewById(R.id.iv_image);
		// 底部更多的按钮
		moreLayout = (LinearLayout) findViewById(R.id.more);
		showImageLayout = (LinearLayout) findViewById(R.id.show_img_ll);
		// 表情
		emojiButton = (ImageView) findViewById(R.id.sub_article_emu);
		// 拍照
		takePhotoButton = (ImageView) findViewById(R.id.sub_article_take_photo);
		// 相册
		albumButton=(ImageView)findViewById(R.id.sub_article_alumb);
		// 右上角的提交
		rightOneText = (TextView) findViewById(R.id.right_one_text);
		// 动态添加图片的
		imageFlow = (FlowLayout) findViewById(R.id.gv);
		
		rightOneText.setText("提交");
		rightOneText.setVisibility(View.VISIBLE);

		initData(savedInstanceState);
	}
	
	private void initData(Bundle savedInstanceState){
		loadingDialog = new LoadingDialog(context);
		tipsDialog = new ConfirmDialog(context,StringUtils2.getString(R.string.submit_article_tips), StringUtils2.getString(R.string.cancel_tips),
				StringUtils2.getString(R.string.submit_tips));
		loadingDialog.setCanceledOnTouchOutside(false);
		emojiButton.setOnClickListener(this);
		takePhotoButton.setOnClickListener(this);
		albumButton.setOnClickListener(this);
		rightOneText.setOnClickListener(this);
		contentEdit.setOnClickListener(this);
		titleEdit.setOnClickListener(this);
		// Assumes the extras bundle exists and carries the forum id and type id.
		fid = getIntent().getExtras().getString(EXTRA_FID);
		typeId=getIntent().getExtras().getString(EXTRA_TYPE_ID);
		if (savedInstanceState!=null) {
			// Restores the path chosen before the camera or album opened, so the result can still
			// be matched if the activity was recreated meanwhile.
			imagePath=savedInstanceState.getString(PATH_KEY);
		}
		tipsDialog.setOnConfirmListener(new ValidateCallback(this));
		
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(PATH_KEY, imagePath);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Cancelled or failed results leave the image list untouched.
		if (resultCode==RESULT_OK) {
			String path=null;
			switch (requestCode) {
			case REQUEST_PICK_IMAGE:
				// Album result: the picked image is cropped into the file already named by
				// imagePath, so imagePath stays the same.
				ImagePicker.cropPicked(this, REQUEST_CROP, imagePath, data, maxWidth, maxHeight, 1, false);
				break;
			case REQUEST_TAKE_PHOTO:
				// Camera result: the path returned by the crop helper replaces imagePath.
				path=ImagePicker.cropFromCamera(this, REQUEST_CROP, imagePath, maxWidth, maxHeight, 1, false);
				imagePath=path;
				break;
			case REQUEST_CROP:
				break;
			default:
				break;
			}
			// Any OK result with a non-empty imagePath appends a new image, whichever request code
			// produced it.
			if (!TextUtils.isEmpty(imagePath)) {
				SubArticleBean bean = new SubArticleBean();
				bean.isAdd=false;
				bean.url=imagePath;
				
				bean.mBitmap = BitmapUtils.decodeFile(imagePath, 0, 0);
				articleImages.add(bean);
				refreshImages();
			}
		}
		
	}
	
	public void refreshImages() {
		// Past four images the newest one is dropped, the flow is not rebuilt and the toast is shown.
		if(articleImages.size() > 4) {
			articleImages.remove(articleImages.size() - 1);
			ToastUtils.show(context, "最多只能添加四张图片");
		} else {
			// Rebuilds every tile from scratch, so each delete listener gets the index the image
			// has now. With three images this adds tiles 0, 1 and 2, followed by the add tile.
			imageFlow.removeAllViews();
			for (int i = 0; i < articleImages.size(); i++) {
				View view = View.inflate(context,R.layout.view_sub_article, null);
				ImageView imgView = (ImageView) view.findViewById(R.id.img_view);
				ImageView deleteImage = (ImageView) view.findViewById(R.id.delete_img);
				imgView.setImageBitmap(articleImages.get(i).mBitmap);
				deleteImage.setOnClickListener(new DeleteImageListener(i));
				imageFlow.addView(view);
				imageFlow.invalidate();
			}
			addAddButton(articleImages.size());
		}
	}

	public void addAddButton(int numOfImages) {
		// At exactly four images no add tile is drawn; with three images one is appended after
		// them.
		if(numOfImages == 4)return;
		View addView = View.inflate(context,R.layout.view_sub_article, null);
		ImageView imgView = (ImageView) addView.findViewById(R.id.img_view);
		ImageView deleteImage = (ImageView) addView.findViewById(R.id.delete_img);
		imgView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.add_pic));
		deleteImage.setVisibility(View.GONE);
		imgView.setOnClickListener(new AddImageClickListener(this));
		imageFlow.addView(addView);
		imageFlow.invalidate();
	}
	
	/**
	 * The loading dialog is shown only if it is not already showing, so the per-image calls from
	 * submit share a single dialog.
	 */
	private void uploadImage(String imgPath){
		if(!loadingDialog.isShowing()){
			
			loadingDialog.show();
		}
		utils.uploadFile(this, MyApplication.UPLOAD_URL, imgPath, new UploadCallback(this,imgPath));
	}

	class DeleteImageListener implements View.OnClickListener{
		private int position;
		
		public DeleteImageListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// Removes the image by index and redraws. Deleting index 1 of three images leaves two
			// images, re-indexed as 0 and 1 by the rebuild.
			articleImages.remove(position);
			refreshImages();
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.right_one_text:
			// Hides the emoji panel first, then posts only when validation reports nothing wrong.
			moreLayout.setVisibility(View.GONE);
			if(!hasInvalidInput()){
				submit();
			}
			break;
		case R.id.submit_article_title:
			moreLayout.setVisibility(View.GONE);
			break;
		case R.id.submit_article_content:
			moreLayout.setVisibility(View.GONE);
			break;
		case R.id.sub_article_emu:
			// The emoji button toggles the panel; every other control here closes it.
			moreLayout.setVisibility(moreLayout.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
			break;
		case R.id.sub_article_take_photo:
			moreLayout.setVisibility(View.GONE);
			// The file name comes from the current time in milliseconds, so each capture gets a
			// new file in the image directory.
			File camera=new File(FileUtils.getImageDir(),System.currentTimeMillis()+".jpg");
			imagePath=camera.getAbsolutePath();
			ImagePicker.takePhoto(this, REQUEST_TAKE_PHOTO, camera);
			break;
		case R.id.sub_article_alumb:
			moreLayout.setVisibility(View.GONE);
			File file=new File(FileUtils.getImageDir(),System.currentTimeMillis()+".jpg");
			imagePath=file.getAbsolutePath();
			ImagePicker.pickAlbum(this, REQUEST_PICK_IMAGE, file);
			break;
		default:break;
		}
	}
	
	/**
	 * With no images it posts at once. Otherwise it issues one upload per image (three images give
	 * three uploads), and each upload reports to its own UploadCallback.
	 */
	final void submit(){
		if (articleImages!=null&&articleImages.isEmpty()) {
			postArticle();
		}else {
			int size=articleImages.size();
			for (int i = 0; i < size; i++) {
				uploadImage(articleImages.get(i).url);
			}
		}
	}
	
	final void postArticle(){	
		String uid = UserSession.getInstance().getUid();
		submitRequest=ForumApi.getInstance().submitArticle(fid, uid, title, content, typeId);
		utils.request(context, getPageDelegate(), submitRequest.url, submitRequest.params, "加载中",new SubmitCallback(this));
	}
	
	/**
	 * Builds a one-button alert with the given message and wires its confirm action to
	 * DialogCallback.
	 */
	void showDialog(CharSequence message){
		alertDialog = new AlertDialog(context,message, "确定");
		alertDialog.setOnConfirmListener(new DialogCallback(this));
	}
	
	/**
	 * Returns true when the post must not be submitted. It trims both fields into title and
	 * content, and shows a toast for an empty field.
	 */
	private boolean hasInvalidInput(){
		title = titleEdit.getText().toString().trim();
		content = contentEdit.getText().toString().trim();
		if(TextUtils.isEmpty(title)){
			ToastUtils.show(context, "主题不能为空");
			return true;
		}
		if(TextUtils.isEmpty(content)){
			ToastUtils.show(context, "内容不能为空");
			return true;
		}
		// Short text opens the confirm dialog instead of a toast. For example, a 5-character title
		// fails here, and so does an 11-character title paired with 9 characters of content.
		boolean b=title.length() < 6 || content.length() < 10;
		if(b){
			tipsDialog.showDialog();
		}
		return b;
	}
	
}
