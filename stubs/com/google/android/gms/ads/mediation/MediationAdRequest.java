// Stand-in for the AdMob SDK, which no registry here serves: what AdMob hands a mediation adapter
// with each request; the adapters here read nothing from it.
package com.google.android.gms.ads.mediation;

public interface MediationAdRequest {
}
