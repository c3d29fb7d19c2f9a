// Stand-in for Google Play services' banner sizes; BANNER is the one size the app asks for.
package com.google.android.gms.ads;

public final class AdSize {
	/**
	 * No width or height, unlike the real banner.
	 */
	public static final AdSize BANNER = new AdSize();
}
