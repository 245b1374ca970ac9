/*
 * Copies a location entity into the REST API Location model field by field. It carries codes,
 * location and terminal types, terminal names, the quay range, coordinates, exits, version and
 * names. Nothing is converted except the last-modified time, which is sent as a long through
 * getMillis.
 */
package nl.raldarel.bics2.refdata.restservice.mapper;

import nl.raldarel.bics2.referencedata.api.model.Location;

public final class LocationMapper {

    private LocationMapper() {

    }

    public static Location fromEntity(nl.raldarel.bics2.common.entity.refdata.Location entity) {
        // A null entity or a null last-modified value throws NullPointerException. All other
        // fields, including lat and lon, are handed to the setters exactly as they are read.
        return new Location()
                .srsCode(entity.getSrsCode())
                .refCodeOld(entity.getRefCodeOld())
                .risCode(entity.getRisCode())
                .loCode(entity.getLoCode())
                .fwCode(entity.getFwCode())
                .kmCode(entity.getKmCode())
                .locationType(entity.getLocationType())
                .termCode(entity.getTermCode())
                .termLocal(entity.getTermLocal())
                .termNl(entity.getTermNl())
                .termDe(entity.getTermDe())
                .termEn(entity.getTermEn())
                .termFr(entity.getTermFr())
                .termType(entity.getTermType())
                .quayFrom(entity.getQuayFrom())
                .quayTo(entity.getQuayTo())
                .lat(entity.getLat())
                .lon(entity.getLon())
                .ivsCode(entity.getIvsCode())
                .exits(entity.getExits())
                .version(entity.getVersion())
                .nameLocal(entity.getNameLocal())
                .nameNl(entity.getNameNl())
                .nameDe(entity.getNameDe())
                .nameFr(entity.getNameFr())
                .nameEn(entity.getNameEn())
                .lastModified(entity.getLastModified().getMillis())
                .source(entity.getSource());
    }

}
