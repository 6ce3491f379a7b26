/*
 * Runs a one-shot migration step as a coroutine body that finishes without suspending. Each run
 * first bumps a stored attempt counter, then reads the user id and rivtId from settings. A missing
 * user, a user who is not authorized, or an rivtId already present all mark the migration complete
 * and log why. Only a logged-in, authorized user with no rivtId leads to a login being launched
 * with a listener, and that path does not set the completion flag itself.
 */
package app.migration;

import app.subscription.AuthManager;

import coroutine.Continuation;

import intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.collections.g_2;
import kotlin.jvm.functions.Function2;

import lambda.SuspendLambda;

import lazy.LazyValue;

import org.slf4j.Logger;

import result.ResultKt;

import app.support2.PreferenceKeys;
import app.support2.SettingsStore;

/**
 * Counts a migration attempt, then either marks the rivtId migration complete or starts a login
 * that stores the rivtId.
 */
public final class RivtIdMigrationAction extends SuspendLambda implements Function2 {
  public final AccountSyncDependencies dependencies;

  public RivtIdMigrationAction(AccountSyncDependencies dependencies, Continuation completion) {
    super(2, completion);
    this.dependencies = dependencies;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    // Builds a fresh instance bound to the given continuation, sharing the same dependencies; the
    // value argument is not used.
    return new RivtIdMigrationAction(this.dependencies, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    // Ignores the scope and starts the new instance with Unit as its first result.
    return ((RivtIdMigrationAction) this.create(scope,
        (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

    // Rethrows if the coroutine was resumed with a failure, before any settings are touched.
    ResultKt.throwOnFailure(result);
    AccountSyncDependencies ctrl = dependencies;
    LazyValue log = ctrl.pendingState;
    SettingsStore prefsController = ctrl.settingsController;
    // The counter is raised before any check, so every run counts, including those that end up
    // launching a login; a stored value of 0, or no value, becomes 1. putInt takes the value first
    // and the key second.
    prefsController.putInt(1 + prefsController.getInt("RivtIdSharedPreferencesMigration.attempts", 0), "RivtIdSharedPreferencesMigration.attempts");
    PreferenceKeys keys = ctrl.settingsKeys;
    // Both reads default to null, and the checks below treat null and empty strings the same.
    String userId = prefsController.getString((String) keys.userIdKey.getValue(), null);
    String keyId = prefsController.getString((String) keys.rivtIdKey.getValue(), null);
    if (userId != null && userId.length() != 0) {
      // A user id exists but authorization is gone, so the migration is marked complete without
      // storing an rivtId.
      boolean authorized = ctrl.appAuthController.isAuthorized();
      if (!authorized) {
        ((Logger) log.getValue()).info("rivtId migration not needed -- user needs to re-auth");
        prefsController.putBoolean("RivtIdSharedPreferencesMigration.complete", true);
        return Unit.INSTANCE;
      } else if (keyId != null && keyId.length() != 0) {
        ((Logger) log.getValue()).info("rivtId migration not needed -- rivtId already set");
        prefsController.putBoolean("RivtIdSharedPreferencesMigration.complete", true);
        return Unit.INSTANCE;
      } else {
        AuthManager accountCtrl = ctrl.accountController;
        g_2 listener = new g_2(ctrl, 27);
        // Launches login with defaults for the other arguments and the listener for its outcome;
        // the completion flag is left unset on this path.
        AuthManager.launchLogin$default(accountCtrl, null, null, null, null, null, 0, listener, 63);
        return Unit.INSTANCE;
      }
    } else {
      ((Logger) log.getValue()).info("rivtId migration not needed -- user not yet logged in");
      prefsController.putBoolean("RivtIdSharedPreferencesMigration.complete", true);
      return Unit.INSTANCE;
    }
  }
}
