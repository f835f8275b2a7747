/*
 * An activity that shows the test layout and leaves creation to AbsUpdateActivity; its upload
 * button is wired by the generated injector to a handler that does nothing.
 */
package com.miverix.lulu.view;

import android.os.Bundle;

import butterknife.OnClick;

import com.miverix.lulu.R;
import com.miverix.lulu.view.base.AbsUpdateActivity;

public class TestActivity extends AbsUpdateActivity{

    @Override
    protected int getLayoutId() {
        return R.layout.test;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);

    }

    @OnClick(R.id.btnUpload)
    public void btnUploadClick(){
    }



}
