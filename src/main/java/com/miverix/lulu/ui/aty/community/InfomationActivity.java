/*
 * Takes the tab names from a static cache on UserManager when it is set. Otherwise it fetches them
 * over the network, saves the response to the database and caches it before using it. setupTabs
 * builds the fragments, titles and type-to-position map together, then attaches the pager and the
 * strip. onDestroy clears the cache, so a later opening fetches the names again, and records that
 * the first-run guide overlay has been seen.
 */
package com.miverix.lulu.ui.aty.community;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.R;
import com.miverix.lulu.db.DBHelper;
import com.miverix.lulu.db.model.DB_ConsultationName;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.fragment.news.NewsListFragment;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.RequestBuilder;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.utils.UserManager;
import com.miverix.lulu.view.widget.PagerSlidingTabStrip;
import com.miverix.lulu.utils.PreferencesManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * News screen with one news list (NewsListFragment) tab per category name. The JUMP_TYPE extra picks the
 * opening tab by its type.
 */
public class InfomationActivity extends BaseActivity {

    public static String JUMP_TYPE_KEY = "JUMP_TYPE";

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Maps a category type to its tab index in setupTabs order. A repeated type keeps the later
     * index, because put overwrites.
     */
    private Map<Integer, Integer> typeToPosition = new HashMap<>();
    private ProfileClickListener pagerAdapter;

    private int jumpType;


    private ApiRequest consultationRequest;

    @InjectView(R.id.info_tabs)
    protected PagerSlidingTabStrip mTabStrip;
    @InjectView(R.id.info_pager)
    protected ViewPager vPager;
    @InjectView(R.id.mainContains)
    protected LinearLayout mLayout;
    @InjectView(R.id.lead_info_ll)
    protected LinearLayout lead_info_ll;

    LoadingDialog loadingDialog;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        if (getIntent().getExtras() != null) {
            // A missing key gives -1. With no extras at all, the field keeps its default 0, which
            // setupTabs treats as a real type.
            jumpType = getIntent().getExtras().getInt(JUMP_TYPE_KEY, -1);
        }
        initView();
    }

    private void initView() {
        TitleBarManager.getInstance().setTitle(mLayout, "撸闻天下");

        loadingDialog = new LoadingDialog(mContext);
        loadingDialog.setCanceledOnTouchOutside(false);

        // A null cache means no names are loaded yet. An empty non-null list skips the request and
        // builds no tabs.
        if (UserManager.consultationNames == null) {
            requestConsultationNames();
        } else {
            setupTabs(UserManager.consultationNames);
        }

        // The guide overlay shows until the preference records it as seen. RaiseCallbackSimple
        // handles clicks on it.
        lead_info_ll.setVisibility(PreferencesManager.getInstance().isLeadInfoShown(mContext) ? View.GONE : View.VISIBLE);
        lead_info_ll.setOnClickListener(new RaiseCallbackSimple(this));
    }

    private void requestConsultationNames() {
        consultationRequest = RequestBuilder.consultationNames();
        ApiRequest request = RequestBuilder2.build(consultationRequest);
        vhttp.request(mContext, request.url, request.params, 0, new CancelRaiseCallback(this));
    }

    /**
     * Parses the list under the request's url, saves it through DBHelper, caches it statically and
     * builds the tabs. consultationRequest must already be set by requestConsultationNames,
     * because its url selects the data.
     */
    void handleConsultationResponse(ApiResponse response) {
        List<DB_ConsultationName> names = response.getList(DB_ConsultationName.class, consultationRequest.url);
        DBHelper.getInstance(mContext).saveAll(names);
        UserManager.consultationNames = names;
        setupTabs(names);
    }

    private void setupTabs(List<DB_ConsultationName> names) {
        for (DB_ConsultationName name : names) {
            // Each name adds a fragment and a title at the same index, and the map records that
            // index. For example, types 3, 5 and 7 map to positions 0, 1 and 2.
            fragments.add(NewsListFragment.newInstance(Integer.valueOf(name.getType()), name.getName()));
            titles.add(name.getName());
            typeToPosition.put(Integer.valueOf(name.getType()), fragments.size() - 1);
        }

        pagerAdapter = new ProfileClickListener(getSupportFragmentManager(), titles, fragments);
        vPager.setAdapter(pagerAdapter);
        mTabStrip.setViewPager(vPager);

        // Opens the tab whose type matches jumpType, or else the first tab. With the map above,
        // jumpType 5 opens tab 1 and jumpType 9 opens tab 0.
        if (-1 != jumpType && typeToPosition.containsKey(jumpType)) {
            vPager.setCurrentItem(typeToPosition.get(jumpType));
        } else {
            vPager.setCurrentItem(0);
        }

        // The cached path and the fetched path both end here, so both dismiss the dialog the same
        // way.
        loadingDialog.dismiss();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Clearing the static cache makes the next creation of this screen request the names
        // again.
        UserManager.consultationNames = null;
        // From here on, initView keeps the guide overlay hidden.
        if(!PreferencesManager.getInstance().isLeadInfoShown(mContext)){
            PreferencesManager.getInstance().setLeadInfoShown(mContext, true);
        }

    }
}
