/*
 * Binds the views of SociatygiftDelFrg's layout to its fields and wires its two click handlers,
 * finding each id in source through the Finder. findRequiredView fails when an id is absent and
 * uses the quoted description in its message. The layout ids and these strings must therefore stay
 * in step with the fragment's @InjectView and @OnClick annotations. reset clears the field
 * references but leaves the listeners attached to the views.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miverix.lulu.R;

public class SociatygiftDelFrg$$ViewInjector implements ButterKnife.Injector<SociatygiftDelFrg> {
  @Override public void inject(ButterKnife.Finder finder, final SociatygiftDelFrg target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_game_icon, "field 'gameIconImg'");
    target.gameIconImg = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'priceTv'");
    target.priceTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_gift_content, "field 'gift_contentTv'");
    target.gift_contentTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_gift_etime, "field 'gift_etimeTv'");
    target.gift_etimeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_gift_use, "field 'giftUseTv'");
    target.giftUseTv = (TextView) view;
    // btn_getgift is both stored in getgiftBtn and routed to onClick, so the fragment receives
    // this view and switches on its id.
    view = finder.findRequiredView(source, R.id.btn_getgift, "field 'getgiftBtn' and method 'onClick'");
    target.getgiftBtn = (Button) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0
          );
        }
      });
    target.tvExplain = (TextView) finder.findRequiredView(source, R.id.tv_explain, "field 'tvExplain'");
    view = finder.findRequiredView(source, R.id.tv_gift_name, "field 'tvGiftName'");
    target.tvGiftName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mCount'");
    target.mCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.gift_discount_tag, "field 'gift_discount_tag'");
    target.gift_discount_tag = (TextView) view;
    // gift_tips has no field; it is only wired to GiftTips, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.gift_tips, "method 'GiftTips'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.GiftTips(
          );
        }
      });
  }

  /**
   * Nulls each injected field so the fragment keeps no view references after its views are gone;
   * gift_tips is left out because it has no field.
   */
  @Override public void reset(SociatygiftDelFrg target) {
    target.gameIconImg = null;
    target.priceTv = null;
    target.gift_contentTv = null;
    target.gift_etimeTv = null;
    target.giftUseTv = null;
    target.getgiftBtn = null;
    target.tvExplain = null;
    target.tvGiftName = null;
    target.mCount = null;
    target.gift_discount_tag = null;
  }
}
