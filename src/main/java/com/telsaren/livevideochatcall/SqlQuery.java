package com.telsaren.livevideochatcall;

import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * Supplies SQL text and its arguments; getArgCount must equal the number of values bindTo binds.
 */
public interface SqlQuery {

    /**
     * Returns the SQL statement to execute
     */
    String getSql();

    /**
     * Returns the number of arguments that
     * bindTo() will bind
     */
    int getArgCount();

    /**
     * Binds values to the index parameters of the
     * SupportSQLiteProgram object
     *
     * @param statement
     */
    void bindTo(SupportSQLiteProgram statement);
}
