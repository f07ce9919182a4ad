/*
 * Copies a throwable into a tree of plain values: message, class name, stack frames, and
 * recursively built nodes for its cause and suppressed throwables. One identity set is shared by
 * the whole recursive build. As a result, each throwable object becomes at most one node, and
 * reference loops terminate.
 */
package stacktrace;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class ThrowableInfo {
   public final ThrowableInfo cause;
   public final String className;
   public final String message;
   public final ThrowableFrame[] frames;
   public final ThrowableInfo[] suppressed;

   public ThrowableInfo getCause() {
      return this.cause;
   }

   public String getClassName() {
      return this.className;
   }

   public String getMessage() {
      return this.message;
   }

   public ThrowableFrame[] getFrames() {
      return this.frames;
   }

   public ThrowableInfo[] getSuppressed() {
      return this.suppressed;
   }

   // the identity set holds the throwables already visited, so cycles are cut off
   public ThrowableInfo(Throwable throwable, Set set) {
      // The throwable is added before any recursion, so a cause pointing back to it is already in
      // the set. For example, A caused by B caused by A gives A→B with B's cause null.
      set.add(throwable);
      this.message = throwable.getMessage();
      // The set persists across the whole build, so a throwable reachable twice appears only where
      // first reached, and the cause chain is visited before the suppressed ones.
      if (throwable.getCause() != null && !set.contains(throwable.getCause()))
      {
         this.cause = new ThrowableInfo(throwable.getCause(), set);
      }
      else
      {
         this.cause = null;
      }

      this.className = throwable.getClass().getName();
      Throwable[] ts = throwable.getSuppressed();
      List<ThrowableInfo> linkedList = new LinkedList<>();

      for (final Throwable t : ts)
      {
        if (!set.contains(t))
        {
          linkedList.add(new ThrowableInfo(t, set));
        }
      }

      // With no suppressed entries, or all of them already visited, this yields a zero-length
      // array rather than null.
      this.suppressed = (ThrowableInfo[]) linkedList.toArray(new ThrowableInfo[0]);
      StackTraceElement[] stackTraceElements = throwable.getStackTrace();
      // Frames keep the stack trace order, one ThrowableFrame per element; an empty trace gives an
      // empty array.
      this.frames = new ThrowableFrame[stackTraceElements.length];
      int n = 0;

      for (final StackTraceElement s : stackTraceElements)
      {
        this.frames[n++] = new ThrowableFrame(s);
      }
   }

   public ThrowableInfo(Throwable dataSet) {
      // Comparison is by identity rather than equals, so distinct throwables that compare equal
      // are each recorded.
      this((Throwable)dataSet, Collections.newSetFromMap(new IdentityHashMap<>()));
   }
}
