package nl.raldarel.bics2.refdata.importer.xml;

import nl.enavigation.reftool.refws.RefdataReturnType;

/**
 * Converter interface which converts the {@link RefdataReturnType} to the client JPA entity.
 * @param <T> the type of the client JPA entity.
 */
public interface IConverter<T> {
    
    /**
     * Converts the {@link RefdataReturnType} to the client JPA entity.
     * @param returnType
     * @return the client JPA entity.
     */
    T convert(RefdataReturnType returnType);

}
