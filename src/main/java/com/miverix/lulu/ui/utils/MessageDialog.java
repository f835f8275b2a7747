package com.miverix.lulu.ui.utils;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.event.MessageAlterEvent;

/**
 * A dialog screen of choices: the extras "title", "msg" (the choices, comma-separated) and "type"
 * (handed back with the choice); "isOk" shows a button that closes it. The chosen row's position
 * is posted on the bus as a MessageAlterEvent of that type.
 */
public class MessageDialog extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bfrg_dialog_message);
        final int type = getIntent().getIntExtra("type", 0);
        String msg = getIntent().getStringExtra("msg");
        ((TextView) findViewById(R.id.bfrg_message_title)).setText(getIntent().getStringExtra("title"));
        ListView list = (ListView) findViewById(R.id.bfrg_message_list);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                TextUtils.isEmpty(msg) ? new String[0] : msg.split(",")));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EventBusHelper.getInstance().post(new MessageAlterEvent(position, type));
                finish();
            }
        });
        Button ok = (Button) findViewById(R.id.bfrg_message_ok);
        ok.setVisibility(getIntent().getBooleanExtra("isOk", false) ? View.VISIBLE : View.GONE);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
