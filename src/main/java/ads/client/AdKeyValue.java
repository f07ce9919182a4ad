/*
 * Immutable pair of a description and a value, each returned unchanged by the getter it overrides.
 */
package ads.client;

public final class AdKeyValue extends MuteThisAdReasonStub {

  public final String description;
  public final String value;

  public AdKeyValue(String description, String value) {
    this.description = description;
    this.value = value;
  }

  @Override
  public final String getDescription() {
    return description;
  }

  @Override
  public final String getValue() {
    return value;
  }
  
}
