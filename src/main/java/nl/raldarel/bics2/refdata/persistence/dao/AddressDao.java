package nl.raldarel.bics2.refdata.persistence.dao;

import nl.raldarel.bics2.common.entity.personal.Address;
import nl.technolution.hibernate.IDataTx;
import nl.technolution.hibernate.NamedQuery;

import org.hibernate.query.Query;

/**
 * DAO for interacting with {@link Address} instances.
 */
public final class AddressDao extends PersonalEntityDao<Address> {

	/**
	 * Creates a new {@link AddressDao} instance.
	 * 
	 * @param dataTx to be used for database operations.
	 */
	public AddressDao(IDataTx dataTx) {
		super(dataTx, Address.class);
	}

	/**
	 * Only non-erased rows match, so older erased versions with the same identification are
	 * ignored. At most one current row is expected.
	 */
	@NamedQuery(query = "from Address a where a.erased = false and a.identification = :identification")
	public Address findByIdentification(String identification) {
		Query<Address> query = getNamedQuery(Address.class);
		query.setParameter("identification", identification);
		return uniqueResult(query);
	}
	

	/**
	 * The sender is the non-erased address whose purposes text contains HOME_ACCOUNT. At most one
	 * such address is expected.
	 */
	@NamedQuery(query = "from Address where purposes LIKE '%HOME_ACCOUNT%' and erased = false")
	public Address getSenderAddress() {
		Query<Address> query = getNamedQuery(Address.class);
		return uniqueResult(query);
	}
}
