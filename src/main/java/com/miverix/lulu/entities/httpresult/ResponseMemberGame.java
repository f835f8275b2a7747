/*
 * Holds a MemberGame reply on top of ResponseBase, with one field for a list of member games and
 * one for a single member game.
 */
package com.miverix.lulu.entities.httpresult;

import com.miverix.lulu.entities.MemberGame;

import java.util.List;

public class ResponseMemberGame extends ResponseBase {
	private List<MemberGame> memberGameList;
	private MemberGame memberGame;

	public List<MemberGame> getMemberGameList() {
		return memberGameList;
	}

	public void setMemberGameList(List<MemberGame> memberGameList) {
		this.memberGameList = memberGameList;
	}

	public MemberGame getMemberGame() {
		return memberGame;
	}

	public void setMemberGame(MemberGame memberGame) {
		this.memberGame = memberGame;
	}

}
