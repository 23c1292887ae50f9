// Stand-in for Google Play services' com.google.android.gms.common.api.Api (play-services-base,
// which is not on the class path): the type of an API added to a GoogleApiClient.
package com.google.android.gms.common.api;

public final class Api {
}
