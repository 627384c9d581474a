/*
 * Mutable holder of a session UUID, meeting state and raw participant set.
 */
package com.telsaren.livevideochatcall;

import java.util.Set;
import java.util.UUID;

public final class CallSession {
    public UUID sessionUuid;
    public MeetingState state;
    public Set participants;
}
