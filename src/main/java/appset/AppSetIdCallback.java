/*
 * Declares the binder interface through which a status and App Set ID info are returned.
 */
package appset;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

import appset.api.AppSetIdInfo;

public interface AppSetIdCallback extends IInterface {
	void onResult(Status status, AppSetIdInfo info);
}
