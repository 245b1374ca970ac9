package nl.raldarel.bics2.common.component;

/**
 * The life cycle states of a component.
 */
public enum EComponentState {
    CREATED,
    INITIALIZED,
    STARTED,
    STOPPED
}
