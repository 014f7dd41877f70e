/*
 * Drives the game through its menus and screens by calling canvas input handlers and ticking
 * frames, then checks the canvas state, the shown text, the game's static fields and the saved
 * level progress. Several tests begin with Game.forgetProgress or Game.play so that static state
 * left by one test does not leak into the next. Level-end checks rely on each level ending once
 * the score reaches 75 times its one-based number. Rendered screens are told apart by comparing
 * only their top-left pixel with that of the expected image.
 */
package MyGame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/** The pause menu, game over, level done, the end screen and the rotation notice. */
public class ProgressTest
{
	@Test
	public void pauseMenuResumesPlayAsItWas() throws Exception
	{
		PlayScreen screen = Game.play(0);
		Game.tick(2);
		Game.midlet.canvas.hideNotify();
		assertEquals(GameCanvas.statePause, GameCanvas.currentState);
		assertTrue(Game.text(false).contains("RESUME\nMENU\n"));
		// Basket 1 should not move while paused; comparing its x before and after ticks shows
		// whether frames are advancing.
		int x = screen.baskets[1].x;
		Game.tick(3);
		assertEquals(x, screen.baskets[1].x);

		Game.midlet.canvas.keyPressed(-5);
		assertEquals(GameCanvas.statePlay, GameCanvas.currentState);
		Game.tick(3);
		assertTrue(screen.baskets[1].x != x);
	}

	@Test
	public void pauseMenuLeavesForTheMainMenuAndTheNextLevelStartsFresh() throws Exception
	{
		PlayScreen screen = Game.play(1);
		assertTrue(Game.jump(30));
		// One miss before leaving lets the later asserts show that the egg count and egg states
		// are reset when the level is started again.
		Game.miss();
		screen.handleKey(-2);
		Game.midlet.canvas.keyPressed(-6);
		// A tap on MENU, the second entry.
		Game.midlet.canvas.pointerReleased(120, ScreenUtil.screenHeight / 2 + ScreenUtil.font.getHeight() * 3 / 2);
		assertSame(Game.midlet.menu, Game.shown());
		Game.midlet.menu.tick();
		assertEquals("PLAY\nEXIT\n", Game.text(true));

		screen = Game.play(1);
		assertEquals(0, screen.hud.score);
		assertEquals(0, PlayScreen.eggCount);
		assertEquals(0, screen.eggs[0].state);
		assertEquals(2, PlayScreen.basketIndex);
		int x = screen.baskets[1].x;
		Game.tick(3);
		assertTrue(screen.baskets[1].x != x);
	}

	@Test
	public void gameOverShowsTheScoreThenPlaysAgainOrLeaves() throws Exception
	{
		PlayScreen screen = Game.play(0);
		// After the jump the score is 1, which is why the game over text is expected to show 1.
		assertTrue(Game.jump(30));
		loseAllEggs();
		assertTrue(Game.text(false).contains("GAME OVER\n1\n"));
		Game.midlet.canvas.keyPressed(-5);
		assertEquals(GameCanvas.statePlay, GameCanvas.currentState);
		assertEquals(0, screen.hud.score);
		assertEquals(0, PlayScreen.eggCount);
		for (int i = 0; i < 10; ++i)
			assertEquals(0, screen.eggs[i].state);

		loseAllEggs();
		Game.midlet.canvas.pointerReleased(120, 160);
		assertEquals(GameCanvas.statePlay, GameCanvas.currentState);

		loseAllEggs();
		Game.midlet.canvas.keyPressed(-7);
		assertSame(Game.midlet.menu, Game.shown());
		assertEquals(0, GameState.nextState);
	}

	@Test
	public void levelDoneUnlocksAndSavesTheNextLevelAndStartsIt() throws Exception
	{
		Game.forgetProgress();
		PlayScreen screen = Game.play(0);
		// One point short of level 0's 75-point mark, so the jump that follows should end the
		// level.
		screen.hud.score = 74;
		assertTrue(Game.jump(30));
		assertEquals(GameCanvas.stateResult, GameCanvas.currentState);
		assertEquals(1, LevelData.levelStatus[1]);
		assertEquals(pixel("/page3/play/levelup.png"), shownPixel());

		Game.midlet.canvas.keyPressed(-5);
		Game.midlet.menu.tick();
		assertSame(Game.midlet.canvas, Game.shown());
		assertEquals(GameCanvas.statePlay, GameCanvas.currentState);
		assertEquals(1, Settings.mode);
		assertEquals(0, screen.hud.score);

		// A fresh array before loading proves the unlock came from the record store and not from
		// memory.
		LevelData.levelStatus = new int[LevelData.levelCount];
		LevelData.loadProgress();
		assertEquals(1, LevelData.levelStatus[1]);
	}

	@Test
	public void lastLevelDoneLeadsToTheEndScreen() throws Exception
	{
		PlayScreen screen = Game.play(2);
		// Level 2 ends at 225, so the jump's point completes the last level.
		screen.hud.score = 224;
		assertTrue(Game.jump(30));
		assertEquals(GameCanvas.stateResult, GameCanvas.currentState);
		assertEquals(pixel("/page3/play/All-level.png"), shownPixel());

		Game.midlet.canvas.pointerPressed(120, 160);
		GameState menu = Game.midlet.menu;
		menu.tick();
		assertEquals("ALL LEVELS DONE\n", Game.text(true));
		menu.keyPressed(-5);
		menu.tick();
		assertEquals("PLAY\nEXIT\n", Game.text(true));

		// Taps and the key code -7 on the end screen should both leave nextState at 0.
		Game.menu(GameState.endState).pointerReleased(120, 160);
		assertEquals(0, GameState.nextState);
		Game.menu(GameState.endState).keyPressed(-7);
		assertEquals(0, GameState.nextState);
	}

	@Test
	public void aWrongRotationShowsANoticeAndPausesPlay() throws Exception
	{
		Game.play(0);
		// A width greater than the height counts as a wrong rotation here; 240 by 320 below
		// restores it.
		Game.midlet.canvas.sizeChanged(300, 200);
		assertFalse(ScreenUtil.rotationOk);
		assertEquals(GameCanvas.statePause, GameCanvas.currentState);
		assertEquals("PLEASE CHANGE ROTATION\n", Game.text(false));

		Game.midlet.canvas.sizeChanged(240, 320);
		assertTrue(ScreenUtil.rotationOk);
		assertTrue(Game.text(false).contains("RESUME\nMENU\n"));
	}

	@Test
	public void eachLevelEndsAtItsScoreAndTheLastLeavesOutcomeTwo() throws Exception
	{
		Game.forgetProgress();
		Hud hud = Game.play(0).hud;
		// Rows hold the expected outcome and world per level, so levels 0 and 1 give outcome 1 and
		// only the last gives 2.
		int[][] outcomeAndWorld = {{1, 1}, {1, 2}, {2, 2}};
		for (int level = 0; level < LevelData.levelCount; ++level)
		{
			LevelData.startLevel(level);
			// Resetting to play is needed because the previous iteration ended in the result
			// state.
			GameCanvas.currentState = GameCanvas.statePlay;
			hud.reset();
			// Adds (level+1)*75 − 1 points, for example 149 on level 1, so play must still be
			// running until the last point reaches 150.
			for (int i = 1; i < (level + 1) * 75; ++i)
				hud.addScore(1);
			assertEquals(GameCanvas.statePlay, GameCanvas.currentState);
			hud.addScore(1);
			assertEquals(GameCanvas.stateResult, GameCanvas.currentState);
			assertArrayEquals(outcomeAndWorld[level], new int[]{LevelData.outcome, LevelData.world});
		}

		// Read back from the record store.
		LevelData.levelStatus = new int[LevelData.levelCount];
		LevelData.loadProgress();
		assertArrayEquals(new int[]{1, 1, 1}, LevelData.levelStatus);
	}

	/**
	 * Ten misses are expected to be enough to end the game.
	 */
	private static void loseAllEggs()
	{
		for (int i = 0; i < 10; ++i)
			Game.miss();
		assertEquals(GameCanvas.stateGameOver, GameCanvas.currentState);
	}

	private static int pixel(String resource) throws Exception
	{
		return rgb(Image.createImage(resource));
	}

	private static int shownPixel()
	{
		Image shown = Image.createImage(ScreenUtil.screenWidth, ScreenUtil.screenHeight);
		Game.midlet.canvas.paint(shown.getGraphics());
		return rgb(shown);
	}

	/**
	 * Reads one ARGB pixel at (0, 0) of the image.
	 */
	private static int rgb(Image image)
	{
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, 0, 0, 1, 1);
		return rgb[0];
	}
}
