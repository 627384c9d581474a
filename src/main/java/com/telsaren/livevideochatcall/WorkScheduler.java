/*
 * Hands scheduling work to a list of EventChannel schedulers. Inside one database transaction it
 * reads up to maxSchedulerLimit eligible specs, reads the full eligible list, and marks each spec
 * in the limited batch as scheduled with one shared timestamp. Only after the transaction ends
 * does it pass the limited batch to connected schedulers and the full list to schedulers that are
 * not connected.
 */
package com.telsaren.livevideochatcall;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;

public abstract class WorkScheduler {

    public static final int DEFAULT_ID = 0;

    static {
        FeatureSet.makeLogTag("Schedulers");
    }

    public static void pruneAndNotify(SchedulerConfig configuration, WorkDatabase workDatabase, List<EventChannel> schedulers) {
        // A null or empty scheduler list returns before any database access, so nothing is marked
        // scheduled.
        if (schedulers == null || schedulers.size() == 0) {
            return;
        }
        SchedulingSpecDao workSpecDao = workDatabase.workSpecDao();
        workDatabase.beginTransaction();
        ArrayList eligibleWorks;
        ArrayList unscheduledWorks;
        try {
            eligibleWorks = workSpecDao.getEligibleForScheduling(configuration.maxSchedulerLimit);
            unscheduledWorks = workSpecDao.getAllEligibleForScheduling();

            // Mark all the eligible specs as scheduled inside the transaction.
            if (eligibleWorks.size() > 0) {
                long currentTimeMillis = System.currentTimeMillis();
                for (MeetingState spec : (ArrayList<MeetingState>) eligibleWorks) {
                    workSpecDao.markScheduled(currentTimeMillis, spec.id);
                }
            }
            workDatabase.setTransactionSuccessful();
        } finally {
            // endTransaction always runs; if an exception skips setTransactionSuccessful, the
            // markScheduled updates are rolled back and the exception propagates before any
            // scheduler is called.
            workDatabase.endTransaction();
        }
        if (eligibleWorks.size() > 0) {
            MeetingState[] eligibleArray = (MeetingState[]) eligibleWorks.toArray(new MeetingState[eligibleWorks.size()]);
            // Delegate to the underlying schedulers.
            for (EventChannel scheduler : schedulers) {
                // Connected schedulers receive only the batch marked in the transaction; the loop
                // below gives the separate getAllEligibleForScheduling list to disconnected ones.
                if (scheduler.isConnected()) {
                    scheduler.sendItems(eligibleArray);
                }
            }
        }
        if (unscheduledWorks.size() > 0) {
            MeetingState[] unscheduledArray =(MeetingState[]) unscheduledWorks.toArray(new MeetingState[unscheduledWorks.size()]);
            // Delegate to the underlying schedulers.
            for (EventChannel scheduler : schedulers) {
                if (!scheduler.isConnected()) {
                    scheduler.sendItems(unscheduledArray);
                }
            }
        }
    }
}
