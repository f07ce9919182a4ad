/*
 * Immutable holder for a name, a Bundle payload and a tag; only the name has a getter.
 */
package ads.client;

import android.os.Bundle;

public final class AdMessage {
  
  public final String name;
  public final Bundle data;
  public final String tag;

  public AdMessage(String name, Bundle data, String tag) {
    this.name = name;
    this.data = data;
    this.tag = tag;
  }
  
  public final String getName() {
    return name;
  }
}
