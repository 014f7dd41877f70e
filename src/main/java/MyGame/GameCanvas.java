/*
 * Routes paint, key, pointer and tick calls to one of four screens chosen by the static
 * currentState. show() resets the screens, enters play and makes the canvas current, and
 * initResources loads their images. Each tick updates the active screen, then repaints. When a
 * size change matches neither stored dimension, rotationOk turns false. Input and updates then
 * stop, and paint shows a rotation prompt instead.
 */
package MyGame;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The state decides which screens get paint, keys, pointer and tick. Pause and game over draw over
 * the play screen.
 */
public final class GameCanvas extends Canvas
{
	public midMain midlet;
	public static int statePlay = 1;
	public static int statePause = 2;
	public static int stateGameOver = 3;
	public static int stateResult = 4;

	/**
	 * Stays 0 until show() runs, and 0 matches no state. Before then paint draws only the white
	 * fill and input goes nowhere.
	 */
	public static int currentState;
	public PlayScreen playScreen;
	public GameScreen pauseScreen;
	private HelpScreen gameOverScreen;
	private LevelResultScreen resultScreen;
	public static boolean isActive = true;

	public GameCanvas(midMain midlet) {
		this.midlet = midlet;
		setFullScreenMode(true);

		this.playScreen = new PlayScreen(this);
		this.pauseScreen = new GameScreen(this);
		this.gameOverScreen = new HelpScreen(this);
		this.resultScreen = new LevelResultScreen(this);

		ScreenUtil.screenWidth = getWidth();
		ScreenUtil.screenHeight = getHeight();
	}

	protected final void sizeChanged(int width, int height) {
		// Matching either stored dimension counts as correct, and the stored size is not changed
		// here. With 240x320 stored, a switch to 320x240 matches neither, so the pause menu opens
		// during play; 240x300 still passes.
		if ((width == ScreenUtil.screenWidth) || (height == ScreenUtil.screenHeight)) {
			ScreenUtil.rotationOk = true;
		} else {
			ScreenUtil.rotationOk = false;
			if (currentState == statePlay) {
				this.playScreen.openPauseMenu();
			}
		}
	}

	/**
	 * A failure loading the play or pause images is printed and skips the result images. A failure
	 * on the result images alone is swallowed.
	 */
	public final void initResources() {
		try {
			this.playScreen.loadImages();
			this.pauseScreen.loadImages();
			try {
				// These are scaled to the full screen, so the size fields must already be set, as
				// the constructor does.
				this.resultScreen.levelUpImage = ScreenUtil.scaleImage(Image.createImage("/page3/play/levelup.png"), ScreenUtil.screenWidth, ScreenUtil.screenHeight);
				this.resultScreen.allLevelImage = ScreenUtil.scaleImage(Image.createImage("/page3/play/All-level.png"), ScreenUtil.screenWidth, ScreenUtil.screenHeight);
			} catch (Exception e) {
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void releaseImages() {
		this.pauseScreen.releaseImages();
	}

	public final void show() {
		ScreenUtil.scaleMode = ScreenUtil.defaultScale;
		ScreenUtil.screenHeight = getHeight();
		ScreenUtil.screenWidth = getWidth();
		isActive = true;
		// Screens are reset before the state becomes play, so the first tick and paint see fresh
		// screens.
		this.playScreen.reset();
		this.pauseScreen.reset();
		this.gameOverScreen.reset();

		currentState = statePlay;

		ScreenUtil.tickInterval = 80;

		Display.getDisplay(this.midlet).setCurrent(this);
	}

	protected final void paint(Graphics g) {
		if (ScreenUtil.rotationOk) {
			g.setColor(255, 255, 255);

			g.fillRect(0, 0, ScreenUtil.screenWidth, ScreenUtil.screenHeight);

			if (currentState == statePlay) {
				this.playScreen.render(g);
			} else if (currentState == statePause) {
				this.playScreen.render(g);
				this.pauseScreen.render(g);
			} else if (currentState == stateGameOver) {
				this.playScreen.render(g);
				this.gameOverScreen.render(g);
			} else if (currentState == stateResult) {
				// Outcome 2 shows the all-levels image and any other outcome shows the level-up
				// image, both anchored at the top-left corner.
				if (LevelData.outcome != 2) {
					g.drawImage(this.resultScreen.levelUpImage, 0, 0, 0);
				} else {
					g.drawImage(this.resultScreen.allLevelImage, 0, 0, 0);
				}
			}
		} else {
			g.setColor(0);
			g.fillRect(0, 0, getWidth(), getHeight());
			g.setColor(255, 255, 255);

			g.setFont(ScreenUtil.rotationFont);
			// Centring uses the stored height for x and the stored width for y, which matches the
			// turned display. With 240x320 stored and the display now 320 wide, x = (320 - text
			// width) / 2.
			g.drawString("PLEASE CHANGE ROTATION", (ScreenUtil.screenHeight - ScreenUtil.rotationFont.stringWidth("PLEASE CHANGE ROTATION")) / 2, (ScreenUtil.screenWidth - ScreenUtil.rotationFont.getHeight()) / 2, 0);
		}
	}

	protected final void keyPressed(int keyCode) {
		if (ScreenUtil.rotationOk) {
			if (currentState == statePlay)
				this.playScreen.handleKey(keyCode);
			else if (currentState == statePause)
				this.pauseScreen.handleKey(keyCode);
			else if (currentState == stateGameOver)
				this.gameOverScreen.handleKey(keyCode);
			else if (currentState == stateResult) {
				if (keyCode == -5)
					this.resultScreen.proceed();
			}
		}
	}

	protected final void keyReleased(int keyCode) {
	}

	/**
	 * A press goes to the play screen's press handler and a release to its release handler. On the
	 * result screen the press alone continues.
	 */
	protected final void pointerPressed(int x, int y) {
		// Pause and game over do nothing on press; their screens react on release instead.
		if (ScreenUtil.rotationOk)
			if (currentState == statePlay)
				this.playScreen.handlePointerPressed(x, y);
			else if (currentState == statePause)
				;
			else if (currentState == stateGameOver)
				;
			else if (currentState == stateResult)
				this.resultScreen.proceed();
	}

	protected final void pointerReleased(int x, int y)
	{
		if (ScreenUtil.rotationOk)
			if (currentState == statePlay)
				this.playScreen.handlePointerReleased(x, y);
			else if (currentState == statePause)
				this.pauseScreen.handlePointerReleased(x, y);
			else if (currentState == stateGameOver)
				this.gameOverScreen.handlePointerReleased(x, y);
	}

	public final void pointerDragged(int x, int y) {
	}

	protected final void hideNotify() {
		super.hideNotify();
		// Leaving the display during play switches to pause, whose paint draws the pause menu
		// on top.
		if (currentState == statePlay) {
			currentState = statePause;
			this.midlet.sound.play(1);
		}
	}

	protected final void showNotify() {
		super.showNotify();
	}

	public final void tick() {
		if (ScreenUtil.rotationOk) {
			if (currentState == statePlay) {
				this.playScreen.update();
			} else if (currentState == statePause) {
				this.pauseScreen.update();
			} else if (currentState == stateGameOver) {
				this.gameOverScreen.update();
			}

		}

		// serviceRepaints blocks until the pending paint finishes, so each tick draws one frame.
		// The repaint also runs while the rotation prompt is up.
		repaint();
		serviceRepaints();
	}
}
