/*
 * Holds a GameAct reply on top of the ResponseBase fields, with one field for a list of acts and
 * one for a single act.
 */
package com.miverix.lulu.entities.httpresult;

import com.miverix.lulu.entities.GameAct;

import java.util.List;

public class ResponseGameAct extends ResponseBase {
	private List<GameAct> gameActList;
	private GameAct gameAct;

	public GameAct getGameAct() {
		return gameAct;
	}

	public void setGameAct(GameAct gameAct) {
		this.gameAct = gameAct;
	}

	public List<GameAct> getGameActList() {
		return gameActList;
	}

	public void setGameActList(List<GameAct> gameActList) {
		this.gameActList = gameActList;
	}

}
