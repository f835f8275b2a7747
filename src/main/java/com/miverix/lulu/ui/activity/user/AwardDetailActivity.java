/*
 * Shows the details of one award passed in the intent: its name, notice, content, how to use it,
 * and its end date.
 */
package com.miverix.lulu.ui.activity.user;

import android.os.Bundle;
import android.widget.TextView;

import com.prinetra.lib.util.DateUtil;
import com.miverix.lulu.R;
import com.miverix.lulu.http.model.AwardBean;
import com.miverix.lulu.ui.base.BActivity;

public class AwardDetailActivity extends BActivity {

	public static final String AWARD_DETAIL_KEY = "award_detail";
	private TextView nameView = null;
	private TextView validTimeView = null;
	private TextView contentView = null;
	private TextView useMethodView = null;
	private TextView noticeView = null;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_award_detail;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		setLeftTextAction("奖品");
		// A null award returns before the views are looked up, leaving the layout's default texts.
		AwardBean awardBean = (AwardBean) getIntent().getExtras().get(AWARD_DETAIL_KEY);
		if (awardBean == null) {
			return;
		}
		nameView = (TextView) findView(R.id.txt_award_name);
		validTimeView = (TextView) findView(R.id.txt_valid_time);
		contentView = (TextView) findView(R.id.txt_content);
		useMethodView = (TextView) findView(R.id.txt_use_method);
		noticeView = (TextView) findView(R.id.txt_notice);
		nameView.setText(awardBean.getName());
		noticeView.setText(awardBean.getNotice());
		contentView.setText(awardBean.getContent());
		// The end time is formatted by DateUtil and shown after a fixed validity label.
		validTimeView.setText("有效期至 " + DateUtil.formatDate(awardBean.getEnd_time()));
		useMethodView.setText(awardBean.getUse_method());
	}
}
