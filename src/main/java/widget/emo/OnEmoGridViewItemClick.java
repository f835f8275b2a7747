/*
 * Single-method callback reporting a grid item click with two integer indices.
 */
package widget.emo;

public interface OnEmoGridViewItemClick {
    public void onItemClick(int lastIndex, int pos);
}
