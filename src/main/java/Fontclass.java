/*
 * MenuFont stays null until initFontclass sets it, so that call must come before any use.
 */
import javax.microedition.lcdui.Font;

/**
 * Holds the fonts FP draws its labels with.
 */
public class Fontclass{
	static Font MenuFont;
	
	static void initFontclass(){
		MenuFont=Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_BOLD,Font.SIZE_MEDIUM);
	}
}
