/*
 * Adds a list of Server entries to the ResponseBase answer fields; it stays null until
 * setListServer runs.
 */
package com.miverix.lulu.entities.httpresult;

import com.miverix.lulu.entities.Server;

import java.util.List;

public class ResponseServer extends ResponseBase {
	private List<Server> listServer;

	public List<Server> getListServer() {
		return listServer;
	}

	public void setListServer(List<Server> listServer) {
		this.listServer = listServer;
	}
}
