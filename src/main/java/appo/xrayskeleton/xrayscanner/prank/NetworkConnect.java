/*
 * Static helpers that read the device's active network from ConnectivityManager and classify it.
 * Each query goes through getNetworkInfo and treats a null result or a disconnected network as no
 * connection, giving false or "NA". isConnectionFast maps WiFi to true and cellular subtypes to a
 * fast or slow flag. ConnectionType maps the same subtypes to "2G", "3G" or "4G". Both tables list
 * the same fifteen subtypes.
 */
package appo.xrayskeleton.xrayscanner.prank;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

public class NetworkConnect {

	/** Get the active network info */
	public static NetworkInfo getNetworkInfo(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when no default network is active; each caller here
		// checks for null before use.
		return cm.getActiveNetworkInfo();
	}

	public static boolean isConnected(Context context) {
		NetworkInfo info = NetworkConnect.getNetworkInfo(context);
		return (info != null && info.isConnected());
	}

	/** Check if there is any connectivity to a Wifi network */
	public static boolean isConnectedWifi(Context context) {
		NetworkInfo info = NetworkConnect.getNetworkInfo(context);
		return (info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI);
	}

	/** Check if there is any connectivity to a mobile network */
	public static boolean isConnectedMobile(Context context) {
		NetworkInfo info = NetworkConnect.getNetworkInfo(context);
		return (info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE);
	}

	/** Check if there is fast connectivity */
	public static boolean isConnectedFast(Context context) {
		NetworkInfo info = NetworkConnect.getNetworkInfo(context);
		// The subtype check runs only when a network is active and connected.
		return (info != null && info.isConnected() && NetworkConnect
				.isConnectionFast(info.getType(), info.getSubtype(), context));
	}

	/** Check type of connectivity */
	public static String ConnectedType(Context context) {
		// Returns "NA" unless a network is active and connected; only then does it delegate to
		// ConnectionType.
		NetworkInfo info = NetworkConnect.getNetworkInfo(context);
		String type = "NA";
		if (info != null) {
			if (info.isConnected()) {
				type = NetworkConnect.ConnectionType(info.getType(),
						info.getSubtype());
			}
		}
		return type;
	}

	/** Check if the connection is fast */
	public static boolean isConnectionFast(int type, int subType, Context context) {
		boolean status = false;
		// Any type other than WiFi falls through to the subtype table, whether or not it is
		// cellular.
		if (type == ConnectivityManager.TYPE_WIFI) {
			status = true;
			return status;
		} else {
			// Logs the subtype at verbose level on every non-WiFi check.
			Log.v("**************************SubType:",
					"Subtype:" + String.valueOf(subType));
			// Subtypes rated at roughly 400 kbps and above count as fast. 2G-class subtypes and
			// any unlisted one, such as NETWORK_TYPE_UNKNOWN, give false. For example,
			// NETWORK_TYPE_LTE gives true and NETWORK_TYPE_EDGE gives false.
			switch (subType) {
			case TelephonyManager.NETWORK_TYPE_1xRTT:
				status = false; // ~ 50-100 kbps
				break;
			case TelephonyManager.NETWORK_TYPE_CDMA:
				status = false; // ~ 14-64 kbps
				break;
			case TelephonyManager.NETWORK_TYPE_EDGE:
				status = false; // ~ 50-100 kbps
				break;
			case TelephonyManager.NETWORK_TYPE_EVDO_0:
				status = true; // ~ 400-1000 kbps
				break;
			case TelephonyManager.NETWORK_TYPE_EVDO_A:
				status = true; // ~ 600-1400 kbps
				break;
			case TelephonyManager.NETWORK_TYPE_GPRS:
				status = false; // ~ 100 kbps
				break;
			case TelephonyManager.NETWORK_TYPE_HSDPA:
				status = true; // ~ 2-14 Mbps
				break;
			case TelephonyManager.NETWORK_TYPE_HSPA:
				status = true; // ~ 700-1700 kbps
				break;
			case TelephonyManager.NETWORK_TYPE_HSUPA:
				status = true; // ~ 1-23 Mbps
				break;
			case TelephonyManager.NETWORK_TYPE_UMTS:
				status = true; // ~ 400-7000 kbps
				break;
			case TelephonyManager.NETWORK_TYPE_EHRPD:
				status = true; // ~ 1-2 Mbps
				break;
			case TelephonyManager.NETWORK_TYPE_EVDO_B:
				status = true; // ~ 5 Mbps
				break;
			case TelephonyManager.NETWORK_TYPE_HSPAP:
				status = true; // ~ 10-20 Mbps
				break;
			case TelephonyManager.NETWORK_TYPE_IDEN:
				status = false; // ~25 kbps
				break;
			case TelephonyManager.NETWORK_TYPE_LTE:
				status = true;
				break;
			default:
				status = false;
			}
		}
		return status;
	}

	/** Check type of connectivity */
	public static String ConnectionType(int type, int subType) {
		String status = "NA";
		// Unlike isConnectionFast, only WiFi and mobile types are classified here; any other type,
		// such as Ethernet, stays "NA".
		if (type == ConnectivityManager.TYPE_WIFI) {
			status = "wifi";
		} else if (type == ConnectivityManager.TYPE_MOBILE) {

			// Each subtype that isConnectionFast rates fast maps to "3G" or "4G" here, and each
			// slow one maps to "2G". For example, HSPAP gives "3G" and LTE gives "4G", while an
			// unlisted subtype gives "NA".
			switch (subType) {
			case TelephonyManager.NETWORK_TYPE_1xRTT:
				status = "2G"; // ~ 50-100 kbps
				break;
			case TelephonyManager.NETWORK_TYPE_CDMA:
				status = "2G"; // ~ 14-64 kbps
				break;
			case TelephonyManager.NETWORK_TYPE_EDGE:
				status = "2G"; // ~ 50-100 kbps
				break;
			case TelephonyManager.NETWORK_TYPE_EVDO_0:
				status = "3G"; // ~ 400-1000 kbps
				break;
			case TelephonyManager.NETWORK_TYPE_EVDO_A:
				status = "3G"; // ~ 600-1400 kbps
				break;
			case TelephonyManager.NETWORK_TYPE_GPRS:
				status = "2G"; // ~ 100 kbps
				break;
			case TelephonyManager.NETWORK_TYPE_HSDPA:
				status = "3G"; // ~ 2-14 Mbps
				break;
			case TelephonyManager.NETWORK_TYPE_HSPA:
				status = "3G"; // ~ 700-1700 kbps
				break;
			case TelephonyManager.NETWORK_TYPE_HSUPA:
				status = "3G"; // ~ 1-23 Mbps
				break;
			case TelephonyManager.NETWORK_TYPE_UMTS:
				status = "3G"; // ~ 400-7000 kbps
				break;
			case TelephonyManager.NETWORK_TYPE_EHRPD:
				status = "3G"; // ~ 1-2 Mbps
				break;
			case TelephonyManager.NETWORK_TYPE_EVDO_B:
				status = "3G"; // ~ 5 Mbps
				break;
			case TelephonyManager.NETWORK_TYPE_HSPAP:
				status = "3G"; // ~ 10-20 Mbps
				break;
			case TelephonyManager.NETWORK_TYPE_IDEN:
				status = "2G"; // ~25 kbps
				break;
			case TelephonyManager.NETWORK_TYPE_LTE:
				status = "4G";
				break;
			default:
				status = "NA";
			}
		}
		return status;
	}
}
