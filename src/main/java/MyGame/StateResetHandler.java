/*
 * Back and exit both request state 0 by writing GameState.nextState and do nothing more.
 */
package MyGame;

public final class StateResetHandler
{
	private GameState menu;

	public StateResetHandler(GameState menu)
	{
		this.menu = menu;
	}

	public final void handleBack()
	{
		GameState.nextState = 0;
	}

	public final void handleExit() {
		GameState.nextState = 0;
	}
}
