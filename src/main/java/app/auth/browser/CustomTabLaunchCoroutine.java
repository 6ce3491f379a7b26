/*
 * A coroutine body that starts an authorization request in a custom browser tab through the
 * controller's auth service, handing over the pending intents for completion and cancellation. If
 * no activity can handle that launch, it logs a warning and falls back to a plain VIEW intent for
 * the Uri from the request's d(). That intent is wrapped by AppAuth's
 * AuthorizationManagementActivity and started from the controller's context. The body never
 * suspends and always ends with Unit.
 */
package app.auth.browser;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import kn.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ln.CoroutineSingletons;

import mn.SuspendLambda;

import net.openid.appauth.AuthorizationManagementActivity;

import app.auth2.f_2;

import t.i_2;

import u9.b_2;

import vq.CoroutineScope;

public final class CustomTabLaunchCoroutine extends SuspendLambda implements Function2 {
    public final AppAuthController controller;
    public final f_2 authorizationRequest;
    public final PendingIntent completedIntent;
    public final PendingIntent canceledIntent;
    public final i_2 tabsIntent;

    public CustomTabLaunchCoroutine(AppAuthController appAuthController, f_2 authorizationRequest, PendingIntent pendingIntent, PendingIntent pendingIntent2, i_2 tabsIntent, Continuation continuation) {
        super(2, continuation);
        this.controller = appAuthController;
        this.authorizationRequest = authorizationRequest;
        this.completedIntent = pendingIntent;
        this.canceledIntent = pendingIntent2;
        this.tabsIntent = tabsIntent;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets its own instance bound to the given continuation, sharing the same
        // captured request, intents and tabs intent references.
        return new CustomTabLaunchCoroutine(this.controller, this.authorizationRequest, this.completedIntent, this.canceledIntent, this.tabsIntent, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((CustomTabLaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        b_2.H(obj);
        AppAuthController appAuthController = this.controller;
        appAuthController.getLogger().getClass();
        f_2 authorizationRequest = this.authorizationRequest;
        PendingIntent pendingIntent = this.completedIntent;
        PendingIntent pendingIntent2 = this.canceledIntent;
        try {
            appAuthController.authService.a(authorizationRequest, pendingIntent, pendingIntent2, this.tabsIntent);
        } catch (ActivityNotFoundException ex) {
            appAuthController.getLogger().warn("BrowserMatcher failed to find a browser, asking the system to try", ex);
            Intent intent = new Intent("android.intent.action.VIEW", authorizationRequest.d());
            Context context = appAuthController.context;
            // The same completed and canceled pending intents go to the wrapper, so results are
            // still reported through them on this path.
            Intent intentM = AuthorizationManagementActivity.m(context, authorizationRequest, intent, pendingIntent, pendingIntent2);
            intentM.addFlags(268435456);
            context.startActivity(intentM);
        }
        // With no suspension point, the suspended marker read above is never returned.
        return Unit.a;
    }
}
