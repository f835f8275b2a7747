/*
 * Builds the contact list shown in chat by combining usernames from the Easemob server with
 * profile data from the app's own server. getContactsList uses the contact map held by
 * LuluApplication when it already has real entries; otherwise it fetches usernames on a background
 * thread, requests member details for them and fills nick, photo and header. The final list starts
 * with four fixed rows (new friends, groups, blacklist, official team) that initContacts must have
 * put into the shared map first. Results reach the caller through LoadContactsCallback, and the
 * loaded list is saved with UserDao. It also loads the blacklist with member details and fetches
 * the group list.
 */
package com.miverix.lulu.util;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.db.UserDao;
import com.miverix.lulu.entities.Member;
import com.miverix.lulu.entities.User;
import com.miverix.lulu.ocs_volley.luluRequst.users.GetInfoRequest;
import com.miverix.lulu.ocs_volley.utils.NetHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HxContactsHelper {
    private static HxContactsHelper instance;
    private Context mContext;

    private HxContactsHelper(Context context) {
        this.mContext = context;
    }

    /**
     * Every call builds a new helper and replaces the static field, so each caller gets an
     * instance bound to the context it passed.
     */
    public static HxContactsHelper getInstance(Context context) {
        instance = new HxContactsHelper(context);
        return instance;
    }

    /**
     * 获取好友列表，内存中已有好友时从本地读取，否则从服务器获取
     */
    public void getContactsList(LoadContactsCallback<User> callback) {
        Map<String, User> userList = LuluApplication.getInstance()
                .getContactList();
        // initContacts always puts exactly four fixed entries into the map, so a size above four
        // means real contacts were already loaded; a map holding only those four goes to the
        // server.
        if (userList.size() > 4) {
            getContactsFromLocal(callback);
        } else {
            getContactsFromServer(callback);
        }
    }

    /**
     * 从服务器获取好友列表
     */
    private void getContactsFromServer(final LoadContactsCallback<User> callback) {
        new Thread() {

            @Override
            public void run() {
                // Written to in place, so the shared application map gains the fetched users as
                // well.
                final Map<String, User> userList = LuluApplication.getInstance()
                        .getContactList();
                final List<User> contactList = new ArrayList<User>();
                // 添加 新的好友、群组、黑名单到联系人列表中
                initContactsHeader(contactList);
                try {
                    List<String> usernames = EMContactManager.getInstance()
                            .getContactUserNames();// 从环信服务器获取好友id
                    // Collects usernames as "a,b," for the single member-info request.
                    StringBuilder userIdBuilder = new StringBuilder();
                    if (usernames != null && usernames.size() > 0) {
                        for (String username : usernames) {
                            User user = new User();
                            user.setUsername(username);
                            Util.setUserHearder(username,
                                    user);
                            userList.put(username, user);
                            userIdBuilder.append(username).append(",");
                            userList.put(user.getUsername(), user);
                        }
                    }
                    // 逗号分隔userID
                    String userIds = Util.removeEnd(userIdBuilder.toString());
                    // The map holds the bare usernames before the member details arrive, so
                    // getContactsList may use it even if the detail request later fails.
                    LuluApplication.getInstance().setContactList(userList);
                    // 根据用户id去获取用户具体信息
                    if (!TextUtils.isEmpty(userIds)) {
                        getMemberInfo(userIds, new LoadMemberInfoCallback() {
                            @Override
                            public void lodaMemberInfoSuccess(
                                    List<Member> memberList) {
                                List<User> tempList = new ArrayList<User>();
                                if (memberList != null && memberList.size() > 0) {
                                    for (int i = 0; i < memberList.size(); i++) {
                                        Member member = memberList.get(i);
                                        // Member ids are matched against chat usernames; members
                                        // whose id is not in the map are skipped and do not appear
                                        // in the list.
                                        User user = userList.get(member
                                                .getMember_id());
                                        if (user != null) {
                                            user.setNick(member
                                                    .getMember_nick_name());
                                            user.setPhoto(member
                                                    .getMember_photo());
                                            user.setStatus("1");
                                            // The header is recomputed from the nickname, so the
                                            // ordering below follows nicknames rather than
                                            // usernames.
                                            Util.setUserHearder(member.getMember_nick_name(), user);
                                            tempList.add(user);
                                        }
                                        // 对list进行排序
                                        Collections.sort(tempList,
                                                new Comparator<User>() {
                                                    @Override
                                                    public int compare(
                                                            User lhs, User rhs) {
                                                        return lhs.getHeader()
                                                                .compareTo(rhs.getHeader());
                                                    }
                                                });
                                    }
                                }
                                contactList.addAll(tempList);
                                // 本地保存中
                                UserDao dao = new UserDao(mContext);
                                dao.saveContactList(contactList);
                                // 回调数据到UI进行更新
                                callback.loadContactsSuccess(contactList);
                            }

                            @Override
                            public void loadMemberInfoError(
                                    List<Member> memberList) {
                                // On a failed detail request the caller still gets the list,
                                // holding only the four fixed rows.
                                callback.loadcontactsError(contactList);
                            }
                        });
                    } else {
                        // With no usernames, success is reported at once from this background
                        // thread with only the fixed rows.
                        callback.loadContactsSuccess(contactList);
                    }

                } catch (EaseMobException e) {
                    // A failure to read usernames from Easemob is reported through the error
                    // callback with the fixed rows only.
                    e.printStackTrace();
                    callback.loadcontactsError(contactList);
                }
            }
        }.start();

    }

    /**
     * 从内存中获取好友列表
     */
    private void getContactsFromLocal(
            final LoadContactsCallback<User> callback) {
        final Map<String, User> userList = LuluApplication.getInstance()
                .getContactList();
        final List<User> contactList = new ArrayList<User>();
        Iterator<Map.Entry<String, User>> iterator = userList.entrySet()
                .iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, User> entry = iterator.next();
            // Leaves out the four fixed entries, so they are not sorted with real contacts and are
            // added back at the top afterwards.
            if (!entry.getKey().equals(Constants.NEW_FRIENDS_USERNAME)
                    && !entry.getKey().equals(Constants.GROUP_USERNAME)
                    && !entry.getKey().equals(Constants.BLACKLIST)
                    && !entry.getKey().equals(Constants.OFFICIAL_TEAM))
                contactList.add(entry.getValue());
        }

        Collections.sort(contactList, new Comparator<User>() {
            @Override
            public int compare(User lhs, User rhs) {
                return lhs.getHeader().compareTo(rhs.getHeader());
            }
        });
        // 添加 新的好友、群组、黑名单到联系人列表中
        initContactsHeader(contactList);
        callback.loadContactsSuccess(contactList);
    }

    /**
     * 获取黑名单用户信息
     */
    public void getBlackList(final LoadContactsCallback<Member> callback) {
        // The blacklist is fetched synchronously, so this blocks whichever thread calls it.
        List<String> blackList = new ArrayList<String>();
        try {
            blackList = EMContactManager.getInstance()
                    .getBlackListUsernamesFromServer();
        } catch (EaseMobException e1) {
            e1.printStackTrace();
            callback.loadcontactsError(new ArrayList<Member>());
            return;
        }
        StringBuilder userIdsBuilder = new StringBuilder();
        for (String userId : blackList) {
            userIdsBuilder.append(userId).append(",");
        }
        String userIds = Util.removeEnd(userIdsBuilder.toString());// 逗号分隔
        getMemberInfo(userIds, new LoadMemberInfoCallback() {
            @Override
            public void lodaMemberInfoSuccess(List<Member> memberList) {
                callback.loadContactsSuccess(memberList);
            }

            @Override
            public void loadMemberInfoError(List<Member> memberList) {
                callback.loadcontactsError(memberList);
            }
        });
    }

    /**
     * 获取群组列表
     *
     * @return
     */
    public List<EMGroup> getGroupsList() {
        // Server errors are only printed, so a failure gives an empty list rather than an
        // exception.
        List<EMGroup> groups = new ArrayList<EMGroup>();
        // 从环信服务器获取群组列表
        try {
            groups = EMGroupManager.getInstance().getGroupsFromServer();
        } catch (EaseMobException e) {
            e.printStackTrace();
        }
        return groups;
    }

    /**
     * 获取联系人信息
     *
     * @param userIds
     */
    private void getMemberInfo(String userIds,
                               final LoadMemberInfoCallback callback) {
        // 获取联系人的详细信息
        GetInfoRequest req = new GetInfoRequest();
        GetInfoRequest.GetInfoReq reqParam = new GetInfoRequest.GetInfoReq();
        // All ids travel in one field, joined by commas, so a single request covers every contact.
        reqParam.member_id = userIds;
        req.setResquestBean(reqParam);
        req.setOnResquestListener(new NetHelper.IRequestListener<GetInfoRequest.GetInfoRes>() {
            @Override
            public void onComplete(GetInfoRequest.GetInfoRes response) {
                // An empty or missing data list is still reported as success, just with an empty
                // list, so only a network error reaches loadMemberInfoError.
                if (response.data != null && response.data.size() > 0) {
                    callback.lodaMemberInfoSuccess(response.data);
                } else {
                    callback.lodaMemberInfoSuccess(new ArrayList<Member>());
                }
            }

            @Override
            public void onException(VolleyError error) {
                callback.loadMemberInfoError(new ArrayList<Member>());
            }
        });
        req.excute();
    }

    /**
     * Adds the four fixed rows, each with an empty header and status "0" (fetched contacts get
     * "1"), to the given map and makes that map the application's contact map; passing a new empty
     * map resets the contact list.
     */
    public void initContacts(Map<String, User> userList) {
        // 添加user"申请与通知"
        User newFriends = new User();
        newFriends.setUsername(Constants.NEW_FRIENDS_USERNAME);
        newFriends.setNick("申请与通知");
        newFriends.setStatus("0");
        newFriends.setHeader("");
        userList.put(Constants.NEW_FRIENDS_USERNAME, newFriends);
        // 添加"群聊"
        User groupUser = new User();
        groupUser.setUsername(Constants.GROUP_USERNAME);
        groupUser.setNick("群聊");
        groupUser.setHeader("");
        groupUser.setStatus("0");
        userList.put(Constants.GROUP_USERNAME, groupUser);
        // 添加"黑名单"
        User blackUser = new User();
        blackUser.setUsername(Constants.BLACKLIST);
        blackUser.setNick("黑名单");
        blackUser.setStatus("0");
        blackUser.setHeader("");
        userList.put(Constants.BLACKLIST, blackUser);
        // Lu团队
        User olluser = new User();
        olluser.setUsername(Constants.OFFICIAL_TEAM);
        olluser.setNick("LU团队");
        olluser.setStatus("0");
        olluser.setHeader("");
        userList.put(Constants.OFFICIAL_TEAM, olluser);
        // 存入内存
        LuluApplication.getInstance().setContactList(userList);

    }

    /**
     * Each row is inserted at index 0 in reverse order, so the final order is new friends, groups,
     * blacklist, official team; a key that initContacts has not added yet gives get a null, and
     * that null is inserted.
     */
    private void initContactsHeader(List<User> contactList) {
        Map<String, User> userList = LuluApplication.getInstance()
                .getContactList();
        if (contactList != null) {
            contactList.add(0, userList.get(Constants.OFFICIAL_TEAM));
            contactList.add(0, userList.get(Constants.BLACKLIST));
            contactList.add(0, userList.get(Constants.GROUP_USERNAME));
            contactList.add(0, userList.get(Constants.NEW_FRIENDS_USERNAME));
        }
    }

    /**
     * Both success and error hand back a list, so the UI can still show whatever was built.
     */
    public interface LoadContactsCallback<T> {

        void loadContactsSuccess(List<T> userList);

        void loadcontactsError(List<T> userList);
    }

    /**
     * Package-private; used only to pass getMemberInfo results back inside this helper.
     */
    interface LoadMemberInfoCallback {
        void lodaMemberInfoSuccess(List<Member> userList);

        void loadMemberInfoError(List<Member> userList);
    }
}
