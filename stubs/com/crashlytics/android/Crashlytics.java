// Stand-in for the old Fabric Crashlytics (not served here): hands logged exceptions on to Firebase Crashlytics, which is served.
package com.crashlytics.android;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class Crashlytics {
    private Crashlytics() {}
    public static void logException(Throwable throwable) { FirebaseCrashlytics.getInstance().recordException(throwable); }
}
