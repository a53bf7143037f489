/**
 * The game's board: COLS x ROWS cells of CELL px, starting TOP px down the 360x640 screen.
 */
public interface Const{
	int CELL=40;
	int COLS=9;
	int ROWS=14;
	/**
	 * The board ends at TOP+ROWS*CELL = 600 px, leaving a 40 px band below it.
	 */
	int TOP=40;
}
