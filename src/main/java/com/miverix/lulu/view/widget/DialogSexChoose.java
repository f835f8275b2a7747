/*
 * Shows a centered list dialog from which the user picks one string, by default a sex option.
 * onCreate sets the layout, injects the list view and bottom bar through the generated injector,
 * hides the bar, centers the window and fills the list from the caller's list or a built-in
 * three-item one. Tapping a row reads that row's string from the adapter, passes it to the
 * registered listener if there is one, and closes the dialog.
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
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.miverix.lulu.R;
import com.miverix.lulu.view.widget.adapter.DialogListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Discription: 选择sex的Dialog
 *
 */
public class DialogSexChoose extends Dialog implements AdapterView.OnItemClickListener {
    /**
     * Items supplied by the caller; null when the context-only constructor is used, which makes
     * initView fall back to stringList.
     */
    private List<String> mList;
    @InjectView(R.id.dialog_list)
    protected ListView mListView;
    private DialogListAdapter mAdapter;
    private String sex;

    @InjectView(R.id.bottom_choose)
    protected LinearLayout bottom_choose;

    /**
     * 声明一个用来监听的接口
     */
    public interface SexChooseListen {
        public void SexChooseListen(String sex);

    }

    /**
     * Optional; when null a pick still closes the dialog but reports nothing.
     */
    private SexChooseListen submitRequestListen;


    public void setSubmitRequestListen(SexChooseListen submitRequestListen) {
        this.submitRequestListen = submitRequestListen;
    }

    public DialogSexChoose(Context context, List<String> mList) {
        super(context, R.style.design_dialog);
        this.mList = mList;
    }

    public DialogSexChoose(Context context) {
        super(context);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects feature requests once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_list_view);
        // Runs after setContentView so the injector can find dialog_list and bottom_choose in the
        // inflated layout; it fails if either is missing.
        ButterKnife.inject(this);
        bottom_choose.setVisibility(View.GONE);

        initDialog();
        initView();
    }

    private void initView() {
        if (mList != null) {
            mAdapter = new DialogListAdapter(getContext(), mList);
        } else {
            mAdapter = new DialogListAdapter(getContext(), stringList());
        }
        mListView.setOnItemClickListener(this);
        mListView.setAdapter(mAdapter);
    }

    private void initDialog() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row position maps straight to the adapter's item, e.g. position 2 of the default list
        // gives 女.
        sex = mAdapter.getItem(position);
        if (submitRequestListen != null) {
            submitRequestListen.SexChooseListen(sex);
        }
        // Dismisses after every tap, whether or not a listener is set.
        dismiss();
    }

    private List<String> stringList() {
        List<String> stringList = new ArrayList<String>();
        stringList.add("保密");
        stringList.add("男");
        stringList.add("女");
        return stringList;
    }


}
