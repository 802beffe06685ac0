/*
 * Mutable form holder; text and note start empty, not null.
 */
package B2;

public final class FormState {

    public int id;

    public long timestamp;

    public boolean selected;

    public String text = "";

    public String note = "";
}
