package MyGame;

/**
 * Holds the game mode, which LevelData.startLevel sets to the level number.
 */
public final class Settings
{
	// The level being played: 0 plain, 1 with the blast timer, 2 with the chicken.
	public static int mode;
}
