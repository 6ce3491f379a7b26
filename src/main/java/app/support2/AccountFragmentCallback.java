/*
 * Routes a one-argument callback to one of three fragment actions. The integer type fixed at
 * construction picks the action, and it also decides which class the argument must have.
 */
package app.support2;

import com.dalsatix.settings.PreferenceAccountFragment;
import com.dalsatix.subscription.SubscriptionServerResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AccountFragmentCallback implements Function1<Object, Unit> {
    public final int type;
    public final PreferenceAccountFragment fragment;
    public AccountFragmentCallback(PreferenceAccountFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Object value) {
        // Type 0 ignores the value and type 1 needs a SubscriptionServerResponse. Every other type
        // needs a Boolean: a value of the wrong class throws ClassCastException, and a null
        // Boolean throws NullPointerException on unboxing.
        switch (this.type) {
            case 0:
                this.fragment.updatePreferenceVisibility();
                return Unit.INSTANCE;
            case 1:
                SubscriptionServerResponse response = (SubscriptionServerResponse)value;
                this.fragment.updateSubscriptionSummary(response);
                return Unit.INSTANCE;
            default:
                boolean enabled = ((Boolean)value).booleanValue();
                this.fragment.deleteAccount(enabled);
                return Unit.INSTANCE;
        }
    }
}
