package com.prinetra.im.ui.album;

/**
 * A picture on the device, as a grid of pictures shows it, and whether it is chosen.
 */
public class ImageItem extends com.yl.imsdk.common.entity.ImageItem {

    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
