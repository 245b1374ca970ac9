package nl.raldarel.bics2.common.access.reference;

/**
 * Rules on ISO 6346 container size-type codes.
 */
public final class ContainerTypeLogic {

    private static final int TYPE_GROUP_INDEX = 2;

    private static final char TANK_TYPE_GROUP = 'T';

    private ContainerTypeLogic() {
    }

    /**
     * @return true when the code's type group (third character) is T, the tank containers
     */
    public static boolean isTankContainer(String containerTypeId) {
        return containerTypeId != null && containerTypeId.length() > TYPE_GROUP_INDEX
                && containerTypeId.charAt(TYPE_GROUP_INDEX) == TANK_TYPE_GROUP;
    }
}
