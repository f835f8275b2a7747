/*
 * Interface for objects whose execution scope object can be read and replaced.
 */
package com.obsadex.android.artemis.event.util;

public interface HasExecutionScope {

	Object getExecutionScope();

	void setExecutionScope(Object scope);
}
