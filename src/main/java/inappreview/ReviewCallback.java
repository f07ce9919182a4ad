/*
 * Receives the result bundle passed back through the binder.
 */
package inappreview;

import android.os.Bundle;
import android.os.IInterface;

public interface ReviewCallback extends IInterface {

    void onResult(Bundle result);

}
