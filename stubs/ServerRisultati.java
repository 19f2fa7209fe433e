/*
 * Stand-in for the web sites the program sends to (URLConnectionReader): slovhf.net/rezults.php
 * (Utilità › Invia declared) and arifirenze.it/maratona/gest_declare.php (version report at the first
 * start). The program reaches it as its HTTP proxy, with no change to the code:
 *   java stubs/ServerRisultati.java <port>
 *   java -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port> -jar target/JContestLogHqb.jar
 * It answers 200 to any path and appends each request it receives (host, path and decoded
 * parameters) to risultati.log and to its output: it stores what it is sent and invents nothing.
 */
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class ServerRisultati {

	private static final String nomeFile = "risultati.log";

	public static void main(String[] args) throws IOException {
		int porta = Integer.parseInt(args[0]);
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), porta), 0);
		server.createContext("/", ServerRisultati::registra);
		server.start();
		System.out.println("ServerRisultati su 127.0.0.1:" + porta + ", richieste in " + nomeFile);
	}

	// registra la richiesta e risponde 200
	private static void registra(HttpExchange ric) throws IOException {
		URI uri = ric.getRequestURI();
		String host = uri.getHost() != null ? uri.getHost() : ric.getRequestHeaders().getFirst("Host");
		String riga = host + " " + uri.getPath();
		if (uri.getRawQuery() != null) {
			for (String par : uri.getRawQuery().split("&")) {
				int i = par.indexOf('=');
				String nome = i < 0 ? par : par.substring(0, i);
				String valore = i < 0 ? "" : par.substring(i + 1);
				riga += " " + URLDecoder.decode(nome, StandardCharsets.UTF_8) + "=" + URLDecoder.decode(valore, StandardCharsets.UTF_8);
			}
		}
		try (PrintWriter out = new PrintWriter(new FileWriter(nomeFile, true))) {
			out.println(riga);
		}
		System.out.println(riga);
		ric.sendResponseHeaders(200, -1);
		ric.close();
	}
}
