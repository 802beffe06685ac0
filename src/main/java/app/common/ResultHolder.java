package app.common;

import java.util.ArrayList;

/**
 * A titled list returned by a home-screen request (e.g. the patient's recent doctors): the title
 * shown above the list and its items.
 */
public final class ResultHolder {
    public Object title;
    public Object items = new ArrayList();

    public ResultHolder() {
    }
}
