package unnamed;

import android.net.ConnectivityManager;

public abstract class NetworkUtils2 {

    // Checks whether the active network is metered
    public static boolean isMeteredNetwork(ConnectivityManager connectivityManager) {
        // Needs the ACCESS_NETWORK_STATE permission; a null manager throws NullPointerException.
        return connectivityManager.isActiveNetworkMetered();
    }
}
