/*
 * Searches the current user's members locally. On creation, a list loader keyed to the logged-in
 * user id fills a cached list. Each text change from the search layout then filters that cache and
 * resets the adapter. Tapping a result opens the member's detail screen inside TitleBarActivity.
 */
package com.miverix.lulu.view.main.message.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;

import butterknife.InjectView;

import com.obsadex.android.artemis.frame.loader.BasicListLoader;
import com.obsadex.android.artemis.frame.loader.IUpdateListener;
import com.obsadex.android.artemis.frame.loader.util.ProviderCriteria;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.criteria.ProviderCriteriaFactory;
import com.miverix.lulu.data.model.message.MemberModel;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.pinyin.CParser;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.PtrPullRefreshListFragment;
import com.miverix.lulu.view.main.message.adapter.ContactsSearchListAdapter;
import com.miverix.lulu.view.main.mine.fragment.MyDetailFragment;
import com.miverix.lulu.view.main.mine.function.UserDetailFragment;
import com.miverix.lulu.view.widget.SearchLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ContactsSearchFrg extends PtrPullRefreshListFragment {

  @InjectView(R.id.search_layout) protected SearchLayout mSearchLayout;

  /**
   * Logged-in user id, read once in afterCreate and used only to build the loader criteria.
   */
  private long mUid;

  /**
   * Created in initData; the search callbacks set up in initView dereference it, so they rely on
   * afterCreate having run both.
   */
  private ContactsSearchListAdapter mAdapter;

  /**
   * Filled only by the loader callback, which replaces what is already held with each update.
   */
  private List<MemberModel> initList = new ArrayList<>();

  @Override protected int getLayoutId() {
    return R.layout.frg_search;
  }

  @Override protected void afterCreate(Bundle savedInstanceState) {
    super.afterCreate(savedInstanceState);
    getActivity().getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    mSearchLayout.getSearchEt().setFocusable(true);
    // Must come before initList(), because the loader criteria are built from mUid.
    mUid = DragonApp.INSTANCE.getUserId_2();
    initList();
    initView();
    initData();
  }

  private void initList() {
    Class<MemberModel> memberClass = MemberModel.class;
    ProviderCriteria conciseContentCriteria = ProviderCriteriaFactory.createProviderCriteriaByUid(mUid);
    BasicListLoader<MemberModel> loader = new BasicListLoader<>(memberClass, new IUpdateListener<List<MemberModel>>() {
      @Override public void onUpdate(List<MemberModel> data) {
        initList.clear();
        if (null != data && data.size() != 0) {
          initList.addAll(data);
        }
      }
    }, conciseContentCriteria);
    // Using the base class's mLoaderId means a restart replaces any earlier loader with that id
    // instead of adding a second one.
    getLoaderManager().restartLoader(mLoaderId, null, loader);
  }

  /**
   * Left empty, so reaching the list bottom loads nothing more; results come only from the cached
   * list.
   */
  @Override protected void onDownBottom() {
  }

  private void initView() {
    setTitleVisible(false);
    mSearchLayout.setBtnTxt("取消");
    mSearchLayout.setHint("请输入昵称或字母");
    mPtrFrameLayout.autoRefresh(false);
    View view = new View(mContext);
    // An empty View as header means a pull shows no refresh indicator.
    mPtrFrameLayout.setHeaderView(view);
    setVisibleBack(true);
    mSearchLayout.setmSearchListen(new SearchLayout.SearchContent() {
      @Override public void searchListen(String mContent) {
        filterData(mContent);
      }

      @Override public void searchCancelListen() {
        getActivity().onBackPressed();
      }

      @Override public void nullTextListen() {
        // Clearing the text empties the results rather than showing every member.
        mAdapter.setList(new ArrayList<MemberModel>());
      }

      @Override public void editSearchContent(String mContent) {
        filterData(mContent);
        // Editing restores the button label to cancel.
        mSearchLayout.setBtnTxt("取消");
      }
    });
  }

  private void initData() {
    mAdapter = new ContactsSearchListAdapter(mContext, new ArrayList<MemberModel>());
    mListView.setAdapter(mAdapter);
    mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MemberModel model = mAdapter.getItem(position);
        // Compares against the id read fresh from DragonApp, not the cached mUid, to choose
        // between the own-profile screen and another user's detail screen.
        if (model.getMemberId() == DragonApp.INSTANCE.getUserId_2()) {
          Bundle bundle = new BundleWidth().with("targetClass", MyDetailFragment.class).with("ARGS_MEMBER_ID", model.getMemberId()).get();
          JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
        } else {
          Bundle bundle = new BundleWidth().with("targetClass", UserDetailFragment.class).with("ARGS_MEMBER_ID", model.getMemberId()).get();
          JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
        }
      }
    });
  }

  @Override public void onRefreshBegin(PtrFrameLayout frame) {
    super.onRefreshBegin(frame);
  }

  /**
   * Returns an empty result for null or empty input. Results depend on what the loader has
   * delivered so far, so a search before the first update finds nothing. A member matches when the
   * mark name contains the text, the name's spelling from CParser starts with it, or the decimal
   * member id contains it. Matching is case-sensitive. Example: "12" matches id 3125 through its
   * id.
   */
  public void filterData(String filterStr) {
    List<MemberModel> filterDateList = new ArrayList<MemberModel>();
    if (!TextUtils.isEmpty(filterStr)) {
      filterDateList.clear();
      MemberModel cm;
      for (int i = 0; i < initList.size(); i++) {
        cm = initList.get(i);
        String name = cm.getMemberMarkName();
        String ids = String.valueOf(cm.getMemberId());
        if (name.indexOf(filterStr.toString()) != -1 || CParser.getInstance().getSelling(name).startsWith(filterStr.toString()) || ids.indexOf(filterStr.toString()) != -1) {
          filterDateList.add(cm);
        }
      }
    }
    // Replaces the adapter's contents on every call, including with an empty list.
    mAdapter.reset(filterDateList);
  }
}
