/*
 * Checks the local top five kept by RMS, the level saved on exit and read at the next start, and
 * both score server screens, against a server run in its own process and against no server at all.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.net.Socket;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.launcher.Launcher;

public class ScoresTest{
	@Test
	public void topScoresKeepTheFiveHighestFirstAndDropTheLowest(){
		Emu.menu();
		Emu.clearScores();
		// Added out of order; 10000 is the lowest of six and drops out.
		int[] added={30000,10000,60000,20000,50000,40000};
		for(int i=0;i<added.length;i++)
			RMS.addscore("p"+added[i],added[i]);
		RMS.readscore(RMS.names,RMS.scores);
		for(int i=0;i<5;i++){
			assertEquals(60000-i*10000,RMS.scores[i]);
			assertEquals("p"+RMS.scores[i],RMS.names[i]);
		}
		assertEquals(0,RMS.scores[5]);
	}
	
	@Test
	public void exitKeepsTheHighestLevelReachedAcrossStarts(){
		OperationAntiVirus_360_640_TS m=Emu.menu();
		m.game.level=2;
		// The tap ends the MIDlet, as the assertNotSame shows; resetting varlevel then shows the
		// next start reads 2 back from the store.
		Emu.tap(180,610);
		assertNotSame(m,MIDletBridge.getCurrentMIDlet());
		RMS.varlevel=1;
		OperationAntiVirus_360_640_TS again=GameTest.startGame();
		assertEquals(2,RMS.varlevel);
		Emu.key(-7);
		Emu.tap(180,500);
		Emu.waitFor(()->MIDletBridge.getCurrentMIDlet() instanceof Launcher);
		RMS.varlevel=1;
		Emu.launch();
		assertEquals(2,RMS.varlevel);
	}
	
	@Test
	public void submittedScoresGetTheirRankAndTheGlobalScorecardListsThem() throws Exception{
		// Runs the server as a single-file source program in a separate JVM, on port 8642.
		Process server=new ProcessBuilder(System.getProperty("java.home")+"/bin/java","stubs/ScoreServer.java","8642").inheritIO().start();
		try{
			// Polls the port up to 200 times, 50 ms apart, until the server accepts.
			for(int i=0;;i++){
				try{
					new Socket("localhost",8642).close();
					break;
				}catch(Exception e){
					assertTrue(i<200);
					Thread.sleep(50);
				}
			}
			OperationAntiVirus_360_640_TS m=Emu.menu();
			Emu.finish("Ann","RUUUUUUUUULLLLL");
			Emu.tap(50,620);
			Emu.waitFor(()->Emu.display().getCurrent()==m.submitglobal&&Emu.text(m.submitglobal).endsWith("rank: 1"));
			Emu.back(m.submitglobal);
			Emu.waitFor(()->m.intro.Menupage=="menu");
			// Collects (5,11) and (8,12) for 200, then walks up column 8 into obstacle 1 at (8,9).
			Emu.finish("Bob","RUURRRDUUU");
			Emu.key(-6);
			// 200 beats Ann's 100, so Bob also ranks 1.
			Emu.waitFor(()->Emu.display().getCurrent()==m.submitglobal&&Emu.text(m.submitglobal).endsWith("Bob   200\nYour global rank: 1"));
			Emu.back(m.submitglobal);
			Emu.tap(180,490);
			Emu.waitFor(()->m.intro.Menupage=="HOF");
			Emu.tap(50,620);
			// The listing puts the higher score first.
			Emu.waitFor(()->Emu.display().getCurrent()==m.getglobal&&Emu.text(m.getglobal).equals("1. Bob   200\n2. Ann   100\n"));
			Emu.back(m.getglobal);
			Emu.waitFor(()->Emu.display().getCurrent()==m.intro&&m.intro.Menupage=="HOF");
		}finally{
			// Stops the server even when an assertion fails.
			server.destroy();
			server.waitFor();
		}
	}
	
	@Test
	public void anUnreachableScoreServerShowsTheFailureAndBackStillWorks(){
		OperationAntiVirus_360_640_TS m=Emu.menu();
		Emu.tap(180,490);
		Emu.waitFor(()->m.intro.Menupage=="HOF");
		// With no server on the port, the exchange fails and the failure message is shown.
		Emu.key(-6);
		Emu.waitFor(()->m.getglobal!=null&&Emu.text(m.getglobal).startsWith("The score server could not be reached"));
		Emu.back(m.getglobal);
		Emu.waitFor(()->Emu.display().getCurrent()==m.intro);
	}
}
