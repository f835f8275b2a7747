/*
 * Binds the personal-center header of the current user: coin balance, display name, avatar, level,
 * member id and a phone-binding prompt, plus shortcuts that each open another screen. Every row is
 * filled from the single Member given to the constructor, not from the list item at its position,
 * so each row it produces shows the same data. Level and member id come from GlobalData rather
 * than from the Member. Click listeners are set again on every bind, and each one starts its
 * target Activity.
 */
package com.miverix.lulu.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.base.BaseListAdapter;
import com.miverix.lulu.entities.Member;
import com.miverix.lulu.entities.adapter.My;
import com.miverix.lulu.ui.gift.GiftPackHallActivity;
import com.miverix.lulu.ui.guild.MemberPostsActivity;
import com.miverix.lulu.ui.my.DownloadManageActivity;
import com.miverix.lulu.ui.my.PersonalInfoActivity;
import com.miverix.lulu.ui.my.PersonalSettingActivity;
import com.miverix.lulu.ui.mygame.MyGameMainActivity;
import com.miverix.lulu.ui.register.RegisterPhoneActivity;
import com.miverix.lulu.ui.aty.my.seting.AboutActivity;
import com.miverix.lulu.util.Constants;
import com.miverix.lulu.util.GlobalData;

import java.util.List;

public class MyAdapter extends BaseListAdapter<My>
{
	private Context context;
	/**
	 * The user shown in the header. It is read on every bind and must be non-null.
	 */
	private Member member;

	public MyAdapter(Context context, List<My> list, Member member)
	{
		super(context, list);
		this.context = context;
		this.member = member;
	}

	@SuppressLint("InflateParams")
	@Override
	public View bindView(final int position, View convertView,
			ViewGroup parent)
	{
		if (convertView == null)
		{
			// The layout is inflated only when there is no view to reuse. Views are then found
			// with findViewById on each bind rather than through ViewHolder.
			convertView = mInflater.inflate(
					R.layout.my_personal_center_info_header, parent, false);
		}

		TextView tv_member_dragoncoin = (TextView) convertView
				.findViewById(R.id.tv_member_dragoncoin);

		// A null coin value is shown as 0 after the coin label.
		tv_member_dragoncoin.setText("龙币: "
				+ (member.getMember_coin() == null ? "0" : member
						.getMember_coin()));

		TextView tv_signature = (TextView) convertView
				.findViewById(R.id.tv_signature);

		String member_name = member.getMember_nick_name();

		// A null or "0" nickname is normalized to "0" so the next step can fall back to the real
		// name. For example, a nickname of "0" makes the row show the member's real name instead.
		if (member.getMember_nick_name() == null
				|| member.getMember_nick_name().equals("0"))
		{
			member_name = "0";
		}

		tv_signature
				.setText(member_name.equals("0") ? member.getMember_real_name()
						: member.getMember_nick_name());

		ImageView imageAware = (ImageView) convertView
				.findViewById(R.id.iv_my_logo);

		String my_logo_path = member.getMember_photo();

		// The avatar is loaded only for a non-empty path; with an empty path no image call is
		// made.
		if (!TextUtils.isEmpty(my_logo_path))
		{
			ImageLoader.getInstance().displayImage(
					my_logo_path,
					imageAware,
					LuluApplication
							.getImgDisplay());
		}

		// 礼包
		TextView tv_gift_pack = (TextView) convertView
				.findViewById(R.id.tv_gift_pack);
		tv_gift_pack.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(context,
						GiftPackHallActivity.class);
				context.startActivity(intent);
			}
		});
		// 关注
		TextView tv_followed_games = (TextView) convertView
				.findViewById(R.id.tv_followed_games);
		tv_followed_games.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(context,
						MemberPostsActivity.class);
				context.startActivity(intent);
			}
		});
		// 我的游戏
		TextView tv_my_games = (TextView) convertView
				.findViewById(R.id.tv_my_games);
		tv_my_games.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(context,
						MyGameMainActivity.class);
				context.startActivity(intent);
			}
		});
		// 个人信息
		RelativeLayout layout_personal_info = (RelativeLayout) convertView
				.findViewById(R.id.layout_personal_info);

		// The Member travels to the info screen as a Serializable extra under key "m", so the
		// receiving screen must read that key.
		layout_personal_info.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Intent i = new Intent(context,
						PersonalInfoActivity.class);

				Bundle b = new Bundle();
				b.putSerializable("m", member);

				i.putExtras(b);
				context.startActivity(i);
			}
		});

		// 等级
		TextView tvRank = (TextView) convertView.findViewById(R.id.tv_rank);
		// The level text is built from the value GlobalData holds under Constants.RANK, not from
		// the Member.
		tvRank.setText("LV: " + GlobalData.getInstance().GetUserData(Constants.RANK));

		TextView tv_setting_pack = (TextView) convertView
				.findViewById(R.id.tv_setting_pack);
		tv_setting_pack.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(context,
						PersonalSettingActivity.class);
				context.startActivity(intent);
			}
		});
		
		// This button is forced VISIBLE on each bind and opens the about screen. It starts the
		// Activity through the base class's mContext rather than the local context field.
		Button btnContact = (Button) convertView.findViewById(R.id.btn_contant);
		btnContact.setVisibility(View.VISIBLE);
		btnContact.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,
						AboutActivity.class);
				mContext.startActivity(intent);
			}
		});
		
		TextView tvName = (TextView) convertView.findViewById(R.id.tv_member_id);
		tvName.setText("ID:" + GlobalData.getInstance().getMemberId());
		
		TextView tvBindPhone = (TextView) convertView.findViewById(R.id.tv_bind_phone);
		// The bind-phone prompt shows only when the member has no mobile, meaning null or "0". It
		// is GONE otherwise, which also resets a reused view.
		if(member.getMember_mobile() == null || member.getMember_mobile().equals("0"))
		{
			tvBindPhone.setVisibility(View.VISIBLE);
		}else
		{
			tvBindPhone.setVisibility(View.GONE);
		}
		tvBindPhone.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,RegisterPhoneActivity.class);
				Bundle bundle = new Bundle();
				// The int extra "type" is passed to the phone registration screen with the value
				// 257, for that screen to read.
				bundle.putInt("type", 257);
				intent.putExtras(bundle);
				context.startActivity(intent);
			}
		});
		
		TextView btn_download = (TextView) convertView.findViewById(R.id.btn_download);
		btn_download.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// An empty Bundle is attached, so the download manager opens with no extras.
				Intent intent = new Intent(context,DownloadManageActivity.class);
					Bundle bundle = new Bundle();
					intent.putExtras(bundle);
					context.startActivity(intent);
			}
		});

		return convertView;
	}

}
