/*
 * Holds one shared set of three service objects, created when the class initializes, and hands
 * them out through static getters.
 */
package ads.client;

import com.google.android.gms.internal.ads.to;
import com.google.android.gms.internal.ads.uo;
import com.google.android.gms.internal.ads.zo;

public final class AdServices {
    public static final AdServices INSTANCE = new AdServices();

    public final to primaryService;
    public final uo secondaryService;
    public final zo tertiaryService;

    public AdServices() {
        this.primaryService = new to();
        this.secondaryService = new uo();
        this.tertiaryService = new zo();
    }

    /**
     * The static getters always read from INSTANCE, never from other AdServices objects made
     * through the public constructor.
     */
    public static to getPrimaryService() {
        return INSTANCE.primaryService;
    }

    public static uo getSecondaryService() {
        return INSTANCE.secondaryService;
    }

    public static zo getTertiaryService() {
        return INSTANCE.tertiaryService;
    }
}
