/*
 * Holds one discussion group's data and turns it into a GroupEntity. The two manager-id getters
 * trim a single trailing comma and store the trimmed text back in the field, so the value changes
 * the first time it is read. transToGroupEntity copies a subset of the fields and reads the admin
 * list through one of those getters, so it receives the trimmed text. toString reads the fields
 * directly and so shows whatever state the getters have left.
 */
package com.prinetra.im.imservice.entity.cmd;

import com.prinetra.im.db.entity.GroupEntity;
import com.prinetra.lib.data.model.BaseEntity;

import java.util.Date;

public class IMDiscussGroup extends BaseEntity {

	private int    discuss_im_id;
	private String discuss_name;
	private String discuss_image;
	private int discuss_owner;
	private int discuss_owner_im;
	private String discuss_owner_name;
	/**
	 * Text that may end in a comma; getDiscuss_manager_id removes one such comma when read.
	 */
	private String discuss_manager_id;
	/**
	 * Read through its getter, which removes one trailing comma and treats null as valid.
	 */
	private String discuss_manager_im_id;
	private int discuss_member_count;
	private int discuss_manage_count;
	private Date discuss_time;
	private int state;
	private Date edit_time;
	private int join_group_level;
	private int join_message;


	public int getDiscuss_im_id() {
		return discuss_im_id;
	}

	public void setDiscuss_im_id( int discuss_im_id ) {
		this.discuss_im_id = discuss_im_id;
	}

	public String getDiscuss_name() {
		return discuss_name;
	}

	public void setDiscuss_name( String discuss_name ) {
		this.discuss_name = discuss_name;
	}

	public String getDiscuss_image() {
		return discuss_image;
	}

	public void setDiscuss_image( String discuss_image ) {
		this.discuss_image = discuss_image;
	}

	public int getDiscuss_owner() {
		return discuss_owner;
	}

	public void setDiscuss_owner( int discuss_owner ) {
		this.discuss_owner = discuss_owner;
	}

	public int getDiscuss_member_count() {
		return discuss_member_count;
	}

	public void setDiscuss_member_count( int discuss_member_count ) {
		this.discuss_member_count = discuss_member_count;
	}

	public int getDiscuss_manage_count() {
		return discuss_manage_count;
	}

	public void setDiscuss_manage_count( int discuss_manage_count ) {
		this.discuss_manage_count = discuss_manage_count;
	}


	public int getDiscuss_owner_im() {
		return discuss_owner_im;
	}

	public void setDiscuss_owner_im( int discuss_owner_im ) {
		this.discuss_owner_im = discuss_owner_im;
	}

	public Date getDiscuss_time() {
		return discuss_time;
	}

	public void setDiscuss_time( Date discuss_time ) {
		this.discuss_time = discuss_time;
	}

	public int getState() {
		return state;
	}

	public void setState( int state ) {
		this.state = state;
	}

	public Date getEdit_time() {
		return edit_time;
	}

	public void setEdit_time( Date edit_time ) {
		this.edit_time = edit_time;
	}

	public int getJoin_group_level() {
		return join_group_level;
	}

	public void setJoin_group_level( int join_group_level ) {
		this.join_group_level = join_group_level;
	}

	public String getDiscuss_manager_id() {
		// Unlike the IM-id getter below, this calls endsWith with no null check first. Only one
		// comma goes: "3,5," becomes "3,5" and "3,," becomes "3,", and the result replaces the
		// field.
		if( discuss_manager_id.endsWith( "," ) ) {
			discuss_manager_id = discuss_manager_id.substring( 0, discuss_manager_id.length() - 1);
		}
		return discuss_manager_id;
	}

	public void setDiscuss_manager_id( String discuss_manager_id ) {
		this.discuss_manager_id = discuss_manager_id;
	}

	public String getDiscuss_manager_im_id() {
		// Same trim as the manager id: one trailing comma is removed and stored back, and null
		// is returned as it is.
		if( discuss_manager_im_id != null && discuss_manager_im_id.endsWith( "," ) ) {
			discuss_manager_im_id = discuss_manager_im_id.substring( 0, discuss_manager_im_id.length() - 1);
		}
		return discuss_manager_im_id;
	}

	public void setDiscuss_manager_im_id( String discuss_manager_im_id ) {
		this.discuss_manager_im_id = discuss_manager_im_id;
	}

	public String getDiscuss_owner_name() {
		return discuss_owner_name;
	}

	public void setDiscuss_owner_name( String discuss_owner_name ) {
		this.discuss_owner_name = discuss_owner_name;
	}

	public int getJoin_message() {
		return join_message;
	}

	public void setJoin_message( int join_message ) {
		this.join_message = join_message;
	}

	//转换成群实体
	public GroupEntity transToGroupEntity() {
		// Builds a new GroupEntity flagged as a discussion group that is not a main group; member
		// and manager counts, times, join settings and owner name are not copied.
		GroupEntity group = new GroupEntity();
		group.setIsDiscussGroup(true);
		// The creator is the owner's IM id (discuss_owner_im), not discuss_owner.
		group.setCreatorId(this.discuss_owner_im);
		group.setMainName(this.discuss_name);
		group.setAvatar(this.discuss_image);
		// Goes through the getter so the admin list reaches the group without its trailing comma;
		// a null manager IM id is passed on as null.
		group.setGroupAdmin(this.getDiscuss_manager_im_id());
		group.setMainGroup(false);
		// The peer id is discuss_im_id, not the id inherited from BaseEntity.
		group.setPeerId(this.discuss_im_id);
		group.setStatus(this.state);
		return group;
	}

	@Override
	public String toString() {
		// Prints the manager ids with a trailing comma unless a getter has already trimmed them;
		// edit_time, join settings and owner name are left out, and id comes from BaseEntity.
		return "IMDiscussGroup ===> id = " + this.id +
				" , discuss_name = " + this.discuss_name +
				" , discuss_im_id = " + this.discuss_im_id +
				" , discuss_owner = " + this.discuss_owner +
				" , discuss_owner_im = " + this.discuss_owner_im +
				" , discuss_manager_id = " + this.discuss_manager_id +
				" , discuss_manager_im_id = " + this.discuss_manager_im_id +
				" , discuss_member_count = " + this.discuss_member_count +
				" , discuss_manage_count = " + this.discuss_manage_count +
				" , discuss_time = " + this.discuss_time +
				" , state = " + this.state + " , discuss_image = " + this.discuss_image;
	}

}
