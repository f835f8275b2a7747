/*
 * Shows a list backed by a PermissionAdapter. onCreate reads three strings from the launching
 * intent's extras and passes them to that adapter. It then attaches a
 * GroupSettingItemClickListener that holds both this activity and the adapter.
 */
package com.miverix.lulu.ui.widget.dialog;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.InjectView;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.adapters.PermissionAdapter;
import com.miverix.lulu.ui.base.BaseActivity;

public class DialogGroupMemberSettingActivity extends BaseActivity {
    @InjectView(R.id.lv_permissions)
    public ListView mLvPermissions;
    private String memberLevel = "";
    private String itemMemberLevel = "";
    private String groupType = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member_setting);
        // The extras must be present, or data is null and the next line throws. Absent keys give
        // null, which replaces the empty-string defaults.
        Bundle data = getIntent().getExtras();
        memberLevel = data.getString("MEMBER_LEVEL");
        itemMemberLevel = data.getString("ITEM_MEMBER_LEVEL");
        groupType = data.getString("GROUP_TYPE");

        final PermissionAdapter adapter = new PermissionAdapter(mContext,memberLevel,itemMemberLevel,groupType);

        mLvPermissions.setAdapter(adapter);

        mLvPermissions.setOnItemClickListener(new GroupSettingItemClickListener(this, adapter));

    }
}
