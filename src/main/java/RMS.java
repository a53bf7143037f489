/*
 * Scores are stored as five (UTF name, int score) pairs and the level as one int, written with
 * Data streams. read and write open the named store, creating it if it is missing, and always
 * close it. readscore fills defaults first, so a missing store or record leaves "---" and 0.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

/**
 * The local top scores and the highest level reached, each kept in record 1 of its own record
 * store. names and scores hold one slot more than the Top Score page shows: addscore puts the
 * new score there and moves it up, so the lowest drops out of the stored five.
 */
public class RMS{
	static String[] names=new String[6];
	static int[] scores=new int[6];
	static int varlevel=1;
	
	static void readscore(String[] names,int[] scores){
		for(int i=0;i<scores.length;i++){
			names[i]="---";
			scores[i]=0;
		}
		try{
			DataInputStream in=read("score");
			// Only five pairs are read, so the sixth slot keeps "---" and 0.
			for(int i=0;i<scores.length-1;i++){
				names[i]=in.readUTF();
				scores[i]=in.readInt();
			}
		}catch(Exception e){}
	}
	
	static void addscore(String name,int score){
		readscore(names,scores);
		int i=scores.length-1;
		// Entries scoring at or below the new score shift down from slot 5, so a tie goes above
		// the older score. For 60,50,40,30,20 adding 45, the scores 20, 30 and 40 shift, 45 lands
		// in slot 2, and 20 ends in slot 5, which is not written.
		for(;i>0&&scores[i-1]<=score;i--){
			names[i]=names[i-1];
			scores[i]=scores[i-1];
		}
		names[i]=name;
		scores[i]=score;
		try{
			ByteArrayOutputStream bo=new ByteArrayOutputStream();
			DataOutputStream out=new DataOutputStream(bo);
			for(i=0;i<scores.length-1;i++){
				out.writeUTF(names[i]);
				out.writeInt(scores[i]);
			}
			write("score",bo);
		}catch(Exception e)
		{ System.out.println("Exception in saving score "+e); }
	}
	
	static void readlevel(){
		try{
			// getRecord(1) throws on an empty store, so varlevel keeps its value.
			varlevel=read("level").readInt();
		}catch(Exception e){}
	}
	
	static void savelevel(){
		try{
			ByteArrayOutputStream bo=new ByteArrayOutputStream();
			new DataOutputStream(bo).writeInt(varlevel);
			write("level",bo);
		}catch(Exception e)
		{ System.out.println("Exception in saving level "+e); }
	}
	
	static DataInputStream read(String store) throws Exception{
		RecordStore rs=RecordStore.openRecordStore(store,true);
		try{
			// The record bytes are copied out before close, so the stream stays readable
			// afterwards.
			return new DataInputStream(new ByteArrayInputStream(rs.getRecord(1)));
		}finally{
			rs.closeRecordStore();
		}
	}
	
	static void write(String store,ByteArrayOutputStream bo) throws Exception{
		byte[] b=bo.toByteArray();
		RecordStore rs=RecordStore.openRecordStore(store,true);
		try{
			// The first write adds the record, which gets ID 1 in a new store; later writes
			// overwrite it.
			if(rs.getNumRecords()==0)
				rs.addRecord(b,0,b.length);
			else
				rs.setRecord(1,b,0,b.length);
		}finally{
			rs.closeRecordStore();
		}
	}
}
