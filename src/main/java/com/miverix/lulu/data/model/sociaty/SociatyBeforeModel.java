/*
 * Groups three lists that arrive together in one JSON response: SocietyModel, HotWordModel and
 * DanmaKuModel entries. Jackson fills each list from its keyed array, and the class adds no logic
 * of its own.
 */
package com.miverix.lulu.data.model.sociaty;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.annotation.Column;

import java.io.Serializable;
import java.util.List;

public class SociatyBeforeModel extends Model implements Serializable {

	/**
	 * The JSON keys here are matched literally, capital letters included, so "SociatyInfo",
	 * "HotWodes" and "ScoaityDanmaku" must arrive exactly as written.
	 */
	@JsonProperty(value = "SociatyInfo")
	@Column
	private List<SocietyModel> societyModelList;

	@JsonProperty(value = "HotWodes")
	@Column
	private List<HotWordModel> HotWodes;  //热词
	@JsonProperty(value = "ScoaityDanmaku")
	@Column
	private List<DanmaKuModel> danmaKuModelList; //弹幕信息语句

	
	public List<SocietyModel> getSocietyModelList() {
		return societyModelList;
	}

	public void setSocietyModelList(List<SocietyModel> societyModelList) {
		this.societyModelList = societyModelList;
	}

	public List<HotWordModel> getHotWodes() {
		return HotWodes;
	}

	/**
	 * Assigns the capitalised field directly. Any list that is never set or is absent from the
	 * payload stays null.
	 */
	public void setHotWodes(List<HotWordModel> hotWodes) {
		HotWodes = hotWodes;
	}

	public List<DanmaKuModel> getDanmaKuModelList() {
		return danmaKuModelList;
	}

	public void setDanmaKuModelList(List<DanmaKuModel> danmaKuModelList) {
		this.danmaKuModelList = danmaKuModelList;
	}

}
