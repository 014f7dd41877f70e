package MyGame;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import unnamed.AdBanner;

/**
 * This class represents the screen where the bulk of the gameplay occurs.
 */
public final class PlayScreen {

    /**
     * Ends the game when it reaches 10. Default is 0.
     */
    static int eggCount = 0;

    /**
     * The index of the current basket.
     */
    static int basketIndex = 2;

    /**
     * The game this screen belongs to.
     */
    public GameCanvas game;

    /**
     * The background.
     */
    private Background background;

    /**
     * The heads-up display.
     */
    public Hud hud;

    /**
     * An array of baskets.
     */
    public Basket[] baskets;

    /**
     * The focused element: 1 highlights the banner, 2 is normal play.
     */
    private int state = 0;

    /**
     * The state used for normal play.
     */
    private int lastState = 2;

    /**
     * Indicates that the game is paused.
     */
    private boolean paused;

    /**
     * The scaling factor of the baskets on the x-axis. Default is 1.
     */
    public static int basketWidthScale = 1;

    /**
     * The scaling factor of the baskets on the y-axis. Default is 1.
     */
    public static int basketHeightScale = 1;

    /**
     * The horizontal position used when laying out the life icons.
     */
    private static int offsetX = 0;

    /**
     * The vertical position used when laying out the life icons.
     */
    private static int offsetY = 0;

    /**
     * The scaling factor of the blast. Default is 5.
     */
    public static int blastWidthScale = 5;

    /**
     * The tick limit, computed from the frame delay.
     */
    private static int maxTicks = 0;

    /**
     * Counts update ticks; reset on each catch.
     */
    public static int frameCounter = 0;

    /**
     * A counter that's incremented every update. When it reaches a quarter of maxTicks, it resets.
     */
    private static int animCounter = 0;

    /**
     * The egg catcher.
     */
    private Catcher catcher;

    /**
     * An array of life icons.
     */
    public Life[] eggs;

    /**
     * The chicken.
     */
    private Chicken chicken;

    /**
     * The image on the pause button.
     */
    private Image pauseImage;

    /**
     * The scaling factor of the Easter eggs on the y-axis. Default is 1.
     */
    public int easterHeightScale = 1;

    /**
     * The scaling factor of the Easter eggs on the x-axis. Default is 4.
     */
    public int easterWidthScale = 4;

    /**
     * The basket image.
     */
    public static Image basketImage;

    /**
     * The blast image.
     */
    public static Image blastImage;

    /**
     * The Easter image.
     */
    public static Image easterImage;

    /**
     * Constructor, initializes parameters.
     */
    public PlayScreen(GameCanvas game) {
        this.game = game;

        baskets = new Basket[3];
        hud = new Hud(game);
        catcher = new Catcher(game);

        for (int i = 0; i < baskets.length; i++) {
            baskets[i] = new Basket();
        }

        background = new Background();
        eggs = new Life[10];
        chicken = new Chicken(game);

        for (int i = 0; i < eggs.length; i++) {
            eggs[i] = new Life(game);
        }
    }

    /**
     * Moves the focus and pauses or resumes the sound accordingly.
     */
    private void updateState(int edge, int wrapTo, int step) {
		// Stepping past the edge wraps the focus to wrapTo, so focus moves only between the banner
		// (1) and play (lastState).
		if (state == edge)
		{
			state = wrapTo;
		}
		else
		{
			state += step;
		}
		// Any focus other than normal play pauses updates and stops sound channel 1; returning to
		// play resumes both.
		if (state != lastState)
		{
			paused = true;
			game.midlet.sound.stop(1);
		}
		else
		{
			paused = false;
			game.midlet.sound.play(1);
		}
    }

    /**
     * Loads the images for the game.
     */
    public final void loadImages() {
        try {
            try {
                // A failed background load is swallowed here so the remaining images still load;
                // background.image then keeps its previous value.
                background.image = ScreenUtil.scaleImage(Image.createImage("/page3/play/background" + Settings.mode + ".png"), ScreenUtil.screenWidth, ScreenUtil.screenHeight);
            }
            catch (Exception exception) {
            }

            hud.load();

            for (int i = 0; i < eggs.length; i++) {
                Life life = eggs[i];
                try {
                    // Each life frame is a square of 8% of the screen height; the sheet is columns
                    // by rows of such squares, e.g. 320 high gives 25-pixel frames.
                    life.image = ScreenUtil.scaleImage(Image.createImage("/page3/play/life.png"), life.columns * (int) (ScreenUtil.screenHeight * 0.08D), life.rows * (int) (ScreenUtil.screenHeight * 0.08D));
                    // Frame size is the scaled sheet divided back by columns and rows, so it
                    // matches the 8% square used above.
                    life.sprite = new Sprite(life.image, life.image.getWidth() / life.columns, life.image.getHeight() / life.rows);
                }
                catch (Exception exception) {
                }
            }

            // Base basket size is 5/12 of the screen width by 5/32 of the height, e.g. 100x50 on a
            // 240x320 screen, before the scale factors.
            basketImage = ScreenUtil.scaleImage(Image.createImage("/page3/play/basket" + Settings.mode + ".png"), basketWidthScale * (int) (ScreenUtil.screenWidth * 0.4166666666666667D), basketHeightScale * (int) (ScreenUtil.screenHeight * 0.15625D));
            // The 0.2083 factor is 5/24 of the width, half the basket's base width, e.g. 50 on a
            // 240 wide screen, before easterWidthScale.
            easterImage = ScreenUtil.scaleImage(Image.createImage("/page3/play/easter" + Settings.mode + ".png"), easterWidthScale * (int) (ScreenUtil.screenWidth * 0.20833333333333337D), easterHeightScale * (int) (ScreenUtil.screenHeight * 0.15625D));

			// The blast image is only loaded in mode 1; in other modes blastImage keeps whatever
			// value it had.
			if (Settings.mode == 1)
			{
				blastImage = ScreenUtil.scaleImage(Image.createImage("/page3/play/blast.png"), blastWidthScale * (int) (ScreenUtil.screenWidth * 0.4166666666666667D), basketHeightScale * (int) (ScreenUtil.screenHeight * 0.15625D));
			}

            pauseImage = ScreenUtil.scaleImage(Image.createImage("/page3/play/pause.png"), ScreenUtil.buttonSize, ScreenUtil.buttonSize);

            for (int i = 0; i < baskets.length; i++) {
                baskets[i].load();
            }

            try {
                // Chicken frames are sized from the screen width on both axes, so they stay
                // square: 20% of the width each.
                chicken.image = ScreenUtil.scaleImage(Image.createImage("/page3/play/chiken.png"), chicken.columns * (int) (ScreenUtil.screenWidth * 0.2D), chicken.rows * (int) (ScreenUtil.screenWidth * 0.2D));
                chicken.sprite = new Sprite(chicken.image, chicken.image.getWidth() / chicken.columns, chicken.image.getHeight() / chicken.rows);
                chicken.warningImage = ScreenUtil.scaleImage(Image.createImage("/page3/play/warning.png"), chicken.warningColumns * (int) (ScreenUtil.screenWidth * 0.20833333333333337D), chicken.rows * (int) (ScreenUtil.screenHeight * 0.15625D));
                chicken.warningSprite = new Sprite(chicken.warningImage, chicken.warningImage.getWidth() / chicken.warningColumns, chicken.warningImage.getHeight() / chicken.rows);
                // The warning sprite plays warningFrames rather than its natural frame order.
                chicken.warningSprite.setFrameSequence(chicken.warningFrames);
            }
            catch (Exception exception) {
            }

            catcher.load();
        }
        catch (Exception exception) {
        }
    }

    /**
     * Initialize gameplay parameters.
     */
    public final void reset() {
		hud.reset();
		// Every mode starts in normal play with ten whole eggs.
		paused = false;
		state = 2;
		for (int i = 0; i < eggs.length; i++)
		{
			eggs[i].state = 0;
		}
		if (Settings.mode == 0)
		{
			// Catching starts from basket 2, the lowest one, and works upward through the array.
			basketIndex = 2;
			eggCount = 0;
			offsetY = 0;
			offsetX = 0;

			for (int i = 0; i < 5; i++)
			{
				eggs[i].setPosition(offsetX, offsetY);
				// Lives 0 to 4 form the first row at y 0, laid out left to right by sprite width.
				offsetX += eggs[i].sprite.getWidth();
			}

			offsetX = 0;
			for (int i = 5; i < 10; i++)
			{
				// Lives 5 to 9 form a second row one sprite height below the first.
				offsetY = eggs[i].sprite.getHeight();
				eggs[i].setPosition(offsetX, offsetY);
				offsetX += eggs[i].sprite.getWidth();
			}

			// Baskets start stacked top to bottom: index 0 just above the screen, 1 ending at
			// mid-height, 2 resting on the bottom edge.
			baskets[0].reset(-baskets[0].sprite.getHeight());
			baskets[1].reset(ScreenUtil.screenHeight / 2 - baskets[1].sprite.getHeight());
			baskets[2].reset(ScreenUtil.screenHeight - baskets[2].sprite.getHeight());

			catcher.reset();
			chicken.reset();
		}

		if (Settings.mode == 1)
		{
			basketIndex = 2;
			eggCount = 0;
			// maxTicks is the number of frames in 10 seconds, e.g. a 50 ms frameDelay gives 200.
			maxTicks = 10000 / ScreenUtil.tickInterval;
			offsetY = 0;
			offsetX = 0;

			for (int i = 0; i < 5; i++)
			{
				eggs[i].setPosition(offsetX, offsetY);
				offsetX += eggs[i].sprite.getWidth();
			}

			offsetX = 0;
			for (int i = 5; i < 10; i++)
			{
				offsetY = eggs[i].sprite.getHeight();
				eggs[i].setPosition(offsetX, offsetY);
				offsetX += eggs[i].sprite.getWidth();
			}

			hud.reset();
			baskets[0].reset(-baskets[0].sprite.getHeight());
			baskets[1].reset(ScreenUtil.screenHeight / 2 - baskets[1].sprite.getHeight());
			baskets[2].reset(ScreenUtil.screenHeight - baskets[2].sprite.getHeight());

			catcher.reset();
			chicken.reset();
			// Only mode 1 restarts the HUD timer, matching the timer drawn in render for that
			// mode.
			Hud.resetTimer();
		}
		if (Settings.mode == 2)
		{
			basketIndex = 2;
			eggCount = 0;
			offsetY = 0;
			offsetX = 0;

			for (int i = 0; i < 5; i++)
			{
				eggs[i].setPosition(offsetX, offsetY);
				offsetX += eggs[i].sprite.getWidth();
			}

			offsetX = 0;
			for (int i = 5; i < 10; i++)
			{
				offsetY = eggs[i].sprite.getHeight();
				eggs[i].setPosition(offsetX, offsetY);
				offsetX += eggs[i].sprite.getWidth();
			}

			baskets[0].reset(-baskets[0].sprite.getHeight());
			baskets[1].reset(ScreenUtil.screenHeight / 2 - baskets[1].sprite.getHeight());
			baskets[2].reset(ScreenUtil.screenHeight - baskets[2].sprite.getHeight());

			catcher.reset();
			chicken.reset();
		}
    }

    /**
     * Renders the game screen.
     *
     * @param g the graphics context
     */
    public final void render(Graphics g) {
		if (GameCanvas.isActive)
		{
			if (Settings.mode == 0)
			{
				background.paint(g);

				for (int i = 0; i < eggs.length; i++)
				{
					eggs[i].paint(g);
				}

				catcher.paint(g);

				for (int i = 0; i < baskets.length; i++)
				{
					baskets[i].paint(g);

					if (basketIndex > 0)
					{
						// When the current and next basket are both still but not aligned, the
						// next one is set moving at speed 5.
						if (baskets[basketIndex].speed == 0 && baskets[basketIndex - 1].speed == 0 && baskets[basketIndex].x != baskets[basketIndex - 1].x)
						{
							baskets[basketIndex - 1].speed = 5;
						}

						// A catch counts only while the catcher is in state 1 and its x lies in
						// the basket's middle, leaving out one eighth of the width on each side;
						// e.g. a 100-wide basket at x 40 accepts 52 to 127.
						if (baskets[basketIndex - 1].sprite.collidesWith(catcher.sprite, true) && Catcher.state == 1 && Catcher.x > baskets[basketIndex - 1].x + baskets[basketIndex - 1].sprite.getWidth() / 8 && Catcher.x < baskets[basketIndex - 1].x + baskets[basketIndex - 1].sprite.getWidth() - baskets[basketIndex - 1].sprite.getWidth() / 8)
						{
							Basket.state = 4;
							Catcher.state = 2;
							// After a catch the catcher rides the next basket up; basketIndex
							// counts down toward 0.
							basketIndex--;
							hud.addScore(1);
							game.midlet.sound.play(3);
						}
					}
					else
					{
						// At index 0 the cycle wraps: basket 2 becomes the next target, measured
						// against basket 0.
						if (baskets[0].speed == 0 && baskets[2].speed == 0 && baskets[0].x != baskets[2].x)
						{
							baskets[2].speed = 5;
						}

						if (baskets[2].sprite.collidesWith(catcher.sprite, true) && Catcher.state == 1 && Catcher.x > baskets[2].x + baskets[2].sprite.getWidth() / 8 && Catcher.x < baskets[2].x + baskets[2].sprite.getWidth() - baskets[2].sprite.getWidth() / 8)
						{
							Basket.state = 4;
							Catcher.state = 2;
							// Catching basket 2 from the top restarts the cycle at index 2.
							basketIndex = 2;
							hud.addScore(1);
							game.midlet.sound.play(3);
						}
					}
				}

				// Reaching 10 eggs switches to the game-over screen and clears every life icon's
				// state.
				if (eggCount == 10)
				{
					GameCanvas.currentState = GameCanvas.stateGameOver;

					for (int i = 0; i < eggs.length; i++)
					{
						eggs[i].state = 0;
					}
				}
			}

			if (Settings.mode == 1)
			{
				background.paint(g);

				for (int i = 0; i < eggs.length; i++)
				{
					eggs[i].paint(g);
				}

				catcher.paint(g);

				for (int i = 0; i < baskets.length; i++)
				{
					baskets[i].paint(g);

					if (basketIndex > 0)
					{
						if (baskets[basketIndex].speed == 0 && baskets[basketIndex - 1].speed == 0 && baskets[basketIndex].x != baskets[basketIndex - 1].x)
						{
							baskets[basketIndex - 1].speed = 5;
						}

						if (baskets[basketIndex - 1].sprite.collidesWith(catcher.sprite, true) && Catcher.state == 1 && Catcher.x > baskets[basketIndex - 1].x + baskets[basketIndex - 1].sprite.getWidth() / 8 && Catcher.x < baskets[basketIndex - 1].x + baskets[basketIndex - 1].sprite.getWidth() - baskets[basketIndex - 1].sprite.getWidth() / 8)
						{
							Basket.state = 4;
							Catcher.state = 2;
							// frameCounter restarts on each catch so the timeout below measures
							// time spent on the current basket.
							frameCounter = 0;
							basketIndex--;
							hud.addScore(1);
							game.midlet.sound.play(3);
						}
					}
					else
					{
						if (baskets[0].speed == 0 && baskets[2].speed == 0 && baskets[0].x != baskets[2].x)
						{
							baskets[2].speed = 5;
						}

						if (baskets[2].sprite.collidesWith(catcher.sprite, true) && Catcher.state == 1 && Catcher.x > baskets[2].x + baskets[2].sprite.getWidth() / 8 && Catcher.x < baskets[2].x + baskets[2].sprite.getWidth() - baskets[2].sprite.getWidth() / 8)
						{
							Basket.state = 4;
							Catcher.state = 2;
							basketIndex = 2;
							frameCounter = 0;
							hud.addScore(1);
							game.midlet.sound.play(3);
						}
					}
				}

				hud.paintTimer(g);

				if (eggCount == 10)
				{
					GameCanvas.currentState = GameCanvas.stateGameOver;

					for (int i = 0; i < eggs.length; i++)
					{
						eggs[i].state = 0;
					}
				}

				// In mode 1, once maxTicks frames have passed on a basket, the egg settled in it, or
				// back from a miss, triggers that basket and drops the catcher back to state 1.
				if (Catcher.state == 2 && frameCounter >= maxTicks && Basket.state == 3)
				{
					baskets[basketIndex].triggered = true;
					Catcher.state = 1;
					frameCounter = 0;
				}
			}
			if (Settings.mode == 2)
			{
				background.paint(g);

				for (int i = 0; i < eggs.length; i++)
				{
					eggs[i].paint(g);
				}

				catcher.paint(g);

				for (int i = 0; i < baskets.length; i++)
				{
					baskets[i].paint(g);

					if (basketIndex > 0)
					{
						if (baskets[basketIndex].speed == 0 && baskets[basketIndex - 1].speed == 0 && baskets[basketIndex].x != baskets[basketIndex - 1].x)
						{
							baskets[basketIndex - 1].speed = 5;
						}

						if (baskets[basketIndex - 1].sprite.collidesWith(catcher.sprite, true) && Catcher.state == 1 && Catcher.x > baskets[basketIndex - 1].x + baskets[basketIndex - 1].sprite.getWidth() / 8 && Catcher.x < baskets[basketIndex - 1].x + baskets[basketIndex - 1].sprite.getWidth() - baskets[basketIndex - 1].sprite.getWidth() / 8)
						{
							Basket.state = 4;
							Catcher.state = 2;
							basketIndex--;
							hud.addScore(1);
							game.midlet.sound.play(3);
						}
					}
					else
					{
						if (baskets[0].speed == 0 && baskets[2].speed == 0 && baskets[0].x != baskets[2].x)
						{
							baskets[2].speed = 5;
						}

						if (baskets[2].sprite.collidesWith(catcher.sprite, true) && Catcher.state == 1 && Catcher.x > baskets[2].x + baskets[2].sprite.getWidth() / 8 && Catcher.x < baskets[2].x + baskets[2].sprite.getWidth() - baskets[2].sprite.getWidth() / 8)
						{
							Basket.state = 4;
							Catcher.state = 2;
							basketIndex = 2;
							hud.addScore(1);
							game.midlet.sound.play(3);
						}
					}
				}

				// The warning is shown at the top while the chicken waits; otherwise the chicken itself is drawn.
				if (chicken.warning)
				{
					chicken.warningSprite.setPosition(chicken.x, 0);
					chicken.warningSprite.paint(g);
				}
				else
				{
					chicken.sprite.setPosition(chicken.x, chicken.y);
					chicken.sprite.paint(g);
					chicken.sprite.nextFrame();
				}

				if (eggCount == 10)
				{
					GameCanvas.currentState = GameCanvas.stateGameOver;

					for (int i = 0; i < eggs.length; i++)
					{
						eggs[i].state = 0;
					}
				}


				// The chicken is caught only within the middle half of the basket, one quarter of
				// the width in from each side, and only once per fall.
				if (Catcher.state == 2 && Basket.state == 3 && baskets[basketIndex].sprite.collidesWith(chicken.sprite, true) && chicken.catchable && chicken.x > baskets[basketIndex].x + baskets[basketIndex].sprite.getWidth() / 4 && chicken.x < baskets[basketIndex].x + baskets[basketIndex].sprite.getWidth() - baskets[basketIndex].sprite.getWidth() / 4)
				{
					Catcher.state = 1;
					chicken.catchable = false;
				}
			}

			if (AdBanner.bannerImage != null)
			{
				if (state == 1)
				{
					g.setColor(0, 0, 255);
					// The blue box behind the banner marks it as focused; it is drawn first so the
					// banner covers it.
					g.fillRect(ScreenUtil.screenWidth / 2 - AdBanner.bannerImage.getWidth() / 2 - 5, 0, AdBanner.bannerImage.getWidth() + 20, AdBanner.bannerImage.getHeight() + 5);
				}

				// The banner is centred at the top edge.
				g.drawImage(AdBanner.bannerImage, ScreenUtil.screenWidth / 2, 0, Graphics.HCENTER | Graphics.TOP);
			}
			else
			{
				if (state == 1)
				{
					g.setColor(0, 0, 255);
					g.fillRect(ScreenUtil.screenWidth / 2 - ScreenUtil.defaultBannerImage.getWidth() / 2 - 5, 0, ScreenUtil.defaultBannerImage.getWidth() + 20, ScreenUtil.defaultBannerImage.getHeight() + 5);
				}

				g.drawImage(ScreenUtil.defaultBannerImage, ScreenUtil.screenWidth / 2, 0, Graphics.HCENTER | Graphics.TOP);
			}

			// The pause button sits in the bottom-left corner.
			g.drawImage(pauseImage, 0, ScreenUtil.screenHeight, Graphics.BOTTOM | Graphics.LEFT);
		}

		hud.paint(g);
    }

    /**
     * This method is called when a key is pressed.
     *
     * @param keyCode the key code of the key that was pressed
     */
    public final void handleKey(int keyCode) {
		if (GameCanvas.isActive)
		{
			switch (keyCode)
			{
				case -7:
					return;

				case -6:
					openPauseMenu();
					return;

				case -5:
					// With the banner focused, the select key opens the advertisement instead of
					// jumping.
					if (state == 1)
					{
						game.midlet.openAdvertiserPage();
						return;
					}
					catcher.jump();
					break;

				case -4:
					return;

				case -3:
					return;

				case -2:
					// Down moves focus from play to the banner; up moves it back.
					updateState(lastState, 1, 1);
					return;

				case -1:
					updateState(1, lastState, -1);
					return;

				default:
					break;
			}
		}
    }

    /**
     * Called when the screen is touched.
     *
     * @param x the x-coordinate of the pointer
     * @param y the y-coordinate of the pointer
     */
    public final void handlePointerPressed(int x, int y) {
		if (GameCanvas.isActive)
		{
			// Presses on the pause button in the bottom-left corner, sized like the pause image,
			// are left to the pause button and never make the catcher jump.
			if (x >= pauseImage.getWidth() || y <= ScreenUtil.screenHeight - pauseImage.getHeight())
			{
				// Presses on the banner area never make the catcher jump.
				if (y >= ScreenUtil.defaultBannerImage.getHeight())
				{
					catcher.jump();
				}
			}
		}
    }

    /**
     * Called after touching the screen.
     *
     * @param x the x-coordinate of the pointer
     * @param y the y-coordinate of the pointer
     */
    public final void handlePointerReleased(int x, int y) {
		if (GameCanvas.isActive)
		{
			// Presses inside the bottom-left pause button area open the pause menu.
			if (x < pauseImage.getWidth() && x < ScreenUtil.screenWidth)
			{
				if (y > ScreenUtil.screenHeight - pauseImage.getHeight())
				{
					openPauseMenu();
					return;
				}
			}
			// A press on the banner opens the advertisement and leaves the game for the pause menu.
			if (y < ScreenUtil.defaultBannerImage.getHeight())
			{
				game.midlet.openAdvertiserPage();
				openPauseMenu();
			}
			else
			{
				if (eggCount == 10)
				{
					eggCount = 0;
				}
			}
		}
    }

    /**
     * Opens the pause menu.
     */
    public final void openPauseMenu() {
        GameCanvas.currentState = GameCanvas.statePause;
        game.midlet.sound.stop(1);
        // Sound channel 1 is stopped before leaving so the game music does not continue on the
        // pause menu.
        game.midlet.showFullScreenAd();
    }

    /**
     * Handles animation and movement.
     */
    public final void update() {
		if (!paused)
		{
			if (GameCanvas.isActive)
			{
				for (int i = 0; i < baskets.length; i++)
				{
					baskets[i].update();
				}

				frameCounter++;

				// animCounter cycles from 1 up to a quarter of maxTicks, e.g. 50 with a 200-tick
				// limit.
				if (animCounter == maxTicks / 4)
				{
					animCounter = 0;
				}

				animCounter++;

				catcher.update();

				// After waiting, the chicken shows a warning, then falls from the top of the screen.
				if (chicken.waitTicks == chicken.waitDuration)
				{
					chicken.warning = true;
					chicken.warningTicks = 0;
				}

				if (chicken.falling)
				{
					// The chicken falls 10 pixels per update and is reset once fully below the
					// screen.
					chicken.y += 10;
					if (chicken.y > ScreenUtil.screenHeight)
					{
						chicken.waitTicks = 0;
						chicken.catchable = true;
						chicken.reset();
						chicken.falling = false;
					}
				}
				else
				{
					chicken.waitTicks++;
				}

				if (chicken.warning)
				{
					chicken.warningTicks++;
				}

				// When the warning has run warningDuration ticks, the chicken is placed just above
				// the screen and begins to fall.
				if (chicken.warningDuration == chicken.warningTicks && chicken.warning)
				{
					chicken.warning = false;
					chicken.y = -chicken.sprite.getHeight();
					chicken.falling = true;
				}

				// The warning animation advances one frame every frameDelay ticks.
				if (chicken.frameTicks >= chicken.frameDelay && chicken.warning)
				{
					chicken.warningSprite.nextFrame();
					chicken.frameTicks = 0;
				}

				chicken.frameTicks++;
			}
		}
    }
}
