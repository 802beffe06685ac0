/*
 * An item source that can also hand out a single item object.
 */
package app.contract;

import app.base.ItemSource;

public interface ItemProvider extends ItemSource {
    Object getItem();
}
