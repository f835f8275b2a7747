package com.miverix.lulu.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.miverix.lulu.AppManager;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.hall.MainHallFragment;

/**
 * The older app's home: the hall, with the member's menu (MenuLeftFragment) in a drawer at the
 * left.
 */
public class MainNewActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new);
        AppManager.getAppManager().addActivity(this);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_new_content, new MainHallFragment())
                    .replace(R.id.main_new_menu, new MenuLeftFragment())
                    .commit();
        }
    }
}
