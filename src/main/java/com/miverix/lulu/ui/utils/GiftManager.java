package com.miverix.lulu.ui.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.belvaro.lulu.net.api.ApiClient;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.GameRequestBean;
import com.miverix.lulu.bean.GiftRequestBean;
import com.miverix.lulu.bean.Order;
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
    public void copyGiftKey(Context context, String giftKey) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("gift key", giftKey));
        ToastUtils.show(context, "已复制到剪贴板");
    }

    /**
     * Claims a gift (of a guild, where the request names one) for the member: the reply's data
     * holds the gift's key. messageRes as for ApiClient.request.
     */
    public void receiveGift(Context context, int messageRes, GiftRequestBean gift, RequestCallback callback) {
        ApiRequest request = new ApiRequest("hall.receiveGift", "member_id", gift.getMemberId(), "gift_id", gift.getGiftId());
        if (gift.getGuildId() != null) {
            request.params.put("guild_id", gift.getGuildId());
        }
        send(context, messageRes, request, callback);
    }

    /** The member follows the game. */
    public void focusGame(Context context, int messageRes, GameRequestBean game, RequestCallback callback) {
        send(context, messageRes, new ApiRequest("hall.doMemberConcern", "member_id", game.getMemberId(), "member_game",
                String.valueOf(game.getGameId())), callback);
    }

    /** The member stops following the game. */
    public void unfocusGame(Context context, int messageRes, GameRequestBean game, RequestCallback callback) {
        send(context, messageRes, new ApiRequest("hall.doCancelMemberConcern", "member_id", game.getMemberId(),
                "member_game", String.valueOf(game.getGameId())), callback);
    }

    private static void send(Context context, int messageRes, ApiRequest call, RequestCallback callback) {
        ApiRequest request = RequestBuilder2.build(call);
        ApiClient.getInstance(context).request(context, request.url, request.params, messageRes, callback);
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
    public void deleteGifts(Context activity, int messageRes, GiftRequestBean request, RequestCallback callback) {
        send(activity, messageRes, new ApiRequest("member.deleteGifts", "member_id", request.getMemberId(), "gift_ids",
                request.getGiftIds()), callback);
    }

    // ---- version B's GiftFragment ----

    /** The gift tab's sort orders, keyed as the games request takes them (0 all, 1 time, 2 popularity). */
    public List<Order> getOrders(Context context) {
        return orders(context.getResources().getStringArray(R.array.bfrg_gift_orders));
    }

    /** The gift tab's game types, keyed as the games request takes them (0 all, 1 RPG, ... 8 other). */
    public List<Order> getGameTypes(Context context) {
        return orders(context.getResources().getStringArray(R.array.bfrg_game_types));
    }

    /** The sort orders of a game list (CanFocusActivity): those of the gift tab, the same request's order. */
    public List<Order> getSortOrders(Context context) {
        return getOrders(context);
    }

    /** The game types a game list (CanFocusActivity) is filtered by: those of the gift tab, the same request's game_type. */
    public List<Order> getFilterOrders(Context context) {
        return getGameTypes(context);
    }

    private static List<Order> orders(String[] names) {
        List<Order> orders = new ArrayList<Order>();
        for (int key = 0; key < names.length; key++) {
            Order order = new Order();
            order.setKey(key);
            order.setName(names[key]);
            orders.add(order);
        }
        return orders;
    }
}
