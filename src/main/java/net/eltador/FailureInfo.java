/*
 * Immutable failure record of a timestamp and a Reason, built through FailureInfoBuilder, whose
 * defaults of 0 and REASON_UNKNOWN are also what DEFAULT holds.
 */
package net.eltador;

import com.google.firebase.encoders.proto.ProtoEnum;

public final class FailureInfo {

  public static final FailureInfo.FailureInfoBuilder newBuilder() {
    return new FailureInfo.FailureInfoBuilder();
  }
  public final long timestamp;
  public final long getTimestamp() {
    return timestamp;
  }

  public final FailureInfo.Reason reason;
  public final FailureInfo.Reason getReason() {
    return reason;
  }

  public FailureInfo(
      long timestamp,
      FailureInfo.Reason reason
  ) {
    this.timestamp = timestamp;
    this.reason = reason;
  }
  public static final FailureInfo DEFAULT = FailureInfo.newBuilder().build();
  public static final class FailureInfoBuilder {
    public long timestamp = 0L;
    /**
     * Without setReason, build() gives REASON_UNKNOWN, whose number is 0.
     */
    public FailureInfo.Reason reason = FailureInfo.Reason.REASON_UNKNOWN;

    public FailureInfoBuilder() {
      super();
    }

    public FailureInfo build() {
      return new FailureInfo(
          timestamp,
          reason
      );
    }

    public FailureInfoBuilder setTimestamp(long timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    /**
     * Null is accepted and stored as is.
     */
    public FailureInfoBuilder setReason(FailureInfo.Reason reason) {
      this.reason = reason;
      return this;
    }

  }
  /**
   * Each constant carries an explicit number from 0 to 6 that getNumber returns for ProtoEnum, so
   * it stays fixed if constants are reordered, unlike ordinal().
   */
  public enum Reason implements ProtoEnum {
    REASON_UNKNOWN(0),
    MESSAGE_TOO_OLD(1),
    CACHE_FULL(2),
    PAYLOAD_TOO_BIG(3),
    MAX_RETRIES_REACHED(4),
    INVALID_PAYLOD(5),
    SERVER_ERROR(6);

    public final int number;

    private Reason(int number) {
      this.number = number;
    }

    @Override
    public int getNumber() {
      return this.number;
    }
  }
}
