package com.google.ads;

/**
 * Stand-in for the ad SDK's ad request, which no registry serves: it asks for nothing.
 */
public class AdRequest {

	public static final String TEST_EMULATOR = "TEST_EMULATOR";

	/**
	 * Keeps nothing, unlike the ad SDK, which records the device to get test ads.
	 */
	public void addTestDevice(String device) {
	}

}
