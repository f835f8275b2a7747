/*
 * Shows a guild gift's details and lets the user claim it. afterCreate sets the title and calls
 * getDetail, whose response fills giftDetailModel. When that model is present, getDetail reveals
 * the claim button and fills the views through initData. Clicking the claim button opens a
 * confirmation dialog built from giftDetailModel, and confirming calls getGiftKey, whose success
 * opens a dialog showing the returned code with a copy action. The FAQ links in the dialog and the
 * tips view open a web page inside TitleBarActivity.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.Config;
import com.miverix.lulu.data.action.sociaty.GetGiftDetailAction;
import com.miverix.lulu.data.action.sociaty.GetGiftKeyAction;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.sociaty.GiftDetailModel;
import com.miverix.lulu.data.sp.SociatySp;
import com.miverix.lulu.tools.DateUtil;
import com.miverix.lulu.tools.ImageLoader;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.tools.Utils;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.AbsThemeFragment;
import com.miverix.lulu.view.web.WebViewFragment;
import com.miverix.lulu.view.widget.CustomDialog;
import com.miverix.lulu.view.widget.CustomEditDialog;

public class SociatygiftDelFrg extends AbsThemeFragment {
    @InjectView(R.id.tv_price)
    protected TextView priceTv;
    @InjectView(R.id.tv_gift_content)
    protected TextView gift_contentTv;
    @InjectView(R.id.tv_gift_etime)
    protected TextView gift_etimeTv;
    @InjectView(R.id.img_game_icon)
    protected SimpleDraweeView gameIconImg;
    @InjectView(R.id.tv_gift_use)
    protected TextView giftUseTv;
    /**
     * Shown by getDetail once a non-null model arrives; its handler onClick reads giftDetailModel,
     * so the button depends on that model being loaded.
     */
    @InjectView(R.id.btn_getgift)
    protected Button getgiftBtn;
    @InjectView(R.id.tv_explain)
    protected TextView tvExplain;
    @InjectView(R.id.tv_gift_name)
    TextView tvGiftName;
    @InjectView(R.id.tv_count)
    protected TextView mCount;
    @InjectView(R.id.gift_discount_tag)
    protected TextView gift_discount_tag;

    /**
     * Set only by getDetail; read by initData and by the claim dialog in onClick.
     */
    private GiftDetailModel giftDetailModel;

    /**
     * Key "gift_id"; it is sent with both the detail request and the key request.
     */
    @Restore("gift_id")
    protected long gift_id;
    /**
     * Key "RESOURCE"; initData uses it as the background resource id of the discount tag.
     */
    @Restore("RESOURCE")
    protected int rescource;

    @Override
    protected int getLayoutId() {
        return R.layout.frg_sociatygiftdetail;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        initView();
        getDetail();
    }

    private void initView() {
        setTitle("礼包详情");
    }

    @OnClick({R.id.btn_getgift})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_getgift:
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                // Type 1 adds the original price, the stored guild level name and yesterday's
                // active value above the discounted price; every other type shows a blank first
                // centre line and only the confirmation question.
                if (giftDetailModel.getGift_type() == 1) {
                    builder.setLeftTv1(Html.fromHtml("礼包原价：" + "<font color=\"#5B90D7\">" + giftDetailModel.getGift_price() + "积分</font>"));
                    builder.setLeftTv2(Html.fromHtml("您当前所在公会级别为 " + "<font color=\"#5B90D7\">" + SociatySp.getInstance().getSociatyLvName() + "</font>"));
                    builder.setLeftTv3(Html.fromHtml("昨日活跃值为 " + "<font color=\"#5B90D7\">" + DragonApp.INSTANCE.getYesActiveNum() + "</font>"));
                    // getDiscount is the figure shown as the points to be paid, both here and in
                    // initData.
                    builder.setLeftCenter1(Html.fromHtml("折后价为： " + "<font color=\"#EB6669\">" + giftDetailModel.getDiscount() + "积分</font>"));
                    builder.setLeftCenter2("您是否确定花费 " + giftDetailModel.getDiscount() + "积分 领取该礼包？");
                    builder.setGuideTv(Html.fromHtml("<font color=\"#5B90D7\">如何赚积分?</font>"), new CustomDialog.OnGuideListener() {
                        @Override
                        public void guideListener(CustomDialog dialog) {
                            Bundle bundle = new BundleWidth()
                                    .with("targetClass", WebViewFragment.class)
                                    .with("title", "FAQ")
                                    .with("url", Config.FAQ_URL + "?type=1")
                                    .get();
                            JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
                            dialog.dismiss();
                        }
                    });
                } else {
                    builder.setLeftCenter1(Html.fromHtml(" "));
                    builder.setLeftCenter2("您是否确定花费 " + giftDetailModel.getDiscount() + "积分 领取该礼包？");
                    builder.setGuideTv(Html.fromHtml("<font color=\"#5B90D7\">如何赚积分?</font>"), new CustomDialog.OnGuideListener() {
                        @Override
                        public void guideListener(CustomDialog dialog) {
                            Bundle bundle = new BundleWidth()
                                    .with("targetClass", WebViewFragment.class)
                                    .with("title", "FAQ")
                                    .with("url", Config.FAQ_URL + "?type=1")
                                    .get();
                            JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
                            dialog.dismiss();
                        }
                    });
                }
                builder.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });
                builder.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                // The key request is sent only when VistorJump returns false; the
                                // showLoading here is matched by hideLoading in both getGiftKey
                                // callbacks.
                                if (!JumpToActivity.VistorJump(mContext)) {
                                    showLoading();
                                    getGiftKey();
                                }
                            }
                        });
                builder.create().show();
                break;
        }
    }


    private void initData() {
        // Requires giftDetailModel to be non-null; getDetail calls this only after checking that.
        ImageLoader.display(giftDetailModel.getGame_log(), gameIconImg);

        tvGiftName.setText(giftDetailModel.getGame_cname());

        int type = giftDetailModel.getGift_type();
        String sType;
        // Types 0 and 1 have their own labels; any other value, not just 2, is labelled as guild
        // exclusive.
        if (type == 0) {
            sType = "[普通礼包]";
        } else if (type == 1) {
            sType = "[特权礼包]";
        } else {
            sType = "[公会专属]";
        }

        tvExplain.setText(sType + " " + giftDetailModel.getGift_name());

        // Only the guild-exclusive branch appends the contribution value needed to claim, e.g.
        // discount 50 and contribution 200 read "50积分  200贡献值起领".
        if (type == 1 || type == 0) {
            priceTv.setText(giftDetailModel.getDiscount() + "积分");
        } else//公会专属礼包显示贡献值
        {
            priceTv.setText(giftDetailModel.getDiscount() + "积分" + "  " + giftDetailModel.getContribution_value() + "贡献值起领");
        }
        gift_contentTv.setText(giftDetailModel.getGift_content());
        gift_etimeTv.setText(DateUtil.ConvertTimestampToString(giftDetailModel.getGift_etime()));
        giftUseTv.setText(giftDetailModel.getGift_method());
        // The power number is scaled by ten into the tag's figure: 0.5 becomes 5.0 and shows "5.0"
        // above "折", while 1.0 becomes 10 and the tag is hidden.
        double power = giftDetailModel.getPower_number() * 10;
        if (power == 10) {
            gift_discount_tag.setVisibility(View.GONE);
        } else {
            gift_discount_tag.setText(power + "\n" + "折");
        }
        // The background is set even when the tag was hidden above.
        gift_discount_tag.setBackgroundResource(rescource);
        // Concatenating with "" turns the member count into text for setText.
        mCount.setText(giftDetailModel.getGift_member_count() + "");
    }

    @OnClick(R.id.gift_tips)
    public void GiftTips() {
        Bundle bundle = new BundleWidth()
                .with("targetClass", WebViewFragment.class)
                .with("title", "FAQ")
                .with("url", Config.FAQ_URL + "?type=3")
                .get();
        JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
    }

    private void getDetail() {
        showPageLoading();
        // Sends the gift id together with the app's guild id and its getUserId_2 value.
        GetGiftDetailAction action = new GetGiftDetailAction(gift_id, DragonApp.INSTANCE.getSociatyId(), DragonApp.INSTANCE.getUserId_2());
        postAction(action, new RequestCallback<BaseEntry<GiftDetailModel>>() {
            @Override
            public void onSuccess(BaseEntry<GiftDetailModel> o) {
                if (o != null && o.isSuccess()) {
                    giftDetailModel = o.getMdata();
                    // A successful response without data shows a toast instead of the button.
                    if (giftDetailModel != null) {
                        getgiftBtn.setVisibility(View.VISIBLE);
                        initData();
                    } else {
                        ToastUtils.show(mContext, "无数据");
                    }
                } else if (o != null) {
                    ToastUtils.show(mContext, o.getErrorMessge());
                }
                hidePage();
            }

            @Override
            public void onFail(RequestCallback.ErrorType errorType) {
                hidePage();
                ToastUtils.show(mContext, errorType.getMessage());
            }
        });
    }


    private void getGiftKey() {
        GetGiftKeyAction action = new GetGiftKeyAction(gift_id, DragonApp.INSTANCE.getUserId_2());
        postAction(action, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(final BaseEntry<String> o) {
                if (o != null) {
                    // The server message is toasted for any non-null response, including a
                    // successful one, before hideLoading runs.
                    ToastUtils.show(mContext, o.getErrorMessge());
                }
                hideLoading();
                // On success, getMdata holds the code; the dialog shows it in its edit field, and
                // the dialog's button passes it to Utils.copyText.
                if (o != null && o.isSuccess()) {
                    CustomEditDialog.Builder builder = new CustomEditDialog.Builder(mContext);
                    builder.setTitle("领取成功");
                    builder.setLeftCenter1(Html.fromHtml("兑换码已保存至" + "\"" + "我的礼包" + "\""));
                    builder.setEditText(o.getMdata(), false);
                    builder.setButtonlistener(new CustomEditDialog.Buttonlistener() {
                        @Override
                        public void buttonlistener() {
                            Utils.copyText(mContext, o.getMdata());
                            ToastUtils.show(mContext, "已经复制");
                        }
                    });
                    builder.setNegativeButton("关闭", R.color.blue_text,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();

                }
            }

            @Override
            public void onFail(RequestCallback.ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
                // A failure shows the error and clears the loading started in the confirm handler.
                hideLoading();
            }
        });
    }
}
