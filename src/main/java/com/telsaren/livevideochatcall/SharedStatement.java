package com.telsaren.livevideochatcall;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Room shared statements of the work-progress store, by kind: 1 deletes the progress of one work
 * id (bound as parameter 1), 2 deletes all progress rows.
 */
public final class SharedStatement extends SharedSQLiteStatement {

    public final int kind;

    public SharedStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        switch (kind) {
            case 1:
                return "DELETE from WorkProgress where work_spec_id=?";
            default:
                return "DELETE FROM WorkProgress";
        }
    }
}
