// Stand-in for Google Mobile Ads' initialisation status; the app reads none of it.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
