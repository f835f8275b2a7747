/*
 * Presents a two-item option list, with edit notice at position 0 and delete notice at position 1,
 * and returns the tapped position as an int extra under resultKey with RESULT_OK.
 */
package com.miverix.lulu.ui.widget.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseActivity;

public class DialogEditNoticeActivity extends BaseActivity {

    public static String typeKey = "type";
    public static String resultKey = "result";
    @InjectView(R.id.edit_del_notice_listview)
    ListView listView;
    @InjectView(R.id.top_back_title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_delnotice);
        title.setText("选项");
        // Each row is inflated from friend_list_item, which ArrayAdapter requires to be a TextView
        // when no text view id is given.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.friend_list_item);
        adapter.add("编辑公告");
        adapter.add("删除公告");
        // The launching intent is reused as the result, so any extras the caller supplied travel
        // back together with the position.
        final Intent data = getIntent();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Position is 0 or 1 because the adapter holds exactly the two rows added above.
                data.putExtra(resultKey, position);
                setResult(RESULT_OK, data);
                finish();
            }

        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
