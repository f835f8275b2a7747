/*
 * Base for the tabs of a game's page: a subclass supplies the row adapter and item class, and the
 * base fills a bare ListView with the first page passed in its arguments, then fetches further
 * pages from the next-page address each reply carries. Instances must be built through withArgs,
 * since onCreateView reads the data and pager from the arguments. The loading flag keeps at most
 * one page request out at a time.
 */
package com.miverix.lulu.ui.fragment.gameinfo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.prinetra.lib.adapter.BaseItemAdapter;
import com.prinetra.lib.common.AppUtils;
import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A tab of a game's page: the list the page loaded (gifts, guilds or games of its type), and the
 * following pages, loaded from the page address the reply named once the list is scrolled to its
 * end.
 */
abstract class GameInfoListFragment<T> extends Fragment implements AbsListView.OnScrollListener, ResponseListener {

    static final String ARGS_ID = "id";
    static final String ARGS_DATA = "data";
    static final String ARGS_PAGER = "pager";

    private BaseItemAdapter<T> adapter;
    private String pager;
    private boolean loading;

    /**
     * The data is copied into an ArrayList so the bundle can hold it as a Serializable; its items
     * must be Serializable too when the bundle is written to a parcel, and a null list throws
     * NullPointerException.
     */
    static <F extends Fragment> F withArgs(F fragment, String id, List<?> data, String pager) {
        Bundle args = new Bundle();
        args.putString(ARGS_ID, id);
        args.putSerializable(ARGS_DATA, new ArrayList<Object>(data));
        args.putString(ARGS_PAGER, pager);
        fragment.setArguments(args);
        return fragment;
    }

    abstract BaseItemAdapter<T> createAdapter();

    abstract Class<T> itemClass();

    /**
     * Does nothing by default; subclasses override it to react to a tapped row.
     */
    void onItemClick(T item) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        adapter = createAdapter();
        adapter.setData((List<T>) getArguments().getSerializable(ARGS_DATA));
        pager = getArguments().getString(ARGS_PAGER);
        list.setAdapter(adapter);
        list.setOnScrollListener(this);
        // The position indexes the adapter directly, as the list has no headers.
        list.setOnItemClickListener((parent, view, position, id) -> onItemClick(adapter.getItem(position)));
        return list;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: 20 rows with rows 12 to 19 visible gives 12 + 8 = 20 >= 20, so the next page is
        // fetched; an empty list, a request already out, or a pager without "http" fetches
        // nothing.
        if (!loading && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                && pager != null && pager.contains("http")) {
            loading = true;
            AppUtils.getInstance().request(getActivity(), pager, pager, null, "", this);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        loading = false;
        // The new address replaces the old one; a null or non-http value ends paging, as onScroll
        // then never sends a request.
        pager = dbQuery.getNextUrl();
        // New rows are appended after those already shown.
        adapter.addData(dbQuery.getList(itemClass()));
    }

    @Override
    public void onError(int code, String message) {
        // Clearing the flag on error lets the next scroll to the end fetch the same page again.
        loading = false;
    }
}
