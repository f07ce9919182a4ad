/*
 * Abstract vision options. builder returns a builder preset to library "vision-common", enabled
 * and version 1, and callers can override these values before calling build.
 */
package app.schema2;

public abstract class VisionOptions {

    public abstract int getVersion();

    public abstract boolean isEnabled();

    public abstract String getLibraryName();

    public static OptionsBuilder builder(String name) {
        OptionsBuilderImpl builder = new OptionsBuilderImpl();
        builder.setLibraryName("vision-common");
        builder.setEnabled(true);
        builder.setVersion(1);
        return builder;
    }

}
