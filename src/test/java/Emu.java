/*
 * Test helper. launch starts the MIDlet once, restarts it on later calls, and keeps it in the
 * static midlet that every helper uses. menu, play and finish drive screens by tapping fixed
 * points and wait on Menupage or the current displayable; walk calls Game.step directly and
 * bypasses the input handlers. tap and key wait for the event queue through settle, and waitFor
 * fails the test after 400 polls of 25 ms, about 10 seconds.
 */
import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.rms.RecordStore;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.app.launcher.Launcher;

/**
 * Starts the MIDlet in MicroEmulator's headless host, as the emulator window does, and taps,
 * presses keys and picks commands through the host's display.
 */
public class Emu{
	static OperationAntiVirus_360_640_TS midlet;
	
	static OperationAntiVirus_360_640_TS launch(){
		// Later calls restart the MIDlet in the emulator that is already running.
		if(midlet==null)
			Headless.main(new String[]{"--rms","memory","--appclassloader","system","--propertiesjad","OperationAntiVirus.jad","OperationAntiVirus_360_640_TS"});
		else
			((Common)MIDletBridge.getMicroEmulator()).initMIDlet(true);
		return midlet=(OperationAntiVirus_360_640_TS)MIDletBridge.getCurrentMIDlet();
	}
	
	static OperationAntiVirus_360_640_TS menu(){
		launch();
		// Menupage is compared with ==, which matches only when it was set from a string literal,
		// as Game does, because literals are interned.
		waitFor(()->midlet.intro.Menupage=="intro");
		tap(180,300);
		waitFor(()->midlet.intro.Menupage=="menu");
		return midlet;
	}
	
	static void play(){
		tap(180,250);
		waitFor(()->display().getCurrent()==midlet.game);
	}
	
	/**
	 * From the main menu: Start Game (or Play Again), the moves by Game's own rules until an
	 * obstacle eliminates Morton, a tap on the popup, then the name.
	 */
	static void finish(String name,String moves){
		play();
		walk(moves);
		waitFor(()->midlet.intro.Menupage=="gamepopup");
		tap(180,400);
		waitFor(()->display().getCurrent()==midlet.game.namebox);
		midlet.game.namebox.setString(name);
		display().commandAction(new Command("OK",Command.OK,1),midlet.game.namebox);
		waitFor(()->midlet.intro.Menupage=="wannacompete"&&display().getCurrent()==midlet.intro);
	}
	
	static void clearScores(){
		try{
			RecordStore.deleteRecordStore("score");
		}catch(Exception e){}
	}
	
	static void back(Displayable form){
		display().commandAction(new Command("Back",Command.BACK,1),form);
	}
	
	static void walk(String moves){
		for(char c:moves.toCharArray()){
			int i="LRUD".indexOf(c);
			// L, R, U and D map to -x, +x, -y and +y.
			midlet.game.step(i==0 ? -1 : i==1 ? 1 : 0,i==2 ? -1 : i==3 ? 1 : 0);
		}
	}
	
	static String text(Form f){
		String s="";
		for(int i=0;i<f.size();i++)
			s+=((StringItem)f.get(i)).getText();
		return s;
	}
	
	static DisplayAccess display(){
		return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
	}
	
	static void tap(int x,int y){
		DisplayAccess display=display();
		display.pointerPressed(x,y);
		display.pointerReleased(x,y);
		settle();
	}
	
	static void key(int keyCode){
		display().keyPressed(keyCode);
		display().keyReleased(keyCode);
		settle();
	}
	
	/**
	 * Waits until the host's event queue has handled what was put in it before, or the MIDlet
	 * has ended and the host shows its launcher.
	 */
	static void settle(){
		boolean[] done={false};
		// callSerially runs after the events queued before it, so done marks the queue as drained.
		midlet.display.callSerially(()->done[0]=true);
		// The Launcher case covers an exit, after which the MIDlet's queue no longer runs.
		waitFor(()->done[0]||MIDletBridge.getCurrentMIDlet() instanceof Launcher);
	}
	
	static void action(int gameAction){
		// Converts a game action to the key code the canvas reports for it.
		key(midlet.intro.getKeyCode(gameAction));
	}
	
	static void waitFor(BooleanSupplier condition){
		for(int i=0;i<400&&!condition.getAsBoolean();i++){
			try{
				Thread.sleep(25);
			}catch(InterruptedException e){}
		}
		// Fails the test when the condition is still false after the last poll.
		assertTrue(condition.getAsBoolean());
	}
}
