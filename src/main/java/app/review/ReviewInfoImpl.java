/*
 * Concrete review info with value semantics: equality, hashing and the text form all come from the
 * pending intent and the no-op flag.
 */
package app.review;

import android.app.PendingIntent;

public final class ReviewInfoImpl extends ReviewInfo {
    public final PendingIntent pendingIntent;
    public final boolean isNoOp;

    public ReviewInfoImpl(PendingIntent pendingIntent, boolean isNoOp) {
        // Null is rejected at construction, so equals, hashCode and toString can use the intent
        // without checks.
        if (pendingIntent == null) {
            throw new NullPointerException("Null pendingIntent");
        }
        this.pendingIntent = pendingIntent;
        this.isNoOp = isNoOp;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Compares against any ReviewInfo through its getters, not only against this class.
        if (object instanceof ReviewInfo) {
            ReviewInfo that = (ReviewInfo) object;
            return this.pendingIntent.equals(that.getPendingIntent()) && this.isNoOp == that.isNoOp();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Takes the intent hash, XORs it with 1000003 and multiplies by 1000003. It then XORs in
        // 1231 for true or 1237 for false, the values Boolean.hashCode uses.
        return (((this.pendingIntent.hashCode() ^ 1000003) * 1000003) ^ (this.isNoOp ? 1231 : 1237));
    }

    @Override
    public final String toString() {
        String pendingIntentStr = this.pendingIntent.toString();
        StringBuilder sb = new StringBuilder("ReviewInfo{pendingIntent=");
        sb.append(pendingIntentStr);
        sb.append(", isNoOp=");
        sb.append(this.isNoOp);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final PendingIntent getPendingIntent() {
        return this.pendingIntent;
    }

    @Override
    public final boolean isNoOp() {
        return this.isNoOp;
    }
}
