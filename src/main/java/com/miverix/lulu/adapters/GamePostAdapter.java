/*
 * Shows a game page. Position 0 is a header with the game name, follower count, logo and a follow
 * toggle, and every later position is a post row. Both kinds read from the same Post list, so the
 * header takes its follow count, follow state and game id from the first Post. Tapping the toggle
 * flips its label at once and runs ActionTask: doInBackground sends the follow or unfollow
 * request, and onPostExecute restarts the main screen on success or shows the error message.
 */
package com.miverix.lulu.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.base.BaseListAdapter;
import com.miverix.lulu.adapters.base.ViewHolder;
import com.miverix.lulu.entities.Post;
import com.miverix.lulu.entities.httpresult.ResponseBase;
import com.miverix.lulu.net.HallHttpClient;
import com.miverix.lulu.net.MainHttpClient;
import com.miverix.lulu.tasks.ProgressTask;
import com.miverix.lulu.ui.MainNewActivity;
import com.miverix.lulu.util.DateUtils;
import com.miverix.lulu.util.GlobalData;
import com.miverix.lulu.util.StringUtils;
import com.miverix.lulu.util.Util;
import com.belvaro.lulu.widget.CircularImageView;
import com.belvaro.lulu.widget.RoundImageView;

import java.util.List;

public class GamePostAdapter extends BaseListAdapter<Post> {

	/**
	 * Supplied by the caller rather than taken from the Post list, and used only by the header.
	 */
	private String gameName, image;
	private HallHttpClient hallHttp = new HallHttpClient();
	/**
	 * Written by doInBackground and read by onPostExecute to decide what happens next.
	 */
	private ResponseBase responseBase;

	public GamePostAdapter(Context context, List<Post> list, String gameName,
			String image) {
		super(context, list);
		this.gameName = gameName;
		this.image = image;
	}

	private int VIEW_TYPE = 2;
	private int VIEW_HEADER = 0, VIEW_POST = 1;

	@Override
	public int getItemViewType(int position) {

		// Position 0 is always the header, so the list needs at least one Post to draw it.
		return position == 0 ? VIEW_HEADER : VIEW_POST;

	}

	@Override
	public int getViewTypeCount() {

		return VIEW_TYPE;

	}

	@Override
	public View bindView(int position, View convertView, ViewGroup parent) {

		// For the header, this first Post supplies the attention count, follow state and game id.
		final Post model = getList().get(position);

		int type = getItemViewType(position);

		if (type == VIEW_HEADER) {

			if (convertView == null) {

				convertView = mInflater.inflate(
						R.layout.page_game_detail_header, parent, false);

			}

			TextView tv_bar_owner_label = ViewHolder.get(convertView,
					R.id.tv_bar_owner_label);

			tv_bar_owner_label.setText(gameName);

			TextView tv_bar_follower = ViewHolder.get(convertView,
					R.id.tv_bar_follower);

			tv_bar_follower.setText("关注：" + model.getAttentionNum());

			RoundImageView iv_game_logo = ViewHolder.get(convertView,
					R.id.iv_game_logo);

			if (!TextUtils.isEmpty(image)) {

				ImageLoader.getInstance().displayImage(image, iv_game_logo,LuluApplication.getImgDisplay());

			}

			final TextView iv_follow = ViewHolder.get(convertView,
					R.id.iv_follow);

			// Each bind sets a new listener that replaces the earlier one and captures this row's
			// model and button.
			iv_follow.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// The label text holds the state: "关注" sends a follow request, and any other
					// text sends an unfollow. The label changes before the reply arrives.
					if (iv_follow.getText().toString().equals("关注")) {

						iv_follow.setText("已关注");

						// mContext must be an Activity for this cast, and for the one in
						// onPostExecute.
						new ActionTask((Activity) mContext, "正在提交数据")
								.execute("doMemberConcern", model.getGame_id());

					} else {

						iv_follow.setText("关注");

						new ActionTask((Activity) mContext, "正在提交数据")
								.execute("doCancelMemberConcern", model
										.getGame_id());

					}

				}
			});

			// Any non-empty isAttention value shows the followed label.
			if (TextUtils.isEmpty(model.getIsAttention())) {

				iv_follow.setText("关注");

			} else {

				iv_follow.setText("已关注");

			}

		} else {

			if (convertView == null) {

				convertView = mInflater.inflate(R.layout.guild_post_item,
						parent, false);

			}

			CircularImageView user_photo = ViewHolder.get(convertView,
					R.id.guild_post_info_author_icon);

			TextView tvTitle = ViewHolder.get(convertView,
					R.id.guild_post_tv_title);

			TextView tvDate = ViewHolder.get(convertView,
					R.id.guild_post_tv_date);

			TextView tvContent = ViewHolder.get(convertView,
					R.id.guild_post_tv_desc);

			if (!TextUtils.isEmpty(model.getAuthor_photo())) {

				ImageLoader.getInstance().displayImage(
						model.getAuthor_photo(), user_photo,LuluApplication.getImgDisplay());

			} else {

				user_photo.setImageResource(R.drawable.user_default_avatar);

			}

			if (!TextUtils.isEmpty(model.getPost_time())) {

				tvDate.setText(DateUtils.ConvertDataByTimestamp(model
						.getPost_time()));

			} else {
				tvDate.setText("");
			}

			tvTitle.setText(model.getPost_title());

			tvContent.setText(StringUtils.replaceBlank(model.getPost_content()));

		}

		return convertView;

	}

	public class ActionTask extends ProgressTask {

		public ActionTask(Activity activity, String msg) {

			super(activity, msg);

		}

		@Override
		protected String doInBackground(String... args) {

			// args[0] chooses the call and args[1] is the game id. Any first argument other than
			// "doMemberConcern" sends an unfollow.
			if (args[0].equals("doMemberConcern")) {

				responseBase = hallHttp.doMemberConcern(GlobalData
						.getInstance().getMemberId(), args[1]);

			} else {

				responseBase = hallHttp.doCancelMemberConcern(GlobalData
						.getInstance().getMemberId(), args[1]);

			}

			return args[1];

		}

		@Override
		protected void onPostExecute(String result) {

			super.onPostExecute(result);

			// On success a new MainNewActivity starts and the current activity finishes, so the
			// page is rebuilt instead of the header being updated in place.
			if (responseBase.getErrorCode() == MainHttpClient.LULU_NET_SUCCESS) {

				Intent intent = new Intent(mContext, MainNewActivity.class);

				mContext.startActivity(intent);

				((Activity) mContext).finish();

			} else {

				Util.showToast(responseBase.getErrorMessge());

			}

		}
	}

}
