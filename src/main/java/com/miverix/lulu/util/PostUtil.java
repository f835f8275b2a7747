package com.miverix.lulu.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PostUtil {

	public final static String ACTIO_UPDATE_POST_LIST = "update_post_list";

	public static final String IMGTAG = "<imgiijlhhf>";

	private static PostUtil instance;

	public static PostUtil getInstance() {
		if (instance == null) {
			instance = new PostUtil();
		}
		return instance;
	}

	private PostUtil() {

	}

	/**
	 * Returns the text before the first tag, so "hi" + IMGTAG + "a" + IMGTAG + "b" gives "hi"; if
	 * splitting yields no tokens, the input is returned unchanged.
	 */
	public String getContent(String content) {
		List<String> _content = Arrays.asList(org.apache.commons.lang3.StringUtils
				.splitByWholeSeparatorPreserveAllTokens(content, IMGTAG));
		return !_content.isEmpty() ? _content.get(0) : content;
	}

	public List<String> getImageList(String content) {
		List<String> imageList = new ArrayList<String>();

		List<String> __tmpList = Arrays.asList(org.apache.commons.lang3.StringUtils
				.splitByWholeSeparatorPreserveAllTokens(content, IMGTAG));
		for (int i = 1; i < __tmpList.size(); i++) {
			imageList.add("http://" + __tmpList.get(i));
		}
		return imageList;
	}

	public String parseContent(String content, List<String> imageUrl) {
		if (imageUrl.size() >= 1) {
			content += 
					imageUrl != null && !imageUrl.isEmpty() ? PostUtil
							.getInstance().parseImageString(imageUrl) : "";
		}
		return content;
	}

	private String parseImageString(List<String> list) {
		return org.apache.commons.lang3.StringUtils.join(list, "").replaceAll("http://", IMGTAG);
	}

}
