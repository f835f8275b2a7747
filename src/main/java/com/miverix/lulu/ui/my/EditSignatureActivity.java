/*
 * Lets the user edit a signature and hands it back to the caller as an activity result. The
 * starting text comes from the intent's "update_signature" extra, or from saved state after
 * recreation. The save button checks the UTF-8 byte length, then returns either the text with code
 * -1 or an empty string with -255, and finishes in both cases.
 */
package com.miverix.lulu.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseEditActivity;

import java.io.UnsupportedEncodingException;

public class EditSignatureActivity extends BaseEditActivity {
	private EditText edit_sign;
	public EditSignatureActivity() {
		super(R.layout.my_personal_update_signature);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle=getIntent().getExtras();
		setTitle("修改签名");
		setBack("");
		initView();
		// Saved state wins over the intent extra, so text typed before recreation is kept; both
		// use the same key.
		if(savedInstanceState!=null){
			bundle=savedInstanceState;
		}
		edit_sign.setText(bundle.getString("update_signature"));
	}
	@Override protected void onSaveInstanceState(Bundle outState) {
		outState.putString("update_signature", edit_sign.getText().toString());
		super.onSaveInstanceState(outState);
	}

	@Override
	public String onActionChanges(String... args) {
		return null;
	}

	@Override
	public void onLoaded(String... result) {
	}
	private void initView(){
		edit_sign=(EditText)findViewById(R.id.edit_text);
		// This filter caps characters, while the save handler below checks UTF-8 bytes.
		InputFilter[] filters = {new InputFilter.LengthFilter(255)};    
		edit_sign.setFilters(filters);
		TextView btn_comm_right=(TextView) findViewById(R.id.btn_comm_right);
		btn_comm_right.setText("保存");
		btn_comm_right.setVisibility(View.VISIBLE);
		btn_comm_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// -1 survives only if encoding throws, which sends the click down the empty-result
				// path.
				int length=-1;
				try {
					length = edit_sign.getText().toString().getBytes("utf-8").length;
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// For example, 100 Chinese characters encode to 300 UTF-8 bytes, so they fail this
				// test and return "" with -255 although the filter accepted them.
				if(length>-1&&length<255){
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putString("update_signature",edit_sign.getText().toString());
					intent.putExtras(bundle);
					// -1 is the value of Activity.RESULT_OK.
					setResult(-1, intent);
				}else{
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putString("update_signature","");
					intent.putExtras(bundle);
					setResult(-255, intent);
				}
				EditSignatureActivity.this.finish();
			}
		});
	}

}
