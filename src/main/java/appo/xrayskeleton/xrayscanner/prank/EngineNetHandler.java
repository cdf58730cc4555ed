/*
 * Static HTTP helpers that send Splash.AD_USERAGENT as the User-Agent on each request. One decodes
 * a remote image into a Bitmap over HttpURLConnection. The others use the Apache HttpClient to
 * fetch a text body with GET, to send a GET and drop its response, or to POST form fields and read
 * the reply. Failures during a request are caught and lead to a null return instead of an
 * exception.
 */
package appo.xrayskeleton.xrayscanner.prank;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class EngineNetHandler {

	/**
	 * Returns null both when the request fails and when BitmapFactory cannot decode the bytes, so
	 * callers have to check for null before drawing.
	 */
	public static Bitmap get_AdsImagesFromUrl(String imageURL) {
		Bitmap bitmap = null;
		try {
			URL my_imageURL = new URL(imageURL);
			HttpURLConnection con = (HttpURLConnection) my_imageURL
					.openConnection();
			con.setRequestProperty("User-Agent", Splash.AD_USERAGENT);
			con.setDoInput(true);
			con.connect();
			InputStream inputStream = con.getInputStream();
			bitmap = BitmapFactory.decodeStream(inputStream);
			inputStream.close();
			con.disconnect();
		} catch (Exception e) {
			e.printStackTrace();
		} 
		return bitmap;
	}

	public static String getAppDataFrmUrl(String url) {
		HttpClient client = new DefaultHttpClient();
		HttpGet http_get = new HttpGet(url);
		http_get.setHeader("User-Agent", Splash.AD_USERAGENT);
		try {
			HttpResponse http_res = client.execute(http_get);
			InputStream is = http_res.getEntity().getContent();
			InputStreamReader inputStrReader = new InputStreamReader(is);
			BufferedReader buffered_Reader = new BufferedReader(inputStrReader);
			StringBuilder string_Builder = new StringBuilder();
			// readLine strips line terminators, so a body with the lines "a" and "b" comes back as
			// "ab".
			for (String bufferedStrChunk = null; (bufferedStrChunk = buffered_Reader
					.readLine()) != null;) {
				string_Builder.append(bufferedStrChunk);
			}
			buffered_Reader.close();
			client.getConnectionManager().shutdown();
			return string_Builder.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Only sends the request: the response content is closed unread, and the method returns null
	 * on every path.
	 */
	public static String get_DataFrmUrl2(String url) {
		HttpClient http_Client = new DefaultHttpClient();
		HttpGet http_Get = new HttpGet(url);

		http_Get.setHeader("User-Agent", Splash.AD_USERAGENT);
		try {
			HttpResponse http_Response = http_Client.execute(http_Get);
			InputStream input_Stream = http_Response.getEntity().getContent();
			input_Stream.close();
			http_Client.getConnectionManager().shutdown();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String sendAppPostData(String _url,
			HashMap<String, String> _param) {
		HttpClient http_Client = new DefaultHttpClient();
		HttpPost http_Post = new HttpPost(_url);
		http_Post.setHeader("User-Agent", Splash.AD_USERAGENT);

		try {
			// The capacity of 2 is only an initial size; the list grows for larger maps, and an
			// empty map sends an empty form body.
			List<NameValuePair> nameValues = new ArrayList<NameValuePair>(2);
			Set<String> _keys = _param.keySet();
			for (String _key : _keys) {
				nameValues.add(new BasicNameValuePair(_key, _param
						.get(_key)));
			}

			// Pairs follow HashMap iteration order, not insertion order, and are form-encoded, so
			// {a=1, b=x y} is sent as a=1&b=x+y, with the keys in either order.
			http_Post.setEntity(new UrlEncodedFormEntity(nameValues));
			HttpResponse http_Response = http_Client.execute(http_Post);

			InputStream input_Stream = http_Response.getEntity().getContent();

			BufferedReader bufferedReader = new BufferedReader(
					new InputStreamReader(input_Stream));
			StringBuilder string_Builder = new StringBuilder();
			for (String _line = null; (_line = bufferedReader.readLine()) != null;) {
				string_Builder.append(_line);
			}
			bufferedReader.close();
			http_Client.getConnectionManager().shutdown();
			return string_Builder.toString();
		} catch (Exception e) {
			// Any failure, including a null map, ends here, and the method returns null.
			e.getLocalizedMessage();
		} 
		return null;
	}

}
