// Stand-in for Google Mobile Ads' custom-event mediation adapter
// (com.google.android.gms:play-services-ads), not served here: the app only holds references to
// it; there is no mediation without the ad service.
package com.google.android.gms.ads.mediation.customevent;

public final class CustomEventAdapter {
}
