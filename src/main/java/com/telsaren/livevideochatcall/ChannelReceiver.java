package com.telsaren.livevideochatcall;

/**
 * A message queued to the data store's actor (MultiRoleTask kind 9): a read or an update request.
 */
public abstract class ChannelReceiver {
}
