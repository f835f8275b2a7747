/*
 * Holds one hot word record in public fields, with no methods.
 */
package com.miverix.lulu.bean;

public class HotWords extends Bean{

	private static final long serialVersionUID = 1L;
	public String worksname;		//热词
	//0表示add，1表示cms
	public int project_type;
	public String addtime;

}
