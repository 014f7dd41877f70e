package MyGame;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * The egg. It sits in the current basket (state 2) until it jumps (state 1); below the screen it
 * is lost and sits in the current basket again.
 */
public final class Catcher
{
	// The sprite's left edge.
	public static int x;
	// 1 in the air, 2 in a basket.
	public static int state = 2;
	public Sprite sprite;
	private GameCanvas game;
	private int y;
	private int speedY;
	private int frame;
	/**
	 * At 320 high the jump starts at -25 a tick and rises 25 + 23 + ... + 1 = 169 pixels.
	 */
	private static int gravity = 2;

	public Catcher(GameCanvas canvas)
	{
		this.game = canvas;
	}

	public final void load()
	{
		this.sprite = new Sprite(PlayScreen.easterImage, PlayScreen.easterImage.getWidth() / this.game.playScreen.easterWidthScale, PlayScreen.easterImage.getHeight());
	}

	public final void reset()
	{
		state = 2;
		// Places the egg in the current basket at once.
		update();
	}

	public final void jump()
	{
		if (state == 2)
		{
			state = 1;
			// speedY * speedY / (2 * gravity) is half the screen height, and the steps add a little.
			this.speedY = -(int) Math.sqrt(ScreenUtil.screenHeight * gravity);
		}
	}

	public final void update()
	{
		if (state == 1)
		{
			this.y += this.speedY;
			this.speedY += gravity;
			// The frame cycles through every frame of the sheet while in the air.
			this.frame = (this.frame + 1) % this.sprite.getRawFrameCount();
			if (this.y > ScreenUtil.screenHeight)
			{
				// Marks the next whole egg icon lost. eggCount must stay below the number of
				// icons.
				this.game.playScreen.eggs[PlayScreen.eggCount].state = 1;
				PlayScreen.eggCount++;
				state = 2;
			}
		}
		// Not an else: an egg lost this tick is back in the basket in the same tick.
		if (state == 2)
		{
			// Centred in the current basket, its lower half inside, moving with it.
			Basket basket = this.game.playScreen.baskets[PlayScreen.basketIndex];
			x = basket.x + (basket.sprite.getWidth() - this.sprite.getWidth()) / 2;
			this.y = basket.y - this.sprite.getHeight() / 2;
			this.speedY = 0;
		}
		this.sprite.setPosition(x, this.y);
	}

	public final void paint(Graphics g)
	{
		// MicroEmulator 2.0.4's pixel collision reads any frame past the first of a one-row sheet
		// outside the image, so the sprite rests on frame 0, whose shape is the same, between paints.
		this.sprite.setFrame(this.frame);
		this.sprite.paint(g);
		this.sprite.setFrame(0);
	}
}
