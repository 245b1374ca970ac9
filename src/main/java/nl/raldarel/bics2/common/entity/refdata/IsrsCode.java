package nl.raldarel.bics2.common.entity.refdata;

/**
 * The parts of a 20-character ISRS location code: UN/LOCODE (5), fairway section (5), terminal
 * code (5) and fairway hectometre (5).
 */
public final class IsrsCode {

    private static final int LOCODE_END = 5;

    private static final int TERMINAL_CODE_START = 10;

    private static final int TERMINAL_CODE_END = 15;

    private final String srsCode;

    public IsrsCode(String srsCode) {
        this.srsCode = srsCode;
    }

    /**
     * @return the first 5 characters, or null when the code is shorter
     */
    public String getLocode() {
        return part(0, LOCODE_END);
    }

    /**
     * @return characters 11 to 15, or null when the code is shorter
     */
    public String getTerminalCode() {
        return part(TERMINAL_CODE_START, TERMINAL_CODE_END);
    }

    private String part(int begin, int end) {
        return srsCode != null && srsCode.length() >= end ? srsCode.substring(begin, end) : null;
    }
}
