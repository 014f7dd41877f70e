package MyGame;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The score board at the top right, and in mode 1 the seconds left before the blast below it.
 */
public final class Hud
{
	private Image boardImage;
	public int score;

	public Hud(GameCanvas canvas)
	{
	}

	public final void load() throws IOException
	{
		// The board is a quarter of the width and two margins high.
		this.boardImage = ScreenUtil.scaleImage(Image.createImage("/page3/play/score.png"), ScreenUtil.screenWidth / 4, 2 * ScreenUtil.margin);
	}

	public final void reset()
	{
		this.score = 0;
	}

	/**
	 * Level L is done when the score reaches (L + 1) * 75, the number the level select shows on
	 * the next level's lock; the game canvas then shows the result.
	 */
	public final void addScore(int points)
	{
		this.score += points;
		// Level 0 ends at 75 and level 2 at 225. completeLevel may raise world, so the next goal
		// grows.
		if (this.score >= (LevelData.world + 1) * 75)
		{
			LevelData.completeLevel();
			GameCanvas.currentState = GameCanvas.stateResult;
		}
	}

	public final void paint(Graphics g)
	{
		g.drawImage(this.boardImage, ScreenUtil.screenWidth, 0, Graphics.TOP | Graphics.RIGHT);
		g.setColor(0, 0, 0);
		g.setFont(ScreenUtil.font);
		// The score is centred over the board.
		g.drawString("" + this.score, ScreenUtil.screenWidth - this.boardImage.getWidth() / 2, 0, Graphics.TOP | Graphics.HCENTER);
	}

	public final void paintTimer(Graphics g)
	{
		// At 80 ms a tick: tick 13 shows 9 (1040 ms), and tick 125 shows 0.
		int seconds = 10 - PlayScreen.frameCounter * ScreenUtil.tickInterval / 1000;
		if (seconds < 0)
			seconds = 0;
		g.setColor(255, 0, 0);
		g.setFont(ScreenUtil.font);
		// The timer sits just below the board.
		g.drawString("" + seconds, ScreenUtil.screenWidth - this.boardImage.getWidth() / 2, this.boardImage.getHeight(), Graphics.TOP | Graphics.HCENTER);
	}

	public static void resetTimer()
	{
		PlayScreen.frameCounter = 0;
	}
}
