package com.dp.appdriver;

import android.content.Context;
import android.net.INetworkStatsService;
import android.net.INetworkStatsSession;
import android.net.NetworkStats;

import org.robolectric.shadows.ShadowServiceManager;

import java.lang.reflect.Proxy;

/** A network-stats system service for tests (Robolectric has none): per-uid Wi-Fi byte counts. */
final class NetworkStatsService {

    private NetworkStatsService() {
    }

    /** Installs the service with one summary entry per {uid, rxBytes, txBytes}. */
    static void install(long[]... uidRxTx) {
        NetworkStats summary = new NetworkStats(0, uidRxTx.length);
        for (long[] row : uidRxTx) {
            // row[1] and row[2] go in as received and sent bytes, each with a packet count of 1.
            // The uid is narrowed from long to int.
            summary.insertEntry(new NetworkStats.Entry("wlan0", (int) row[0], 0, 0, 0, 0, 0, row[1], 1, row[2], 1, 0));
        }
        ClassLoader loader = NetworkStatsService.class.getClassLoader();
        INetworkStatsSession session = (INetworkStatsSession) Proxy.newProxyInstance(loader,
                new Class<?>[]{INetworkStatsSession.class},
                (proxy, method, args) -> method.getName().equals("getSummaryForAllUid") ? summary : null);
        INetworkStatsService service = (INetworkStatsService) Proxy.newProxyInstance(loader,
                new Class<?>[]{INetworkStatsService.class},
                (proxy, method, args) -> method.getName().startsWith("openSession") ? session : null);
        ShadowServiceManager.addBinderService(Context.NETWORK_STATS_SERVICE, INetworkStatsService.class, service);
    }
}
