package com.miverix.lulu.ui.widget.photopick.util;

import java.util.ArrayList;
import java.util.List;

/**
 * The photos chosen so far in the photo picker's screens, in the order they were chosen.
 */
public class SelectedPhotos {

    public static List<PhotoItem> photos = new ArrayList<PhotoItem>();
}
