/*
 * Holds a user for a contact-style list, with identity decided by nickname and ordering by header.
 * equals and hashCode read only nick, so nick must be non-null before a bean goes into a
 * hash-based collection, while compareTo reads only header. Two beans with the same header but
 * different nicks compare as 0 yet are not equal, so a sorted set keyed by this order keeps just
 * one of them.
 */
package com.miverix.lulu.http.model;

import com.prinetra.im.util.pinyin.PinyinIndexer.PinyinElement;

import java.io.Serializable;

/**
 * 用户实体类
 */
public class UserBean extends BaseModel implements Serializable, Comparable<UserBean>{
	
	/**
	 * 权限管理
	 */
	private int Privilege = 0;
	
	public PinyinElement getPinyinElement() {
		return pinyinElement;
	}

	private int id;


	private String userId;

	private String nick;

	private String header;

	private String photo;

	private static final long serialVersionUID = 1L;
	
	/**
	 * Each instance gets its own PinyinElement, exposed only through the getter above, with no
	 * setter.
	 */
	private PinyinElement pinyinElement = new PinyinElement();


	private String level;

	private String exp;

	private String score;

    private String sign;

	public UserBean() {

	}

	/**
	 * Sets only userId, nick and header. Every other field keeps its default, for example
	 * unreadMsgCount and status at 0.
	 */
	public UserBean(String userId, String nick, String header) {
		this.userId = userId;
		this.nick = nick;
		this.header = header;
	}
	
	/**
	 * 消息数量
	 * 
	 */
	private int unreadMsgCount = 0;

	private int gag;
	
	private int game_concern;//是否关注游戏
	private int sociaty_concern;//是否关注群组
	private int collect_concern;//是否关注 文稿

	private int status = 0;
	
	private int customer = 0;
	
	public int getCustomer() {
		return customer;
	}

	public void setCustomer(int customer) {
		this.customer = customer;
	}
	
	@Override
	public int getId() {
		return id;
	}
	@Override
	public void setId(int id) {
		this.id = id;
	}
	
	
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getNick() {
		return nick;
	}
	public void setNick(String nick) {
		this.nick = nick;
	}
	public String getPhoto() {
		return photo;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	
	public String getHeader() {
		return header;
	}
	public void setHeader(String header) {
		this.header = header;
	}
	public int getPrivilege() {
		return Privilege;
	}

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setPrivilege(int privilege) {
		// The field's capitalised name differs from the parameter, so this plain assignment writes
		// the field without needing this.
		Privilege = privilege;
	}

	public int getGag() {
		return gag;
	}

	public void setGag(int gag) {
		this.gag = gag;
	}

	public int getGame_concern() {
		return game_concern;
	}

	public void setGame_concern(int game_concern) {
		this.game_concern = game_concern;
	}

	public int getSociaty_concern() {
		return sociaty_concern;
	}

	public void setSociaty_concern(int sociaty_concern) {
		this.sociaty_concern = sociaty_concern;
	}

	public int getCollect_concern() {
		return collect_concern;
	}

	public void setCollect_concern(int collect_concern) {
		this.collect_concern = collect_concern;
	}

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        if (o instanceof UserBean == false) {
            return false;
        }

        UserBean user = (UserBean) o;
        // Only nick decides equality, so beans with the same nick but different userId or id are
        // equal. A null nick on this bean throws NullPointerException.
        return this.getNick().equals(user.getNick());
    }

    @Override
    public int hashCode() {
        // Multiplying by 17 keeps equal nicks on equal hashes, matching equals, and any int
        // overflow simply wraps.
        return this.getNick().hashCode() * 17;
    }

    @Override
    public String toString() {
        return "User [name=" + this.getNick() + ", header=" + header + "]";
    }

	public int getUnreadMsgCount() {
		return unreadMsgCount;
	}

	public void setUnreadMsgCount(int unreadMsgCount) {
		this.unreadMsgCount = unreadMsgCount;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	@Override
	public int compareTo(UserBean bean) {
		if(!(getHeader().equals(bean.getHeader()))){
			return getHeader().compareTo(bean.getHeader());
		}
		return 0;
	}
}
