/*
 * Shows a guild sign-in calendar as a frameless dialog. afterCreate builds an empty CalendarCard
 * and posts a request for the member's sign-in list, then immediately fills the view from a JSON
 * cache in preferences if one exists, so cached data can appear while the request is pending. A
 * successful response is stored in signInDates, rendered by setDate and written back to the cache.
 * The reminder checkbox sends its new state to the server and reverts on failure, and the close
 * icon posts a sticky SignEvent.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obsadex.android.artemis.event.EventBus;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.yl.lib.calendar.CalendarCard;
import com.yl.lib.calendar.CustomDate;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.action.sociaty.GetSociatySignList;
import com.miverix.lulu.data.action.sociaty.SetRemindAction;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.sociaty.SignInModel;
import com.miverix.lulu.data.model.sociaty.SignListModel;
import com.miverix.lulu.event.SignEvent;
import com.miverix.lulu.tools.DateUtil;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.base.AbsDialogFragment;

import java.util.ArrayList;
import java.util.List;

import com.yl.lib.tools.PreferenceHelper;

public class SignInFragment extends AbsDialogFragment implements
        CalendarCard.OnCellClickListener {

    /**
     * Restored from the "sociaty_id" argument and used only in the sign-list request; the cache
     * key and the reminder action take the guild id from DragonApp instead.
     */
    @Restore("sociaty_id")
    protected long sociatyId;
    @InjectView(R.id.tv_today)
    protected TextView mToday;
    @InjectView(R.id.tv_last_day)
    protected TextView mLastDay;
    @InjectView(R.id.cb_notice_sign)
    protected CheckBox mTipsCb;

    @InjectView(R.id.view_calendar_page)
    protected LinearLayout mCalendarPage;
    /**
     * Last model from cache or server; setDate dereferences it, so it must be set before setDate
     * runs.
     */
    private SignListModel signInDates;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sociaty_sign_in;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.style_dialog_loading);
        initView();
        setParamsSign();
        getCache();
    }

    enum SildeDirection {
        RIGHT, LEFT, NO_SILDE
    }

    @OnClick(R.id.iv_sign_close)
    public void sociatySignClose() {
        // Does not dismiss the dialog itself; it posts a sticky SignEvent for whatever subscriber
        // handles closing.
        EventBus.getDefault().postSticky(new SignEvent());
    }

    @OnClick(R.id.cb_notice_sign)
    public void setTipMeListen() {
        // A CheckBox toggles before its click listener runs, so isChecked is already the new state
        // the user asked for.
        final int isRemind = mTipsCb.isChecked() ? 1 : 0;
        SetRemindAction remindAction = new SetRemindAction(DragonApp.INSTANCE.getUserId_2(), DragonApp.INSTANCE.getSociatyId(), isRemind);
        postAction(remindAction, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(BaseEntry<String> stringBaseEntry) {

            }

            @Override
            public void onFail(ErrorType errorType) {
                // Reverts the toggle on failure: a tap that checked the box sends 1, and a failure
                // sets it back to unchecked.
                mTipsCb.setChecked(isRemind != 1);
            }
        });

    }

    private void initView() {
        // The millisecond clock is divided by 1000 to give seconds for DateUtil, and the
        // empty-string prefix turns the result into text.
        mToday.setText("" + DateUtil.strampToStringDate(System.currentTimeMillis() / 1000));
        // The list is empty, so the first card shows no sign-in marks until data arrives.
        List<Integer> list = new ArrayList<Integer>();

        CalendarCard calendarCard = new CalendarCard(mContext, this, list);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        calendarCard.setLayoutParams(params);
        // Clearing first ensures the page holds a single calendar card.
        mCalendarPage.removeAllViews();

        mCalendarPage.addView(calendarCard);

        reloadFromRemote();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void clickDate(CustomDate date) {


    }

    @Override
    public void changeDate(CustomDate date) {


    }


    public void reloadFromRemote() {
        // The third argument is DateUtil.getTimesmorning divided by 1000, the same
        // milliseconds-to-seconds step as in initView.
        GetSociatySignList getSociatySignList = new GetSociatySignList(sociatyId, DragonApp.INSTANCE.getUserId_2(), DateUtil.getTimesmorning() / 1000);
        postAction(getSociatySignList, new RequestCallback<BaseEntry<SignListModel>>() {
            @Override
            public void onSuccess(BaseEntry<SignListModel> o) {
                // Only a successful response renders and caches; a failed one toasts the server
                // message, while a null response or a network failure is ignored.
                if (o != null && o.isSuccess()) {
                    signInDates = o.getMdata();
                    setDate();
                    addCache();

                } else if (o != null) {
                    ToastUtils.show(mContext, o.getErrorMessge());
                }
            }

            @Override
            public void onFail(ErrorType errorType) {
            }
        });
    }

    // Cache the sign-in data per user and guild
    public void addCache() {
        // The key and the preferences name are both "Sign_" followed by the user id and guild id
        // with no separator; for example user 12 in guild 345 gives "Sign_12345".
        if (signInDates != null) {
            String string = JSON.toJSONString(signInDates);
            PreferenceHelper.write(mContext, "Sign_" + DragonApp.INSTANCE.getUserId_2() + DragonApp.INSTANCE.getSociatyId(), "Sign_" + DragonApp.INSTANCE.getUserId_2() + DragonApp.INSTANCE.getSociatyId(), string);
        }
    }

    public void getCache() {
        // Reads the same key that addCache writes; a missing or empty value leaves the empty
        // calendar from initView in place.
        String string = PreferenceHelper.readString(mContext, "Sign_" + DragonApp.INSTANCE.getUserId_2() + DragonApp.INSTANCE.getSociatyId(), "Sign_" + DragonApp.INSTANCE.getUserId_2() + DragonApp.INSTANCE.getSociatyId());
        if (!TextUtils.isEmpty(string)) {
            signInDates = JSON.parseObject(string, SignListModel.class);
            setDate();
        }
    }

    public void setDate() {
        // Appending "" makes the streak count a String so setText does not take it as a resource
        // id.
        mLastDay.setText(signInDates.getContinuous_sign() + "");
        mTipsCb.setChecked(signInDates.getSign_remind() == 1);
        List<SignInModel> signInModels = signInDates.getMember_sign_list();
        List<Integer> list = new ArrayList<Integer>();
        for (int i = 0; i < signInModels.size(); i++) {
            SignInModel signInModel = signInModels.get(i);
            // Each sign time is narrowed to int because CalendarCard takes a List<Integer>.
            list.add((int) signInModel.getSign_time());
        }

        // A new card replaces the old one on each render rather than updating it in place.
        CalendarCard calendarCard = new CalendarCard(mContext, this, list);
        mCalendarPage.removeAllViews();
        mCalendarPage.addView(calendarCard);
    }

}
