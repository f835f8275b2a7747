/*
 * Mutable data holder for a command message, with every field private and reached only through a
 * plain getter and setter pair. Nothing here validates, derives or defaults any value beyond
 * Java's zero and null, and whatever BaseEntity holds comes along through inheritance.
 */
package com.prinetra.im.imservice.entity.cmd;

import com.prinetra.lib.data.model.BaseEntity;

public class CmdEntity extends BaseEntity {

	private String send_msg;

	private String guid;

	private int sender_id;

	private int reciever_id;

	/**
	 * Kept apart from the send_msg string: setting one never updates the other, so a caller that
	 * fills only one must read that same one back.
	 */
	private SendMsg sendMsg;

	private String batch;

	private String send_time;

	/**
	 * typeid is an int while msg_type is a String; this class sets neither from the other.
	 */
	private int typeid;

	private String msg_type;

	private int module_id;

	private int module_type;

	/**
	 * Stays null until setResult_msg is called; no other method here writes it.
	 */
	private String result_msg;

	public String getSend_msg() {
		return send_msg;
	}

	public void setSend_msg( String send_msg ) {
		this.send_msg = send_msg;
	}

	public String getGuid() {
		return guid;
	}

	public void setGuid( String guid ) {
		this.guid = guid;
	}

	public int getSender_id() {
		return sender_id;
	}

	public void setSender_id( int sender_id ) {
		this.sender_id = sender_id;
	}

	public int getReciever_id() {
		return reciever_id;
	}

	public void setReciever_id( int reciever_id ) {
		this.reciever_id = reciever_id;
	}

	public SendMsg getSendMsg() {
		return sendMsg;
	}

	public void setSendMsg( SendMsg sendMsg ) {
		this.sendMsg = sendMsg;
	}

	public String getBatch() {
		return batch;
	}

	public void setBatch( String batch ) {
		this.batch = batch;
	}

	public String getSend_time() {
		return send_time;
	}

	public void setSend_time( String send_time ) {
		this.send_time = send_time;
	}

	public int getTypeid() {
		return typeid;
	}

	public void setTypeid( int typeid ) {
		this.typeid = typeid;
	}


	public String getMsg_type() {
		return msg_type;
	}

	public void setMsg_type( String msg_type ) {
		this.msg_type = msg_type;
	}

	public int getModule_id() {
		return module_id;
	}

	public void setModule_id( int module_id ) {
		this.module_id = module_id;
	}

	public int getModule_type() {
		return module_type;
	}

	public void setModule_type( int module_type ) {
		this.module_type = module_type;
	}

	public String getResult_msg() {
		return result_msg;
	}

	public void setResult_msg( String result_msg ) {
		this.result_msg = result_msg;
	}
}
