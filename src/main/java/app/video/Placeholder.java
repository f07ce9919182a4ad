/*
 * Marker type with three stateless variants, Empty, Blank and Null, each exposed as one shared
 * INSTANCE.
 */
package app.video;

public interface Placeholder {

    final class Empty implements Placeholder{
        public static final Placeholder.Empty INSTANCE = new Placeholder.Empty();
    }

    final class Blank implements Placeholder{
        public static final Placeholder.Blank INSTANCE = new Placeholder.Blank();
    }

    final class Null implements Placeholder{
        public static final Placeholder.Null INSTANCE =  new Placeholder.Null();
    }
}
