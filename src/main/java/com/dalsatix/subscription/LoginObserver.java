/*
 * Callbacks for a login's outcome: a username on success, or an error code.
 */
package com.dalsatix.subscription;

public interface LoginObserver {
  void loginDone(String username);

  void loginFailed(int errorCode);
}
