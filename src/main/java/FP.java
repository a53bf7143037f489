/*
 * Sets font and colour on the given Graphics before drawing, leaving both changed for whatever
 * draws next.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Draws the soft key labels (Back, Continue, Yes, No, Pause) centred on x with their baseline
 * at y, in black, or red when selected, so they land in the tap bands at the screen's bottom.
 */
public class FP{
	/**
	 * Copied when an FP is built, so a later initFontclass call does not change it.
	 */
	Font MenuFont1=Fontclass.MenuFont;
	
	public void drawString(Graphics g,String s,int x,int y,int anchor,boolean selected,Font font){
		g.setFont(font);
		g.setColor(selected ? 0xff0000 : 0);
		g.drawString(s,x,y,Graphics.HCENTER|Graphics.BASELINE);
	}
}
