package widget.switchButtion;

/**
 * Hooks for a frame-by-frame animation, from start through each frame to completion.
 */
public interface OnAnimateListener {
	/** should return true to continue animating */
	public boolean continueAnimating();

	/** draw the frame at the specified position */
	public void onFrameUpdate(int key);

	/** animation start */
	public void onAnimationStart();
	
	/** animation complete */
	public void onAnimateComplete();
	
}
