/*
 * Leaves the level result screen. The midlet shows the end state when outcome is 2 in world 1 or
 * 2, and otherwise shows play again; each path resets the play HUD and plays sounds.
 */
package MyGame;

import javax.microedition.lcdui.Image;

public final class LevelResultScreen
{
	private GameCanvas canvas;
	public Image levelUpImage;
	public Image allLevelImage;

	public LevelResultScreen(GameCanvas canvas)
	{
		this.canvas = canvas;
	}

	public final void proceed()
	{
		if ((LevelData.outcome == 2) && (LevelData.world == 2))
		{
			this.canvas.midlet.showScreen(0, GameState.endState);
			this.canvas.playScreen.hud.reset();
			this.canvas.midlet.sound.play(1);
		}
		else if ((LevelData.world == 1) && (LevelData.outcome == 2))
		{
			this.canvas.midlet.showScreen(0, GameState.endState);
			this.canvas.playScreen.hud.reset();
			this.canvas.midlet.sound.play(1);
		}
		else
		{
			this.canvas.midlet.showScreen(0, GameState.playState);
			this.canvas.playScreen.hud.reset();
			this.canvas.midlet.sound.play(1);
			this.canvas.midlet.sound.play(5);
		}
	}
}
