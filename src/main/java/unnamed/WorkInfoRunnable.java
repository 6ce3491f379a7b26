/*
 * Looks up the current WorkInfo for one work id by querying the WorkManager database's WorkSpec
 * DAO with the id as a string.
 */
package unnamed;

import androidx.work.WorkInfo;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.StatusRunnable;

import java.util.UUID;

public final class WorkInfoRunnable extends StatusRunnable<WorkInfo> {
    public final WorkManagerImpl workManagerImpl;
    public final UUID workId;

    public WorkInfoRunnable(WorkManagerImpl workManagerImpl, UUID uuid) {
        this.workManagerImpl = workManagerImpl;
        this.workId = uuid;
    }

    @Override // androidx.work.impl.utils.StatusRunnable
    public final WorkInfo runInternal() {
        WorkSpec.WorkInfoPojo workStatusPojoForId = this.workManagerImpl.getWorkDatabase().workSpecDao().getWorkStatusPojoForId(this.workId.toString());
        // An id with no stored work spec yields null instead of a WorkInfo.
        return workStatusPojoForId != null ? workStatusPojoForId.toWorkInfo() : null;
    }
}
