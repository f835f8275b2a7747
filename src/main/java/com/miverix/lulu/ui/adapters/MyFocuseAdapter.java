/*
 * Shows a list of followed games in a RecyclerView. The games list is the instance handed to the
 * constructor. setGames, clearGames and appendGames change it in place and notify the view, and
 * getGames returns that same list. onBindViewHolder fills each row and shows the follow-setting
 * button only for visible games. Click and long-click listeners are copied into each holder when
 * it is created.
 */
package com.miverix.lulu.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.miverix.lulu.R;
import com.miverix.lulu.bean.Game;
import com.miverix.lulu.ui.adapters.ItemClickPackage.ItemClickListener;
import com.miverix.lulu.ui.adapters.ItemClickPackage.ItemLongClickListener;
import com.miverix.lulu.ui.utils.ImageLoader;

import java.util.List;

public class MyFocuseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{	

	Context context;
	List<Game> games;
	/**
	 * Indexed directly by the game's type number, so valid types are 0 to 8, and 0 maps to an
	 * empty label.
	 */
	private static String[] typeNames = {"", "角色", "休闲", "竞速", "策略", "音乐", "射击", "模拟", "其它"};

    ItemClickListener clickListener;
    private ItemLongClickListener longClickListener;

	@Override
	public int getItemCount()
	{
		// Counts the shared list directly, so changes made to it through getGames show up here.
		return this.games.size();
	}

	public void setClickListener(ItemClickListener clickListener) {
		this.clickListener = clickListener;
	}
	/**
	 * 构造函数。
	 */
	public MyFocuseAdapter(Context con, List<Game> list) {
		context = con;
		games = list;
	}

	/**
	 * 更新列表数据。
	 */
	public void setGames(List<Game> list) {
		// The caller's list is copied into the existing instance rather than replacing it.
		games.clear();
		games.addAll(list);
		notifyDataSetChanged();
	}

	/**
	 * 清空列表数据。
	 */
	public void clearGames() {
		games.clear();
		notifyDataSetChanged();
	}

	/**
	 * 增加列表数据。
	 */
	public void appendGames(List<Game> list) {
		// The size before adding is where the new range starts. For example, with 10 games,
		// appending 5 notifies an insert at 10 with a count of 5.
		int size = games.size();
		games.addAll(list);
		notifyItemRangeInserted(size,list.size());

	}

	/**
	 * 获取列表数据。
	 */
	public List<Game> getGames() {
		return games;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder ch, int position) {
		Game game = games.get(position);
		MyFocuseHolder holder = (MyFocuseHolder) ch;

		try {
			// A type outside 0 to 8, such as 9 or -1, throws ArrayIndexOutOfBoundsException, which
			// is caught below and leaves the label empty.
			String typeName = typeNames[game.getGame_type()];
			holder.txt_game_type.setText(typeName);
		}catch (Exception ex){
			holder.txt_game_type.setText("");
		}

		holder.txt_game_name.setText(game.getGame_cname());
		holder.txt_gift_num.setText(String.valueOf(game.getGift_num()));
		holder.txt_game_explain.setText(game.getGame_explain());

		if(game.isVisiable()) {
			holder.txt_focuse_set_btn.setVisibility(View.VISIBLE);
			// A new listener is attached on every bind with the position at bind time. Hidden
			// buttons keep whatever listener they had before.
			holder.txt_focuse_set_btn.setOnClickListener(new FocuseSetClickListener(this, position));
		}else {
			holder.txt_focuse_set_btn.setVisibility(View.GONE);
		}

		ImageLoader.display(context, game.getGame_log(), holder.img_log);
		// The bound game is stored as the row view's tag.
		ch.itemView.setTag(game);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = View.inflate(context, R.layout.item_my_focuse, null);
		// The listeners are copied into the holder here, so a listener set later only reaches
		// holders created after that call.
		return new MyFocuseHolder(this, view, clickListener, longClickListener);
	}

	static class MyFocuseHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

	    @InjectView(R.id.txt_game_name)
	    public TextView txt_game_name;
	    @InjectView(R.id.txt_game_type)
	    public TextView txt_game_type;
	    @InjectView(R.id.img_log)
	    public ImageView img_log;
	    @InjectView(R.id.txt_game_explain)
	    public TextView txt_game_explain;
	    @InjectView(R.id.txt_gift_num)
	    public TextView txt_gift_num;
	    @InjectView(R.id.txt_focuse_set_btn)
	    public Button txt_focuse_set_btn;

	    final MyFocuseAdapter adapter;
	    private ItemClickListener clickListener;
	    private ItemLongClickListener longClickListener;

	    public MyFocuseHolder(MyFocuseAdapter adapter, View itemView, ItemClickListener clickListener, ItemLongClickListener longClickListener) {
	        super(itemView);
	        this.adapter = adapter;
	        ButterKnife.inject(this, itemView);

	        itemView.setOnClickListener(this);
	        itemView.setOnLongClickListener(this);
	        this.clickListener = clickListener;
	        this.longClickListener = longClickListener;
	    }

	    @Override
	    public boolean onLongClick(View v) {
	        if (null != longClickListener) {
	            // getPosition is read at click time, so the listener gets the row's current
	            // position.
	            longClickListener.onItemLongClick(v, getPosition());
	        }
	        // The long press is always consumed, even with no listener, so no plain click follows
	        // it.
	        return true;
	    }

	    @Override
	    public void onClick(View v) {
	        if (null != clickListener) {
	            clickListener.onItemClick(v, getPosition());
	        }
	    }
	}
}
