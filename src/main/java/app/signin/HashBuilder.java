/*
 * Builds a hash code with the multiply-by-31 pattern. It starts at 1 and folds in each appended
 * value in call order.
 */
package app.signin;

public class HashBuilder
{
    public int hash;
    
    public HashBuilder() {
        hash = 1;
    }
    
    public final HashBuilder appendBoolean(final boolean b) {
        hash = hash * 31 + (b ? 1 : 0);
        return this;
    }
    
    public HashBuilder append(final Object o) {
        int hashCode;
        // A null argument counts as 0, so append(null) on a fresh builder gives 1*31+0 = 31.
        if (o == null) {
            hashCode = 0;
        }
        else {
            hashCode = o.hashCode();
        }
        hash = hash * 31 + hashCode;
        return this;
    }
    
    public int getHash() {
        return hash;
    }
}
