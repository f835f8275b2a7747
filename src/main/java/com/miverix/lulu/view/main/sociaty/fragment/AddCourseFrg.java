/*
 * Screen for adding or editing one entry of a society's development history, made of a text
 * content and a date. If a CourseModel was restored, the fields are prefilled and saving sends a
 * modify request keyed by its mid; otherwise saving sends an add request. The date picker stores
 * courseTime as a seconds-timestamp string. The save button refuses to send until both content and
 * courseTime are non-empty. Either successful request posts a sticky CourseEvent and leaves the
 * screen.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.obsadex.android.artemis.event.EventBus;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.yl.lib.widget.timepicker.GetTimePicker;
import com.yl.lib.widget.timepicker.ShowTimePickerDialog;
import com.yl.lib.widget.timepicker.wheelview.WheelMain;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.action.sociaty.AddSociatyCourseAction;
import com.miverix.lulu.data.action.sociaty.ModiftSociatyCourseAction;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.sociaty.CourseModel;
import com.miverix.lulu.event.CourseEvent;
import com.miverix.lulu.tools.DateUtil;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.base.AbsThemeFragment;

import java.util.Calendar;

public class AddCourseFrg extends AbsThemeFragment {

    @InjectView(R.id.tv_time)
    TextView timetTv;
    @InjectView(R.id.tv_content)
    EditText contentTv;
    @InjectView(R.id.tv_num)
    TextView numTv;

    /**
     * Content is re-read from contentTv at save time, so this field holds only the prefill or the
     * text of the last save attempt.
     */
    String mContent;
    /**
     * Non-null means edit mode: it decides between editCourse and addCourse and supplies the
     * picker's starting date.
     */
    @Restore("keyString")
    private CourseModel courseModel;

    /**
     * A seconds timestamp as text. It stays empty until a date is picked or an existing course is
     * loaded, and while empty it blocks saving.
     */
    String courseTime = "";

    @Override
    protected int getLayoutId() {
        return R.layout.frg_addsourse;
    }

    @Override
    protected void afterCreate(Bundle bundle) {
        super.afterCreate(bundle);

        initView();
        initData();

    }

    private void initData() {
        if (courseModel != null) {
            // Concatenating with an empty string turns the model values into text whatever their
            // type; for example, a time of 1500000000 becomes "1500000000".
            mContent = "" + courseModel.getCourse_content();
            contentTv.setText(mContent);

            courseTime = "" + courseModel.getCourse_time();
            timetTv.setText(DateUtil.ConvertTimestampToString(courseModel.getCourse_time()));

        }
    }

    private void initView() {

    setTitle("发展历程");

        setRightTitle("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContent = contentTv.getText().toString();
                // Loading is shown only when a request will really be sent, and every callback
                // path of both requests hides it again.
                if (!TextUtils.isEmpty(mContent) && !TextUtils.isEmpty(courseTime)) {
                    showLoading();
                    if (courseModel != null)
                        editCourse();
                    else
                        addCourse();
                } else {
                    ToastUtils.show(mContext, "时间或内容不能为空");
                }
            }
        });
    }

//点击时间，弹出时间选择
    @OnClick(R.id.tv_time)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_time:
                showTimePicker();
                break;
        }
    }

    private void showTimePicker() {
        // Without a model, the picker starts from the date DateUtil gives for timestamp 0.
        long time=0;
        if (courseModel!=null)
            time = courseModel.getCourse_time();
        String date = DateUtil.ConvertTimestampToString(time);
        int year;
        int month;
        int day;
        Calendar cal = Calendar.getInstance();
        // The timestamp goes to a string and back to a Date so that Calendar can split it into
        // year, month and day. Calendar.MONTH is zero-based (March gives 2), and it is passed to
        // the dialog unchanged.
        cal.setTime(DateUtil.strToDate(date));//编辑时，存在于model实体类中
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DAY_OF_MONTH);


        ShowTimePickerDialog.getInstance(mContext, new GetTimePicker() {
            @Override
            public void getTimer(WheelMain timer) {

                // The picked text is parsed back to a Date and its milliseconds are divided by
                // 1000, so 1500000000000 ms becomes "1500000000". The view shows the picker's own
                // text.
                courseTime = Long.toString(DateUtil.strToDate(timer.getTime()).getTime() / 1000);
                timetTv.setText(timer.getTime());
            }
        }, year, month, day);
    }

    private void addCourse() {//添加发展历程
        AddSociatyCourseAction msc = new AddSociatyCourseAction(DragonApp.INSTANCE.getSociatyId(), DragonApp.INSTANCE.getUserId_2(), mContent, courseTime);
        postAction(msc, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> response) {

                // Only a success response posts the event and leaves the screen. An error response
                // keeps the screen open and shows its message. A null response does neither, but
                // loading is still hidden.
                if (response != null && response.isSuccess()) {
                    EventBus.getDefault().postSticky(new CourseEvent());
                    JumpToActivity.jumpToTitleClose(AddCourseFrg.this,AddCourseFrg.class);

                } else if (response != null) {

                    ToastUtils.show(mContext, response.getErrorMessge());
                }
                hideLoading();
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
                hideLoading();
            }
        });
    }


    private void editCourse() {
        // Edit requests are keyed by the model's mid instead of the society id used when adding.
        ModiftSociatyCourseAction mScoi = new ModiftSociatyCourseAction(courseModel.getMid(), DragonApp.INSTANCE.getUserId_2(), mContent, courseTime);
        postAction(mScoi, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> response) {
                if (response != null && response.isSuccess()) {
                    EventBus.getDefault().postSticky(new CourseEvent());
                    // Unlike adding, a successful edit finishes the whole host activity.
                    getActivity().finish();

                } else if (response != null) {
                    ToastUtils.show(mContext, response.getErrorMessge());
                }
                hideLoading();
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
                hideLoading();
            }
        });
    }

}
