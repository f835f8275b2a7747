package com.miverix.lulu.ui.adapter.guild;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.http.model.UserSignIn;

import java.util.ArrayList;
import java.util.List;

/**
 * The members who signed in to a guild today: nickname and level.
 */
public class SignInAdapter extends BaseAdapter {

    private final Context context;
    private final List<UserSignIn> signIns;

    public SignInAdapter(Context context, List<UserSignIn> signIns) {
        this.context = context;
        this.signIns = signIns == null ? new ArrayList<UserSignIn>() : signIns;
    }

    public void setList(List<UserSignIn> list) {
        signIns.clear();
        addList(list);
    }

    public void addList(List<UserSignIn> list) {
        if (list != null) {
            signIns.addAll(list);
        }
    }

    @Override
    public int getCount() {
        return signIns.size();
    }

    @Override
    public UserSignIn getItem(int position) {
        return signIns.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_user_sign_in, null);
        }
        UserSignIn signIn = getItem(position);
        ((TextView) convertView.findViewById(R.id.item_sign_in_nick)).setText(signIn.getMember_nick_name());
        ((TextView) convertView.findViewById(R.id.item_sign_in_level)).setText("LV" + signIn.getMember_level());
        return convertView;
    }
}
