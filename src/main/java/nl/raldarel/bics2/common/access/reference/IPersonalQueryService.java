package nl.raldarel.bics2.common.access.reference;

import java.util.Collection;
import java.util.List;

import nl.raldarel.bics2.common.entity.personal.Address;
import nl.raldarel.bics2.common.entity.personal.Hull;
import nl.raldarel.bics2.common.entity.personal.HullUid;
import nl.raldarel.bics2.common.entity.personal.PersonalEntity;
import nl.raldarel.bics2.common.persistence.dao.AbstractDao;

import org.joda.time.DateTime;

/**
 * Read-only lookups of hulls and addresses.
 */
public interface IPersonalQueryService {

    /**
     * @return the address with the given domain key, or null
     */
    Address findAddressByDomainKey(String addressKey);

    /**
     * @return the address with the given identification, or null
     */
    Address findAddressByIdentification(String identification);

    /**
     * @return the hull with the given uid (by name when the uid is unknown), or null
     */
    Hull findHullByUid(HullUid hullUid);

    /**
     * @return the hull with the given domain key, or null
     */
    Hull findHullByDomainKey(String hullKey);

    /**
     * @return all current hulls
     */
    List<Hull> getAllHulls();

    /**
     * Hands all current hulls to the processor in batches.
     */
    void getHulls(AbstractDao.IBatchProcessor<Hull> processor);

    /**
     * @return the latest last-modified time of the hulls
     */
    DateTime getLastModifiedHullTime();

    /**
     * @return all current addresses
     */
    List<Address> getAllAddresses();

    /**
     * @return the personal entities of the given class with the given domain keys
     */
    <T extends PersonalEntity> List<T> findByDomainKeys(Class<T> entityClass, Collection<String> domainKeys);

    /**
     * @return the personal entity of the given class with the given domain key, or null
     */
    <T extends PersonalEntity> T findByDomainKey(Class<T> entityClass, String domainKey);

    /**
     * @return the sender (HOME_ACCOUNT) address, or null when there is none
     */
    Address getSenderAddress();
}
