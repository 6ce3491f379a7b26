/*
 * Coroutine body for a privacy visibility update. If sharing is enabled, it writes sharedPublic to
 * the settings store under the default-photos-public key, then reports shareEnabled to the
 * callback. It finishes in a single step with no suspension. create copies the captured values
 * into a fresh instance, and invoke runs that copy with Unit.
 */
package app.privacy;

import app.support2.PrivacyUpdateCallback;
import app.support2.SettingsStore;

import continuation.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendLambda;

import org.slf4j.Logger;

import results.ResultChecks;

import scopes.CoroutineScope;

public final class VisibilityUpdateCoroutine extends SuspendLambda implements Function2 {
    public final PrivacySettingsViewModel viewModel;
    public final boolean shareEnabled;
    public final boolean sharedPublic;
    public final PrivacyUpdateCallback onResult;

    public VisibilityUpdateCoroutine(PrivacySettingsViewModel viewModel, boolean shareEnabled, boolean sharedPublic, PrivacyUpdateCallback onResult, Continuation continuation) {
        // Arity 2 matches invoke's two arguments, the scope and the continuation.
        super(2, continuation);
        this.viewModel = viewModel;
        this.shareEnabled = shareEnabled;
        this.sharedPublic = sharedPublic;
        this.onResult = onResult;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        boolean sharedPublic = this.sharedPublic;
        PrivacyUpdateCallback onResult = this.onResult;
        return new VisibilityUpdateCoroutine(this.viewModel, this.shareEnabled, sharedPublic, onResult, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Every invocation runs on a new instance, so this one's fields are never reused across
        // runs.
        return ((VisibilityUpdateCoroutine) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // If the resumed result is a failure, its exception is rethrown before any work is done.
        ResultChecks.throwOnFailure(object);
        PrivacySettingsViewModel privacySettingsViewModel = this.viewModel;
        // Resolves the lazy logger; nothing is logged here.
        ((Logger) privacySettingsViewModel.logger$delegate.getValue()).getClass();
        boolean shareEnabled = this.shareEnabled;
        // When this is false, the settings are left untouched, but the callback still runs with
        // false.
        if (shareEnabled) {
            SettingsStore settingsStore = privacySettingsViewModel.settingsController;
            settingsStore.putBoolean((String) settingsStore.settingsKeys.defaultPhotosPublicKey.getValue(), this.sharedPublic);
        }
        // The callback gets shareEnabled, not the stored sharedPublic value.
        this.onResult.invoke(shareEnabled);
        return Unit.INSTANCE;
    }
}
