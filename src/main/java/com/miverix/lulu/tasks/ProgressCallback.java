/*
 * Single-method callback interface that code can call to report progress.
 */
package com.miverix.lulu.tasks;

public interface ProgressCallback {
	public void execute();
}
