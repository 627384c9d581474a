/*
 * Builds and holds the work-scheduling runtime: the work database, a system-job scheduler and an
 * in-process scheduler, a processor over both, and the task executor. initialize2 creates at most
 * one instance under instanceLock, and getInstance returns it or throws if none exists. The
 * constructor opens the database through a chain of schema migrations, installs the logger, and
 * queues a force-stop task in the background. pruneWork cancels pending platform jobs, runs a
 * reset statement in one transaction and then notifies the schedulers. startWork and stopWork hand
 * work ids to background tasks.
 */
package com.telsaren.livevideochatcall;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemjob.SystemJobService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class WorkManagerImpl extends LineSink {
    /**
     * Both singleton fields are read and written only under instanceLock. getInstance prefers
     * globalInstance and falls back to fallbackInstance.
     */
    public static WorkManagerImpl globalInstance = null;
    public static WorkManagerImpl fallbackInstance = null;
    public final WorkConfiguration configuration;
    public final WorkDatabase workDatabase;
    public final TaskRunner taskExecutor;
    public final ActivityHolder workPruner;
    public final List schedulers;
    public final Context appContext;
    public final WorkProgressStore processor;
    /**
     * Starts false in the constructor and is set true by onForceStopCompleted.
     */
    public boolean forceStopped;
    /**
     * If this is set when onForceStopCompleted runs, it is finished and cleared there.
     */
    public BroadcastReceiver.PendingResult pendingResult;

    static {
        FeatureSet.makeLogTag("WorkManagerImpl");
    }

    public WorkManagerImpl(Context context, WorkConfiguration config, TaskExecutorHolder executorHolder) {
        RoomDatabase.Builder inMemoryDatabaseBuilder;
        // The resource flag picks an in-memory database that also allows main-thread queries,
        // instead of the on-disk database named androidx.work.workdb.
        boolean testConfiguration = context.getResources().getBoolean(R.bool.workmanager_test_configuration);
        Context applicationContext = context.getApplicationContext();
        SerialExecutor serialExecutor = (SerialExecutor) executorHolder.serialExecutor;
        int i = WorkDatabase.OooO0OO;
        if (testConfiguration) {
            inMemoryDatabaseBuilder = Room.inMemoryDatabaseBuilder(applicationContext, WorkDatabase.class);
            inMemoryDatabaseBuilder.allowMainThreadQueries();
        } else {
            String[] databaseFiles = DatabasePaths.fileNames;
            RoomDatabase.Builder databaseBuilder = Room.databaseBuilder(applicationContext, WorkDatabase.class, "androidx.work.workdb");
            databaseBuilder.openHelperFactory(new MeetingCreator(applicationContext, 1));
            inMemoryDatabaseBuilder = databaseBuilder;
        }
        // Room runs its queries on the holder's serial executor. The cast throws
        // ClassCastException if that field holds any other type.
        inMemoryDatabaseBuilder.setQueryExecutor(serialExecutor);
        inMemoryDatabaseBuilder.addCallback(new DatabaseOpenCallback());
        // Migrations are added in version order, and the explicit ranges step from version 1 up to
        // 12.
        inMemoryDatabaseBuilder.addMigrations(Migrations.migration1To2);
        inMemoryDatabaseBuilder.addMigrations(new ContextMigration(applicationContext, 2, 3));
        inMemoryDatabaseBuilder.addMigrations(Migrations.migration3To4);
        inMemoryDatabaseBuilder.addMigrations(Migrations.migration4To5);
        inMemoryDatabaseBuilder.addMigrations(new ContextMigration(applicationContext, 5, 6));
        inMemoryDatabaseBuilder.addMigrations(Migrations.migration6To7);
        inMemoryDatabaseBuilder.addMigrations(Migrations.migration7To8);
        inMemoryDatabaseBuilder.addMigrations(Migrations.migration8To9);
        inMemoryDatabaseBuilder.addMigrations(new ContextMigration(applicationContext));
        inMemoryDatabaseBuilder.addMigrations(new ContextMigration(applicationContext, 10, 11));
        inMemoryDatabaseBuilder.addMigrations(Migrations.migration11To12);
        // If no migration path matches, Room drops and recreates the tables instead of throwing,
        // and stored work is lost.
        inMemoryDatabaseBuilder.fallbackToDestructiveMigration();
        WorkDatabase workDatabase = (WorkDatabase) inMemoryDatabaseBuilder.build();
        Context applicationContext2 = context.getApplicationContext();
        // A new FeatureSet at the configured logging level replaces FeatureSet.instance under the
        // class lock, so later getInstance calls on it see this one.
        FeatureSet messageTracker = new FeatureSet(config.loggingLevel, false);
        synchronized (FeatureSet.class) {
            FeatureSet.instance = messageTracker;
        }
        int i2 = SchedulerDispatcher.DEFAULT_ID;
        SystemJobDispatcher systemScheduler = new SystemJobDispatcher(applicationContext2, this);
        ComponentToggler.setComponentEnabled(applicationContext2, SystemJobService.class, true);
        FeatureSet.getInstance().logDebug();
        // The system-job scheduler comes first, then the in-process one. Arrays.asList gives a
        // fixed-size list, so it cannot be added to later.
        List list = Arrays.asList(systemScheduler, new InProcessScheduler(applicationContext2, config, executorHolder, this));
        WorkProgressStore processor = new WorkProgressStore(context, config, executorHolder, workDatabase, list);
        Context applicationContext3 = context.getApplicationContext();
        // Fields are assigned only here, after both schedulers already received this. Code they
        // run during construction must not read these fields, because they are still null.
        this.appContext = applicationContext3;
        this.configuration = config;
        this.taskExecutor = executorHolder;
        this.workDatabase = workDatabase;
        this.schedulers = list;
        this.processor = processor;
        this.workPruner = new ActivityHolder(workDatabase, 21);
        this.forceStopped = false;
        // If this throws, initialize2 never stores the instance, so a later call tries to build it
        // again.
        if (applicationContext3.isDeviceProtectedStorage()) {
            throw new IllegalStateException("Cannot initialize WorkManager in direct boot mode");
        }
        // The force-stop task is only queued, so the constructor returns before it finishes.
        ForceStopTask forceStopTask = new ForceStopTask(applicationContext3, this);
        ((TaskExecutorHolder) this.taskExecutor).runInBackground(forceStopTask);
    }

    public static final Object instanceLock = new Object();

    /**
     * If initialize2 has never produced an instance, both fields are null and this throws
     * IllegalStateException instead of returning null.
     */
    public static WorkManagerImpl getInstance(Context context) {
        synchronized (instanceLock) {
            WorkManagerImpl workManagerImpl = globalInstance;
            if (workManagerImpl == null) {
                workManagerImpl = fallbackInstance;
            }
            if (workManagerImpl == null) {
                context.getApplicationContext();
                throw new IllegalStateException("WorkManager is not initialized properly.  You have explicitly disabled WorkManagerInitializer in your manifest, have not manually called WorkManager#initialize at this point, and your Application does not implement Configuration.Provider.");
            }
            return workManagerImpl;
        }
    }

    /**
     * Throws only when both fields are already set. On the first call both are null: executors are
     * built, a new instance goes into fallbackInstance and is copied to globalInstance. If only
     * fallbackInstance is set, it is published without building another. If only globalInstance is
     * set, nothing happens.
     */
    public static void initialize2(Context context, WorkConfiguration config) {
        synchronized (instanceLock) {
            WorkManagerImpl workManagerImpl = globalInstance;
            if (workManagerImpl != null && fallbackInstance != null) {
                throw new IllegalStateException("WorkManager is already initialized.  Did you try to initialize it manually without disabling WorkManagerInitializer? See WorkManager#initialize(Context, Configuration) or the class level Javadoc for more information.");
            }
            if (workManagerImpl == null) {
                Context applicationContext = context.getApplicationContext();
                if (fallbackInstance == null) {
                    ExecutorService executorService = config.executor;
                    // The constructor later casts serialExecutor back to SerialExecutor, so this
                    // field must hold that type. The serial executor wraps the configured executor
                    // service, and the two main-thread members are built on the main looper.
                    TaskExecutorHolder executorHolder = new TaskExecutorHolder(0);
                    Looper mainLooper = Looper.getMainLooper();
                    executorHolder.mainHandler = new Handler(mainLooper);
                    executorHolder.mainThreadExecutor = new MainThreadExecutor(executorHolder, 2);
                    SerialExecutor serialExecutor = new SerialExecutor(executorService);
                    executorHolder.serialExecutor = serialExecutor;
                    fallbackInstance = new WorkManagerImpl(applicationContext, config, executorHolder);
                }
                globalInstance = fallbackInstance;
            }
        }
    }

    /**
     * Takes instanceLock, the same lock that guards the singleton fields. A pending result is
     * finished at most once and then cleared; if none is set, only the flag changes.
     */
    public final void onForceStopCompleted() {
        synchronized (instanceLock) {
            this.forceStopped = true;
            BroadcastReceiver.PendingResult pendingResult = this.pendingResult;
            if (pendingResult != null) {
                pendingResult.finish();
                this.pendingResult = null;
            }
        }
    }

    public final void pruneWork() {
        WorkDatabase workDatabase = this.workDatabase;
        Context context = this.appContext;
        int i = SystemJobDispatcher.idBase;
        // If the system service is null, job cancellation is skipped but the database reset and
        // scheduler step still run.
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
        if (jobScheduler != null) {
            ArrayList pendingJobs = SystemJobDispatcher.getPendingJobs(context, jobScheduler);
            // A null or empty job list cancels nothing.
            if (pendingJobs != null && !pendingJobs.isEmpty()) {
                for (JobInfo jobInfo : (ArrayList<JobInfo>) pendingJobs) {
                    SystemJobDispatcher.cancelJob(jobScheduler, jobInfo.getId());
                }
            }
        }
        WorkSpecStore workSpecStore = workDatabase.OooO0oO();
        RoomDatabase roomDatabase = (RoomDatabase) workSpecStore.database;
        // Fails at once when called inside a suspending Room transaction, where this blocking
        // transaction is not allowed.
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedSQLiteStatement = (SharedStatement) workSpecStore.resetStatement;
        // The shared statement is released in finally even if the update throws, so it can be
        // acquired again later.
        SharedStatementHandle statementHandle = sharedSQLiteStatement.acquire();
        roomDatabase.beginTransaction();
        try {
            ((StatementExecutor) statementHandle).compiledStatement.executeUpdateDelete();
            // If setTransactionSuccessful is not called, endTransaction rolls the update back.
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            sharedSQLiteStatement.release(statementHandle);
        }
        // Runs only after the update commits. An exception from the update skips this step.
        SchedulerDispatcher.pruneAndNotify(this.configuration, workDatabase, this.schedulers);
    }

    public final void startWork(String workId, TaskExecutorHolder runtimeExtras) {
        TaskRunner taskRunner = this.taskExecutor;
        // The runnable built with code 6 carries this instance, the work id and the extras as
        // target, argument and extras, and is run on the background executor.
        WorkRunnable startTask = new WorkRunnable(6);
        startTask.target = this;
        startTask.argument = workId;
        startTask.extras = runtimeExtras;
        ((TaskExecutorHolder) taskRunner).runInBackground(startTask);
    }

    /**
     * Queues a WorkStopTask for the id with false as its flag, and returns without waiting for it.
     */
    public final void stopWork(String workId) {
        ((TaskExecutorHolder) this.taskExecutor).runInBackground(new WorkStopTask(this, workId, false));
    }
}
