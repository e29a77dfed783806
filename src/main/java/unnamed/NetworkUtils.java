package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.ssl.SSLSockets;
import android.telephony.CellSignalStrengthLte;
import android.telephony.SignalStrength;

import java.util.List;
import java.util.concurrent.Executor;

import javax.net.ssl.SSLSocket;

public abstract class NetworkUtils {

    /**
     * 获取LTE网络信号强度
     *
     * @param signalStrength 通用信号强度对象
     * @return LTE网络信号强度列表
     */

    public static List getLteSignalStrengths(SignalStrength signalStrength) {
        // Returns only the LTE entries; the list is empty when no LTE cell is reported.
        return signalStrength.getCellSignalStrengths(CellSignalStrengthLte.class);
    }

    /**
     * 启用SSL套接字的Session Tickets
     *
     * @param sslSocket SSL套接字
     */

    public static void enableSessionTickets(SSLSocket sslSocket) {
        // SSLSockets accepts only sockets from the platform TLS provider and throws
        // IllegalArgumentException for others.
        SSLSockets.setUseSessionTickets(sslSocket, true);
    }

    /**
     * 绑定服务
     *
     * @param context           Android上下文
     * @param intent            意图
     * @param connection        服务连接
     * @param flags             标志位
     * @param executor          执行器
     * @return 是否绑定成功
     */

    public static boolean bindServiceSafely(Context context, Intent intent,
                                            ServiceConnection connection, int flags, Executor executor) {
        // The platform method takes the executor before the connection, unlike this helper's
        // parameter order.
        return context.bindService(intent, flags, executor, connection);
    }
}
