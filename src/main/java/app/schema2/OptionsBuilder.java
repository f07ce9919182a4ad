/*
 * Fluent builder for VisionOptions; each setter returns the builder, so calls can be chained
 * before build.
 */
package app.schema2;

public abstract class OptionsBuilder {

    public abstract OptionsBuilder setVersion(int visionSchemaVersion);

    public abstract OptionsBuilder setEnabled(boolean isEnabled);

    public abstract VisionOptions build();

}
