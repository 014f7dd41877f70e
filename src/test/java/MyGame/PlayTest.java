/*
 * Tests of the play field for the three levels, run on the headless game canvas and ticked by
 * hand. They steer baskets, the egg and the chicken through public fields. Game.play places
 * baskets 1 and 2 so that the next basket slides from the first ticks. Game.jump holds the next
 * basket a set offset left of the egg until the egg is in a basket again. Static state such as
 * basketIndex, eggCount and Catcher.state carries from one call to the next, so each test starts
 * with Game.play.
 */
package MyGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

/** The play field of the three levels, and the rules they rest on. */
public class PlayTest
{
	@Test
	public void level1CatchScoresAndScrollsTheBasketsDown() throws Exception
	{
		PlayScreen screen = Game.play(0);
		int x = screen.baskets[1].x;
		// After three ticks the next basket has slid, while the egg still rests in its basket
		// (state 2).
		Game.tick(3);
		assertTrue(screen.baskets[1].x != x);
		assertEquals(2, Catcher.state);

		assertTrue(Game.jump(30));
		assertEquals(1, screen.hud.score);
		assertTrue(Game.text(false).contains("1\n"));
		assertEquals(1, PlayScreen.basketIndex);
		// The baskets scrolled half a screen, 160. The caught basket is at 270, and basket 2 left
		// the bottom and waits above the top at minus its 50-pixel height.
		assertEquals(270, screen.baskets[1].y);
		assertEquals(-50, screen.baskets[2].y);
	}

	@Test
	public void eachMissLosesOneEggAndTheTenthEndsTheGame() throws Exception
	{
		PlayScreen screen = Game.play(0);
		// Each of nine misses turns one more egg icon to lost and puts the egg back in its basket.
		// The tenth ends the game.
		for (int i = 0; i < 9; ++i)
		{
			Game.miss();
			assertEquals(i + 1, PlayScreen.eggCount);
			assertEquals(1, screen.eggs[i].state);
			assertEquals(0, screen.eggs[i + 1].state);
			assertEquals(2, Catcher.state);
			assertEquals(GameCanvas.statePlay, GameCanvas.currentState);
		}
		Game.miss();
		assertEquals(GameCanvas.stateGameOver, GameCanvas.currentState);
	}

	@Test
	public void level2BlastsTheBasketAfterTenSeconds() throws Exception
	{
		PlayScreen screen = Game.play(1);
		assertTrue(Game.text(false).contains("10\n"));
		// 10000 / 80 = 125 ticks use up the ten seconds. The timer and the score then both read 0,
		// starting basket 2 blasts, and the egg is in the air (state 1).
		Game.tick(10000 / ScreenUtil.tickInterval);
		assertTrue(Game.text(false).contains("0\n0\n"));
		assertTrue(screen.baskets[2].triggered);
		assertEquals(1, Catcher.state);
		// The blast shows one frame a tick for blastWidthScale ticks, and then the basket shows
		// again. Ten more ticks let the egg fall off the screen and count as lost.
		Game.tick(PlayScreen.blastWidthScale);
		assertFalse(screen.baskets[2].triggered);
		Game.tick(10);
		assertEquals(1, PlayScreen.eggCount);

		// A miss that is in the air when the time runs out still ends in the blast.
		Game.tick(10000 / ScreenUtil.tickInterval - PlayScreen.blastWidthScale - 15);
		Game.miss();
		assertEquals(3, PlayScreen.eggCount);
	}

	@Test
	public void level3ChickenWarnsFallsAndKnocksTheEggOutOncePerFall() throws Exception
	{
		PlayScreen screen = Game.play(2);
		Field field = PlayScreen.class.getDeclaredField("chicken");
		field.setAccessible(true);
		Chicken chicken = (Chicken) field.get(screen);
		// One tick past waitDuration the warning shows, and warningDuration more ticks start the
		// fall.
		Game.tick(chicken.waitDuration + 1);
		assertTrue(chicken.warning);
		Game.tick(chicken.warningDuration);
		assertTrue(chicken.falling);

		// The chicken is put over the middle of basket 2, which is held still each tick. It knocks
		// out one egg, and the count stays at one for the rest of the fall.
		chicken.x = screen.baskets[2].x + screen.baskets[2].sprite.getWidth() / 2 - 10;
		for (int i = 0; (PlayScreen.eggCount == 0) && (i < 60); ++i)
		{
			Game.tick(1);
			screen.baskets[2].speed = 0;
		}
		assertEquals(1, PlayScreen.eggCount);
		while (chicken.falling)
			Game.tick(1);
		assertEquals(1, PlayScreen.eggCount);
	}

	@Test
	public void bannerFocusStopsPlayAndOpensTheAdvertisement() throws Exception
	{
		final PlayScreen screen = Game.play(0);
		Game.tick(1);
		// -2 moves focus to the banner and the baskets stop. -5 then opens the advertiser's page,
		// and the egg does not jump.
		screen.handleKey(-2);
		int x = screen.baskets[1].x;
		Game.tick(3);
		assertEquals(x, screen.baskets[1].x);
		assertTrue(Game.printed(() -> Game.midlet.canvas.keyPressed(-5)).contains("advertiser's page"));
		assertEquals(2, Catcher.state);

		// -1 gives focus back to play, and the baskets move again.
		screen.handleKey(-1);
		Game.tick(3);
		assertTrue(screen.baskets[1].x != x);

		String printed = Game.printed(() -> {
			// A tap on the top banner opens the page and pauses play, again without a jump.
			Game.midlet.canvas.pointerPressed(120, 5);
			Game.midlet.canvas.pointerReleased(120, 5);
		});
		assertTrue(printed.contains("advertiser's page"));
		assertEquals(GameCanvas.statePause, GameCanvas.currentState);
		assertEquals(2, Catcher.state);
	}

	@Test
	public void pauseButtonAndLeftSoftKeyOpenThePauseMenuWithoutAJump() throws Exception
	{
		Game.play(0);
		String printed = Game.printed(() -> {
			// The bottom-left tap, and in a second play the left soft key -6, each show the
			// full-screen ad and pause without a jump.
			Game.midlet.canvas.pointerPressed(5, 315);
			Game.midlet.canvas.pointerReleased(5, 315);
		});
		assertTrue(printed.contains("full-screen ad"));
		assertEquals(GameCanvas.statePause, GameCanvas.currentState);
		assertEquals(2, Catcher.state);

		Game.play(0);
		assertTrue(Game.printed(() -> Game.midlet.canvas.keyPressed(-6)).contains("full-screen ad"));
		assertEquals(GameCanvas.statePause, GameCanvas.currentState);
	}

	@Test
	public void catchWindowLeavesOutAnEighthOfTheBasketOnEachSide() throws Exception
	{
		Game.play(0);
		// A 100-wide basket catches an egg whose x lies strictly between its x + 12 and x + 88.
		assertFalse(Game.jump(12));
		assertTrue(Game.jump(13));
		assertFalse(Game.jump(88));
		assertTrue(Game.jump(87));
	}

	@Test
	public void catchesWrapTheBasketIndexAndKeepTheBasketsHalfAScreenApart() throws Exception
	{
		PlayScreen screen = Game.play(0);
		// Catches move the current basket from 2 to 1, 0 and then 2 again. The caught basket lands
		// at 270, the next one to jump to is at 110, and the basket that wrapped waits at -50.
		int[] index = {1, 0, 2};
		for (int i = 0; i < 3; ++i)
		{
			assertTrue(Game.jump(30));
			assertEquals(index[i], PlayScreen.basketIndex);
			assertEquals(270, screen.baskets[index[i]].y);
			assertEquals(110, screen.baskets[(index[i] + 2) % 3].y);
			assertEquals(-50, screen.baskets[(index[i] + 1) % 3].y);
		}
	}
}
