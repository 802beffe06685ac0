package app.recent;

import java.util.ArrayList;

/**
 * The home screen's "my doctors" block (api/ServiceProvider/my-doctors): a title chosen by the
 * server, the row layout it implies and the doctor cards (DoctorItem) under it.
 */
public final class RecentVisitsData {
    // Id of the block, sent on with a clicked doctor card
    public int id;
    public String title = "";
    // 4 for the recent-visits layout, 5 for any other title
    public int viewType;
    public final ArrayList items = new ArrayList();
}
