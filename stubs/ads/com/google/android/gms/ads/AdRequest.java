package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's request; it asks for nothing, as no ad server is reached.
 */
public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
