/*
 * Returns the SHA1 digest of a package's signing certificate when the package has exactly one, and
 * null otherwise; getMessageDigest looks up a digest by name, returning null instead of throwing.
 */
package app.util4;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import com.google.android.gms.common.wrappers.Wrappers;

public abstract class PackageSignatures {
  public static byte[] getSignatureDigest(Context context, String packageName) throws
      PackageManager.NameNotFoundException {
    // An unknown package name throws NameNotFoundException, which propagates to the caller.
    PackageInfo packageInfo = Wrappers.packageManager(context).getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
    if (packageInfo.signatures != null
        && packageInfo.signatures.length == 1) {
      Signature signature = packageInfo.signatures[0];
      MessageDigest messageDigest = getMessageDigest("SHA1");
      if (messageDigest != null) {
        return messageDigest.digest(signature.toByteArray());
      }
    }
    return null;
  }

  public static MessageDigest getMessageDigest(String algorithm) {
    // Up to two getInstance attempts are made; NoSuchAlgorithmException on both yields null.
    for (int i = 0; i < 2; i++) {
      try {
        MessageDigest instance = MessageDigest.getInstance(algorithm);
        if (instance != null) {
          return instance;
        }
      } catch (NoSuchAlgorithmException unused) {
      }
    }
    return null;
  }
}
