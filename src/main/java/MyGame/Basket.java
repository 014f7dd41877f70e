package MyGame;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * A basket that slides sideways. After a catch (state 4) all three scroll down half a screen
 * together; the one that leaves the bottom comes back above the top.
 */
public final class Basket
{
	// 3 settled, 4 scrolling after a catch.
	public static int state = 3;
	public Sprite sprite;
	public int x;
	public int y;
	public int speed;
	public boolean triggered;
	private Sprite blastSprite;
	private int scrolled;
	private static Random random = new Random();

	public final void load()
	{
		this.sprite = new Sprite(PlayScreen.basketImage);
		// Only mode 1 builds a blast sprite, and paint uses it whenever triggered is set.
		if (Settings.mode == 1)
			this.blastSprite = new Sprite(PlayScreen.blastImage, PlayScreen.blastImage.getWidth() / PlayScreen.blastWidthScale, PlayScreen.blastImage.getHeight());
	}

	public final void reset(int top)
	{
		this.y = top;
		this.x = randomX();
		this.speed = 0;
		this.triggered = false;
		this.scrolled = 0;
		// Resetting any basket also resets the state that all baskets share.
		state = 3;
		this.sprite.setPosition(this.x, this.y);
	}

	public final void update()
	{
		// A basket that has begun a scroll finishes it, even once another basket has settled the
		// shared state in the same tick.
		if ((state == 4) || (this.scrolled > 0))
		{
			// The step is capped by what is left of half a screen, so scrolled lands exactly on
			// it. At 300 high: sixteen steps of 9 give 144, then a last step of 6 gives 150.
			int step = Math.min(ScreenUtil.screenHeight / 32, ScreenUtil.screenHeight / 2 - this.scrolled);
			// No sliding while the baskets scroll.
			this.speed = 0;
			this.y += step;
			this.scrolled += step;
			if (this.scrolled == ScreenUtil.screenHeight / 2)
			{
				this.scrolled = 0;
				state = 3;
				// Only the basket pushed off the bottom wraps. It returns one sprite height above
				// the top, at a new x.
				if (this.y >= ScreenUtil.screenHeight)
				{
					this.y = -this.sprite.getHeight();
					this.x = randomX();
				}
			}
		}

		this.x += this.speed;
		int maxX = ScreenUtil.screenWidth - this.sprite.getWidth();
		// Past either edge it is clamped back and its direction flips.
		if ((this.x < 0) || (this.x > maxX))
		{
			this.x = Math.max(0, Math.min(this.x, maxX));
			this.speed = -this.speed;
		}
		this.sprite.setPosition(this.x, this.y);
	}

	public final void paint(Graphics g)
	{
		if (this.triggered)
		{
			// The blast plays one frame a tick, then the basket shows again.
			this.blastSprite.setPosition(this.x, this.y);
			this.blastSprite.paint(g);
			this.blastSprite.nextFrame();
			// nextFrame wraps to 0 after the last frame, so the blast plays exactly once.
			if (this.blastSprite.getFrame() == 0)
				this.triggered = false;
		}
		else
		{
			this.sprite.paint(g);
		}
	}

	private int randomX()
	{
		// Any x from 0 to the screen width less the basket width. nextInt throws if the basket is
		// wider than the screen.
		return random.nextInt(ScreenUtil.screenWidth - this.sprite.getWidth() + 1);
	}
}
