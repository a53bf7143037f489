/*
 * startApp builds everything on its first call only, keyed on intro being null, so a later call
 * just shows intro again. The level is read before Game and Intro are built, and Game is built
 * before Intro, which reaches back to the game.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: creates the game and the intro canvas once, both full-screen, and the intro sound.
 */
public class OperationAntiVirus_360_640_TS extends MIDlet{
	Display display;
	Game game;
	Intro intro;
	Player bgsound;
	GetGlobal getglobal;
	SubmitGlobal submitglobal;
	
	public void startApp(){
		if(intro==null){
			display=Display.getDisplay(this);
			RMS.readlevel();
			game=new Game(this);
			intro=new Intro(this);
			game.setFullScreenMode(true);
			intro.setFullScreenMode(true);
			try{
				bgsound=Manager.createPlayer(getClass().getResourceAsStream("/sound/intro.wav"),"audio/x-wav");
				// A loop count of -1 repeats forever; the player is created here but not started.
				bgsound.setLoopCount(-1);
			}catch(Exception e)
			{ System.out.println("Exception in creating Intro Sound "+e); }
		}
		display.setCurrent(intro);
	}
	
	public void pauseApp(){
	}
	
	public void destroyApp(boolean unconditional){
	}
}
