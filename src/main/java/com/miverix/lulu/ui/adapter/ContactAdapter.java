package com.miverix.lulu.ui.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.prinetra.im.db.entity.UserEntity;
import com.yl.imsdk.service.IMService;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.activity.user.UserDetailActivity;
import com.miverix.lulu.ui.utils.ActivityLauncher;
import com.miverix.lulu.utils.ChatUtils;
import com.miverix.lulu.utils.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

/**
 * Version C's contact list, sorted by the caller: the letter of each run of equal first letters
 * above its first contact. A tap opens the contact's details (with the send-message button), a
 * long tap the chat with the contact.
 */
public class ContactAdapter extends BaseAdapter implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    private final Activity activity;
    private final IMService imService;
    private List<UserEntity> users = new ArrayList<UserEntity>();
    /** The list showing the rows (known once it asks for one). */
    private ListView listView;

    public ContactAdapter(Activity activity, IMService imService) {
        this.activity = activity;
        this.imService = imService;
    }

    public void setData(List<UserEntity> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public UserEntity getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The first letter of the contact's pinyin, upper case; "#" for a name that starts with no letter. */
    static String letterOf(UserEntity user) {
        String pinyin = user.getPinyinElement().pinyin;
        char first = pinyin == null || pinyin.length() == 0 ? '#' : Character.toUpperCase(pinyin.charAt(0));
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (parent instanceof ListView) {
            listView = (ListView) parent;
        }
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_c_contact, parent, false);
        }
        UserEntity user = getItem(position);
        TextView letterText = (TextView) convertView.findViewById(R.id.item_c_contact_letter);
        String letter = letterOf(user);
        boolean first = position == 0 || !letter.equals(letterOf(getItem(position - 1)));
        letterText.setVisibility(first ? View.VISIBLE : View.GONE);
        letterText.setText(letter);
        ((TextView) convertView.findViewById(R.id.item_c_contact_name)).setText(user.getMainName());
        ImageLoader2.displayImage(activity, user.getAvatar(), (ImageView) convertView.findViewById(R.id.item_c_contact_avatar));
        return convertView;
    }

    /**
     * The list position (the list's header rows counted) of the first contact whose letter is the
     * given one, or -1 when none has it.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < users.size(); i++) {
            if (letterOf(users.get(i)).charAt(0) == Character.toUpperCase((char) section)) {
                return i + headerCount();
            }
        }
        return -1;
    }

    private int headerCount() {
        return listView == null ? 0 : listView.getHeaderViewsCount();
    }

    /** The contact of a list position, null on the header and footer rows. */
    private UserEntity contactAt(AdapterView<?> parent, int position) {
        int index = parent instanceof ListView ? position - ((ListView) parent).getHeaderViewsCount() : position;
        return index >= 0 && index < users.size() ? users.get(index) : null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        UserEntity user = contactAt(parent, position);
        if (user == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(UserDetailActivity.EXTRA_USER_NAME, user.getMainName());
        bundle.putInt(UserDetailActivity.EXTRA_IM_ID, user.getPeerId());
        bundle.putString(UserDetailActivity.EXTRA_SESSION_KEY, ChatUtils.getSessionKey(user.getPeerId()));
        ActivityLauncher.start(activity, UserDetailActivity.class, bundle);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        UserEntity user = contactAt(parent, position);
        if (user == null) {
            return false;
        }
        ChatUtils.startChat(activity, user.getPeerId(), user.getMainName());
        return true;
    }
}
