package app.schema;

// Parameter type of the builder-only constructor of Scale.
public abstract class ScaleBuildTag {
}
