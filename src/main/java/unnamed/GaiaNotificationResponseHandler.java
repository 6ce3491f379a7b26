/*
 * HTTP response handler for a status call whose success and failure callbacks only touch the
 * notification provider's logger and whose status hook returns 0 for any result.
 */
package unnamed;

import com.dalsatix.notifications.GaiaCloudNotificationProvider;
import com.dalsatix.util.HttpUtils;

public final class GaiaNotificationResponseHandler implements HttpUtils.ResponseHandler<HttpUtils.StatusResponse> {
  @Override // com.dalsatix.util.HttpUtils.ResponseHandler
  public final void fail(Integer responseCode, String bodyText, Integer httpRetryCode) {
    // The response code, body text and retry code are not inspected on failure.
    GaiaCloudNotificationProvider.logger.getClass();
  }

  @Override // com.dalsatix.util.HttpUtils.ResponseHandler
  public final int status(HttpUtils.StatusResponse result) {
    return 0;
  }

  @Override // com.dalsatix.util.HttpUtils.ResponseHandler
  public final void success(int responseCode, String bodyText, HttpUtils.StatusResponse result) {
    GaiaCloudNotificationProvider.logger.getClass();
  }
}
