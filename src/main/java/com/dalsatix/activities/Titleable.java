/*
 * Lets any implementing type report a single title string on request.
 */
package com.dalsatix.activities;

public interface Titleable {
	public String getTitle();
}
