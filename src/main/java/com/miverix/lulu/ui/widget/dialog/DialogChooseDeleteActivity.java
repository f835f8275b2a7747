/*
 * Started for a result by newIntent. It shows the notice's text as its title above two fixed rows.
 * The tapped row's position plus one becomes the result code (row 0 gives 1, row 1 gives 2), and
 * the notice position given to newIntent is echoed back in the result data.
 */
package com.miverix.lulu.ui.widget.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.bean.SociatyNoticeBean;
import com.miverix.lulu.ui.base.BaseActivity;

import java.util.List;

/**
 * What to do with a long-pressed guild notice (on DialogEditNoticeActivity's layout): edit it
 * (result code 1) or delete it (2); the notice's position comes back under "number".
 */
public class DialogChooseDeleteActivity extends BaseActivity {

    private static final String NUMBER = "number";
    private static final String CONTENT = "content";

    /** Opens the choice for the notice at position of notices; the result goes to activity. */
    public static void newIntent(Activity activity, int position, List<SociatyNoticeBean> notices) {
        Intent intent = new Intent(activity, DialogChooseDeleteActivity.class);
        intent.putExtra(NUMBER, position);
        // notices must hold an entry at position; only that notice's text is passed on.
        intent.putExtra(CONTENT, notices.get(position).getNews_content());
        // Request code 0; the caller tells edit from delete by the result code, not by the request
        // code.
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_delnotice);
        ((TextView) findViewById(R.id.top_back_title)).setText(getIntent().getStringExtra(CONTENT));
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.friend_list_item);
        adapter.add("编辑公告");
        adapter.add("删除公告");
        ListView listView = (ListView) findViewById(R.id.edit_del_notice_listview);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                // Falls back to 0 if the extra is missing, the same value as the first notice's
                // position.
                data.putExtra(NUMBER, getIntent().getIntExtra(NUMBER, 0));
                // Codes start at 1, so neither row clashes with RESULT_CANCELED (0), which a back
                // press returns; tapping 删除公告 (position 1) gives 2.
                setResult(position + 1, data);
                finish();
            }
        });
    }
}
