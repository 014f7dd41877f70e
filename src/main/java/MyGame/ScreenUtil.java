package MyGame;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/**
 * The screen size, fonts and images that every screen shares. The images are loaded once, when
 * the MIDlet starts.
 */
public final class ScreenUtil
{
	public static int screenWidth;
	public static int screenHeight;
	public static boolean rotationOk = true;
	// PlayScreen.reset divides by it before GameCanvas.show sets it.
	public static int tickInterval = 80;
	public static int scaleMode;
	public static int defaultScale;
	public static Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	public static Font rotationFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
	public static int margin;
	public static int buttonSize;

	public static Image plateImage;
	public static Image backdropImage;
	public static Image overlayImage;
	public static Image defaultBannerImage;

	/**
	 * Scales to the nearest pixel, keeping the alpha channel.
	 */
	public static Image scaleImage(Image image, int width, int height)
	{
		int sourceWidth = image.getWidth();
		int sourceHeight = image.getHeight();
		int[] source = new int[sourceWidth * sourceHeight];
		// Reads the whole source into one int per pixel, alpha included.
		image.getRGB(source, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);

		int[] scaled = new int[width * height];
		for (int y = 0; y < height; ++y)
		{
			// Each target pixel takes the source pixel at the same proportional place. Scaling 100
			// wide to 50, x 10 reads source x 20.
			for (int x = 0; x < width; ++x)
				scaled[y * width + x] = source[(y * sourceHeight / height) * sourceWidth + x * sourceWidth / width];
		}
		// true keeps the alpha channel, so transparent pixels stay transparent.
		return Image.createRGBImage(scaled, width, height, true);
	}
}
