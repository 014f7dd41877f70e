/*
 * Pause menu drawn over the play field with two entries, RESUME and MENU. loadImages must run
 * before render, since render draws the panel it scales to two thirds of the screen wide and a
 * third high; releaseImages drops it. Keys and taps only move the focus and call confirm. Resuming
 * sets the game canvas back to its play state and starts sound 1, the music. MENU goes back to the
 * main menu through showScreen(0, 0).
 */
package MyGame;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The pause menu, drawn over the play field: RESUME and MENU.
 */
public final class GameScreen
{
	private GameCanvas canvas;
	private Image panelImage;
	private int focus = 0;

	private static String[] labels = {"RESUME", "MENU"};

	public GameScreen(GameCanvas canvas)
	{
		this.canvas = canvas;
	}

	public final void loadImages() throws IOException
	{
		this.panelImage = ScreenUtil.scaleImage(Image.createImage("/page3/play/menu.png"), ScreenUtil.screenWidth * 2 / 3, ScreenUtil.screenHeight / 3);
	}

	public final void releaseImages()
	{
		this.panelImage = null;
	}

	public final void reset()
	{
		this.focus = 0;
	}

	public final void render(Graphics g)
	{
		g.drawImage(this.panelImage, ScreenUtil.screenWidth / 2, ScreenUtil.screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
		g.setFont(ScreenUtil.font);
		// The focused entry is drawn in red.
		for (int i = 0; i < labels.length; ++i)
		{
			g.setColor(i == this.focus ? 0xFF0000 : 0);
			g.drawString(labels[i], ScreenUtil.screenWidth / 2, entryTop(i), Graphics.TOP | Graphics.HCENTER);
		}
	}

	public final void handleKey(int keyCode)
	{
		// With exactly two entries, 1 - focus moves to the other one, so up and down act alike.
		if ((keyCode == -1) || (keyCode == -2))
			this.focus = 1 - this.focus;
		else if (keyCode == -5)
			confirm();
	}

	public final void handlePointerReleased(int x, int y)
	{
		for (int i = 0; i < labels.length; ++i)
		{
			if ((y >= entryTop(i)) && (y < entryTop(i) + ScreenUtil.font.getHeight()))
			{
				this.focus = i;
				confirm();
			}
		}
	}

	public final void update()
	{
	}

	private static int entryTop(int entry)
	{
		// Rows straddle the centre a font height apart: with a 320-high screen and font height h,
		// entry 0 starts at 160 - h and entry 1 at 160 + h.
		return ScreenUtil.screenHeight / 2 + (2 * entry - 1) * ScreenUtil.font.getHeight();
	}

	private void confirm()
	{
		if (this.focus == 0)
		{
			GameCanvas.currentState = GameCanvas.statePlay;
			this.canvas.midlet.sound.play(1);
		}
		else
		{
			this.canvas.midlet.showScreen(0, 0);
		}
	}
}
