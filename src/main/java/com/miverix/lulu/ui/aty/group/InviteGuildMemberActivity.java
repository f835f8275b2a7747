/*
 * Lets a user pick members of a guild and invite them into a group. onCreate reads the group and
 * guild ids from the Intent and requests the guild's member list; the first page goes into the
 * adapter and its next-page URL into loadUrl, which loadMore follows to append further pages. On
 * OK the selected member ids are joined with commas, the user's own id is removed, and the rest
 * are sent as one group invitation. A successful response shows a toast and finishes the screen,
 * and cancel acts like the back key.
 */
package com.miverix.lulu.ui.aty.group;

import android.support.v7.widget.RecyclerView;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.miverix.lulu.R;
import com.miverix.lulu.bean.GroupRequestBean;
import com.miverix.lulu.bean.SociatyMember;
import com.miverix.lulu.ui.adapters.SociatyInviteAdapter;
import com.miverix.lulu.ui.base.BaseRecyclerViewActivity;
import com.miverix.lulu.ui.base.RefreshMode2;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.ui.utils.RequestEncoder;
import com.miverix.lulu.ui.utils.SociatyRequests;
import com.miverix.lulu.vhttp.HttpClient2;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请公会成员加入群的界面
 */
public class InviteGuildMemberActivity extends BaseRecyclerViewActivity {

    @InjectView(R.id.main_container)
    protected LinearLayout mainContainer;

    private String guildId, groupId;

    /**
     * Shared with the adapter through createAdapter, which appends every loaded page to it.
     */
    List<SociatyMember> members = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        // Both ids are read as strings; guildId is parsed as an int in loadGuildInfo, so it must
        // hold a decimal number.
        groupId = bundle.getString("GROUP_ID");
        guildId = bundle.getString("GUILD_ID");

        loadGuildInfo();

        TitleBarManager.getInstance().setTitle(mainContainer, "邀请公会成员加入");
        ((SociatyInviteAdapter) adapter).setOnSelectChangeListener(new InviteMemberSelectListener(this));

    }

    @OnClick(R.id.btncanacel)
    public void cancelClick() {
        onBackPressed();
    }

    @OnClick(R.id.btnok)
    public void okClick() {
        // Selected members become one comma-separated string, e.g. members 3, 7 and 12 give
        // "3,7,12".
        String ids = joinIds(((SociatyInviteAdapter) adapter).getSelectedMembers());
        // With an empty groupId nothing is sent and the screen stays open.
        if (!TextUtils.isEmpty(groupId)) {
            // 去掉自己的id
            List<String> otherIdList = new ArrayList<>();
            // Example: with userId 7, "3,7,12" keeps 3 and 12. With nothing selected the split
            // yields one empty string, which is kept and joins back to "", so sendInvite sends
            // nothing.
            for (String id : ids.split(",")) {
                if (!id.equals(String.valueOf(userId)))
                    otherIdList.add(id);
            }
            String otherIds = TextUtils.join(",", otherIdList);
            sendInvite(otherIds);
        }
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected SociatyInviteAdapter createAdapter() {
        return new SociatyInviteAdapter(mContext, members);
    }

    @Override
    protected RefreshMode2 getRefreshMode() {
        return RefreshMode2.NeedRefreshAndLoadMore;
    }

    @Override
    protected void loadData() {
        ((SociatyInviteAdapter) adapter).notifyDataSetChanged();
    }

    /**
     * loadUrl holds the next-page URL from the latest response; guildUrl keeps the guild request's
     * URL from before RequestBuilder2.build.
     */
    String loadUrl, guildUrl;

    @Override
    protected void loadMore(int offset, int perPageCount, int maxPageIndex) {
        // Each response replaces loadUrl with its own next URL and appends its members, so pages
        // arrive in order.
        vhttp.request(loadUrl, null, 0, new HttpClient2.Callback() {
            @Override
            public void onSuccess(String content) {
                loadUrl = ApiRequest2.nextUrl(content);
                List<SociatyMember> inviterList = ApiRequest2.parseInviterList(content);
                ((SociatyInviteAdapter) adapter).addAll(inviterList);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_guild_member;
    }

    /**
     * @description 拼接id
     */
    private String joinIds(List<SociatyMember> members) {
        // Adds a comma after every id and cuts at the last one: ids 3 and 12 give "3,12," and then
        // "3,12", and an empty list returns "".
        String value = "";
        for (int i = 0; i < members.size(); i++) {
            SociatyMember m = members.get(i);
            value += m.getMember_id() + ",";
        }
        if (value.contains(","))
            value = value.substring(0, value.lastIndexOf(","));
        return value;
    }

    private void loadGuildInfo() {
        // Integer.valueOf throws NumberFormatException when guildId is not a decimal number.
        ApiRequest apiRequest = SociatyRequests.getGuildMembers(Integer.valueOf(guildId));
        guildUrl = apiRequest.url;
        apiRequest = RequestBuilder2.build(apiRequest);
        vhttp.request(mContext, apiRequest.url,
                apiRequest.params, 0, new HttpClient2.Callback() {
                    @Override
                    public void onSuccess(String content) {
                        // The next-page URL is stored as the first page is added, so the first
                        // loadMore call continues from page two.
                        loadUrl = ApiRequest2.nextUrl(content);
                        List<SociatyMember> inviterList = ApiRequest2.parseInviterList(content);
                        ((SociatyInviteAdapter) adapter).addAll(inviterList);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private void sendInvite(String otherIjds) {

        // Empty ids, e.g. when only the user's own entry was selected, skip the request.
        if (!TextUtils.isEmpty(otherIjds)) {
            GroupRequestBean request = new GroupRequestBean();
            request.setMember_id(userId + "");
            request.setOther_id(otherIjds);
            request.setGroup_id(groupId);
            // member_id carries the current user and other_id the comma-separated ids that remain
            // after filtering.
            request.setType("0");
            ApiRequest apiRequest = RequestBuilder2.build(RequestEncoder.groupInvite(request));
            vhttp.request(apiRequest.url, apiRequest.params, 0,
                    new HttpClient2.Callback() {
                        @Override
                        public void onSuccess(String content) {
                            // The screen closes only after a successful response, so it stays open
                            // while the request is pending.
                            showMsgAsToast("已发送邀请");
                            finish();
                        }
                    });
        }
    }
}
