package nl.raldarel.bics2.refdata.persistence;

import java.util.HashMap;
import java.util.Map;

import nl.raldarel.bics2.common.entity.personal.Address;
import nl.raldarel.bics2.common.entity.personal.Hull;
import nl.raldarel.bics2.common.entity.personal.PersonalEntity;
import nl.raldarel.bics2.refdata.persistence.dao.AddressDao;
import nl.raldarel.bics2.refdata.persistence.dao.HullDao;
import nl.raldarel.bics2.refdata.persistence.dao.PersonalEntityDao;
import nl.technolution.hibernate.IDataTx;

/**
 * Maps {@link PersonalEntity} classes to their DAO.
 */
public final class PersonalTypeDaoMap {
    /**
     * Keyed by exact class, so a subclass of a registered entity class finds no DAO.
     */
    private final Map<Class<? extends PersonalEntity>, PersonalEntityDao<? extends PersonalEntity>> daoMap = new HashMap<>();

    /**
     * Creates a new {@link PersonalTypeDaoMap} instance.
     * 
     * @param dataTx that will be used in order to perform the database operations.
     */
    public PersonalTypeDaoMap(IDataTx dataTx) {
        put(Address.class, new AddressDao(dataTx));
        put(Hull.class, new HullDao(dataTx));
    }

    /**
     * The shared type parameter ties each entity class to a DAO of the same type. The unchecked
     * cast in fromClass depends on this.
     */
    private <T extends PersonalEntity> void put(Class<T> entityClass, PersonalEntityDao<T> dao) {
        daoMap.put(entityClass, dao);
    }

    /**
     * Returns the {@link PersonalEntityDao} registered for the given {@link PersonalEntity} class.
     * 
     * @param entityClass identifies which dao should be returned.
     * @return the dao, or null if none is registered
     */
    public <T extends PersonalEntity> PersonalEntityDao<T> fromClass(Class<T> entityClass) {
        // The cast holds because put only stores matching class and DAO pairs. An unregistered
        // class returns null.
        return (PersonalEntityDao<T>) daoMap.get(entityClass);
    }
}
