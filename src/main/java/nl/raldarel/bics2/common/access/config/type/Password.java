package nl.raldarel.bics2.common.access.config.type;

/**
 * A password setting. It keeps the plain text it is given.
 */
public final class Password {

    private final String plainText;

    private Password(String plainText) {
        this.plainText = plainText;
    }

    public static Password fromPlainText(String plainText) {
        return new Password(plainText);
    }

    public static Password empty() {
        return new Password("");
    }

    public String getPlainText() {
        return plainText;
    }
}
