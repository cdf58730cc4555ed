/*
 * Checks what NetworkConnect reports for the active network that Robolectric's ConnectivityManager
 * returns: connected or not, Wi-Fi or mobile, fast or slow, and a type name.
 */
package appo.xrayskeleton.xrayscanner.prank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkConnectTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * A negative type installs null, meaning no active network; otherwise it installs a connected
	 * NetworkInfo with the given type and subtype.
	 */
	private void activeNetwork(int type, int subType) {
		NetworkInfo info = type < 0 ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type,
				subType, true, NetworkInfo.State.CONNECTED);
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
	}

	@Test
	public void wifiIsFast() {
		activeNetwork(ConnectivityManager.TYPE_WIFI, 0);
		assertTrue(NetworkConnect.isConnected(context));
		assertTrue(NetworkConnect.isConnectedWifi(context));
		assertFalse(NetworkConnect.isConnectedMobile(context));
		// Wi-Fi counts as fast, here with subtype 0.
		assertTrue(NetworkConnect.isConnectedFast(context));
		assertEquals("wifi", NetworkConnect.ConnectedType(context));
	}

	@Test
	public void mobileAnswersByItsSubtype() {
		activeNetwork(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE);
		assertTrue(NetworkConnect.isConnectedMobile(context));
		assertFalse(NetworkConnect.isConnectedWifi(context));
		// For mobile, the subtype decides: LTE is fast and named "4G".
		assertTrue(NetworkConnect.isConnectedFast(context));
		assertEquals("4G", NetworkConnect.ConnectedType(context));

		activeNetwork(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE);
		// EDGE is slow and named "2G".
		assertFalse(NetworkConnect.isConnectedFast(context));
		assertEquals("2G", NetworkConnect.ConnectedType(context));

		activeNetwork(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_NR);
		// NR, the 5G subtype, is not counted as fast and gets the same "NA" name as no network.
		assertFalse(NetworkConnect.isConnectedFast(context));
		assertEquals("NA", NetworkConnect.ConnectedType(context));
	}

	@Test
	public void noActiveNetworkIsOffline() {
		// With null network info, every check is false and the name is "NA".
		activeNetwork(-1, 0);
		assertFalse(NetworkConnect.isConnected(context));
		assertFalse(NetworkConnect.isConnectedWifi(context));
		assertFalse(NetworkConnect.isConnectedMobile(context));
		assertFalse(NetworkConnect.isConnectedFast(context));
		assertEquals("NA", NetworkConnect.ConnectedType(context));
	}
}
