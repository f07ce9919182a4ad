/*
 * Four format constants, each carrying a fixed wire number from 0 to 3 that getNumber reports for
 * proto encoding.
 */
package app.schema;

import com.google.firebase.encoders.proto.ProtoEnum;
public enum FormatType implements ProtoEnum {
  TYPE_UNKNOWN(0),
  TYPE_THIN(1),
  TYPE_THICK(2),
  TYPE_GMV(3);

  public final int value;

  FormatType(int value) {
    this.value = value;
  }

  @Override
  public final int getNumber() {
    return this.value;
  }
}
