package app.text;

/**
 * The direction rule a ToolbarMenuCallback (text-direction heuristic) applies to a text; when it
 * has none, the callback's default direction is used.
 */
public interface ClinicDoctorsRequestType {
}
