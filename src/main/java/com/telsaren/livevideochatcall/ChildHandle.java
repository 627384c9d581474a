package com.telsaren.livevideochatcall;

/**
 * Marker type; adds nothing to Job.
 */
public interface ChildHandle extends Job {
}
