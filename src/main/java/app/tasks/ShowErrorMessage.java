/*
 * Posts a one-off string message to a CommunityWebViewClient's view model, choosing the string by
 * the id given at construction.
 */
package app.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.dalsatix.android.gaiagps.pro.R;

import app.webauth.PreferenceEventMessage;

/**
 * 弹出消息提示
 */
public final class ShowErrorMessage implements Function0 {
    public final int messageId;
    public final CommunityWebViewClient owner;

    public ShowErrorMessage(CommunityWebViewClient communityWebViewClient, int i) {
        this.messageId = i;
        this.owner = communityWebViewClient;
    }

    /**
     * Maps messageId 0 to the timeout string, 1 to the login-required string, and every other
     * value, negatives included, to the unknown-error string. It always returns Unit.INSTANCE,
     * because Function0 must return a value.
     */
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.messageId;
        CommunityWebViewClient communityWebViewClient = this.owner;
        //noinspection SwitchIntDef
        switch (i) {
            case 0:
                communityWebViewClient.viewModel.postMessage(new PreferenceEventMessage(R.string.webview_timeout));
                break;
            case 1:
                communityWebViewClient.viewModel.postMessage(new PreferenceEventMessage(R.string.login_required));
                break;
            default:
                communityWebViewClient.viewModel.postMessage(new PreferenceEventMessage(R.string.error_unknown));
                break;
        }
        return unit;
    }
}
