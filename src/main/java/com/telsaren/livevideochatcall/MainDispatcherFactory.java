package com.telsaren.livevideochatcall;

public abstract class MainDispatcherFactory {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        int settingsValue = CoroutineSettings.DEFAULT_VALUE;
        String str = null;
        try {
            // A SecurityException leaves str null, so the fallback branch is taken.
            str = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException e) {
        }
        // Reads the delay implementation selected by the property so its class gets initialized.
        if (str == null || !Boolean.parseBoolean(str)) {
            FallbackDelayExecutor fallbackExecutor = FallbackDelayExecutor.INSTANCE;
        } else {
            CoroutineDispatcherBase defaultDispatcher = DispatcherRegistry.defaultDispatcher;
            MainDispatcherBase mainDispatcher = MainDispatcherSource.dispatcher;
            // If the main dispatcher is not an ImmediateCapableDispatcher, this cast throws and
            // class initialization fails.
            ImmediateCapableDispatcher immediateDispatcher = ((ImmediateCapableDispatcher) mainDispatcher).immediate;
            if (!(mainDispatcher instanceof DelaySupport)) {
                FallbackDelayExecutor fallbackExecutor = FallbackDelayExecutor.INSTANCE;
            } else {
                DelaySupport delaySupport = (DelaySupport) mainDispatcher;
            }
        }
    }
}
