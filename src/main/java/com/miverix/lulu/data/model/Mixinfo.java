/*
 * Bundles username, userimg and content strings with an ArrayList of ImageInfo, all public and
 * Serializable.
 */
package com.miverix.lulu.data.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Mixinfo implements Serializable {
    public String username;
    public String userimg;
    public String content;
    public ArrayList<ImageInfo> data;
}
