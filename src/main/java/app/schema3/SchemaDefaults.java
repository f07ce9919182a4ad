/*
 * Holds two shared constants: a TableSpec built from the default values of Kind.ANY and
 * Fallback.NONE, and an empty StyleDrawData that is built from StyleDrawData's default plus that
 * spec. The class is abstract and has only static members, so it cannot be instantiated.
 */
package app.schema3;

import app.spec.DefaultSpec;
import app.style.StyleDrawData;
import app.schema.core.TableSpec;

public abstract class SchemaDefaults {
  public static final TableSpec DEFAULT_SCHEMA = new TableSpec(TableSpec.Kind.ANY.getDefaultValue(), TableSpec.Fallback.NONE.getDefaultValue(), null);

  /**
   * Returns the single static instance rather than building a new one, so all callers share one
   * object.
   */
  public static final StyleDrawData getEmptyTable() {
        return EMPTY_TABLE;
    }

    /**
     * This must stay declared below DEFAULT_SCHEMA. Static fields initialize in textual order, so
     * declaring it earlier would pass null where DEFAULT_SCHEMA is passed.
     */
    public static final StyleDrawData EMPTY_TABLE = StyleDrawData.build(
            StyleDrawData.Companion.getDefault(),
            0L,
            0L,
            null,
            null,
            null,
            null,
            null,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            null,
            0,
            0,
            0L,
            null,
            DefaultSpec.getDefault(),
            DEFAULT_SCHEMA,
            0,
            0,
            null,
            15204351,
            null
  );
}
