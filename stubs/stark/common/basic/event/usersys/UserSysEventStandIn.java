// Billing stand-in for the stark user system: always answers "not paid" unless a test says otherwise.
package stark.common.basic.event.usersys;

import android.content.Context;

public final class UserSysEventStandIn implements IUserSysEvent {
    private static boolean paid = false;

    /** Only a test's own call may set this; nothing in the app calls it. */
    public static void setPaidForTest(boolean value) { paid = value; }

    @Override
    public void payEvent(Context context, String eventName, IPayEventCallback callback) {
        if (callback != null) callback.onPayOk(paid);
    }
}
