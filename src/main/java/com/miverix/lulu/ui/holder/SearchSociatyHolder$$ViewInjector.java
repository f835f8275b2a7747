/*
 * Fills the six view fields of SearchSociatyHolder from a source and clears them in reset. Each
 * view is required and cast to its field's type, so a missing id or a mismatched widget raises an
 * error quoting the field name.
 */
package com.miverix.lulu.ui.holder;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.miverix.lulu.R;

public class SearchSociatyHolder$$ViewInjector<T extends SearchSociatyHolder> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    target.mSociatyId = finder.castView(finder.findRequiredView(source, R.id.sociaty_id, "field 'mSociatyId'"), R.id.sociaty_id, "field 'mSociatyId'");
    // Three fields do not match their ids: mSociatyNote reads sociaty_intro, mTitle reads
    // sociaty_name, and mImgHeadPhoto, a RoundImageView, reads sociaty_avator.
    target.mSociatyNote = finder.castView(finder.findRequiredView(source, R.id.sociaty_intro, "field 'mSociatyNote'"), R.id.sociaty_intro, "field 'mSociatyNote'");
    target.mTitle = finder.castView(finder.findRequiredView(source, R.id.sociaty_name, "field 'mTitle'"), R.id.sociaty_name, "field 'mTitle'");
    target.mImgHeadPhoto = finder.castView(finder.findRequiredView(source, R.id.sociaty_avator, "field 'mImgHeadPhoto'"), R.id.sociaty_avator, "field 'mImgHeadPhoto'");
    target.mGiftCount = finder.castView(finder.findRequiredView(source, R.id.sociaty_gift_cnt, "field 'mGiftCount'"), R.id.sociaty_gift_cnt, "field 'mGiftCount'");
    target.mMemberCount = finder.castView(finder.findRequiredView(source, R.id.sociaty_member_cnt, "field 'mMemberCount'"), R.id.sociaty_member_cnt, "field 'mMemberCount'");
  }

  @Override public void reset(T target) {
    target.mSociatyId = null;
    target.mSociatyNote = null;
    target.mTitle = null;
    target.mImgHeadPhoto = null;
    target.mGiftCount = null;
    target.mMemberCount = null;
  }
}
