package items;

/**
 * One tile of the provider's admission overview: a label and the value shown under it.
 */
public final class ProviderAdmissionItem {
    public String label;
    public String value;

    public ProviderAdmissionItem() {
    }

    public ProviderAdmissionItem(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
