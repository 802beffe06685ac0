package expansion;

/**
 * A view that can be shown expanded or collapsed (a floating action button that transforms into
 * a sheet); its behavior moves the dependent view when the state changes.
 */
public interface ExpandableTarget {
    boolean isExpanded();
}
