package com.jaredrummler.android.device;

/** Hands the result of a device lookup to its callback. */
public final class a_2 implements Runnable {
    public final b a;

    public a_2(b task) {
        this.a = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Reads what b.run stored before posting this: the info in b, the caught exception in c.
        b task = this.a;
        task.a.onFinished(task.b, task.c);
    }
}
