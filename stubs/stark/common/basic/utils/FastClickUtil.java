// Stands in for the stark click guard: reports a click that follows the last accepted one within 500 ms.
package stark.common.basic.utils;

import android.os.SystemClock;

public final class FastClickUtil {
    private static final long INTERVAL = 500;
    private static long sLast = Long.MIN_VALUE;

    private FastClickUtil() {}

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        long gap = now - sLast;
        if (sLast != Long.MIN_VALUE && gap >= 0 && gap < INTERVAL) return true;
        sLast = now;
        return false;
    }
}
