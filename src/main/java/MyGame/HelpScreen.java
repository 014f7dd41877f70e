/*
 * Game-over overlay that draws GAME OVER and the score at the screen's centre. Select (-5) or any
 * tap resets the play field and resumes play with the music. -7 goes back to the main menu. update
 * and reset do nothing.
 */
package MyGame;

import javax.microedition.lcdui.Graphics;

/**
 * Game over, drawn over the play field: select or a tap plays the level again, -7 leaves for the
 * main menu.
 */
public final class HelpScreen
{
	private GameCanvas canvas;

	public HelpScreen(GameCanvas canvas)
	{
		this.canvas = canvas;
	}

	public final void reset()
	{
	}

	public final void render(Graphics g)
	{
		g.setColor(255, 0, 0);
		g.setFont(ScreenUtil.font);
		g.drawString("GAME OVER", ScreenUtil.screenWidth / 2, ScreenUtil.screenHeight / 2, Graphics.BOTTOM | Graphics.HCENTER);
		// Anchored by its top at the same point where GAME OVER is anchored by its bottom, so the
		// score sits just below it.
		g.drawString("" + this.canvas.playScreen.hud.score, ScreenUtil.screenWidth / 2, ScreenUtil.screenHeight / 2, Graphics.TOP | Graphics.HCENTER);
	}

	public final void handleKey(int keyCode)
	{
		if (keyCode == -5)
			playAgain();
		else if (keyCode == -7)
			this.canvas.midlet.showScreen(0, 0);
	}

	public final void handlePointerReleased(int x, int y)
	{
		playAgain();
	}

	public final void update()
	{
	}

	private void playAgain()
	{
		// The field is reset before the state changes, so the next tick does not run on the field
		// from the lost game.
		this.canvas.playScreen.reset();
		GameCanvas.currentState = GameCanvas.statePlay;
		this.canvas.midlet.sound.play(1);
	}
}
