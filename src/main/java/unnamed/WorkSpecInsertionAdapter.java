/*
 * Inserts WorkSpec rows for Room: createQuery supplies the statement, and bind fills its 25
 * parameters from one WorkSpec in column order. Enum fields are stored as ints through
 * WorkTypeConverters, booleans as 0 or 1, and Data and content URI triggers as blobs. Null strings
 * and null blobs become SQL NULL.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkTypeConverters;

public final class WorkSpecInsertionAdapter extends EntityInsertionAdapter {
        @Override
        public final void bind(SupportSQLiteStatement statement, Object entity) {
            // Room passes the entity as Object; anything other than a WorkSpec makes this cast
            // throw ClassCastException.
            WorkSpec workSpec = (WorkSpec) entity;
            // Indices are 1-based and must stay in step with the column list in createQuery, so
            // adding a column means changing both.
            if (workSpec.id == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, workSpec.id);
            }
            // state is stored as its converter int, not as its name.
            statement.bindLong(2, (long) WorkTypeConverters.stateToInt(workSpec.state));
            if (workSpec.workerClassName == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, workSpec.workerClassName);
            }
            if (workSpec.inputMergerClassName == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, workSpec.inputMergerClassName);
            }
            // Data is serialized to bytes here; a null array binds NULL rather than an empty blob.
            byte[] inputBytes = Data.toByteArrayInternal(workSpec.input);
            if (inputBytes == null) {
                statement.bindNull(5);
            } else {
                statement.bindBlob(5, inputBytes);
            }
            byte[] outputBytes = Data.toByteArrayInternal(workSpec.output);
            if (outputBytes == null) {
                statement.bindNull(6);
            } else {
                statement.bindBlob(6, outputBytes);
            }
            // Durations and times are bound as raw longs, with no unit conversion.
            statement.bindLong(7, workSpec.initialDelay);
            statement.bindLong(8, workSpec.intervalDuration);
            statement.bindLong(9, workSpec.flexDuration);
            statement.bindLong(10, (long) workSpec.runAttemptCount);
            statement.bindLong(11, (long) WorkTypeConverters.backoffPolicyToInt(workSpec.backoffPolicy));
            statement.bindLong(12, workSpec.backoffDelayDuration);
            statement.bindLong(13, workSpec.periodStartTime);
            statement.bindLong(14, workSpec.minimumRetentionDuration);
            statement.bindLong(15, workSpec.scheduleRequestedAt);
            // expedited is written to the run_in_foreground column, as 1 or 0.
            statement.bindLong(16, (long) (workSpec.expedited ? 1 : 0));
            statement.bindLong(17, (long) WorkTypeConverters.outOfQuotaPolicyToInt(workSpec.outOfQuotaPolicy));
            // A spec without Constraints leaves all eight constraint parameters, indices 18 to 25,
            // as NULL.
            Constraints constraints = workSpec.constraints;
            if (constraints != null) {
                statement.bindLong(18, (long) WorkTypeConverters.networkTypeToInt(constraints.getRequiredNetworkType()));
                statement.bindLong(19, (long) (constraints.requiresCharging() ? 1 : 0));
                statement.bindLong(20, (long) (constraints.requiresDeviceIdle() ? 1 : 0));
                statement.bindLong(21, (long) (constraints.requiresBatteryNotLow() ? 1 : 0));
                statement.bindLong(22, (long) (constraints.requiresStorageNotLow() ? 1 : 0));
                statement.bindLong(23, constraints.getTriggerContentUpdateDelay());
                statement.bindLong(24, constraints.getTriggerMaxContentDelay());
                // Content URI triggers become a single blob; a null array binds NULL.
                byte[] triggerBytes = WorkTypeConverters.contentUriTriggersToByteArray(constraints.getContentUriTriggers());
                if (triggerBytes == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindBlob(25, triggerBytes);
                }
            } else {
                // The boolean constraint columns get NULL here, not 0, so a row without
                // constraints differs from a row whose flags are all false.
                statement.bindNull(18);
                statement.bindNull(19);
                statement.bindNull(20);
                statement.bindNull(21);
                statement.bindNull(22);
                statement.bindNull(23);
                statement.bindNull(24);
                statement.bindNull(25);
            }
        }

        @Override
        public final String createQuery() {
            // The 25 placeholders match bind's indices 1 to 25; OR IGNORE makes SQLite skip,
            // without an error, an insert that would break a uniqueness, NOT NULL or CHECK
            // constraint.
            return "INSERT OR IGNORE INTO `WorkSpec` (`id`,`state`,`worker_class_name`,`input_merger_class_name`,`input`,`output`,`initial_delay`,`interval_duration`,`flex_duration`,`run_attempt_count`,`backoff_policy`,`backoff_delay_duration`,`period_start_time`,`minimum_retention_duration`,`schedule_requested_at`,`run_in_foreground`,`out_of_quota_policy`,`required_network_type`,`requires_charging`,`requires_device_idle`,`requires_battery_not_low`,`requires_storage_not_low`,`trigger_content_update_delay`,`trigger_max_content_delay`,`content_uri_triggers`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        /**
         * Room's base adapter needs the database to compile and run the insert statement.
         */
        public WorkSpecInsertionAdapter(RoomDatabase database) {
            super(database);
        }
    }
