/*
 * Static helpers that read the app's version code as a string and build a hyphen-joined language
 * tag from a Locale.
 */
package task.support;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.Locale;

import app.connection.TaggedLogger;
import com.google.android.gms.common.util.PlatformVersion;

/** Utility class. */
public abstract class CommonUtils {

  public static final TaggedLogger logger = new TaggedLogger("CommonUtils", "");

  /** Returns the version of app for the context or empty string if error occurred. */
  public static String getAppVersion(Context context) {
    try {
      return String.valueOf(
          context
              .getPackageManager()
              .getPackageInfo(context.getPackageName(), /* flags= */ 0)
              .versionCode);

    } catch (PackageManager.NameNotFoundException e) {
      logger.error("CommonUtils", "Exception thrown when trying to get app version " + e.toString());
    }

    // Callers get an empty string, not null, when the lookup fails.
    return "";
  }

  public static String toLanguageTag(Locale locale) {
    // Locale.toLanguageTag exists from API 21, so older devices join the parts by hand.
    if (PlatformVersion.isAtLeastLollipop()) {
      return locale.toLanguageTag();
    } else {
      StringBuilder locationStringBuilder = new StringBuilder(locale.getLanguage());
      // Empty parts are skipped: language en, country US and no variant gives en-US.
      if (!TextUtils.isEmpty(locale.getCountry())) {
        locationStringBuilder.append("-").append(locale.getCountry());
      }
      if (!TextUtils.isEmpty(locale.getVariant())) {
        locationStringBuilder.append("-").append(locale.getVariant());
      }
      return locationStringBuilder.toString();
    }
  }
}
