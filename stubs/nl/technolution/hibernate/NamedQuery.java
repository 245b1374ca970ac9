// Stand-in: the query annotation of the nl.technolution hibernate library, written for this project from its callers.
package nl.technolution.hibernate;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The HQL query of the DAO method it annotates.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface NamedQuery {

    /**
     * @return the HQL query
     */
    String query();
}
