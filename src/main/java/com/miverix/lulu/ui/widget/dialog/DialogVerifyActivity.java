/*
 * Shows an image code that the user must type back before the caller proceeds. refreshCode takes a
 * new image and its text from CodeImageBuilder and keeps both in fields. onClick checks the input
 * against that text and, on a match, returns the launching intent with isChecked set.
 * onSaveInstanceState and onCreate carry the image, code and typed text across recreation, making
 * a new code when either half of the pair is lost.
 */
package com.miverix.lulu.ui.widget.dialog;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.utils.CodeImageBuilder;

public class DialogVerifyActivity extends BaseActivity {

	// 控件
	@InjectView(R.id.reg_code)
	EditText regCode;
	@InjectView(R.id.ground_Back_Btn)
	TextView btnBack;
	@InjectView(R.id.reg_btn)
	TextView btnSubmit;
	@InjectView(R.id.reg_get_code_image)
	ImageView regGetCode;

	/**
	 * Text of the image currently shown. It is set only together with codeBitmap.
	 */
	private String realCode;
	private Bitmap codeBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_verification);
		if (savedInstanceState == null) {
			refreshCode();
		} else {
			// Any of these may be null, because onSaveInstanceState stores the image and code only
			// when both were set.
			realCode = savedInstanceState.getString("realCode");
			codeBitmap = savedInstanceState.getParcelable("bitmapCode");
			regGetCode.setImageBitmap(codeBitmap);
			String inputCodeStr = savedInstanceState.getString("inputCode");
			// An empty or missing input is not written back, leaving the field as the layout has
			// it.
			if (inputCodeStr != null && !"".equals(inputCodeStr)) {
				regCode.setText(inputCodeStr);
			}
			// If the image or code did not survive, a fresh pair is made and the restored input is
			// cleared, since it was typed for the old image.
			if (codeBitmap == null || realCode == null) {
				refreshCode();
				regCode.setText("");
			}
		}
	}

	@OnClick({ R.id.ground_Back_Btn, R.id.reg_btn, R.id.reg_get_code_image })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ground_Back_Btn:
			finish();
			break;
		case R.id.reg_get_code_image:
			refreshCode();
			break;
		case R.id.reg_btn:
			// The input is trimmed, so " ab12 " is checked as "ab12".
			String inCode = this.regCode.getText().toString().trim();
			if (inCode == null || "".equals(inCode)) {
				ToastUtils.show(mContext, R.string.register_code_str_2);
				return;
			} else {
				// Case is ignored and exactly four characters are required. With realCode "AB12",
				// "ab12" passes and "ab1" fails. A null realCode never matches.
				if (inCode.equalsIgnoreCase(realCode) && inCode.length() == 4) {
					// The launching intent is reused, so its own extras go back to the caller
					// along with isChecked.
					Intent result = getIntent();
					result.putExtra("isChecked", true);
					setResult(0, result);
					finish();
				} else {
					// Wrong input keeps the current image; tapping the image gives a new one.
					ToastUtils.show(mContext, R.string.register_code_str_1);
				}
			}
			break;
		}
	}

	/**
	 * 刷新验证码
	 */
	private void refreshCode() {
		// The image and its code come from the same builder one after the other and are stored
		// together.
		this.codeBitmap = CodeImageBuilder.getInstance().createBitmap();
		this.regGetCode.setImageBitmap(codeBitmap);
		this.realCode = CodeImageBuilder.getInstance().getCode();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only a complete pair is saved; otherwise onCreate makes a new one on restore.
		if (this.codeBitmap != null && this.realCode != null) {
			outState.putParcelable("bitmapCode", this.codeBitmap);
			outState.putString("realCode", this.realCode);
		}
		outState.putString("inputCode", this.regCode.getText().toString()
				.trim());
	}
}
