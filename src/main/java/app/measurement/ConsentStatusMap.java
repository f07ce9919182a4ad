/*
 * Builds a lookup from ConsentStatus ordinals to the numbers 1 to 4, so a switch can branch on a
 * constant's position.
 */
package app.measurement;

/** Maps each {@link ConsentStatus} constant to its switch index. */
public abstract class ConsentStatusMap {

  public static final int[] $SwitchMap$app$measurement$ConsentStatus =
      new int[ConsentStatus.values().length];

  static {
    // A missing constant throws NoSuchFieldError, which is swallowed, so that slot and any
    // unlisted ordinal stay 0.
    try {
      $SwitchMap$app$measurement$ConsentStatus[ConsentStatus.DEFAULT.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$app$measurement$ConsentStatus[ConsentStatus.GRANTED.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$app$measurement$ConsentStatus[ConsentStatus.DENIED.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$app$measurement$ConsentStatus[ConsentStatus.UNINITIALIZED.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
  }
}
