package com.miverix.lulu.ui.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.belvaro.lulu.net.api.ApiClient;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.bean.GiftRequestBean;
import com.miverix.lulu.db.model.DB_GetOwnGift;

import java.util.ArrayList;
import java.util.List;

/**
 * The gift operations the old screens share.
 */
public class GiftManager {

    private static final GiftManager INSTANCE = new GiftManager();

    public static GiftManager getInstance() {
        return INSTANCE;
    }

    /** Puts a gift's key on the clipboard, for the member to paste in the game. */
    public void copyGiftKey(Activity activity, String giftKey) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("gift key", giftKey));
        ToastUtils.show(activity, "已复制到剪贴板");
    }

    /** The gifts' ids, comma-separated. */
    public String joinGiftIds(List<DB_GetOwnGift> gifts) {
        List<String> ids = new ArrayList<String>();
        for (DB_GetOwnGift gift : gifts) {
            ids.add(String.valueOf(gift.getGift_id()));
        }
        return TextUtils.join(",", ids);
    }

    /** Deletes the member's gifts named in request (giftIds); messageRes (0 for none) shows meanwhile. */
    public void deleteGifts(Activity activity, int messageRes, GiftRequestBean request, RequestCallback callback) {
        ApiRequest apiRequest = RequestBuilder2.build(new ApiRequest("member.deleteGifts", "member_id",
                request.getMemberId(), "gift_ids", request.getGiftIds()));
        ApiClient.getInstance(activity).request(activity, apiRequest.url, apiRequest.params, messageRes, callback);
    }
}
