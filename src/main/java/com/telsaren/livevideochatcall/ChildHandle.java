/*
 * Marker interface that is a coroutine Job and adds no members.
 */
package com.telsaren.livevideochatcall;

import kotlinx.coroutines.Job;

public interface ChildHandle extends Job {
}
