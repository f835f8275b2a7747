/*
 * Helpers for the game and search screens. They list the user's installed non-system apps
 * (queryAppInfo), and that list feeds the package-name lookup and the JSON game list. They lay out
 * hot-search words as tappable tags in rows, save search history in SharedPreferences, highlight
 * keywords in a TextView, copy text to the clipboard and classify the current network. The
 * constructor stores the context and screen size that the instance methods use, so the context
 * must be an Activity. A static list collects detail-screen activities so that closeNewGameDetail
 * can finish them all at once.
 */
package com.miverix.lulu.tools;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.action.user.OwnGame;
import com.miverix.lulu.data.model.AppInstalledBean;
import com.miverix.lulu.data.model.sociaty.HotWordModel;
import com.miverix.lulu.view.main.sociaty.fragment.SearchSociatyFrg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class GameUtils {

	public static final String ARGS_INTEGER_GAME_ID = "ARGS_INTEGER_GAME_ID";
	public static final String ARGS_INT_ALL_COUNT = "ARGS_INT_ALL_COUNT";
	public static final String ARGS_STRING_LIST = "ARGS_STRING_LIST";
	/**
	 * Used both as the SharedPreferences file name and as the key of the history string inside
	 * that file.
	 */
	public static final String SEARCH_HISTORY = "search_history";

	/**
	 * 新游详情的Activity容器
	 */
	public static List<Activity> mNewList;
	private HotSearchListen hotSearchListen;
	private Display mDisplay;
	/**
	 * Screen size in pixels, read once in the constructor; it is not refreshed after rotation.
	 */
	private int mScreenWidth;
	private int mScreenHeigh;
	
	public static Map<String, String> mGameMap;

	/**
	 * 获取对应游戏名称的包名
	 * 
	 * @param game_cname
	 * @return
	 */
	public String GamePackageName(String game_cname) {

		// Takes the first installed non-system app whose label equals the given name exactly
		// (case-sensitive); returns "" when nothing matches.
		String packagename = "";
		List<AppInstalledBean> list = queryAppInfo(mContext);
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getAppLabel().equals(game_cname)) {
				packagename = list.get(i).getPkgName();
				break;
			}

		}

		return packagename;
	}

	public void setHotSearchListen(HotSearchListen hotSearchListen) {
		this.hotSearchListen = hotSearchListen;
	}

	/**
	 * 当前运营商操作为WIFI
	 */
	public final static int NETTYPE_WIFI = 0x01;
	/**
	 * 当前运营商操作为CMWAP
	 */
	public final static int NETTYPE_CMWAP = 0x02;
	/**
	 * 当前运营商操作为CMNET
	 */
	public final static int NETTYPE_CMNET = 0x03;

	/**
	 * 上下文环境
	 */
	private Context mContext;

	/**
	 * 构造函数
	 * 
	 * @param context
	 */
	public GameUtils(Context context) {
		this.mContext = context;
		DisplayMetrics dm = new DisplayMetrics();
		// Casts the context to Activity to reach the window manager, so any other Context type
		// throws ClassCastException here.
		mDisplay = ((Activity) context).getWindowManager()
				.getDefaultDisplay();
		mDisplay.getMetrics(dm);
		mScreenWidth = dm.widthPixels;
		mScreenHeigh = dm.heightPixels;
	}

	/**
	 * 将其他的activity加入进来
	 * 
	 * @param activity
	 */
	public static void AddNewGameDetail(Activity activity) {
		// The list is created lazily, so it stays null until the first activity is registered.
		if (mNewList == null) {
			mNewList = new ArrayList<Activity>();
		}
		// Duplicates are not checked, and the list keeps each Activity reference until
		// closeNewGameDetail clears it.
		mNewList.add(activity);
	}

	/**
	 * 关闭GameDetail的新游频道
	 */
	public static void closeNewGameDetail() {
		if (mNewList != null && !mNewList.isEmpty()) {
			// Finishes every registered activity, then clears the list so a second call does
			// nothing.
			for (Activity activity : mNewList) {
				activity.finish();
			}
			mNewList.clear();
		}
	}

	private TextView createTextView(final String text) {
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// 2dp margins on every side keep adjacent tags apart inside a row.
		layoutParams.leftMargin = DensityUtils.dip2px(mContext, 2);
		layoutParams.rightMargin = DensityUtils.dip2px(mContext, 2);
		layoutParams.topMargin = DensityUtils.dip2px(mContext, 2);
		layoutParams.bottomMargin = DensityUtils.dip2px(mContext, 2);

		TextView view = new TextView(mContext);
		view.setText(text);
		view.setBackgroundResource(R.drawable.bg_hot_word);
		view.setTextColor(Color.WHITE);
		view.setLayoutParams(layoutParams);

		if (getWordCount(text) > 2) {
			view.setPadding(DensityUtils.dip2px(mContext, 10),
					DensityUtils.dip2px(mContext, 4),
					DensityUtils.dip2px(mContext, 10),
					DensityUtils.dip2px(mContext, 4));
		} else {
			view.setPadding(DensityUtils.dip2px(mContext, 10),
					DensityUtils.dip2px(mContext, 4),
					DensityUtils.dip2px(mContext, 10),
					DensityUtils.dip2px(mContext, 4));
		}
		view.setFocusableInTouchMode(false);
		view.setGravity(Gravity.LEFT);
		// Tapping a tag opens SearchSociatyFrg with the tag's text in the bundle under "HOT_KEY".
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Bundle bundle = new BundleWidth().with("HOT_KEY", text).get();
				JumpToActivity.jumpTo(mContext, SearchSociatyFrg.class, bundle);
			}
		});

		return view;
	}

	public int getWordCount(String s) {
		// Counts characters with code points 0–255 as one unit and all others as two, then halves
		// the total, rounding down; e.g. "abc" gives 3/2 = 1 and a two-character CJK word gives
		// 4/2 = 2.
		int length = 0;
		for (int i = 0; i < s.length(); i++) {
			int ascii = Character.codePointAt(s, i);
			if (ascii >= 0 && ascii <= 255)
				length++;
			else
				length += 2;

		}
		return length / 2;
	}

	public void initSearchKeywordsView(LinearLayout linearLayout,
			List<HotWordModel> keywords) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		int winWidth;
		// Uses the shorter screen side, so the row width is the same in portrait and landscape.
		if (mScreenWidth < mScreenHeigh) {
			winWidth = mScreenWidth;
		} else {
			winWidth = mScreenHeigh;
		}
		int finalWidth;
		// Reserves 40dp of horizontal space on screens up to 480px wide and 55dp on wider ones.
		if (winWidth <= 480) {
			finalWidth = winWidth - DensityUtils.dip2px(mContext, 40);
		} else {
			finalWidth = winWidth - DensityUtils.dip2px(mContext, 55);
		}

		float allTextlength = 0;
		LinearLayout layout = null;

		int size = keywords.size();
		for (int i = 0; i < size; ++i) {
			final String word = keywords.get(i).getName();
			final TextView view = createTextView(word);
			// The text size is set before measuring, so the width estimate below uses the final
			// size.
			if (finalWidth >= 1200) {
				view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
			}
			float textWidth;
			// Estimates a tag's width as the measured text plus 10dp padding per side (15dp for
			// words counting two units or less) and 5dp per side on top.
			if (getWordCount(word) > 2) {
				textWidth = view.getPaint().measureText(word)
						+ DensityUtils.dip2px(mContext, 10) * 2
						+ DensityUtils.dip2px(mContext, 5) * 2;
			} else {
				textWidth = view.getPaint().measureText(word)
						+ DensityUtils.dip2px(mContext, 15) * 2
						+ DensityUtils.dip2px(mContext, 5) * 2;
			}

			allTextlength += textWidth;
			// Starts a new row when there is none yet or when the running width would pass
			// finalWidth; the new row's total restarts at this tag's width. E.g. with finalWidth
			// 600 and tags of 250, 250 and 200, the first two share a row (500) and the third
			// starts another (700 > 600).
			if (layout == null || allTextlength > finalWidth) {
				allTextlength = textWidth;
				layout = getHorizontalLinearLayout(params);
				linearLayout.addView(layout);
			}

			// Tags are placed only while the container holds at most two rows, so words that fall
			// into a third row or later are not shown.
			if (linearLayout.getChildCount() <= 2) {
				layout.addView(view);
			}
		}
	}

	private LinearLayout getHorizontalLinearLayout(
			ViewGroup.LayoutParams params) {
		LinearLayout layout = new LinearLayout(mContext);
		layout.setLayoutParams(params);
		layout.setGravity(Gravity.LEFT);
		return layout;
	}

	public interface HotSearchListen {
		void HotKeyListen(HotWordModel hot);
	}

	/**
	 * 获取用户游戏列表
	 *
	 * @return
	 */
	public static String getOwnGameList(Context mContext) {
		// Builds a JSON array of OwnGame entries, one per installed non-system app, each tagged
		// with the current user id; returns "" if anything throws.
		String json_contents = "";
		try {
			List<OwnGame> ownGameList = new ArrayList<>();
			List<AppInstalledBean> mlistAppInfo = queryAppInfo(mContext);
			for (int i = 0; i < mlistAppInfo.size(); i++) {
				AppInstalledBean installedBean = mlistAppInfo.get(i);
				OwnGame ownGame = new OwnGame();
				ownGame.setMember_id(DragonApp.INSTANCE.getUserId_2());
				ownGame.setApk_name(installedBean.getPkgName());
				ownGame.setGame_name(installedBean.getAppLabel());
				ownGame.setGame_version(installedBean.getVersionCode());
				ownGameList.add(ownGame);
			}

			json_contents = JSON.toJSONString(ownGameList);
		} catch (Exception e) {
			Log.e("getOwnGameList", "获取本地游戏出现问题", e);
		}
		return json_contents;
	}

	/**
	 * 获取本地应用信息
	 */
	public static List<AppInstalledBean> queryAppInfo(Context mContext) {

		// Returns one AppInstalledBean per non-system app with its label, package name, version
		// code as a string, and icon.
		List<AppInstalledBean> mlistAppInfo = new ArrayList<>();
		PackageManager pm = mContext.getPackageManager(); // 获得PackageManager对象  
		// 通过查询，获得所有PackageInfo对象.  
		List<PackageInfo> packages = pm.getInstalledPackages(0);

		for (PackageInfo packageInfo : packages) {
			// 判断系统/非系统应用  
			if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
			} else {
				AppInstalledBean tmpInfo = new AppInstalledBean();
				tmpInfo.setAppLabel(packageInfo.applicationInfo.loadLabel(mContext.getPackageManager()).toString());
				tmpInfo.setPkgName(packageInfo.packageName);
				tmpInfo.setVersionCode(String.valueOf(packageInfo.versionCode));
				// The bean is added only after its icon loads, so an app whose icon throws is left
				// out of the list.
				try {
					Drawable drawable = packageInfo.applicationInfo.loadIcon(mContext.getPackageManager());
					tmpInfo.setAppIcon(drawable);
					mlistAppInfo.add(tmpInfo);
				} catch (Exception e) {
				}
			}
		}

		return mlistAppInfo;
	}

	public void saveSearchHistory(String key) {
		// Keys of length 0 are ignored. The history is stored as one comma-joined string, most
		// recent first.
		if (key.length() >= 1) {
			SharedPreferences sp = mContext.getSharedPreferences(
					SEARCH_HISTORY, Activity.MODE_PRIVATE);
			// Splitting an empty stored value yields a single "" element, which is removed further
			// down.
			String[] HISTORY = sp.getString("search_history", "").split(",");
			ArrayList<String> arrayList = new ArrayList<String>(
					Arrays.asList(HISTORY));
			if (arrayList.size() > 0) {
				for (int i = 0; i < arrayList.size(); i++) {
					if (key.equals(arrayList.get(i))) {
						arrayList.remove(i);
						break;
					}
				}
				// Moves an existing key to the front, or inserts a new one there; e.g. stored
				// "x,y," with key "y" becomes [y, x].
				arrayList.add(0, key);
			}
			// Removes only the first "" entry, the one left over from the empty-history split;
			// e.g. first save of "k" gives [k, ""] → [k].
			arrayList.remove("");

			if (arrayList.size() > 0) {
				StringBuilder stringBuilder = new StringBuilder();
				for (int i = 0; i < arrayList.size(); i++) {
					stringBuilder.append(arrayList.get(i) + ",");
				}
				// Each entry is written with a trailing comma ("y,x,"); String.split drops the
				// trailing empty piece when the value is read back.
				sp.edit().putString(SEARCH_HISTORY, stringBuilder.toString())
						.commit();
			} else {
				sp.edit().putString(SEARCH_HISTORY, key + ",").commit();
			}

		}
	}

	/**
	 * 设置TextView中的key的特殊颜色
	 * 
	 * @param textView
	 * @param keywords
	 */
	public void setTextSpecialColor(TextView textView, String keywords) {
		// Matches case-insensitively and colors only the first occurrence; nothing changes when
		// the keyword is empty or not found.
		String content = textView.getText().toString();
		String contentToLower = content.toLowerCase();
		String keyToLower = keywords.toLowerCase();

		if (!TextUtils.isEmpty(keywords) && contentToLower.contains(keyToLower)) {
			SpannableStringBuilder builder = new SpannableStringBuilder(content);
			// E.g. content "Hello World" with keyword "world" gives start 6 and end 11, so "World"
			// is colored.
			int start = contentToLower.indexOf(keyToLower);
			int end = start + keyToLower.length();

			ForegroundColorSpan mColorSpan = new ForegroundColorSpan(
					Color.rgb(249, 50, 79));
			builder.setSpan(mColorSpan, start, end,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			textView.setText(builder);
		}
	}

	/**
	 * 设置TextView中的key的特殊颜色
	 * 
	 * @param textView
	 */
	public void setTextSpecialColor(TextView textView, int start, int end) {
		// start and end are character indices into the current text and must satisfy 0 ≤ start ≤
		// end ≤ length, otherwise setSpan throws.
		String content = textView.getText().toString();
		SpannableStringBuilder builder = new SpannableStringBuilder(content);
		ForegroundColorSpan mColorSpan = new ForegroundColorSpan(Color.rgb(249,
				50, 79));
		builder.setSpan(mColorSpan, start, end,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.setText(builder);
	}

	/**
	 * 礼包管理模块-复制激活码到粘贴板
	 * 
	 * @param giftKey
	 */
	public static void copyGiftKey(Context context, String giftKey) {
		// On API 14 and up this uses android.content.ClipboardManager; below that it uses the
		// older android.text.ClipboardManager. A toast confirms the copy either way.
		if (Build.VERSION.SDK_INT >= 14) {
			ClipboardManager cmb = (ClipboardManager) context
					.getSystemService(Context.CLIPBOARD_SERVICE);
			cmb.setText(giftKey);
		} else {
			android.text.ClipboardManager oldCmb = (android.text.ClipboardManager) context
					.getSystemService(Context.CLIPBOARD_SERVICE);
			oldCmb.setText(giftKey);
		}
		ToastUtils.show(context, "已复制到粘贴板！");
	}

	/**
	 * 获取当前网络连接类型
	 * 
	 * @return
	 * 
	 * */
	public static String GetNetworkType(Context context) {
		// Stays "" when there is no connected network or when the connection is neither Wi-Fi nor
		// mobile.
		String strNetworkType = "";
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isConnected()) {
			if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				strNetworkType = "WIFI";
			} else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
				String subTypeName = networkInfo.getSubtypeName();

				int networkType = networkInfo.getSubtype();
				// Maps known mobile subtype codes to "2G", "3G" or "4G" (LTE).
				switch (networkType) {
					case TelephonyManager.NETWORK_TYPE_GPRS:
					case TelephonyManager.NETWORK_TYPE_EDGE:
					case TelephonyManager.NETWORK_TYPE_CDMA:
					case TelephonyManager.NETWORK_TYPE_1xRTT:
					case TelephonyManager.NETWORK_TYPE_IDEN:
						strNetworkType = "2G";
						break;
					case TelephonyManager.NETWORK_TYPE_UMTS:
					case TelephonyManager.NETWORK_TYPE_HSDPA:
					case TelephonyManager.NETWORK_TYPE_HSUPA:
					case TelephonyManager.NETWORK_TYPE_HSPA:
					case TelephonyManager.NETWORK_TYPE_EVDO_B:
					case TelephonyManager.NETWORK_TYPE_EHRPD:
					case TelephonyManager.NETWORK_TYPE_HSPAP:
					case TelephonyManager.NETWORK_TYPE_EVDO_0:
					case TelephonyManager.NETWORK_TYPE_EVDO_A:
						// 3G
						strNetworkType = "3G";
						break;
					case TelephonyManager.NETWORK_TYPE_LTE:
						strNetworkType = "4G";
						break;
					// Unknown subtype codes are reported as "3G" when the subtype name is
					// TD-SCDMA, WCDMA or CDMA2000 (case-insensitive), and otherwise as the raw
					// subtype name.
					default:
						// 中国移动 联通 电信 三种3G制式
						if (subTypeName.equalsIgnoreCase("TD-SCDMA")
								|| subTypeName.equalsIgnoreCase("WCDMA")
								|| subTypeName.equalsIgnoreCase("CDMA2000")) {
							strNetworkType = "3G";
						} else {
							strNetworkType = subTypeName;
						}
						break;
				}
			}
		}
		return strNetworkType;
	}

	/**
	 * 获取网络链接类型
	 * 
	 * @param context
	 * @return 1-WIFI 2-CMWAP 3-CMNET
	 */
	public static int getNetworkType(Context context) {
		// Returns 0 when there is no active network, and also for a mobile connection with no
		// extra info or for any type other than mobile or Wi-Fi.
		int netType = 0;
		// Casts the context to Activity, so a non-Activity context throws ClassCastException.
		ConnectivityManager connectivityManager = (ConnectivityManager) ((Activity) context)
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if (networkInfo == null) {
			return netType;
		}
		int nType = networkInfo.getType();
		if (nType == ConnectivityManager.TYPE_MOBILE) {
			String extraInfo = networkInfo.getExtraInfo();
			if (!StringUtils.isEmpty(extraInfo)) {
				// Only an extra info of "cmnet" (any case) yields NETTYPE_CMNET; any other
				// non-empty value yields NETTYPE_CMWAP.
				if (extraInfo.toLowerCase().equals("cmnet")) {
					netType = NETTYPE_CMNET;
				} else {
					netType = NETTYPE_CMWAP;
				}
			}
		} else if (nType == ConnectivityManager.TYPE_WIFI) {
			netType = NETTYPE_WIFI;
		}
		return netType;
	}

}
