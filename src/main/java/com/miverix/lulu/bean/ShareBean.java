package com.miverix.lulu.bean;


/**
 * The content a share entry carries; ShareBeanHolder pairs it with the entry's icon and name.
 */
public class ShareBean extends Bean {
}
