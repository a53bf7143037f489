/*
 * Exercises Intro's pages with Emu's taps and keys, checking Menupage, the highlight and selection
 * indexes, and which of Game's sprite arrays are filled.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class IntroTest{
	
	@Test
	public void loadingBarFillsThenFireLeavesTheIntroForTheMenu(){
		OperationAntiVirus_360_640_TS m=Emu.launch();
		assertEquals("loading",m.intro.Menupage);
		Emu.waitFor(()->m.intro.Menupage=="intro");
		Emu.action(Canvas.FIRE);
		assertEquals("menu",m.intro.Menupage);
	}
	
	@Test
	public void keysWrapTheHighlightAndATapActsAfterItsHighlight(){
		OperationAntiVirus_360_640_TS m=Emu.menu();
		Emu.action(Canvas.UP);
		// UP from the first item wraps to index 6.
		assertEquals(6,m.intro.mitem);
		Emu.action(Canvas.DOWN);
		assertEquals(0,m.intro.mitem);
		// The tap highlights item 3 first; the page changes only after the wait below.
		Emu.tap(180,430);
		assertEquals(3,m.intro.mitem);
		assertEquals("menu",m.intro.Menupage);
		Emu.waitFor(()->m.intro.Menupage=="topscore");
	}
	
	@Test
	public void instructionsPageWithinZeroToFourAndBackReturnsToPageZero(){
		OperationAntiVirus_360_640_TS m=Emu.menu();
		Emu.tap(180,310);
		Emu.waitFor(()->m.intro.Menupage=="instruction");
		assertNotNull(m.game.left_man[2]);
		for(int i=0;i<5;i++)
			Emu.tap(180,500);
		// Five taps forward stop at page 4.
		assertEquals(4,m.intro.selinst);
		assertNotNull(m.game.graph[3]);
		Emu.tap(180,100);
		Emu.action(Canvas.UP);
		// A tap near the top then UP each go one page back, from 4 to 2.
		assertEquals(2,m.intro.selinst);
		assertNotNull(m.game.left_man4[1]);
		Emu.tap(340,620);
		assertEquals("menu",m.intro.Menupage);
		assertEquals(0,m.intro.selinst);
	}
	
	@Test
	public void soundTogglesTheLabelAndTheButtonImage(){
		OperationAntiVirus_360_640_TS m=Emu.menu();
		Emu.tap(180,370);
		Emu.waitFor(()->!m.game.sound);
		assertEquals("Sound(off)",m.intro.mmenu[2]);
		Emu.waitFor(()->m.intro.sel[2]==m.intro.sel31);
		Emu.tap(180,370);
		Emu.waitFor(()->m.game.sound&&m.intro.sel[2]==m.intro.sel32);
		assertEquals("Sound(on)",m.intro.mmenu[2]);
	}
	
	@Test
	public void aboutScrollsAndTheBackSoftKeyReturns(){
		OperationAntiVirus_360_640_TS m=Emu.menu();
		Emu.tap(180,550);
		// stringy falling below its start shows the text has scrolled.
		Emu.waitFor(()->m.intro.Menupage=="about"&&m.intro.stringy<140);
		Emu.key(-7);
		assertEquals("menu",m.intro.Menupage);
		assertEquals(0,m.intro.stringy);
		assertSame(m.intro,Emu.display().getCurrent());
	}
}
