// Stands in for the stark user-system (billing) event interface.
package stark.common.basic.event.usersys;

import android.content.Context;

public interface IUserSysEvent {
    interface IPayEventCallback {
        void onPayOk(boolean isPaid);
    }

    void payEvent(Context context, String eventName, IPayEventCallback callback);
}
