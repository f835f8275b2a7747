package com.miverix.lulu.ui.helper;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obsadex.android.artemis.frame.view.PageDelegate;
import com.prinetra.lib.common.AppUtils;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.util.ToastUtils;
import com.miverix.lulu.http.api.HttpApi;
import com.miverix.lulu.http.api.guild.GuildApi;
import com.miverix.lulu.http.model.GameRequestBean;
import com.miverix.lulu.http.model.Gift;
import com.miverix.lulu.http.model.GiftBean;
import com.miverix.lulu.http.model.GiftRequestBean;
import com.miverix.lulu.utils.ClipboardUtils;

import java.util.List;

/**
 * Helpers of the version C guild and gift screens.
 */
public class GuildRequestManager {

    private static GuildRequestManager instance;

    public static synchronized GuildRequestManager getInstance() {
        if (instance == null) {
            instance = new GuildRequestManager();
        }
        return instance;
    }

    /** Puts the text on the clipboard and says so. */
    public void copyText(Context context, String text) {
        ClipboardUtils.copy(context, text);
        ToastUtils.show(context, "已复制到剪贴板");
    }

    /** The items as a JSON array, the form the gift requests send a selection in. */
    public String toJson(List<?> items) {
        return JSON.toJSONString(items);
    }

    public void fetchGift(Context context, int loadingRes, GiftRequestBean data, ResponseListener listener) {
        send(context, context, loadingRes, GuildApi.getInstance().getGuildGift(data.getGuildId(), data.getGiftId(), data.getMemberId()), listener);
    }

    public void claimGift(Context context, PageDelegate tag, int loadingRes, GiftRequestBean data, ResponseListener listener) {
        send(context, tag, loadingRes, GuildApi.getInstance().claimGuildGift(data.getGuildId(), data.getGiftId(), data.getMemberId()), listener);
    }

    public void focus(Context context, int loadingRes, GameRequestBean data, ResponseListener listener) {
        send(context, context, loadingRes, HttpApi.focusApi.focusGame(data.getMemberId(), data.getGameId()), listener);
    }

    public void unfocus(Context context, int loadingRes, GameRequestBean data, ResponseListener listener) {
        send(context, context, loadingRes, HttpApi.focusApi.unfocusGame(data.getMemberId(), data.getGameId()), listener);
    }

    /** The share of the gift's codes still to be had, in percent (0 when the counts are missing). */
    public int getGiftPercent(Gift gift) {
        return percent(gift.getGift_left(), gift.getGift_total());
    }

    /** The same share for a hall gift. */
    public int getPercentage(GiftBean gift) {
        return percent(gift.getGift_left(), gift.getGift_total());
    }

    private int percent(String left, String all) {
        try {
            int total = Integer.parseInt(all);
            return total <= 0 ? 0 : Integer.parseInt(left) * 100 / total;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The gift's content as plain text (the server sends it with HTML line breaks). */
    public String formatContent(String content) {
        return TextUtils.isEmpty(content) ? "" : Html.fromHtml(content).toString();
    }

    private void send(Context context, Object tag, int loadingRes, ApiRequest request, ResponseListener listener) {
        AppUtils.getInstance().request(context, tag, request.url, request.params,
                loadingRes == 0 ? "" : context.getString(loadingRes), listener);
    }
}
