/*
 * Entry search screen. The user types a term and then picks user, guild or gift search. ll_search
 * is visible only while the box holds text. Each pick starts its activity with the typed text
 * under "key" and finishes this one, while the back button and the surrounding container both just
 * go back.
 */
package com.miverix.lulu.ui.aty.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.utils.ActivityLauncher;

public class SearchActivity extends BaseActivity implements TextWatcher {
    @InjectView(R.id.main_containers)
    public LinearLayout mainContainer ;
    @InjectView(R.id.ll_search)
    protected LinearLayout ll_search;
    @InjectView(R.id.et_key)
    protected EditText etKey;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2130903156);
        // The activity registers itself as the TextWatcher so that afterTextChanged can toggle
        // ll_search.
        etKey.addTextChangedListener(this);
        etKey.requestFocus();
    }


    @OnClick(R.id.main_containers)
    public void parentClick(){
        onBackPressed();
    }

    @OnClick(R.id.back)
    public void backClick(){
        onBackPressed();
    }

    @OnClick(R.id.ll_user_search)
    public void userClick(){
        startSearchActivity(SearchUserActivity.class);
    }

    @OnClick(R.id.ll_guild_search)
    public void guildClick(){
        startSearchActivity(SearchSociatyActivity.class);
    }

    @OnClick(R.id.ll_gift_search)
    public void giftClick(){
        startSearchActivity(GiftSearchActivity.class);
    }

    /**
     * The text is passed as typed, untrimmed and possibly empty. finish removes this screen, so
     * pressing back from the result skips it.
     */
    private void startSearchActivity(Class<?> activity){
        Bundle bundle = new Bundle();
        bundle.putString("key", etKey.getText().toString());
        ActivityLauncher.start(mContext, activity ,bundle);
        this.finish();
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text (length 0) hides ll_search; one or more characters shows it.
        if(etKey.getText().length() < 1){
            ll_search.setVisibility(View.GONE);
        }else{
            ll_search.setVisibility(View.VISIBLE);
        }
    }
}
