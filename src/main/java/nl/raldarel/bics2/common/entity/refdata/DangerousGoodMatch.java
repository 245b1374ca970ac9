package nl.raldarel.bics2.common.entity.refdata;

import com.google.common.base.Strings;

/**
 * The values by which a dangerous good is looked up: either the ADN way (UN number, ADN class and
 * classification code) or the IMO way (UN number and IMO class), each with a packing group.
 */
public final class DangerousGoodMatch {

    private final String unNr;

    private final String adnClass;

    private final String adnClassifCode;

    private final String imoClass;

    private final String packingGroup;

    private DangerousGoodMatch(String unNr, String adnClass, String adnClassifCode, String imoClass, String packingGroup) {
        this.unNr = unNr;
        this.adnClass = adnClass;
        this.adnClassifCode = adnClassifCode;
        this.imoClass = imoClass;
        this.packingGroup = packingGroup;
    }

    /**
     * @return a match on UN number, ADN class, ADN classification code and packing group
     */
    public static DangerousGoodMatch adn(String unNr, String adnClass, String adnClassifCode, String packingGroup) {
        return new DangerousGoodMatch(unNr, adnClass, adnClassifCode, null, packingGroup);
    }

    /**
     * @return a match on UN number, IMO class and packing group
     */
    public static DangerousGoodMatch imo(String unNr, String imoClass, String packingGroup) {
        return new DangerousGoodMatch(unNr, null, null, imoClass, packingGroup);
    }

    /**
     * @return true when the UN number, the ADN class and the classification code are set
     */
    public boolean isAdnMatch() {
        return isSet(unNr) && isSet(adnClass) && isSet(adnClassifCode);
    }

    /**
     * @return true when the UN number and the IMO class are set
     */
    public boolean isImoMatch() {
        return isSet(unNr) && isSet(imoClass);
    }

    private static boolean isSet(String value) {
        return !Strings.isNullOrEmpty(value);
    }

    public String getUnNr() {
        return unNr;
    }

    public String getAdnClass() {
        return adnClass;
    }

    public String getAdnClassifCode() {
        return adnClassifCode;
    }

    public String getImoClass() {
        return imoClass;
    }

    public String getPackingGroup() {
        return packingGroup;
    }
}
