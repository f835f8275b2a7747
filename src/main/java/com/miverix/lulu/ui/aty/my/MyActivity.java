/*
 * Screen with a push button whose clicks go to TypeFourHandler. onCreate also builds a MenuDialog
 * with seven text items, and PushSwitch receives its item selections.
 */
package com.miverix.lulu.ui.aty.my;

import android.os.Bundle;
import android.widget.Button;

import com.belvaro.lulu.widget.MenuDialog;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseActivity;

public class MyActivity extends BaseActivity {

    MenuDialog menuDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);
        showMenu();
        Button push=(Button) findViewById(R.id.push);
        push.setOnClickListener(new TypeFourHandler(this));
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    public void showMenu(){
        // The dialog is stored in menuDialog, and each call to showMenu replaces the previous
        // instance.
        menuDialog=new MenuDialog(mContext
                ,new String[]{"设置管理员"
                ,"删除管理员"
                ,"测试看看"
                , "测试看看"
                , "测试看看"
                ,"测试看看"
                , "测试看看"}, new PushSwitch(this));
    }
}
