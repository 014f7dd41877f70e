package MyGame;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * Plays /sound/ID.wav: 1 the music, which loops, 3 a catch, 5 a level start.
 */
public final class Sound
{
	/**
	 * Slots for ids 0 to 5. A larger id throws inside play's catch.
	 */
	private Player[] players = new Player[6];

	public final void play(int id)
	{
		try
		{
			// Each player is made on first use and kept for later calls.
			if (this.players[id] == null)
			{
				this.players[id] = Manager.createPlayer(getClass().getResourceAsStream("/sound/" + id + ".wav"), "audio/x-wav");
				if (id == 1)
					this.players[id].setLoopCount(-1);
			}
			this.players[id].start();
		}
		catch (Exception e)
		{
			// Without an audio device the game goes on silent.
		}
	}

	public final void stop(int id)
	{
		try
		{
			if (this.players[id] != null)
				this.players[id].stop();
		}
		catch (Exception e)
		{
		}
	}
}
