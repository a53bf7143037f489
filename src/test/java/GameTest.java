/*
 * Drives Game through Emu from the main menu, checking its fields after walks, taps and keys. The
 * move strings are traced on the level-1 layout, with Morton at (4,13) and obstacles at (0,4),
 * (8,9) and (2,0), which stay put while start is 0.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class GameTest{
	
	static OperationAntiVirus_360_640_TS startGame(){
		OperationAntiVirus_360_640_TS m=Emu.menu();
		Emu.play();
		return m;
	}
	
	@Test
	public void tapsAndKeysStepMortonOneCellOnTheBoard(){
		OperationAntiVirus_360_640_TS m=startGame();
		// Row 14 is off the board, so the step is ignored.
		Emu.walk("D");
		assertEquals(13,m.game.many);
		Emu.tap(180,300);
		assertEquals(1,m.game.start);
		// dy = 500-580 = -80, so Morton steps up to row 12.
		Emu.tap(180,500);
		assertEquals(12,m.game.many);
		Emu.action(Canvas.LEFT);
		assertEquals(3,m.game.manx);
		// Morton's cell (3,12) is centred at (140,540), so dx 160 beats dy 10 and he steps right.
		Emu.tap(300,550);
		assertEquals(4,m.game.manx);
	}
	
	@Test
	public void disinfectingAllFourAreasClearsTheLevel(){
		OperationAntiVirus_360_640_TS m=startGame();
		// Goes (5,13), (5,12), then (5,11), which is an infected area.
		Emu.walk("RUU");
		assertEquals(100,m.game.lscore);
		assertEquals(3,m.game.discol_count);
		// This path collects (8,12) and (7,2) and ends at (2,1) with three areas, so the next L
		// onto (1,1) clears the level.
		Emu.walk("RRRDLUUUUUUUUUUULLLLL");
		assertEquals(1,m.game.level);
		Emu.walk("L");
		assertEquals(2,m.game.level);
		assertEquals(400,m.game.score);
		assertEquals(0,m.game.lscore);
		assertEquals(4,m.game.discol_count);
		assertEquals(1,m.game.cell[3][1]);
	}
	
	@Test
	public void aBoosterTakesOutAnObstacleAndWithoutOneMortonIsEliminated(){
		OperationAntiVirus_360_640_TS m=startGame();
		// Goes up column 5 through the area at (5,11), then right onto the booster at (6,6).
		Emu.walk("RUUUUUUUR");
		assertEquals(1,m.game.boosters);
		// Ends at (0,4) on obstacle 0; the booster takes it out and adds 100, making 200.
		Emu.walk("UULLLLLL");
		assertEquals(-1,m.game.ox[0]);
		assertEquals(1,m.game.gain);
		assertEquals(200,m.game.lscore);
		assertEquals("menu",m.intro.Menupage);
		// Reaches (2,0), obstacle 2, with no booster left, so score takes lscore, 200.
		Emu.walk("UUUURR");
		assertEquals("gamepopup",m.intro.Menupage);
		assertEquals(200,m.game.score);
		Emu.waitFor(()->Emu.display().getCurrent()==m.intro);
	}
	
	@Test
	public void pauseFreezesPlayAndTheSubmenuContinuesRestartsOrGoesToTheMenu(){
		OperationAntiVirus_360_640_TS m=startGame();
		Emu.tap(180,300);
		Emu.walk("U");
		Emu.key(-6);
		Emu.waitFor(()->m.intro.Menupage=="submenu"&&Emu.display().getCurrent()==m.intro);
		int sasser=m.game.ox[0];
		// Paints by hand to show that frames pass while pause keeps the obstacles still.
		Image screen=Image.createImage(360,640);
		for(int i=0;i<30;i++)
			m.game.paint(screen.getGraphics());
		assertEquals(sasser,m.game.ox[0]);
		Emu.tap(180,300);
		Emu.waitFor(()->Emu.display().getCurrent()==m.game&&!m.game.pause);
		assertEquals(12,m.game.many);
		Emu.tap(340,620);
		Emu.waitFor(()->Emu.display().getCurrent()==m.intro);
		Emu.tap(180,360);
		Emu.waitFor(()->Emu.display().getCurrent()==m.game&&m.game.many==13&&m.game.start==0);
		Emu.key(-7);
		Emu.tap(180,430);
		Emu.waitFor(()->m.intro.Menupage=="menu");
		assertEquals("Continue",m.intro.mmenu[0]);
	}
	
	@Test
	public void gameOverRecordsTheNamedScoreAndPlayAgainStartsAfresh(){
		OperationAntiVirus_360_640_TS m=Emu.menu();
		Emu.clearScores();
		// Through (5,11) for 100, then left along row 4 into obstacle 0 with no booster.
		Emu.finish("Ann","RUUUUUUUUULLLLL");
		assertEquals(1,m.game.gameend);
		Emu.tap(340,620);
		Emu.waitFor(()->m.intro.mmenu[0]=="Play Again");
		Emu.tap(180,430);
		Emu.waitFor(()->m.intro.Menupage=="topscore"&&"Ann".equals(RMS.names[0]));
		assertEquals(100,RMS.scores[0]);
		Emu.key(-7);
		Emu.play();
		assertTrue(m.game.score==0&&m.game.gameend==0&&m.game.many==13&&m.game.discol_count==4);
	}
}
