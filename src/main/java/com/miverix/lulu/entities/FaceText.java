/*
 * Wraps one text string, which the constructor sets.
 */
package com.miverix.lulu.entities;

public class FaceText  {
	public String text;

	public FaceText(String text){
		this.text = text;
	}
	

}
