/*
 * Holds a fixed block of channel slots as value/state pairs in one atomic array, and decides what
 * happens to a slot when the waiter parked there is cancelled. onCancellation reads the slot state
 * and swaps a parked waiter for a resumed marker through casState. It then clears the value and,
 * for a sender, hands the dropped element to the channel's undelivered-element callback. finish
 * reports a cleared receiver slot to the channel, then calls cleanup.
 */
package com.telsaren.livevideochatcall;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ChannelSegment extends Segment {
  public final Channel owner;
  public final AtomicReferenceArray data;

  public ChannelSegment(long j, ChannelSegment channelSegment, Channel channel, int i) {
    super(j, channelSegment, i);
    this.owner = channel;
    // Each slot takes two cells, the element at 2*i and its state at 2*i+1, so slot 3 uses cells 6
    // and 7.
    this.data = new AtomicReferenceArray(ChannelConstants.SEGMENT_SIZE * 2);
  }

  @Override
  public final int segmentSize() {
    return ChannelConstants.SEGMENT_SIZE;
  }

  @Override
  public final void onCancellation(int i, Waiter waiter) {
    int segmentSize = ChannelConstants.SEGMENT_SIZE;
    boolean z = i >= segmentSize;
    // An index at or above the segment size marks a sender: with size N, index N+3 is slot 3 of a
    // sender, while a plain 3 is slot 3 of a receiver.
    int i2 = i - (z ? segmentSize : 0);
    // The element is read once before the loop, so the undelivered callback still gets it after
    // setValue has cleared the cell.
    Object obj = this.data.get(i2 * 2);
    while (true) {
      Object state = getState(i2);
      Channel channel = this.owner;
      if (!(state instanceof WaiterWrapper) && !(state instanceof ClosedWrapper)) {
        if (state != ChannelConstants.RESUMED_SEND && state != ChannelConstants.RESUMED_RECEIVE) {
          if (state == ChannelConstants.INTERRUPTED_SEND || state == ChannelConstants.INTERRUPTED_RECEIVE) {
            // The slot is still being resumed; read its state again.
            continue;
          }
          if (state == ChannelConstants.EMPTY || state == ChannelConstants.BUFFERED) {
            return;
          }
          if (state == ChannelConstants.CLOSED_DONE) {
            return;
          }
          throw new IllegalStateException(("unexpected state: " + state).toString());
        }
        // The slot was already resumed, so only the value is dropped and finish is not called.
        setValue(i2, null);
        if (z) {
          NullChecks.checkNotNull(channel);
          Continuation2 continuation2 = channel.onUndeliveredElement;
          if (continuation2 != null) {
            UndeliveredElements.callUndeliveredElement(continuation2, obj, waiter);
          }
        }
        return;
      } else if (casState(i2, state, z ? ChannelConstants.RESUMED_SEND : ChannelConstants.RESUMED_RECEIVE)) {
        setValue(i2, null);
        // Only a cancelled receiver (z false) makes finish report the slot to the channel.
        finish(i2, !z);
        if (z) {
          NullChecks.checkNotNull(channel);
          Continuation2 continuation2 = channel.onUndeliveredElement;
          if (continuation2 != null) {
            UndeliveredElements.callUndeliveredElement(continuation2, obj, waiter);
          }
        }
        return;
      }
    }
  }

  public final boolean casState(int index, Object expect, Object update) {
    AtomicReferenceArray atomicReferenceArray = this.data;
    int index2 = index * 2;
    int i = 1;
    int index3 = index2 + 1;
    // Retries while the cell still holds expect, and returns false once it holds anything else.
    while (!atomicReferenceArray.compareAndSet(index3, expect, update)) {
      if (atomicReferenceArray.get(index3) != expect) {
        i = 0;
        break;
      }
    }
    if (i != 0) {
      return true;
    }
    return false;
  }

  public final Object getState(int i) {
    return this.data.get((i * 2) + 1);
  }

  public final void finish(int i, boolean z) {
    if (z) {
      Channel channel = this.owner;
      NullChecks.checkNotNull(channel);
      // The global slot index is the segment id times the segment size plus the slot, e.g. id 2,
      // size N and slot 5 give 2N+5.
      channel.cleanSegmentSlot((this.id * (long) ChannelConstants.SEGMENT_SIZE) + i);
    }
    cleanup();
  }

  public final void setState(int i, Object obj) {
    this.data.set((i * 2) + 1, obj);
  }

  public final void setValue(int i, Object obj) {
    // Ordered (lazy) write, unlike the volatile set that setState uses.
    this.data.lazySet(i * 2, obj);
  }
}
