package nl.raldarel.bics2.common.web;

/**
 * An object the REST services of a component may take from their context.
 */
public interface IContextProvider {
}
