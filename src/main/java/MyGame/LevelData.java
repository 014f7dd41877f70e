package MyGame;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Which levels are unlocked, saved in a record store, and the level being played.
 */
public final class LevelData
{
	public static int levelCount = 3;
	// 1 unlocked, 0 locked; level 0 is always unlocked.
	public static int[] levelStatus = new int[levelCount];
	// The entry after the last level, MORE FUN.
	public static int finalLevel = levelCount;
	public static int world;
	// 1 the next level was unlocked, 2 the last level is done.
	public static int outcome;

	private static String storeName = "progress";

	public static void loadProgress()
	{
		try
		{
			RecordStore store = RecordStore.openRecordStore(storeName, true);
			if (store.getNumRecords() > 0)
			{
				// Record 1 holds one byte a level, 1 unlocked or 0 locked.
				byte[] data = store.getRecord(1);
				for (int i = 0; i < levelCount; ++i)
					levelStatus[i] = data[i];
			}
			store.closeRecordStore();
		}
		catch (RecordStoreException e)
		{
			e.printStackTrace();
		}
		// Set after loading, so level 0 is open even when the store is empty or cannot be read.
		levelStatus[0] = 1;
	}

	private static void saveProgress()
	{
		byte[] data = new byte[levelCount];
		for (int i = 0; i < levelCount; ++i)
			data[i] = (byte) levelStatus[i];
		try
		{
			RecordStore store = RecordStore.openRecordStore(storeName, true);
			// The store keeps a single record, rewritten in place.
			if (store.getNumRecords() > 0)
				store.setRecord(1, data, 0, levelCount);
			else
				store.addRecord(data, 0, levelCount);
			store.closeRecordStore();
		}
		catch (RecordStoreException e)
		{
			e.printStackTrace();
		}
	}

	public static void startLevel(int level)
	{
		world = level;
		// A level's number is also its mode.
		Settings.mode = level;
	}

	/**
	 * The level being played is done: the next one is unlocked, saved and made current; past the
	 * last level outcome is 2.
	 */
	public static void completeLevel()
	{
		// With 3 levels, finishing level 1 unlocks and starts level 2. Finishing level 2 sets
		// outcome 2 and leaves world as it is.
		if (world + 1 < levelCount)
		{
			levelStatus[world + 1] = 1;
			saveProgress();
			outcome = 1;
			startLevel(world + 1);
		}
		else
		{
			outcome = 2;
		}
	}
}
