/*
 * A search bar whose single button serves as both search and cancel. A text watcher labels it "搜索"
 * while the field has text and "取消" while it is empty, and onClick reads that label to decide what
 * to report. Text changes and clicks all go to one SearchContent listener, which must be set
 * before any text change or click because it is called without a null check.
 */
package com.miverix.lulu.view.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.miverix.lulu.R;

/**
 * 搜索栏
 *
 */
public class SearchLayout extends RelativeLayout implements View.OnClickListener {

    /**
     * 搜索输入框
     */
    protected EditText searchEt;
    /**
     * 搜索按钮
     */
    private TextView searchBtn;
    /**
     * 清除图标
     */
    protected ImageView view_search_clear;
    /**
     * 搜索内容
     */
    private String searchContent;
    /**
     * 搜索回调接口
     */
    private SearchContent mSearchListen;

    public TextView getSearchBtn() {
        return searchBtn;
    }

    public void setHint(String hint){
        searchEt.setHint(hint);
    }

    /**
     * Moves the cursor to the end of the new text. Setting text also fires the watcher, so the
     * listener must already be set.
     */
    public void setText(String hint) {
        searchEt.setText(hint);
        searchEt.setSelection(searchEt.getText().toString().length());
    }

    public EditText getSearchEt(){
        return searchEt;
    }

    /**
     * Changing the label also changes which branch onClick takes, since onClick compares the label
     * text, until the next edit resets it.
     */
    public void setBtnTxt(String txt){
        searchBtn.setText(txt);
    }

    public void setmSearchListen(SearchContent mSearchListen) {
        this.mSearchListen = mSearchListen;
    }

    public SearchLayout(Context context) {
        super(context);
        init(context);
    }

    public SearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * 初始化该View控件
     * @param views
     */
    private void initWidge(View views) {
        searchEt = (EditText) views.findViewById(R.id.view_search_edittext);
        //搜索清除图标
        view_search_clear = (ImageView) views.findViewById(R.id.view_search_clear);
        // Emptying the field fires the watcher, which hides this icon, relabels the button 取消 and
        // calls nullTextListen.
        view_search_clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                searchEt.setText("");
            }
        });
    }

    private void init(Context context) {
        View input_box = inflate(context, R.layout.view_search_top, null);
        //搜索按钮
        searchBtn = (TextView) input_box.findViewById(R.id.view_search_tv);
        searchBtn.setOnClickListener(this);
        //初始化空间
        initWidge(input_box);
        addView(input_box);
        searchEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace counts as text here, so "  " shows the clear icon and the search
                // label even though onClick trims it to empty.
                String str = searchEt.getText().toString();
                view_search_clear.setVisibility(str.length() > 0 ? VISIBLE : INVISIBLE);
                searchBtn.setText(str.length() > 0 ? "搜索" : "取消");
                // On an empty field, nullTextListen fires first and then editSearchContent with
                // the empty string. editSearchContent fires on every change.
                if (str.length() == 0) {
                    mSearchListen.nullTextListen();
                }
                mSearchListen.editSearchContent(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        searchContent = searchEt.getText().toString().trim();
        String btnTxt = searchBtn.getText().toString();
        // Traced cases: "  " trims to empty while the label is 搜索, so only a toast appears. An
        // empty field has the label 取消, so searchCancelListen and then searchListen("") are both
        // called. " abc " calls searchListen("abc") alone.
        if (TextUtils.isEmpty(searchContent) && btnTxt.equals("搜索")) {
            Toast.makeText(getContext(), "搜索的内容不能为空", Toast.LENGTH_SHORT).show();
        } else {
            if (btnTxt.equals("取消")) {
                mSearchListen.searchCancelListen();
            }
            mSearchListen.searchListen(searchContent);
        }
    }

    /**
     * 搜索回调接口
     */
    public interface SearchContent {

        /**
         * 搜索按钮响应监听
         * @param content
         */
        void searchListen(String content);

        /**
         * 取消按钮响应监听
         */
        void searchCancelListen();

        /**
         * 文本框内容变化响应监听
         * @param content
         */
        void editSearchContent(String content);

        void nullTextListen();

    }

}
