/*
 * Receives accept or reject; onReject also says whether to always reject.
 */
package unnamed;

public interface DecisionCallback {
  void onReject(boolean alwaysReject);

  void onAccept();
}
