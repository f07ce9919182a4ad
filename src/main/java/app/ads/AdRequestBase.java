package app.ads;

import j3.u6e5u6dfu6e1_2;

// Abstract callback passed to r90 when loading a rewarded interstitial ad.
public abstract class AdRequestBase extends u6e5u6dfu6e1_2 {}
