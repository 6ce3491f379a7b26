/*
 * Wraps newer platform calls: creating asynchronous Handlers, whose messages are not held back by
 * synchronization barriers, posting delayed work under a token, and choosing an MBMS service's
 * display name for the device's locale list.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.telephony.mbms.ServiceInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

public abstract class HandlerUtils {
  @NonNull
  public static Handler createAsyncHandler(@NonNull Looper looper) {
    return Handler.createAsync(looper);
  }

  @NonNull
  public static Handler createAsyncHandlerWithCallback(@NonNull Looper looper,
                                                        @NonNull Handler.Callback callback) {
    return Handler.createAsync(looper, callback);
  }

  /**
   * Makes the same call as createAsyncHandler, so the two return equivalent handlers.
   */
  @NonNull
  public static Handler createAsyncHandlerForLooper(@NonNull Looper looper) {
    return Handler.createAsync(looper);
  }

  /**
   * The token lets the caller later drop this runnable with removeCallbacksAndMessages(token);
   * false means the message could not be queued, as when the looper is quitting.
   */
  public static boolean postDelayedWithToken(@NonNull Handler handler,
                                             @NonNull Runnable runnable,
                                             @Nullable Object token,
                                             long delayMillis) {
    return handler.postDelayed(runnable, token, delayMillis);
  }


  /**
   * Turns each content locale of the service into a language tag, lets the device's LocaleList
   * pick its first match against those tags, and returns the service's name for that locale; null
   * comes back at once when the service lists no locales, or when no locale is returned.
   */
  @Nullable
  public static CharSequence getLocalizedName(Context context, ServiceInfo info) {
    if (info.getNamedContentLocales().isEmpty()) {
      return null;
    }
    // The array is sized to the locale collection, and numLocales is the next free slot, so every
    // tag gets its own entry in iteration order.
    String[] locales = new String[info.getNamedContentLocales().size()];
    int numLocales = 0;
    for (Locale locale : info.getNamedContentLocales()) {
      locales[numLocales] = locale.toLanguageTag();
      numLocales++;
    }

    LocaleList systemLocales = context.getResources().getConfiguration().getLocales();
    Locale bestLocale = systemLocales.getFirstMatch(locales);
    if (bestLocale != null) {
      return info.getNameForLocale(bestLocale);
    }
    return null;
  }
}
