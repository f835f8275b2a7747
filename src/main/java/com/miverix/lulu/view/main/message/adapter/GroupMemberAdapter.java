/*
 * Lists society members in this order: the level "-1" member, then other members holding a
 * position badge, then everyone else sorted by pinyin with '#' names last. reset builds that order
 * and the officer count that bindView shows in the row-0 header. doLetter assigns the letters that
 * bindView compares between neighbouring rows to place letter headers. getPositionForSection lets
 * a side index jump to a row.
 */
package com.miverix.lulu.view.main.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miverix.lulu.R;
import com.miverix.lulu.data.model.sociaty.SociatyMemberModel;
import com.miverix.lulu.tools.FrescoImageLoader;
import com.miverix.lulu.tools.pinyin.PinYin;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GroupMemberAdapter extends BaseListAdapter<SociatyMemberModel>
		implements SectionIndexer {

	/**
	 * Only 0 turns on the headers in bindView; any other value hides them.
	 */
	private int type;

	/**
	 * Officer count shown in the header: badge holders other than level "-1", plus one. For
	 * example, two managers give 3.
	 */
	private int allCount;

	public GroupMemberAdapter(Context context, List<SociatyMemberModel> list,int type) {
		super(context, list);
		this.type = type;
	}

	public void reset(List<SociatyMemberModel> lst) {
		// A null list leaves the current contents unchanged.
		if (lst != null) {
			List<SociatyMemberModel> managerList = new ArrayList<SociatyMemberModel>();
			List<SociatyMemberModel> list = new ArrayList<SociatyMemberModel>();
			SociatyMemberModel hzModel = null;
			for (SociatyMemberModel item : lst) {

                // A non-empty position photo marks an officer. If several officers have level
                // "-1", only the last one seen is kept as hzModel.
                if(!TextUtils.isEmpty(item.getPosition_photo())){
                    if(item.getMember_level().equals("-1")){
                        hzModel = item;
                    }else{
                        managerList.add(item);
                    }
                }else{
                    list.add(item);
                }


			}
			// Only ordinary members get pinyin and letters here, which the comparator below reads.
			doLetter(list);
			Collections.sort(list, new Comparator<SociatyMemberModel>() {

				@Override
				public int compare(SociatyMemberModel con1,
						SociatyMemberModel con2) {
					// Pinyin starting with '#' sorts after all other pinyin, e.g. "#8" after
					// "zhang". Two names in the same group compare by pinyin, ignoring case.
					if (con2.getPinyinElement().pinyin.startsWith("#")
							&& !con1.getPinyinElement().pinyin.startsWith("#")) {
						return -1;
					} else if (con1.getPinyinElement().pinyin.startsWith("#")
							&& !con2.getPinyinElement().pinyin.startsWith("#")) {
						return 1;
					} else {
						if (con1.getPinyinElement().pinyin == null) {
							PinYin.getPinYin(con1.getMemberNickName(),
									con1.getPinyinElement());
						}
						if (con2.getPinyinElement().pinyin == null) {
							PinYin.getPinYin(con2.getMemberNickName(),
									con2.getPinyinElement());
						}
						return (con1.getPinyinElement().pinyin
								.compareToIgnoreCase(con2.getPinyinElement().pinyin));
					}
				}
			});
			allCount = managerList.size()+1;
			// Managers go in front of the sorted members, and the level "-1" member goes in front
			// of them.
			list.addAll(0,managerList);

			if(hzModel != null){
				list.add(0,hzModel);
			}

			super.reset(list);
		}
	}

	protected void doLetter(List<SociatyMemberModel> listUser) {

		for (int i = 0; i < listUser.size(); i++) {
			SociatyMemberModel member = listUser.get(i);
			PinYin.getPinYin(member.getMemberNickName(),
					member.getPinyinElement());
			char c;
			if (member.getMemberNickName() != null
					&& !TextUtils.isEmpty(member.getMemberNickName()))
				c = member.getPinyinElement().pinyin.charAt(0);
			else
				c = '#';
			if (c >= 'a' && c <= 'z' || c >= 'A' && c <= 'Z') {
				member.setLetter(String.valueOf(c));
			} else {
				member.setLetter(String.valueOf("#"));
			}
		}
	}

	@Override
	public View bindView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent,
				R.layout.item_update_level, position);
		SociatyMemberModel memberModel = list.get(viewHolder.getPosition());
		viewHolder.setText(R.id.tv_member_name, memberModel.getMemberNickName());
		SimpleDraweeView simpleDraweeView = (SimpleDraweeView) viewHolder
				.getView(R.id.civ_member_photo);
		SimpleDraweeView sdVMemberLevel = (SimpleDraweeView) viewHolder.getView(R.id.img_member_level);
		// The badge is hidden first, so a recycled row drops the previous member's badge when this
		// member has none.
		sdVMemberLevel.setVisibility(View.GONE);
		FrescoImageLoader.setImageUrl(memberModel.getMemberAvatar(),
				simpleDraweeView);
		if(!TextUtils.isEmpty(memberModel.getPosition_photo())){
			sdVMemberLevel.setVisibility(View.VISIBLE);
			FrescoImageLoader.setImageUrl(memberModel.getPosition_photo(),
					sdVMemberLevel);
		}
		LinearLayout letterLayout = (LinearLayout) viewHolder
				.getView(R.id.contact_letter_layout);
		if (type == 0) {

			String le = memberModel.getLetter();
			letterLayout.setVisibility(View.GONE);
			int _position = viewHolder.getPosition();
			// Row 0 carries the officer header. A later row shows a letter header only when its
			// letter differs from the previous item's. Officers never pass through doLetter, so
			// they keep whatever letter the model already holds.
			if(position == 0){
				letterLayout.setVisibility(View.VISIBLE);
				viewHolder.setText(R.id.contact_letter,"会长/副会长/管理员( "+allCount+" 人)");
			}else{
				letterLayout.setVisibility(View.GONE);
				if (le != null
						&& !le.equals(getItem(_position - 1).getLetter())) {
					letterLayout.setVisibility(View.VISIBLE);
					viewHolder.setText(R.id.contact_letter, le.toUpperCase());
				} else {
					letterLayout.setVisibility(View.GONE);
				}
			}
		} else {
			letterLayout.setVisibility(View.GONE);
		}
		return viewHolder.getConvertView();
	}

	@Override
	public Object[] getSections() {
		return new Object[0];
	}

	@Override
	public int getPositionForSection(int section) {

		// The section is treated as a character code, e.g. 97 matches the first row whose pinyin
		// starts with lowercase 'a'. The match is case-sensitive, and -1 means no row matched.
		for (int i = 0; i < list.size(); i++) {
			SociatyMemberModel m = list.get(i);
			// 根据第一个字母
			if(!TextUtils.isEmpty(m.getPinyinElement().pinyin)){
				int firstCharacter = m.getPinyinElement().pinyin.charAt(0);
				if (firstCharacter == section) {
					return i;
				}
			}

		}

		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		return 0;
	}
}
