package MyGame;

import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import unnamed.AdBanner;

/**
 * The MIDlet. The first start builds the menu canvas and the game canvas, loads the shared images
 * and starts the thread that ticks whichever canvas is shown.
 */
public final class midMain extends MIDlet implements Runnable
{
	public Sound sound;
	public GameState menu;
	public GameCanvas canvas;
	boolean running;

	protected final void startApp()
	{
		// startApp runs again after a pause; only the first call builds anything.
		if (this.menu != null)
			return;
		this.sound = new Sound();
		this.menu = new GameState(this);
		// The game canvas stores the screen size.
		this.canvas = new GameCanvas(this);

		// At 240x320 the margin is 10 and a button is 30.
		ScreenUtil.margin = ScreenUtil.screenHeight / 32;
		ScreenUtil.buttonSize = ScreenUtil.screenWidth / 8;
		// The plate ends where the enlarged level icon, half the shorter side, begins.
		int icon = Math.min(ScreenUtil.screenWidth, ScreenUtil.screenHeight) / 2;
		try
		{
			this.menu.background = ScreenUtil.scaleImage(Image.createImage("/reusable/background.png"), ScreenUtil.screenWidth, ScreenUtil.screenHeight);
			ScreenUtil.backdropImage = ScreenUtil.scaleImage(Image.createImage("/reusable/backdrop.png"), ScreenUtil.screenWidth, ScreenUtil.screenHeight);
			// At 240x320: the icon is 120, so the plate is 120 wide and 160 - 60 - 20 = 80 high.
			ScreenUtil.plateImage = ScreenUtil.scaleImage(Image.createImage("/reusable/plate.png"), icon, ScreenUtil.screenHeight / 2 - icon / 2 - 2 * ScreenUtil.margin);
			ScreenUtil.overlayImage = ScreenUtil.scaleImage(Image.createImage("/reusable/back.png"), ScreenUtil.buttonSize, ScreenUtil.buttonSize);
			ScreenUtil.defaultBannerImage = ScreenUtil.scaleImage(Image.createImage("/reusable/banner.png"), ScreenUtil.screenWidth / 2, 2 * ScreenUtil.margin);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}

		// The menu is shown before the thread starts, so the first tick has a canvas to drive.
		showScreen(0, 0);
		this.running = true;
		new Thread(this).start();
	}

	protected final void pauseApp()
	{
	}

	protected final void destroyApp(boolean unconditional)
	{
		// The loop ends after its current tick.
		this.running = false;
		this.sound.stop(1);
	}

	public final void run()
	{
		while (this.running)
		{
			// Each tick drives only the canvas that is shown; any other displayable is not ticked.
			Displayable shown = Display.getDisplay(this).getCurrent();
			if (shown == this.menu)
				this.menu.tick();
			else if (shown == this.canvas)
				this.canvas.tick();
			try
			{
				Thread.sleep(ScreenUtil.tickInterval);
			}
			catch (InterruptedException e)
			{
			}
		}
	}

	/**
	 * Screen 0 is the menu canvas in the given state; screen 1 is the game canvas.
	 */
	public final void showScreen(int screen, int state)
	{
		if (screen == 0)
		{
			// Going to the menu frees the game canvas's images, and going to play loads them
			// again.
			this.canvas.releaseImages();
			GameState.nextState = state;
			Display.getDisplay(this).setCurrent(this.menu);
		}
		else
		{
			this.canvas.initResources();
			this.canvas.show();
		}
	}

	public final void openAdvertiserPage()
	{
		AdBanner.openAdvertiserPage();
	}

	public final void showFullScreenAd()
	{
		AdBanner.showFullScreenAd();
	}
}
