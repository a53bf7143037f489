/*
 * Runs the board canvas. A thread repaints every 50 ms, and each paint draws cells, obstacles,
 * Morton and the status line; once play has started and is not paused, it calls move every max(2,
 * 12-2*level) frames. Key and tap handlers call step, which moves Morton, collects what lies on
 * his cell and calls meet; move calls meet too, after stepping the obstacles. Reset rebuilds the
 * cells, the obstacle paths and Morton's place for the current level. pause is set by meet and
 * pausegame, is never cleared in this class, and blocks both move and step.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * The play: Captain Morton steps one cell per tap or key over the motherboard to disinfect its
 * infected areas, and meets the obstacles with or without a Power Booster. As in Intro, each
 * paint advances one frame, and the obstacles step every few frames, faster each level.
 */
public class Game extends Canvas implements Runnable,Const,CommandListener{
	OperationAntiVirus_360_640_TS midlet;
	Image plate;
	Image[] left_man=new Image[3];
	Image[] left_man1=new Image[2];
	Image[] left_man2=new Image[2];
	Image[] left_man3=new Image[3];
	Image[] left_man4=new Image[2];
	Image[] graph=new Image[4];
	/**
	 * Holds the arrays themselves, in the same order as ox, so images stored into left_man1..3
	 * later show up here.
	 */
	Image[][] obstacle={left_man1,left_man2,left_man3};
	boolean sound=true;
	boolean pause;
	/**
	 * discol_count is the number of infected areas left; lscore is this level's points, added into
	 * score when the level is cleared or Morton is eliminated.
	 */
	int level=1,lscore,gain,score,discol_count=4,start,onlyfirst,gameend,gameentered;
	int W=360,H=640;
	String name="";
	TextBox namebox;
	int manx,many,boosters,frame,walk;
	/**
	 * 0 plain, 1 infected area, 2 Power Booster.
	 */
	int[][] cell;
	/**
	 * Four infected areas, then two boosters: x and y, shifted 2 columns each level.
	 */
	int[][] layout={{1,1},{7,2},{5,11},{8,12},{0,7},{6,6}};
	/**
	 * Sasser, Netsky and the Trojan Horse go to and fro along a row or column. A taken-out
	 * obstacle has ox -1.
	 */
	int[] ox=new int[3],oy=new int[3],odx=new int[3],ody=new int[3];
	
	Game(OperationAntiVirus_360_640_TS midlet){
		this.midlet=midlet;
		try{
			plate=Image.createImage("/other/plate.png");
		}catch(Exception e){}
		// Reset runs before the thread starts, so the first paint already finds cell filled.
		Reset();
		new Thread(this).start();
	}
	
	public void run(){
		while(true){
			repaint();
			try{
				// At 50 ms per repaint there are about 20 frames a second, so at level 1 the
				// obstacles step every 10 frames, about every half second.
				Thread.sleep(50);
			}catch(Exception e){}
		}
	}
	
	public void Reset(){
		cell=new int[COLS][ROWS];
		for(int i=0;i<layout.length;i++)
			cell[(layout[i][0]+2*level-2)%COLS][layout[i][1]]=i<4 ? 1 : 2;
		// Each row is start x, start y, dx, dy: obstacle 0 goes right along row 4, obstacle 1 goes
		// left along row 9, obstacle 2 goes down column 2.
		int[][] path={{0,4,1,0},{COLS-1,9,-1,0},{2,0,0,1}};
		for(int i=0;i<3;i++){
			ox[i]=path[i][0];
			oy[i]=path[i][1];
			odx[i]=path[i][2];
			ody[i]=path[i][3];
		}
		// Morton starts mid-width on the bottom row, at (4,13).
		manx=COLS/2;
		many=ROWS-1;
		boosters=0;
		lscore=0;
		gain=0;
		// Level, score, pause and discol_count are left as they are; step sets discol_count again
		// itself after calling Reset.
		start=0;
	}
	
	public void paint(Graphics g){
		// The sprites are loaded on the first frame, when Intro exists.
		if(onlyfirst==0){
			for(int i=0;i<4;i++)
				midlet.intro.createimg(i);
			onlyfirst=1;
		}
		frame++;
		g.setColor(0,0,0);
		g.fillRect(0,0,W,H);
		for(int x=0;x<COLS;x++){
			for(int y=0;y<ROWS;y++){
				// Infected areas are purple; every other cell is one of two greens, alternating by
				// the parity of x+y.
				g.setColor(cell[x][y]==1 ? 0x9900cc : (x+y)%2==0 ? 0x006633 : 0x005522);
				g.fillRect(x*CELL,TOP+y*CELL,CELL,CELL);
				if(cell[x][y]==2)
					draw(g,graph[frame/2%4],x,y);
			}
		}
		for(int i=0;i<3;i++){
			if(ox[i]>=0)
				draw(g,obstacle[i][frame/4%obstacle[i].length],ox[i],oy[i]);
		}
		if(ox[2]>=0)
			draw(g,left_man4[frame/8%2],ox[2],oy[2]);
		draw(g,left_man[walk%3],manx,many);
		g.setColor(255,255,255);
		g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
		g.drawString("Level "+level+"  Score "+(score+lscore)+"  Boosters "+boosters,W/2,10,Graphics.TOP|Graphics.HCENTER);
		if(start==0){
			g.drawString("Level "+level,W/2,H/2-20,Graphics.BOTTOM|Graphics.HCENTER);
			g.drawString("TAP TO START",W/2,H/2+20,Graphics.TOP|Graphics.HCENTER);
		}else if(!pause && frame%Math.max(2,12-2*level)==0){
			move();
		}
		g.setColor(200,200,200);
		// Grey band from y 600 to 640, under the Pause label; pointerPressed treats taps at x >=
		// 290 and y >= 600 as Pause.
		g.fillRect(0,TOP+ROWS*CELL,W,H-TOP-ROWS*CELL);
		Intro.fp.drawString(g,"Pause",W-25,H-15,Graphics.TOP|Graphics.LEFT,false,Intro.fp.MenuFont1);
	}
	
	void draw(Graphics g,Image img,int x,int y){
		// Converts a cell to its pixel centre: Morton's start (4,13) is drawn at (180,580).
		g.drawImage(img,x*CELL+CELL/2,TOP+y*CELL+CELL/2,Graphics.HCENTER|Graphics.VCENTER);
	}
	
	void move(){
		for(int i=0;i<3;i++){
			if(ox[i]<0)
				continue;
			// When the next step would leave the board, the direction is reversed before stepping.
			// An obstacle at column 8 moving right therefore goes to column 7 in the same move and
			// never stands still at an edge.
			if(ox[i]+odx[i]<0||ox[i]+odx[i]>=COLS||oy[i]+ody[i]<0||oy[i]+ody[i]>=ROWS){
				odx[i]=-odx[i];
				ody[i]=-ody[i];
			}
			ox[i]+=odx[i];
			oy[i]+=ody[i];
		}
		// Checked after the move, so an obstacle stepping onto Morton counts as a meeting.
		meet();
	}
	
	void step(int dx,int dy){
		int x=manx+dx,y=many+dy;
		// Steps that leave the board, or that come while paused, are dropped without counting a
		// walk frame or scoring.
		if(pause||x<0||x>=COLS||y<0||y>=ROWS)
			return;
		manx=x;
		many=y;
		walk++;
		if(cell[x][y]==1){
			lscore+=100;
			discol_count--;
		}else if(cell[x][y]==2){
			boosters++;
		}
		// Cleared so that each area or booster counts only once.
		cell[x][y]=0;
		// meet runs first: if Morton is eliminated on the cell of the last area, the level is not
		// cleared. Four areas give lscore 400, so score becomes 400 at level 2.
		if(!meet()&&discol_count==0){
			score+=lscore;
			level++;
			// level is raised before Reset so that the layout shift uses the new level.
			Reset();
			discol_count=4;
		}
	}
	
	/**
	 * An obstacle on Morton's cell uses up a booster and is taken out, or eliminates him: play
	 * stops and Intro shows the game-over popup.
	 */
	boolean meet(){
		for(int i=0;i<3;i++){
			// The loop goes on after a booster is used, so two obstacles on one cell with one
			// booster take out the first and eliminate Morton on the second.
			if(ox[i]==manx&&oy[i]==many){
				if(boosters==0){
					score+=lscore;
					pause=true;
					midlet.intro.Menupage="gamepopup";
					midlet.display.setCurrent(midlet.intro);
					return true;
				}
				boosters--;
				// -1 never equals manx, so this obstacle cannot meet Morton again.
				ox[i]=-1;
				gain++;
				lscore+=100;
			}
		}
		return false;
	}
	
	void pausegame(){
		pause=true;
		midlet.intro.Menupage="submenu";
		// Highlights the first submenu item.
		midlet.intro.mitem=0;
		midlet.display.setCurrent(midlet.intro);
	}
	
	public void keyPressed(int keyCode){
		// Both soft keys pause before any game action is looked up.
		if(keyCode==-6||keyCode==-7){
			pausegame();
			return;
		}
		int action=getGameAction(keyCode);
		// Before start only FIRE does anything; once started, FIRE is ignored.
		if(start==0){
			if(action==FIRE)
				start=1;
		}else if(action==LEFT){
			step(-1,0);
		}else if(action==RIGHT){
			step(1,0);
		}else if(action==UP){
			step(0,-1);
		}else if(action==DOWN){
			step(0,1);
		}
	}
	
	/**
	 * A tap left of, right of, above or below the man steps him that way, along whichever
	 * distance is larger.
	 */
	public void pointerPressed(int x,int y){
		// dx and dy are measured from the centre of Morton's cell. With Morton at (4,13), centred
		// at (180,580), a tap at (180,500) gives dx 0 and dy -80, so he steps up.
		int dx=x-(manx*CELL+CELL/2),dy=y-(TOP+many*CELL+CELL/2);
		// The Pause zone is checked first, so it works even before start.
		if(x>=W-70&&y>=H-40)
			pausegame();
		else if(start==0)
			start=1;
		else if(Math.abs(dx)>Math.abs(dy))
			step(dx>0 ? 1 : -1,0);
		else if(dy!=0)
			step(0,dy>0 ? 1 : -1);
	}
	
	/**
	 * Ends a game: asks the player's name, records name and score, then offers the global
	 * submission.
	 */
	public void End(){
		// Nothing in this class clears gameend.
		gameend=1;
		// Holds up to 12 characters and is prefilled with the last name entered.
		namebox=new TextBox("Enter your name",name,12,TextField.ANY);
		namebox.addCommand(new Command("OK",Command.OK,1));
		namebox.setCommandListener(this);
		midlet.display.setCurrent(namebox);
	}
	
	public void commandAction(Command c,Displayable d){
		// Any command saves; RMS.addscore re-reads the stored list, places this score in it and
		// writes back the top five.
		name=namebox.getString();
		RMS.addscore(name,score);
		midlet.intro.Menupage="wannacompete";
		midlet.display.setCurrent(midlet.intro);
	}
}
