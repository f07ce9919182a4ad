/*
 * Returns the MD5 digest of a string's default-charset bytes as lowercase hex, or an empty string
 * if MD5 is unavailable.
 */
package app.network2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class Hashing {

    public static String md5(String input) {
        String md5Value = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] digestValue = messageDigest.digest(input.getBytes());
            for (int i = 0, len = digestValue.length; i < len; i++) {
                String hex = Integer.toHexString(digestValue[i] & 0xFF);
                // Pads one-digit values so each byte gives two characters; for example, byte 10
                // gives a, then 0a.
                if (hex.length() == 1) {
                    hex = "0" + hex;
                }
                md5Value += hex;
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return md5Value;
    }
}
