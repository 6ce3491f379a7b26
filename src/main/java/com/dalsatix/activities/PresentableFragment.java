package com.dalsatix.activities;

import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;

/**
 * Interface for fragments that can be shown, hidden and given a toolbar menu.
 */
public interface PresentableFragment {
	
	/**
	 * Called when the fragment should inflate its menu items into the toolbar.
	 */
	void inflateMenu(final Toolbar toolbar);
	
	/**
	 * Called when the fragment should be hidden.
	 */
	void onHide();
	
	/**
	 * Called when the fragment should be shown.
	 */
	void onShow();
	
	/**
	 * For routing option selected events
	 * 
	 * @return true if the click was handled
	 */
	boolean onOptionsItemSelected(MenuItem item);
}
