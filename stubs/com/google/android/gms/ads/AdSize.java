// Stand-in for the Ads SDK's AdSize: only the BANNER size (320x50 dp) and its getters.
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);

	private final int width;
	private final int height;

	public AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	// Width in dp.
	public int getWidth() {
		return width;
	}

	// Height in dp.
	public int getHeight() {
		return height;
	}
}
