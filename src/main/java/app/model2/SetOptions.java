package app.model2;

import app.mutation.FieldMask;
import app.util.Validation;

/** Options for a set operation: whether to merge, and an optional field mask for merges. */
public final class SetOptions {
  /**
   * Neither constant carries a mask, so both pass the constructor's merge check.
   */
  public static final SetOptions OVERWRITE = new SetOptions(false, null);
  public static final SetOptions MERGE = new SetOptions(true, null);
  public final boolean merge;
  public final FieldMask fieldMask;

  public SetOptions(boolean merge, FieldMask fieldMask) {
    // A field mask is only allowed together with merge.
    Validation.check(fieldMask == null || merge, "Cannot specify a fieldMask for non-merge sets()");
    this.merge = merge;
    this.fieldMask = fieldMask;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) { return true; }
    if (obj == null || SetOptions.class != obj.getClass()) { return false; }
    SetOptions other = (SetOptions) obj;
    if (this.merge != other.merge) { return false; }
    // Two null masks count as equal, and a null mask never equals a non-null one.
    return this.fieldMask != null ? this.fieldMask.equals(other.fieldMask)
        : other.fieldMask == null;
  }

  @Override
  public int hashCode() {
    // Matches equals: MERGE hashes to 31 and OVERWRITE to 0, since neither has a mask.
    return (this.merge ? 1 : 0) * 31 + (this.fieldMask != null ? this.fieldMask.hashCode() : 0);
  }

  public FieldMask getFieldMask() {
    return fieldMask;
  }

  public boolean isMerge() {
    return merge;
  }
}
