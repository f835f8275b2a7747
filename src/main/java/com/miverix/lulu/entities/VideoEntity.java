/*
 * Public fields for one video; size and duration are ints, so size tops out at 2147483647 bytes.
 */
package com.miverix.lulu.entities;

import com.belvaro.lulu.net.utils.INoProguard;

public class VideoEntity implements INoProguard{
	public int ID; 									   			//视频ID
	public int duration; 									   		//视频时长(单位:毫秒)
	public int size; 														//视频大小(单位:Byte)
	public String title;  												//视频标题名
	public String filePath; 											//视频文件路径
}
