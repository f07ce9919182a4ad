package app.model2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Runtime-retained marker annotation. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Experimental {}
