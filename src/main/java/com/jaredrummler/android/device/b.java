package com.jaredrummler.android.device;

/** Looks up device info for a request and posts the result back through the request's handler. */
public final class b implements Runnable {
    public DeviceName.DeviceInfo b;
    public Exception c;
    public final DeviceName.Request d;
    public final DeviceName.Callback a;

    public b(DeviceName.Request request, DeviceName.Callback callback) {
        this.d = request;
        this.a = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DeviceName.Request request = this.d;
        // If the lookup throws an Exception, b stays null and c holds it.
        try {
            this.b = DeviceName.getDeviceInfo(request.context, request.codename, request.model);
        } catch (Exception e) {
            this.c = e;
        }
        // Posting after the try means the callback runs on success and failure alike. An Error
        // escapes the catch and posts nothing.
        request.handler.post(new a_2(this));
    }
}
