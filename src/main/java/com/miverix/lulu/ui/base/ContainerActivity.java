/*
 * Hosts a single fragment under a custom title bar that has a back button. onPreInit sets the
 * theme, getLayoutResId supplies the layout that the base loadData inflates, and initViews wires
 * the title bar from the intent extras. initViews then hands targetClass, the fr_container id and
 * those same extras to the swit() chain. The back button calls onBackPressed.
 */
package com.miverix.lulu.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsadex.android.artemis.frame.data.Restore;
import com.miverix.lulu.R;

public class ContainerActivity extends BaseSystemBarActivity implements View.OnClickListener
{
    /**
     * Must hold a Fragment class by the time initViews runs, since it is passed straight to the
     * swit() chain.
     */
    @Restore("targetClass")
    Class<? extends Fragment> targetClass;
    
    private ImageView leftButton;
    private TextView titleText;
    /** The custom title that BaseSystemBarActivity.loadData asks for needs a theme whose window has a title. */
    @Override
    protected void onPreInit(Bundle savedInstanceState)
    {
        setTheme(R.style.CustomTitleTheme);
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.oldc_container;
    }
    @Override
    protected void initViews(Bundle savedInstanceState)
    {
        super.initViews(savedInstanceState);
        // The intent extras are passed where a saved state would go; if the intent has no extras,
        // getString in initViews3 throws NullPointerException.
        initViews3(getIntent().getExtras());
        swit().to(targetClass)
        .at(R.id.fr_container)
        .with(getIntent().getExtras())
        .show(true);
    }

    public void initViews3(final Bundle savedInstanceState) {
        leftButton = (ImageView) findViewById(R.id.left_btn);
        titleText = (TextView)findViewById(R.id.left_txt);
        leftButton.setOnClickListener(this);

        String title = savedInstanceState.getString("title");
        // An empty or missing title leaves titleText with whatever visibility the layout gives it.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
            titleText.setVisibility(View.VISIBLE);
        }
    }

    
    @Override
    public void onClick(View v)
    {
        switch (v.getId()) {
            case R.id.left_btn:
                goBack();
                break;

            default:
                break;
        }
    }
    
    public void goBack()
    {
        onBackPressed();
    }
    
    
}
