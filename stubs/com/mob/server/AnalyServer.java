package com.mob.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the analytics server, on 127.0.0.1: answers /config with the JSON file it is given,
 * takes uploads with code 200, and keeps each request as "path appkey body".
 */
public class AnalyServer {
	public final List<String> received = Collections.synchronizedList(new ArrayList<String>());
	private final HttpServer server;

	public AnalyServer(final File config, int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String path = exchange.getRequestURI().getPath();
				String request = path + " " + exchange.getRequestHeaders().getFirst("appkey") + " "
						+ new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
				received.add(request);
				System.out.println(request);
				byte[] reply = path.equals("/config") ? Files.readAllBytes(config.toPath())
						: "{\"code\":200}".getBytes("UTF-8");
				exchange.sendResponseHeaders(200, reply.length);
				OutputStream out = exchange.getResponseBody();
				out.write(reply);
				out.close();
			}
		});
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		new AnalyServer(new File(args[0]), Integer.parseInt(args[1]));
	}
}
