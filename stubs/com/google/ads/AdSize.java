package com.google.ads;

/**
 * Stand-in for the ad SDK's banner sizes, which no registry serves.
 */
public class AdSize {

	/**
	 * Holds no size, unlike the SDK's banner of 320 by 50.
	 */
	public static final AdSize BANNER = new AdSize();

}
