/*
 * A WebView value callback that parses the received string as a JSON object. It passes the object,
 * together with the owner's k3 instance and that instance's d field, to k3.e, and hands the result
 * to the instance's i method.
 */
package unnamed;

import android.webkit.ValueCallback;

import com.onesignal.i3;
import com.onesignal.k3;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonReceiveCallback implements ValueCallback {
    public final i3 owner;

    public JsonReceiveCallback(i3 owner) {
        this.owner = owner;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        String message = (String) obj;
        i3 callbackOwner = this.owner;
        try {
            k3 manager = callbackOwner.b;
            // Malformed JSON is only printed as a stack trace, and nothing is forwarded.
            callbackOwner.b.i(k3.e(manager, manager.d, new JSONObject(message)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
