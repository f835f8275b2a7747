/*
 * Leaves or dissolves chat groups and guilds by keeping three places in step: the server through
 * the HTTP clients, the EaseMob chat SDK and the local UserGroupDao table. Each public operation
 * calls the server first. It touches the SDK and then the local row only when the response is
 * non-null and its data is not the string "NULL". A UserGroup with a non-empty group_sociaty goes
 * through the guild endpoints instead of the plain group ones. The single instance is created
 * lazily on the first getInstance call.
 */
package com.miverix.lulu.util;

import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.db.UserGroupDao;
import com.miverix.lulu.entities.Guild;
import com.miverix.lulu.entities.UserGroup;
import com.miverix.lulu.entities.httpresult.ResponseBase;
import com.miverix.lulu.net.GuildHttpClient;
import com.miverix.lulu.net.UserHttpClient;

public class LuluSociatyGroupManager {
	
	public static LuluSociatyGroupManager instance;
	
	private UserHttpClient userClient = new UserHttpClient();
	private GuildHttpClient guildClient = new GuildHttpClient();
	/**
	 * Built when the instance is created, so LuluApplication must already be set up before
	 * getInstance is first called.
	 */
	private UserGroupDao ugDao = new UserGroupDao(LuluApplication.getInstance().getApplicationContext());
	
	public static LuluSociatyGroupManager getInstance(){
		if(instance==null){
			instance = new LuluSociatyGroupManager();
		}
		return instance;
	}
	
	/**
	 * Copies a guild into a UserGroup for local storage; group_number also takes the server id,
	 * and the create time is stamped with the current date.
	 */
	public static UserGroup userGroupParse(Guild guild){
		UserGroup __ug = new UserGroup();
		__ug.setGroup_name(guild.getSociaty_name());
		__ug.setGroup_sociaty_game(guild.getSociaty_game());
		__ug.setGroup_owner(guild.getSociaty_owner());
		__ug.setGroup_server_id(guild.getGroup_server_id());
		__ug.setGroup_number(guild.getGroup_server_id());
		__ug.setGroup_sociaty(guild.getSociaty_id());
		__ug.setGroup_create_time(DateUtils.getStringDate());
		__ug.setGroup_owner(guild.getSociaty_owner());
		return __ug;
	}
	
	private LuluSociatyGroupManager(){
		
	}
	
	private void createLocalUserGroup(UserGroup userGroup){
		ugDao.save(userGroup);
	}
	
	private int deleteLocalUserGroupById(UserGroup userGroup) throws IllegalArgumentException{
		if(userGroup.getGroup_id()==null){
			throw new IllegalArgumentException("Group_id is null");
		}
		return ugDao.delete(userGroup.getGroup_id());
	}
	
	@SuppressWarnings("unused")
	private int deleteLocalUserGroupByServerId(UserGroup userGroup) throws IllegalArgumentException{
		if(userGroup.getGroup_server_id()==null){
			throw new IllegalArgumentException("Group_server_id is null");
		}
		return ugDao.deleteGroupByServerId(userGroup.getGroup_server_id());
	}
	
	@SuppressWarnings("unused")
	private int deleteLocalUserGroupBySociaty(UserGroup userGroup) throws IllegalArgumentException{
		if(userGroup.getGroup_sociaty()==null){
			throw new IllegalArgumentException("Group_sociaty is null");
		}
		return ugDao.deleteBySociatyId(userGroup.getGroup_sociaty());
	}
	
	public void destoryGroup(UserGroup userGroup,String member_id) throws EaseMobException{
		ResponseBase rb;
		if(isSociatyGroup(userGroup)){
			Guild __guild = new Guild();
			__guild.setSociaty_id(userGroup.getGroup_sociaty());
			// Only the guild id is carried over, because the guild endpoints are called with
			// nothing else from the guild.
			rb = ldestorySociaty(__guild, member_id);
		}else{
			rb = userClient.destoryGroup(member_id, userGroup.getGroup_id());
		}
		if(rb!=null && !rb.getData().equals("NULL")){
			// If the SDK call throws, the exception leaves the method before the local row is
			// deleted, although the server has already accepted the request.
			EMGroupManager.getInstance().exitAndDeleteGroup(userGroup.getGroup_server_id());
			deleteLocalUserGroupById(userGroup);
		}
	}
	
	public int destorySociaty(Guild guild,String member_id) throws EaseMobException{
		ResponseBase rb = ldestorySociaty(guild,member_id);
		if(rb!=null && !rb.getData().equals("NULL")){
			EMGroupManager.getInstance().exitAndDeleteGroup(guild.getGroup_server_id());
			// Local rows are matched by guild id through a UserGroup built from the guild; the
			// method returns 1 on success and 0 when the server response was null or "NULL".
			deleteLocalUserGroupBySociaty(LuluSociatyGroupManager.userGroupParse(guild));
			return 1;
		}
		return 0;
	}
	
	public void exitGroup(UserGroup userGroup,String member_id) throws EaseMobException{
		ResponseBase rb;
		if(isSociatyGroup(userGroup)){
			Guild __guild = new Guild();
			__guild.setSociaty_id(userGroup.getGroup_sociaty());
			rb = lexitSociaty(__guild, member_id);
		}else{
			rb = userClient.exityGroup(member_id, userGroup.getGroup_id());
		}
		if(rb!=null && !rb.getData().equals("NULL")){
			// Unlike the destroy path, this only leaves the chat group rather than deleting it.
			EMGroupManager.getInstance().exitFromGroup(userGroup.getGroup_server_id());
			deleteLocalUserGroupById(userGroup);
		}
	}
	
	public int exitSociaty(Guild guild,String member_id) throws EaseMobException{
		ResponseBase rb = lexitSociaty(guild, member_id);
		if(rb!=null && !rb.getData().equals("NULL")){
			EMGroupManager.getInstance().exitFromGroup(guild.getGroup_server_id());
			deleteLocalUserGroupBySociaty(LuluSociatyGroupManager.userGroupParse(guild));
			return 1;
		}else{
			return 0;
		}
	}
	
	private boolean isSociatyGroup(UserGroup userGroup){
		if(userGroup.getGroup_sociaty()!=null && !userGroup.getGroup_sociaty().equals("")){
			return true;
		}else{
			return false;
		}
	}
	
	private ResponseBase ldestorySociaty(Guild guild,String member_id){
		return guildClient.destroySociaty(member_id, guild.getSociaty_id());
	}
	
	private ResponseBase lexitSociaty(Guild guild,String member_id){
		return guildClient.leaveSociaty(member_id, guild.getSociaty_id());
	}

}
