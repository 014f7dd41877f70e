package MyGame;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * One of the ten egg icons. The state is the frame shown: 0 whole, 1 lost.
 */
public final class Life
{
	public Image image;
	public Sprite sprite;
	public int columns = 2;
	public int rows = 1;
	public int state = 0;

	public Life(GameCanvas canvas)
	{
	}

	public final void setPosition(int x, int y)
	{
		this.sprite.setPosition(x, y);
	}

	public final void paint(Graphics g)
	{
		// state picks one of the sheet's two columns, so it must be 0 or 1.
		this.sprite.setFrame(this.state);
		this.sprite.paint(g);
	}
}
