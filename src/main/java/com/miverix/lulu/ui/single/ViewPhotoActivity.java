/*
 * Full-screen, swipeable image viewer. Callers build the launch Intent with getIntent and attach
 * extras from getBundle, which holds a URL array or list and a start index; onCreate reads them
 * back under URL_ARR and POSITION. A HackyViewPager is added to the layout in code, then
 * SamplePagerAdapter creates one zoomable PhotoView per URL on demand and loads it through the
 * shared ImageLoader with the options built in initImageOptions.
 */
package com.miverix.lulu.ui.single;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.view.widget.HackyViewPager;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class ViewPhotoActivity extends BaseActivity {

	private ViewPager mViewPager = null;
	public static final String URL_ARR = "url_array";
	public static final String POSITION = "position";
	private String imageUrls[];
	private int position;

	public ViewPhotoActivity() {
		super(R.layout.activity_view_photo);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Order matters: initDisplay creates mViewPager and getIntenExtras fills imageUrls, and
		// both must be done before the adapter is built and set.
		initDisplay();

		initImageOptions();
		getIntenExtras();

		SamplePagerAdapter adapter = new SamplePagerAdapter(imageUrls);
		mViewPager.setAdapter(adapter);
		// ViewPager clamps the index to the page range, so a POSITION past the end shows the last
		// image.
		mViewPager.setCurrentItem(position);

	}

	/**
	 * 初始化布局
	 */
	private void initDisplay()

	{
		LinearLayout view = (LinearLayout) findViewById(R.id.activity_view);
		mViewPager = new HackyViewPager(this);
		view.addView(mViewPager);
		setTitle("图片预览");

	}

	private void getIntenExtras() {
		ImageView imageView = (ImageView) findViewById(R.id.iv_photo);
		Intent intent = getIntent();
		// The Intent must carry a bundle such as the one from getBundle; with no extras, getExtras
		// returns null. A missing POSITION defaults to the first image.
		Bundle bundle = intent.getExtras();
		imageUrls = bundle.getStringArray(URL_ARR);
		position = bundle.getInt(POSITION, 0);

	}

	protected ImageLoader imageLoader = ImageLoader.getInstance();

	private DisplayImageOptions options;

	private void initImageOptions() {

		// A failed load shows the error drawable. RGB_565 stores two bytes per pixel instead of
		// four, so a 1000 by 1000 image takes about 2 MB rather than 4 MB. Downloads are cached on
		// disc, and EXIF orientation is applied.
		options = new DisplayImageOptions.Builder()
				.showImageOnFail(R.drawable.ic_error).resetViewBeforeLoading(true)
				.cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565)
				.considerExifParams(true).build();

	}

	/**
	 * The page count is the length of the URL array given at construction.
	 */
	class SamplePagerAdapter extends PagerAdapter {

		private String[] imageUrls;

		public SamplePagerAdapter(String[] imageUrls) {
			this.imageUrls = imageUrls;
		}

		@Override
		public int getCount() {
			return imageUrls.length;
		}

		@Override
		public View instantiateItem(ViewGroup container, int position) {
			// Each page gets a new PhotoView that is added to the container at full size and
			// returned as the page key; isViewFromObject matches pages by identity.
			PhotoView photoView = new PhotoView(container.getContext());
			imageLoader.displayImage(imageUrls[position], photoView, options,
					new SimpleImageLoadingListener() {
						@Override
						public void onLoadingStarted(String imageUri, View view) {

						}

						@Override
						public void onLoadingFailed(String imageUri, View view,
								FailReason failReason) {
							switch (failReason.getType()) {
							default:
								break;
							}
						}

						@Override
						public void onLoadingComplete(String imageUri,
								View view, Bitmap loadedImage) {
						}
					});

			// Now just add PhotoView to ViewPager and return it
			container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			return photoView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removing the view that instantiateItem returned keeps the pager from holding pages
			// it has dropped.
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

	}

	public static Intent getIntent(Context mContext) {
		return new Intent(mContext, ViewPhotoActivity.class);
	}

	public static Bundle getBundle(String urlArray[], int position) {
		Bundle b = new Bundle();
		b.putStringArray(ViewPhotoActivity.URL_ARR, urlArray);
		b.putInt(POSITION, position);
		return b;
	}

	public static Bundle getBundle(List<String> urlList, int position) {
		// The list is copied into an array of exactly its size before the array overload builds
		// the bundle.
		String[] str = new String[urlList.size()];
		return getBundle(urlList.toArray(str), position);
	}

}
