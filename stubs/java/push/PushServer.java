/*
 * Stand-in for the game's push server: HTTPS on loopback with the localhost certificate in
 * stubs/push/localhost.p12. It keeps the registration ids that GvGCMServer posts to
 * /push/register and /push/unregister, and answers the number kept, or "404" for an unknown id.
 * Start: java -cp target/classes push.PushServer [port]   (default 18443, the manifest's address)
 */
package push;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class PushServer {
	public final Set<String> ids = ConcurrentHashMap.newKeySet();
	private final HttpsServer server;

	public PushServer(int port) throws Exception {
		char[] password = "changeit".toCharArray();
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream("stubs/push/localhost.p12")) {
			keys.load(in, password);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keys, password);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), null, null);

		server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.createContext("/push/register", ex -> {
			ids.add(regId(ex));
			answer(ex, true);
		});
		server.createContext("/push/unregister", ex -> answer(ex, ids.remove(regId(ex))));
		server.start();
	}

	private static String regId(HttpExchange ex) throws IOException {
		String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			if (pair.startsWith("regId=")) {
				return URLDecoder.decode(pair.substring(6), StandardCharsets.UTF_8);
			}
		}
		return null;
	}

	private void answer(HttpExchange ex, boolean known) throws IOException {
		byte[] body = (known ? String.valueOf(ids.size()) : "404").getBytes(StandardCharsets.UTF_8);
		ex.sendResponseHeaders(200, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 18443;
		new PushServer(port);
		System.out.println("push server stand-in on https://localhost:" + port + "/push");
	}
}
