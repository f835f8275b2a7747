/*
 * Adds one NewsEntity to the ResponseBase answer fields; it stays null until setNewsEntity runs.
 */
package com.miverix.lulu.entities.httpresult;

import com.miverix.lulu.entities.NewsEntity;

public class ResponseNewsEntity extends ResponseBase {
	private NewsEntity newsEntity;

	public NewsEntity getNewsEntity() {
		return newsEntity;
	}

	public void setNewsEntity(NewsEntity newsEntity) {
		this.newsEntity = newsEntity;
	}
}
