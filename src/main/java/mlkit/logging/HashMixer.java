/*
 * Scrambles an int hash by multiplying it, rotating left 15 bits and multiplying again.
 */
package mlkit.logging;

public abstract class HashMixer {
    public static int smearHash(final int i) {
        return (int) (461845907L * Integer.rotateLeft((int) (-862048943L * i), 15));
    }
}
