package admission;

/**
 * The form state of the "delete admissions by date" screen: the date/time range and the index of
 * the chosen option (-1 while none is chosen).
 */
public final class DateRangeFilter extends AdateContent {
    public int selectedIndex = -1;
}
