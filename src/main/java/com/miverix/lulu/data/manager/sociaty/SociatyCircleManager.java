package com.miverix.lulu.data.manager.sociaty;

import com.obsadex.android.artemis.frame.loader.ModelDao;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.data.action.sociaty.CircleDetailModel;
import com.miverix.lulu.data.manager.ManagerUtil;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.sociaty.ShieldModel;
import com.miverix.lulu.data.model.sociaty.SociatyCircleModel;
import com.miverix.lulu.data.service.ClientManager;

import java.util.Iterator;

/**
 * Tribe circle calls. Each method calls throwIfException on the reply, so server errors reach
 * callers as exceptions rather than as return values.
 */
public class SociatyCircleManager extends ClientManager {
	// ------------------------------------部落圈------------------------------------

	/**
	 * 部落圈举报
	 * 
	 * @param member_id
	 * @param model_name
	 * @param type_name
	 * @param by_obj_type_name
	 * @param by_obj_id
	 * @param by_obj_names
	 * @param reason
	 * @return
	 */
	public static BaseEntry<String> report(long member_id, String model_name,
			String type_name, String by_obj_type_name, long by_obj_id,
			String by_obj_names, String reason) {
		BaseEntry<String> baseEntry = getApi().report(member_id, model_name,
				type_name, by_obj_type_name, by_obj_id, by_obj_names, reason);
		baseEntry.throwIfException();
		return baseEntry;
	}

	/**
	 * 收藏
	 * 
	 * @param member_id
	 * @param circle_id
	 * @return
	 */
	public static BaseEntry<String> collectCircle(long member_id,
			String circle_id) {
		BaseEntry<String> baseEntry = getApi().collect(ManagerUtil.POST,
				member_id, circle_id);
		baseEntry.throwIfException();
		return baseEntry;
	}

	/**
	 * 屏蔽发帖
	 * 
	 * @param is_shield
	 * @param sociaty_id
	 * @param member_id
	 * @param member_ids
	 * @return
	 */
	public static BaseEntry<String> shield(String is_shield, String sociaty_id,
			long member_id, String member_ids) {
		BaseEntry<String> baseEntry = getApi().shield(ManagerUtil.POST,
				is_shield, sociaty_id, member_id, member_ids);
		baseEntry.throwIfException();
		return baseEntry;
	}

	/**
	 * 设置置顶
	 * 
	 * @param member_id
	 * @param circle_id
	 * @param sociaty_id
	 * @param is_top
	 * @return
	 */
	public static BaseEntry<String> setTop(String member_id, String circle_id,
			String sociaty_id, String is_top) {
		BaseEntry<String> baseEntry = getApi().setTop(ManagerUtil.POST,
				member_id, circle_id, sociaty_id, is_top);

		baseEntry.throwIfException();
		return baseEntry;
	}

	/**
	 * 删除部落圈
	 * 
	 * @param circle_id
	 * @param sociaty_id
	 * @param member_id
	 * @return
	 */
	public static BaseEntry<String> delete(String circle_id, String sociaty_id,
			String member_id) {
		BaseEntry<String> baseEntry = getApi().delete(ManagerUtil.POST,
				circle_id, sociaty_id, member_id);

		baseEntry.throwIfException();
		return baseEntry;
	}

	/**
	 * 获取部落圈评论回复详情
	 * 
	 * @param circle_id
	 * @return
	 */
	public static BaseEntry<CircleDetailModel> getCircleDetail(String circle_id) {

		// The viewing user comes from DragonApp.INSTANCE.getUserId_2(), not from a parameter, so
		// the result depends on who is logged in.
		BaseEntry<CircleDetailModel> baseEntry = getApi().getCircleDetail(
				circle_id, DragonApp.INSTANCE.getUserId_2());

		baseEntry.throwIfException();
		return baseEntry;
	}

	/**
	 * 获取部落圈新闻和动态列表
	 * 
	 * @param p
	 * @param sociaty_id
	 * @return
	 */
	public static BaseListData<SociatyCircleModel> getCircleSociatyNewsList(
			long member_id, long sociaty_id, int p, boolean isMore, int size,
			int is_own, int is_index) {

		// Order matters: deleted entries are dropped and rows are tagged and cached before
		// throwIfException runs at the end.
		BaseListData<SociatyCircleModel> baseEntry = getApi()
				.getCircleSociatyNewsList(member_id, sociaty_id, p, size,
						is_own, is_index);
		// 去掉已删除的动态
		for (Iterator<SociatyCircleModel> iterator = baseEntry.getList()
				.iterator(); iterator.hasNext();) {
			SociatyCircleModel model = iterator.next();
			// Rows with del_status "1" are removed through the iterator, which avoids a
			// ConcurrentModificationException during the loop.
			if (model.getDel_status().equals("1")) {
				iterator.remove();
			}
		}
		for (Iterator<SociatyCircleModel> iterator = baseEntry.getList()
				.iterator(); iterator.hasNext();) {
			SociatyCircleModel model = iterator.next();
			// Each row is tagged with the tribe id. The (int) cast keeps only the low 32 bits, so
			// ids above 2147483647 wrap.
			model.setCircle_type((int) sociaty_id);
		}

		// When loading more, each row is saved on its own. A first load passes the whole filtered
		// list to updateList instead.
		if (isMore) {
			for (Iterator<SociatyCircleModel> iterator = baseEntry.getList()
					.iterator(); iterator.hasNext();) {
				SociatyCircleModel model = iterator.next();
				model.save();
			}
		} else {
			ModelDao<SociatyCircleModel> groupDao = new ModelDao<>(
					SociatyCircleModel.class);
			groupDao.updateList(baseEntry.getList(), 0);
		}

		baseEntry.throwIfException();
		return baseEntry;
	}

	/**
	 * 提交部落圈评论或回复
	 * 
	 * @param member_id
	 * @param content
	 * @param circle_id
	 * @param circle_comment_id
	 * @param other_member_id
	 * @return
	 */
	public static BaseEntry<String> submitCircleCommon(String member_id,
			String content, String circle_id, String circle_comment_id,
			String other_member_id) {

		BaseEntry<String> baseEntry = getApi().submitDynamicCommon(
				ManagerUtil.POST, member_id, content, circle_id,
				circle_comment_id, other_member_id);

		baseEntry.throwIfException();
		return baseEntry;
	}

	/**
	 * 提交部落圈点赞或取消赞
	 * 
	 * @param member_id
	 * @param circle_id
	 * @param sociaty_id
	 * @param is_praise
	 * @return
	 */
	public static BaseEntry<String> praiseDynamic(String member_id,
			String circle_id, String sociaty_id, String is_praise) {

		BaseEntry<String> baseEntry = getApi().submitPraiseDynamic(
				ManagerUtil.POST, member_id, circle_id, sociaty_id, is_praise);

		baseEntry.throwIfException();
		return baseEntry;
	}

	/**
	 * 提交部落圈消息
	 * 
	 * @param member_id
	 * @param sociaty_id
	 * @param circle_info
	 * @param circle_images
	 * @param circle_voice
	 * @param x
	 *            经度
	 * @param y
	 *            纬度
	 * @param is_sync
	 * @return
	 */
	public static BaseEntry<String> submitCircle(long member_id,
			long sociaty_id, String circle_info, String circle_images,
			String circle_voice, double x, double y, int is_sync) {

		// x is longitude and y is latitude, sent in that order.
		BaseEntry<String> baseEntry = getApi().submitCircleSociatyNewsList(
				ManagerUtil.POST, member_id, sociaty_id, circle_info,
				circle_images, circle_voice, x, y, is_sync);

		baseEntry.throwIfException();
		return baseEntry;
	}

	/**
	 * 获取部落圈>屏蔽通知
	 * 
	 * @param member_id
	 * @param sociaty_id
	 * @param p
	 * @param isMore
	 * @return
	 */
	public static BaseListData<ShieldModel> getShieldList(String member_id,
			String sociaty_id, int p, boolean isMore) {

		BaseListData<ShieldModel> baseEntry = getApi().getShieldList(member_id,
				sociaty_id, p);

		baseEntry.throwIfException();
		return baseEntry;
	}

	/**
	 * 删除部落圈式中评论
	 * 
	 * @param member_id
	 * @param sociaty_id
	 * @param circle_id
	 * @param comment_id
	 * @return
	 */
	public static BaseEntry<String> DelCircleSociatyComment(long member_id,
			long sociaty_id, String circle_id, String comment_id) {
		// The trailing argument is always 1 for this call.
		BaseEntry<String> baseEntry = getApi().DelCircleSociatyComment(
				ManagerUtil.POST, member_id, sociaty_id, circle_id,
				comment_id, 1);
		baseEntry.throwIfException();
		return baseEntry;
	}

	/**
	 * 删除部落圈式详情评论
	 * 
	 * @param member_id
	 * @param circle_id
	 * @param comment_id
	 * @return
	 */
	public static BaseEntry<String> DelCircleComment(long member_id,
			String circle_id, String comment_id) {
		// The trailing argument is always 1 here too, as in the tribe-comment delete.
		BaseEntry<String> baseEntry = getApi().DelCircleComment(
				ManagerUtil.POST, member_id, circle_id, comment_id, 1);
		baseEntry.throwIfException();
		return baseEntry;
	}
}
