/*
 * Lists a group's members so the user can set their mute status. onCreate reads GROUP_ID and
 * builds the loading dialog, then loads the first member page and hooks up CollectListCallback on
 * the adapter and a search watcher. Every load, search, page and status request goes through vhttp
 * with a GapStatusCallback. joinList is cleared before member loads and searches, but not before
 * paging or status sends, and it is the list passed to the adapter when the adapter is created.
 * onSetGap sends status "1" for checked members or, when none is checked, status "0" for the
 * unchecked ones.
 */
package com.miverix.lulu.ui.aty.group;

import android.support.v7.widget.RecyclerView;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.belvaro.lulu.util.ToastUtils;
import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.GroupJoin;
import com.miverix.lulu.ui.adapters.GroupGapListAdapter;
import com.miverix.lulu.ui.base.BaseRecyclerViewActivity;
import com.miverix.lulu.ui.base.RefreshMode2;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.RequestBuilder;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 *  群组禁言设置
 */
public class GroupGapStatusActivity extends BaseRecyclerViewActivity
{
  private String groupId;

  @InjectView(R.id.fresh_close)
  protected LinearLayout mainContainer;

  @InjectView(R.id.gap_need_close)
  protected LinearLayout needClose;
  private ApiRequest gapRequest;

  @InjectView(R.id.gap_search_et)
  protected EditText searchEt;
  protected LoadingDialog loadingDialog;
  /**
   * While this is false, onSetGap only shows a toast and sends nothing, even if rows are checked.
   */
  boolean anySelected;
  List<GroupJoin> pendingJoins = new ArrayList<>();
  List<GroupJoin> joinList = new ArrayList<>();

  @SuppressLint({"HandlerLeak"})
  Handler handler = new CollectLoadCallback(this);
  String nextPageUrl;
  String keyword;

  @OnClick({R.id.gap_cancel})
  public void onCancel()
  {
    finish();
  }

  @OnClick({R.id.create_group_submitBtn})
  public void onSetGap()
  {
    List<GroupJoin> checkedList = ((GroupGapListAdapter)this.adapter).getCheckedList();
    // Trace: checked users 5 and 9 build "5,9,", so a comma is present and status "1" goes out for
    // "5,9" with the trailing comma cut. With nothing checked, ids stays "" and the unchecked
    // members get status "0" instead.
    String ids = "";
    for (int i = 0; i < checkedList.size(); i++)
    {
      GroupJoin join = checkedList.get(i);
      ids = ids + join.getUser_id() + ",";
    }
    if (!this.anySelected)
      ToastUtils.showToast(this.mContext, "没有选择任何用户");
    else if (ids.contains(","))
      sendGapStatus(null, "1", ids.substring(0, ids.lastIndexOf(",")), true);
    else
    {
      String unclickedIds = getUnclickedUserIds();
      if (TextUtils.isEmpty(unclickedIds))
        ToastUtils.showToast(this.mContext, "没有选择任何用户");
      else
        sendGapStatus(null, "0", unclickedIds, false);
    }
  }

  @Override
  protected RecyclerView.LayoutManager getLayoutManager()
  {
    return null;
  }

  @Override
  protected int getLayoutId()
  {
    return R.layout.act_group_gap_status;
  }

  @Override
  protected RefreshMode2 getRefreshMode()
  {
    return RefreshMode2.NeedRefreshAndLoadMore;
  }

  @Override
  protected void loadData()
  {
    // A refresh restarts from the first page with an emptied list.
    this.joinList.clear();
    loadMembers();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // initViews must run first, because loadMembers, reached from initListeners, reads groupId and
    // shows loadingDialog, which would otherwise still be null.
    initViews();
    initListeners();
  }

  private void initListeners()
  {
    loadMembers();
    
    ((GroupGapListAdapter)this.adapter).setOnItemCheckedListener(new CollectListCallback(this));
    
    this.searchEt.addTextChangedListener(new SearchTextWatcher(this));
  }

  private void initViews()
  {
    TitleBarManager.getInstance().setTitle(this.mainContainer, "群禁言设置");
    this.groupId = getIntent().getStringExtra("GROUP_ID");
    this.loadingDialog = new LoadingDialog(this);
    this.loadingDialog.setCanceledOnTouchOutside(false);
  }

  final void loadMembers()
  {
    this.joinList.clear();
    ApiRequest request = RequestBuilder2.build(new ApiRequest[] { RequestBuilder.groupMembers(String.valueOf(this.userId), this.groupId) });
    // Only this path shows the loading dialog; searches, paging and status sends do not.
    this.loadingDialog.show();
    this.vhttp.request(this.mContext, request.url, request.params, 0, new GapStatusCallback(this, false, false));
  }

  @Override
  protected void loadMore(int page, int maxPage, int totalCount)
  {
    // TextUtils.isEmpty treats null and "" alike, so with no next-page link a load-more reloads
    // the first page. The page numbers passed in are not used.
    if (TextUtils.isEmpty(this.nextPageUrl))
    {
      loadMembers();
      return;
    }
    // Params are null, so the request goes to nextPageUrl as it stands.
    this.vhttp.request(this.mContext, this.nextPageUrl, null, 0, new GapStatusCallback(this, false, false));
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    // Clears the gap-setting-open flag in UserManager whenever the screen is destroyed.
    UserManager.getInstance().setGapSettingOpen(this.mContext, false);
  }

  public void searchGroupMembers(String keyword)
  {
    this.joinList.clear();
    // The keyword is sent as given, with no empty check, and is not stored in the keyword field.
    ApiRequest request = RequestBuilder2.toRequest(RequestBuilder.searchMembers(this.groupId, keyword));
    this.vhttp.request(this.mContext, request.url, request.params, 0, new GapStatusCallback(this, false, false));
  }

  final String getUnclickedUserIds()
  {
    String ids = "";
    for (GroupJoin join : this.joinList)
    {
      if (!join.isClick())
        ids = ids + join.getUser_id() + ",";
    }
    // Returns the unchecked ids joined by commas, e.g. "3,7". If the list is empty or every row is
    // checked, an empty string is returned instead.
    return ids.contains(",") ? ids.substring(0, ids.lastIndexOf(",")) : "";
  }

  final void sendGapStatus(String extra, String status, String userIds, boolean isGap)
  {
    this.gapRequest = RequestBuilder2.toRequest(RequestBuilder2.gapStatus(String.valueOf(this.userId), this.groupId, status, userIds));
    // Exactly one callback flag is true here: (true, false) for status "1" and (false, true) for
    // status "0", as onSetGap sends them. Member loads and searches pass (false, false).
    this.vhttp.request(this.mContext, this.gapRequest.url, this.gapRequest.params, 0, new GapStatusCallback(this, isGap, !isGap));
  }

  @Override
  protected RecyclerView.Adapter createAdapter()
  {
    return newAdapter();
  }

  protected GroupGapListAdapter newAdapter()
  {
    return new GroupGapListAdapter(this.mContext, this.joinList);
  }
}
