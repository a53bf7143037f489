/*
 * Runs one HTTP exchange with the score server on a thread started by the constructor, so the form
 * shows "Connecting..." until run replaces it. run posts body() when it is not null, reads the
 * whole reply as UTF-8, then clears the form and passes the text to show, or shows a failure
 * message. A subclass changes the exchange by overriding body, show and commandAction.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * Fetches the global top scores from the score server named by the JAD's Score-Server and lists
 * them, one "name TAB score" line each, highest first. Back returns to Intro's Global Scorecard.
 */
public class GetGlobal extends Form implements Runnable,CommandListener{
	OperationAntiVirus_360_640_TS midlet;
	
	GetGlobal(OperationAntiVirus_360_640_TS midlet){
		this(midlet,"Global Scorecard");
	}
	
	GetGlobal(OperationAntiVirus_360_640_TS midlet,String title){
		super(title);
		this.midlet=midlet;
		addCommand(new Command("Back",Command.BACK,1));
		setCommandListener(this);
		append("Connecting...");
		new Thread(this).start();
	}
	
	/**
	 * What is posted to the server; null asks for the list.
	 */
	String body(){
		return null;
	}
	
	void show(String answer){
		int rank=1;
		// i is the start of each line, j the next newline or the end of the text, and rank counts
		// lines. A trailing newline ends the loop because i then reaches the length.
		for(int i=0,j;i<answer.length();i=j+1,rank++){
			j=answer.indexOf('\n',i);
			if(j<0)
				j=answer.length();
			int tab=answer.indexOf('\t',i);
			// "Bob\t200" is shown as "1. Bob   200".
			append(rank+". "+answer.substring(i,tab)+"   "+answer.substring(tab+1,j)+"\n");
		}
		// An empty reply leaves rank at 1.
		if(rank==1)
			append("No scores yet.");
	}
	
	public void run(){
		String answer=null;
		HttpConnection c=null;
		try{
			// The URL is the app property Score-Server.
			c=(HttpConnection)Connector.open(midlet.getAppProperty("Score-Server"));
			String body=body();
			if(body!=null){
				c.setRequestMethod(HttpConnection.POST);
				OutputStream out=c.openOutputStream();
				out.write(body.getBytes("UTF-8"));
				out.close();
			}
			// A status other than 200 falls into the catch below, so answer stays null.
			if(c.getResponseCode()!=HttpConnection.HTTP_OK)
				throw new IOException("HTTP "+c.getResponseCode());
			InputStream in=c.openInputStream();
			ByteArrayOutputStream bo=new ByteArrayOutputStream();
			for(int b;(b=in.read())!=-1;)
				bo.write(b);
			answer=new String(bo.toByteArray(),"UTF-8");
		}catch(Exception e){
			System.out.println("Exception in reaching the score server "+e);
		}
		try{
			// If opening failed, c is null and the NullPointerException from close is swallowed
			// here.
			c.close();
		}catch(Exception e){}
		// Removes "Connecting..." before the result is added.
		deleteAll();
		if(answer==null)
			append("The score server could not be reached.");
		else
			show(answer);
	}
	
	public void commandAction(Command c,Displayable d){
		// Menupage is left unchanged, so Intro returns to the page it was on.
		midlet.display.setCurrent(midlet.intro);
	}
}
