/*
 * Creates a LanguageIdentifier by rejecting null options, then asking the u6e5_3 component
 * obtained from ConfigSource.getInstance() to build one from those options with its ۥ method.
 */
package languageid;

import task.support.ConfigSource;

import com.google.android.gms.common.internal.Preconditions;

public abstract class LanguageIdentification {
    public static LanguageIdentifier getClient(LanguageIdentificationOptions options) {
        Preconditions.checkNotNull(options, "LanguageIdentificationOptions can not be null");
        return ((com.google.mlkit.nl.languageid.internal.u6e5_2.u6e5_3) ConfigSource.getInstance()
                .get(com.google.mlkit.nl.languageid.internal.u6e5_2.u6e5_3.class)).ۥ(options);
    }
}
