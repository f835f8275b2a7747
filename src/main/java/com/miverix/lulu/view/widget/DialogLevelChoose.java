/*
 * Shows a centred list dialog in which the user picks one level for a member, then reports that
 * choice and the member to a listener. The rows come either from a ready list of UpdateLevelModel
 * or from PositionModel entries turned into rows, with the member's current level pre-selected.
 * Tapping a row makes it the only selected one. Submit sends the chosen row and dismisses the
 * dialog, and cancel simply dismisses it.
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

public class DialogLevelChoose extends Dialog implements AdapterView.OnItemClickListener
{
    @InjectView(R.id.dialog_list)
    protected NoScrollListView mListView;
    @InjectView(R.id.tv_title)
    protected TextView tv_title;
    /**
     * Set in initView during onCreate; onItemClick reads it, so it is null until the dialog has
     * been created.
     */
    public DialogAdapter mAdapter;
    private List<UpdateLevelModel> mList;
    private SubmitRequestListen submitRequestListen;
    /**
     * Needed whenever plist is used, because initView parses its member level; the list-only
     * constructor leaves it null.
     */
    protected SociatyMemberModel mMemberModel;
    /**
     * The row the user last tapped; it stays null until a tap, which lets submitListen tell "no
     * change" apart from a real choice.
     */
    private UpdateLevelModel mChooseModel;
    private List<PositionModel> plist;

    public void setSubmitRequestListen(SubmitRequestListen submitRequestListen)
    {
        this.submitRequestListen = submitRequestListen;
    }

    public DialogLevelChoose(Context context, SociatyMemberModel mMemberModel)
    {
        super(context, R.style.design_dialog);
        this.mMemberModel = mMemberModel;
    }

    public DialogLevelChoose(Context context, SociatyMemberModel mMemberModel, List<PositionModel> plist)
    {
        super(context, R.style.design_dialog);
        this.mMemberModel = mMemberModel;
        this.plist = plist;
    }

    /**
     * With a non-empty list these rows are shown as given; an empty or null list gives an empty
     * dialog that shows its title.
     */
    public DialogLevelChoose(Context context, List<UpdateLevelModel> mList)
    {
        super(context, R.style.design_dialog);
        this.mList = mList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_list_view);
        // Injection runs after setContentView, because the views it binds must already exist in
        // the content.
        ButterKnife.inject(this);
        initDialog();
        initView();
    }

    /**
     * 初始化界面
     */
    private void initView()
    {
        // Only a non-empty supplied list is used as given; an empty or null list falls through to
        // building rows from plist.
        if (mList != null && mList.size() > 0)
            mAdapter = new DialogAdapter(getContext(), mList);
        else
        {
            mList = new ArrayList<>();
            if (plist != null)
            {
                for (PositionModel pModel : plist)
                {
                    UpdateLevelModel uModel = new UpdateLevelModel();
                    // Level 20 shows only its name, while other levels append the now/sum counts
                    // in red markup. Example: name "A", now 3, sum 5 becomes A(<font
                    // color="red">3</font>/5).
                    if (pModel.getLevel() == 20)
                        uModel.setLevelName(pModel.getLevel_name());
                    else
                        uModel.setLevelName(pModel.getLevel_name() + "(<font color=\"red\">" + pModel.getNow_level() + "</font>" + "/" + pModel.getSum_level() + ")");
                    uModel.setLevel(pModel.getLevel());
                    // Long.parseLong throws NumberFormatException for a non-numeric member level,
                    // and the call needs mMemberModel to be non-null whenever plist has entries.
                    if (uModel.getLevel() == Long.parseLong(mMemberModel.getMember_level()))
                        uModel.setIsSelect(true);
                    else
                        uModel.setIsSelect(false);
                    mList.add(uModel);
                }
            }
            mAdapter = new DialogAdapter(getContext(), mList);
            // The title is made visible only on this built path, not when a ready list was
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
            // Until a row has been tapped, a toast saying nothing was changed is shown and the
            // dialog stays open.
            if (mChooseModel == null)
            {
                ToastUtils.show(getContext(), "没有改变任何东西");
            }
            else
            {
                submitRequestListen.SubmitListen(mChooseModel, mMemberModel);
                // dismiss follows the callback, so the listener runs while the dialog is still
                // showing.
                dismiss();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l)
    {
        // The adapter row itself is kept, so marking it selected below also updates the entry
        // inside the adapter's list.
        mChooseModel = mAdapter.getItem(position);
        // All rows are cleared before the chosen one is set, which keeps exactly one row selected
        // even after repeated taps.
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
