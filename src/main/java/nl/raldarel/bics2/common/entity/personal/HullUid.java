package nl.raldarel.bics2.common.entity.personal;

import java.util.Objects;
import java.util.regex.Pattern;

/**
 * The identity of a hull: a code list with its number, or, for an unknown hull, only a name.
 */
public final class HullUid {

    private static final Pattern ENI_NUMBER = Pattern.compile("[0-9]{8}");
    private static final Pattern IMO_NUMBER = Pattern.compile("[0-9]{7}");

    private final EHullCode code;
    private final String idNr;
    private final String name;

    private HullUid(EHullCode code, String idNr, String name) {
        this.code = code;
        this.idNr = idNr;
        this.name = name;
    }

    /**
     * @param code the code list
     * @param idNr the number: 8 digits for ENI, 7 digits for IMO
     * @return the uid of a hull with a known number
     * @throws IllegalArgumentException when the number does not fit the code list
     */
    public static HullUid newKnown(EHullCode code, String idNr) {
        Objects.requireNonNull(code, "code");
        Pattern pattern = code == EHullCode.ENI ? ENI_NUMBER : IMO_NUMBER;
        if (idNr == null || !pattern.matcher(idNr).matches()) {
            int digits = code == EHullCode.ENI ? 8 : 7;
            throw new IllegalArgumentException("Invalid " + code.getRawValue() + " number " + idNr + ": " + digits + " digits expected");
        }
        return new HullUid(code, idNr, null);
    }

    /**
     * @param name the name of the hull
     * @return the uid of a hull without a known number
     */
    public static HullUid newUnknown(String name) {
        return new HullUid(null, null, name);
    }

    /**
     * @return true when the hull has no known number, only a name
     */
    public boolean isUnknown() {
        return code == null;
    }

    public EHullCode getCode() {
        return code;
    }

    public String getIdNr() {
        return idNr;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return isUnknown() ? "unknown hull " + name : code.getRawValue() + " " + idNr;
    }
}
