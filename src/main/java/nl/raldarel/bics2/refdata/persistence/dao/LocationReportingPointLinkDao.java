/*
 * Finds links that are neither erased nor pending and whose location code is a prefix of the given
 * SRS code.
 */
package nl.raldarel.bics2.refdata.persistence.dao;

import java.util.List;

import nl.raldarel.bics2.common.entity.refdata.LocationReportingPointLink;
import nl.technolution.hibernate.IDataTx;
import nl.technolution.hibernate.NamedQuery;

import org.hibernate.query.Query;

/**
 * Provides access to {@link LocationReportingPointLink} instances.
 */
public final class LocationReportingPointLinkDao extends ReferenceEntityDao<LocationReportingPointLink> {

  public LocationReportingPointLinkDao(IDataTx dataTx) {
    super(dataTx, LocationReportingPointLink.class);
  }

  /**
   * The LIKE is reversed: each stored code plus '%' is the pattern, so a link coded 'NLRTM'
   * matches the argument 'NLRTM01'. Descending order puts the longest matching prefix first.
   */
  @NamedQuery(query = "from LocationReportingPointLink "
      + "where erased = false and pending = false and :parameter like locationCode || '%' "
      + "order by locationCode desc")
  public List<LocationReportingPointLink> findByPrefixMatch(String srsCodePrefix) {
    Query<LocationReportingPointLink> query = getNamedQuery(LocationReportingPointLink.class);
    query.setParameter("parameter", srsCodePrefix);

    return list(query);
  }

}
