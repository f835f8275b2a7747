/*
 * Holds one news item under the Consult_* JSON keys. The fields are public and also have getters
 * and setters, so callers can change them either way. No @Column is declared, so nothing here maps
 * to a stored column.
 */
package com.miverix.lulu.data.model.discover;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obsadex.android.artemis.activeandroid.Model;

import java.io.Serializable;

public class GameNewsModel extends Model implements Serializable {
	@JsonProperty("Consult_image")
	public String Consult_image;

	@JsonProperty("Consult_title")
	public String Consult_title;

	@JsonProperty("Consult_time")
	public String Consult_time;

	@JsonProperty("Consult_Content")
	public String Consult_Content;

	/**
	 * An int, so an absent key reads as 0.
	 */
	@JsonProperty("Consult_Num")
	public int Consult_Num;

	public String getConsult_image() {
		return Consult_image;
	}

	/**
	 * The parameter differs from the field only in the case of its first letter, which is why the
	 * assignment needs no this. Renaming the parameter to match exactly would make the line assign
	 * the parameter to itself.
	 */
	public void setConsult_image(String consult_image) {
		Consult_image = consult_image;
	}

	public String getConsult_title() {
		return Consult_title;
	}

	public void setConsult_title(String consult_title) {
		Consult_title = consult_title;
	}

	public String getConsult_time() {
		return Consult_time;
	}

	public void setConsult_time(String consult_time) {
		Consult_time = consult_time;
	}

	public String getConsult_Content() {
		return Consult_Content;
	}

	public void setConsult_Content(String consult_Content) {
		Consult_Content = consult_Content;
	}

	public int getConsult_Num() {
		return Consult_Num;
	}

	public void setConsult_Num(int consult_Num) {
		Consult_Num = consult_Num;
	}

}
