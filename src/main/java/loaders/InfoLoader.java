package loaders;

import app.settings.FormData;
import paging.Paginator;

/**
 * Loads the signed-in user's profile (name, status, subtitle, picture) for a dashboard header.
 * The same load as Paginator.load, under the name the clinic and secretary dashboards use.
 */
public final class InfoLoader {
    public final int kind;

    public InfoLoader(int kind) {
        this.kind = kind;
    }

    /**
     * Blocking network call: run it off the main thread.
     */
    public final FormData load() {
        return new Paginator(kind).load();
    }
}
