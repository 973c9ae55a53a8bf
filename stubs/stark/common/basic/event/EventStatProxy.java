// Stands in for the stark ad/statistics proxy: the ad slots do nothing; it also hands out the billing stand-in.
package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;
import stark.common.basic.event.usersys.IUserSysEvent;
import stark.common.basic.event.usersys.UserSysEventStandIn;

public final class EventStatProxy {
    private static final EventStatProxy INSTANCE = new EventStatProxy();
    private final IUserSysEvent userSysEvent = new UserSysEventStandIn();

    private EventStatProxy() {}

    public static EventStatProxy getInstance() { return INSTANCE; }

    /** Ad / statistics slot: does nothing. */
    public void statEvent1(Activity activity, ViewGroup container) {}

    /** Ad / statistics slot: does nothing. */
    public void statEvent5(Activity activity, ViewGroup container) {}

    public IUserSysEvent getUserSysEvent() { return userSysEvent; }
}
