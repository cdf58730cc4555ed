package appo.xrayskeleton.xrayscanner.prank;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.TreeMap;

import javax.imageio.ImageIO;

/**
 * STAND-IN for the ad server, which is not part of this project: a small HTTP server on localhost.
 * GET /image.png serves a placeholder image, any other GET a placeholder interstitial page, and a
 * POST answers with the form fields it got, one "name=value" line each. It remembers the path and
 * User-Agent of the last request.
 */
public class AdServerStub {

	private final HttpServer server;
	public volatile String lastPath;
	public volatile String lastUserAgent;

	private AdServerStub(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", new HttpHandler() {

			@Override
			public void handle(HttpExchange exchange) throws IOException {
				lastPath = exchange.getRequestURI().getPath();
				lastUserAgent = exchange.getRequestHeaders().getFirst("User-Agent");
				byte[] body;
				String type = "text/plain";
				if ("POST".equals(exchange.getRequestMethod())) {
					body = formReply(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
				} else if (lastPath.equals("/image.png")) {
					body = placeholderImage();
					type = "image/png";
				} else {
					body = ("<html>\n<body style=\"background:#202030;color:#ffffff;text-align:center\">\n"
							+ "<h2>Ad</h2>\n<img src=\"" + url("/image.png") + "\"/>\n"
							+ "<p>Tap to open</p>\n</body>\n</html>\n").getBytes(StandardCharsets.UTF_8);
					type = "text/html";
				}
				exchange.getResponseHeaders().set("Content-Type", type);
				exchange.sendResponseHeaders(200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
	}

	/** Starts the server on the given port of localhost; 0 takes a free one. */
	public static AdServerStub start(int port) throws IOException {
		return new AdServerStub(port);
	}

	public String url(String path) {
		return "http://localhost:" + server.getAddress().getPort() + path;
	}

	public void stop() {
		server.stop(0);
	}

	private static byte[] formReply(String form) {
		TreeMap<String, String> fields = new TreeMap<String, String>();
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		StringBuilder reply = new StringBuilder();
		for (String name : fields.keySet()) {
			reply.append(name).append('=').append(fields.get(name)).append('\n');
		}
		return reply.toString().getBytes(StandardCharsets.UTF_8);
	}

	private static byte[] placeholderImage() throws IOException {
		BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < image.getHeight(); y++) {
			for (int x = 0; x < image.getWidth(); x++) {
				image.setRGB(x, y, 0xFFB000);
			}
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		return png.toByteArray();
	}
}
