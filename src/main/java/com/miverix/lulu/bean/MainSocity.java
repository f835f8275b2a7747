package com.miverix.lulu.bean;

/**
 * 社团实体类
 */
public class MainSocity {
	
}
