/*
 * Plain holder for an error code, error message and data string.
 */
package com.miverix.lulu.entities;

public class BaseUrlParam {


	public int errorCode;
	public String errorMessge;
	public String data;

}
