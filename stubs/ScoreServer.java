// Stand-in for the game's global score server, which cannot be had here: not the real service.
// It keeps the scores in memory. GET answers one "name<TAB>score" line a score, highest first;
// POST with the body "name\nscore" adds that score and answers its rank.
// Run: java stubs/ScoreServer.java [port]   (8642 by default, the JAD's Score-Server)
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class ScoreServer{
	static List<String> names=new ArrayList<>();
	static List<Integer> scores=new ArrayList<>();

	public static void main(String[] args) throws IOException{
		int port=args.length>0 ? Integer.parseInt(args[0]) : 8642;
		HttpServer server=HttpServer.create(new InetSocketAddress("localhost",port),0);
		server.createContext("/",ScoreServer::handle);
		server.start();
		System.out.println("Score server stand-in on http://localhost:"+port+"/");
	}

	static synchronized void handle(HttpExchange x) throws IOException{
		StringBuilder answer=new StringBuilder();
		if(x.getRequestMethod().equals("POST")){
			String[] body=new String(x.getRequestBody().readAllBytes(),StandardCharsets.UTF_8).split("\n");
			int score=Integer.parseInt(body[1].trim());
			int rank=0;
			while(rank<scores.size()&&scores.get(rank)>=score)
				rank++;
			names.add(rank,body[0]);
			scores.add(rank,score);
			answer.append(rank+1);
		}else{
			for(int i=0;i<scores.size();i++)
				answer.append(names.get(i)).append('\t').append(scores.get(i)).append('\n');
		}
		byte[] b=answer.toString().getBytes(StandardCharsets.UTF_8);
		x.sendResponseHeaders(200,b.length);
		x.getResponseBody().write(b);
		x.close();
	}
}
