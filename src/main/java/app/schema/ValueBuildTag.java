package app.schema;

// Parameter type of the builder-only constructor of Value.
public abstract class ValueBuildTag {
}
