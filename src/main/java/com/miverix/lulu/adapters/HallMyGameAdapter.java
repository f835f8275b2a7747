/*
 * Lists games as round logos with a name and a line giving type and size. Each logo carries its
 * Game as a tag and shares one caller-supplied click listener. Type text is found by using the
 * game's numeric type string as an index into GameType. The MYGAME and GAME modes currently
 * inflate the same layout.
 */
package com.miverix.lulu.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.entities.Game;
import com.belvaro.lulu.widget.RoundImageView;

import java.util.List;

public class HallMyGameAdapter extends BaseAdapter {

	public static final int MYGAME = 0;
	public static final int GAME = 1;

	/**
	 * Indexed by the parsed game_type: 0 gives an empty label, 1 to 8 a category, and any other
	 * number throws ArrayIndexOutOfBoundsException.
	 */
	public final static String[] GameType = new String[] { "", "角色", "休闲", "竞速",
			"策略", "音乐", "射击", "模拟", "其它" };

	Context mContext;
	View.OnClickListener mListener;
	List<Game> mList;
	int mType;

	public HallMyGameAdapter(Context mContext, List<Game> mList,
								   View.OnClickListener mListener, int type) {

		this.mList = mList;
		this.mContext = mContext;
		this.mListener = mListener;
		this.mType = type;

	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Long.valueOf throws NumberFormatException if the game id is null or not a decimal
		// number.
		return Long.valueOf(mList.get(position).getGame_id());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Game model = mList.get(position);
		int layoutId = 0;
		if (convertView == null) {

			if(mType == MYGAME){

				layoutId = R.layout.item_roundimage;
			}else if(GAME == mType){
				layoutId = R.layout.item_roundimage;

			}

			convertView = LayoutInflater.from(mContext).inflate(layoutId,
					null);

		}

		TextView tv_name = (TextView) convertView.findViewById(R.id.tv_title);
		TextView tv_type = (TextView) convertView
				.findViewById(R.id.tv_descript);

		Button button = (Button) convertView.findViewById(R.id.btn_ok);
		
		

		
		tv_name.setText(model.getGame_cname() == null ? "数据异常" : model.getGame_cname());
		// For example, game_type "2" and size "15" produce "类型:休闲  大小:15M".
		tv_type.setText("类型:" + getGameType(model) + "  大小:" + model.getGame_size()
				+ "M");
		
		RoundImageView img = (RoundImageView) convertView.findViewById(R.id.iv_logo);
		// The logo is loaded only when an address is present.
		if (model.getGame_log() != null) {
			ImageLoader.getInstance().displayImage(
					model.getGame_log(),
					img,
					LuluApplication.getImgDisplay());
		}
		// The tapped Game is available to mListener through the logo's tag.
		img.setTag(model);
		img.setOnClickListener(mListener);
		
		return convertView;
	}

	private String getGameType(Game game) {
		// A type string that is not a number throws NumberFormatException.
		return GameType[Integer.parseInt(game.getGame_type())];

	}

	private static class ViewHolder {
		TextView tv_name;
		TextView tv_type;
		RoundImageView ri;
	}
}
