/*
 * Shows a centred list dialog in which the user picks one level for a member, then passes the pick
 * and the member to a listener. Rows come either from a ready list of UpdateLevelModel or from
 * PositionModel entries converted into rows, with the member's current level pre-marked. A row tap
 * makes that row the single selection. Submit reports it and dismisses the dialog, and cancel just
 * dismisses it.
 */
package com.miverix.lulu.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.miverix.lulu.R;
import com.miverix.lulu.data.model.sociaty.PositionModel;
import com.miverix.lulu.data.model.sociaty.SociatyMemberModel;
import com.miverix.lulu.data.model.sociaty.UpdateLevelModel;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.widget.adapter.DialogAdapter;

import java.util.ArrayList;
import java.util.List;

public class DialogListChoose extends Dialog implements AdapterView.OnItemClickListener
{
    @InjectView(R.id.dialog_list)
    protected NoScrollListView mListView;
    @InjectView(R.id.tv_title)
    protected TextView tv_title;
    /**
     * Created in initView during onCreate; onItemClick depends on it, so it is null before the
     * dialog is created.
     */
    private DialogAdapter mAdapter;
    private List<UpdateLevelModel> mList;
    private SubmitRequestListen submitRequestListen;
    /**
     * Needed when plist is used, because its member level is parsed there; the list-only
     * constructor leaves it null.
     */
    protected SociatyMemberModel mMemberModel;
    /**
     * The last tapped row; it stays null until a tap, which lets submitListen treat an untouched
     * dialog as "no change".
     */
    private UpdateLevelModel mChooseModel;
    private List<PositionModel> plist;

    public void setSubmitRequestListen(SubmitRequestListen submitRequestListen)
    {
        this.submitRequestListen = submitRequestListen;
    }

    public DialogListChoose(Context context, SociatyMemberModel mMemberModel)
    {
        super(context, R.style.design_dialog);
        this.mMemberModel = mMemberModel;
    }

    public DialogListChoose(Context context, SociatyMemberModel mMemberModel, List<PositionModel> plist)
    {
        super(context, R.style.design_dialog);
        this.mMemberModel = mMemberModel;
        this.plist = plist;
    }

    /**
     * A non-empty list is shown as given; an empty or null list yields an empty dialog that shows
     * its title.
     */
    public DialogListChoose(Context context, List<UpdateLevelModel> mList)
    {
        super(context, R.style.design_dialog);
        this.mList = mList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_list_view);
        // Injection runs after setContentView so that the list, the title and both buttons exist
        // to be bound.
        ButterKnife.inject(this);
        initDialog();
        initView();
    }

    /**
     * 初始化界面
     */
    private void initView()
    {
        // Only a non-empty supplied list is used as given; otherwise rows are built from plist,
        // and no plist means no rows.
        if (mList != null && mList.size() > 0)
            mAdapter = new DialogAdapter(getContext(), mList);
        else
        {
            mList = new ArrayList<UpdateLevelModel>();
            if (plist != null)
            {
                for (PositionModel pModel : plist)
                {
                    UpdateLevelModel uModel = new UpdateLevelModel();
                    // Level 20 shows only its name, while other levels append the now/sum counts
                    // in red markup. Example: name "B", now 2, sum 4 becomes B(<font
                    // color="red">2</font>/4).
                    if (pModel.getLevel() == 20)
                        uModel.setLevelName(pModel.getLevel_name());
                    else
                        uModel.setLevelName(pModel.getLevel_name() + "(<font color=\"red\">" + pModel.getNow_level() + "</font>" + "/" + pModel.getSum_level() + ")");
                    uModel.setLevel(pModel.getLevel());
                    // parseLong throws NumberFormatException if the member level is not numeric,
                    // and the call needs mMemberModel whenever plist is not empty.
                    if (uModel.getLevel() == Long.parseLong(mMemberModel.getMember_level()))
                        uModel.setIsSelect(true);
                    else
                        uModel.setIsSelect(false);
                    mList.add(uModel);
                }
            }
            mAdapter = new DialogAdapter(getContext(), mList);
            // The title becomes visible only when rows are built here, not when a ready list was
            // supplied.
            tv_title.setVisibility(View.VISIBLE);
        }
        mListView.setOnItemClickListener(this);
        mListView.setAdapter(mAdapter);
    }

    /**
     * 设置显示的属性
     */
    private void initDialog()
    {
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
    }

    @OnClick(R.id.dialog_btn_one)
    public void cancelListen()
    {
        dismiss();
    }

    @OnClick(R.id.dialog_btn_two)
    public void submitListen(View view)
    {
        if (submitRequestListen != null)
        {
            // If no row was tapped, a toast saying nothing was changed appears and the dialog
            // stays open.
            if (mChooseModel == null)
            {
                ToastUtils.show(getContext(), "没有改变任何东西");
            }
            else
            {
                submitRequestListen.SubmitListen(mChooseModel, mMemberModel);
                // The callback runs before dismiss, while the dialog is still on screen.
                dismiss();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l)
    {
        // The adapter's own row object is kept, so setting it selected below changes the entry the
        // adapter displays.
        mChooseModel = mAdapter.getItem(position);
        // Every row is cleared first and then the chosen row is set, so exactly one row stays
        // selected however many taps occur.
        for (UpdateLevelModel model : mAdapter.getList())
        {
            model.setIsSelect(false);
        }
        mChooseModel.setIsSelect(true);
        mAdapter.notifyDataSetChanged();
    }

    public interface SubmitRequestListen
    {
        void SubmitListen(UpdateLevelModel model, SociatyMemberModel memberModel);
    }
}
