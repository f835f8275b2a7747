/*
 * Pairs a Game with an install flag given at construction; this flag is separate from the Game's
 * own isInstall field, and setting one does not change the other.
 */
package com.miverix.lulu.entities;

import com.belvaro.lulu.net.utils.INoProguard;

public class GameInstallInfo implements INoProguard {
	private Game game;
	private boolean isInstall;

	public GameInstallInfo(Game game, boolean isInstall) {
		super();
		this.game = game;
		this.isInstall = isInstall;
	}

	public Game getGame() {
		return game;
	}

	public void setGame(Game game) {
		this.game = game;
	}

	public boolean getIsInstall() {
		return isInstall;
	}

	public void setIsInstall(boolean isInstall) {
		this.isInstall = isInstall;
	}
}
