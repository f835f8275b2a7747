/*
 * Shows members as a checkable, letter-grouped list. Check state lives in mCheckSet, keyed by
 * member id as a string. The constructor seeds every id as unchecked, reset adds unchecked entries
 * only for ids it has not seen, and onItemClick flips a row and records the result. reset also
 * assigns letters and sorts by pinyin, and bindView relies on that order to show one header per
 * run of letters.
 */
package com.miverix.lulu.view.main.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;

import com.miverix.lulu.R;
import com.miverix.lulu.data.model.message.MemberModel;
import com.miverix.lulu.tools.pinyin.PinYin;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PickDiscussAdapter extends BaseListAdapter<MemberModel> implements
		AdapterView.OnItemClickListener, SectionIndexer {
	private Context mContext;

	public PickDiscussAdapter(Context context, List<MemberModel> list) {
		super(context, list);
		// Seeding false for each starting member gives bindView a value to unbox for every row.
		mCheckSet.clear();
		for (int i = 0; i < list.size(); i++) {
			mCheckSet.put(String.valueOf(list.get(i).getMemberId()), false);
		}
		mContext = context;
	}

	public void reset(List<MemberModel> lst) {
		doLetter(lst);
		// Sorts the caller's list in place, with '#' pinyin placed last.
		Collections.sort(lst, new Comparator<MemberModel>() {
			@Override
			public int compare(MemberModel con1, MemberModel con2) {
				if (con2.getPinyinElement().pinyin.startsWith("#")
						&& !con1.getPinyinElement().pinyin.startsWith("#")) {
					return -1;
				} else if (con1.getPinyinElement().pinyin.startsWith("#")
						&& !con2.getPinyinElement().pinyin.startsWith("#")) {
					return 1;
				} else {
					if (con1.getPinyinElement().pinyin == null) {
						PinYin.getPinYin(con1.getMemberMarkName(),
								con1.getPinyinElement());
					}
					if (con2.getPinyinElement().pinyin == null) {
						PinYin.getPinYin(con2.getMemberMarkName(),
								con2.getPinyinElement());
					}
					return (con1.getPinyinElement().pinyin
							.compareToIgnoreCase(con2.getPinyinElement().pinyin));
				}
			}
		});

		// Existing entries are left alone, so an id checked before a reset stays checked after it.
		for (int i = 0; i < lst.size(); i++) {
			if (!mCheckSet.containsKey(String.valueOf(lst.get(i).getMemberId()))) {
				mCheckSet.put(String.valueOf(lst.get(i).getMemberId()), false);
			}
		}

		super.reset(lst);
	}

	@Override
	public View bindView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent,
				R.layout.item_contact, position);
		CheckBox cb = (CheckBox) viewHolder.getView(R.id.contact_cb);
		cb.setVisibility(View.VISIBLE);
		int _position = viewHolder.getPosition();
		MemberModel member = getItem(_position);

		viewHolder.setImageUrl(R.id.contact_avatar, member.getMemberAvatar());
		viewHolder.setText(R.id.contact_name, member.getMemberMarkName());
		// This unboxes the map value, so every shown id needs an entry, which the constructor and
		// reset supply.
		cb.setChecked(mCheckSet.get(String.valueOf(member.getMemberId())));

		LinearLayout letterLayout = (LinearLayout) viewHolder
				.getView(R.id.contact_letter_layout);

		String le = member.getLetter();
		letterLayout.setVisibility(View.GONE);
		// A header appears at row 0 or wherever the letter changes; for example, letters a, a, b
		// give headers on rows 0 and 2.
		if (_position != 0
				&& le.equals(getItem(_position - 1).getLetter())) {
			// 如果有字母并且与上一个字母一样证明是相同组的，不显示
		} else {// 下面这段代码处理字母头
			if (le != null && !TextUtils.isEmpty(le)) {
				letterLayout.setVisibility(View.VISIBLE);
				viewHolder.setText(R.id.contact_letter, le.toUpperCase());
			} else {
				letterLayout.setVisibility(View.GONE);
			}
		}
		return viewHolder.getConvertView();
	}

	protected void doLetter(List<MemberModel> listUser) {
		for (int i = 0; i < listUser.size(); i++) {
			MemberModel member = listUser.get(i);
			PinYin.getPinYin(member.getMemberMarkName(),
					member.getPinyinElement());
			char c;
			// If the pinyin is null or empty, charAt throws and the catch falls back to '#'.
			if (member.getMemberMarkName() != null && !TextUtils.isEmpty(member.getMemberMarkName())) {
				try {
					c = member.getPinyinElement().pinyin.charAt(0);
				} catch (Exception e) {
					c = '#';
				}
			} else {
				c = '#';
			}
			// Only ASCII letters are kept as the letter; a pinyin that begins with '9' gives "#".
			if (c >= 'a' && c <= 'z' || c >= 'A' && c <= 'Z') {
				member.setLetter(String.valueOf(c));
			} else {
				member.setLetter(String.valueOf("#"));
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i,
			long l) {
		CheckBox cb = (CheckBox)view.findViewById(R.id.contact_cb);
		// The clicked row's box is toggled first, and its new state is then stored, so the view
		// and the map agree.
		cb.toggle();
		MemberModel member = getItem(i);
		mCheckSet.put(String.valueOf(member.getMemberId()), cb.isChecked());
	}

	/**
	 * Returns the live map, which holds an entry for every id ever listed, whether checked or not.
	 */
	public Map<String, Boolean> getCheckSet(){return mCheckSet;}

	private Map<String, Boolean> mCheckSet = new HashMap<String, Boolean>();

	@Override
	public Object[] getSections() {
		return new Object[0];
	}

	@Override
	public int getPositionForSection(int section) {
		// The section is matched case-sensitively as a character code against each pinyin's first
		// character; -1 means no row matched.
		for (int position = 0; position < getCount(); position++) {
			MemberModel model = getItem(position);
			if(model.getPinyinElement().pinyin.length()>0){
				int firstCharacter = model.getPinyinElement().pinyin.charAt(0);
				if (firstCharacter == section){
					return position;
				}
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int i) {
		return 0;
	}
}
