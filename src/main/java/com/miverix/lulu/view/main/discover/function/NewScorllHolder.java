/*
 * Keeps a game's tab bar views, a radio group with download, gift and information buttons over a
 * ViewPager, together with the game id, name and type passed to the constructor.
 */
package com.miverix.lulu.view.main.discover.function;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.miverix.lulu.R;

public class NewScorllHolder {

    @InjectView(R.id.radiogroup)
    RadioGroup mGroup;
    @InjectView(R.id.rb_download)
    RadioButton mGameDownloadRb;
    @InjectView(R.id.rb_gift)
    RadioButton mGameGiftRb;
    @InjectView(R.id.rb_information)
    RadioButton mGameInfo;
    @InjectView(R.id.viewpager)
    ViewPager mViewpager;

    long mGameId;
    String mGameName;
    String mGameType;

    public NewScorllHolder(View view, long id, String name, String type) {
        // Binding needs the inflated view to contain every annotated id, or inject fails.
        ButterKnife.inject(this, view);
        mGameId = id;
        mGameName = name;
        mGameType = type;
    }
}
