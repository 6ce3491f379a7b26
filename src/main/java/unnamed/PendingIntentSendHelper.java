/*
 * Static pass-through to PendingIntent.send, marked DoNotInline, that forwards all eight arguments
 * unchanged.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class PendingIntentSendHelper {
  @DoNotInline
  public static void send(
      @NonNull PendingIntent pendingIntent,
      @NonNull Context context,
      int code,
      @NonNull Intent intent,
      @Nullable PendingIntent.OnFinished onFinished,
      @Nullable Handler handler,
      @Nullable String requiredPermission,
      @Nullable Bundle options)
      throws
      PendingIntent.CanceledException {
    // A pending intent that has been cancelled makes send throw CanceledException, which reaches
    // the caller; a null onFinished means no completion callback is made.
    pendingIntent.send(context, code, intent, onFinished, handler, requiredPermission, options);
  }
}
