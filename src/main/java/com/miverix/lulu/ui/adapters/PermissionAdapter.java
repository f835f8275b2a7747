package com.miverix.lulu.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * What a group member may do to another, by their ranks ("-1" owner, "10" admin, else member):
 * see the profile; the owner also names or unnames admins and removes members, an admin removes
 * members. Each row's id is the action code the member list acts on (0 unname admin, 1 profile,
 * 3 remove, 4 name admin).
 */
public class PermissionAdapter extends BaseAdapter {

    private static final String OWNER = "-1";
    private static final String ADMIN = "10";

    private final Context context;
    private final List<String> labels = new ArrayList<String>();
    private final List<Integer> actions = new ArrayList<Integer>();

    public PermissionAdapter(Context context, String myLevel, String itemLevel, String groupType) {
        this.context = context;
        add("查看资料", 1);
        if (OWNER.equals(myLevel)) {
            if (ADMIN.equals(itemLevel)) {
                add("取消管理员", 0);
            } else {
                add("设为管理员", 4);
            }
            add("移出本群", 3);
        } else if (ADMIN.equals(myLevel) && !OWNER.equals(itemLevel) && !ADMIN.equals(itemLevel)) {
            add("移出本群", 3);
        }
    }

    private void add(String label, int action) {
        labels.add(label);
        actions.add(action);
    }

    @Override
    public int getCount() {
        return labels.size();
    }

    @Override
    public String getItem(int position) {
        return labels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return actions.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) (convertView != null ? convertView
                : View.inflate(context, android.R.layout.simple_list_item_1, null));
        row.setText(labels.get(position));
        return row;
    }
}
