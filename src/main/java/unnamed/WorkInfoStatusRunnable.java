/*
 * Loads the status rows for a list of work ids from the WorkManager database and maps them to
 * WorkInfo objects with the WorkSpec mapper; StatusRunnable calls runInternal and publishes the
 * returned list.
 */
package unnamed;

import androidx.work.WorkInfo;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.StatusRunnable;

import java.util.List;

public final class WorkInfoStatusRunnable extends StatusRunnable<List<WorkInfo>> {
    public final List<String> ids;
    public final WorkManagerImpl workManager;

    public WorkInfoStatusRunnable(WorkManagerImpl workManagerImpl, List<String> list) {
        this.workManager = workManagerImpl;
        this.ids = list;
    }

    @Override // androidx.work.impl.utils.StatusRunnable
    public final List<WorkInfo> runInternal() {
        return (List) WorkSpec.WORK_INFO_MAPPER.apply(this.workManager.getWorkDatabase().workSpecDao().getWorkStatusPojoForIds(this.ids));
    }
}
