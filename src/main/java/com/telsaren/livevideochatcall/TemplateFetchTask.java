package com.telsaren.livevideochatcall;

/** Fetches the config template of a version; tries left count down to 0. */
public final class TemplateFetchTask implements Runnable {
    public final MeetingSession owner;
    public final int triesLeft;
    public final long version;

    public TemplateFetchTask(MeetingSession owner, int triesLeft, long version) {
        this.owner = owner;
        this.triesLeft = triesLeft;
        this.version = version;
    }

    @Override
    public void run() {
        owner.fetchConfig();
    }
}
