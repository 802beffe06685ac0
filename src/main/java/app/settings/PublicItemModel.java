/*
 * Immutable id-and-name value with field-wise equality; two models are equal when their ids match
 * and their names are equal, with two null names counting as equal.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;

public final class PublicItemModel {
    public final int id;
    public final String name;

    public PublicItemModel(String name, int id) {
        this.id = id;
        this.name = name;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof PublicItemModel)) {
            return false;
        } else {
            PublicItemModel publicItemModel = (PublicItemModel) object;
            if (this.id != publicItemModel.id) {
                return false;
            } else {
                return Intrinsics.areEqual(this.name, publicItemModel.name);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Hash is id times 31 plus the name's hash, with a null name adding 0, e.g. id 2 and a
        // null name give 62.
        int i = this.id * 31;
        String str = this.name;
        return i + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PublicItemModel(id=" + this.id + ", name=" + this.name + ")";
    }
}
