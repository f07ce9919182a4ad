package api.callback;

/**
 * Has no members; AdOptions takes one as an argument that it never reads.
 */
public abstract class AdOptionsBase {
    // No fields.
}
