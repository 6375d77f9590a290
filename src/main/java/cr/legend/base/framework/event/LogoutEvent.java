package cr.legend.base.framework.event;

/**
 * No payload; posting it (sticky) is the whole signal of an explicit logout.
 */
public class LogoutEvent {

    public LogoutEvent() {
    }
}
