/*
 * Menu canvas that the MIDlet's thread ticks while it is shown. The target state is set from
 * outside through the static nextState, and tick applies it. Entering state 1 loads the
 * level-select images and resets its selection. Reaching playState releases those images, forgets
 * the state and hands over to the game canvas. paint, keyPressed and pointerReleased each act on
 * the current state: they draw or drive the main menu, pass to LevelSelectScreen, or draw the end
 * screen and pass keys to StateResetHandler.
 */
package MyGame;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The menu canvas. State 0 is the main menu, 1 the level select and endState the end screen;
 * playState hands over to the game canvas.
 */
public final class GameState extends Canvas
{
	public midMain midlet;
	public Image background;
	public static int nextState;
	public static int playState = 2;
	public static int endState = 3;

	/**
	 * Starts at -1, which nextState never holds at first, so the first tick applies nextState's
	 * default of 0.
	 */
	private int state = -1;
	private int focus = 0;
	private LevelSelectScreen levelSelectScreen;
	private StateResetHandler resetHandler;

	private static String[] menuLabels = {"PLAY", "EXIT"};

	public GameState(midMain midlet)
	{
		this.midlet = midlet;
		setFullScreenMode(true);
		this.levelSelectScreen = new LevelSelectScreen(this);
		this.resetHandler = new StateResetHandler(this);
	}

	public final void tick()
	{
		// Set-up runs only on the tick where the state changes, not on every tick the state lasts.
		if (nextState != this.state)
		{
			this.state = nextState;
			if (this.state == 1)
			{
				this.levelSelectScreen.loadImages();
				this.levelSelectScreen.resetSelection();
			}
			else if (this.state == playState)
			{
				this.levelSelectScreen.releaseImages();
				// Play goes on on the game canvas. Forgetting it here lets the next
				// showScreen(0, playState) start play again.
				this.state = nextState = -1;
				this.midlet.showScreen(1, 0);
			}
		}
		if (this.state == 1)
			this.levelSelectScreen.autoScroll();

		// serviceRepaints returns only after the pending paint has run, so each tick is drawn
		// before the thread sleeps.
		repaint();
		serviceRepaints();
	}

	protected final void paint(Graphics g)
	{
		if (this.state == 1)
		{
			this.levelSelectScreen.paint(g);
			return;
		}
		g.drawImage(this.background, 0, 0, Graphics.TOP | Graphics.LEFT);
		g.setFont(ScreenUtil.font);
		if (this.state == 0)
		{
			// The focused entry is drawn in red.
			for (int i = 0; i < menuLabels.length; ++i)
			{
				g.setColor(i == this.focus ? 0xFF0000 : 0xFFFFFF);
				g.drawString(menuLabels[i], ScreenUtil.screenWidth / 2, entryTop(i), Graphics.TOP | Graphics.HCENTER);
			}
		}
		else if (this.state == endState)
		{
			g.setColor(0xFFFFFF);
			g.drawString("ALL LEVELS DONE", ScreenUtil.screenWidth / 2, ScreenUtil.screenHeight / 2, Graphics.BASELINE | Graphics.HCENTER);
		}
	}

	protected final void keyPressed(int keyCode)
	{
		if (this.state == 0)
		{
			if ((keyCode == -1) || (keyCode == -2))
				this.focus = 1 - this.focus;
			else if (keyCode == -5)
				confirm();
		}
		else if (this.state == 1)
		{
			// Both handlers see every key, and each picks the keys it acts on.
			this.levelSelectScreen.handleKeyPressed(keyCode);
			this.levelSelectScreen.handleSoftKey(keyCode);
		}
		else if (this.state == endState)
		{
			// On the end screen select (-5) goes back and -7 exits, both through the reset
			// handler.
			if (keyCode == -5)
				this.resetHandler.handleBack();
			else if (keyCode == -7)
				this.resetHandler.handleExit();
		}
	}

	protected final void pointerReleased(int x, int y)
	{
		if (this.state == 0)
		{
			// A tap on an entry's row confirms that entry.
			for (int i = 0; i < menuLabels.length; ++i)
			{
				if ((y >= entryTop(i)) && (y < entryTop(i) + ScreenUtil.font.getHeight()))
				{
					this.focus = i;
					confirm();
				}
			}
		}
		else if (this.state == 1)
			this.levelSelectScreen.handlePointer(x, y);
		else if (this.state == endState)
			this.resetHandler.handleBack();
	}

	private static int entryTop(int entry)
	{
		return ScreenUtil.screenHeight / 2 + (2 * entry - 1) * ScreenUtil.font.getHeight();
	}

	private void confirm()
	{
		if (this.focus == 0)
		{
			nextState = 1;
		}
		else
		{
			// destroyApp stops the tick loop and the music before notifyDestroyed ends the MIDlet.
			this.midlet.destroyApp(true);
			this.midlet.notifyDestroyed();
		}
	}
}
