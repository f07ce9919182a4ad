/*
 * Immutable key and raw value list, built through PayloadBuilder with an empty key and an empty
 * list by default; build wraps the current list in an unmodifiable view.
 */
package net.eltador;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Payload {

  public static final PayloadBuilder newBuilder() {
    return new PayloadBuilder();
  }
  public final String key;
  public final String getKey() {
    return key;
  }

  public final List values;
  public final List getValues() {
    return values;
  }

  public Payload(
      String key,
      List values
  ) {
    this.key = key;
    this.values = values;
  }
  public static final Payload DEFAULT = Payload.newBuilder().build();
  public static final class PayloadBuilder {
    public String key = "";
    public List values;

    private void initValues() {
      values = new ArrayList<>();
    }

    public PayloadBuilder() {
      super();
      initValues();
    }

    public Payload build() {
      return new Payload(
          key,
          Collections.unmodifiableList(values)
      );
    }

    public PayloadBuilder setKey(String key) {
      this.key = key;
      return this;
    }

    /**
     * The caller's list is kept, not copied, so its later changes show through the built Payload;
     * a null list makes build throw NullPointerException.
     */
    public PayloadBuilder setValues(List values) {
      this.values = values;
      return this;
    }

  }
}
