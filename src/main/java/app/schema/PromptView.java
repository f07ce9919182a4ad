/*
 * Empty abstract type; SchemaConfigurator maps it to PromptViewState.INSTANCE.
 */
package app.schema;

public abstract class PromptView {
}
