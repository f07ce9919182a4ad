/*
 * Combines text with a repeating key by XOR, character by character, and returns the result
 * Base64-encoded.
 */
package app.media;

import android.text.TextUtils;
import android.util.Base64;

public class XorCipher {

    public String key = "";

    public XorCipher(String key) {
        this.key = SignatureHelper.memberSign(key);
        // An empty derived key is rejected, because encrypt takes each index modulo the key
        // length.
        if (TextUtils.isEmpty(this.key)) {
            throw new IllegalArgumentException("key is empty...");
        }
    }

    public String encrypt(String data) {
        StringBuilder res = new StringBuilder();
        for (int i = 0; i < data.length(); i++) {
            res.append((char) (data.charAt(i) ^ key.charAt(i % key.length())));
        }
        return Base64.encodeToString(res.toString().getBytes(), Base64.DEFAULT);
    }

}
