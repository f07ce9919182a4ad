package app.billing2;

/**
 * An empty abstract class with nothing declared in its body.
 */
public abstract class ProductQueryListener {
}
