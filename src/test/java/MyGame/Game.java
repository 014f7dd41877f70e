package MyGame;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs the real MIDlet headless at 240x320. Its tick thread is stopped, so the tests tick the
 * canvases themselves; the host still paints on each tick's repaint.
 */
final class Game
{
	static midMain midlet;

	static midMain start() throws InterruptedException
	{
		// Starts a new host when there is none or when a test has destroyed the MIDlet.
		if ((midlet == null) || (MIDletBridge.getMIDletContext(midlet) == null))
		{
			// System class loader, an in-memory record store, and a 240x320 screen.
			Headless.main(new String[]{"--usesystemclassloader", "--rms", "memory", "--resizableDevice", "240", "320", "MyGame.midMain"});
			midlet = (midMain) MIDletBridge.getCurrentMIDlet();
			// Stops the MIDlet's tick thread so that only the tests tick. The sleep gives the
			// thread time to see it.
			midlet.running = false;
			Thread.sleep(300);
		}
		return midlet;
	}

	/** No level unlocked but the first, in memory and in the record store. */
	static void forgetProgress() throws Exception
	{
		start();
		try
		{
			RecordStore.deleteRecordStore("progress");
		}
		catch (RecordStoreException e)
		{
		}
		// Clears memory too, since loadProgress only reads what the store holds.
		LevelData.levelStatus = new int[LevelData.levelCount];
	}

	/**
	 * What the display shows once the host has handled a switch: it shows the next canvas, and
	 * hides the last, on its own thread.
	 */
	static Displayable shown() throws InterruptedException
	{
		// Twice: showing the next canvas posts the hiding of the last behind it.
		for (int i = 0; i < 2; ++i)
		{
			CountDownLatch handled = new CountDownLatch(1);
			// The call runs after the events already queued, so its countdown shows they have been
			// handled.
			Display.getDisplay(midlet).callSerially(handled::countDown);
			handled.await(1, TimeUnit.SECONDS);
		}
		return Display.getDisplay(midlet).getCurrent();
	}

	/** The menu canvas in the given state, entered from the main menu. */
	static GameState menu(int state) throws Exception
	{
		start().showScreen(0, 0);
		shown();
		// The first tick enters the main menu, the second the requested state.
		midlet.menu.tick();
		GameState.nextState = state;
		midlet.menu.tick();
		return midlet.menu;
	}

	/** Starts a level as the level select does, and returns the play field. */
	static PlayScreen play(int level) throws Exception
	{
		menu(1);
		LevelData.startLevel(level);
		GameState.nextState = GameState.playState;
		midlet.menu.tick();
		shown();
		// Apart, and clear of the right edge, so that the next basket slides from the first ticks.
		PlayScreen screen = midlet.canvas.playScreen;
		// 70 apart: 0 and 70.
		screen.baskets[1].x = 0;
		screen.baskets[2].x = 70;
		return screen;
	}

	static void tick(int count)
	{
		for (int i = 0; i < count; ++i)
			midlet.canvas.tick();
	}

	/**
	 * Jumps from a basket at x 70, so that the egg is at x 95, with the next basket held where its
	 * left edge is the egg's x less offset; ticks until the egg is in a basket again and the
	 * baskets have settled. Returns whether it was caught.
	 */
	static boolean jump(int offset)
	{
		PlayScreen screen = midlet.canvas.playScreen;
		// The next basket is the one before the current basket, wrapping from 0 to 2.
		Basket next = screen.baskets[PlayScreen.basketIndex > 0 ? PlayScreen.basketIndex - 1 : 2];
		int score = screen.hud.score;
		screen.baskets[PlayScreen.basketIndex].x = 70;
		tick(1);
		midlet.canvas.keyPressed(-5);
		// At most 100 ticks, so a stuck egg cannot hang the test.
		for (int i = 0; (Catcher.state == 1) && (i < 100); ++i)
		{
			// The basket is held against the egg each tick, with its slide stopped.
			next.x = Catcher.x - offset;
			next.speed = 0;
			tick(1);
		}
		for (int i = 0; (Basket.state == 4) && (i < 100); ++i)
			tick(1);
		return screen.hud.score > score;
	}

	/** A jump that the next basket, held at the left edge, can't catch. */
	static void miss()
	{
		// The basket's left edge is at 0 and the egg's x is 95, past the window that ends at x +
		// 88.
		jump(95);
	}

	/** What a canvas's paint writes, a line a string. */
	static String text(boolean menuCanvas)
	{
		Recorder g = new Recorder();
		if (menuCanvas)
			midlet.menu.paint(g);
		else
			midlet.canvas.paint(g);
		return g.text.toString();
	}

	/** What the ad stand-in printed while the job ran. */
	static String printed(Runnable job)
	{
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush, so every print reaches the buffer before it is read.
		System.setOut(new PrintStream(printed, true));
		try
		{
			job.run();
		}
		finally
		{
			System.setOut(out);
		}
		return printed.toString();
	}

	private static final class Recorder extends Graphics
	{
		/**
		 * Only drawString records; every other drawing call does nothing.
		 */
		final StringBuffer text = new StringBuffer();

		public void drawString(String s, int x, int y, int anchor)
		{
			this.text.append(s).append('\n');
		}

		public void drawImage(Image image, int x, int y, int anchor)
		{
		}

		public void drawRegion(Image image, int xSource, int ySource, int width, int height, int transform, int x, int y, int anchor)
		{
		}

		public void fillRect(int x, int y, int width, int height)
		{
		}

		public void setColor(int rgb)
		{
		}

		public void setColor(int red, int green, int blue)
		{
		}

		public void setFont(Font font)
		{
		}
	}
}
