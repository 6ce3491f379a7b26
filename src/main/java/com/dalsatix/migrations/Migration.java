package com.dalsatix.migrations;

/**
 * A one-time upgrade step. needed() tells whether doMigration should run.
 */
public interface Migration {

    /**
     * runs the migration, call migrationComplete Runnable on completion if it is not null
     */
    void doMigration(Runnable migrationComplete);

    /**
     * Whether the migration needs to be run.
     */
    boolean needed();

}
