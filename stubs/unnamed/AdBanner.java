/*
 * A stand-in for the ad network's SDK, which can't be had here. No ad is served, so bannerImage
 * stays null and the game shows its own banner; each call prints what a real ad network would do.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class AdBanner
{
	public static Image bannerImage;

	public static void openAdvertiserPage()
	{
		System.out.println("AdBanner stand-in: a real ad network would open the advertiser's page here");
	}

	public static void showFullScreenAd()
	{
		System.out.println("AdBanner stand-in: a real ad network would show a full-screen ad here");
	}
}
