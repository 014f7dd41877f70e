package MyGame;

import java.util.Random;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * The chicken of mode 2. PlayScreen runs it: it waits, shows a warning at the top, then falls.
 * Durations count ticks of 80 ms.
 */
public final class Chicken
{
	public Image image;
	public Sprite sprite;
	// A square sheet: MicroEmulator 2.0.4's pixel collision finds a frame right only where the
	// sheet has as many rows as columns.
	public int columns = 2;
	public int rows = 2;
	public Image warningImage;
	public Sprite warningSprite;
	public int warningColumns = 2;
	public int[] warningFrames = {0, 1, 2, 3};
	public int x;
	public int y;
	public boolean warning;
	public boolean falling;
	/**
	 * Starts true; reset leaves it as it is.
	 */
	public boolean catchable = true;
	public int waitTicks;
	/**
	 * At 80 ms a tick: 50 ticks wait 4 s, 25 ticks warn for 2 s, and the frame changes every 3
	 * ticks.
	 */
	public int waitDuration = 50;
	public int warningTicks;
	public int warningDuration = 25;
	public int frameTicks;
	public int frameDelay = 3;
	private static Random random = new Random();

	public Chicken(GameCanvas canvas)
	{
	}

	public final void reset()
	{
		// Any x that keeps the whole sprite on screen. y starts just above the top, so nothing
		// shows.
		this.x = random.nextInt(ScreenUtil.screenWidth - this.sprite.getWidth() + 1);
		this.y = -this.sprite.getHeight();
		this.warning = false;
		this.falling = false;
		this.waitTicks = 0;
		this.warningTicks = 0;
		this.frameTicks = 0;
	}
}
