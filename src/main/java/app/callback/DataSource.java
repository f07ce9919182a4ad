/*
 * Callback contract pairing load with a listener that accepts DataResult values.
 */
package app.callback;

public interface DataSource {

    void load(DataListener listener);

    interface DataListener {
        void onResult(DataResult result);
    }
}
