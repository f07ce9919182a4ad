/*
 * Keeps a device ID and a token in static fields backed by one SharedPreferences file, so init
 * must run before any getter or setter that reaches preferences or editor. Getters return the
 * cached field or fall back to the stored value. For the ID, a new one is created and persisted
 * when both are empty. A new ID is a UUID built from hash codes of fixed hardware fields and of
 * the serial, or of a random eight-character string when the serial is unusable.
 */
package app.network2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import java.util.Random;
import java.util.UUID;

public abstract class DeviceIdentity {
    public static String deviceId = "";
    public static SharedPreferences.Editor editor;
    public static SharedPreferences preferences;
    public static String token = "";

    /**
     * Picks eight characters, each uniformly from the 62 letters and digits; nextInt(62) yields 0
     * to 61, and substring(n, n + 1) takes exactly one character.
     */
    public static String generateRandomString() {
        StringBuilder stringBuilder = new StringBuilder();
        Random random = new Random();
        for (int i = 0; i < 8; i++) {
            int nextInt = random.nextInt(62);
            stringBuilder.append("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".substring(nextInt, nextInt + 1));
        }
        return stringBuilder.toString();
    }

    public static String generateDeviceId() {
        return buildDeviceId(generateRandomString());
    }

    public static String getDeviceId() {
        // TextUtils.isEmpty treats null and empty alike, so a stored empty ID also triggers
        // generation.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = preferences.getString("DEVICEID", "");
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = generateDeviceId();
            setDeviceId(deviceId);
        }
        return deviceId;
    }

    public static String buildDeviceId(String fallback) {
        StringBuilder sb = new StringBuilder();
        sb.append("SampleAppCN_Parent");
        sb.append(Build.BOARD);
        sb.append(Build.CPU_ABI);
        sb.append(Build.DEVICE);
        sb.append(Build.MANUFACTURER);
        sb.append(Build.MODEL);
        sb.append(Build.PRODUCT);
        String hardwareInfo = sb.toString();
        // The random fallback stands in when the serial is unknown or cannot be read.
        try {
            String serial = Build.class.getField("SERIAL").get(null).toString();
            if ("unknown".equals(serial)) {
                serial = fallback;
            }
            // Each int hash code is widened to long with sign extension, so a hash of -1 fills all
            // 64 bits of its half.
            return new UUID(hardwareInfo.hashCode(), serial.hashCode()).toString();
        } catch (Exception e) {
            return new UUID(hardwareInfo.hashCode(), fallback.hashCode()).toString();
        }
    }

    public static void setDeviceId(String value) {
        deviceId = value;
        editor.putString("DEVICEID", value);
        editor.commit();
    }

    public static String getToken() {
        if (TextUtils.isEmpty(token)) {
            token = preferences.getString("TOKEN", "");
        }
        return token;
    }

    public static void setToken(String value) {
        token = value;
        editor.putString("TOKEN", value);
        editor.commit();
    }

    public static void init(Context context) {
        preferences = context.getSharedPreferences("cleverguard_net_config_data", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }
}
