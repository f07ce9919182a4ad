/*
 * Binder interface with one call that takes a string and two wrapped objects, in that order.
 */
package ads.client;

import android.os.IInterface;

import wrapper.ObjectWrapper;

public interface OutOfContextTester extends IInterface {
    void showOutOfContextAd(String str, ObjectWrapper objectWrapper, ObjectWrapper objectWrapper2);
}
