/*
 * Prompt action of type PROMPT_LOCATION. handlePrompt returns early when OneSignal.X returns true
 * for the given label, and otherwise passes a non-null reading to r2.h.
 */
package unnamed;

import com.onesignal.OneSignal;

public final class PromptLocationHandler implements PromptAction {

    public final PolymorphicWrapper owner;

    public PromptLocationHandler(PolymorphicWrapper owner) {
        this.owner = owner;
    }

    @Override
    public final void handlePrompt(SyncResult reading) {
        if (OneSignal.X("promptLocation()"))
            return;

        if (reading != null)
            com.onesignal.r2.h(reading);
    }

    @Override
    public final PromptActionType getType() {
        return PromptActionType.PROMPT_LOCATION;
    }
}
