// Stand-in for UMeng's link SDK (com.umeng.umsdk:link, com.umeng.umlink), not served here: there
// is no UMeng link service, so every call answers "no link".
package com.umeng.umlink;

import android.content.Context;
import android.net.Uri;
import java.util.HashMap;

public final class MobclickLink {
    private MobclickLink() {
    }

    /** No install link: empty install parameters and an empty uri. */
    public static void getInstallParams(Context context, UMLinkListener listener) {
        listener.onInstall(new HashMap<>(), Uri.EMPTY);
    }

    /** The uri cannot be resolved to a link without the service. */
    public static void handleUMLinkURI(Context context, Uri uri, UMLinkListener listener) {
        listener.onError("no link");
    }
}
