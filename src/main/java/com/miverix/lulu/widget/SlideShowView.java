/*
 * Shows a paged image carousel with a row of indicator dots and an optional caption, and advances
 * it automatically. Callers fill it through setImageResIds or setImageUrlList. These rebuild
 * imageViewsList and the dots through generationData, then refresh MyPagerAdapter, whose pages are
 * those same ImageViews. A single-thread scheduler advances currentItem off the UI thread and
 * posts to handler, which moves viewPager on the thread that built the view; MyPageChangeListener
 * writes currentItem back when the user swipes, so both paths share that index. Play starts in the
 * constructor, stops on detach and restarts on reattach.
 */
package com.miverix.lulu.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.miverix.lulu.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * description：图片轮播view
 * <p>
 * 若要使onPagerItemClickListener拿到跳转地址，则需要传入详细页地址列表detailList
 * </p>
 * 
 */
public class SlideShowView extends FrameLayout {

	/**
	 * 自动轮播启用开关
	 */
	private static final boolean isAutoPlay = true;

	private static final int TIME_INTERVAL = 5;// 间隔时间

	private static final int IMAGE_COUNT = 5;

	private ViewPager viewPager;

	/**
	 * Backing list for MyPagerAdapter; getCount, instantiateItem and getItemPosition read it
	 * directly, which is why each setter clears and refills it before calling
	 * adapter.notifyDataSetChanged.
	 */
	private List<ImageView> imageViewsList;// 滑动的图片集合
	private List<Integer> imagesResIds;// 图片资源ID
	private List<String> imageUrlList, imageDetailList, titleList;// 图片URL集合，详细页，标题

	private IOnPagerItemClickListener onPagerItemClickListener;

	private LinearLayout dotlayout;// 圆点控件
	private TextView dottext;// 文本

	private ScheduledExecutorService scheduledExecutorService;

	private Context context;
	private BitmapUtils bitmapUtils;

	private MyPagerAdapter adapter;

	/**
	 * Shared between the scheduler thread, which increments it, and the UI thread, where
	 * onPageSelected overwrites it with the page the user reached.
	 */
	private int currentItem = 0; // 当前图片的索引号

	// handler
	private Handler handler = new Handler() {
		// Runs on the looper of the thread that created the view; the message carries no data, and
		// the target page is read from currentItem when the message is handled.
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			viewPager.setCurrentItem(currentItem);
		}
	};

	public SlideShowView(Context context) {
		this(context, null);
	}

	public SlideShowView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * initData must run before initUI because setAdapter hands over MyPagerAdapter, whose getCount
	 * reads imageViewsList; startPlay comes last since its task locks on viewPager and its handler
	 * moves it.
	 */
	public SlideShowView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// 初始化数据
		initData(context);
		// 初始化Views
		initUI(context);
		// 开始轮播效果
		startPlay();
	}

	/**
	 * 开始轮播
	 * 
	 */
	private void startPlay() {
		// A fresh executor is built each time because stopPlay shuts the old one down, and a
		// shut-down executor cannot take new tasks.
		scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
		// 1秒后开始，每隔4秒切换一次图片显示
		scheduledExecutorService.scheduleAtFixedRate(new SlideShowTask(), 1, 4, TimeUnit.SECONDS);
	}

	/**
	 * 停止轮播
	 */
	private void stopPlay() {
		// shutdown stops further runs of the fixed-rate task, and isShutdown then reports true,
		// which onAttachedToWindow checks before restarting.
		scheduledExecutorService.shutdown();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The constructor already started play, so on the first attach the executor is still live
		// and nothing happens; a new one starts only after a detach has shut the old one down.
		if (scheduledExecutorService.isShutdown()) {
			startPlay();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		stopPlay();
		super.onDetachedFromWindow();
	}

	private class SlideShowTask implements Runnable {

		@Override
		public void run() {
			// Holds the viewPager monitor while reading the list size and bumping currentItem; the
			// page itself is changed later in handleMessage.
			synchronized (viewPager) {
				// 还没有图片时跳过，避免除以0导致定时任务终止
				if (imageViewsList.size() == 0) {
					return;
				}
				// Wraps past the last page, e.g. with 3 images currentItem 2 becomes (2+1)%3 = 0.
				currentItem = (currentItem + 1) % imageViewsList.size();
				handler.obtainMessage().sendToTarget(); // 通过Handler切换图片
			}
		}
	}

	/**
	 * description：初始化数据
	 */
	private void initData(Context context) {

		this.context = context;

		bitmapUtils = new BitmapUtils(context);

		imageViewsList = new ArrayList<ImageView>();
		imagesResIds = new ArrayList<Integer>();
		imageUrlList = new ArrayList<String>();
		imageDetailList = new ArrayList<String>();
		titleList = new ArrayList<String>();

	}

	/**
	 * 设置Item点击监听
	 */
	public void setOnPagerItemClickListener(IOnPagerItemClickListener onPagerItemClickListener) {
		this.onPagerItemClickListener = onPagerItemClickListener;
	}

	/**
	 * Replaces the pages with drawable resources; null or empty resIds returns and keeps the
	 * current pages. The optional trailing flag makes dots clickable; when it is omitted the
	 * varargs array is empty, reading index 0 throws and the catch leaves the flag false.
	 */
	public void setImageResIds(List<Integer> resIds, List<String> detailList, List<String> titleList,
			boolean... dotClickEnable) {
		if (resIds == null || resIds.size() == 0) {
			return;
		}
		// Old views are removed first so the loop below rebuilds imageViewsList and the dots in
		// matching order, one dot per page.
		imageViewsList.clear();
		// The caller's lists are copied, never kept or cleared.
		this.imagesResIds = new ArrayList<Integer>(resIds);
		this.imageDetailList = detailList == null ? new ArrayList<String>() : new ArrayList<String>(detailList);

		dotlayout.removeAllViews();

		boolean isDotClickEnable = false;

		try {
			isDotClickEnable = dotClickEnable[0];
		} catch (ArrayIndexOutOfBoundsException aios) {
		}

		// The loop index is passed as id so each dot's click handler knows its page.
		for (int id = 0; id < imagesResIds.size(); id++) {
			generationData(titleList, imagesResIds.get(id), isDotClickEnable, id);
		}
		// The old ImageViews are no longer in imageViewsList, so getItemPosition answers
		// POSITION_NONE for them and the ViewPager drops and re-creates its pages.
		adapter.notifyDataSetChanged();
	}

	/**
	 * Same flow as setImageResIds, but with image URLs that are each loaded through bitmapUtils.
	 */
	public void setImageUrlList(List<String> urlList, List<String> detailList, List<String> titleList,
			boolean... dotClickEnable) {
		if (urlList == null || urlList.size() == 0) {
			return;
		}
		imageViewsList.clear();
		this.imageUrlList = new ArrayList<String>(urlList);
		this.imageDetailList = detailList == null ? new ArrayList<String>() : new ArrayList<String>(detailList);

		dotlayout.removeAllViews();

		boolean isDotClickEnable = false;

		try {
			isDotClickEnable = dotClickEnable[0];
		} catch (ArrayIndexOutOfBoundsException aios) {
		}

		for (int id = 0; id < imageUrlList.size(); id++) {
			generationData(titleList, imageUrlList.get(id), isDotClickEnable, id);
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * 数据生成
	 * 
	 * @param titleList
	 * @param url
	 *            图片URL或图片资源ID
	 * @param dotClickEnable
	 * @param id
	 */
	private <T> void generationData(List<String> titleList, T url, boolean dotClickEnable, final int... id) {
		// Builds one page and its dot. The branch depends on the runtime class of url: a String is
		// loaded through bitmapUtils, an Integer is set as a background resource, and any other
		// type yields an empty ImageView.
		ImageView iv = new ImageView(context);
		iv.setScaleType(ImageView.ScaleType.FIT_XY);
		if (url.getClass() == String.class) {
			bitmapUtils.display(iv, (String) url);
		}
		if (url.getClass() == Integer.class) {
			iv.setBackgroundResource((Integer) url);
		}

		imageViewsList.add(iv);

		View dotView = new View(context);
		// A 10dp dot with 4dp side margins, converted to pixels and truncated; at density 2.0 this
		// gives 20px dots with 8px on each side.
		int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
				context.getResources().getDisplayMetrics());
		int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
				context.getResources().getDisplayMetrics());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
		params.setMargins(margin, 0, margin, 0);
		dotView.setLayoutParams(params);
		dotView.setBackgroundResource(R.drawable.dot);

		// id is a final varargs array so the listener can capture it; id[0] is the page index this
		// dot jumps to.
		if (dotClickEnable) {
			dotView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					viewPager.setCurrentItem(id[0]);
				}
			});
		}

		dotlayout.addView(dotView);

		// Stores the caller's titleList reference as is on every call; onPageSelected reads
		// captions from it by page index.
		this.titleList = titleList;
	}

	/**
	 * 描述：初始化UI
	 * 
	 */
	private void initUI(Context context) {

		// attachToRoot is true, so the layout's children are added to this FrameLayout and the
		// returned view is this.
		View view = LayoutInflater.from(context).inflate(R.layout.view_slideshow, this, true);

		dotlayout = (LinearLayout) view.findViewById(R.id.dotlayout);
		dottext = (TextView) view.findViewById(R.id.dottext);

		viewPager = (ViewPager) findViewById(R.id.viewPager);

		viewPager.setFocusable(true);

		adapter = new MyPagerAdapter();

		viewPager.setAdapter(adapter);

		viewPager.setOnPageChangeListener(new MyPageChangeListener());

	}

	public interface IOnPagerItemClickListener {

		/**
		 * 条目点击事件
		 * 
		 * @param imageDetailToUrl
		 *            图片跳转地址
		 * @param pagerposition
		 *            当前条目位置
		 */
		public void OnClickListener(String imageDetailToUrl, int pagerposition);
	}

	/**
	 * 
	 * description：定义了一个内部类来实现处理页面切换事件的功能
	 * 
	 */
	private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

		/**
		 * Shadows the outer isAutoPlay constant; here it records whether a settle phase followed
		 * the latest drag.
		 */
		boolean isAutoPlay = false;

		@Override
		public void onPageSelected(final int position) {
			// Writing the index back makes the next automatic step continue from the page the user
			// swiped to.
			currentItem = position;

			// Only the dot at position ends up selected; the caption is set in the same loop and
			// falls back to an empty string when titleList has no entry for that page.
			for (int i = 0; i < dotlayout.getChildCount(); i++) {
				dotlayout.getChildAt(i).setSelected(i == position);
				if (titleList != null && titleList.size() > 0) {
					try {
						dottext.setText(titleList.get(position));
					} catch (IndexOutOfBoundsException aioobe) {
						dottext.setText("");
					} catch (NullPointerException npe) {
						dottext.setText("");
					}
				}
			}
		}

		/**
		 * 此方法是在状态改变的时候调用，其中state这个参数有三种状态（0，1，2）。 state==1表示正在拖动，
		 * state==2表示正在滑向目标页， state==0表示静止
		 */
		@Override
		public void onPageScrollStateChanged(int state) {
			// On idle with no settle after a drag, that is a drag at an edge that moved no page,
			// the pager wraps around. With 3 pages, a drag on index 2 jumps to 0 and a drag on
			// index 0 jumps to 2. Automatic steps and completed swipes pass through state 2 first,
			// so they do not wrap here.
			switch (state) {
			case 1:// 手势拖动中
				isAutoPlay = false;
				break;
			case 2:// 界面切换中
				isAutoPlay = true;
				break;
			case 0:// 滑动结束，即切换完毕或者加载完毕
				// 当前为最后一张，此时从右向左滑，则切换到第一张
				if (viewPager.getCurrentItem() == viewPager.getAdapter().getCount() - 1 && !isAutoPlay) {
					viewPager.setCurrentItem(0);
				}
				// 当前为第一张，此时从左向右滑，则切换到最后一张
				else if (viewPager.getCurrentItem() == 0 && !isAutoPlay) {
					viewPager.setCurrentItem(viewPager.getAdapter().getCount() - 1);
				}
				break;
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

	}

	/**
	 * description：适配器
	 */
	private class MyPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return imageViewsList.size();
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public int getItemPosition(Object object) {
			// Views still in imageViewsList keep their index; anything else gets POSITION_NONE, so
			// notifyDataSetChanged removes stale pages.
			int index = imageViewsList.indexOf(object);
			return index >= 0 ? index : POSITION_NONE;
		}

		@Override
		public Object instantiateItem(View container, final int position) {
			// Pages are the stored ImageViews themselves, so the view is returned as its own key
			// and isViewFromObject compares by identity.
			ImageView v = imageViewsList.get(position);
			v.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onPagerItemClickListener != null) {
						String imgUrl = "";
						try {
							// A detail list shorter than the image list yields an empty string
							// instead of failing.
							imgUrl = imageDetailList.get(position);
						} catch (IndexOutOfBoundsException aioobe) {
						} catch (NullPointerException npe) {
						}
						onPagerItemClickListener.OnClickListener(imgUrl, position);
					}
				}
			});
			((ViewPager) container).addView(v);
			return v;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}

	/**
	 * Clears the callback of each foreground drawable among the first IMAGE_COUNT images;
	 * backgrounds set from resource ids are left untouched.
	 */
	private void destoryBitmaps() {

		for (int i = 0; i < IMAGE_COUNT; i++) {
			ImageView imageView = imageViewsList.get(i);
			Drawable drawable = imageView.getDrawable();
			if (drawable != null) {
				// 解除drawable对view的引用
				drawable.setCallback(null);
			}
		}
	}

}
