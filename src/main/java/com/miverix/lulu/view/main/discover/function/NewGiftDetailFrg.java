/*
 * Shows the detail screen for one gift pack, identified by gift_id. afterCreate starts a server
 * request for the detail and, while it runs, renders any copy cached as JSON in preferences, so
 * the page can fill before the reply arrives. A successful reply replaces mModel, rewrites that
 * cache and rebuilds the three-tab pager and the header views. The action button takes one of two
 * paths, chosen by the label initData wrote: claim the gift through a confirmation dialog
 * (getGift, then getGiftKey), or fetch a scoured key (GetScouringKey). Every handler reads the
 * shared mModel, so each one needs a model to have been loaded first.
 */
package com.miverix.lulu.view.main.discover.function;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.yl.lib.tools.PreferenceHelper;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.Config;
import com.miverix.lulu.data.action.discover.GetScouringAction;
import com.miverix.lulu.data.action.sociaty.GetGiftDetailAction;
import com.miverix.lulu.data.action.sociaty.GetGiftKeyAction;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.discover.ScouringModel;
import com.miverix.lulu.data.model.sociaty.GiftDetailModel;
import com.miverix.lulu.data.sp.SociatySp;
import com.miverix.lulu.tools.DateUtil;
import com.miverix.lulu.tools.ImageLoader;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.tools.Utils;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.AbsThemeFragment;
import com.miverix.lulu.view.main.discover.EarnGiftFrg;
import com.miverix.lulu.view.main.discover.adapter.GamePageAdapter;
import com.miverix.lulu.view.main.mine.function.ReportFragment;
import com.miverix.lulu.view.web.WebViewFragment;
import com.miverix.lulu.view.widget.AutoHeightViewPager;
import com.miverix.lulu.view.widget.CustomDialog;
import com.miverix.lulu.view.widget.CustomEditDialog;
import com.miverix.lulu.view.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:gift礼包详情
 */
public class NewGiftDetailFrg extends AbsThemeFragment {


    @InjectView(R.id.game_banner)
    protected SimpleDraweeView mGameBanner;

    @InjectView(R.id.civ_game_detail_avatar)
    protected SimpleDraweeView mGameIcon;

    @InjectView(R.id.tv_gift_name)
    protected TextView mGameGiftName;

    @InjectView(R.id.gift_type)
    protected TextView mGiftType;

    @InjectView(R.id.price_Tv)
    protected TextView mPrice;

    @InjectView(R.id.tv_time)
    protected TextView mTime;

    @InjectView(R.id.back_hall_game)
    protected TextView mReport;

    /**
     * Carries the key "gift_id"; the value keys the detail request, the preference cache entry and
     * both key requests.
     */
    @Restore("gift_id")
    protected long gift_id;

    @InjectView(R.id.pager)
    protected AutoHeightViewPager mViewpager;

    @InjectView(R.id.tabs)
    protected PagerSlidingTabStrip mTabStrip;

    private GamePageAdapter mAdapter;

    private List<String> mTitleList;

    private List<Fragment> mFragmentList;

    @InjectView(R.id.get_gift)
    protected TextView mGetGiftTv;

    /**
     * Stays null until either the cached JSON parses or the detail request succeeds; initData,
     * reportGift and getGift read it without checking.
     */
    private GiftDetailModel mModel;


    @Override
    protected int getLayoutId() {
        return R.layout.frg_new_gift_detail;
    }



    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        setTitleVisible(false);
        showPageLoading();
        // The request is posted before the cache is read; its reply arrives later through the
        // callback and overwrites whatever the cache rendered.
        getDetail();
        // The same string "giftDetail" + gift_id (for gift 42 that is "giftDetail42") is passed in
        // both positions, matching the write in getDetail's success callback.
        String GamesList = PreferenceHelper.readString(mContext,
                "giftDetail" + gift_id, "giftDetail" + gift_id);
        // A null or empty value means nothing is cached. A cached value that fails to parse leaves
        // the page to be filled by the network reply.
        if (!TextUtils.isEmpty(GamesList)) {
            try {
                mModel = JSON.parseObject(GamesList,
                        GiftDetailModel.class);
                initPage();
                initData();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Builds three tabs in a fixed order, with titles matched to fragments by index. The first two
     * tabs receive the current mModel, so a later call after a network reply creates fresh
     * fragments and a new adapter that hold the newer model. The child fragment manager makes the
     * tab fragments belong to this fragment.
     */
    private void initPage() {
        mTitleList = new ArrayList<String>();
        mTitleList.add("礼包详情");
        mTitleList.add("如何使用");
        mTitleList.add("赚福利");

        mFragmentList = new ArrayList<Fragment>();
        mFragmentList.add(NewGiftExplainFrg.getInstance(mModel));
        mFragmentList.add(UseGiftFrg.getInstance(mModel));
        mFragmentList.add(new EarnGiftFrg());

        mAdapter = new GamePageAdapter(getChildFragmentManager(),
                mTitleList,mFragmentList);
        mViewpager.setAdapter(mAdapter);
        mTabStrip.setViewPager(mViewpager);
    }



    @OnClick(R.id.back_hall_game)
    public void reportGift() {
        // The report only proceeds while mReport is visible, which initData allows only for gift
        // type 2. It then opens ReportFragment inside TitleBarActivity with the gift id as text
        // and the user's nickname.
        if (mReport.getVisibility() == View.VISIBLE) {
            Bundle bundle = new BundleWidth().with("targetClass",
                    ReportFragment.class).with("report_id", String.valueOf(mModel.getGift_id())).with(
                    "model_name", "公会礼包").with(
                    "model_type","举报公会专属礼包").with(
                    "MEMBER_NICK_NAME", DragonApp.INSTANCE.getUserNickName()).get();

            JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
        }
    }

    private void getDetail() {
        showPageLoading();
        GetGiftDetailAction action = new GetGiftDetailAction(gift_id,
                DragonApp.INSTANCE.getSociatyId(),
                DragonApp.INSTANCE.getUserId_2());
        postAction(action, new RequestCallback<BaseEntry<GiftDetailModel>>() {
            @Override
            public void onSuccess(BaseEntry<GiftDetailModel> o) {
                // A successful reply stores and renders the model. A non-null failure shows the
                // server's message, and a null reply changes nothing. hidePage runs in all three
                // cases.
                if (o != null && o.isSuccess()) {
                    mModel = o.getMdata();
                    // The stored JSON uses the same name and key that afterCreate reads, so the
                    // next time this gift opens it renders at once from this copy.
                    PreferenceHelper.write(mContext,
                            "giftDetail" + gift_id, "giftDetail" + gift_id, JSON.toJSONString(mModel));
                    initPage();
                    initData();
                } else if (o != null) {
                ToastUtils.show(mContext, o.getErrorMessge());
                }
                hidePage();
            }

            @Override
            public void onFail(ErrorType errorType) {
                hidePage();
                ToastUtils.show(mContext, errorType.getMessage());
            }
        });
    }

    @OnClick(R.id.get_gift)
    public void getGiftListen() {
        if (!JumpToActivity.VistorJump(mContext)) {
            // The label set in initData picks the path: "领取" means stock remains and leads to the
            // paid claim, and any other label leads to scouring a key.
            if (mGetGiftTv.getText().equals("领取")) {
                getGift();
            } else {
                GetScouringKey();
            }
        }
    }

    /**
     * Requests a scoured key for gift_id. On success it shows a dialog with the key in its text
     * field and a button that copies the key to the clipboard. A reply that is null or not
     * successful shows nothing beyond hiding the loading indicator, which both callbacks do.
     */
    private void GetScouringKey() {
        GetScouringAction action = new GetScouringAction(gift_id);
        showLoading();
        postAction(action, new RequestCallback<BaseEntry<ScouringModel>>() {
            @Override
            public void onSuccess(final BaseEntry<ScouringModel> scouringModelBaseEntry) {
                if (scouringModelBaseEntry != null && scouringModelBaseEntry.isSuccess()) {
                    CustomEditDialog.Builder builder = new CustomEditDialog.Builder(mContext);
                    builder.setTitle("淘号成功");
                    builder.setLeftCenter1(Html.fromHtml("本次淘到的礼包码不一定有效哦~也傲娇的不会存入\"我的_我的礼包\"页面，赶紧去兑换免得被其他人淘走吧~"));
                    builder.setEditText(scouringModelBaseEntry.getMdata().getGift_key(),false);
                    builder.setButtonlistener(new CustomEditDialog.Buttonlistener() {
                        @Override
                        public void buttonlistener() {
                            Utils.copyText(mContext, scouringModelBaseEntry.getMdata().getGift_key());
                            ToastUtils.show(mContext,"礼包码已复制到黏贴板");
                        }
                    });
                    builder.setNegativeButton("关闭", R.color.blue_text, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    builder.create().show();
                }
                hideLoading();
            }

            @Override
            public void onFail(ErrorType errorType) {
                hideLoading();
                ToastUtils.show(mContext, errorType.getMessage());
            }
        });
    }

    /**
     * Builds the confirmation dialog for a paid claim. Type 1 lists the original price and the
     * discounted price; when the user is in a guild (sociaty id above 0), it also lists the guild
     * level and yesterday's activity value. Every other type shows only a blank line. Both
     * branches ask the same question, priced from getDiscount (a discount of 80 reads "花费 80积分"),
     * and attach the same FAQ link, Config.FAQ_URL + "?type=1", which opens in a TitleBarActivity.
     */
    private void getGift() {

        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        if (mModel.getGift_type() == 1) {
            builder.setLeftTv1(Html.fromHtml("礼包原价：" + "<font color=\"#5B90D7\">" + mModel.getGift_price() + "积分</font>"));
            if (DragonApp.INSTANCE.getSociatyId() > 0) {
                builder.setLeftTv2(Html.fromHtml("您当前所在公会级别为 <font color=\"#5B90D7\">"
                        + SociatySp.getInstance().getSociatyLvName()
                        + "</font>"));
                builder.setLeftTv3(Html.fromHtml("您昨日活跃值为 <font color=\"#5B90D7\">"
                        + DragonApp.INSTANCE.getYesActiveNum()
                        + "</font>"));
            }
            builder.setLeftCenter1(Html.fromHtml("折后价为： " + "<font color=\"#EB6669\">" + mModel.getDiscount() + "积分</font>"));
            builder.setLeftCenter2("您是否确定花费 " + mModel.getDiscount() + "积分 领取该礼包？");
            builder.setGuideTv(Html.fromHtml("<font color=\"#5B90D7\">如何赚积分?</font>"), new CustomDialog.OnGuideListener() {
                @Override
                public void guideListener(CustomDialog dialog) {
                    Bundle bundle = new BundleWidth().with("targetClass",
                            WebViewFragment.class).with("title", "FAQ").with(
                            "url", Config.FAQ_URL + "?type=1").get();

                    JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);

                    dialog.dismiss();
                }
            });
        } else {
            builder.setLeftCenter1(Html.fromHtml(" "));
            builder.setLeftCenter2("您是否确定花费 " + mModel.getDiscount() + "积分 领取该礼包？");
            builder.setGuideTv(Html.fromHtml("<font color=\"#5B90D7\">如何赚积分?</font>"), new CustomDialog.OnGuideListener() {
                @Override
                public void guideListener(CustomDialog dialog) {
                    Bundle bundle = new BundleWidth().with("targetClass",
                            WebViewFragment.class).with("title", "FAQ").with(
                            "url", Config.FAQ_URL + "?type=1").get();

                    JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
                    dialog.dismiss();
                }
            });
        }


        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The dialog is dismissed first. The visitor check runs again before claiming, and
                // the loading shown here is hidden by getGiftKey's callbacks.
                dialogInterface.dismiss();
                if (!JumpToActivity.VistorJump(mContext)) {
                    showLoading();
                    getGiftKey();
                }
            }
        });
        builder.create().show();
    }

    /**
     * Posts the claim for gift_id and the user. The server's message is shown for any non-null
     * reply, whether or not it succeeded. Only a successful reply opens the dialog with the
     * returned code and its copy button.
     */
    private void getGiftKey() {
        GetGiftKeyAction action = new GetGiftKeyAction(gift_id,
                DragonApp.INSTANCE.getUserId_2());
        postAction(action, new RequestCallback<BaseEntry<String>>() {
            @Override
            public void onSuccess(final BaseEntry<String> o) {
                if (o != null) {
                    ToastUtils.show(mContext, o.getErrorMessge());
                }
                hideLoading();
                if (o != null && o.isSuccess()) {
                    CustomEditDialog.Builder builder = new CustomEditDialog.Builder(mContext);
                    builder.setTitle("领取成功");
                    builder.setLeftCenter1(Html.fromHtml("兑换码已保存至\"我的礼包\""));
                    builder.setEditText(o.getMdata(), false);
                    builder.setButtonlistener(new CustomEditDialog.Buttonlistener() {
                        @Override
                        public void buttonlistener() {
                            Utils.copyText(mContext, o.getMdata());
                            ToastUtils.show(mContext, "礼包码已复制到黏贴板");
                        }
                    });
                    builder.setNegativeButton("关闭", R.color.blue_text, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
                hideLoading();
            }
        });
    }

    @OnClick(R.id.exit)
    public void exitListen() {
        // Finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    /**
     * Fills the header from mModel. A gift_number above 0 gives the label "领取"; zero or less gives
     * "淘礼包", which getGiftListen reads back later. Type 0 maps to the normal label, 1 to
     * privileged, and any other value to guild-exclusive. The report button is shown only for type
     * 2; INVISIBLE keeps its layout space. The time line joins the formatted start and end
     * timestamps with " - ".
     */
    private void initData() {
        if (mModel.getGift_number() > 0) {
            mGetGiftTv.setText("领取");
        } else {
            mGetGiftTv.setText("淘礼包");
        }
        ImageLoader.display(mModel.getGame_log(), mGameIcon);
        ImageLoader.display(mModel.getGame_image(), mGameBanner);
        mGameGiftName.setText(mModel.getGame_cname() + " " + mModel.getGift_name());
        int type = mModel.getGift_type();
        mReport.setVisibility(type == 2 ? View.VISIBLE : View.INVISIBLE);
        String s = type == 0 ? "普通礼包" : (type == 1 ? "特权礼包" : "公会专属");
        mGiftType.setText(s);
        mPrice.setText(mModel.getDiscount() + "积分");
        mTime.setText(DateUtil.ConvertTimestampToString(mModel.getGift_stime())
                + " - " + DateUtil.ConvertTimestampToString(mModel.getGift_etime()));
    }
}
