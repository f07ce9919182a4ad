package app.model2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Assigns a label to a target member. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Label {

  /** Returns the {@code Label} value. */
  String value();
}
