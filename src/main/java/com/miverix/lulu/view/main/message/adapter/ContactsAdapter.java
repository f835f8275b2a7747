/*
 * Keeps a member list sorted by pinyin and renders it with a letter header at the start of each
 * letter group. Each time reset or addAll runs, every incoming member gets pinyin and an index
 * letter from its mark name, and the batch is sorted before the base class takes it. In selection
 * mode each row shows a checkbox. Item clicks flip the checkbox and record its state in a map
 * keyed by member id, which callers read through getCheckSet. getPositionForSection maps a
 * character code to the first row whose pinyin starts with it.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.yl.lib.tools.Logger;
import com.miverix.lulu.R;
import com.miverix.lulu.data.model.message.MemberModel;
import com.miverix.lulu.tools.ImageLoader;
import com.miverix.lulu.tools.pinyin.PinYin;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactsAdapter extends BaseListAdapter<MemberModel> implements AdapterView.OnItemClickListener, SectionIndexer {

    Logger logger = Logger.getLogger(ContactsAdapter.class);
    /**
     * When true, bindView shows each row's checkbox and onItemClick flips and records it; when
     * false, clicks change nothing.
     */
    private boolean option = false;
    /**
     * Entries are never cleared by reset or addAll, so a checked state stays tied to the member id
     * rather than to a row position.
     */
    private Map<String, Boolean> mCheckSet = new HashMap<>();// 用于记录复选框是否被选中

    public ContactsAdapter(Context context, List<MemberModel> list) {
        super(context, list);
    }

    public void setOption(boolean action) {
        this.option = action;
    }

    /**
     * Works in place on the incoming list. Letters come first because the sort reads the pinyin
     * that doLetter fills in. In addAll only the new batch is sorted, not the rows already held.
     */
    private void doLetterAndCollection(List<MemberModel> lst) {
        doLetter(lst);
        Collections.sort(lst, new Comparator<MemberModel>() {
            @Override
            public int compare(MemberModel con1, MemberModel con2) {
                // Pinyin starting with '#' sorts after all other pinyin and ties with other such
                // entries; the rest compare case-insensitively, so "Li" precedes "zhang" and "#1"
                // follows both.
                if (con1.getPinyinElement().pinyin.startsWith("#") && con2.getPinyinElement().pinyin.startsWith("#")) {
                    return 0;
                } else if (con2.getPinyinElement().pinyin.startsWith("#")) {
                    return -1;
                } else if (con1.getPinyinElement().pinyin.startsWith("#")) {
                    return 1;
                } else {
                    return con1.getPinyinElement().pinyin.compareToIgnoreCase(con2.getPinyinElement().pinyin);
                }
            }
        });
    }


    @Override
    public void reset(List<MemberModel> lst) {
        doLetterAndCollection(lst);
        // The base class receives the list only after letters and order are set.
        super.reset(lst);
    }

    @Override
    public void addAll(List<MemberModel> lst) {
        doLetterAndCollection(lst);
        super.addAll(lst);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.item_contact, position);
        // The row index is read back from the holder, and the checkbox, name, avatar and header
        // all come from the member at that index.
        int _position = viewHolder.getPosition();
        // 初始化复选框，默认为不可见
        CheckBox cb = (CheckBox) viewHolder.getView(R.id.contact_cb);
        cb.setVisibility(option ? View.VISIBLE : View.GONE);
        MemberModel member = getItem(_position);
        // A member with no map entry yields null here, which counts as unchecked, so a recycled
        // row never keeps the previous member's tick.
        cb.setChecked(Boolean.TRUE.equals(mCheckSet.get(String.valueOf(member.getMemberId()))));
        LinearLayout letterLayout = (LinearLayout) viewHolder.getView(R.id.contact_letter_layout);
        viewHolder.setText(R.id.contact_name, member.getMemberMarkName());
        SimpleDraweeView avatar = (SimpleDraweeView) viewHolder.getView(R.id.contact_avatar);
        ImageLoader.displayAvatar(member.getMemberAvatar(), avatar);
        String le = member.getLetter();
        // Hidden by default so a recycled row does not keep a header from its previous member.
        letterLayout.setVisibility(View.GONE);
        // A header appears only on the first row of each letter run: with letters A, A, B the
        // headers show on rows 0 and 2.
        if (_position == 0 || !le.equals(getItem(_position - 1).getLetter())) {
            if (le == null || TextUtils.isEmpty(le)) {
                letterLayout.setVisibility(View.GONE);
            } else {
                letterLayout.setVisibility(View.VISIBLE);
                // Letters keep the case of the pinyin and are upper-cased only for display, so
                // pinyin starting with 'z' shows header 'Z'.
                viewHolder.setText(R.id.contact_letter, le.toUpperCase());
            }
        }
        return viewHolder.getConvertView();
    }

    /**
     * Fills each member's pinyin element from the mark name. The letter is the first pinyin
     * character when that is an ASCII letter, else '#'. A null or empty name, an empty pinyin that
     * makes charAt throw, or a first character such as '1' all give '#'.
     */
    protected void doLetter(List<MemberModel> listUser) {
        for (int i = 0; i < listUser.size(); i++) {
            MemberModel member = listUser.get(i);
            PinYin.getPinYin(member.getMemberMarkName(), member.getPinyinElement());
            char pingyin = '#';
            if (member.getMemberMarkName() == null || TextUtils.isEmpty(member.getMemberMarkName())) {
            } else {
                try {
                    pingyin = member.getPinyinElement().pinyin.charAt(0);
                } catch (Exception e) {
                }
            }
            if ((pingyin >= 'a' && pingyin <= 'z') || (pingyin >= 'A' && pingyin <= 'Z')) {
                member.setLetter(String.valueOf(pingyin));
            } else {
                member.setLetter(String.valueOf("#"));
            }
        }
    }

    /**
     * No section objects are supplied; getPositionForSection works on raw character codes instead.
     */
    public Object[] getSections() {
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int section) {
        logger.d("pinyin#getPositionForSection secton:%d", section);
        // Matches the char code given as section against each pinyin's first char and returns
        // its adapter index; 'b' (98) found at index 4 returns 4, and no match returns -1. A list
        // with header views adds their count.
        for (int position = 0; position < getCount(); position++) {
            MemberModel model = getItem(position);
            if (model.getPinyinElement().pinyin.length() > 0) {
                int firstCharacter = (int) model.getPinyinElement().pinyin.charAt(0);
                if (firstCharacter == section) {
                    logger.d("pinyin#find sectionName:%d", position);
                    return position;
                }
            }
        }
        logger.e("pinyin#can't find such section:%d", section);
        return -1;
    }

    /**
     * Every position reports section 0.
     */
    @Override
    public int getSectionForPosition(int i) {
        return 0;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (option) {
            CheckBox cb = (CheckBox) view.findViewById(R.id.contact_cb);
            cb.toggle();// 反转选择框的选择状态,即选中或未选中
            MemberModel member = getItem(i);
            logger.i("choose Item : id = %d" , member.getMemberId());
            mCheckSet.put(String.valueOf(member.getMemberId()), cb.isChecked());// 记录选择项的选中状态
        }
    }

    /**
     * Returns the live map, so changes made by the caller alter which rows bindView ticks.
     */
    public Map<String, Boolean> getCheckSet() {
        return mCheckSet;
    }

}
