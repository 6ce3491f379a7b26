/*
 * One object carries a string key and serves four callback interfaces. As an interpolator it
 * evaluates the easing curve named by the key. Task success and failure go with the key to
 * GoogleActivityRecognition.Companion, and deferred-provider handling goes to
 * CrashlyticsNativeComponentDeferredProxy.
 */
package unnamed;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.mapbox.common.movement.GoogleActivityRecognition;

public final class StringKeyCallback implements OnSuccessListener, OnFailureListener, Interpolator, Deferred.DeferredHandler {
    public final String key;

    @Override
    public float getInterpolation(float value) {
        // Looks up the easing for the key on every call and narrows its double result to float.
        return (float) Easing.getInterpolator(this.key).get(value);
    }

    public StringKeyCallback(String key) {
        super();
        this.key = key;
    }

    @Override
    public void onFailure(Exception it) {
        GoogleActivityRecognition.Companion.a(this.key, it);
    }

    @Override
    public void onSuccess(Object it) {
        GoogleActivityRecognition.Companion.b(it, this.key);
    }

    @Override
    public void handle(Provider p0) {
        CrashlyticsNativeComponentDeferredProxy.b(this.key, p0);
    }
}
