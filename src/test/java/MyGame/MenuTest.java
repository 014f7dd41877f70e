/*
 * Tests of the main menu and the level select on the headless MIDlet. They use keys, taps and
 * ticks, and check the strings the canvas paints or pixels of a real image it paints into. The
 * record store and LevelData are static and shared, so tests that depend on progress first call
 * forgetProgress, which leaves only the first level unlocked.
 */
package MyGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** The start, the main menu and the level select. */
public class MenuTest
{
	@Test
	public void startShowsTheMainMenuAndExitEndsTheMidlet() throws Exception
	{
		GameState menu = Game.menu(0);
		assertSame(menu, Game.shown());
		assertEquals("PLAY\nEXIT\n", Game.text(true));

		// -2 moves focus to EXIT, and -5 confirms it. That destroys the MIDlet, so its context is
		// gone.
		menu.keyPressed(-2);
		menu.keyPressed(-5);
		assertNull(MIDletBridge.getMIDletContext(Game.midlet));
	}

	@Test
	public void levelSelectStepsThroughTheEntriesAndWraps() throws Exception
	{
		Game.forgetProgress();
		GameState menu = Game.menu(0);
		// The tap lands in PLAY's row just above the centre, and the next tick enters the level
		// select.
		menu.pointerReleased(120, 150);
		menu.tick();
		String[] shown = {"UNLOCKED", "75", "150", "MORE FUN"};
		// Five presses of -2 show the three levels, then MORE FUN, then the first again. Locked
		// levels show the score that unlocks them: 75 for level 1 and 150 for level 2.
		for (int i = 0; i < 5; ++i)
		{
			assertTrue(Game.text(true).contains(shown[i % 4] + "\n"));
			menu.keyPressed(-2);
		}
		// From the second entry, -1 twice steps back to the first and then wraps to MORE FUN.
		menu.keyPressed(-1);
		menu.keyPressed(-1);
		assertTrue(Game.text(true).contains("MORE FUN\n"));
	}

	@Test
	public void aLockedLevelShowsALockAtEachEndOfItsPlate() throws Exception
	{
		Game.forgetProgress();
		GameState menu = Game.menu(1);
		// The enlarged icon has slid in: the plate, 120 wide, is centred at 160.
		for (int i = 0; i < 40; ++i)
			menu.tick();
		int lock = pixel(Image.createImage("/reusable/lock.png"), 0, 0);
		Image shown = Image.createImage(240, 320);
		menu.paint(shown.getGraphics());
		assertTrue(pixel(shown, 70, 30) != lock);

		// The tap near the left edge moves to a locked level. Once it has slid in, the lock's
		// corner colour shows at both sampled points, where before it did not.
		menu.pointerReleased(10, 130);
		for (int i = 0; i < 40; ++i)
			menu.tick();
		menu.paint(shown.getGraphics());
		assertEquals(lock, pixel(shown, 70, 30));
		assertEquals(lock, pixel(shown, 230, 30));
	}

	@Test
	public void selectStartsOnlyAnUnlockedLevelAndBackLeaves() throws Exception
	{
		Game.forgetProgress();
		GameState menu = Game.menu(1);
		// Focus is on a locked level, so select leaves nextState at 1 instead of starting play.
		menu.keyPressed(-2);
		menu.keyPressed(-5);
		assertEquals(1, GameState.nextState);

		menu.pointerReleased(10, 50);
		for (int i = 0; i < 40; ++i)
			menu.tick();
		// A tap at the centre starts the unlocked first level: the game canvas is shown in mode 0
		// and the play state.
		menu.pointerReleased(160, 160);
		menu.tick();
		assertSame(Game.midlet.canvas, Game.shown());
		assertEquals(0, Settings.mode);
		assertEquals(GameCanvas.statePlay, GameCanvas.currentState);

		menu = Game.menu(1);
		// Both -7 and a tap at the bottom-right corner ask for the main menu.
		menu.keyPressed(-7);
		assertEquals(0, GameState.nextState);
		menu = Game.menu(1);
		menu.pointerReleased(235, 315);
		assertEquals(0, GameState.nextState);
	}

	@Test
	public void moreFunAndTheBannerCallTheAdvertisement() throws Exception
	{
		final GameState menu = Game.menu(1);
		// One -1 from the first entry wraps to MORE FUN, and selecting it opens the advertiser's
		// page, as does a tap on the top banner.
		menu.keyPressed(-1);
		assertTrue(Game.printed(() -> menu.keyPressed(-5)).contains("advertiser's page"));
		assertTrue(Game.printed(() -> menu.pointerReleased(120, 5)).contains("advertiser's page"));
	}

	@Test
	public void levelSelectReadsTheSavedProgressEachTimeItOpens() throws Exception
	{
		Game.forgetProgress();
		LevelData.startLevel(0);
		// Unlocks level 1 and saves it, so the record is all that can make the second entry show
		// UNLOCKED.
		LevelData.completeLevel();
		// As after a new start: only what the record store holds.
		LevelData.levelStatus = new int[LevelData.levelCount];
		GameState menu = Game.menu(1);
		menu.keyPressed(-2);
		assertTrue(Game.text(true).contains("UNLOCKED\n"));
	}

	private static int pixel(Image image, int x, int y)
	{
		// A one-pixel getRGB reads the ARGB value at (x, y).
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0];
	}
}
