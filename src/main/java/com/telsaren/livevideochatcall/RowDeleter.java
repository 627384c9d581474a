package com.telsaren.livevideochatcall;

import androidx.room.RoomDatabase;

/**
 * Room entity adapter slot of the work-progress store (MultiRoleTask kind 11). Only its
 * construction is used in this tree.
 */
public final class RowDeleter {

    public final RoomDatabase database;
    public final int kind;

    public RowDeleter(RoomDatabase database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
