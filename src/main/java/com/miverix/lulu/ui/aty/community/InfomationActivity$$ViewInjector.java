/*
 * Binds InfomationActivity's four views into its fields by id, each cast to the field's type: the
 * tab strip, the view pager, the title container and the guide overlay. reset sets the same four
 * fields to null. No click listeners are attached here.
 */
package com.miverix.lulu.ui.aty.community;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.miverix.lulu.R;

public class InfomationActivity$$ViewInjector<T extends InfomationActivity> implements Injector<T> {
    @Override
    public void inject(Finder finder, final T target, Object source) {
        target.mTabStrip = finder.castView(finder.findRequiredView(source, R.id.info_tabs, "field 'mTabStrip'"), R.id.info_tabs, "field 'mTabStrip'");
        target.vPager = finder.castView(finder.findRequiredView(source, R.id.info_pager, "field 'vPager'"), R.id.info_pager, "field 'vPager'");
        target.mLayout = finder.castView(finder.findRequiredView(source, R.id.mainContains, "field 'mLayout'"), R.id.mainContains, "field 'mLayout'");
        target.lead_info_ll = finder.castView(finder.findRequiredView(source, R.id.lead_info_ll, "field 'lead_info_ll'"), R.id.lead_info_ll, "field 'lead_info_ll'");
    }

    @Override
    public void reset(T target) {
        target.mTabStrip = null;
        target.vPager = null;
        target.mLayout = null;
        target.lead_info_ll = null;
    }
}
