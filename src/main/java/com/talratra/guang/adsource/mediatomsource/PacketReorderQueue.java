package com.talratra.guang.adsource.mediatomsource;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.TreeSet;

/**
 * A queue that reorders RTP packets.
 *
 * <p>The RTP packets are added to the queue out of order but they are polled in order. If the next
 * packet in sequence is missing, the head packet is only polled once the deadline passed to
 * {@link #poll(long) poll()} reaches its received time.
 *
 * <p>This class is thread-safe.
 */
public final class PacketReorderQueue {

  /**
   * The maximum sequence gap within which packets are reordered. A larger jump resets the queue.
   */
  @VisibleForTesting public static final int MAX_SEQUENCE_GAP = 1000;

  /** A packet stored in the queue. */
  public static final class QueuedPacket {

    /** The RTP packet encapsulated in this object. */
    public final RtpPacket packet;

    /** The received timestamp of the packet. */
    public final long receivedTimestampMs;

    public QueuedPacket(RtpPacket packet, long receivedTimestampMs) {
      this.packet = packet;
      this.receivedTimestampMs = receivedTimestampMs;
    }
  }

  /** The RTP sequence number modulus. */
  private static final int SEQUENCE_MODULUS = 65536;

  /** The maximum number of packets in the queue. */
  private static final int MAX_QUEUE_SIZE = 5_000;

  /** A queue of packets, ordered by sequence number. */
  @GuardedBy("this")
  private final TreeSet<QueuedPacket> packetQueue =
      new TreeSet<>(
          (a, b) -> sequenceDistance(a.packet.sequenceNumber, b.packet.sequenceNumber));

  /** Whether the queue has read at least one packet since its creation or the last reset. */
  @GuardedBy("this")
  private boolean started;

  /** The last sequence number successfully polled or {@code -1} if none have been polled yet. */
  @GuardedBy("this")
  private int lastPoppedSequenceNumber;

  /** The last sequence number successfully enqueued or {@code -1} if none have been enqueued yet. */
  @GuardedBy("this")
  private int lastEnqueuedSequenceNumber;

  /** Creates a new instance. */
  public PacketReorderQueue() {
    // Starts in the reset state: not started, with both sequence markers at -1.
    reset();
  }

  /**
   * Gets the sequence distance between two RTP sequence numbers, taking the wrap-around into
   * account when the direct distance exceeds {@link #MAX_SEQUENCE_GAP}.
   *
   * @param sequence1 The first sequence number.
   * @param sequence2 The second sequence number.
   * @return The sequence distance between the numbers.
   */
  private static int sequenceDistance(int sequence1, int sequence2) {
    // Negative when sequence1 comes before sequence2. Example: (5, 65530) has a direct distance of
    // 65525, over the gap. Wrapped, 5 - 65530 + 65536 = 11, so it returns 11 and 5 sorts after
    // 65530.
    int directDistance = sequence1 - sequence2;
    if (Math.abs(directDistance) > MAX_SEQUENCE_GAP) {
      // The direct distance is over the gap, try the distance across the wrap-around.
      int wrappingDistance = Math.min(sequence1, sequence2) - Math.max(sequence1, sequence2);
      wrappingDistance += SEQUENCE_MODULUS;
      // Use the wrapped distance only if it is within the maximum gap.
      if (wrappingDistance < MAX_SEQUENCE_GAP) {
        // The sign follows sequence order across the wrap, not numeric order.
        return sequence1 >= sequence2 ? -wrappingDistance : wrappingDistance;
      }
    }

    return directDistance;
  }

  /** Returns the next RTP sequence number, assuming wrapping. */
  private static int nextSequenceNumber(int sequenceNumber) {
    // 65535 wraps to 0.
    return (sequenceNumber + 1) % SEQUENCE_MODULUS;
  }

  /** Returns the preceding RTP sequence number, assuming wrapping. */
  private static int previousSequenceNumber(int sequenceNumber) {
    // 0 wraps back to 65535.
    return sequenceNumber == 0 ? SEQUENCE_MODULUS - 1 : (sequenceNumber - 1) % SEQUENCE_MODULUS;
  }

  /**
   * Adds a new packet to the underlying queue.
   *
   * @param packet The RTP packet to queue.
   */
  private synchronized void addToQueue(QueuedPacket packet) {
    // The queue's comparator treats equal sequence numbers as the same element, so a duplicate is
    // not stored. This marker still moves to it.
    lastEnqueuedSequenceNumber = packet.packet.sequenceNumber;
    packetQueue.add(packet);
  }

  /**
   * Offers a new packet to the queue.
   *
   * @param rtpPacket The RTP packet.
   * @param receivedTimeMs The received time for the packet, in milliseconds.
   * @return If the packet was inserted into the queue.
   * @throws IllegalStateException If the queue size limit is reached.
   */
  public synchronized boolean offer(RtpPacket rtpPacket, long receivedTimeMs) {
    // Checked first, so once 5000 packets are held even a packet that would be discarded, or would
    // clear the queue, throws.
    if (packetQueue.size() >= MAX_QUEUE_SIZE) {
      throw new IllegalStateException("Queue size limit of " + MAX_QUEUE_SIZE + " reached.");
    }

    int sequenceNumber = rtpPacket.sequenceNumber;
    if (!started) {
      // Reset the state of the queue.
      reset();
      // Setting the marker to the packet's predecessor makes poll() return this first packet at
      // once, without waiting for the deadline.
      lastPoppedSequenceNumber = previousSequenceNumber(sequenceNumber);
      started = true;
      addToQueue(new QueuedPacket(rtpPacket, receivedTimeMs));
      return true;
    }

    // Distance between the new packet and the one expected after the last enqueued packet.
    int sequenceAdvance = sequenceDistance(sequenceNumber, nextSequenceNumber(lastEnqueuedSequenceNumber));
    // Packets within the gap of the expected number are queued or dropped. A larger jump either
    // way clears the queue and restarts from the new packet.
    if (Math.abs(sequenceAdvance) < MAX_SEQUENCE_GAP) {
      // The packet is within the maximum gap of the expected sequence number.
      if (sequenceDistance(sequenceNumber, lastPoppedSequenceNumber) <= 0) {
        // The destination sequence number is before the last polled sequence number: we are trying
        // to add a packet with an old sequence number. Discard it.
        return false;
      }

      // Otherwise queue the packet.
      addToQueue(new QueuedPacket(rtpPacket, receivedTimeMs));
      return true;
    }

    // We've suffered a sequence advance greater than MAX_SEQUENCE_GAP packets. Update the queue
    // helper variables.
    lastPoppedSequenceNumber = previousSequenceNumber(sequenceNumber);

    // The queued packets are too far from the incoming packet, so they are discarded.
    packetQueue.clear();

    // Finally, enqueue the packet.
    addToQueue(new QueuedPacket(rtpPacket, receivedTimeMs));
    return true;
  }

  /**
   * Polls the next packet from the queue.
   *
   * On an empty queue, the method returns {@code null}.
   *
   * If a gap on the sequence numbers is found, the polling is only possible if the received time of
   * the head packet is not later than the method {@code deadlineMs} parameter. Otherwise {@code
   * null} is returned.
   *
   * If the head packet is the next in sequence, the deadline is ignored.
   *
   * @param deadlineMs The maximum queue time of the packet at the head of the queue, in
   *     milliseconds.
   * @return The RTP packet or {@code null}.
   */
  @Nullable
  public synchronized RtpPacket poll(long deadlineMs) {
    if (packetQueue.isEmpty()) {
      return null;
    }

    // Select the tentative packet regardless of the sequence number gap.
    QueuedPacket head = packetQueue.first();
    int sequence = head.packet.sequenceNumber;
    // A missing packet is skipped once the deadline reaches the head's received time. If the
    // skipped number arrives later, offer() drops it as old.
    if (sequence != nextSequenceNumber(lastPoppedSequenceNumber)
        && deadlineMs < head.receivedTimestampMs) {
      // The head packet is not the next in sequence, so it is only polled after the deadline.
      return null;
    }

    // Remove the polled sequence number from the queue.
    packetQueue.pollFirst();
    // Later offers are measured against this number, so anything at or before it is discarded.
    lastPoppedSequenceNumber = sequence;
    return head.packet;
  }

  /** Resets the state of the queue. */
  public synchronized void reset() {
    // The next offer() sees started == false and reinitialises the markers from its packet.
    packetQueue.clear();
    started = false;
    lastPoppedSequenceNumber = -1;
    lastEnqueuedSequenceNumber = -1;
  }
}
