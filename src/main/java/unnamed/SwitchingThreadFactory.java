/*
 * Creates threads in one of two ways, chosen by the kind given at construction.
 */
package unnamed;

import com.amplitude.experiment.Experiment;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatInfo;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class SwitchingThreadFactory implements ThreadFactory {
    public final int kind;

    public SwitchingThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                {
                    Experiment experiment = Experiment.INSTANCE;
                    Thread newThread = Executors.defaultThreadFactory().newThread(runnable);
                    // Daemon threads do not keep the JVM running once all non-daemon threads have
                    // ended.
                    newThread.setDaemon(true);
                    return newThread;
                }
            // Every non-zero kind hands thread creation to DefaultHeartBeatInfo.a.
            default:
                return DefaultHeartBeatInfo.a(runnable);
        }
    }
}
