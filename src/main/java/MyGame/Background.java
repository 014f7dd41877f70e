/*
 * Draws its image over the whole screen from the top-left corner.
 */
package MyGame;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Background
{
	public Image image;

	public final void paint(Graphics g)
	{
		g.drawImage(this.image, 0, 0, Graphics.TOP | Graphics.LEFT);
	}
}
