/*
 * Relays a completion result to the element page view model: success posts true to both its
 * archiving and deleting live data, and failure posts nothing.
 */
package app.elementpage2;

import app.data.CompletionCallback;

public final class CompletionListener implements CompletionCallback {

  public final ElementPageViewModel fragment;

  public CompletionListener(ElementPageViewModel fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onComplete(boolean success) {
    if (success) {
      fragment.isArchivingLiveData.postValue(true);
      fragment.isDeletingLiveData.postValue(true);
    }
  }
}
