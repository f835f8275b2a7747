/*
 * Handles system messages pushed over the IM connection and turns each one into local changes.
 * onSystemMessage first splits the text into customer-service notices and business commands.
 * Customer-service notices are matched by substring and either toggle the app's customer-service
 * flag or become stored chat messages. Business commands are parsed into a CmdEntity and
 * dispatched on their type id, which updates database rows through DBModelDao, the SDK group,
 * contact and session managers, and app state on DragonApp.INSTANCE. EventBus events, mostly
 * sticky, let screens react afterwards. The type ids checked are all distinct, so at most one
 * command branch runs per message.
 */
package com.miverix.lulu.im;

import com.obsadex.android.artemis.event.EventBus;
import com.yl.imsdk.client.listener.YLNettyListenerAdapter;
import com.yl.imsdk.client.manager.IMContactsManager;
import com.yl.imsdk.client.manager.IMGroupManager;
import com.yl.imsdk.client.manager.IMMessageManager;
import com.yl.imsdk.client.manager.IMSessionManager;
import com.yl.imsdk.client.manager.IMUnreadMsgManager;
import com.yl.imsdk.client.utils.SessionKeyUtils;
import com.yl.imsdk.client.utils.XmlTransform;
import com.yl.imsdk.common.entity.CmdEntity;
import com.yl.imsdk.common.entity.IMGroup;
import com.yl.imsdk.common.entity.IMMember;
import com.yl.imsdk.common.entity.Message;
import com.yl.imsdk.common.entity.SessionWindow;
import com.yl.imsdk.common.entity.TCModel;
import com.yl.imsdk.common.event.MessageEvent;
import com.yl.imsdk.common.event.RefreshTcEvent;
import com.yl.imsdk.net.proto.MsgMethodProto;
import com.yl.lib.tools.Logger;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.data.db.DBModelDao;
import com.miverix.lulu.data.model.ItemModel;
import com.miverix.lulu.data.model.message.DiscussModel;
import com.miverix.lulu.data.model.message.GroupModel;
import com.miverix.lulu.data.model.message.MemberModel;
import com.miverix.lulu.event.BackEvent;
import com.miverix.lulu.event.CSEvent;
import com.miverix.lulu.event.ChangeGuildEvent;
import com.miverix.lulu.event.DiscussDissolve;
import com.miverix.lulu.event.SociatyMemberEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TCoption extends YLNettyListenerAdapter {
	/**
	 * Single shared instance, created on the first getInstance call and reused afterwards.
	 */
	private static TCoption mInstance = null;
	private Logger logger = Logger.getLogger(TCoption.class);

	/**
	 * Synchronized so that two threads making the first call at the same time cannot each build an
	 * instance.
	 */
	public synchronized static TCoption getInstance() {
		if (mInstance == null) {
			mInstance = new TCoption();
		}
		return mInstance;
	}

	/**
	 * Left empty: this listener does nothing when the connection starts.
	 */
	@Override
	public void doOnStart() {
	}

	/**
	 * Entry point for every system message. msgId is used only when a customer-service text
	 * becomes a stored Message; the command path ignores it.
	 */
	@Override
	public void onSystemMessage(String systemData, long msgId) {
		// The adapter's own handling runs before any of the branches below.
		super.onSystemMessage(systemData, msgId);
		// The checks in this branch are separate ifs on substrings, not else-ifs, so one payload
		// containing several markers triggers each matching block in turn.
		if (!XmlTransform.getInstance().isTcMessage(systemData)) {// 区分c端或tc端消息
			// systemData
			logger.e("  Client TC data ==" + systemData);
			// 客服会话关闭
			if (systemData.contains("cs:session closed")) {
				// The flag is cleared before the sticky CSEvent is posted, so a subscriber reading
				// DragonApp's flag in its handler already sees the session as closed.
				DragonApp.INSTANCE.setCSOpen(false);
				EventBus.getDefault().postSticky(new CSEvent());
			}
			// No event is posted on creation; only the flag changes.
			if (systemData.contains("cs:session created")) {
				DragonApp.INSTANCE.setCSOpen(true);
			}
			// 解析客服关闭禁言提示
			if (systemData.contains("group don speech")) {
				TCModel tc = XmlTransform.getInstance().sysXmlToModel(
						systemData);
				// Posted sticky, so a screen that registers later still receives the latest
				// notice.
				EventBus.getDefault().postSticky(tc);
			}

			// 解析客服发来的消息
			if (systemData.contains("UU")) {
				TCModel tc = XmlTransform.getInstance().sysXmlToModel(
						systemData);
				// 客服消息转化成message
				Message message = new Message();
				message.setcType(MsgMethodProto.CType.CTYPE_CS);
				message.setPointId(20000L);
				message.setFromId(1L);
				message.setContentType(Message.MessageType.TEXT);
				// The content is built from the parsed model's msg field, and the nickname set
				// further down relies on this returning a non-null content object.
				message.setContent(XmlTransform.getInstance().xmlToMessage(
						tc.getMsg()));/* 消息内容 */
				message.setStatus(Message.Status.SUCCESS);
				message.setDirect(Message.Direct.RECEIVE);
				message.setMsgId(msgId);
				// Message time is stored in whole seconds, for example 1700000000123 ms becomes
				// 1700000000.
				message.setMsgTime(System.currentTimeMillis() / 1000);
				// This overrides the fromId of 1 set a few lines earlier, so the stored sender id
				// is 0, matching the id 0 used for the session key below.
				message.setFromId(0L);
				// All customer-service texts share one session key built from id 0 and the CS
				// type, so they land in a single conversation.
				message.setSessionKey(SessionKeyUtils.getSessionKey(0L, SessionKeyUtils.CS));
				message.getContent().setNickName("U小妹");
				// 存储入库
				IMUnreadMsgManager.getInstance().add(message);
				IMMessageManager.getInstance().insertMessage(message);
				// 收到消息通知UI界面
				EventBus.getDefault().postSticky(new MessageEvent(message));

			}
		} else {// TC 业务TC端消息
			// From here the payload is a command; its type id picks the branch. uid is the current
			// user and scopes every database change below.
			CmdEntity cmd = XmlTransform.getInstance().getCmdEntity(systemData);
			logger.e(" Client TC type ==" + cmd.getTypeid());
			long uid = DragonApp.INSTANCE.getUserId_2();
			long otherId = cmd.getSender_id();
			/** 同意入会 */
			if (cmd.getTypeid() == TC_CODE_AGREE_JOIN_SOCIETY) {
				logger.e(" 107=同意入会" + otherId);
				// The new sociaty id comes from the command payload; the ChangeGuildEvent here is
				// not sticky, unlike the one posted on kick or dissolve.
				DragonApp.INSTANCE.setSociatyId(cmd.getSendMsg()
						.getSociaty_id());
				EventBus.getDefault().post(new ChangeGuildEvent());
			}
			/** 申请加为好友 */
			if (cmd.getTypeid() == TC_CODE_APPLY_FRIEND) {
				logger.e(" 256=申请加为好友" + otherId);
				EventBus.getDefault().post(new RefreshTcEvent());
			}
			/** 同意入群 */
			if (cmd.getTypeid() == TC_CODE_AGREE_JOIN_GROUP) {
				logger.e(" 204=同意入群" + otherId);
				// 被加入群
				GroupModel groupModel = new GroupModel();
				groupModel.setGroupId(cmd.getSendMsg().getGroup_id());
				groupModel.setGroupIMId(cmd.getSendMsg().getGroup_im_id());
				groupModel.setGroupOwner(cmd.getSendMsg().getFrom_im_id());
				groupModel.setGroupName(cmd.getSendMsg().getGroup_name());
				groupModel.setGroupIcon(cmd.getSendMsg().getIcon());
				groupModel.setJoinGroupLevel(20);
				DBModelDao<GroupModel> dao = new DBModelDao<GroupModel>(
						GroupModel.class);
				DBModelDao<ItemModel> itemDao = new DBModelDao<ItemModel>(
						ItemModel.class);
				// The SDK group is created with state 0; the leave and dissolve branches set the
				// same field to 1.
				IMGroup group = groupModel.convertToIMGroup();
				group.setGroupState(0);
				ItemModel item = groupModel.createItemModel();
				IMGroupManager.getInstance().insertGroup(group);
				// Upserts the group row keyed by group_id for this user, then the matching list
				// item keyed by its item id.
				dao.updateByAccess(groupModel, "group_id",
						String.valueOf(groupModel.getGroupId()),
						String.valueOf(uid));
				itemDao.updateByAccess(item, "item_id",
						String.valueOf(item.getItemId()), String.valueOf(uid));
				logger.i("群组信息保存完毕");
				logger.i(groupModel.toString());

			}
			/** 删除好友 */
			if (cmd.getTypeid() == TC_CODE_DELETE_FRIEND) {
				logger.e(" 259=删除好友" + otherId);
				DBModelDao<MemberModel> modelDao = new DBModelDao<MemberModel>(
						MemberModel.class);
				List<String> keys = new ArrayList<String>();
				keys.add(String.valueOf(otherId));
				// Deletes the local member row whose member_id equals the sender id for this user.
				modelDao.removes(keys, "member_id", String.valueOf(uid));
				IMSessionManager.getInstance().deleteSessionBySessionKey(
						SessionKeyUtils.getUserTypeSessionKey(otherId));
				// BackEvent carries the same user session key that was just deleted, so
				// subscribers can tell which conversation went away.
				EventBus.getDefault().postSticky(
						new BackEvent(SessionKeyUtils
								.getUserTypeSessionKey(otherId)));
				IMMember member = IMContactsManager.getInstance()
						.findMemberByUId(otherId);
				if (member != null) {
					// The SDK contact is kept but marked with state 1 instead of being removed.
					member.setMemberState(1);
					IMContactsManager.getInstance().updataMember(member);
				}

			}
			/** 添加好友 */
			if (cmd.getTypeid() == TC_CODE_AGREE_FRIEND) {
				logger.e(" 258=添加好友" + otherId);
				DBModelDao<MemberModel> modelDao = new DBModelDao<MemberModel>(
						MemberModel.class);
				MemberModel model = new MemberModel();
				model.setUserId(uid);
				model.setMemberId(otherId);
				model.setMemberAvatar(cmd.getSendMsg().getIcon());
				model.setMemberNickName(cmd.getSendMsg().getName());
				Map<String, MemberModel> map = new HashMap<String, MemberModel>();
				map.put(String.valueOf(otherId), model);
				// Writes the new friend through a map keyed by member id, then adds the same
				// person to the SDK contacts.
				modelDao.updateAccessList(map, "member_id", String.valueOf(uid));
				IMContactsManager.getInstance().insertMember(
						model.convertToIMMember());
			}
			/** 被踢出公会或公会被解散 */
			if (cmd.getTypeid() == TC_CODE_KICK_OUT_SOCIETY
					|| cmd.getTypeid() == TC_CODE_SOCIETY_DISSOLVE) {
				logger.e(" 302=被踢出公会 | 300=公会被解散" + otherId);
				DBModelDao<GroupModel> groupModel = new DBModelDao<GroupModel>(
						GroupModel.class);
				DBModelDao<ItemModel> itemModel = new DBModelDao<ItemModel>(
						ItemModel.class);
				List<String> keys = new ArrayList<String>();
				// The single key is the GROUP type constant, so the two removals match on type
				// columns and clear every group-type row and item for this user, not one specific
				// sociaty.
				keys.add(String.valueOf(SessionKeyUtils.GROUP));

				groupModel.removes(keys, "type", String.valueOf(uid));
				itemModel.removes(keys, "itemType", String.valueOf(uid));
				// 更改状态
				DragonApp.INSTANCE.setSociatyId(0L);
				EventBus.getDefault().postSticky(new ChangeGuildEvent());
				List<SessionWindow> sw = IMSessionManager.getInstance()
						.getAllChatWindows();
				// Ids of group-type sessions are gathered in a first pass and removed in a second,
				// so the loop over sw does not run while sessions are being deleted.
				List<Long> deleteList = new ArrayList<Long>();
				int i;
				for (i = 0; i < sw.size(); i++) {
					String sessionKey = sw.get(i).getSessionKey();
					int type = SessionKeyUtils.getSessionType(sessionKey);
					if (type == SessionKeyUtils.GROUP) {
						// For a group session key the parsed session id is the group's IM id,
						// which is why the second loop looks the group up by IM id.
						deleteList.add(SessionKeyUtils
								.getSessionId(sessionKey));
					}
				}
				for (i = 0; i < deleteList.size(); i++) {
					IMSessionManager.getInstance().deleteSessionBySessionKey(
							SessionKeyUtils.getGroupTypeSessionKey(deleteList
									.get(i)));
					EventBus.getDefault()
							.postSticky(
									new BackEvent(SessionKeyUtils
											.getGroupTypeSessionKey(deleteList
													.get(i))));
					// Each open group session gets a BackEvent and its SDK group, if found, is
					// marked state 1, for example three open group chats yield three deletions and
					// three events.
					IMGroup group = IMGroupManager.getInstance()
							.findGroupByGroupImId(deleteList.get(i));
					if (group != null) {
						group.setGroupState(1);
						IMGroupManager.getInstance().updataGroup(group);
					}

				}

			}
			/** 被踢出群 */
			if (cmd.getTypeid() == TC_CODE_KICK_OUT_GROUP) {
				logger.e(" 303=被踢出群" + otherId);
				DBModelDao<GroupModel> groupModel = new DBModelDao<GroupModel>(
						GroupModel.class);
				DBModelDao<ItemModel> itemModel = new DBModelDao<ItemModel>(
						ItemModel.class);
				List<String> keys = new ArrayList<String>();
				// In this command the sender id is used as the group id for the local rows, the
				// item rows and the SDK lookup.
				keys.add(String.valueOf(otherId));
				groupModel.removes(keys, "group_id", String.valueOf(uid));
				itemModel.removes(keys, "item_id", String.valueOf(uid));
				IMGroup group = IMGroupManager.getInstance().findGroupByGroupId(
						otherId);
				if (group != null) {
					// Unlike the friend branch, the BackEvent is posted before the session is
					// deleted; both use the group-type key built from the IM id.
					EventBus.getDefault().postSticky(
							new BackEvent(SessionKeyUtils
									.getGroupTypeSessionKey(group
											.getGroupImId())));
					IMSessionManager.getInstance().deleteSessionBySessionKey(
							SessionKeyUtils.getGroupTypeSessionKey(group
									.getGroupImId()));
					group.setGroupState(1);
					IMGroupManager.getInstance().updataGroup(group);
				}

			}
			/** 被踢出讨论组 */
			if (cmd.getTypeid() == TC_CODE_KICK_OUT_DISCUSS) {
				logger.e(" 405=被踢出讨论组" + otherId);
				DBModelDao<DiscussModel> groupModel = new DBModelDao<DiscussModel>(
						DiscussModel.class);
				DBModelDao<ItemModel> itemModel = new DBModelDao<ItemModel>(
						ItemModel.class);
				List<String> keys = new ArrayList<String>();
				// The sender id again serves as the id of the discussion; the session key is built
				// with the discussion type rather than the group type.
				keys.add(String.valueOf(otherId));
				groupModel.removes(keys, "discuss_id", String.valueOf(uid));
				itemModel.removes(keys, "item_id", String.valueOf(uid));
				IMGroup group = IMGroupManager.getInstance().findGroupByGroupId(
						otherId);
				if (group != null) {
					EventBus.getDefault().postSticky(
							new BackEvent(SessionKeyUtils
									.getDiscussTypeSessionKey(group
											.getGroupImId())));
					IMSessionManager.getInstance().deleteSessionBySessionKey(
							SessionKeyUtils.getDiscussTypeSessionKey(group
									.getGroupImId()));
					group.setGroupState(1);
					IMGroupManager.getInstance().updataGroup(group);
				}

			}
			/** 加入讨论组 */
			if (cmd.getTypeid() == TC_JOIN_DISCUSS_GROUP) {
				logger.e(" 409=被加入讨论组" + otherId);
				// 被加入讨论组
				DiscussModel discussModel = new DiscussModel();
				// The payload's group fields fill the discussion model, mirroring the group-join
				// branch but writing to the discuss_id rows.
				discussModel.setDiscussId(cmd.getSendMsg().getGroup_id());
				discussModel
						.setDiscussImId(cmd.getSendMsg().getGroup_im_id());
				discussModel.setDiscussOwner(cmd.getSendMsg().getFrom_im_id());
				discussModel.setDiscussName(cmd.getSendMsg().getGroup_name());
				discussModel.setDiscussTime(cmd.getSendMsg().getTime());
				discussModel.setDiscussAvatar(cmd.getSendMsg().getIcon());
				discussModel.setJoinGroupLevel(20);
				DBModelDao<DiscussModel> dao = new DBModelDao<DiscussModel>(
						DiscussModel.class);
				DBModelDao<ItemModel> itemDao = new DBModelDao<ItemModel>(
						ItemModel.class);
				IMGroup group = discussModel.convertToIMGroup();
				group.setGroupState(0);
				ItemModel item = discussModel.createItemModel();
				IMGroupManager.getInstance().insertGroup(group);
				dao.updateByAccess(discussModel, "discuss_id",
						String.valueOf(discussModel.getDiscussId()),
						String.valueOf(uid));
				itemDao.updateByAccess(item, "item_id",
						String.valueOf(item.getItemId()), String.valueOf(uid));
				logger.i("讨论组信息保存完毕");
				logger.i(discussModel.toString());

			}
			/** 讨论组被解散 */
			if (cmd.getTypeid() == TC_CODE_DISCUSS_DISSOLVE) {
				// Here the discussion id is read from the payload's group id, not from the sender
				// id as in the kick branch.
				logger.e(" 402=讨论组被解散" + cmd.getSendMsg().getGroup_id());
				DBModelDao<DiscussModel> groupModel = new DBModelDao<DiscussModel>(
						DiscussModel.class);
				DBModelDao<ItemModel> itemModel = new DBModelDao<ItemModel>(
						ItemModel.class);
				List<String> keys = new ArrayList<String>();
				keys.add(String.valueOf(cmd.getSendMsg().getGroup_id()));
				groupModel.removes(keys, "discuss_id", String.valueOf(uid));
				itemModel.removes(keys, "item_id", String.valueOf(uid));
				IMGroup group = IMGroupManager.getInstance().findGroupByGroupId(
						cmd.getSendMsg().getGroup_id());
				if (group != null) {
					EventBus.getDefault().postSticky(
							new BackEvent(SessionKeyUtils
									.getDiscussTypeSessionKey(group
											.getGroupImId())));
					IMSessionManager.getInstance().deleteSessionBySessionKey(
							SessionKeyUtils.getDiscussTypeSessionKey(group
									.getGroupImId()));
					group.setGroupState(1);
					IMGroupManager.getInstance().updataGroup(group);
				}
				// Posted whether or not the SDK group was found.
				EventBus.getDefault().postSticky(new DiscussDissolve());

			}
			// 权限职位更新
			if (cmd.getTypeid() == TC_CODE_SETUP_VICE_PRESIDENT
					|| cmd.getTypeid() == TC_CODE_SETUP_GUILD_MANAGER
					|| cmd.getTypeid() == TC_CODE_TRANSFER_PRESIDENT
					|| cmd.getTypeid() == TC_CODE_SETUP_CIRCLE_MANAGER
					|| cmd.getTypeid() == TC_CODE_SETUP_SOCIATY_MANAGER
					|| cmd.getTypeid() == TC_CODE_SETUP_MANAGER
					|| cmd.getTypeid() == TC_CODE_SETUP_ADD_DELETE_MANAGER) {
				logger.i("透传消息－－－" + cmd.getTypeid());
				// The default of 20 is replaced by the switch for each listed code, for example
				// type 208 gives 10 and type 119 gives -1; types 105 and 213 both map to 13.
				int tie = 20;
				switch (cmd.getTypeid()) {
				case TC_CODE_TRANSFER_PRESIDENT: // 更改会长
					tie = -1;
					break;
				case TC_CODE_SETUP_VICE_PRESIDENT: // 设置副会长
					tie = 10;
					break;
				case TC_CODE_SETUP_GUILD_MANAGER: // 设置工会管理员
					tie = 11;
					break;
				case TC_CODE_SETUP_ADD_DELETE_MANAGER: // 增加减少拥有拉人踢人的管理员
				case TC_CODE_SETUP_SOCIATY_MANAGER: // 设置拉人踢人管理员
					tie = 13;
					break;
				case TC_CODE_SETUP_CIRCLE_MANAGER: // 设置任命讨论组管理员
					tie = 12;
					break;
				case TC_CODE_SETUP_MANAGER: // 设置普通管理员
					tie = 14;

					break;
				}
				// The member is looked up by the receiver id, not the sender id used by the other
				// branches.
				IMMember member = IMContactsManager.getInstance()
						.findMemberByUId(cmd.getReciever_id());
				if (member != null) {
					// The tie value is stored per group IM id in the member's map, and
					// insertMember writes the changed member back.
					member.getTieMap().put(cmd.getSendMsg().getGroup_im_id(),
							tie);
					IMContactsManager.getInstance().insertMember(member);
				}
				// The group is found by its group id, while the member map above is keyed by IM
				// id; both get the same tie value.
				IMGroup group = IMGroupManager.getInstance().findGroupByGroupId(
						cmd.getSendMsg().getGroup_id());
				if (group != null) {
					group.setTieInGroup(tie);
					IMGroupManager.getInstance().insertGroup(group);
				}
				logger.i("权限职位更新成功！");
				// Posted after both updates so subscribers reading members or groups see the new
				// tie values.
				EventBus.getDefault().postSticky(new SociatyMemberEvent());

			}

		}
	}

	/**
	 * Left empty: nothing is cleared when the listener is reset.
	 */
	@Override
	public void reset() {

	}

	/** TC BODY 广播业务 */
	public static final int BROADCAST = 10;
	/** 同意入会 */
	public static final int TC_CODE_AGREE_JOIN_SOCIETY = 107;
	/** 同意设置副会长 */
	public static final int TC_CODE_SETUP_VICE_PRESIDENT = 208;
	/** 设置工会管理员 */
	public static final int TC_CODE_SETUP_GUILD_MANAGER = 209;
	/** 设置拉人踢人管理员 */
	public static final int TC_CODE_SETUP_SOCIATY_MANAGER = 213;
	/** 设置任命讨论组管理员 */
	public static final int TC_CODE_SETUP_CIRCLE_MANAGER = 210;
	/** 增加减少拥有拉人踢人权限的管理员 */
	public static final int TC_CODE_SETUP_ADD_DELETE_MANAGER = 105;
	/** 设置普通管理员 */
	public static final int TC_CODE_SETUP_MANAGER = 211;
	/** 同意入群 */
	public static final int TC_CODE_AGREE_JOIN_GROUP = 204;
	/** 转让会长 */
	public static final int TC_CODE_TRANSFER_PRESIDENT = 119;
	/** 申请加为好友 */
	public static final int TC_CODE_APPLY_FRIEND = 256;
	/** 添加好友 */
	public static final int TC_CODE_AGREE_FRIEND = 258;
	/** 删除好友 */
	public static final int TC_CODE_DELETE_FRIEND = 259;
	/** 被踢出公会 */
	public static final int TC_CODE_KICK_OUT_SOCIETY = 302;
	/** 被踢出群 */
	public static final int TC_CODE_KICK_OUT_GROUP = 303;
	/** 公会被解散 */
	public static final int TC_CODE_SOCIETY_DISSOLVE = 300;
	/** 讨论组解散 */
	public static final int TC_CODE_DISCUSS_DISSOLVE = 402;
	/**
	 * 被踢出讨论组
	 */
	public static final int TC_CODE_KICK_OUT_DISCUSS = 405;
	/** 加入讨论组 */
	public static final int TC_JOIN_DISCUSS_GROUP = 409;
	/**
	 * No branch in onSystemMessage compares against this code, so a command with type 500 is
	 * logged and otherwise ignored.
	 */
	public static final int TC_CODE_DYS = 500;
}
