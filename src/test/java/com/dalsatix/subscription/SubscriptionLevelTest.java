/*
 * Builds subscription controllers from stored purchase flags and checks the level each derives.
 * controllerWith() clears the subscription preferences, sets only the given flags and builds a new
 * Hilt singleton component, so each controller it returns reads that state from scratch. pay()
 * serves other tests: it stores the paid flag on the running app, then reflectively calls the
 * controller's private levelFromSettings and puts the result into its subscriptionLevel LiveData.
 * The test covers no flags, each premium flag alone, a member, and a member who has also paid.
 */
package com.dalsatix.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.dalsatix.ApplicationComponentImpl;
import com.dalsatix.DaggerMapApplicationImpl_HiltComponents_SingletonC;
import com.dalsatix.MapApplicationImpl;
import com.dalsatix.subscription.SubscriptionController.SubscriptionLevel;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The level the subscription controller, as Hilt builds it, derives from the stored purchase state. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionLevelTest {

    /** Stores the purchase state (only these flags set), then builds a controller from a new Hilt component. */
    public static SubscriptionController controllerWith(String... heldFlags) {
        Application app = RuntimeEnvironment.getApplication();
        // clear() in the same editor removes flags left by earlier calls. commit() writes
        // synchronously, so the component built next reads exactly these flags.
        android.content.SharedPreferences.Editor prefs = app
                .getSharedPreferences(SubscriptionController.SUBSCRIPTION_PREFS, Context.MODE_PRIVATE).edit().clear();
        for (String flag : heldFlags) {
            prefs.putBoolean(flag, true);
        }
        prefs.commit();
        // A new component, rather than the app's own, yields a new controller each time instead of
        // the app's singleton, whose level was derived earlier.
        ApplicationComponentImpl component = (ApplicationComponentImpl) DaggerMapApplicationImpl_HiltComponents_SingletonC
                .builder().applicationContextModule(new ApplicationContextModule(app)).build();
        return (SubscriptionController) component.subscriptionControllerProvider.get();
    }

    /**
     * Makes the running app's user a paying one, as a subscription server answer would: the purchase
     * state is stored and the app's controller takes its level from it again.
     */
    @SuppressWarnings("unchecked")
    public static void pay(MapApplicationImpl app) throws ReflectiveOperationException {
        app.getSharedPreferences(SubscriptionController.SUBSCRIPTION_PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(SubscriptionController.PREMIUM_PAID, true).commit();
        SubscriptionController controller = app.subscriptionController.get();
        // Both members are private and looked up by name, so renaming either one breaks this at
        // run time, not at compile time.
        java.lang.reflect.Method fromSettings = SubscriptionController.class.getDeclaredMethod("levelFromSettings");
        java.lang.reflect.Field level = SubscriptionController.class.getDeclaredField("subscriptionLevel");
        fromSettings.setAccessible(true);
        level.setAccessible(true);
        ((androidx.lifecycle.MutableLiveData<Object>) level.get(controller)).setValue(fromSettings.invoke(controller));
    }

    @Test
    public void levelFollowsThePurchaseState() {
        SubscriptionController unpaid = controllerWith();
        assertEquals(SubscriptionLevel.Freemium, unpaid.getCurrentSubscriptionLevel());
        assertFalse(unpaid.getHasPremiumPrivileges());

        // Any one of the four flags alone gives Premium; the flag is the message, so a failure
        // names it.
        for (String premium : new String[] {SubscriptionController.PREMIUM_PAID, SubscriptionController.PREMIUM_TRIAL,
                SubscriptionController.OUTSIDE_PAID, SubscriptionController.OUTSIDE_TRIAL}) {
            SubscriptionController controller = controllerWith(premium);
            assertEquals(premium, SubscriptionLevel.Premium, controller.getCurrentSubscriptionLevel());
            assertTrue(premium, controller.getHasPremiumPrivileges());
        }

        SubscriptionController member = controllerWith(SubscriptionController.MEMBER);
        assertEquals(SubscriptionLevel.Member, member.getCurrentSubscriptionLevel());
        assertFalse(member.getHasPremiumPrivileges());
        // Member and paid together give Premium, so the premium flag outranks the member flag.
        assertEquals(SubscriptionLevel.Premium,
                controllerWith(SubscriptionController.MEMBER, SubscriptionController.PREMIUM_PAID).getCurrentSubscriptionLevel());
    }
}
