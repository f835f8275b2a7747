package com.miverix.lulu.http.model;

/**
 * Carries two score totals, earned and spent, as plain ints with getters and setters and no
 * derived values.
 */
public class ScoreInfo extends BaseModel {
	/** 获取积分 */
	private int score_get;
	/** 消费积分 */
	private int score_use;

	public int getScore_use() {
		return score_use;
	}

	public void setScore_use(int score_use) {
		this.score_use = score_use;
	}

	public int getScore_get() {
		return score_get;
	}

	public void setScore_get(int score_get) {
		this.score_get = score_get;
	}

}
