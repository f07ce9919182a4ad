/*
 * Immutable pair of long start and end values built through WindowBuilder, both 0 unless set,
 * which is what DEFAULT holds.
 */
package net.eltador;

public final class Window {

  public static final WindowBuilder newBuilder() {
    return new WindowBuilder();
  }
  public final long start;
  public final long getStart() {
    return start;
  }

  public final long end;
  public final long getEnd() {
    return end;
  }

  public Window(
      long start,
      long end
  ) {
    // Neither bound is validated, so start 10 with end 5 is stored exactly as given.
    this.start = start;
    this.end = end;
  }
  public static final Window DEFAULT = Window.newBuilder().build();
  public static final class WindowBuilder {
    public long start = 0L;
    public long end = 0L;

    public WindowBuilder() {
      super();
    }

    public Window build() {
      return new Window(
          start,
          end
      );
    }

    public WindowBuilder setStart(long start) {
      this.start = start;
      return this;
    }

    public WindowBuilder setEnd(long end) {
      this.end = end;
      return this;
    }

  }
}
