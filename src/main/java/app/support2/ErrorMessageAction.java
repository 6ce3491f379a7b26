/*
 * Posts one error message event through the web view client's view model each time it is invoked;
 * the type given at construction chooses the message.
 */
package app.support2;

import com.dalsatix.android.gaiagps.pro.R;

import app.webauth.PreferenceEventMessage;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ErrorMessageAction implements Function0 {
    public final int type;
    public final DeviceHubWebViewClient client;

    public ErrorMessageAction(DeviceHubWebViewClient client, int type) {
        this.type = type;
        this.client = client;
    }

    @Override
    public final Object invoke() {
        // Type 0 sends the timeout text and type 1 the login-required text; any other value sends
        // the unknown-error text.
        switch (this.type) {
            case 0:
               this.client.viewModel.sendEvent(new PreferenceEventMessage(R.string.webview_timeout));
                return Unit.INSTANCE;
            case 1:
                this.client.viewModel.sendEvent(new PreferenceEventMessage(R.string.login_required));
                return Unit.INSTANCE;
            default:
                this.client.viewModel.sendEvent(new PreferenceEventMessage(R.string.error_unknown));
                return Unit.INSTANCE;
        }
    }
}
