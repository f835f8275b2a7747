/*
 * Adds to the ResponseBase answer fields a list of games and a single game; each stays null until
 * its setter runs.
 */
package com.miverix.lulu.entities.httpresult;

import com.miverix.lulu.entities.Game;

import java.util.List;

public class ResponseGame extends ResponseBase {
	private List<Game> gameList;
	private Game game;

	public List<Game> getGameList() {
		return gameList;
	}

	public void setGameList(List<Game> gameList) {
		this.gameList = gameList;
	}

	public Game getGame() {
		return game;
	}

	public void setGame(Game game) {
		this.game = game;
	}
}
