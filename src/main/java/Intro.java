/*
 * Draws every start-up and menu screen of a 360x640 touch game on one Canvas and turns key presses
 * and taps into screen changes. The string Menupage names the current screen, and paint,
 * keyPressed and pointerPressed each branch on it. The screens run loading, then intro, then menu,
 * which leads to the instruction, score, about and global-score screens or hands the display to
 * midlet.game. A tap only picks an item, and paint carries out the action a few frames later,
 * while FIRE carries it out at once. State is shared with midlet.game (sound, level, score, sprite
 * arrays) and with the static RMS fields.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * As a Runnable it drives its own animation: run repaints every 50 ms, and each paint moves the
 * current screen on by one frame.
 */
public class Intro extends Canvas implements Runnable,Const{
	OperationAntiVirus_360_640_TS midlet;	
	/**
	 * Static and rebuilt by each constructor call; it draws the Back, Continue, Yes and No labels
	 * on the panel screens.
	 */
	public static FP fp;
	/**
	 * Fixed to 360x640 in the constructor; every hard-coded layout value and tap region assumes
	 * this size.
	 */
	int W,H;
	/**
	 * Starts at "loading" so that the first paint starts the repaint thread and shows the progress
	 * bar.
	 */
	String Menupage="loading";
	
	/**
	 * Index of the highlighted item in mmenu or in submenu; UP and DOWN wrap it, so it stays
	 * within 0 to length-1 of the current list.
	 */
	int mitem=0;
	
	/**
	 * On the loading screen this is the progress bar width in pixels, growing by 5 per frame; on
	 * the intro screen it cycles 0 to 3.
	 */
	int count=0;
	int scrolly;
	/**
	 * Set to 5 or 6 by UP or DOWN on the wannacompete screen and cleared to 0 on any key or
	 * pointer release.
	 */
	int press;
	int introcnt=0;
	
	// Initialised the string's starting y 
	int stringy=0;
	/**
	 * True until the first menu frame, which stops and frees the intro sound and then clears it so
	 * that happens only once.
	 */
	boolean stopintro=true;
	/**
	 * A tap sets tapflag and the chosen action runs only after tapcnt reaches 7 paints, so the
	 * highlighted button shows first. Keys set selected without tapflag, so they highlight without
	 * acting.
	 */
	boolean tapflag;
	/**
	 * Frames counted since a tap; see tapflag.
	 */
	int tapcnt;
	Image	arrup,arrdown,arrleft,arrright;
	Image	logo,intro1, menubutton, bg1,bg2;
	/**
	 * Menu button art indexed like mmenu; paint replaces slot 2 with the sound on/off art and slot
	 * 0 with the Play Again or Continue art.
	 */
	Image[]sel=new Image[7];
	Image[]unsel=new Image[7];
	/**
	 * Submenu button art, one pair per submenu entry.
	 */
	Image[]bsel=new Image[4];
	Image[]bunsel=new Image[4];
	Image[] levelsel=new Image[3];
	Image[] levelunsel=new Image[3];	
	/**
	 * Alternate art swapped into sel and unsel: 31 for sound off, 32 for sound on, 33 for Play
	 * Again.
	 */
	Image sel31,sel32,sel33,unsel31,unsel32,unsel33;	
	/**
	 * When true, paint draws only the highlighted item's selected art among the unselected ones
	 * and processes a pending tap; it is cleared once the action runs.
	 */
	boolean selected=false;
	/**
	 * Reset to 0 on each selection; on the panel screens paint cycles it from 0 to 7.
	 */
	int selcnt=0;
	/**
	 * Current instruction page, 0 to 4; the arrows and the UP/DOWN limits keep it in this range.
	 */
	int selinst=0;
	
	/**
	 * Cycles 0 to 32 and decides which ring of the pulsing circle shows on instruction page 3.
	 */
	int circle_cnt;
	int initialy;
	/**
	 * Animation step for the instruction sprites; createimg resets it so a new page starts on its
	 * first frame.
	 */
	int walkcnt;
	int img;
	
	/**
	 * The order must match the mitem actions 0 to 6 and the tap bands; the slot 2 text is also the
	 * sound state, since the toggle compares it to "Sound(on)" and "Sound(off)".
	 */
	String[] mmenu={"Start Game","Instructions","Sound(on)","Top Score","Global Scorecard","About","Exit"};
	/**
	 * The order matches the submenu actions: 0 resume, 1 new game, 2 main menu, 3 exit.
	 */
	String[] submenu={"Continue","New Game","Menu","Exit"};
	
	public String inst1[]={ //Instructions text
			"Help Captain Morton",
			"maneuver around the",
			"motherboard of the",
			"main server to",
			"disinfect all the",
			"areas affected by",
			"the virus.",
		};
		public String inst2[]={
			"Avoid bumping into",
			"the Sasser and Netsky",
			"or Captain Morton",
			"will be eliminated.",			
		};
		public String inst3[]={ //Instructions text
			"Prevent Captain Morton",
			"in coming in the way",
			"of the Trojan Horse or",
			"he'll be eliminated.",			
		};
		public String inst4[]={ //Instructions text
			"However these lethal",
			"obstacles can be taken",
			"out with the help of",
			"Power Boosters which",
			"are limited and can",
			"be found at specific",
			"locations on the",
			"motherboard",
		};
		
		public String inst5[]={ //Instructions text
			"Tap on Left, Right,",
			"Up, Down side",
			"of the man",
			"to navigate.",
			
		};
		
		public String gametext[]={
			"Bravo! You have proved",
			"that Morton is a",
			"stupendous anti-virus.",
			"Your hard work",
			"definitely going",
			"to earn you loads",
			"of money and",
			"respect!",			
		};
		
		public String about[]={
			 "Operation Antivirus",
			 "Mobile  ",  
			 "",
			 "www.bluefingames.example",
			 "(c) 2013 Bluefin Games", 
			 "All Rights Reserved.", 
			 "Version 1.0",
			 "", 
			 "Developed by Bluefin Games",
			 "", 
			 "Bluefin Games Presents",
			 "Operation Antivirus",
			 "",
			 "In case of technical",
			 "problems, please", 
			 "contact Bluefin Games at",
			 "support@bluefingames.example",
			 "", 
			 "Vendor - Bluefin Games",
		};

	public String gscore[]={
			 "Retrieval of Global",  
			 "Scorecard will", 
			 "depend on carrier" ,
			 "networks and handset", 
			 "compatibility.", 
			
		}; 

	public String wannacompete[]={
			"Submit your score", 
			"to compete with",
			"gamers all round",
			"the globe This", 
			"feature will depend",
			"on carrier networks",
			"and handset",
			"compatibility."
			
		}; 

	public String levelfail[]={
			 "Alas!", 
			 "that was a good", 
			 "attempt but not",
			 "good enough.", 
			 "Why don't you",
			 "try again?",
		}; 

	
	Game gm;
	
	/**
	 * One try block covers every image load, so the first failing load skips all the loads after
	 * it and leaves those fields null without any report.
	 */
	Intro(OperationAntiVirus_360_640_TS midlet){
 		this.midlet=midlet;
		W=360;
		H=640;
		Fontclass.initFontclass();		
		fp=new FP();
		
		try{	
			logo=Image.createImage("/other/introimg/Logo.png");
			intro1=Image.createImage("/other/introimg/intro.png");
			if(menubutton==null)
			menubutton=Image.createImage("/other/introimg/menubutton.png");
			if(bg1==null)		
			bg1=Image.createImage("/other/introimg/menubg.png");
			arrup=Image.createImage("/arrup.png");
			arrdown=Image.createImage("/arrdown.png");
			
			// Slot 2 is the sound item and starts on the sound-on art (sel32/unsel32); the other
			// slots load sel<i>/unsel<i>.
			for(int i=0;i<7;i++){
				if(i==2){
					sel[i]=Image.createImage("/intro/btn/sel32.png");	
					unsel[i]=Image.createImage("/intro/btn/unsel32.png");
				}else{
				sel[i]=Image.createImage("/intro/btn/sel"+i+".png");	
				unsel[i]=Image.createImage("/intro/btn/unsel"+i+".png");
				}
			}
			for(int i=0;i<4;i++){
				bsel[i]=Image.createImage("/intro/btn/bsel"+i+".png");	
				bunsel[i]=Image.createImage("/intro/btn/bunsel"+i+".png");
			}			
			sel31=Image.createImage("/intro/btn/sel31.png");	
			sel32=Image.createImage("/intro/btn/sel32.png");	
			sel33=Image.createImage("/intro/btn/sel33.png");
			unsel31=Image.createImage("/intro/btn/unsel31.png");
			unsel32=Image.createImage("/intro/btn/unsel32.png");	
			unsel33=Image.createImage("/intro/btn/unsel33.png");
			
			}catch(Exception e){}
		
	}
	
	public void	showNotify(){
	}
	
	/**
	 * Stops the background sound whenever the canvas is hidden; a failure is only printed.
	 */
	public void hideNotify(){
		
		try{
			midlet.bgsound.stop();
			
		}catch(Exception e)
		{
			System.out.println("exception caught"); 
		}
	
	}
	/**
	 * Never returns; started once from the first loading frame, it requests about 20 repaints a
	 * second, and all animation timing rests on it.
	 */
	public void run(){
		while(true){
			repaint();
			try{
				Thread.sleep(50);
			}catch(Exception e){}
		}
	}
	/**
	 * White fill first, so screens that draw no background (the loading screen paints its own
	 * black) start from a clean frame.
	 */
	public void paint(Graphics g){	
		introcnt++;
		g.setColor(255,255,255);
		g.fillRect(0,0,W,H);
		
		
		// The panel screens share the menu background and the game's plate image, centred 110 px
		// above mid-height; their text is then drawn over it.
		if(Menupage=="instruction" || Menupage=="about" || Menupage=="topscore" || Menupage=="HOF" ||Menupage=="gamepopup"
			|| Menupage=="wannacompete")
		{
			g.drawImage(bg1,0,0,Graphics.TOP|Graphics.LEFT);	
			
			if(selcnt>=7)
				selcnt=0;
			else
				selcnt++;
			
			g.setClip(0,0,W,H);
			
						g.drawImage(midlet.game.plate,W/2,H/2-110,Graphics.TOP|Graphics.HCENTER);
		}
		
			
		// Runs on the first menu frame only, freeing the player once the intro is done.
		if(stopintro&&Menupage.equals("menu"))
		{
		
		
			// Stop the intro sound once the menu is reached
		try{	
            
			midlet.bgsound.stop();
			midlet.bgsound.deallocate();
		
			
		}
		catch(Exception e)
		{ System.out.println("Exception in Playing Intro Sound "+e);	}
	
		stopintro=false;
		}
		if(Menupage.equals("loading")){
			
			g.setColor(0,0,0);
		
			g.fillRect(0,0,W, H);
			
			// count is 0 only on the first loading frame, so the repaint thread is started once.
			if(count==0)
				new Thread(this).start();
			g.drawImage(logo,W/2,H/2,Graphics.HCENTER|Graphics.VCENTER);
			g.setColor(255,255,255);
			// The bar sits 20 px below the logo's bottom edge, is 3 px high and as wide as the
			// logo; with a 200 px logo it fills in 40 frames, about 2 seconds at 50 ms per frame.
			g.fillRect(W/2 - logo.getWidth()/2,H/2 -logo.getHeight()/2+logo.getHeight()+20,logo.getWidth(),3);
			g.setColor(0,0,255);
			g.fillRect(W/2 - logo.getWidth()/2,H/2 -logo.getHeight()/2+logo.getHeight()+20,count,3);
			count+=5;
			if(count>=logo.getWidth()){
				Menupage="intro";
				count=0;
			}
		}
		else if(Menupage.equals("intro")){
		// The logo is no longer needed after loading.
		logo=null;
		// Called on every intro frame while sound is on; any exception is only printed.
		if(midlet.game.sound){
						
				try{
					midlet.bgsound.start();
				
				}catch(Exception e)
				{ System.out.println("exception caught"); }		
				
				
		}	
	
			
		
			g.drawImage(bg1,0, 0, Graphics.TOP|Graphics.LEFT);
			count=count>=3 ? 0: count+1;
			g.drawImage(intro1,W-intro1.getWidth(),H-intro1.getHeight()-5,Graphics.TOP|Graphics.LEFT);
			g.setColor(0,0,0);
			g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
			g.drawString("TAP TO CONTINUE",W/2,H-10,Graphics.BOTTOM|Graphics.HCENTER);	
			
			
		}
		else if(Menupage.equals("submenu")){
			// Buttons are spaced f=65 apart from y=270 and labels start 19 px lower;
			// pointerPressed uses the same 270 and 65 for its tap bands.
			int f=65;
			int y=270;
			int y1=289;
			if(selected){
				g.drawImage(bg1, 0, 0, Graphics.TOP|Graphics.LEFT);
			for(int i=0;i<submenu.length;i++){
					g.drawImage(menubutton,W/2, y+i*f, Graphics.TOP|Graphics.HCENTER);
				if(i==mitem){
					g.drawImage(bsel[i], W/2-2, y1+i*f-1, Graphics.TOP|Graphics.HCENTER);
					g.setClip(0,0,W,H);
				}else{
					g.drawImage(bunsel[i],W/2, y1+i*f+7, Graphics.TOP|Graphics.HCENTER);
					g.setClip(0,0,W,H);
				}
				}
				// Counts frames after a tap; at 7 frames (about 350 ms) the highlighted item's
				// action runs and both tap fields are reset.
				if(tapflag)
					tapcnt++;
				if(tapcnt>=7)
				{
					tapflag=false;
					tapcnt=0;
					if(mitem==0){	
						
						// Resumes the paused game as it was.
						midlet.game.pause=false;
						midlet.display.setCurrent(midlet.game);
						
						
					}
					else if(mitem==1){
							// New game: clears level score, level and counters and calls Reset
							// before the game is shown.
							midlet.game.lscore=0;
						 midlet.game.level=1;
						 midlet.game.Reset();
 
					
						 midlet.game.discol_count=4;
						 midlet.game.start=0;			
						 midlet.game.onlyfirst=0;
						 midlet.game.gameend = 0;
						 midlet.game.score =0;
						 midlet.game.pause=false;
						 midlet.display.setCurrent(midlet.game);
					}else if(mitem==2){
					// Back to the main menu with the first item renamed Continue and given the
					// submenu's art, so it resumes instead of restarting.
					Menupage="menu";
					mmenu[0]="Continue";
					sel[0]=bsel[0];
					unsel[0]=bunsel[0];
					mitem=0;
					}else if(mitem==3){
						// Exit saves the best level and ends the application.
						destroy();
					
					}
					selcnt=0;
					selected=false;			
				}
			}else{
				// With nothing selected, every label is drawn unselected and the highlighted one
				// gets the selected art on top.
				g.drawImage(bg1, 0, 0, Graphics.TOP|Graphics.LEFT);
				for(int i=0;i<submenu.length;i++){
					g.drawImage(menubutton,W/2, y+i*f, Graphics.TOP|Graphics.HCENTER);
					g.drawImage(bunsel[i],W/2, y1+i*f+7, Graphics.TOP|Graphics.HCENTER);		 
				if(i==mitem){
					g.drawImage(bsel[i], W/2-2, y1+i*f-1, Graphics.TOP|Graphics.HCENTER);
					 
				}
				g.setClip(0,0,W,H);
			}
			}
			g.setClip(0,0,W,H);	
		}else if(Menupage.equals("menu")){
		// The intro image is released once the menu is reached.
		intro1=null;
		
			// Stops the background sound on every menu frame while sound is on.
			if(midlet.game.sound){
				
				try{
					midlet.bgsound.stop();
					
				}catch(Exception e)
				{ System.out.println("exception caught"); }		
				
				
			}	
		
			// pointerPressed uses the same y=220 and f=60 for its tap bands; for example item 3
			// covers y 400 to 459, so change both together.
			int f=60;
			int y=220;
			int y1=239;
			// After a finished game the first item reads Play Again and uses the sel33/unsel33
			// art.
			if(midlet.game.gameentered==1 && midlet.game.gameend==1){
				mmenu[0]="Play Again";
				sel[0]=sel33;
				unsel[0]=unsel33;
			}				
			// The sound art is chosen again on every frame from game.sound, so a toggle shows up
			// on the next paint.
			if(!midlet.game.sound){
				sel[2]=sel31;
				unsel[2]=unsel31;
			}else{		
			sel[2]=sel32;
			unsel[2]=unsel32;
			}			
			if(selected){		
				
				g.drawImage(bg1, 0, 0, Graphics.TOP|Graphics.LEFT);
				for(int i=0;i<mmenu.length;i++){
					g.drawImage(menubutton,W/2, y+i*f, Graphics.TOP|Graphics.HCENTER);
					if(i==mitem){
					g.drawImage(sel[i], W/2-2, y1+i*f-1, Graphics.TOP|Graphics.HCENTER);
					g.setClip(0,0,W,H);	
				}else{
					g.drawImage(unsel[i], W/2-2, y1+i*f+6, Graphics.TOP|Graphics.HCENTER);
					g.setClip(0,0,W,H);
				}			
				
				}
				
				if(tapflag)
					tapcnt++;
				if(tapcnt>=7)
				{
					tapflag=false;
					tapcnt=0;
					// These actions repeat the FIRE branch of keyPressed; keep both in step when
					// changing either.
					if(mitem==0){	
						midlet.game.gameentered=1;
						// The game is reset only if the last one ended; otherwise it resumes where
						// it stopped.
						if(midlet.game.gameend==1){
						midlet.game.Reset();
						midlet.game.discol_count=4;
						 midlet.game.level=1;
						 midlet.game.start=0;
						 midlet.game.onlyfirst=0;
						 midlet.game.gameend = 0;
						 midlet.game.score = 0;
						
						}
						stringy=0;	
						midlet.game.pause=false;	
						midlet.display.setCurrent(midlet.game);											
					}
					else if(mitem==1){	
				
									scrolly = 0;
			stringy=0;
									// 4 matches no branch in createimg, so this call only resets
									// walkcnt; the next call loads the current page's sprites.
									createimg(4);	
					    			createimg(selinst);
									Menupage="instruction";
						
					}else if(mitem==2){	
						// The label text decides the new state, so the two sound strings must stay
						// exactly as written.
						if(mmenu[mitem].equals("Sound(on)")){
						mmenu[mitem]="Sound(off)";
						midlet.game.sound=false;
						}else if(mmenu[mitem].equals("Sound(off)")){
						mmenu[mitem]="Sound(on)";
						midlet.game.sound=true;
						}
					}else if(mitem==3){		
					Menupage="topscore";
					}
					else if(mitem==4){			
					Menupage="HOF";
					}	
						else if(mitem==5){	
							// The about text starts 150 px lower and scrolls upward from there.
							stringy = 150;
					Menupage="about";
					}
					else if(mitem==6){		
					destroy();
					}

					
					selcnt=0;
					selected=false;			
				}
			}
			else{
				g.drawImage(bg1, 0, 0, Graphics.TOP|Graphics.LEFT);	
				for(int i=0;i<mmenu.length;i++){
					g.drawImage(menubutton,W/2, y+i*f, Graphics.TOP|Graphics.HCENTER);
					g.drawImage(unsel[i], W/2-2, y1+i*f+6, Graphics.TOP|Graphics.HCENTER);
				
					if(i==mitem){			
						g.drawImage(sel[i], W/2-2, y1+i*f-1, Graphics.TOP|Graphics.HCENTER);
						g.setClip(0,0,W,H);	
						
				}
				g.setClip(0,0,W,H);	
			}
			}
		}
		else if(Menupage.equals("instruction"))
		{						
			// yadd shifts all instruction content 220 px down; y is used by page 3 for the ring
			// and the icon.
			int y = 115;
			int yadd = 220;
			if(selinst==0){
				// walkcnt runs 0 to 15, showing frames 0, 1, 2, 1 for four paints each, which
				// gives a walk cycle.
				if(walkcnt<4){
					img=0;
				}else if(walkcnt<8){
					img=1;
				}else if(walkcnt<12){
					img=2;
				}else if(walkcnt<16){
					img=1;
				}
				if(walkcnt>=15){
					walkcnt=0;
				}else{
					walkcnt++;
					
				}		
				g.drawImage(midlet.game.left_man[img],W/2-20,95+yadd,Graphics.TOP|Graphics.LEFT);
				int y1=165;	
				
				g.setColor(0,0,0);
				g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
				for(int i=0;i<inst1.length;i++)
				{
					g.drawString(inst1[i],W/2,y1+i*25+stringy+yadd,Graphics.TOP|Graphics.HCENTER);
				}
				
				g.setClip(0,0,W,H);	
				}else if(selinst==1){
					// Two-frame cycle: walkcnt runs 0 to 7, with frame 0 for steps 0 to 3 and
					// frame 1 for steps 4 to 7.
					if(walkcnt<4){
						img=0;
					}else if(walkcnt<8){
						img=1;
					}
					if(walkcnt>=7){
						walkcnt=0;
					}else{
						walkcnt++;
						}
					g.drawImage(midlet.game.left_man1[img],W/2-58,125+yadd-10,Graphics.TOP|Graphics.LEFT);
					g.drawImage(midlet.game.left_man2[img],W/2+30,125+yadd-10,Graphics.TOP|Graphics.LEFT);
					g.setColor(0,0,0);
					g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));		
				g.drawString("Moltar",W/2-50,165+yadd-10,Graphics.TOP|Graphics.HCENTER);		
				g.drawString("Flurious",W/2+50,165+yadd-10,Graphics.TOP|Graphics.HCENTER);
				g.setClip(0,0,W,H);		
				int y1=210;
				for(int i=0;i<inst2.length;i++)
				{
					g.drawString(inst2[i],W/2,y1+i*25+stringy+yadd,Graphics.TOP|Graphics.HCENTER);
				}	
				
			
					g.setClip(0,0,W,H);	
				}else if(selinst==2){
					int y1=200;			
					if(walkcnt<4){
						img=0;
					}else if(walkcnt<8){
						img=1;
					}else if(walkcnt<12){
						img=2;
					}else if(walkcnt<16){
						img=1;
					}					
					if(walkcnt>=15){
						walkcnt=0;
					}else{
						walkcnt++;
					}	
				g.drawImage(midlet.game.left_man3[img],W/2-62,125+yadd-10,Graphics.TOP|Graphics.LEFT);					
				// The second sprite swaps between its two frames every 8 steps of the same 16-step
				// cycle.
				if(walkcnt<8){
					g.drawImage(midlet.game.left_man4[0],W/2+25,125+yadd-10,Graphics.TOP|Graphics.LEFT);//virusman							
				}else if(walkcnt<16){
					g.drawImage(midlet.game.left_man4[1],W/2+25,125+yadd-10,Graphics.TOP|Graphics.LEFT);//virusman
				}						
				g.setColor(0,0,0);
				g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
				for(int i=0;i<inst3.length;i++)
				{
					g.drawString(inst3[i],W/2,y1+i*25+stringy+yadd,Graphics.TOP|Graphics.HCENTER);
				}	
				g.setClip(0,0,W,H);		
			}else if(selinst==3){				
				// Four rings, each 4 px larger and moved 2 px up and left so they share one
				// centre, show in the windows 0-3, 9-11, 17-19 and 25-27 of circle_cnt.
				g.setColor(255,0,0);							
				if(circle_cnt<4){						
					g.drawArc((W/2-10)-4,(y+1)-20+yadd,20,20, 0, 360);
				}
				if(circle_cnt>8 && circle_cnt<12){		
					g.drawArc((W/2-10)-4-2,(y-1)-20+yadd,24,24, 0, 360);
				}if(circle_cnt>16 && circle_cnt<20){
					g.drawArc((W/2-10)-4-2-2,(y-3)-20+yadd,28,28, 0, 360);
				}if(circle_cnt>24 && circle_cnt<28){
					g.drawArc((W/2-10)-4-2-2-2,(y-5)-20+yadd,32,32, 0, 360);
				}				 
				
				if(circle_cnt>=32){
					circle_cnt=0;
				}else{				
					circle_cnt++;
				}
			g.setColor(0,0,0);
			// The graph icon shows frames 0 to 3 for two paints each as walkcnt cycles 0 to 7.
			if(walkcnt<2)
	        {
	
	            g.drawImage(midlet.game.graph[0],W/2-10,(y+5)-20+yadd,Graphics.TOP|Graphics.LEFT);
	          
	        }
	        else if(walkcnt<4)
	        {
	            g.drawImage(midlet.game.graph[1],W/2-10,(y+5)-20+yadd,Graphics.TOP|Graphics.LEFT);
	           
	        }
	        else if(walkcnt<6)
	        {
	            g.drawImage(midlet.game.graph[2],W/2-10,(y+5)-20+yadd,Graphics.TOP|Graphics.LEFT);
	            
	        }
	        else if(walkcnt<8)
	        {
	           
	            g.drawImage(midlet.game.graph[3],W/2-10,(y+5)-20+yadd,Graphics.TOP|Graphics.LEFT);
	            
	        }	
	        if(walkcnt>=7){
				walkcnt=0;
			}else{
				walkcnt++;
			}	        
	        int y1=165;
			g.setColor(0,0,0);
			g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
			for(int i=0;i<inst4.length;i++)
			{
				g.drawString(inst4[i],W/2,y1+i*25+stringy-10+yadd-10,Graphics.TOP|Graphics.HCENTER);
			}
		
			g.setClip(0,0,W,H);	
			}else if(selinst==4){					
	        int y1=155;
			g.setColor(0,0,0);
			g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
			for(int i=0;i<inst5.length;i++)
			{
				g.drawString(inst5[i],W/2,y1+i*20+stringy-10+yadd,Graphics.TOP|Graphics.HCENTER);
			}

			g.setClip(0,0,W,H);	
			}
			
		
			// The down arrow shows on pages 0 to 3 and the up arrow on pages 1 to 4, matching the
			// page limits of UP and DOWN.
			if(selinst<4){
				g.drawImage(arrdown,W/2,H-40,Graphics.TOP|Graphics.HCENTER);
			}
			if(selinst>0){
				g.drawImage(arrup,W/2,90+yadd-40,Graphics.TOP|Graphics.HCENTER);
			}	
								
			// pointerPressed treats the bottom-right area (x at least W-70, y at least H-40) as
			// this Back label.
			fp.drawString(g, "Back", W - 25, H-15, Graphics.TOP|Graphics.LEFT, false, fp.MenuFont1);
			g.setClip(0,0,W,H);													
		}else if(Menupage.equals("HOF")){			
			int y1=310;int z=30;
			g.setColor(0,0,0);
			g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
			for(int i=0;i<gscore.length;i++)
			{
				g.drawString(gscore[i],W/2,y1+i*z+stringy,Graphics.TOP|Graphics.HCENTER);
			}	

			// Continue opens the global score screen, through a tap at x 0 to 100 in the bottom 40
			// px or through key code -6.
			fp.drawString(g, "Continue", W/2 - 135, H-15, Graphics.TOP|Graphics.LEFT, false, fp.MenuFont1);
			fp.drawString(g, "Back", W - 25, H-15, Graphics.TOP|Graphics.LEFT, false, fp.MenuFont1);
			
			g.setClip(0,0,W,H);		
		}else if(Menupage.equals("wannacompete")){
			g.setColor(0,0,0);
			g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
			for(int i=0;i<wannacompete.length;i++)
			{
				g.drawString(wannacompete[i],W/2,300+i*27,Graphics.TOP|Graphics.HCENTER);
			}	

			fp.drawString(g, "Yes", W/2 - 160, H-15, Graphics.TOP|Graphics.LEFT, false, fp.MenuFont1);
			fp.drawString(g, "No", W - 25, H-15, Graphics.TOP|Graphics.LEFT, false, fp.MenuFont1);
			
			g.setClip(0,0,W,H);					
		}else if(Menupage.equals("topscore")){	
			
			int y1=340;int z=30;
			// Scores are read from the record store on every frame of this screen.
			RMS.readscore(RMS.names,RMS.scores);
			g.setColor(0,0,0);
			g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));				
			g.drawString("Name",W/2-50,y1-25,Graphics.TOP|Graphics.HCENTER);
			g.drawString("Score",W/2+50,y1-25,Graphics.TOP|Graphics.HCENTER);			
			// Lists every entry of RMS.scores except the last, 30 px apart, starting 15 px below
			// the header row.
			for(int i=0;i<RMS.scores.length-1;i++){
				g.drawString(RMS.names[i],W/2-50,z*i+y1+15,Graphics.TOP|Graphics.HCENTER);
				g.drawString(RMS.scores[i]+"",W/2+50,z*i+y1+15,Graphics.TOP|Graphics.HCENTER);
			}
			g.setClip(0,0,W,H);	
			g.setColor(255,215,75);
			fp.drawString(g, "Back", W - 25, H-15, Graphics.TOP|Graphics.LEFT, false, fp.MenuFont1);	
			g.setClip(0,0,W,H);			
		}else if(Menupage.equals("about")){
			
			int y1=280;
			int z=27;
			g.setColor(0,0,0);
			g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
			for(int i=0;i<about.length;i++)
			{
				// Only lines between y1-20 and H-45 are drawn, so the text scrolls inside a window
				// above the Back label.
				if(y1+i*z+stringy>=y1-20 && y1+i*z+stringy<H-45)
				g.drawString(about[i],W/2,y1+i*z+stringy,Graphics.TOP|Graphics.HCENTER);
				
			}	
			// Scrolls 2 px per frame; past -480, where the last of the 19 lines is at
			// 280+18*27-480 = 286, it jumps to 380, and the first line shows again once stringy
			// falls below 315.
			stringy-=2;
			if(stringy<-480){
				stringy=380;
			}
			g.setClip(0,0,W,H);	
			fp.drawString(g, "Back", W - 25, H-15, Graphics.TOP|Graphics.LEFT, false, fp.MenuFont1);	
			g.setClip(0,0,W,H);				
		}else if(Menupage.equals("gamepopup"))
		{	
			int h1 = 240;
			g.setClip(0,0,W,H);		
			g.setColor(0,0,0);
			g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
			g.drawString("Game Over",W/2,(h1+50)-7,Graphics.TOP|Graphics.HCENTER);
			
			g.drawString("Score ",100,(h1+140)-7,Graphics.TOP|Graphics.LEFT);
			g.drawString("     : ",180,(h1+140)-7,Graphics.TOP|Graphics.LEFT);
			// The bonus is gain*100 and the base score is lscore minus that bonus; for example
			// lscore 1500 with gain 3 shows 1200 and 300.
			g.drawString("      "+(midlet.game.lscore-midlet.game.gain*100),190,(h1+140)-7,Graphics.TOP|Graphics.LEFT);
			
			g.drawString("Bonus ",100,(h1+180)-7,Graphics.TOP|Graphics.LEFT);
			g.drawString("     : ",180,(h1+180)-7,Graphics.TOP|Graphics.LEFT);
			g.drawString("      "+(midlet.game.gain*100),190,(h1+180)-7,Graphics.TOP|Graphics.LEFT);
			
			g.drawString("Total Score ",100,(h1+220)-7,Graphics.TOP|Graphics.LEFT);
			g.drawString("     : ",180,(h1+220)-7,Graphics.TOP|Graphics.LEFT);
			g.drawString("      "+midlet.game.score,190,(h1+220)-7,Graphics.TOP|Graphics.LEFT);
			
			g.drawString("TAP TO CONTINUE",W/2,H-40,Graphics.BOTTOM|Graphics.HCENTER);	
			
			g.setClip(0,0,W,H);		
		
		}
	}
	/**
	 * Game actions move the highlight or the page and carry out FIRE at once; raw key codes -6 and
	 * -7 are handled under default.
	 */
	public void keyPressed(int keyCode) {
	
		switch(this.getGameAction(keyCode)){
		
			case UP:	
				if(Menupage.equals("menu")){
					mitem-=1;
					// Wraps around: UP on item 0 goes to the last item.
					if(mitem<0) mitem=mmenu.length-1;
					selected=true;
					selcnt=0;
				}else if(Menupage.equals("submenu")){
					mitem-=1;
					if(mitem<0) mitem=submenu.length-1;
					selected=true;
					selcnt=0;
				}else if(Menupage.equals("instruction")){
					if(selinst>0)
					selinst--;
					// Reloads sprites for the new page and restarts the animation at frame 0.
					createimg(4);	
					createimg(selinst);
				}if(Menupage.equals("wannacompete")){
					press=5;
				}
			break;
			case DOWN:
				if(Menupage.equals("menu")){
					mitem+=1;
					if(mitem>mmenu.length-1) mitem=0;
					selected=true;
					selcnt=0;
				}else if(Menupage.equals("submenu")){
					mitem+=1;
					if(mitem>submenu.length-1) mitem=0;
					selected=true;
					selcnt=0;
				}else if(Menupage.equals("instruction")){
					if(selinst<4)
					selinst++;
					createimg(4);	
					createimg(selinst);
				}if(Menupage.equals("wannacompete")){
					press=6;
				}
			break;
			// Unlike a tap, FIRE carries out the highlighted item without the paint delay.
			case FIRE:
			{				
				scrolly=0;
				if(Menupage.equals("intro")){
					Menupage="menu";
				}
				else if(Menupage.equals("menu")){
					
					if(mitem==0)
					{	midlet.game.gameentered=1;
					if(midlet.game.gameend==1){
					
					midlet.game.Reset();
					midlet.game.discol_count=4;
					 midlet.game.level=1;
					 midlet.game.start=0;
					 midlet.game.onlyfirst=0;
					 midlet.game.gameend = 0;
					 midlet.game.score = 0;
					
					}
						stringy=0;	
						midlet.game.pause=false;	
						midlet.display.setCurrent(midlet.game);		
										
					}
					else if(mitem==1)
					{
									scrolly = 0;
			stringy=0;
									createimg(4);	
					    			createimg(selinst);
									Menupage="instruction";
						
									
					}else if(mitem==2){
						if(mmenu[mitem].equals("Sound(on)")){
						mmenu[mitem]="Sound(off)";
						midlet.game.sound=false;
						}else if(mmenu[mitem].equals("Sound(off)")){
						mmenu[mitem]="Sound(on)";
						midlet.game.sound=true;
						}
					}else if(mitem==3){	
					Menupage="topscore";
					}
					else if(mitem==4){
					
					Menupage="HOF";
					}
					else if(mitem==5){	
						stringy = 150;
					Menupage="about";
					}
					else if(mitem==6){		
					destroy();
					}
				}else if(Menupage.equals("submenu")){
					if(mitem==0)
					{	
						midlet.game.pause=false;	
						midlet.display.setCurrent(midlet.game);		
										
					}
					else if(mitem==1)
					{
						
							midlet.game.lscore=0;
						 midlet.game.level=1;
						 midlet.game.Reset();
 
					
						 midlet.game.discol_count=4;
						 midlet.game.start=0;			
						 midlet.game.onlyfirst=0;
						 midlet.game.gameend = 0;
						 midlet.game.score =0;
						 midlet.game.pause=false;
						 midlet.display.setCurrent(midlet.game);							

					}
					else if(mitem==2){
					Menupage="menu";
					mmenu[0]="Continue";
					sel[0]=bsel[0];
					unsel[0]=bunsel[0];
					mitem=0;
					}
					else if(mitem==3){
						destroy();
					
					}
				}else if(Menupage.equals("gamepopup"))
				{	midlet.game.End();	
				}
				break;
			}
			
			default:
		// -6 opens the global score view from HOF or the score submit screen from wannacompete,
		// matching the bottom-left tap.
		if(keyCode==-6){
		if(Menupage.equals("HOF")){
				midlet.getglobal=new GetGlobal(midlet);		
				midlet.display.setCurrent(midlet.getglobal);			
			}
		else if(Menupage.equals("wannacompete")){
			midlet.submitglobal=new SubmitGlobal(midlet);		
			midlet.display.setCurrent(midlet.submitglobal);			
		}
	    }else if(keyCode==-7){
	    	if(Menupage=="loading"||Menupage=="intro"){

			}
			else{ 
				if(Menupage == "instruction"){

					 createimg(4);
			 selinst=0;}
			 Menupage="menu";					
			 stringy=0;
			}
	    }
				break;
		}
	}
	public void keyReleased(int keyCode) 
	{ 
		press=0;
	}	
	/**
	 * Taps on menu and submenu only set the item and tapflag, and paint carries out the action 7
	 * frames later; the other screens act at once.
	 */
	public void pointerPressed(int x, int y) {
	
		if(Menupage.equals("intro")){
					Menupage="menu";
		}
		else if(Menupage.equals("menu")){
			int y1=220;
			int f=60;

			// Bands are 60 px tall across x 33 to W-30, starting at y=220; for example a tap at
			// y=350 falls in 340 to 399, which is item 2.
			if(x>=33&&x<=W-30&&y>=y1&&y<y1+1*f){			
			mitem=0;
			tapflag=true;
			selected=true;
			selcnt=0;
			}else if(x>=33&&x<=W-30&&y>=y1+1*f&&y<y1+2*f){			
			mitem=1;
			tapflag=true;
			selected=true;
			selcnt=0;
			}else if(x>=33&&x<=W-30&&y>=y1+2*f&&y<y1+3*f){
			mitem=2;
			tapflag=true;
			selected=true;
			selcnt=0;
			}else if(x>=33&&x<=W-30&&y>=y1+3*f&&y<y1+4*f){
			mitem=3;
			tapflag=true;
			selected=true;
			selcnt=0;
			}else if(x>=33&&x<=W-30&&y>=y1+4*f&&y<y1+5*f){
			mitem=4;
			tapflag=true;
			selected=true;
			selcnt=0;
			}else if(x>=33&&x<=W-30&&y>=y1+5*f&&y<y1+6*f){
			mitem=5;
			tapflag=true;
			selected=true;
			selcnt=0;
			}else if(x>=33&&x<=W-30&&y>=y1+6*f&&y<y1+7*f){
			mitem=6;
			tapflag=true;
			selected=true;
			selcnt=0;
			// The exit item calls destroy straight away instead of waiting for the paint delay.
			destroy();
			}
              
		}else if(Menupage.equals("instruction")||Menupage.equals("topscore")||Menupage.equals("HOF")||Menupage.equals("about")||Menupage.equals("wannacompete")){
			if(Menupage.equals("instruction")){
			// The upper part of the screen (y below 350) goes back a page and the lower part goes
			// forward.
			if(x>=0&&x<=W &&y>=0 && y <350){
				if(selinst>0)
					selinst--;
				createimg(4);	
				createimg(selinst);
			}else if(x>=0&&x<=W &&y>=350 && y <640){			
				if(selinst<4)
					selinst++;
				createimg(4);	
				createimg(selinst);
			}
		}if(Menupage.equals("HOF")){
			if(x>=0&&x<=100 &&y>=H-40 && y <H){
				midlet.getglobal=new GetGlobal(midlet);		
				midlet.display.setCurrent(midlet.getglobal);			
			
			}
		}else if(Menupage.equals("wannacompete")){
			if(x>=0&&x<=100 &&y>=H-40 && y <H){
				midlet.submitglobal=new SubmitGlobal(midlet);		
				midlet.display.setCurrent(midlet.submitglobal);			
			}
		}
			// This Back area is checked after the page handling, so on the instructions a tap here
			// first counts as a next-page tap and then resets to page 0.
			if(x>=W-70&&x<=W &&y>=H-40 && y <H){
			
			if(Menupage == "instruction")
			{
				createimg(4);
				selinst = 0; 
			}
			
			Menupage = "menu";
			
			stringy=0;
			}
			
		}
		else if(Menupage.equals("submenu")){
			// Same 270/65 bands that paint uses for the submenu buttons.
			int f=65;
			int y1=270;
			if(x>=33&&x<=W-30&&y>=y1&&y<y1+1*f){			
			mitem=0;
			tapflag=true;
			selected=true;
			selcnt=0;
			}else if(x>=33&&x<=W-30&&y>=y1+1*f&&y<y1+2*f){			
			mitem=1;
			tapflag=true;
			selected=true;
			selcnt=0;
			}else if(x>=33&&x<=W-30&&y>=y1+2*f&&y<y1+3*f){
			mitem=2;
			tapflag=true;
			selected=true;
			selcnt=0;
			}else if(x>=33&&x<=W-30&&y>=y1+3*f&&y<y1+4*f){
			mitem=3;
			tapflag=true;
			selected=true;
			selcnt=0;
			}



		}
		else if(Menupage.equals("gamepopup"))
		{
			// Any tap on the game over screen hands control to game.End.
			midlet.game.End();	
		}
	
	}
	
	public void pointerReleased(int x, int y){
	press=0;
	
	}
	
	/**
	 * Loads each instruction page's sprites into the game's arrays only where a slot is still
	 * null, so repeat visits cost nothing; a failed load silently skips the rest, and values other
	 * than 0 to 3 only reset walkcnt.
	 */
	public void createimg(int value)
	{
		try{
		if(value==0){
		if(midlet.game.left_man[0]==null){
		midlet.game.left_man[0]=Image.createImage("/user/level1/left0.png");
		}if(midlet.game.left_man[1]==null){
		midlet.game.left_man[1]=Image.createImage("/user/level1/left1.png");						
		}if(midlet.game.left_man[2]==null){
		midlet.game.left_man[2]=Image.createImage("/user/level1/left2.png");
		}		
		}else if(value==1){
		if(midlet.game.left_man1[0]==null){
		midlet.game.left_man1[0]=Image.createImage("/opp/whiteleft0.png");
		}if(midlet.game.left_man1[1]==null){
		midlet.game.left_man1[1]=Image.createImage("/opp/whiteleft1.png");						
		}
		if(midlet.game.left_man2[0]==null){
		midlet.game.left_man2[0]=Image.createImage("/opp/cockroachside_00.png");
		}if(midlet.game.left_man2[1]==null){
		midlet.game.left_man2[1]=Image.createImage("/opp/cockroachside_01.png");						
		}
		}else if(value==2){
		if(midlet.game.left_man3[0]==null){
		midlet.game.left_man3[0]=Image.createImage("/opp/redleft0.png");
		}if(midlet.game.left_man3[1]==null){
		midlet.game.left_man3[1]=Image.createImage("/opp/redleft1.png");						
		}if(midlet.game.left_man3[2]==null){
		midlet.game.left_man3[2]=Image.createImage("/opp/redleft2.png");
		}	
		if(midlet.game.left_man4[0]==null){
		midlet.game.left_man4[0]=Image.createImage("/opp/scorpio_side0.png");//virus
		}if(midlet.game.left_man4[1]==null){
		midlet.game.left_man4[1]=Image.createImage("/opp/scorpio_side1.png");
		}		
		}
		else if(value==3){
		for(int i=0;i<4;i++){	
			if(midlet.game.graph[i]==null){
				midlet.game.graph[i]=Image.createImage("/other/graph"+i+".png");
			}		
		}
		}
		walkcnt=0;
		
		}catch(Exception e){}
	}

		
	/**
	 * Keeps the higher of the stored level and the current level, saves it, then shuts the
	 * application down.
	 */
	void destroy()
	{
		if(RMS.varlevel<midlet.game.level)
			RMS.varlevel = midlet.game.level;
		RMS.savelevel();
		midlet.destroyApp(false);
		midlet.notifyDestroyed();
	}

}
