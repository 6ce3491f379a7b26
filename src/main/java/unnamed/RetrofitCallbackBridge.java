/*
 * Adapts an OkHttp callback to a Retrofit callback. The raw response is parsed through
 * CallAdapter2.parseResponse, and the result or failure goes to the Retrofit callback with the
 * adapter as the call. Any exception the Retrofit callback throws is printed and never passed back
 * to OkHttp.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class RetrofitCallbackBridge implements Callback {
    public final CallAdapter2 call;
    public final retrofit2.Callback callback;

    public RetrofitCallbackBridge(CallAdapter2 call, retrofit2.Callback callback) {
        this.call = call;
        this.callback = callback;
    }

    @Override
    public final void onFailure(Call okhttpCall, IOException iOException) {
        try {
            this.callback.onFailure(this.call, iOException);
        } catch (Throwable th) {
            AtomicHelper.checkThrowable(th);
            th.printStackTrace();
        }
    }

    @Override
    public final void onResponse(Call okhttpCall, Response response) {
        retrofit2.Response response2;
        // Parsing has its own try, so a parse error becomes onFailure, while an error thrown later
        // by onResponse is only printed and never reported as a failure.
        try {
            response2 = this.call.parseResponse(response);
        } catch (Throwable th) {
            AtomicHelper.checkThrowable(th);
            try {
                this.callback.onFailure(this.call, th);
            } catch (Throwable th2) {
                AtomicHelper.checkThrowable(th2);
                th2.printStackTrace();
            }
            // Returning here keeps onResponse from running after a failed parse.
            return;
        }
        try {
            this.callback.onResponse(this.call, response2);
        } catch (Throwable th3) {
            AtomicHelper.checkThrowable(th3);
            th3.printStackTrace();
        }
    }
}
