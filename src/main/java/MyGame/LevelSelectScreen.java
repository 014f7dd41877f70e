/*
 * Draws the level menu and turns keys and taps into a selection. loadImages must run before
 * resetSelection, paint or handlePointer, because they read the scaled icons. Each selection
 * change puts the enlarged icon past the right edge, and repeated autoScroll calls slide it back
 * in. Selecting an unlocked level starts it and sets GameState.nextState to playState. State 0
 * returns, and the extra entry opens the advertiser's page.
 */
package MyGame;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import unnamed.AdBanner;

/**
 * Shows the level column on the left and the selected level enlarged beside it. selectedLevel runs
 * from 0 to levelCount, and the extra entry at levelCount opens the advertiser's page instead of
 * a level.
 */
public final class LevelSelectScreen
{
	private midMain midlet;
	private int selectedLevel = 0;
	private int scrollX;
	private Image[] levelIcons = new Image[LevelData.levelCount];
	private Image fadeImage;
	private Image[] selectedLevelIcons = new Image[LevelData.levelCount];
	private static Sprite lockSprite;

	/**
	 * The last entry labels the extra entry at index levelCount.
	 */
	private static String[] levelLabels = {"LEVEL 1", "LEVEL 2", "LEVEL 3", "MORE FUN"};

	public LevelSelectScreen(GameState menu)
	{
		this.midlet = menu.midlet;

	}

	public final void loadImages()
	{
		try
		{
			// side is the shorter screen edge. The column icons take side / levelCount so the
			// column fits, and the enlarged icon takes half of side. On 240x320 with 3 levels that
			// gives 80 px and 120 px.
			int side;
			if (ScreenUtil.screenHeight > ScreenUtil.screenWidth)
				side = ScreenUtil.screenWidth;
			else
				side = ScreenUtil.screenHeight;

			for (int j = 0; j < LevelData.levelCount; ++j)
			{
				levelIcons[j] = ScreenUtil.scaleImage(Image.createImage("/page3/level/square" + j + ".png"), side / LevelData.levelCount, side / LevelData.levelCount);
				selectedLevelIcons[j] = ScreenUtil.scaleImage(Image.createImage("/page3/level/square" + j + ".png"), (int)(side * 0.5D), (int)(side * 0.5D));
			}
			fadeImage = ScreenUtil.scaleImage(Image.createImage("/reusable/fade.png"), side / LevelData.levelCount, side / LevelData.levelCount);
			// Sized to the plate's height, so ScreenUtil.plateImage must be loaded first. The
			// sprite has a single frame, index 0.
			Image lockImage = ScreenUtil.scaleImage(Image.createImage("/reusable/lock.png"), ScreenUtil.plateImage.getHeight(), ScreenUtil.plateImage.getHeight());

			lockSprite = new Sprite(lockImage, lockImage.getWidth(), lockImage.getHeight());
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}

	public final void releaseImages()
	{
		for (int i = 0; i < LevelData.levelCount; ++i)
		{
			this.levelIcons[i] = null;
			this.selectedLevelIcons[i] = null;
		}
		this.fadeImage = null;
		lockSprite = null;
	}

	public final void resetSelection()
	{
		this.selectedLevel = 0;
		// Places the enlarged icon's centre half its width past the right edge, fully off-screen,
		// for autoScroll to slide in: 240 + 120 / 2 = 300.
		this.scrollX = ScreenUtil.screenWidth + this.selectedLevelIcons[0].getWidth() / 2;


		LevelData.loadProgress();
	}

	protected final void paint(Graphics g)
	{
		g.setColor(0);
		g.fillRect(0, 0, ScreenUtil.screenWidth, ScreenUtil.screenHeight);

		g.drawImage(midlet.menu.background, ScreenUtil.screenWidth / 2, ScreenUtil.screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);

		g.drawImage(ScreenUtil.backdropImage, ScreenUtil.screenWidth / 2, ScreenUtil.screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);

		g.setColor(0xFFFFFF);

		// yOffset first becomes half the column height, then the top that centres the column. 3
		// icons of 80 px give 80 + 40 = 120, so the top is 160 - 120 = 40 on a 320 px screen.
		int height = this.levelIcons[0].getHeight();
		int yOffset = height * (LevelData.levelCount / 2);
		if (LevelData.levelCount % 2 != 0)
			yOffset += height / 2;
		yOffset = ScreenUtil.screenHeight / 2 - yOffset;

		for (int i = 0; i < LevelData.levelCount; ++i)
		{
			g.drawImage(this.levelIcons[i], 0, yOffset, Graphics.TOP | Graphics.LEFT);

			// Every row but the selected one is dimmed, so with the extra entry selected all rows
			// are dimmed.
			if (this.selectedLevel != i)
				g.drawImage(this.fadeImage, 0, yOffset, Graphics.TOP | Graphics.LEFT);
			yOffset += this.levelIcons[0].getHeight();
		}

		if (this.selectedLevel < LevelData.levelCount)
			g.drawImage(this.selectedLevelIcons[this.selectedLevel], this.scrollX, ScreenUtil.screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);

		g.drawImage(ScreenUtil.plateImage, this.scrollX, 2 * ScreenUtil.margin, Graphics.HCENTER | Graphics.TOP);

		g.setColor(0, 0, 0);
		g.setFont(ScreenUtil.font);
		// The text is centred by the width of levelLabels[selectedLevel], so the labels array
		// needs an entry at index levelCount.
		if (this.selectedLevel == LevelData.levelCount)
			g.drawString(levelLabels[levelLabels.length - 1], this.scrollX - ScreenUtil.font.stringWidth(levelLabels[this.selectedLevel]) / 2, 2 * ScreenUtil.margin + ScreenUtil.plateImage.getHeight() / 2 - ScreenUtil.font.getHeight() / 2, Graphics.TOP | Graphics.LEFT);

		if (this.selectedLevel < LevelData.levelCount)
		{
			// Status 0 means locked. A lock is centred on each end of the plate, and the plate
			// shows the unlock score instead of UNLOCKED.
			if (LevelData.levelStatus[this.selectedLevel] == 0)
			{
				lockSprite.setFrame(0);
				lockSprite.setPosition(this.scrollX - ScreenUtil.plateImage.getWidth() / 2 - lockSprite.getWidth() / 2, 2 * ScreenUtil.margin);
				lockSprite.paint(g);

				lockSprite.setPosition(this.scrollX + ScreenUtil.plateImage.getWidth() / 2 - lockSprite.getWidth() / 2, 2 * ScreenUtil.margin);
				lockSprite.paint(g);
			}
			// The score is the level index times 75: level 0 shows 0, level 2 shows 150.
			int unlockScore = this.selectedLevel * 75;
			g.setColor(0, 0, 0);

			if (LevelData.levelStatus[this.selectedLevel] == 0)
				g.drawString("" + unlockScore, this.scrollX - ScreenUtil.font.stringWidth("" + unlockScore) / 2, 2 * ScreenUtil.margin + ScreenUtil.plateImage.getHeight() / 2 - ScreenUtil.font.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
			else {
				g.drawString("UNLOCKED", this.scrollX - ScreenUtil.font.stringWidth("UNLOCKED") / 2, 2 * ScreenUtil.margin + ScreenUtil.plateImage.getHeight() / 2 - ScreenUtil.font.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
			}

		}

		g.drawImage(ScreenUtil.overlayImage, ScreenUtil.screenWidth, ScreenUtil.screenHeight, Graphics.BOTTOM | Graphics.RIGHT);

		// The banner sits at the top unless finalLevel is selected, in which case it moves to mid
		// height. Without an AdBanner image the default banner takes its place.
		if (AdBanner.bannerImage != null) {
			if (this.selectedLevel != LevelData.finalLevel)
				g.drawImage(AdBanner.bannerImage, ScreenUtil.screenWidth / 2 - this.levelIcons[0].getWidth(), 0, 0);
			else
				g.drawImage(AdBanner.bannerImage, ScreenUtil.screenWidth / 2 - this.levelIcons[0].getWidth(), ScreenUtil.screenHeight / 2, 0);
        }
        else if (this.selectedLevel != LevelData.finalLevel) {
        	g.drawImage(ScreenUtil.defaultBannerImage, ScreenUtil.screenWidth / 2 - this.levelIcons[0].getWidth(), 0, 0);
        }
        else {
        	g.drawImage(ScreenUtil.defaultBannerImage, ScreenUtil.screenWidth / 2 - this.levelIcons[0].getWidth(), ScreenUtil.screenHeight / 2, 0);
        }

	}

	public final void handleKeyPressed(int keyCode)
	{
		// Code -2 steps forward over levelCount + 1 entries and wraps from the extra entry to 0.
		// Code -1 steps back and wraps from 0 to the extra entry. Other codes do nothing.
		switch (keyCode)
		{
		case -2:
			moveSelection(LevelData.levelCount, 0, 1);
			break;
		case -1:
			moveSelection(0, LevelData.levelCount, -1);
			break;
		case -6:
			break;
		case -7:

		}
	}

	public final void handleSoftKey(int keyCode)
	{
		switch (keyCode)
		{
		case -5:
			selectLevel();
			break;
		case -6:
			break;
		case -7:
			GameState.nextState = 0;
			break;
		case -2:
			break;
		case -1:
			break;
		case -3:
			break;
		case -4:
		}
	}

	private void selectLevel()
	{
		// Only status 1 starts a level, so a press on a locked level does nothing. The entry past
		// the last level opens the advertiser's page.
		if (this.selectedLevel < LevelData.levelCount) {
			if (LevelData.levelStatus[this.selectedLevel] == 1) {
				LevelData.startLevel(this.selectedLevel);
				GameState.nextState = GameState.playState;
			}
		} else {
			this.midlet.openAdvertiserPage();
		}
	}

	protected final void handlePointer(int x, int y)
	{
		int height = this.levelIcons[0].getHeight();
		int yOffset = height * (LevelData.levelCount / 2);
		if (LevelData.levelCount % 2 != 0)
			yOffset += height / 2;
		yOffset = ScreenUtil.screenHeight / 2 - yOffset;

		for (int i = 0; i < LevelData.levelCount; ++i)
		{
			// A tap left of the column's right edge and strictly inside row i selects that row and
			// restarts the slide-in. A tap exactly on a row boundary selects nothing.
			if ((x < this.levelIcons[0].getWidth()) && (yOffset < y) && (yOffset + this.levelIcons[0].getHeight() > y))
			{
				this.selectedLevel = i;
				this.scrollX = ScreenUtil.screenWidth + this.selectedLevelIcons[0].getWidth() / 2;
			}
			yOffset += this.levelIcons[0].getHeight();
		}

		// A tap on the bottom-right overlay returns with nextState 0 and skips the later checks.
		if ((x > ScreenUtil.screenWidth - ScreenUtil.overlayImage.getWidth()) && (y > ScreenUtil.screenHeight - ScreenUtil.overlayImage.getHeight()))
		{
			GameState.nextState = 0;
			return;
		}

		// The start area is one enlarged icon wide, centred on scrollX, and one icon tall,
		// starting just below the plate.
		if ((x > this.scrollX - this.selectedLevelIcons[0].getWidth() / 2) && (x < this.scrollX + this.selectedLevelIcons[0].getWidth() / 2) && (y > 2 * ScreenUtil.margin + ScreenUtil.plateImage.getHeight()) && (y < 2 * ScreenUtil.margin + ScreenUtil.plateImage.getHeight() + this.selectedLevelIcons[0].getHeight()))
		{
			selectLevel();
			return;
		}
		// Any tap right of the column and above the banner's bottom edge opens the advertiser's
		// page.
		if (AdBanner.bannerImage != null) {
			if ((x > this.levelIcons[0].getWidth()) && (y < AdBanner.bannerImage.getHeight())) {
				this.midlet.openAdvertiserPage();
                return;
            }
        }
        else if ((x > this.levelIcons[0].getWidth()) && (y < ScreenUtil.defaultBannerImage.getHeight())) {
        	this.midlet.openAdvertiserPage();
        }
	}

	private void moveSelection(int edge, int wrapTo, int step)
	{
		// Callers pass the edge to wrap from: with 3 levels, forward passes 3 and wraps to 0.
		if (this.selectedLevel == edge)
			this.selectedLevel = wrapTo;
		else {
			this.selectedLevel += step;
		}
		this.scrollX = ScreenUtil.screenWidth + this.selectedLevelIcons[0].getWidth() / 2;
	}

	public final void autoScroll()
	{
		// Each call moves 2% of the width, truncated, until scrollX reaches the centre of the
		// space right of the column. With width 240 and column 80, the target is 80 + 80 = 160 and
		// the step is 4, so from 300 it stops at 160 after 35 calls.
		if (this.scrollX > this.levelIcons[0].getWidth() + (ScreenUtil.screenWidth - this.levelIcons[0].getWidth()) / 2)
			this.scrollX -= (int)(ScreenUtil.screenWidth * 0.02D);
	}
}
