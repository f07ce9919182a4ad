/*
 * Declares three ways to render one stack trace element as a string.
 */
package stacktrace;

public interface StackTraceFormatter {
    String formatElement(StackTraceElement element);

    String formatElementDetailed(StackTraceElement element, boolean detailFlag, boolean extraFlag);

    String formatElementShort(StackTraceElement element);
}
