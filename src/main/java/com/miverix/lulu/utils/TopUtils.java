package com.miverix.lulu.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.obsadex.android.artemis.frame.base.AppContextUtil;
import com.miverix.lulu.db.SearchHistoryDao;
import com.miverix.lulu.http.model.Square;
import com.miverix.lulu.ui.adapter.search.HotSearchAdapter;
import com.miverix.lulu.ui.event.SearchHistoryEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import com.miverix.lulu.ui.widget.dialog.ConfirmDialog;
import com.miverix.lulu.ui.widget.dialog.MessageDeleteConfirmDialog;

/**
 * Version C's header helpers.
 */
public class TopUtils {

    /**
     * Asks before messages are deleted: the title and the text over the screen whose root is
     * parent; cancel closes it, confirming closes it and runs the listener.
     */
    public static void showNiceDialog(Context context, LinearLayout parent, String title, String message,
                                      MessageDeleteConfirmDialog listener) {
        ConfirmDialog dialog = new ConfirmDialog(context, message, "取消", listener.deleteAll ? "清空" : "删除");
        dialog.setTitle(title);
        dialog.setOnConfirmListener(listener);
        dialog.show();
    }

    /** Told that a kind of search's words were cleared. */
    public interface OnClearListener {
        void onCleared();
    }

    /**
     * Clears the words kept for a kind of search (SystemFinalValue.EntityType): the lists of them
     * on the screen of v are read again, the screens are told none is kept, then the listener.
     */
    public static void clearHistoty(View v, Context context, int type, OnClearListener listener) {
        new SearchHistoryDao(context).deleteAll(type);
        reloadHistories(v.getRootView());
        EventBus.getDefault().post(new SearchHistoryEvent(false));
        listener.onCleared();
    }

    private static void reloadHistories(View view) {
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() instanceof HotSearchAdapter) {
            ((HotSearchAdapter) ((AdapterView<?>) view).getAdapter()).load();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                reloadHistories(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * The communities kept on the device under key (SystemFinalValue.M), as JSON in the "TopUtils"
     * preferences; none where none is kept.
     */
    public static List<Square> getListArraySquare(String key) {
        String json = AppContextUtil.getContext().getSharedPreferences("TopUtils", Context.MODE_PRIVATE).getString(key, "");
        return json.length() == 0 ? new ArrayList<Square>() : JSON.parseArray(json, Square.class);
    }
}
