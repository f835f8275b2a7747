/*
 * Combines three sections in one list: guild rows first, then a single row holding a horizontal
 * game list, then post rows. getItemViewType maps a position to its section by comparing it with
 * guildList.size(). getItem and getItemId shift post positions past the guilds and the game row.
 * The game row hosts one GameMemberGameAdapter created in the constructor and reused on every
 * bind.
 */
package com.miverix.lulu.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.R;
import com.miverix.lulu.entities.Game;
import com.miverix.lulu.entities.Guild;
import com.miverix.lulu.entities.Post;
import com.miverix.lulu.ui.hall.GameBarDetailsActivity;
import com.miverix.lulu.util.DateUtils;
import com.miverix.lulu.view.widget.HorizontalListView;
import com.belvaro.lulu.widget.RoundImageView;

import java.util.List;

public class GuildMemberInfoAdapter extends BaseAdapter {

	public static final int TYPE_GUILD = 0;

	public static final int TYPE_GAME = 1;

	public static final int TYPE_POST = 2;

	/**
	 * Must equal the number of TYPE_ constants, whose values 0..2 are the view types the list may
	 * receive.
	 */
	private final int VIEW_TYPE_COUNT = 3;

	List<Post> postList;
	List<Guild> guildList;
	/**
	 * Created once and reattached each time the game row binds, so the game list keeps the same
	 * adapter instance.
	 */
	GameMemberGameAdapter gameAdapter;

	Context context;

	public GuildMemberInfoAdapter(Context context, List<Post> postList,
			List<Guild> guildList, List<Game> gameList) {
		super();
		this.context = context;
		this.postList = postList;
		this.guildList = guildList;
		this.gameAdapter = new GameMemberGameAdapter(context, gameList, false);
	}
	
	@Override
	public int getItemViewType(int position) {
		// With 2 guilds, positions 0 and 1 are guilds, 2 is the game row, and 3 onward are posts.
		return position < guildList.size() ? TYPE_GUILD
				: (position == guildList.size() ? TYPE_GAME : TYPE_POST);
	}

	@Override
	public int getViewTypeCount() {
		return VIEW_TYPE_COUNT;
	}

	@Override
	public int getCount() {
		// The +1 is the game row, so the count is 1 even when both lists are empty.
		return guildList.size() + postList.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		Object o = null;
		switch (getItemViewType(position)) {
		case TYPE_GUILD:
			if(guildList.size()>0){
				o = guildList.get(position);
			}
			break;
		case TYPE_GAME:
			break;
		case TYPE_POST:
			if(postList.size()>0){
				// Skips the guilds and the game row: with 2 guilds, position 3 maps to post 0.
				o = postList.get(position - guildList.size() - 1);
			}
			break;
		}
		return o;
	}

	@Override
	public long getItemId(int position) {
		String result;
		switch (getItemViewType(position)) {
		case TYPE_GUILD:
			result = ((Guild) getItem(position)).getSociaty_id();
			break;
		case TYPE_GAME:
			// The game row has no entity of its own, so it reports -1 as its id.
			result = "-1";
			break;
		default:
			result = ((Post) getItem(position)).getPost_id();
			break;
		}
		// Ids are parsed as decimal; a non-numeric id throws NumberFormatException.
		return Long.valueOf(result);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Object o = getItem(position);
		switch (getItemViewType(position)) {
		case TYPE_GUILD:
			if (convertView == null) {
				// Inflated with a null parent, so layout parameters declared on the layout's root
				// are not applied.
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_guild_member_guild, null);
			}
			RoundImageView iv = (RoundImageView) convertView
					.findViewById(R.id.guild_list_guild_avatar);
			TextView tv = (TextView) convertView
					.findViewById(R.id.tv_guild_name);
			TextView level = (TextView) convertView
					.findViewById(R.id.member_level);
			
			Guild g = (Guild) o;
			if(g!=null){
				if (!TextUtils.isEmpty(g.getSociaty_image())) {
					ImageLoader.getInstance().displayImage(g.getSociaty_image(), iv);
				} else {
					iv.setImageResource(R.drawable.guild_default_avatar);
				}
				
				tv.setText(g.getSociaty_name());
				// A member level of "-1" is labelled "会长" and any other value "成员". A null level
				// throws here.
				if(g.getMember_level().equals("-1")){
					level.setText("会长");
				}else {
					level.setText("成员");
				}
			}
			
			break;
		case TYPE_GAME:
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.guild_member_game, null);
			}

			HorizontalListView hlv = (HorizontalListView) convertView
					.findViewById(R.id.game_list);
			// The position passed to the click listener indexes gameAdapter's list, and that
			// game's name, logo, id and download URL are passed to GameBarDetailsActivity.
			hlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					Game model = gameAdapter.getList().get(position);

					Intent intent = new Intent(context,
							GameBarDetailsActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("game_cname", model.getGame_cname());
					bundle.putString("game_logo", model.getGame_log());
					bundle.putString("game_id", model.getGame_id());
					bundle.putString("game_url", model.getGame_adown());
					intent.putExtras(bundle);
					context.startActivity(intent);
				}
			});
			hlv.setAdapter(gameAdapter);
			// Refreshes the horizontal list on every bind so it reflects the current contents of
			// the shared game list.
			gameAdapter.notifyDataSetChanged();

			break;
		case TYPE_POST:
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_post, null);
			}

			Post p = (Post) o;
			if(p!=null){
				TextView tv_from = (TextView) convertView
						.findViewById(R.id.tv_from);
				TextView tv_date = (TextView) convertView
						.findViewById(R.id.tv_date);
				TextView tv_title = (TextView) convertView
						.findViewById(R.id.tv_title);
				final TextView view = (TextView) convertView
						.findViewById(R.id.tv_username);
	
				// Shows the guild name when present, and otherwise the game name.
				tv_from.setText("来自:"
						+ (p.getSociaty_name() == null ? p
								.getGame_name() : p.getSociaty_name())
						+ ">>");
	
				// post_time is in seconds and is multiplied by 1000 for milliseconds, so "60"
				// becomes 60000.
				tv_date.setText(DateUtils.PostDate(
						Long.valueOf(p.getPost_time()) * 1000, 1));
	
				tv_title.setText(p.getPost_title());
			}

			break;
		}
		return convertView;
	}

}
