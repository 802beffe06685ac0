package admission;

/**
 * What a text-input dialog shows: its title, the text put in the field, the text it falls back to
 * and the field's input type (0 = plain text).
 */
public final class DialogInfo {
    public String title = "";
    public String value = "";
    public String defaultValue = "";
    public int inputType;
}
