/*
 * Reuses GetGlobal's thread and error handling, changing only the POST body, how the reply is
 * shown and where Back leads.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

/**
 * Sends the name entered at game over and the game's score to the score server and shows the
 * rank it answers. Back returns to Intro's main menu.
 */
public class SubmitGlobal extends GetGlobal{
	
	SubmitGlobal(OperationAntiVirus_360_640_TS midlet){
		super(midlet,"Submit your score");
	}
	
	String body(){
		// For example "Bob\n200": the name line, then the score.
		return midlet.game.name+"\n"+midlet.game.score;
	}
	
	void show(String answer){
		append(midlet.game.name+"   "+midlet.game.score+"\nYour global rank: "+answer.trim());
	}
	
	public void commandAction(Command c,Displayable d){
		// Set before super switches the display, so Intro opens on the main menu.
		midlet.intro.Menupage="menu";
		super.commandAction(c,d);
	}
}
