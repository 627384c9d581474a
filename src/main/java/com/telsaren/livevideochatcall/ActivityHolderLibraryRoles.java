package com.telsaren.livevideochatcall;

/*
 * Library roles that the shrinker merged into ActivityHolder (ex MeetingCallbackRegistry), split out of it
 * unchanged: protobuf CodedOutputStream writer (kind 5), emoji2 EditText helper (kind 10), lifecycle
 * initializer factory (kind 15), Lottie network cache, Crashlytics breadcrumbs/uncaught handler, OkHttp/Retrofit
 * client config (kind 19), Play Billing product list (kind 24), coroutines Task await, RecyclerView/fragment
 * internals. None of them is constructed or called by the app, and the library classes they name are not in the
 * tree (the real libraries do this work themselves), so this file is listed in build/left-out.txt.
 */
final class ActivityHolderLibraryRoles {
    public int kind;
    public Object delegate;

    public ActivityHolderLibraryRoles(EditText editText) {
        this.kind = 10;
        androidx.core.util.Preconditions.checkNotNull(editText, "editText cannot be null");
        this.delegate = new EditTextWrapper(editText);
    }

    public ActivityHolderLibraryRoles(CodedOutputWriter codedoutputstreamwriter) {
        this.kind = 5;
        ArgumentChecks.checkNotNull(codedoutputstreamwriter, "output");
        this.delegate = codedoutputstreamwriter;
        // The back-reference lets writeGroupField hand this same wrapper to the schema, so nested
        // fields go to the same writer.
        codedoutputstreamwriter.wrapper = this;
    }

    public ActivityHolderLibraryRoles(InitializerEntry[] initializers) {
        this.kind = 15;

        NullChecks.requireNonNullNamed(initializers, "initializers");
        this.delegate = initializers;
    }

    public ActivityHolderLibraryRoles(ProductListHolder productListHolder) {
        this.kind = 24;
        this.delegate = (zzco) productListHolder.products;
    }

    @Override
    public void attachLogger(CrashBreadcrumbHandler observer) {
        this.delegate = observer;
        Log.isLoggable("FirebaseCrashlytics", 3);
    }

    @Override
    public void onMessage(Bundle bundle, String messageReceived) {
        CrashBreadcrumbHandler breadcrumbHandler = (CrashBreadcrumbHandler) delegate;
        if (breadcrumbHandler != null) {
            try {
                String str = bundleToJson(bundle, messageReceived);
                String message1 = "$A$:" + str;
                CrashCore core = breadcrumbHandler.core;
                // The breadcrumb time is in milliseconds since core.startTime, not wall-clock
                // time. The log write runs on the controller's worker, so this method returns
                // without waiting for it.
                long currentTimeMillis = System.currentTimeMillis() - core.startTime;
                CrashController controller = core.controller;
                controller.worker.submit(new BreadcrumbLogTask(controller, currentTimeMillis, message1));
            } catch (JSONException unused) {
            }
        }
    }

    @Override
    public ManagedModel findInitializer(Class clazz, CreationOptions creationExtras) {
        InitializerEntry[] entries = (InitializerEntry[]) this.delegate;
        int length = entries.length;
        ManagedModel model = null;
        int i = 0;
        while (i < length) {
            InitializerEntry entry = entries[i];
            if (NullChecks.objectsEqual(entry.modelClass, clazz)) {
                Object created = entry.factory.invoke(creationExtras);
                model = created instanceof ManagedModel ? (ManagedModel) created : null;
            }
            i++;
        }
        if (model != null) {
            return model;
        }
        throw new IllegalArgumentException("No initializer set for given class " + clazz.getName());
    }

    @Override
    public Object apply() {
        androidx.activity.result.OooO00o result = (androidx.activity.result.OooO00o) this.delegate;
        return result;
    }

    @Override
    public void onComplete(Task task) {
        Exception exception = task.getException();
        TaskContinuation continuation = (TaskContinuation) delegate;
        // The exception is checked first. A cancelled task that has no exception cancels the
        // continuation, and any other outcome resumes it with the result.
        if (exception == null) {
            if (task.isCanceled()) {
                continuation.cancel(null);
            } else {
                continuation.resumeWith(task.getResult());
            }
        } else {
            continuation.resumeWith(ResultFailures.createFailure(exception));
        }


    }

    public ClientHolder buildHttpClient() {
        ClientConfigBuilder configBuilder = (ClientConfigBuilder) delegate;
        // Throws NullPointerException right away if no builder is set as the delegate.
        configBuilder.getClass();
        OkHttpClient.Builder connectionPool = new OkHttpClient.Builder()
                .dispatcher(new Dispatcher(new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), new DispatcherThreadFactory())));
        connectionPool.callTimeout(Duration.ofNanos(configBuilder.callTimeoutNanos));

        configBuilder.sslConfig.getClass();

        SSLContext sSLContext;
        try {
            sSLContext = SSLContext.getInstance("TLS");
            sSLContext.init(null, null, null);
        } catch (NoSuchAlgorithmException |
                 KeyManagementException e) {
            throw new IllegalArgumentException(e);
        }

        Headers.Builder builder = configBuilder.headersBuilder;
        // Headers are null when no header was ever added to the builder.
        Headers build = builder != null ? builder.build() : null;

        Object obj = ApiClient.sharedState;
        ApiClient StandardFileSystem;
        OkHttpClient client = connectionPool.build();
        RequestHandler fileTypeDetector = configBuilder.requestHandler;
        String storageDirectoryPath = configBuilder.endpointUrl;
        String endpoint =configBuilder.clientName;
        String apiKey = configBuilder.clientKey;
        StandardFileSystem = new ApiClient(endpoint, apiKey, client, fileTypeDetector, storageDirectoryPath, build);

        return new ClientHolder(StandardFileSystem, 1);
    }

    /**
     * Lookup order is JSON, then ZIP, then GZIP, and the first existing file wins. Returns null
     * when none exists.
     */
    public File findCachedFile(String str) {
        File file = (new File(getNetworkCacheDir(), cacheFileName(str, CacheFileExtension.JSON, false)));
        if (file.exists()) {
            return file;
        }

        File file2 = (new File(getNetworkCacheDir(), cacheFileName(str, CacheFileExtension.ZIP, false)));
        if (file2.exists()) {
            return file2;
        }
        File file3 = (new File(getNetworkCacheDir(), cacheFileName(str, CacheFileExtension.GZIP, false)));
        if (file3.exists()) {
            return file3;
        }
        return null;
    }

    public void uncaughtException(SettingsSource settingsProvider, Thread thread, Throwable th) {
        CrashController controller = (CrashController) delegate;
        // Holding the controller's lock serializes crashes arriving from several threads. The
        // crashing thread blocks until the task finishes, and any failure while waiting is
        // ignored.
        synchronized (controller) {
            Objects.toString(th);
            String name = thread.getName();
            Log.isLoggable("FirebaseCrashlytics", 3);

            long currentTimeMillis = System.currentTimeMillis();

            Task task = controller.worker.submitTask(new UncaughtExceptionTask(controller, currentTimeMillis, th, thread, settingsProvider));

            try {
                TaskAwaiter.await(task);
            } catch (Exception unused) {
            }
        }
    }

    public File getNetworkCacheDir() {
        NetworkCacheProvider provider = (NetworkCacheProvider)delegate;
        // Called on every lookup and write. A plain file sitting at the directory's path is
        // deleted so that mkdirs can create the directory.
        File file = new File(((Context) provider.appContext).getCacheDir(), "lottie_network_cache");
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public void setEndpoint(String str) {
        ClientConfigBuilder configBuilder = (ClientConfigBuilder) delegate;
        configBuilder.getClass();
        URI create;
        try {
            create = new URI(str);
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException("Invalid endpoint, must be a URL: " + str, e);
        }
        if (create.getScheme() == null || (!create.getScheme().equals("http") && !create.getScheme().equals("https"))) {
            throw new IllegalArgumentException("Invalid endpoint, must start with http:// or https://: " + create);
        }
        // Stores the string form of the parsed URI rather than the raw input.
        configBuilder.endpointUrl = create.toString();
    }

    public String getFirstMessageText() {
        // Reads only the first product entry.
        TextEntry entry = (TextEntry) ((zzco) delegate).get(0);
        return entry.getText();
    }

    /**
     * The data goes to the temporary name only; renaming it to the final name is left to the
     * caller. This method closes inputStream in every case, including when the write fails, so the
     * caller gives up ownership of it.
     */
    public File writeCacheFile(String url, InputStream inputStream, CacheFileExtension extension) throws IOException {
        String cacheFileName = cacheFileName(url, extension, true);
        File file = (new File(getNetworkCacheDir(), cacheFileName));
        try {
            OutputStream outputStream = (new FileOutputStream(file));
            try {
                // Copies in 1024-byte chunks until read returns -1. An empty stream leaves an
                // empty file behind.
                byte[] bArr = new byte[1024];
                while (true) {
                    int read = inputStream.read(bArr);
                    if (read != -1) {
                        outputStream.write(bArr, 0, read);
                    } else {
                        outputStream.flush();
                        return file;
                    }
                }
            } finally {
                outputStream.close();
            }
        } finally {
            inputStream.close();
        }
    }

    // Builds the network cache file name; over-long names are replaced by their MD5 hex digest.
    public static String cacheFileName(String str, CacheFileExtension extension, boolean z) {
        String suffix = extension.suffix;
        if (z) {
            // Names written with z set carry ".temp" before the suffix. findCachedFile always
            // looks up names without it, so a file still being written by writeCacheFile is never
            // returned by a lookup.
            suffix = EventLogger.concatStrings(".temp", suffix);
        }
        // Every run of non-word characters is dropped. Keys that differ only in punctuation or
        // slashes therefore map to the same file.
        String replaceAll = str.replaceAll("\\W+", "");
        // The cap keeps the whole name within 255 characters. The prefix "lottie_cache_" is 13
        // characters and the stem plus suffix is at most 242, so the total is at most 255. For a
        // 5-character suffix the stem may be at most 237 characters.
        int length = 242 - suffix.length();
        if (replaceAll.length() > length) {
            try {
                MessageDigest instance = MessageDigest.getInstance("MD5");
                byte[] digest = instance.digest(replaceAll.getBytes());
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) {
                    // "%02x" pads to two digits, so the 16-byte MD5 digest always becomes 32 hex
                    // characters. Leading zero nibbles are kept.
                    sb.append(String.format("%02x", Byte.valueOf(b)));
                }
                replaceAll = sb.toString();
            } catch (NoSuchAlgorithmException unused) {
                // If MD5 isn't available, the stem is truncated to the cap instead. Long keys that
                // share the same first characters then collide.
                replaceAll = replaceAll.substring(0, length);
            }
        }
        return StringJoiner.join("lottie_cache_", replaceAll, suffix);
    }

    @Override
    public Object readOption(OptionKey optionKey) {
        return ((OptionHolder) this.delegate).options.read(optionKey);
    }

    /**
     * Enum values are encoded like int32 varints.
     */
    public void writeEnumField(int i, int i2) throws IOException {
        ((CodedOutputWriter) this.delegate).writeInt32(i, i2);
    }

    public void writeBoolField(int i, boolean z) throws IOException {
        ((CodedOutputWriter) this.delegate).writeBool(i, z);
    }

    public void writeBytesField(int i, ByteStringValue bytes) throws IOException {
        ((CodedOutputWriter) this.delegate).writeBytes(i, bytes);
    }

    public void writeDoubleField(int i, double d) throws IOException {
        CodedOutputWriter codedoutputstreamwriter = (CodedOutputWriter) this.delegate;
        codedoutputstreamwriter.getClass();
        // Raw bits keep the exact NaN pattern. A double always takes 8 bytes as fixed64, and a
        // float always takes 4 bytes as fixed32.
        codedoutputstreamwriter.writeFixed64(i, Double.doubleToRawLongBits(d));
    }

    public void writeGroupField(int i, Object obj, MessageSchema messageSchema) throws IOException {
        CodedOutputWriter codedoutputstreamwriter = (CodedOutputWriter) this.delegate;
        // Wire types 3 and 4 are the start-group and end-group tags. Both use the same field
        // number around the group body.
        codedoutputstreamwriter.writeTag(i, 3);
        messageSchema.writeTo((MessageValue) obj, codedoutputstreamwriter.wrapper);
        codedoutputstreamwriter.writeTag(i, 4);
    }

    public void writeLongField(int i, long j) throws IOException {
        ((CodedOutputWriter) this.delegate).writeFixed64(i, j);
    }

    public void writeFixed32Field(int i, int i2) throws IOException {
        ((CodedOutputWriter) this.delegate).writeFixed32(i, i2);
    }

    public void writeFloatField(int i, float f) throws IOException {
        CodedOutputWriter codedoutputstreamwriter = (CodedOutputWriter) this.delegate;
        codedoutputstreamwriter.getClass();
        codedoutputstreamwriter.writeFixed32(i, Float.floatToRawIntBits(f));
    }

    public void writeInt32Field(int i, int i2) throws IOException {
        ((CodedOutputWriter) this.delegate).writeInt32(i, i2);
    }

    public void writeMessageField(int i, Object obj, MessageSchema messageSchema) throws IOException {
        ((CodedOutputWriter) this.delegate).writeMessage(i, (MessageValue) obj, messageSchema);
    }

    public void writeFixed32Field2(int i, int i2) throws IOException {
        ((CodedOutputWriter) this.delegate).writeFixed32(i, i2);
    }

    public void writeFixed64Field(int i, long j) throws IOException {
        ((CodedOutputWriter) this.delegate).writeFixed64(i, j);
    }

    // ZigZag-encodes the value before writing it as an unsigned varint.
    public void writeSInt32Field(int i, int i2) throws IOException {
        ((CodedOutputWriter) this.delegate).writeUInt32(i, (i2 >> 31) ^ (i2 << 1));
    }

    // ZigZag-encodes the value before writing it as an unsigned varint.
    public void writeSInt64Field(int i, long j) throws IOException {
        ((CodedOutputWriter) this.delegate).writeUInt64(i, (j >> 63) ^ (j << 1));
    }

    public void writeUInt32Field(int i, int i2) throws IOException {
        ((CodedOutputWriter) this.delegate).writeUInt32(i, i2);
    }

    public void writeUInt64Field(int i, long j) throws IOException {
        ((CodedOutputWriter) this.delegate).writeUInt64(i, j);
    }

    /**
     * int64 and uint64 use the same varint encoding, so a negative value is written as its 64-bit
     * two's complement and takes 10 bytes.
     */
    public void writeInt64Field(int i, long j) throws IOException {
        ((CodedOutputWriter) this.delegate).writeUInt64(i, j);
    }

    public void removeChildAt(int index) {
        RecyclerView recyclerView = (RecyclerView)delegate;
        View childAt = recyclerView.getChildAt(index);
        if (childAt != null) {
            // The child is detached and its animation cleared before it is removed. A null child
            // means no view sits at that index, and removal is still attempted with the same
            // index.
            recyclerView.dispatchChildDetached(childAt);
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(index);

    }

    public void requestFocusView() {
        View view = (View)delegate;
        if (view == null) {
            return;
        }
        View findFocus;

        // A view that is not a text editor, outside edit mode, uses whatever currently has focus
        // in its window. An editor view requests focus for itself.
        if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
            findFocus = view.getRootView().findFocus();
        } else {
            view.requestFocus();
            findFocus = view;
        }
        if (findFocus == null) {
            findFocus = view.getRootView().findViewById(android.R.id.content);
        }
        // Nothing is posted unless the chosen view's window has focus.
        if (findFocus == null || !findFocus.hasWindowFocus()) {
            return;
        }
        findFocus.post(new ViewRunnable(2, findFocus));
    }

    // From ActivityHolder(int): kind 19 (HTTP client config builder)
    public void initKind19() {
        ClientConfigBuilder configBuilder = new ClientConfigBuilder();
        this.delegate = configBuilder;
        // Every client built from this config sends the User-Agent header.
        configBuilder.addHeader("User-Agent", UserAgentInfo.value);
    }

    // From onActivityResult (ActivityResultCallback): kind 13 (fragment result delivery)
    public void onFragmentActivityResult(Object resultData) {
        switch (this.kind) {
            case 13:
                ResultPayload payload = (ResultPayload) resultData;
                androidx.fragment.app.OooOOO fragmentHost = (androidx.fragment.app.OooOOO) this.delegate;
                // Pending launches are consumed in FIFO order. A result arriving with no pending
                // record, or whose fragment can no longer be found by its who key, is dropped.
                LaunchedFragmentRecord record = (LaunchedFragmentRecord) fragmentHost.OooOooO.pollFirst();
                if (record != null) {
                    String str = record.who;
                    Fragment fragment = fragmentHost.OooO0OO.OooO0OO(str);
                    if (fragment == null) {
                        return;
                    }
                    fragment.onActivityResult(record.requestCode, payload.resultCode, payload.data);
                    return;
                }
                return;
        }
    }
}
