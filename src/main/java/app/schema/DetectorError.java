/*
 * Empty abstract type; SchemaConfigurator maps it to DetectorErrorSchema.INSTANCE.
 */
package app.schema;

public abstract class DetectorError {
}
