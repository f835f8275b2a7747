/*
 * Builds ProviderCriteria filters from field names and values so that callers don't spell out the
 * field keys themselves. Most builders seed the criteria through the two-argument constructor and
 * then add equality conditions with addEq; a few start empty. Three builders add more than plain
 * equalities: one uses an or-group, two add a sort on position, and one adds a greater-than
 * condition. Each call returns a fresh object, and nothing is cached or shared between calls.
 */
package com.miverix.lulu.data.criteria;

import com.obsadex.android.artemis.common.time.TimeUtils;
import com.obsadex.android.artemis.frame.loader.util.ProviderCriteria;
import com.miverix.lulu.DragonApp;

public class ProviderCriteriaFactory {

	/**
	 * Protected, so code outside the package can only reach the static builders or subclass; there
	 * is no instance state to create.
	 */
	protected ProviderCriteriaFactory() {
	}

	/**
	 * The date is matched as a String here, while the complete and image-group builders take an
	 * int date.
	 */
	public static ProviderCriteria createScoreDetailProviderCriteria(
			String uid, String date, int type) {

		ProviderCriteria pc = new ProviderCriteria("uid", uid);
		pc.addEq("date", date);
		pc.addEq("type", type);
		return pc;
	}

	public static ProviderCriteria createTypeProviderCriteria(int type) {

		return new ProviderCriteria("type", type);
	}

	/**
	 * Filters on four fields: uid, taskId, complete_date and taskState.
	 */
	public static ProviderCriteria createCompleteProviderCriteria(String uid,
			String taskId, int date, int state) {

		ProviderCriteria pc = new ProviderCriteria(
				"uid", uid);
		pc.addEq("taskId", taskId);
		pc.addEq("complete_date", date);
		pc.addEq("taskState", state);
		return pc;
	}

	public static ProviderCriteria createPopularizeProviderCriteria(
			String popularizeId, int state, String keyword) {

		ProviderCriteria pc = new ProviderCriteria(
				"popularizeId", popularizeId);
		pc.addEq("popularizeState", state);
		pc.addEq("findKeyWord", keyword);
		return pc;
	}

	public static ProviderCriteria createTaskDetailProviderCriteria(String uid,
			String taskId) {

		ProviderCriteria pc = new ProviderCriteria("uid", uid);
		pc.addEq("taskId", taskId);
		return pc;
	}

	/**
	 * Matches a whole month for one uid; the day-level builder below adds yearMonthDay on top of
	 * the same two conditions.
	 */
	public static ProviderCriteria createSignInDatesProviderCriteria(
			String uid, String yearMonth) {

		ProviderCriteria pc = new ProviderCriteria("uid", uid);
		pc.addEq("yearMonth", yearMonth);
		return pc;
	}

	public static ProviderCriteria createSignInDateProviderCriteria(
			String uid, String yearMonth, String day) {

		ProviderCriteria pc = new ProviderCriteria("uid", uid);
		pc.addEq("yearMonth", yearMonth);
		pc.addEq("yearMonthDay", day);
		return pc;
	}

	public static ProviderCriteria createFamilyProviderCriteria(String familyId,
			int level, String keyword) {

		ProviderCriteria pc = new ProviderCriteria("familyId",
				familyId);
		pc.addEq("familyLevel", level);
		pc.addEq("findKeyWord", keyword);
		return pc;
	}

	public static ProviderCriteria createDeepTaskProviderCriteria(String uid,
			int type) {

		ProviderCriteria pc = new ProviderCriteria("uid", uid);
		pc.addEq("taskState", type);
		return pc;
	}

	/**
	 * The date is read from TimeUtils.getCurrentDay when the criteria are built, so a criteria
	 * object kept across midnight still matches the day it was created.
	 */
	public static ProviderCriteria createSignInTaskMonitorProviderCriteria(
			String uid, String groupId, int type) {

		ProviderCriteria pc = new ProviderCriteria("uid", uid);
		pc.addEq("taskGroupId", groupId);
		pc.addEq("taskType", type);
		pc.addEq("date", TimeUtils.getCurrentDay());
		return pc;
	}
	
	/**
	 * Adds taskId and optionId to the conditions of the three-argument overload; the current day
	 * is again fixed at build time.
	 */
	public static ProviderCriteria createSignInTaskMonitorProviderCriteria(
			String uid, String groupId, String taskId,String optionId, int type) {

		ProviderCriteria pc = new ProviderCriteria("uid", uid);
		pc.addEq("taskGroupId", groupId);
		pc.addEq("taskType", type);
		pc.addEq("taskId", taskId);
		pc.addEq("optionId", optionId);
		pc.addEq("date", TimeUtils.getCurrentDay());
		return pc;
	}

	/**
	 * Results are sorted on position, and the remote variant below adds one more condition,
	 * imageRemotePath.
	 */
	public static ProviderCriteria createImageGroupProviderCriteria(String uid,
			String groupId, int date, int state) {

		ProviderCriteria pc = new ProviderCriteria(
				"uid", uid);
		pc.addEq("imageGroup", groupId);
		pc.addEq("imageDate", date);
		pc.addEq("taskState", state);
		pc.addSortOrder("position", true);
		return pc;
	}

	public static ProviderCriteria createImageGroupProviderCriteriaRemote(
			String uid, String groupId, String remoteUrl, int date, int state) {

		ProviderCriteria pc = new ProviderCriteria(
				"uid", uid);
		pc.addEq("imageGroup", groupId);
		pc.addEq("imageRemotePath", remoteUrl);
		pc.addEq("imageDate", date);
		pc.addEq("taskState", state);
		pc.addSortOrder("position", true);
		return pc;
	}

	public static ProviderCriteria createProviderCriteriaByUid(long uid) {

		return new ProviderCriteria("user_id", uid);
	}

	// 关注列表
	public static ProviderCriteria getFocusListByStutas(long uid, int status) {

		// Builds (focusStatus = 3 or focusStatus = status) and user_id = uid. For example, status
		// 1 matches rows with focusStatus 3 or 1 for that user; with status 3 both branches are
		// the same condition.
		ProviderCriteria pc = new ProviderCriteria();
		pc.startOr().addEq("focusStatus", 3)
				.addEq("focusStatus", status).endOr()
				.addEq("user_id", uid);
		return pc;
	}

	public static ProviderCriteria getSociatyGroupList(long sociatyId) {

		// The id is passed as a long here, while createSocietyProviderCriteria passes the same
		// sociaty_id key as a String.
		return new ProviderCriteria(
				"sociaty_id", sociatyId);
	}

	public static ProviderCriteria getDiscussInfo(long uid, long discuss_id) {

		ProviderCriteria pc = new ProviderCriteria("user_id", uid);
		pc.addEq("discuss_id", discuss_id);
		return pc;
	}

	public static ProviderCriteria getGroupInfo(long uid, long groupId) {

		ProviderCriteria pc = new ProviderCriteria("user_id", uid);
		pc.addEq("group_id", groupId);
		return pc;
	}

	/**
	 * Same single member_id condition as getMemberSetting, getUserCode, getThirdState and
	 * getUserPhoto.
	 */
	public static ProviderCriteria ctSociatyFdListPc(long memberId) {
		ProviderCriteria pc = new ProviderCriteria();
		pc.addEq("member_id", memberId);
		return pc;
	}

	public static ProviderCriteria getActiveMember(int type, long sociaty_id) {
		ProviderCriteria pc = new ProviderCriteria();
		pc.addEq("sociaty_active", type);
		pc.addEq("sociaty_id", sociaty_id);
		return pc;
	}

	// 群短信
	public static ProviderCriteria createSocietyProviderCriteria(
			String sociaty_id) {
		return new ProviderCriteria("sociaty_id",
				sociaty_id);
	}

	// 小组短信 开黑短信
	public static ProviderCriteria createEntryGameCriteria(String game_id) {
		return new ProviderCriteria("game_id",
				game_id);
	}

	// 群成员列表
	public static ProviderCriteria createSociatyMemberCriteria(String member_id) {
		return new ProviderCriteria("member_id",
				member_id);
	}

	/**
	 * The parameter is matched against circle_id, not sociaty_id.
	 */
	public static ProviderCriteria createSocietyCircleCriteria(String sociaty_id) {
		return new ProviderCriteria("circle_id",
				sociaty_id);
	}

	public static ProviderCriteria createGroupProviderCriteria(String groupId) {
		return new ProviderCriteria("groupId",
				groupId);
	}

	// 群屏蔽成员
	public static ProviderCriteria getShieldMember(int type) {
		ProviderCriteria pc = new ProviderCriteria();
		pc.addEq("sociaty_shield", type);
		return pc;
	}

	public static ProviderCriteria createAllCriteria() {
		ProviderCriteria pc = new ProviderCriteria();
		// A greater-than condition on Id with bound 0; the meaning of the third argument is left
		// to ProviderCriteria.
		pc.addGt("Id", 0, true);
		return pc;
	}

	/**
	 * Uses the key memberId, unlike the member_id key in the nearby builders.
	 */
	public static ProviderCriteria getMemberById(long member_id) {
		ProviderCriteria pc = new ProviderCriteria();
		pc.addEq("memberId", member_id);
		return pc;
	}
	
	public static ProviderCriteria getMemberSetting(long member_id) {
		ProviderCriteria pc = new ProviderCriteria();
		pc.addEq("member_id", member_id);
		return pc;
	}

	public static ProviderCriteria getSociatyType(int type) {
		ProviderCriteria pc = new ProviderCriteria();
		pc.addEq("sociaty_type", type);
		return pc;
	}

	/**
	 * A single condition on circle_type.
	 */
	public static ProviderCriteria getUserDynamic(int type) {
		ProviderCriteria pc = new ProviderCriteria();
		pc.addEq("circle_type", type);
		return pc;
	}

	public static ProviderCriteria getCircleDynamic(long sociaty_id) {
		ProviderCriteria pc = new ProviderCriteria();
		pc.addEq("sociaty_id", sociaty_id);
		pc.addEq("circle_type", sociaty_id);
		return pc;
	}

	public static ProviderCriteria getUserCode(long member_id) {
		ProviderCriteria pc = new ProviderCriteria();
		pc.addEq("member_id", member_id);
		return pc;
	}

	public static ProviderCriteria getSociatyInfo(long sociatyId) {
		ProviderCriteria pc = new ProviderCriteria();
		pc.addEq("sociaty_id", sociatyId);
		return pc;
	}

	/**
	 * Matches only rows whose isSearch field equals 1.
	 */
	public static ProviderCriteria getSearchCollect() {
		ProviderCriteria pc = new ProviderCriteria();
		pc.addEq("isSearch", 1);
		return pc;
	}

	public static ProviderCriteria getTcMessageByType(int type) {

		ProviderCriteria pc = new ProviderCriteria();
		// The user id comes from DragonApp.INSTANCE when this runs, not from a parameter, so the
		// filter follows whichever user the app holds at call time; addEq returns the criteria,
		// which allows the chained second condition.
		pc.addEq("user_id",
				DragonApp.INSTANCE.getUserId_2()).addEq(
						"type", type);

		return pc;
	}

	public static ProviderCriteria getThirdState(long member_id) {

		ProviderCriteria pc = new ProviderCriteria();
		pc.addEq("member_id", member_id);
		return pc;
	}

	public static ProviderCriteria getUserPhoto(long member_id) {

		ProviderCriteria pc = new ProviderCriteria();
		pc.addEq("member_id", member_id);
		return pc;
	}

	/**
	 * Filters on sociaty_type, the same key getSociatyType uses.
	 */
	public static ProviderCriteria getSociatyOrder(int order) {

		ProviderCriteria pc = new ProviderCriteria();
		pc.addEq("sociaty_type", order);
		return pc;
	}

}
