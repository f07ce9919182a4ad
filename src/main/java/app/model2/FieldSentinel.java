package app.model2;

/** A field sentinel value. Superclass of {@link ServerTimestamp} and {@link Delete}. */
public abstract class FieldSentinel {
  /** Singleton {@link Delete} instance. */
  public static final Delete DELETE = new Delete();
  /** Singleton {@link ServerTimestamp} instance. */
  public static final ServerTimestamp SERVER_TIMESTAMP = new ServerTimestamp();

  /** Returns the server-timestamp sentinel. */
  public static FieldSentinel serverTimestamp() {
    // Returns the shared instance, so repeated calls give back the same object.
    return SERVER_TIMESTAMP;
  }

  /** Returns a description of this sentinel value. */
  public abstract String describe();

  /** Sentinel for the server-timestamp field value. */
  public static class ServerTimestamp extends FieldSentinel {
    @Override public String describe() {
      // Fixed text, the same for every instance of this class.
      return "FieldValue.serverTimestamp";
    }
  }

  /** Sentinel for the delete field value. */
  public static class Delete extends FieldSentinel {
    @Override public String describe() {
      return "FieldValue.delete";
    }
  }
}
