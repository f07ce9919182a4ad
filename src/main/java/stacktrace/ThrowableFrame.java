/*
 * Wraps a single stack trace element, readable through its field or its getter.
 */
package stacktrace;

public class ThrowableFrame {
   public final StackTraceElement element;

   public StackTraceElement getElement() {
      return this.element;
   }

   public ThrowableFrame(StackTraceElement value) {
      this.element = value;
   }
}
