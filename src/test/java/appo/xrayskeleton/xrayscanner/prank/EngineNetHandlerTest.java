/*
 * Checks the EngineNetHandler helpers against an AdServerStub on localhost. Each helper must send
 * Splash.AD_USERAGENT and return the reply in the expected shape, and each must give null once the
 * server is gone.
 */
package appo.xrayskeleton.xrayscanner.prank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EngineNetHandlerTest {

	private AdServerStub server;

	@Before
	public void startAdServer() throws Exception {
		// Port 0 lets the system pick a free port, so every address comes from url().
		server = AdServerStub.start(0);
	}

	@After
	public void stopAdServer() {
		server.stop();
	}

	@Test
	public void helpersTalkToTheAdServerWithTheAppsUserAgent() {
		Bitmap image = EngineNetHandler.get_AdsImagesFromUrl(server.url("/image.png"));
		assertEquals(64, image.getWidth());
		assertEquals(0xFFFFB000, image.getPixel(10, 10));
		assertEquals(Splash.AD_USERAGENT, server.lastUserAgent);

		// Clearing the recorded header before each call means the next check proves that this call
		// sent the User-Agent.
		server.lastUserAgent = null;
		String page = EngineNetHandler.getAppDataFrmUrl(server.url("/interstitial"));
		// The server ends each line of the page with a line break, so this expected string shows
		// the helper joins the lines without them.
		assertEquals("<html><body style=\"background:#202030;color:#ffffff;text-align:center\"><h2>Ad</h2><img src=\""
				+ server.url("/image.png") + "\"/><p>Tap to open</p></body></html>", page);
		assertEquals(Splash.AD_USERAGENT, server.lastUserAgent);

		server.lastUserAgent = null;
		assertNull(EngineNetHandler.get_DataFrmUrl2(server.url("/ping")));
		assertEquals("/ping", server.lastPath);
		assertEquals(Splash.AD_USERAGENT, server.lastUserAgent);

		server.lastUserAgent = null;
		HashMap<String, String> fields = new HashMap<String, String>();
		fields.put("name", "Bob Smith");
		fields.put("score", "7&8");
		// The server decodes and sorts the fields and answers one line each. "score=7&8" comes
		// back whole only if the helper encoded the "&"; a raw one would split it into "score=7"
		// and a dropped "8".
		assertEquals("name=Bob Smithscore=7&8", EngineNetHandler.sendAppPostData(server.url("/submit"), fields));
		assertEquals(Splash.AD_USERAGENT, server.lastUserAgent);
	}

	@Test
	public void anUnreachableServerGivesNull() {
		String url = server.url("/interstitial");
		// With the server stopped, each request fails to connect, and each helper must report that
		// as null, also for a null field map.
		server.stop();
		assertNull(EngineNetHandler.get_AdsImagesFromUrl(url));
		assertNull(EngineNetHandler.getAppDataFrmUrl(url));
		assertNull(EngineNetHandler.sendAppPostData(url, new HashMap<String, String>()));
		assertNull(EngineNetHandler.sendAppPostData(url, null));
	}
}
